/*
 * Shows one examination/test request record and its line items, and lets the user void a line or
 * book an appointment slot for it. getdata fetches the record by the ID argument, parses it into
 * QBCGetJcJyBean, fills the header text views, and hands both the whole record and its detail rows
 * to QBCJianchajianyanAdapter_srm. Row button taps come back through initListener, which either
 * calls the cancel endpoint and reloads through getdata, or opens a booking screen chosen by the
 * tenant flags in QBCAppConfig. onResume calls getdata, so the screen reloads every time it comes
 * back into view.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetJcJyBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCYvYueShijianActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCYvYueShijianActivity_xk;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCJianCaJIanYanDetailsFragment_srm extends QBCCommonFragment {
    RecyclerView jcjy_RecyclerView;
    /**
     * Both are read from the fragment arguments in onCreateView. TYPE is handed to the adapter to
     * choose the row label variant, and ID is the record key sent with every load.
     */
    String TYPE, ID;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12;
    TextView title_1, title_2;
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    ImageView IV_CA;
    /**
     * The Bundle starts empty, but onCreateView and getdata read the "TYPE", "ID" and "TYPENAME"
     * keys from it. Callers therefore put those keys into getArguments() before the fragment's
     * view is created.
     */
    public static QBCJianCaJIanYanDetailsFragment_srm newInstance() {
        QBCJianCaJIanYanDetailsFragment_srm fragment = new QBCJianCaJIanYanDetailsFragment_srm();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initListener() {
        // Receives taps on the child views that convert registers through addOnClickListener: the
        // void button and the booking button.
        QBCJianchajianyanAdapter_srm.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows exist only after getdata has called setNewData, and it assigns
                // qbcGetJcJyBean first. Any row that can be tapped therefore has a loaded record
                // behind it, which the consult number and department reads below rely on.
                QBCGetJcJyBean.RecipeDetailRecOneRespsBean bean = QBCJianCaJIanYanDetailsFragment_srm.this.QBCJianchajianyanAdapter_srm.getData().get(i);
                if (view.getId() == R.id.jc_zuofei) {
                    QBCBasePop_biaoti mQBCBasePop = new QBCBasePop_biaoti(getActivity());
                    mQBCBasePop.neirong.setText("作废后无法返回! 请确认是否继续? ");
                    // The cancel request is sent only from the confirm button. Closing the popup
                    // leaves the line unchanged.
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showProgressDialog();
                            // Cancels a single detail line, keyed by the row's id and the record's
                            // consult number. The error path closes the progress dialog and shows
                            // the server message.
                            qbcKaichufang_presenter.JCJY_recipecancel(bean.getId(), qbcGetJcJyBean.getConsultNo(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String msg) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(msg);
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    // After a successful cancel the whole record is fetched again,
                                    // so the row's voided state comes from the server rather than
                                    // being edited locally.
                                    getdata();
                                }
                            });

                            // The popup closes right after the request is sent and does not wait
                            // for the response.
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("继续作废");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                    mQBCBasePop.showPopupWindow();
                }

                if (view.getId() == R.id.yuyuehaoyuan) {
                    // The two tenant checks are independent, so each one that is set starts its
                    // own screen. This variant takes the executing department from the whole
                    // record; the xiongke variant takes it from the row.
                    if (QBCAppConfig.is_shengzhongyi_zuhu) {
                        String recipeDetailId = bean.getId();
                        String patientId = bean.getHisApplyNo();
                        String applyId = qbcGetJcJyBean.getConsultNo();
                        String execDeptName = qbcGetJcJyBean.getExecDeptName();
                        QBCYvYueShijianActivity.toActivity(getActivity(), QBCYvYueShijianActivity.class, patientId, applyId, recipeDetailId, execDeptName);
                    }
                    // Besides the row's own department, this variant also passes the row's
                    // deptClassCode and item name to the booking screen.
                    if (QBCAppConfig.is_xiongke_zuhu) {
                        String recipeDetailId = bean.getId();
                        String patientId = bean.getHisApplyNo();
                        String applyId = qbcGetJcJyBean.getConsultNo();
                        String execDeptName = bean.getExecDeptName();
                        String deptClassCode = bean.deptClassCode;
                        String itemName = bean.getItemName();
                        QBCYvYueShijianActivity_xk.toActivity(getActivity(), QBCYvYueShijianActivity_xk.class, patientId, applyId, recipeDetailId, execDeptName, deptClassCode, itemName);
                    }
                }
            }
        });
    }

    QBCJianchajianyanAdapter_srm QBCJianchajianyanAdapter_srm;

    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_activity_jiancajianyan_list_srm, container, false);
        jcjy_RecyclerView = view.findViewById(R.id.jcjy_RecyclerView);
        TYPE = getArguments().getString("TYPE");
        ID = getArguments().getString("ID");
        // The list starts with no data and is filled later by getdata through setNewData.
        QBCJianchajianyanAdapter_srm = new QBCJianchajianyanAdapter_srm(null, TYPE);
        jcjy_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jcjy_RecyclerView.setAdapter(QBCJianchajianyanAdapter_srm);
        jcjy_RecyclerView.setNestedScrollingEnabled(false);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        textView1 = (TextView) view.findViewById(R.id.tv1);
        textView2 = (TextView) view.findViewById(R.id.tv2);
        textView3 = (TextView) view.findViewById(R.id.tv3);
        textView4 = (TextView) view.findViewById(R.id.tv4);
        textView5 = (TextView) view.findViewById(R.id.tv5);
        textView6 = (TextView) view.findViewById(R.id.tv6);
        textView7 = (TextView) view.findViewById(R.id.tv7);
        textView8 = (TextView) view.findViewById(R.id.tv8);
        textView9 = (TextView) view.findViewById(R.id.tv9);
        textView10 = (TextView) view.findViewById(R.id.tv10);
        textView11 = (TextView) view.findViewById(R.id.tv11);
        textView12 = (TextView) view.findViewById(R.id.tv12);

        title_1 = (TextView) view.findViewById(R.id.title_1);
        title_2 = (TextView) view.findViewById(R.id.title_2);

        IV_CA = (ImageView) view.findViewById(R.id.iv_CA);

        // initCreate runs only after the adapter, presenters and views have been assigned, so any
        // setup it triggers, such as the click listener that uses the adapter, finds them ready.
        initCreate();
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from a booking screen, so a newly
        // chosen slot or a changed status is shown.
        getdata();
    }

    /**
     * Null until the first successful load. After that it holds the most recent server response
     * and is shared with the adapter and the click handlers.
     */
    QBCGetJcJyBean qbcGetJcJyBean;

    public void getdata() {
        showProgressDialog();
        qbcKaichufang_presenter.getJCJY_srm(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                // The response is serialised with toString and parsed again into the record bean.
                // Each load replaces the previous bean completely.
                qbcGetJcJyBean = GsonUtils.getGson().fromJson(result.toString(), QBCGetJcJyBean.class);
                // The header bean is passed before setNewData because setNewData triggers row
                // binding, and convert reads the doctor name and recipe time from that bean.
                QBCJianchajianyanAdapter_srm.setQbcGetJcJyBean(qbcGetJcJyBean);
                QBCJianchajianyanAdapter_srm.setNewData(qbcGetJcJyBean.getRecipeDetailRecOneResps());
                textView2.setText("姓名：" + qbcGetJcJyBean.getPatientName());
                textView3.setText("性别：" + QBCUserUtil.getsex(qbcGetJcJyBean.getPatientGender()));
                textView4.setText("年龄：" + QBCUserUtil.getage(qbcGetJcJyBean.getPatientAge()));
                textView5.setText("开单科室：" + qbcGetJcJyBean.deptName);

                // Visibility is reset on every load because an earlier load may have hidden this
                // view. If the auxiliary diagnosis is blank, the view shows "--", and it is hidden
                // when the config flag equals "1".
                textView7.setVisibility(View.VISIBLE);
                if (StringUtils.isBlank(qbcGetJcJyBean.auxiliaryDiagnosisName)) {
                    textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":--");
                    if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")) {
                        textView7.setVisibility(View.GONE);
                    }
                } else {
                    textView7.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name + ":" + qbcGetJcJyBean.auxiliaryDiagnosisName);
                }


                textView9.setText(QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(qbcGetJcJyBean.getRecipeTime())));
                textView11.setText(qbcGetJcJyBean.getVisitDoctorName());
                title_1.setText(qbcGetJcJyBean.getOrgName());


                // The diagnosis line and the sheet title are updated only when the detail list is
                // non-null. Otherwise they keep their earlier text.
                if (qbcGetJcJyBean.getRecipeDetailRecOneResps() != null) {
                    String zhenduan = "";
                    String IcdName = qbcGetJcJyBean.getIcdName();
                    String ZhiduanName = qbcGetJcJyBean.getChiDiagnoseName();
                    String chiDiagnosisName = qbcGetJcJyBean.getChiDiagnosisName();
                    // Collects the non-blank diagnosis names in a fixed order: the ICD name, then
                    // chiDiagnosisName, then chiDiagnoseName. Names that are blank are skipped, so
                    // they add no empty segments.
                    List<String> Ts = new ArrayList<>();
                    if (!StringUtils.isBlank(IcdName)) {
                        Ts.add(IcdName);
                    }
                    if (!StringUtils.isBlank(chiDiagnosisName)) {
                        Ts.add(chiDiagnosisName);
                    }
                    if (!StringUtils.isBlank(ZhiduanName)) {
                        Ts.add(ZhiduanName);
                    }

                    for (int i = 0; i < Ts.size(); i++) {
                        zhenduan += Ts.get(i) + "|";
                    }
                    // Removes the trailing separator. For example, ICD "A" plus chiDiagnoseName
                    // "B" gives "A|B|", which becomes "A|B". If every name is blank, the text
                    // after the label is empty.
                    if (zhenduan.endsWith("|")) {
                        zhenduan = zhenduan.substring(0, zhenduan.length() - 1);
                    }
                    textView6.setText("诊断：" + zhenduan);

                    if (!qbcGetJcJyBean.getRecipeDetailRecOneResps().isEmpty()) {
                        // The title is built from the first row's item name, the TYPENAME argument
                        // and a fixed suffix. An empty list leaves the old title in place.
                        title_2.setText(qbcGetJcJyBean.getRecipeDetailRecOneResps().get(0).getItemName() + getArguments().getString("TYPENAME") + "申请单");
                    }
                }


            }
        });
    }

}
