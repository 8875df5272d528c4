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
import android.support.v7.widget.LinearLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.henxiang.HorizontalPageLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.henxiang.PagingScrollHelper;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import org.json.JSONException;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnBean;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import android.content.Intent;
import android.util.Log;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiashichangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiatiaoshuActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.alibaba.fastjson.JSON;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.http.httpBean.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBean;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import cn.zeffect.view.recordbutton.PermissionUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCBuxiebingliActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijieInputActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYongActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYuwenzhenBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCRuYuanShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuYuanShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.GlideLoader;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCWEBPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti;
import com.ak.zjjk.zjjkqbc.pop.QBCBuzaitishiPop;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import java.io.File;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zlw.main.recorderlib.RecordManager;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.media.MediaMetadataRetriever;
import android.view.KeyEvent;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYong_Presenter;

/**
 * Chat screen for one dialogue. initView wires the views and hides most action buttons and the
 * input row. initData picks between a time-range history view and a live dialogue.
 */

/**
 * Chat screen for a consultation dialogue. It sends text, voice, picture, video and file messages
 * and opens the screen behind each message card.
 */

/**
 * Base chat screen. Each send helper marks one adapter row as sending, then updates that same row
 * from the send callbacks. Those callbacks find the row by list index, so rows must not be
 * inserted or removed ahead of a pending message.
 */

/**
 * Base chat screen with one send method per message style. Each one sends its payload to
 * dialoguleId under a style code. On success it appends a local bubble stamped with the current
 * time and the user's uid, tagged with that same style code. On failure no bubble is added and
 * only a toast with the error text appears.
 */

