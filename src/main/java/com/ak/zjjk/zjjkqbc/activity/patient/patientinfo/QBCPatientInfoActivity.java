/*
 * Drives one patient's detail screen: identity header, label chips, a chronic-disease function
 * grid, the signing record with its service packages, the latest plan summary, and entry points
 * for chat, phone and H5 pages. Each onResume and each pull-to-refresh calls getdata, which loads
 * the patient record into mQBCPatientsimplegetBean and then fans out to setDataView,
 * setjiaqianDataView and the optional referral and supplementary-record sections. Each of those
 * issues its own presenter request and rebuilds its grid adapter. The signing request fills
 * mQBCPatientidJiaqianBean, which most menu handlers read later, and the service-package list is
 * shared through alldata, showdata and fwbids. Many sections start hidden in initView and are
 * shown only once their data arrives; setJigouUi is re-applied after each such step so that
 * pageType "2" keeps its reduced layout.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatNameBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.LogintokenBody;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCPatientNewBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenLianActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCJGwScActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCQueZhenActivity;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCIsManBingBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCGuanlifanganAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusergetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPlanusersimplelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.QBC_HuanZhe_biaoqianAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_HuanZheAdapter_all;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCAIPDFActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class QBCPatientInfoActivity extends QBCCommonAppCompatActivity {

    TextView qbc_patient_name;
    TextView qbc_patient_sex;
    TextView qbc_patient_age;
    TextView qbc_patient_address;
    TextView jihuostates;
    TextView nocanchattv;
    TextView canchattv;
    QBCUserHeadView qbc_patient_icon;
    AutoLinearLayout dadianhualy;
    AutoLinearLayout faxiaoxily;
    AutoLinearLayout faxiaoxily2;
    AutoLinearLayout biaoqianallly;
    AutoLinearLayout liaotianallly;
    AutoLinearLayout xiezuoshowly;
    AutoLinearLayout bianjieshowly;
    AutoLinearLayout manbingshowly;
    AutoLinearLayout youyizhushowly;
    AutoLinearLayout jiaqianshowly;
    AutoLinearLayout yiliaofufeily;

    /**
     * Archive id taken from the "id" extra. It is the key for the patient, plan, package, referral
     * and death-info requests and the archiveId parameter of most H5 pages. It stays empty when
     * the extra is missing.
     */
    String id = "";
    /**
     * Starts as "0" and is set to "1" in setDataView when activeStatus is "1". The header badge
     * colour is chosen from it. Nothing shown here sets it back to "0".
     */
    String statesCode = "0";
    AutoRelativeLayout fuwufangananly;

    TextView xiezuotitle;

    AutoRelativeLayout jiankangdanganly;

    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;
    /**
     * Signing record parsed in setjiaqianDataView, or from the death-info reply when there is no
     * signing. It stays null until one of those replies arrives, so menu handlers that run earlier
     * see null.
     */
    QBCPatientNewBean.ListBean mQBCPatientidJiaqianBean;
    /**
     * Patient record parsed from getMB_BaoCung in getdata. It is replaced on every reload, and the
     * sections, launchers and popup all read it.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    TextView fangan;
    TextView fangan_name;
    TextView fangan_time;
    TextView faxiaoxitv;
    ImageView faxiaoxiiv;
    TextView qulvyuetv;
    TextView manbing_line;
    TextView jiaqian_line;
    AutoRelativeLayout biaoqianly;
    RecyclerView biaoqian_RecyclerView;
    RecyclerView jiaqian_biaoqian_RecyclerView;
    RecyclerView mb_biaoqian_RecyclerView;
    RecyclerView qbc_jiaqian_adapter_RecyclerView;
    RecyclerView qbc_mb_adapter_RecyclerView;
    RecyclerView qbc_xiezuo_adapter_RecyclerView;
    RecyclerView qbc_bianji_adapter_RecyclerView;
    RecyclerView qbc_youyizhu_adapter_RecyclerView;

    RecyclerView fanganinfo_RecyclerView;
    AutoLinearLayout fanganinfo_ly;
    AutoRelativeLayout jiaqian_biaoqianly;
    AutoRelativeLayout mb_biaoqianly;
    AutoRelativeLayout patient_info_fuwubaorvly;

    QBCGuanlifanganAdapter QBCGuanlifanganAdapter;
    QBC_HuanZheAdapter_all QBC_HuanZheAdapter_all;
    QBC_HuanZhe_biaoqianAdapter qbc_huanZhe_biaoqianAdapter;
    QBC_HuanZhe_biaoqianAdapter jiaqian_huanZhe_biaoqianAdapter;

    /**
     * Relationship reply stored by pmdprelationship. The title popup shows the unbind entry only
     * when its scanFlag reads "true" or "True".
     */
    QBCPmdprelationshipBean mQBCPmdprelationshipBean;
    QBCFuwubaoPop qbcFuwubaoPop;

    /**
     * Expanded state of the service-package list. false shows showdata with a "view more" footer;
     * true shows alldata with a "collapse" footer.
     */
    private boolean iszhankai = false;
    /**
     * Every service package from the last getFwWuData reply. showdata holds at most its first two
     * entries.
     */
    private List<QueryPageBean.ListBean> alldata = new ArrayList<>();
    private List<QueryPageBean.ListBean> showdata = new ArrayList<>();
    /**
     * Caller mode from the "pageType" extra, "0" by default. "1" hides the chat and label blocks.
     * "2" hides several sections through setJigouUi and stores the signing doctor in shared
     * preferences.
     */
    String pageType = "0";

    /**
     * Passed with id to userpucount so the plan summary can target a specific plan record. It
     * stays empty when the extra is absent.
     */
    String planUserRecId = "";

    /**
     * One-shot gate for getpucont. getpucont clears it before requesting, and only a
     * pull-to-refresh sets it back to true. A plain onResume reload therefore leaves the plan
     * section as it was.
     */
    boolean updateFangan = true;
    /**
     * Chronic labels decoded in setDataView. The same list is handed to QBCJGwScActivity from the
     * chronic grid, so it must be filled before those items are tapped.
     */
    List<QBCPatientBiaoqian> QBCPatientBiaoqians = new ArrayList<>();
    /**
     * Scene ids of all service packages joined with "_". H5 sends it as the "selected" parameter
     * so the package page can mark the current choices.
     */
    String fwbids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_info);
        // Both extras are optional. Without them pageType stays "0" and planUserRecId stays empty.
        if (getIntent().hasExtra("pageType")) {
            pageType = getIntent().getStringExtra("pageType");
        }
        if (getIntent().hasExtra("planUserRecId")) {
            planUserRecId = getIntent().getStringExtra("planUserRecId");
        }
        // Clears the stored signing-doctor info before any data loads, so a value left by a
        // previously opened patient is not reused. Only the pageType "2" path in
        // setjiaqianDataView writes it again. Failures are ignored because the screen works
        // without this value.
        try {
            SPUtils.put(this, "signDoctorInfo", "signDoctorInfo", "");
        } catch (Exception e) {
        }
        initCreate();
    }

    @Override
    protected void init() {
        // The package-detail popup is built once. getLabelInfo swaps adapters on its RecyclerView
        // each time it opens, so only the layout manager is set here.
        qbcFuwubaoPop = new QBCFuwubaoPop(this);
        mFuwubaoRecyclerView = qbcFuwubaoPop.mRecyclerView;
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mFuwubaoRecyclerView.setLayoutManager(mLinearLayoutManager);
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);

        // Read here so that id is set before onResume calls getdata.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

    }

    @Override
    protected void initView() {
        xiezuotitle = findViewById(R.id.xiezuotitle);
        // Under this tenant flag the referral section gets a different title, and
        // setxiezuoDataView fills that section.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            xiezuotitle.setText("远程会诊服务");
        }
        fanganinfo_RecyclerView = findViewById(R.id.fanganinfo_RecyclerView);
        yiliaofufeily = findViewById(R.id.yiliaofufeily);
        yiliaofufei = findViewById(R.id.yiliaofufei);
        liaotianallly = findViewById(R.id.liaotianallly);
        biaoqianallly = findViewById(R.id.biaoqianallly);
        xiezuoshowly = findViewById(R.id.xiezuoshowly);
        youyizhushowly = findViewById(R.id.youyizhushowly);
        bianjieshowly = findViewById(R.id.bianjieshowly);
        // These blocks stay hidden until their data arrives: chat and labels after the signing
        // request, the referral and supplementary sections after getdata, and the menu section in
        // initData.
        liaotianallly.setVisibility(View.GONE);
        biaoqianallly.setVisibility(View.GONE);
        xiezuoshowly.setVisibility(View.GONE);
        youyizhushowly.setVisibility(View.GONE);
        bianjieshowly.setVisibility(View.GONE);
        // Created empty and filled with the full label list at the end of getdata. The item
        // listener is attached in initListener.
        QBC_HuanZheAdapter_all = new QBC_HuanZheAdapter_all(null);
        biaoqian_RecyclerView = findViewById(R.id.biaoqian_RecyclerView);
        // Each tag RecyclerView gets its own AutoLineFeedLayoutManager instance, because a layout
        // manager can serve only one RecyclerView.
        AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager();
        biaoqian_RecyclerView.setLayoutManager(lm);
        biaoqian_RecyclerView.setAdapter(QBC_HuanZheAdapter_all);

        qbc_jiaqian_time = findViewById(R.id.qbc_jiaqian_time);
        // Cleared so no placeholder expiry text shows before setjiaqianDataView writes the sign
        // end time.
        qbc_jiaqian_time.setText("");
        qbc_huanZhe_biaoqianAdapter = new QBC_HuanZhe_biaoqianAdapter(null);
        mb_biaoqian_RecyclerView = findViewById(R.id.mb_biaoqian_RecyclerView);
        AutoLineFeedLayoutManager lm2 = new AutoLineFeedLayoutManager();
        mb_biaoqian_RecyclerView.setLayoutManager(lm2);
        mb_biaoqian_RecyclerView.setAdapter(qbc_huanZhe_biaoqianAdapter);

        jiaqian_huanZhe_biaoqianAdapter = new QBC_HuanZhe_biaoqianAdapter(null);
        jiaqian_biaoqian_RecyclerView = findViewById(R.id.jiaqian_biaoqian_RecyclerView);
        AutoLineFeedLayoutManager lm3 = new AutoLineFeedLayoutManager();
        jiaqian_biaoqian_RecyclerView.setLayoutManager(lm3);
        jiaqian_biaoqian_RecyclerView.setAdapter(jiaqian_huanZhe_biaoqianAdapter);

        qulvyuetv = findViewById(R.id.qulvyuetv);
        manbing_line = findViewById(R.id.manbing_line);
        jiaqian_line = findViewById(R.id.jiaqian_line);
        jiaqianshowly = findViewById(R.id.jiaqianshowly);
        patient_info_fuwubaorvly = findViewById(R.id.patient_info_fuwubaorvly);

        rv_menu_fuwubao = findViewById(R.id.rv_menu_fuwubao);
        jiaqian_biaoqianly = findViewById(R.id.jiaqian_biaoqianly);
        manbingshowly = findViewById(R.id.manbingshowly);
        mb_biaoqianly = findViewById(R.id.mb_biaoqianly);
        // The chronic, signing and package blocks start hidden. setDataView and setjiaqianDataView
        // reveal them only when the reply carries matching data.
        manbingshowly.setVisibility(View.GONE);
        manbing_line.setVisibility(View.GONE);
        mb_biaoqianly.setVisibility(View.GONE);
        patient_info_fuwubaorvly.setVisibility(View.GONE);
        jiaqianshowly.setVisibility(View.GONE);
        jiaqian_line.setVisibility(View.GONE);
        jiaqian_biaoqianly.setVisibility(View.GONE);
        qbc_jiaqian_adapter_RecyclerView = findViewById(R.id.qbc_jiaqian_adapter_RecyclerView);
        qbc_mb_adapter_RecyclerView = findViewById(R.id.qbc_mb_adapter_RecyclerView);
        qbc_xiezuo_adapter_RecyclerView = findViewById(R.id.qbc_xiezuo_adapter_RecyclerView);
        qbc_bianji_adapter_RecyclerView = findViewById(R.id.qbc_bianji_adapter_RecyclerView);
        qbc_youyizhu_adapter_RecyclerView = findViewById(R.id.qbc_youyizhu_adapter_RecyclerView);
        fuwubao_add = findViewById(R.id.fuwubao_add);

        fangan_name = findViewById(R.id.fangan_name);
        fangan_time = findViewById(R.id.fangan_time);
        faxiaoxily2 = findViewById(R.id.faxiaoxily2);
        faxiaoxiiv = findViewById(R.id.faxiaoxiiv);
        faxiaoxitv = findViewById(R.id.faxiaoxitv);
        fanganinfo_ly = findViewById(R.id.fanganinfo_ly);
        canchattv = findViewById(R.id.canchattv);
        nocanchattv = findViewById(R.id.nocanchattv);
        // Chat starts as available. getdata switches to the disabled look when the patient has no
        // uid.
        canchattv.setVisibility(View.VISIBLE);
        nocanchattv.setVisibility(View.GONE);
        faxiaoxily = findViewById(R.id.faxiaoxily);
        dadianhualy = findViewById(R.id.dadianhualy);
        fangan = findViewById(R.id.fangan);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_patient_name = findViewById(R.id.qbc_patient_name);
        qbc_patient_sex = findViewById(R.id.qbc_patient_sex);
        qbc_patient_age = findViewById(R.id.qbc_patient_age);
        qbc_patient_address = findViewById(R.id.qbc_patient_address);
        jihuostates = findViewById(R.id.jihuostates);
        qbc_patient_icon = findViewById(R.id.qbc_patient_icon);
        fuwufangananly = findViewById(R.id.fuwufangananly);
        jiankangdanganly = findViewById(R.id.jiankangdanganly);
        biaoqianly = findViewById(R.id.biaoqianly);

        title_view = findViewById(R.id.title_view);
        // The right icon of the title bar is the entry to the popup menu wired in initListener, so
        // the text slot is hidden and the icon is shown.
        title_view.getRightViewGroup().setVisibility(View.VISIBLE);
        title_view.getRightTv().setVisibility(View.GONE);
        title_view.getRightIv().setVisibility(View.VISIBLE);
        title_view.getRightIv().setImageResource(R.mipmap.qbc_icon_kcf_gd);
        title_view.getRightIv().setScaleType(ImageView.ScaleType.CENTER);
        gaoweishaichaly = findViewById(R.id.gaoweishaichaly);
    }

    /**
     * Re-hides the label, supplementary, chronic, referral, menu and chat sections when the screen
     * was opened in pageType "2". Callers invoke it after making sections visible; for example
     * setbianjieDataView shows bianjieshowly and this call hides it again. Any new section reveal
     * has to be followed by this call to keep that mode consistent.
     */
    public void setJigouUi() {
        if (pageType.equals("2")) {//机构页面过来
            biaoqianly.setVisibility(View.GONE);
            bianjieshowly.setVisibility(View.GONE);
            manbingshowly.setVisibility(View.GONE);
            xiezuoshowly.setVisibility(View.GONE);
            youyizhushowly.setVisibility(View.GONE);
            faxiaoxily.setVisibility(View.GONE);
        }
    }

    TextView yiliaofufei;
    AutoRelativeLayout gaoweishaichaly;

    @Override
    protected void initData() {
        // Looks for the menu group with resource code "AN-D-PATIENTYYZ" in the global app menu.
        // The loop has no break, so when several entries match, the children of the last one are
        // used. A null or empty global menu leaves this null and the section hidden.
        List<QBCAPPMenuBean.ChildrenBean> daibanQBCAPPMenuBeans = null;
        if (QBCAppConfig.QBCAPPMenuBeans != null
                && QBCAppConfig.QBCAPPMenuBeans.size() > 0) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                if (QBCAppConfig.QBCAPPMenuBeans.get(i).getResourceCode().equals("AN-D-PATIENTYYZ")) {
                    daibanQBCAPPMenuBeans = QBCAppConfig.QBCAPPMenuBeans.get(i).getChildren();
                }
            }
        }
        if (daibanQBCAPPMenuBeans == null) {
            youyizhushowly.setVisibility(View.GONE);
            setJigouUi();
        } else {
            youyizhushowly.setVisibility(View.VISIBLE);
            setJigouUi();
            // The grid shows four items per row, vertically.
            qbc_youyizhu_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            qbc_youyizhu_adapter_RecyclerView.setLayoutManager(manager);
            QBCPatient_youyizhu_Adapter mQBCWorkView_Adapter = new QBCPatient_youyizhu_Adapter(daibanQBCAPPMenuBeans);
            qbc_youyizhu_adapter_RecyclerView.setAdapter(mQBCWorkView_Adapter);
            mQBCWorkView_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int childpostion) {
                    // The item path decides the action. With a comma, it is split into two parts,
                    // a token is fetched, and the first part plus the second part followed by the
                    // encoded token reply go to gosmallapp. A path starting with "/" opens as an
                    // H5 page. Any other path, and any null path or path shorter than two
                    // characters, does nothing. For example "a,b?x=" calls gosmallapp("a", "b?x="
                    // + encoded token).
                    String url = mQBCWorkView_Adapter.getData().get(childpostion).getPath();
                    if (url != null && url.length() > 1) {
                        if (url.contains(",")) {
                            String[] strings = url.split(",");
                            QBCMain_Presenter main_presenter = new QBCMain_Presenter(QBCPatientInfoActivity.this);
                            showProgressDialog();
                            LogintokenBody mLogintokenBody = new LogintokenBody();
                            // The token body carries the logged-in doctor's identity. The patient
                            // block is filled only when the patient record has loaded; otherwise
                            // an empty PatientInfo is serialised.
                            mLogintokenBody.owner = "JYT";
                            mLogintokenBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getRealName();
                            mLogintokenBody.phone = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getPhone();
                            mLogintokenBody.data = "";
                            LogintokenBody.dataBean mdataBean = new LogintokenBody.dataBean();
                            mdataBean.authUser = new LogintokenBody.AuthUser();
                            mdataBean.authUser.realName = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getRealName();
                            mdataBean.authUser.cardNo = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getCardNo();
                            mdataBean.authUser.cardType = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getCardType();
                            mdataBean.authUser.nation = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getNation();
                            mdataBean.authUser.nationName = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getNationName();
                            mdataBean.authUser.areaCode = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getAreaCode();
                            mdataBean.authUser.areaName = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getAreaName();
                            mdataBean.authUser.areaDetails = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getAreaDetails();
                            mdataBean.authUser.patientPhone = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getPhone();
                            mdataBean.authUser.realVerified = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getRealVerified();
                            mdataBean.authUser.uid = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid();
                            mdataBean.patientInfo = new LogintokenBody.PatientInfo();
                            if (mQBCPatientsimplegetBean != null) {
                                mdataBean.patientInfo.id = mQBCPatientsimplegetBean.getId();
                                mdataBean.patientInfo.patientAge = mQBCPatientsimplegetBean.getPatientAge();
                                mdataBean.patientInfo.patientIdCardNo = mQBCPatientsimplegetBean.getIdCardNo();
                                mdataBean.patientInfo.patientRealName = mQBCPatientsimplegetBean.getPatientName();
                                // Relation is fixed to code "99" with the matching name from the
                                // literal, instead of coming from the patient record.
                                mdataBean.patientInfo.patientRelation = "99";
                                mdataBean.patientInfo.patientRelationName = "其他";
                                mdataBean.patientInfo.patientNation = mQBCPatientsimplegetBean.getNationCode();
                                mdataBean.patientInfo.patientPhone = mQBCPatientsimplegetBean.getMobile();
                                mdataBean.patientInfo.patientAreaCode = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getAreaCode();
                                mdataBean.patientInfo.patientAreaName = QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getAreaName();
                                mdataBean.patientInfo.patientAreaDetails = mQBCPatientsimplegetBean.getDetailedAddress();
                                mdataBean.patientInfo.patientBirthday = mQBCPatientsimplegetBean.getBirthday();
                                mdataBean.patientInfo.patientGender = mQBCPatientsimplegetBean.getGender();
                                mdataBean.patientInfo.patientNationName = mQBCPatientsimplegetBean.getNationName();
                            }
                            // data is sent as a JSON string nested inside the body, so it replaces
                            // the empty string set above.
                            mLogintokenBody.data = GsonUtils.getGson().toJson(mdataBean);
                            main_presenter.tokenget(mLogintokenBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String mjson = o.toString();
                                    try {
                                        // The token reply is URL-encoded as UTF-8 so it can be
                                        // appended to the path. If encoding throws, the raw reply
                                        // string is appended instead.
                                        mjson = URLEncoder.encode(mjson, "UTF-8");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    new WinXinPay(QBCPatientInfoActivity.this).gosmallapp(strings[0], strings[1] + mjson, QBCPatientInfoActivity.this);
                                }
                            });
                        } else if ("/".equals(url.substring(0, 1))) {
                            Map<String, Object> map = new HashMap<>();
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, QBCFileUrlUtil.getH5Url(url), map);
                        }
                    }
                }
            });
        }
    }


    /**
     * Switches the footer label and arrow and the adapter's data between the full and the two-item
     * list according to iszhankai. setBounds is required because setCompoundDrawables draws
     * nothing without bounds, unlike the WithIntrinsicBounds variant. It is called after the
     * adapter is built, on every footer tap, and after each package reload.
     */
    public void setzhaikai() {
        if (iszhankai) {
            mbottomView_zhankai.setText("收起");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_jumin_shouqi);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            mPatient_fuwubao_Adapter.setNewData(alldata);
        } else {
            mbottomView_zhankai.setText("查看更多");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_jumin_more);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mbottomView_zhankai.setCompoundDrawables(null, null, nav_up, null);
            mPatient_fuwubao_Adapter.setNewData(showdata);
        }
    }

    /**
     * Used when there is no active signing but a death-info record was returned. The grid shows
     * only the agreement and death-info entries, and the add-package and performance buttons are
     * hidden because those flows need an active signing.
     */
    public void setsiwangUI() {
        List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
        QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean1.setName("签约协议");
        childrenBean1.localicon = R.mipmap.icon_jq_1;
        QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean6.setName("死亡信息");
        childrenBean6.localicon = R.mipmap.icon_jq_siwang;


        data.add(childrenBean1);
        data.add(childrenBean6);
        QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
        qbc_jiaqian_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        qbc_jiaqian_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);
        // Fetches the agreement state, which the adapter uses to decorate the agreement entry. The
        // reply arrives after the adapter is attached and updates it in place.
        getProtocolState(mQBCPatient_menu_Adapter);
        mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("签约协议")) {
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        String protocolId = mQBCPatientidJiaqianBean.getProtocolId();
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("protocolId", protocolId);
                        map.put("residentId", residentId);
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/contractDetail", map);
                    }
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("死亡信息")) {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("residentId", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/death-registration-read", map);
                }
            }
        });
        fuwubao_add.setVisibility(View.GONE);
        qulvyuetv.setVisibility(View.GONE);
    }

    public void setjiaqianUI() {
        // Vertical scrolling is turned off, together with nested scrolling below, so the package
        // list grows to full height inside the page's outer scrolling container instead of
        // scrolling on its own.
        GridLayoutManager managerfuwubaoMenu = new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        managerfuwubaoMenu.setOrientation(GridLayoutManager.VERTICAL);
        mPatient_fuwubao_Adapter = new Patient_fuwubao_Adapter(null);

        // The empty view shows when the package list is empty. The footer view is only inflated
        // here; getFwWuData attaches it when more than two packages exist.
        View mfwbView = View.inflate(this, R.layout.common_nodata_fwb, null);
        mbottomView = View.inflate(this, R.layout.item_bottom_zhankai, null);
        mbottomView_zhankai = mbottomView.findViewById(R.id.zhankaitv);
        mbottomView_zhankaily = mbottomView.findViewById(R.id.zhankaily);

        // Runs once with the still-empty lists so the footer text and icon are set before any data
        // arrives.
        setzhaikai();
        mPatient_fuwubao_Adapter.setEmptyView(mfwbView);
        rv_menu_fuwubao.setLayoutManager(managerfuwubaoMenu);
        rv_menu_fuwubao.setAdapter(mPatient_fuwubao_Adapter);
        rv_menu_fuwubao.setNestedScrollingEnabled(false);

        mbottomView_zhankaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iszhankai = !iszhankai;
                setzhaikai();
            }
        });


        // Row child clicks: the content area opens the package detail popup, and the right-side
        // area removes that package and then reloads the page. Positions index the adapter's
        // current list, which is either showdata or alldata.
        mPatient_fuwubao_Adapter.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    getLabelInfo(mPatient_fuwubao_Adapter.getData().get(position));
                }
                if (view.getId() == R.id.right) {
                    removeFuWuBao(mPatient_fuwubao_Adapter.getData().get(position).getId());
                }
                return false;
            }
        });

        // Fixed entries for the signing grid, in display order. The terminate entry and the report
        // entry are appended after them only under the conditions below.
        List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
        QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean1.setName("签约协议");
        childrenBean1.localicon = R.mipmap.icon_jq_1;

        QBCAPPMenuBean.ChildrenBean childrenBean2 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean2.setName("人脸录入");
        childrenBean2.localicon = R.mipmap.icon_jq_2;

        QBCAPPMenuBean.ChildrenBean childrenBean3 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean3.setName("人群变更");
        childrenBean3.localicon = R.mipmap.icon_jq_3;

        QBCAPPMenuBean.ChildrenBean childrenBean4 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean4.setName("履约记录");
        childrenBean4.localicon = R.mipmap.icon_jq_4;

        QBCAPPMenuBean.ChildrenBean childrenBean5 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean5.setName("变更记录");
        childrenBean5.localicon = R.mipmap.icon_jq_biangeng;

        QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean6.setName("死亡登记");
        childrenBean6.localicon = R.mipmap.icon_jq_siwang;


        data.add(childrenBean1);
        data.add(childrenBean2);
        data.add(childrenBean3);
        data.add(childrenBean4);
        data.add(childrenBean5);
        data.add(childrenBean6);

        // The terminate entry needs a signing record. In the QBC_GZL app type the current user
        // must be the signing doctor or the team leader; in other app types only the team leader
        // qualifies. A null doctor or leader uid on the record would throw here.
        if (mQBCPatientidJiaqianBean != null) {
            if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL)) {
                if (mQBCPatientidJiaqianBean.getDoctorUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid()) || mQBCPatientidJiaqianBean.getLeaderUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                    QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
                    childrenBean7.setName("解约");
                    childrenBean7.localicon = R.mipmap.hz_jieyue;
                    data.add(childrenBean7);
                }
            } else {
                if (mQBCPatientidJiaqianBean.getLeaderUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                    QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
                    childrenBean7.setName("解约");
                    childrenBean7.localicon = R.mipmap.hz_jieyue;
                    data.add(childrenBean7);
                }
            }
        }
        QBCAPPMenuBean.ChildrenBean childrenBean8 = new QBCAPPMenuBean.ChildrenBean();
        childrenBean8.setName("查询报告");
        childrenBean8.localicon = R.mipmap.chaxunbaogao;
        // The report entry is appended last and only with the report permission.
        if (QBCAppConfig.has_Baogao_permission()) {
            data.add(childrenBean8);
        }
        QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
        qbc_jiaqian_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        qbc_jiaqian_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);
        getProtocolState(mQBCPatient_menu_Adapter);
        mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Each tap is matched by the entry's display name, so renaming a menu literal
                // above requires renaming its check here.
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("签约协议")) {
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        String protocolId = mQBCPatientidJiaqianBean.getProtocolId();
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("protocolId", protocolId);
                        map.put("residentId", residentId);
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/contractDetail", map);
                    }
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("变更记录")) {
                    if (mQBCPatientidJiaqianBean != null) {
                        String signId = mQBCPatientidJiaqianBean.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("signId", signId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/crowd-change-record", map);
                    }
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("人脸录入")) {
                    if (mQBCPatientidJiaqianBean != null) {
                        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                        QBCRenLianActivity.toActivity(QBCPatientInfoActivity.this, residentId);
                    }
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("人群变更")) {
                    // Crowd change is blocked only when the JSON config has both IsUse and
                    // ServicePackageType equal to "1". Missing keys or a parse failure leave both
                    // at "0", which lets the change go ahead.
                    String IsUse = "0";
                    String ServicePackageType = "0";
                    try {
                        JSONObject mJSONObject = new JSONObject(QBCAppConfig.CANSHUFENFA_IsUseMedicalInsurance);
                        if (mJSONObject.has("IsUse")) {
                            IsUse = mJSONObject.getString("IsUse");
                        }
                        if (mJSONObject.has("ServicePackageType")) {
                            ServicePackageType = mJSONObject.getString("ServicePackageType");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (IsUse.equals("1") && ServicePackageType.equals("1")) {
                        ToastCenterUtils.toastCentershow("当前人群分类无法修改");
                    } else {
                        // Mode 3 in ISZhuanJie means the crowd-classification flow (rqfl), which
                        // runs only after the referral-state check passes.
                        ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 3);
                    }
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("履约记录")) {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("visitUser", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/performance-follow-list", map);
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("死亡登记")) {
                    Map<String, Object> map = new HashMap<>();
                    String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("residentId", residentId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/death-registration", map);
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("解约")) {
                    // Mode 2 means termination (jieyue), again behind the referral check.
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 2);
                }
                if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                        .equals("查询报告")) {
                    Map<String, Object> map = new HashMap<>();
                    String archiveId = mQBCPatientidJiaqianBean.getArchiveId();
                    map.put("archiveId", archiveId);
                    QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/qbc/check-record", map);
                }
            }
        });
        // Mode 0 opens the package selection page (H5), and qulvyuetv below uses mode 1 for the
        // performance page (fw).
        fuwubao_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCPatientidJiaqianBean != null) {
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 0);
                }
            }
        });
        qulvyuetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCPatientidJiaqianBean != null) {
                    ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 1);
                }
            }
        });
        // In the QBC_GZL app type the face-entry item shows the stored face image, or an empty
        // value when none is recorded. mQBCPatientsimplegetBean is non-null here because
        // setjiaqianDataView checks it before requesting.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_GZL)) {
            if (TextUtils.isEmpty(mQBCPatientsimplegetBean.faceImgUrl)) {
                if (mQBCPatient_menu_Adapter != null) {
                    mQBCPatient_menu_Adapter.setShowpic("");
                }
            } else {
                if (mQBCPatient_menu_Adapter != null) {
                    mQBCPatient_menu_Adapter.setShowpic(mQBCPatientsimplegetBean.faceImgUrl);
                }
            }
        }
    }

    /**
     * Loads the task list of one plan row on demand. If the row already has tasks, it only redraws
     * that row to apply the toggled expand state. Otherwise it requests planuserget, stores
     * planUserTaskList on the row and redraws it. The position is captured before the request, so
     * the row must still be at that index when the reply arrives.
     */
    private void getitemdata(int postion) {
        QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(postion);
        if (listBean != null && listBean.getJihuaList() != null && listBean.getJihuaList().size() > 0) {
            QBCGuanlifanganAdapter.notifyItemChanged(postion);

        } else {
            showProgressDialog();
            QBCFuwufangan_Presenter mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(QBCPatientInfoActivity.this);
            mQBCFuwufangan_Presenter.planuserget(listBean.getId(), new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCPlanusergetBean mQBCPlanusergetBean = GsonUtils.getGson().fromJson(datajson, QBCPlanusergetBean.class);
                    QBCGuanlifanganAdapter.getData().get(postion).setJihuaList(mQBCPlanusergetBean.planUserTaskList);
                    QBCGuanlifanganAdapter.notifyItemChanged(postion);
                }
            });
        }

    }


    public void getpucont() {
        // The gate is cleared before the request, so later getdata calls skip this block until a
        // pull-to-refresh sets it again. The plan views are hidden first so stale content is not
        // shown while loading.
        if (updateFangan) {
            updateFangan = false;
            fanganinfo_ly.setVisibility(View.GONE);
            fanganinfo_RecyclerView.setVisibility(View.GONE);
            mQBCPatientInfo_Presenter.userpucount(id, planUserRecId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    qbc_SmartRefreshLayout.finishLoadMore();
                    qbc_SmartRefreshLayout.finishRefresh();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    qbc_SmartRefreshLayout.finishLoadMore();
                    qbc_SmartRefreshLayout.finishRefresh();
                    String datajson = o.toString();
                    QBCUserpucountBean mQBCUserpucountBean = GsonUtils.getGson().fromJson(datajson, QBCUserpucountBean.class);
                    // The count is compared as the string "0". For example a count of "3" shows
                    // the label with (3) and builds the row, while "0" replaces the label with the
                    // no-plan text and keeps the plan views hidden.
                    fangan.setText("查看更多(" + mQBCUserpucountBean.getCount() + ")");
                    if (mQBCUserpucountBean.getCount().equals("0")) {
                        fangan.setText("无方案");
                        fanganinfo_ly.setVisibility(View.GONE);
                        fanganinfo_RecyclerView.setVisibility(View.GONE);
                    } else {
                        QBCPatient_FanganBean item = null;
                        // Gson writes a null object as the text "null", which is not blank, and
                        // parsing "null" gives null. A missing plan object therefore leaves item
                        // null and the plan views hidden.
                        if (!StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCUserpucountBean.planUserArchiveShowResp))) {
                            item = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserpucountBean.planUserArchiveShowResp), QBCPatient_FanganBean.class);
                        }
                        if (item != null) {
                            fanganinfo_RecyclerView.setVisibility(View.VISIBLE);
                            List<QBCPlanusersimplelistBean.ListBean> data = new ArrayList<>();
                            // The same nested object is converted twice: once into the list-row
                            // bean the plan adapter needs, and once (item) for the header fields
                            // and chat state below.
                            QBCPlanusersimplelistBean.ListBean mydata = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserpucountBean.planUserArchiveShowResp), QBCPlanusersimplelistBean.ListBean.class);
                            data.add(mydata);
                            // A new adapter is created on each load, so the click listener below
                            // is attached to that new adapter.
                            QBCGuanlifanganAdapter = new QBCGuanlifanganAdapter(data);
                            QBCGuanlifanganAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
                            QBCGuanlifanganAdapter.setUi();
                            fanganinfo_RecyclerView.setLayoutManager(new GridLayoutManager(QBCPatientInfoActivity.this, 1));
                            fanganinfo_RecyclerView.setAdapter(QBCGuanlifanganAdapter);

                            QBCGuanlifanganAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    QBCPlanusersimplelistBean.ListBean listBean = QBCGuanlifanganAdapter.getData().get(position);
                                    // Flips the row's expand flag and then lets getitemdata fetch
                                    // the tasks on first expansion or just redraw the row.
                                    if (view.getId() == R.id.qbc_cfsh_zhedi) {//展开折叠
                                        QBCGuanlifanganAdapter.getData().get(position).setIszhankai(!QBCGuanlifanganAdapter.getData().get(position).isIszhankai());
                                        getitemdata(position);
                                    }
                                    if (view.getId() == R.id.faxiaoxily) {//发消息
                                        showProgressDialog();
                                        // Both the success and the failure callback open the chat
                                        // with the stored dialogue id, so a failed add still lands
                                        // in the existing conversation.
                                        QBCImSingleBean.getInstance().addDialogue(QBCBeanUtil.getString(listBean.getUid()), QBCBeanUtil.getString(listBean.getDialogueId()), new ImSingleBean.ImDataCallbackInterface() {
                                            @Override
                                            public void success(String params) {
                                                dismissProgressDialog();
                                                QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                            }

                                            @Override
                                            public void fail(String params) {
                                                dismissProgressDialog();
                                                QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                            }
                                        });
                                    }
                                    if (view.getId() == R.id.zhuanbing_caidan) {

                                    }
                                }
                            });
                            QBCPatient_FanganBean finalItem = item;
                            // The listener is attached before the chat-state checks below.
                            // setOnClickListener makes a view clickable, so the later
                            // setClickable(false) in the inactive state is what actually disables
                            // it.
                            faxiaoxily2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showProgressDialog();
                                    QBCImSingleBean.getInstance().addDialogue(QBCBeanUtil.getString(finalItem.getUid()), QBCBeanUtil.getString(finalItem.getDialogueId()), new ImSingleBean.ImDataCallbackInterface() {
                                        @Override
                                        public void success(String params) {
                                            dismissProgressDialog();
                                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(finalItem.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                        }

                                        @Override
                                        public void fail(String params) {
                                            dismissProgressDialog();
                                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(finalItem.getDialogueId()), QBCPatientInfoActivity.this, QBCChatActivity.class, 1);
                                        }
                                    });
                                }
                            });
                            // Only the plan RecyclerView is shown; the separate info block stays
                            // hidden, although its name, progress and date texts are still filled.
                            fanganinfo_ly.setVisibility(View.GONE);
                            String fangan = "";
                            String time = "";
                            // Label text is the scene name followed by the progress in brackets;
                            // for example "S" and "2/5" give "S(2/5)". The date falls back to
                            // empty.
                            if (item != null && !StringUtils.isBlank(item.getSceneName())) {
                                fangan = item.getSceneName();
                            }
                            if (item != null && !StringUtils.isBlank(item.getTaskProgress())) {
                                fangan = fangan + "(" + item.getTaskProgress() + ")";
                            }
                            if (item != null && !StringUtils.isBlank(item.getStartDate())) {
                                time = item.getStartDate();
                            }
                            fangan_name.setText(fangan);
                            fangan_time.setText("开始服务日期: " + time);
                            // chatState: 2 hides the button, 1 means the current user is in the
                            // plan's doctor team, and 0 means the user is in the team but the plan
                            // lacks a patient uid or a dialogue id. For example, a matching team
                            // member with a blank dialogue id gives 0, and the button shows grey
                            // and inactive.
                            int chatState = 2;//0 没有聊天权限，未激活、1可以聊天、2没有该成员
                            if (item.getDoctorTeamList() != null && item.getDoctorTeamList().size() > 0) {
                                for (int i = 0; i < item.getDoctorTeamList().size(); i++) {
                                    if (item.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid())) {
                                        chatState = 1;
                                    }
                                }
                            }

                            if (chatState == 1) {
                                if (StringUtils.isBlank(item.getUid()) || StringUtils.isBlank(item.getDialogueId())) {
                                    chatState = 0;
                                }
                            }
                            if (chatState == 0) {
                                faxiaoxily2.setClickable(false);
                                faxiaoxily2.setVisibility(View.VISIBLE);
                                faxiaoxily2.setBackground(getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                                faxiaoxitv.setText("未激活");
                                faxiaoxiiv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_fangan_chat_hui));
                            }
                            if (chatState == 1) {
                                faxiaoxily2.setClickable(true);
                                faxiaoxily2.setVisibility(View.VISIBLE);
                                faxiaoxily2.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
                                faxiaoxitv.setText("发消息");
                                faxiaoxiiv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_fangan_chat_lan));

                            }
                            if (chatState == 2) {
                                faxiaoxily2.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            });
        }
    }


    /**
     * Loads the doctor-patient relationship for the title popup. Both callbacks also end the
     * refresh animation and close the progress dialog that getdata opened.
     */
    public void pmdprelationship(String patient_uid) {
        mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
                String datajson = o.toString();
                mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);
            }
        });
    }

    private AutoLinearLayout mbottomView_zhankaily;
    private View mbottomView;
    private TextView mbottomView_zhankai;

    /**
     * Ends the signing for the given id. On success it posts UpdateHZ_List so patient lists
     * listening on the EventBus refresh, then closes this screen.
     */
    public void pmcanceljoin_jiaqian(String patient_uid) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmcanceljoin_jiaqian(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                finish();
            }
        });
    }

    /**
     * Ends the doctor-patient relationship by patient uid, with the same list-refresh event and
     * finish as the signing version above.
     */
    public void pmcanceljoin(String patient_uid) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.pmcanceljoin(patient_uid, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                finish();
            }
        });
    }

    /**
     * Main load, run from onResume and pull-to-refresh. It fetches the patient record by id and
     * then fills every dependent section. The progress dialog opened here is closed by whichever
     * later request applies: pmdprelationship when the patient has a uid, the signing callbacks
     * when there is an id card number, or directly below when neither request will run.
     */
    public void getdata() {
        showProgressDialog();
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(QBCPatientInfoActivity.this);
        qbcManBing_presenter.getMB_BaoCung(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = o.toString();
                mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                // setDataView must run first because it starts the plan request and builds the
                // header from the new record. setjiaqianDataView then chains the signing, package
                // and death-info requests.
                setDataView();
                setjiaqianDataView();
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    setxiezuoDataView();
                }
                if (QBCAppConfig.has_Buchongjilu_permission()) {
                    setbianjieDataView();
                }
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null && !StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                    patient_uid = mQBCPatientsimplegetBean.getUid();
                }
                // A uid means the patient can be messaged, so the relationship is fetched and the
                // chat button is enabled. Without a uid the button shows the inactive look and
                // ignores taps.
                if (!StringUtils.isBlank(patient_uid)) {
                    pmdprelationship(patient_uid);
                    canchattv.setVisibility(View.VISIBLE);
                    nocanchattv.setVisibility(View.GONE);
                    faxiaoxily.setClickable(true);
                    faxiaoxily.setBackground(getResources().getDrawable(R.drawable.qbc_bg_main_15px));
                } else {
                    // With no uid and no id card number, neither pmdprelationship nor the signing
                    // request runs, so the dialog has to be closed here.
                    if (mQBCPatientsimplegetBean == null || StringUtils.isBlank(mQBCPatientsimplegetBean.getIdCardNo())) {
                        dismissProgressDialog();
                    }
                    canchattv.setVisibility(View.GONE);
                    nocanchattv.setVisibility(View.VISIBLE);
                    faxiaoxily.setClickable(false);
                    faxiaoxily.setBackground(getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                }

                // Fills the top label chips with the full label list from the record.
                QBC_HuanZheAdapter_all.setNewData(mQBCPatientsimplegetBean.getPatientLabelList_ALL());
            }
        });
    }


    public void setDataView() {
        if (mQBCPatientsimplegetBean != null) {
            // Starts the plan summary request, which is skipped unless updateFangan is set.
            getpucont();
            if (StringUtils.isBlank(mQBCPatientsimplegetBean.medicareName)) {
                yiliaofufeily.setVisibility(View.GONE);
            } else {
                yiliaofufeily.setVisibility(View.VISIBLE);
                yiliaofufei.setText(mQBCPatientsimplegetBean.medicareName);
            }
            String yibantype = "0";
            String gaoweitype = "0";
            String manbingtype = "0";
            boolean showQuezhen = true;
            int count = 0;
            // The chronic-label block counts as empty when the list is null, its JSON is blank, or
            // its string form is blank. Gson writes null as "null", so the explicit null check is
            // what catches a missing list.
            if (StringUtils.isBlank(GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.patientChronicLabelList)) ||
                    mQBCPatientsimplegetBean.patientChronicLabelList == null ||
                    StringUtils.isBlank(mQBCPatientsimplegetBean.patientChronicLabelList.toString())) {

            } else {
                // Round-trips the raw list through JSON to get typed QBCPatientBiaoqian entries.
                QBCPatientBiaoqians = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.patientChronicLabelList), new TypeToken<List<QBCPatientBiaoqian>>() {
                }.getType());
                // Each label sets a flag from its group code by substring: one containing "001"
                // sets the first flag, "002" the second and "003" the third. For example group
                // codes "001" and "003" turn on the first and third branches below.
                for (int i = 0; i < QBCPatientBiaoqians.size(); i++) {
                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("001")) {
                        yibantype = "1";
                    }
                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("002")) {
                        gaoweitype = "2";
                    }
                    if (QBCPatientBiaoqians.get(i).getLabelGroupCode().contains("003")) {
                        manbingtype = "3";
                    }

                    // Counts labels whose code is one of six fixed codes. All six present gives
                    // count 6, which hides the confirmation entry. Any other count keeps it.
                    if (QBCPatientBiaoqians.get(i).getLabelCode().equals("0030001")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030002")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030003")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030004")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030005")
                            || QBCPatientBiaoqians.get(i).getLabelCode().equals("0030006")) {
                        count++;
                    }
                }
                if (count == 6) {//已经确诊 不用再显示确诊了
                    showQuezhen = false;
                }
                qbc_huanZhe_biaoqianAdapter.setNewData(QBCPatientBiaoqians);
            }


            // With no flag set, the chronic grid and its tag row stay hidden. setJigouUi is still
            // called so pageType "2" keeps its reduced layout.
            if (yibantype.equals("0") && gaoweitype.equals("0") && manbingtype.equals("0")) {
                manbingshowly.setVisibility(View.GONE);
                manbing_line.setVisibility(View.GONE);
                mb_biaoqianly.setVisibility(View.GONE);
                setJigouUi();
            } else {
                manbingshowly.setVisibility(View.VISIBLE);
                manbing_line.setVisibility(View.VISIBLE);
                mb_biaoqianly.setVisibility(View.VISIBLE);
                setJigouUi();
                List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();
                QBCAPPMenuBean.ChildrenBean childrenBean1 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean1.setName("风险评估");
                childrenBean1.localicon = R.mipmap.qbc_mb_fengxianpinggu;

                QBCAPPMenuBean.ChildrenBean childrenBean2 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean2.setName("高危筛查");
                childrenBean2.localicon = R.mipmap.qbc_mb_gaoweishaicha;

                QBCAPPMenuBean.ChildrenBean childrenBean3 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean3.setName("慢病确诊");
                childrenBean3.localicon = R.mipmap.qbc_mb_manbingquezhen;

                QBCAPPMenuBean.ChildrenBean childrenBean4 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean4.setName("健康随访");
                childrenBean4.localicon = R.mipmap.qbc_mb_jiankangsuifang;

                QBCAPPMenuBean.ChildrenBean childrenBean5 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean5.setName("慢病分级");
                childrenBean5.localicon = R.mipmap.qbc_mb_manbingfenji;

                QBCAPPMenuBean.ChildrenBean childrenBean6 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean6.setName("慢病专案");
                childrenBean6.localicon = R.mipmap.icon_mbza;

                QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean7.setName("申请转诊");
                childrenBean7.localicon = R.mipmap.icon_sqzz;

                QBCAPPMenuBean.ChildrenBean childrenBean8 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean8.setName("健康方案");
                childrenBean8.localicon = R.mipmap.icon_jkfa_patinet;

                QBCAPPMenuBean.ChildrenBean childrenBean9 = new QBCAPPMenuBean.ChildrenBean();
                childrenBean9.setName("AI风险筛查");
                childrenBean9.localicon = R.mipmap.aishaicha;


                // The same bean instances are reused across the three branches, and contains() on
                // the same instance is always true, so each entry appears at most once. The first
                // branch that adds the screening entry also fixes its name. For example, flags 1
                // and 3 give assessment, the "慢病筛查" screening entry and confirmation from branch
                // one, then only follow-up and grading from branch three.
                if (yibantype.equals("1")) {//一般
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }
                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("慢病筛查");
                        data.add(childrenBean2);
                    }
                    if (!data.contains(childrenBean3)) {
                        if (showQuezhen) {
                            data.add(childrenBean3);
                        }
                    }
                }
                if (gaoweitype.equals("2")) {//高危
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }
                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("专病高危筛查");
                        data.add(childrenBean2);
                    }
                    if (!data.contains(childrenBean4)) {
                        data.add(childrenBean4);
                    }
                    if (!data.contains(childrenBean3)) {
                        if (showQuezhen) {
                            data.add(childrenBean3);
                        }
                    }
                }
                if (manbingtype.equals("3")) {//慢病
                    if (!data.contains(childrenBean1)) {
                        data.add(childrenBean1);
                    }
                    if (!data.contains(childrenBean2)) {
                        childrenBean2.setName("专病高危筛查");
                        data.add(childrenBean2);
                    }
                    if (!data.contains(childrenBean3)) {
                        if (showQuezhen) {
                            data.add(childrenBean3);
                        }
                    }
                    if (!data.contains(childrenBean4)) {
                        data.add(childrenBean4);
                    }
                    if (!data.contains(childrenBean5)) {
                        data.add(childrenBean5);
                    }

                }
                // The case entry is always added. Referral is added only outside the tenant flag,
                // and the health-plan entry only with its permission. The AI screening bean is
                // built above but never added to this grid.
                if (!data.contains(childrenBean6)) {
                    data.add(childrenBean6);
                }
                if (!QBCAppConfig.is_shirenmin_zuhu) {
                    if (!data.contains(childrenBean7)) {
                        data.add(childrenBean7);
                    }
                }
                if (QBCAppConfig.has_jiankangfangan_permission()) {
                    data.add(childrenBean8);
                }

                QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
                qbc_mb_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                qbc_mb_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);
                mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("风险评估")) {
                            // Assessment, follow-up, grading and screening all open
                            // QBCJGwScActivity with the archive id, a mode string and the decoded
                            // chronic labels.
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "1", QBCPatientBiaoqians);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("健康随访")) {
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "3", QBCPatientBiaoqians);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("慢病分级")) {
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "4", QBCPatientBiaoqians);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("慢病确诊")) {

                            String archiveId = id;
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", archiveId);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/chronic/select-chronic", map);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("慢病专案")) {

                            String archiveId = id;
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", archiveId);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/chronic/chronic-disease-case", map);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("申请转诊")) {
                            String archiveId = id;
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", archiveId);
                            // This referral entry sends pageType 1, while the referral section in
                            // setxiezuoDataView sends 2 to the same page.
                            map.put("pageType", 1);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/cooperation/initiate-referral", map);

                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("健康方案")) {
                            String archiveId = id;
                            Map<String, Object> map = new HashMap<>();
                            map.put("archiveId", archiveId);
                            QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/qbc/fitness-list", map);
                        }
                        if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                                .equals("AI风险筛查")) {
                            showProgressDialog();
                            // Fetches the AI screening result for the archive, then opens the PDF
                            // viewer with the reply string as the download URL and the entry name
                            // as the file name. A missing id card number falls back to empty.
                            mQBCPatientInfo_Presenter.resultpdf(id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    String archiveId = id;
                                    String idCardNo = "";
                                    try {
                                        idCardNo = mQBCPatientsimplegetBean.getIdCardNo();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Intent intent = new Intent(QBCPatientInfoActivity.this, QBCAIPDFActivity.class);
                                    intent.putExtra("Key_downloadUrl", datajson);
                                    intent.putExtra("Key_FileName", mQBCPatient_menu_Adapter.getData().get(i).getName());
                                    intent.putExtra("id", archiveId);
                                    intent.putExtra("idCardNo", idCardNo);
                                    startActivity(intent);
                                }
                            });
                        } else if (mQBCPatient_menu_Adapter.getData().get(i).getName().contains("筛查")) {
                            QBCJGwScActivity.toActivityQBCJGwScActivity(QBCPatientInfoActivity.this, QBCJGwScActivity.class, id, "2", QBCPatientBiaoqians);
                        }
                    }
                });
            }

            // Header texts fall back to empty strings, and the state text defaults to the inactive
            // literal unless activeStatus is "1".
            String name = "";
            String address = "";
            String states = "未激活";
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                name = mQBCPatientsimplegetBean.getPatientName();
            }

            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getDetailedAddress())) {
                address = mQBCPatientsimplegetBean.getDetailedAddress();
            }
            if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getActiveStatus())) {
                String jihuo = mQBCPatientsimplegetBean.getActiveStatus();
                if (jihuo.equals("1")) {
                    states = "已激活";
                    statesCode = "1";
                }
            }
            // Passes only the name and an empty image argument to the head view.
            qbc_patient_icon.setheadview(name, "");
            qbc_patient_name.setText(name);
            // Sex and age are converted for display by QBCUserUtil from the raw gender and age
            // fields.
            qbc_patient_sex.setText(QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
            qbc_patient_age.setText(QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));

            qbc_patient_address.setText(address);
            if (statesCode.equals("0")) {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_weijihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_weijihuo_5dp));
            } else {
                jihuostates.setTextColor(getResources().getColor(R.color.qbc_hz_jihuo));
                jihuostates.setBackground(getResources().getDrawable(R.drawable.qbc_hz_jihuo_5dp));
            }
            jihuostates.setText(states);
        }

    }

    /**
     * Shown when the supplementary-record permission is present. It builds a one-entry grid that
     * opens the supplementary-record H5 page for this archive, and then re-applies setJigouUi,
     * which hides it again for pageType "2".
     */
    public void setbianjieDataView() {
        if (mQBCPatientsimplegetBean != null) {

            bianjieshowly.setVisibility(View.VISIBLE);
            setJigouUi();
            QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
            childrenBean7.setName("补充记录");
            childrenBean7.localicon = R.mipmap.huanzhe_buchongjilu;

            List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();

            data.add(childrenBean7);

            QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
            qbc_bianji_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            qbc_bianji_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);
            mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                            .equals("补充记录")) {
                        String archiveId = id;
                        Map<String, Object> map = new HashMap<>();
                        map.put("archiveId", archiveId);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/qbc/supplementary-record-patient", map);
                    }
                }
            });
        }
    }

    /**
     * Shown only under the tenant flag. It builds a one-entry referral grid that passes pageType 2
     * to the referral page, and then re-applies setJigouUi.
     */
    public void setxiezuoDataView() {
        if (mQBCPatientsimplegetBean != null) {

            xiezuoshowly.setVisibility(View.VISIBLE);
            setJigouUi();
            QBCAPPMenuBean.ChildrenBean childrenBean7 = new QBCAPPMenuBean.ChildrenBean();
            childrenBean7.setName("申请转诊");
            childrenBean7.localicon = R.mipmap.icon_sqzz;

            List<QBCAPPMenuBean.ChildrenBean> data = new ArrayList<>();

            data.add(childrenBean7);

            QBCPatient_menu_Adapter mQBCPatient_menu_Adapter = new QBCPatient_menu_Adapter(data);
            qbc_xiezuo_adapter_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            qbc_xiezuo_adapter_RecyclerView.setAdapter(mQBCPatient_menu_Adapter);
            mQBCPatient_menu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (mQBCPatient_menu_Adapter.getData().get(i).getName()
                            .equals("申请转诊")) {
                        String archiveId = id;
                        Map<String, Object> map = new HashMap<>();
                        map.put("archiveId", archiveId);
                        map.put("pageType", 2);
                        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/cooperation/initiate-referral", map);
                    }
                }
            });
        }
    }

    TextView qbc_jiaqian_time;

    /**
     * Loads the signing record by id card number, so a patient without one never reaches the
     * signing, package or death-info flows. Every reply path, including errors, also decides
     * whether the chat and label blocks appear, based on pageType "1".
     */
    public void setjiaqianDataView() {
        if (mQBCPatientsimplegetBean != null) {
            String idCardNo = mQBCPatientsimplegetBean.getIdCardNo();
            if (!StringUtils.isBlank(idCardNo)) {
                showProgressDialog();
                mQBCPatientInfo_Presenter.getjiaqianInfo_bukuazuhu(idCardNo, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        // The visibility changes are posted with runOnUiThread so they run on the
                        // UI thread. This error path shows the chat and label blocks unless
                        // pageType is "1".
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (pageType.equals("1")) {//pageType为1时不显示聊天和标签
                                    liaotianallly.setVisibility(View.GONE);
                                    biaoqianallly.setVisibility(View.GONE);
                                } else {
                                    liaotianallly.setVisibility(View.VISIBLE);
                                    biaoqianallly.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String datajson = o.toString();
                        // A blank reply means no active signing. The signing and package sections
                        // are hidden, and the death-info request decides whether a reduced signing
                        // grid is shown.
                        if (StringUtils.isBlank(datajson)) {
                            patient_info_fuwubaorvly.setVisibility(View.GONE);
                            jiaqianshowly.setVisibility(View.GONE);
                            jiaqian_line.setVisibility(View.GONE);
                            jiaqian_biaoqianly.setVisibility(View.GONE);
                            mQBCPatientInfo_Presenter.getdeathInfo(id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pageType.equals("1")) {//pageType为1时不显示聊天和标签
                                                liaotianallly.setVisibility(View.GONE);
                                                biaoqianallly.setVisibility(View.GONE);
                                            } else {
                                                liaotianallly.setVisibility(View.VISIBLE);
                                                biaoqianallly.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (pageType.equals("1")) {//pageType为1时不显示聊天和标签
                                                liaotianallly.setVisibility(View.GONE);
                                                biaoqianallly.setVisibility(View.GONE);
                                            } else {
                                                liaotianallly.setVisibility(View.VISIBLE);
                                                biaoqianallly.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });

                                    dismissProgressDialog();
                                    String datajson = o.toString();
                                    // A non-blank death-info reply is parsed into the same signing
                                    // bean, so the agreement and death-info handlers in
                                    // setsiwangUI can read the archive id from it.
                                    if (!StringUtils.isBlank(datajson)) {
                                        jiaqianshowly.setVisibility(View.VISIBLE);
                                        mQBCPatientidJiaqianBean = GsonUtils.getGson().fromJson(datajson, QBCPatientNewBean.ListBean.class);
                                        setsiwangUI();
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (pageType.equals("1")) {//pageType为1时不显示聊天和标签
                                        liaotianallly.setVisibility(View.GONE);
                                        biaoqianallly.setVisibility(View.GONE);
                                    } else {
                                        liaotianallly.setVisibility(View.VISIBLE);
                                        biaoqianallly.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            dismissProgressDialog();
                            mQBCPatientidJiaqianBean = GsonUtils.getGson().fromJson(datajson, QBCPatientNewBean.ListBean.class);
                            // From the institution page the signing doctor's uid is saved with
                            // type "1" under "signDoctorInfo", replacing the empty value written
                            // in onCreate. Failures are ignored.
                            if (pageType.equals("2")) {//机构页面过来
                                try {
                                    QBCtypeuidBody mQBCtypeuidBody = new QBCtypeuidBody();
                                    mQBCtypeuidBody.type = "1";
                                    mQBCtypeuidBody.doctorUid = mQBCPatientidJiaqianBean.getDoctorUid();
                                    SPUtils.put(QBCPatientInfoActivity.this, "signDoctorInfo", "signDoctorInfo", GsonUtils.getGson().toJson(mQBCtypeuidBody));
                                } catch (Exception e) {
                                }
                            }
                            // setjiaqianUI must run before getFwWuData, because the package
                            // callback uses the adapter and footer view that setjiaqianUI creates.
                            // getFwWuData also closes the progress dialog when it succeeds.
                            setjiaqianUI();
                            getFwWuData();//获取服务包信息
                            // The signing tags copy only name and colour from the person
                            // dictionary into new beans. Entries whose copy throws are still
                            // added, with whatever fields were set.
                            List<QBCPatientBiaoqian> jiaqians = new ArrayList<>();
                            if (mQBCPatientidJiaqianBean != null && mQBCPatientidJiaqianBean.getPersonDictList() != null) {
                                for (int i = 0; i < mQBCPatientidJiaqianBean.getPersonDictList().size(); i++) {
                                    QBCPatientBiaoqian curQBCPatientBiaoqian = new QBCPatientBiaoqian();
                                    QBCPatientBiaoqian qbcPatientBiaoqian = mQBCPatientidJiaqianBean.getPersonDictList().get(i);
                                    try {
                                        curQBCPatientBiaoqian.setLabelName(qbcPatientBiaoqian.getLabelName());
                                        curQBCPatientBiaoqian.setGradeColor(qbcPatientBiaoqian.getGradeColor());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    jiaqians.add(curQBCPatientBiaoqian);
                                }
                            }
                            jiaqian_huanZhe_biaoqianAdapter.setNewData(jiaqians);

                            // The expiry label shows the raw sign end time text.
                            String time = mQBCPatientidJiaqianBean.getSignEndTime();
                            qbc_jiaqian_time.setText("到期日期:" + time);

                            patient_info_fuwubaorvly.setVisibility(View.VISIBLE);
                            jiaqianshowly.setVisibility(View.VISIBLE);
                            jiaqian_line.setVisibility(View.VISIBLE);
                            jiaqian_biaoqianly.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the patient on every return to this screen, so edits made in launched pages
        // appear. The plan block reloads only when updateFangan is set.
        getdata();
    }

    @Override
    protected void initListener() {
        // Phone button: with a mobile number it asks for confirmation and then opens the dialer
        // prefilled with "tel:" plus the number. ACTION_DIAL only fills the dialer and places no
        // call. Without a number it shows a toast.
        dadianhualy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = "";
                if (mQBCPatientsimplegetBean != null && !StringUtils.isBlank(mQBCPatientsimplegetBean.getMobile())) {
                    tel = mQBCPatientsimplegetBean.getMobile();
                }
                if (StringUtils.isBlank(tel)) {
                    ToastCenterUtils.toastCentershow("未获取到患者联系方式");
                } else {
                    QBCBasePop mQBCBasePop = new QBCBasePop(QBCPatientInfoActivity.this);
                    mQBCBasePop.neirong.setText("是否拨打" + tel + "的电话");
                    String finalTel = tel;
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri uri = Uri.parse("tel:" + finalTel);
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mQBCBasePop.showPopupWindow();


                }
            }
        });
        faxiaoxily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chat button: a blank patient uid shows a toast. Otherwise it creates a
                // graphic-consult dialogue between the doctor and the patient uid, with both
                // display names serialised as JSON, and opens the chat with the returned dialogue
                // id.
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null && !StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                    patient_uid = mQBCPatientsimplegetBean.getUid();
                }
                if (StringUtils.isBlank(patient_uid)) {
                    ToastCenterUtils.toastCentershow("未获取到患者id");
                } else {
                    String name = "";
                    if (!StringUtils.isBlank(mQBCPatientsimplegetBean.getPatientName())) {
                        name = mQBCPatientsimplegetBean.getPatientName();
                    }

                    showProgressDialog();
                    QBCChatNameBean mQBCChatNameBean = new QBCChatNameBean("", QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getRealName(), name);
                    QBCImSingleBean.getInstance().createNewDialogue_rule(QBCUserInfoBean.getQBCUserInfoBean(QBCPatientInfoActivity.this).getUid(), patient_uid, "咨询服务", GsonUtils.getGson().toJson(mQBCChatNameBean), "GRAPHIC_CONSULT", "", new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();
                            GetSingleDialogueBean mGetSingleDialogueBean = GsonUtils.getGson().fromJson(params, GetSingleDialogueBean.class);
                            String dialogueId = mGetSingleDialogueBean.getDialogueId();
                            QBCChatActivity.toChatActivityWithDialoguleId(dialogueId, QBCPatientInfoActivity.this, QBCChatActivity.class);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(params);
                        }
                    });
                }
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-arms the plan gate, so unlike onResume it also reloads the
                // plan summary.
                updateFangan = true;
                getdata();
            }
        });
        fuwufangananly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
            }
        });
        jiankangdanganly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
            }
        });
        title_view.getRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a focusable dropdown under the title icon. The transparent background
                // together with outside-touchable lets a tap outside close it. The window is
                // dimmed to 0.7 while it is open and restored to 1.0 when it closes.
                View contentView = LayoutInflater.from(QBCPatientInfoActivity.this).inflate(R.layout.qbc_pop_huanzhexinxi, null, false);
                final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.showAsDropDown(title_view.getRightIv(), -ScreenUtils.dip2px(10), 0);
                backgroundAlpha(0.7f);

                window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });
                contentView.findViewById(R.id.bianjixinxi_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        QBCPatientBaseInfoActivity.toActivitywithinfo(QBCPatientInfoActivity.this, mQBCPatientsimplegetBean);
                    }
                });
                String patient_uid = "";
                if (mQBCPatientsimplegetBean != null && !StringUtils.isBlank(mQBCPatientsimplegetBean.getUid())) {
                    patient_uid = mQBCPatientsimplegetBean.getUid();
                }

                // Both extra entries start hidden. Unbind appears only when the patient has a uid
                // and the relationship reply's scanFlag is "true" or "True"; the terminate entry
                // stays hidden.
                contentView.findViewById(R.id.jiechuguanxi_tv).setVisibility(View.GONE);
                contentView.findViewById(R.id.jieyue_tv).setVisibility(View.GONE);
                if (!StringUtils.isBlank(patient_uid)
                        && mQBCPmdprelationshipBean != null
                        && !StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)
                        && ("true".equals(mQBCPmdprelationshipBean.scanFlag) || "True".equals(mQBCPmdprelationshipBean.scanFlag))) {
                    contentView.findViewById(R.id.jiechuguanxi_tv).setVisibility(View.VISIBLE);
                }
                String finalPatient_uid = patient_uid;
                contentView.findViewById(R.id.jiechuguanxi_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        // Asks for confirmation before unbinding, because after unbinding the
                        // patient can no longer be contacted. The patient uid is captured when the
                        // popup is built.
                        zjjkPop = new QBCBasePop(QBCPatientInfoActivity.this);
                        zjjkPop.neirong.setText("解除后，您将无法联系患者，确定要解除吗？");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pmcanceljoin(finalPatient_uid);
                                zjjkPop.dismiss();
                            }
                        });
                    }
                });
                contentView.findViewById(R.id.jieyue_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        ISZhuanJie(mQBCPatientidJiaqianBean.getArchiveId(), 2);
                    }
                });

            }
        });

        biaoqianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the label row and any label chip open the label editor with the archive id
                // and the current labels as JSON. This needs the patient record to be loaded.
                QBCHZBiaoQianSetActivity.toActivityQBCHZBiaoQianSetActivity(id, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.getPatientLabelList()), QBCPatientInfoActivity.this, QBCHZBiaoQianSetActivity.class);
            }
        });
        QBC_HuanZheAdapter_all.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                QBCHZBiaoQianSetActivity.toActivityQBCHZBiaoQianSetActivity(id, GsonUtils.getGson().toJson(mQBCPatientsimplegetBean.getPatientLabelList()), QBCPatientInfoActivity.this, QBCHZBiaoQianSetActivity.class);
            }
        });


    }


    /**
     * Opens this screen with an archive id and the plan record id used by the plan summary
     * request. pageType stays "0".
     */
    public static void toActivitywithid(@NonNull Context context, String id, String planUserRecId) {
        Intent intent = new Intent(context, QBCPatientInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("planUserRecId", planUserRecId);
        context.startActivity(intent);
    }


    /**
     * Opens this screen with only an archive id, so planUserRecId stays empty and pageType stays
     * "0".
     */
    public static void toActivitywithid(@NonNull Context context, String id) {
        Intent intent = new Intent(context, QBCPatientInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Opens this screen with an archive id and a caller mode: "1" hides chat and labels, and "2"
     * applies the reduced layout from setJigouUi.
     */
    public static void toActivitywithidtype(@NonNull Context context, String id, String pageType) {
        Intent intent = new Intent(context, QBCPatientInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * List of the signing section's service packages, built in setjiaqianUI. mFuwubaoRecyclerView
     * is the detail popup's list, taken from qbcFuwubaoPop in init.
     */
    RecyclerView rv_menu_fuwubao;
    RecyclerView mFuwubaoRecyclerView;

    Patient_fuwubao_Adapter mPatient_fuwubao_Adapter;

    //查询慢病确诊配置，有配置时进入确诊页面
    private void IS_MB_qz() {
        // Fetches the chronic confirmation configuration. If any entries are configured, it opens
        // the confirmation screen for this archive; if none are, it shows a toast asking to
        // contact an administrator.
        showProgressDialog();
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(QBCPatientInfoActivity.this);
        qbcManBing_presenter.MB_IS_qz(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCIsManBingBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCIsManBingBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    QBCQueZhenActivity.QBCQueZhenActivitytoActivity(QBCPatientInfoActivity.this, QBCQueZhenActivity.class, id);
                } else {
                    ToastCenterUtils.toastCentershow("未配置人群标签，请联系管理员");
                }
            }
        });
    }

    /**
     * Add-package button. setsiwangUI hides it, and setjiaqianUI routes its tap through the
     * referral check in mode 0.
     */
    private TextView fuwubao_add;

    /**
     * Removes one service package by its own id. After success it waits 1000 ms through a Handler
     * message and then, on the UI thread, closes the dialog and reloads the whole page with
     * getdata. The progress dialog stays open during that wait.
     */
    private void removeFuWuBao(String id) {
        showProgressDialog();
        QBCFuwufangan_Presenter mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        mQBCFuwufangan_Presenter.planuserremove(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                getdata();
                            }
                        });
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 1000);


            }
        });
    }

    private void getFwWuData() {
        mQBCPatientInfo_Presenter.getFuWuBao(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Resets the id string and both lists, then replaces alldata with the parsed
                // reply. For scene ids A, B and C, fwbids becomes "A_B_C" and showdata holds A and
                // B.
                fwbids = "";
                alldata.clear();
                showdata.clear();
                alldata = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QueryPageBean.ListBean>>() {
                }.getType());
                for (int i = 0; i < alldata.size(); i++) {
                    if (i == alldata.size() - 1) {
                        fwbids = fwbids + alldata.get(i).getSceneId();
                    } else {
                        fwbids = fwbids + alldata.get(i).getSceneId() + "_";
                    }
                    if (i < 2) {
                        showdata.add(alldata.get(i));
                    }
                }
                // Removes any earlier footer so reloads do not stack footers. A new one is added
                // only when there are more than two packages, and setzhaikai then pushes the list
                // that matches the current expand state.
                mPatient_fuwubao_Adapter.removeAllFooterView();
                if (!(alldata == null) && alldata.size() > 2) {
                    mPatient_fuwubao_Adapter.addFooterView(mbottomView);
                }
                setzhaikai();
            }
        });
    }

    /**
     * Every signing action first checks the referral state of the given archive. A reply of "true"
     * or "True" blocks the action with a toast. Otherwise mode 2 terminates, 1 opens the
     * performance page, 0 opens package selection, 3 changes crowd classification, and any other
     * mode does nothing.
     */
    private void ISZhuanJie(String id, int i) {
        showProgressDialog();
        mQBCPatientInfo_Presenter.getReferralState(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                if (o.toString().equals("true") || o.toString().equals("True")) {

                    ToastCenterUtils.toastCentershow("居民处于转介状态,无法操作");

                } else {
                    if (i == 2) {
                        jieyue();
                    } else if (i == 1) {
                        fw();
                    } else if (i == 0) {
                        H5();
                    } else if (i == 3) {
                        rqfl();
                    }
                }
            }
        });
    }

    /**
     * Shared confirmation dialog for termination, crowd change and unbinding. Each use replaces it
     * with a new popup before attaching its confirm listener.
     */
    QBCBasePop zjjkPop;

    /**
     * After confirmation it terminates the signing using the activity's id field, then closes the
     * dialog. pmcanceljoin_jiaqian posts the list refresh and finishes the screen.
     */
    private void jieyue() {
        zjjkPop = new QBCBasePop(this);
        zjjkPop.neirong.setText("确定与该用户解除签约吗？");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pmcanceljoin_jiaqian(id);
                zjjkPop.dismiss();
            }
        });

    }

    private void fw() {
        // Refuses to open the performance page without at least one package. The check uses the
        // adapter's current list, and showdata is empty only when alldata is also empty.
        if (mPatient_fuwubao_Adapter == null || mPatient_fuwubao_Adapter.getData() == null || mPatient_fuwubao_Adapter.getData().size() == 0) {
            ToastCenterUtils.toastCentershow("请添加服务包！");
            return;
        }
        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
        Map<String, Object> map = new HashMap<>();
        map.put("residentId", residentId);
        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/performance-begin", map);
    }

    private void H5() {
        String residentId = mQBCPatientidJiaqianBean.getArchiveId();
        String personType = "";
        // Joins the label codes of the person dictionary with commas and drops the trailing comma;
        // for example codes X and Y give "X,Y", and an empty or null list gives "".
        for (int j = 0; mQBCPatientidJiaqianBean.getPersonDictList() != null && j < mQBCPatientidJiaqianBean.getPersonDictList().size(); j++) {
            personType = personType + mQBCPatientidJiaqianBean.getPersonDictList().get(j).getLabelCode() + ",";
        }
        if (personType.endsWith(",")) {
            personType = personType.substring(0, personType.length() - 1);
        }
        String residentName = mQBCPatientsimplegetBean.getPatientName();
        String residentMobile = mQBCPatientsimplegetBean.getMobile();
        String signId = mQBCPatientidJiaqianBean.getId();
        Map<String, Object> map = new HashMap<>();
        map.put("residentId", residentId);
        map.put("personType", personType);
        map.put("signCurrentId", signId);
        map.put("residentName", residentName);
        map.put("residentMobile", residentMobile);
        // Sends the current package scene ids so the selection page can mark them. needSelect is
        // fixed to "1", and the page path carries type=update in its query string.
        map.put("selected", fwbids);
        map.put("gender", mQBCPatientsimplegetBean.getGender());
        String idCardNo = mQBCPatientsimplegetBean.getIdCardNo();
        map.put("idCardNo", idCardNo);
        map.put("needSelect", "1");
        QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/sign-family-select-package?type=update", map);
    }

    private void rqfl() {
        zjjkPop = new QBCBasePop(this);
        zjjkPop.neirong.setText("修改人群分类后,服务包与协议将发生变化,是否继续？");
        zjjkPop.showPopupWindow();
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first. Nothing happens if the signing record has not loaded
                // yet. The parameters reuse the comma-joined label codes built the same way as in
                // H5.
                zjjkPop.dismiss();
                if (mQBCPatientidJiaqianBean == null) {
                    return;
                }
                String residentId = mQBCPatientidJiaqianBean.getArchiveId();
                String personType = "";
                for (int j = 0; mQBCPatientidJiaqianBean.getPersonDictList() != null && j < mQBCPatientidJiaqianBean.getPersonDictList().size(); j++) {
                    personType = personType + mQBCPatientidJiaqianBean.getPersonDictList().get(j).getLabelCode() + ",";
                }
                if (personType.endsWith(",")) {
                    personType = personType.substring(0, personType.length() - 1);
                }
                String signId = mQBCPatientidJiaqianBean.getId();
                String residentCardNo = mQBCPatientsimplegetBean.getIdCardNo();
                String residentSex = mQBCPatientsimplegetBean.getGender();
                Map<String, Object> map = new HashMap<>();
                map.put("residentId", residentId);
                map.put("personType", personType);
                map.put("signId", signId);
                map.put("residentCardNo", residentCardNo);
                map.put("residentSex", residentSex);
                QBCUrlH5Config.toBrowser(QBCPatientInfoActivity.this, "/doctor/sign-family-select-person-type", map);
            }
        });
    }

    /**
     * Asks for the agreement state of the current signing. Without a signing record, empty
     * protocol and sign ids are sent. The reply is trimmed and lower-cased before being handed to
     * the menu adapter, so "True" and "true" are treated the same. Both callbacks also close the
     * progress dialog.
     */
    public void getProtocolState(QBCPatient_menu_Adapter mQBCPatient_menu_Adapter) {
        String protocolId = "";
        String signId = "";
        if (mQBCPatientidJiaqianBean != null) {
            protocolId = mQBCPatientidJiaqianBean.getProtocolId();
            signId = mQBCPatientidJiaqianBean.getId();
        }
        mQBCPatientInfo_Presenter.getProtocolState(protocolId, signId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString().trim().toLowerCase();
                if (mQBCPatient_menu_Adapter != null) {
                    mQBCPatient_menu_Adapter.setShowxieyi(datajson);
                }
            }
        });
    }


    private void getLabelInfo(QueryPageBean.ListBean info) {
        // A package with simple "0" loads value-added details by archive id and service record id.
        // Any other value loads the standard details for the whole package bean. Each path
        // installs its own adapter on the shared popup list before showing the popup.
        if (info.simple.equals("0")) {
            showProgressDialog();
            QBCZengzhiFuwubaoBody mQBCZengzhiFuwubaoBody = new QBCZengzhiFuwubaoBody();
            mQBCZengzhiFuwubaoBody.archiveId = id;
            mQBCZengzhiFuwubaoBody.serviceRecId = info.getServiceRecId();
            mQBCPatientInfo_Presenter.getLabelInfozengzhi(mQBCZengzhiFuwubaoBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    List<QBCZengzhiFuWuBaoBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCZengzhiFuWuBaoBean>>() {
                    }.getType());
                    QBCDetial_fuwubao_Adapter_zengzhi mDetial_fuwubao_Adapter = new QBCDetial_fuwubao_Adapter_zengzhi(null);
                    mFuwubaoRecyclerView.setAdapter(mDetial_fuwubao_Adapter);
                    mDetial_fuwubao_Adapter.setNewData(listBeans);
                    qbcFuwubaoPop.showPopupWindow();
                }
            });

        } else {

            showProgressDialog();
            mQBCPatientInfo_Presenter.getLabelInfo(info, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    List<QBCFuWuBaoBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCFuWuBaoBean>>() {
                    }.getType());
                    QBCDetial_fuwubao_Adapter mDetial_fuwubao_Adapter = new QBCDetial_fuwubao_Adapter(null);
                    mFuwubaoRecyclerView.setAdapter(mDetial_fuwubao_Adapter);
                    mDetial_fuwubao_Adapter.setNewData(listBeans);
                    qbcFuwubaoPop.showPopupWindow();

                }
            });
        }
    }


}
