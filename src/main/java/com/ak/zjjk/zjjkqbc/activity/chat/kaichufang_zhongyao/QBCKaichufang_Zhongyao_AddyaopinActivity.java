package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Kaiyao_Pop_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds herbal medicine items to a prescription.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {
    RecyclerView mantebing_RecyclerView, yizhu_RecyclerView;
    AutoLinearLayout xiongkeyizhuleixingly;
    AutoLinearLayout yongyaofushuly, mantebingly, quedingly;
    TextView xiongkeyizhuleixing_bitian;
    AutoLinearLayout xuanzeyaofangly, yp_all_ly;
    TextView yaofang_neirong, mantebing_neirong;
    EditText buchongshuoming_et;
    TextView mantebing_bitian;
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    EditText yaopin_et;//草药关键词搜索
    String huanzheyibao = "";//患者医保
    AutoLinearLayout mobantoply;
    /**
     * -1 means no herb row is selected for editing.
     */
    int cureditclick_yongfa = -1;//选中编辑的药材
    int cureditclick_yaopinshuliang = -1;//选中编辑的药材
    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView_yp_all;//药品列表

    //添加药材
    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter = new QBCZhongyao_Addyaopin_bottomAdapter(null);
    /**
     * The list order is the display order, and click tags index into this list.
     */
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();

    //常用剂量及药品
    RecyclerView RecyclerView_changyongjiliang, RecyclerView_changyongyaopin;
    QBCZhongyao_Changyongcijiliang_bottomAdapter mQBCZhongyao_Changyongcijiliang_bottomAdapter = new QBCZhongyao_Changyongcijiliang_bottomAdapter(null);

    //用法用量
    RecyclerView qbc_RecyclerView_yfyl_all;
    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean;
    String type = "0";//0普通开药 1模版开药
    String moban_type = "0";//模版开药类型 0复制 1编辑


    TextWatcher textWatcher_yongfa;
    String yaodianCode = "";//子药店ID
    boolean mantebing_hongdian = false;//慢特病必填红点
    String physicClass = "";
    EditText mcurEditText_yongfa;
    EditText mcurEditText_yaopinshuliang;
    public String id = "";
    EditText serach_et;//草药关键词搜索
    //慢特病
    QBCCancel_listBean mantebing;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    boolean yizhuleixing_hongdian = false;//必填 医嘱类型
    AutoLinearLayout changyongyaopinly, changyongjiliangly;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    //选择药材用法，tag 为药材下标
    View.OnClickListener itemClick_yongfa = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is this row's position in yaopinList, captured now and used when the user
            // picks a usage, so the list must not be reordered while the pop is open.
            int tag = (Integer) v.getTag();
            QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this,
                    new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            yaopinList.get(tag).zhongyao_yongfa = listBean;
                            setyaopinListView();
                        }
                    });
            // pageIndex is static and shared by every instance of this pop, so it is reset to 1
            // before getdata. Otherwise paging would resume where an earlier pop stopped.
            QBCBootom_Kaiyao_Pop_ALL.pageIndex = 1;
            mQBCBootom_Kaiyao_Pop_ALL.getdata("TCM_REMARK", yaodianCode);
            mQBCBootom_Kaiyao_Pop_ALL.setContent("药品用法");
            mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
            hideKeyboard();
        }
    };

    //删除药材，tag 为药材下标
    View.OnClickListener itemClick_shanchu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row's position in yaopinList. Removing one row shifts every later row
            // down by one, so rows must be redrawn before another tag is read.
            int tag = (Integer) v.getTag();
            QBCBasePop mQBCBasePop = new QBCBasePop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
            mQBCBasePop.neirong.setText("确定删除该药材");
            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tag is a primitive int, so this calls remove(int index). If it were an
                    // Integer object, remove(Object) would run instead and would not find the row.
                    yaopinList.remove(tag);
                    setyaopinListView();
                    mQBCBasePop.dismiss();
                }
            });
            mQBCBasePop.close.setText("取消");
            mQBCBasePop.queding.setText("删除");
            mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
            mQBCBasePop.showPopupWindow();
            hideKeyboard();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_addyaopin);
        initCreate();
    }

    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
        //包含软键盘，底部导航ui
        ImmersionBar.with(QBCKaichufang_Zhongyao_AddyaopinActivity.this).statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard closes, the common-dose and common-medicine panels are
                        // hidden and every editor gives up focus, so the next tap focuses a field
                        // again.
                        if (isPopup == false) {//隐藏
                            //点击空白 隐藏常用剂量
                            //常用剂量及药品
                            changyongyaopinly.setVisibility(View.GONE);
                            changyongjiliangly.setVisibility(View.GONE);
                            //取消焦点
                            if (mcurEditText_yongfa != null) {
                                mcurEditText_yongfa.clearFocus();
                            }
                            if (mcurEditText_yaopinshuliang != null) {
                                mcurEditText_yaopinshuliang.clearFocus();
                            }
                            //  取消焦点
                            if (yaopin_et != null) {
                                yaopin_et.clearFocus();
                            }
                            //取消焦点
                            if (buchongshuoming_et != null) {
                                buchongshuoming_et.clearFocus();
                            }
                        }
                    }
                }).init();

        // After this block mQBCZhongyao_Type_Bean is never null. A missing extra or a null extra
        // both fall back to a blank bean, so physicClass can always be read below.
        if (getIntent().hasExtra("Zhongyao_type")) {
            mQBCZhongyao_Type_Bean = (QBCZhongyao_Type_Bean) getIntent().getSerializableExtra("Zhongyao_type");
            if (mQBCZhongyao_Type_Bean == null) {
                mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
            }
        } else {
            mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // If this extra is absent, mQBCZhongyao_ALLBean stays null.
        if (getIntent().hasExtra("mQBCZhongyao_ALLBean")) {
            mQBCZhongyao_ALLBean = (QBCZhongyao_ALLBean) getIntent().getSerializableExtra("mQBCZhongyao_ALLBean");
        }
        if (getIntent().hasExtra("moban_type")) {
            moban_type = getIntent().getStringExtra("moban_type");
        }
        if (mQBCZhongyao_Type_Bean != null) {
            physicClass = mQBCZhongyao_Type_Bean.physicClass;
        }
    }


    @Override
    protected void initView() {
        mantebing_RecyclerView = findViewById(R.id.mantebing_RecyclerView);
        yizhu_RecyclerView = findViewById(R.id.yizhu_RecyclerView);
        xiongkeyizhuleixingly = findViewById(R.id.xiongkeyizhuleixingly);
        // The consult order-type row and the dose-count row start hidden.
        xiongkeyizhuleixingly.setVisibility(View.GONE);
        xiongkeyizhuleixing_bitian = findViewById(R.id.xiongkeyizhuleixing_bitian);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        yongyaofushuly = findViewById(R.id.yongyaofushuly);
        yongyaofushuly.setVisibility(View.GONE);
        xuanzeyaofangly = findViewById(R.id.xuanzeyaofangly);
        yaofang_neirong = findViewById(R.id.yaofang_neirong);
        mantebing_neirong = findViewById(R.id.mantebing_neirong);
        mantebing_bitian = findViewById(R.id.mantebing_bitian);
        mantebingly = findViewById(R.id.mantebingly);
        mobantoply = findViewById(R.id.mobantoply);
        buchongshuoming_et = findViewById(R.id.buchongshuoming_et);
        yp_all_ly = findViewById(R.id.yp_all_ly);
        quedingly = findViewById(R.id.quedingly);
        yaopin_et = findViewById(R.id.yaopin_et);
        title_view = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Pull-to-refresh and load-more gestures are both turned off on this layout.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_RecyclerView_yp_all = findViewById(R.id.qbc_RecyclerView_yp_all);
        qbc_RecyclerView_yfyl_all = findViewById(R.id.qbc_RecyclerView_yfyl_all);
        RecyclerView_changyongjiliang = findViewById(R.id.RecyclerView_changyongjiliang);
        RecyclerView_changyongyaopin = findViewById(R.id.RecyclerView_changyongyaopin);
        changyongyaopinly = findViewById(R.id.changyongyaopinly);
        changyongjiliangly = findViewById(R.id.changyongjiliangly);
        serach_et = findViewById(R.id.serach_et);
    }

    /**
     * Paging state for the medicine list. Pages count from 1, each page holds 20 items, and the
     * total page count is 1 until it is known.
     */
    boolean isloading = false;
    int yaopinIndex = 1;//药品开始页
    int yaopinSize = 20;//药品每页大小
    int yaopinallSize = 1;//药品总页数
}
