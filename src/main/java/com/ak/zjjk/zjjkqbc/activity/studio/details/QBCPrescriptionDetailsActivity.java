/*
 * Shows one prescription's details in a single-page ViewPager with a tab strip. The static
 * launchers put the caller's values into Intent extras. onCreate reads those extras into fields,
 * falling back to the field defaults when an extra is absent, and copies them into the arguments
 * of one QBCPrescriptionDetailsFragment. When TYPE is "1" and certain QBCAppConfig flags are set,
 * onCreate also sets up the title bar's right-hand button. That button's click handlers read
 * SFZ_ID and Name from the fragment at click time, so they see whatever the fragment holds by
 * then. shuantia later shows or hides the same button.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsYyActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds the values parsed from the launching Intent, which onCreate forwards unchanged to the
 * details fragment.
 */
public class QBCPrescriptionDetailsActivity extends QBCCommonAppCompatActivity {
    QBCKuaisukaifangVPAdapter adapter;
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    QBCTitleView title_view;
    /**
     * The default "0" stays when no TYPE extra is sent, and neither title-button branch runs
     * unless TYPE is exactly "1".
     */
    public String type = "0";
    String sourceType = "";
    String prescribeGroupNo = "";
    String myCfdataGetBean = "";
    /**
     * Defaults to "1" for launchers that do not pass page_prescribeType.
     */
    String page_prescribeType = "1";

