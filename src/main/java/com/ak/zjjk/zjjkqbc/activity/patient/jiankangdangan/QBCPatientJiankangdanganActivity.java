/*
 * Shows one patient's health record: a header, monitoring tiles for blood pressure, blood sugar,
 * child growth and jaundice, and a paged list of visits and reports. The patient bean arrives
 * under the "patientInfo" extra, and onCreate sets IS_BDHS from tenant flags to choose between two
 * list modes. In IS_BDHS mode, tabs, sub-tabs and time chips call setOnv or getZhenliao, which
 * pick an endpoint by type and hand the response to jxshujv to fill one of four adapters.
 * Otherwise getdatalist pages a mixed event list filtered by the tag row. All loaders share type,
 * pageIndex, StaTime and EndTime, and monitorguidget refreshes the tiles on each resume.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianChaAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianChaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianHuActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianYanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJianYandataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJiuZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCMenZhenAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCShiJIanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCTiem;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCZhuYuanAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.ShiJianBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.TimePickerView;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuaYuanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianCha_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCJianYan_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMenZhen_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMzZyADatactivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCNzJainYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuanJianYanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYuan_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJcDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianYanData_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCZhuYuanActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen.QBCMenZhenActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientappointBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCPDFActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCWEBPDFActivity;
import com.ak.zjjk.zjjkqbc.utils.TokenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state lives in package-private fields that the network callbacks read when a response
 * arrives. pageIndex, PAGE_SIZE, noDataView and statusBarHeight are inherited. A response is
 * rendered against the values of type and pageIndex at the moment it arrives, not the values the
 * request was sent with.
 */
public class QBCPatientJiankangdanganActivity extends QBCCommonAppCompatActivity {

    /**
     * Created once in init and reused by every loader; the 360 button builds a separate presenter
     * of its own.
     */
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    TextView xuetang_time_detial, xuetang_value_tv, zhanweitv, hlwjl, mzzyjl, jy, jc;
    ImageView xuetanglinebg, qbc_icon_dw, qbc_patient_sex;
    TextView jianyan_set, jiancha_set, zhanweibar, xueya_time, xueya_value_tv, xuetang_time;
    AutoRelativeLayout mzr, zyr, jyr, jcr;
    AutoLinearLayout xuetang_value_ly, set_jcjy, bdhs_data, zljl, xueya_value_ly, xuetangly, xueyaly, taixin, taixin_All, xueyashowly, baobaoshowly, baobaoshengaoly, jiankangjiancely;
    AutoLinearLayout jinduly, xuetang_value_ly_huangdan, bbsgtz, huangdan,jinduly_huangdan;
    TextView baobaoshengao, baobaoshengao_time, huangdan_time;
    TextView baobaotizhong;
    TextView baobaotouwei, zhanweibar_huangdan;
    ImageView xuetanglinebg_huangdan;
    TextView xuetang_value_tv_huangdan;
    View jcv, jyv, zyv, mzv;;
    RecyclerView qbc_jkjc_RecyclerView, qbc_tagflow_RecyclerView, qbc_zljl_RecyclerView, recyclerView_1, recyclerView_2, recyclerView_3, recyclerView_4;
    RecyclerView recycleview_shuijian, zljL_2;
    AutoLinearLayout zljL_1;
    TextView qbc_patient_360;
    TextView jihuostates;
    QBCUserHeadView qbc_patient_icon;
    /**
     * Activation flag taken from the bean. It is "0" until setDataView sees an activeStatus of
     * "1", and it only chooses the badge colours.
     */
    String statesCode = "0";
    /**
     * Record filter sent to the servers. The default "1,2,4,5,6" is the all-events filter for
     * eventpagelist (see the code key at the end of initData). In IS_BDHS mode it names the active
     * tab instead: "1" and "2" for the two visit lists, "3" and "4" for the two report lists, and
     * "7" or "8" for the report tabs used with is_shengertong_zuhu.
     */
    String type = "1,2,4,5,6";
    SmartRefreshLayout mSmartRefreshLayout;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    TextView qbc_patient_name, qbc_patient_age;
    TagFlowLayout mTagFlowLayout;
    QBCZhenxiaoxinxi_Adapter mQBCZhenxiaoxinxi_Adapter;
    QBCZhenliao_BiaotiAdapter mQBCZhenliao_BiaotiAdapter;
    /**
     * Labels of the filter row, filled once by setTagFlowLayout. The tag click handlers map a
     * label back to a type code by its exact text, so renaming a label here changes which code is
     * sent.
     */
    List<String> zhenliaos = new ArrayList<>();

