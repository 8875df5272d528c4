/*
 * Binds one delivery order into a card. It sets the status label and action buttons, the item
 * count and total, and a collapsible patient and doctor header. It also shows either a two-column
 * herbal grid or a per-prescription drug list. Each detail's businessData JSON is parsed with Gson
 * into QBCDinDanBean several times over, once per pass that needs it. The last pass regroups
 * details by prescription ID and tags the first detail of each group with its prescription number.
 * That grouped list is then handed to QBCYaoDianOrderZiQvYaoPinAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyaoTianjiayaopin_xiangqingAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvYaoPinAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCYlogisticsAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean, BaseViewHolder> {

    Context context;

    public QBCYlogisticsAdapter(@Nullable List<GetYAOListBean.ListBean> data, Context context) {
        super(R.layout.qbc_yddy_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetYAOListBean.ListBean item) {

        // The type label and the jzh view are reset on every bind because holders are recycled.
        // Later branches may change both: the "122" branch rewrites the label and the "121" branch
        // can show jzh.
        try {
            helper.setText(R.id.fayao_tyupe,"物流配送");
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            helper.setGone(R.id.jzh,false);
        }catch (Exception e){
            e.printStackTrace();
        }
         // The adjustment-fee block starts hidden. It is shown only by the adjustmentFeeFlag pass
         // further down.
         AutoLinearLayout tiaopeifeily = helper.getView(R.id.tiaopeifeily);
         tiaopeifeily.setVisibility(View.GONE);
         TextView tiaopeifei_name = helper.getView(R.id.tiaopeifei_name);
         TextView tiaopeifei_price = helper.getView(R.id.tiaopeifei_price);
 //问诊明细中药
        AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
        RecyclerView   mRecyclerView = helper.getView(R.id.yaopinrv);
        // The herbal grid has two columns. The span lookup below lets a long entry take both
        // columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);


        // This list is final because the span-size callback reads it by position. It must stay
        // index-aligned with the adapter built from it.
        final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
        mlists.clear();

        QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
        // Each pass overwrites QBCDinDanBean_item. After the loop it holds the last detail's
        // parsed data, or an empty bean. That bean feeds the dose count, usage, remark, dosage
        // form, prescription number and the recipeClass check below.
        for(int i = 0 ;i < item.getDetail().size();i++){
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean_item = GsonUtils.getGson().fromJson(datajson,QBCDinDanBean.class);
            if (QBCDinDanBean_item == null) {
                QBCDinDanBean_item = new QBCDinDanBean();
            }

            // A second parse gives a bean used only for this entry's dosage and usage. This keeps
            // the per-entry values separate from the carried-over QBCDinDanBean_item.
            QBCDinDanBean zhongyaoitem = GsonUtils.getGson().fromJson(datajson,QBCDinDanBean.class);
            if (zhongyaoitem == null) {
                zhongyaoitem = new QBCDinDanBean();
            }

            QBCPhysiclistBean.ListBean mListBean = new QBCPhysiclistBean.ListBean();
            mListBean.zhongyao_jiliang = zhongyaoitem.drugDosage;
            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
            mListBean.zhongyao_yongfa.setDictValue(zhongyaoitem.usageName);
            mListBean.setPhysicName(mDetailBean.getProductName());
            mListBean.setDoseUnitName(QBCDinDanBean_item.getDrugDosageUnit());

            mlists.add(mListBean);
        }

        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(mlists);

        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);


        // The span is chosen from the displayed text length: name + "(" + dosage + "g" + optional
        // "/" + usage + ")". For example, "甘草" with dosage 10 and usage "先煎" gives "甘草(10g/先煎)",
        // which is 10 chars, so it takes 1 column. At 13 or more chars it takes 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                String yaopin_zhongliang, yaopin_yongfa, showname, allstr;
                yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                if(listBean.zhongyao_yongfa == null){
                    yaopin_yongfa = "";
                }else{
                    yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                }
                if(StringUtils.isBlank(yaopin_yongfa)){
                    showname = "("+ yaopin_zhongliang +")";
                }else{
                    showname = "("+ yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                }
                allstr = listBean.getPhysicName() + showname;
                return ((allstr.length() < 13) ? 1 : 2);
            }
        });

        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = QBCDinDanBean_item.tcmUsageQuantityName;
        String meiji_str = QBCDinDanBean_item.tcmDosageWeight + "g";
        String zongzhongliang_str = QBCDinDanBean_item.tcmDrugAmountWeight + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        // This second setText replaces the first. Only "剂付:" plus the dose count remains on
        // screen.
        jifutv.setText("剂付:" + jifu_str);
        //spannablestring  的使用
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        // The text always starts with "剂付:", so indexOf returns 0. The span colours just those
        // first three characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:")+3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);
        String yongfa = "用法:"+ QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
        helper.setText(R.id.yongfa_tv,yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(QBCDinDanBean_item.remark));
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));
        try {
            helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(QBCDinDanBean_item.tcmDosageFormName));
        } catch (Exception e) {
        }
        helper.setText(R.id.ddyp_bh,"处方编号: "+QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));
        RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
        // Class "C" on the carried-over bean switches the card to the herbal layout and hides the
        // drug list. A blank or other class shows the list instead.
        if (!StringUtils.isBlank(QBCDinDanBean_item.recipeClass) && QBCDinDanBean_item.recipeClass.equals("C")) {
            qbbc_yddy_RecyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        } else {
            qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        }
        helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));

        helper.setText(R.id.yddy_smfy,"发货");
        // The status code chooses the label, its colour and which of the ship, logistics and reply
        // buttons are visible. Codes other than "121", "190" and "122" leave those views as they
        // were. Calling equals on getOrderStatus() assumes the status is non-null.
        if(item.getOrderStatus().equals("121")){
            try{
                // The jzh button is shown and made clickable only for pending orders, and only
                // when this tenant flag in QBCAppConfig is set.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    helper.setGone(R.id.jzh,true);
                    helper.addOnClickListener(R.id.jzh);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            helper.setTextColor(R.id.qbc_yddy_zt,Color.parseColor("#FF4C4C"));
            helper.setText(R.id.qbc_yddy_zt,"待发药");
            helper.setGone(R.id.yddy_smfy,true);
            helper.setGone(R.id.ckwl,false);
            helper.setGone(R.id.yddy_huifu,false);

        }else if(item.getOrderStatus().equals("190")){
            helper.setTextColor(R.id.qbc_yddy_zt,Color.parseColor("#999999"));
            helper.setText(R.id.qbc_yddy_zt,"已完成");
            helper.setGone(R.id.yddy_smfy,false);
            helper.setGone(R.id.ckwl,true);
            //是否评价
            if("0".equals(item.getAppraise())){
                helper.setGone(R.id.yddy_huifu,false);
            }else{
                helper.setGone(R.id.yddy_huifu,true);

                //是否有评价信息
                if(item.getAppraiseList() != null && item.getAppraiseList().size() > 0){
                    //是否有回复信息
                    if(!TextUtils.isEmpty(item.getAppraiseList().get(0).getAppraiseReply())){
                        helper.setText(R.id.yddy_huifu,"查看评价");
                    }else{
                        helper.setText(R.id.yddy_huifu,"回复评价");
                    }
                }else {
                    //还没有评价信息，回复评价
                    helper.setText(R.id.yddy_huifu,"回复评价");
                }
            }

        }else if(item.getOrderStatus().equals("122")){
            helper.setTextColor(R.id.qbc_yddy_zt,Color.parseColor("#999999"));
            helper.setText(R.id.qbc_yddy_zt,"配送中");
            helper.setGone(R.id.yddy_smfy,false);
            helper.setGone(R.id.ckwl,true);
            helper.setGone(R.id.yddy_huifu,false);

            //显示取件码
            //配送中显示一下
            try {
               String qujianma = "取件码   ";
                // Only the last four characters of the delivery number form the pickup code. For
                // example, "SF12345678" gives "5678", and a shorter number is shown whole.
                if(!StringUtils.isBlank(item.expressDeliveryNo)){
                    if(item.expressDeliveryNo.length() >= 4){
                        qujianma = qujianma + item.expressDeliveryNo.substring(item.expressDeliveryNo.length() -4, item.expressDeliveryNo.length());
                    }else{
                        qujianma = qujianma + item.expressDeliveryNo;
                    }

                }
                helper.setText(R.id.fayao_tyupe,"物流配送   "+qujianma);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //商品数量计算
        int shangpinshuliang = 0;
        // Class "C" details count as 1 each, and others add their parsed quantity. A detail whose
        // quantity fails to parse, or whose data is null, adds 0. For example, quantities "2" and
        // "3" plus one C line give 6.
        for(int i = 0 ; i < item.getDetail().size(); i++){

            QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
            String datajson = item.getDetail().get(i).getBusinessData();
            QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson,QBCDinDanBean.class);
            int curint = 0;
            try {
                if (!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {
                    curint = 1;
                } else {
                    curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                }
            }catch (Exception e){

            }
            shangpinshuliang = shangpinshuliang + curint;
        }
        // When a detail's adjustmentFeeFlag is "true", the fee block shows that detail's name and
        // amount. The item count is then set to that detail's quantity instead of the sum, and a
        // later flagged detail overrides an earlier one. A missing flag or unparsable quantity is
        // swallowed by the catch.
        for(int i = 0 ; i < item.getDetail().size(); i++){
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean bean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            try {
                if(bean.adjustmentFeeFlag.equals("true")){
                    tiaopeifeily.setVisibility(View.VISIBLE);
                    tiaopeifei_name.setText(""+mDetailBean.getProductName());
                    tiaopeifei_price.setText("¥"+mDetailBean.productAmountFormat);
                    int curint = Integer.parseInt(mDetailBean.getProductQuantity());
                    shangpinshuliang = curint;
                }
            }catch (Exception e){
            }
        }

        helper.setText(R.id.yddy_ddje,"共" + shangpinshuliang + "件商品，合计：¥" +QBCBeanUtil.getString(QBCDecimalFormat.format(item.getAmount())));
        /**
         * 多处方展示：按处方id分组展示，每组第一项显示处方编号
         * 处方id为空的明细不展示
         */
        List<String> stringList = new ArrayList<>();
        List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
        // Collects distinct non-empty prescription IDs in first-seen order. Details with empty
        // businessData are skipped here.
        for (int i = 0; i < item.getDetail().size(); i++) {
            String datajson = item.getDetail().get(i).getBusinessData();
            if (!TextUtils.isEmpty(datajson)) {
                QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId()) && !TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                    stringList.add(qbcDinDan_Bh.getPrescriptionId());
                }
            }
        }
        if (stringList != null && stringList.size() > 0) {
            // Rebuilds the detail list grouped by prescription ID. For details A(p1), B(p2),
            // C(p1), the order becomes A, C, B. A and B get BianHaoId set to their prescription
            // number because each is first in its group. Details without an ID never appear. The
            // tag is written onto the shared detail objects themselves.
            for (int i = 0; i < stringList.size(); i++) {
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                for (int j = 0; j < item.getDetail().size(); j++) {
                    String datajson = item.getDetail().get(j).getBusinessData();
                    QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {

                        GetYAOListBean.ListBean.DetailBean qbcDinDan_j = item.getDetail().get(j);
                        if(detailBeanList_chld.size() <= 0){
                            qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                        }
                        detailBeanList_chld.add(qbcDinDan_j);
                    }
                }

                detailBeanList.addAll(detailBeanList_chld);
            }
        }

        // A new child adapter is built on each bind. Its list therefore always matches the current
        // item's regrouped details.
        QBCYaoDianOrderZiQvYaoPinAdapter qbcYaoDianOrderZiQvYaoPinAdapter = new QBCYaoDianOrderZiQvYaoPinAdapter(context, detailBeanList);
        qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);

        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_yaodian_xx);
        helper.addOnClickListener(R.id.qbc_yaodian_Data);
        View view = helper.getView(R.id.qbc_yaodian_Data);
        // isData is the row's expand state. It shows or hides the qbc_yaodian_Data section and
        // swaps the arrow icon to match.
        if(item.isData()){
            view.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.qbc_yaodian_iv,R.mipmap.qbc_i_xiala);
        }else{
            view.setVisibility(View.GONE);
            helper.setImageResource(R.id.qbc_yaodian_iv,R.mipmap.qbci_xiala_s);
        }

        // The patient, diagnosis, doctor and time header comes from the first detail's business
        // data only. It is left unchanged when the list is empty or that parse yields null.
        if (item.getDetail() != null && item.getDetail().size() > 0) {
            String datajson = item.getDetail().get(0).getBusinessData();
            QBCDinDanBean qbcDinDanBean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            if (qbcDinDanBean != null) {
                helper.setText(R.id.wlps_fayao_1, "就  诊  人：" + QBCBeanUtil.getString(qbcDinDanBean.getPatientName()));
                helper.setText(R.id.wlps_fayao_2, "主诊断：" + QBCBeanUtil.getString(qbcDinDanBean.getIcdName()));
                helper.setText(R.id.wlps_fayao_3, "开单医生：" + QBCBeanUtil.getString(qbcDinDanBean.getDoctorName()) + "  "
                        + QBCBeanUtil.getString(qbcDinDanBean.getDoctorTitle()) + "  " + QBCBeanUtil.getString(qbcDinDanBean.getDeptName()));
                helper.setText(R.id.wlps_fayao_4, "开单时间：" + QBCBeanUtil.getString(qbcDinDanBean.getRecipeTime()));
            }
        }
        AutoRelativeLayout sfz_ar = helper.getView(R.id.sfzh_ar);
        // The ID-number row shows only when a visit card number exists.
        if (TextUtils.isEmpty(item.get_visitCardNo())) {
            sfz_ar.setVisibility(View.GONE);
        } else {
            sfz_ar.setVisibility(View.VISIBLE);
        }
        ImageView sfz_iv = helper.getView(R.id.sfz_iv);
        // The is_sfz flag toggles between the open and closed eye icons. It also switches the text
        // between getSFZH() and the visit card number.
        if (item.isIs_sfz()) {
            sfz_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
            helper.setText(R.id.wlps_sfh, "身份证号: " + item.getSFZH());
        } else {
            sfz_iv.setImageDrawable(QBCTintUtil.tintDrawable(mContext, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
            helper.setText(R.id.wlps_sfh, "身份证号: " + item.get_visitCardNo());
        }
        helper.addOnClickListener(R.id.sfzh_ar);
        helper.addOnClickListener(R.id.yddy_smfy);
        helper.addOnClickListener(R.id.yddy_huifu);

    }


}