    /**
     * Serialises the whole CfdataGetBean list to one JSON string under "myCfdataGetBean". No ID,
     * sourceType or group number is sent, so those fields keep their defaults and the fragment's
     * ID argument is null.
     */
    public static void toActivityYulanbingli(@NonNull Context mContext, @NonNull Class<?> clazz, String TYPE, List<CfdataGetBean> myCfdataGetBean) {
        Intent mIntent = new Intent(mContext, clazz);
        mIntent.putExtra("TYPE", TYPE);
        mIntent.putExtra("myCfdataGetBean", GsonUtils.getGson().toJson(myCfdataGetBean));
        mContext.startActivity(mIntent);
    }

    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context mContext, @NonNull Class<?> clazz, String TYPE, String id, String sourceType, String prescribeGroupNo) {
        Intent mIntent = new Intent(mContext, clazz);
        mIntent.putExtra("TYPE", TYPE);
        mIntent.putExtra("ID", id);
        mIntent.putExtra("prescribeGroupNo", prescribeGroupNo);
        mIntent.putExtra("sourceType", sourceType);
        mContext.startActivity(mIntent);
    }

    /**
     * Stores the int SF_ZT as a decimal string under the key "SH_ZT". For example, SF_ZT = 1
     * becomes "1", and onCreate then skips both SH_ZT-gated branches.
     */
    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context mContext, @NonNull Class<?> clazz, int SF_ZT, String TYPE, String id, String sourceType, String prescribeGroupNo, String page_prescribeType) {
        Intent mIntent = new Intent(mContext, clazz);
        mIntent.putExtra("SH_ZT", ""+SF_ZT);
        mIntent.putExtra("TYPE", TYPE);
        mIntent.putExtra("ID", id);
        mIntent.putExtra("prescribeGroupNo", prescribeGroupNo);
        mIntent.putExtra("sourceType", sourceType);
        mIntent.putExtra("page_prescribeType", page_prescribeType);
        mContext.startActivity(mIntent);
    }

    public static void toActivityQBCPrescriptionDetailsActivity(@NonNull Context mContext, @NonNull Class<?> clazz, String TYPE, String id, String sourceType, String prescribeGroupNo, String page_prescribeType) {
        Intent mIntent = new Intent(mContext, clazz);
        mIntent.putExtra("TYPE", TYPE);
        mIntent.putExtra("ID", id);
        mIntent.putExtra("prescribeGroupNo", prescribeGroupNo);
        mIntent.putExtra("sourceType", sourceType);
        mIntent.putExtra("page_prescribeType", page_prescribeType);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbcprescription_activity_details);
        // Each extra is read only if present, so a launcher that omits one leaves the matching
        // field at its default.
        if (getIntent().hasExtra("sourceType")) {
            sourceType = getIntent().getStringExtra("sourceType");
        }
        if (getIntent().hasExtra("TYPE")) {
            type = getIntent().getStringExtra("TYPE");
        }
        if (getIntent().hasExtra("prescribeGroupNo")) {
            prescribeGroupNo = getIntent().getStringExtra("prescribeGroupNo");
        }
        if (getIntent().hasExtra("myCfdataGetBean")) {
            myCfdataGetBean = getIntent().getStringExtra("myCfdataGetBean");
        }
        if (getIntent().hasExtra("page_prescribeType")) {
            page_prescribeType = getIntent().getStringExtra("page_prescribeType");
        }
        qbc_SlidingTabLayout = (SlidingTabLayout) findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = (ViewPager) findViewById(R.id.qbc_ViewPager);

        final QBCPrescriptionDetailsFragment qbcPrescriptionDetailsFragment;

        List<String> mTabTitle = new ArrayList<>();
        // Holds one empty title so the tab list stays the same length as the single-fragment list
        // passed to the adapter.
        mTabTitle.add("");
        List<Fragment> mFragments = new ArrayList<>();
        qbcPrescriptionDetailsFragment = new QBCPrescriptionDetailsFragment();

        Bundle args0 = new Bundle();
        args0.putString("myCfdataGetBean", myCfdataGetBean);
        args0.putString("sourceType", sourceType);
        args0.putString("TYPE", type);
        args0.putString("prescribeGroupNo", prescribeGroupNo);
        // ID is taken straight from the Intent rather than a field, so it is null when the caller
        // did not supply it.
        args0.putString("ID", getIntent().getStringExtra("ID"));
        args0.putString("page_prescribeType", page_prescribeType);
        // The fragment gets the marker value "SH_ZT" only when TYPE is "1" under these two flags
        // and SH_ZT is not "1". A launch with no SH_ZT extra yields null here, and
        // "1".equals(null) is false, so the marker is set.
        if ((QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_hengshui_zuhu)&&type.equals("1")&&!"1".equals(getIntent().getStringExtra("SH_ZT"))) {
            args0.putString("SH_ZT", "SH_ZT");
        }
        qbcPrescriptionDetailsFragment.setArguments(args0);
        mFragments.add(qbcPrescriptionDetailsFragment);
        adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_ViewPager.setAdapter(adapter);
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
        // The condition matches the fragment-argument check above, with one more flag added. So
        // under the third flag the button appears even though the fragment gets no SH_ZT marker.
        if ((QBCAppConfig.is_shengertong_zuhu||QBCAppConfig.is_hengshui_zuhu||QBCAppConfig.is_xianghe_zuhu)&&type.equals("1")&&!"1".equals(getIntent().getStringExtra("SH_ZT"))) {
            title_view = findViewById(R.id.title_view);
            title_view.getRightTv().setText("历史用药");
            title_view.getRightTv().setVisibility(View.VISIBLE);
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SFZ_ID and Name are read when the button is clicked, not when it is built,
                    // so the values come from the fragment's state at that moment.
                    QBCLsYyActivity.toActivityQBCLsYyActivity(QBCPrescriptionDetailsActivity.this, QBCLsYyActivity.class,qbcPrescriptionDetailsFragment.SFZ_ID,qbcPrescriptionDetailsFragment.Name,"Type");
                }
            });
        }

        // This branch uses the same right-hand view as the block above. If both conditions hold,
        // this block runs second and its text and listener replace the earlier ones.
        if (type.equals("1")&&(QBCAppConfig.is_shirenmin_zuhu||QBCAppConfig.is_hengshuirenmin_zuhu||QBCAppConfig.is_huaao_zuhu)) {
            title_view = findViewById(R.id.title_view);
            title_view.getRightTv().setText("健康档案");
            title_view.getRightTv().setVisibility(View.VISIBLE);
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress dialog shown here is dismissed in both the error and the
                    // success callbacks.
                    QBCPrescriptionDetailsActivity.this.showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCPrescriptionDetailsActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(qbcPrescriptionDetailsFragment.SFZ_ID, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String msg) {
                            ToastCenterUtils.toastCentershow(msg);
                            QBCPrescriptionDetailsActivity.this.dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            QBCPrescriptionDetailsActivity.this.dismissProgressDialog();
                            // The network result is turned back into JSON text with toString and
                            // then parsed into a patient bean, which is handed to the
                            // health-record screen.
                            String datajson = o.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCPrescriptionDetailsActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                }
            });
        }
        // Runs only after the pager, tabs and any title-button listener are in place.
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows the right-hand title button only for the value "0" and hides it for anything else,
     * including null. title_view is assigned only inside the two conditional branches of onCreate.
     */
    public void shuantia(String value) {
        if ("0".equals(value)) {
            title_view.getRightTv().setVisibility(View.VISIBLE);
        } else {
            title_view.getRightTv().setVisibility(View.GONE);
        }
    }

}
