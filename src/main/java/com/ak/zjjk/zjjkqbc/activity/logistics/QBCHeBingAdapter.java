/*
 * Binds one order per row: its check icon, creation time, order number and item count, plus either
 * a two-column herbal grid or a list of details grouped by prescription. Each detail carries a
 * businessData JSON string, and every loop parses it into a new QBCDinDanBean. The bean parsed
 * last in the first loop supplies the shared fields: dose count, usage, remark, dosage form,
 * prescription number and recipe class. For an order with mixed details, those fields therefore
 * come from its last detail. Recipe class "C" shows the herbal grid; any other value shows the
 * grouped list.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCHeBingAdapter extends BaseQuickAdapter<GetYAOListBean.ListBean, BaseViewHolder> {
    /**
     * Passed to the nested detail adapter and its layout manager; the herbal grid uses the base
     * class's mContext instead.
     */
    Context context;

    public QBCHeBingAdapter(@Nullable List<GetYAOListBean.ListBean> data, Context context) {
        super(R.layout.qbc_hbfh_adapter, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetYAOListBean.ListBean item) {
        // Taps on onv_xz go to whatever OnItemChildClickListener the owner sets on this adapter.
        helper.addOnClickListener(R.id.onv_xz);
        ImageView iv = helper.getView(R.id.iv);
        helper.setText(R.id.cjsj, "创建时间："+item.getCreateTime());
        // isIs chooses between the selected and unselected circle icons; both branches set one, so
        // a recycled row never keeps an old icon.
        if(item.isIs()) {
            iv.setImageResource(R.mipmap.qbc_yuan_ok_lan);
        }else {
            iv.setImageResource(R.mipmap.qbc_yuan_on);
        }

        AutoLinearLayout tiaopeifeily = helper.getView(R.id.tiaopeifeily);
        // Hidden on every bind because rows are recycled; the adjustment-fee loop below shows it
        // again only when it finds a fee line.
        tiaopeifeily.setVisibility(View.GONE);
        TextView tiaopeifei_name = helper.getView(R.id.tiaopeifei_name);
        TextView tiaopeifei_price = helper.getView(R.id.tiaopeifei_price);
        final AutoLinearLayout zhongyaoly = helper.getView(R.id.zhongyaoly);
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        final List<QBCPhysiclistBean.ListBean> mlists = new ArrayList<>();
        mlists.clear();
        QBCDinDanBean QBCDinDanBean_item = new QBCDinDanBean();
        // Builds one grid entry per detail. When Gson parses businessData to null, an empty bean
        // replaces it, so fields read below are null instead of throwing. After the loop
        // QBCDinDanBean_item holds the last detail's bean, or a fresh empty bean when there are no
        // details.
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean_item = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            if (QBCDinDanBean_item == null) {
                QBCDinDanBean_item = new QBCDinDanBean();
            }
            QBCDinDanBean zhongyaoitem = QBCDinDanBean_item;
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
        // An entry takes both columns when its label is 13 characters or more; the label is the
        // product name plus "(weight g)" or "(weight g/usage)". Example: a 9-character name with
        // "(10g)" makes 14 characters and spans 2; a 4-character name gives 9 and spans 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                QBCPhysiclistBean.ListBean listBean = mlists.get(position);
                String yaopin_yongfa = "";
                String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                if (listBean.zhongyao_yongfa != null) {
                    yaopin_yongfa = QBCBeanUtil.getString(listBean.zhongyao_yongfa.getDictValue());
                }
                String showname = "";
                if (StringUtils.isBlank(yaopin_yongfa)) {
                    showname = "(" + yaopin_zhongliang + ")";
                } else {
                    showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                }
                String allstr = listBean.getPhysicName() + showname;
                return allstr.length() < 13 ? 1 : 2;
            }
        });


        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str =QBCDinDanBean_item.tcmUsageQuantityName;
        String meiji_str = QBCDinDanBean_item.tcmDosageWeight + "g";
        String zongzhongliang_str = QBCDinDanBean_item.tcmDrugAmountWeight + "g";
        jifutv.setText(new StringBuilder().append("剂付:").append(jifu_str).append("  ").append("每剂:").append(meiji_str).append("  ")
                .append("总重量:").append(zongzhongliang_str));
        // This replaces the text set just above, so the row shows only the dose-count label and
        // name.
        jifutv.setText(new StringBuilder().append("剂付:").append(jifu_str));
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        // Colours the three-character label, from where it starts, in #333333.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);

        String yongfa = "用法:" + QBCBeanUtil.getString(QBCDinDanBean_item.tcmMedicineUsage);
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(QBCDinDanBean_item.remark));
        helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(QBCDinDanBean_item.tcmDosageFormName));
        try {
            // setGone shows the dosage-form label only when the form name is not blank.
            helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(QBCDinDanBean_item.tcmDosageFormName));
        }catch (Exception e){

        }
        helper.setText(R.id.ddyp_bh, "处方编号: " + QBCBeanUtil.getString(QBCDinDanBean_item.getPrescriptionNo()));


        final RecyclerView qbbc_yddy_RecyclerView = helper.getView(R.id.qbbc_yddy_RecyclerView);
        // The last detail's bean decides: class "C" swaps the detail list for the herbal block.
        if(!StringUtils.isBlank(QBCDinDanBean_item.recipeClass) && QBCDinDanBean_item.recipeClass.equals("C")){
            qbbc_yddy_RecyclerView.setVisibility(View.GONE);
            zhongyaoly.setVisibility(View.VISIBLE);
        }else{
            qbbc_yddy_RecyclerView.setVisibility(View.VISIBLE);
            zhongyaoly.setVisibility(View.GONE);
        }

        helper.setText(R.id.yddy_bianhao, "订单编号：" + QBCBeanUtil.getString(item.getOrderCode()));
        // Item count: a "C" detail counts 1, and any other adds its parsed productQuantity. A bad
        // number or a null bean throws inside the try and adds 0. Example: quantities "2" and "3"
        // give 5, while two "C" details give 2.
        int shangpinshuliang = 0;
        for (int i = 0; i < item.getDetail().size(); i++) {
            QBCDinDanBean QBCDinDanBeanitem = new QBCDinDanBean();
            String datajson = item.getDetail().get(i).getBusinessData();
            QBCDinDanBeanitem = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            int curint = 0;
            try {
                if(!StringUtils.isBlank(QBCDinDanBeanitem.recipeClass) && QBCDinDanBeanitem.recipeClass.equals("C")) {
                    curint = 1;
                }else {
                    curint = Integer.parseInt(item.getDetail().get(i).getProductQuantity());
                }
            } catch (Exception e) {

            }
            shangpinshuliang += curint;
        }

        // When a detail's adjustmentFeeFlag is "true", the fee row shows its name and price, and
        // that detail's quantity replaces the count; the last such detail wins. Example: a count
        // of 5 followed by a fee line of quantity 1 shows 共1件. A missing flag throws and is
        // caught, so that detail is skipped.
        for (int i = 0; i < item.getDetail().size(); i++) {
            GetYAOListBean.ListBean.DetailBean mDetailBean = item.getDetail().get(i);
            String datajson = mDetailBean.getBusinessData();
            QBCDinDanBean bean = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
            try {
                if (bean.adjustmentFeeFlag.equals("true")) {
                    tiaopeifeily.setVisibility(View.VISIBLE);
                    tiaopeifei_name.setText("" + mDetailBean.getProductName());
                    tiaopeifei_price.setText("¥" + mDetailBean.productAmountFormat);
                    int curint = Integer.parseInt(mDetailBean.getProductQuantity());
                    shangpinshuliang = curint;
                }
            } catch (Exception e) {

            }
        }

        helper.setText(R.id.yddy_ddje, "共" + shangpinshuliang + "件");

        //按处方号码分类
        List<String> stringList = new ArrayList<>();
        List<GetYAOListBean.ListBean.DetailBean> detailBeanList = new ArrayList<>();
        // Collects distinct non-empty prescription ids in first-seen order; details with empty
        // businessData are skipped.
        for (int i = 0; i < item.getDetail().size(); i++) {
            String datajson = item.getDetail().get(i).getBusinessData();
            if(!TextUtils.isEmpty(datajson)) {
                QBCDinDanBean qbcDinDan_Bh = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                if (!stringList.contains(qbcDinDan_Bh.getPrescriptionId())&&!TextUtils.isEmpty(qbcDinDan_Bh.getPrescriptionId())) {
                    stringList.add(qbcDinDan_Bh.getPrescriptionId());
                }
            }
        }
        if (stringList != null && stringList.size() > 0) {
            // Groups details by id, in id order, keeping their original order inside each group;
            // details without an id are left out. The first detail of each group gets setBianHaoId
            // with its prescription number so it can head that group. Example: A(p1), B(p2), C(p1)
            // become A, C, B, with A and B marked.
            for (int i = 0; i < stringList.size(); i++) {
                List<GetYAOListBean.ListBean.DetailBean> detailBeanList_chld = new ArrayList<>();
                for (int j = 0; j < item.getDetail().size(); j++) {
                    String datajson = item.getDetail().get(j).getBusinessData();
                    QBCDinDanBean qbcDinDan = GsonUtils.getGson().fromJson(datajson, QBCDinDanBean.class);
                    if (qbcDinDan != null && stringList.get(i).equals(qbcDinDan.getPrescriptionId())) {
                        GetYAOListBean.ListBean.DetailBean qbcDinDan_j =

                                item.getDetail().get(j);
                        if (detailBeanList_chld.size() <= 0) {
                            // This writes into the order's own detail bean, so the mark stays on
                            // it across later binds.
                            qbcDinDan_j.setBianHaoId(qbcDinDan.getPrescriptionNo());
                        }
                        detailBeanList_chld.add(qbcDinDan_j);
                    }
                }
                detailBeanList.addAll(detailBeanList_chld);
            }
        }
        // Each bind creates a new nested adapter over the grouped list.
        QBCYaoDianOrderZiQvYaoPin_HBHhAdapter qbcYaoDianOrderZiQvYaoPinAdapter =
                new QBCYaoDianOrderZiQvYaoPin_HBHhAdapter(context,detailBeanList);
        qbbc_yddy_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        qbbc_yddy_RecyclerView.setAdapter(qbcYaoDianOrderZiQvYaoPinAdapter);
    }


}
