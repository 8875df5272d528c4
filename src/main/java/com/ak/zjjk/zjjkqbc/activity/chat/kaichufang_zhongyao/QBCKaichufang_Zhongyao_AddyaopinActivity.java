/*
 * Builds a herbal prescription, or a prescription template, on one screen. The user searches a
 * paged drug list, adds drugs as rows with a per-dose amount, fills a list of usage and decoction
 * settings, and confirms. yaopinList holds the drug rows and the settings adapter holds the
 * settings rows; setyaopinListView redraws every drug row from yaopinList and then refreshes the
 * totals through setshengzhongfushu. initData relies on views bound in initView, and initListener
 * relies on the settings adapter created in initData. savedata validates the input and packs it
 * into a QBCZhongyao_ALLBean, may check stock on the server, and then either posts the bean over
 * EventBus and finishes or hands it to saveRp to store as a template.
 */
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.widget.RelativeLayout;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCmantebing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoRelativeLayout;
import org.json.JSONException;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCDecimalUtil;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCYaoPinShuoMingPop;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import org.greenrobot.eventbus.EventBus;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;

/**
 * Adds herbal medicine items to a prescription.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {
    RecyclerView mantebing_RecyclerView, yizhu_RecyclerView;
    AutoLinearLayout xiongkeyizhuleixingly;
    AutoLinearLayout yongyaofushuly, mantebingly, quedingly;
    TextView xiongkeyizhuleixing_bitian;
    /*药品集合view*/
    AutoLinearLayout xuanzeyaofangly, yp_all_ly;
    /*慢特病控件布局*/
    TextView yaofang_neirong, mantebing_neirong;
    //补充说明
    EditText buchongshuoming_et;
    TextView mantebing_bitian;
    //类型及常用信息
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    //药品 输入框
    EditText yaopin_et;//草药关键词搜索
    /**
     * Insurance type picked in the order-type list, kept as a string code. savedata makes a
     * chronic disease mandatory only when the code is "2" or "3", and clears mantebing for any
     * other code. It starts empty, and an empty value blocks saving once yizhuleixing_hongdian is
     * true.
     */
    String huanzheyibao = "";//患者医保
    AutoLinearLayout mobantoply;
    /**
     * Index of the settings row whose text field last gained focus. textWatcher_yongfa writes
     * edits into the row at this index, so the index has to be set by the focus callback before
     * that watcher can fire; -1 means no row has been focused yet.
     */
    int cureditclick_yongfa = -1;//选中编辑的药材
    /**
     * Index of the drug row whose amount field last gained focus, set by that field's focus
     * listener in setyaopinListView together with mcurEditText_yaopinshuliang.
     */
    int cureditclick_yaopinshuliang = -1;//选中编辑的药材
    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView_yp_all;//药品列表

    //添加药材
    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter = new QBCZhongyao_Addyaopin_bottomAdapter(null);
    /*药品集合*/
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();

    //常用剂量及药品
    RecyclerView RecyclerView_changyongjiliang, RecyclerView_changyongyaopin;
    /**
     * Adapter for the fixed dose chips built in initData. Tapping a chip writes its text into
     * mcurEditText_yaopinshuliang, the amount field that last had focus.
     */
    QBCZhongyao_Changyongcijiliang_bottomAdapter mQBCZhongyao_Changyongcijiliang_bottomAdapter = new QBCZhongyao_Changyongcijiliang_bottomAdapter(null);

    //用法用量
    RecyclerView qbc_RecyclerView_yfyl_all;
    /**
     * Adapter for the settings rows, created in initData. Most methods read rows through its
     * getData() and find them by dictName rather than by position, so row order only affects
     * display and the order of text in the usage summary that savedata builds.
     */
    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;
    /*用法用量数据*/
    //诊断页面内用药频次用法等多个数据
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
    /**
     * Previously saved prescription or template passed in by toActivitywithdata. initData restores
     * drug rows, settings, notes and the template name from it only when type is "1" or "2", while
     * the chronic-disease and order-type sections read it whenever it is present.
     */
    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean;
    /**
     * initData also handles "2", editing a common prescription, the same way as "1". The value is
     * forwarded unchanged in every UpdateYaopinChufang_Zhongyao event that savedata posts.
     */
    String type = "0";//0普通开药 1模版开药
    /**
     * "0" enables the chronic-disease and order-type lookups and the stock checks on save. "1"
     * shows the template name box and routes savedata to saveRp. Any other value makes savedata
     * post the result with no server call.
     */
    String moban_type = "0";//模版开药类型 0复制 1编辑


    /**
     * One watcher shared by all typed settings fields. The focus callback in initListener removes
     * it before adding it, so a field that regains focus never holds it twice.
     */
    TextWatcher textWatcher_yongfa;
    /**
     * Code of the selected pharmacy, the DictCode of QBCAppConfig.qbcyaofang_single. It is passed
     * to every option popup and to the stock queries, and stays empty when no pharmacy qualifies
     * for physicClass.
     */
    String yaodianCode = "";//子药店ID
    /**
     * Becomes true when the chronic-disease lookup returns a non-empty list. While it is true and
     * useMantebingZhongyao() holds, savedata refuses to save without mantebing.
     */
    boolean mantebing_hongdian = false;//慢特病必填红点
    //当前处方的处方类别。用于区别西药、草药和中成药相当于分类的id
    String physicClass = "";
    /**
     * Settings field that last gained focus; the keyboard-hidden callback in init clears its
     * focus.
     */
    EditText mcurEditText_yongfa;
    /*当前正在修改药品数量*/
    EditText mcurEditText_yaopinshuliang;
    //用于修改处方。此时id不为空
    public String id = "";
    EditText serach_et;//草药关键词搜索
    //慢特病
    /*慢特病对象*/
    QBCCancel_listBean mantebing;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    /**
     * Set to true when the order-type lookup returns a non-empty response, after which savedata
     * requires huanzheyibao. It stays false when the response is blank, so no type is demanded.
     */
    boolean yizhuleixing_hongdian = false;//必填 医嘱类型
    /*常用药品/常用剂量布局*/
    AutoLinearLayout changyongyaopinly, changyongjiliangly;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    /**
     * Created in init and used for most network calls. getypdata and the order-type section of
     * initData build their own local presenters instead.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    //选择药材用法，tag 为药材下标
    View.OnClickListener itemClick_yongfa = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row index set in setyaopinListView. Every change rebuilds all rows
            // and their tags, so the index matches the row's current position in yaopinList.
            int tag = (Integer) v.getTag();
            QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this,
                    new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            // The chosen usage is stored on the drug bean and the whole row list
                            // is redrawn so the row's content text shows it. saveRp later reads
                            // zhongyao_yongfa for the usage code and name.
                            yaopinList.get(tag).zhongyao_yongfa = listBean;
                            setyaopinListView();
                        }
                    });
            // pageIndex is static on the popup class, so it is reset before loading; without the
            // reset a new popup would continue from the page an earlier popup had reached.
            QBCBootom_Kaiyao_Pop_ALL.pageIndex = 1;
            // Loads the per-drug usage dictionary for the selected pharmacy.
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
            int tag = (Integer) v.getTag();
            QBCBasePop mQBCBasePop = new QBCBasePop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
            mQBCBasePop.neirong.setText("确定删除该药材");
            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a row shifts the later rows down by one. setyaopinListView then
                    // rebuilds every row with fresh tags and recomputes the totals, so the delete
                    // and usage listeners on the remaining rows point at their new indices.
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

    /**
     * The layout is set before initCreate so that the findViewById calls in initView can resolve
     * this screen's views.
     */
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
                        // When the soft keyboard closes, both chip panels are hidden and every
                        // tracked field loses focus. Clearing focus fires those fields' own focus
                        // listeners: a drug amount field hides the dose chips, and yaopin_et
                        // empties its text, which is a text change that runs the search watcher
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

        // A missing or null Zhongyao_type extra is replaced by a bean built from empty values.
        // This keeps later reads of name and physicClass in initData and getypdata working on an
        // object.
        if (getIntent().hasExtra("Zhongyao_type")) {
            mQBCZhongyao_Type_Bean = (QBCZhongyao_Type_Bean) getIntent().getSerializableExtra("Zhongyao_type");
            if (mQBCZhongyao_Type_Bean == null) {
                mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
            }
        } else {
            mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
        }
        // Without the extra, type stays "0", a new prescription.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("mQBCZhongyao_ALLBean")) {
            mQBCZhongyao_ALLBean = (QBCZhongyao_ALLBean) getIntent().getSerializableExtra("mQBCZhongyao_ALLBean");
        }
        if (getIntent().hasExtra("moban_type")) {
            moban_type = getIntent().getStringExtra("moban_type");
        }
        // physicClass decides which pharmacies initData offers: only those whose extended recipe
        // list contains this value, unless useZhongyaoleixing() is false.
        if (mQBCZhongyao_Type_Bean != null) {
            physicClass = mQBCZhongyao_Type_Bean.physicClass;
        }
    }


    @Override
    protected void initView() {
        mantebing_RecyclerView = findViewById(R.id.mantebing_RecyclerView);
        yizhu_RecyclerView = findViewById(R.id.yizhu_RecyclerView);
        xiongkeyizhuleixingly = findViewById(R.id.xiongkeyizhuleixingly);
        // Stays hidden until the order-type lookup in initData returns more than one entry.
        xiongkeyizhuleixingly.setVisibility(View.GONE);
        xiongkeyizhuleixing_bitian = findViewById(R.id.xiongkeyizhuleixing_bitian);
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        yongyaofushuly = findViewById(R.id.yongyaofushuly);
        // Shown later only under is_shengzhongyi_zuhu, where it opens the dose-count picker and
        // shows the weight totals.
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
        // Both pull gestures are off. Paging of the search results is driven instead by the scroll
        // listener on RecyclerView_changyongyaopin that initData sets up.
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
    //是否正在加载
    boolean isloading = false;
    //当前下标和所有张数
    int yaopinIndex = 1;//药品开始页
    int yaopinSize = 20;//药品每页大小
    /**
     * getypdata recomputes this after every response as ceil(count / yaopinSize). For example, a
     * count of 45 gives ceil(2.25) = 3 pages. The infinite-scroll listener stops requesting once
     * yaopinIndex equals this value.
     */
    int yaopinallSize = 1;//药品总页数

    @Override
    protected void initData() {


        // Pharmacy selection. A pharmacy already held in the static QBCAppConfig.qbcyaofang_single
        // is reused as is. Otherwise the candidate list is built and its first entry becomes the
        // app-wide selection, which getypdata, the instruction popup and savedata read later.
        if(QBCAppConfig.qbcyaofang_single!=null){
            yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
            yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
        }else{
            List<QBCCancel_listBean> qbcCancel_listBeans =new ArrayList<>();

            for (int i=0;i< QBCAppConfig.zhongyaoyaofangs.size();i++){
                // Each pharmacy's extended field is a JSON string parsed into QBCorg_ExtendBean,
                // whose recipe list names the prescription classes the pharmacy serves. A pharmacy
                // qualifies when any recipe value equals physicClass. When useZhongyaoleixing() is
                // false, every pharmacy qualifies.
                QBCorg_ExtendBean mQBCorg_ExtendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe= mQBCorg_ExtendBean.getRecipe();

                boolean isadd=false;
                for (int j=0;j<mQBCorg_extendBeanRecipe.size();j++){
                    if(mQBCorg_extendBeanRecipe.get(j).getValue().equals(physicClass)){
                        isadd=true;
                    }
                }
                if(!QBCAppConfig.useZhongyaoleixing()){
                    isadd=true;
                }
                if(isadd){
                    QBCCancel_listBean qbcCancel_listBean=new QBCCancel_listBean();
                    qbcCancel_listBean.setDictValue( QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                    qbcCancel_listBean.setDictCode( QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                    // The parsed extended bean and the raw pharmacy record are kept on the
                    // candidate. The default making-way lookup reads qbCorg_extendBean, and the
                    // order-pharmacy sync in getypdata and savedata reads qbCorg_bean.
                    qbcCancel_listBean.qbCorg_extendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                    qbcCancel_listBean.qbCorg_bean= QBCAppConfig.zhongyaoyaofangs.get(i);
                    qbcCancel_listBeans.add(qbcCancel_listBean);
                }
            }

            // With no candidate, the selection stays null, yaodianCode stays empty and the
            // pharmacy label is never set.
            if (qbcCancel_listBeans != null && qbcCancel_listBeans.size() > 0) {
                QBCAppConfig.qbcyaofang_single = qbcCancel_listBeans.get(0);
            }

            if(QBCAppConfig.qbcyaofang_single!=null){
                yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
                yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
            }

        }

        // Only is_shirenmin_zuhu lets the user switch pharmacy. The list offered is rebuilt with
        // the same recipe filter used above.
        if(QBCAppConfig.is_shirenmin_zuhu){
            xuanzeyaofangly.setVisibility(View.VISIBLE);
            xuanzeyaofangly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            qbcBootom_list_pop_base.dismiss();
                            // Switching asks for confirmation first. On confirm, the existing drug
                            // rows are cleared and redrawn, and only then is the new pharmacy
                            // stored globally and in yaodianCode.
                            QBCBasePop mQBCBasePop=new QBCBasePop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
                            mQBCBasePop.showPopupWindow();
                            mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCBasePop.dismiss();
                                    yaopinList.clear();
                                    setyaopinListView();
                                    QBCAppConfig.qbcyaofang_single=listBean;

                                    if(QBCAppConfig.qbcyaofang_single!=null){
                                        yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
                                        yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
                                    }



                                    //刷新煎药方式的默认值
                                    if(mQBCZhongyao_YFYLAdapter!=null){
                                        // Finds the making-way row. The last match wins; with no
                                        // match, position stays -1 and no default is applied.
                                        int position=-1;
                                        for (int i=0;i<mQBCZhongyao_YFYLAdapter.getData().size();i++){
                                            if(mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")){
                                                position=i;
                                            }
                                        }
                                        if(position>=0){
                                            QBCCancel_listBean QBCCancel_listBean_jianyaofangshi=null;
                                            // The default making way comes from the new pharmacy's
                                            // extended data. Each usage entry gets dictCode and
                                            // dictValue copied from its value and label, and the
                                            // entry whose value equals defaultUsage is converted
                                            // to a QBCCancel_listBean by a Gson round trip. For
                                            // example, with usage values "1" and "2" and
                                            // defaultUsage "2", the second entry becomes the
                                            // default.
                                            if(mQBCZhongyao_Type_Bean!=null&&(mQBCZhongyao_Type_Bean.physicClass.contains("C01")||mQBCZhongyao_Type_Bean.physicClass.contains("C03")||mQBCZhongyao_Type_Bean.physicClass.contains("C04"))){
                                                if(QBCAppConfig.is_shirenmin_zuhu){
                                                    if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                                                        String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                                                        List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                                                        for (int i=0;i<usage.size();i++){
                                                            // These assignments write into the usage beans held
                                                            // by the global pharmacy object. That is how the
                                                            // JSON round trip carries dictCode and dictValue
                                                            // across into the QBCCancel_listBean fields.
                                                            usage.get(i).dictCode= usage.get(i).getValue();
                                                            usage.get(i).dictValue= usage.get(i).getLabel();
                                                            if(usage.get(i).getValue().equals(defaultUsage)){
                                                                String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                                                                QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                                                            }
                                                        }
                                                    }
                                                }
                                            }else{
                                                if(QBCAppConfig.is_shirenmin_zuhu){
                                                    if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&&QBCAppConfig.is_shirenmin_zuhu){


                                                        String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                                                        List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                                                        for (int i=0;i<usage.size();i++){
                                                            usage.get(i).dictCode= usage.get(i).getValue();
                                                            usage.get(i).dictValue= usage.get(i).getLabel();
                                                            if(usage.get(i).getValue().equals(defaultUsage)){
                                                                String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                                                                QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Without a matching default, the making-way row keeps
                                            // its previous value.
                                            if(QBCCancel_listBean_jianyaofangshi!=null){
                                                mQBCZhongyao_YFYLAdapter.getData().get(position).contentBean=QBCCancel_listBean_jianyaofangshi;
                                                mQBCZhongyao_YFYLAdapter.getData().get(position).content=QBCCancel_listBean_jianyaofangshi.getDictValue();
                                                mQBCZhongyao_YFYLAdapter.notifyItemChanged(position);
                                            }

                                        }


                                    }




                                }
                            });
                        }
                    });
                    // The search box is hidden in the pharmacy picker, and the list passed in is
                    // filtered the same way as at startup.
                    qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                    List<QBCCancel_listBean> qbcCancel_listBeans =new ArrayList<>();

                    for (int i=0;i< QBCAppConfig.zhongyaoyaofangs.size();i++){
                        QBCorg_ExtendBean mQBCorg_ExtendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                        List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe= mQBCorg_ExtendBean.getRecipe();

                        boolean isadd=false;
                        for (int j=0;j<mQBCorg_extendBeanRecipe.size();j++){
                            if(mQBCorg_extendBeanRecipe.get(j).getValue().equals(physicClass)){
                                isadd=true;
                            }
                        }
                        if(!QBCAppConfig.useZhongyaoleixing()){
                            isadd=true;
                        }
                        if(isadd){
                            QBCCancel_listBean qbcCancel_listBean=new QBCCancel_listBean();
                            qbcCancel_listBean.setDictValue( QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                            qbcCancel_listBean.setDictCode( QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                            qbcCancel_listBean.qbCorg_extendBean=GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                            qbcCancel_listBean.qbCorg_bean= QBCAppConfig.zhongyaoyaofangs.get(i);
                            qbcCancel_listBeans.add(qbcCancel_listBean);
                        }
                    }

                    qbcBootom_list_pop_base.setAlllistBeans( qbcCancel_listBeans );
                    qbcBootom_list_pop_base.content.setText("选择药房");
                    qbcBootom_list_pop_base.showPopupWindow();
                }
            });
        }

        //默认没有修改名字
        mobantoply.setVisibility(View.GONE);

        //是否显示名字修改提交
        if(moban_type.equals("1")){
            // serach_et serves here as the template name box, and saveRp refuses a blank name. A
            // new template (type "0") starts with no name and an empty id, so saveRp adds a record
            // instead of modifying one.
            mobantoply.setVisibility(View.VISIBLE);
            if(type.equals("0")){
                serach_et.setText("");
                id="";
            }

            //修改模板  获得名字
            if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id=mQBCZhongyao_ALLBean.getMoban_id();
            }

            //修改常用处方 获得名字
            if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id=mQBCZhongyao_ALLBean.getMoban_id();
            }
        }


        title_view.getTvTitle().setText(mQBCZhongyao_Type_Bean.name );
        // Falls back to a fixed title when the type bean has no name.
        if(StringUtils.isBlank(mQBCZhongyao_Type_Bean.name)){
            title_view.getTvTitle().setText("中药");
        }




        // The drug rows scroll with the outer NestedScrollView instead of scrolling on their own.
        qbc_RecyclerView_yp_all.setNestedScrollingEnabled(false);
        // Restores the saved drug rows when editing a template (type "1") or a common prescription
        // (type "2"). setyaopinListView redraws them and refreshes the totals.
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }

        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }

        // The adapter has to exist before setbaodingui runs and before initListener attaches its
        // click and text listeners.
        mQBCZhongyao_YFYLAdapter=new QBCZhongyao_YFYLAdapter(null);
        qbc_RecyclerView_yfyl_all.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_yfyl_all.setAdapter(mQBCZhongyao_YFYLAdapter);
        yfyldatas.clear();
        QBCCancel_listBean QBCCancel_listBean_fushu=new QBCCancel_listBean();
        // Each default option is built by parsing a fixed dictionary entry; only dictName,
        // dictCode and dictValue matter to this screen. The tenant branches below replace some
        // defaults with empty beans so that those rows start blank.
        QBCCancel_listBean_fushu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396733\",\"dictName\":\"TCM_COURSE_TREATMENT\",\"dictCode\":\"108\",\"dictValue\":\"1付\",\"extend\":\"{'usageQuantity':1}\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_pinci=new QBCCancel_listBean();
        QBCCancel_listBean_pinci=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396769\",\"dictName\":\"TCM_FREQUENCY\",\"dictCode\":\"31\",\"dictValue\":\"每日一剂\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
        QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"A\",\"dictValue\":\"内服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
        QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jinpao=new QBCCancel_listBean();
        QBCCancel_listBean_jinpao=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396812\",\"dictName\":\"TCM_SOAK\",\"dictCode\":\"1\",\"dictValue\":\"冷水浸泡30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jianyaoshijian=new QBCCancel_listBean();
        QBCCancel_listBean_jianyaoshijian=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396775\",\"dictName\":\"TCM_MAKING_DURATION\",\"dictCode\":\"2\",\"dictValue\":\"每次30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_yiciyongliang=new QBCCancel_listBean();
        QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_fuyongcishu=new QBCCancel_listBean();
        QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"2\",\"dictValue\":\"分2次\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        // The tenant flags decide which settings rows exist, with their titles and defaults. They
        // are tested as an else-if chain, so the first true flag wins. Rows are later found by
        // dictName, and by the title "用药付数" in setshengzhongfushu and savedata, so renaming that
        // title changes how the dose count is found.
        if(QBCAppConfig.is_hengshui_zuhu){

            // An empty bean here means the dose-count row starts blank. If its getDictValue()
            // returns null, the +"" turns it into the text "null", which savedata treats the same
            // as blank.
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"A\",\"dictValue\":\"内服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);


            QBCCancel_listBean_pinci=new QBCCancel_listBean();
            QBCCancel_listBean_pinci=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396769\",\"dictName\":\"TCM_FREQUENCY\",\"dictCode\":\"02\",\"dictValue\":\"每日两次\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_fuyongcishu=new QBCCancel_listBean();
            QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"050\",\"dictValue\":\"口服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_yiciyongliang=new QBCCancel_listBean();
            QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean QBCCancel_listBean_daijianfangan=new QBCCancel_listBean();
            QBCCancel_listBean_daijianfangan=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_MAKING_PLAN\",\"dictCode\":\"53\",\"dictValue\":\"常压解表类处方(一煎20分钟,二煎15分钟)\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);


           //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //煎用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎用方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
            //服用要求
            yfyldatas.add(new QBCZhongyao_YFYLBean("服用要求",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //给药频率
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药频率",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
            //给药方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药方式",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));
            //煎煮剂量
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎煮剂量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang));
            //代煎方案
            yfyldatas.add(new QBCZhongyao_YFYLBean("代煎方案",QBCCancel_listBean_daijianfangan.getDictValue()+"",false,0,"TCM_MAKING_PLAN",QBCCancel_listBean_daijianfangan));
            //每付几包
            yfyldatas.add(new QBCZhongyao_YFYLBean("每付几包","2包/付",false,0,"QBC_QUZHI",new QBCCancel_listBean(),false));
        }else if(QBCAppConfig.is_shengeryuan_zuhu){
            //服用天数，服用频次，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //服用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
        }else if(QBCAppConfig.is_pingxiangrenmin_zuhu){
            //服用天数，服用频次，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //服用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));

        }else if(QBCAppConfig.is_weichang_zuhu){
            //服用天数，服用频次，用药方法，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //用药方法
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药方法",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //采用剂型
            yfyldatas.add(new QBCZhongyao_YFYLBean("采用剂型",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));

        }else if(QBCAppConfig.is_huayou_zuhu){
            //用药付数，给药频次，用药方法，采用剂型
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));

            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //用药方法
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药方法",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //采用剂型
            yfyldatas.add(new QBCZhongyao_YFYLBean("采用剂型",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",true,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
        }else if(mQBCZhongyao_Type_Bean!=null&&(mQBCZhongyao_Type_Bean.physicClass.contains("C01")||mQBCZhongyao_Type_Bean.physicClass.contains("C03")||mQBCZhongyao_Type_Bean.physicClass.contains("C04"))){
            // Within the C01, C03 and C04 classes, is_shirenmin_zuhu starts every row blank with
            // an empty bean, so every choice comes from the popups.
            if(QBCAppConfig.is_shirenmin_zuhu){
              //免煎
                QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                // For this one pharmacy code, the 代煎 entry replaces the 免煎 entry as the making-way
                // candidate.
                if(yaodianCode.equals("74800")){
                    QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                }



                // Same defaultUsage lookup as in the pharmacy switch: usage entries get dictCode
                // and dictValue from value and label, and the last entry whose value matches wins.
                if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                    String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                    List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                    for (int i=0;i<usage.size();i++){
                        usage.get(i).dictCode= usage.get(i).getValue();
                        usage.get(i).dictValue= usage.get(i).getLabel();
                        if(usage.get(i).getValue().equals(defaultUsage)){
                            String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                            QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                        }
                    }
                }





                //用药付数
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数","",true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
                //用药频次
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
                //使用方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式","",true,0,"TCM_USAGE_WAY",new QBCCancel_listBean()));
                //煎药方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式","",true,0,"TCM_MAKING_WAY",new QBCCancel_listBean()));
                //煎药方案
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",true,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));
                //服用次数
                yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数","",true,0,"TCM_USAGE_TIMES",new QBCCancel_listBean()));





            }else{
                // is_baodingshidiyizhongxinyiyuan_zuhu starts frequency, usage and making way
                // blank, and lists usage and making way before frequency. The item click listener
                // also refuses a C01 frequency until a making way is chosen.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    QBCCancel_listBean_pinci=new QBCCancel_listBean();
                    QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
                    QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
                }
                //用药付数
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                    //用药频次
                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
                }else{
                    //用药频次
                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
                    //使用方式
                    yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                    //煎药方式
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                }



                // The weight row (ZHONGLIANG) has no dictionary behind it. setshengzhongfushu
                // fills its content from the total dose.
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    //重量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("重量","",false,1,"ZHONGLIANG",new QBCCancel_listBean(),false));
                }





                // This soak row shows fixed text but carries an empty bean, so saveRp reads the
                // soak code and name from that empty bean rather than from the text shown.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //浸泡
                    QBCCancel_listBean_jinpao=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396812\",\"dictName\":\"TCM_SOAK\",\"dictCode\":\"001\",\"dictValue\":\"冷水浸泡40分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡",QBCCancel_listBean_jinpao.getDictValue()+"",false,0,"TCM_SOAK",new QBCCancel_listBean(),false));
                }else{
                    yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡",QBCCancel_listBean_jinpao.getDictValue()+"",false,0,"TCM_SOAK",QBCCancel_listBean_jinpao));
                }
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    //用火

                    yfyldatas.add(new QBCZhongyao_YFYLBean("用火","",false,0,"TCM_FIRE",new QBCCancel_listBean()));
                    //煎药方案
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",false,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));


                }
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //每次煎煮2次
                    QBCCancel_listBean QBCCancel_listBean_jianyaoshijian1=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396775\",\"dictName\":\"TCM_MAKING_DURATION\",\"dictCode\":\"001\",\"dictValue\":\"每次30分钟(煎2次)\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间",QBCCancel_listBean_jianyaoshijian1.getDictValue()+"",false,0,"TCM_MAKING_DURATION",QBCCancel_listBean_jianyaoshijian1,false));

                }else{
                    //煎药时间
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间",QBCCancel_listBean_jianyaoshijian.getDictValue()+"",false,0,"TCM_MAKING_DURATION",QBCCancel_listBean_jianyaoshijian));

                }



                // QBC_QUZHI holds a typed millilitre amount rather than a dictionary choice.
                // saveRp reads only its content, and savedata renders it as " 取汁<n>ml", so the
                // null bean passed for this tenant is not dereferenced by those two methods.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //取汁  ml 量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("取汁","200",false,1,"QBC_QUZHI",null,false));
                }else{
                    //取汁  ml 量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("取汁","400",false,1,"QBC_QUZHI"));
                }

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //一次用量
                    QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang,false));

                }else{
                    //一次用量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang));

                }

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //服用次数
                    QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"001\",\"dictValue\":\"煎2次混合后，早晚分2次服用\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu,false));

                }else{
                    //服用次数
                    yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));

                }


            }

        }else if(QBCAppConfig.is_shirenmin_zuhu){
            //免煎
            QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);



            // Outside the C01, C03 and C04 classes, is_shirenmin_zuhu gets no making-way row, and
            // all its rows start blank.
            if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                    String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                    List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                for (int i=0;i<usage.size();i++){
                    usage.get(i).dictCode= usage.get(i).getValue();
                    usage.get(i).dictValue= usage.get(i).getLabel();
                    if(usage.get(i).getValue().equals(defaultUsage)){
                        String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                        QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                    }
                }
            }





            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数","",true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
            //用药频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //使用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式","",true,0,"TCM_USAGE_WAY",new QBCCancel_listBean()));
            //煎药方案
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",true,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));
            //服用次数
            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数","",true,0,"TCM_USAGE_TIMES",new QBCCancel_listBean()));

        }else{
            // Default row set. is_baodingshidiyizhongxinyiyuan_zuhu starts the frequency blank,
            // gets a fixed usage default, and omits the usage-times row.
            if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                QBCCancel_listBean_pinci=new QBCCancel_listBean();
            }
            //一般
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //用药频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
            if(QBCAppConfig.is_shengzhongyi_zuhu){
                //煎药方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                //重量
                yfyldatas.add(new QBCZhongyao_YFYLBean("重量","",false,1,"ZHONGLIANG",new QBCCancel_listBean(),false));
            }else if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"166145-1\",\"dictValue\":\"开水冲服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi,false));
            }else{
                //使用方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));

            }

            if(!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                //服用次数
                yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));
            }
        }




        //修改时，编辑 原先有的数据
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            // Restoring an edit copies content and contentBean by dictName. A saved row with no
            // counterpart in the current set is dropped, and a current row with no saved
            // counterpart keeps its default; for example, a saved TCM_SOAK value is ignored under
            // a tenant whose set has no soak row.
            for (int i=0;i<yfyldatas.size();i++){
                for (int j=0;j<mQBCZhongyao_ALLBean.getYfyldatas().size();j++){
                    if(yfyldatas.get(i).dictName.equals(mQBCZhongyao_ALLBean.getYfyldatas().get(j).dictName)){

                        yfyldatas.get(i).content= mQBCZhongyao_ALLBean.getYfyldatas().get(j).content;
                        yfyldatas.get(i).contentBean= mQBCZhongyao_ALLBean.getYfyldatas().get(j).contentBean;

                    }
                }
            }
        }

        //常用处方，编辑。原先有的数据
        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            for (int i=0;i<yfyldatas.size();i++){
                for (int j=0;j<mQBCZhongyao_ALLBean.getYfyldatas().size();j++){
                    if(yfyldatas.get(i).dictName.equals(mQBCZhongyao_ALLBean.getYfyldatas().get(j).dictName)){

                        yfyldatas.get(i).content= mQBCZhongyao_ALLBean.getYfyldatas().get(j).content;
                        yfyldatas.get(i).contentBean= mQBCZhongyao_ALLBean.getYfyldatas().get(j).contentBean;

                    }
                }
            }
        }

        // The rows are loaded into the adapter before setbaodingui, which reads them through the
        // adapter.
        mQBCZhongyao_YFYLAdapter.setNewData(yfyldatas);

        setbaodingui();


        qbc_RecyclerView_yfyl_all.setNestedScrollingEnabled(false);


        if(QBCAppConfig.is_shengzhongyi_zuhu){
            // is_shengzhongyi_zuhu shows the dose-count bar with the weight totals. It is filled
            // once here and again after each pick.
            setshengzhongfushu();
            //用药付数
            yongyaofushuly.setVisibility(View.VISIBLE);
            yongyaofushuly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position=-1;
                    for (int i=0;i<yfyldatas.size();i++){
                        if(yfyldatas.get(i).dictName.equals("TCM_COURSE_TREATMENT")){
                            position=i;
                        }
                    }
                    // Opens the dose-count picker only when that row exists and is not a typed
                    // row. The choice updates the row and then recomputes the totals.
                    if(position!=-1&&mQBCZhongyao_YFYLAdapter.getData().get(position).uiType!=1){
                        int finalPosition = position;
                        QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL=new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancel_listBean listBean) {
                                mQBCZhongyao_YFYLAdapter.getData().get(finalPosition).contentBean=listBean;
                                mQBCZhongyao_YFYLAdapter.getData().get(finalPosition).content=listBean.getDictValue();
                                mQBCZhongyao_YFYLAdapter.notifyItemChanged(finalPosition);
                                setshengzhongfushu();


                            }
                        });
                        QBCBootom_Kaiyao_Pop_ALL.pageIndex=1;
                        mQBCBootom_Kaiyao_Pop_ALL.getdata(mQBCZhongyao_YFYLAdapter.getData().get(position).dictName, yaodianCode);



                        mQBCBootom_Kaiyao_Pop_ALL.setContent( mQBCZhongyao_YFYLAdapter.getData().get(position).title);
                        mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
                        hideKeyboard();
                    }
                }
            });
        }






        //修改补充说明
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            // Restores the notes text for both kinds of edit.
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }

        //修改补充说明 为常用处方
        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }




        // The dose chips are 6 + 3·i for i = 0 to 9, which gives 6, 9, 12 and so on up to 33.
        List<String> mlists_cijiliang=new ArrayList<>();
        for (int i=0;i<10;i++){
            mlists_cijiliang.add(""+(6+(i*3)));
        }
        RecyclerView_changyongjiliang.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        RecyclerView_changyongjiliang.setAdapter(mQBCZhongyao_Changyongcijiliang_bottomAdapter);
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setNewData(mlists_cijiliang);


        RecyclerView_changyongyaopin.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        RecyclerView_changyongyaopin.setAdapter(mQBCZhongyao_Addyaopin_bottomAdapter);

        // Infinite scroll for the search results. The next page is requested once the last
        // laid-out child is the adapter's final item and its bottom edge sits at the list's bottom
        // minus padding.
        RecyclerView_changyongyaopin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(mQBCZhongyao_Addyaopin_bottomAdapter.getData()!=null&&mQBCZhongyao_Addyaopin_bottomAdapter.getData().size()!=0){
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    int lastChildBottom = lastChildView.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                    if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {

                        // Requests stop when yaopinIndex reaches yaopinallSize; with 3 pages, this
                        // loads page 2, then page 3, then nothing. isloading blocks a second
                        // request while one is still pending.
                        if(yaopinIndex!=yaopinallSize){
                            if(!isloading){
                                yaopinIndex++;
                                getypdata(yaopin_et.getText().toString());

                            }
                        }
                    }
                }
            }
        });


        // Chronic-disease mode caps the notes at 100 characters and restores any saved disease.
        // The picker popup is built now but is filled only when the lookup responds.
        if(QBCAppConfig.useMantebingZhongyao()){
            buchongshuoming_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            if(mQBCZhongyao_ALLBean!=null){
                mantebing=mQBCZhongyao_ALLBean.mantebing_content;
                setmantebingview();

            }


            qbcBootom_list_pop_mantebing= new QBCBootom_List_Pop_mantebing(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancel_listBean listBean) {
                    mantebing=listBean;
                    setmantebingview();
                }
            });
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");


            mantebingly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_mantebing.showPopupWindow();
                }
            });


            // The field and its required marker start hidden. The lookup runs only for a new
            // prescription (moban_type "0") with a current consultation, so templates never
            // require a disease.
            mantebing_bitian.setVisibility(View.GONE);
            mantebing_hongdian=false;
            mantebingly.setVisibility(View.GONE);
            //先判断有没有慢特病，没有则隐藏
            if(QBCAppConfig.qbcGetdialogueBean_single!=null){
                if(moban_type.equals("0")){
                    String patientIdCardNo=QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                    QBCprescribepilistBody mQBCprescribepilistBody=new QBCprescribepilistBody();
                    mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                    mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                    mQBCprescribepilistBody.consultNo=QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                    qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String json = o.toString();
                            // A blank response means the patient has no listed disease, so none is
                            // required.
                            if (StringUtils.isBlank(json)) {
                                mantebing_bitian.setVisibility(View.GONE);
                                mantebing_hongdian=false;

                            }else{
                                List<QBCCancel_listBean> listBeans= (List<QBCCancel_listBean>) GsonUtils.getGson().fromJson(o.toString(),new TypeToken<List<QBCCancel_listBean>>(){}.getType());
                                if(listBeans!=null&&listBeans.size()>0){
                                    mantebing_bitian.setVisibility(View.VISIBLE);
                                    mantebing_hongdian=true;
                                    if(moban_type.equals("0")){
                                        mantebingly.setVisibility(View.VISIBLE);
                                        if(QBCAppConfig.is_shirenmin_zuhu){
                                            try{
                                                // For is_shirenmin_zuhu, a list with a single entry
                                                // whose code is "*" is selected automatically.
                                                if(listBeans.size()==1&&listBeans.get(0).getOpspDiseCode().equals("*")){
                                                    mantebing=listBeans.get(0);
                                                    setmantebingview();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }else{
                                        mantebingly.setVisibility(View.GONE);
                                    }
                                }else{
                                    mantebing_bitian.setVisibility(View.GONE);
                                    mantebing_hongdian=false;
                                    mantebingly.setVisibility(View.GONE);

                                }
                                // The popup receives the list even when it is empty.
                                qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            ToastCenterUtils.toastCentershow(s);
                        }
                    });
                }


            }

        }


        // Order-type mode starts from no selection, then restores the saved insurance type and
        // disease. The disease list is shown only for types "2" and "3".
        if(QBCAppConfig.useYIzhu()){
            xiongkeyizhuleixing_bitian.setVisibility(View.VISIBLE);
            yizhuleixing_hongdian=false;
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            mantebing=null;
            huanzheyibao="";
            mantebing_RecyclerView.setVisibility(View.GONE);
            if(mQBCZhongyao_ALLBean!=null){
               mantebing= mQBCZhongyao_ALLBean.mantebing_content;
               huanzheyibao=mQBCZhongyao_ALLBean.huanzheyibao;
               if(huanzheyibao.equals("2")||huanzheyibao.equals("3")){
                   mantebing_RecyclerView.setVisibility(View.VISIBLE);
               }
            }

            if(QBCAppConfig.qbcGetdialogueBean_single!=null){
                if(moban_type.equals("0")) {
                    QBCmantebing_BiaotiAdapter mQBCmantebing_BiaotiAdapter = new QBCmantebing_BiaotiAdapter(null);
                    AutoLineFeedLayoutManager gridLayoutManager_mantebing = new AutoLineFeedLayoutManager();
                    mantebing_RecyclerView.setLayoutManager(gridLayoutManager_mantebing);
                    mantebing_RecyclerView.setAdapter(mQBCmantebing_BiaotiAdapter);
                    View noDataView = View.inflate(this, R.layout.qbc_mantebing_nodata, null);
                    AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(
                            AutoRelativeLayout.LayoutParams.MATCH_PARENT,
                            AutoRelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    noDataView.setLayoutParams(params);
                    mQBCmantebing_BiaotiAdapter.setEmptyView(noDataView);
                    // Single select with toggle. Tapping the checked disease unchecks all and
                    // leaves mantebing null; tapping another checks only that one and makes it
                    // mantebing.
                    mQBCmantebing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            mantebing=null;

                            if(mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck){
                                for (int i=0;i<mQBCmantebing_BiaotiAdapter.getData().size();i++){
                                    mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck=false;
                                }
                            }else{
                                for (int i=0;i<mQBCmantebing_BiaotiAdapter.getData().size();i++){
                                    mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck=false;
                                }
                                mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck=true;
                                mantebing=mQBCmantebing_BiaotiAdapter.getData().get(position);
                            }
                            mQBCmantebing_BiaotiAdapter.notifyDataSetChanged();
                        }
                    });

                    String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                    QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                    mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                    mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                    mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();

                    // This local presenter shadows the field for the two lookups below.
                    QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);

                    qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String json = o.toString();
                            if (!StringUtils.isBlank(json)) {
                                List<QBCCancel_listBean> listBeans = (List<QBCCancel_listBean>) GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                }.getType());


                                for (int i = 0; i < listBeans.size(); i++) {

                                    // A restored disease is pre-checked by matching its code
                                    // against each returned entry.
                                    if (mantebing!=null && mantebing.getOpspDiseCode().equals(listBeans.get(i).getOpspDiseCode())) {
                                        listBeans.get(i).ischeck = true;
                                    }
                                }

                                mQBCmantebing_BiaotiAdapter.setNewData(listBeans);

                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {

                        }
                    });


                    QBCyizhuleixing_BiaotiAdapter mQBCyizhuleixing_BiaotiAdapter=new QBCyizhuleixing_BiaotiAdapter(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                    yizhu_RecyclerView.setLayoutManager(gridLayoutManager);
                    yizhu_RecyclerView.setAdapter(mQBCyizhuleixing_BiaotiAdapter);
                    // Same toggle for insurance types. The tapped type becomes huanzheyibao, or
                    // nothing when it was already checked, and the disease list is shown only for
                    // "2" and "3".
                    mQBCyizhuleixing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            huanzheyibao="";
                            if (mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck) {
                                for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                    mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                                }
                            } else {
                                for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                    mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                                }
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck = true;
                                huanzheyibao=mQBCyizhuleixing_BiaotiAdapter.getData().get(position).insuranceType;
                            }

                            mQBCyizhuleixing_BiaotiAdapter.notifyDataSetChanged();
                            mantebing_RecyclerView.setVisibility(View.GONE);
                            if(huanzheyibao.equals("2")||huanzheyibao.equals("3")){
                                mantebing_RecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });




                    showProgressDialog();
                    //当前的就诊类型
                    qbcKaichufang_presenter.insurancetype(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();

                            // A blank response leaves the section hidden and yizhuleixing_hongdian
                            // false, so savedata does not ask for a type.
                            if (StringUtils.isBlank(json)) {
                                List<QBCyizhuleixing_BiaotiBean> listBeans = new ArrayList<>();
                                mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                            } else {
                                xiongkeyizhuleixingly.setVisibility(View.VISIBLE);
                                yizhuleixing_hongdian=true;
                                List<QBCyizhuleixing_BiaotiBean> listBeans = (List<QBCyizhuleixing_BiaotiBean>) GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCyizhuleixing_BiaotiBean>>() {
                                }.getType());

                                // With exactly one type, it is taken silently and the section
                                // stays hidden. yizhuleixing_hongdian is already true, and the
                                // huanzheyibao set here lets the check in savedata pass.
                                if(listBeans!=null&&listBeans.size()==1){
                                    xiongkeyizhuleixingly.setVisibility(View.GONE);
                                    huanzheyibao=listBeans.get(0).insuranceType;
                                }


                                // With several types and no restored choice, the type named 普通 is
                                // preselected.
                                if(huanzheyibao.equals("")&&listBeans!=null&&listBeans.size()>1){
                                    for (int i = 0; i < listBeans.size(); i++) {
                                        if (listBeans.get(i).insuranceTypeName.equals("普通")) {
                                            listBeans.get(i).ischeck=true;
                                            huanzheyibao=listBeans.get(i).insuranceType;
                                        }
                                    }
                                }

                                // Marks the effective choice as checked, whether it was restored,
                                // the single entry or the preselected one.
                                for (int i = 0; i < listBeans.size(); i++) {

                                    if (!StringUtils.isBlank(huanzheyibao)&&huanzheyibao.equals(listBeans.get(i).insuranceType)) {
                                        listBeans.get(i).ischeck = true;
                                    }
                                }

                                mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                            }

                        }


                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();

                        }
                    });
                }

            }
        }





    }

    /*按用法与煎药方式控制其他选项显示 START*/
    public void setbaodingui() {
        // Only is_baodingshidiyizhongxinyiyuan_zuhu hides rows. The soak, duration, quzhi, dosage
        // and usage-times rows are visible only when usage is "水煎服（内服）" and the making way is "自煎"
        // at the same time; with the usage set but the making way "代煎", all five are hidden.
        // savedata then drops rows whose canshow is false. Every tenant still gets the notify
        // below.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            boolean isyongfa = false, isjianyao = false;
            for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_USAGE_WAY")
                        && mQBCZhongyao_YFYLAdapter.getData().get(i).content.equals("水煎服（内服）")) {
                    isyongfa = true;
                }
                if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")
                        && mQBCZhongyao_YFYLAdapter.getData().get(i).content.equals("自煎")) {
                    isjianyao = true;
                }
            }
            boolean showothers = false;
            if (isyongfa && isjianyao) {
                showothers = true;
            }

            for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                QBCZhongyao_YFYLBean item = mQBCZhongyao_YFYLAdapter.getData().get(i);
                if (item.dictName.equals("TCM_SOAK")) {//煎前泡药
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_MAKING_DURATION")) {//煎药时长
                    item.canshow = showothers;
                }
                if (item.dictName.equals("QBC_QUZHI")) {
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_DOSAGE")) {
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_USAGE_TIMES")) {//给药次数
                    item.canshow = showothers;
                }
            }

        }
        mQBCZhongyao_YFYLAdapter.notifyDataSetChanged();
    }
    /*按用法与煎药方式控制其他选项显示 END*/

    /*设置剂量/剂付数 START*/
    public void setshengzhongfushu() {
        // The totals views are looked up on each call. The method runs for every tenant, since
        // setyaopinListView always ends by calling it.
        TextView yongyaofushu_neirong = findViewById(R.id.yongyaofushu_neirong);
        TextView showtextView = findViewById(R.id.showtext);
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).dictName.equals("TCM_COURSE_TREATMENT")) {//疗程数
                yongyaofushu_neirong.setText(yfyldatas.get(i).content);
            }
        }
        String fushustr = "";
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).title.equals("用药付数")) {//用药付数
                fushustr = yfyldatas.get(i).content;
            }
        }
        // A dose count that does not parse after removing "付" stays 1; for example, "3付" gives 3
        // and "" gives 1.
        int fushu = 1;
        try {
            fushu = Integer.parseInt(fushustr.replace("付", ""));
        } catch (Exception e) {

        }
        int yaopinnum = 0;
        double jiliang = 0d;
        if (yaopinList != null) {
            yaopinnum = yaopinList.size();
            // Per-dose amounts that are blank or not numbers add nothing to the total.
            for (int i = 0; i < yaopinList.size(); i++) {
                String jiliang_str = yaopinList.get(i).zhongyao_jiliang;
                try {
                    jiliang += Double.parseDouble(jiliang_str);
                } catch (Exception e) {

                }
            }
        }
        String danfu = jiliang + "";
        String sum = jiliang * fushu + "";
        // For example, two drugs of 10 and 15 with 3 doses give "共2味药材,单副重量25.0克,总重量75.0克".
        String showtext = "共" + yaopinnum + "味药材,单副重量" + danfu + "克,总重量" + sum + "克";
        SpannableStringBuilder builder = new SpannableStringBuilder(showtext);
        // Each span colours one number. It starts just after its label ("共" is 1 character, "单副重量"
        // is 4, "总重量" is 3) and ends before the next marker. "克," occurs once, after the per-dose
        // weight, and the last "克" closes the total.
        int startindex = showtext.lastIndexOf("共");
        int endindex = showtext.lastIndexOf("味药材");
        ForegroundColorSpan yaopinnum_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        builder.setSpan(yaopinnum_ForegroundColorSpan, startindex + 1, endindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int danmstartindex = showtext.lastIndexOf("单副重量");
        int danmendindex = showtext.lastIndexOf("克,");
        ForegroundColorSpan danmfu_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        builder.setSpan(danmfu_ForegroundColorSpan, danmstartindex + 4, danmendindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int zongstartindex = showtext.lastIndexOf("总重量");
        int zongendindex = showtext.lastIndexOf("克");
        ForegroundColorSpan zong_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        builder.setSpan(zong_ForegroundColorSpan, zongstartindex + 3, zongendindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        showtextView.setText(builder);

        /*用药总重量*/
        if (mQBCZhongyao_YFYLAdapter != null) {
            if (mQBCZhongyao_YFYLAdapter.getData() != null) {
                String jiagongfangshi = "";
                for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                    if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")) {//加工方式
                        jiagongfangshi = mQBCZhongyao_YFYLAdapter.getData().get(i).content;
                    }
                }
                for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                    if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("ZHONGLIANG")) {
                        // The weight row's content is the dose total × the dose count × 0.001, so
                        // 75 gives 0.075. For 蜜丸, that value is rounded up to 1.0.
                        double zhongliang = QBCDecimalUtil.mul(jiliang * (double) fushu, 0.001d);
                        if (jiagongfangshi.equals("膏方")) {
                        } else if (jiagongfangshi.equals("水丸")) {
                        }
                        if (jiagongfangshi.equals("蜜丸")) {
                            zhongliang = Math.ceil(zhongliang);
                        }

                        mQBCZhongyao_YFYLAdapter.getData().get(i).content = zhongliang + "";
                        mQBCZhongyao_YFYLAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
    /*设置剂量/剂付数 END*/

    /*设置慢特病VIEW START*/
    public void setmantebingview() {
        // With no disease selected, the label keeps its previous text.
        if (mantebing != null) {
            mantebing_neirong.setText(mantebing.getOpspDiseName() + "");
        }
    }
    /*设置慢特病VIEW END*/

    /*设置药品集合*/
    public void setyaopinListView() {
        // Every call discards and reinflates all rows, so listeners and tags are rebuilt from the
        // current indices and any focused amount field loses focus. needshow is what gives focus
        // back to a newly added row.
        yp_all_ly.removeAllViews();
        for (int i = 0; i < yaopinList.size(); i++) {
            View view;
            // The layout is chosen by tenant. is_shengzhongyi_zuhu reuses the srm layout without
            // the self-pay switch and relabels the usage field.
            if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item_srm, null);
            } else {
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item_srm, null);
                    view.findViewById(R.id.zifei_ly).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.sz_yongfa)).setText("备注");
                } else {
                    view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item, null);
                }
            }
            int finalI = i;

            TextView yaopin_shuoming = view.findViewById(R.id.yaopin_shuoming);
            if (QBCAppConfig.IS_YaoPinShuMing) {
                yaopin_shuoming.setVisibility(View.VISIBLE);
            } else {
                yaopin_shuoming.setVisibility(View.GONE);
            }
            yaopin_shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before showing the instructions, the global order pharmacy is synced from
                    // the selected pharmacy. The popup then loads by the row's drug code.
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    QBCAppConfig.shuomingshu_orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
                    QBCYaoPinShuoMingPop mQBCYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
                    mQBCYaoPinShuoMingPop.getdata(yaopinList.get(finalI).getPhysicCode());
                    mQBCYaoPinShuoMingPop.showPopupWindow();
                }
            });

            QBCZhongyaoAddEditTextView mQBCZhongyaoAddEditTextView = view.findViewById(R.id.QBCAddEditTextView_ts);
            mQBCZhongyaoAddEditTextView.setcommon_type(yaopinList.get(i).getDoseUnitName() + "");
            // The saved amount is set before the watcher is attached, so redrawing does not write
            // back to the bean or recompute the totals once per row.
            mQBCZhongyaoAddEditTextView.getmEditText().setText(yaopinList.get(i).zhongyao_jiliang);
            mQBCZhongyaoAddEditTextView.getmEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit stores the raw text on the bean and recomputes the totals;
                    // savedata validates the text later.
                    yaopinList.get(finalI).zhongyao_jiliang = s.toString();
                    setshengzhongfushu();
                }
            });
            mQBCZhongyaoAddEditTextView.getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Remembers this field for the dose chips and swaps the drug chips for the
                    // dose chips.
                    if (hasFocus) {//获取焦点
                        mcurEditText_yaopinshuliang = mQBCZhongyaoAddEditTextView.getmEditText();
                        cureditclick_yaopinshuliang = finalI;

                        changyongyaopinly.setVisibility(View.GONE);
                        changyongjiliangly.setVisibility(View.VISIBLE);
                    } else {//失去焦点
                        changyongjiliangly.setVisibility(View.GONE);
                    }
                }
            });

            TextView yaopinname_tv = view.findViewById(R.id.yaopin_name);
            yaopinname_tv.setText(yaopinList.get(finalI).getPhysicName());
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (!StringUtils.isBlank(yaopinList.get(finalI).getInsuranceStr())) {
                    yaopinname_tv.setText(yaopinList.get(finalI).getPhysicName() + "(" + yaopinList.get(finalI).getInsuranceStr() + ")");
                }
            }
            TextView shanchu_tv = view.findViewById(R.id.shanchu_tv);
            shanchu_tv.setOnClickListener(itemClick_shanchu);
            // The tags give the shared delete and usage listeners the row index.
            shanchu_tv.setTag(finalI);

            TextView content = view.findViewById(R.id.content);
            // The per-drug usage text is hidden for these tenants, though it is still filled
            // below.
            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_pingxiangrenmin_zuhu) {
                content.setVisibility(View.GONE);
            }
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                try {
                    AutoLinearLayout sz_yongfaly = view.findViewById(R.id.sz_yongfaly);
                    sz_yongfaly.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
            if (yaopinList.get(finalI).zhongyao_yongfa != null) {
                content.setText(yaopinList.get(finalI).zhongyao_yongfa.getDictValue());
            } else {
                content.setText("");
            }
            content.setOnClickListener(itemClick_yongfa);
            content.setTag(finalI);

            // needshow is a one-shot flag set when a drug is added. Clearing it keeps later
            // redraws from moving focus back to this row.
            if (yaopinList.get(finalI).needshow) {
                yaopinList.get(finalI).needshow = false;
                mQBCZhongyaoAddEditTextView.getmEditText().requestFocus();
            }

            if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                try {
                    ImageView zifei_iv = view.findViewById(R.id.zifei_iv);
                    // selfFlag "1" shows the switch on. Tapping sets "1" when the flag was "0" and
                    // "0" otherwise, then redraws. saveRp sends selfFlag with each drug.
                    if (yaopinList.get(finalI).selfFlag.equals("1")) {//自费
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
                    } else {
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
                    }
                    AutoLinearLayout zifei_ly = view.findViewById(R.id.zifei_ly);
                    zifei_ly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (yaopinList.get(finalI).selfFlag.equals("0")) {
                                yaopinList.get(finalI).selfFlag = "1";
                            } else {
                                yaopinList.get(finalI).selfFlag = "0";
                            }
                            setyaopinListView();
                        }
                    });
                } catch (Exception e) {

                }
            }

            yp_all_ly.addView(view);
        }
        // The totals refresh after every redraw, which covers adds, deletes and self-pay toggles.
        setshengzhongfushu();
    }

    @Override
    protected void initListener() {
        yaopin_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // At most 50 drugs: with 50 rows the field gives up focus at once. Otherwise
                    // the search restarts at page one with the current text.
                    if (yaopinList != null && yaopinList.size() >= 50) {
                        ToastCenterUtils.toastCentershow("药品无法继续添加");
                        yaopin_et.clearFocus();
                    } else {
                        changyongyaopinly.setVisibility(View.VISIBLE);
                        changyongjiliangly.setVisibility(View.GONE);
                        yaopinIndex = 1;
                        getypdata(yaopin_et.getText().toString());
                    }
                } else {
                    // Losing focus empties the query and hides the result chips.
                    yaopin_et.setText("");
                    changyongyaopinly.setVisibility(View.GONE);
                }
            }
        });
        yaopin_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts at page one; getypdata replaces the results and
                // scrolls back to the start.
                yaopinIndex = 1;
                getypdata(yaopin_et.getText().toString());
            }
        });
        mQBCZhongyao_Addyaopin_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result is copied by a Gson round trip, so later edits to the row (amount,
                // usage, needshow) do not reach the item in the search list.
                QBCPhysiclistBean.ListBean listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCZhongyao_Addyaopin_bottomAdapter.getData().get(position)), QBCPhysiclistBean.ListBean.class);

                QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                mQBCqueryPresItemRelateBody.setInsuranceType(huanzheyibao);
                List<String> itemCodeList = new ArrayList<>();
                itemCodeList.add(listBean.getPhysicCode());
                mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                // There are four add paths by tenant, and each rejects a physicCode already in
                // yaopinList. This first path asks the server for the drug's insurance relation,
                // stores the first entry's insuranceStr and insuranceType on the bean, and the row
                // name then shows insuranceStr.
                if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                    qbcKaichufang_presenter.queryPresItemRelate(QBCKaichufang_Zhongyao_AddyaopinActivity.this, mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                }.getType());

                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                listBean.setInsuranceStr(insuranceStr);
                                listBean.setInsuranceType(insuranceType);
                                boolean haslistBean = false;
                                for (int i = 0; i < yaopinList.size(); i++) {
                                    if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                                        haslistBean = true;
                                    }
                                }
                                if (haslistBean) {
                                    ToastCenterUtils.toastCentershow("药品已重复");
                                } else if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                                    if (StringUtils.isBlank(listBean.getPhysicStock()) || listBean.getPhysicStock().equals("0")) {
                                        ToastCenterUtils.toastCentershow("药品库存不足");
                                    } else {
                                        listBean.needshow = true;
                                        yaopinList.add(listBean);
                                        setyaopinListView();
                                        yaopin_et.setText("");
                                    }
                                } else {
                                    listBean.needshow = true;
                                    yaopinList.add(listBean);
                                    setyaopinListView();
                                    yaopin_et.setText("");
                                }
                            }
                        }
                    });
                } else if (QBCAppConfig.is_shirenmin_zuhu) {
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        // is_shirenmin_zuhu asks the server for the drug's stock at yaodianCode.
                        // The drug is added only when the first result's quantity parses to more
                        // than 0; a missing or unparsable quantity counts as no stock.
                        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                        QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
                        physicListBean.setPhysicCode(listBean.getPhysicCode());
                        physicListBean.setPerformDeptCode(QBCKaichufang_Zhongyao_AddyaopinActivity.this.yaodianCode);
                        physicListBeans.add(physicListBean);
                        mQBCprescribepilistBody.setPhysicList(physicListBeans);
                        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                                }.getType());
                                boolean haskucun = false;
                                if (curdatas != null && curdatas.size() > 0) {
                                    String quantity = curdatas.get(0).getQuantity();
                                    try {
                                        if (Double.parseDouble(quantity) > 0) {
                                            haskucun = true;
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                                if (!haskucun) {
                                    ToastCenterUtils.toastCentershow("药品库存不足");
                                } else {
                                    listBean.needshow = true;
                                    yaopinList.add(listBean);
                                    setyaopinListView();
                                    yaopin_et.setText("");
                                }
                            }
                        });
                    }
                } else if (QBCAppConfig.is_hengshuirenmin_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_weichang_zuhu || QBCAppConfig.is_hengshui_zuhu) {
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        // These tenants sync the order pharmacy and call physicinventory for one
                        // unit. The response content is not read, so any success adds the drug and
                        // an error shows its message.
                        if (QBCAppConfig.qbcyaofang_single != null) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                        }
                        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
                        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
                        }
                        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
                        QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
                        mPhysicInventoryReqsBean.setPhysicName(listBean.getPhysicName());
                        mPhysicInventoryReqsBean.setPhysicCode(listBean.getPhysicCode());
                        mPhysicInventoryReqsBean.setDrugAmount("1");
                        mPhysicInventoryReqsBean.setPackSpec(listBean.getPackSpec());
                        mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
                        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
                        qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                o.toString();

                                listBean.needshow = true;
                                yaopinList.add(listBean);
                                setyaopinListView();
                                yaopin_et.setText("");
                            }
                        });
                    }
                } else {
                    // Default path: the same duplicate check and the same local stock rule as the
                    // first path.
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                        if (StringUtils.isBlank(listBean.getPhysicStock()) || listBean.getPhysicStock().equals("0")) {
                            ToastCenterUtils.toastCentershow("药品库存不足");
                        } else {
                            listBean.needshow = true;
                            yaopinList.add(listBean);
                            setyaopinListView();
                            yaopin_et.setText("");
                        }
                    } else {
                        listBean.needshow = true;
                        yaopinList.add(listBean);
                        setyaopinListView();
                        yaopin_et.setText("");
                    }
                }
            }
        });
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chip fills the last focused amount field, which fires that row's watcher and
                // updates the bean and the totals.
                if (mcurEditText_yaopinshuliang != null) {
                    mcurEditText_yaopinshuliang.setText(mQBCZhongyao_Changyongcijiliang_bottomAdapter.getData().get(position));
                    hideKeyboard();
                }
            }
        });
        mQBCZhongyao_YFYLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Typed rows (uiType 1) and rows with canclick false do not open a picker.
                if (mQBCZhongyao_YFYLAdapter.getData().get(position).uiType != 1 && mQBCZhongyao_YFYLAdapter.getData().get(position).canclick) {
                    if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                        String jianyaostr = "";
                        for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                            if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")) {
                                jianyaostr = mQBCZhongyao_YFYLAdapter.getData().get(i).content;
                            }
                        }
                        // For is_baodingshidiyizhongxinyiyuan_zuhu and class C01, the frequency
                        // cannot be picked until a making way is set. An empty value, a blank
                        // value or the text "null" counts as unset.
                        if (mQBCZhongyao_Type_Bean != null && mQBCZhongyao_Type_Bean.physicClass.contains("C01") && mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_FREQUENCY")) {
                            if (com.hbzjjkinfo.unifiedplatform.utils.StringUtils.isEmpty(jianyaostr) || jianyaostr.equals("") || jianyaostr.equals("null")) {
                                ToastCenterUtils.toastCentershow("请先选择煎药方式");
                                return;
                            }

                        }
                    }
                    QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            mQBCZhongyao_YFYLAdapter.getData().get(position).contentBean = listBean;
                            mQBCZhongyao_YFYLAdapter.getData().get(position).content = listBean.getDictValue();
                            mQBCZhongyao_YFYLAdapter.notifyItemChanged(position);
                            // A new making way can change the weight row, since 蜜丸 rounds up, so
                            // the totals are recomputed.
                            if (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY")) {
                                setshengzhongfushu();
                            }
                            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu && (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_USAGE_WAY") || mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY"))) {
                                // For this tenant, a changed making way on C01 clears the
                                // frequency row. setbaodingui re-evaluates visibility after either
                                // the usage or the making way changes.
                                if (mQBCZhongyao_YFYLAdapter.getData().get(position).dictName.equals("TCM_MAKING_WAY")) {
                                    if (mQBCZhongyao_Type_Bean != null && mQBCZhongyao_Type_Bean.physicClass.contains("C01")) {
                                        for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                                            if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_FREQUENCY")) {
                                                mQBCZhongyao_YFYLAdapter.getData().get(i).content = "";
                                                mQBCZhongyao_YFYLAdapter.getData().get(i).contentBean = new QBCCancel_listBean();
                                            }
                                        }
                                    }
                                }
                                setbaodingui();
                            }
                        }
                    });
                    // The popup receives the type bean and all current rows along with the row's
                    // dictName and the pharmacy code.
                    mQBCBootom_Kaiyao_Pop_ALL.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
                    mQBCBootom_Kaiyao_Pop_ALL.setYfdata(mQBCZhongyao_YFYLAdapter.getData());
                    QBCBootom_Kaiyao_Pop_ALL.pageIndex = 1;
                    mQBCBootom_Kaiyao_Pop_ALL.getdata(mQBCZhongyao_YFYLAdapter.getData().get(position).dictName, yaodianCode);
                    mQBCBootom_Kaiyao_Pop_ALL.setContent(mQBCZhongyao_YFYLAdapter.getData().get(position).title);
                    mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
                    hideKeyboard();
                }
            }
        });
        // Writes the edited text back into the usage item currently being edited
        textWatcher_yongfa = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mQBCZhongyao_YFYLAdapter.getData() != null) {
                    // Writes to the row at cureditclick_yongfa, the index set when its field
                    // gained focus.
                    mQBCZhongyao_YFYLAdapter.getData().get(cureditclick_yongfa).content = s.toString();
                }
            }
        };
        mQBCZhongyao_YFYLAdapter.setOnEdittextClickListener(new QBCZhongyao_YFYLAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean mhasFocus, View view) {
                if (mhasFocus) {
                    EditText mEditText = (EditText) view;
                    mEditText.removeTextChangedListener(textWatcher_yongfa);
                    mEditText.addTextChangedListener(textWatcher_yongfa);
                    mcurEditText_yongfa = mEditText;
                    cureditclick_yongfa = postion;
                }
            }
        });
        quedingly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedata();
            }
        });
    }

    /**
     *该方法用于获取药品信息
     */
    public void getypdata(String zhengzhuang_dialog_ss) {

        //同步当前选中药房的信息
        if (QBCAppConfig.qbcyaofang_single != null) {
            // Syncs the global order pharmacy from the selected pharmacy before the request.
            QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
            QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
        }


        View mview = View.inflate(this, R.layout.qbc_yp_nodata, null);
        mQBCZhongyao_Addyaopin_bottomAdapter.setEmptyView(mview);
        // isloading stays true until either callback runs, which blocks the scroll listener from
        // requesting another page.
        this.isloading = true;
        // The search is scoped by the prescription class along with the query text, page and page
        // size.
        String depCode = mQBCZhongyao_Type_Bean.physicClass;

        //获取中药药品列表
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
        mQBCKaichufang_Presenter.physiclist_zhongyao(depCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                QBCKaichufang_Zhongyao_AddyaopinActivity.this.isloading = false;
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCKaichufang_Zhongyao_AddyaopinActivity.this.isloading = false;

                String datajson = o.toString();

                //用Gson解析
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);

                // Page one replaces the results and scrolls to the start; later pages are
                // appended.
                if (yaopinIndex == 1) {
                    mQBCZhongyao_Addyaopin_bottomAdapter.setNewData(mQBCDictlistBean.getList());
                    RecyclerView_changyongyaopin.scrollToPosition(0);
                } else {
                    mQBCZhongyao_Addyaopin_bottomAdapter.addData(mQBCDictlistBean.getList());
                }
                // Integer page count from the server's total; with 40 results and 20 per page it
                // is 2.
                yaopinallSize = (int) Math.ceil(mQBCDictlistBean.getCount() * 1.0 / yaopinSize);

            }
        },zhengzhuang_dialog_ss,yaopinIndex, yaopinSize);



    }



    /**
     * 该方法用于带着数据启动当前Activity，同时传入中药的详细信息
     * @param container       上下文
     * @param mQBCZhongyao_Type_Bean  中药的  type_bean
     * @param type                    类型
     */
    public static void toActivitywithdata(@NonNull Context container, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean, String moban_type) {
        // The extra keys must match the ones init reads.
        Intent intent = new Intent(container, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        //中药的所有详细信息
        intent.putExtra("mQBCZhongyao_ALLBean", mQBCZhongyao_ALLBean);
        //开了的模板类型
        intent.putExtra("moban_type", moban_type);
        container.startActivity(intent);
    }

    /**
     * 该方法用于带着数据启动当前Activity，不传入中药的详细信息
     * @param container       上下文
     * @param mQBCZhongyao_Type_Bean  中药的  type_bean
     * @param type                    类型
     */
    public static void toActivitywithdata(@NonNull Context container, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type, String moban_type) {
        // Without mQBCZhongyao_ALLBean, init leaves it null and initData restores nothing.
        Intent intent = new Intent(container, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        //开了的模板类型
        intent.putExtra("moban_type", moban_type);

        container.startActivity(intent);
    }

    /**
     * Checks run in this order: at least one drug, every amount non-blank and not "0", the order
     * type, the chronic disease, then the mandatory settings rows. Each failure shows a toast and
     * stops. What happens next depends on the tenant and on moban_type: a stock check before
     * posting, saveRp for a template, or an immediate post.
     */
    public void savedata() {
        List<QBCZhongyao_YFYLBean> yfyldatas = this.yfyldatas;
        if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
            String toJson=GsonUtils.getGson().toJson(yfyldatas);
            // The Gson round trip gives a separate list to read from, and the visible rows go into
            // a new local list, so the adapter's list keeps every row. The entries kept are the
            // copies, not the original objects.
            List<QBCZhongyao_YFYLBean> listdata=GsonUtils.getGson().fromJson(toJson,new TypeToken<List<QBCZhongyao_YFYLBean>>() {
            }.getType());
            yfyldatas = new ArrayList<>();
            for (int i = 0; i < listdata.size(); i++) {
                if(listdata.get(i).canshow){
                    yfyldatas.add(listdata.get(i));
                }
            }
        }
        boolean yaopin_can=true;
        if (yaopinList == null||yaopinList.size()==0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }else{
            for (int i = 0; i < yaopinList.size(); i++) {
                // Every row is checked, so several toasts may fire in turn. Only the literal "0"
                // is refused, so "0.0" passes.
                if(StringUtils.isBlank(yaopinList.get(i).zhongyao_jiliang)||yaopinList.get(i).zhongyao_jiliang.equals("0")){
                    ToastCenterUtils.toastCentershow(yaopinList.get(i).getPhysicName()+"剂量不允许为空");
                    yaopin_can=false;
                }
            }
            if(yaopin_can==false)return;
        }
        if (QBCAppConfig.useYIzhu() && yizhuleixing_hongdian) {
            if (huanzheyibao.equals("")) {
                ToastCenterUtils.toastCentershow("请选择医嘱类型");
                dismissProgressDialog();
                return;
            }else{
                if (huanzheyibao.equals("2") || huanzheyibao.equals("3")) {
                    if (mantebing == null) {
                        ToastCenterUtils.toastCentershow("请选择慢特病");
                        dismissProgressDialog();
                        return;
                    }
                }else{
                    // A non-chronic type drops any disease chosen before.
                    mantebing=null;
                }
            }
        }
        if (QBCAppConfig.useMantebingZhongyao() && mantebing_hongdian) {
            if (mantebing == null) {
                ToastCenterUtils.toastCentershow("请选择慢特病");
                return;
            }
        }
        boolean praent_can=true;
        for (int i = 0; i < yfyldatas.size(); i++) {
            // The first mandatory row that is blank or reads "null" stops the save; ismast marks
            // the mandatory rows.
            if ((StringUtils.isBlank(yfyldatas.get(i).content)||yfyldatas.get(i).content.equals("null")) &&yfyldatas.get(i).ismast) {
                ToastCenterUtils.toastCentershow(yfyldatas.get(i).title+"不允许为空");
                praent_can=false;
                break;
            }
        }
        if(praent_can==false)return;
        String beizhu_content=buchongshuoming_et.getText().toString();
        QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
        mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
        mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
        mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
        mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);

        // The summary joins row contents with single spaces in row order. It skips the dose count,
        // the weight and the 加工方式 rows, and skips 煎药方式 and 一次用量 for some tenants. For example,
        // rows 用药付数 "3付", 用药频次 "每日一剂" and 使用方式 "内服" yield "每日一剂 内服". 取汁 adds " 取汁400ml" with its
        // own leading space.
        String yongfa = "";
        String fushustr = "";
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).title.equals("用药付数")) {
                fushustr = yfyldatas.get(i).content;
            } else if (yfyldatas.get(i).title.equals("取汁")) {
                yongfa = yongfa + " 取汁" + yfyldatas.get(i).content + "ml";
            }else if (yfyldatas.get(i).title.equals("重量")||yfyldatas.get(i).title.equals("加工方式")) {

            }else if (yfyldatas.get(i).title.equals("煎药方式")) {
                if (QBCAppConfig.is_shengzhongyi_zuhu) {

                } else {
                    if (StringUtils.isBlank(yongfa)) {
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            }  else if (yfyldatas.get(i).title.equals("一次用量")) {

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){

                }else if(QBCAppConfig.is_shengzhongyi_zuhu){

                }else{
                    if (StringUtils.isBlank(yongfa)) {
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            } else {
                if (!StringUtils.isBlank(yfyldatas.get(i).content)&&!yfyldatas.get(i).content.equals("null")) {
                    if (StringUtils.isBlank(yongfa)) {
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            }
        }
        mQBCZhongyao_ALLBean.setYongfa_content(yongfa);
        int fushu_num = 1;
        try {
            // "3付" gives 3; anything that does not parse keeps 1.
            fushu_num = Integer.parseInt(fushustr.replace("付", ""));
        }catch (Exception e){

        }
        double jiliangall = 0;
        for (int i = 0; i < mQBCZhongyao_ALLBean.getYaopinList().size(); i++) {
            String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall = jiliangall + Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {

            }
        }
        // For example, amounts 10 and 15 with 3 doses store "25.0" and "75.0".
        mQBCZhongyao_ALLBean.tcmDosageWeight = jiliangall + "";
        mQBCZhongyao_ALLBean.tcmDrugAmountWeight = (fushu_num * jiliangall) + "";
        // curyaofang is a separate copy of the selected pharmacy, made by a Gson round trip.
        mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
        if (QBCAppConfig.useMantebingZhongyao()) {
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
        }
        if (QBCAppConfig.useYIzhu()) {
            mQBCZhongyao_ALLBean.huanzheyibao = huanzheyibao;
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
        }

        if (QBCAppConfig.is_shirenmin_zuhu) {
            mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
            // For a new prescription, stock is checked for all drugs at the selected pharmacy
            // before posting.
            if (moban_type.equals("0")) {
                if (yaopinList == null||yaopinList.size()==0) {
                    return;
                }
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
                    physicListBean.setPhysicCode(yaopinList.get(i).getPhysicCode());
                    physicListBean.setPerformDeptCode(yaodianCode);
                    physicListBeans.add(physicListBean);
                }
                mQBCprescribepilistBody.setPhysicList(physicListBeans);
                showProgressDialog();
                int finalFushu_num = fushu_num;
                qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String json = o.toString();
                        // A blank response is taken as no stock problem.
                        if (StringUtils.isBlank(json)) {
                            EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                            finish();
                        } else {
                            List<QBCprescribepilistBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCprescribepilistBean>>() {
                            }.getType());
                            String tips = "";
                            for (int i = 0; i < yaopinList.size(); i++) {
                                QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                int yaopinjiliang_item = 0;
                                try {
                                    // The need is the dose count × the integer amount. An amount
                                    // that is not a whole number fails parsing and leaves the need
                                    // at 0.
                                    yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                                } catch (Exception e) {

                                }
                                String apphaskucun = "0";//0不足
                                for (int j = 0; j < listBeans.size(); j++) {
                                    QBCprescribepilistBean listBean_ku = listBeans.get(j);
                                    if (listBean_ku.getPhysicCode().equals(listBean.getPhysicCode())) {
                                        double curphysicStock = 0;
                                        String physicStock = listBean_ku.getQuantity();
                                        try {
                                            curphysicStock = Double.parseDouble(physicStock);
                                        } catch (Exception e) {

                                        }
                                        // A drug is in stock when its need is at most the returned
                                        // quantity. A drug missing from the response stays "0" and
                                        // is listed. For example, 10 g × 3 = 30 against a quantity
                                        // of 25 lists the drug.
                                        if (yaopinjiliang_item <= curphysicStock) {
                                            apphaskucun = "1";
                                        }
                                    }
                                }
                                if (apphaskucun.equals("0")) {
                                    tips = tips + listBean.getPhysicName() + ",";
                                }
                            }
                            if (StringUtils.isBlank(tips)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                // Drops the trailing comma before showing the list of drugs short
                                // on stock.
                                tips = tips.substring(0, tips.length() - 1);
                                ToastCenterUtils.toastCentershow(tips + "库存不足");
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }
                });

            } else if (moban_type.equals("1")) {
                saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

            } else {
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                finish();
            }

        } else {
            // These tenants send physicinventory with per-drug amounts equal to the dose count ×
            // the amount. A success response posts and finishes, and an error shows its message.
            if (QBCAppConfig.is_hengshuirenmin_zuhu||QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu ||QBCAppConfig.is_shengeryuan_zuhu
                    ||QBCAppConfig.is_weichang_zuhu||QBCAppConfig.is_hengshui_zuhu) {
                mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
                mQBCZhongyao_ALLBean.mantebing_content = mantebing;
                if (moban_type.equals("0")) {
                    if (yaopinList == null||yaopinList.size()==0) {
                        return;
                    }
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode=QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
                    if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                        mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
                    }
                    mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                    ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
                    int finalFushu_num = fushu_num;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        String zhongyao_jiliang = qbcYaopinxiangqingBean.zhongyao_jiliang;
                        int yaopinjiliang_item = 0;
                        try {
                            yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                        } catch (Exception e) {

                        }
                        QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
                        mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getPhysicName());
                        mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getPhysicCode());
                        mPhysicInventoryReqsBean.setDrugAmount(yaopinjiliang_item + "");
                        mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getPackSpec());
                        mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
                    }
                    mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
                    showProgressDialog();
                    qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();
                            if (StringUtils.isBlank(json)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                String tips = "";
                                if (StringUtils.isBlank(tips)) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                    finish();
                                } else {
                                    tips = tips.substring(0, tips.length() - 1);
                                    ToastCenterUtils.toastCentershow(tips + "库存不足");
                                }
                            }

                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s.toString());
                        }
                    });
                } else if (moban_type.equals("1")) {
                    saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

                } else {
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                    finish();
                }
            } else {
                // Other tenants with kaifang_needkucun_zy check stock by platform codes. A drug is
                // listed only when its returned physicStock, parsed as int with 0 on failure, is
                // below the need; a drug absent from the response is not listed.
                if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                    if (yaopinList == null||yaopinList.size()==0) {
                        return;
                    }
                    QBCPhysicgetBody mQBCPhysicgetBody = new QBCPhysicgetBody();
                    mQBCPhysicgetBody.platPhysicCodes = new ArrayList<>();
                    for (int i = 0; i < yaopinList.size(); i++) {
                        mQBCPhysicgetBody.platPhysicCodes.add(yaopinList.get(i).getSysStdPhysicDictResp().getPhysicCode());
                    }
                    showProgressDialog();
                    int finalFushu_num = fushu_num;
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode=QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    qbcKaichufang_presenter.physicget(mQBCPhysicgetBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();
                            if (StringUtils.isBlank(json)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                List<QBCPhysiclistBean.ListBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCPhysiclistBean.ListBean>>() {
                                }.getType());
                                String tips = "";
                                for (int i = 0; i < yaopinList.size(); i++) {
                                    QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                    String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                    int yaopinjiliang_item = 0;
                                    try {
                                        yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                                    } catch (Exception e) {

                                    }
                                    for (int j = 0; j < listBeans.size(); j++) {
                                        QBCPhysiclistBean.ListBean listBean_ku = listBeans.get(j);
                                        if (listBean_ku.getSysStdPhysicDictResp().getPhysicCode().equals(listBean.getSysStdPhysicDictResp().getPhysicCode())) {
                                            int curphysicStock = 0;
                                            String physicStock = listBean_ku.getPhysicStock();
                                            try {
                                                curphysicStock = Integer.parseInt(physicStock);
                                            } catch (Exception e) {

                                            }
                                            if (yaopinjiliang_item > curphysicStock) {
                                                tips = tips + listBean.getPhysicName() + ",";
                                            }
                                        }
                                    }
                                }
                                if (StringUtils.isBlank(tips)) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                    finish();
                                } else {
                                    tips = tips.substring(0, tips.length() - 1);
                                    ToastCenterUtils.toastCentershow(tips + "库存不足");
                                }
                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s.toString());
                        }
                    });
                } else if (moban_type.equals("1")) {
                    saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

                } else {
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                    finish();
                }
            }
        }
    }

    //选择处方模板保存
    public void saveRp(String Content, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean){
        // The template body is flattened from the single bean: each settings row fills its fields
        // by dictName, and each drug becomes one detail row. A blank id adds a new template and a
        // set id modifies that one.
        if(StringUtils.isBlank(Content)){
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        }else{
            List<QBCPhysiclistBean.ListBean> ypdatas=mQBCZhongyao_ALLBean.getYaopinList();
            List<QBCZhongyao_ALLBean> datas=new ArrayList<>();
            datas.add(mQBCZhongyao_ALLBean);
            List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
            showProgressDialog();
            int fushu_num=1;
            QBCCollectedaddBody curQBCCollectedaddBody=new QBCCollectedaddBody();
            if (datas != null && datas.size() > 0) {
                List<QBCZhongyao_YFYLBean> yfyldatas = datas.get(0).getYfyldatas();
                for (int i = 0; i < yfyldatas.size(); i++) {
                    QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {//付数
                        // These rows need a non-null contentBean. The typed QBC_QUZHI and
                        // ZHONGLIANG rows are read through content instead. fushu_num comes from
                        // the dose-count name, so "3付" gives 3 and anything else keeps 1.
                        curQBCCollectedaddBody.setTcmUsageQuantity(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageQuantityName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                        try {
                            String fushustr=curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付","");
                            fushu_num=Integer.parseInt(fushustr);
                        }catch (Exception e){}
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {//频次
                        curQBCCollectedaddBody.setTcmFrequencyCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmFrequencyName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {//用法
                        curQBCCollectedaddBody.setTcmUsageWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {//制法
                        curQBCCollectedaddBody.settcmMakingWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.settcmMakingWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {//泡
                        curQBCCollectedaddBody.setTcmMakingSoakCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingSoakName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {//制法时长
                        curQBCCollectedaddBody.setTcmMakingDurationCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingDurationName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {//取制
                        curQBCCollectedaddBody.setTcmMakingQuantity(""+ qbcZhongyao_yfylBean.content);
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {//剂量
                        curQBCCollectedaddBody.setTcmDosageCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmDosageName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {//次数
                        curQBCCollectedaddBody.setTcmUsageTimesCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageTimesName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {//制法方案
                        curQBCCollectedaddBody.tcmMakingPlanCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmMakingPlanName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {//火候
                        curQBCCollectedaddBody.tcmMakingFireCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmMakingFireName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }

                    if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {//加工方式
                        curQBCCollectedaddBody.tcmProcessModeCode=""+qbcZhongyao_yfylBean.contentBean.getDictCode();
                        curQBCCollectedaddBody.tcmProcessModeName=""+qbcZhongyao_yfylBean.contentBean.getDictValue();
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {//总量
                        curQBCCollectedaddBody.weight=""+ qbcZhongyao_yfylBean.content;
                    }

                }
                for (int i=0;i<ypdatas.size();i++){
                    QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                    QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                    mPrescriptionRecipeDetailReqsBean.selfFlag=qbcYaopinxiangqingBean.selfFlag;
                    mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                    mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                    mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().getPhysicCode());
                    mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                    mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                    mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                    try {
                        // packSpec "10.5" becomes 10, and an unparsable value gives 0.
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity((int)Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec()));
                    }catch (Exception e){
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                    }
                    mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                    if(qbcYaopinxiangqingBean.zhongyao_yongfa!=null) {
                        mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                        mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                    }
                    mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    try {
                        // The amount is the dose × fushu_num when the dose is a whole number, so
                        // "10" with 3 gives "30". "7.5" fails to parse and keeps "7.5" from the
                        // line above.
                        String item_all=""+(Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang)*fushu_num);
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                    }catch (Exception e){}
                    mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");
                    prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
                }
                QBCZhongyao_Type_Bean qbcZhongyao_type_bean=datas.get(0).getmQBCZhongyao_Type_Bean();
                curQBCCollectedaddBody.setRemark(datas.get(0).getBeizhu_content());
                // The class code and name come from the type bean saved in savedata.
                curQBCCollectedaddBody.setTcmDosageFormCode(""+qbcZhongyao_type_bean.physicClass);
                curQBCCollectedaddBody.setTcmDosageFormName(""+qbcZhongyao_type_bean.name);
                curQBCCollectedaddBody.setTcmMedicineUsage(datas.get(0).getYongfa_content());
                curQBCCollectedaddBody.tcmDosageWeight=datas.get(0).tcmDosageWeight;
                curQBCCollectedaddBody.tcmDrugAmountWeight=datas.get(0).tcmDrugAmountWeight;
            }

            //药房信息
            if(QBCAppConfig.qbcyaofang_single!=null) {
                // Sends the selected pharmacy's platform code, its code in the hospital system,
                // and its name.
                curQBCCollectedaddBody.qbcPharmacyCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                curQBCCollectedaddBody.pharmacyCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                curQBCCollectedaddBody.pharmacyName = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
            }


            // On success, both paths close the progress dialog, post UpdateChufangMoban and
            // finish; on error, they show the message and stay open.
            if(StringUtils.isBlank(id)) {
                qbcKaichufang_presenter.collectedadd(curQBCCollectedaddBody,prescriptionRecipeDetailReqs, Content, "C", new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object queryMedicationListResponse) throws JSONException {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                        EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.finish();
                    }

                    @Override
                    public void showErrorInfo(String error) {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(""+error);
                    }
                });
            }else{
                qbcKaichufang_presenter.collectedmodify(curQBCCollectedaddBody,prescriptionRecipeDetailReqs, Content, "C",id, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object queryMedicationListResponse) throws JSONException {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                        EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.finish();
                    }

                    @Override
                    public void showErrorInfo(String error) {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(""+error);
                    }
                });
            }
        }
    }
    /*设置药品集合*/
}
