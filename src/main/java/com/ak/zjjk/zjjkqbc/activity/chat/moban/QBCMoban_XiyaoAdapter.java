/*
 * Binds one western or Chinese-patent medicine prescription template per row: its name and its
 * drugs joined into one line. Each row also has modify and delete buttons whose clicks reach the
 * hosting screen's child-click listener. The hosting screen can hide those buttons with
 * setShowcaozuo.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import java.util.List;

/**
 * 西药 / 中成药处方模板：每行显示模板名与其中药品；showcaozuo 为 true 时显示修改、删除按钮（子控件点击）。
 */
public class QBCMoban_XiyaoAdapter extends BaseQuickAdapter<QBCgetcycfBean.ListBean, AutoViewHolder> {
    public QBCMoban_XiyaoAdapter(@Nullable List<QBCgetcycfBean.ListBean> data) {
        super(R.layout.qbc_item_moban_xiyao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcycfBean.ListBean item) {
        // A blank templateName falls back to recipeMasterTemplateName, and a null result shows as
        // empty text.
        String name = StringUtils.isBlank(item.getTemplateName()) ? item.getRecipeMasterTemplateName() : item.getTemplateName();
        helper.setText(R.id.moban_name, name == null ? "" : name);
        // Uses medicines when present, otherwise recipeDetailRecOneRespList; if both are null the
        // drug line stays empty.
        List<QBCgetcyypBean.ListBean> medicines = item.getMedicines() != null ? item.getMedicines() : item.getRecipeDetailRecOneRespList();
        StringBuilder yaopin = new StringBuilder();
        if (medicines != null) {
            for (int i = 0; i < medicines.size(); i++) {
                // The separator goes before every name but the first, so drugs A, B and C show as
                // A、B、C.
                if (i > 0) {
                    yaopin.append("、");
                }
                yaopin.append(medicines.get(i).getItemName());
            }
        }
        helper.setText(R.id.moban_yaopin, yaopin.toString());
        helper.setGone(R.id.caozuobtly, showcaozuo);
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
    }

    /**
     * 是否显示修改、删除按钮（模板管理页显示，快速开方页不显示）。
     */
    boolean showcaozuo = true;

    public void setShowcaozuo(boolean showcaozuo) {
        this.showcaozuo = showcaozuo;
    }
}
