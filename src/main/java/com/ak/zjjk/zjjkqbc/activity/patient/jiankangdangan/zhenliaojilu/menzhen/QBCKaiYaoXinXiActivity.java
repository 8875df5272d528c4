/*
 * Shows the drug lines prescribed for one visit, read from the "DATA" Intent extra. Whether
 * "consultNo" is empty decides how DATA is read. When it is empty, DATA is a visit record object,
 * and its "clinicRecipeDetailResps" array is parsed straight into beans. Otherwise DATA is a list
 * of prescriptions, and each prescription's detail lines are flattened and copied into that same
 * bean type, so one adapter shows both. toQBCKaiYaoXinXiActivity is the launcher that writes both
 * extras.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.menzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCHuLianWanDataBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QBCKaiYaoXinXiActivity extends QBCCommonAppCompatActivity {

    RecyclerView recyclerView;
    QBCKaiYaoxxAdapter qbcKaiYaoxxAdapter;
    /**
     * Empty or absent means the plain outpatient shape of DATA, and non-empty means the
     * internet-hospital shape.
     */
    String consultNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbckai_yao_xin_xi);
        // Read before initCreate, so the field is already set when initData branches on it.
        consultNo= getIntent().getStringExtra("consultNo");
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.kaiyaoxx);
        // Starts with no rows; initData supplies them through setNewData.
        qbcKaiYaoxxAdapter = new QBCKaiYaoxxAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbcKaiYaoxxAdapter.setEmptyView(noDataView);
        recyclerView.setAdapter(qbcKaiYaoxxAdapter);
    }

    @Override
    protected void initData() {
        // Empty consultNo matches what QBCMenZhenActivity.getData stores: the whole raw response
        // string of the visit.
        if (TextUtils.isEmpty(consultNo)){
            if (getIntent().hasExtra("DATA")) {
                String DATA = getIntent().getStringExtra("DATA");
                JSONObject mJSONObject = null;
                try {
                    // Malformed DATA throws here and is caught below, so the adapter keeps the
                    // empty data it was built with.
                    mJSONObject = new JSONObject(DATA);
                    // The has check guards getString, which throws JSONException when the key is
                    // missing.
                    if (mJSONObject.has("clinicRecipeDetailResps")) {
                        if (mJSONObject.getString("clinicRecipeDetailResps") != null) {
                            // The anonymous TypeToken subclass keeps the generic List element
                            // type, which Gson needs to build typed beans instead of maps.
                            List<QBCMenZhenBean.ClinicRecipeDetailRespsBean> Data = new Gson().fromJson(mJSONObject.getString("clinicRecipeDetailResps"), new TypeToken<List<QBCMenZhenBean.ClinicRecipeDetailRespsBean>>() {
                            }.getType());
                            qbcKaiYaoxxAdapter.setNewData(Data);
                            qbcKaiYaoxxAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Non-empty consultNo matches QBCMenZhenActivity.getHlwData, which stores only the
            // serialized prescribeInfoList array.
            if (getIntent().hasExtra("DATA")) {
                String DATA = getIntent().getStringExtra("DATA");
              List<QBCHuLianWanDataBean.PrescribeInfoListBean> listBeans = new Gson().fromJson(DATA, new TypeToken<List<QBCHuLianWanDataBean.PrescribeInfoListBean>>() {}.getType());
                // Gson returns null for null or blank input; an empty list lets the loops below
                // run zero times.
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                }
               List<QBCMenZhenBean.ClinicRecipeDetailRespsBean> Data=new ArrayList<>();
                // Nested loops flatten prescriptions into rows; for example, two prescriptions
                // with 3 and 1 detail lines give 4 rows, in prescription order.
                for (int i = 0; i < listBeans.size(); i++) {
                    QBCHuLianWanDataBean.PrescribeInfoListBean Beanold = listBeans.get(i);
                    for (int j = 0; j < Beanold.getPrescribeDetailRecRespList().size(); j++) {
                        QBCHuLianWanDataBean.PrescribeInfoListBean.PrescribeDetailRecRespListBean beanold=Beanold.getPrescribeDetailRecRespList().get(j);
                        QBCMenZhenBean.ClinicRecipeDetailRespsBean bean=new QBCMenZhenBean.ClinicRecipeDetailRespsBean();
                        bean.setItemName(beanold.getItemName());
                        bean.setUsageName(beanold.getUsageName());
                        // The detail's frequency name goes into the physicFreq field that the
                        // shared bean uses for frequency.
                        bean.setPhysicFreq(beanold.getFrequencyName());
                        // String concatenation turns the dosage value into text, for example 0.5
                        // into "0.5".
                        bean.setPhysicDosage(beanold.getDrugDosage()+"");//开药剂量
                        bean.setPhysicDosageUnit(beanold.getDrugDosageUnit());//开药剂量单位
                        bean.setPhysicDays(beanold.getDayCount()+"");//天数
                        Data.add(bean);
                    }
                }
                qbcKaiYaoxxAdapter.setNewData(Data);
                qbcKaiYaoxxAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected void initListener() {

    }


    public static void toQBCKaiYaoXinXiActivity(@NonNull Context context, @NonNull Class<?> cls, String DATA,String consultNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("DATA", DATA);
        intent.putExtra("consultNo", consultNo);
        context.startActivity(intent);
    }
}
