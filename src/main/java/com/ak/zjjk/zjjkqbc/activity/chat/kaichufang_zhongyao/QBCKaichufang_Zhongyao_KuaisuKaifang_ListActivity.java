package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * State lives in fields because the anonymous listeners and network callbacks below read and
 * change it. pageIndex, PAGE_SIZE, noDataView and the progress, keyboard and EventBus helpers are
 * not declared in this class, so they come from QBCCommonAppCompatActivity.
 */
public class QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity extends QBCCommonAppCompatActivity {
    /**
     * Mode string from the cur_type extra, "1" unless the extra is given. initData parses it with
     * Integer.parseInt, so it must be a whole number. The code tests for "1" (open templates on
     * tap, toggle allowed, close on UpdateYaopinChufang_Zhongyao) and for "2" (bottom bar,
     * pharmacy cleared on resume). Any other number gets neither set of behaviour.
     */
    String mType = "1";
    public RecyclerView mRecyclerView;
    /**
     * Holds QBCZhongyao_ALLBean rows. Every click handler reads the tapped row back with
     * getData().get(position), so positions refer to this adapter's current data.
     */
    public QBCZhongyaoTianjiayaopinAdapter mQBCZhongyaoTianjiayaopinAdapter;
    /**
     * Dosage type for the whole screen: its name builds the title, and its physicClass filters
     * both template queries and the pharmacy picker. Each row carries its own type bean built from
     * the server record, and that bean, not this one, is passed on when a row is opened.
     */
    public QBCZhongyao_Type_Bean curQBCZhongyao_Type_Bean;
    /**
     * Bar that starts a new template; initListener shows it in mode "2" only.
     */
    public AutoLinearLayout bottom_ly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Container of the mb_gr and mb_pt toggle buttons; initView shows it only for
     * QBCAppConfig.is_shengzhongyi_zuhu in mode "1".
     */
    AutoLinearLayout mb_all;
    TextView mb_gr, mb_pt;
    /**
     * Kept in a field because the pharmacy-chosen callback is created inside the constructor call,
     * before any local could hold the popup, and it still has to dismiss that popup.
     */
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    /**
     * -1 means the toggle is hidden. -1 and 0 both load through getData, so every reload tests MB
     * == -1 || MB == 0 and sends any other value to getData_pt.
     */
    int MB = -1;//切换个人与平台模板，0是个人模板，1是平台模板
    public QBCTitleView title_view;
    /**
     * Its trimmed text is read at each fetch, so typing alone changes nothing until the next
     * search, refresh, load-more or toggle.
     */
    public EditText serach_et;

