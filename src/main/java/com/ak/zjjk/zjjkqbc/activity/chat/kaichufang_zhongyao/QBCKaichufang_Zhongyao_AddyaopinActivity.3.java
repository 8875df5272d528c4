package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCDecimalUtil;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCYaoPinShuoMingPop;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {

    /*慢特病控件布局*/
    TextView mantebing_neirong;
    /*慢特病对象*/
    QBCCancel_listBean mantebing;
    /*药品集合*/
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();

    /*药品集合view*/
    AutoLinearLayout yp_all_ly;

    /*常用药品/常用剂量布局*/
    AutoLinearLayout changyongyaopinly, changyongjiliangly;

    /*当前正在修改药品数量*/
    EditText mcurEditText_yaopinshuliang;
    /**
     * Stays -1 until a dose field gains focus. After that it holds that row's index in yaopinList.
     */
    int cureditclick_yaopinshuliang = -1;

    /*用法用量数据*/
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();

    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;

    public String id = "";

    /*按用法与煎药方式控制其他选项显示 START*/
    public void setbaodingui() {
        // Only this tenant hides rows. Other tenants skip straight to the refresh below.
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            boolean isyongfa = false, isjianyao = false;
            for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_USAGE_WAY")
                        && mQBCZhongyao_YFYLAdapter.getData().get(i).content.equals("水煎服（内服）")) {
                    isyongfa = true;
                }
                if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")
                        && mQBCZhongyao_YFYLAdapter.getData().get(i).content.equals("自煎")) {
                    isjianyao = true;
                }
            }
            // The five dependent rows show only when the usage is 水煎服（内服） and the decoction is 自煎.
            // If either is missing, all five are hidden.
            boolean showothers = false;
            if (isyongfa && isjianyao) {
                showothers = true;
            }

            for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                QBCZhongyao_YFYLBean item = mQBCZhongyao_YFYLAdapter.getData().get(i);
                if (item.dictName.equals("TCM_SOAK")) {//煎前泡药
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_MAKING_DURATION")) {//煎药时长
                    item.canshow = showothers;
                }
                if (item.dictName.equals("QBC_QUZHI")) {
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_DOSAGE")) {
                    item.canshow = showothers;
                }
                if (item.dictName.equals("TCM_USAGE_TIMES")) {//给药次数
                    item.canshow = showothers;
                }
            }

        }
        mQBCZhongyao_YFYLAdapter.notifyDataSetChanged();
    }
    /*按用法与煎药方式控制其他选项显示 END*/

    /*设置剂量/剂付数 START*/
    public void setshengzhongfushu() {
        TextView yongyaofushu_neirong = findViewById(R.id.yongyaofushu_neirong);
        TextView showtextView = findViewById(R.id.showtext);
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).dictName.equals("TCM_COURSE_TREATMENT")) {//疗程数
                yongyaofushu_neirong.setText(yfyldatas.get(i).content);
            }
        }
        String fushustr = "";
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).title.equals("用药付数")) {//用药付数
                fushustr = yfyldatas.get(i).content;
            }
        }
        // Defaults to 1 packet when no "用药付数" row exists or its content is not a number. For
        // example, "3付" becomes 3.
        int fushu = 1;
        try {
            fushu = Integer.parseInt(fushustr.replace("付", ""));
        } catch (Exception e) {

        }
        // Every drug counts toward yaopinnum, but a dose that is empty or not a number adds
        // nothing to jiliang.
        int yaopinnum = 0;
        double jiliang = 0d;
        if (yaopinList != null) {
            yaopinnum = yaopinList.size();
            for (int i = 0; i < yaopinList.size(); i++) {
                String jiliang_str = yaopinList.get(i).zhongyao_jiliang;
                try {
                    jiliang += Double.parseDouble(jiliang_str);
                } catch (Exception e) {

                }
            }
        }
        // Doubles print with a decimal point. For example, doses 10 and 5.5 give "15.5", and 3
        // packets give a total of "46.5".
        String danfu = jiliang + "";
        String sum = jiliang * fushu + "";
        String showtext = "共" + yaopinnum + "味药材,单副重量" + danfu + "克,总重量" + sum + "克";
        SpannableStringBuilder builder = new SpannableStringBuilder(showtext);
        // Span bounds depend on the fixed wording of showtext: "共" appears once, so +1 starts just
        // after it and the span ends before "味药材".
        int startindex = showtext.lastIndexOf("共");
        int endindex = showtext.lastIndexOf("味药材");
        ForegroundColorSpan yaopinnum_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        builder.setSpan(yaopinnum_ForegroundColorSpan, startindex + 1, endindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int danmstartindex = showtext.lastIndexOf("单副重量");
        // lastIndexOf("克,") only matches the 克 after the single-dose weight, because the final 克
        // has no comma after it.
        int danmendindex = showtext.lastIndexOf("克,");
        ForegroundColorSpan danmfu_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        // +4 skips the four characters of "单副重量". +3 below skips "总重量". Changing either label
        // means changing these offsets.
        builder.setSpan(danmfu_ForegroundColorSpan, danmstartindex + 4, danmendindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int zongstartindex = showtext.lastIndexOf("总重量");
        // The last 克 in the string is the one that ends the total weight.
        int zongendindex = showtext.lastIndexOf("克");
        ForegroundColorSpan zong_ForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.qbc_main));
        builder.setSpan(zong_ForegroundColorSpan, zongstartindex + 3, zongendindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        showtextView.setText(builder);

        /*用药总重量*/
        if (mQBCZhongyao_YFYLAdapter != null) {
            if (mQBCZhongyao_YFYLAdapter.getData() != null) {
                String jiagongfangshi = "";
                for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                    // If several rows carry TCM_MAKING_WAY, the last one wins.
                    if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")) {//加工方式
                        jiagongfangshi = mQBCZhongyao_YFYLAdapter.getData().get(i).content;
                    }
                }
                for (int i = 0; i < mQBCZhongyao_YFYLAdapter.getData().size(); i++) {
                    if (mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("ZHONGLIANG")) {
                        // Multiplying by 0.001 turns the total grams into the ZHONGLIANG value.
                        // For example, 46.5 g becomes 0.0465.
                        double zhongliang = QBCDecimalUtil.mul(jiliang * (double) fushu, 0.001d);
                        if (jiagongfangshi.equals("膏方")) {
                        } else if (jiagongfangshi.equals("水丸")) {
                        }
                        // For 蜜丸 the value is rounded up to a whole number, so 0.0465 becomes 1.0.
                        if (jiagongfangshi.equals("蜜丸")) {
                            zhongliang = Math.ceil(zhongliang);
                        }

                        mQBCZhongyao_YFYLAdapter.getData().get(i).content = zhongliang + "";
                        mQBCZhongyao_YFYLAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
    /*设置剂量/剂付数 END*/

    /*设置慢特病VIEW START*/
    public void setmantebingview() {
        if (mantebing != null) {
            mantebing_neirong.setText(mantebing.getOpspDiseName() + "");
        }
    }
    /*设置慢特病VIEW END*/

    /*设置药品集合*/
    public void setyaopinListView() {
        // Every call rebuilds all rows from yaopinList. The indexes captured below are valid only
        // until the list changes and this method runs again.
        yp_all_ly.removeAllViews();
        for (int i = 0; i < yaopinList.size(); i++) {
            View view;
            if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item_srm, null);
            } else {
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item_srm, null);
                    // This tenant reuses the srm layout but hides the self-pay switch and relabels
                    // the usage column.
                    view.findViewById(R.id.zifei_ly).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.sz_yongfa)).setText("备注");
                } else {
                    view = View.inflate(this, R.layout.qbc_zhongyao_add_yaopin_item, null);
                }
            }
            // Each row's listeners and tags keep this index, and it is used to find the drug in
            // yaopinList.
            int finalI = i;

            TextView yaopin_shuoming = view.findViewById(R.id.yaopin_shuoming);
            if (QBCAppConfig.IS_YaoPinShuMing) {
                yaopin_shuoming.setVisibility(View.VISIBLE);
            } else {
                yaopin_shuoming.setVisibility(View.GONE);
            }
            yaopin_shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The single pharmacy, when set, is copied into QBC_Kaifang_Yaofang first, so
                    // the org code below comes from it.
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    QBCAppConfig.shuomingshu_orgCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
                    QBCYaoPinShuoMingPop mQBCYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
                    mQBCYaoPinShuoMingPop.getdata(yaopinList.get(finalI).getPhysicCode());
                    mQBCYaoPinShuoMingPop.showPopupWindow();
                }
            });

            QBCZhongyaoAddEditTextView mQBCZhongyaoAddEditTextView = view.findViewById(R.id.QBCAddEditTextView_ts);
            mQBCZhongyaoAddEditTextView.setcommon_type(yaopinList.get(i).getDoseUnitName() + "");
            // The text is filled in before the watcher is attached, so filling a row does not
            // recalculate totals.
            mQBCZhongyaoAddEditTextView.getmEditText().setText(yaopinList.get(i).zhongyao_jiliang);
            mQBCZhongyaoAddEditTextView.getmEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit writes the dose back to the list and recalculates the totals
                    // line.
                    yaopinList.get(finalI).zhongyao_jiliang = s.toString();
                    setshengzhongfushu();
                }
            });
            mQBCZhongyaoAddEditTextView.getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {//获取焦点
                        // Remembers which dose field is focused. While it has focus, the
                        // common-dose panel replaces the common-drug panel.
                        mcurEditText_yaopinshuliang = mQBCZhongyaoAddEditTextView.getmEditText();
                        cureditclick_yaopinshuliang = finalI;

                        changyongyaopinly.setVisibility(View.GONE);
                        changyongjiliangly.setVisibility(View.VISIBLE);
                    } else {//失去焦点
                        changyongjiliangly.setVisibility(View.GONE);
                    }
                }
            });

            TextView yaopinname_tv = view.findViewById(R.id.yaopin_name);
            yaopinname_tv.setText(yaopinList.get(finalI).getPhysicName());
            if (QBCAppConfig.is_shengzhongyi_zuhu) {
                if (!StringUtils.isBlank(yaopinList.get(finalI).getInsuranceStr())) {
                    yaopinname_tv.setText(yaopinList.get(finalI).getPhysicName() + "(" + yaopinList.get(finalI).getInsuranceStr() + ")");
                }
            }
            TextView shanchu_tv = view.findViewById(R.id.shanchu_tv);
            shanchu_tv.setOnClickListener(itemClick_shanchu);
            // The row index travels as the tag for the shared delete and usage click handlers.
            shanchu_tv.setTag(finalI);

            TextView content = view.findViewById(R.id.content);
            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_pingxiangrenmin_zuhu) {
                content.setVisibility(View.GONE);
            }
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                // Exceptions here are ignored, so a row layout without sz_yongfaly still renders.
                try {
                    AutoLinearLayout sz_yongfaly = view.findViewById(R.id.sz_yongfaly);
                    sz_yongfaly.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
            if (yaopinList.get(finalI).zhongyao_yongfa != null) {
                content.setText(yaopinList.get(finalI).zhongyao_yongfa.getDictValue());
            } else {
                content.setText("");
            }
            content.setOnClickListener(itemClick_yongfa);
            content.setTag(finalI);

            // One-shot flag: it is cleared before focusing, so later rebuilds do not grab focus
            // again.
            if (yaopinList.get(finalI).needshow) {
                yaopinList.get(finalI).needshow = false;
                mQBCZhongyaoAddEditTextView.getmEditText().requestFocus();
            }

            if (QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_shengeryuan_zuhu) {
                try {
                    ImageView zifei_iv = view.findViewById(R.id.zifei_iv);
                    // Only "1" shows the switch as on. Any other value shows it as off.
                    if (yaopinList.get(finalI).selfFlag.equals("1")) {//自费
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
                    } else {
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
                    }
                    AutoLinearLayout zifei_ly = view.findViewById(R.id.zifei_ly);
                    zifei_ly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "0" toggles to "1" and any other value becomes "0". The full rebuild
                            // then redraws the icon.
                            if (yaopinList.get(finalI).selfFlag.equals("0")) {
                                yaopinList.get(finalI).selfFlag = "1";
                            } else {
                                yaopinList.get(finalI).selfFlag = "0";
                            }
                            setyaopinListView();
                        }
                    });
                } catch (Exception e) {

                }
            }

            yp_all_ly.addView(view);
        }
        // Totals are recalculated once after all rows are added, which covers an empty list too.
        setshengzhongfushu();
    }
    /*设置药品集合*/

}
