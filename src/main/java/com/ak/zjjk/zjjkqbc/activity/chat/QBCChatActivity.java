package com.ak.zjjk.zjjkqbc.activity.chat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.emojiutils.EmojiWidget;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_bendilist;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    public static final String HAOWUFENXIANG = "HAOWUFENXIANG";
    public static final String INTENT_DIALOGULEID = "INTENT_DIALOGULEID";
    public static final String JIANKANGTIXING = "JIANKANGTIXING";
    public static final String JIANKANGWENJUAN = "JIANKANGWENJUAN";
    public static final String JIANKANGXUANJIAO = "JIANKANGXUANJIAO";
    public static final String KAICHUFANG = "KAICHUFANG";
    public static final String KAICHUFANG_ZHONGYAO = "KAICHUFANG_ZHONGYAO";
    public static final String KAIJIANCHA = "KAIJIANCHA";
    public static final String KAIJIANYAN = "KAIJIANYAN";
    public static final String KUAIJIEHUIFU = "KUAIJIEHUIFU";
    /**
     * 0XC1 is 193. It only has to differ from the other codes sent to mUIHandler.
     */
    private static final int ON_EMOJI_CHANGE = 0XC1;
    public static final String PHOTO = "photo";
    public static final String PHOTOGRAPH = "photograph";
    public static final String PHOTOPHOTOGRAPH = "photophotograph";
    public static final int PICK_PDF_REQUEST = 1122;
    public static final String SENDWENJIAN = "SENDWENJIAN";
    public static final String SHUANGTONGDAO = "SHUANGTONGDAO";
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    public static final String WEIYINGYONG = "WEIYINGYONG";
    public static final String XIEBINGLI = "XIEBINGLI";
    private Subscription subscriptionInterval;
    SmartRefreshLayout esRefreshLayout;
    RecyclerView recyclerView;
    QBCChatAdapter QBCChatAdapter;
    QBCTitleView titleView;
    RemovableView mRemovableView;
    RecyclerView rvItemMenu;
    QBCChatMenuAdapter menuAdapter;
    EditText etInput;
    ImageView ivFunction;
    ImageView ivVoice;
    ImageView ivVoices;
    private ImageView ivEmoji;
    private LinearLayout llEmoji;
    private EmojiWidget emojiWidget;
    String mAmrPathName;
    QBCBasePop mQBCBasePop;
    QBCBootom_bendilist mQBCBootom_bendilist;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    TextView yuanchengzhenmai;
    TextView xianxiayizhu_tv;
    TextView ruyuanshenqing_tv;
    TextView yibaoshuangtongdao_tv;
    TextView zhuyuantongzhidan_tv;
    TextView jianyan_tv;
    TextView jiancha_tv;
    TextView kaichufang_tv;
    TextView kaichufangzhongyao_tv;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;
    TextView kaichufangzhongchengyao_tv;
    TextView buxiebingli_tv;
    TextView tianxiebingli_tv;
    TextView zhiliao_tv;
    TextView kaiyuanwaixiyao_tv;
    TextView kuaijiehuifu_tv;
    TextView tv_buxiebingli_shouye;
    TextView tv_buxiebingli;
    AutoLinearLayout rl_input_content;
    AutoLinearLayout top_jiankangdanganly;
    AutoLinearLayout top_jiuzhenxinxily;
    AutoLinearLayout top_jiankangdanganly2;
    AutoLinearLayout top_jiankangdangan2ly;
    AutoLinearLayout top_jiuzhenxinxily2;
    AutoLinearLayout xkkuaisuwenzhen_ly;
    AutoLinearLayout liaotiantiaoshu_ly;
    AutoLinearLayout zixunjieshuly;
    AutoLinearLayout zixuntitlely;
    AutoLinearLayout qunliaotitlely;
    AutoLinearLayout zixun_pateintInfoly;
    AutoLinearLayout jiwangjianchajianyanly2;
    AutoLinearLayout jiuyijiluly2;
    AutoLinearLayout jiuzhenxinxi_ly;


    TextView zixun_pateintInfo;
    TextView liaotiantiaoshu_tv;
    TextView zixuntime;
    TextView qunliaotime;
    AutoLinearLayout yinyongly;
    TextView yinyong_text;
    ImageView yinyong_close;
    QBCMessageListBean yinyongQBCMessageListBean;

    AutoLinearLayout ll_kuaijiehuifu_content;
    RecyclerView rv_kuaijiehuifu_content;
    AutoLinearLayout ll_kuaijiehuifu_tianjia;
    AutoLinearLayout ll_kuaijiehuifu_bianji;
    TextView contentText;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;

    String curLoginUid;
    String curviewType;
    QBCSensitivelistBean curQBCSensitivelistBean;
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;
    QBCDialogueListBean oneDialogue;
    QBCChatPresenter presenter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    int intmax = 1;
    private int REQUEST_SELECT_IMAGES_CODE = 33;
    /**
     * This stays empty unless the intent carries INTENT_DIALOGULEID, and onCreate closes the
     * screen in that case.
     */
    String dialoguleId = "";
    String cursence = "";
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();

    private MediaPlayer mPlayer;

    protected boolean isIconSend = false;

    private boolean voiceType = true;

    QBCRecordButtonMp3 buVoice;
    int curh = 0;

    boolean isplaying = false;
    QBCGetdialogueBean mQBCGetdialogueBean;

    public void setmQBCChatPatientBean_WJ_XJ(String uid, String name) {
        mQBCChatPatientBean_WJ_XJ.setPatientName(name);
        mQBCChatPatientBean_WJ_XJ.setApplyUid(uid);
    }

    /**
     * The field is built when the activity is constructed, so the setter above never sees it null.
     */
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();


    public String jiedanorjiezhen = "接单";
    public String zixunorjiuzhen = "咨询";
    public boolean isfirst_scroll = true;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;


    public String showIMType = "0";
    public String startTime_IM = "";
    public String endTime_IM = "";
    public String lishiwenzhen_id = "";

    String shuangtongdaostr = "医保双通道";

    Handler mHandler_yuyin = new Handler();

    /**
     * This handler is bound to the thread that builds the activity. Only ON_EMOJI_CHANGE is acted
     * on; every other message is ignored.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
                default:
                    break;
            }
        }
    };

    String chatName = "";
    String chatpatientName = "";
    String patient_uid = "";

    /**
     * Any message posted here shows the same toast, whatever its what value. Returning false lets
     * Handler.handleMessage run as well.
     */
    Handler toshander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "语音文件失效");
            return false;
        }
    });

    public int maxsort = 0;
    List<String> mlist = new ArrayList<>();
    public int sendtype = 0;
    boolean canbuxie = false;
    public long diff = 0L;
    boolean isfirst_qunliao = true;
    List<QBCWyyBean> curlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_chat);
        // The tenant flag only swaps the label text; the rest of the flow is unchanged.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            shuangtongdaostr = "医保处方上传";
        }
        QBCImSingleBean.getInstance();

        // Without an IM api server the chat cannot work, so the process is ended
        if (QBCImSingleBean.getApiServerInstance() == null) {
            try {
                // The process is killed outright and System.exit is the fallback; any exception is
                // swallowed, so onCreate then returns with no layout set up beyond the content
                // view.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {

            }
        } else {
            if (getIntent().hasExtra(INTENT_DIALOGULEID)) {
                // Each extra is optional. A missing key keeps the field default: "0" for
                // showIMType and an empty string for the others.
                if (getIntent().hasExtra("showIMType")) {
                    showIMType = getIntent().getStringExtra("showIMType");
                }
                if (getIntent().hasExtra("sTime")) {
                    startTime_IM = getIntent().getStringExtra("sTime");
                }
                if (getIntent().hasExtra("eTime")) {
                    endTime_IM = getIntent().getStringExtra("eTime");
                }
                if (getIntent().hasExtra("lishiwenzhen_id")) {
                    lishiwenzhen_id = getIntent().getStringExtra("lishiwenzhen_id");
                }
                // The tenant flag picks 9 or 1 before init() runs, so every later setup step sees
                // the final value.
                if (QBCAppConfig.is_shengeryuan_zuhu) {
                    intmax = 9;
                } else {
                    intmax = 1;
                }
                // Setup runs in this fixed order after the extras and intmax are read. The back
                // handler below reads titleView, so it is attached only after these calls.
                init();
                initView();
                initData();
                initListener();
                hideallview();

                shuaxinyuyinshichang();

                titleView.getBackTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finshChatandGoback();

                    }
                });
                // In mode "1" this screen stops receiving EventBus events that init() subscribed
                // it to. The isRegistered check keeps the unregister from running on a subscriber
                // that is not registered.
                if (showIMType.equals("1")) {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                }


            } else {
                // A chat cannot open without a dialogue id, so the screen closes at once.
                finish();
            }
        }


    }

    public void shuaxinyuyinshichang() {
    }

    @Override
    protected void onDestroy() {
        // The player and the adapter's timers are stopped before super.onDestroy(), so none of
        // them keeps running or calls back into a destroyed screen.
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (QBCChatAdapter != null) {
            QBCChatAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }

    QBCMain_Presenter mQBCMain_Presenter;

    List<QBCWenzhenlistBean.ListBean> buxielist;

    @Override
    protected void init() {
        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(this);

        mQBCMain_Presenter = new QBCMain_Presenter(this);

        QBCFileManager.getInstance().initRootDirectoryPath();
        // With ADJUST_PAN and STATE_ALWAYS_HIDDEN the keyboard stays closed on entry and pans the
        // window instead of resizing it. Each time it pops up, the list jumps to the bottom so the
        // newest message stays visible above it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            recyclerScrollToBottom();
                        }
                    }
                }).init();
        // Registration happens here in init(), so onCreate can undo it afterwards for mode "1".
        eventBusRegister();
        initProgressDialog();
        if (getIntent().hasExtra(INTENT_DIALOGULEID)) {
            dialoguleId = getIntent().getStringExtra(INTENT_DIALOGULEID);
            // This is a static, app-wide value, so opening another chat overwrites it for everyone
            // who reads it.
            QBCAppConfig.QBC_dialoguleId = dialoguleId;
        }
        curLoginUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
        presenter = new QBCChatPresenter(this);
        qbcStudio_presenter = new QBCStudio_Presenter(this);
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(this);
    }
    QBCStudio_Presenter qbcStudio_presenter;

}