// This file is an excerpt of the chat activity class: it holds the chat screen's
// event handlers, message sending, and the helper that filters work-app menu entries.
// Members of the class used here but declared elsewhere:
//   private void setMsgReadByUserId()
//   private void updateQunliao_ChatData()
//   private void menu2()
//   private void tiaoshuUi()
//   private void getnewChatData(String offset)
//   public void getkuaijiehuifudata()
//   private void setwzOk(String curid, String curdialogueId, boolean shuaxin)
//   protected void sendWZXJ(QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean)
//   protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean)
//   protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean)
//   protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean)
//   protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean)
//   protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean)
//   protected void sendJKTX(QBCJKTXBean mQBCJKTXBean)
//   protected void sendXXTS(SendContentBody mSendContentBody)
//   protected void sendWZJZ()
//   public void wdflag()
//   private void wenzhengetData()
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
    //界面组件
    RecyclerView recyclerView;
    /**
     * Send callbacks append to this adapter and then patch the tail of its data list.
     */
    //适配器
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
    //禁止发送敏感词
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
    //计时器
    TextView zixuntime;
    TextView qunliaotime;
    AutoLinearLayout yinyongly;
    //引用消息的预览
    TextView yinyong_text;
    ImageView yinyong_close;
    //当前引用的消息
    QBCMessageListBean yinyongQBCMessageListBean;

    //快捷回复相关
    AutoLinearLayout ll_kuaijiehuifu_content;
    RecyclerView rv_kuaijiehuifu_content;
    //快捷回复
    AutoLinearLayout ll_kuaijiehuifu_tianjia;
    AutoLinearLayout ll_kuaijiehuifu_bianji;
    TextView contentText;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;

    //当前登陆用户uid
    String curLoginUid;
    String curviewType;
    //问诊单
    //当前可发的敏感词列表
    QBCSensitivelistBean curQBCSensitivelistBean;
    //敏感词
    //当前不可发的敏感词列表
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;
    QBCDialogueListBean oneDialogue;
    //数据成员
    QBCChatPresenter presenter;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    /**工作台获取会话列表**/
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    /**
     * Maximum number of items the album picker allows.
     */
    int intmax = 1;
    private int REQUEST_SELECT_IMAGES_CODE = 33;
    /**
     * Every send method addresses imsend with this id, so it has to hold the current
     * conversation's id before any send runs.
     */
    //当前会话id
    /**
     * Starts empty. The collaboration lookups and dialogue fetches send whatever value it holds.
     */
    /**
     * This stays empty unless the intent carries INTENT_DIALOGULEID, and onCreate closes the
     * screen in that case.
     */
    String dialoguleId = "";
    String cursence = "";
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();

    private MediaPlayer mPlayer;

    protected boolean isIconSend = false;

    /**
     * true means the text box is shown, and false means the hold-to-talk button is shown.
     */
    private boolean voiceType = true;

    QBCRecordButtonMp3 buVoice;
    int curh = 0;

    /**
     * Records whether some row was marked as playing when the previous player was released.
     */
    /**
     * Set while toggling voice playback. It records whether any row was still marked as playing.
     */
    boolean isplaying = false;
    QBCGetdialogueBean mQBCGetdialogueBean;

    public void setmQBCChatPatientBean_WJ_XJ(String uid, String name) {
        mQBCChatPatientBean_WJ_XJ.setPatientName(name);
        mQBCChatPatientBean_WJ_XJ.setApplyUid(uid);
    }

    /**
     * Created non-null and sent to the questionnaire and education screens.
     */
    /**
     * Created up front so menu2 can store the archive id into it.
     */
    /**
     * The field is built when the activity is constructed, so the setter above never sees it null.
     */
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();


    public String jiedanorjiezhen = "接单";
    /**
     * This text is inserted into the end-consultation confirm message.
     */
    /**
     * Used in the end button's title and in the record check before ending. The default value
     * never equals "问诊", so the record check runs only after it has been changed.
     */
    public String zixunorjiuzhen = "咨询";
    /**
     * Cleared after the first scroll to bottom, so later view-type changes keep the user's scroll
     * position.
     */
    public boolean isfirst_scroll = true;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;


    /**
     * "1" marks the conversation as ended. The purchase-application branches refuse to start
     * prescribing in that state.
     */
    /**
     * "1" turns off history refresh and blocks the purchase and medication cards.
     */
    /**
     * A value of "1" makes the extra-free-time title action appear for the two tenants checked at
     * the end of setChatShowView.
     */
    public String showIMType = "0";
    //默认为0；为1时按时间段加载聊天记录
    public String startTime_IM = "";
    public String endTime_IM = "";
    public String lishiwenzhen_id = "";

    String shuangtongdaostr = "医保双通道";

    Handler mHandler_yuyin = new Handler();

    /**
     * Handler built without a Looper, so it binds to the thread that creates the activity. It only
     * handles message code 193 and ignores all others.
     */
    /**
     * This handler is bound to the thread that builds the activity. Only ON_EMOJI_CHANGE is acted
     * on; every other message is ignored.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 表情面板刷新消息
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
     * The handler is bound to the thread that creates the activity, so MyThread can trigger the
     * toast from a background thread.
     */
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

    /**
     * The sort number of the most recent quick reply. Each "add" tap takes the next value.
     */
    public int maxsort = 0;
    /**
     * Picker options. Rebuilt on every click before the picker is shown.
     */
    List<String> mlist = new ArrayList<>();
    public int sendtype = 0;
    /**
     * Read only in the "null" and "2" states to decide which supplement button is shown.
     */
    /**
     * True only when the rewrite list loaded and is non-empty.
     */
    boolean canbuxie = false;
    /**
     * Milliseconds left in the consultation, set only when the status is "3".
     */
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
    /**
     * Used here by sendWBXXwitheend to finish the consultation after the closing text is sent.
     */
    QBCStudio_Presenter qbcStudio_presenter;

    @Override
    protected void initView() {

        liaotiantiaoshu_tv = findViewById(R.id.liaotiantiaoshu_tv);
        liaotiantiaoshu_ly = findViewById(R.id.liaotiantiaoshu_ly);

        yinyong_close = findViewById(R.id.yinyong_close);
        yinyong_text = findViewById(R.id.yinyong_text);
        yinyongly = findViewById(R.id.yinyongly);

        zixun_pateintInfoly = findViewById(R.id.zixun_pateintInfoly);
        zixun_pateintInfo = findViewById(R.id.zixun_pateintInfo);

        jiuzhenxinxi_ly = findViewById(R.id.jiuzhenxinxi_ly);
        top_jiuzhenxinxily = findViewById(R.id.top_jiuzhenxinxily);
        jiuzhenxinxi_ly.setVisibility(View.GONE);
        xkkuaisuwenzhen_ly = findViewById(R.id.xkkuaisuwenzhen_ly);
        xkkuaisuwenzhen_ly.setVisibility(View.GONE);

        top_jiankangdanganly2 = findViewById(R.id.top_jiankangdanganly2);
        top_jiuzhenxinxily2 = findViewById(R.id.top_jiuzhenxinxily2);
        jiuyijiluly2 = findViewById(R.id.jiuyijiluly2);
        jiwangjianchajianyanly2 = findViewById(R.id.jiwangjianchajianyanly2);

        ll_kuaijiehuifu_tianjia = findViewById(R.id.ll_kuaijiehuifu_tianjia);
        ll_kuaijiehuifu_content = findViewById(R.id.ll_kuaijiehuifu_content);
        ll_kuaijiehuifu_bianji = findViewById(R.id.ll_kuaijiehuifu_bianji);

        rv_kuaijiehuifu_content = findViewById(R.id.rv_kuaijiehuifu_content);
        mKuaijiehuifu_Adapter = new QBCChatKuaijiehuifu_Adapter(null);
        rv_kuaijiehuifu_content.setLayoutManager(new LinearLayoutManager(this));
        rv_kuaijiehuifu_content.setAdapter(mKuaijiehuifu_Adapter);

        qunliaotime = findViewById(R.id.qunliaotime);
        zixuntime = findViewById(R.id.zixuntime);
        buxiebingli_tv = findViewById(R.id.buxiebingli_tv);
        tv_buxiebingli = findViewById(R.id.tv_buxiebingli);
        tv_buxiebingli_shouye = findViewById(R.id.tv_buxiebingli_shouye);
        ruyuanshenqing_tv = findViewById(R.id.ruyuanshenqing_tv);

        zhuyuantongzhidan_tv = findViewById(R.id.zhuyuantongzhidan_tv);
        shipintonghua_tv = findViewById(R.id.shipintonghua_tv);
        yuyintonghua_tv = findViewById(R.id.yuyintonghua_tv);

        rl_input_content = findViewById(R.id.rl_input_content);
        zixuntitlely = findViewById(R.id.zixuntitlely);
        zixunjieshuly = findViewById(R.id.zixunjieshuly);
        qunliaotitlely = findViewById(R.id.qunliaotitlely);
        tianxiebingli_tv = findViewById(R.id.tianxiebingli_tv);

        // Each button label is set in its own try, so one failing config value does not stop the
        // remaining views from being wired.
        try {
            tianxiebingli_tv.setText(QBCAppConfig.btnText_xiebingli);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kaichufang_tv = findViewById(R.id.kaichufang_tv);
        try {
            kaichufang_tv.setText(QBCAppConfig.btnText_kaixiyao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kaiyuanwaixiyao_tv = findViewById(R.id.kaiyuanwaixiyao_tv);
        try {
            kaiyuanwaixiyao_tv.setText(QBCAppConfig.btnText_yuanwaixiyao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        yibaoshuangtongdao_tv = findViewById(R.id.yibaoshuangtongdao_tv);
        try {
            yibaoshuangtongdao_tv.setText(shuangtongdaostr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kaichufangzhongyao_tv = findViewById(R.id.kaichufangzhongyao_tv);
        try {
            kaichufangzhongyao_tv.setText(QBCAppConfig.btnText_kaizhongyao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kaichufangzhongchengyao_tv = findViewById(R.id.kaichufangzhongchengyao_tv);
        try {
            kaichufangzhongchengyao_tv.setText(QBCAppConfig.btnText_zhongchengyao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        yuanchengzhenmai = findViewById(R.id.yuanchengzhenmai);
        jiancha_tv = findViewById(R.id.jiancha_tv);
        try {
            jiancha_tv.setText(QBCAppConfig.btnText_jiancha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        zhiliao_tv = findViewById(R.id.zhiliao_tv);
        try {
            zhiliao_tv.setText(QBCAppConfig.btnText_zhiliao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jianyan_tv = findViewById(R.id.jianyan_tv);
        try {
            jianyan_tv.setText(QBCAppConfig.btnText_jianyan);
        } catch (Exception e) {
            e.printStackTrace();
        }

        xianxiayizhu_tv = findViewById(R.id.xianxiayizhu_tv);
        kuaijiehuifu_tv = findViewById(R.id.kuaijiehuifu_tv);
        buVoice = findViewById(R.id.bu_voice);
        buVoice.setSavePath(QBCFileManager.rootDirectoryPath_zanjia_Yuyin);

        ivVoice = findViewById(R.id.iv_voice);
        ivFunction = findViewById(R.id.iv_function);
        titleView = findViewById(R.id.title_view);
        etInput = findViewById(R.id.et_input);
        recyclerView = findViewById(R.id.recycler_view);
        rvItemMenu = findViewById(R.id.rv_item_menu);
        esRefreshLayout = findViewById(R.id.easy_refresh_layout);

        top_jiankangdanganly = findViewById(R.id.top_jiankangdanganly);
        top_jiankangdangan2ly = findViewById(R.id.top_jiankangdangan2ly);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        QBCChatAdapter = new QBCChatAdapter(null);
        recyclerView.setAdapter(QBCChatAdapter);

        // Called while the adapter is still empty; getChatData scrolls again once messages are
        // set.
        recyclerScrollToBottom();
        PagingScrollHelper scrollHelper = new PagingScrollHelper();

        final HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(2, 4);
        // The paging helper is attached before the layout manager is installed. It is refreshed
        // only afterwards, so keep this order.
        scrollHelper.setUpRecycleView(rvItemMenu);
        scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
            }
        });
        rvItemMenu.setLayoutManager(horizontalPageLayoutManager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        //水平方向的进度指示
        rvItemMenu.setHorizontalScrollBarEnabled(true);

        menuAdapter = new QBCChatMenuAdapter(null);
        // Starts the menu from an empty list each time the view is built, so items are never added
        // twice.
        QBCMenuItemBeans.clear();
        rvItemMenu.setAdapter(menuAdapter);

        ivEmoji = findViewById(R.id.iv_emoji);
        llEmoji = findViewById(R.id.ll_emoji);
        mRemovableView = findViewById(R.id.mRemovableView);
        contentText = findViewById(R.id.contentText);
        // Uses the same 193 message code that mUIHandler switches on.
        emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, etInput);

        // A tap on the input closes the emoji panel (and restores its icon), the function menu and
        // the quick-reply list, so none stays open over the text field.
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (llEmoji.getVisibility() != View.GONE) {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));

                }
                if (rvItemMenu.getVisibility() != View.GONE) {
                    rvItemMenu.setVisibility(View.GONE);

                }
                if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                    ll_kuaijiehuifu_content.setVisibility(View.GONE);
                }
            }
        });
        // Everything below starts hidden, including the title's right side and the input row.
        // Other code must show the parts that apply to this chat.
        qunliaotitlely.setVisibility(View.GONE);
        kuaijiehuifu_tv.setVisibility(View.GONE);
        yibaoshuangtongdao_tv.setVisibility(View.GONE);
        kaichufang_tv.setVisibility(View.GONE);
        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
        tianxiebingli_tv.setVisibility(View.GONE);
        ruyuanshenqing_tv.setVisibility(View.GONE);
        zhuyuantongzhidan_tv.setVisibility(View.GONE);
        kaichufangzhongyao_tv.setVisibility(View.GONE);
        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
        yuanchengzhenmai.setVisibility(View.GONE);
        jiancha_tv.setVisibility(View.GONE);
        zhiliao_tv.setVisibility(View.GONE);
        jianyan_tv.setVisibility(View.GONE);
        xianxiayizhu_tv.setVisibility(View.GONE);
        zixuntitlely.setVisibility(View.GONE);

        titleView.getRightViewGroup().setVisibility(View.GONE);
        titleView.getRightTv().setVisibility(View.GONE);
        rl_input_content.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the pixel offset of the first laid-out child, not an item index. A value
                // of 0 or more means that child is not scrolled above the list's top edge. An
                // empty list counts as 0, so refresh stays enabled.
                int firstVisibleItem = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                // Nested scrolling on the refresh layout is allowed only while the top child is
                // fully in view. Otherwise a drag in mid-list could start a refresh.
                esRefreshLayout.setNestedScrollingEnabled(firstVisibleItem >= 0);
            }

        });

    }

    //获取聊天信息
    @Override
    protected void initData() {
        // Mode "1" builds a dialogue from dialoguleId alone and loads history for the startTime_IM
        // to endTime_IM range. Any other value uses the normal dialogue, marks it read and syncs
        // from the network.
        if (showIMType.equals("1")) {
            oneDialogue = new QBCDialogueListBean();
            // String concatenation turns a null id into the text "null" rather than throwing.
            oneDialogue.setDialogueId("" + dialoguleId);
            if (getIntent().hasExtra("curName")) {
                chatName = getIntent().getStringExtra("curName");
            }
            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar();
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setReceiveName(chatName);
            // Passes the four-letter string "null", not a null reference.
            setChatShowView("null");
        } else {
            setDialogueChatData();
            // Marking read and posting the badge update are best effort. Any exception is dropped
            // so the message sync below still runs.
            try {
                setMsgReadByUserId();
                EventBus.getDefault().post(new QBCEvent.UpdateJiaobiao(""));
            } catch (Exception e) {
            }
        }
        // Kept apart from the branch above so the load runs after the title, adapter and read
        // state are set up.
        if (showIMType.equals("1")) {
            getMsgListByDialogueIdByTime("0", 1, startTime_IM, endTime_IM);
        } else {
            getChatDataNet_tongbu();
        }
        sensitivelist();//获取敏感词库
    }

    /**
     * Marks only the current dialogue as read for the logged-in user.
     */
    private void setMsgReadByUserId() {
        ArrayList<String> listdialodid = new ArrayList<>();
        listdialodid.add(dialoguleId);
        QBCImSingleBean.getInstance().setMsgReadByUserId(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(), listdialodid, null);
    }

    //读消息
    private void getChatData() {
        // Shows locally held messages first. The network fetch below runs only when there are
        // none.
        List<QBCMessageListBean> messageList = QBCImSingleBean.getInstance().getNewMsg(dialoguleId);
        QBCChatAdapter.setNewData(presenter.filterPageList(messageList));
        recyclerScrollToBottom();
        // Covers both a null and an empty result. A failing network load is ignored, leaving the
        // list empty.
        if (messageList == null || messageList.size() <= 0) {
            try {
                getChatDataNet("0", 1);
            } catch (Exception e) {
            }
        }

    }

    // Reads the current dialogue's name and scene, then loads the scene's data and sets the chat view state.
    private void updateQunliao_ChatData() {

        // With no current dialogue this method changes nothing.
        if (oneDialogue!=null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName=oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {


                    // A comma-separated name keeps only its first part; for example "A,B" becomes
                    // "A".
                    if (oneDialogue.getName().contains(",")) {
                        chatName = oneDialogue.getName().split(",")[0];
                    }



                    // When the name parses as a JSON chat-name object, chatName becomes patient
                    // followed by label, and chatpatientName is set. A parse failure is ignored
                    // and leaves the plain or comma-split name in place. chatpatientName then
                    // keeps its previous value.
                    try {
                        QBCChatNameBean   mQBCChatNameBean =
                                GsonUtils.getGson().fromJson(oneDialogue.getName(),
                                        QBCChatNameBean.class);
                        chatName=QBCBeanUtil.getString(mQBCChatNameBean.patient)+
                                QBCBeanUtil.getString(mQBCChatNameBean.label);
                        chatpatientName=mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }



                }
            }

            // The scene decides the branch: SERVICE_SCHEME, COOP_CONSULT, or everything else
            // treated as a consult dialogue. A blank scene skips all of them.
            if (!StringUtils.isBlank(cursence)) {

                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String msg) {
                            setChatShowView("4");

                        }

                        @Override
                        public void showNetResult(Object model) throws JSONException {
                            String datajson = model.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson,
                                    QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);

                            boolean inChat=false;
                            // inChat is true when any doctor-team entry carries the logged-in
                            // user's uid. The loop does not stop early, and an empty team list
                            // leaves it false.
                            for (int i = 0; i <mQBCPlanuserlistbdBean.getDoctorTeamList().size() ; i++) {

                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(
                                        QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this)
                                                .getUid()
                                      )) {
                                    inChat=true;
                                }
                            }

                            // Chat view "3" needs both chatFlag "1" and membership in the doctor
                            // team. Every other case, including a failed request, ends in view
                            // "4".
                            if (mQBCPlanuserlistbdBean!=null &&
                                    mQBCPlanuserlistbdBean.getChatFlag().equals("1") &&
                                    inChat) {
                                patient_uid=mQBCPlanuserlistbdBean.getUid();

                                setChatShowView("3");
                            } else {
                                setChatShowView("4");
                            }

                            if (mQBCPlanuserlistbdBean != null ) {
                                qunliaotime.setText(QBCBeanUtil.getString(
                                        mQBCPlanuserlistbdBean.getExpireTime()));
                                // patient_uid and the patient bean are filled whenever the bean
                                // exists, even in the view "4" case. The header click below
                                // therefore works for non-members too.
                                patient_uid=mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,mQBCPlanuserlistbdBean.getServiceObjectName());

                                // The listener is set again on every successful response,
                                // replacing any earlier one. A click loads the patient's basic
                                // info by service object id, then opens the service-scheme screen.
                                // The progress dialog is dismissed on both success and failure.
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        showProgressDialog();
                                                QBCPatientInfo_Presenter mQBCPatientInfo_Presenter=new QBCPatientInfo_Presenter(QBCChatActivity.this);

                                                mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>(){

                                                    @Override
                                                    public void showErrorInfo(String msg) {
                                                        dismissProgressDialog();
                                                    }

                                                    @Override
                                                    public void showNetResult(Object model) throws JSONException {

                                                        // The scheme id is read from the field when the
                                                        // patient info arrives, not when the click happened.
                                                        // A newer planuserlistbd result stored in between is
                                                        // the one used.
                                                        String fanganid = mQBCPlanuserlistbdBean.getId();

                                                        dismissProgressDialog();

                                                        String datajson = model.toString();
                                            QBCPatientsimplegetBean       mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson,
                                                    QBCPatientsimplegetBean.class);

                                                        QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this,
                                                                mQBCPatientsimplegetBean,fanganid);
                                                    }
                                                });

                                    }

                                });
                            }

                        }
                    });
                }
                else if (oneDialogue.getScene().equals("COOP_CONSULT")) {

                    // Only the first record of the returned list is used.
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {

                        @Override
                        public void showNetResult(Object model) throws JSONException {
                            mRemovableView.setVisibility(View.VISIBLE);

                            String datajson = model.toString();


                            try {
                                // The view is set to "null" first and switched to "5" only when
                                // the first record has status "1". The button text and background
                                // follow the same rule. An empty list or a parse error leaves view
                                // "null" with the view-summary look. A failed request leaves the
                                // screen as it was.
                                setChatShowView("null");
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans =
                                        GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);

                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                                if (list != null && list.size() > 0) {

                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);

                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));


                                    if (listBean.getStatus().equals("1")) {

                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));


                                    }

                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void showErrorInfo(String msg) {

                        }
                    });

                }
                else {

                    QBCMenuItemBeans.clear();

                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null) {
                        // patient_uid ends up as the last member whose uid differs from the
                        // logged-in user. If no such member exists, or the list is null, it keeps
                        // its earlier value.
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid=dialogueMembers.get(i).getUid();

                            }
                        }
                    }

                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                    {


                        // This is reset before each request so that a true value left from an
                        // earlier load does not survive. It becomes true again only when the
                        // fetched list parses and is non-empty.
                        canbuxie=false;

                        // The dialogue is fetched whether fwdlist succeeds or fails. On failure it
                        // is requested here. On success it is requested in the finally block, so
                        // even a list that fails to parse still loads it. Only this failure path
                        // dismisses the progress dialog.
                        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {

                                    @Override
                                    public void showErrorInfo(String msg) {

                                        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {

                                            @Override
                                            public void showNetResult(Object model) throws JSONException {

                                                dismissProgressDialog();

                                                String datajson = model.toString();
                                                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson,
                                                        QBCTimeQBCGetdialogueBean.class);
                                                mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                                                if (mQBCGetdialogueBean != null) {
                                                    if (mQBCGetdialogueBean != null) {
                                                        // The service codes listed here switch the public
                                                        // labels to the "接诊"/"问诊" wording. Any other code,
                                                        // including FAMOUS_FORMULAS, resets them to
                                                        // "接单"/"咨询".
                                                        if (mQBCGetdialogueBean.getServiceCode().equals(
                                                                "GRAPHIC_CONSULT") ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")

                                                                ) {
                                                            jiedanorjiezhen = "接诊";
                                                            zixunorjiuzhen = "问诊";
                                                        } else {
                                                            jiedanorjiezhen = "接单";
                                                            zixunorjiuzhen = "咨询";
                                                        }

                                                    }
                                                    // Status "3" takes the patient from the applicant
                                                    // uid and starts the countdown. Any other status
                                                    // shows view "1", and status "2" also opens the
                                                    // pop-up that uses the dialogue id and record id.
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {

                                                        patient_uid = mQBCGetdialogueBean.getApplyUid();

                                                        setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);
                                                        // View "0" is only provisional. If diff comes out at
                                                        // zero or less, the else branch below replaces it
                                                        // with "1".
                                                        setChatShowView("0");

                                                        try {
                            // The remaining time is the end time minus the server timestamp that
                            // came back with the same response, not the device clock. Example: end
                            // 10:30:00 with timestamp 10:00:00 gives diff = 1,800,000 ms, which is
                            // shown and counted down by startTime(). An unparsable date or
                            // timestamp sets diff to 0, which leads to the expired branch.
                            diff = (DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() -
                                    Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp));


                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                            diff = 0;
                                                        }

                                                        if (diff > 0) {
                                                            zixuntime.setText(DateUtils.
                                                                    formatLongToTimeStr(

                                                                            diff));
                                                            startTime();

                                                        } else {
                                                            // When no time is left, the display shows zero, the
                                                            // timer is stopped and the view falls back to "1".
                                                            zixuntime.setText(DateUtils
                                                                    .formatLongToTimeStr(0L));
                                                            stopTime();
                                                            setChatShowView("1");
                                                        }

                                                    } else {
                                                        setChatShowView("1");

                                                        if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                            QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                            mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                            mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                            showJiezhenPop(mQBCJZHENSHIBean);

                                                        }

                                                    }

                                                } else {

                                                    // A response without a data object is treated like a
                                                    // finished consult and shows view "1".
                                                    setChatShowView("1");


                                                }


                                            }

                                            @Override
                                            public void showErrorInfo(String msg) {
                                                dismissProgressDialog();
                                                // A failed dialogue request dismisses the progress
                                                // dialog and shows view "1".
                                                setChatShowView("1");

                                            }

                                        });




                            }


                            @Override
                            public void showNetResult(Object model) throws JSONException {

                                String datajson = model.toString();


                                try {
                                    buxielist = GsonUtils.getGson().fromJson(datajson,
                                            new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                                            }.getType());

                                    if (buxielist!=null && buxielist.size()>0) {


                                        canbuxie = true;
                                    }


                                } catch (Exception e) {


                                } finally {
                                    // Because this sits in finally, the dialogue is requested even
                                    // when parsing buxielist throws. canbuxie then stays false.
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String msg) {
                                            // A failed dialogue request shows view "1".
                                            setChatShowView("1");

                                        }

                                        @Override
                                        public void showNetResult(Object model) throws JSONException {

                                            String datajson = model.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson,
                                                    QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                                            if (mQBCGetdialogueBean != null) {
                                                if (mQBCGetdialogueBean != null) {
                                                    // The same service-code list as in the failure path
                                                    // switches the labels to "接诊"/"问诊". Other codes
                                                    // reset them to "接单"/"咨询".
                                                    if (mQBCGetdialogueBean.getServiceCode().equals(
                                                            "GRAPHIC_CONSULT") ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")

                                                            ) {
                                                        jiedanorjiezhen = "接诊";
                                                        zixunorjiuzhen = "问诊";
                                                    } else {
                                                        jiedanorjiezhen = "接单";
                                                        zixunorjiuzhen = "咨询";
                                                    }
                                                    // This check runs only when the fwdlist call
                                                    // succeeded; the failure path has no such check.
                                                    // FAMOUS_FORMULAS overwrites the fetched consult
                                                    // status with "4" on the local bean and sets view
                                                    // "null". The return then skips the consult-status
                                                    // handling below, so no countdown starts and no
                                                    // pop-up is shown.
                                                    if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS")) {
                                                        mQBCGetdialogueBean.setConsultStatus("4");
                                                        setChatShowView("null");
                                                        return;
                                                    }

                                                }
                                                // Status "3" takes the patient from the applicant
                                                // uid and runs the countdown. Every other status
                                                // shows view "1", and "2" additionally opens the
                                                // pop-up built from the dialogue id and record id.
                                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {

                                                    patient_uid = mQBCGetdialogueBean.getApplyUid();

                                                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                                    // View "0" is replaced by "1" below when the end
                                                    // time has already passed or could not be worked
                                                    // out.
                                                    setChatShowView("0");


                                                    try {
                            // The remaining time is the end time minus the server timestamp from
                            // this response. Example: end 10:30:00 with timestamp 10:00:00 gives
                            // 1,800,000 ms. A parse failure sets diff to 0, so the zero time,
                            // stopTime() and view "1" below apply.
                            diff = (DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() -
                                    Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp));


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        diff = 0;
                                                    }

                                                    if (diff > 0) {
                                                        zixuntime.setText(DateUtils.
                                                                formatLongToTimeStr(

                                                                        diff));
                                                        startTime();

                                                    } else {
                                                        zixuntime.setText(DateUtils
                                                                .formatLongToTimeStr(0L));
                                                        stopTime();
                                                        setChatShowView("1");
                                                    }


                                                } else {
                                                    setChatShowView("1");
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);

                                                    }
                                                }
                                            } else {

                                                // A response without a data object falls back to
                                                // view "1".
                                                setChatShowView("1");


                                            }


                                        }

                                    });


                                }
                            }
                        });

                    }
                }
            }

        }
    }

    /**
     * Loads the dialogue for dialoguleId, fills the title and adapter, and prefills any pending
     * message. It then configures the page by scene. Network results arrive later in callbacks, so
     * the fields they set are not ready when this method returns.
     */
    private void setDialogueChatData(){
        oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(dialoguleId);
        if (oneDialogue != null){
            if (!StringUtils.isBlank(oneDialogue.getScene())){
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())){
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())){
                    if (oneDialogue.getName().contains(",")){
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    // If the name parses as QBCChatNameBean JSON, the title becomes patient
                    // followed by label, replacing the comma result. If parsing throws, the plain
                    // or comma-split name stays. For example, "A,B" that is not JSON gives "A".
                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        chatName = mQBCChatNameBean.patient+mQBCChatNameBean.label;
                        chatpatientName = mQBCChatNameBean.patient;
                    }catch (Exception e){
                    }
                }
            }
            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar();
            // The patient name from the JSON form is preferred. Plain names fall back to chatName.
            // COOP_CONSULT overrides this below.
            QBCChatAdapter.setReceiveName(StringUtils.isBlank(chatpatientName)?chatName:chatpatientName);
            if ("COOP_CONSULT".equals(oneDialogue.getScene())){//会诊设置发送者和接收者名字
                String applyDoctorName = "";
                String acceptDoctorName = "";
                try {
                    QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                    applyDoctorName = mQBCChatNameBean.applyDoctorName;
                    acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                }catch (Exception e){
                }
                // The other doctor is shown. When the current user's real name equals
                // applyDoctorName, the accepting doctor is shown; otherwise the applying doctor
                // is. If parsing threw, both names stay empty.
                String showname = applyDoctorName;
                if (applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(QBCThridInitBean.mContext).getRealName())){
                    showname  =acceptDoctorName; //重新定义我发送之后 聊天框里显示的名字
                }
                QBCChatAdapter.setReceiveName(showname);
            }
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setDialogueMembers(oneDialogue.getDialogueMembers());
            //处理它的附言 方便发送过去
            if (!StringUtils.isEmpty(oneDialogue.getNeedSendMsg())){
                etInput.setText(oneDialogue.getNeedSendMsg());
                etInput.setSelection(oneDialogue.getNeedSendMsg().length());
                isIconSend= true;
                ivFunction.setImageResource(R.mipmap.online_sendout);
            }
            // cursence is copied from getScene() only when that is non-blank, so getScene() is
            // non-null in the comparisons below. Scene "SERVICE_SCHEME" loads the plan list,
            // "COOP_CONSULT" loads the consult record, and any other scene is handled as an
            // ordinary chat.
            if(!StringUtils.isBlank(cursence)){
                if (oneDialogue.getScene().equals("SERVICE_SCHEME")){//去群聊页面
                    // Every scene branch clears the menu items before its own setup.
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String code) {
                            dismissProgressDialog();
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            dismissProgressDialog();
                            String datajson = obj.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson,QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            // inChat stays true once any team entry's doctorId matches the current
                            // uid. Later entries cannot clear it.
                            for (int i=0;i<mQBCPlanuserlistbdBean.getDoctorTeamList().size();i++){
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())){
                                    inChat = true;
                                }
                            }
                            // The chat is shown as view "3" only when chatFlag is "1" and the
                            // current uid is in the doctor team list. Every other case, including
                            // a failed request, ends in view "4".
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1")&&inChat){
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");
                                recyclerScrollToBottom();
                            }else {
                                setChatShowView("4");
                            }
                            if (mQBCPlanuserlistbdBean != null){
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                // The click listener below reads the service object id from
                                // mQBCChatPatientBean_WJ_XJ when clicked, so the id must be stored
                                // here first.
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,mQBCPlanuserlistbdBean.getServiceObjectName());
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {//点击进入操作界面
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(),new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String code) {
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void showNetResult(Object obj) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = obj.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson,QBCPatientsimplegetBean.class);
                                                // The plan id is read from mQBCPlanuserlistbdBean as
                                                // it stands when the click response arrives, not
                                                // from the patient response.
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this,mQBCPatientsimplegetBean,fanganid);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }else if(oneDialogue.getScene().equals("COOP_CONSULT")){//去会诊会商界面
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    // This is set before the request, so the view stays in the "null" state until
                    // the record's status is known. It also stays there if the list is empty.
                    setChatShowView("null");
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String code) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            // mRemovableView is made visible as soon as a result arrives, even
                            // when the list is empty or fails to parse. A failed request leaves it
                            // as it was.
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = obj.toString();
                            try {
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson,QBCcoopDiagnosisReclistBean.class);
                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                if (list != null && list.size()>0){
                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                    // These are the default label and background. They are
                                    // replaced below when status is "1".
                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                    if (listBean.getStatus().equals("1")){
                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));

                                    }
                                    mRemovableView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showProgressDialog();
                                            // The record is fetched again on each click, so its
                                            // status at click time decides the target. Status "1"
                                            // opens the detail page; any other status opens the
                                            // summary page.
                                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String code) {
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object obj) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = obj.toString();
                                                    try {
                                                        setChatShowView("null");
                                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson,QBCcoopDiagnosisReclistBean.class);
                                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                                        if (list != null && list.size()>0){
                                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                                            contentText.setText("查看\n问诊小结");
                                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                                            if (listBean.getStatus().equals("1")){
                                                                setChatShowView("5");
                                                                contentText.setText("返回\n工作台");
                                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCChatActivity.this,QBCXiezuo_workplat_detialActivity.class,listBean.getId());
                                                            }else {
                                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(),listBean.getRecipeMasterId(),QBCChatActivity.this,QBCXiezuo_workplat_xiaojieActivity.class);
                                                            }
                                                        }
                                                    }catch (Exception e){

                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                }else {//普通群聊
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null){
                        // patient_uid ends as the last member whose uid differs from the current
                        // user, so with several other members the last one wins. With no other
                        // member it keeps its earlier value.
                        for (int i=0;i<dialogueMembers.size();i++){
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())){
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);
                    getdialogue();
                }
            }
        }else {
            // A dialogue that QBCImSingleBean does not return gets a placeholder holding only the
            // id, so later uses of oneDialogue are not null. Title, adapter and scene setup are
            // all skipped in that case.
            oneDialogue = new QBCDialogueListBean();
            oneDialogue.setDialogueId(""+dialoguleId);
        }
    }

    public void getdialogue(){
        // Reset before each load so a rewrite list from an earlier load cannot leave it true. It
        // becomes true only when the list parses and is non-empty.
        canbuxie = false;
        showProgressDialog();
        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

                /**
                 * 获取补写列表
                 */
                String datajson = o.toString();
                // Parse errors are swallowed, and the finally block loads the dialogue whether or
                // not the rewrite list parsed.
                try {
                    buxielist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                    }.getType());
                    if (buxielist != null && buxielist.size() > 0){
                        canbuxie = true;
                    }
                }catch (Exception e){

                }finally {
                    /**
                     * 获取列表
                     */
                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                            if (mQBCGetdialogueBean != null) {
                                if (mQBCGetdialogueBean != null){
                                    // These service codes use the wording "接诊"/"问诊". Every other
                                    // code sets both labels back to "接单"/"咨询", so labels never
                                    // carry over from an earlier dialogue.
                                    if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION") || mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION") || mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                                        jiedanorjiezhen = "接诊";
                                        zixunorjiuzhen = "问诊";
                                    }else{
                                        jiedanorjiezhen = "接单";
                                        zixunorjiuzhen = "咨询";
                                    }
                                    // This service code forces status "4", shows view "null" and
                                    // returns before the status checks, so there is no countdown
                                    // and no accept popup.
                                    if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS")) {
                                        mQBCGetdialogueBean.setConsultStatus("4");
                                        setChatShowView("null");
                                        return;
                                    }
                                }

                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                    // The patient uid is the dialogue's applicant, and the
                                    // relationship and archive lookups use it.
                                    patient_uid = mQBCGetdialogueBean.getApplyUid();
                                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                                    setChatShowView("0");
                                    try {
                                        // remaining time = end time minus server timestamp
                                        diff = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        diff = 0;
                                    }
                                    // Only status "3" with time left shows view "0" and runs the
                                    // countdown. A zero or negative remainder shows 0, stops the
                                    // timer and switches to view "1".
                                    if (diff > 0) {
                                        zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(diff));
                                        startTime();
                                    } else {
                                        zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(Long.valueOf(0)));
                                        stopTime();
                                        setChatShowView("1");
                                    }
                                } else {
                                    setChatShowView("1");

                                    // Status "2" opens the accept popup, built from the dialogue
                                    // id and the record id, while the view stays "1".
                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")){
                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                        showJiezhenPop(mQBCJZHENSHIBean);
                                    }
                                }
                            } else {
                                setChatShowView("1");
                            }
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            setChatShowView("1");
                        }
                    });
                }
            }

            // If the rewrite list request fails, the dialogue is still loaded, and canbuxie stays
            // false from the reset above.
            @Override
            public void showErrorInfo(String errorInfo) {
            /**
             * 获取列表
             */
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        if (mQBCGetdialogueBean != null) {
                            if (mQBCGetdialogueBean != null){
                                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION") || mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION") || mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                                    jiedanorjiezhen = "接诊";
                                    zixunorjiuzhen = "问诊";
                                }else{
                                    jiedanorjiezhen = "接单";
                                    zixunorjiuzhen = "咨询";
                                }
                            }
                            if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                patient_uid = mQBCGetdialogueBean.getApplyUid();
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                                setChatShowView("0");
                                try {
                                    // remaining time = end time minus server timestamp
                                    diff = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    diff = 0;
                                }
                                if (diff > 0) {
                                    zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(diff));
                                    startTime();
                                } else {
                                    zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(Long.valueOf(0)));
                                    stopTime();
                                    setChatShowView("1");
                                }
                            } else {
                                setChatShowView("1");

                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")){
                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                    showJiezhenPop(mQBCJZHENSHIBean);
                                }
                            }
                        } else {
                            setChatShowView("1");
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        setChatShowView("1");
                    }
                });
            }
        });
    }



    /**
     * Chooses between view "2" and "null": first by the relationship flags, then by the second
     * relationship check. A blank patient_uid gives "null" without any request.
     */
    private void hasChatprelationship(){
        if (!StringUtils.isBlank(patient_uid)) {
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
            showProgressDialog();
            mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCPmdprelationshipBean mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);
                    // patient_uid is a field, so it is read again when the response arrives rather
                    // than relying on the check made before the request.
                    if (StringUtils.isBlank(patient_uid)) {
                        setChatShowView("null");
                    } else {
                        // A missing body or blank scanFlag goes straight to the second check
                        // without looking at the other two flags.
                        if (mQBCPmdprelationshipBean == null || StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)) {
                            hasChatprelationship_jiaqian();
                        } else {
                            // Any one of the three flags grants view "2". Only the spellings
                            // "true" and "True" count, so values such as "TRUE" fall through to
                            // the second check.
                            if ("true".equals(mQBCPmdprelationshipBean.scanFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.scanFlag)
                                    ||
                                    "true".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                                    ||
                                    "true".equals(mQBCPmdprelationshipBean.adminDoctorFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.adminDoctorFlag)) {
                                setChatShowView("2");
                            } else {
                                hasChatprelationship_jiaqian();
                            }
                        }
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure the view falls back to "null", never to "2".
                    setChatShowView("null");
                    dismissProgressDialog();
                }
            });
        } else {
            setChatShowView("null");
        }
    }

    private void hasChatprelationship_jiaqian(){
        if (!StringUtils.isBlank(patient_uid)) {
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
            showProgressDialog();
            mQBCPatientInfo_Presenter.jiaqianserviceRelationship(patient_uid, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    // The raw body is compared as text. Anything other than "true" or "True",
                    // including an empty body, gives view "null".
                    if ("true".equals(datajson) || "True".equals(datajson)){
                        setChatShowView("2");
                    }else {
                        setChatShowView("null");
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    setChatShowView("null");
                    dismissProgressDialog();
                }
            });
        } else {
            setChatShowView("null");
        }
    }


    private void setmenu(){
        getweiyingyong();
    }

    /**
     * Appends to QBCMenuItemBeans without clearing it, so each call adds the entries again. The
     * mini-app entry comes first and only when curlist is non-empty.
     */
    private  void  menu2(){
        if(curlist!=null&&curlist.size()>0) {
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong,"微应用","WEIYINGYONG"));
        }
        // Without a stored service object id, the archive id is fetched by patient_uid. The three
        // health entries are added only if that id is non-blank, and the menu is refreshed on
        // success and on error alike.
        if (mQBCChatPatientBean_WJ_XJ == null || StringUtils.isBlank(mQBCChatPatientBean_WJ_XJ.getServiceObjectId())) {
            qbCfuwuzhongxin_presenter.getDanAnId(patient_uid, new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    if (menuAdapter != null && QBCMenuItemBeans != null) {
                        menuAdapter.setNewData(QBCMenuItemBeans);
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    if (!StringUtils.isBlank(datajson)) {
                        GetDanAnBean getDanAnBean = GsonUtils.getGson().fromJson(datajson, GetDanAnBean.class);
                        if (menuAdapter != null && QBCMenuItemBeans != null && !StringUtils.isBlank(getDanAnBean.getId())) {

                            // Storing the archive id lets later calls take the branch below
                            // without a request. A failure here is only logged and the entries are
                            // still added.
                            try {
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(getDanAnBean.getId());
                            }catch (Exception eee){
                                eee.printStackTrace();
                            }

                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷","JIANKANGWENJUAN"));
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教","JIANKANGXUANJIAO"));
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒","JIANKANGTIXING"));
                        }
                    }
                    if (menuAdapter != null && QBCMenuItemBeans != null) {
                        menuAdapter.setNewData(QBCMenuItemBeans);
                    }
                }
            });
        } else {
            // The entries are added only when the adapter exists, so nothing is appended before
            // the menu is set up.
            if (menuAdapter != null && QBCMenuItemBeans != null) {
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao,"健康问卷","JIANKANGWENJUAN"));
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao,"健康宣教","JIANKANGXUANJIAO"));
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing,"健康提醒","JIANKANGTIXING"));
                menuAdapter.setNewData(QBCMenuItemBeans);
            }
        }
    }

    // Sets which menu items, buttons and title actions are shown for the given chat view type.
    private void setChatShowView(String tag) {
        // The callback below reads curviewType when it fires, not now. It returns early unless the
        // current view type is "0" and a dialogue is loaded. curviewType must therefore be set
        // before the callback is registered.
        curviewType = tag;
        QBCImSingleBean.getInstance().SendOkInterface(new QBCImSingleBean.SendOkInterface() {
            @Override
            public void SendOkInterface(String tag) {
                if(!curviewType.equals("0")){
                    return;
                }
                if(mQBCGetdialogueBean==null){
                    return;
                }
            }
        });

        if(QBCChatAdapter!=null){

        }

        if(tag.equals("0")){
            // Tag "0" always hides this button, whatever canbuxie is.
            buxiebingli_tv.setVisibility(View.GONE);

            goodskeywordmap();

            // The list is rebuilt from empty on every call, so repeated calls do not duplicate
            // entries. Items appear in the order added: album, camera, optional file, quick reply,
            // then service-specific entries.
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));

            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }


            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));




            // Set from the permission first. The continuation and unknown-service branches below
            // hide it again, while the other branches keep this value.
            if(QBCAppConfig.has_Ruyuan_permission()){
                ruyuanshenqing_tv.setVisibility(View.VISIBLE);
            }else{
                ruyuanshenqing_tv.setVisibility(View.GONE);
            }
            // With no dialogue loaded, none of the per-service views are touched and they keep
            // their earlier visibility. The menu then holds only the base items.
            if(mQBCGetdialogueBean !=null){
                if(mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")||
                        mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    // Both call views are hidden first and then shown only for the matching
                    // service and tenant. The hide must come before the checks below.
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    if(mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT")&&QBCAppConfig.is_xiongke_zuhu){
                        shipintonghua_tv.setVisibility(View.VISIBLE);
                    }
                    if(mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")&&QBCAppConfig.is_xiongke_zuhu){
                        shipintonghua_tv.setVisibility(View.VISIBLE);
                    }
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        // The label comes from shuangtongdaostr, so changing that field renames
                        // this menu entry in every branch.
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") ){
                    // VIDEO_CONSULT and FAMILY_CONSULT always show the video call, whatever the
                    // tenant.
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.VISIBLE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")){//会诊
                    if(QBCAppConfig.has_tuanduiXiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }else if(mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")){
                    if(QBCAppConfig.has_Xiebingli_permission()){
                        tianxiebingli_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.icon_xiebingli_black,"写病历","XIEBINGLI"));
                    }else{
                        tianxiebingli_tv.setVisibility(View.GONE);
                    }
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.VISIBLE);
                    if(QBCAppConfig.has_Xiyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                        kaichufang_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufang_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                        kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Xianxiayizhu_permission()){
                        xianxiayizhu_tv.setVisibility(View.VISIBLE);
                    }else{
                        xianxiayizhu_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Shuangtongdao_permission()){
                        yibaoshuangtongdao_tv.setVisibility(View.VISIBLE);
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_std_big,shuangtongdaostr,"SHUANGTONGDAO"));
                    }else{
                        yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhongyao_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_zy,"开中药","KAICHUFANG_ZHONGYAO"));
                        kaichufangzhongyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_zhongchengyao_permission()){
                        kaichufangzhongchengyao_tv.setVisibility(View.VISIBLE);
                    }else{
                        kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_yuanchengzhenmai_permission()){
                        yuanchengzhenmai.setVisibility(View.VISIBLE);
                    }else{
                        yuanchengzhenmai.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jiancha_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijiancha,"开检查","KAIJIANCHA"));
                        jiancha_tv.setVisibility(View.VISIBLE);
                    }else{
                        jiancha_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Jianyan_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_kaijianyan,"开检验","KAIJIANYAN"));
                        jianyan_tv.setVisibility(View.VISIBLE);
                    }else{
                        jianyan_tv.setVisibility(View.GONE);
                    }
                    if(QBCAppConfig.has_Zhiliao_permission()){
                        zhiliao_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhiliao_tv.setVisibility(View.GONE);
                    }

                    if(QBCAppConfig.has_zhuyuan_permission()){
                        zhuyuantongzhidan_tv.setVisibility(View.VISIBLE);
                    }else{
                        zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    }
                }else if(mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")||
                        mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){//续方
                    // Continuation and quick prescription hide the admission view and both calls,
                    // and may re-show only the video call below.
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                    // A missing or unreadable extension JSON throws, and the catch swallows it, so
                    // the video call view stays hidden. It becomes visible only when consultMethod
                    // is exactly "2".
                    try{
                        String ext = mQBCGetdialogueBean.getExtendJson();
                        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(ext);
                        if(object.containsKey("consultMethod")&&object.getString("consultMethod").equals("2")){
                            shipintonghua_tv.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }
                    // Only QUICK_PRESCRIPTION gets the western-medicine items.
                    // CONTINUATION_CONSULT adds nothing to the menu.
                    if(mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){
                        if(QBCAppConfig.has_Xiyao_permission()){
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_kcf_xy,"开西药","KAICHUFANG"));
                            kaichufang_tv.setVisibility(View.VISIBLE);
                        }else{
                            kaichufang_tv.setVisibility(View.GONE);
                        }
                        if(QBCAppConfig.has_Xiyaoyuanwai_permission()){
                            kaiyuanwaixiyao_tv.setVisibility(View.VISIBLE);
                        }else{
                            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // Any service code not listed above hides every action view, including both
                    // calls.
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    yuanchengzhenmai.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    zhiliao_tv.setVisibility(View.GONE);
                    shipintonghua_tv.setVisibility(View.GONE);
                    yuyintonghua_tv.setVisibility(View.GONE);
                }
            }



            zixunjieshuly.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);

            zixuntitlely.setVisibility(View.VISIBLE);


            // This only ever switches the top bar one way: it shows the quick-consult layout and
            // hides the two others. A later call with another service code does not restore them.
            if(mQBCGetdialogueBean!=null&&QBCAppConfig.showtdisanfangjiancha(mQBCGetdialogueBean.getServiceCode())){
                xkkuaisuwenzhen_ly.setVisibility(View.VISIBLE);
                top_jiankangdanganly.setVisibility(View.GONE);
                top_jiuzhenxinxily.setVisibility(View.GONE);
            }


            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            rl_input_content.setVisibility(View.VISIBLE);

            // Pushed to the adapter only after all branch additions, so the menu reflects the
            // final list.
            menuAdapter.setNewData(QBCMenuItemBeans);

            // Scrolls to the bottom once for the whole screen, shared by tags "0", "2" and "3".
            // Once cleared, later calls of any tag do not scroll again.
            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.VISIBLE);
            // With the default zixunorjiuzhen the text reads "结束咨询".
            titleView.getRightTv().setText("结束"+zixunorjiuzhen);
            titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    if(mQBCGetdialogueBean!=null){
                        // Decides whether the medical record must be checked before ending.
                        // TEAM_CONSULT looks only at the team record permission. Any other service
                        // needs at least one of the six listed permissions.
                        boolean needtianxie=false;
                        if(mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")){
                            needtianxie=QBCAppConfig.has_tuanduiXiebingli_permission();
                        }else if(QBCAppConfig.has_Xiebingli_permission()
                                ||QBCAppConfig.has_Zhongyao_permission()
                                ||QBCAppConfig.has_Xiyao_permission()
                                ||QBCAppConfig.has_Jiancha_permission()
                                ||QBCAppConfig.has_Jianyan_permission()
                                ||QBCAppConfig.has_Shuangtongdao_permission()
                        ){
                            needtianxie=true;
                        }
                        // These overrides run in order and can only clear the flag, so each one
                        // beats the permission check above. Any new rule that sets the flag to
                        // true has to come before them, or they will undo it.
                        if(mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")){
                            needtianxie=false;
                        }
                        if(mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")){
                            needtianxie=false;
                        }
                        if("1".equals(mQBCGetdialogueBean.continuationConsultFlag)){//是否续方
                            needtianxie=false;
                        }

                        if(QBCAppConfig.is_shengertong_zuhu){
                            needtianxie=false;
                        }
                        // The network record check runs only for "问诊" screens that need a record.
                        // Every other case ends directly through showend1().
                        if(zixunorjiuzhen.equals("问诊")&&needtianxie ){
                            showProgressDialog();
                            String inquiry_id = mQBCGetdialogueBean.getId();
                            String orderno = mQBCGetdialogueBean.getConsultNo();
                            QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter=new QBCWEnzhenxiaojie_Presenter(QBCChatActivity.this);
                            mQBCWEnzhenxiaojie_Presenter.BinLi_info(inquiry_id, orderno, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object data) throws JSONException {
                                    dismissProgressDialog();

                                    // A record counts as present only when the result is non-null,
                                    // non-blank and not the literal text "null". A JSON null that
                                    // arrives as a string is treated as missing. Present leads to
                                    // showend1(), missing to showend2().
                                    if(data!=null&& !StringUtils.isBlank(data.toString())&&!data.toString().equals("null")){
                                        showend1();
                                    }else{
                                        showend2();
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    // On a network error only the message is shown. Neither end
                                    // dialog opens, so the consultation stays open.
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                                }
                            });
                        }else{
                            showend1();
                        }
                    }else{
                        // Without a loaded dialogue the button only shows a toast and ends
                        // nothing.
                        ToastCenterUtils.toastCentershow("未获取到就诊信息");
                    }
                }
            });

            // setmenu() is skipped when no dialogue is loaded, when the service code is blank or
            // null, and for CONTINUATION_CONSULT.
            if(mQBCGetdialogueBean!=null&&!StringUtils.isBlank(mQBCGetdialogueBean.getServiceCode())&&!mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT")) {
                setmenu();
            }
            // A continuation flag of "1" overrides everything the service-code branch and
            // setmenu() set above. It hides every prescription, record and order view and cuts the
            // menu back to the base items. It must stay after those steps so it wins. The video
            // and voice call views are left as the branch set them.
            if(mQBCGetdialogueBean!=null&&"1".equals(mQBCGetdialogueBean.continuationConsultFlag)){//是否续方
                try {
                    xianxiayizhu_tv.setVisibility(View.GONE);
                    yibaoshuangtongdao_tv.setVisibility(View.GONE);
                    kaichufang_tv.setVisibility(View.GONE);
                    kaiyuanwaixiyao_tv.setVisibility(View.GONE);
                    tianxiebingli_tv.setVisibility(View.GONE);
                    ruyuanshenqing_tv.setVisibility(View.GONE);
                    zhuyuantongzhidan_tv.setVisibility(View.GONE);
                    kaichufangzhongyao_tv.setVisibility(View.GONE);
                    kaichufangzhongchengyao_tv.setVisibility(View.GONE);
                    yuanchengzhenmai.setVisibility(View.GONE);
                    jiancha_tv.setVisibility(View.GONE);
                    jianyan_tv.setVisibility(View.GONE);
                    zhiliao_tv.setVisibility(View.GONE);

                    QBCMenuItemBeans.clear();
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));

                    if(QBCAppConfig.has_sendfile_permission()){
                        QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
                    }


                    QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
                    menuAdapter.setNewData(QBCMenuItemBeans);
                }catch (Exception e){

                }
            }
        }
        // Tag "1" changes no visibility. It only calls hasChatprelationship() for the two scenes,
        // and oneDialogue must be set first.
        if(tag.equals("1")){
            if (oneDialogue.getScene().equals("GRAPHIC_CONSULT")||
                    oneDialogue.getScene().equals("QUICK_PRESCRIPTION")){
                hasChatprelationship();
            }
        }
        // This matches the literal string "null", not a null reference. It is the read-only state:
        // input area, title actions and every action view are hidden. oneDialogue must be set
        // before this tag is passed, because its scene is read here.
        if(tag.equals("null")){
            xianxiayizhu_tv.setVisibility(View.GONE);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);
            rl_input_content.setVisibility(View.GONE);

            // The ended layout appears only when a dialogue is loaded and the scene is
            // GRAPHIC_CONSULT or QUICK_PRESCRIPTION. Otherwise it keeps its previous visibility.
            if (mQBCGetdialogueBean != null){
                if ((oneDialogue.getScene().equals("GRAPHIC_CONSULT")||
                        oneDialogue.getScene().equals("QUICK_PRESCRIPTION"))){
                    zixunjieshuly.setVisibility(View.VISIBLE);
                }
            }
            // canbuxie chooses which supplement button shows in this state: tv_buxiebingli_shouye
            // when true, neither when false.
            if(canbuxie){
                buxiebingli_tv.setVisibility(View.GONE);
                tv_buxiebingli_shouye.setVisibility(View.VISIBLE);
            }else{
                tv_buxiebingli_shouye.setVisibility(View.GONE);
            }

        }
        // Tag "2" keeps the input area, shows the base menu and no title actions. The supplement
        // button follows canbuxie.
        if(tag.equals("2")){
            if(canbuxie){
                buxiebingli_tv.setVisibility(View.VISIBLE);
            }else{
                buxiebingli_tv.setVisibility(View.GONE);
            }
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);

            rl_input_content.setVisibility(View.VISIBLE);



            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            setmenu();
        }
        // Tag "3" is the group layout. The right icon opens the member list, which needs
        // mQBCPlanuserlistbdBean to be loaded; otherwise it only shows a toast.
        if(tag.equals("3")){
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.VISIBLE);
            kuaijiehuifu_tv.setVisibility(View.VISIBLE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.VISIBLE);


            if(isfirst_scroll){
                isfirst_scroll=false;
                recyclerScrollToBottom();
            }
            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mQBCPlanuserlistbdBean ==null){
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                        return;
                    }
                    QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                }
            });

            setmenu();
        }
        // Like tag "3", but the input area is hidden. The menu is not rebuilt and no scroll
        // happens, so the previous menu list stays in the adapter.
        if(tag.equals("4")){
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);


            titleView.getRightViewGroup().setVisibility(View.VISIBLE);
            titleView.getRightTv().setVisibility(View.GONE);
            titleView.getRightIv().setVisibility(View.VISIBLE);
            titleView.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);

            rl_input_content.setVisibility(View.GONE);

            titleView.getRightIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mQBCPlanuserlistbdBean ==null){
                        ToastCenterUtils.toastCentershow("未获取到会话成员信息");
                        return;
                    }
                    QBCChatUsersActivity.toActivitywithdata(QBCChatActivity.this, mQBCPlanuserlistbdBean);
                }
            });
        }
        // Tag "5" keeps the input area and base menu but hides quick reply and all title actions.
        if(tag.equals("5")){
            QBCMenuItemBeans.clear();
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_pic,"相册","photo"));
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_video,"拍摄","photophotograph"));
            if(QBCAppConfig.has_sendfile_permission()){
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_file,"文件","SENDWENJIAN"));
            }
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_bootom_menu_kuaijiehuifu,"快捷回复","KUAIJIEHUIFU"));
            menuAdapter.setNewData(QBCMenuItemBeans);
            qunliaotitlely.setVisibility(View.GONE);
            kuaijiehuifu_tv.setVisibility(View.GONE);
            kaichufang_tv.setVisibility(View.GONE);
            kaiyuanwaixiyao_tv.setVisibility(View.GONE);
            xianxiayizhu_tv.setVisibility(View.GONE);
            yibaoshuangtongdao_tv.setVisibility(View.GONE);
            tianxiebingli_tv.setVisibility(View.GONE);
            ruyuanshenqing_tv.setVisibility(View.GONE);
            zhuyuantongzhidan_tv.setVisibility(View.GONE);
            kaichufangzhongyao_tv.setVisibility(View.GONE);
            kaichufangzhongchengyao_tv.setVisibility(View.GONE);
            yuanchengzhenmai.setVisibility(View.GONE);
            shipintonghua_tv.setVisibility(View.GONE);
            yuyintonghua_tv.setVisibility(View.GONE);
            jiancha_tv.setVisibility(View.GONE);
            jianyan_tv.setVisibility(View.GONE);
            zhiliao_tv.setVisibility(View.GONE);
            zixuntitlely.setVisibility(View.GONE);

            titleView.getRightViewGroup().setVisibility(View.GONE);
            titleView.getRightTv().setVisibility(View.GONE);

            rl_input_content.setVisibility(View.VISIBLE);
        }

        if(QBCAppConfig.istest){

        }
        // Runs after every tag block, so for these tenants it replaces the right-hand text and
        // click listener set in tag "0". The "end" action is then no longer reachable. It also
        // shows the right-hand group again for tags that hid it. It applies when showIMType is "1"
        // or the loaded dialogue's consult status is "4".
        if(QBCAppConfig.is_shengeryuan_zuhu||QBCAppConfig.is_xiongke_zuhu){
            if(showIMType.equals("1")||(mQBCGetdialogueBean!=null&&mQBCGetdialogueBean.getConsultStatus().equals("4"))){
                titleView.getRightViewGroup().setVisibility(View.VISIBLE);
                titleView.getRightTv().setVisibility(View.VISIBLE);
                titleView.getRightTv().setText("增加免费时长");
                titleView.getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zengjiashichang();
                    }
                });
            }
        }

        // Always runs last, after the tag blocks and the tenant override, whatever tag was passed.
        // A tag that matches no block changes only what this tail sets.
        tiaoshuUi();
    }



    /**
     * The banner is hidden first, so it only stays visible while the consultation status is "3",
     * the limit type is "2" and the remaining count is "0".
     */
    private void tiaoshuUi() {
        liaotiantiaoshu_ly.setVisibility(View.GONE);
        if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getConsultStatus().equals("3") && mQBCGetdialogueBean.imLimitType.equals("2") && mQBCGetdialogueBean.imRemainingNum.equals("0")) {
            liaotiantiaoshu_ly.setVisibility(View.VISIBLE);
            liaotiantiaoshu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zengjiatiaoshu();
                }
            });
        }
    }

    /**
     * The consult id stays "" when no dialogue has been loaded yet.
     */
    private void zengjiatiaoshu() {
        String consultId = "";
        if (mQBCGetdialogueBean != null) {
            consultId = mQBCGetdialogueBean.getId();
        }
        QBCChatZengjiatiaoshuActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiatiaoshuActivity.class, dialoguleId, consultId);

    }


    /**
     * Re-fetches the dialogue before deciding. With status "3" or "1" a consultation is still
     * running, so the user is offered this chat instead of an extension. Any other status, or no
     * data, opens the extend-duration screen.
     */
    private void zengjiashichang() {
        showProgressDialog();
        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                String datajson = s.toString();
                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                QBCGetdialogueBean curQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                if (curQBCGetdialogueBean != null && (curQBCGetdialogueBean.getConsultStatus().equals("3") || curQBCGetdialogueBean.getConsultStatus().equals("1"))) {

                    QBCBasePop zjjkPop = new QBCBasePop(QBCChatActivity.this);
                    zjjkPop.neirong.setText("您与该患者有进行中的问诊，无需延长问诊时长，点击前往聊天？");
                    zjjkPop.showPopupWindow();
                    zjjkPop.close.setText("取消");
                    zjjkPop.queding.setText("确认");
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zjjkPop.dismiss();

                            // Reopens this chat with showIMType "0" and finishes the current
                            // instance, so only one copy stays on the back stack.
                            Intent intent = new Intent(QBCChatActivity.this, QBCChatActivity.class);
                            intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
                            intent.putExtra("showIMType", "0");
                            startActivity(intent);
                            finish();
                        }
                    });
                    zjjkPop.showPopupWindow();
                } else {

                    QBCChatZengjiashichangActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiashichangActivity.class, dialoguleId);
                }


            }
        });

    }

    /**
     * Under the is_huanghua_zuhu tenant, ending sends the chosen reason as a text message through
     * sendWBXXwitheend. Otherwise a confirm dialog calls Wzfinish.
     */
    private void showend1() {
        if (QBCAppConfig.is_huanghua_zuhu) {
            mQBCBootom_bendilist = new QBCBootom_bendilist(this, new QBCBootom_bendilist.IQBCBootom_onTask() {
                @Override
                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = qbcCancelBody.cancelRemark;
                    sendWBXXwitheend(mSendContentBody);
                }
            });
            mQBCBootom_bendilist.setdata();
            mQBCBootom_bendilist.showPopupWindow();
        } else {
            QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
            mQBCBasePop.neirong.setText("确定结束当前" + zixunorjiuzhen + "?");
            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog();
                    qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String msg) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(msg.toString());

                        }

                        @Override
                        public void showNetResult(Object s) throws JSONException {
                            // On success other screens are told to refresh, the local status
                            // becomes "4" so later checks see the consultation as ended, and the
                            // view switches to mode "1".
                            dismissProgressDialog();
                            EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                            if (mQBCGetdialogueBean != null) {
                                mQBCGetdialogueBean.setConsultStatus("4");
                            }
                            setChatShowView("1");

                        }

                    });

                    // The dialog closes as soon as the request is sent, without waiting for the
                    // result.
                    mQBCBasePop.dismiss();
                }
            });
            mQBCBasePop.close.setText("取消");
            mQBCBasePop.queding.setText("确定");
            mQBCBasePop.showPopupWindow();

        }
    }

    /**
     * Shown when ending is refused for missing case notes. Confirming runs ca_check("4").
     */
    private void showend2() {

        QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("无法结束当前问诊，请填写患者病历信息");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQBCBasePop.dismiss();
                ca_check("4");
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }

    /**
     * Appends the messages after oldoffset from the local store and scrolls to the end. The type
     * scan below runs over the raw store list, not the filtered list handed to the adapter.
     */
    private void getnewChatData(final String oldoffset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getNewMsg(dialoguleId, oldoffset);
        QBCChatAdapter.addData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        for (int i = 0; i < messageListBeans.size(); i++) {
            // A type 8 message carries JSON content with a messageId. Every adapter item with that
            // id gets dStatus 1 and is redrawn. If the content is not valid JSON, the exception is
            // printed and messageId keeps its initial value.
            if (messageListBeans.get(i).getType() == 8) {
                String messageIdcontent = messageListBeans.get(i).getContent();
                String messageId = "";
                try {
                    org.json.JSONObject messageIdjson = new org.json.JSONObject(messageIdcontent);
                    messageId = messageIdjson.getString("messageId");
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                for (int j = 0; j < QBCChatAdapter.getData().size(); j++) {
                    if (QBCChatAdapter.getData().get(j).getId().equals(messageId)) {
                        QBCChatAdapter.getData().get(j).dStatus = 1;
                        QBCChatAdapter.notifyItemChanged(j);
                    }
                }
            }
            // A type 27 message triggers a refresh of the group chat data.
            if (messageListBeans.get(i).getType() == Integer.parseInt("27")) {
                updateQunliao_ChatData();
            }
        }
        shuaxinyuyinshichang();
    }


    /**
     * Reads the local store first. Only a null or empty result falls back to the server, starting
     * at page 1 from the same offset.
     */
    private void getoldChatData(final String oldoffset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getOldMsg(dialoguleId, oldoffset);
        if (messageListBeans != null && messageListBeans.size() > 0) {
            QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
            shuaxinyuyinshichang();
        } else {
            getChatDataNet(oldoffset, 1);

        }


    }


    /**
     * Loads one page from the server and prepends it above the messages already shown. fail() does
     * nothing, so a failed page leaves the list unchanged.
     */
    private void getChatDataNet(final String startTime, int pageIndex) {
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, startTime, pageIndex, PAGE_SIZE, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(reString, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        // Sorts ascending by offset before inserting at index 0, so the older page
                        // keeps its order above the current items. Offsets are compared as longs,
                        // so "9" sorts before "10". A non-numeric offset throws inside the sort,
                        // the outer catch drops the whole page, and the voice-duration refresh is
                        // skipped.
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {

                                if (Long.parseLong("" + o1.getOffset()) > Long.parseLong("" + o2.getOffset())) {
                                    return 1;
                                } else if (Long.parseLong("" + o1.getOffset()) == Long.parseLong("" + o2.getOffset())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));

                    }
                    shuaxinyuyinshichang();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String reString) {


            }
        });

    }
    /**
     * Runs on the main thread and re-pulls all messages through QBCThridInitBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QBCEventUpdateChat(QBCEvent.UpdateChat event) {
        QBCThridInitBean.getInstance();
        QBCThridInitBean.getallMSG();
    }

    /**
     * Syncs up to 50 messages from the highest known offset, then rebuilds from local data whether
     * or not the sync succeeded. Only the failure path is posted to the UI thread; success calls
     * getChatData directly.
     */
    private void getChatDataNet_tongbu() {
        String offset = QBCImSingleBean.getInstance().getMaxoffset();
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, 1, 50, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {
                    getChatData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String reString) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        getChatData();
                    }
                });

            }
        });


    }


    /**
     * Both ends of the window are widened by 15000 ms (15 s), e.g. 10:00:00–10:05:00 is queried as
     * 09:59:45–10:05:15. If sTime fails to parse, the exception skips the eTime step as well, so
     * eTime is then sent unwidened.
     */
    private void getMsgListByDialogueIdByTime(String startTime, int pageIndex, String sTime, String eTime) {
        try {
            if (!StringUtils.isBlank(sTime)) {
                sTime = QBCDateUtils.formatDefault(new Date(QBCDateUtils.stringToDate(sTime).getTime() - 15000));
            }
            if (!StringUtils.isBlank(eTime)) {
                eTime = QBCDateUtils.formatDefault(new Date(QBCDateUtils.stringToDate(eTime).getTime() + 15000));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        QBCImSingleBean.getInstance().getMsgListByDialogueIdByTime(dialoguleId, startTime, pageIndex, ALL_PAGE_SIZE, sTime, eTime, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {

                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(reString, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {

                                if (Long.parseLong("" + o1.getOffset()) > Long.parseLong("" + o2.getOffset())) {
                                    return 1;
                                } else if (Long.parseLong("" + o1.getOffset()) == Long.parseLong("" + o2.getOffset())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // This replaces the whole list, unlike the paging loads, which prepend.
                        QBCChatAdapter.setNewData(presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String reString) {


            }
        });

    }


    /**
     * Loads quick replies and records the highest numeric sortNo in maxsort, e.g. "3", "12", "x"
     * gives 12. Blank and non-numeric values are skipped. maxsort is reset to 0 on every load, so
     * an empty list leaves it at 0. Errors are dropped silently.
     */
    public void getkuaijiehuifudata() {
        QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
        mQBCKuaijiehuifu_Presenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {

            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                String datajson = s.toString();
                List<QBCMyKuaijiehuifuBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }.getType());
                maxsort = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    try {
                        if (!StringUtils.isBlank(listdata.get(i).getSortNo())) {
                            int cut = Integer.parseInt(listdata.get(i).getSortNo());
                            if (cut > maxsort) {
                                maxsort = cut;
                            }
                        }
                    } catch (Exception ignored) {
                    }

                }

                mKuaijiehuifu_Adapter.setNewData(listdata);


            }
        });
    }

    /**
     * Closes the keyboard and every input panel. The emoji icon is reset only when the emoji panel
     * was actually open.
     */
    public void hideallview() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }

    /**
     * Toggles the quick-reply panel and closes the menu and emoji panels, so at most one panel is
     * open at a time.
     */
    public void clickKuaijiehuifu() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() == View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.VISIBLE);
        } else {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }


    }


    /**
     * Looks up the patient's device, then places the call to that device id.
     */
    public void clickShipintonghua() {
        hideKeyboard();
        if (mQBCGetdialogueBean != null) {
           showProgressDialog();
            QBCImSingleBean.getInstance().getDeviceByUid(mQBCGetdialogueBean.getApplyUid(), new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String reString) {
                    dismissProgressDialog();
                    final QBCGetDeviceByUidBean mQBCGetDeviceByUidBean = GsonUtils.getGson().fromJson(reString, QBCGetDeviceByUidBean.class);
                    final String deviceId = mQBCGetDeviceByUidBean.getDeviceId();
                    try {
                        // Both callbacks are fields on the shared TRTCCalling instance, so they
                        // replace those set by any earlier call. They are assigned before sendCall
                        // so that room creation can reach bindroom. If assigning them throws, the
                        // call is still placed.
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomCallBackInterface = new TRTCCalling.RoomCallBackInterface() {
                            @Override
                            public void zjjkRoomCallBackInterface(String roomId) {
                                String doctor_deviceId = QBCTXYHelper.getInstance().account;
                                String wenzhen_id = mQBCGetdialogueBean.getId();
                                Log.e("TRTCCalling", "发起1对1视频通话: RoomId为" + roomId
                                        + "\n问诊id" + wenzhen_id);
                                // The room is bound to this consultation, and the result is
                                // ignored either way.
                                presenter.bindroom(wenzhen_id, roomId, doctor_deviceId, deviceId, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String msg) {


                                    }

                                    @Override
                                    public void showNetResult(Object result) throws JSONException {


                                    }
                                });


                            }
                        };
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomStarCallBackInterface = new TRTCCalling.RoomStarCallBackInterface() {
                            @Override
                            public void zjjkRoomStarCallBackInterface(String roomid) {
                                //发起人别名
                                String d_deviceId = QBCTXYHelper.getInstance().account;
                                //发起人签名
                                String d_sig = QBCTXYHelper.getInstance().pwd;
                                //问诊id
                                String wenzhen_id = mQBCGetdialogueBean.getId();
                                //会话id（im）
                                String dia_id = dialoguleId;

                                //接听人别名
                                String p_deviceId = mQBCGetDeviceByUidBean.getDeviceId();
                                //接听人签名
                                String p_sig = "";
                                // The callee signature is read from the device meta JSON only when
                                // a userSig key is present; otherwise it stays "".
                                com.alibaba.fastjson.JSONObject mjson = JSON.parseObject(mQBCGetDeviceByUidBean.getMeta());
                                if (mjson.containsKey("userSig")) {
                                    p_sig = mjson.getString("userSig");
                                }
                                // 签名不写入日志，只记录是否存在
                                Log.e("zjjkRoomStarCallBa", "d_deviceId=" + d_deviceId
                                        + "\nd_sig=" + (StringUtils.isBlank(d_sig) ? "" : "***")
                                        + "\ndia_id=" + dia_id
                                        + "\nwenzhen_id=" + wenzhen_id
                                        + "\np_deviceId=" + p_deviceId
                                        + "\np_sig=" + (StringUtils.isBlank(p_sig) ? "" : "***")
                                        + "\nroomid=" + roomid);


                            }
                        };
                    } catch (Exception ignored) {

                    }
                    // A videoType_chat of "0" places a video call; any other value places a voice
                    // call.
                    if (QBCAppConfig.videoType_chat.equals("0")) {
                        QBCTXYHelper.getInstance().sendCall(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    } else {
                        QBCTXYHelper.getInstance().sendCall_yuyin(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    }


                }

                @Override
                public void fail(String reString) {
                    ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
                    dismissProgressDialog();

                }
            });
        } else {
            // The same offline message is shown when no dialogue is loaded, without any lookup.
            ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
        }
    }

    /**
     * Wires every view and adapter callback. The refresh, adapter, menu and voice button fields
     * must already be set up, because they are dereferenced without null checks.
     */
    @Override
    protected void initListener() {
        // showIMType "1" turns off both pull to refresh and load more. Otherwise only pull to
        // refresh is on.
        if (showIMType.equals("1")) {
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(false);
        } else {
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(true);
        }

        top_jiankangdanganly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    // Looks the patient up by ID card number. The dialogue's hisPatientId is
                    // copied onto the result before the health record screen opens.
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        // Same behaviour as the first health record button.
        top_jiankangdanganly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        // Same behaviour as the first health record button.
        top_jiankangdangan2ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });

        top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class
                            , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity", mQBCGetdialogueBean.getConsultNo());
                }
            }
        });
        // Same behaviour as the first consultation info button.
        top_jiuzhenxinxily2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class
                            , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity", mQBCGetdialogueBean.getConsultNo());
                }
            }
        });

        esRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh loads older history. With an empty list the offset is "0".
                // Otherwise it is the offset of the first row, which is the oldest one shown.
                if (QBCChatAdapter == null || QBCChatAdapter.getData() == null || QBCChatAdapter.getData().size() <= 0) {
                    getoldChatData("0");
                } else {
                    getoldChatData(QBCImSingleBean.getInstance().getOneMsg(QBCChatAdapter.getData().get(0).getId()).getOffset() + "");
                }
                // The refresh indicator stops at once and does not wait for the history request to
                // finish.
                esRefreshLayout.finishRefresh();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        hideKeyboard();
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the list keep handling the touch, so scrolling still works
                // after the panels close.
                return false;
            }
        });
        ll_kuaijiehuifu_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCMyKuaijiehuifuBean qbcMyKuaijiehuifuBean = new QBCMyKuaijiehuifuBean();
                // The counter goes up on every tap, even when the input screen is then cancelled.
                // The new item's sort number is maxsort + 1.
                maxsort = maxsort + 1;
                qbcMyKuaijiehuifuBean.setSortNo("" + maxsort);
                QBCKuaijieInputActivity.toActivitywithCode(QBCChatActivity.this, qbcMyKuaijiehuifuBean);
            }
        });
        ll_kuaijiehuifu_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCKuaijiehuifuActivity.toActivitywithCode(QBCChatActivity.this);
            }
        });
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_jp));
                } else {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                }
                if (rvItemMenu.getVisibility() != View.GONE) {
                    rvItemMenu.setVisibility(View.GONE);
                }
                if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                    ll_kuaijiehuifu_content.setVisibility(View.GONE);
                }
                // Opening or closing the emoji panel also leaves voice mode.
                if (!voiceType) {
                    voiceType = !voiceType;
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                }
            }
        });
        mKuaijiehuifu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = ((QBCMyKuaijiehuifuBean) adapter.getData().get(position)).getReplyContent();
                etInput.setText("" + content);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard checks QBCMenuItemBeans, but the item is read from
                // menuAdapter.getData(). The two must hold the same items.
                if (QBCMenuItemBeans.size() > position) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    switch (menuAdapter.getData().get(position).getItemType()) {
                        case "SENDWENJIAN":
                            // A missing permission drops the tap. Nothing here resumes it after
                            // the permission is granted.
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            Intent pdfintent = new Intent(Intent.ACTION_GET_CONTENT);
                            pdfintent.setType("application/pdf");
                            // Request code 1122 identifies the PDF pick in the activity result.
                            startActivityForResult(pdfintent, PICK_PDF_REQUEST);
                            break;
                        case "photophotograph":
                            // Video recording needs all four permissions and checks them in this
                            // order.
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.RECORD_AUDIO, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.CAMERA, 100)) {
                                return;
                            }
                            QBCFileManager.getInstance().initRootDirectoryPath();
                            Intent intent = new Intent(QBCChatActivity.this, QBCVideoActivity.class);
                            startActivityForResult(intent, QBCVideoActivity.REQUEST_LUXIANG);
                            break;
                        case "photograph":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // Camera-only capture of one picture, with request code 2.
                                    new ImagePicker().pickType(ImagePickType.ONLY_CAMERA).maxNum(1).needCamera(true).cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic).displayer(new QBCGlideImagePickerDisplayer2()).start(QBCChatActivity.this, 2);
                                    QBCFileManager.getInstance().initRootDirectoryPath();
                                }
                            });
                            break;
                        case "photo":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // The album allows up to intmax items, pictures or videos but
                                    // not both, with request code REQUEST_SELECT_IMAGES_CODE.
                                    com.lcw.library.imagepicker.ImagePicker.getInstance()
                                            .setTitle("相册")
                                            .showCamera(false)
                                            .showImage(true)
                                            .showVideo(true)
                                            .setSingleType(true)
                                            .setMaxCount(intmax).setImageLoader(new GlideLoader()).start(QBCChatActivity.this, REQUEST_SELECT_IMAGES_CODE);
                                }
                            });
                            break;
                        case "KUAIJIEHUIFU":
                            clickKuaijiehuifu();
                            break;
                        case "XIEBINGLI":
                            // Each menu type maps to a fixed ca_check code. The toolbar text views
                            // below call the same codes, so a change to a code must be made in
                            // both places.
                            ca_check("4");
                            break;
                        case "KAICHUFANG":
                            ca_check("0");
                            break;
                        case "SHUANGTONGDAO":
                            ca_check("5");
                            break;
                        case "KAICHUFANG_ZHONGYAO":
                            ca_check("3");
                            break;
                        case "KAIJIANCHA":
                            ca_check("1");
                            break;
                        case "KAIJIANYAN":
                            ca_check("2");
                            break;
                        case "JIANKANGWENJUAN":
                            // The field is never null unless it is reassigned. The real gate is a
                            // non-blank patient_uid.
                            if (mQBCChatPatientBean_WJ_XJ != null) {
                                if (!StringUtils.isBlank(patient_uid)) {
                                    QBCWJActivity.toActivityQBCWJActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCWJActivity.class);
                                } else {
                                    ToastCenterUtils.toastCentershow("用户信息不允许为空");
                                }
                            } else {
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }
                            break;
                        case "JIANKANGXUANJIAO":
                            if (mQBCChatPatientBean_WJ_XJ != null) {
                                if (!StringUtils.isBlank(patient_uid)) {
                                    QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCXuanJiaoActivity.class);
                                } else {
                                    ToastCenterUtils.toastCentershow("用户信息不允许为空");
                                }
                            } else {
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }
                            break;
                        case "JIANKANGTIXING":
                            QBCRemindActivity.toActivityQBCRemindActivity(QBCChatActivity.this, QBCRemindActivity.class);
                            break;
                        case "WEIYINGYONG":
                            QBCWeiYingYongActivity.toActivity(QBCChatActivity.this, QBCWeiYingYongActivity.class);
                            break;
                    }
                }
            }
        });
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获得焦点
                    // The panels close only when the soft keyboard is already up at the moment
                    // focus arrives.
                    if (InputMethodUtil.isSoftInputShowing(QBCChatActivity.this)) {
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isIconSend makes ivFunction send when the input is non-blank. When it is blank,
                // ivFunction toggles the item menu.
                if (StringUtils.isBlank(etInput.getText().toString())) {
                    isIconSend = false;
                    ivFunction.setImageResource(R.mipmap.icon_im_zk);
                } else {
                    isIconSend = true;
                    ivFunction.setImageResource(R.mipmap.online_sendout);
                }
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideallview();
                // voiceType true means the text box is shown. The quote bar comes back only in
                // text mode, and only if a quote is pending.
                voiceType = !voiceType;
                if (voiceType) {
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                    if (yinyongQBCMessageListBean == null) {
                        yinyongly.setVisibility(View.GONE);
                    } else {
                        yinyongly.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivVoice.setImageResource(R.mipmap.icon_im_jp);
                    buVoice.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.GONE);
                    yinyongly.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIconSend) {
                    if (!StringUtils.isBlank(etInput.getText().toString())) {
                        // A send happens only when the box is non-blank, even though isIconSend is
                        // true.
                        QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT,
                                DateUtils.ChatformatMsgTime(new Date()),
                                etInput.getText().toString(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        // The position passed is the current last index, size minus one. It is -1
                        // when the chat is empty.
                        sendText(dialoguleListItemBean, dialoguleListItemBean.getContent(), QBCChatAdapter.getData().size() - 1, false);
                    }
                } else {
                    hideKeyboard();
                    if (rvItemMenu.getVisibility() == View.GONE) {
                        rvItemMenu.setVisibility(View.VISIBLE);
                        // Clearing focus stops the input box from keeping focus while the menu is
                        // open.
                        etInput.clearFocus();
                    } else {
                        rvItemMenu.setVisibility(View.GONE);
                    }
                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                        ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                    }
                    if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                        ll_kuaijiehuifu_content.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 60000 ms is a 60-second limit on a voice recording.
        buVoice.setMaxIntervalTime(60000);
        buVoice.setOnFinishedRecordListener(new QBCRecordButtonMp3.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                try {
                    // The path is stored in the field before the call, which takes no argument. An
                    // IOException from that call is only logged.
                    mAmrPathName = audioPath;
                    doProcesOperationRecordOver();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }

            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }
        });
        QBCChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final QBCChatbean dialoguleListItemBean = QBCChatAdapter.getData().get(position);
                int viewId = view.getId();
                // A failed or pending indicator resends the message, but only when it is not
                // already sending. Style "2" is an image, "3" is voice, "4" is video, and anything
                // else is resent as text.
                if (viewId == R.id.iv_send_fail || viewId == R.id.iv_loading) {
                    // resend the message unless it is still being sent
                    if (!QBCChatAdapter.getData().get(position).getSending()) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                            sendImage(dialoguleListItemBean.getContent(), position);
                        } else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "3")) {
                            sendVoice(dialoguleListItemBean.getContent(), position);
                        } else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                            String dialoguleListItemBeanContent = dialoguleListItemBean.getContent();
                            // Video content is JSON in the SendContentBody shape. Its coverName
                            // and fileName are what a resend needs.
                            SendContentBody mSendContentBody = GsonUtils.getGson().fromJson(dialoguleListItemBeanContent, SendContentBody.class);
                            sendVideo(mSendContentBody.coverName, mSendContentBody.fileName, position);
                        } else {
                            // Text content may be a JSON object with a "text" key. If it is not
                            // JSON, or the key is missing, the stored content is resent unchanged.
                            String chongfacontent = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("text")) {
                                    chongfacontent = mJSONObject.getString("text");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A resend passes null for the bean, the tapped row's position and
                            // true. A fresh send from the input box passes a new bean, the last
                            // index and false.
                            sendText(null, chongfacontent, position, true);
                        }
                    }
                } else if (viewId == R.id.iv_content) {//图片
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                        try {
                            // Finds where the tapped picture sits among all previews in the chat.
                            // With duplicate URLs the last match wins. With no match, index 0 is
                            // used. Any exception drops the tap without opening the preview.
                            ArrayList<String> previewImg_all = QBCChatAdapter.getPreviewImg_all();
                            String curpic = QBCChatAdapter.getPreviewImg(position).get(0);
                            int show_p = 0;
                            for (int i = 0; i < previewImg_all.size(); i++) {
                                if (previewImg_all.get(i).equals(curpic)) {
                                    show_p = i;
                                }
                            }
                            QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, previewImg_all, show_p);
                        } catch (Exception e) {

                        }
                    }
                } else if (viewId == R.id.iv_content_shipin) {//视频
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                        // Local videos open directly. Remote ones first need the file_transform
                        // call.
                        if (dialoguleListItemBean.isLocalImage()) {
                            QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                        } else {
                            String fileurl = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("remotePath")) {
                                    fileurl = mJSONObject.getString("remotePath");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The query part after "?" is dropped before the URL is sent to
                            // file_transform.
                            String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                            showProgressDialog();
                            // The transform result is written back as "remotePath" into the
                            // message's own content. The bean belongs to the adapter's list, so
                            // later taps on this row start from the transformed path.
                            QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    try {
                                        String oldContent = dialoguleListItemBean.getContent();
                                        JSONObject oldJSONObject = new JSONObject(oldContent);
                                        oldJSONObject.put("remotePath", result.toString());
                                        dialoguleListItemBean.setContent(oldJSONObject.toString());
                                        QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.tv_content) {//音频
                    if (!"3".equals(dialoguleListItemBean.styleJo.styleCode)) {
                        return;
                    }
                    // A previous player is released before a new one is built. isplaying becomes
                    // true only when some row still had playing set, and that choice decides
                    // between a full refresh and a one-row refresh. If no player exists yet,
                    // isplaying keeps its last value.
                    if (mPlayer != null) {
                        mPlayer.release();
                        isplaying = false;
                        for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                            if (QBCChatAdapter.getData().get(i).playing) {
                                QBCChatAdapter.getData().get(i).playing = false;
                                isplaying = true;
                            }
                        }
                    }
                    QBCChatAdapter.getData().get(position).playing = true;
                    if (isplaying) {
                        QBCChatAdapter.notifyDataSetChanged();
                    } else {
                        QBCChatAdapter.notifyItemChanged(position);
                    }
                    // Every tap builds a new MediaPlayer. The old one was released above.
                    mPlayer = new MediaPlayer();
                    try {
                        // Local voice messages play from "localPath" in the content JSON. When
                        // that key is missing or the content is not JSON, the raw content is used
                        // as the path.
                        if (dialoguleListItemBean.isLocalImage()) {
                            try {
                                String fileurl = dialoguleListItemBean.getContent();
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("localPath")) {
                                    fileurl = mJSONObject.getString("localPath");
                                }
                                mPlayer.setDataSource(fileurl);
                                new MyThread().start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String fileurl = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("remotePath")) {
                                    fileurl = mJSONObject.getString("remotePath");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The remote path is cut at "?" by getPreText before it goes to
                            // file_transform.
                            String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                            QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    try {
                                        // If the transform fails, playback falls back to the cut
                                        // URL without the transform.
                                        mPlayer.setDataSource(accessUrl);
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    try {
                                        // On success, the transformed result goes through
                                        // QBCFileUrlUtil.getUrl before playback.
                                        mPlayer.setDataSource(QBCFileUrlUtil.getUrl(result.toString()));
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // The player starts only after preparation finishes on MyThread.
                            mediaPlayer.start();
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Clears the flag on the row that was tapped. The position was
                            // captured when the tap happened.
                            QBCChatAdapter.getData().get(position).playing = false;
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } else if (viewId == R.id.iv_photo) {// patient avatar in a service-scheme dialogue
                    try {
                        // The avatar opens the patient profile only for items of type 1 in a
                        // SERVICE_SCHEME dialogue sent by patient_uid. A null oneDialogue throws
                        // and is caught here.
                        if (dialoguleListItemBean.getItemType() == TYPE_LEFT
                                && oneDialogue.getScene().equals("SERVICE_SCHEME")
                                && dialoguleListItemBean.getUserIndexId().equals(patient_uid)) {
                            QBCPatientInfoActivity.toActivitywithid(QBCChatActivity.this, mQBCChatPatientBean_WJ_XJ.getServiceObjectId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewId == R.id.rl_wenzhenxiaojie) {//问诊小结
                    // If the content cannot be parsed, the ids stay empty and the summary screen
                    // still opens with "WZ".
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
                        String wenzhenId = "";
                        String wenzhenNo = "";
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                            wenzhenId = clickQBCChufangdanBean.getConsultUid();
                            wenzhenNo = clickQBCChufangdanBean.consultNo;
                        } catch (Exception e) {
                        }
                        QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "WZ", wenzhenNo);
                    }
                } else if (viewId == R.id.rl_xiezuojianyi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                            String dialogueId = clickQBCChufangdanBean.dialogueId;
                            showProgressDialog();
                            // Asks for one row of the first page, keyed by the activity's
                            // dialoguleId.
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    try {
                                        // The view is reset with "null" first. Status "1" on the
                                        // first record then switches it to "5" with the workbench
                                        // label. Any other status keeps the summary label.
                                        setChatShowView("null");
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list != null && list.size() > 0) {
                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                            contentText.setText("查看\n问诊小结");
                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                            if (listBean.getStatus().equals("1")) {
                                                setChatShowView("5");
                                                contentText.setText("返回\n工作台");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                            }
                                            QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_xiezuochufang) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                            String dialogueId = clickQBCChufangdanBean.dialogueId;
                            showProgressDialog();
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    try {
                                        setChatShowView("null");
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list != null && list.size() > 0) {
                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                            contentText.setText("查看\n问诊小结");
                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                            if (listBean.getStatus().equals("1")) {
                                                setChatShowView("5");
                                                contentText.setText("返回\n工作台");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                            }
                                            // Tenant flag: with is_shirenmin_zuhu set, the recipe
                                            // master id is passed both as the id and as the
                                            // number. Otherwise a one-item list goes to
                                            // QBCXzDzBlActivity.
                                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, listBean.getRecipeMasterId(), "XZ", listBean.getRecipeMasterId());
                                            } else {
                                                ArrayList<String> bl_list = new ArrayList<>();
                                                bl_list.add(listBean.getRecipeMasterId());
                                                QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_chufangdan) {//处方单
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            // uiType "0", "1" and "5" open prescription details. "2", "3" and "4"
                            // open the list screen with a single-item id list. Any other value
                            // does nothing.
                            if (clickQBCChufangdanBean.getUiType().equals("0") ||
                                    clickQBCChufangdanBean.getUiType().equals("1") ||
                                    clickQBCChufangdanBean.getUiType().equals("5")) {
                                String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                                String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", recipeId, "", prescribeGroupNo);
                            } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("4")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                            }
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.rl_ruyuanshenqingdan) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "52")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            Intent intent = new Intent(QBCChatActivity.this, QBCRuYuanShenQingActivity.class);
                            // Type 0 is paired with an existing id here. The toolbar buttons below
                            // pass Type 1 with the dialogue bean instead.
                            intent.putExtra("Type", 0);
                            intent.putExtra("id", clickQBCChufangdanBean.getId());
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.rl_yishengzhuyuanshenqingdan || viewId == R.id.rl_huanzhenzhuyuanshenqingdan) {
                    String jsoncontent = dialoguleListItemBean.getContent();
                    QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                    Intent intent = new Intent(QBCChatActivity.this, QBCZhuYuanShenQingActivity.class);
                    intent.putExtra("Type", 0);
                    intent.putExtra("id", clickQBCChufangdanBean.getId());
                    startActivity(intent);
                } else if (viewId == R.id.rl_tiaoyaoshenqing) {
                    // A missing "id" key, or content that is not JSON, sends an empty id to the
                    // page.
                    String id = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("id")) {
                            id = mJSONObject.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/qbc/adjust-medicine-info", map);
                } else if (viewId == R.id.rl_tiaoyaohuifu) {
                    String id = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("id")) {
                            id = mJSONObject.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/qbc/adjust-medicine-info", map);
                } else if (viewId == R.id.rl_chakansizhenyi) {
                    // Style "251" only. szyUuid defaults to the whole content when the JSON lacks
                    // the key.
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "251")) {
                        try {
                            String szyUuid = dialoguleListItemBean.getContent();
                            JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                            if (mJSONObject.has("szyUuid")) {
                                szyUuid = mJSONObject.getString("szyUuid");
                            }
                            showProgressDialog();
                            presenter.getReportByUuid(szyUuid, new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    ReportByUuid mReportByUuid = GsonUtils.getGson().fromJson(datajson, ReportByUuid.class);
                                    // A blank report URL means the report is not ready yet. A
                                    // one-button pop-up is shown instead of the PDF viewer.
                                    if (mReportByUuid != null && !StringUtils.isBlank(mReportByUuid.getReportUrl())) {
                                        Intent intentFile = new Intent(QBCChatActivity.this, QBCWEBPDFActivity.class);
                                        intentFile.putExtra("Key_downloadUrl", mReportByUuid.getReportUrl());
                                        intentFile.putExtra("Key_FileName", "报告");
                                        startActivity(intentFile);
                                    } else {
                                        QBCBasePop_one_bt mQBCBasePop_one_bt = new QBCBasePop_one_bt(QBCChatActivity.this);
                                        mQBCBasePop_one_bt.neirong.setText("　报告生成中\n请稍后点击查看");
                                        mQBCBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mQBCBasePop_one_bt.dismiss();
                                            }
                                        });
                                        mQBCBasePop_one_bt.showPopupWindow();
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_gouyaoshenqing) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {
                        // With CANSHUFENFA_CA "0", the certificate is checked through
                        // QBCNewYwqUtils. Any other value calls cadatacheck first and then
                        // YwqUtils.existsCertWithDown. Both paths then run the same application
                        // flow.
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {

                                @Override
                                public void CallBack(int code, String msg) {
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();
                                    } else if (code == QBCNewYwqUtils.ok) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            // showIMType "1" means the purchase request is refused
                                            // with a toast before any network call.
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        // The freshly fetched dialogue replaces the
                                                        // activity-wide mQBCGetdialogueBean. The toolbar
                                                        // handlers and the later steps read the replaced
                                                        // value, or null if the response had no data.
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            // The application is acted on only when it belongs
                                                            // to this dialogue's consultation. Consult status
                                                            // "2" opens the accept pop-up. Status "3" continues
                                                            // to prescribing. Any other status only shows a
                                                            // toast.
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    // The globals are cleared before the lookup, so a
                                                                    // failed lookup does not leave values from an
                                                                    // earlier application in place.
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                // QBC_Kaifang_Type defaults to "2" and takes
                                                                                // recipeType only when recipeType is non-blank. The
                                                                                // branch for other CA settings below never reads
                                                                                // recipeType.
                                                                                if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                                    QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                                }
                                                                                QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                // A Gson round trip stores a deep copy in
                                                                                // QBCAppConfig, so later changes to mQBCGYSQBean do
                                                                                // not reach the global copy.
                                                                                QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                } else {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                                }
                                                                            } catch (Exception e) {
                                                                            } finally {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                    // The prescription screen is opened in finally, so
                                                                                    // it opens even when the organisation lookup or the
                                                                                    // copying into QBCAppConfig throws. Class "C" passes
                                                                                    // 3, "B" passes 7, and any other value passes 0.
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else if (mQBCGYSQBean.getData().recipeClass.equals("B")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    Boolean existsCert = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                                    if (existsCert) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                // Unlike the branch for CANSHUFENFA_CA "0" above,
                                                                                // recipeType is not consulted here, so
                                                                                // QBC_Kaifang_Type stays "2".
                                                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                } else {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                                }
                                                                            } catch (Exception e) {
                                                                            } finally {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else if (mQBCGYSQBean.getData().recipeClass.equals("B")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.rl_jiwangyongyao) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "62")) {
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                @Override
                                public void CallBack(int code, String msg) {
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();
                                    } else if (code == QBCNewYwqUtils.ok) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            // The same content is parsed twice. The purchase-style
                                            // bean gets a new data block built from the drug list,
                                            // and consultId becomes the advice id, so the dialogue
                                            // id check below compares against consultId.
                                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiwangyongyaoBean.class);
                                            mQBCGYSQBean.data = new QBCGYSQBean.DataBean();
                                            mQBCGYSQBean.data.setDrugList(curQBCJiwangyongyaoBean.drugList);
                                            mQBCGYSQBean.data.setAdviceId(curQBCJiwangyongyaoBean.consultId);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    // This path uses source type "1000" and prescribing
                                                                    // type "1", and passes the raw message JSON to the
                                                                    // prescribing screen. It does not pass the parsed
                                                                    // application.
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            } catch (Exception e) {

                                                                            } finally {
                                                                                // Set in finally, so the prescribing screen opens
                                                                                // even when the organisation lookup response cannot
                                                                                // be parsed.
                                                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                                                QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    Boolean existsCert = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                                    if (existsCert) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiwangyongyaoBean.class);
                                            mQBCGYSQBean.data = new QBCGYSQBean.DataBean();
                                            mQBCGYSQBean.data.setDrugList(curQBCJiwangyongyaoBean.drugList);
                                            mQBCGYSQBean.data.setAdviceId(curQBCJiwangyongyaoBean.consultId);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            } catch (Exception e) {

                                                                            } finally {
                                                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                                                QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.rl_pdf) {
                    String filePath = "";
                    String fileName = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("filePath")) {
                            filePath = mJSONObject.getString("filePath");
                        }
                        if (mJSONObject.has("fileName")) {
                            fileName = mJSONObject.getString("fileName");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intentFile = new Intent(QBCChatActivity.this, QBCWEBPDFActivity.class);
                    intentFile.putExtra("Key_downloadUrl", filePath);
                    intentFile.putExtra("Key_FileName", fileName);
                    startActivity(intentFile);
                } else if (viewId == R.id.rl_jiuzhenxinxi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class ,
                                    mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
                        }catch (Exception e){
                        }

                    }
                } else if (viewId == R.id.rl_yuwenzhen) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "37")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCYuwenzhenBlDataActivity.toActivitywithid(QBCChatActivity.this, QBCYuwenzhenBlDataActivity.class, mQBCJiuzhenxinxiBean.getId());
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiuzhenxinxi_yongyaozixu) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class ,
                                    mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
                        }catch (Exception e){
                        }
                    }
                } else if (viewId == R.id.rl_jinruzhenshi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                            // This local hides the field of the same name, so the check uses only
                            // the uid from the message content.
                            String patient_uid = "";
                            if (mQBCJZHENSHIBean != null && !StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                                patient_uid = mQBCJZHENSHIBean.getPatientUid();
                            }
                            if (StringUtils.isBlank(patient_uid)) {
                                ToastCenterUtils.toastCentershow("未获取到患者id");
                            } else {
                                // Only the doctor named in the message may enter. The uid is
                                // compared with the logged-in user's uid.
                                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                                } else {
                                    // The details path reads mQBCGetdialogueBean, not the message
                                    // content. setwzOk uses the ids from the message.
                                    if (QBCAppConfig.useDetailJiezhen()) {
                                        QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(),"GRAPHIC_CONSULT",mQBCGetdialogueBean.getConsultNo());
                                    } else {
                                        setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
                                    }

                                }
                            }
                        }catch (Exception e){

                        }

                    }
                } else if (viewId == R.id.ly_wjok) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mQBCJKWJOKBean.getId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiankangwenjuan) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                            presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    String datajson = result.toString();
                                    QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                                    // writeFlag "1" opens the filled form by rlatId with editType
                                    // "0". Any other value opens the blank form by the message id
                                    // with editType "1".
                                    if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                                        map.put("editType", "0");
                                        map.put("pageType", "2");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                                    } else {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("id", qbcjkwjBean.getId());
                                        map.put("editType", "1");
                                        map.put("pageType", "2");
                                        map.put("Data", "");
                                        map.put("QBCJKWJBean", jsoncontent);
                                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                                    }
                                }
                            });
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiankangtixing) {
                    // Style "34" has no action on tap.
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

                    }
                } else if (viewId == R.id.rl_jiankangxuanjiao) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mQBCJKXJBean.getId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("qbcGetdialogueBean", "");
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-article", map);
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_bld) {
                    // Unlike most cards, this one has no style code check. A parse failure leaves
                    // both ids empty and still opens the screen with "BL".
                    String wenzhenId = "";
                    String wenzhenNo = "";
                    try {
                        String jsoncontent = dialoguleListItemBean.getContent();
                        Log.e("jsoncontent", jsoncontent);
                        QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                        wenzhenId = qbcBinLiBeaan.getConsultId();
                        wenzhenNo = qbcBinLiBeaan.consultNo;
                    } catch (Exception e) {

                    }
                    // The tenant flag chooses which summary screen opens.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                    } else {
                        QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                    }
                } else if (viewId == R.id.liaotiantishixinxi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "226")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            // This style also treats an empty uiType as "0". Only "2" and "3" go
                            // to the list screen, and "4" and "5" do nothing.
                            if (TextUtils.isEmpty(clickQBCChufangdanBean.getUiType()) ||
                                    clickQBCChufangdanBean.getUiType().equals("0") ||
                                    clickQBCChufangdanBean.getUiType().equals("1")) {
                                String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                                String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", recipeId, "", prescribeGroupNo);
                            } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                            }
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.chongxinbianji) {
                    String Labelcontent = "";
                    try {
                        // Re-edit copies the "text" field into the input box. Content that is not
                        // JSON is copied as is. JSON without "text" gives an empty box.
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("text")) {
                            Labelcontent = mJSONObject.getString("text");
                        }
                    } catch (Exception e) {
                        Labelcontent = dialoguleListItemBean.getContent();
                        e.printStackTrace();
                    }
                    // 将获取过来的值放入文本框中
                    etInput.setText("" + Labelcontent);
                } else if (viewId == R.id.ly_content_yinyong) {
                    clickyinyong(dialoguleListItemBean);
                }
            }
        });
        yinyong_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the quote clears both the quoted message and its label, so the bar is
                // always hidden.
                yinyongQBCMessageListBean = null;
                yinyong_text.setText("");
                if (yinyongQBCMessageListBean == null) {
                    yinyongly.setVisibility(View.GONE);
                } else {
                    yinyongly.setVisibility(View.VISIBLE);
                }
            }
        });
        QBCChatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                final QBCChatbean newlongChatbean = QBCChatAdapter.getData().get(position);
                QBCChatAdapter.getData().get(position).getSendSuccess();
                View contentView = LayoutInflater.from(QBCChatActivity.this).inflate(R.layout.qbc_pop_chatlongclick, null);
                TextView viewfuzhi = (TextView) contentView.findViewById(R.id.tv_fuzhi);
                TextView viewchehui = (TextView) contentView.findViewById(R.id.tv_chehui);
                TextView viewyinyong = (TextView) contentView.findViewById(R.id.tv_yinyong);
                final PopupWindow popWnd = new PopupWindow(QBCChatActivity.this);
                popWnd.setContentView(contentView);
                popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setOutsideTouchable(true);
                popWnd.setBackgroundDrawable(new BitmapDrawable());
                // Copy and quote start hidden. Quote is made visible for every view below, and
                // copy only for text.
                viewfuzhi.setVisibility(View.GONE);
                viewyinyong.setVisibility(View.GONE);

                // 设置按钮的点击事件
                viewfuzhi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String Labelcontent = "";
                        try {
                            // Copies the "text" field of JSON content. Content that is not JSON is
                            // copied as is, and JSON without "text" copies an empty string.
                            JSONObject mJSONObject = new JSONObject(newlongChatbean.getContent());//转换成json对象
                            if (mJSONObject.has("text")) {
                                Labelcontent = mJSONObject.getString("text");
                            }
                        } catch (Exception e) {
                            Labelcontent = newlongChatbean.getContent();
                            e.printStackTrace();
                        }
                        ClipData mClipData = ClipData.newPlainText("Label", Labelcontent);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, "复制成功");
                        popWnd.dismiss();
                    }
                });
                viewchehui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        QBCImSingleBean.getInstance().recallMsg(newlongChatbean.getId(), new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                // A recalled row is marked with dStatus 1 and only that row is
                                // redrawn.
                                QBCChatAdapter.getData().get(position).dStatus = 1;
                                QBCChatAdapter.notifyItemChanged(position);
                                dismissProgressDialog();
                            }

                            @Override
                            public void fail(String params) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                            }
                        });
                        // The progress dialog is shown after the recall request is issued. Both
                        // callbacks dismiss it.
                        showProgressDialog();
                    }

                });
                viewyinyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        // presenter.dataChange builds the quoted message from the chat item. The
                        // quote bar shows only the "text" field of its content.
                        yinyongQBCMessageListBean = presenter.dataChange(newlongChatbean);
                        String yinyong_dialog = yinyongQBCMessageListBean.getContent();
                        yinyong_text.setText("");
                        try {
                            JSONObject mJSONObject = new JSONObject(yinyong_dialog);//转换成json对象
                            if (mJSONObject.has("text")) {
                                String text = mJSONObject.getString("text");
                                yinyong_text.setText(text);
                            }
                        } catch (Exception e) {

                        }
                        hideallview();
                        // Quoting always returns to text input. The quote bar is visible whenever
                        // the quoted content is non-blank, even when it had no "text" field.
                        voiceType = true;
                        if (voiceType) {
                            ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                            buVoice.setVisibility(View.GONE);
                            etInput.setVisibility(View.VISIBLE);
                            if (StringUtils.isBlank(yinyong_dialog)) {
                                yinyongly.setVisibility(View.GONE);
                            } else {
                                yinyongly.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                try {
                    // 60 dp, used to lift the pop-up above the pressed view.
                    curh = ScreenUtils.dip2px(60);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int i = view.getId();
                viewyinyong.setVisibility(View.VISIBLE);
                if (i == R.id.iv_content) {
                    // A y offset of minus (view height + curh) places the pop-up above the view.
                    // For example, a 100 px view with curh 180 gives -280.
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    // Recall is offered only when both presenter.ismyMsg and
                    // presenter.Msghasmin(…, 2) hold. The same test repeats for every view type.
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                } else if (i == R.id.iv_content_shipin) {
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                } else if (i == R.id.tv_content) {
                    viewfuzhi.setVisibility(View.VISIBLE);
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                    // Voice messages (style "3") hide copy again.
                    if (TextUtils.equals(newlongChatbean.styleJo.styleCode, "3")) {
                        viewfuzhi.setVisibility(View.GONE);
                        if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                            viewchehui.setVisibility(View.VISIBLE);
                        } else {
                            viewchehui.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Views other than picture, video and text get the pop-up shifted right by
                    // half the view's width.
                    popWnd.showAsDropDown(view, view.getWidth() / 2, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });
        tianxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("4");
            }
        });
        // Admission forms started from the toolbar pass Type 1 with the whole dialogue bean and
        // need that bean to be loaded.
        zhuyuantongzhidan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCGetdialogueBean != null) {
                    Intent intent = new Intent(QBCChatActivity.this, QBCZhuYuanShenQingActivity.class);
                    intent.putExtra("Type", 1);
                    intent.putExtra("data", mQBCGetdialogueBean);
                    startActivity(intent);
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        ruyuanshenqing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCGetdialogueBean != null) {
                    Intent intent = new Intent(QBCChatActivity.this, QBCRuYuanShenQingActivity.class);
                    intent.putExtra("Type", 1);
                    intent.putExtra("data", mQBCGetdialogueBean);
                    startActivity(intent);
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        buxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is not exactly one pending record, the list screen opens. With exactly
                // one, that consultation is fetched, replaces mQBCGetdialogueBean, and then goes
                // to ca_check("4").
                if (buxielist == null || buxielist.size() != 1) {
                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                } else {
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            // writeFlag is set to "1" on every path into record writing from these
                            // buttons.
                            QBCAppConfig.writeFlag = "1";
                            ca_check("4");
                        }
                    });
                }
            }
        });
        tv_buxiebingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCAppConfig.writeFlag = "1";
                ca_check("4");
            }
        });
        tv_buxiebingli_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the other pending-record button above.
                if (buxielist == null || buxielist.size() != 1) {
                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                } else {
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            QBCAppConfig.writeFlag = "1";
                            ca_check("4");
                        }
                    });
                }
            }
        });
        shipintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only FAMILY_CONSULT dialogues use the room call. Every other case, including a
                // null dialogue, goes through clickShipintonghua with videoType_chat "0".
                if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                    try {
                        // Without a login to the call service, a re-login event is posted on
                        // EventBus instead of opening the room.
                        if (!QBCTXYHelper.getInstance().isLogin) {
                            ToastCenterUtils.toastCentershow("第三方音视频服务注册失败");
                            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                        } else {
                            RoomMainActivity.Sence = "1";
                            String roomId = "";
                            String id = mQBCGetdialogueBean.getId();
                            if (!StringUtils.isBlank(id)) {
                                // The room id is "1" followed by the last six characters of the
                                // consultation id. For example, id "A00123456" gives "1123456". An
                                // id shorter than six characters throws, the catch below takes it,
                                // and no call screen opens.
                                roomId = "1" + (id.substring(id.length() - 6, id.length()));
                            }
                            Intent intent = new Intent(QBCChatActivity.this, QBCRoomBaseCallActivity.class);
                            intent.putExtra("roomId", roomId);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    QBCAppConfig.videoType_chat = "0";
                    clickShipintonghua();
                    if (mQBCGetdialogueBean != null) {
                        // The result of videomessage is ignored in both callbacks. The call screen
                        // is not held back waiting for it.
                        presenter.videomessage(mQBCGetdialogueBean.getId(), new SubscriberNetWork() {
                            @Override
                            public void showNetResult(Object result) throws JSONException {

                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {

                            }
                        });
                    }
                }

            }
        });
        yuyintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" selects voice in clickShipintonghua, and the video button sets "0".
                QBCAppConfig.videoType_chat = "1";
                clickShipintonghua();
            }
        });
        kuaijiehuifu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKuaijiehuifu();
            }
        });
        yibaoshuangtongdao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("5");
            }
        });
        kaichufang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("0");
            }
        });
        kaiyuanwaixiyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("8");
            }
        });
        xianxiayizhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a new, empty bean.
                QBCXianxiayizhuBean mQBCXianxiayizhuBean = new QBCXianxiayizhuBean();
                sendxxyy(mQBCXianxiayizhuBean);
            }
        });
        kaichufangzhongyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("3");
            }
        });
        kaichufangzhongchengyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("7");
            }
        });
        yuanchengzhenmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card text is fixed here, and no patient data goes into it.
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[远程诊脉]";
                mSendContentBody.title = "远程诊脉";
                mSendContentBody.content = "已向患者发起四诊仪远程诊脉申请";
                sendYCZM(mSendContentBody);
            }
        });


        zhiliao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("6");
            }
        });
        jiancha_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("1");
            }
        });
        jianyan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("2");
            }
        });
        // sendtype is read from the intent and is 0 when the extra is absent.
        if (getIntent().hasExtra("sendtype")) {
            sendtype = getIntent().getIntExtra("sendtype", 0);
        }
        if (sendtype == 0) {

        }
    }

    /**
     * A worker thread that prepares the current mPlayer off the UI thread.
     */
    public class MyThread extends Thread { // 创建Thread子类

        public MyThread() {
        }

        @Override
        public void run() {
            // run() reads the mPlayer field when it executes. A tap that has already replaced the
            // field makes this thread prepare the newer player.
            try {
                // prepare() blocks, so it runs on this worker thread. Playback starts from the
                // OnPreparedListener set in the click handler.
                // prepare() is synchronous and may block on a network source, so it runs here and
                // not on the UI thread. On failure, message 0 goes to toshander and the player
                // stays unprepared.
                // prepare() blocks, which is why it runs on its own thread. Any failure is
                // reported through toshander instead of being thrown.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed prepare posts an empty message with what 0 to toshander. Nothing else
                // is reported.
                toshander.sendEmptyMessage(0);
            }
        }
    }
    /**
     * Opens whatever a quoted (referenced) message points to. The quoted item's content JSON
     * carries the original message in "extendContent". That message is rebuilt through the
     * presenter's list filter and then dispatched on styleJo.styleCode. The style checks are
     * separate ifs, not else-ifs, so every matching branch runs; codes are compared as strings.
     */
    public void clickyinyong(QBCChatbean yinyongdialoguleListItemBean) {
        String extendContent = "";
        JSONObject yinyongJSONObject = null;
        try {
            // The inner try absorbs a malformed content string. That leaves yinyongJSONObject
            // null, so the outer catch only sees a failure from getString.
            try {
                yinyongJSONObject = new JSONObject(yinyongdialoguleListItemBean.content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (yinyongJSONObject != null) {
                if (yinyongJSONObject.has("extendContent")) {
                    extendContent = yinyongJSONObject.getString("extendContent");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // extendContent stays "" when the quoted content is not JSON or has no "extendContent"
        // key. In that case the parse yields no message object, and the element added below is not
        // a real message.
        QBCMessageListBean curQBCMessageListBean = GsonUtils.getGson().fromJson(extendContent,
                QBCMessageListBean.class);
        List<QBCMessageListBean> messageListBeans = new ArrayList<>();
        messageListBeans.add(curQBCMessageListBean);
        List<QBCChatbean> qbcChatbeans = presenter.filterPageList(messageListBeans);
        // This assumes filterPageList returns at least one item for the single message passed in.
        // An empty result throws IndexOutOfBoundsException, and nothing in this method catches it.
        QBCChatbean dialoguleListItemBean = qbcChatbeans.get(0);
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
            //图片
            //显示图片
            try {
                final ArrayList<String> imageItems = new ArrayList<>();
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath"))
                        fileurl = mJSONObject.getString("remotePath");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The stored path is reduced with "?" before it is resolved. The result of
                // file_transform (bean.toString()) is the address actually shown.
                final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");

                // The progress dialog is dismissed in both callbacks, so it closes whether or not
                // the address resolves.
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                        .file_transform(accessUrl, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errMsg) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object bean) throws JSONException {
                                dismissProgressDialog();
                                // The preview receives a one-element list, so index 0 is the
                                // tapped image.
                                imageItems.add(bean.toString());
                                QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, imageItems, 0);
                            }
                        });
            } catch (Exception e) {

            }
        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
            //视频
            if (dialoguleListItemBean.isLocalImage()) {
                QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
            } else {
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath"))
                        fileurl = mJSONObject.getString("remotePath");
                    // Prefer the remote path. Only when it is missing or blank does the local path
                    // stand in, so a video that was sent but not yet uploaded can still be opened.
                    if (StringUtils.isBlank(fileurl)) {
                        if (mJSONObject.has("localPath"))
                            fileurl = mJSONObject.getString("localPath");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");

                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                        .file_transform(accessUrl, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errMsg) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object bean) throws JSONException {
                                dismissProgressDialog();
                                try {
                                    // The resolved address is written back into the item's own
                                    // content under "remotePath". The video screen then receives
                                    // the same bean with a playable URL, and every other key in
                                    // the content JSON is kept as it was.
                                    String oldContent = dialoguleListItemBean.getContent();
                                    JSONObject oldJSONObject = new JSONObject(oldContent);
                                    oldJSONObject.put("remotePath", bean.toString());
                                    dialoguleListItemBean.setContent(oldJSONObject.toString());
                                    QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception eex) {
                                        eex.printStackTrace();
                                    }
                                }
                            }
                        });
            }

        }

        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
            //语音
            if (mPlayer != null) {
                mPlayer.release();


                isplaying = false;
                // isplaying ends up true only if some adapter row was flagged as playing. All
                // those row flags are cleared so the list shows no stale playing state.
                for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                    if (QBCChatAdapter.getData().get(i).playing) {
                        QBCChatAdapter.getData().get(i).playing = false;
                        isplaying = true;
                    }
                }
            }
            dialoguleListItemBean.playing = true;
            mPlayer = new MediaPlayer();
            try {
                // A local recording plays from "localPath" in its content JSON. If that key is
                // absent, the raw content string itself is used as the data source.
                if (dialoguleListItemBean.isLocalImage()) {
                    try {
                        String fileurl = dialoguleListItemBean.getContent();
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("localPath"))
                            fileurl = mJSONObject.getString("localPath");
                        mPlayer.setDataSource(fileurl);
                        new MyThread().start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String fileurl = dialoguleListItemBean.getContent();
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("remotePath"))
                            fileurl = mJSONObject.getString("remotePath");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                    // These callbacks read the mPlayer field when they run, not when they are
                    // created. If another voice message is tapped first, they act on the newer
                    // player.
                    QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                            .file_transform(accessUrl, new SubscriberNetWork<Object>() {

                                @Override
                                public void showErrorInfo(String errMsg) {
                                    // If resolving the address fails, playback is still attempted
                                    // with the unresolved accessUrl instead of giving up silently.
                                    try {
                                        mPlayer.setDataSource(accessUrl);
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void showNetResult(Object bean) throws JSONException {
                                    try {
                                        // A resolved address goes through QBCFileUrlUtil.getUrl
                                        // before use. The fallback above uses accessUrl without
                                        // that step.
                                        mPlayer.setDataSource(QBCFileUrlUtil.getUrl(bean.toString()));
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Playback starts from the prepared callback, because MyThread runs prepare() on a
            // background thread. The completion listener is set but does nothing.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                }
            });

        }
        //处方
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                // uiType "0" and "1" open prescription details. "2" and "3" open the examination
                // list with a one-element id list. Any other uiType does nothing. A missing uiType
                // throws, and the catch shows the exception text as a toast.
                if (clickQBCChufangdanBean.getUiType().equals("0") || clickQBCChufangdanBean.getUiType().equals("1")) {
                    Class c = QBCPrescriptionDetailsActivity.class;
                    String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                    String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, c, "0", recipeId, "", prescribeGroupNo);
                } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                    // The id list is rebuilt with just this message's recipe master id, replacing
                    // whatever the content held.
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), clickQBCChufangdanBean.getRecipeMasterIds());
                }
            } catch (Exception e) {
                ToastCenterUtils.toastCentershow(e.toString());
            }

        }
        //问诊
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                wenzhenId = clickQBCChufangdanBean.getConsultUid();
                wenzhenNo= clickQBCChufangdanBean.consultNo;
            } catch (Exception e) {

            }
            // The summary screen opens even when parsing failed, and then receives empty id and
            // number.
            QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "WZ",wenzhenNo);


        }
        //协作问诊小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String dialogueId = clickQBCChufangdanBean.dialogueId;

                showProgressDialog();
                // The call asks for one record for this chat's dialoguleId. The dialogueId parsed
                // from the message above is not passed on.
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        String datajson = bean.toString();
                        try {
                            // The chat view is reset to "null" before the record is inspected. A
                            // summary whose status is "1" then switches it to state "5" and
                            // relabels the button to return to the workbench.
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                            // An empty or missing list leaves the chat view reset and opens
                            // nothing.
                            if (list != null && list.size() > 0) {
                                final QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);


                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                //问诊是否结束：0：联席问诊未结束1：联席问诊结束
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
        //协作病例文档
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String dialogueId = clickQBCChufangdanBean.dialogueId;

                showProgressDialog();
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        String datajson = bean.toString();
                        try {
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                            if (list != null && list.size() > 0) {
                                final QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);

                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                //问诊是否结束：0：联席问诊未结束1：联席问诊结束
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                // In the is_shirenmin_zuhu tenant, the summary screen receives the
                                // recipe master id both as id and as number. Elsewhere the
                                // case-document screen gets a one-element id list.
                                if (QBCAppConfig.is_shirenmin_zuhu) {
                                    QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, listBean.getRecipeMasterId(), "XZ", listBean.getRecipeMasterId());
                                } else {
                                    ArrayList<String> bl_list = new ArrayList<>();
                                    bl_list.add(listBean.getRecipeMasterId());
                                    QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
        //  “就诊须知”或”就医指导
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKXJBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data", "");
                map.put("qbcGetdialogueBean", "");
                // Articles open on the "/render-article" H5 page with editType "0" and pageType
                // "2". The values passed for "Data" and "qbcGetdialogueBean" are empty.
                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-article", map);
            } catch (Exception e) {

            }
        }
        //健康量表
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                // A failed lookup shows the server message and opens nothing.
                presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        ToastCenterUtils.toastCentershow(errMsg);
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        String datajson = bean.toString();
                        QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                        Map<String, Object> map = new HashMap<>();
                        // A write flag of "1" means the form was already filled in. It opens
                        // read-only (editType "0") on the answered record's rlatId. Otherwise it
                        // opens editable (editType "1") on the questionnaire's own id.
                        if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                            map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                        } else {
                            map.put("id", qbcjkwjBean.getId());
                            map.put("editType", "1");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                        }
                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                    }
                });
            } catch (Exception e) {

            }
        }
        //就医大单
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }
        //购药申请
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {

            // Purchase applications inside a FAMOUS_FORMULAS service are ignored on tap. When no
            // dialogue has been loaded yet, this check is skipped.
            if (mQBCGetdialogueBean != null) {
                if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS"))
                    return;
            }
            // The certificate check depends on QBCAppConfig.CANSHUFENFA_CA. "0" uses
            // QBCNewYwqUtils.existsCert with a callback. Any other value asks the server through
            // cadatacheck and then checks the local certificate through YwqUtils. Prescribing
            // continues only once a certificate is confirmed.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // Every callback result dismisses the progress dialog, including
                                // codes other than ok and fail.
                                if (code == QBCNewYwqUtils.fail) {
                                    ToastCenterUtils.toastCentershow(msg);
                                    dismissProgressDialog();
                                } else if (code == QBCNewYwqUtils.ok) {
                                    dismissProgressDialog();

                                    try {
                                        String jsoncontent = dialoguleListItemBean.getContent();
                                        QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);

                                        // showIMType "1" marks the conversation as ended, so no
                                        // new prescription may start from the application.
                                        if (showIMType.equals("1")) {
                                            ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                        } else {

                                            showProgressDialog();
                                            presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errMsg) {
                                                    // When the dialogue cannot be fetched, the chat view
                                                    // is switched to state "1".
                                                    dismissProgressDialog();
                                                    setChatShowView("1");
                                                }

                                                @Override
                                                public void showNetResult(Object bean) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = bean.toString();
                                                    QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                    mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                    if (mQBCGetdialogueBean != null) {

                                                        // The application applies only to the consultation
                                                        // it was raised in: the fetched dialogue's id must
                                                        // equal the application's adviceId. Otherwise the
                                                        // consultation is reported as finished.
                                                        if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                            // Consult status "2" first shows the
                                                            // visit-acceptance popup, and status "3" goes
                                                            // straight to prescribing. Any other status is
                                                            // treated as finished.
                                                            if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                showJiezhenPop(mQBCJZHENSHIBean);

                                                            } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                // The shared prescribing settings are cleared before
                                                                // the request. A failed or partial response then
                                                                // cannot carry over values from an earlier purchase
                                                                // application.
                                                                QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                QBCAppConfig.appQBCGYSQBean = null;
                                                                showProgressDialog();
                                                                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                                    @Override
                                                                    public void showErrorInfo(String errMsg) {
                                                                        dismissProgressDialog();
                                                                        ToastCenterUtils.toastCentershow(errMsg.toString());


                                                                    }

                                                                    @Override
                                                                    public void showNetResult(Object bean) throws JSONException {
                                                                        dismissProgressDialog();
                                                                        String datajson = bean.toString();
                                                                        try {
                                                                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                            // The prescribing type defaults to "2" and is
                                                                            // replaced only by a non-blank recipeType from the
                                                                            // application.
                                                                            if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                                QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                            }
                                                                            QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                            // The Gson write-then-read round trip stores a
                                                                            // separate object in QBCAppConfig. Later changes to
                                                                            // mQBCGYSQBean do not reach the stored copy.
                                                                            QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                            // A channel flag of "1" selects the dual-channel
                                                                            // type "1". Any other value selects "0".
                                                                            if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                            } else {
                                                                                QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                            }

                                                                        } catch (Exception e) {

                                                                        } finally {
                                                                            // This sits in finally, so the prescribing screen
                                                                            // opens even when parsing the organisation response
                                                                            // or filling the globals threw. Recipe class "C"
                                                                            // opens with mode 3, "B" with mode 7, and anything
                                                                            // else with mode 0.
                                                                            if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                            } else {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("B"))
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                else
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                            }
                                                                        }


                                                                    }
                                                                });
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("购药申请问诊已结束");

                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                                        }

                                                    } else {
                                                        ToastCenterUtils.toastCentershow("就诊信息不允许为空");

                                                    }
                                                }
                                            });
                                        }


                                    } catch (Exception e) {

                                    }


                                } else {
                                    dismissProgressDialog();
                                }
                            }
                        }
                );
            } else {
                // This route differs from the one above. It never overrides the prescribing type
                // from recipeType and always opens the prescribing screen with mode 0.
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        // Without a downloaded certificate the tap ends here with no message.
                        if (existsCertWithDown) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);

                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                } else {

                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errMsg) {
                                            dismissProgressDialog();
                                            setChatShowView("1");
                                        }

                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                            dismissProgressDialog();
                                            String datajson = bean.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {

                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);

                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;
                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showErrorInfo(String errMsg) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errMsg.toString());

                                                            }

                                                            @Override
                                                            public void showNetResult(Object bean) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = bean.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                    }

                                                                } catch (Exception e) {

                                                                } finally {
                                                                    // This is also in finally, so the screen opens even
                                                                    // if filling the globals threw.
                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                }


                                                            }
                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");

                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                                }

                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");

                                            }
                                        }
                                    });
                                }


                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void showErrorInfo(String errMsg) {
                        ToastCenterUtils.toastCentershow(errMsg);
                        dismissProgressDialog();
                    }
                });
            }

        }
        //问诊小结展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
            try {
                Class c = QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                // Codes 27 and 36 open the same detail screen, with "QBCChatActivity" as the
                // source tag.
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {

            }
        }
        //预问诊病例摘要展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "37")) {
            try {
                Class c = QBCYuwenzhenBlDataActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCYuwenzhenBlDataActivity.toActivitywithid(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getId());
            } catch (Exception e) {

            }
        }
        //就诊信息展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
            try {
                Class c = QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {

            }
        }
        //就诊信息
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                String patient_uid = "";
                if (mQBCJZHENSHIBean != null) {
                    if (!StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                        patient_uid = mQBCJZHENSHIBean.getPatientUid();
                    }
                }
                // The consultation entry needs a non-blank patient uid in the message. Without
                // one, a toast is shown and the method returns.
                if (StringUtils.isBlank(patient_uid)) {
                    ToastCenterUtils.toastCentershow("未获取到患者id");
                    return;
                }
                // Only the doctor named in the message may enter the consultation room. The uid is
                // compared with the logged-in user's uid.
                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                    return;
                }
                if (QBCAppConfig.useDetailJiezhen()) {
                    // The detail-screen route takes status, id and number from the currently
                    // loaded dialogue, not from the message. The other route passes the message's
                    // own id and dialogueId to setwzOk.
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "GRAPHIC_CONSULT", mQBCGetdialogueBean.getConsultNo());
                } else {
                    setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
                }
            } catch (Exception e) {

            }
        }
        //健康问卷
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKWJOKBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data", "");
                map.put("QBCJKWJBean", jsoncontent);
                // A completed questionnaire always opens read-only (editType "0"). The raw message
                // JSON is passed along under "QBCJKWJBean".
                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
            } catch (Exception e) {

            }
        }
        //病历小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "44")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                Log.e("jsoncontent", jsoncontent);
                QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                wenzhenId = qbcBinLiBeaan.getConsultId();
                wenzhenNo = qbcBinLiBeaan.consultNo;
            } catch (Exception e) {
            }
            if (QBCAppConfig.is_shirenmin_zuhu) {
                // As with code 25, a parse failure still opens the summary with empty id and
                // number. The is_shirenmin_zuhu tenant uses the _srm variant of the screen.
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL",wenzhenNo);
            } else {
                QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL",wenzhenNo);
            }
        }
    }

    /**
     * Runs the pre-check for the active tenant flag before opening the order screen for mType.
     * Flags are tested in this order and only the first true one applies. An unpaid-order popup
     * stops the flow; every other outcome ends in ca_check_new(mType).
     */
    private void ca_check(String mType) {
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    QBCGetNotPayDetailsBean curQBCGetNotPayDetailsBean = GsonUtils.getGson().fromJson(datajson, QBCGetNotPayDetailsBean.class);
                    // Only a non-empty list counts as unpaid orders. A null bean, a null list or
                    // an empty list all fall through to ca_check_new.
                    if (curQBCGetNotPayDetailsBean != null && curQBCGetNotPayDetailsBean.getList() != null && curQBCGetNotPayDetailsBean.getList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        // The confirm button only sends a payment reminder to the patient. Neither
                        // button continues to ca_check_new, so no order screen opens from this
                        // popup.
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_xinji_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    // This tenant's response is a bare flag. Only "true", after trimming and
                    // ignoring case, blocks; "false", an empty body or anything else proceeds.
                    if (datajson.trim().toLowerCase().equals("true")) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_weichang_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails_weichang(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    List<QBCGetNotPayDetailsBean_weichang> curQBCGetNotPayDetailsBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCGetNotPayDetailsBean_weichang>>() {
                    }.getType());
                    // Only the first array element's presInfoList is examined. An empty array, or
                    // a first element with a null or empty list, proceeds even if later elements
                    // hold entries.
                    if (curQBCGetNotPayDetailsBeans != null && curQBCGetNotPayDetailsBeans.size() != 0 && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList() != null && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_huayou_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails_huayou(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    List<QBCGetNotPayDetailsBean_weichang> curQBCGetNotPayDetailsBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCGetNotPayDetailsBean_weichang>>() {
                    }.getType());
                    if (curQBCGetNotPayDetailsBeans != null && curQBCGetNotPayDetailsBeans.size() != 0 && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList() != null && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);
                    }
                }
            });
        } else if (QBCAppConfig.is_shirenmin_zuhu && (mType.equals("1") || mType.equals("2") || mType.equals("6"))) {//检查、检验、治疗
            // The opt-out is stored per account and per type. The key is the stored old_phone
            // value + "BUZAITISHI" + mType, so for a stored value "A" and type "2" the key is
            // "ABUZAITISHI2". A stored "1" means the user chose not to be reminded again.
            String isOz = SharePrefsUtil.getString(QBCChatActivity.this, (String) SPUtils.get(QBCChatActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "BUZAITISHI" + mType, "");
            if ("1".equals(isOz)) {
                ca_check_new(mType);
            } else {
                QBCBuzaitishiPop qbcYzsZtPop = new QBCBuzaitishiPop(QBCChatActivity.this);
                qbcYzsZtPop.showPopupWindow();
                qbcYzsZtPop.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcYzsZtPop.dismiss();
                        dismissProgressDialog();
                        // The opt-out is saved only when the popup's image tag reads "1". Either
                        // way, closing the popup continues to ca_check_new.
                        if ("1".equals(qbcYzsZtPop.imageView.getTag().toString())) {
                            SharePrefsUtil.setString(QBCChatActivity.this, (String) SPUtils.get(QBCChatActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "BUZAITISHI" + mType, "1");
                        }
                        ca_check_new(mType);
                    }
                });
            }
        } else {
            ca_check_new(mType);
        }
    }

    /**
     * Opens the order screen for mType: "0" kaixiyao, "1" kaijiancha, "2" kaijianyan, "3"
     * kaizhongyao, "4" jinbingli, "5" kaixiyao_shuangtongdao, "6" kaizhiliao, "7"
     * kaizhongchengyao, "8" kaixiyao_yuanwai. Any other value opens nothing. Unless app_allow is
     * set, a certificate check must pass first.
     */
    public void ca_check_new(final String mType) {
        // Reset to single channel before every dispatch, so a value set during an earlier open
        // does not carry over into this one.
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";//默认单通道
        // With app_allow set, the screen opens at once with no certificate check and no progress
        // dialog.
        if (QBCAppConfig.app_allow) {
            if (mType.equals("0")) {
                click_kaixiyao();
            }
            if (mType.equals("1")) {
                click_kaijiancha();
            }
            if (mType.equals("2")) {
                click_kaijianyan();
            }
            if (mType.equals("3")) {
                click_kaizhongyao();
            }
            if (mType.equals("4")) {
                click_jinbingli();
            }
            if (mType.equals("5")) {
                click_kaixiyao_shuangtongdao();
            }
            if (mType.equals("6")) {
                click_kaizhiliao();
            }
            if (mType.equals("7")) {
                click_kaizhongchengyao();
            }
            if (mType.equals("8")) {//院外
                click_kaixiyao_yuanwai();
            }
        } else {

            // CANSHUFENFA_CA "0" selects the QBCNewYwqUtils certificate check; any other value
            // uses the server check followed by YwqUtils.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {

                //参数分发
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // On fail the message is shown and nothing opens. Any code other than ok
                        // or fail closes the dialog silently.
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            // Types 1 to 5 close the progress dialog here after opening. For 0, 6,
                            // 7 and 8 the dialog is left showing when this callback returns.
                            if (mType.equals("0")) {
                                click_kaixiyao();
                            }
                            if (mType.equals("1")) {
                                click_kaijiancha();
                                dismissProgressDialog();
                            }
                            if (mType.equals("2")) {
                                click_kaijianyan();
                                dismissProgressDialog();
                            }
                            if (mType.equals("3")) {
                                click_kaizhongyao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("6")) {
                                click_kaizhiliao();
                            }
                            if (mType.equals("7")) {
                                click_kaizhongchengyao();
                            }
                            if (mType.equals("8")) {//院外
                                click_kaixiyao_yuanwai();
                            }
                        } else {
                            dismissProgressDialog();
                        }

                    }
                });
            } else {
                showProgressDialog();
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        // The dialog is closed before the local certificate check, so the dismiss
                        // calls for types 4, 5 and 6 below repeat it.
                        dismissProgressDialog();
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        // When no certificate is found, nothing opens and no message is shown.
                        if (existsCertWithDown) {
                            if (mType.equals("0")) {
                                click_kaixiyao();
                            }
                            if (mType.equals("1")) {
                                click_kaijiancha();
                            }
                            if (mType.equals("2")) {
                                click_kaijianyan();
                            }
                            if (mType.equals("3")) {
                                click_kaizhongyao();
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("6")) {
                                click_kaizhiliao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("7")) {
                                click_kaizhongchengyao();
                            }

                            if (mType.equals("8")) {//院外
                                click_kaixiyao_yuanwai();
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // Unlike the unpaid-order checks, a failure here blocks: the error is
                        // shown and no order screen opens.
                        ToastCenterUtils.toastCentershow(errorInfo);
                        dismissProgressDialog();

                    }
                });
            }


        }

    }

    /**
     * Opens the western-drug prescribing screen for the current dialogue. It needs
     * mQBCGetdialogueBean and a non-null service code.
     */
    private void click_kaixiyao() {

        if (mQBCGetdialogueBean != null) {

            // QUICK_PRESCRIPTION goes straight to prescribing with the previous order's data.
            // Other codes go through the org lookup, which sets the prescription type.
            if (mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")) {
                QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                // Reset before the quick path so no bean set earlier is passed into the new
                // prescription.
                QBCAppConfig.appQBCGYSQBean = null;

                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            // If sysStdOrgDictResp is null, the exception is caught and the tenant
                            // id stays unchanged.
                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        } catch (Exception e) {

                        } finally {
                            QBCAppConfig.QBC_Kaifang_Type = "1";

                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean;

                            try {
                                // Converts previousDrugOrgResp to JSON and back to copy it into a
                                // QBCJiwangyongyaoBean. If that fails, an empty bean is used, so
                                // navigation still happens.
                                curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGetdialogueBean.previousDrugOrgResp), QBCJiwangyongyaoBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                curQBCJiwangyongyaoBean = new QBCJiwangyongyaoBean();
                            }

                            // The drug list is always emptied before the bean is passed on. Only
                            // the other fields of the previous order are carried into the new
                            // prescription.
                            curQBCJiwangyongyaoBean.drugList = new ArrayList<>();
                            String jsoncontent = GsonUtils.getGson().toJson(curQBCJiwangyongyaoBean);
                            QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);

                        }
                    }
                });
            } else {
                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        // Any exception here, such as a null sysStdOrgDictResp, is swallowed. The
                        // progress dialog is already closed, so the click then ends with no screen
                        // and no message.
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                            // For this tenant flag the flow-type lookup and the picker are
                            // skipped, and type "1" is always used.
                            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                            } else {
                                // Flow codes: "0" lets the user choose, "1" only shows a
                                // configuration toast, "2" forces type "1", and "3" forces type
                                // "2". Any other value does nothing.
                                String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                                if (getchufangliuzhuanType.equals("0")) {
                                    // Cleared before refilling so repeated clicks do not stack
                                    // duplicate options. The picker index options1 points into
                                    // this list.
                                    mlist.clear();
                                    mlist.add("院内处方");
                                    mlist.add("外购处方");

                                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCChatActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // The choice is matched by its label text. These
                                            // strings must stay identical to the ones added to
                                            // mlist above.
                                            if (mlist.get(options1).equals("院内处方")) {
                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                            }

                                            if (mlist.get(options1).equals("外购处方")) {
                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                            }
                                        }
                                    }).build();
                                    optionsPickerView.setPicker(mlist);
                                    optionsPickerView.show();
                                } else if (getchufangliuzhuanType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("请配置处方流转方式");
                                } else if (getchufangliuzhuanType.equals("2")) {
                                    QBCAppConfig.QBC_Kaifang_Type = "1";
                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                } else if (getchufangliuzhuanType.equals("3")) {
                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                });


            }


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    /**
     * Same as click_kaixiyao for QUICK_PRESCRIPTION. Otherwise it skips the flow-type lookup and
     * always uses type "2".
     */
    private void click_kaixiyao_yuanwai() {

        if (mQBCGetdialogueBean != null) {

            if (mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")) {
                QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                QBCAppConfig.appQBCGYSQBean = null;

                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        } catch (Exception e) {

                        } finally {
                            QBCAppConfig.QBC_Kaifang_Type = "1";

                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean;

                            try {
                                curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGetdialogueBean.previousDrugOrgResp), QBCJiwangyongyaoBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                curQBCJiwangyongyaoBean = new QBCJiwangyongyaoBean();
                            }

                            curQBCJiwangyongyaoBean.drugList = new ArrayList<>();
                            String jsoncontent = GsonUtils.getGson().toJson(curQBCJiwangyongyaoBean);
                            QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                        }
                    }
                });
            } else {
                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                            // This overwrites the "1" set two lines above, so this entry always
                            // opens with type "2" and never shows a picker.
                            QBCAppConfig.QBC_Kaifang_Type = "2";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        } catch (Exception e) {
                        }
                    }
                });


            }


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    private void click_kaizhongchengyao() {

        if (mQBCGetdialogueBean != null) {
            // Cleared here because this entry does no org lookup. Otherwise a tenant id from an
            // earlier lookup would carry over.
            QBCAppConfig.QBC_Xufang_preTenantId = "";
            QBCAppConfig.QBC_Kaifang_Type = "1";
            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
            // The last argument picks the screen. This file uses 0 for the western-drug entries,
            // and 1, 2, 3, 4, 6 and 7 for the other entries. Each entry must keep its own code.
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    private void click_kaixiyao_shuangtongdao() {
        // Set before the null check, so it stays "1" even when the click is rejected.
        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
        if (mQBCGetdialogueBean != null) {
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String message) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(message.toString());
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    String datajson = data.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                        QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                        // Defaults to "2" and switches to "1" only when useShuangtongdaoyuannei()
                        // returns true.
                        QBCAppConfig.QBC_Kaifang_Type = "2";
                        if (QBCAppConfig.useShuangtongdaoyuannei()) {
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                        }

                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                    } catch (Exception e) {
                    }
                }
            });


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    private void click_kaizhongyao() {

        if (mQBCGetdialogueBean != null) {
            QBCAppConfig.QBC_Xufang_preTenantId = "";
            QBCAppConfig.QBC_Kaifang_Type = "1";
            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_jinbingli() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 4);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_kaijiancha() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 1);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_kaijianyan() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 2);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    private void click_kaizhiliao() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 6);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    /**
     * Accepts the consultation, then registers the dialogue with the IM layer and reopens the chat
     * on it.
     */
    private void setwzOk(String curid, String curdialogueId) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid, curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                // An error whose message contains "26518" is handled exactly like success: list
                // refresh, IM registration and chat reopen. Any other error is only shown as a
                // toast.
                if (message.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(), curdialogueId, new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                        }

                        @Override
                        public void fail(String params) {
                            try {
                                toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    ToastCenterUtils.toastCentershow(message.toString());
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(), curdialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                    }

                    @Override
                    public void fail(String params) {
                        try {
                            toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Variant that stays on this screen and reloads the dialogue with getdialogue() instead of
     * reopening the chat. "26518" is treated as success here as well.
     */
    private void setwzOk(String curid, String curdialogueId, boolean shuaxin) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid, curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                if (message.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    getdialogue();
                } else {
                    ToastCenterUtils.toastCentershow(message.toString());
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                getdialogue();
            }
        });
    }

    /**
     * Turns a finished recording at mAmrPathName into an outgoing voice message. It is shown
     * immediately in a sending state and then uploaded.
     */
    protected void doProcesOperationRecordOver() throws IOException {

        File amrPathFile = new File(mAmrPathName);

        double mVoiceRecodeTime = QBCStrUtil.getAmrDuration(mAmrPathName);
        // Recordings shorter than 0.5, as measured by getAmrDuration, are rejected with a toast
        // and not added to the list.
        if (mVoiceRecodeTime >= 0.5) {

            // Message type 2 with the file's absolute path as content, stamped with the current
            // time and the local user's uid.
            QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), amrPathFile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(amrPathFile.getAbsolutePath());
            // Keeps the recording path so a failed send can be retried from the same file.
            dialoguleListItemBean.Luyinchongfaurl = mAmrPathName;

            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "3";
            // Marked local and sending so the adapter shows the file until the upload finishes.
            dialoguleListItemBean.setLocalImage(true);
            dialoguleListItemBean.setSending(true);
            // The duration is stored as its string form. For example, 1.5 becomes "1.5".
            dialoguleListItemBean.setExtendData(mVoiceRecodeTime + "");
            // Must run before sendVoice. The position passed there is size() - 1, which points at
            // this item only after it has been added.
            adapterAdd(dialoguleListItemBean);
            sendVoice(amrPathFile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
        } else {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "录制时间太短，请重新录制！");
        }

    }


    /**
     * Scrolls only when there is data. On an empty list, size() - 1 would be -1.
     */
    protected void recyclerScrollToBottom() {
        try {
            if (QBCChatAdapter.getData().size() > 0)
                recyclerView.scrollToPosition(QBCChatAdapter.getData().size() - 1);
        } catch (Exception e) {

        }
    }

    /**
     * Appends to the adapter's own data list and notifies only the new last index. If that throws,
     * a full refresh is done instead, so the screen still shows the row.
     */
    protected void adapterAdd(@NonNull final QBCChatbean dialoguleListItemBean) {
        try {
            QBCChatAdapter.getData().add(dialoguleListItemBean);
            QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            QBCChatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
        }

    }

    /**
     * Sends a text message. If ischongfa is true, this is a resend: no new row is added and the
     * input is not cleared. In the direct-send branch, position then picks the row to update. If
     * ischongfa is false, dialoguleListItemBean is appended and the new last row is used.
     */
    protected void sendText(final QBCChatbean dialoguleListItemBean, final String content, final int position, final boolean ischongfa) {
        boolean baohan = false;
        boolean baohan_noSend = false;
        //检查,有就提示确认是否发送
        if (curQBCSensitivelistBean != null && curQBCSensitivelistBean.getList().size() > 0) {
            // This is a plain substring match, and one hit is enough. Blank words are skipped
            // because contains("") is true for every content, so a blank entry would flag every
            // message.
            for (int i = 0; i < curQBCSensitivelistBean.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean.getList().get(i).getWords())) {
                        baohan = true;
                    }
                }
            }
        }
        //检查,有就提示不能发
        if (curQBCSensitivelistBean_NoSend != null && curQBCSensitivelistBean_NoSend.getList().size() > 0) {
            for (int i = 0; i < curQBCSensitivelistBean_NoSend.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                        baohan_noSend = true;
                    }
                }
            }

        }
        // The no-send list is checked first. If content hits both lists, only the blocking dialog
        // appears and nothing is sent, added or cleared.
        if (baohan_noSend) {
            hideKeyboard();
            final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，无法发送");
            zjjkPop.queding.setText("我知道了");
            zjjkPop.showPopupWindow();
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消掉
                    try {
                        zjjkPop.dismiss();
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                    zjjkPop.dismiss();
                }
            });

        } else if (baohan) {
            // The message goes out only from the "继续发送" click handler. If the user cancels, no row
            // is added, the input keeps its text and the quoted message stays attached for the
            // next try.
            hideKeyboard();
            final QBCBasePop zjjkPop = new QBCBasePop(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，请确认是否发送？");
            zjjkPop.showPopupWindow();
            zjjkPop.close.setText("取消");
            zjjkPop.queding.setText("继续发送");
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!ischongfa) {
                            //发送后显示在列表
                            if (dialoguleListItemBean != null) {
                                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                dialoguleListItemBean.styleJo.styleCode = "1";
                                adapterAdd(dialoguleListItemBean);//数据显示
                            }
                            etInput.setText("");
                        }

                        //当前发送的标识
                        QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(true);

                        //封装消息体
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = content;
                        // The quoted message is stored as JSON in extendContent, and the same bean
                        // is also passed to imsend_yinyong. The row's content is set to this JSON
                        // so it renders like a received message.
                        if (yinyongQBCMessageListBean != null) {
                            mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);
                        }
                        QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).content = GsonUtils.getGson().toJson(mSendContentBody);

                        //刷新列表
                        QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);

                        // The index is captured after the optional add. Both callbacks write the
                        // server id and the sent state to this index. A wrong index only throws
                        // inside the try blocks and is ignored.
                        final int finalPosition = QBCChatAdapter.getData().size() - 1;

                        //执行发送消息
                        QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                //信息注入id
                                try {
                                    QBCChatAdapter.getData().get(finalPosition).id = params;
                                } catch (Exception e) {

                                }

                                //消息发送成功
                                try {
                                    QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                    QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);

                                    QBCChatAdapter.notifyItemChanged(finalPosition);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void fail(String params) {
                                //消息发送失败
                                try {
                                    QBCChatAdapter.getData().get(finalPosition).setSending(false);
                                    QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);

                                    QBCChatAdapter.notifyItemChanged(finalPosition);
                                    ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                } catch (Exception e) {

                                }


                            }
                        });

                        //引用的bean置为空，同时也要取消预览
                        yinyongQBCMessageListBean = null;
                        // The quoted bean is cleared only after imsend_yinyong has been handed it.
                        // That way the quote travels with this message and not with the next one.
                        yinyong_text.setText("");

                        //预览布局
                        if (yinyongQBCMessageListBean == null) {
                            // The quoted bean was set to null just above, so this branch always
                            // hides the preview.
                            yinyongly.setVisibility(View.GONE);
                        } else {
                            yinyongly.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                    zjjkPop.dismiss();
                }
            });

        } else {
            //上传列表显示，如果是重发的话，就不显示到首位
            int finalPosition;
            // A first send appends the row and empties the input. A resend reuses the row at
            // position, so that index must be valid in the adapter data.
            if (!ischongfa) {
                //发送后显示在列表
                if (dialoguleListItemBean != null) {
                    // styleCode "1" marks the row as text. It matches the "1" message type passed
                    // to imsend_yinyong.
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "1";
                    adapterAdd(dialoguleListItemBean);//数据显示
                }
                // If dialoguleListItemBean is null, no row was added, and this points at whatever
                // row is currently last. On an empty list it is -1, and the get below throws.
                finalPosition = QBCChatAdapter.getData().size() - 1;
                etInput.setText("");
            } else {
                finalPosition = position;
            }

            //当前发送的标识
            QBCChatAdapter.getData().get(finalPosition).setSending(true);

            //封装消息体
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = content;
            if (yinyongQBCMessageListBean != null) {
                mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);
            }
            QBCChatAdapter.getData().get(finalPosition).content = GsonUtils.getGson().toJson(mSendContentBody);

            //刷新列表
            QBCChatAdapter.notifyItemChanged(finalPosition);

            //执行发送消息
            QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {
                    //信息注入id
                    try {
                        QBCChatAdapter.getData().get(finalPosition).id = params;
                    } catch (Exception e) {

                    }

                    //消息发送成功
                    try {
                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(true);
                        QBCChatAdapter.notifyItemChanged(finalPosition);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void fail(String params) {
                    //消息发送失败
                    try {
                        QBCChatAdapter.getData().get(finalPosition).setSending(false);
                        QBCChatAdapter.getData().get(finalPosition).setSendSuccess(false);
                        QBCChatAdapter.notifyItemChanged(finalPosition);
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                    } catch (Exception e) {

                    }

                }
            });

            //引用的bean置为空，同时也要取消预览
            yinyongQBCMessageListBean = null;
            yinyong_text.setText("");
            //预览布局
            if (yinyongQBCMessageListBean == null) {
                yinyongly.setVisibility(View.GONE);
            } else {
                yinyongly.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sends the image at imgUri for a row that must already be at position in the adapter data.
     * The row stays in the sending state until the presenter reports back. Both results are posted
     * to the UI thread before the row is touched.
     */
    protected void sendImage(final String imgUri, final int position) {

        //当前发送的标识
        QBCChatAdapter.getData().get(position).setSending(true);
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        File file = new File(imgUri);
        // "2" is the message type for images. sendVoice uses the same presenter call with "3".
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "2", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // This runs on every error path, even though this method shows no dialog itself.
                QBCChatActivity.this.dismissProgressDialog();
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //消息发送失败
                                QBCChatAdapter.getData().get(position).setSending(false);
                                QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //信息注入id
                                QBCChatAdapter.getData().get(position).id = s;
                                //当前发送的标识
                                QBCChatAdapter.getData().get(position).setSending(false);
                                QBCChatAdapter.getData().get(position).setSendSuccess(true);

                                //刷新列表
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Sends a voice recording for the row at position. The duration is filled in before the upload
     * so the row can show it while sending.
     */
    protected void sendVoice(final String imgUri, final int position) {

        //当前发送的标识
        QBCChatAdapter.getData().get(position).setSending(true);
        // The duration is read from the file at imgUri. If reading fails, the row keeps its
        // previous value and the send still goes ahead.
        try {
            QBCChatAdapter.getData().get(position).mVoiceRecodeTime = QBCStrUtil.getAmrDurationLong(imgUri) + "";
        } catch (Exception e) {

        }
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        File file = new File(imgUri);
        // "3" marks a voice message. The file path is otherwise handled the same way as an image.
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "3", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                QBCChatActivity.this.dismissProgressDialog();
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            //消息发送失败
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(false);

                            //刷新列表
                            QBCChatAdapter.notifyItemChanged(position);


                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //信息注入id
                            QBCChatAdapter.getData().get(position).id = s;
                            //当前发送的标识
                            QBCChatAdapter.getData().get(position).setSending(false);
                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                            //刷新列表
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Unlike the other senders, no row is added up front. The row is created only after the upload
     * and the send both succeed, so a failure at either step leaves the list unchanged and shows a
     * toast. The progress dialog spans both steps.
     */
    protected void sendFile(final String fileUri) {

        final File file = new File(fileUri);
        showProgressDialog();
        QBCCosServiceCfg.instance(this).sendfilenew("IM", file, 4, "5", QBCChatActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
            @Override
            public void onSuccess(String code, String fileType, String mString) {
                String fileurl = mString;
                //封装消息体
                SendContentBody mSendContentBody = new SendContentBody();
                // "[文件]" is the preview text. The download URL from the upload and the local file
                // name go into the body.
                mSendContentBody.text = "[文件]";
                mSendContentBody.filePath = fileurl;
                mSendContentBody.fileName = file.getName();
                final String content = GsonUtils.getGson().toJson(mSendContentBody);

                // "68" is the file message type. It matches the styleCode set on the row below.
                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "68", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(final String params) {
                        try {
                            QBCChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    //构造当前消息记录
                                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                                    dialoguleListItemBean.setContent(content);
                                    // The row is built already sent, with the server id, so it
                                    // never shows the sending state.
                                    dialoguleListItemBean.id = params;
                                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                    dialoguleListItemBean.styleJo.styleCode = "68";
                                    dialoguleListItemBean.setSendSuccess(true);
                                    adapterAdd(dialoguleListItemBean);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String params) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                    }
                });
            }

            @Override
            public void onFail(String code, String fileType, String mString) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
            }
        });

    }

    /**
     * Sends a video for the row at position. The video is uploaded first, then the cover image at
     * imgUri. The message is sent only once both URLs are known. A failure at either upload or at
     * the send marks the row failed and shows a toast.
     */
    protected void sendVideo(final String imgUri, final String videoUri, final int position) {

        //当前发送的标识
        QBCChatAdapter.getData().get(position).setSending(true);
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        final File file = new File(imgUri);
        final File videofile = new File(videoUri);
        // "4" is the video upload type. The cover upload below uses "2".
        QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private("IM", videofile, QBCAppConfig.Wenzhen_Sign, "4", new QBCCosServiceCfg.ZJJK_UPLoad() {

            @Override
            public void onSuccess(String code, String fileType, String mString) {
                final String shipinurl = mString;
                // The cover upload is nested inside the video success callback, so shipinurl is
                // always set before the body is built.
                QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private("IM", file, QBCAppConfig.Wenzhen_Sign, "2", new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, String mString) {
                        String suoluetuurl = mString;

                        //封装消息体
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = "[视频]";
                        // Both the remote URLs and the local absolute paths go into the body, for
                        // the video and for the cover.
                        mSendContentBody.remotePath = shipinurl;
                        mSendContentBody.localPath = videofile.getAbsolutePath();
                        mSendContentBody.fileName = videofile.getAbsolutePath();
                        mSendContentBody.remoteCoverPath = suoluetuurl;
                        mSendContentBody.coverName = file.getAbsolutePath();
                        final String content = GsonUtils.getGson().toJson(mSendContentBody);

                        // "4" is the video message type.
                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "4", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(final String params) {
                                //消息发送成功
                                try {
                                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //信息注入id
                                            QBCChatAdapter.getData().get(position).id = params;
                                            //当前发送的标识
                                            QBCChatAdapter.getData().get(position).setSending(false);
                                            QBCChatAdapter.getData().get(position).setSendSuccess(true);
                                            //刷新列表
                                            QBCChatAdapter.notifyItemChanged(position);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void fail(String params) {
                                // The toast is shown before the row update is posted to the UI
                                // thread.
                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                //消息发送失败
                                try {
                                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            {
                                                //消息发送失败
                                                QBCChatAdapter.getData().get(position).setSending(false);
                                                QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                                QBCChatAdapter.notifyItemChanged(position);
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                        //消息发送失败
                        try {
                            QBCChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        //消息发送失败
                                        QBCChatAdapter.getData().get(position).setSending(false);
                                        QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                        QBCChatAdapter.notifyItemChanged(position);
                                    }

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, QBCChatActivity.this);
            }

            @Override
            public void onFail(String code, String fileType, String mString) {
                // The video upload failed, so the cover is never uploaded and no message is sent.
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                //消息发送失败
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //消息发送失败
                                QBCChatAdapter.getData().get(position).setSending(false);
                                QBCChatAdapter.getData().get(position).setSendSuccess(false);
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, QBCChatActivity.this);
    }

    /**
     * Sends the bean as JSON with style code "25"; the bubble keeps the JSON string as its
     * content.
     */
    protected void sendWZXJ(QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean) {
        String content = GsonUtils.getGson().toJson(mQBCWenzhenxiaojieBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "25", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    // This must stay equal to the style code passed to imsend above, or the local
                    // bubble and the sent message will disagree.
                    dialoguleListItemBean.styleJo.styleCode = "25";
                    adapterAdd(dialoguleListItemBean);
                    // These patches hit whatever item is last in the adapter's data, so they rely
                    // on adapterAdd putting the new bubble at the end. The string handed to
                    // success is stored as that item's id.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "26". The uiType checks after the patch currently
     * take no action in either branch.
     */
    protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean) {
        String content = GsonUtils.getGson().toJson(mQBCChufangdanBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "26", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "26";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                    if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("0")) {
                    } else if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("1")) {
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "31".
     */
    protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "31", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "31";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

    /**
     * Sends the bean as JSON with style code "32".
     */
    protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJOKBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "32", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "32";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

    /**
     * Sends the bean as JSON with style code "51".
     */
    protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean) {
        String content = GsonUtils.getGson().toJson(mQBCWyyIMBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "51", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "51";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * This sender shows a progress dialog, which the other senders outside sendWBXXwitheend do
     * not.
     */
    protected void sendxxyy(QBCXianxiayizhuBean mQBCXianxiayizhuBean) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mQBCXianxiayizhuBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "45", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "45";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);

                } catch (Exception e) {

                }
                // This sits outside the try, so the dialog closes even when building the bubble
                // throws.
                dismissProgressDialog();
            }

            // The dialog is dismissed before the toast so it does not stay over the error.
            @Override
            public void fail(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }


    /**
     * Sends the bean as JSON with style code "30".
     */
    protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKXJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "30", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "30";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "34".
     */
    protected void sendJKTX(QBCJKTXBean mQBCJKTXBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKTXBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "34", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "34";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }


    //结束
    protected void sendWBXXwitheend(SendContentBody mSendContentBody) {
        // The progress dialog stays up across both the send and the finish request. Each of the
        // three end paths dismisses it: send failure, finish error and finish success.
        showProgressDialog();
        // The closing message is sent as the raw text, not as JSON like the other senders.
        String content = mSendContentBody.text;
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "1";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
                // Finishing the consultation starts only after the closing text was accepted, so a
                // failed send leaves the consultation open. mQBCGetdialogueBean must already be
                // set here, because its id is read outside the try block.
                qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }

                    @Override
                    public void showNetResult(Object object) throws JSONException {
                        // On success the dialog closes, an UpdateWenzhen event with an empty
                        // string is posted, the local bean gets status "4", and the view is
                        // switched with "1". The null check guards only the status update.
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                        if (mQBCGetdialogueBean != null) {
                            mQBCGetdialogueBean.setConsultStatus("4");
                        }
                        setChatShowView("1");
                    }
                });
            }

            // The consultation is not finished when the closing text fails to send.
            @Override
            public void fail(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the body as JSON with style code "7".
     */
    protected void sendXXTS(SendContentBody mSendContentBody) {
        // The whole SendContentBody is serialized here, whereas sendWBXXwitheend sends only its
        // text field.
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "7";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

    public static void toChatActivityWithDialoguleIdwithTime(@NonNull String dialoguleId, String sTime, String eTime,String showIMType, String curName,String lishiwenzhen_id, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // Concatenating with "" turns a null argument into the text "null", so the receiver always
        // gets a non-null string.
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sTime", "" + sTime);
        intent.putExtra("eTime", "" + eTime);
        intent.putExtra("showIMType", "" + showIMType);
        intent.putExtra("curName", "" + curName);
        intent.putExtra("lishiwenzhen_id", "" + lishiwenzhen_id);
        activity.startActivity(intent);
    }

    public static void toChatActivityWithDialoguleId(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        activity.startActivity(intent);
    }


    /**
     * sendtype is put as an int extra, unlike the string extras above.
     */
    public static void toChatActivityWithDialoguleIdsendmsg(@NonNull String dialoguleId, @NonNull Activity activity, @NonNull Class<?> cls, int msendtype) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
        intent.putExtra("sendtype", msendtype);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1122 is the file picker. Only paths ending in .pdf, in any letter case, are
        // sent, and an empty path from getRealPathFromUri gets the toast.
        if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK) {
            //文件
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                String filePath = getRealPathFromUri(uri);
                Log.e("上传文件onActivityResult: ", filePath);
                if (filePath.toLowerCase().endsWith(".pdf")) {
                    sendFile(filePath);
                } else {
                    ToastCenterUtils.toastCentershow("仅支持pdf文件类型,请重新选择");
                }
            }

        }
        // The picker returns a list, so each selected path becomes its own row and upload, in list
        // order.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK && data != null) {
            List<String> imagePaths = data.getStringArrayListExtra("selectItems");
            for (int i = 0; i < imagePaths.size(); i++) {
                String s = imagePaths.get(i);
                // The suffix match is case sensitive. Only all-lower or all-upper forms are
                // treated as video, and any other path falls through to the image branch.
                if (s.endsWith("mp4") || s.endsWith("MP4")
                        || s.endsWith("m4v") || s.endsWith("M4V")
                        || s.endsWith("3gp") || s.endsWith("3GP")
                        || s.endsWith("3gpp") || s.endsWith("3GPP")
                        || s.endsWith("3g2") || s.endsWith("3G2")
                        || s.endsWith("m3gpp2") || s.endsWith("3GPP2")
                        || s.endsWith("mov") || s.endsWith("MOV")
                        || s.endsWith("avi") || s.endsWith("AVI")
                        || s.endsWith("wmv") || s.endsWith("WMV")) {
                    //视频
                    //封面
                    Bitmap bitmap = getVideoThumb(s);
                    File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // The file name is "zjjk_" followed by the current time in milliseconds, plus
                    // ".jpg".
                    String fileName = "zjjk_" + (System.currentTimeMillis()) + ".jpg";
                    File mfile = new File(appDir, fileName);
                    // If the cover cannot be written, the error is only printed and the video
                    // message is still built with this cover path.
                    try {
                        FileOutputStream fos = new FileOutputStream(mfile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    File mVideofile = new File(s);
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[视频]";
                    mSendContentBody.remotePath = "";
                    mSendContentBody.localPath = mVideofile.getAbsolutePath();
                    mSendContentBody.fileName = mVideofile.getAbsolutePath();
                    mSendContentBody.remoteCoverPath = "";
                    mSendContentBody.coverName = mfile.getAbsolutePath();
                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(content);
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "4";
                    // The row shows the local file until the upload finishes.
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    // The last index is passed as the row to update when the upload ends. This
                    // holds only while the row added just above is still the last one in the
                    // adapter.
                    sendVideo(mfile.getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);

                } else {
                    //图片
                    File mfile = new File(s);
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                    dialoguleListItemBean.setContent(mfile.getAbsolutePath());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "2";
                    dialoguleListItemBean.setLocalImage(true);
                    adapterAdd(dialoguleListItemBean);
                    sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
                }
            }
        }

        // Only the first returned ImageBean is sent; any further ones are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            File mfile = new File(resultList.get(0).getImagePath());
            QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(mfile.getAbsolutePath());
            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "2";
            dialoguleListItemBean.setLocalImage(true);
            adapterAdd(dialoguleListItemBean);
            sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);


        }

        // The recorder returns either a video with its cover or a single photo, told apart by the
        // result code. Any other result code is ignored.
        if (requestCode == QBCVideoActivity.REQUEST_LUXIANG && data != null) {

            if (resultCode == QBCVideoActivity.REQUEST_LUXIANGFanhui) {
                //视频
                File mfile = new File(data.getStringExtra("picstr"));
                File mVideofile = new File(data.getStringExtra("videostr"));
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[视频]";
                mSendContentBody.remotePath = "";
                mSendContentBody.localPath = mVideofile.getAbsolutePath();
                mSendContentBody.fileName = mVideofile.getAbsolutePath();
                mSendContentBody.remoteCoverPath = "";
                mSendContentBody.coverName = mfile.getAbsolutePath();
                String content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(content);
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "4";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendVideo(mfile.getAbsolutePath(), mVideofile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            } else if (resultCode == QBCVideoActivity.REQUEST_LUXIANGPAIZHAOFanhui) {
                //图片
                File mfile = new File(data.getStringExtra("picstr"));
                QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), mfile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
                dialoguleListItemBean.setContent(mfile.getAbsolutePath());
                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                dialoguleListItemBean.styleJo.styleCode = "2";
                dialoguleListItemBean.setLocalImage(true);
                adapterAdd(dialoguleListItemBean);
                sendImage(mfile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
            }

        }
    }


    /**
     * This sends type "61". The progress dialog covers the request, and failures only show the
     * server message. Any exception while adding the row is swallowed.
     */
    protected void sendYCZM(SendContentBody mSendContentBody) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "61", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                try {
                    QBCChatActivity.this.dismissProgressDialog();
                    QBCChatbean dialoguleListItemBean = new QBCChatbean(TYPE_RIGHT, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "61";
                    QBCChatActivity.this.adapterAdd(dialoguleListItemBean);
                    // The row is added only after the server accepts the message, so it is the
                    // last row here and takes the returned id as its message id.
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).id = params;
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatActivity.this.QBCChatAdapter.getData().get(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatActivity.this.QBCChatAdapter.notifyItemChanged(QBCChatActivity.this.QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String params) {
                QBCChatActivity.this.dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * This sends the type "101" notice carrying the current user's real name. Success needs no UI
     * change, and a failure only toasts.
     */
    protected void sendWZJZ() {
        SendContentBody mSendContentBody = new SendContentBody();
        mSendContentBody.text = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName() + "医生已接诊，问诊已开始";
        String content = GsonUtils.getGson().toJson(mSendContentBody);

        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "101", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
            }

            @Override
            public void fail(String params) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
            }
        });
    }

    /**
     * The button is hidden before the request and shown again only when writeFlag equals "true" in
     * any case. An error leaves it hidden.
     */
    public void wdflag() {
        tv_buxiebingli.setVisibility(View.GONE);
        presenter.wdflag(lishiwenzhen_id, new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCMessagesreceivergetBean messagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                if (messagesreceivergetBean.writeFlag.toLowerCase().equals("true")) {
                    tv_buxiebingli.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrorInfo(String s) {
            }
        });
    }

    /**
     * 获取问诊单
     */
    private void wenzhengetData() {
        // A successful result replaces mQBCGetdialogueBean, and an error keeps whatever was there
        // before.
        qbcStudio_presenter.wenzhengetData(lishiwenzhen_id, "", new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson = o.toString();
                mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
            }
        });
    }

    //获取敏感词
    public void sensitivelist() {
        // List "0" fills the warning words and list "1" the words that block sending. Each request
        // is independent, and a failed one leaves its field unchanged, which is null until the
        // first success.
        QBCImSingleBean.getInstance().sensitivelist("0", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
        //禁止敏感词
        QBCImSingleBean.getInstance().sensitivelist("1", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                curQBCSensitivelistBean_NoSend = new QBCSensitivelistBean();
                List<QBCSensitivelistBean.ListBean> list = GsonUtils.getGson().fromJson(params, new TypeToken<List<QBCSensitivelistBean.ListBean>>() {
                }.getType());
                curQBCSensitivelistBean_NoSend.setList(list);
            }

            @Override
            public void fail(String params) {

            }
        });
    }

    public void goodskeywordmap() {
        // Keywords are loaded only when the market config exists and its enabled flag is "1".
        if (QBCAppConfig.singleQBCMarketconfiggetBean != null && QBCAppConfig.singleQBCMarketconfiggetBean.getEnabledFlag().equals("1")) {
            presenter.goodskeywordmap(QBCUserInfoBean.getQBCUserInfoBean(this).getUid(), new SubscriberNetWork() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    List<QBCGouyaoBean> gouyaoBeans = new ArrayList<>();
                    JSONObject mJSONObject = new JSONObject(o.toString());
                    // The response is keyed by the user's uid. When the uid or "keywords" is
                    // missing, an empty list is still set, clearing any earlier keywords.
                    if (mJSONObject.has("" + QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                        String string = mJSONObject.getString("" + QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        JSONObject mUserJSONObject = new JSONObject(string);
                        if (mUserJSONObject.has("keywords")) {
                            String keywords = mUserJSONObject.getString("keywords");
                            List<String> mstrs = GsonUtils.getGson().fromJson(keywords, new TypeToken<List<String>>() {
                            }.getType());
                            for (int i = 0; i < mstrs.size(); i++) {
                                // Each keyword is used for both fields of the bean.
                                gouyaoBeans.add(new QBCGouyaoBean(mstrs.get(i), mstrs.get(i)));
                            }
                        }
                    }
                    // The adapter may not exist yet when the response arrives, so the keywords are
                    // dropped in that case.
                    if (QBCChatActivity.this.QBCChatAdapter != null) {
                        QBCChatActivity.this.QBCChatAdapter.setGouyaoBeans(gouyaoBeans);
                    }
                }

                @Override
                public void showErrorInfo(String s) {
                }
            });
        }
    }

    /**
     * This copies the content behind the uri into the app files directory under its display name
     * and returns that path. The path is returned even when the copy threw.
     */
    private static String getFilePathForN(Uri uri, Context context) {
        Uri returnUri = uri;
        Cursor returnCursor = context.getContentResolver().query(returnUri, null, null, null, null);
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row and read the name and size.
         */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));
        // keep only the last path segment so the copy stays inside the files directory
        File file = new File(context.getFilesDir(), new File(name).getName());
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer size only sets the chunk size; the loop below still reads until end of
            // stream. available() is an estimate: 300000 gives a 300000-byte buffer, 5000000 is
            // capped at 1048576, and 0 falls back to 1048576.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            final byte[] buffers = new byte[bufferSize];
            while (true) {
                if (!((read = inputStream.read(buffers)) != -1)) break;
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    /**
     * From Android Q on, the content is always copied into the files directory. Below Q the DATA
     * column is read, and if the cursor is null or empty the path stays "". Any exception falls
     * back to the copy.
     */
    private String getRealPathFromUri(Uri uri) {
        String path = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = getFilePathForN(uri, this);
            } else {
                String[] projection = {MediaStore.Files.FileColumns.DATA};
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    path = cursor.getString(columnIndex);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = getFilePathForN(uri, this);
        }

        return path;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The trimmed draft is stored per dialogue so it can be restored, and only when a dialogue
        // id is set.
        if (!StringUtils.isEmpty(dialoguleId)) {
            QBCImSingleBean.getInstance().saveNeedSendMsgDialogue(dialoguleId, etInput.getText().toString().trim());
        }
        // Each cleanup step has its own try so a failure stopping the recorder does not skip
        // stopping the timer.
        try {
            if (buVoice != null) {
                RecordManager.getInstance().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            stopTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any running ticker is cancelled first, so only one countdown ever updates zixuntime.
     */
    private void startTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // The first tick comes one second after subscribing, then one every second. Ticks the main
        // thread cannot keep up with are dropped.
        subscriptionInterval = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ERROR", "---->聊天页" + e.toString());
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            // diff is in milliseconds and drops by 1000 each tick. For example,
                            // 3500 shows 2500, 1500 and 500, and the next tick ends the countdown.
                            // Any value of 1000 or less ends it on the first tick.
                            if (diff > 1000L) {
                                diff = diff - 1000L;
                                QBCChatActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(diff));
                                    }
                                });
                            } else {
                                //倒计时结束
                                QBCChatActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        zixuntime.setText(DateUtils.formatLongToTimeStr(0L));
                                        stopTime();
                                        // This runs once the countdown reaches its end, and
                                        // stopTime cancels the ticker first so this branch is not
                                        // entered again.
                                        setChatShowView("1");
                                    }
                                });

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void stopTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // Stopping the timer also moves the loaded dialogue's consultStatus to "4".
        if(mQBCGetdialogueBean!=null){
            mQBCGetdialogueBean.setConsultStatus("4");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shared static settings are reset on every resume, including when returning from other
        // screens, so values set there don't carry into this chat.
        QBCAppConfig.QBC_Consult_Type = "";
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
        QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";


        if (showIMType.equals("1")) {

            wdflag();
            wenzhengetData();
        } else {
            QBCAppConfig.singleDialoguleId = dialoguleId;
            getkuaijiehuifudata();
            // The first resume only clears the flag. Later resumes refresh the group chat data.
            if (isfirst_qunliao) {
                isfirst_qunliao = false;
            } else {
                updateQunliao_ChatData();
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg mUpdateMsg) {
        setMsgReadByUserId();

        // New messages are fetched from the offset of the last message shown. With an empty list,
        // fetching starts at offset "0".
        if (QBCChatAdapter != null && QBCChatAdapter.getData() != null && QBCChatAdapter.getData().size() > 0) {
            QBCChatbean mQBCChatbean = QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1);
            getnewChatData("" + QBCImSingleBean.getInstance().getOneMsg(mQBCChatbean.getId()).getOffset());
        } else {
            getnewChatData("0");
        }
        // Any exception here is ignored. The message refresh above has already run by then.
        try {
            // The dialogue is fetched again only when consultStatus is "3" and imLimitType is "2",
            // and the UI is redrawn from the new data.
            if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getConsultStatus().equals("3") && mQBCGetdialogueBean.imLimitType.equals("2")) {
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {


                    @Override
                    public void showErrorInfo(String msg) {
                        QBCChatActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);


                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        QBCChatActivity.this.dismissProgressDialog();
                        String datajson = result.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        QBCGetdialogueBean mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                        // The field is replaced here. The local variable above is not used.
                        QBCChatActivity.this.mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        tiaoshuUi();


                    }
                });


            }
        } catch (Exception e) {
        }
    }

    public void showJiezhenPop(QBCJZHENSHIBean mQBCJZHENSHIBean) {
        try {
            // Any earlier popup is dismissed first, so only one confirmation popup is ever open.
            // Errors from dismissing are only logged.
            if (mQBCBasePop != null) {

                mQBCBasePop.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mQBCBasePop = new QBCBasePop(this);

        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop.dismiss();


                // Confirming either opens the interrogation details screen or accepts the
                // consultation directly, using the ids carried by the event bean.
                if (QBCAppConfig.useDetailJiezhen()) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(
                            QBCChatActivity.this,
                            QBCInterrogationDetailsActivity.class,
                            (mQBCGetdialogueBean.getConsultStatus()),
                            mQBCGetdialogueBean.getId(),
                            "GRAPHIC_CONSULT",
                            mQBCGetdialogueBean.getConsultNo()
                    );
                } else {

                    setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId(), true);

                }


            }
        });
        mQBCBasePop.close.setText("取消");
        // The message and button text are set only once the dialogue has loaded. Otherwise the
        // popup keeps its default texts.
        if (mQBCGetdialogueBean != null) {
            mQBCBasePop.neirong.setText("有待" + jiedanorjiezhen + "订单,要进行" + jiedanorjiezhen + "吗?");
            mQBCBasePop.queding.setText("" + jiedanorjiezhen);
        }
        mQBCBasePop.showPopupWindow();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.SendIMMSG mQBCOneSendBean) {
        // The event is broadcast to every registered chat screen. Only the screen whose id was
        // last stored in singleDialoguleId during onResume sends the message.
        if (QBCAppConfig.singleDialoguleId == dialoguleId) {


            // The type checks are independent ifs. Each type parses its own bean from the message
            // JSON before sending.
            if (mQBCOneSendBean.getType().equals("chufangdan")) {
                QBCChufangdanBean mQBCChufangdanBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCChufangdanBean.class);

                sendCFD(
                        mQBCChufangdanBean);

            }
            if (mQBCOneSendBean.getType().equals("wenzhenxiaojie")
            ) {
                QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCWenzhenxiaojieBean.class);

                sendWZXJ(mQBCWenzhenxiaojieBean);


            }
            if (mQBCOneSendBean.getType().equals("wenzhenjiezhen")
            ) {
                sendWZJZ();


            }
            if (mQBCOneSendBean.getType().equals("xiaoxitishi")
            ) {
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "" + mQBCOneSendBean.getMsg();
                sendXXTS(mSendContentBody);


            }
            if (mQBCOneSendBean.getType().equals("jiankangwenjuan")
            ) {
                QBCJKWJBean mQBCJKWJBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKWJBean.class);
                sendJKWJ(
                        mQBCJKWJBean
                );

            }
            if (mQBCOneSendBean.getType().equals("jiankangxuanjiao")
            ) {
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKXJBean.class);

                sendJKXJ(mQBCJKXJBean);

            }

            if (mQBCOneSendBean.getType().equals("jiankangtixing")
            ) {
                QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKTXBean.class);

                sendJKTX(mQBCJKTXBean);

            }
            if (mQBCOneSendBean.getType().equals("jiankangwenjuanok")
            ) {

                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKWJOKBean.class);

                sendJKWJOK(
                        mQBCJKWJOKBean
                );


            }

            if (mQBCOneSendBean.getType().equals("qbcwyy")
            ) {
                QBCWyyIMBean mQBCWyyIMBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCWyyIMBean.class);
                sendwyy(
                        mQBCWyyIMBean
                );


            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed and routed through finshChatandGoback() so that exiting the
        // chat has a single path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshChatandGoback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finshChatandGoback() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close_Chat(QBCEvent.Close_Chat mUpdateMsg) {
        finish();
    }

    /**
     * MediaMetadataRetriever.setDataSource throws IllegalArgumentException for a path it cannot
     * open, and getFrameAtTime() may return null.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    public void getweiyingyong() {


        // The list is cleared before the request, so if it fails, menu2() builds the menu with no
        // work-app entries.
        curlist = new ArrayList<>();

        QBCWeiYingYong_Presenter mQBCPresenter = new QBCWeiYingYong_Presenter(this);
        mQBCPresenter.wyyall(new SubscriberNetWork<Object>() {


            @Override
            public void showErrorInfo(String msg) {

                menu2();

            }

            @Override
            public void showNetResult(Object resultbean) throws JSONException {

                String datajson = resultbean.toString();


                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyyBean>>() {
                }.getType());
                curlist = guolvweiyingyong(datas);


                menu2();
            }
        });
    }

    /**
     * Returns a new list of groups holding only work-app pages for the chat attachment menu; the
     * input list and its groups are not modified.
     */
    public static List<QBCWyyBean> guolvweiyingyong(List<QBCWyyBean> mQBCWyyBeans) {
        String weiyingyongcaidan = "医务端聊天附件栏";

        List<QBCWyyBean> guolvQBCWyyBeans = new ArrayList<QBCWyyBean>();//修改过的新数据列表

        for (int i = 0; i < mQBCWyyBeans.size(); i++) {
            // Each group is deep-copied through a Gson round trip, so clearing the copy's page
            // list below leaves the original list intact for the inner loop to read.
            QBCWyyBean oneQBCWyyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCWyyBeans.get(i)), QBCWyyBean.class);
            if (oneQBCWyyBean.getPageList() != null) {
                oneQBCWyyBean.getPageList().clear();
            }


            // Pages are read from the original group and only matching ones are added to the copy.
            for (int j = 0; j < mQBCWyyBeans.get(i).getPageList().size(); j++) {
                // This is a substring match, so a scene value listing several scenes still
                // matches.
                if (mQBCWyyBeans.get(i).getPageList().get(j).getScene().contains(weiyingyongcaidan)
                        &&
                        mQBCWyyBeans.get(i).getPageList().get(j).getEnabledFlag().equals("1")//1：启用
                ) {
                    oneQBCWyyBean.getPageList().add(mQBCWyyBeans.get(i).getPageList().get(j));


                }

            }
            // A group is kept only if at least one page survives. For example, a group with 3
            // pages where one has the menu scene and enabledFlag "1" is returned with that 1 page;
            // a group with none is dropped.
            if (oneQBCWyyBean.getPageList() != null && oneQBCWyyBean.getPageList().size() > 0) {
                guolvQBCWyyBeans.add(oneQBCWyyBean);

            }


        }

        Log.e("guolvweiyingyong: ", "" + guolvQBCWyyBeans.size());

        return guolvQBCWyyBeans;


    }
}
