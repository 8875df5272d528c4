/*
 * Shows a list of earlier prescription drug records passed in by the intent. When one is tapped,
 * it asks the server for the drug's current data and combines that with the record's saved
 * frequency, usage, days and dosage, then opens the drug detail screen. toActivitywithdata stores
 * the list under the "data" extra, and getData reads it back. When both insurance config flags are
 * set, a second request adds insurance info before the detail screen opens. Otherwise the detail
 * screen opens directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 用于选择常开的处方
 */
public class QBCKuaisukaifang_ChufangYaopinActivity extends QBCCommonAppCompatActivity {

    RecyclerView qbc_RecyclerView;
    /**
     * Holds the records from the intent, so item positions map directly to the tapped record.
     */
    QBCShoucangyaopinAdapter mQBCKuaisukaifang_SearchAdapter;
    /**
     * Built in onCreate before initCreate; getypdata uses it for the insurance lookup.
     */
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_chufangyaopin);
        // Assigned before initCreate, so the field is set by the time any click can reach the
        // insurance branch.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);

    }

    @Override
    protected void initData() {
        // Starts empty; getData fills it at the end of this method, after the adapter is attached.
        mQBCKuaisukaifang_SearchAdapter = new QBCShoucangyaopinAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCKuaisukaifang_SearchAdapter);
        getData();
    }

    @Override
    protected void initListener() {

        // Depends on the adapter created in initData, so initData must run before this method.
        mQBCKuaisukaifang_SearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the stored record itself, which keeps its frequency, usage and dosage for
                // merging after the lookup.
                getypdata( mQBCKuaisukaifang_SearchAdapter.getData().get(position));    //查询处方的数据

            }
        });

    }

    //查询处方的数据
    public void getypdata(QBCgetcyypBean.ListBean ywyaopin){
        String ypname = ywyaopin.getItemName();
        // The name and code are the query arguments passed at the end of the physiclistone call.
        final String ypcode = ywyaopin.getItemCode();

        // Both callbacks of the first request dismiss this dialog. The insurance request that
        // follows shows none.
        showProgressDialog();
        // A fresh presenter is made per click for this lookup, while the nested insurance request
        // uses the field.
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        mQBCKaichufang_Presenter.physiclistone(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                // A null body, missing list or empty list all count as the drug no longer being
                // available. The user gets a toast and nothing opens.
                if (null == mQBCDictlistBean || null == mQBCDictlistBean.getList() || mQBCDictlistBean.getList().size()==0){
                    ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                    return;
                }
                // Only the first match is used, even if the server returns several.
                QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);

                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setMyaopindata(listBean);

                QBCFrequenyBean.ListBean mFrequenyBean = new QBCFrequenyBean.ListBean();
                QBCUsageBean.ListBean mQBCUsageBean = new QBCUsageBean.ListBean();

                // Frequency, usage, days and dosage come from the saved record, not from the
                // server result. So the detail screen opens pre-filled with what was prescribed
                // before.
                mFrequenyBean.setFreqMemo(ywyaopin.getFrequency());   //开方记录里面的数据
                mFrequenyBean.setFreqDescribeCode(ywyaopin.getFrequencyCode());
                mQBCPhysicInfoABean.setPhysicFrequeny(mFrequenyBean);

                mQBCUsageBean.setUsageCode(ywyaopin.getUsageCode());
                mQBCUsageBean.setUsageName(ywyaopin.getUsageName());
                mQBCPhysicInfoABean.setPhysicUsage(mQBCUsageBean);

                mQBCPhysicInfoABean.setPhysicDays(ywyaopin.getDayCount());  //设置服药天数
                mQBCPhysicInfoABean.setPhysicCijiliang(ywyaopin.getDrugDosage());  //单次剂量
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(ywyaopin.getDrugDosageUnit());  //单次剂量的单位

                QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                List<String> itemCodeList = new ArrayList<>();
                // Uses the server drug's physic code rather than the record's item code, so the
                // insurance query matches the current catalogue entry.
                itemCodeList.add(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
                mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);

                // When either flag is off, the insurance fields stay unset and navigation happens
                // at once.
                if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                    new QBCKaichufang_Presenter(QBCKuaisukaifang_ChufangYaopinActivity.this);
                    qbcKaichufang_presenter.queryPresItemRelate(QBCKuaisukaifang_ChufangYaopinActivity.this,mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        // On failure nothing is shown and the user stays on the list.
                        @Override
                        public void showErrorInfo(String errorInfo) {

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The flags are checked again on arrival, so the detail screen opens
                            // only if both are still set.
                            if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson,
                                        new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                        }.getType());
                                // Defaults to empty strings when the response list is null or
                                // empty, so the fields are always overwritten.
                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    // Only the first entry is read, since the request carries a
                                    // single item code.
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceStr(insuranceStr);   //药品查询返回的数据
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceType(insuranceType);

                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_ChufangYaopinActivity.this, mQBCPhysicInfoABean);
                            }
                        }
                    });
                }else {
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_ChufangYaopinActivity.this, mQBCPhysicInfoABean);
                }
            }
        }, ypname, ypcode, 1, 1);
    }

    private void getData() {
        // The unchecked cast relies on toActivitywithdata having stored an ArrayList of ListBean
        // under "data".
        List<QBCgetcyypBean.ListBean> mdata = (List<QBCgetcyypBean.ListBean>) getIntent().getSerializableExtra("data");
        mQBCKuaisukaifang_SearchAdapter.setNewData(mdata);
    }


    /**
     * The parameter is an ArrayList, which is Serializable, so putExtra(String, Serializable)
     * applies. Each element must also serialize for the intent to be delivered.
     */
    public static void toActivitywithdata(@NonNull Context context, ArrayList<QBCgetcyypBean.ListBean> mdata) {
        Intent intent = new Intent(context, QBCKuaisukaifang_ChufangYaopinActivity.class);
        intent.putExtra("data", mdata);
        context.startActivity(intent);
    }
}
