/*
 * Shows the detail screen for one outpatient or inpatient visit as a row of tabs the user cannot
 * swipe between. toActivity packs the visit JSON and query values into Intent extras. onCreate
 * parses that JSON into a MenZhen bean (TYPE "0") or a ZhuaYuan bean, works out the ID card
 * number, visit number and patient id, and sets the title. initView then builds the tab titles and
 * fragments and gives each fragment those values in its arguments Bundle. The tenant flags in
 * QBCAppConfig decide which tabs appear. HuanZhe, tenantId and orgCode are static, so every new
 * screen overwrites them and they outlive the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCMenZhenBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuaYuanBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCJiuZhenDataActivity extends QBCCommonAppCompatActivity {


    QBCTitleView qbcTitleView;
    SlidingTabLayout slidingTabLayout;
    QBCViewPagerNoScroll qbcViewPagerNoScroll;
    /**
     * Patient JSON from the HuanZhe extra. Because it is static, each onCreate replaces it and the
     * last value stays after the screen closes.
     */
    public static String HuanZhe;
    /**
     * Raw extras plus values worked out in onCreate. SFZ_ID falls back to p_crad when it is empty,
     * while visitNo and patientId stay null when they cannot be read.
     */
    String Name, TYPE, Data, sta, end, SFZ_ID, visitNo, patientId, p_crad;

    /**
     * onCreate sets only the one that matches TYPE. In PxDangan mode initView may parse Data again
     * into either of them.
     */
    QBCMenZhenBean.ListBean listBean_MZ;
    QBCZhuaYuanBean.ListBean listBean_ZY;
    List<String> mTabTitle;
    List<Fragment> mFragments;
    /**
     * Set only in the PxDangan branches of onCreate, from the visit bean. Otherwise they keep
     * whatever an earlier screen stored, starting as the empty string.
     */
    public static String tenantId = "";
    public static String orgCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjiu_zhen_data);
        // Extras are read under the same keys that toActivity writes. A missing extra leaves its
        // field null.
        Name = getIntent().getStringExtra("Name");
        TYPE = getIntent().getStringExtra("TYPE");
        Data = getIntent().getStringExtra("Data");
        sta = getIntent().getStringExtra("sta");
        end = getIntent().getStringExtra("end");
        qbcTitleView = findViewById(R.id.title_view);
        HuanZhe = getIntent().getStringExtra("HuanZhe");
        p_crad = getIntent().getStringExtra("p_crad");
        // Only the exact string "0" selects the outpatient path. Any other TYPE, including null,
        // is handled as inpatient.
        if ("0".equals(TYPE)) {
            // Gson returns null for a null Data string. The getDynamicContent calls below then
            // throw a NullPointerException, which is caught and logged, and the three ids stay
            // null.
            listBean_MZ = GsonUtils.getGson().fromJson(Data, QBCMenZhenBean.ListBean.class);
            try {
                SFZ_ID = listBean_MZ.getDynamicContent().getIdCardNo();
                visitNo = listBean_MZ.getDynamicContent().getVisitNo();
                patientId = listBean_MZ.getDynamicContent().getPatientId();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In PxDangan mode the ID card number comes from the patient JSON instead. Visit
            // number, patient id, tenant and organisation come from top-level fields of the visit
            // bean rather than its dynamic content, and they overwrite the values read above.
            if (QBCAppConfig.isPxDangan()) {
                try {
                    // The patient JSON is parsed with the commonlibrary GsonUtils, not the blankj
                    // one used for Data.
                    QBCPatientsimplegetBean mQBCPatientsimplegetBean = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);
                    SFZ_ID = mQBCPatientsimplegetBean.getIdCardNo();
                    visitNo = listBean_MZ.visitNo;
                    patientId = listBean_MZ.patientId;
                    tenantId = listBean_MZ.tenantId;
                    orgCode = listBean_MZ.orgCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The title reads "outpatient details".
            qbcTitleView.getTvTitle().setText("门诊详情");
        } else {
            listBean_ZY = GsonUtils.getGson().fromJson(Data, QBCZhuaYuanBean.ListBean.class);
            try {
                SFZ_ID = listBean_ZY.getDynamicContent().getIdCardNo();
                visitNo = listBean_ZY.getDynamicContent().getVisitNo();
                patientId = listBean_ZY.getDynamicContent().getPatientId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try. A null listBean_ZY or dynamic content is skipped here.
            if (QBCAppConfig.is_qinghezhongxin_zuhu && listBean_ZY != null && listBean_ZY.getDynamicContent() != null) {
                patientId = listBean_ZY.getDynamicContent().getPatientId();
            }
            if (QBCAppConfig.isPxDangan()) {
                try {
                    QBCPatientsimplegetBean mQBCPatientsimplegetBean = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);
                    SFZ_ID = mQBCPatientsimplegetBean.getIdCardNo();
                    visitNo = listBean_ZY.visitNo;
                    patientId = listBean_ZY.patientId;
                    tenantId = listBean_ZY.tenantId;
                    orgCode = listBean_ZY.orgCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The title reads "inpatient details".
            qbcTitleView.getTvTitle().setText("住院详情");

        }


        // When no ID card number was found, the card value in p_crad is used. TextUtils.isEmpty
        // treats both null and "" as empty.
        if (TextUtils.isEmpty(SFZ_ID)) {
            SFZ_ID = p_crad;
        }

        // The fields worked out above are the values that initView copies into each tab's
        // arguments.
        initCreate();
    }

    @Override
    protected void initView() {

        slidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbcViewPagerNoScroll = findViewById(R.id.qbc_ViewPager);
        // Titles and fragments are added in step, so title i labels fragment i. The pager adapter
        // gets both lists, so their lengths and orders must match.
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Outpatient tabs are diagnosis info always, medication unless nanpi, fees for
        // hengshuisiyuan, huayou or PxDangan, and lab plus exam records for hengshui or nanpi. For
        // example, nanpi with no other flag set gives diagnosis, lab and exam.
        if ("0".equals(TYPE)) {
            mTabTitle.add("诊疗信息");

            QBCZhenLIaoJiLuFragment qbcZhenLIaoJiLuFragment = new QBCZhenLIaoJiLuFragment();
            Bundle args0 = new Bundle();
            args0.putString("Name", Name);
            args0.putString("TYPE", TYPE);
            args0.putString("ID", SFZ_ID);
            args0.putString("visitNo", visitNo);
            args0.putString("patientId", patientId);
            args0.putString("sta", sta);
            args0.putString("end", end);
            qbcZhenLIaoJiLuFragment.setArguments(args0);
            mFragments.add(qbcZhenLIaoJiLuFragment);

            if (!QBCAppConfig.is_nanpi_zuhu) {
                mTabTitle.add("用药记录");
                QBCYongYaoFragment qbcYongYaoFragment = new QBCYongYaoFragment();
                Bundle args1 = new Bundle();
                args1.putString("TYPE", TYPE);
                args1.putString("ID", SFZ_ID);
                args1.putString("visitNo", visitNo);
                args1.putString("patientId", patientId);
                args1.putString("Name", Name);
                args1.putString("sta", sta);
                args1.putString("end", end);
                qbcYongYaoFragment.setArguments(args1);
                mFragments.add(qbcYongYaoFragment);
            }

            if (QBCAppConfig.is_hengshuisiyuan_zuhu || QBCAppConfig.is_huayou_zuhu || QBCAppConfig.isPxDangan()) {
                mTabTitle.add("费用明细");
                QBCFeiYongMinXiFragment qbcFeiYongMinXiFragment = new QBCFeiYongMinXiFragment();
                Bundle args1 = new Bundle();
                args1.putString("TYPE", TYPE);
                args1.putString("ID", SFZ_ID);
                args1.putString("visitNo", visitNo);
                args1.putString("patientId", patientId);
                args1.putString("Name", Name);

                // In PxDangan mode sta is replaced by the parsed visit time. Because sta is a
                // field, the lab and exam tabs built after this get the new value too.
                if (QBCAppConfig.isPxDangan()) {
                    listBean_MZ = GsonUtils.getGson().fromJson(Data, QBCMenZhenBean.ListBean.class);
                    sta = listBean_MZ.visitTime;
                }

                args1.putString("sta", sta);
                args1.putString("end", end);
                qbcFeiYongMinXiFragment.setArguments(args1);
                mFragments.add(qbcFeiYongMinXiFragment);
            }


            if (QBCAppConfig.is_hengshui_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                mTabTitle.add("检验记录");
                // Both titles are added before both fragments, in the same lab-then-exam order as
                // the fragments below, so the pairing by index still holds.
                mTabTitle.add("检查记录");
                //检验记录
                QBCjinayanjlFragment qbCjinayanjlFragment = new QBCjinayanjlFragment();
                Bundle args2 = new Bundle();
                args2.putString("TYPE", TYPE);
                args2.putString("ID", SFZ_ID);
                args2.putString("visitNo", visitNo);
                args2.putString("patientId", patientId);
                args2.putString("sta", sta);
                args2.putString("end", end);
                args2.putString("p_crad", p_crad);
                args2.putString("HuanZhe", HuanZhe);
                qbCjinayanjlFragment.setArguments(args2);
                mFragments.add(qbCjinayanjlFragment);
                //检查记录
                QBCJianChaFragment qbcJianChaFragment = new QBCJianChaFragment();
                Bundle args3 = new Bundle();
                args3.putString("TYPE", TYPE);
                args3.putString("ID", SFZ_ID);
                args3.putString("visitNo", visitNo);
                args3.putString("patientId", patientId);
                args3.putString("HuanZhe", HuanZhe);
                args3.putString("sta", sta);
                args3.putString("end", end);
                args3.putString("p_crad", p_crad);
                qbcJianChaFragment.setArguments(args3);
                mFragments.add(qbcJianChaFragment);
            }


        } else {
            // Inpatient tabs are diagnosis info always and fees for hengshuisiyuan, huayou or
            // PxDangan. Lab plus exam records appear for hengshui, nanpi or shengeryuan. Doctor's
            // orders appear only when none of huayou, hengshuisiyuan, hengshuirenmin, nanpi or
            // PxDangan is set.
            mTabTitle.add("诊疗信息");
            QBCZhenLIaoJiLuFragment qbcZhenLIaoJiLuFragment = new QBCZhenLIaoJiLuFragment();
            Bundle args0 = new Bundle();
            args0.putString("TYPE", TYPE);
            args0.putString("ID", SFZ_ID);
            args0.putString("visitNo", visitNo);
            args0.putString("patientId", patientId);
            args0.putString("sta", sta);
            args0.putString("end", end);
            args0.putString("Name", Name);
            qbcZhenLIaoJiLuFragment.setArguments(args0);
            mFragments.add(qbcZhenLIaoJiLuFragment);


            if (!QBCAppConfig.is_huayou_zuhu && !QBCAppConfig.is_hengshuisiyuan_zuhu && !QBCAppConfig.is_hengshuirenmin_zuhu && !QBCAppConfig.is_nanpi_zuhu && !QBCAppConfig.isPxDangan()) {
                mTabTitle.add("医嘱记录");
                //医嘱记录
                QBCyizhujikuFragment qbcyizhujikuFragment = new QBCyizhujikuFragment();
                Bundle args1 = new Bundle();
                args1.putString("TYPE", TYPE);
                args1.putString("ID", SFZ_ID);
                args1.putString("visitNo", visitNo);
                args1.putString("patientId", patientId);
                args1.putString("sta", sta);
                args1.putString("end", end);
                qbcyizhujikuFragment.setArguments(args1);
                mFragments.add(qbcyizhujikuFragment);
            }


            if (QBCAppConfig.is_hengshuisiyuan_zuhu || QBCAppConfig.is_huayou_zuhu || QBCAppConfig.isPxDangan()) {
                mTabTitle.add("费用明细");

                QBCFeiYongMinXiFragment qbcFeiYongMinXiFragment = new QBCFeiYongMinXiFragment();
                Bundle args1 = new Bundle();
                args1.putString("TYPE", TYPE);
                args1.putString("ID", SFZ_ID);
                args1.putString("visitNo", visitNo);
                args1.putString("patientId", patientId);
                args1.putString("Name", Name);

                // This is the same sta replacement as in the outpatient branch, taken from the
                // inpatient bean. It also reassigns listBean_ZY, so the InTime and OutTime below
                // read the parsed-again bean.
                if (QBCAppConfig.isPxDangan()) {
                    listBean_ZY = GsonUtils.getGson().fromJson(Data, QBCZhuaYuanBean.ListBean.class);
                    sta = listBean_ZY.visitTime;
                }

                args1.putString("sta", sta);
                args1.putString("end", end);
                qbcFeiYongMinXiFragment.setArguments(args1);
                mFragments.add(qbcFeiYongMinXiFragment);
            }


            // These tabs read in and out times straight from listBean_ZY's dynamic content. A
            // record without dynamic content passes null times.
            if (QBCAppConfig.is_hengshui_zuhu || QBCAppConfig.is_nanpi_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                mTabTitle.add("检验记录");
                mTabTitle.add("检查记录");
                //检验记录
                QBCjinayanjlFragment qbCjinayanjlFragment = new QBCjinayanjlFragment();
                Bundle args2 = new Bundle();
                args2.putString("InTime", listBean_ZY != null && listBean_ZY.getDynamicContent() != null ? listBean_ZY.getDynamicContent().getInTime() : null);
                args2.putString("OutTime", listBean_ZY != null && listBean_ZY.getDynamicContent() != null ? listBean_ZY.getDynamicContent().getOutTime() : null);
                args2.putString("TYPE", TYPE);
                args2.putString("ID", SFZ_ID);
                args2.putString("visitNo", visitNo);
                args2.putString("patientId", patientId);
                args2.putString("sta", sta);
                args2.putString("end", end);
                args2.putString("p_crad", p_crad);
                args2.putString("HuanZhe", HuanZhe);
                qbCjinayanjlFragment.setArguments(args2);
                mFragments.add(qbCjinayanjlFragment);
                //检查记录
                QBCJianChaFragment qbcJianChaFragment = new QBCJianChaFragment();
                Bundle args3 = new Bundle();
                args3.putString("InTime", listBean_ZY != null && listBean_ZY.getDynamicContent() != null ? listBean_ZY.getDynamicContent().getInTime() : null);
                args3.putString("OutTime", listBean_ZY != null && listBean_ZY.getDynamicContent() != null ? listBean_ZY.getDynamicContent().getOutTime() : null);
                args3.putString("TYPE", TYPE);
                args3.putString("ID", SFZ_ID);
                args3.putString("visitNo", visitNo);
                args3.putString("patientId", patientId);
                args3.putString("sta", sta);
                args3.putString("end", end);
                args3.putString("p_crad", p_crad);
                args3.putString("HuanZhe", HuanZhe);
                qbcJianChaFragment.setArguments(args3);
                mFragments.add(qbcJianChaFragment);
            }
        }

        // The pager gets its adapter before setViewPager runs, because the tab strip reads its
        // titles and selection from that adapter.
        QBCKuaisukaifangVPAdapter adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbcViewPagerNoScroll.setAdapter(adapter);
        slidingTabLayout.setViewPager(qbcViewPagerNoScroll);
    }

    /**
     * Left empty, as are init and initListener, because the screen is set up in onCreate and
     * initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Starts cls with the extras that onCreate reads. Type must be "0" for an outpatient visit,
     * and Data must be JSON for the matching MenZhen or ZhuaYuan list bean. cls is not checked, so
     * the caller chooses which activity opens.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String p_crad, String Name, String Type, String Data, String sta, String end, String HuanZhe) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("p_crad", p_crad);
        intent.putExtra("Name", Name);
        intent.putExtra("TYPE", Type);
        intent.putExtra("Data", Data);
        intent.putExtra("sta", sta);
        intent.putExtra("end", end);
        intent.putExtra("HuanZhe", HuanZhe);
        context.startActivity(intent);
    }
}
