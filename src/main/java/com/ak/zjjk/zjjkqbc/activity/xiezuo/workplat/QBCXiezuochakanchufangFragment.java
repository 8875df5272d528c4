/*
 * Shows the record fields for the case loaded by its host activity, which must be a
 * QBCXiezuo_workplat_detialActivity. initData reads the host's mQBCcoopDiagnosisRecgetBean and,
 * when it is non-null, takes its recipe master id as Cfid and requests the record through a
 * presenter. The response writes each field, or a fixed placeholder when the field is blank. An
 * Update_XiezuoDetial_Fragment event on the event bus re-runs initData, so the fragment can load
 * once the host's bean arrives. Tapping the record row opens one of two record screens, chosen by
 * QBCAppConfig.is_shirenmin_zuhu.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXiezuochakanchufangFragment extends QBCCommonFragment {
    TextView xzxj_blxx;
    TextView xzxj_tv0;
    TextView xzxj_tv1;
    TextView xzxj_tv2;
    TextView xzxj_tv3;
    TextView xzxj_tv4;
    TextView xzxj_tv5;
    TextView jws;
    /**
     * Stays "" until the host's bean is non-null; a click before then passes the empty string to
     * the record screen.
     */
    String Cfid = "";
    AutoLinearLayout dianzichufangly;

    public QBCXiezuochakanchufangFragment() {
        // Required empty public constructor
    }

    public static QBCXiezuochakanchufangFragment newInstance() {
        QBCXiezuochakanchufangFragment fragment = new QBCXiezuochakanchufangFragment();
        Bundle args = new Bundle();
        // The bundle is empty because the fragment takes all its input from the host activity.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_xz_ckcfdzbl, container, false);
        // Registered on every view creation; the event handler calls initData, whose response
        // writes to the view fields bound below.
        eventBusRegister();
        xzxj_blxx = view.findViewById(R.id.xzxj_blxx);
        xzxj_tv0 = view.findViewById(R.id.xzxj_tv0);
        xzxj_tv1 = view.findViewById(R.id.xzxj_tv1);
        xzxj_tv2 = view.findViewById(R.id.xzxj_tv2);
        xzxj_tv3 = view.findViewById(R.id.xzxj_tv3);
        xzxj_tv4 = view.findViewById(R.id.xzxj_tv4);
        xzxj_tv5 = view.findViewById(R.id.xzxj_tv5);
        jws = view.findViewById(R.id.xzxj_tv_jws);
        dianzichufangly = view.findViewById(R.id.dianzichufangly);
        TextView dianzichufang = view.findViewById(R.id.dianzichufang);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            dianzichufang.setText("远程会诊病历");
        }
        // Runs only after every view field is bound and the label is set, because initData's
        // response handler and initListener both use these fields.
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
        // The cast throws ClassCastException under any other host. When the bean is still null,
        // nothing is requested and Cfid keeps its last value.
        if (((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean != null) {
            Cfid = ((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean.getRecipeMasterId();
            getDzblData();
        }
    }

    @Override
    protected void initListener() {
        dianzichufangly.setOnClickListener(view -> {
            if (QBCAppConfig.is_shirenmin_zuhu) {
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(getActivity(), Cfid, "XZ", Cfid);
            } else {
                ArrayList<String> list = new ArrayList<>();
                list.add(Cfid);
                QBCXzDzBlActivity.toADZBLActivity(getActivity(), QBCXzDzBlActivity.class, list);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment event) {
        // Each event re-reads the host's bean and issues a fresh request, so repeated events
        // reload the record.
        initData();
    }

    private void getDzblData() {
        // A new presenter is built for each request, bound to whichever activity currently hosts
        // the fragment.
        QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(getActivity());
        qbcXiezuo_workplat_presenter.getDzbl(Cfid, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object ret) throws JSONException {
                QBCdzblBean dzbl = GsonUtils.getGson().fromJson(ret.toString(), QBCdzblBean.class);
                // Blank fields get the placeholder rather than being skipped, so text from an
                // earlier load is replaced when a reload returns empty values.
                if (!TextUtils.isEmpty(dzbl.getIcdName()))
                    xzxj_blxx.setText(dzbl.getIcdName());
                else
                    xzxj_blxx.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getNowIllRecord()))
                    xzxj_tv1.setText(dzbl.getNowIllRecord());
                else
                    xzxj_tv1.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getPastIllRecord()))
                    jws.setText(dzbl.getPastIllRecord());
                else
                    jws.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getAllergyHistory()))
                    xzxj_tv2.setText(dzbl.getAllergyHistory());
                else
                    xzxj_tv2.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getLifeSignsExam()))
                    xzxj_tv3.setText(dzbl.getLifeSignsExam());
                else
                    xzxj_tv3.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getHealthChecks()))
                    xzxj_tv4.setText(dzbl.getHealthChecks());
                else
                    xzxj_tv4.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getHealthCure()))
                    xzxj_tv5.setText(dzbl.getHealthCure());
                else
                    xzxj_tv5.setText("未填写");
                if (!TextUtils.isEmpty(dzbl.getMainDescribe()))
                    xzxj_tv0.setText(dzbl.getMainDescribe());
                else
                    xzxj_tv0.setText("未填写");
            }

            // Failures are ignored, so the views keep whatever the previous load or the layout put
            // there.
            @Override
            public void showErrorInfo(String msg) {

            }
        });
    }


}
