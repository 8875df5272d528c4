/*
 * Binds each record of a list to a card that nests a two-column grid of its drugs and shows the
 * dosage count, the usage or making method, and remarks. Under one tenant flag it also shows
 * processing tags. The uiType field picks one of three layouts, and setUiType rebinds every row so
 * a change shows at once. Clicks on the save, delete and edit buttons leave through
 * BaseQuickAdapter's child-click mechanism. A click on a drug inside a card goes to
 * mInterfaceCallBack with both the card position and the drug position.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCZhongyaoTianjiayaopinAdapter extends BaseQuickAdapter<QBCZhongyao_ALLBean, AutoViewHolder> {
    /**
     * 0 shows the action bar and an "Rp" title, 1 hides the actions and makes drugs clickable, and
     * 2 shows the actions without save.
     */
    private int uiType = 0;

    public QBCZhongyaoTianjiayaopinAdapter(List<QBCZhongyao_ALLBean> data) {
        super(R.layout.qbc_zhongyao_tianjiayaopin_item, data);
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final AutoViewHolder helper, final QBCZhongyao_ALLBean item) {
        // These ids reach the host's item-child-click listener rather than a handler in this
        // class.
        helper.addOnClickListener(R.id.yaopinxiangqing_baocun);
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);
        // Each bind builds a new nested adapter and new listeners, and this holder is not handed
        // over to other positions.
        helper.setIsRecyclable(false);
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        QBCZhongyaoTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopin_xiangqingAdapter(item.getYaopinList());
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                QBCPhysiclistBean.ListBean listBean = item.getYaopinList().get(position);
                String yaopin_zhongliang = listBean.zhongyao_jiliang + "g";
                String yaopin_yongfa = "";
                // Without a usage dictionary entry, the label carries only the dose.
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
                // Labels under 13 characters take one of the two columns, and longer ones take the
                // whole row. A 4-character name plus "(10g)" is 9 characters and spans 1; an
                // 8-character name plus "(15g/", a 2-character usage and ")" is 16 characters and
                // spans 2.
                if (allstr.length() < 13) {
                    return 1;
                }
                return 2;
            }
        });

        TextView jifutv = helper.getView(R.id.jifutv);
        String jifu_str = "";
        // The last entry titled "用药付数" supplies the count text, and titles must be non-null.
        for (int i = 0; i < item.getYfyldatas().size(); i++) {
            if (item.getYfyldatas().get(i).title.equals("用药付数")) {
                jifu_str = item.getYfyldatas().get(i).content;
            }
        }
        // Stays 1 unless the text, with "付" removed, parses as an integer.
        int fushu_num = 1;
        try {
            String fushustr = jifu_str.replace("付", "");
            fushu_num = Integer.parseInt(fushustr);
        } catch (Exception e) {

        }
        double jiliangall = 0;
        // Unparseable doses are left out of the per-dose gram total.
        for (int i = 0; i < item.getYaopinList().size(); i++) {
            String zhongyao_jiliang = item.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall += Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {

            }
        }
        String meiji_str = jiliangall + "g";
        String zongzhongliang_str = (fushu_num * jiliangall) + "g";
        jifutv.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
        jifutv.setText("剂付:" + jifu_str );
        // The text now starts with "剂付:", so indexOf gives 0 and the span covers characters 0 to
        // 3, colouring only that prefix #333333.
        String jifutvText = jifutv.getText().toString();
        SpannableString spannableString = new SpannableString(jifutvText);
        spannableString.setSpan(
                new ForegroundColorSpan(
                        Color.parseColor("#333333")),
                jifutvText.indexOf("剂付:"),
                jifutvText.indexOf("剂付:") + "剂付:".length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        jifutv.setText(spannableString);
        String yongfa = "用法:" + item.getYongfa_content();
        // Both tags start hidden, and only the tenant branch below can show them.
        helper.setGone(R.id.jiagong_jianyao, false);
        helper.setGone(R.id.zhongliang_tv, false);
        // For this tenant, the label becomes "制法:", and the 煎药方式 and 重量 entries drive the tags.
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            yongfa = "制法:" + item.getYongfa_content();
            List<QBCZhongyao_YFYLBean> yfyldatas = item.yfyldatas;
            String jianyaostr = "";
            String jiagong = "";
            String zhongliangstr = "";
            String jiagongfangshistr = "";
            for (int i = 0; i < yfyldatas.size(); i++) {
                if (yfyldatas.get(i).title.equals("煎药方式")) {
                    jianyaostr = yfyldatas.get(i).content + " ";
                    // Only 膏方, 水丸 and 蜜丸 map to a processing label. Blank content, "无" or any
                    // other value leaves the label empty and the weight tag hidden.
                    if (!StringUtils.isBlank(yfyldatas.get(i).content) && !yfyldatas.get(i).content.equals("无")) {
                        if (yfyldatas.get(i).content.equals("膏方")) {
                            jiagongfangshistr = "中药膏剂临方加工";
                        }
                        if (yfyldatas.get(i).content.equals("水丸")) {
                            jiagongfangshistr = "中药水丸临方加工";
                        }
                        if (yfyldatas.get(i).content.equals("蜜丸")) {
                            jiagongfangshistr = "中药蜜丸临方加工";
                        }
                    }
                } else if (yfyldatas.get(i).title.equals("重量")) {
                    zhongliangstr = yfyldatas.get(i).content;
                }
            }
            if (!StringUtils.isBlank(jiagongfangshistr)) {
                // Only the 膏方 label carries the weight, so a 重量 content of "2" shows
                // "中药膏剂临方加工重量2kg".
                if (jiagongfangshistr.equals("中药膏剂临方加工")) {
                    helper.setText(R.id.zhongliang_tv, jiagongfangshistr + "重量" + zhongliangstr + "kg");
                } else {
                    helper.setText(R.id.zhongliang_tv, jiagongfangshistr);
                }
                helper.setGone(R.id.zhongliang_tv, true);
            }
            if (!StringUtils.isBlank(jianyaostr)) {
                helper.setText(R.id.jiagong_jianyao, jianyaostr);
                helper.setGone(R.id.jiagong_jianyao, true);
            }
            if (!StringUtils.isBlank(jiagong)) {
                helper.setText(R.id.jiagong_jiagong, jiagong);
                helper.setGone(R.id.jiagong_jiagong, true);
            }
            // Tenant colours and backgrounds for the type and decoction tags. Any failure is
            // swallowed, and the layout defaults remain.
            try {
                helper.setTextColor(R.id.qbc_zhongyao_type, Color.parseColor("#34A847"));
                helper.setBackgroundRes(R.id.qbc_zhongyao_type, R.drawable.qbc_szy_yaopinleixing);
                helper.setTextColor(R.id.jiagong_jianyao, Color.parseColor("#9334A8"));
                helper.setBackgroundRes(R.id.jiagong_jianyao, R.drawable.qbc_szy_jianyaofangshi);
                helper.setTextColor(R.id.jiagong_jiagong, Color.parseColor("#4785FF"));
                helper.setBackgroundRes(R.id.jiagong_jiagong, R.drawable.qbc_szy_jiagongfangshi);
            } catch (Exception e) {

            }
        }
        helper.setText(R.id.yongfa_tv, yongfa);
        helper.setText(R.id.beizhu_tv, "备注:" + QBCBeanUtil.getString(item.beizhu_content));
        // Throws when the record has no type bean. The exception is swallowed, and the label keeps
        // its earlier text.
        try {
            helper.setText(R.id.qbc_zhongyao_type, QBCBeanUtil.getString(item.getmQBCZhongyao_Type_Bean().name));

        } catch (Exception e) {

        }
        // The modes are checked one by one, so a uiType outside 0 to 2 leaves the action bar, type
        // and required labels as the layout set them.
        if (uiType == 0) {
            helper.setGone(R.id.caozuobtly, true);
            helper.setGone(R.id.qbc_zhongyao_type, true);
            helper.setGone(R.id.bitian_tv, true);
            helper.setText(R.id.biaoti_tv, "Rp");
        }
        if (uiType == 1) {
            helper.setGone(R.id.caozuobtly, false);
            helper.setGone(R.id.qbc_zhongyao_type, false);
            helper.setGone(R.id.bitian_tv, false);
            helper.setText(R.id.biaoti_tv, "" + item.getMoban_content());
            // Replaces the nested adapter's listener on each bind. It reports this card's holder
            // position and the clicked drug's index in the card's list.
            mQBCTianjiayaopinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mInterfaceCallBack != null) {
                        mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                    }
                }
            });
        }
        if (uiType == 2) {
            helper.setGone(R.id.caozuobtly, true);
            // Mode 2 keeps the action bar but drops its save button.
            helper.setGone(R.id.yaopinxiangqing_baocun, false);
            helper.setGone(R.id.qbc_zhongyao_type, false);
            helper.setGone(R.id.bitian_tv, false);
            helper.setText(R.id.biaoti_tv, "" + item.getMoban_content());
            mQBCTianjiayaopinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mInterfaceCallBack != null) {
                        mInterfaceCallBack.mInterfaceCallBack(helper.getPosition(), position);
                    }
                }
            });
        }

        // Runs last, so the type label shows exactly when the type name is non-blank, overriding
        // the hiding done in modes 1 and 2. A missing bean leaves the mode's choice in place.
        try {
            helper.setGone(R.id.qbc_zhongyao_type, !StringUtils.isBlank(item.getmQBCZhongyao_Type_Bean().name));
        } catch (Exception e) {

        }


    }

    /**
     * While null, clicks on drugs inside a card are ignored.
     */
    public InterfaceCallBack mInterfaceCallBack = null;

    public InterfaceCallBack getmInterfaceCallBack() {
        return mInterfaceCallBack;
    }

    public void setmInterfaceCallBack(InterfaceCallBack mInterfaceCallBack) {
        this.mInterfaceCallBack = mInterfaceCallBack;
    }

    /**
     * position is the card's holder position, and childPosition is the drug's index in that card's
     * yaopinList.
     */
    public interface InterfaceCallBack {
        public void mInterfaceCallBack(int position, int childPosition);
    }

}
