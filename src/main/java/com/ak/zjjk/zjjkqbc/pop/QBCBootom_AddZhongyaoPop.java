/*
 * Shows a full-screen popup with a two-column grid of Chinese-medicine prescription types, and a
 * tap on one leads to the add-drug screen for that type. In xianghe tenant mode the types come
 * from a drug-type request; otherwise they come from QBCAppConfig.zhongyao_type_beans. A tap first
 * reads the prescriptions saved for the current consultation through getSP and refuses a type
 * whose physicClass is already among them. Otherwise, with multi-pharmacy mode on, it builds a
 * pharmacy picker filtered by that physicClass and stores the chosen pharmacy in
 * QBCAppConfig.qbcyaofang_single before opening the screen. Without multi-pharmacy mode it opens
 * the screen directly.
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
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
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

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCBootom_AddZhongyaoPop extends BasePopupWindow {
    public TextView neirong;
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;
    public RecyclerView mRecyclerView;
    public ImageView close;
    /**
     * Type list bound to the grid; the drug-type response replaces it with a new list, so a
     * reference taken before that points at the old one.
     */
    List<QBCZhongyao_Type_Bean> datas;
    /**
     * Kept as a field so the picker's own callback can dismiss it once a pharmacy is chosen.
     */
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base ;
    public QBCBootom_AddZhongyaoPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);

    }
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();

        set.setInterpolator(mDecelerateInterpolator);
        // Scales both axes from 0 to 1 around the popup's top-right corner (pivot x at 100% of its
        // width, y at 0), while the default alpha animation fades it in, all under one
        // decelerating interpolator.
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
        // Created with no data; the grid is filled through setNewData below, and again when the
        // drug-type response arrives.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);

        datas = new ArrayList<>();
        if(QBCAppConfig.is_xianghe_zuhu){
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
                // A failed request is ignored, which leaves the grid with the empty list bound
                // below.
                @Override
                public void showErrorInfo(String errorInfo) {
                }
                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCZhongyao_Type_Bean>>() {
                    }.getType());
                    // Keeps only what QBCAppConfig.getyaopinleixing returns for the parsed types
                    // with the "C" argument.
                    datas = QBCAppConfig.getyaopinleixing(curdatas,"C");
                    // Copies the department fields into name and physicClass, which the tap
                    // handler uses for the duplicate check, the pharmacy filter and the toast, and
                    // gives every item the same icon.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).name = datas.get(i).deptTypeName;
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    }
                    mQBCZhongyao_Type_Adapter.setNewData(datas);
                }
            });
        }else {
            datas = QBCAppConfig.zhongyao_type_beans;
        }
        // Runs right after the request is started, so in xianghe mode it binds whatever datas
        // holds now: the empty list, unless the response has already replaced it. showNetResult
        // rebinds the fetched list itself.
        mQBCZhongyao_Type_Adapter.setNewData(datas);
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                boolean canadd = true;
                String type = "";
                String physicClass = mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                // With a blank wz_id there is no duplicate check, but physicClass is still set for the
                // pharmacy filter below.
                if (StringUtils.isBlank(QBCKaichufangActivity.wz_id)) {

                } else {
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean = new ArrayList<>();
                    // Fills the list in place with the types saved for this consultation, or
                    // leaves it empty when nothing is stored.
                    getSP(mQBCZhongyao_ALLBean);

                    QBCZhongyao_Type_Bean mQBCZhongyao_type_bean = mQBCZhongyao_Type_Adapter.getData().get(position);
                    physicClass = mQBCZhongyao_type_bean.physicClass;
                    if (mQBCZhongyao_ALLBean != null && mQBCZhongyao_ALLBean.size() != 0) {
                        // Example: saved entries with physicClass A and B, and a tapped type with
                        // B, end with canadd false and the toast naming the tapped type. The loop
                        // does not stop early, so a later match only repeats the same assignments.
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
                    // Multi-pharmacy mode: this popup closes, and a second list popup asks which
                    // pharmacy will fill the prescription.
                    if(QBCAppConfig.useDuoyaofang()){
                        dismiss();
                        qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(getContext(), new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancel_listBean listBean) {
                                // The chosen pharmacy becomes the global single pharmacy before
                                // the add-drug screen opens for the type at the captured position.
                                qbcBootom_list_pop_base.dismiss();
                                QBCAppConfig.qbcyaofang_single = listBean;
                                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(),mQBCZhongyao_Type_Adapter.getData().get(position),"0","0");
                            }
                        });
                        qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                        List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
                        for (int i = 0; i <  QBCAppConfig.zhongyaoyaofangs.size(); i++) {
                            boolean isadd = false;
                            // Each pharmacy's extended JSON is parsed for its recipe list, and the
                            // pharmacy qualifies when any recipe value equals the tapped type's
                            // physicClass.
                            List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class).getRecipe();
                            for(int j = 0; j < mQBCorg_extendBeanRecipe.size(); j++){
                                if(mQBCorg_extendBeanRecipe.get(j).getValue().equals(physicClass)){
                                        isadd = true;
                                }
                            }
                            // With type filtering switched off, every pharmacy qualifies whatever
                            // its recipe list holds.
                            if(!QBCAppConfig.useZhongyaoleixing()){
                                isadd = true;
                            }
                            if(isadd){
                                QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                                qbcCancel_listBean.setDictValue(QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                                qbcCancel_listBean.setDictCode(QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                                // The extended JSON is parsed again here, so the list entry
                                // carries its own extend bean next to the raw pharmacy bean.
                                qbcCancel_listBean.qbCorg_extendBean = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                                qbcCancel_listBean.qbCorg_bean = QBCAppConfig.zhongyaoyaofangs.get(i);
                                qbcCancel_listBeans.add(qbcCancel_listBean);
                            }
                        }
                        qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                        qbcBootom_list_pop_base.content.setText("选择药房");
                        // Example: three pharmacies of which only one lists the physicClass give a
                        // one-entry list. Under the shengeryuan tenant that pharmacy is taken
                        // without showing the picker; in every other case, including an empty
                        // list, the picker is shown.
                        if(qbcCancel_listBeans!=null&&qbcCancel_listBeans.size()==1){
                            if(QBCAppConfig.is_shengeryuan_zuhu){
                                QBCAppConfig.qbcyaofang_single = qbcCancel_listBeans.get(0);
                                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(),mQBCZhongyao_Type_Adapter.getData().get(position),"0","0");
                            }else {
                                qbcBootom_list_pop_base.showPopupWindow();
                            }

                        }else {
                            qbcBootom_list_pop_base.showPopupWindow();
                        }
                    }else {
                        // In xianghe mode the tapped type's code and name are stored globally. The
                        // code is also part of the storage name getSP reads, so later duplicate
                        // checks look under this type's entry.
                        if(QBCAppConfig.is_xianghe_zuhu){
                            QBCAppConfig.QBC_Yaopin_Xianghe_Type = mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                            QBCAppConfig.QBC_Yaopin_Xianghe_Name = mQBCZhongyao_Type_Adapter.getData().get(position).name;
                        }
                        dismiss();
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getContext(),mQBCZhongyao_Type_Adapter.getData().get(position),"0","0");
                    }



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
     * Reads the JSON prescription list stored through SPUtils under a name built from the kaifang,
     * shuangtongdao and xianghe type settings, with wz_id as the key, and copies it into the given
     * list in place. When nothing is parsed, the list is cleared. The parameter shadows the field
     * datas, so the grid list is untouched.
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
