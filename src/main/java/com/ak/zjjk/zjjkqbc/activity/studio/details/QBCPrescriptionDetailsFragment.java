/*
 * Shows one prescription, or a group of prescriptions, in detail and lets the current user act on
 * it: review pass or refusal, cancellation, dual-sign steps, and CA signing. onCreateView reads
 * the fragment arguments, picks a layout and view visibility from QBCAppConfig tenant flags, and
 * binds the views. initData then picks one loader from Type, the app type and page_prescribeType.
 * Each loader turns its response into a CfdataGetYizhuBean, writes the validity note and hands the
 * bean to setRecipedata. setRecipedata fetches the consultation status before setRecipedatanew
 * renders the prescription blocks and sets which buttons show. Click handlers build request bodies
 * from curcfdataGetBean, ID and prescribeGroupNo; on success they post QBCEvent.UpdateChufang and
 * then either reload through initData or finish the host activity.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean_plat;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCancelliongetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCheckpassmodifyBean;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdateFauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCUpdate_Tongguo_FauditBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionaddBody;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCcancellionreviewBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCTimeQBCBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onShenhe;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_shenqingzuofei;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Fragment built on QBCCommonFragment. Its state is shared across asynchronous callbacks:
 * curcfdataGetBean, the two review bodies, ID (which a loader can overwrite) and recipeClass. It
 * also writes several static QBCAppConfig fields that other screens read, among them
 * QBC_Kaifang_Type, QBC_Xufang_preTenantId and shuomingshu_orgCode.
 */
public class QBCPrescriptionDetailsFragment extends QBCCommonFragment {

    /**
     * Value of the "TYPE" argument, compared against "0", "1", "2" and "100". "100" means the
     * prescriptions arrive as JSON in myCfdataGetBean instead of being fetched. "2" routes
     * loading, refusal and approval to the _yaodian variants. "0" and "1" choose which review and
     * cancel buttons setRecipedatanew and cancellionget_xuanran show.
     */
    String Type = "";
    /**
     * Starts as the "ID" argument. Every loader except the Type "100" path replaces it with the
     * response's recipeId when that is non-blank. It is the id sent in the review, refusal and
     * cancel bodies, so those actions always target the most recently loaded record.
     */
    String ID = "";
    /**
     * Passed unchanged to every presenter loader; this class never reads it for anything else.
     */
    String sourceType = "";
    /**
     * Group number from the arguments, used by shenfang, prescriptioncancel and the refusal calls.
     * The dual-sign and cancellation-request handlers send curcfdataGetBean.prescribeGroupNo
     * instead, which comes from the loaded data.
     */
    String prescribeGroupNo = "";
    /**
     * JSON array of CfdataGetBean, parsed only when Type is "100"; for every other Type it is
     * ignored.
     */
    String myCfdataGetBean = "";
    /**
     * Defaults to "1", and a blank argument is reset to "1". The value "2" selects getData_p2 or
     * getData_yaodian; any other value selects getData or getData_yaodian_p1.
     */
    String page_prescribeType = "1";
    TextView yaopinyujingtv;
    TextView hospitalInfo_tv;
    TextView cf_data_tv_1;
    TextView cf_data_tv_2;
    TextView putong_tv;
    TextView zuofeishijian;
    TextView zuofeiyuanyin;
    TextView zuofeibeizhu;
    AutoLinearLayout zuofeily;
    TextView chufangzhushi;
    TextView textView7;
    TextView cfsh_data_tv1, cfsh_data_tv2, cfsh_data_tv3, cfsh_data_tv4, cfsh_data_tv5, cfsh_data_tv6, cfsh_data_tv7;
    TextView cf_data_tvb_1, cf_data_tvb_2, cf_data_tvb_3, cf_data_tvb_4, cf_data_tvb_5;
    AutoLinearLayout chufanglist;
    AutoRelativeLayout bgly;
    ImageView yishi_sign_iv, shenheyishi_sign_iv;
    /*操作*/
    AutoLinearLayout qbc_cfsh_data_AutoLinearLayout_b_0;
    TextView qbc_cfsh_data_TextView_b;
    ImageView qbc_ico_cfsh_data_ImageView;
    TextView qbc_cfsh_zfsf;
    TextView qbc_cfsh_btg;
    TextView tongguotv;
    TextView butongguotv;
    TextView shenqingzuofeitv;
    TextView tongyizuofeitv;
    TextView shuangqiantv;
    TextView shuangqian_butongguotv;
    TextView shuangqian_tongguotv;
    AutoLinearLayout qbc_cfsh_data_AutoLinearLayout_shuangqian;
    TextView yishuangqian_tv;
    LinearLayout heduifayaoly;
    LinearLayout yaofangyaoshily;
    LinearLayout shisanjinely;
    ImageView yaofangshenhe_sign_iv;
    ImageView yaofangfayao_sign_iv;
    TextView heduifayaotv;
    TextView yiyuanyaoshitv;
    AutoLinearLayout ly3;
    AutoLinearLayout ly2;
    /**
     * When this equals the literal "SH_ZT", getData passes the recipe status to the host through
     * QBCPrescriptionDetailsActivity.shuantia. In that case the host activity must be that class,
     * or the cast throws ClassCastException.
     */
    public String SH_ZT="";
    /**
     * Patient ID card number; only getData sets it, so it stays null after the other loaders.
     */
    public String SFZ_ID;

    QBCStudio_Presenter qbcStudio_presenter;
    /**
     * Patient name, set on every render in setRecipedatanew.
     */
    public String Name;

    /**
     * Attaches an empty Bundle so that the getArguments().containsKey checks in onCreateView run
     * against a non-null bundle. Callers put TYPE, ID and the other keys into that bundle before
     * the view is created; any missing key leaves its field default.
     */
    public static QBCPrescriptionDetailsFragment newInstance() {
        QBCPrescriptionDetailsFragment fragment = new QBCPrescriptionDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * prescribeClass of the last block rendered in setRecipedatanew, because each loop pass
     * overwrites it. "C" selects the traditional-medicine diagnosis text and the mode-3 reopen in
     * dualSigncancel. "A" is required before shuangqiantv can show.
     */
    String recipeClass = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before anything else so that every later presenter call, from handlers or render
        // callbacks, finds it non-null.
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());

