/*
 * Shows one past medical record read-only. The record is either fetched by id through the
 * presenter or passed whole as a serialized extra. onCreate reads the optional "type" extra and
 * then calls initCreate(); initView uses type to decide whether the reuse button shows. Then
 * either getdata() or setdata() fills the text views, writing "--" for blank fields. The reuse
 * button turns the current record into JSON, posts it on EventBus and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCFuzhuzhenduanJsonBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCLsBlDataActivity extends QBCCommonAppCompatActivity {

        /**
         * Record id used for the detail request; set only when the intent carries "id".
         */
        String id;

        /**
         * Record being shown; it stays null until it is loaded. setdata() dereferences it without
         * a null check, so it must be assigned before setdata() runs.
         */
        QBCLsblDataBean curQBCLsblDataBean;
        TextView qbc_wzxj_tv1;
        TextView qbc_wzxj_tv2;
        TextView qbc_wzxj_tv3;
        TextView qbc_wzxj_tv4;
        TextView qbc_wzxj_tv5;
        TextView qbc_wzxj_tv6;
        TextView qbc_wzxj_jws;
        TextView qbc_wzxj_zx_zy;
        TextView qbc_wzxj_zx;
        TextView qbc_wzxj_tv_zhusu;

        TextView fuyong;
        AutoLinearLayout zhenduanzhuangtai_ly;
        TextView qbc_zhenduanzhuangtai;
        TextView qbc_fuzhuzhenduantv;
        TextView qbc_fuzhuzhenduantitle;


        QBCLiShi_Presenter qbcLiShi_presenter;


        /**
         * Only the exact value "0" shows the reuse button and any other value hides it.
         * toActivityQBCLsBlDataActivity never puts "type", so a screen opened by id keeps this
         * default and shows the button.
         */
        String type="0";

        AutoLinearLayout xyzd_AutoLinearLayout;
        AutoLinearLayout fuzhuzhenduan_AutoLinearLayout;
        AutoLinearLayout zyzd_AutoLinearLayout;
        AutoLinearLayout zhengxingly;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_qbcls_bl_data);
            qbcLiShi_presenter = new QBCLiShi_Presenter(this);

            // type is set here, before initCreate(), and initView branches on it.
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }

            initCreate();
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
                // Asynchronous: setdata() runs only when the result arrives. On error the message
                // is shown and nothing is filled, so the views keep their layout text.
                getdata();
            } else if (getIntent().hasExtra("qbcLsblDataBean")) {
                curQBCLsblDataBean = (QBCLsblDataBean) getIntent().getSerializableExtra("qbcLsblDataBean");
                setdata();
            }
        }

        @Override
        protected void init() {

        }

        @Override
        protected void initView() {

            // The diagnosis-status row starts hidden and becomes visible only when the
            // is_shengzhongyi_zuhu config flag is true.
            zhenduanzhuangtai_ly=(AutoLinearLayout)findViewById(R.id.zhenduanzhuangtai_ly) ;
            zhenduanzhuangtai_ly.setVisibility(View.GONE);
            if (QBCAppConfig.is_shengzhongyi_zuhu){
                zhenduanzhuangtai_ly.setVisibility(View.VISIBLE);
            }
            qbc_zhenduanzhuangtai=(TextView)findViewById(R.id.qbc_zhenduanzhuangtai) ;


            xyzd_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.xyzd_AutoLinearLayout) ;
            fuzhuzhenduan_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.fuzhuzhenduan_AutoLinearLayout) ;
            zyzd_AutoLinearLayout=(AutoLinearLayout)findViewById(R.id.zyzd_AutoLinearLayout) ;
            zhengxingly=(AutoLinearLayout)findViewById(R.id.zhengxingly) ;

            qbc_fuzhuzhenduantv=(TextView)findViewById(R.id.qbc_fuzhuzhenduantv) ;
            qbc_fuzhuzhenduantitle=(TextView)findViewById(R.id.qbc_fuzhuzhenduantitle) ;
            // The auxiliary-diagnosis label comes from config with a colon appended, rather than
            // from the layout.
            qbc_fuzhuzhenduantitle.setText(QBCAppConfig.QBC_fuzhuzhenduan_Name+":");
            qbc_wzxj_tv1=(TextView)findViewById(R.id.qbc_wzxj_tv1) ;
            qbc_wzxj_tv2=(TextView)findViewById(R.id.qbc_wzxj_tv2) ;
            qbc_wzxj_tv3=(TextView)findViewById(R.id.qbc_wzxj_tv3) ;
            qbc_wzxj_tv4=(TextView)findViewById(R.id.qbc_wzxj_tv4) ;
            qbc_wzxj_tv5=(TextView)findViewById(R.id.qbc_wzxj_tv5) ;
            qbc_wzxj_tv6=(TextView)findViewById(R.id.qbc_wzxj_tv6) ;
            qbc_wzxj_jws=(TextView)findViewById(R.id.qbc_wzxj_jws) ;
            qbc_wzxj_zx_zy=(TextView)findViewById(R.id.qbc_wzxj_zx_zy) ;
            qbc_wzxj_zx=(TextView)findViewById(R.id.qbc_wzxj_zx) ;
            qbc_wzxj_tv_zhusu=(TextView)findViewById(R.id.qbc_wzxj_tv_zhusu) ;

            fuyong=(TextView)findViewById(R.id.fuyong) ;

            if (type.equals("0")) {
                fuyong.setVisibility(View.VISIBLE);
            }else {
                fuyong.setVisibility(View.GONE);
            }
        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initListener() {

            fuyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no record loaded, an empty string is posted instead of JSON. The second
                    // argument of the event is always empty here.
                    String s="";
                    if (curQBCLsblDataBean!=null){
                        s=GsonUtils.getGson().toJson(curQBCLsblDataBean);
                    }
                    // The event is posted before finish(), so whichever subscriber handles
                    // FuyongBL receives the record while this screen closes.
                    EventBus.getDefault().post(new QBCEvent.FuyongBL(s,""));
                    finish();
                }
            });
        }

        private void getdata() {
            qbcLiShi_presenter.getDetail(id, new SubscriberNetWork<Object>() {

                public void showNetResult(Object o) throws JSONException {

                    // The response object is turned into text with toString() and parsed by Gson,
                    // so its keys must match the field names of QBCLsblDataBean.
                    QBCLsblDataBean qbcLsblDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCLsblDataBean.class);
                    curQBCLsblDataBean = qbcLsblDataBean;
                    setdata();
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo);
                }
            });
        }

        /**
         * Fills every field from curQBCLsblDataBean and shows "--" for blank values. For the four
         * diagnosis rows, a blank value also hides the row when QBC_null_hideZhenduan is "1". Rows
         * are only ever set to GONE here and never back to VISIBLE, so a second call keeps any row
         * hidden by an earlier one.
         */
        public void setdata() {

            String noserushistory="--";
            // The auxiliary diagnosis first shows the raw name. It is then rebuilt with prefixes
            // and suffixes only when both the JSON and the code are present.
            if (StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisName)){
                qbc_fuzhuzhenduantv.setText(noserushistory);
                if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                    fuzhuzhenduan_AutoLinearLayout.setVisibility(View.GONE);
                }
            }else {
                qbc_fuzhuzhenduantv.setText(curQBCLsblDataBean.auxiliaryDiagnosisName);
                if (!StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisNameJson)){
                    // Any exception thrown while converting, parsing or matching ends the rebuild.
                    // Whatever text was already set, normally the raw name, stays shown.
                    try {
                        List<QBCDictlistBean.ListBean> fzzdlistBeen=new ArrayList<>();
                        // With a blank code the list stays empty, so the raw name set above is
                        // kept.
                        if (!StringUtils.isBlank(curQBCLsblDataBean.auxiliaryDiagnosisCode)){
                            fzzdlistBeen=QBCAppConfig.fuzhuzhenduan_zhuanhuan(curQBCLsblDataBean.auxiliaryDiagnosisName,curQBCLsblDataBean.auxiliaryDiagnosisCode);
                        }

                        List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys=new ArrayList<>();
                        // This replaces the empty list created on the line above with the parsed
                        // JSON bodies, each of which carries a code, a prefix and a suffix.
                        mQBCFuzhuzhenduanJsonBodys= GsonUtils.getGson().fromJson(curQBCLsblDataBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>(){}.getType());



                        // Each converted entry looks for JSON bodies with the same ICD-10 code and
                        // copies their prefix and suffix. If several bodies match, the last one
                        // wins, and an entry with no match keeps no decoration.
                        for(int i=0;i<fzzdlistBeen.size();i++){
                            for(int j=0;j<mQBCFuzhuzhenduanJsonBodys.size();j++){
                                if (fzzdlistBeen.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisCode)){
                                    fzzdlistBeen.get(i).auxiliaryDiagnosisNamePrefix=mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisNamePrefix;
                                    fzzdlistBeen.get(i).auxiliaryDiagnosisNameSuffix=mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisNameSuffix;
                                }
                            }
                        }

                        // Each name gets its prefix and suffix in brackets, and the names are
                        // joined with commas. Example: "X" with prefix "P" and suffix "S", then
                        // "Y" with neither, gives "[P]X[S],Y," and the trailing comma is then
                        // dropped.
                        String fzzdstr="";
                        for(int i=0;i<fzzdlistBeen.size();i++){
                            QBCDictlistBean.ListBean entity=fzzdlistBeen.get(i);
                            String name=entity.getIcd10Name();
                            if (!StringUtils.isBlank(entity.auxiliaryDiagnosisNamePrefix)){
                                name="["+entity.auxiliaryDiagnosisNamePrefix+"]"+name;
                            }

                            if (!StringUtils.isBlank(entity.auxiliaryDiagnosisNameSuffix)){
                                name=name+"["+entity.auxiliaryDiagnosisNameSuffix+"]";
                            }
                            fzzdstr=fzzdstr+name+",";
                        }
                        if (fzzdstr.endsWith(",")){
                            fzzdstr=fzzdstr.substring(0,fzzdstr.length()-1);
                        }

                        // For this tenant the brackets are removed, so "[P]X[S],Y" becomes
                        // "PXS,Y".
                        if (QBCAppConfig.is_hengshuirenmin_zuhu){
                            fzzdstr=fzzdstr.replaceAll("\\[","").replaceAll("]","");
                        }
                        // An empty converted list would produce "", so the raw name is kept in
                        // that case.
                        if (!fzzdlistBeen.isEmpty()){
                            qbc_fuzhuzhenduantv.setText(fzzdstr);
                        }
                    }catch (Exception e){

                    }

                }
            }


            // The remaining plain fields follow one pattern: the value is shown as is, or "--"
            // when it is null, empty or whitespace.
            if (StringUtils.isBlank(curQBCLsblDataBean.getPastIllRecord())){
                qbc_wzxj_jws.setText(noserushistory);
            }else {
                qbc_wzxj_jws.setText(curQBCLsblDataBean.getPastIllRecord());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getChiDiagnoseName())){
                qbc_wzxj_zx.setText(noserushistory);
                if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                    zhengxingly.setVisibility(View.GONE);
                }
            }else {
                qbc_wzxj_zx.setText(curQBCLsblDataBean.getChiDiagnoseName());
            }


            if (StringUtils.isBlank(curQBCLsblDataBean.getChiDiagnosisName())){
                qbc_wzxj_zx_zy.setText(noserushistory);
                if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                    zyzd_AutoLinearLayout.setVisibility(View.GONE);
                }
            }else {
                qbc_wzxj_zx_zy.setText(curQBCLsblDataBean.getChiDiagnosisName());
            }

            // Western diagnosis uses the same bracket decoration with icdNamePrefix and
            // icdNameSuffix. The plain name set first is overwritten by the decorated one further
            // down.
            if (StringUtils.isBlank(curQBCLsblDataBean.getIcdName())){
                qbc_wzxj_tv1.setText(noserushistory);
                if (QBCAppConfig.QBC_null_hideZhenduan.equals("1")){
                    xyzd_AutoLinearLayout.setVisibility(View.GONE);
                }
            }else {
                qbc_wzxj_tv1.setText(curQBCLsblDataBean.getIcdName());

                String name=curQBCLsblDataBean.getIcdName();
                if (!StringUtils.isBlank(curQBCLsblDataBean.icdNamePrefix)){
                    name="["+curQBCLsblDataBean.icdNamePrefix+"]"+name;
                }

                if (!StringUtils.isBlank(curQBCLsblDataBean.icdNameSuffix)){
                    name=name+"["+curQBCLsblDataBean.icdNameSuffix+"]";
                }
                if (QBCAppConfig.is_hengshuirenmin_zuhu){
                    name=name.replaceAll("\\[","").replaceAll("]","");
                }
                qbc_wzxj_tv1.setText(name);
            }



            if (StringUtils.isBlank(curQBCLsblDataBean.getNowIllRecord())){
                qbc_wzxj_tv2.setText(noserushistory);
            }else {
                qbc_wzxj_tv2.setText(curQBCLsblDataBean.getNowIllRecord());
            }

            if (StringUtils.isBlank(curQBCLsblDataBean.getAllergyHistory())){
                qbc_wzxj_tv3.setText(noserushistory);
            }else {
                qbc_wzxj_tv3.setText(curQBCLsblDataBean.getAllergyHistory());
            }

            if (StringUtils.isBlank(curQBCLsblDataBean.getLifeSignsExam())){
                qbc_wzxj_tv4.setText(noserushistory);
            }else {
                qbc_wzxj_tv4.setText(curQBCLsblDataBean.getLifeSignsExam());
            }

            if (StringUtils.isBlank(curQBCLsblDataBean.getHealthChecks())){
                qbc_wzxj_tv5.setText(noserushistory);
            }else {
                qbc_wzxj_tv5.setText(curQBCLsblDataBean.getHealthChecks());
            }

            if (StringUtils.isBlank(curQBCLsblDataBean.getHealthCure())){
                qbc_wzxj_tv6.setText(noserushistory);
            }else {
                qbc_wzxj_tv6.setText(curQBCLsblDataBean.getHealthCure());
            }

            if (StringUtils.isBlank(curQBCLsblDataBean.getMainDescribe())){
                qbc_wzxj_tv_zhusu.setText(noserushistory);
            }else {
                qbc_wzxj_tv_zhusu.setText(curQBCLsblDataBean.getMainDescribe());
            }

            // Only a null or empty status shows "--". Any other status, even whitespace, is passed
            // to config to be mapped to its display name.
            if (TextUtils.isEmpty(curQBCLsblDataBean.diagStatus)){
                qbc_zhenduanzhuangtai.setText(noserushistory);
            }else {
                qbc_zhenduanzhuangtai.setText(QBCAppConfig.getZhenduanzhuangtaiName(curQBCLsblDataBean.diagStatus));
            }




        }

        /**
         * Opens clazz with only an id, so that screen loads the record over the network.
         */
        public static void toActivityQBCLsBlDataActivity(@NonNull Context context, @NonNull Class<?> clazz, String id) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }

        /**
         * Passes the whole record, which the receiver reads back with getSerializableExtra,
         * together with the type that controls the reuse button.
         */
        public static void toActivityQBCLsBlDataActivityqbcLsblDataBean(@NonNull Context context, @NonNull Class<?> clazz, QBCLsblDataBean qbcLsblDataBean,String type) {
            Intent intent = new Intent(context, clazz);
            intent.putExtra("qbcLsblDataBean", qbcLsblDataBean);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

    }
