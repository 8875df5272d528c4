package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.xiongkeyaofang.QBCXiongkeyaofang_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xiyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.List;
import org.json.JSONException;

public class QBCTianjiayaopinFragment extends QBCCommonFragment {


        QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;
        SmartRefreshLayout qbc_SmartRefreshLayout;
        RecyclerView qbc_RecyclerView;
        RecyclerView qbc_RecyclerView_xiongke;
        RecyclerView mantebing_RecyclerView;
        RecyclerView yizhu_RecyclerView;
        TextView mantebing_neirong;
        TextView mantebing_bitian;
        TextView xiongkeyizhuleixing_bitian;
        AutoLinearLayout rl_top;
        AutoLinearLayout xiongkeyizhuleixingly;
        AutoLinearLayout bottom_ly;
        AutoLinearLayout yaofangly;
        AutoLinearLayout leixingly;
        AutoLinearLayout yaofangstyle,yaofangstylexiongke;
        AutoLinearLayout mantebingly;
        AutoLinearLayout yizhuleixingly;
        TextView shangyibu_tv;
        TextView shenhe_tv;
        TextView yaofang_name;
        ImageView yaofang_iv;
        EditText mcurEditText;
        List<QBCTianxiebingliBean> dataList;
        QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
        QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;
        QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;
        List<QBCYaopinxiangqingBean> yaopinList;
        /**
         * Prescription class sent with this fragment's drugs. onCreateView sets it to "B" when
         * QBCAppConfig.pagetType is 7 and to "A" otherwise, so this initial value only matters
         * before the view is created.
         */
        public String recipeClass = "A";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            eventBusRegister();
            View view = inflater.inflate(R.layout.qbc_fragment_tianjiayaopin, container, false);

            if (QBCAppConfig.pagetType==7){
                recipeClass = "B";
            }else {
                recipeClass = "A";
            }


