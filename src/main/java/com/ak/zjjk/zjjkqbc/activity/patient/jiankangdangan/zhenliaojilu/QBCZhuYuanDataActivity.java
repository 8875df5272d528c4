/*
 * Shows one inpatient stay: a header of patient and admission details above a list of four titled
 * text sections. onCreate sets the layout, reads the patient id and visit number from the
 * launching Intent, creates the presenter and then calls initCreate(); initData triggers the
 * presenter's out request, and its success callback parses the reply into a QBCOutBean, fills the
 * TextViews and hands four rows to QBCZhenLiaoDataxiaojieAdapter. Other screens open it through
 * toActivityQBCZhuYuanDataActivity, which stores the two ids under the same keys onCreate reads
 * back.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCZhuYuanDataActivity extends QBCCommonAppCompatActivity{

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
            // findViewById needs the layout that onCreate sets before calling initCreate(); Data()
            // later writes into these views.
            cytv1=(TextView) findViewById(R.id.cy_tv1);
            cytv2=(TextView) findViewById(R.id.cy_tv2);
            cytv3=(TextView) findViewById(R.id.cy_tv3);
            cytv4=(TextView) findViewById(R.id.cy_tv4);
            cytv5=(TextView) findViewById(R.id.cy_tv5);
            cytv6=(TextView) findViewById(R.id.cy_tv6);
            cytv7=(TextView) findViewById(R.id.cy_tv7);
            cyName=(TextView) findViewById(R.id.cy_name);
            cyXbNl=(TextView) findViewById(R.id.cy_xb_nl);
            zljl_data_RecyclerView=(RecyclerView) findViewById(R.id.zljl_data_RecyclerView);

        // Starts with no rows; the success callback in Data() supplies them through setNewData.
        qbcZhenLiaoDataxiaojieAdapter=new QBCZhenLiaoDataxiaojieAdapter(null);

        zljl_data_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        zljl_data_RecyclerView.setAdapter(qbcZhenLiaoDataxiaojieAdapter);
    }

    //数据返回
    TextView cyName;//姓名
    TextView cyXbNl;//性别年龄
    TextView cytv1;//床位号
    TextView cytv2;//住院号
    TextView cytv3;//入院时间
    TextView cytv4;//出院时间
    TextView cytv5;//住院天数
    TextView cytv6;//入院诊断
    TextView cytv7;//出院诊断
    RecyclerView zljl_data_RecyclerView;
    /**
     * Created in onCreate before initCreate(), so it already exists when Data() calls out on it.
     */
    QBCZhenLiao_Presenter qbcZhenLiao_presenter;
    QBCZhenLiaoDataxiaojieAdapter qbcZhenLiaoDataxiaojieAdapter;

    //数据
    String patientId="";
    /**
     * Both ids default to empty strings but are replaced in onCreate by the Intent extras, which
     * are null when the launcher did not put them.
     */
    String visitNo="";
    @Override
    protected void initData() {
        Data();
    }

    /**
     * Requests the stay record with the ids taken from the Intent; the callbacks arrive on the
     * main thread, so they set views directly.
     */
    private void Data(){
        qbcZhenLiao_presenter.out(patientId, visitNo, new SubscriberNetWork<Object>() {
            // Errors are ignored: the views keep their layout contents and the list stays empty.
            @Override
            public void showErrorInfo(String msgError) {
            }

            @Override
            public void showNetResult(Object resultBean) throws JSONException {
            // The reply object is turned back into a string with toString() and parsed by Gson, so
            // parsing works only when that string is JSON matching QBCOutBean.
            String string=resultBean.toString();
                QBCOutBean qbcOutBean=GsonUtils.getGson().fromJson(string,QBCOutBean.class);
                cyName.setText(qbcOutBean.getHisPatientInfoOneResp().getPatientName());
                // Sex name and age are joined by a space with 岁 appended, so a sex name of 男 and
                // an age of 45 give 男 45岁.
                cyXbNl.setText(qbcOutBean.getHisPatientInfoOneResp().getPatientSexName()+" "+qbcOutBean.getHisPatientInfoOneResp().getPatientAge()+"岁");
                cytv1.setText("科室："+qbcOutBean.getHisResiOutRecOneResp().getOutDept());
                cytv1.setText("床位号："+qbcOutBean.getHisPatientInfoOneResp().getBedNo());
                cytv2.setText("住院号："+qbcOutBean.getHisResiOutRecOneResp().getVisitNo());
                cytv3.setText("入院时间："+qbcOutBean.getHisResiOutRecOneResp().getInTime());
                cytv4.setText("出院时间："+qbcOutBean.getHisResiOutRecOneResp().getOutTime());

                // The stay length comes from the patient-info part, while the stay number, times
                // and diagnoses come from the discharge-record part.
                cytv5.setText("住院天数："+qbcOutBean.getHisPatientInfoOneResp().getHospitalStayNum());
                cytv6.setText("入院诊断："+qbcOutBean.getHisResiOutRecOneResp().getInDiagnoses());
                cytv7.setText("出院诊断："+qbcOutBean.getHisResiOutRecOneResp().getOutDiagnoses());


                // Builds four title/text rows in a fixed order, 入院情况, 诊疗经过, 出院情况, 出院医嘱, each
                // paired with the matching text of the discharge record.
                List<QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean> strings=new ArrayList<>();
                QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean qbcZhenLiaoDataxiaojieAdapterBean=new QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean();
                qbcZhenLiaoDataxiaojieAdapterBean.setString1("入院情况");
                qbcZhenLiaoDataxiaojieAdapterBean.setString2(qbcOutBean.getHisResiOutRecOneResp().getInSituation());

                QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean qbcZhenLiaoDataxiaojieAdapterBean1=new QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean();
                qbcZhenLiaoDataxiaojieAdapterBean1.setString1("诊疗经过");
                qbcZhenLiaoDataxiaojieAdapterBean1.setString2(qbcOutBean.getHisResiOutRecOneResp().getCourseTreatment());

                QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean qbcZhenLiaoDataxiaojieAdapterBean2=new QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean();
                qbcZhenLiaoDataxiaojieAdapterBean2.setString1("出院情况");
                qbcZhenLiaoDataxiaojieAdapterBean2.setString2(qbcOutBean.getHisResiOutRecOneResp().getOutSituation());

                QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean qbcZhenLiaoDataxiaojieAdapterBean3=new QBCZhenLiaoDataxiaojieAdapter.QBCZhenLiaoDataxiaojieAdapterBean();
                qbcZhenLiaoDataxiaojieAdapterBean3.setString1("出院医嘱");
                qbcZhenLiaoDataxiaojieAdapterBean3.setString2(qbcOutBean.getHisResiOutRecOneResp().getOutRecipes());
                strings.add(qbcZhenLiaoDataxiaojieAdapterBean);
                strings.add(qbcZhenLiaoDataxiaojieAdapterBean1);
                strings.add(qbcZhenLiaoDataxiaojieAdapterBean2);
                strings.add(qbcZhenLiaoDataxiaojieAdapterBean3);
                // setNewData replaces the adapter's rows instead of appending, so a repeated call
                // does not duplicate sections.
                qbcZhenLiaoDataxiaojieAdapter.setNewData( strings);
                qbcZhenLiaoDataxiaojieAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbczhu_yuan_data);
        qbcZhenLiao_presenter=new QBCZhenLiao_Presenter(this);
        // Keys "ID" and "NoID" must match those put by toActivityQBCZhuYuanDataActivity.
        patientId = getIntent().getStringExtra("ID");
        visitNo = getIntent().getStringExtra("NoID");

        // Runs only after the layout, presenter and ids are in place, so any setup it drives can
        // use them.
        initCreate();
    }

    //跳转本页
    public static void toActivityQBCZhuYuanDataActivity(@NonNull Context context, @NonNull Class<?> tClass, String ID, String NoID) {
        // tClass picks the activity to start; the two extras are read back by this screen only
        // when tClass is QBCZhuYuanDataActivity.
        Intent toShang = new Intent(context, tClass);
        toShang.putExtra("ID",ID);
        toShang.putExtra("NoID",NoID);
        context.startActivity(toShang);
    }
}
