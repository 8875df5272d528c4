/*
 * Shows a full-screen grid of prescription types taken from one pharmacy's recipe list, and a tap
 * opens the add-drug screen with that pharmacy already chosen. setDatas finds the pharmacy in
 * QBCAppConfig.zhongyaoyaofangs whose pharmacyOrgCode matches the given value, keeps it in
 * qbCorg_bean and turns each recipe entry of its extended JSON into a type item. A tap runs the
 * same saved-prescription duplicate check as the other type popup, then stores qbCorg_bean as the
 * single pharmacy and opens the screen with no picker. Items appear only if setDatas is called
 * after onCreatePopupView has built the adapter.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaoFangBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_AddyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_AddZhongyaoPop_huayou extends BasePopupWindow {
    public TextView neirong;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    public RecyclerView mRecyclerView;
    public ImageView close;
    /**
     * Pharmacy chosen by setDatas; it starts as an empty bean, and the tap handler uses it as it
     * stands if no pharmacy ever matched.
     */
    QBCorg_Bean qbCorg_bean = new QBCorg_Bean();
    List<QBCZhongyao_Type_Bean> datas;

    /**
     * Returns the live list, not a copy.
     */
    public List<QBCZhongyao_Type_Bean> getDatas() {
        return datas;
    }

    /**
     * Rebuilds datas from scratch on each call. Every pharmacy whose pharmacyOrgCode equals
     * curdata.value is processed, so with duplicates their recipe entries accumulate and
     * qbCorg_bean ends as the last match. With no match the list stays empty and qbCorg_bean keeps
     * its previous value.
     */
    public void setDatas(QBCYaoFangBean curdata) {
        datas = new ArrayList<>();
        String value = curdata.value;
        for (int i = 0; i <  QBCAppConfig.zhongyaoyaofangs.size(); i++) {
                if(QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgCode.equals(value)){
                    qbCorg_bean = QBCAppConfig.zhongyaoyaofangs.get(i) ;
                    // A blank extended string or a missing recipe list leaves the pharmacy
                    // selected but adds no types.
                    if(!StringUtils.isBlank(qbCorg_bean.extended)){
                        QBCorg_ExtendBean mQBCorg_ExtendBean = GsonUtils.getGson().fromJson(qbCorg_bean.extended,QBCorg_ExtendBean.class);
                        if(mQBCorg_ExtendBean.getRecipe()!=null){
                            for (int j = 0; j < mQBCorg_ExtendBean.getRecipe().size(); j++) {
                                QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                                // The recipe label becomes the shown name and its value the
                                // physicClass used for the duplicate check; every item gets the
                                // same icon.
                                mQBCZhongyao_Type_Bean.name = mQBCorg_ExtendBean.getRecipe().get(j).getLabel();
                                mQBCZhongyao_Type_Bean.physicClass= mQBCorg_ExtendBean.getRecipe().get(j).getValue();
                                mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                                datas.add(mQBCZhongyao_Type_Bean);
                            }
                        }

                    }

                   // The adapter exists only after onCreatePopupView. Before then the list is
                   // built but not shown, and onCreatePopupView later replaces datas with an empty
                   // list.
                   if(mQBCZhongyao_Type_Adapter!=null){
                       mQBCZhongyao_Type_Adapter.setNewData(datas);
                   }

                }
        }
    }

    public QBCBootom_AddZhongyaoPop_huayou(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();

        set.setInterpolator(mDecelerateInterpolator);
        // Grows from the top-right corner while fading in, as in the other type popup.
        Animation shadowAnimation =getScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF, 1f,Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(shadowAnimation);

        set.addAnimation(getDefaultAlphaAnimation());

        return set;
    }
    @Override
    public Animator initShowAnimator() {
        return null;
    }
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }
    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_add_zhongyao);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        neirong = view.findViewById(R.id.content);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing()){
                    dismiss();
                }
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        // Starts empty; items arrive only through setDatas.
        datas = new ArrayList<>();


        mQBCZhongyao_Type_Adapter.setNewData(datas);
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                boolean canadd = true;
                String type = "";
                // A blank wz_id skips the duplicate check, so any tapped type is accepted.
                if (StringUtils.isBlank(QBCKaichufangActivity.wz_id)) {

                } else {
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean = new ArrayList<>();
                    // Fills the list in place with the prescriptions saved for this consultation,
                    // or leaves it empty.
                    getSP(mQBCZhongyao_ALLBean);
                    QBCZhongyao_Type_Bean mQBCZhongyao_type_bean = mQBCZhongyao_Type_Adapter.getData().get(position);
                    String physicClass = mQBCZhongyao_type_bean.physicClass;

                    if (mQBCZhongyao_ALLBean != null && mQBCZhongyao_ALLBean.size() != 0) {
                        // A saved entry whose type has the same physicClass blocks the add and
                        // names the tapped type in the toast.
                        for (int i = 0; i < mQBCZhongyao_ALLBean.size(); i++) {
                            QBCZhongyao_ALLBean qbcZhongyao_allBean = mQBCZhongyao_ALLBean.get(i);
                            String storedPhysicClass = qbcZhongyao_allBean.mQBCZhongyao_Type_Bean.physicClass;
                            if (physicClass.equals(storedPhysicClass)) {
                                canadd = false;
                                type = mQBCZhongyao_type_bean.name;
                            }

                        }
                    }

                }
                if (canadd) {

                        // No pharmacy picker here. The pharmacy from setDatas is wrapped as a list
                        // entry (name, HIS code, parsed extended JSON, raw bean) and made the
                        // global single pharmacy before the add-drug screen opens.
                        dismiss();
                        QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                        qbcCancel_listBean.setDictValue(qbCorg_bean.pharmacyOrgName);
                        qbcCancel_listBean.setDictCode(qbCorg_bean.hisOrgCode);
                        qbcCancel_listBean.qbCorg_extendBean = GsonUtils.getGson().fromJson(qbCorg_bean.extended, QBCorg_ExtendBean.class);
                        qbcCancel_listBean.qbCorg_bean = qbCorg_bean;
                        QBCAppConfig.qbcyaofang_single = qbcCancel_listBean;
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(),mQBCZhongyao_Type_Adapter.getData().get(position),"0","0");




                } else {
                    // The toast shows the duplicate type's name followed by an already-added
                    // message.
                    ToastCenterUtils.toastCentershow(type + "已添加");
                }
            }
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
    /**
     * The storage name depends on the kaifang, shuangtongdao and xianghe type settings, and the
     * key is wz_id. The parameter shadows the field datas, so only the caller's list is filled or
     * cleared.
     */
    private void getSP(List<QBCZhongyao_ALLBean> datas){
        String chufangRpList_str = (String)SPUtils.get(getContext(),"chufangRpList_zy"+ QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id,"");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str,new TypeToken<List<QBCZhongyao_ALLBean>>(){}.getType());

        if(cun_chufangRpList!=null&&cun_chufangRpList.size()!=0){
            datas.clear();
            datas.addAll(cun_chufangRpList);
        }else {
            datas.clear();
        }
    }
}
