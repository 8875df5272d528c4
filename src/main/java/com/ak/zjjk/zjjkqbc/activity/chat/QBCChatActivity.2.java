package com.ak.zjjk.zjjkqbc.activity.chat;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.emojiutils.EmojiWidget;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.ak.zjjk.zjjkqbc.utils.henxiang.HorizontalPageLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.henxiang.PagingScrollHelper;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Chat screen for one dialogue. initView wires the views and hides most action buttons and the
 * input row. initData picks between a time-range history view and a live dialogue.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {
    RecyclerView recyclerView;
    QBCChatMenuAdapter menuAdapter;
    RecyclerView rvItemMenu;
    QBCChatAdapter QBCChatAdapter;
    QBCChatPresenter presenter;
    QBCTitleView titleView;
    AutoLinearLayout top_jiankangdanganly;
    AutoLinearLayout top_jiankangdangan2ly;
    AutoLinearLayout top_jiankangdanganly2;
    AutoLinearLayout top_jiuzhenxinxily;
    AutoLinearLayout top_jiuzhenxinxily2;
    TextView ruyuanshenqing_tv;
    TextView zhuyuantongzhidan_tv;
    TextView shipintonghua_tv;
    TextView yuyintonghua_tv;
    TextView tv_buxiebingli;
    TextView tv_buxiebingli_shouye;
    TextView buxiebingli_tv;
    AutoLinearLayout jiuyijiluly2;
    AutoLinearLayout jiwangjianchajianyanly2;
    EditText etInput;
    SmartRefreshLayout esRefreshLayout;
    ImageView ivVoice;
    QBCRecordButtonMp3 buVoice;
    ImageView ivFunction;
    private LinearLayout llEmoji;
    private EmojiWidget emojiWidget;
    private ImageView ivEmoji;
    String dialoguleId = "";
    TextView qunliaotime;
    TextView zixuntime;
    TextView liaotiantiaoshu_tv;
    AutoLinearLayout rl_input_content;
    TextView tianxiebingli_tv;
    TextView kaichufang_tv;
    TextView kaiyuanwaixiyao_tv;
    TextView kaichufangzhongyao_tv;
    TextView kaichufangzhongchengyao_tv;
    TextView yuanchengzhenmai;
    TextView jiancha_tv;
    TextView zhiliao_tv;
    TextView jianyan_tv;
    TextView xianxiayizhu_tv;
    TextView kuaijiehuifu_tv;
    TextView yibaoshuangtongdao_tv;
    TextView zixun_pateintInfo;
    AutoLinearLayout jiuzhenxinxi_ly;
    AutoLinearLayout zixun_pateintInfoly;
    AutoLinearLayout xkkuaisuwenzhen_ly;
    AutoLinearLayout zixuntitlely;
    AutoLinearLayout qunliaotitlely;
    AutoLinearLayout zixunjieshuly;
    AutoLinearLayout yinyongly;
    TextView contentText;
    QBCDialogueListBean oneDialogue;
    TextView yinyong_text;
    ImageView yinyong_close;
    AutoLinearLayout liaotiantiaoshu_ly;
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    RemovableView mRemovableView;
    //快捷回复
    AutoLinearLayout ll_kuaijiehuifu_tianjia;
    AutoLinearLayout ll_kuaijiehuifu_content;
    AutoLinearLayout ll_kuaijiehuifu_bianji;
    RecyclerView rv_kuaijiehuifu_content;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    public String showIMType = "0";//默认为0；为1时按时间段加载聊天记录
    public String startTime_IM = "";
    public String endTime_IM = "";
    String shuangtongdaostr = "医保双通道";

    /**
     * Handler built without a Looper, so it binds to the thread that creates the activity. It only
     * handles message code 193 and ignores all others.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 表情面板刷新消息
                case 193: {

                    emojiWidget.refreshWidgetUI(msg);
                    break;
                }

                default:
                    break;

            }
        }
    };
    String chatName = "";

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
        emojiWidget = new EmojiWidget(this, this, 193, mUIHandler, etInput);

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
}