            yaofang_name = (TextView) view.findViewById(R.id.yaofang_name);
            yaofangly = (AutoLinearLayout) view.findViewById(R.id.yaofangly);
            yaofangstylexiongke = (AutoLinearLayout) view.findViewById(R.id.yaofangstylexiongke);
            yaofangstyle = (AutoLinearLayout) view.findViewById(R.id.yaofangstyle);
            qbc_RecyclerView_xiongke = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView_xiongke);
            // Default layout: no pharmacy row and the plain pharmacy style. Only in-hospital
            // prescribing shows the row, and only 雄科 pharmacies switch to the 雄科 style.
            yaofangly.setVisibility(View.GONE);
            yaofangstyle.setVisibility(View.VISIBLE);
            yaofangstylexiongke.setVisibility(View.GONE);

            if (QBCAppConfig.kaifangisyuannei()){
                yaofangly.setVisibility(View.VISIBLE);

                // For this tenant on dual-channel type "1", the pharmacy row stays hidden even
                // in-hospital. The same condition below clears the pharmacy selection.
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                    yaofangly.setVisibility(View.GONE);
                }

                if (QBCAppConfig.xiongkeyaofang()){//雄科
                    yaofangstyle.setVisibility(View.GONE);
                    yaofangstylexiongke.setVisibility(View.VISIBLE);
                    qbcXiongkeyaofang_adapter = new QBCXiongkeyaofang_Adapter(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    // The wrapping layout manager is built in a try. If its construction throws,
                    // the list falls back to a fixed 3-column grid, so it always has a layout
                    // manager before the adapter is set.
                    try
                    {
                        AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager(){};
                        qbc_RecyclerView_xiongke.setLayoutManager(lm);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        qbc_RecyclerView_xiongke.setLayoutManager(gridLayoutManager);
                    }
                    qbc_RecyclerView_xiongke.setAdapter(qbcXiongkeyaofang_adapter);
                    qbcXiongkeyaofang_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The pharmacy can be changed only while no drugs are added. Otherwise
                            // the toast is shown and the selection is kept.
                            if (yaopinList==null||yaopinList.size()==0){
                                // The selection lives in static config, so it is saved to SP and
                                // the name label is refreshed right after it is changed.
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = qbcXiongkeyaofang_adapter.getData().get(i).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = qbcXiongkeyaofang_adapter.getData().get(i).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = qbcXiongkeyaofang_adapter.getData().get(i).hisOrgCode;
                                setSP_yaofang();
                                getSP_yaofang(yaofang_name);
                                qbcXiongkeyaofang_adapter.notifyDataSetChanged();
                            }else {
                                ToastCenterUtils.toastCentershow("已添加药品,无法切换药房");
                            }


                        }
                    });
                }


            }

            yaofang_iv = (ImageView) view.findViewById(R.id.yaofang_iv);
            yaofang_iv.setVisibility(View.GONE);
            mQBCBootom_xiyaoyaofangPop = new QBCBootom_xiyaoyaofangPop(getActivity());

            mantebing_neirong = (TextView) view.findViewById(R.id.mantebing_neirong);
            mantebing_bitian = (TextView) view.findViewById(R.id.mantebing_bitian);
            mantebingly = (AutoLinearLayout) view.findViewById(R.id.mantebingly);

            mantebing_RecyclerView = (RecyclerView) view.findViewById(R.id.mantebing_RecyclerView);
            yizhu_RecyclerView = (RecyclerView) view.findViewById(R.id.yizhu_RecyclerView);

            xiongkeyizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.xiongkeyizhuleixingly);
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            xiongkeyizhuleixing_bitian = (TextView) view.findViewById(R.id.xiongkeyizhuleixing_bitian);

            rl_top = (AutoLinearLayout) view.findViewById(R.id.rl_top);
            shangyibu_tv = (TextView) view.findViewById(R.id.shangyibu_tv);
            shenhe_tv = (TextView) view.findViewById(R.id.shenhe_tv);
            qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);

            qbc_RecyclerView.setNestedScrollingEnabled(false);

            qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
            bottom_ly = (AutoLinearLayout) view.findViewById(R.id.bottom_ly);
            initCreate();

            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    .setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                            // The bottom bar is hidden while the soft keyboard is up. When the
                            // keyboard closes, the bar returns and the current edit field loses
                            // focus.
                            if (isPopup) {
                                bottom_ly.setVisibility(View.GONE);
                            }else {
                                bottom_ly.setVisibility(View.VISIBLE);
                                if (mcurEditText!=null){
                                    mcurEditText.clearFocus();
                                }
                            }
                        }
                    }).init();

            if (QBCAppConfig.kaifangisyuannei()){

                // For this tenant on dual-channel type "1", the pharmacy is cleared first. A 续方
                // then loads nothing here, and only new or 既往用药 prescriptions fetch pharmacies.
                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                    if (!((QBCKaichufangActivity)getActivity()).isxufang()){
                        if (((QBCKaichufangActivity)getActivity()).isjiwangyongyao()){
                            getyaofangapi_jiwanggouyao();
                            getyaopin_huancun();
                        }else {
                            getyaofangapi();
                        }
                    }
                }else {
                    // Order matters: 续方 is checked before 既往用药, so a 续方 never takes the 既往用药 path.
                    if (((QBCKaichufangActivity)getActivity()).isxufang()){//续方
                        getyaofangapi_xufang();
                    }else if (((QBCKaichufangActivity)getActivity()).isjiwangyongyao()){
                        getyaofangapi_jiwanggouyao();
                        getyaopin_huancun();
                    }else {
                        getyaofangapi();
                    }
                }


            }else {//院外开方 不展示药房
                // The pharmacy selection is static and shared, so it is emptied here so that no
                // earlier in-hospital choice carries into an out-of-hospital prescription.
                QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                getyaopin_huancun();
                if (QBCAppConfig.useYuanwaiyaofang()){
                    getyaofangapi_yuanwai();
                }
            }


            // These insurance views are bound only for this tenant. setyibaoui dereferences them,
            // so it is only valid after this block has run.
            if (QBCAppConfig.is_shengzhongyi_zuhu){
                yizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.yizhuleixingly);
                yibaobttv = (TextView) view.findViewById(R.id.yibaobttv);
                yibaobtly = (AutoLinearLayout) view.findViewById(R.id.yibaobtly);
                zifeibtly = (AutoLinearLayout) view.findViewById(R.id.zifeibtly);
                yibaobtiv = (ImageView) view.findViewById(R.id.yibaobtiv);
                zifeibtiv = (ImageView) view.findViewById(R.id.zifeibtiv);

                yizhuleixingly.setVisibility(View.GONE);
                // The saved choice is read before the UI is drawn. setyibaoui then writes the
                // possibly corrected value back.
                getyibaoleixingSP();
                setyibaoui();
                yizhuleixingly.setVisibility(View.VISIBLE);
                yibaobtly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching between insurance and self-pay is allowed only while no drugs
                        // are added, so the listed items are never mixed between the two.
                        if (yaopinList==null||yaopinList.size()==0){
                            isyibao = true;
                            setyibaoui();
                        }else {
                            ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                        }

                    }
                });
                zifeibtly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (yaopinList==null||yaopinList.size()==0){
                            isyibao = false;
                            setyibaoui();
                        }else {
                            ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                        }
                    }
                });
            }


            jiuezhenrenly = (AutoLinearLayout) view.findViewById(R.id.jiuezhenrenly);
            leixingly = (AutoLinearLayout) view.findViewById(R.id.leixingly);
            jiuezhenrenly.setVisibility(View.GONE);
            leixingly.setVisibility(View.GONE);
            // The patient row and the 类型 row are shown only for this tenant, on pagetType 0, and
            // when not on dual-channel type "1".
            if (QBCAppConfig.is_shirenmin_zuhu&&QBCKaichufangActivity.pagetType==0&&!QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                jiuzhen_leixing = (TextView) view.findViewById(R.id.jiuzhen_leixing);
                jiuzhen_username = (TextView) view.findViewById(R.id.jiuzhen_username);
                jiuzhen_other = (TextView) view.findViewById(R.id.jiuzhen_other);
                jiuezhenrenly.setVisibility(View.VISIBLE);
                leixingly.setVisibility(View.VISIBLE);

                if (((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean!=null){
                    jiuzhen_username.setText(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                    jiuzhen_other.setText(QBCUserUtil.getsex(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender())+" "+QBCUserUtil.getage(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge()));

                    QBCrateBody body = new QBCrateBody();
                    body.idCardNo = ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientIdCardNo();
                    body.orgCode =  ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getOrgCode();
                    body.patientName =  ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName();

                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
                    mQBCKaichufang_Presenter.getPatientratetype(body, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            // On error the label shows the current value of leixing, which is "自费"
                            // unless an earlier reply set it.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    jiuzhen_leixing.setText(leixing);
                                }
                            });

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            try {
                                QBCrateBean mQBCrateBean = GsonUtils.getGson().fromJson(datajson, QBCrateBean.class);
                                // If the reply does not parse, leixing keeps its previous value
                                // and that value is still shown.
                                leixing = mQBCrateBean.getInsuTypeDesc();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            jiuzhen_leixing.setText(leixing);
                        }
                    });

                }
            }

            return view;
        }


        /**
         * Label used until the patient's insurance type is returned.
         */
        String leixing = "自费";
        AutoLinearLayout zifeibtly;
        AutoLinearLayout yibaobtly;
        ImageView zifeibtiv;
        ImageView yibaobtiv;
        TextView yibaobttv;
        AutoLinearLayout jiuezhenrenly;
        TextView jiuzhen_username,jiuzhen_other ,jiuzhen_leixing;
        public boolean isyibao = false;//true 医保  false 自费
        /**
         * 设置ui
         */
        public void setyibaoui(){
            // These icons reflect the requested choice. The check below may override them.
            if (isyibao){
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
            }else {
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            }

            //如果此人没有医保  只能自费
            if (QBCAppConfig.huanzheyibao.equals("0")){
                // A patient without insurance is forced to self-pay whatever was saved or clicked.
                // The forced value is what gets saved, passed to the adapter and set globally.
                isyibao = false;
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbc_login_null));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
                yibaobttv.setTextColor(getContext().getResources().getColor(R.color.qbc_text_777));
            }


            // Saving happens after the override, so a later read never restores insurance for a
            // patient without it.
            setyibaoleixingSP();

            // The adapter may not exist yet on the first call. It is null-checked and left
            // unchanged in that case.
            if (mQBCTianjiayaopinAdapter!=null){
                mQBCTianjiayaopinAdapter.setIsyibao(isyibao);
            }

            // The global flag mirrors the final choice after any override.
            QBCAppConfig.is_yibao_kaifang = isyibao;
        }

        /**
         * 保存sp
         */
        private void setyibaoleixingSP() {

            // The key joins pagetType and the three type values with no separator, so each
            // combination keeps its own choice. For example, pagetType 7 with values "1", "0" and
            // "2" gives "yibaoleixing7102". It is stored together with
            // QBCKaichufangActivity.wz_id.
            SPUtils.put(getActivity(),"yibaoleixing"+ QBCAppConfig.pagetType+ QBCAppConfig.QBC_Kaifang_Type+ QBCAppConfig.QBC_Shuangtongdao_Type+ QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, isyibao);
        }

        /**
         * 获取sp
         */
        private void getyibaoleixingSP() {

            // With nothing saved yet this returns true, so insurance is preselected until
            // setyibaoui applies the no-insurance check.
            isyibao = (boolean) SPUtils.get(getActivity(),"yibaoleixing"+ QBCAppConfig.pagetType+ QBCAppConfig.QBC_Kaifang_Type+ QBCAppConfig.QBC_Shuangtongdao_Type+ QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id,true);

        }
        @Override
        protected void init() {
            // This is the activity's own list reference, so changes made through either side are
            // seen by both.
            dataList = ((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList;
            mQBCChufang_TianjiayaopinPop = new QBCChufang_TianjiayaopinPop(getActivity());
            mQBCChufang_TianjiayaopinPop.setmBiaoti("药品", true);
        }



    
}