    /**
     * setContentView runs before initCreate because the view lookups in initView would find
     * nothing without the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_qbckaichufang_kuaisukaifang_list);
        initCreate();
    }

    @Override
    protected void init() {
        eventBusRegister();
        if (getIntent().hasExtra("Zhongyao_type")) {
            curQBCZhongyao_Type_Bean = (QBCZhongyao_Type_Bean) getIntent().getSerializableExtra("Zhongyao_type");
        } else {
            // Without the extra a blank type bean is used, so the title and the queries still have
            // an object to read instead of null.
            curQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
        }
        if (getIntent().hasExtra("cur_type")) {
            // A launch without cur_type keeps the default "1".
            mType = getIntent().getStringExtra("cur_type");
        }
    }

    /**
     * In mode "2" the shared selected pharmacy is cleared every time the screen comes back to the
     * foreground, so a pharmacy picked in the popup or copied from a tapped row does not carry
     * into the next new template. Mode "1" leaves it as the last row tap set it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mType.equals("2")) {
            QBCAppConfig.qbcyaofang_single = null;
        }
    }

    /**
     * Looks up the views that initData and initListener use, so it must run before both.
     */
    @Override
    protected void initView() {
        bottom_ly = findViewById(R.id.bottom_ly);
        mRecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view = findViewById(R.id.title_view);
        serach_et = findViewById(R.id.et_search);
        // The hint asks for a template name or its initials; the text is sent to both queries
        // trimmed, with no other change.
        serach_et.setHint("输入模板名称或名称首字母");
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        mb_all = findViewById(R.id.mb_all);
        mb_pt = findViewById(R.id.mb_pt);
        mb_gr = findViewById(R.id.mb_gr);

        // Only is_shengzhongyi_zuhu in mode "1" gets the toggle, and MB becomes 0 there; otherwise
        // MB stays -1. Both values load through getData, so getData_pt can be reached only after
        // the toggle's platform button sets MB to 1.
        if (QBCAppConfig.is_shengzhongyi_zuhu && "1".equals(mType)) {
            MB = 0;
            mb_all.setVisibility(View.VISIBLE);
        } else {
            mb_all.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        title_view.getTvTitle().setText(curQBCZhongyao_Type_Bean.name + "模板");

        // The adapter starts with no data; rows arrive through setNewData or addData in the fetch
        // callbacks.
        mQBCZhongyaoTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopinAdapter(null);
        // A grid with a single span lays the templates out as one column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mQBCZhongyaoTianjiayaopinAdapter);

        // noDataView shows whenever the adapter has no rows, including after a first page comes
        // back empty and setNewData(null) is called.
        mQBCZhongyaoTianjiayaopinAdapter.setEmptyView(noDataView);
        // mType must be numeric here, because Integer.parseInt throws NumberFormatException on
        // anything else.
        mQBCZhongyaoTianjiayaopinAdapter.setUiType(Integer.parseInt(mType));
        // The first load goes through getData whatever MB holds, which matches MB being -1 or 0
        // after initView.
        getData();
    }

    /**
     * Runs after initData, because it attaches listeners to the adapter created there.
     */
    @Override
    protected void initListener() {
        //平台模板
        mb_pt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this button and greys the other. The two toggle handlers mirror each
                // other, and any styling change has to be made in both.
                mb_pt.setBackgroundResource(R.drawable.qbc_bk_lan_5);
                mb_pt.setTextColor(Color.parseColor("#4785FF"));
                mb_gr.setBackgroundResource(R.drawable.qbc_bk_bai7);
                mb_gr.setTextColor(Color.parseColor("#333333"));
                // MB is set before fetching, and pageIndex goes back to 1 so the reply replaces
                // the list through setNewData instead of being appended to rows from the other
                // source.
                MB = 1;
                pageIndex = 1;
                getData_pt();
            }
        });
        //个人模板
        mb_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mb_gr.setBackgroundResource(R.drawable.qbc_bk_lan_5);
                mb_gr.setTextColor(Color.parseColor("#4785FF"));
                mb_pt.setBackgroundResource(R.drawable.qbc_bk_bai7);
                mb_pt.setTextColor(Color.parseColor("#333333"));
                // Same reset as the platform button, but back to MB 0 and getData.
                MB = 0;
                pageIndex = 1;
                getData();
            }
        });

        // Visibility is decided here rather than in initView: the bar is hidden unless mode is
        // "2".
        bottom_ly.setVisibility(View.GONE);
        if (mType.equals("2")) {
            bottom_ly.setVisibility(View.VISIBLE);
        }
        // With QBCAppConfig.useDuoyaofang() the doctor picks a pharmacy first. Otherwise the add
        // screen opens straight away with the same arguments, no template row, and whatever
        // qbcyaofang_single already holds.
        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCAppConfig.useDuoyaofang()) {
                    // The callback uses the field, which is assigned as soon as this constructor
                    // returns and before the popup is shown, so dismiss reaches this popup.
                    qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                            new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                                @Override
                                public void setData(QBCCancel_listBean listBean) {
                                    qbcBootom_list_pop_base.dismiss();
                                    // The chosen pharmacy goes into the shared QBCAppConfig field
                                    // before navigating; onResume clears it again when this
                                    // mode-"2" screen returns.
                                    QBCAppConfig.qbcyaofang_single = listBean;
                                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                            curQBCZhongyao_Type_Bean, "0", "1");
                                }
                            });
                    // The picker's search row is hidden because the full list is built here.
                    qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);

                    // Each configured pharmacy's extended JSON is parsed into QBCorg_ExtendBean,
                    // and the pharmacy is offered if any of its recipe values equals the screen's
                    // physicClass. For example, recipe values [A, B] with physicClass B give isadd
                    // true, and [A] gives false. The inner loop does not stop at a match, which
                    // changes nothing because it can only set true.
                    List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
                    for (int i = 0; i < QBCAppConfig.zhongyaoyaofangs.size(); i++) {
                        boolean isadd = false;
                        // Parsing happens on each click from the current
                        // QBCAppConfig.zhongyaoyaofangs, so the list reflects the configuration at
                        // the moment of the tap.
                        QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                        List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe = mQBCorg_ExtendBean.getRecipe();
                        for (int j = 0; j < mQBCorg_extendBeanRecipe.size(); j++) {
                            if (mQBCorg_extendBeanRecipe.get(j).getValue().equals(curQBCZhongyao_Type_Bean.physicClass)) {
                                isadd = true;
                            }
                        }
                        if (!QBCAppConfig.useZhongyaoleixing()) {//如果没产品需求控制不同中药类型打开不同药房选择,不管如何isadd都等于true
                            isadd = true;
                        }
                        if (isadd) {
                            // The entry shows pharmacyOrgName and carries hisOrgCode as its code.
                            // getData uses the same mapping when it builds a row's curyaofang, so
                            // both routes put the same shape into qbcyaofang_single.
                            QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                            qbcCancel_listBean.setDictValue(QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                            qbcCancel_listBean.setDictCode(QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                            // The extended JSON is parsed a second time, giving this entry its own
                            // QBCorg_ExtendBean rather than the one used for the match test.
                            qbcCancel_listBean.qbCorg_extendBean = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                            qbcCancel_listBean.qbCorg_bean = QBCAppConfig.zhongyaoyaofangs.get(i);
                            qbcCancel_listBeans.add(qbcCancel_listBean);
                        }
                    }
                    // If no pharmacy qualifies, the popup still opens with an empty list.
                    qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                    qbcBootom_list_pop_base.content.setText("选择药房");
                    qbcBootom_list_pop_base.showPopupWindow();
                } else {
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                            curQBCZhongyao_Type_Bean, "0", "1");
                }
            }
        });

        // Mode "1" opens the tapped template; in other modes the tap only copies the row's
        // pharmacy into qbcyaofang_single.
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Set before any branch, so a tapped row's pharmacy becomes the shared selection
                // even when the insurance lookup then fails.
                QBCAppConfig.qbcyaofang_single = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).curyaofang;
                if (mType.equals("1")) {
                    //查询中草药医保适应证
                    if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                        // The request names the patient's insurance type and the row's drug codes
                        // in list order. The reply is matched back to the drugs by index, so that
                        // order has to be kept.
                        QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                        mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                        List<String> itemCodeList = new ArrayList<>();
                        List<QBCPhysiclistBean.ListBean> listBeans = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList;
                        for (int i = 0; i < listBeans.size(); i++) {
                            itemCodeList.add(listBeans.get(i).getPhysicCode());
                        }
                        mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                        // A new presenter is created for each lookup.
                        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this);
                        qbcKaichufang_presenter.queryPresItemRelate(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                                    // A failed insurance lookup is shown by the presenter's pop-up,
                                    // which never calls this back, and the template does not open.
                                    @Override
                                    public void showErrorInfo(String errorInfo) {

                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        // The result's string form is parsed as a JSON array of
                                        // QBCqueryPresItemRelateBean.
                                        String datajson = o.toString();
                                        List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                        }.getType());
                                        // Reply element i is written onto drug i of the row
                                        // itself, which changes the adapter's data in place. With
                                        // three drugs and a two-element reply, drugs 0 and 1 get
                                        // values, the third get throws, the catch logs it, and
                                        // drug 2 keeps what it had. The template opens either way.
                                        try {
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList.get(i).insuranceStr = listdata.get(i).getInsuranceStr();
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList.get(i).insuranceType = listdata.get(i).getInsuranceType();
                                            }
                                        } catch (Exception u) {
                                            u.printStackTrace();
                                        }
                                        // Opens with the row's own type bean, the row itself, and
                                        // the flags "1" and "0". The edit button below passes "1"
                                        // as the last flag instead.
                                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1",
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                                    }
                                });

                    } else {
                        // Without both insurance flags the row opens at once, with the same
                        // arguments used after the lookup.
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1",
                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                    }
                }
            }


        });
        // Second route to open a row, raised by the adapter with a parent position and a child
        // position. childpostion is not read, and the body repeats the item-click handler, so any
        // change to how a row opens must be made in both to keep them in step.
        mQBCZhongyaoTianjiayaopinAdapter.setmInterfaceCallBack(new QBCZhongyaoTianjiayaopinAdapter.InterfaceCallBack() {
            @Override
            public void mInterfaceCallBack(int position, int childpostion) {
                QBCAppConfig.qbcyaofang_single = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).curyaofang;
                if (mType.equals("1")) {
                    //查询中草药医保适应证
                    if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                        QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                        mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                        List<String> itemCodeList = new ArrayList<>();
                        List<QBCPhysiclistBean.ListBean> listBeans = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList;
                        for (int i = 0; i < listBeans.size(); i++) {
                            itemCodeList.add(listBeans.get(i).getPhysicCode());
                        }
                        mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this);
                        qbcKaichufang_presenter.queryPresItemRelate(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {

                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        String datajson = o.toString();
                                        List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                        }.getType());
                                        try {
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList.get(i).insuranceStr = listdata.get(i).getInsuranceStr();
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).yaopinList.get(i).insuranceType = listdata.get(i).getInsuranceType();
                                            }
                                        } catch (Exception u) {
                                            u.printStackTrace();
                                        }
                                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1",
                                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                                    }
                                });

                    } else {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1",
                                mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                    }
                }
            }
        });

        // Child-view clicks work in every mode. The row's pharmacy is copied to qbcyaofang_single
        // first, whichever child was tapped.
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCAppConfig.qbcyaofang_single = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).curyaofang;
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {//点击删除
                    try {
                        // Delete asks for confirmation first; nothing reaches the server until the
                        // red 删除 button is pressed.
                        QBCBasePop mQBCBasePop = new QBCBasePop(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this);
                        mQBCBasePop.neirong.setText("确定删除该处方");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read when confirm is tapped, using the position
                                // captured from the original click. Its moban_id, set from the
                                // record's id during the fetch, names the template to delete.
                                QBCZhongyao_ALLBean listBean = mQBCZhongyaoTianjiayaopinAdapter.getData().get(position);
                                collecteddelete(listBean.getMoban_id());
                                mQBCBasePop.dismiss();
                            }
                        });
                        mQBCBasePop.close.setText("取消");
                        mQBCBasePop.queding.setText("删除");
                        mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                        mQBCBasePop.showPopupWindow();

                    } catch (Exception e) {
                    }
                }

                // Edit opens the add screen with the row as a normal open does, but with "1" as
                // the last flag. It works in both modes and skips the insurance lookup.
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {//点击修改的时候，跳转到添加页面进行修改
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.this,
                            mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1",
                            mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "1");
                }

                if (view.getId() == R.id.yaopinxiangqing_baocun) {
                }
            }

        });


        // Pull-to-refresh restarts at page 1 of whichever source MB selects, so the reply replaces
        // the list.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                if (MB == -1 || MB == 0) {
                    getData();
                } else {
                    getData_pt();
                }
            }
        });
        // pageIndex is advanced before the fetch. If the fetch fails, showErrorInfo steps it back,
        // so the next pull retries the same page: from page 2 a pull makes it 3, and an error
        // returns it to 2.
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                if (MB == -1 || MB == 0) {
                    getData();
                } else {
                    getData_pt();
                }
            }
        });
        // Reacts to the keyboard's search action or to an Enter key. event is null for plain IME
        // actions, hence the null check before getKeyCode.
        serach_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Focus and keyboard are dropped before the reload; the query itself is read
                    // from serach_et inside getData or getData_pt.
                    serach_et.clearFocus();
                    hideKeyboard();
                    pageIndex = 1;
                    if (MB == -1 || MB == 0) {
                        getData();
                    } else {
                        getData_pt();
                    }
                    // Returning true consumes the action; any other action returns false and is
                    // left to default handling.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Launch helper. The extra keys here must match the ones init reads, and the type bean travels
     * as a Serializable extra because init reads it with getSerializableExtra. No new-task flag is
     * added, so callers pass an Activity context.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String mType) {
        Intent intent = new Intent(context, QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("cur_type", mType);
        context.startActivity(intent);
    }

    /****获取数据-个人模板*****/
    private void getData() {
        // Loads one page from getcycf using the screen's physicClass, the fixed "C", the search
        // text passed twice, and pageIndex with PAGE_SIZE, then turns the reply into rows. The
        // progress dialog and both refresh indicators are closed on either outcome.
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        qbcKaichufang_presenter.getcycf(curQBCZhongyao_Type_Bean.physicClass, "C",
                serach_et.getText().toString().trim(), serach_et.getText().toString().trim(), "", pageIndex, PAGE_SIZE,
                new SubscriberNetWork<Object>() {
                    // On failure the server message is shown as a toast and the spinner and both
                    // refresh indicators stop; otherwise the pull gesture would stay in its
                    // loading state.
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s.toString());
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Undoes the load-more increment so pageIndex still names the last page
                        // shown; page 1 is left as it is.
                        if (pageIndex > 1) pageIndex--;
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        String datajson = o.toString();
                        QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                        // A reply without a list empties the screen on page 1, which shows
                        // noDataView, but leaves earlier rows in place on later pages. The
                        // load-more setting is not touched on this path.
                        if (mQBCgetcycfBean == null || mQBCgetcycfBean.getList() == null) {
                            if (pageIndex == 1) {
                                mQBCZhongyaoTianjiayaopinAdapter.setNewData(null);
                            }
                            return;
                        }
                        List<QBCgetcycfBean.ListBean> curlist = mQBCgetcycfBean.getList();
                        List<QBCZhongyao_ALLBean> list = new ArrayList<>();
                        // Each record becomes one QBCZhongyao_ALLBean holding id, type, remark,
                        // name, drugs, usage rows, pharmacy and usage text.
                        for (int i = 0; i < curlist.size(); i++) {
                            QBCgetcycfBean.ListBean listBean = curlist.get(i);
                            QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
                            // This id is what the delete button later sends to collecteddelete.
                            mQBCZhongyao_ALLBean.setMoban_id(listBean.getId());
                            // The row's type comes from the record's dosage-form name and code,
                            // not from curQBCZhongyao_Type_Bean, and it is this bean that is
                            // handed on when the row is opened.
                            QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean
                                    = new QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(), 0, listBean.getTcmDosageFormCode());
                            mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
                            String beizhu_content = listBean.getRemark();
                            mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
                            mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));
                            List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
                            // Each drug is copied field by field into a
                            // QBCPhysiclistBean.ListBean. The usage code and name go into a
                            // QBCCancel_listBean, and the platform drug code goes into a
                            // SysStdPhysicDictRespBean.
                            for (int j = 0; j < listBean.getRecipeDetailRecOneRespList().size(); j++) {
                                QBCgetcyypBean.ListBean ypBean = listBean.getRecipeDetailRecOneRespList().get(j);
                                QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                                mListBean.selfFlag = ypBean.selfFlag;
                                mListBean.setPhysicName(ypBean.getItemName());
                                mListBean.setPhysicCode(ypBean.getItemCode());
                                mListBean.setPhysicPrice(ypBean.getItemPrice());
                                mListBean.zhongyao_jiliang = ypBean.getDrugDosage();
                                mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                                mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                                mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());
                                QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                                sysStdPhysicDictRespBean.setPhysicCode(ypBean.getPlatDrugCode());

                                mListBean.setDoseUnitName(ypBean.getDosageUnit());
                                mListBean.setPhysicSpec(ypBean.getItemSpec());
                                mListBean.setPackSpec(ypBean.getItemQuantity());
                                mListBean.setPhysicUnitName(ypBean.getItemUnit());
                                mListBean.setFactoryName(ypBean.getFactoryName());

                                mListBean.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                                yaopinList.add(mListBean);
                            }
                            // Fourteen usage rows in a fixed order, keyed by dictName. The 重量 row
                            // with an empty key matches no branch below and keeps its 请选择 text;
                            // the other thirteen are filled from the record.
                            List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0, "TCM_MAKING_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "请选择", true, 0, ""));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false, 0, "TCM_SOAK"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0, "TCM_MAKING_DURATION"));
                            // The 400 start value is replaced in the loop by the record's making
                            // quantity, because the QBC_QUZHI branch assigns it without a
                            // condition.
                            yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1, "QBC_QUZHI"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0, "TCM_DOSAGE"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("加工方式", "", false, 0, "PROCESS_MODE_DICT", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "", false, 1, "ZHONGLIANG", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用火", "", false, 0, "TCM_FIRE", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案", "", false, 0, "TCM_MAKING_PLAN", new QBCCancel_listBean()));
                            /**设置默认,获取默认*/
                            for (int j = 0; j < yfyldatas.size(); j++) {
                                QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                                    qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());
                                }

                                if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {
                                    qbcZhongyao_yfylBean.content = listBean.tcmProcessModeName;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmProcessModeName);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmProcessModeCode);
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {
                                    qbcZhongyao_yfylBean.content = listBean.weight;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.weight);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.weight);
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingFireName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingFireName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingFireCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {
                                    qbcZhongyao_yfylBean.content = listBean.tcmMakingPlanName;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmMakingPlanName);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmMakingPlanCode);
                                }
                            }
                            /**煎药方式设置完毕*/

                            mQBCZhongyao_ALLBean.curyaofang = new QBCCancel_listBean();
                            // The record's pharmacy becomes the row's curyaofang, which each row
                            // tap copies into qbcyaofang_single. pharmacyName is the display value
                            // and org name, pharmacyCode is both the code and hisOrgCode, and
                            // qbcPharmacyCode fills pharmacyOrgCode.
                            mQBCZhongyao_ALLBean.curyaofang.setDictValue(listBean.pharmacyName);
                            mQBCZhongyao_ALLBean.curyaofang.setDictCode(listBean.pharmacyCode);
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean = new QBCorg_Bean();
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode = listBean.qbcPharmacyCode;
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName = listBean.pharmacyName;
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode = listBean.pharmacyCode;

                            mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
                            mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
                            mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());
                            list.add(mQBCZhongyao_ALLBean);
                        }
                        // Page 1 replaces the rows, so a new search or source never mixes with old
                        // results; later pages are appended.
                        if (pageIndex == 1) {
                            mQBCZhongyaoTianjiayaopinAdapter.setNewData(list);
                        } else {
                            mQBCZhongyaoTianjiayaopinAdapter.addData(list);
                        }
                        // Total pages are the server's count divided by PAGE_SIZE, rounded up. A
                        // count of 25 with a page size of 10 gives 3, so load-more turns off once
                        // pageIndex reaches 3. A count of 0 gives 0 pages and turns it off on page
                        // 1.
                        int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                        if (pageIndex >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
                        } else {//还有
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);//可以上拉加载更多
                        }
                        mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
                    }
                });
    }


    /****获取数据平台模板*****/
    private void getData_pt() {
        // Same flow as getData, but asks queryInApp with the same arguments. The reply uses the
        // same QBCgetcycfBean shape, and conversion differs in two places: the name comes from
        // getTemplateName and the drugs from getMedicines.
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        qbcKaichufang_presenter.queryInApp(curQBCZhongyao_Type_Bean.physicClass, "C",
                serach_et.getText().toString().trim(), serach_et.getText().toString().trim(), "", pageIndex, PAGE_SIZE,
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s.toString());
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        if (pageIndex > 1) pageIndex--;
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Error handling, the empty-reply case and paging here match getData, so a
                        // change to one usually needs the same change in the other.
                        dismissProgressDialog();
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        String datajson = o.toString();
                        QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(datajson, QBCgetcycfBean.class);
                        if (mQBCgetcycfBean == null || mQBCgetcycfBean.getList() == null) {
                            if (pageIndex == 1) {
                                mQBCZhongyaoTianjiayaopinAdapter.setNewData(null);
                            }
                            return;
                        }
                        List<QBCgetcycfBean.ListBean> curlist = mQBCgetcycfBean.getList();
                        List<QBCZhongyao_ALLBean> list = new ArrayList<>();
                        for (int i = 0; i < curlist.size(); i++) {
                            QBCgetcycfBean.ListBean listBean = curlist.get(i);
                            QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
                            mQBCZhongyao_ALLBean.setMoban_id(listBean.getId());
                            QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean
                                    = new QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(), 0, listBean.getTcmDosageFormCode());
                            mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
                            String beizhu_content = listBean.getRemark();
                            mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
                            // Platform records are named by getTemplateName, where getData reads
                            // getRecipeMasterTemplateName.
                            mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getTemplateName()));
                            List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
                            // Drugs arrive under getMedicines and are copied into the
                            // recipe-detail list so the mapping below matches getData's. A record
                            // without medicines keeps an empty drug list, which also sends an
                            // empty code list to the insurance lookup.
                            if (listBean.getMedicines() != null) {
                                listBean.setRecipeDetailRecOneRespList(listBean.getMedicines());
                                for (int j = 0; j < listBean.getRecipeDetailRecOneRespList().size(); j++) {
                                    QBCgetcyypBean.ListBean ypBean = listBean.getRecipeDetailRecOneRespList().get(j);
                                    QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
                                    mListBean.selfFlag = ypBean.selfFlag;
                                    mListBean.setPhysicName(ypBean.getItemName());
                                    mListBean.setPhysicCode(ypBean.getItemCode());
                                    mListBean.setPhysicPrice(ypBean.getItemPrice());
                                    mListBean.zhongyao_jiliang = ypBean.getDrugDosage();
                                    mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                                    mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                                    mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());
                                    QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                                    sysStdPhysicDictRespBean.setPhysicCode(ypBean.getPlatDrugCode());

                                    mListBean.setDoseUnitName(ypBean.getDosageUnit());
                                    mListBean.setPhysicSpec(ypBean.getItemSpec());
                                    mListBean.setPackSpec(ypBean.getItemQuantity());
                                    mListBean.setPhysicUnitName(ypBean.getItemUnit());
                                    mListBean.setFactoryName(ypBean.getFactoryName());

                                    mListBean.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                                    yaopinList.add(mListBean);
                                }
                            }
                            List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false, 0, "TCM_COURSE_TREATMENT"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false, 0, "TCM_FREQUENCY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false, 0, "TCM_USAGE_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0, "TCM_MAKING_WAY"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "请选择", true, 0, ""));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false, 0, "TCM_SOAK"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0, "TCM_MAKING_DURATION"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1, "QBC_QUZHI"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false, 0, "TCM_DOSAGE"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0, "TCM_USAGE_TIMES"));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("加工方式", "", false, 0, "PROCESS_MODE_DICT", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "", false, 1, "ZHONGLIANG", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("用火", "", false, 0, "TCM_FIRE", new QBCCancel_listBean()));
                            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案", "", false, 0, "TCM_MAKING_PLAN", new QBCCancel_listBean()));
                            /**设置默认,获取默认*/
                            for (int j = 0; j < yfyldatas.size(); j++) {
                                QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                                    qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());
                                }

                                if (qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")) {
                                    qbcZhongyao_yfylBean.content = listBean.tcmProcessModeName;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmProcessModeName);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmProcessModeCode);
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")) {
                                    qbcZhongyao_yfylBean.content = listBean.weight;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.weight);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.weight);
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")) {
                                    qbcZhongyao_yfylBean.content = listBean.getTcmMakingFireName();
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingFireName());
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingFireCode());
                                }
                                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")) {
                                    qbcZhongyao_yfylBean.content = listBean.tcmMakingPlanName;
                                    qbcZhongyao_yfylBean.contentBean = new QBCCancel_listBean();
                                    qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmMakingPlanName);
                                    qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmMakingPlanCode);
                                }
                            }

                            /**煎药方式设置完毕*/

                            mQBCZhongyao_ALLBean.curyaofang = new QBCCancel_listBean();
                            mQBCZhongyao_ALLBean.curyaofang.setDictValue(listBean.pharmacyName);
                            mQBCZhongyao_ALLBean.curyaofang.setDictCode(listBean.pharmacyCode);
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean = new QBCorg_Bean();
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode = listBean.qbcPharmacyCode;
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName = listBean.pharmacyName;
                            mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode = listBean.pharmacyCode;

                            mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
                            mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
                            mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());
                            list.add(mQBCZhongyao_ALLBean);
                        }
                        // Paging follows getData: page 1 replaces the rows, later pages append,
                        // and load-more turns off once pageIndex reaches the rounded-up page
                        // count.
                        if (pageIndex == 1) {
                            mQBCZhongyaoTianjiayaopinAdapter.setNewData(list);
                        } else {
                            mQBCZhongyaoTianjiayaopinAdapter.addData(list);
                        }
                        int page = (int) Math.ceil(mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE);
                        if (pageIndex >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);//禁止上拉加载更多
                        } else {//还有
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);//可以上拉加载更多
                        }
                        mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Delivered on the main thread. A mode-"1" list closes when this event arrives, while a
     * mode-"2" list stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        try {
            // mType was set once in init, so this test uses the mode the screen was launched with.
            if (mType.equals("1")) {
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * ThreadMode.MAIN matters because the reload shows a dialog and reads serach_et, and both must
     * happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufangMoban(QBCEvent.UpdateChufangMoban event) {
        // This reloads the source that MB selects, as a refresh does. It is also how the
        // list refreshes after a delete, because collecteddelete posts this event and this screen
        // is registered for it.
        pageIndex = 1;
        if (MB == -1 || MB == 0) {
            getData();
        } else {
            getData_pt();
        }
    }

    /***删除已收藏列表***/
    private void collecteddelete(String id) {
        // Deletes one template by id. On success the list is not edited locally: the posted
        // UpdateChufangMoban reaches the subscriber above, which reloads page 1 from the current
        // source, and any other registered subscriber receives the event too. On error a toast
        // appears and the rows stay as they were.
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        qbcKaichufang_presenter.collecteddelete(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
            }

            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s.toString());
                dismissProgressDialog();
            }
        });
    }
}