    QBCHuLianWanAdapter qbcHuLianWanAdapter;
    QBCShiJIanAdapter qbcShiJIanAdapter;
    QBCMenZhenAdapter qbcMenZhenAdapter;
    QBCZhuYuanAdapter qbcZhuYuanAdapter;
    QBCJianYanAdapter qbcJianYanAdapter;
    QBCJianChaAdapter qbcJianChaAdapter;
    LineChart mLineChart;
    /**
     * Start of the record range, as text in the format QBCTiem produces. onCreate sets it for
     * IS_BDHS, and a time chip or the custom picker replaces it later. It is sent with every
     * IS_BDHS request and passed to the detail screens.
     */
    private String StaTime;
    /**
     * End of the range. It is reset to the current time whenever a preset chip is chosen.
     */
    private String EndTime;
    /**
     * Identity card number, copied from the bean in setDataView and an empty string until then.
     * Most IS_BDHS requests, the report lookups and the detail screens are keyed by it.
     */
    String p_crad = "";
    /**
     * True for the tenants listed in onCreate. It switches the screen from the mixed event list
     * (qbc_zljl_RecyclerView, loaded by getdatalist) to the tabbed lists in bdhs_data, loaded
     * through getZhenliao, and it enables the time chips and picker.
     */
    boolean IS_BDHS = false;
    /**
     * Built in initView only when IS_BDHS is true, so only IS_BDHS code paths may touch it. Sta
     * and End are its two date fields, and STA_END records which of them the wheels edit.
     */
    TimePickerView timePickerView;
    /**
     * Sub-tab choice under the report tabs: Set_MZ for type "7" and Set_ZY for "8". The value 1
     * selects qbcJianYanAdapter and recyclerView_3, and 2 selects qbcJianChaAdapter and
     * recyclerView_4. Both persist across tab switches, so returning to a tab restores its last
     * sub-tab.
     */
    int Set_MZ = 1;
    int Set_ZY = 1;
    /**
     * HIS patient id copied from the launch bean. When it is empty, getData_hsbd looks the id up
     * through PatientId instead of loading directly.
     */
    public String qbc_app_hisPatientId = "";
    /**
     * Last width in pixels given to the blood sugar spacer. Only the sugar overload of
     * setjinduData writes it; the jaundice overload uses a local variable of the same name.
     */
    public int tubiaozhanwei = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_jiankangdangan);
        // Any of these tenant flags, or isPxDangan, puts the screen in IS_BDHS mode. The first tab
        // (type "1") opens, and the range runs from now back one month, or back one year for
        // is_nanpi_zuhu. The one-month start matches the "近1个月" (last month) chip that initData
        // marks as selected.
        if (QBCAppConfig.is_zhendin_zhuhu
                || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu
                || QBCAppConfig.is_hengshui_zuhu
                || QBCAppConfig.is_252_zuhu
                || QBCAppConfig.is_shengertong_zuhu
                || QBCAppConfig.is_shengeryuan_zuhu
                || QBCAppConfig.is_hengshuirenmin_zuhu
                || QBCAppConfig.is_nanpi_zuhu
                || QBCAppConfig.is_shisan_zuhu
                || QBCAppConfig.is_yanke_zuhu
                || QBCAppConfig.is_xiongke_zuhu
                || QBCAppConfig.is_huanghua_zuhu
                || QBCAppConfig.is_fengning_zuhu
                || QBCAppConfig.is_huaao_zuhu
                || QBCAppConfig.is_tangshangongren_zuhu
                || QBCAppConfig.is_hengshuisiyuan_zuhu
                || QBCAppConfig.is_huayou_zuhu
                || QBCAppConfig.is_qinghezhongxin_zuhu
                || QBCAppConfig.isPxDangan()) {
            IS_BDHS = true;

            type = "1";
            EndTime = QBCTiem.getCurrentTime();
            if (QBCAppConfig.is_nanpi_zuhu) {
                StaTime = QBCTiem.getTimeOneYear();
            } else {
                StaTime = QBCTiem.getTimeOneMonth(1);
            }
        }
        // Only is_shirenmin_zuhu gets the extra internet-visit panel. Its adapter is created here,
        // before initCreate, because initView attaches it to zljL_2 and registers its click
        // handler.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            srm_all = (AutoLinearLayout) findViewById(R.id.srm_all);
            srm_all.setVisibility(View.VISIBLE);
            qbcHuLianWanAdapter = new QBCHuLianWanAdapter(null);
            View view = View.inflate(this, R.layout.qbc_common_nodata, null);
            qbcHuLianWanAdapter.setEmptyView(view);
        }
        // initCreate comes from the base class. The mode fields set above must be in place before
        // it runs, because initView and initData read IS_BDHS, type and qbcHuLianWanAdapter.
        initCreate();

    }

    /**
     * Reads the launch extras and wires the "more" link. Without the "patientInfo" extra,
     * mQBCPatientsimplegetBean stays null: setDataView and the null-checked loaders then do
     * nothing, and qbc_app_hisPatientId stays empty.
     */
    @Override
    protected void init() {
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        if (getIntent().hasExtra("patientInfo")) {
            // toActivitywithinfo stores the bean under this same key as a Serializable extra.
            mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
            qbc_app_hisPatientId = mQBCPatientsimplegetBean.qbc_app_hisPatientId;
        }
        findViewById(R.id.genduo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same patient bean on to the monitoring list screen.
                QBCJianKanJianCeActivity.toActivitywithinfo(QBCPatientJiankangdanganActivity.this, mQBCPatientsimplegetBean);
            }
        });
    }

    /**
     * Container of the internet-visit panel. onCreate assigns and shows it only for
     * is_shirenmin_zuhu; otherwise it stays null.
     */
    AutoLinearLayout srm_all;

    /**
     * Binds views and applies the layout choices that depend on tenant and mode; nothing is
     * requested from the network here. For IS_BDHS it also builds the custom date picker and wires
     * its two date fields.
     */
    @Override
    protected void initView() {
        baobaoshengaoly = (AutoLinearLayout) findViewById(R.id.baobaoshengaoly);
        xuetang_value_ly_huangdan = (AutoLinearLayout) findViewById(R.id.xuetang_value_ly_huangdan);
        jinduly_huangdan = (AutoLinearLayout) findViewById(R.id.jinduly_huangdan);

        huangdan_time = (TextView) findViewById(R.id.huangdan_time);

        zhanweibar_huangdan = (TextView) findViewById(R.id.zhanweibar_huangdan);//黄疸进度条占位条
        xuetanglinebg_huangdan = (ImageView) findViewById(R.id.xuetanglinebg_huangdan);//黄疸进度条底图
        xuetang_value_tv_huangdan = (TextView) findViewById(R.id.xuetang_value_tv_huangdan);

        bbsgtz = (AutoLinearLayout) findViewById(R.id.bbsgtz);
        huangdan = (AutoLinearLayout) findViewById(R.id.huangdan);

        baobaoshengao_time = (TextView) findViewById(R.id.baobaoshengao_time);
        baobaoshengao = (TextView) findViewById(R.id.baobaoshengao);
        baobaotizhong = (TextView) findViewById(R.id.baobaotizhong);
        baobaotouwei = (TextView) findViewById(R.id.baobaotouwei);
        jiankangjiancely = (AutoLinearLayout) findViewById(R.id.jiankangjiancely);
        // For is_shengertong_zuhu, the shared noDataView is replaced by the "set" empty layout
        // centred in its parent, and the monitoring section jiankangjiancely is hidden. initData
        // later gives noDataView to qbcMenZhenAdapter or to mQBCZhenxiaoxinxi_Adapter as their
        // empty view.
        if (QBCAppConfig.is_shengertong_zuhu) {
            noDataView = View.inflate(this, R.layout.qbc_common_nodataset, null);
            AutoRelativeLayout.LayoutParams lp = new AutoRelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(lp);

            jiankangjiancely.setVisibility(View.GONE);
        }
        qbc_tagflow_RecyclerView = (RecyclerView) findViewById(R.id.qbc_tagflow_RecyclerView);
        qbc_patient_360 = (TextView) findViewById(R.id.qbc_patient_360);
        jinduly = (AutoLinearLayout) findViewById(R.id.jinduly);
        // Hidden until monitorguidget finds a blood sugar reading; setjinduData then shows it.
        jinduly.setVisibility(View.GONE);
        xuetanglinebg = (ImageView) findViewById(R.id.xuetanglinebg);
        qbc_icon_dw = (ImageView) findViewById(R.id.qbc_icon_dw);
        zhanweibar = (TextView) findViewById(R.id.zhanweibar);
        xueya_time = (TextView) findViewById(R.id.xueya_time);
        xueya_value_tv = (TextView) findViewById(R.id.xueya_value_tv);
        xuetang_time = (TextView) findViewById(R.id.xuetang_time);
        xuetang_time_detial = (TextView) findViewById(R.id.xuetang_time_detial);
        xuetang_value_tv = (TextView) findViewById(R.id.xuetang_value_tv);
        xuetang_value_ly = (AutoLinearLayout) findViewById(R.id.xuetang_value_ly);
        xueya_value_ly = (AutoLinearLayout) findViewById(R.id.xueya_value_ly);
        mLineChart = (LineChart) findViewById(R.id.linechart);
        xuetangly = (AutoLinearLayout) findViewById(R.id.xuetangly);
        xueyaly = (AutoLinearLayout) findViewById(R.id.xueyaly);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_patient_icon = (QBCUserHeadView) findViewById(R.id.qbc_patient_icon);
        qbc_patient_name = (TextView) findViewById(R.id.qbc_patient_name);
        jihuostates = (TextView) findViewById(R.id.jihuostates);
        qbc_patient_sex = (ImageView) findViewById(R.id.qbc_patient_sex);
        qbc_patient_age = (TextView) findViewById(R.id.qbc_patient_age);
        zhanweitv = (TextView) findViewById(R.id.zhanweitv);
        zhanweitv.setHeight(statusBarHeight);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.tagflowlayout);
        qbc_jkjc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_jkjc_RecyclerView);
        qbc_zljl_RecyclerView = (RecyclerView) findViewById(R.id.qbc_zljl_RecyclerView);
        bdhs_data = (AutoLinearLayout) findViewById(R.id.bdhs_data);
        recyclerView_1 = (RecyclerView) findViewById(R.id.recycleview_1);
        recyclerView_2 = (RecyclerView) findViewById(R.id.recycleview_2);
        recyclerView_3 = (RecyclerView) findViewById(R.id.recycleview_3);
        recyclerView_4 = (RecyclerView) findViewById(R.id.recycleview_4);
        recycleview_shuijian = (RecyclerView) findViewById(R.id.recycleview_shuijian);
        zljl = (AutoLinearLayout) findViewById(R.id.zljl);
        // mz, zy, jy and jc are the four tab labels, and mzv to jcv are their underline views;
        // setOnv recolours the labels and shows one underline.
        mz = (TextView) findViewById(R.id.zjl_1);
        zy = (TextView) findViewById(R.id.zjl_2);
        jy = (TextView) findViewById(R.id.zjl_3);
        jc = (TextView) findViewById(R.id.zjl_4);
        mzv = findViewById(R.id.zjl_1_v);
        zyv = findViewById(R.id.zjl_2_v);
        jyv = findViewById(R.id.zjl_3_v);
        jcv = findViewById(R.id.zjl_4_v);
        mzr = (AutoRelativeLayout) findViewById(R.id.zlj_r_1);
        zyr = (AutoRelativeLayout) findViewById(R.id.zlj_r_2);

        // is_yanke_zuhu hides the second tab (zyr), so setOnv(2) cannot be reached by a click
        // there.
        if (QBCAppConfig.is_yanke_zuhu) {
            zyr.setVisibility(View.GONE);
        }

        jyr = (AutoRelativeLayout) findViewById(R.id.zlj_r_3);
        jcr = (AutoRelativeLayout) findViewById(R.id.zlj_r_4);
        jianyan_set = (TextView) findViewById(R.id.jianyan_set);
        jiancha_set = (TextView) findViewById(R.id.jiancha_set);
        set_jcjy = (AutoLinearLayout) findViewById(R.id.set_jcjy);
        taixin = (AutoLinearLayout) findViewById(R.id.taixin);
        taixin_All = (AutoLinearLayout) findViewById(R.id.taixin_All);
        xueyashowly = (AutoLinearLayout) findViewById(R.id.xueyashowly);
        baobaoshowly = (AutoLinearLayout) findViewById(R.id.baobaoshowly);
        mzzyjl = (TextView) findViewById(R.id.mzzyjl);
        hlwjl = (TextView) findViewById(R.id.hlwjl);
        zljL_1 = (AutoLinearLayout) findViewById(R.id.zljL_1);
        zljL_2 = (RecyclerView) findViewById(R.id.zljL_2);

        // Binds the internet-visit list created in onCreate. A row click opens QBCMenZhenActivity
        // with the row's HIS patient id, its getNullahNumber value, "0", an empty string, the
        // consult number and the service name.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            zljL_2.setLayoutManager(new LinearLayoutManager(this));
            zljL_2.setAdapter(qbcHuLianWanAdapter);
            qbcHuLianWanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    QBCMenZhenActivity.toActivityQBCMenZhenActivity(QBCPatientJiankangdanganActivity.this, QBCMenZhenActivity.class, qbcHuLianWanAdapter.getData().get(position).getHisPatientId(), qbcHuLianWanAdapter.getData().get(position).getNullahNumber(), "0", "",qbcHuLianWanAdapter.getData().get(position).getConsultNo(),qbcHuLianWanAdapter.getData().get(position).getServiceName());//门诊于会话ID
                }
            });
        }
        if (IS_BDHS) {
            // With is_shengertong_zuhu, the third and fourth tabs become the outpatient and
            // inpatient report tabs, and setOnv maps them to type "7" and "8" rather than "3" and
            // "4".
            if (QBCAppConfig.is_shengertong_zuhu) {
                mz.setText("门诊记录");
                zy.setText("住院记录");
                jy.setText("门诊报告");
                jc.setText("住院报告");
            }
            // IS_BDHS hides the mixed-list section zljl and shows bdhs_data; the else branch at
            // the end does the opposite.
            zljl.setVisibility(View.GONE);
            Calendar calendar_end = Calendar.getInstance();
            calendar_end.setTime(new Date());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Earliest date the picker allows for is_252_zuhu and is_qinghezhongxin_zuhu: 90 days
            // before today, matching the hint text set further down. The latest date is today
            // (calendar_end).
            if (QBCAppConfig.is_252_zuhu || QBCAppConfig.is_qinghezhongxin_zuhu) {
                calendar.add(Calendar.DATE, -90);
            } else {
                calendar.add(Calendar.YEAR, 100);
            }
            // Runs when the picker is confirmed. It reads both date fields as text, so the range
            // reflects whatever the two fields show at that moment.
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String sta = timePickerView.Sta.getText().toString();
                    String end = timePickerView.End.getText().toString();
                    // The range is applied only when IS_Nian returns false; otherwise the picker
                    // stays open and nothing reloads. StaTime and EndTime come from the two text
                    // fields, not from date, and are assigned only once this check passes.
                    if (!QBCTiem.IS_Nian(sta, end)) {
                        StaTime = sta;
                        EndTime = end;
                        // Marks only the custom chip (TYPE 1) as selected and renames it to the
                        // picked range. For example, a start of A and an end of B make the chip
                        // read "A - B". The adapter is null only if the picker is confirmed before
                        // initData has run.
                        if (qbcShiJIanAdapter != null) {
                            for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                                qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                                if (qbcShiJIanAdapter.getData().get(i).getTYPE() == 1) {

                                    qbcShiJIanAdapter.getData().get(i).setaBoolean(true);
                                    qbcShiJIanAdapter.getData().get(i).setName(StaTime + " - " + EndTime);
                                }
                            }
                            qbcShiJIanAdapter.notifyDataSetChanged();
                        }
                        // A new range restarts paging at page 1 before reloading, and getZhenliao
                        // clears the shown list when pageIndex is 1.
                        pageIndex = 1;
                        if (IS_BDHS) {
                            getZhenliao();
                        }
                        timePickerView.dismiss();
                    }

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(calendar, calendar_end)
                    .build();
            // Default field texts: today as the end and one year back as the start. The chip click
            // handler in initData overwrites both with StaTime and EndTime each time it shows the
            // picker.
            timePickerView.End.setText(QBCTiem.getCurrentTime());
            timePickerView.Sta.setText(QBCTiem.getTimeOneYear());
            // Tapping a date field makes it the one the wheels edit. STA_END is set to "end" or
            // "sta", that field is highlighted, and the wheels jump to the date already written in
            // it.
            timePickerView.End.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerView.STA_END = "end";
                    timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                    timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                    timePickerView.setDate(QBCTiem.getCalendar(timePickerView.End.getText().toString()));
                }
            });
            timePickerView.Sta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePickerView.STA_END = "sta";
                    timePickerView.Sta.setBackgroundResource(R.drawable.qbc_jkda_shjian_ok);
                    timePickerView.End.setBackgroundResource(R.drawable.qbc_jkda_shjian);
                    timePickerView.setDate(QBCTiem.getCalendar(timePickerView.Sta.getText().toString()));
                }
            });
            // These two tenants' picker range is limited to 90 days, so the hint text says so.
            if (QBCAppConfig.is_252_zuhu || QBCAppConfig.is_qinghezhongxin_zuhu) {
                timePickerView.shijian_ts.setText("最长可查找近９０天的数据");
            }
            // Shows the time chips and recyclerView_1, the type "1" list; getZhenliao later shows
            // only the list that matches type.
            recycleview_shuijian.setVisibility(View.VISIBLE);
            bdhs_data.setVisibility(View.VISIBLE);
            recyclerView_1.setVisibility(View.VISIBLE);
            recyclerView_1.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_2.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_3.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_4.setLayoutManager(new LinearLayoutManager(this));
        } else {
            zljl.setVisibility(View.VISIBLE);
            bdhs_data.setVisibility(View.GONE);
        }


    }


    /**
     * Fills the header from mQBCPatientsimplegetBean and starts the first record load for the
     * mode. initData calls it in both modes. With no bean it does nothing, which also skips the
     * first load.
     */
    public void setDataView() {
        if (mQBCPatientsimplegetBean != null) {
            String patient_name = "";
            String states = "未激活";
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                patient_name = mQBCPatientsimplegetBean.getPatientName();
            }
            String patient_QBCPayBean_address = "";
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getDetailedAddress())) {
                patient_QBCPayBean_address = mQBCPatientsimplegetBean.getDetailedAddress();
            }
            // Only an activeStatus of exactly "1" counts as activated. A blank or any other value
            // keeps "未激活" (not activated) and statesCode "0".
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getActiveStatus()) && mQBCPatientsimplegetBean.getActiveStatus().equals("1")) {
                states = "已激活";
                statesCode = "1";
            }
            // p_crad must be set here before any IS_BDHS load, because getHIs, getZhenliao's
            // endpoints and the detail screens all read it.
            p_crad = QBCBeanUtil.getString(mQBCPatientsimplegetBean.getIdCardNo());

            qbc_patient_icon.setheadview(patient_name, "");
            qbc_patient_name.setText(patient_name);
            qbc_patient_age.setText("年龄:" + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
            taixin_All.setVisibility(View.GONE);
            taixin.setVisibility(View.GONE);
            baobaoshowly.setVisibility(View.GONE);
            xueyashowly.setVisibility(View.GONE);

            // Age defaults to 30 when getPatientAge is not a plain integer, so the adult panel
            // shows. Age 3 or below shows the child panel instead: "3" shows baobaoshowly, while
            // "4" or "abc" show xueyashowly.
            int age = 30;
            try {
                age = Integer.parseInt(mQBCPatientsimplegetBean.getPatientAge());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (age > 3) {
                xueyashowly.setVisibility(View.VISIBLE);
            } else {
                baobaoshowly.setVisibility(View.VISIBLE);
            }
            // The taixin entry is shown only for women under is_shirenmin_zuhu or
            // is_pingxiang_zuhu. Its click passes the patient's mobile number and leaves every
            // other argument empty.
            if ("女".equals(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()))) {
                if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_pingxiang_zuhu) {
                    taixin.setVisibility(View.VISIBLE);
                    taixin_All.setVisibility(View.VISIBLE);
                    taixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QBCJianHuActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "", "", mQBCPatientsimplegetBean.getMobile(), "");
                        }
                    });

                }
            }

            // Badge colours follow statesCode, which only the check above can set to "1".
            if (statesCode.equals("0")) {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_weijihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
            } else {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_jihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
            }
            jihuostates.setText(states);
            // First record load. is_shengertong_zuhu must first resolve patientId through getHIs,
            // which then calls getZhenliao; other IS_BDHS tenants load straight away. In the other
            // mode, initData loads the list through getdatalist instead.
            if (QBCAppConfig.is_shengertong_zuhu) {
                getHIs(p_crad, patient_name);
            } else if (IS_BDHS) {
                getZhenliao();
            }
            // The internet-visit list loads whatever the mode is.
            if (QBCAppConfig.is_shirenmin_zuhu) {
                getHulioanWan();
            }
        }
    }


    /**
     * Sets the fixed look of the blood pressure chart once; setlineData supplies the data later.
     * The legend, description, axis lines, grid lines and axis labels are all turned off, so only
     * the two lines and their points are drawn.
     */
    public void setmLineChart() {

        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.TRANSPARENT);
        mLineChart.setDescription(description);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        mLegend.setForm(Legend.LegendForm.DEFAULT);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));//x轴的字体颜色
        xAxis.setTextSize(0f);//x轴的字体大小
        xAxis.setAxisMinimum(0f);//x轴初始值显示的坐标点，如果是0，则数据为0的点在Y轴上。
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x steps whole, matching the integer x positions that setlineData
        // gives each reading.
        xAxis.setGranularity(1f);

        YAxis yAxis = mLineChart.getAxisLeft();

        yAxis.setAxisMinimum(0);//Y轴从0开始
        yAxis.setDrawAxisLine(false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//轴线内外
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(false);
        yAxis.setTextSize(0f);
        yAxis.setXOffset(15f);//设置字体与轴线的距离
        yAxis.setLabelCount(0, false);
    }

    /**
     * Jaundice overload. It shows ly and sizes the spacer zhanweibar over the background image
     * xuetanglinebg in proportion to the reading, on a scale from 0 to 300.
     */
    public void setjinduData(QBCWeightBody mQBCJaundiceBody, ImageView xuetanglinebg, TextView zhanweibar, AutoLinearLayout ly) {
        ly.setVisibility(View.VISIBLE);
        // Posted so that the width is read after layout. During onCreate or a very early response,
        // the track's width could still be 0.
        xuetanglinebg.post(new Runnable() {
            @Override
            public void run() {

                // A blank value leaves 0, which gives an empty bar.
                double jaundiceValue = 0;
                if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue))) {
                    jaundiceValue = Double.parseDouble(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue));
                }
                // Width = (track width − 15dp) × value / 300. For example, a 615px track with 15dp
                // = 45px and a value of 150 gives 570 × 150 / 300 = 285px; the cast drops any
                // fraction.
                int tubiaozhanwei = (int) ((xuetanglinebg.getWidth() - ScreenUtils.dip2px(15f)) * (jaundiceValue) / (300d));
                zhanweibar.setWidth(tubiaozhanwei);
            }
        });

    }

    /**
     * Blood sugar overload: the same calculation on a scale from 0 to 20, using the jinduly,
     * xuetanglinebg and zhanweibar fields, and it stores the result in the field tubiaozhanwei.
     */
    public void setjinduData(QBCBloodSugarBody mQBCBloodSugarBody) {

        jinduly.setVisibility(View.VISIBLE);
        xuetanglinebg.post(new Runnable() {
            @Override
            public void run() {

                double bloodSugar = 0;
                if (!StringUtils.isBlank(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar))) {
                    bloodSugar = Double.parseDouble(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                }
                // Example: with 570px of usable width and a reading of 7.0, 570 × 7.0 / 20 =
                // 199.5, which the cast turns into 199px.
                tubiaozhanwei = (int) ((xuetanglinebg.getWidth() - ScreenUtils.dip2px(15f)) * (bloodSugar) / (20d));
                zhanweibar.setWidth(tubiaozhanwei);
            }
        });

    }

    /**
     * Plots systolic and diastolic readings as two lines. When the list is null or empty, it
     * blanks and hides the chart instead. monitorguidget calls it with the parsed
     * pressureAndhearto list and shows that list's first element as the latest reading.
     */
    public void setlineData(List<QBCPressureAndheartoBody> listBean) {
        if (listBean != null && listBean.size() != 0) {
            mLineChart.setVisibility(View.VISIBLE);
            ArrayList<Float> xValueList = new ArrayList<>();
            ArrayList<Integer> yValueList = new ArrayList<>();
            ArrayList<Integer> yValueList2 = new ArrayList<>();
            for (int i = 0; i < listBean.size(); i++) {
                QBCPressureAndheartoBody qbcMonitorguidgetBean = listBean.get(i);
                // Readings without a time are skipped. A time shorter than 16 characters makes
                // substring throw before anything is added, so that reading is skipped as well.
                if (!StringUtils.isBlank(qbcMonitorguidgetBean.getMonitorTime())) {
                    String xvaluesdata = qbcMonitorguidgetBean.getMonitorTime();
                    String xdata;
                    try {
                        xdata = xvaluesdata.substring(5, 10);
                        String xtime = xvaluesdata.substring(11, 16);
                        // x is the reading's index in listBean, so a skipped reading leaves a gap.
                        // Readings at 0, 1 and 2 with index 1 skipped get x values 0 and 2.
                        xValueList.add((float) i);
                        yValueList.add(Integer.parseInt(qbcMonitorguidgetBean.getHighVoltage()));
                        yValueList2.add(Integer.parseInt(qbcMonitorguidgetBean.getLowVoltage()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the y lists are reversed, so the first reading in listBean, the one shown as
            // the latest, ends up at the largest x and is drawn rightmost. Example: readings A, B
            // and C get x values 0, 1 and 2 and y values from C, B and A, so A sits at x = 2.
            Collections.reverse(yValueList);
            Collections.reverse(yValueList2);
            // The formatter returns an empty label for every x, so no dates appear under the chart
            // even where labels are counted.
            mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "";
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            List<Entry> entries = new ArrayList<>();//收缩压
            List<Entry> entries2 = new ArrayList<>();//舒张压
            for (int i = 0; i < xValueList.size(); i++) {
                entries.add(new Entry(xValueList.get(i), yValueList.get(i)));
            }
            // The first data set holds the high values and the second the low values. Each point
            // is drawn as a small solid circle without value text.
            LineDataSet dataSet = new LineDataSet(entries, "收缩压");
            for (int i = 0; i < xValueList.size(); i++) {
                entries2.add(new Entry(xValueList.get(i), yValueList2.get(i)));
            }
            LineDataSet dataSet2 = new LineDataSet(entries2, "舒张压");

            dataSet.setCubicIntensity(0f);
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawFilled(false);
            dataSet.setDrawCircles(true);
            dataSet.setLineWidth(1f);
            dataSet.setCircleSize(2f);
            // Colours come from the two qbc_xueya_* resources. Highlighting is off, and the chart
            // takes no touches anyway.
            int color = getResources().getColor(R.color.qbc_xueya_diya);
            dataSet.setHighLightColor(color);
            dataSet.setCircleColor(color);
            dataSet.setColor(color);
            dataSet.setFillColor(color);
            dataSet.setDrawValues(false);
            dataSet.setHighlightEnabled(false);

            dataSet2.setCubicIntensity(0f);
            dataSet2.setDrawCircleHole(false);
            dataSet2.setDrawFilled(false);
            dataSet2.setDrawCircles(true);
            dataSet2.setLineWidth(1f);
            dataSet2.setCircleSize(2f);
            int color2 = getResources().getColor(R.color.qbc_xueya_zhengchang);
            dataSet2.setCircleColor(color2);
            dataSet2.setHighLightColor(color2);
            dataSet2.setColor(color2);
            dataSet2.setFillColor(color2);
            dataSet2.setDrawValues(false);
            dataSet2.setHighlightEnabled(false);

            dataSets.add(dataSet);
            dataSets.add(dataSet2);
            mLineChart.setDrawGridBackground(false);
            mLineChart.setDrawBorders(false);

            // Scaling, dragging and touch are all disabled and both y axes are hidden, so the
            // chart is a static picture with no visible y scale.
            mLineChart.setScaleEnabled(false);


            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.getAxisLeft().setEnabled(false);
            mLineChart.setDragEnabled(false);
            mLineChart.setTouchEnabled(false);
            Matrix matrix = new Matrix();
            // With more than 7 points, the chart gets 7 labels and the viewport is scaled
            // horizontally by points / 20: 30 points give 1.5 and 10 points give 0.5. With 7 or
            // fewer points, there is one label per point and no scaling. refresh applies the
            // matrix to the viewport.
            if (xValueList.size() > 7) {
                mLineChart.getXAxis().setLabelCount(7, true);
                float ratio = (float) xValueList.size() / (float) 20;
                matrix.postScale(ratio, 1f);
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            } else {
                mLineChart.getXAxis().setLabelCount(xValueList.size(), true);
                matrix.postScale(1f, 1f);
                mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
            }

            LineData lineData = new LineData(dataSets);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            LineData lineData = new LineData(new ArrayList<ILineDataSet>());
            mLineChart.setScaleMinima(1f, 1f);
            Matrix matrix = new Matrix();
            mLineChart.getViewPortHandler().refresh(matrix, mLineChart, true);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
            mLineChart.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Builds the adapters and click routing for the chosen mode and starts the first load. IS_BDHS
     * sets up the time chips, the four tab lists and their detail navigation, then calls
     * setDataView. The other mode sets up the mixed event list, then calls setDataView and
     * getdatalist.
     */
    @Override
    protected void initData() {
        if (IS_BDHS) {
            // Wires the tab and sub-tab clicks. Their handlers call getZhenliao, which uses the
            // adapters created below, so all of this must finish before a tab can be tapped.
            onvView();
            recycleview_shuijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ShiJianBean shiJianBean;
            List<ShiJianBean> listShiJIan = new ArrayList<>();
            // Preset chips hold their start date in data and have TYPE 0; the custom chip has TYPE
            // 1 and opens the picker. The one-month chip starts selected, matching the start that
            // onCreate sets for most tenants.
            shiJianBean = new ShiJianBean();
            shiJianBean.setName("近1个月");
            shiJianBean.setData(QBCTiem.getTimeOneMonth(1));
            shiJianBean.setTYPE(0);
            shiJianBean.setaBoolean(true);
            listShiJIan.add(shiJianBean);
            ShiJianBean shiJianBean2 = new ShiJianBean();
            shiJianBean2.setName("近3个月");
            shiJianBean2.setData(QBCTiem.getTimeOneMonth(3));
            shiJianBean2.setTYPE(0);
            listShiJIan.add(shiJianBean2);
            // is_252_zuhu gets only the one-month and three-month chips. is_qinghezhongxin_zuhu
            // adds the custom chip, and all other tenants add both the six-month chip and the
            // custom chip.
            if (QBCAppConfig.is_252_zuhu) {
            } else if (QBCAppConfig.is_qinghezhongxin_zuhu) {
                ShiJianBean shiJianBean4 = new ShiJianBean();
                shiJianBean4.setName("自定义");
                shiJianBean4.setData(QBCTiem.getTimeOneYear());
                shiJianBean4.setTYPE(1);
                listShiJIan.add(shiJianBean4);
            } else {
                ShiJianBean shiJianBean3 = new ShiJianBean();
                shiJianBean3.setName("近6个月");
                shiJianBean3.setData(QBCTiem.getTimeOneMonth(6));
                shiJianBean3.setTYPE(0);
                listShiJIan.add(shiJianBean3);
                ShiJianBean shiJianBean4 = new ShiJianBean();
                shiJianBean4.setName("自定义");
                shiJianBean4.setData(QBCTiem.getTimeOneYear());
                shiJianBean4.setTYPE(1);
                listShiJIan.add(shiJianBean4);
            }

            // Chip taps. The custom chip shows the picker, preset to the current StaTime and
            // EndTime, and changes nothing until the picker is confirmed. Any other chip becomes
            // the only selected one, sets the range from its stored start up to now, and reloads
            // page 1.
            qbcShiJIanAdapter = new QBCShiJIanAdapter(listShiJIan);
            recycleview_shuijian.setAdapter(qbcShiJIanAdapter);
            qbcShiJIanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (qbcShiJIanAdapter.getData().get(position).getTYPE() == 1) {
                        timePickerView.show();
                        timePickerView.setDate(QBCTiem.getCalendar(StaTime));
                        timePickerView.Sta.setText(StaTime);
                        timePickerView.End.setText(EndTime);
                    } else {
                        for (int i = 0; i < qbcShiJIanAdapter.getData().size(); i++) {
                            qbcShiJIanAdapter.getData().get(i).setaBoolean(false);
                        }
                        // Restores the custom chip's name after it has shown a picked range.
                        // is_252_zuhu is skipped because it has no custom chip, and its last chip
                        // is the three-month preset.
                        if (QBCAppConfig.is_252_zuhu) {

                        } else {
                            qbcShiJIanAdapter.getData().get(qbcShiJIanAdapter.getData().size() - 1).setName("自定义");
                        }
                        qbcShiJIanAdapter.getData().get(position).setaBoolean(true);
                        qbcShiJIanAdapter.notifyDataSetChanged();
                        // Example: tapping the three-month chip sets StaTime to the
                        // QBCTiem.getTimeOneMonth(3) value stored when initData ran, and EndTime
                        // to the current time at the tap.
                        EndTime = QBCTiem.getCurrentTime();
                        StaTime = qbcShiJIanAdapter.getData().get(position).getData();
                        pageIndex = 1;
                        if (IS_BDHS) {
                            getZhenliao();
                        }
                    }
                }
            });

            // Outpatient rows. Under is_shengertong_zuhu, a tap opens QBCMzZyADatactivity with the
            // identity card, the patientId from getHIs, the visit time, "0" and the visit number.
            // Other tenants open QBCJiuZhenDataActivity with the row's raw JSON, the current range
            // and the patient bean as JSON.
            qbcMenZhenAdapter = new QBCMenZhenAdapter(null);
            qbcMenZhenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        QBCMzZyADatactivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCMzZyADatactivity.class, p_crad, patientId, qbcMenZhenAdapter.getData().get(position).getJinzhengshijian(), "0", qbcMenZhenAdapter.getData().get(position).getVisitNo());//门诊于会话ID
                    } else {
                        QBCJiuZhenDataActivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCJiuZhenDataActivity.class, p_crad, qbc_patient_name.getText().toString(), "0", qbcMenZhenAdapter.getData().get(position).getDATA(), StaTime, EndTime, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }
                }
            });
            // Uses noDataView as the empty view; initView replaces noDataView for
            // is_shengertong_zuhu. The other three lists inflate the plain no-data layout.
            qbcMenZhenAdapter.setEmptyView(noDataView);
            recyclerView_1.setAdapter(qbcMenZhenAdapter);
            recyclerView_1.setNestedScrollingEnabled(false);

            // Inpatient rows pass "1" where outpatient rows pass "0". is_huayou_zuhu parses the
            // row's JSON back into a ListBean and passes that admission's in and out times instead
            // of StaTime and EndTime. For is_huayou_zuhu, setOnv also hides the time chips on this
            // tab.
            qbcZhuYuanAdapter = new QBCZhuYuanAdapter(null);
            qbcZhuYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        QBCMzZyADatactivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCMzZyADatactivity.class, p_crad, patientId, qbcZhuYuanAdapter.getData().get(position).getJiuZhengShiJIan(), "1", qbcZhuYuanAdapter.getData().get(position).getVisitNo());//住院于会话ID
                    } else if (QBCAppConfig.is_huayou_zuhu) {

                        QBCZhuaYuanBean.ListBean _QBCZhuaYuanBean = GsonUtils.getGson().fromJson(qbcZhuYuanAdapter.getData().get(position).getDATA(), QBCZhuaYuanBean.ListBean.class);

                        QBCJiuZhenDataActivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCJiuZhenDataActivity.class, p_crad, qbc_patient_name.getText().toString(), "1", qbcZhuYuanAdapter.getData().get(position).getDATA(), _QBCZhuaYuanBean.getDynamicContent().getInTime(), _QBCZhuaYuanBean.getDynamicContent().getOutTime(), GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));

                    } else {
                        QBCJiuZhenDataActivity.toActivity(QBCPatientJiankangdanganActivity.this, QBCJiuZhenDataActivity.class, p_crad, qbc_patient_name.getText().toString(), "1", qbcZhuYuanAdapter.getData().get(position).getDATA(), StaTime, EndTime, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }

                }
            });
            qbcZhuYuanAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_2.setNestedScrollingEnabled(false);
            recyclerView_2.setAdapter(qbcZhuYuanAdapter);

            // Rows of qbcJianYanAdapter, shown for type "3" and for the first sub-tab of "7" and
            // "8". Under is_shengertong_zuhu, a tap fetches a report using the row's string field:
            // getJY_PDF on the inpatient tab ("8") and getMZJY_PDF on the outpatient tab ("7").
            // Other tenants either fetch a report file or open a detail screen.
            qbcJianYanAdapter = new QBCJianYanAdapter(null);
            qbcJianYanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        if ("8".equals(type)) {
                            getJY_PDF(qbcJianYanAdapter.getData().get(position).getString());
                        } else if ("7".equals(type)) {
                            getMZJY_PDF(qbcJianYanAdapter.getData().get(position).getString());
                        }


                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        getJianCha_PDF_SEY(qbcJianYanAdapter.getData().get(position).getDATA());

                    } else if (QBCAppConfig.is_huaao_zuhu) {
                        getJianCha_PDF_HUAAO(qbcJianYanAdapter.getData().get(position).getDATA());
                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianYandataActivity.class);
                        QBCJianYanBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianYanAdapter.getData().get(position).getDATA(), QBCJianYanBean.ListBean.class);
                        intent.putExtra("Type", "1");
                        intent.putExtra("reportId", listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo", listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId", listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        QBCPatientJiankangdanganActivity.this.startActivity(intent);
                    } else {
                        QBCJianYandataActivity.QBCJianYanDataActivitytoActivity(QBCPatientJiankangdanganActivity.this, QBCJianYandataActivity.class, qbcJianYanAdapter.getData().get(position).getDATA(), "0", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                    }
                }
            });
            qbcJianYanAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_3.setNestedScrollingEnabled(false);
            recyclerView_3.setAdapter(qbcJianYanAdapter);
            // Rows of qbcJianChaAdapter, shown for type "4" and for the second sub-tab of "7" and
            // "8". For is_shengertong_zuhu, the two strings are the barcode and exam bill numbers
            // that jxshujv stored. is_nanpi_zuhu sends Type "0" with ids from the parsed row, and
            // the default branch passes the raw row JSON as "DATA".
            qbcJianChaAdapter = new QBCJianChaAdapter(null);
            qbcJianChaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (QBCAppConfig.is_shengertong_zuhu) {
                        getJianCha_PDF(qbcJianChaAdapter.getData().get(position).getString_1(), qbcJianChaAdapter.getData().get(position).getString_2());

                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        getJianCha_PDF_SEY_jiancha(qbcJianChaAdapter.getData().get(position).getDATA());

                    } else if (QBCAppConfig.is_huaao_zuhu) {
                        getJianCha_PDF_HUAAO(qbcJianChaAdapter.getData().get(position).getDATA());

                    } else if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                        getJianCha_PDF_HS_SRM(qbcJianChaAdapter.getData().get(position).getDATA());

                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianChaDataActivity.class);
                        QBCJianCaBean.ListBean listBean = GsonUtils.getGson().fromJson(qbcJianChaAdapter.getData().get(position).getDATA(), QBCJianCaBean.ListBean.class);
                        intent.putExtra("Type", "0");
                        intent.putExtra("reportId", listBean.getDynamicContent().getLabBillNo());
                        intent.putExtra("visitNo", listBean.getDynamicContent().getVisitNo());
                        intent.putExtra("patientId", listBean.getDynamicContent().getPatientId());
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        QBCPatientJiankangdanganActivity.this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(QBCPatientJiankangdanganActivity.this, QBCJianChaDataActivity.class);
                        intent.putExtra("DATA", qbcJianChaAdapter.getData().get(position).getDATA());
                        intent.putExtra("Type", "0");
                        intent.putExtra("HuanZhe", GsonUtils.getGson().toJson(mQBCPatientsimplegetBean));
                        QBCPatientJiankangdanganActivity.this.startActivity(intent);
                    }
                }
            });
            qbcJianChaAdapter.setEmptyView(View.inflate(this, R.layout.qbc_common_nodata, null));
            recyclerView_4.setNestedScrollingEnabled(false);
            recyclerView_4.setAdapter(qbcJianChaAdapter);
            // The chart stays hidden until setlineData receives readings. setTagFlowLayout runs
            // before setDataView, so the type "1" that isPxDangan sets is already in place when
            // setDataView starts the first load.
            mLineChart.setVisibility(View.INVISIBLE);
            setmLineChart();
            setTagFlowLayout();
            setDataView();
            pageIndex = 1;
        } else {
            setmLineChart();
            setTagFlowLayout();
            mQBCZhenxiaoxinxi_Adapter = new QBCZhenxiaoxinxi_Adapter(null);
            mQBCZhenxiaoxinxi_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rows do nothing when tapped under is_shengzhifuchan_zuhu.
                    if (QBCAppConfig.is_shengzhifuchan_zuhu) {

                    } else {
                        QBCEventpagelistBean.ListBean item = mQBCZhenxiaoxinxi_Adapter.getData().get(position);

                        // Routes by the event's type code (key at the end of initData). "1" and
                        // "2" open visit detail screens with the HIS patient id and visit number,
                        // and "3" does nothing. "4" and "5" open the H5 upload detail page when
                        // detailType is "10" and the native report screens otherwise. "6" opens
                        // the H5 form renderer with the rlatId, editType "0" and pageType "2".
                        if (!StringUtils.isBlank(item.getType())) {
                            if (item.getType().equals("1")) {//门诊

                                QBCMenZhenActivity.toActivityQBCMenZhenActivity(QBCPatientJiankangdanganActivity.this, QBCMenZhenActivity.class, item.getDynamicContentJson().getPatientHisId(), item.getDynamicContentJson().getVisitNo(), "0", item.getSourceId(), "");
                            }
                            if (item.getType().equals("2")) {//住院
                                QBCZhuYuanActivity.toActivityQBCZhuYuanActivity(QBCPatientJiankangdanganActivity.this, QBCZhuYuanActivity.class, item.getDynamicContentJson().getPatientHisId(), item.getDynamicContentJson().getVisitNo(), "1", item.getSourceId());
                            }
                            if (item.getType().equals("3")) {//随访记录

                            }
                            if (item.getType().equals("4")) {//检验
                                if ("10".equals(item.getDetailType())) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getSourceId());
                                    QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/qbc/report-upload-info", map);
                                } else {
                                    QBCJianYanData_Activity.toActivityQQBCJianYanDataActivity(QBCPatientJiankangdanganActivity.this, QBCJianYanData_Activity.class, item.getDynamicContentJson().getPatientHisId(), item.getDynamicContentJson().getVisitNo(), "",item.getSourceId());
                                }
                            }
                            if (item.getType().equals("5")) {//检查
                                if ("10".equals(item.getDetailType())) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", item.getSourceId());
                                    QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/qbc/report-upload-info", map);
                                } else {
                                    QBCJcDataActivity.toActivityQBCJcDataActivity(QBCPatientJiankangdanganActivity.this, QBCJcDataActivity.class, item.getDynamicContentJson().getPatientHisId(), item.getDynamicContentJson().getVisitNo(), "",item.getSourceId());
                                }
                            }
                            if (item.getType().equals("6")) {//问卷
                                String rlatId = item.getDynamicContentJson().getRlatId();
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", rlatId);
                                map.put("editType", "0");
                                map.put("pageType", "2");
                                map.put("Data", "");
                                map.put("QBCJKWJBean", "");
                                QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/render-form", map);
                            }
                        }
                    }
                }
            });
            mQBCZhenxiaoxinxi_Adapter.setEmptyView(noDataView);
            qbc_zljl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            qbc_zljl_RecyclerView.setAdapter(mQBCZhenxiaoxinxi_Adapter);
            qbc_zljl_RecyclerView.setNestedScrollingEnabled(false);
            mLineChart.setVisibility(View.INVISIBLE);
            // The header and the optional internet list load first, then page 1 of the mixed list
            // with the type left by setTagFlowLayout.
            setDataView();
            pageIndex = 1;
            getdatalist();
            //1-就诊，2-住院，3-随访，4-检验，5-检查，6-问卷
        }

    }

    /**
     * Loads one page of the mixed event list for the current type and pageIndex. Page 1 replaces
     * the adapter's rows and later pages append. Both outcomes stop the refresh and load-more
     * spinners; a failure keeps the rows already shown.
     */
    public void getdatalist() {
        if (mQBCPatientsimplegetBean != null) {
            showProgressDialog();
            mQBCPatientInfo_Presenter.eventpagelist(mQBCPatientsimplegetBean, type, pageIndex, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    String datajson = data.toString();
                    QBCEventpagelistBean mQBCEventpagelistBean = GsonUtils.getGson().fromJson(datajson, QBCEventpagelistBean.class);
                    if (pageIndex == 1) {
                        mQBCZhenxiaoxinxi_Adapter.setNewData(mQBCEventpagelistBean.getList());
                    } else {
                        mQBCZhenxiaoxinxi_Adapter.addData(mQBCEventpagelistBean.getList());
                    }
                    // Load-more stays on only while pages remain, with page = ceil(count /
                    // PAGE_SIZE). With a count of 25 and a page size of 10, page is 3, so
                    // load-more turns off once pageIndex reaches 3. A count of 0 gives page 0 and
                    // turns it off at once.
                    int page = (int) Math.ceil(mQBCEventpagelistBean.getCount() * 1.0 / PAGE_SIZE);
                    if (pageIndex >= page) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }

                }
            });
        }

    }

    /**
     * Click handlers for the record-panel toggle, the 360 button, the four monitoring tiles,
     * pull-to-refresh and load-more.
     */
    @Override
    protected void initListener() {
        // mzzyjl and hlwjl switch between the visit panel zljL_1 and the internet-visit list
        // zljL_2 and colour the active label. The refresh handlers below reload the internet list
        // only while zljL_2 is visible.
        mzzyjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zljL_1.setVisibility(View.VISIBLE);
                zljL_2.setVisibility(View.GONE);
                mzzyjl.setTextColor(Color.parseColor("#4785FF"));
                QBCPatientJiankangdanganActivity.this.hlwjl.setTextColor(Color.parseColor("#333333"));

            }
        });
        hlwjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zljL_2.setVisibility(View.VISIBLE);
                zljL_1.setVisibility(View.GONE);
                hlwjl.setTextColor(Color.parseColor("#4785FF"));
                mzzyjl.setTextColor(Color.parseColor("#333333"));

            }
        });

        // The 360 button is shown only when the signed-in user's tenant id equals this exact
        // value.
        qbc_patient_360.setVisibility(View.GONE);
        if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
            qbc_patient_360.setVisibility(View.VISIBLE);
        }
        // Looks up the appointment-system patient id from the bean and identity card, then calls
        // QBCUrlH5Config.toBrowser with the string that TokenUtils.getToken returns for that id.
        // An empty list or an error shows the same "未获取到患者信息" (patient information not found)
        // toast.
        qbc_patient_360.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPatientJiankangdanganActivity.this);
                mQBCPatientInfo_Presenter.appointmentpatientinfo(mQBCPatientsimplegetBean, p_crad + "", new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String patientid = "";
                        String datajson = data.toString();
                        QBCPatientappointBean mQBCPatientappointBean = GsonUtils.getGson().fromJson(datajson, QBCPatientappointBean.class);
                        if (mQBCPatientappointBean != null && mQBCPatientappointBean.getList() != null && mQBCPatientappointBean.getList().size() > 0) {
                            patientid = mQBCPatientappointBean.getList().get(0).getPatientId();
                        }
                        if (StringUtils.isBlank(patientid)) {
                            ToastCenterUtils.toastCentershow("未获取到患者信息");
                        } else {
                            QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, TokenUtils.getToken(QBCPatientJiankangdanganActivity.this, patientid), null);
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    }
                });
            }
        });
        // Pull-to-refresh reloads the monitoring tiles and page 1 of whichever record list the
        // mode uses.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                monitorguidget();
                if (IS_BDHS) {
                    getZhenliao();
                } else {
                    getdatalist();
                }
                // The internet list shares pageIndex and the load-more switch with the record
                // list. When both load, whichever response arrives last decides whether load-more
                // stays enabled.
                if (QBCAppConfig.is_shirenmin_zuhu && zljL_2.getVisibility() == View.VISIBLE) {
                    getHulioanWan();
                }

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Load-more advances the shared page counter by one and reloads only the lists;
                // the monitoring tiles are not reloaded.
                pageIndex = pageIndex + 1;
                if (IS_BDHS) {
                    getZhenliao();
                } else {
                    getdatalist();
                }
                if (QBCAppConfig.is_shirenmin_zuhu && zljL_2.getVisibility() == View.VISIBLE) {
                    getHulioanWan();
                }
            }
        });

        // The four monitoring tiles open H5 pages with the same patient fields: uid, identity
        // card, guid, age, name and gender. Only the page path differs: jaundice, child BMI, blood
        // pressure or blood sugar.
        huangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());
                QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/health-monitoring/jaundice-doctor", map);
            }
        });
        bbsgtz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());
                QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/health-monitoring/babybmi-doctor", map);
            }
        });
        xueyaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());
                QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/health-monitoring/bloodpressure-doctor", map);
            }
        });
        xuetangly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", mQBCPatientsimplegetBean.getUid());
                map.put("patientIdCardNo", mQBCPatientsimplegetBean.getIdCardNo());
                map.put("guid", mQBCPatientsimplegetBean.getGuid());
                map.put("patientAge", mQBCPatientsimplegetBean.getPatientAge());
                map.put("patientRealName", mQBCPatientsimplegetBean.getPatientName());
                map.put("patientGender", mQBCPatientsimplegetBean.getGender());
                QBCUrlH5Config.toBrowser(QBCPatientJiankangdanganActivity.this, "/health-monitoring/bloodsugar-doctor", map);
            }
        });

    }

    /**
     * Builds two filter rows from the same zhenliaos list: a horizontal RecyclerView with
     * QBCZhenliao_BiaotiAdapter and a single-select TagFlowLayout. Both click paths map the label
     * to a type code and reload page 1 through getdatalist. In IS_BDHS mode this method still
     * runs, and its handlers write the same type field that setOnv and getZhenliao use.
     */
    public void setTagFlowLayout() {
        qbc_tagflow_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        qbc_tagflow_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // isPxDangan drops the "全部" (all) label and starts on outpatient, so type becomes "1".
        // Otherwise "全部" comes first and type keeps whatever onCreate left.
        if (QBCAppConfig.isPxDangan()) {
            type = "1";
            zhenliaos.add("门诊");
            zhenliaos.add("住院");
            zhenliaos.add("检查");
            zhenliaos.add("检验");
        } else {
            zhenliaos.add("全部");
            zhenliaos.add("门诊");
            zhenliaos.add("住院");
            zhenliaos.add("检查");
            zhenliaos.add("检验");
            zhenliaos.add("问卷");
        }
        // Only the first label starts checked, matching type as set above.
        List<QBCZhenliao_BiaotiBean> mQBCZhenliao_BiaotiBeans = new ArrayList<>();
        for (int i = 0; i < zhenliaos.size(); i++) {
            if (i == 0) {
                mQBCZhenliao_BiaotiBeans.add(new QBCZhenliao_BiaotiBean(zhenliaos.get(i), true));
            } else {
                mQBCZhenliao_BiaotiBeans.add(new QBCZhenliao_BiaotiBean(zhenliaos.get(i), false));
            }
        }
        mQBCZhenliao_BiaotiAdapter = new QBCZhenliao_BiaotiAdapter(mQBCZhenliao_BiaotiBeans);
        qbc_tagflow_RecyclerView.setAdapter(mQBCZhenliao_BiaotiAdapter);
        mQBCZhenliao_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap starts from the all-events code, so "全部" sends "1,2,4,5,6". For
                // example, "检验" (lab test) sets "4" and "检查" (examination) sets "5". No label in
                // zhenliaos reads "随访", so "3" is never chosen here.
                type = "1,2,4,5,6";
                for (int i = 0; i < mQBCZhenliao_BiaotiAdapter.getData().size(); i++) {
                    if (i == position) {
                        mQBCZhenliao_BiaotiAdapter.getData().get(i).ischeck = true;
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("门诊")) {
                            type = "1";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("住院")) {
                            type = "2";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("随访")) {
                            type = "3";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("检验")) {
                            type = "4";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("检查")) {
                            type = "5";
                        }
                        if (mQBCZhenliao_BiaotiAdapter.getData().get(i).name.equals("问卷")) {
                            type = "6";
                        }
                        // The reload runs inside the loop only for the tapped index, so each tap
                        // sends exactly one request.
                        pageIndex = 1;
                        getdatalist();
                    } else {
                        mQBCZhenliao_BiaotiAdapter.getData().get(i).ischeck = false;
                    }
                }
                mQBCZhenliao_BiaotiAdapter.notifyDataSetChanged();
            }
        });
        // One tag view is inflated per label. onSelected and unSelected switch between the
        // white-on-main style and the grey-on-base style.
        TagAdapter<String> mTagAdapter = new TagAdapter<String>(zhenliaos) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View flowView = View.inflate(QBCPatientJiankangdanganActivity.this, R.layout.qbc_flow_item_zhenliao, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                flowtv.setText(zhenliaos.get(position));
                return flowView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setTextColor(getResources().getColor(R.color.white));
                flowtv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setTextColor(getResources().getColor(R.color.qbc_text_777));
                flowtv.setBackground(getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));
            }
        };
        // At most one tag can be selected, and the first is pre-selected to match the first label
        // of the RecyclerView row.
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagAdapter.setSelectedList(0);
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                type = "1,2,4,5,6";
                if (zhenliaos.get(position).equals("门诊")) {
                    type = "1";
                }
                if (zhenliaos.get(position).equals("住院")) {
                    type = "2";
                }
                if (zhenliaos.get(position).equals("随访")) {
                    type = "3";
                }
                if (zhenliaos.get(position).equals("检验")) {
                    type = "4";
                }
                if (zhenliaos.get(position).equals("检查")) {
                    type = "5";
                }
                if (zhenliaos.get(position).equals("问卷")) {
                    type = "6";
                }
                pageIndex = 1;
                getdatalist();
                return false;
            }
        });
    }

    /**
     * Starts this screen for a patient. The bean is stored as a Serializable extra under
     * "patientInfo", the key that init reads.
     */
    public static void toActivitywithinfo(Context mContext, QBCPatientsimplegetBean curQBCPatientsimplegetBean) {
        Intent mIntent = new Intent(mContext, QBCPatientJiankangdanganActivity.class);
        mIntent.putExtra("patientInfo", curQBCPatientsimplegetBean);
        mContext.startActivity(mIntent);
    }

    /**
     * Loads the latest monitoring readings by identity card and redraws the four tiles. onResume
     * and pull-to-refresh call it, so the tiles reload each time the screen returns to the front.
     * Errors are ignored and leave the tiles as they were.
     */
    private void monitorguidget() {
        if (mQBCPatientsimplegetBean != null) {
            mQBCPatientInfo_Presenter.monitorguidget(mQBCPatientsimplegetBean.getIdCardNo(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {

                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    JSONObject mJSONObject = new JSONObject(data.toString());
                    // Resets blood pressure and sugar to their placeholder captions first, so a
                    // category missing from this response does not keep values from an earlier
                    // call.
                    xueya_value_ly.setVisibility(View.GONE);
                    xuetang_value_ly.setVisibility(View.GONE);
                    xueya_time.setText("血压变化 精准掌握");
                    xuetang_time.setText("掌握血糖 随心生活");
                    xuetang_time_detial.setText("");
                    jinduly.setVisibility(View.GONE);
                    if (mJSONObject.has("pressureAndhearto")) {
                        String pressureAndhearto = mJSONObject.getString("pressureAndhearto");
                        if (!StringUtils.isBlank(pressureAndhearto)) {
                            // Each category is a JSON array string, and its first element is shown
                            // as the latest reading. An empty array makes get(0) throw; the catch
                            // absorbs it, so the tile keeps its placeholder.
                            List<QBCPressureAndheartoBody> listBean = GsonUtils.getGson().fromJson(pressureAndhearto, new TypeToken<List<QBCPressureAndheartoBody>>() {
                            }.getType());
                            try {
                                QBCPressureAndheartoBody mQBCPressureAndheartoBody = listBean.get(0);
                                xueya_value_ly.setVisibility(View.VISIBLE);
                                xueya_time.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.monitorTime));
                                // Shows "high/low"; for example, 130 and 85 become "130/85".
                                xueya_value_tv.setText(QBCBeanUtil.getString(mQBCPressureAndheartoBody.highVoltage + "/" + mQBCPressureAndheartoBody.lowVoltage));
                                setlineData(listBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                    if (mJSONObject.has("sugar")) {
                        String weight = mJSONObject.getString("sugar");
                        if (!StringUtils.isBlank(weight)) {
                            // Blood sugar shows the value, time and measuring period of the first
                            // reading, then sizes the progress bar through setjinduData.
                            List<QBCBloodSugarBody> QBCBloodSugarBodylistBody = GsonUtils.getGson().fromJson(weight, new TypeToken<List<QBCBloodSugarBody>>() {
                            }.getType());
                            try {
                                QBCBloodSugarBody mQBCBloodSugarBody = QBCBloodSugarBodylistBody.get(0);
                                xuetang_value_ly.setVisibility(View.VISIBLE);
                                xuetang_value_tv.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.bloodSugar));
                                xuetang_time.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorTime));
                                xuetang_time_detial.setText(QBCBeanUtil.getString(mQBCBloodSugarBody.monitorPeriod));
                                setjinduData(mQBCBloodSugarBody);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // Child growth and jaundice check the list size instead of relying on a catch.
                    // The growth row shows the time and child age on two lines, plus height,
                    // weight and head circumference.
                    if (mJSONObject.has("weight")) {
                        String weight = mJSONObject.getString("weight");
                        if (!StringUtils.isBlank(weight)) {
                            List<QBCWeightBody> QBCWeightBodylistBody = GsonUtils.getGson().fromJson(weight, new TypeToken<List<QBCWeightBody>>() {
                            }.getType());
                            QBCWeightBody mQBCWeightBody = null;
                            if (QBCWeightBodylistBody != null && QBCWeightBodylistBody.size() > 0) {
                                mQBCWeightBody = QBCWeightBodylistBody.get(0);
                            }
                            if (mQBCWeightBody != null) {
                                baobaoshengaoly.setVisibility(View.VISIBLE);
                                baobaoshengao_time.setText(mQBCWeightBody.monitorTime + "\n" + mQBCWeightBody.childAge);
                                baobaoshengao.setText(mQBCWeightBody.height);
                                baobaotizhong.setText(mQBCWeightBody.weight);
                                baobaotouwei.setText(mQBCWeightBody.headCircumference);
                            }

                        }
                    }
                    // The jaundice value row is made invisible before the check, so it shows only
                    // when this response holds a jaundice reading. Jaundice entries are parsed
                    // with the same QBCWeightBody type as growth entries.
                    xuetang_value_ly_huangdan.setVisibility(View.INVISIBLE);
                    if (mJSONObject.has("jaundice")) {
                        String weight = mJSONObject.getString("jaundice");
                        if (!StringUtils.isBlank(weight)) {
                            List<QBCWeightBody> QBCWeightBodylistBody = GsonUtils.getGson().fromJson(weight, new TypeToken<List<QBCWeightBody>>() {
                            }.getType());
                            QBCWeightBody mQBCJaundiceBody = null;
                            if (QBCWeightBodylistBody != null && QBCWeightBodylistBody.size() > 0) {
                                mQBCJaundiceBody = QBCWeightBodylistBody.get(0);
                            }
                            if (mQBCJaundiceBody != null) {

                                xuetang_value_ly_huangdan.setVisibility(View.VISIBLE);

                                xuetang_value_tv_huangdan.setText(QBCBeanUtil.getString(mQBCJaundiceBody.jaundiceValue));
                                huangdan_time.setText(QBCBeanUtil.getString(mQBCJaundiceBody.monitorTime) + "\n" + mQBCJaundiceBody.childAge);
                                setjinduData(mQBCJaundiceBody, xuetanglinebg_huangdan, zhanweibar_huangdan, jinduly_huangdan);
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Single entry point for IS_BDHS list loads, called on tab, sub-tab, chip and picker changes,
     * refresh and load-more. It hides every list, clears the target adapter on page 1, shows the
     * list for type and dispatches to the is_shengertong_zuhu endpoints or to getData_hsbd. The
     * callbacks of the request it starts close the progress dialog it opens.
     */
    private void getZhenliao() {

        if (mQBCPatientsimplegetBean != null) {
            showProgressDialog();
            set_jcjy.setVisibility(View.GONE);
            recyclerView_1.setVisibility(View.GONE);
            recyclerView_2.setVisibility(View.GONE);
            recyclerView_3.setVisibility(View.GONE);
            recyclerView_4.setVisibility(View.GONE);
            // Page 1 empties only the adapter that type will fill, so rows from the previous range
            // do not show while the new page loads. For "7" and "8" the sub-tab decides: the value
            // 1 clears qbcJianYanAdapter and any other value clears qbcJianChaAdapter.
            if (pageIndex == 1) {
                if ("1".equals(type)) {
                    qbcMenZhenAdapter.setNewData(null);
                } else if ("2".equals(type)) {
                    qbcZhuYuanAdapter.setNewData(null);
                } else if ("3".equals(type)) {
                    qbcJianYanAdapter.setNewData(null);
                } else if ("4".equals(type)) {
                    qbcJianChaAdapter.setNewData(null);
                } else if ("7".equals(type)) {
                    if (Set_MZ == 1) {
                        qbcJianYanAdapter.setNewData(null);
                    } else {
                        qbcJianChaAdapter.setNewData(null);
                    }
                } else if ("8".equals(type)) {
                    if (Set_ZY == 1) {
                        qbcJianYanAdapter.setNewData(null);
                    } else {
                        qbcJianChaAdapter.setNewData(null);
                    }
                }
            }
            // Exactly one list becomes visible, chosen by type, plus set_jcjy, the sub-tab switch,
            // for "7" and "8". A type outside these codes, such as "1,2,4,5,6", leaves every list
            // hidden.
            if ("1".equals(type)) {
                recyclerView_1.setVisibility(View.VISIBLE);
            }
            if ("2".equals(type)) {
                recyclerView_2.setVisibility(View.VISIBLE);
            }
            if ("3".equals(type)) {
                recyclerView_3.setVisibility(View.VISIBLE);
            }
            if ("4".equals(type)) {
                recyclerView_4.setVisibility(View.VISIBLE);
            }
            if ("7".equals(type)) {
                set_jcjy.setVisibility(View.VISIBLE);
                if (Set_MZ == 1) {
                    recyclerView_3.setVisibility(View.VISIBLE);
                }
                if (Set_MZ == 2) {
                    recyclerView_4.setVisibility(View.VISIBLE);
                }
            }
            if ("8".equals(type)) {
                set_jcjy.setVisibility(View.VISIBLE);
                if (Set_ZY == 1) {
                    recyclerView_3.setVisibility(View.VISIBLE);
                }
                if (Set_ZY == 2) {
                    recyclerView_4.setVisibility(View.VISIBLE);
                }
            }
            // is_shengertong_zuhu uses separate endpoints keyed by the patientId from getHIs. On
            // the report tabs, Set_MZ or Set_ZY picks getJY_SET for the value 1 and getJC_SET
            // otherwise.
            if (QBCAppConfig.is_shengertong_zuhu) {
                if ("1".equals(type)) {
                    getMZ_Set();
                }
                if ("2".equals(type)) {
                    getZY_Set();
                }
                if ("7".equals(type)) {
                    if (Set_MZ == 1) {
                        getJY_SET();
                    } else {
                        getJC_SET();
                    }
                }
                if ("8".equals(type)) {
                    if (Set_ZY == 1) {
                        getJY_SET();
                    } else {
                        getJC_SET();
                    }
                }
            } else if (IS_BDHS) {
                getData_hsbd();
            }
        }

    }


    /**
     * Turns a list response into adapter rows for the current type and pageIndex. Most rows keep
     * the source item as JSON in DATA for the detail screens. Page 1 replaces the adapter's rows
     * and later pages append, and load-more stays on only when a full page came back.
     */
    private void jxshujv(String s) {

        // isPxDangan rows set only DATA; no name, department or time fields are copied.
        if (((QBCAppConfig.isPxDangan())))
        {
            if ("1".equals(type)) {

                List<QBCAllMenZhenBean> list_mz = new ArrayList<>();
                type = "1";
                QBCAllMenZhenBean qbcAllMenZhenBean;
                QBCMenZhenBean mQBCEventpagelistBean = GsonUtils.getGson().fromJson(s, QBCMenZhenBean.class);
                int i_count = 0;
                if (mQBCEventpagelistBean != null && mQBCEventpagelistBean.getList() != null) {
                    i_count = mQBCEventpagelistBean.getList().size();
                }
                for (int i = 0; i < mQBCEventpagelistBean.getList().size(); i++) {
                    qbcAllMenZhenBean = new QBCAllMenZhenBean();
                    qbcAllMenZhenBean.setDATA(GsonUtils.getGson().toJson(mQBCEventpagelistBean.getList().get(i)));
                    list_mz.add(qbcAllMenZhenBean);
                }
                if (pageIndex == 1) {
                    qbcMenZhenAdapter.setNewData(list_mz);
                } else {
                    qbcMenZhenAdapter.addData(list_mz);
                }
                // Full-page rule: load-more stays on only when exactly PAGE_SIZE rows arrived.
                // With a page size of 10, a page of 10 keeps it on and a page of 7 turns it off. A
                // last page holding exactly 10 rows leaves it on; the next load then returns 0
                // rows and turns it off.
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

                recyclerView_1.setVisibility(View.VISIBLE);
            }
            if ("2".equals(type)) {
                type = "2";
                List<QBCAllZhuYuanBean> zhuYuanBeanList = new ArrayList<>();
                QBCAllZhuYuanBean zhuYuanBean;
                QBCZhuaYuanBean item = GsonUtils.getGson().fromJson(s, QBCZhuaYuanBean.class);
                int i_count = 0;
                if (item != null && item.getList() != null) {
                    i_count = item.getList().size();
                }
                for (int i = 0; i < item.getList().size(); i++) {
                    zhuYuanBean = new QBCAllZhuYuanBean();
                    zhuYuanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    zhuYuanBeanList.add(zhuYuanBean);

                }

                if (pageIndex == 1) {
                    qbcZhuYuanAdapter.setNewData(zhuYuanBeanList);
                } else {
                    qbcZhuYuanAdapter.addData(zhuYuanBeanList);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_2.setVisibility(View.VISIBLE);
            }
            if ("3".equals(type)) {
                type = "3";
                List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                QBCAllJianYanBean qbcAllJianYanBean;
                QBCJianYanBean item = GsonUtils.getGson().fromJson(s, QBCJianYanBean.class);
                int i_count = 0;
                if (item != null && item.getList() != null) {
                    i_count = item.getList().size();
                }
                for (int i = 0; i < item.getList().size(); i++) {
                    qbcAllJianYanBean = new QBCAllJianYanBean();
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianYanBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianYanAdapter.setNewData(jianYanBeanList);
                } else {
                    qbcJianYanAdapter.addData(jianYanBeanList);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_3.setVisibility(View.VISIBLE);
            }
            if ("4".equals(type)) {
                type = "4";

                QBCJianCaBean item = GsonUtils.getGson().fromJson(s, QBCJianCaBean.class);
                int i_count = 0;
                if (item != null && item.getList() != null) {
                    i_count = item.getList().size();
                }
                List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                QBCAllJianChaBean qbcAllJianChaBean;
                for (int i = 0; i < item.getList().size(); i++) {
                    qbcAllJianChaBean = new QBCAllJianChaBean();
                    qbcAllJianChaBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianChaBeanList.add(qbcAllJianChaBean);
                }
                if (pageIndex == 1) {
                    qbcJianChaAdapter.setNewData(jianChaBeanList);
                } else {
                    qbcJianChaAdapter.addData(jianChaBeanList);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_4.setVisibility(View.VISIBLE);
            }


        } else {
            // Outpatient rows for other tenants copy diagnosis, department, doctor, patient id,
            // visit time and visit type for display. is_shengertong_zuhu items are flat and keep
            // the visit number, which the row click passes on. Other tenants' fields are nested
            // under getDynamicContent, and the item JSON is kept in DATA.
            if ("1".equals(type)) {

                List<QBCAllMenZhenBean> list_mz = new ArrayList<>();
                type = "1";
                int i_count = 0;
                if (QBCAppConfig.is_shengertong_zuhu) {
                    QBCMenZhen_SetBean qbcMenZhen_setBean = GsonUtils.getGson().fromJson(s, QBCMenZhen_SetBean.class);
                    if (qbcMenZhen_setBean != null && qbcMenZhen_setBean.getList() != null) {
                        i_count = qbcMenZhen_setBean.getList().size();
                    }
                    for (int i = 0; i < qbcMenZhen_setBean.getList().size(); i++) {
                        QBCAllMenZhenBean qbcAllMenZhenBean = new QBCAllMenZhenBean();
                        qbcAllMenZhenBean.setName(qbcMenZhen_setBean.getList().get(i).getDiagnoseName());
                        qbcAllMenZhenBean.setKeshi(qbcMenZhen_setBean.getList().get(i).getDeptName());
                        qbcAllMenZhenBean.setYisheng(qbcMenZhen_setBean.getList().get(i).getVisitStaffName());
                        qbcAllMenZhenBean.setHuanzheId(qbcMenZhen_setBean.getList().get(i).getPatientId());
                        qbcAllMenZhenBean.setJinzhengshijian(qbcMenZhen_setBean.getList().get(i).getVisitTime());
                        qbcAllMenZhenBean.setVisitNo(qbcMenZhen_setBean.getList().get(i).getVisitNo());
                        qbcAllMenZhenBean.visitType = qbcMenZhen_setBean.getList().get(i).visitType;
                        list_mz.add(qbcAllMenZhenBean);
                    }

                } else {
                    QBCMenZhenBean mQBCEventpagelistBean = GsonUtils.getGson().fromJson(s, QBCMenZhenBean.class);
                    if (mQBCEventpagelistBean != null && mQBCEventpagelistBean.getList() != null) {
                        i_count = mQBCEventpagelistBean.getList().size();
                    }
                    for (int i = 0; i < mQBCEventpagelistBean.getList().size(); i++) {
                        QBCAllMenZhenBean qbcAllMenZhenBean = new QBCAllMenZhenBean();
                        qbcAllMenZhenBean.setName(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getDiagnoseName());
                        qbcAllMenZhenBean.setKeshi(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getDeptName());
                        qbcAllMenZhenBean.setYisheng(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getVisitStaffName());
                        qbcAllMenZhenBean.setHuanzheId(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getPatientId());
                        qbcAllMenZhenBean.setJinzhengshijian(mQBCEventpagelistBean.getList().get(i).getDynamicContent().getVisitTime());
                        qbcAllMenZhenBean.setDATA(GsonUtils.getGson().toJson(mQBCEventpagelistBean.getList().get(i)));
                        qbcAllMenZhenBean.visitType = mQBCEventpagelistBean.getList().get(i).getDynamicContent().visitType;
                        list_mz.add(qbcAllMenZhenBean);
                    }
                }

                if (pageIndex == 1) {
                    qbcMenZhenAdapter.setNewData(list_mz);
                } else {
                    qbcMenZhenAdapter.addData(list_mz);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

                recyclerView_1.setVisibility(View.VISIBLE);
            }
            // Inpatient rows. is_shengertong_zuhu maps the medical and rate-type code fields and
            // uses fcDate as the time. Other tenants use the rate-type name and build the time
            // span from the in and out times.
            if ("2".equals(type)) {
                type = "2";
                List<QBCAllZhuYuanBean> zhuYuanBeanList = new ArrayList<>();
                int i_count = 0;
                if (QBCAppConfig.is_shengertong_zuhu) {
                    QBCZhuYuan_SetBean qbcZhuYuan_setBean = GsonUtils.getGson().fromJson(s, QBCZhuYuan_SetBean.class);
                    if (qbcZhuYuan_setBean != null && qbcZhuYuan_setBean.getList() != null) {
                        i_count = qbcZhuYuan_setBean.getList().size();
                    }
                    for (int i = 0; i < qbcZhuYuan_setBean.getList().size(); i++) {

                        QBCAllZhuYuanBean zhuYuanBean = new QBCAllZhuYuanBean();
                        zhuYuanBean.setName(qbcZhuYuan_setBean.getList().get(i).getDiagnoseName());
                        zhuYuanBean.setZhuYuan_Id(qbcZhuYuan_setBean.getList().get(i).getMedical());
                        zhuYuanBean.setFeiBie(qbcZhuYuan_setBean.getList().get(i).getRateTypeCode());
                        zhuYuanBean.setKeshi(qbcZhuYuan_setBean.getList().get(i).getInDeptName());
                        zhuYuanBean.setYiShen(qbcZhuYuan_setBean.getList().get(i).getDoctorStaffName());
                        zhuYuanBean.setJiuZhengShiJIan(qbcZhuYuan_setBean.getList().get(i).getFcDate());
                        zhuYuanBean.setChuangHao(qbcZhuYuan_setBean.getList().get(i).getBedNo());
                        zhuYuanBean.setVisitNo(qbcZhuYuan_setBean.getList().get(i).getVisitNo());
                        zhuYuanBean.visitType = qbcZhuYuan_setBean.getList().get(i).visitType;
                        zhuYuanBeanList.add(zhuYuanBean);
                    }
                } else {
                    QBCZhuaYuanBean item = GsonUtils.getGson().fromJson(s, QBCZhuaYuanBean.class);
                    if (item != null && item.getList() != null) {
                        i_count = item.getList().size();
                    }
                    String feibie;
                    for (int i = 0; i < item.getList().size(); i++) {
                        QBCAllZhuYuanBean zhuYuanBean = new QBCAllZhuYuanBean();
                        zhuYuanBean.setName(item.getList().get(i).getDynamicContent().getDiagnoseName());
                        zhuYuanBean.setZhuYuan_Id(item.getList().get(i).getDynamicContent().getVisitNo());
                        zhuYuanBean.visitType = item.getList().get(i).getDynamicContent().visitType;
                        zhuYuanBean.setZhenDuang(item.getList().get(i).getDynamicContent().getDiagnoseName());
                        feibie = item.getList().get(i).getDynamicContent().getRateTypeName();
                        zhuYuanBean.setFeiBie(feibie);
                        zhuYuanBean.setKeshi(item.getList().get(i).getDynamicContent().getInDeptName());
                        zhuYuanBean.setYiShen(item.getList().get(i).getDynamicContent().getDoctorStaffName());
                        zhuYuanBean.setChuangHao(item.getList().get(i).getDynamicContent().getBedNo());
                        String JZSj;
                        // If either the in time or the out time is empty, the span reads "<in> 至
                        // 今" (to now); otherwise it reads "<in> - <out>". An empty in time with an
                        // out time present still shows as open-ended.
                        if (TextUtils.isEmpty(item.getList().get(i).getDynamicContent().getInTime()) || TextUtils.isEmpty(item.getList().get(i).getDynamicContent().getOutTime())) {
                            JZSj = item.getList().get(i).getDynamicContent().getInTime() + " 至 今";
                        } else {
                            JZSj = item.getList().get(i).getDynamicContent().getInTime() + " - " + item.getList().get(i).getDynamicContent().getOutTime();
                        }

                        zhuYuanBean.setJiuZhengShiJIan(JZSj);
                        zhuYuanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                        zhuYuanBeanList.add(zhuYuanBean);
                    }
                }
                if (pageIndex == 1) {
                    qbcZhuYuanAdapter.setNewData(zhuYuanBeanList);
                } else {
                    qbcZhuYuanAdapter.addData(zhuYuanBeanList);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_2.setVisibility(View.VISIBLE);
            }
            // Type "3" and "4" rows take the title and report time from the nested content. Type
            // "4" rows also keep the barcode and exam bill numbers in String_1 and String_2, which
            // the is_shengertong_zuhu row click passes to getJianCha_PDF.
            if ("3".equals(type)) {
                type = "3";
                List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                QBCAllJianYanBean qbcAllJianYanBean;
                QBCJianYanBean item = GsonUtils.getGson().fromJson(s, QBCJianYanBean.class);
                int i_count = 0;
                if (item != null && item.getList() != null) {
                    i_count = item.getList().size();
                }
                for (int i = 0; i < item.getList().size(); i++) {
                    qbcAllJianYanBean = new QBCAllJianYanBean();
                    qbcAllJianYanBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                    qbcAllJianYanBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                    qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianYanBeanList.add(qbcAllJianYanBean);
                }
                if (pageIndex == 1) {
                    qbcJianYanAdapter.setNewData(jianYanBeanList);
                } else {
                    qbcJianYanAdapter.addData(jianYanBeanList);
                }
                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_3.setVisibility(View.VISIBLE);
            }
            if ("4".equals(type)) {
                type = "4";

                QBCJianCaBean item = GsonUtils.getGson().fromJson(s, QBCJianCaBean.class);
                int i_count = 0;
                if (item != null && item.getList() != null) {
                    i_count = item.getList().size();
                }
                List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                QBCAllJianChaBean qbcAllJianChaBean;
                for (int i = 0; i < item.getList().size(); i++) {
                    qbcAllJianChaBean = new QBCAllJianChaBean();
                    qbcAllJianChaBean.setName(item.getList().get(i).getDynamicContent().getReportTitle());
                    qbcAllJianChaBean.setShijian(item.getList().get(i).getDynamicContent().getReportTime());
                    qbcAllJianChaBean.setString_1(item.getList().get(i).getDynamicContent().getBarcodeNo());
                    qbcAllJianChaBean.setString_2(item.getList().get(i).getDynamicContent().getExamBillNo());
                    qbcAllJianChaBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                    jianChaBeanList.add(qbcAllJianChaBean);
                }
                if (pageIndex == 1) {
                    qbcJianChaAdapter.setNewData(jianChaBeanList);
                } else {
                    qbcJianChaAdapter.addData(jianChaBeanList);
                }

                if (i_count != PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }
                recyclerView_4.setVisibility(View.VISIBLE);
            }
            // Type "7" is the is_shengertong_zuhu outpatient report tab. With Set_MZ 1, flat
            // QBCJianYan_SetBean items keep the lab bill number in String, which getMZJY_PDF
            // receives on a tap. Otherwise, flat QBCJianCha_SetBean items fill the second list.
            if ("7".equals(type)) {
                type = "7";

                if (Set_MZ == 1) {
                    List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                    QBCAllJianYanBean qbcAllJianYanBean;
                    QBCJianYan_SetBean item = GsonUtils.getGson().fromJson(s, QBCJianYan_SetBean.class);
                    int i_count = 0;
                    if (item != null && item.getList() != null) {
                        i_count = item.getList().size();
                    }
                    for (int i = 0; i < item.getList().size(); i++) {
                        qbcAllJianYanBean = new QBCAllJianYanBean();
                        qbcAllJianYanBean.setName(item.getList().get(i).getReportTitle());
                        qbcAllJianYanBean.setShijian(item.getList().get(i).getReportTime());
                        qbcAllJianYanBean.setString(item.getList().get(i).getLabBillNo());
                        qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                        jianYanBeanList.add(qbcAllJianYanBean);
                    }
                    if (pageIndex == 1) {
                        qbcJianYanAdapter.setNewData(jianYanBeanList);
                    } else {
                        qbcJianYanAdapter.addData(jianYanBeanList);
                    }

                    if (i_count != PAGE_SIZE) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    recyclerView_3.setVisibility(View.VISIBLE);
                } else {
                    QBCJianCha_SetBean item = GsonUtils.getGson().fromJson(s, QBCJianCha_SetBean.class);
                    int i_count = 0;
                    if (item != null && item.getList() != null) {
                        i_count = item.getList().size();
                    }
                    List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                    QBCAllJianChaBean qbcAllJianChaBean;
                    for (int i = 0; i < item.getList().size(); i++) {
                        qbcAllJianChaBean = new QBCAllJianChaBean();
                        qbcAllJianChaBean.setName(item.getList().get(i).getReportTitle());
                        qbcAllJianChaBean.setShijian(item.getList().get(i).getReportTime());
                        qbcAllJianChaBean.setString_1(item.getList().get(i).getBarcodeNo());
                        qbcAllJianChaBean.setString_2(item.getList().get(i).getExamBillNo());
                        qbcAllJianChaBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                        jianChaBeanList.add(qbcAllJianChaBean);
                    }
                    if (pageIndex == 1) {
                        qbcJianChaAdapter.setNewData(jianChaBeanList);
                    } else {
                        qbcJianChaAdapter.addData(jianChaBeanList);
                    }

                    if (i_count != PAGE_SIZE) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    recyclerView_4.setVisibility(View.VISIBLE);
                }


            }
            // Type "8" with Set_ZY 1 parses a plain JSON array from getMaster, not a paged object:
            // it always replaces the rows and turns load-more off. Each row keeps the item's url
            // in String, which getJY_PDF receives on a tap.
            if ("8".equals(type)) {
                type = "8";
                if (Set_ZY == 1) {
                    List<QBCZhuYuanJianYanBean> listBeans = GsonUtils.getGson().fromJson(s.toString(), new TypeToken<List<QBCZhuYuanJianYanBean>>() {
                    }.getType());
                    List<QBCAllJianYanBean> jianYanBeanList = new ArrayList<>();
                    QBCAllJianYanBean qbcAllJianYanBean;
                    for (int i = 0; i < listBeans.size(); i++) {
                        qbcAllJianYanBean = new QBCAllJianYanBean();
                        qbcAllJianYanBean.setName(listBeans.get(i).getLabItemName());
                        qbcAllJianYanBean.setShijian(listBeans.get(i).getReportDate());
                        qbcAllJianYanBean.setString(listBeans.get(i).getUrl());
                        qbcAllJianYanBean.setDATA(GsonUtils.getGson().toJson(listBeans.get(i)));
                        jianYanBeanList.add(qbcAllJianYanBean);
                    }

                    qbcJianYanAdapter.setNewData(jianYanBeanList);
                    mSmartRefreshLayout.setEnableLoadMore(false);

                    recyclerView_3.setVisibility(View.VISIBLE);
                } else {
                    QBCJianCha_SetBean item = GsonUtils.getGson().fromJson(s, QBCJianCha_SetBean.class);
                    int i_count = 0;
                    if (item != null && item.getList() != null) {
                        i_count = item.getList().size();
                    }
                    List<QBCAllJianChaBean> jianChaBeanList = new ArrayList<>();
                    QBCAllJianChaBean qbcAllJianChaBean;
                    for (int i = 0; i < item.getList().size(); i++) {
                        qbcAllJianChaBean = new QBCAllJianChaBean();
                        qbcAllJianChaBean.setName(item.getList().get(i).getReportTitle());
                        qbcAllJianChaBean.setShijian(item.getList().get(i).getReportTime());
                        qbcAllJianChaBean.setString_1(item.getList().get(i).getBarcodeNo());
                        qbcAllJianChaBean.setString_2(item.getList().get(i).getExamBillNo());
                        qbcAllJianChaBean.setDATA(GsonUtils.getGson().toJson(item.getList().get(i)));
                        jianChaBeanList.add(qbcAllJianChaBean);
                    }
                    if (pageIndex == 1) {
                        qbcJianChaAdapter.setNewData(jianChaBeanList);
                    } else {
                        qbcJianChaAdapter.addData(jianChaBeanList);
                    }

                    if (i_count != PAGE_SIZE) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    recyclerView_4.setVisibility(View.VISIBLE);
                }


            }
        }


    }

    /**
     * Wires the four tabs and the two sub-tab labels. The codes follow the view ids: mzr is 1, zyr
     * is 2, jyr (the third view) is 3 and jcr (the fourth) is 4.
     */
    private void onvView() {
        mzr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(1);
            }
        });
        zyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(2);
            }
        });
        jcr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(4);
            }
        });
        jyr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnv(3);
            }
        });
        // A sub-tab label stores the choice only for the active report tab: "7" writes Set_MZ and
        // "8" writes Set_ZY. It then reloads through setOnv(0), which keeps type and the tab
        // highlight.
        jianyan_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("7".equals(type)) {
                    Set_MZ = 1;
                } else if ("8".equals(type)) {
                    Set_ZY = 1;
                }
                jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                jiancha_set.setTextColor(Color.parseColor("#333333"));
                setOnv(0);
            }
        });
        jiancha_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("7".equals(type)) {
                    Set_MZ = 2;
                } else if ("8".equals(type)) {
                    Set_ZY = 2;
                }
                jianyan_set.setTextColor(Color.parseColor("#333333"));
                jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                setOnv(0);
            }
        });
    }

    /**
     * Activates tab i (1 to 4) and reloads from page 1. i = 0 means a sub-tab change and keeps
     * type and the tab styling. Every call shows the time chips again.
     */
    private void setOnv(int i) {
        recycleview_shuijian.setVisibility(View.VISIBLE);
        if (i != 0) {
            mzv.setVisibility(View.GONE);
            zyv.setVisibility(View.GONE);
            jcv.setVisibility(View.GONE);
            jyv.setVisibility(View.GONE);
            mz.setTextColor(Color.parseColor("#333333"));
            zy.setTextColor(Color.parseColor("#333333"));
            jc.setTextColor(Color.parseColor("#333333"));
            jy.setTextColor(Color.parseColor("#333333"));
        }

        if (i == 1) {
            type = "1";
            mzv.setVisibility(View.VISIBLE);
            mz.setTextColor(Color.parseColor("#4785FF"));
        }
        // is_huayou_zuhu hides the time chips on the inpatient tab; the next call to setOnv shows
        // them again.
        if (i == 2) {
            type = "2";
            zyv.setVisibility(View.VISIBLE);
            zy.setTextColor(Color.parseColor("#4785FF"));
            if (QBCAppConfig.is_huayou_zuhu) {
                recycleview_shuijian.setVisibility(View.GONE);
            }
        }
        // Third tab: is_shengertong_zuhu uses type "7" and restores the sub-tab highlight from
        // Set_MZ; other tenants use "3". The fourth tab does the same with "8" and Set_ZY, or "4".
        if (i == 3) {
            jyv.setVisibility(View.VISIBLE);
            jy.setTextColor(Color.parseColor("#4785FF"));
            if (QBCAppConfig.is_shengertong_zuhu) {

                type = "7";

                if (Set_MZ == 1) {
                    jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                    jiancha_set.setTextColor(Color.parseColor("#333333"));
                } else {
                    jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                    jianyan_set.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                type = "3";
            }

        }
        if (i == 4) {
            jcv.setVisibility(View.VISIBLE);
            jc.setTextColor(Color.parseColor("#4785FF"));
            if (QBCAppConfig.is_shengertong_zuhu) {
                type = "8";

                if (Set_ZY == 1) {
                    jianyan_set.setTextColor(Color.parseColor("#4785FF"));
                    jiancha_set.setTextColor(Color.parseColor("#333333"));
                } else {
                    jiancha_set.setTextColor(Color.parseColor("#4785FF"));
                    jianyan_set.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                type = "4";
            }
        }
        // Every tab change restarts paging.
        pageIndex = 1;
        if (IS_BDHS) {
            getZhenliao();
        }
    }


    /**
     * Outpatient and inpatient tab labels; initView binds them together with the other two labels.
     */
    TextView zy, mz;

    /**
     * Loads the current IS_BDHS page for tenants other than is_shengertong_zuhu. With no HIS
     * patient id, it hands over to PatientId. Otherwise it sends the id, the header name, the
     * identity card, type, page, page size and range, and passes the response to jxshujv.
     */
    private void getData_hsbd() {

        if (TextUtils.isEmpty(qbc_app_hisPatientId)) {
            PatientId();
        } else {
            showProgressDialog();
            // The name is read from the header TextView, so setDataView must have filled it first.
            String Name = qbc_patient_name.getText().toString();
            mQBCPatientInfo_Presenter.getzljl_bdhs(mQBCPatientsimplegetBean, qbc_app_hisPatientId, Name, p_crad + "", type, pageIndex, PAGE_SIZE, StaTime, EndTime, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    jxshujv(data.toString());

                }
            });
        }

    }

    /**
     * is_shengertong_zuhu outpatient list by identity card, page and range, plus the patientId
     * from getHIs. Both callbacks close the dialog that getZhenliao opened.
     */
    private void getMZ_Set() {
        mQBCPatientInfo_Presenter.getmz_set(p_crad + "", pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(data.toString());

            }
        });
    }

    /**
     * Inpatient counterpart of getMZ_Set, with the same arguments and handling.
     */
    private void getZY_Set() {
        mQBCPatientInfo_Presenter.getzy_set(p_crad + "", pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(data.toString());

            }
        });
    }

    /**
     * Lists for the first sub-tab. Type "7" calls getJianYan_SET with visit type "0". Type "8"
     * calls getMaster, whose response jxshujv parses as a plain array.
     */
    private void getJY_SET() {
        String visitType = "";
        if ("7".equals(type)) {

            visitType = "0";
            mQBCPatientInfo_Presenter.getJianYan_SET(p_crad + "", visitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    jxshujv(data.toString());
                }
            });
        }
        if ("8".equals(type)) {

            mQBCPatientInfo_Presenter.getMaster(p_crad + "", visitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                    jxshujv(data.toString());
                }
            });
        }
    }

    /**
     * Second sub-tab list for both report tabs, with visit type "0" for "7" and "1" for "8".
     * Unlike getMZ_Set, getZY_Set and getJY_SET, an error here is also shown as a toast.
     */
    private void getJC_SET() {
        String visitType = "";
        if ("7".equals(type)) {
            visitType = "0";
        }
        if ("8".equals(type)) {
            visitType = "1";
        }
        mQBCPatientInfo_Presenter.getJianCha_SET(p_crad + "", visitType, pageIndex, PAGE_SIZE, StaTime, EndTime, patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                jxshujv(data.toString());
            }
        });
    }

    /**
     * is_shengertong_zuhu patient id. It is null until getHIs succeeds, and it is sent with every
     * is_shengertong_zuhu list request and every outpatient or inpatient detail launch.
     */
    String patientId;

    /**
     * Resolves patientId from the identity card and name, then starts the first list load. On
     * error, the toast shows the server's message and no list is loaded.
     */
    private void getHIs(String ID, String name) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getHis(ID, name, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                // The whole response body is taken as the id.
                patientId = data.toString();
                if (IS_BDHS) {
                    getZhenliao();
                }

            }
        });
    }

    /**
     * Fetches the report location for an inpatient lab row from the row's url.
     */
    private void getJY_PDF(String url) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getZYJY_PDF(url, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                // The viewer receives the location only through the static QBCAppConfig.PDF_URL,
                // and both intent arguments are empty. onResume clears the field when this screen
                // returns.
                QBCAppConfig.PDF_URL = data.toString();
                QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
            }
        });
    }

    /**
     * Outpatient lab variant. The response is a JSON array, and only the first item's pdfUrl is
     * used; an empty array opens nothing.
     */
    private void getMZJY_PDF(String url) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getMZJY_PDF(url, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String s = data.toString();
                List<QBCNzJainYanBean> listBeans = GsonUtils.getGson().fromJson(s, new TypeToken<List<QBCNzJainYanBean>>() {
                }.getType());
                if (listBeans != null && listBeans.size() > 0) {
                    QBCAppConfig.PDF_URL = listBeans.get(0).getPdfUrl();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
                }

            }
        });
    }

    /**
     * Exam report looked up by barcode and exam bill number, the row's String_1 and String_2.
     */
    private void getJianCha_PDF(String pdfurl, String sqdh) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getJianCha_PDF(pdfurl, sqdh, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                QBCAppConfig.PDF_URL = data.toString();
                QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
            }
        });
    }

    /**
     * is_shengeryuan_zuhu lab rows: the row JSON is parsed back into a ListBean, and its
     * reportContent is sent to fetch the report location.
     */
    private void getJianCha_PDF_SEY(String pdfurl) {
        showProgressDialog();
        QBCJianYanBean.ListBean mListBean = GsonUtils.getGson().fromJson(pdfurl, QBCJianYanBean.ListBean.class);
        if (mListBean != null) {
            mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(mListBean.getDynamicContent().getReportContent(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = data.toString();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, "", "");
                }
            });
        }
    }

    /**
     * Exam-row variant of the method above; it also passes the exam number to QBCPDFActivity.
     */
    private void getJianCha_PDF_SEY_jiancha(String pdfurl) {
        showProgressDialog();
        QBCJianCaBean.ListBean mListBean = GsonUtils.getGson().fromJson(pdfurl, QBCJianCaBean.ListBean.class);
        if (mListBean != null) {
            mQBCPatientInfo_Presenter.getJianCha_PDF_SEY(mListBean.getDynamicContent().getReportContent(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = data.toString();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, mListBean.getDynamicContent().getExamNo(), "");
                }
            });
        }
    }

    /**
     * is_hengshuirenmin_zuhu exam rows, looked up by exam bill number and HIS bill number.
     */
    private void getJianCha_PDF_HS_SRM(String pdfurl) {
        showProgressDialog();
        QBCJianCaBean.ListBean mListBean = GsonUtils.getGson().fromJson(pdfurl, QBCJianCaBean.ListBean.class);
        if (mListBean != null) {
            mQBCPatientInfo_Presenter.getJC_hs_rm(mListBean.getDynamicContent().getExamBillNo(), mListBean.getDynamicContent().getHisBillNo(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    QBCAppConfig.PDF_URL = data.toString();
                    QBCPDFActivity.toActivity(QBCPatientJiankangdanganActivity.this, mListBean.getDynamicContent().getExamNo(), "");
                }
            });
        }
    }

    /**
     * is_huaao_zuhu sends no request: reportContent goes to QBCWEBPDFActivity as the download URL,
     * with the file name "报告" (report).
     */
    private void getJianCha_PDF_HUAAO(String pdfurl) {
        QBCJianYanBean.ListBean mListBean = GsonUtils.getGson().fromJson(pdfurl, QBCJianYanBean.ListBean.class);
        if (mListBean != null) {
            Intent intentFile = new Intent(this, QBCWEBPDFActivity.class);
            intentFile.putExtra("Key_downloadUrl", mListBean.getDynamicContent().getReportContent());
            intentFile.putExtra("Key_FileName", "报告");
            startActivity(intentFile);
        }
    }

    /**
     * Runs on every return to the screen, including the return from the report viewer. It clears
     * the shared PDF_URL and reloads the monitoring tiles; the record lists are not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        QBCAppConfig.PDF_URL = "";
        monitorguidget();
    }

    /**
     * Fallback when qbc_app_hisPatientId is empty. It looks the patient up through
     * appointmentpatientinfo and loads the list with the first match's id and name. The id is not
     * stored, so every later page or filter change repeats the lookup.
     */
    private void PatientId() {
        mQBCPatientInfo_Presenter.appointmentpatientinfo(mQBCPatientsimplegetBean, p_crad + "", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                String datajson = data.toString();
                QBCPatientappointBean mQBCPatientappointBean = GsonUtils.getGson().fromJson(datajson, QBCPatientappointBean.class);
                if (mQBCPatientappointBean != null && mQBCPatientappointBean.getList() != null && mQBCPatientappointBean.getList().size() > 0) {
                    // This local patientId hides the field of the same name, so the field used by
                    // is_shengertong_zuhu does not change.
                    String patientId = mQBCPatientappointBean.getList().get(0).getPatientId();
                    String Name = mQBCPatientappointBean.getList().get(0).getPatientName();
                    mQBCPatientInfo_Presenter.getzljl_bdhs(mQBCPatientsimplegetBean, patientId, Name, p_crad + "", type, pageIndex, PAGE_SIZE, StaTime, EndTime, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            mSmartRefreshLayout.finishLoadMore();
                            mSmartRefreshLayout.finishRefresh();
                        }

                        @Override
                        public void showNetResult(Object data) throws JSONException {
                            dismissProgressDialog();
                            mSmartRefreshLayout.finishLoadMore();
                            mSmartRefreshLayout.finishRefresh();
                            jxshujv(data.toString());

                        }
                    });
                } else {
                    // No match: only the spinners stop, and the list keeps its rows, which
                    // getZhenliao has already cleared on page 1.
                    mSmartRefreshLayout.finishLoadMore();
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // Lookup failed: the list is requested anyway, with qbc_app_hisPatientId (empty on
                // this path) and the header name. runOnUiThread starts the dialog and the request
                // on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        String Name = qbc_patient_name.getText().toString();
                        mQBCPatientInfo_Presenter.getzljl_bdhs(mQBCPatientsimplegetBean, qbc_app_hisPatientId, Name, p_crad + "", type, pageIndex, PAGE_SIZE, StaTime, EndTime, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String s) {
                                dismissProgressDialog();
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.finishRefresh();
                            }

                            @Override
                            public void showNetResult(Object data) throws JSONException {
                                dismissProgressDialog();
                                mSmartRefreshLayout.finishLoadMore();
                                mSmartRefreshLayout.finishRefresh();
                                jxshujv(data.toString());

                            }
                        });
                    }
                });

            }
        });
    }


    /**
     * Loads a page of the is_shirenmin_zuhu internet-visit list by identity card, using the shared
     * pageIndex. Page 1 replaces the rows and later pages append. Load-more follows the same
     * ceil(count / PAGE_SIZE) rule as getdatalist, and an error shows "未获取到信息" (no information
     * retrieved).
     */
    private void getHulioanWan() {
        mQBCPatientInfo_Presenter.getHuLianWan(p_crad + "", pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                QBCHuLianWanBean mQBCHuLianWanBean = GsonUtils.getGson().fromJson(data.toString(), QBCHuLianWanBean.class);
                if (pageIndex == 1) {
                    qbcHuLianWanAdapter.setNewData(mQBCHuLianWanBean.getList());
                } else {
                    qbcHuLianWanAdapter.addData(mQBCHuLianWanBean.getList());
                }
                int page = (int) Math.ceil(mQBCHuLianWanBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mSmartRefreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void showErrorInfo(String s) {
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                ToastCenterUtils.toastCentershow("未获取到信息");
            }
        });
    }

}