        View view;
        // The two layouts must both contain every view id looked up below, because the lookups are
        // not conditional on which layout was inflated.
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            view = inflater.inflate(R.layout.fragment_qbcprescription_details_tanshan, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_qbcprescription_details, container, false);
        }

        // Assumes non-null arguments, which newInstance guarantees. Each key is read only when
        // present, so the field defaults above survive missing keys.
        if (getArguments().containsKey("TYPE")) {
            Type = getArguments().getString("TYPE");
        }
        if (getArguments().containsKey("SH_ZT")) {
            SH_ZT = getArguments().getString("SH_ZT");
        }
        // A present but blank value, for example "", falls back to "1". This keeps the later
        // equals("2") checks meaningful.
        if (getArguments().containsKey("page_prescribeType")) {
            page_prescribeType = getArguments().getString("page_prescribeType");
            if (StringUtils.isBlank(page_prescribeType)) {
                page_prescribeType = "1";
            }
        }
        if (getArguments().containsKey("ID")) {
            ID = getArguments().getString("ID");
        }
        if (getArguments().containsKey("sourceType")) {
            sourceType = getArguments().getString("sourceType");
        }
        if (getArguments().containsKey("prescribeGroupNo")) {
            prescribeGroupNo = getArguments().getString("prescribeGroupNo");
        }
        if (getArguments().containsKey("myCfdataGetBean")) {
            myCfdataGetBean = getArguments().getString("myCfdataGetBean");
        }
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        hospitalInfo_tv = view.findViewById(R.id.hospitalInfo_tv);
        // Hidden until setRecipedatanew finds a non-blank hospitalInfo.
        hospitalInfo_tv.setVisibility(View.GONE);

        zuofeishijian = view.findViewById(R.id.zuofeishijian);
        zuofeiyuanyin = view.findViewById(R.id.zuofeiyuanyin);
        zuofeibeizhu = view.findViewById(R.id.zuofeibeizhu);
        zuofeily = view.findViewById(R.id.zuofeily);
        // The cancellation details block stays hidden unless the rendered check status is "10".
        // cancellionget_xuanran fills in its texts.
        zuofeily.setVisibility(View.GONE);
        chufangzhushi = view.findViewById(R.id.chufangzhushi);
        if (QBCAppConfig.is_shengertong_zuhu) {
            chufangzhushi.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            chufangzhushi.setVisibility(View.GONE);
        }
        bgly = view.findViewById(R.id.bgly);

        putong_tv = view.findViewById(R.id.putong_tv);
        // Default label. setRecipedatanew replaces it for some tenants, for example according to
        // the department name or pediatricsFlag.
        putong_tv.setText("普通");
        if (QBCAppConfig.is_shengertong_zuhu) {
            putong_tv.setText("儿");
        }

        TextView chufangjieshu = view.findViewById(R.id.chufangjieshu);
        chufangjieshu.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            chufangjieshu.setVisibility(View.VISIBLE);
        }

        yishuangqian_tv = view.findViewById(R.id.yishuangqian_tv);


        shenqingzuofeitv = view.findViewById(R.id.shenqingzuofeitv);
        tongyizuofeitv = view.findViewById(R.id.tongyizuofeitv);
        // Both cancellation buttons start hidden, and setRecipedatanew hides them again on each
        // render. Only cancellionget_xuanran makes them visible.
        shenqingzuofeitv.setVisibility(View.GONE);
        tongyizuofeitv.setVisibility(View.GONE);
        butongguotv = view.findViewById(R.id.butongguotv);
        tongguotv = view.findViewById(R.id.tongguotv);

        textView7 = view.findViewById(R.id.textview7);
        yaopinyujingtv = view.findViewById(R.id.yaopinyujingtv);

        cf_data_tv_1 = view.findViewById(R.id.cf_data_tv_1);
        cf_data_tv_2 = view.findViewById(R.id.cf_data_tv_2);
        // INVISIBLE rather than GONE keeps the view's space in the header. setRecipedatanew
        // decides from the prescription source fields whether it shows.
        cf_data_tv_2.setVisibility(View.INVISIBLE);

        /*操作*/
        qbc_cfsh_data_AutoLinearLayout_b_0 = view.findViewById(R.id.qbc_cfsh_data_AutoLinearLayout_b_0);
        qbc_cfsh_data_TextView_b = view.findViewById(R.id.qbc_cfsh_data_TextView_b);
        qbc_ico_cfsh_data_ImageView = view.findViewById(R.id.qbc_ico_cfsh_data_ImageView);

        shuangqiantv = view.findViewById(R.id.shuangqiantv);
        shuangqian_butongguotv = view.findViewById(R.id.shuangqian_butongguotv);
        shuangqian_tongguotv = view.findViewById(R.id.shuangqian_tongguotv);
        qbc_cfsh_data_AutoLinearLayout_shuangqian = view.findViewById(R.id.qbc_cfsh_data_AutoLinearLayout_shuangqian);
        qbc_cfsh_zfsf = view.findViewById(R.id.qbc_cfsh_zfsf);
        qbc_cfsh_btg = view.findViewById(R.id.qbc_cfsh_btg);

        cfsh_data_tv1 = view.findViewById(R.id.cfsh_data_tv1);
        cfsh_data_tv2 = view.findViewById(R.id.cfsh_data_tv2);
        cfsh_data_tv3 = view.findViewById(R.id.cfsh_data_tv3);
        cfsh_data_tv4 = view.findViewById(R.id.cfsh_data_tv4);
        cfsh_data_tv5 = view.findViewById(R.id.cfsh_data_tv5);
        cfsh_data_tv6 = view.findViewById(R.id.cfsh_data_tv6);
        cfsh_data_tv7 = view.findViewById(R.id.cfsh_data_tv7);

        cf_data_tvb_1 = view.findViewById(R.id.cf_data_tvb_1);
        cf_data_tvb_2 = view.findViewById(R.id.cf_data_tvb_2);
        cf_data_tvb_3 = view.findViewById(R.id.cf_data_tvb_3);
        cf_data_tvb_4 = view.findViewById(R.id.cf_data_tvb_4);
        cf_data_tvb_5 = view.findViewById(R.id.cf_data_tvb_5);

        yishi_sign_iv = view.findViewById(R.id.yishi_sign_iv);
        shenheyishi_sign_iv = view.findViewById(R.id.shenheyishi_sign_iv);
        chufanglist = view.findViewById(R.id.chufanglist);

        yaofangshenhe_sign_iv = view.findViewById(R.id.yaofangshenhe_sign_iv);
        yaofangfayao_sign_iv = view.findViewById(R.id.yaofangfayao_sign_iv);
        // GONE for most tenants, INVISIBLE for is_huaao_zuhu so that the slot still takes up
        // layout space. setRecipedatanew repeats the same choice on every render.
        shenheyishi_sign_iv.setVisibility(View.GONE);
        if (QBCAppConfig.is_huaao_zuhu) {
            shenheyishi_sign_iv.setVisibility(View.INVISIBLE);
        }

        // These views are looked up only for is_huaao_zuhu and are read nowhere else in the class.
        // For other tenants the fields stay null.
        if (QBCAppConfig.is_huaao_zuhu) {
            heduifayaoly = view.findViewById(R.id.heduifayaoly);
            yaofangyaoshily = view.findViewById(R.id.yaofangyaoshily);
            shisanjinely = view.findViewById(R.id.shisanjinely);
            heduifayaotv = view.findViewById(R.id.heduifayaotv);
            yiyuanyaoshitv = view.findViewById(R.id.yiyuanyaoshitv);
            ly3 = view.findViewById(R.id.ly3);
            ly3.setVisibility(View.INVISIBLE);
            heduifayaotv.setText("发药:");
            yiyuanyaoshitv.setText("核对:");
            shisanjinely.setVisibility(View.VISIBLE);
            yaofangyaoshily.setVisibility(View.GONE);
            heduifayaoly.setGravity(Gravity.LEFT);
        }

        // Hides the ly3 and ly2 rows for is_shengertong_zuhu while keeping their space. This is
        // the only other place ly3 is assigned.
        if (QBCAppConfig.is_shengertong_zuhu) {
            ly3 = view.findViewById(R.id.ly3);
            ly3.setVisibility(View.INVISIBLE);
            ly2 = view.findViewById(R.id.ly2);
            ly2.setVisibility(View.INVISIBLE);
        }

        // Called only after every view field above is bound, so code that runs from it can touch
        // the views.
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Cleared before the request so that a failed or unparsable orgmanageget response leaves
        // the value empty rather than stale. Parse errors are swallowed silently.
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                try {
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                } catch (Exception e) {

                }
            }
        });
        // Order of precedence: Type "100" first; then the QBC_CFLZPT app type, which always uses
        // getData_p2 whatever Type is; then Type "2"; then the rest. For example, Type "2" with
        // page_prescribeType "2" calls getData_yaodian, and Type "1" with "2" calls getData_p2.
        // Initial display and every post-action refresh both come through here.
        if (Type.equals("100")) {
            List<CfdataGetBean> list = GsonUtils.getGson().fromJson(myCfdataGetBean, new TypeToken<List<CfdataGetBean>>() {
            }.getType());

            CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
            cfdataGetBean.setRecipePrescriptionMasterResps(list);

            // Header fields come only from the first list element. The full list still goes to
            // setRecipePrescriptionMasterResps so that each prescription renders as its own block.
            CfdataGetBean cfdataGetBean1 = list.get(0);
            cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;//处方类型,询方专用
            cfdataGetBean.hospitalInfo = cfdataGetBean1.hospitalInfo;//处方取药区域
            cfdataGetBean.detailAge = cfdataGetBean1.detailAge;
            cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;//处方组号
            cfdataGetBean.dualSignState = cfdataGetBean1.dualSignState;//处方双签标志
            cfdataGetBean.pediatricsFlag = cfdataGetBean1.pediatricsFlag;//处方儿科标志
            cfdataGetBean.miChannelFlag = cfdataGetBean1.miChannelFlag;//处方双通道标志
            cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
            cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;
            cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());//门诊西医诊断名称
            cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//门诊中医诊断名称
            cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());//患者姓名
            cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());//患者性别
            cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());//患者年龄
            cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());//科室名称
            cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());//机构名称
            cfdataGetBean.setOrgCode(cfdataGetBean1.getOrgCode());//机构编码
            cfdataGetBean.qbcPharmacyCode = cfdataGetBean1.qbcPharmacyCode;
            cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());//处方开方医生
            // checkStatus is filled from the source's recipeStatus, and setRecipedatanew branches
            // on checkStatus to choose icons and buttons.
            cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());//处方状态
            cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());//审方人姓名
            cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());//审方原因
            cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());//具体审方不通过原因
            cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());//其他不通过原因
            cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());//会诊编号
            cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//诊断名称
            cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);//诊断名称,中药专用
            cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;//中医诊断名称
            cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;//合理用药提示
            cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;//审核医生
            cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;//发药师
            cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;//审核药剂师签名
            cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;//审核发药师签名
            cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();//开方时间
            // Validity text, identical in every loader. The default is "72小时内". Flag "1" gives
            // "当日". Flag "2" with orderOtherValidity "48" gives "48小时内". Flag "3" with "3" gives
            // "3天内有效(含当天)". For flags "2" and "3" a blank orderOtherValidity keeps the default.
            // orderValidityFlag must be non-null for these equals calls.
            String str_time = "72小时内";
            if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                str_time = "当日";
            } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                    str_time = cfdataGetBean1.orderOtherValidity + "小时内";
                }
            } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                    str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";
                }
            }
            chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
            setRecipedata(cfdataGetBean);
        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_CFLZPT)) {
            getData_p2();
        } else if (Type.equals("2")) {
            //药店
            if (page_prescribeType.equals("2")) {
                getData_yaodian();
            } else {
                getData_yaodian_p1();
            }
        } else {
            if (page_prescribeType.equals("2")) {
                getData_p2();
            } else {
                getData();
            }
        }
    }

    @Override
    protected void initListener() {

        // Requests dual signing for the loaded group. Success reloads through initData, which
        // re-renders the dual-sign buttons.
        shuangqiantv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                dualSignapply(mQBCcancellionaddBody);
            }
        });

        shuangqian_butongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The prompt wording depends on consultStatus_app, which setRecipedata sets. When
                // it is "3", the confirm path in dualSigncancel goes on to reopen prescribing.
                QBCBasePop zjjkPop = new QBCBasePop(getActivity());
                if (curcfdataGetBean != null && curcfdataGetBean.consultStatus_app.equals("3")) {
                    zjjkPop.neirong.setText("作废本处方，并重新开方？");
                } else {
                    zjjkPop.neirong.setText("作废本处方？");
                }
                zjjkPop.showPopupWindow();
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only SQLException is caught, so any other runtime exception thrown while
                        // building the body propagates. The popup is dismissed after the call is
                        // only started, not after it finishes.
                        try {
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                            dualSigncancel(mQBCcancellionaddBody);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        zjjkPop.dismiss();
                    }
                });
            }
        });


        shuangqian_tongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts the dual sign for the loaded group; success reloads the view.
                QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                dualSignaccess(mQBCcancellionaddBody);
            }
        });

        shenqingzuofeitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is stored in a field because its own callback must dismiss it, and the
                // anonymous listener is created before the constructor returns the instance. The
                // entered text becomes applyRemark in a cancellation request, together with
                // consultNo, the group number and prescribeNo from curcfdataGetBean.
                mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                    @Override
                    public void getdata(String data) {
                        mQBCBootom_shenqingzuofei.dismiss();
                        if (curcfdataGetBean != null) {
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
                            mQBCcancellionaddBody.applyRemark = data.toString();
                            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                            mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;
                            cancellionadd(mQBCcancellionaddBody);
                        }
                    }
                });
                mQBCBootom_shenqingzuofei.neirong.setText("申请作废原因");
                mQBCBootom_shenqingzuofei.showPopupWindow();
            }
        });

        tongyizuofeitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same popup, but the text goes into pharmacistReviewRemark. cancellionget then
                // decides whether to approve an existing request or cancel directly. If nothing
                // has been loaded, curcfdataGetBean is null and the callback only dismisses.
                mQBCBootom_shenqingzuofei = new QBCBootom_shenqingzuofei(getActivity(), new QBCBootom_shenqingzuofei.IonClickListener() {
                    @Override
                    public void getdata(String data) {
                        mQBCBootom_shenqingzuofei.dismiss();
                        if (curcfdataGetBean != null) {
                            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
                            mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
                            mQBCcancellionaddBody.pharmacistReviewRemark = data.toString();
                            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
                            mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;
                            cancellionget(mQBCcancellionaddBody);
                        }
                    }
                });
                mQBCBootom_shenqingzuofei.neirong.setText("作废备注");
                mQBCBootom_shenqingzuofei.showPopupWindow();
            }
        });
        qbc_cfsh_zfsf.setOnClickListener(new View.OnClickListener() {//作废处方
            @Override
            public void onClick(View v) {
                // Direct cancellation after confirmation. Unlike most actions, prescriptioncancel
                // finishes the host activity on success instead of reloading.
                QBCBasePop zjjkPop = new QBCBasePop(getActivity());
                zjjkPop.neirong.setText("确定要作废处方吗？");
                zjjkPop.showPopupWindow();
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prescriptioncancel();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        zjjkPop.dismiss();
                    }
                });
            }
        });
        butongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh refusal body with checkStatus "8", the same value
                // setRecipedatanew renders as refused. Code, name and free-text remark come from
                // the popup's QBCCancelBody. checkrefusemodify fills the remaining id and group
                // number and picks the endpoint by Type.
                QBCBootom_onShenhe qbcBootom_onShenhe = new QBCBootom_onShenhe(getActivity(), new QBCBootom_onShenhe.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                        curQBCUpdateFauditBody = new QBCUpdateFauditBody();
                        curQBCUpdateFauditBody.checkStatus = "8";
                        curQBCUpdateFauditBody.checkRefuseCode = qbcCancelBody.cancelKey;
                        curQBCUpdateFauditBody.checkRefuseName = qbcCancelBody.cancelRemark;
                        curQBCUpdateFauditBody.checkRemark = qbcCancelBody.cancelqitaRemark;
                        curQBCUpdateFauditBody.id = ID;
                        checkrefusemodify();
                    }
                });
                qbcBootom_onShenhe.showPopupWindow();
            }
        });

        yaopinyujingtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rationalUseDrugsText is a JSON array of strings, each itself a JSON object.
                // Every element is therefore parsed twice; for example, a two-element array yields
                // two QBCEngineasyncengineBean rows. A text that parses to null gives an empty
                // list, and the popup opens with no rows.
                List<String> listBeans = GsonUtils.getGson().fromJson(curcfdataGetBean.rationalUseDrugsText, new TypeToken<List<String>>() {
                }.getType());
                List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                if (listBeans == null)
                    listBeans = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                    QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                }
                QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                mQBCCenter_ListPop.showPopupWindow();
                mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQBCCenter_ListPop.dismiss();
                    }
                });
                boolean showqueding = false;
                if (showqueding) {
                    mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                    mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                } else {
                    mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                    mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                }
                // The popup's close control is relabelled as the acknowledgement button.
                mQBCCenter_ListPop.close.setText("我知道了");
            }
        });

        tongguotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval always starts by rebuilding the pass body in shenfang, before any CA
                // step runs.
                shenfang();
            }
        });
    }

    /**
     * Created in onCreateView and reused by every review, cancellation, CA and price call below.
     */
    QBCFaudit_Presenter mQBCFaudit_Presenter;

    public void shenfang() {
        // Builds the pass body holding exactly one request with checkStatus "1", ID and
        // prescribeGroupNo. checkpassmodify, caSign and updateCa all read this field later, so it
        // must be set before checkpassmodify runs. With one request, caSign and updateCa each send
        // a one-element id list.
        curQBCUpdate_Tongguo_FauditBody = new QBCUpdate_Tongguo_FauditBody();
        curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs = new ArrayList<>();
        QBCUpdateFauditBody mQBCUpdateFauditBody = new QBCUpdateFauditBody();
        mQBCUpdateFauditBody.checkStatus = "1";
        mQBCUpdateFauditBody.id = ID;
        mQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;
        curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.add(mQBCUpdateFauditBody);
        checkpassmodify();
    }

    /**
     * 申请作废
     *
     * @param mQBCcancellionaddBody
     */
    public void cancellionadd(QBCcancellionaddBody mQBCcancellionaddBody) {
        // Every presenter call in this class pairs showProgressDialog with a dismiss in both
        // callbacks. On success the event lets other screens refresh, and initData re-fetches so
        // that the buttons reflect the new request record.
        showProgressDialog();
        mQBCFaudit_Presenter.cancellionadd(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    /**
     * 医生申请处方双签
     */
    public void dualSignapply(QBCcancellionaddBody mQBCcancellionaddBody) {
        // Same request, refresh and reload pattern as cancellionadd; the body carries only
        // prescribeGroupNo.
        showProgressDialog();
        mQBCFaudit_Presenter.dualSignapply(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    /**
     * 同意处方双签
     */
    public void dualSignaccess(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        // Same pattern; success reloads so the dual-sign row disappears or changes according to
        // the new dualSignState.
        mQBCFaudit_Presenter.dualSignaccess(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    /**
     * 医生拒绝处方双签
     */
    public void dualSigncancel(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        // On success, besides the usual refresh, this method chains orgmanageget, BinLi_info and
        // wenzhengetData to reopen prescribing with the old data. The chain reads curcfdataGetBean
        // as each callback runs, and the initData reload started just before may already have
        // replaced it. A single progress dialog covers the whole chain; each error callback
        // dismisses it with a toast.
        mQBCFaudit_Presenter.dualSigncancel(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();

                /*拒绝双签后重新开方*/
                if (curcfdataGetBean != null) {
                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String datajson = o.toString();
                            try {
                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();

                                // Static settings read by the prescribing screen: the prescription
                                // type, source type "1000" and the dual-channel flag taken from
                                // the loaded prescription.
                                QBCAppConfig.QBC_Kaifang_Type = curcfdataGetBean.prescribeType;
                                QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                                QBCAppConfig.QBC_Shuangtongdao_Type = curcfdataGetBean.miChannelFlag;
                                // Normalises the dual-channel flag: anything other than "1",
                                // including null or "", becomes "0". "1".equals is used so that a
                                // null miChannelFlag does not throw.
                                if (!"1".equals(QBCAppConfig.QBC_Shuangtongdao_Type)) {
                                    QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                }
                                // When in-hospital dual channel is enabled and the prescription is
                                // dual-channel, the prescription type is forced to "1", overriding
                                // the prescribeType set just above.
                                if (QBCAppConfig.useShuangtongdaoyuannei() && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                                    QBCAppConfig.QBC_Kaifang_Type = "1";
                                }

                                QBCWEnzhenxiaojie_Presenter mQBCWEnzhenxiaojie_Presenter = new QBCWEnzhenxiaojie_Presenter(getActivity());
                                // The medical record is fetched first, then the consultation,
                                // because both results are needed together before the prescribing
                                // screen opens.
                                mQBCWEnzhenxiaojie_Presenter.BinLi_info("", curcfdataGetBean.getConsultNo(), new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow(errorInfo);
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        String json = o.toString();
                                        QBCBinLiBean wenZhuiXiaoJieBean = GsonUtils.getGson().fromJson(json, QBCBinLiBean.class);
                                        qbcStudio_presenter.wenzhengetData("", curcfdataGetBean.getConsultNo(), new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {

                                                dismissProgressDialog();

                                                String datajson = o.toString();

                                                QBCGetdialogueBean mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);

                                                // Copies the record's diagnosis and history fields
                                                // over curcfdataGetBean. In the non-"C" case the
                                                // bean is then serialised as the prefill for the new
                                                // prescription.
                                                curcfdataGetBean.auxiliaryDiagnosisName = wenZhuiXiaoJieBean.auxiliaryDiagnosisName;//附诊名称
                                                curcfdataGetBean.auxiliaryDiagnosisCode = wenZhuiXiaoJieBean.auxiliaryDiagnosisCode;//附诊code
                                                curcfdataGetBean.setIcdName(wenZhuiXiaoJieBean.getIcdName());//西医疾病
                                                curcfdataGetBean.setIcdCode(wenZhuiXiaoJieBean.getIcdCode());
                                                curcfdataGetBean.icdNamePrefix = wenZhuiXiaoJieBean.icdNamePrefix;//西医名添加附加 如疑似字样
                                                curcfdataGetBean.icdNameSuffix = wenZhuiXiaoJieBean.icdNameSuffix;//西医名添加附加 如恶性字样
                                                curcfdataGetBean.setChiDiagnosisCode(wenZhuiXiaoJieBean.getChiDiagnosisCode());//中医疾病
                                                curcfdataGetBean.setChiDiagnosisName(wenZhuiXiaoJieBean.getChiDiagnosisName());
                                                curcfdataGetBean.setChiDiagnoseCode(wenZhuiXiaoJieBean.getChiDiagnoseCode());//中西医诊断
                                                curcfdataGetBean.setChiDiagnoseName(wenZhuiXiaoJieBean.getChiDiagnoseName());
                                                curcfdataGetBean.setMainDescribe(wenZhuiXiaoJieBean.getMainDescribe());
                                                curcfdataGetBean.setNowIllRecord(wenZhuiXiaoJieBean.getNowIllRecord());
                                                curcfdataGetBean.setPastIllRecord(wenZhuiXiaoJieBean.getPastIllRecord());
                                                curcfdataGetBean.setAllergyHistory(wenZhuiXiaoJieBean.getAllergyHistory());
                                                curcfdataGetBean.setLifeSignsExam(wenZhuiXiaoJieBean.getLifeSignsExam());
                                                curcfdataGetBean.setHealthChecks(wenZhuiXiaoJieBean.getHealthChecks());
                                                curcfdataGetBean.setHealthCure(wenZhuiXiaoJieBean.getHealthCure());
                                                curcfdataGetBean.diagStatus = wenZhuiXiaoJieBean.diagStatus;

                                                // The prescribing screen opens only when the
                                                // consultation status is "3"; otherwise the chain
                                                // ends with only the dialog dismissed. A "C"
                                                // recipeClass opens mode 3 without the bean; any
                                                // other class opens mode 0 with the bean JSON.
                                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                    if (recipeClass.equals("C")) {
                                                        QBCKaichufangActivity.toActivitywithdata(getActivity(), mQBCGetdialogueBean.getDialogueId(), mQBCGetdialogueBean, 3);
                                                    } else {
                                                        QBCKaichufangActivity.toActivitywithdata(getActivity(), mQBCGetdialogueBean.getDialogueId(), mQBCGetdialogueBean, 0, GsonUtils.getGson().toJson(curcfdataGetBean));
                                                    }
                                                }

                                            }
                                        });
                                    }
                                });

                            } catch (Exception e) {
                                // Any exception thrown while parsing or setting up the nested
                                // calls dismisses the dialog without a toast.
                                dismissProgressDialog();
                            }

                        }
                    });
                }


            }
        });
    }

    /**
     * 药师直接作废
     *
     */
    public void cancellionpharmacistcancel(QBCcancellionaddBody mQBCcancellionaddBody) {
        showProgressDialog();
        // Cancels without a prior request record; cancellionget is its only caller.
        mQBCFaudit_Presenter.cancellionpharmacistcancel(mQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }

    /**
     * 药师审核作废申请
     *
     */
    public void cancellionpharmacistreview(QBCcancellionreviewBody curQBCcancellionreviewBody) {
        showProgressDialog();
        // Approves an existing cancellation request identified by the record id; cancellionget is
        // its only caller.
        mQBCFaudit_Presenter.cancellionpharmacistreview(curQBCcancellionreviewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                initData();
            }
        });
    }


    /**
     * 作废操作
     * 有作废申请记录则审核该申请，否则直接作废
     *
     */
    public void cancellionget(QBCcancellionaddBody curQBCcancellionaddBody) {
        showProgressDialog();
        // Looks up the request record for the group and chooses the path. With a non-blank
        // applyRemark it approves that request, sending status "1", the remark typed by the
        // pharmacist and the record id. Otherwise it cancels directly with the original body.
        // Lookup errors only dismiss the dialog, with no toast.
        mQBCFaudit_Presenter.cancellionget(curQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCCancelliongetBean mQBCCancelliongetBean = GsonUtils.getGson().fromJson(datajson, QBCCancelliongetBean.class);
                if (mQBCCancelliongetBean != null && !StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                    //审核作废申请
                    QBCcancellionreviewBody curQBCcancellionreviewBody = new QBCcancellionreviewBody();
                    curQBCcancellionreviewBody.pharmacistReviewStatus = "1";//意见
                    curQBCcancellionreviewBody.pharmacistReviewRemark = curQBCcancellionaddBody.pharmacistReviewRemark;//备注
                    curQBCcancellionreviewBody.id = mQBCCancelliongetBean.getId();
                    cancellionpharmacistreview(curQBCcancellionreviewBody);
                } else {
                    //直接作废
                    cancellionpharmacistcancel(curQBCcancellionaddBody);
                }
            }
        });
    }

    /**
     * 根据作废申请记录显示作废按钮和作废信息
     *
     */
    public void cancellionget_xuanran(QBCcancellionaddBody curQBCcancellionaddBody) {
        showProgressDialog();
        // Same lookup as cancellionget, used only to render. setRecipedatanew hides both
        // cancellation buttons before calling this, so the method only ever turns them on.
        // Everything except the status "10" texts is limited to is_shengertong_zuhu and to check
        // status "1", "2" or "7".
        mQBCFaudit_Presenter.cancellionget(curQBCcancellionaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCCancelliongetBean mQBCCancelliongetBean = GsonUtils.getGson().fromJson(datajson, QBCCancelliongetBean.class);

                if (curcfdataGetBean.getCheckStatus().equals("1") || curcfdataGetBean.getCheckStatus().equals("2") || curcfdataGetBean.getCheckStatus().equals("7")) {

                    if (QBCAppConfig.is_shengertong_zuhu) {
                        // For Type "0" the request button always shows. If a request with a
                        // non-blank applyRemark already exists, it becomes unclickable and gets
                        // the inactive background, which blocks a duplicate request.
                        if (Type.equals("0")) {
                            shenqingzuofeitv.setVisibility(View.VISIBLE);
                            shenqingzuofeitv.setClickable(true);
                            shenqingzuofeitv.setBackground(getContext().getResources().getDrawable(R.drawable.qbc_bk_cfsh_5_lan));
                            if (mQBCCancelliongetBean != null && !StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                                shenqingzuofeitv.setClickable(false);
                                shenqingzuofeitv.setBackground(getContext().getResources().getDrawable(R.drawable.qbc_bg_weijihuo_bg_15px));
                            }
                        }
                        if (Type.equals("1")) {
                            // For Type "1" with an existing request, the approve button shows
                            // unless pharmacistReviewStatus is "2". Without a request,
                            // pharmacistCancelFlag decides: "0" never shows it, "1" shows it on
                            // the pass day only, "2" shows it within a number of hours after
                            // passing.
                            if (mQBCCancelliongetBean != null && !StringUtils.isBlank(mQBCCancelliongetBean.getApplyRemark())) {
                                if (mQBCCancelliongetBean != null && "2".equals(mQBCCancelliongetBean.getPharmacistReviewStatus())) {
                                    tongyizuofeitv.setVisibility(View.GONE);
                                } else {
                                    //显示
                                    tongyizuofeitv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //申请记录为空
                                if (QBCAppConfig.pharmacistCancelFlag.equals("0")) {

                                } else if (QBCAppConfig.pharmacistCancelFlag.equals("1")) {
                                    //药师审方通过当天允许作废
                                    try {
                                        // Compares the first ten characters of checkCaSuccessTime
                                        // with QBCDateUtils.formatCurTime(), and shows the button
                                        // only if the strings are equal. A null or short time
                                        // throws and is caught, so the button stays hidden.
                                        String curdate = QBCDateUtils.formatCurTime();
                                        String checkCaSuccessTime = curcfdataGetBean.checkCaSuccessTime.substring(0, 10);
                                        if (curdate.equals(checkCaSuccessTime)) {
                                            tongyizuofeitv.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (QBCAppConfig.pharmacistCancelFlag.equals("2")) {

                                    //药师审方通过后多长时间内允许作废
                                    try {
                                        long curLong = QBCDateUtils.getCurrentTimeInLong();
                                        long checkCaSuccessTime = QBCDateUtils.stringToDate(curcfdataGetBean.checkCaSuccessTime).getTime();
                                        // The limit is pharmacistCancelHour hours in milliseconds,
                                        // computed in float. For example, 2 hours gives 7,200,000
                                        // ms, so a pass 90 minutes ago (5,400,000 ms) shows the
                                        // button and one 3 hours ago does not.
                                        if (curLong - checkCaSuccessTime < QBCAppConfig.pharmacistCancelHour * 3600.0F * 1000.0F) {
                                            tongyizuofeitv.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else if (curcfdataGetBean.getCheckStatus().equals("10")) {
                    if (mQBCCancelliongetBean != null) {

                        // For cancelled prescriptions ("10"), fills the details block that
                        // setRecipedatanew makes visible. QBCBeanUtil.getString is applied to each
                        // field read from the record.
                        zuofeibeizhu.setText("作废备注:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getPharmacistReviewRemark()));
                        zuofeiyuanyin.setText("申请作废原因:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getApplyRemark()));
                        zuofeishijian.setText("作废时间:" + QBCBeanUtil.getString(mQBCCancelliongetBean.getPharmacistReviewTime()));
                    }
                }
            }
        });
    }

    public void prescriptioncancel() {
        // Builds its own body from ID and prescribeGroupNo, so no earlier body setup is needed. On
        // success it finishes the activity instead of reloading.
        showProgressDialog();
        curQBCUpdateFauditBody = new QBCUpdateFauditBody();
        curQBCUpdateFauditBody.id = ID;
        curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;

        mQBCFaudit_Presenter.prescriptioncancel(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                getActivity().finish();
            }
        });
    }

    public void checkrefusemodify_yaodian() {
        showProgressDialog();
        // Precondition: curQBCUpdateFauditBody was built by the butongguotv handler. Only id and
        // group number are filled here; status and reasons come from that handler.
        curQBCUpdateFauditBody.id = ID;
        curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;

        mQBCFaudit_Presenter.checkrefusemodify_yaodian(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo.toString());
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                getActivity().finish();

            }
        });
    }

    public void checkrefusemodify() {
        // Type "2" uses the _yaodian endpoint. Both branches finish the activity on success.
        if (Type.equals("2")) {
            checkrefusemodify_yaodian();
        } else {
            showProgressDialog();
            curQBCUpdateFauditBody.id = ID;
            curQBCUpdateFauditBody.prescribeGroupNo = prescribeGroupNo;

            mQBCFaudit_Presenter.checkrefusemodify(curQBCUpdateFauditBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo.toString());
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    getActivity().finish();

                }
            });
        }
    }


    public void checkpassmodify_yaodian() {
        showProgressDialog();
        // The Type "2" approval runs three steps. The certificate lookup's JSON gives
        // certSubjectId; capwd with that id returns a string; that string goes with the pass body
        // to checkpassmodify_yaodian. A code that is neither ok nor fail at the first step only
        // dismisses the dialog, and at the capwd step nothing further runs.
        QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
            @Override
            public void CallBack(int code, String msg) {
                if (code == QBCNewYwqUtils.fail) {
                    ToastCenterUtils.toastCentershow(msg);
                    dismissProgressDialog();
                } else if (code == QBCNewYwqUtils.ok) {
                    QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(msg, QBCCagetByUserBean.class);
                    QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                    mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                    QBCNewYwqUtils.capwd(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                        @Override
                        public void CallBack(int code, String msg) {
                            if (code == QBCNewYwqUtils.fail) {
                                ToastCenterUtils.toastCentershow(msg);
                                dismissProgressDialog();
                            } else if (code == QBCNewYwqUtils.ok) {
                                // The dialog is dismissed and shown again so that one dialog
                                // covers the final review request.
                                dismissProgressDialog();
                                showProgressDialog();
                                mQBCFaudit_Presenter.checkpassmodify_yaodian(msg, curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                                        getActivity().finish();

                                    }
                                });
                            }
                        }
                    });
                } else {
                    dismissProgressDialog();
                }
            }
        });
    }

    public void checkpassmodify() {
        // Type "2" uses its own CA flow. Otherwise, with CANSHUFENFA_CA "0", signing happens
        // through caSign(null) before any pass request, and updateCa completes it. With any other
        // value, the pass request runs first and its response ids feed caSign.
        if (Type.equals("2")) {
            checkpassmodify_yaodian();
        } else {

            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                caSign(null);
            } else {
                showProgressDialog();
                mQBCFaudit_Presenter.checkpassmodify(curQBCUpdate_Tongguo_FauditBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo.toString());
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        // Collects each response entry's uniqueId. For example, a response with
                        // two entries gives a two-element list for YwqUtils.certsigns_shenfang.
                        List<QBCCheckpassmodifyBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCheckpassmodifyBean>>() {
                        }.getType());
                        ArrayList<String> liststr = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            liststr.add(list.get(i).getUniqueId());
                        }
                        caSign(liststr);
                    }
                });
            }
        }
    }

    private void getData_yaodian() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_yaodian(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // The response arrives as the platform type and becomes a CfdataGetBean through a
                // JSON round trip, so only fields whose JSON names match carry over.
                CfdataGetBean_plat plat = GsonUtils.getGson().fromJson(datajson, CfdataGetBean_plat.class);
                CfdataGetBean cfdataGetBean1 = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(plat), CfdataGetBean.class);
                List<CfdataGetBean> list = new ArrayList<>();
                // recipeStatus is forced to "1", so setRecipedatanew always takes its passed
                // branch for this source. There, Type "2" shows the action row only while
                // drugStoreCheckState is "0".
                cfdataGetBean1.setRecipeStatus("1");
                // setRecipedatanew reads prescriptionDetailRecResps, so the platform detail list
                // is re-serialised into that typed list.
                String toJson = GsonUtils.getGson().toJson(cfdataGetBean1.platformPrescriptionDetailRecResps);
                cfdataGetBean1.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(toJson, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                }.getType());
                list.add(cfdataGetBean1);

                //转换成我们用的数据
                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);

                //添加信息
                if (StringUtils.isBlank(cfdataGetBean1.recipeId)) {

                } else {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;//处方处理状态
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;//处方类型,询方专用
                cfdataGetBean.hospitalInfo = cfdataGetBean1.hospitalInfo;//处方取药区域
                cfdataGetBean.detailAge = cfdataGetBean1.detailAge;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;//处方组号
                cfdataGetBean.dualSignState = cfdataGetBean1.dualSignState;//处方双签标志
                cfdataGetBean.pediatricsFlag = cfdataGetBean1.pediatricsFlag;//处方儿科标志
                cfdataGetBean.miChannelFlag = cfdataGetBean1.miChannelFlag;//处方双通道标志
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;
                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());//门诊西医诊断名称
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//门诊中医诊断名称
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());//患者姓名
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());//患者性别
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());//患者年龄
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());//科室名称
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());//机构名称
                cfdataGetBean.setOrgCode(cfdataGetBean1.getOrgCode());//机构编码
                cfdataGetBean.qbcPharmacyCode = cfdataGetBean1.qbcPharmacyCode;
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());//处方开方医生
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());//处方状态
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());//审方人姓名
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());//审方原因
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());//具体审方不通过原因
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());//其他不通过原因
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());//会诊编号
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//诊断名称
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);//诊断名称,中药专用
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;//中医诊断名称
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;//合理用药提示
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;//审核医生
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;//发药师
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;//审核药剂师签名
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;//审核发药师签名
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();//开方时间
                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;//附诊codes
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;//附诊names
                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";
                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";
                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);


            }
        });
    }

    private void getData_yaodian_p1() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_yaodian_p1(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // Same as getData_yaodian, except that the response already parses as
                // CfdataGetBean. The detail list is replaced by a copy parsed through an explicit
                // TypeToken.
                CfdataGetBean cfdataGetBean1 = GsonUtils.getGson().fromJson(datajson, CfdataGetBean.class);
                List<CfdataGetBean> list = new ArrayList<>();
                cfdataGetBean1.setRecipeStatus("1");
                String toJson = GsonUtils.getGson().toJson(cfdataGetBean1.prescriptionDetailRecResps);
                cfdataGetBean1.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(toJson, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                }.getType());
                list.add(cfdataGetBean1);

                //转换成我们用的数据
                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);

                //添加信息
                if (StringUtils.isBlank(cfdataGetBean1.recipeId)) {

                } else {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;//处方处理状态
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;//处方类型,询方专用
                cfdataGetBean.hospitalInfo = cfdataGetBean1.hospitalInfo;//处方取药区域
                cfdataGetBean.detailAge = cfdataGetBean1.detailAge;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;//处方组号
                cfdataGetBean.dualSignState = cfdataGetBean1.dualSignState;//处方双签标志
                cfdataGetBean.pediatricsFlag = cfdataGetBean1.pediatricsFlag;//处方儿科标志
                cfdataGetBean.miChannelFlag = cfdataGetBean1.miChannelFlag;//处方双通道标志
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;
                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());//门诊西医诊断名称
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//门诊中医诊断名称
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());//患者姓名
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());//患者性别
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());//患者年龄
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());//科室名称
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());//机构名称
                cfdataGetBean.setOrgCode(cfdataGetBean1.getOrgCode());//机构编码
                cfdataGetBean.qbcPharmacyCode = cfdataGetBean1.qbcPharmacyCode;
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());//处方开方医生
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());//处方状态
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());//审方人姓名
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());//审方原因
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());//具体审方不通过原因
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());//其他不通过原因
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());//会诊编号
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//诊断名称
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);//诊断名称,中药专用
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;//中医诊断名称
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;//合理用药提示
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;//审核医生
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;//发药师
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;//审核药剂师签名
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;//审核发药师签名
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();//开方时间
                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;//附诊codes
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;//附诊names
                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";
                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";
                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }

    /**
     * Bean currently on screen, assigned only by setRecipedata. Click handlers and cancellation
     * flows read it, and its consultStatus_app holds the consultation status fetched there.
     */
    CfdataGetYizhuBean curcfdataGetBean;

    /**
     * Refusal body shared between the butongguotv handler, which sets status and reasons, and
     * checkrefusemodify, which adds id and group number. prescriptioncancel replaces it with its
     * own body.
     */
    QBCUpdateFauditBody curQBCUpdateFauditBody;

    /**
     * Pass body built by shenfang and read by checkpassmodify, caSign and updateCa for the
     * prescription ids.
     */
    QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody;

    QBCBootom_shenqingzuofei mQBCBootom_shenqingzuofei;

    /**
     * 获取处方详情
     */
    private void getData() {
        showProgressDialog();
        // The default loader. The response is a list of prescriptions; header fields come from the
        // first, and each element becomes one rendered block.
        qbcStudio_presenter.cfdata_get(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<CfdataGetBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetBean>>() {
                }.getType());
                //转换成我们用的数据
                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);

                //添加信息
                CfdataGetBean cfdataGetBean1 = list.get(0);
                SFZ_ID=cfdataGetBean1.getPatientIdCardNo();
                // Only the exact literal "SH_ZT" triggers the status callback to the host
                // activity.
                if (!TextUtils.isEmpty(SH_ZT)&&SH_ZT.equals("SH_ZT")){
                    ((QBCPrescriptionDetailsActivity) getActivity()).shuantia(cfdataGetBean1.getRecipeStatus());
                }
                if (StringUtils.isBlank(cfdataGetBean1.recipeId)) {

                } else {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;//处方类型,询方专用
                cfdataGetBean.hospitalInfo = cfdataGetBean1.hospitalInfo;//处方取药区域
                cfdataGetBean.detailAge = cfdataGetBean1.detailAge;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;//处方组号
                cfdataGetBean.dualSignState = cfdataGetBean1.dualSignState;//处方双签标志
                cfdataGetBean.pediatricsFlag = cfdataGetBean1.pediatricsFlag;//处方儿科标志
                cfdataGetBean.miChannelFlag = cfdataGetBean1.miChannelFlag;//处方双通道标志
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;
                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());//门诊西医诊断名称
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//门诊中医诊断名称
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());//患者姓名
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());//患者性别
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());//患者年龄
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());//科室名称
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());//机构名称
                cfdataGetBean.setOrgCode(cfdataGetBean1.getOrgCode());//机构编码
                cfdataGetBean.qbcPharmacyCode = cfdataGetBean1.qbcPharmacyCode;
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());//处方开方医生
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());//处方状态
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());//审方人姓名
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());//审方原因
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());//具体审方不通过原因
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());//其他不通过原因
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());//会诊编号
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//诊断名称
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);//诊断名称,中药专用
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;//中医诊断名称
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;//合理用药提示
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;//审核医生
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;//发药师
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;//审核药剂师签名
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;//审核发药师签名
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();//开方时间
                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;//附诊codes
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;//附诊names

                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";
                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";
                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }

    private void getData_p2() {
        showProgressDialog();
        qbcStudio_presenter.cfdata_get_p2(ID, sourceType, prescribeGroupNo, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                // Like getData, except that platform-typed list elements are converted to
                // CfdataGetBean through a JSON round trip.
                List<CfdataGetBean_plat> list_plat = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetBean_plat>>() {
                }.getType());
                List<CfdataGetBean> list = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(list_plat), new TypeToken<List<CfdataGetBean>>() {
                }.getType());

                //转换成我们用的数据
                CfdataGetYizhuBean cfdataGetBean = new CfdataGetYizhuBean();
                cfdataGetBean.setRecipePrescriptionMasterResps(list);


                //添加信息
                for (CfdataGetBean item : list) {
                    String toJson = GsonUtils.getGson().toJson(item.platformPrescriptionDetailRecResps);
                    item.prescriptionDetailRecResps = GsonUtils.getGson().fromJson(toJson, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                    }.getType());
                }
                CfdataGetBean cfdataGetBean1 = list.get(0);

                if (StringUtils.isBlank(cfdataGetBean1.recipeId)) {

                } else {
                    ID = cfdataGetBean1.recipeId;
                }
                cfdataGetBean.drugStoreCheckState = cfdataGetBean1.drugStoreCheckState;//处方处理状态
                cfdataGetBean.prescribeType = cfdataGetBean1.prescribeType;//处方类型,询方专用
                cfdataGetBean.hospitalInfo = cfdataGetBean1.hospitalInfo;//处方取药区域
                cfdataGetBean.detailAge = cfdataGetBean1.detailAge;
                cfdataGetBean.prescribeGroupNo = cfdataGetBean1.prescribeGroupNo;//处方组号
                cfdataGetBean.dualSignState = cfdataGetBean1.dualSignState;//处方双签标志
                cfdataGetBean.pediatricsFlag = cfdataGetBean1.pediatricsFlag;//处方儿科标志
                cfdataGetBean.miChannelFlag = cfdataGetBean1.miChannelFlag;//处方双通道标志
                cfdataGetBean.prescribeNo = cfdataGetBean1.prescribeNo;
                cfdataGetBean.checkCaSuccessTime = cfdataGetBean1.checkCaSuccessTime;
                cfdataGetBean.setIcdName(cfdataGetBean1.getIcdName());//门诊西医诊断名称
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//门诊中医诊断名称
                cfdataGetBean.setPatientName(cfdataGetBean1.getPatientName());//患者姓名
                cfdataGetBean.setPatientGender(cfdataGetBean1.getPatientGender());//患者性别
                cfdataGetBean.setPatientAge(cfdataGetBean1.getPatientAge());//患者年龄
                cfdataGetBean.setVisitDeptName(cfdataGetBean1.getVisitDeptName());//科室名称
                cfdataGetBean.setOrgName(cfdataGetBean1.getOrgName());//机构名称
                cfdataGetBean.setOrgCode(cfdataGetBean1.getOrgCode());//机构编码
                cfdataGetBean.qbcPharmacyCode = cfdataGetBean1.qbcPharmacyCode;
                cfdataGetBean.setVisitDoctorName(cfdataGetBean1.getVisitDoctorName());//处方开方医生
                cfdataGetBean.setCheckStatus(cfdataGetBean1.getRecipeStatus());//处方状态
                cfdataGetBean.setCheckStaffName(cfdataGetBean1.getCheckStaffName());//审方人姓名
                cfdataGetBean.setCheckRefuseName(cfdataGetBean1.getCheckRefuseName());//审方原因
                cfdataGetBean.setCheckRefuseCode(cfdataGetBean1.getCheckRefuseCode());//具体审方不通过原因
                cfdataGetBean.setCheckRemark(cfdataGetBean1.getCheckRemark());//其他不通过原因
                cfdataGetBean.setConsultNo(cfdataGetBean1.getConsultNo());//会诊编号
                cfdataGetBean.setChiDiagnoseName(cfdataGetBean1.getChiDiagnoseName());//诊断名称
                cfdataGetBean.setChiDiagnosisName(cfdataGetBean1.chiDiagnosisName);//诊断名称,中药专用
                cfdataGetBean.tcmDiagnoseName = cfdataGetBean1.tcmDiagnoseName;//中医诊断名称
                cfdataGetBean.rationalUseDrugsText = cfdataGetBean1.rationalUseDrugsText;//合理用药提示
                cfdataGetBean.drugstoreCheckStaffName = cfdataGetBean1.drugstoreCheckStaffName;//审核医生
                cfdataGetBean.drugstoreDeliverStaffName = cfdataGetBean1.drugstoreDeliverStaffName;//发药师
                cfdataGetBean.drugstoreCheckCaSignature = cfdataGetBean1.drugstoreCheckCaSignature;//审核药剂师签名
                cfdataGetBean.drugstoreDeliverCaSignature = cfdataGetBean1.drugstoreDeliverCaSignature;//审核发药师签名
                cfdataGetBean.prescribeTime = cfdataGetBean1.getPrescribeTime();//开方时间
                cfdataGetBean.auxiliaryDiagnosisCode = cfdataGetBean1.auxiliaryDiagnosisCode;//附诊codes
                cfdataGetBean.auxiliaryDiagnosisName = cfdataGetBean1.auxiliaryDiagnosisName;//附诊names
                String str_time = "72小时内";
                if (cfdataGetBean1.orderValidityFlag.equals("1")) {
                    str_time = "当日";
                } else if (cfdataGetBean1.orderValidityFlag.equals("2")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "小时内";
                    }
                } else if (cfdataGetBean1.orderValidityFlag.equals("3")) {
                    if (!StringUtils.isBlank(cfdataGetBean1.orderOtherValidity)) {
                        str_time = cfdataGetBean1.orderOtherValidity + "天内有效(含当天)";
                    }
                }
                chufangzhushi.setText("注: 请严格按照用法用量使用，处方" + str_time + "有效，服药期间如有不适，请及时到医院就诊");
                setRecipedata(cfdataGetBean);
            }
        });
    }

    /**
     * Renders the bean and chooses all visible buttons. It runs on every load and reload, so each
     * view it touches has its visibility reset here rather than relying on earlier state. The
     * later status block reads Type, recipeClass and tenant flags.
     */
    public void setRecipedatanew(CfdataGetYizhuBean cfdataGetBean) {

        try {
            hospitalInfo_tv.setVisibility(View.GONE);
            // The text is set even when hospitalInfo is blank, but the view becomes visible only
            // for a non-blank value.
            hospitalInfo_tv.setText("取药院区: " + cfdataGetBean.hospitalInfo);
            if (!StringUtils.isBlank(cfdataGetBean.hospitalInfo)) {
                hospitalInfo_tv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only dualSignState "2" shows this label. A null state throws and is caught, leaving
            // the previous visibility.
            if (cfdataGetBean.dualSignState.equals("2")) {
                yishuangqian_tv.setVisibility(View.VISIBLE);
            } else {
                yishuangqian_tv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*按钮文字*/
        shuangqian_butongguotv.setText("作废处方");
        if (cfdataGetBean.consultStatus_app.equals("3")) {
            shuangqian_butongguotv.setText("编辑处方");
        }

        // Reset before the asynchronous lookup, which may show one of them again once the request
        // record arrives.
        shenqingzuofeitv.setVisibility(View.GONE);
        tongyizuofeitv.setVisibility(View.GONE);
        if (QBCAppConfig.is_shengertong_zuhu && curcfdataGetBean != null) {
            //重新渲染
            QBCcancellionaddBody mQBCcancellionaddBody = new QBCcancellionaddBody();
            mQBCcancellionaddBody.consultNo = curcfdataGetBean.getConsultNo();
            mQBCcancellionaddBody.prescribeGroupNo = curcfdataGetBean.prescribeGroupNo;
            mQBCcancellionaddBody.prescribeNo = curcfdataGetBean.prescribeNo;
            cancellionget_xuanran(mQBCcancellionaddBody);
        }
        boolean showTianshu = false;
        try {
            if (curcfdataGetBean != null) {
                if (curcfdataGetBean.getRecipePrescriptionMasterResps() != null && curcfdataGetBean.getRecipePrescriptionMasterResps().size() > 0) {
                    CfdataGetBean getBean = curcfdataGetBean.getRecipePrescriptionMasterResps().get(0);
                    // Source rules, with apply source meaning prescribeApplySourceDetail. If
                    // prescribeSourceDetail is "A1", cf_data_tv_2 shows (except for
                    // is_huanghua_zuhu) and showTianshu is true. If not "A1" and apply source is
                    // "" or "24", the label hides and showTianshu is false. "25" hides the label
                    // but sets showTianshu true. Any other value, for example "30", shows both.
                    // Null fields throw and are caught, keeping showTianshu false.
                    if (!getBean.prescribeSourceDetail.equals("A1") && (getBean.prescribeApplySourceDetail.equals("") || getBean.prescribeApplySourceDetail.equals("24") || getBean.prescribeApplySourceDetail.equals("25"))) {
                        cf_data_tv_2.setVisibility(View.INVISIBLE);
                    } else {
                        cf_data_tv_2.setVisibility(View.VISIBLE);
                        if (QBCAppConfig.is_huanghua_zuhu) {
                            cf_data_tv_2.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (!getBean.prescribeSourceDetail.equals("A1")) {
                        if (!getBean.prescribeApplySourceDetail.equals("") && !getBean.prescribeApplySourceDetail.equals("24")) {
                            showTianshu = true;
                        }
                    } else {
                        showTianshu = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Published to the global config each render. The tenant override at the end of this
        // method reads it back.
        QBCAppConfig.QBC_Kaifang_Type = curcfdataGetBean.prescribeType;

        yaopinyujingtv.setVisibility(View.GONE);
        zuofeily.setVisibility(View.GONE);
        // The drug-warning link shows only when rationalUseDrugsText is non-blank. The
        // passed-status branch hides it again for Type "2".
        if (curcfdataGetBean != null && !StringUtils.isBlank(curcfdataGetBean.rationalUseDrugsText)) {
            yaopinyujingtv.setVisibility(View.VISIBLE);
        }

        shenheyishi_sign_iv.setVisibility(View.GONE);
        if (QBCAppConfig.is_huaao_zuhu) {
            shenheyishi_sign_iv.setVisibility(View.INVISIBLE);
        }
        List<CfdataGetBean> recipePrescriptionMasterResps = cfdataGetBean.getRecipePrescriptionMasterResps();
        if (recipePrescriptionMasterResps != null) {

            // Cleared first so that a reload after an action does not append duplicate
            // prescription blocks.
            chufanglist.removeAllViews();

            for (int i = 0; i < recipePrescriptionMasterResps.size(); i++) {
                CfdataGetBean mCfdataGetBean = recipePrescriptionMasterResps.get(i);


                // Signature slots are filled from the first prescription only. Each slot shows the
                // base64 signature image when present and otherwise the staff-name text view; for
                // example, an empty doctor signature shows cf_data_tvb_1 with the doctor's name
                // set further down.
                if (i == 0) {
                    cf_data_tvb_1.setVisibility(View.GONE);
                    cf_data_tvb_3.setVisibility(View.GONE);
                    cf_data_tvb_4.setVisibility(View.GONE);
                    cf_data_tvb_5.setVisibility(View.GONE);

                    yishi_sign_iv.setVisibility(View.GONE);
                    shenheyishi_sign_iv.setVisibility(View.GONE);
                    if (QBCAppConfig.is_huaao_zuhu) {
                        shenheyishi_sign_iv.setVisibility(View.INVISIBLE);
                    }
                    yaofangshenhe_sign_iv.setVisibility(View.GONE);
                    yaofangfayao_sign_iv.setVisibility(View.GONE);

                    if (!StringUtils.isBlank(mCfdataGetBean.getDoctorCaSignature())) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.getDoctorCaSignature());
                        yishi_sign_iv.setImageBitmap(curbp);
                        yishi_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_1.setVisibility(View.VISIBLE);
                    }

                    if (!StringUtils.isBlank(mCfdataGetBean.getCheckCaSignature())) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.getCheckCaSignature());
                        shenheyishi_sign_iv.setImageBitmap(curbp);
                        shenheyishi_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_4.setVisibility(View.VISIBLE);
                    }

                    if (!StringUtils.isBlank(mCfdataGetBean.drugstoreCheckCaSignature)) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.drugstoreCheckCaSignature);
                        yaofangshenhe_sign_iv.setImageBitmap(curbp);
                        yaofangshenhe_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_3.setVisibility(View.VISIBLE);
                    }

                    if (!StringUtils.isBlank(mCfdataGetBean.drugstoreDeliverCaSignature)) {
                        Bitmap curbp = QBCGlideUtils.base642bitmap(mCfdataGetBean.drugstoreDeliverCaSignature);
                        yaofangfayao_sign_iv.setImageBitmap(curbp);
                        yaofangfayao_sign_iv.setVisibility(View.VISIBLE);
                    } else {
                        cf_data_tvb_5.setVisibility(View.VISIBLE);
                    }
                }
                if (!StringUtils.isBlank(recipePrescriptionMasterResps.get(i).getPrescribeClass()) && recipePrescriptionMasterResps.get(i).getPrescribeClass().equals("C")) {
                    /*中药处方*/
                    View mview_zhongyao;
                    // Written on each pass, so after the loop recipeClass holds the last block's
                    // class. The diagnosis line and dual-sign check below use that value.
                    recipeClass = recipePrescriptionMasterResps.get(i).getPrescribeClass();
                    mview_zhongyao = View.inflate(getActivity(), R.layout.qbc_zhongyao_detials_item, null);
                    TextView mTextView_zhongyao = mview_zhongyao.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView_zhongyao = mview_zhongyao.findViewById(R.id.yaopinrv);
                    cf_data_RecyclerView_zhongyao.setNestedScrollingEnabled(false);
                    QBCPrescriptionDetailsAdapter_zhongyao adapter_zhongyao = new QBCPrescriptionDetailsAdapter_zhongyao(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    cf_data_RecyclerView_zhongyao.setLayoutManager(gridLayoutManager);
                    cf_data_RecyclerView_zhongyao.setAdapter(adapter_zhongyao);
                    // Two-column grid. An item takes one column when its label, name plus "(dosage
                    // g)" or "(dosage g/usage)", is under 13 characters, and the full row
                    // otherwise. For example, "黄芪(30g/先煎)" has 10 characters and takes one column.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter_zhongyao.getData().get(position);
                            String yaopin_zhongliang = item.getDrugDosage() + "g";
                            String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());
                            String showname;
                            if (StringUtils.isBlank(yaopin_yongfa)) {
                                showname = "(" + yaopin_zhongliang + ")";
                            } else {
                                showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                            }
                            String allstr = item.getItemName() + showname;
                            if (allstr.length() < 13) {
                                return 1;
                            } else {
                                return 2;
                            }
                        }
                    });
                    adapter_zhongyao.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView_zhongyao.setText("NO：" + mCfdataGetBean.getPrescribeNo());



                    TextView mTextView_yongfa = mview_zhongyao.findViewById(R.id.yongfa_tv);
                    TextView mTextView_beizhu = mview_zhongyao.findViewById(R.id.beizhu_tv);
                    TextView mTextView_yinpian = mview_zhongyao.findViewById(R.id.qbc_zhongyao_type);
                    TextView mTextView_jifu = mview_zhongyao.findViewById(R.id.jifutv);
                    //中药详情的煎药、加工方式和重量
                    TextView mTextView_jianyao = mview_zhongyao.findViewById(R.id.jiagong_jianyao);
                    TextView mTextView_jiagong = mview_zhongyao.findViewById(R.id.jiagong_jiagong);
                    TextView zhongliang_tv = mview_zhongyao.findViewById(R.id.zhongliang_tv);

                    mTextView_yongfa.setText("用法:" + recipePrescriptionMasterResps.get(i).tcmMedicineUsage);
                    mTextView_beizhu.setText("备注:" + QBCBeanUtil.getString(recipePrescriptionMasterResps.get(i).getRemark()));
                    mTextView_yinpian.setText(recipePrescriptionMasterResps.get(i).tcmDosageFormName);
                    mTextView_yinpian.setVisibility(View.VISIBLE);
                    if (StringUtils.isBlank(recipePrescriptionMasterResps.get(i).tcmDosageFormName)) {
                        mTextView_yinpian.setVisibility(View.GONE);
                    }

                    // For is_shengzhongyi_zuhu the usage label is relabelled, and the making-way
                    // name is shown as coloured chips.
                    if (QBCAppConfig.is_shengzhongyi_zuhu) {
                        mTextView_yongfa.setText("制法:" + recipePrescriptionMasterResps.get(i).tcmMedicineUsage);
                        mTextView_jianyao.setVisibility(View.VISIBLE);
                        mTextView_jiagong.setVisibility(View.VISIBLE);

                        if (StringUtils.isBlank(recipePrescriptionMasterResps.get(i).tcmMakingWayName)) {
                            mTextView_jianyao.setVisibility(View.GONE);
                        } else {
                            mTextView_jianyao.setText(recipePrescriptionMasterResps.get(i).tcmMakingWayName);
                        }

                        // The processing chip and weight line show only for a non-blank making way
                        // other than "无". Only "膏方" adds a weight, for example weight "1.5" gives
                        // "中药膏剂临方加工重量1.5kg". "水丸" and "蜜丸" give a fixed text; any other value
                        // leaves zhongliang_tv hidden.
                        mTextView_jiagong.setVisibility(View.GONE);
                        if (!StringUtils.isBlank(recipePrescriptionMasterResps.get(i).tcmMakingWayName) && !"无".equals(recipePrescriptionMasterResps.get(i).tcmMakingWayName)) {
                            mTextView_jiagong.setText(recipePrescriptionMasterResps.get(i).tcmMakingWayName);
                            String jiagongfangshistr = "";
                            if (recipePrescriptionMasterResps.get(i).tcmMakingWayName.equals("膏方")) {
                                jiagongfangshistr = "中药膏剂临方加工";
                                String zhongliangstr = mCfdataGetBean.weight;
                                zhongliang_tv.setText(jiagongfangshistr + "重量" + zhongliangstr + "kg");
                            }
                            if (recipePrescriptionMasterResps.get(i).tcmMakingWayName.equals("水丸")) {
                                jiagongfangshistr = "中药水丸临方加工";
                                zhongliang_tv.setText(jiagongfangshistr);
                            }
                            if (recipePrescriptionMasterResps.get(i).tcmMakingWayName.equals("蜜丸")) {
                                jiagongfangshistr = "中药蜜丸临方加工";
                                zhongliang_tv.setText(jiagongfangshistr);
                            }
                            if (StringUtils.isBlank(jiagongfangshistr)) {
                                zhongliang_tv.setVisibility(View.GONE);
                            } else {
                                zhongliang_tv.setVisibility(View.VISIBLE);
                            }
                        }

                        try {
                            mTextView_yinpian.setTextColor(Color.parseColor("#34A847"));
                            mTextView_yinpian.setBackgroundResource(R.drawable.qbc_szy_yaopinleixing);
                            mTextView_jianyao.setTextColor(Color.parseColor("#9334A8"));
                            mTextView_jianyao.setBackgroundResource(R.drawable.qbc_szy_jianyaofangshi);
                            mTextView_jiagong.setTextColor(Color.parseColor("#4785FF"));
                            mTextView_jiagong.setBackgroundResource(R.drawable.qbc_szy_jiagongfangshi);
                        } catch (Exception e) {

                        }


                    }


                    String jifu_str = recipePrescriptionMasterResps.get(i).tcmUsageQuantityName;
                    double jiliangall = 0;
                    for (int j = 0; j < recipePrescriptionMasterResps.get(i).getPrescriptionDetailRecResps().size(); j++) {
                        CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = recipePrescriptionMasterResps.get(i).getPrescriptionDetailRecResps().get(j);
                        double jiliang = 0;
                        try {
                            jiliang = Double.parseDouble(prescriptionDetailRecRespsBean.getDrugDosage());
                        } catch (Exception e) {

                        }
                        jiliangall = jiliangall + jiliang;
                    }
                    String meiji_str = jiliangall + "g";
                    int fushu_num = 1;
                    try {
                        fushu_num = Integer.parseInt(jifu_str.replace("付", ""));
                    } catch (Exception e) {
                    }
                    String zongzhongliang_str = (fushu_num * jiliangall) + "g";
                    mTextView_jifu.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
                    mTextView_jifu.setText("剂付:" + jifu_str);

                    // Colours the "剂付:" prefix. indexOf finds it at position 0, so the span covers
                    // its three characters.
                    String jifutvText = mTextView_jifu.getText().toString();
                    SpannableString spannableString = new SpannableString(jifutvText);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                    mTextView_jifu.setText(spannableString);
                    chufanglist.addView(mview_zhongyao);
                    /*中药处方*/
                } else {
                    /*西药处方*/
                    View mview;
                    recipeClass = recipePrescriptionMasterResps.get(i).getPrescribeClass();
                    // Western-medicine blocks use a tenant-specific item layout, and a matching
                    // adapter layout is chosen below.
                    if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
                        mview = View.inflate(getActivity(), R.layout.qbc_chufangdetial_yaopin_item_tanshan, null);
                    } else {
                        mview = View.inflate(getActivity(), R.layout.qbc_chufangdetial_yaopin_item, null);

                    }
                    TextView beizhu = mview.findViewById(R.id.beizhu);
                    beizhu.setVisibility(View.GONE);
                    try {
                        if (!StringUtils.isBlank(mCfdataGetBean.getRemark())) {
                            beizhu.setText("补充说明:" + mCfdataGetBean.getRemark());
                            beizhu.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    TextView mTextView = mview.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView = mview.findViewById(R.id.cf_data_RecyclerView);
                    cf_data_RecyclerView.setNestedScrollingEnabled(false);
                    int layout;
                    if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
                        layout=R.layout.qbc_prescription_details_adapter_tanshang;
                    } else {
                        layout=R.layout.qbc_prescription_details_adapter;
                    }
                    QBCPrescriptionDetailsAdapter adapter = new QBCPrescriptionDetailsAdapter(layout, null);
                    // The same showTianshu, computed once from the first master record, applies to
                    // every block.
                    adapter.setShowTianshu(showTianshu);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                            // Tapping an item opens drug details. For is_hengshuirenmin_zuhu a
                            // browser page keyed by the item code opens; otherwise the pharmacy
                            // code is stored in the global config before the instruction popup is
                            // built and loaded by item code.
                            if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                                QBCUrlH5Config.toBrowser(getActivity(), "https://hospital-portal.example:9002/pages/zlcx/data-detail.html?hospitalCode=1&webHisId=" + adapter.getData().get(position).getItemCode(), null);
                            } else {
                                QBCAppConfig.shuomingshu_orgCode = cfdataGetBean.qbcPharmacyCode;
                                QBCYaoPinShuoMingPop qbcYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(getActivity());
                                qbcYaoPinShuoMingPop.getdata(adapter.getData().get(position).getItemCode());
                                qbcYaoPinShuoMingPop.showPopupWindow();
                            }
                        }
                    });
                    cf_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    cf_data_RecyclerView.setAdapter(adapter);
                    adapter.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView.setText("NO：" + mCfdataGetBean.getPrescribeNo());
                    chufanglist.addView(mview);

                    /*获取单个处方金额*/
                    if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
                        List<String> stringList = new ArrayList<>();
                        for (int j = 0; j < mCfdataGetBean.getPrescriptionDetailRecResps().size(); j++) {
                            stringList.add(mCfdataGetBean.getPrescriptionDetailRecResps().get(j).getItemCode());
                        }
                        shuanfen(stringList, mCfdataGetBean.getPrescriptionDetailRecResps());
                    }
                    /*西药处方*/
                }

            }
        }


        String zhenduan = "诊断：";
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            zhenduan = "临床诊断：";
        }
        // Uses recipeClass from the last block. "C" shows the traditional diagnosis name with
        // tcmDiagnoseName after " | "; any other class shows icdName.
        if (recipeClass.equals("C")) {
            cfsh_data_tv7.setText(zhenduan + cfdataGetBean.getChiDiagnosisName() + " | " + cfdataGetBean.tcmDiagnoseName);
        } else {
            cfsh_data_tv7.setText(zhenduan + cfdataGetBean.getIcdName());
        }
        Name = cfdataGetBean.getPatientName();
        cfsh_data_tv3.setText("姓名：" + cfdataGetBean.getPatientName());
        cfsh_data_tv4.setText("性别：" + QBCUserUtil.getsex(cfdataGetBean.getPatientGender()));
        // is_shirenmin_zuhu shows the detailed age text as is; other tenants format patientAge
        // through QBCUserUtil.getage.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            cfsh_data_tv5.setText("年龄：" + cfdataGetBean.getDetailAge());
        } else {
            cfsh_data_tv5.setText("年龄：" + QBCUserUtil.getage(cfdataGetBean.getPatientAge()));
        }
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            cfsh_data_tv6.setText("科别：" + cfdataGetBean.getVisitDeptName());
        } else {
            cfsh_data_tv6.setText("科室：" + cfdataGetBean.getVisitDeptName());
        }



        // The header title comes from tenant flags in a fixed order; the default is the
        // organisation name followed by "处方笺".
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            cf_data_tv_1.setText("示例甲中心\n示例乙中心\n（线上诊疗平台）");
            if ("儿科门诊".equals(cfdataGetBean.getVisitDeptName())) {
                putong_tv.setText("儿科处方\n当日有效");
                bgly.setBackgroundColor(Color.parseColor("#E3F7E0"));
            } else {
                putong_tv.setText("普通处方\n当日有效");
            }
        } else if (QBCAppConfig.is_huanghua_zuhu) {
            cf_data_tv_1.setText("示例线上诊疗平台\n处方笺");
        } else if (QBCAppConfig.is_shengertong_zuhu) {
            cf_data_tv_1.setText("示例机构药品清单");
        } else {
            cf_data_tv_1.setText(cfdataGetBean.getOrgName() + "处方笺");
        }


        if (QBCAppConfig.is_shirenmin_zuhu) {
            try {
                // Case-insensitive, so "True" also marks the prescription as pediatric. A null
                // flag throws and is caught, leaving the label unchanged.
                if (cfdataGetBean.pediatricsFlag.toLowerCase().equals("true")) {
                    putong_tv.setText("儿科处方");
                    bgly.setBackgroundColor(Color.parseColor("#E3F7E0"));
                } else {
                    putong_tv.setText("普通");
                    bgly.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView7.setVisibility(View.VISIBLE);

        // A blank auxiliary diagnosis shows the configured name followed by ":--", and is hidden
        // entirely when QBC_null_hideZhenduan is "1".
        if (StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisName)) {
            textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":--");
            if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                textView7.setVisibility(View.GONE);
            }
        } else {
            textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + cfdataGetBean.auxiliaryDiagnosisName);
        }

        String costUnit = "¥";
        double cost = 0;
        // is_tangshanshirenmin_zuhu skips the prescribing date here, because setRecipedata writes
        // the visit time into cfsh_data_tv2 for that tenant.
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {

        } else {
            try {
                // If prescribeTime does not parse, the raw string is shown instead.
                cfsh_data_tv2.setText("开方日期：" + QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(cfdataGetBean.prescribeTime)));
            } catch (Exception e) {
                cfsh_data_tv2.setText("开方日期：" + cfdataGetBean.prescribeTime);
            }

            cf_data_tvb_2.setText(costUnit + cost);
            cf_data_tvb_2.setText("");
        }


        // Names fill the text views that the signature loop shows only where a signature image is
        // missing.
        cf_data_tvb_1.setText(cfdataGetBean.getVisitDoctorName());
        cf_data_tvb_3.setText(QBCBeanUtil.getString(cfdataGetBean.drugstoreCheckStaffName));
        cf_data_tvb_4.setText(cfdataGetBean.getCheckStaffName());
        cf_data_tvb_5.setText(QBCBeanUtil.getString(cfdataGetBean.drugstoreDeliverStaffName));


        String checkRefuseName = cfdataGetBean.getCheckRefuseName();
        // Refusal code "9" replaces the reason name with the free-text remark. For
        // is_baodingshidiyizhongxinyiyuan_zuhu the name is always used, followed by "-" and the
        // remark when present; for example, name "X" and remark "Y" give "X-Y".
        if (!StringUtils.isBlank(cfdataGetBean.getCheckRefuseCode()) && cfdataGetBean.getCheckRefuseCode().equals("9")) {
            checkRefuseName = cfdataGetBean.getCheckRemark();
        }
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            checkRefuseName = cfdataGetBean.getCheckRefuseName();
            if (!StringUtils.isBlank(cfdataGetBean.getCheckRemark())) {
                checkRefuseName = checkRefuseName + "-" + cfdataGetBean.getCheckRemark();
            }
        }
        qbc_cfsh_data_TextView_b.setText("不通过原因：" + checkRefuseName);
        // Status decides the icon and the action rows: "0" pending, "1"/"2"/"7" passed, "8"
        // refused, "9" and "10" cancelled (with the details block for "10"), "6" its own icon.
        // With a blank status none of this block runs and the buttons keep their layout defaults.
        if (!StringUtils.isBlank(cfdataGetBean.getCheckStatus())) {
            qbc_cfsh_data_AutoLinearLayout_shuangqian.setVisibility(View.GONE);
            if (cfdataGetBean.getCheckStatus().equals("0")) {
                // For pending prescriptions, Type "0" shows the status icon and the direct-cancel
                // button; other Types show the action row with the pass and refuse buttons
                // instead.
                if (Type.equals("0")) {
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_dsh);
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                } else {
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.INVISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_dsh);
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.VISIBLE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                }


                /*双签操作*/
                shuangqiantv.setVisibility(View.GONE);
                qbc_cfsh_data_AutoLinearLayout_shuangqian.setVisibility(View.GONE);
                // Dual-sign rules for pending prescriptions. For Type "0", state "1" shows the
                // dual-sign row in place of direct cancel, and "2" just hides direct cancel. For
                // other non-"2" Types, "1" hides the action row, and an unsigned state shows
                // shuangqiantv only when is_shuangqian is on and recipeClass is "A".
                if (Type.equals("0")) {
                    if (cfdataGetBean.dualSignState.equals("1")) {
                        qbc_cfsh_data_AutoLinearLayout_shuangqian.setVisibility(View.VISIBLE);//双签--确认作废、编辑处方
                        qbc_cfsh_zfsf.setVisibility(View.GONE);
                    } else if (cfdataGetBean.dualSignState.equals("2")) {
                        qbc_cfsh_zfsf.setVisibility(View.GONE);
                    }
                } else if (Type.equals("2")) {//药店
                    shuangqiantv.setVisibility(View.GONE);

                } else {
                    if (cfdataGetBean.dualSignState.equals("1")) {
                        qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    } else if (cfdataGetBean.dualSignState.equals("2")) {

                    } else {
                        if (QBCAppConfig.is_shuangqian && recipeClass.equals("A")) {
                            shuangqiantv.setVisibility(View.VISIBLE);//未双签--申请双签
                        }
                    }
                }
            } else if (cfdataGetBean.getCheckStatus().equals("1") || cfdataGetBean.getCheckStatus().equals("2") || cfdataGetBean.getCheckStatus().equals("7")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_ok);
                // Pharmacy view: the action row reappears only while drugStoreCheckState is "0",
                // and the drug-warning link is hidden.
                if (Type.equals("2")) {
                    yaopinyujingtv.setVisibility(View.GONE);
                    if (cfdataGetBean.drugStoreCheckState.equals("0")) {//药店待发药
                        qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.VISIBLE);
                    } else {
                        qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    }
                }
            } else if (cfdataGetBean.getCheckStatus().equals("8")) {
                // A refused prescription shows the refusal reason for every Type, but the
                // qbc_cfsh_btg view only for Type "0".
                if (Type.equals("0")) {
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_off);
                } else {
                    qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                    qbc_cfsh_zfsf.setVisibility(View.GONE);
                    qbc_cfsh_data_TextView_b.setVisibility(View.VISIBLE);
                    qbc_cfsh_btg.setVisibility(View.GONE);
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_data_off);
                }
            } else if (cfdataGetBean.getCheckStatus().equals("9")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.VISIBLE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_yzf);
            } else if (cfdataGetBean.getCheckStatus().equals("10")) {
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.VISIBLE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_yzf);
                // Shown here; cancellionget_xuanran fills its texts when the request record
                // arrives.
                zuofeily.setVisibility(View.VISIBLE);
            } else if (cfdataGetBean.getCheckStatus().equals("6")) {
                qbc_ico_cfsh_data_ImageView.setVisibility(View.VISIBLE);
                qbc_ico_cfsh_data_ImageView.setImageResource(R.mipmap.qbc_ico_cfsh_cswsh);
                qbc_cfsh_data_AutoLinearLayout_b_0.setVisibility(View.GONE);
                qbc_cfsh_zfsf.setVisibility(View.GONE);
                qbc_cfsh_btg.setVisibility(View.GONE);
                qbc_cfsh_data_TextView_b.setVisibility(View.GONE);
            }

            // Tenant override that runs after the status branches. For Type "0" with
            // QBC_Kaifang_Type "2", direct cancel shows and the icon hides, unless the status is
            // already "9" or "10".
            if (Type.equals("0") && QBCAppConfig.QBC_Kaifang_Type.equals("2") && QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                if (cfdataGetBean.getCheckStatus().equals("9") || cfdataGetBean.getCheckStatus().equals("10")) {
                } else {
                    qbc_cfsh_zfsf.setVisibility(View.VISIBLE);
                    qbc_ico_cfsh_data_ImageView.setVisibility(View.INVISIBLE);
                }
            }


        }

    }

    /*获取问诊信息后渲染处方*/
    public void setRecipedata(CfdataGetYizhuBean cfdataGetBean) {
        // Stores the bean before any request, so handlers work on it even while the consultation
        // fetch is pending. consultStatus_app is cleared so that a failed fetch renders with
        // "作废处方" and the plain confirm text.
        curcfdataGetBean = cfdataGetBean;
        curcfdataGetBean.consultStatus_app = "";
        qbcStudio_presenter.wenzhengetData("", curcfdataGetBean.getConsultNo(), new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the render still happens, posted to the UI thread, with
                // consultStatus_app left empty.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRecipedatanew(curcfdataGetBean);
                    }
                });
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCGetdialogueBean mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                // consultStatus_app mirrors the consultation status. "3" switches
                // shuangqian_butongguotv to "编辑处方" and makes dualSigncancel's confirm text mention
                // reissuing.
                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                    curcfdataGetBean.consultStatus_app = "3";//编辑处方
                } else {
                    curcfdataGetBean.consultStatus_app = mQBCGetdialogueBean.getConsultStatus();
                }
                cfsh_data_tv1.setText("登记号：" + mQBCGetdialogueBean.hisPatientId);

                if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
                    // The visit date is the first ten characters of accpetTime, and is written
                    // only when the string is longer than ten characters.
                    if (!TextUtils.isEmpty(mQBCGetdialogueBean.getAccpetTime()) && mQBCGetdialogueBean.getAccpetTime().length() > 10) {
                        cfsh_data_tv2.setText("就诊时间：" + mQBCGetdialogueBean.getAccpetTime().substring(0, 10));
                    }
                }

                setRecipedatanew(curcfdataGetBean);
            }
        });


    }


    /**
     * Two CA flows, chosen by CANSHUFENFA_CA. With "0", the certificate subject is looked up and
     * caCert signs the pass body's ids; muniqueIds is not used on this path. With any other value,
     * YwqUtils signs the uniqueIds returned by checkpassmodify. Both call updateCa when the
     * signing code is 0.
     */
    private void caSign(ArrayList<String> muniqueIds) {

        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        // The signed ids are the pass body's request ids, which is ID alone when
                        // shenfang built the body.
                        mQBCCasignBody.recipeMasterIds = new ArrayList<>();
                        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
                            mQBCCasignBody.recipeMasterIds.add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
                        }
                        mQBCCasignBody.type = "3";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // The dialog is dismissed before the result is checked, so a
                                // failure only adds a toast.
                                dismissProgressDialog();
                                if (code == 0) {
                                    updateCa(curQBCUpdate_Tongguo_FauditBody);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }
                }

            });
        } else {
            // If no downloaded certificate is found, nothing else happens here: no request, no
            // toast.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                YwqUtils.certsigns_shenfang(getActivity(), muniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {

                        if (code == 0) {
                            updateCa(curQBCUpdate_Tongguo_FauditBody);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signature shows the message; the pharmacist can pass again.
                        }
                    }
                });
            }
        }


    }

    private void updateCa(QBCUpdate_Tongguo_FauditBody curQBCUpdate_Tongguo_FauditBody) {
        // Marks the CA check done for every id in the pass body. The parameter shadows the field
        // of the same name, and callers pass that field.
        QBCcamodifyBody mQBCcamodifyBody = new QBCcamodifyBody();
        mQBCcamodifyBody.setCheckCaFlag("3");
        mQBCcamodifyBody.setPrescriptionMasterIds(new ArrayList<>());
        for (int i = 0; i < curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.size(); i++) {
            mQBCcamodifyBody.getPrescriptionMasterIds().add(curQBCUpdate_Tongguo_FauditBody.checkPrescriptionDoReqs.get(i).id);
        }
        showProgressDialog();
        mQBCFaudit_Presenter.cacheckmodify(mQBCcamodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCTimeQBCBean mQBCTimeQBCBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCBean.class);
                // Only a response code of "0" counts as success, which posts the refresh event and
                // closes the screen. Any other code shows the server message in a one-button popup
                // and leaves the screen open.
                if (mQBCTimeQBCBean.code.equals("0")) {

                    EventBus.getDefault().post(new QBCEvent.UpdateChufang(""));
                    getActivity().finish();
                } else {

                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCTimeQBCBean.message);
                    zjjkPop.queding.setText("我知道了");
                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                }
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }


    private void shuanfen(List<String> strings,List<CfdataGetBean.PrescriptionDetailRecRespsBean> prescriptionDetailRecResps) {
        // Fills each item's unit price from the drug dictionary and writes the block total.
        // Request errors are ignored, so cf_data_tvb_2 keeps its previous text.
        mQBCFaudit_Presenter.QBCgetPhysicDictBody(strings, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String allajson = o.toString();
                List<QBCYaoPingBean> beanList = new Gson().fromJson(allajson, new TypeToken<List<QBCYaoPingBean>>() {
                }.getType());
                // Matches items to dictionary entries by item code; if codes repeat in the
                // dictionary, the last match wins. An item with no match keeps whatever value
                // getI() already held.
                for (int i = 0; i < prescriptionDetailRecResps.size(); i++) {
                    for (int j = 0; j < beanList.size(); j++) {
                        if (prescriptionDetailRecResps.get(i).getItemCode().equals(beanList.get(j).getPhysicCode())) {
                            prescriptionDetailRecResps.get(i).setI(beanList.get(j).getPhysicPrice());
                        }
                    }
                }
                // Total is the sum of price times quantity. For example, prices "2.5" and "10"
                // with amounts "4" and "1" give 20.0, which QBCDecimalFormat formats before "元 "
                // is appended.
                double JE = 0;
                for (int i = 0; i < prescriptionDetailRecResps.size(); i++) {
                    JE = JE + Double.parseDouble(prescriptionDetailRecResps.get(i).getI()) * Double.parseDouble(prescriptionDetailRecResps.get(i).getDrugAmount());
                }
                cf_data_tvb_2.setText(QBCDecimalFormat.format(JE + "") + "元 ");

            }
        });
    }
}
