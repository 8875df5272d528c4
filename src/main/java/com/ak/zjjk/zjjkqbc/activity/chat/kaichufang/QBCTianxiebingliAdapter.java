/*
 * Renders each medical-record entry row and picks which layout blocks are visible from three
 * inputs: the row's uiType, the page mode in pagetType, and global switches in QBCAppConfig. The
 * shared auxiliary-diagnosis list fuzhuzhenduan is drawn inside each row through its own nested
 * wrapping RecyclerView, backed by QBC_fuzhuzhenduan_itemAdapter. Delete and edit taps on that
 * nested list change the shared list in place and pass it back through setfuzhuzhen, which saves
 * it as JSON under QBCKaichufangActivity.wz_id and redraws every row. Row-level clicks are only
 * registered here, so the host handles them through the base adapter's item-child listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qianzhuihouzhui_fuzhuzhenduan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is inflated from qbc_tianxiebingli_item and bound by convert; the list passed in is the
 * adapter's data, which the Tangshan text watcher later serializes in full.
 */
public class QBCTianxiebingliAdapter extends BaseQuickAdapter<QBCTianxiebingliBean, AutoViewHolder> {


    public QBCTianxiebingliAdapter(List<QBCTianxiebingliBean> data) {
        super(R.layout.qbc_tianxiebingli_item, data);
    }

    /**
     * Kept as a field so the edit callback can dismiss the same popup it was opened from; each
     * edit tap replaces it with a new instance.
     */
    QBCBootom_qianzhuihouzhui_fuzhuzhenduan mQBCBootom_qianzhuihouzhuiFuzhuzhenduan;

    /**
     * Stores the caller's list reference itself, not a copy, so later in-place edits in convert
     * change this same list. A non-null list is turned into JSON and saved with the "setSP_fuzhu"
     * key and the current wz_id. Any exception from that step is swallowed, so the redraw still
     * happens. A null list skips saving and makes convert hide the nested block.
     */
    public void setfuzhuzhen(List<QBCDictlistBean.ListBean> curfuzhuzhenduan) {
        fuzhuzhenduan = curfuzhuzhenduan;
        try {
            if (fuzhuzhenduan != null) {
                SPUtils.put(mContext, "setSP_fuzhu", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(fuzhuzhenduan));
            }
        } catch (Exception ex) {

        }
        notifyDataSetChanged();
    }

    /**
     * Starts empty rather than null, so the nested block is shown, with no entries, until
     * setfuzhuzhen is called with null.
     */
    List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();

    /**
     * convert tests the values 0, 1, 2, 3, 4, 6 and 7; any other value gets only the uiType-based
     * layout with no page-specific overrides.
     */
    public int pagetType = 0;

    //  0门诊  1病案首页  2处方医   3咨询 4妇幼儿童

    public void setPagetType(int pagetType) {
        this.pagetType = pagetType;
        notifyDataSetChanged();
    }

    /**
     * Once set, nothing in this class clears it, so kuaisukaifang stays gone on every row bound
     * afterwards, including recycled ones.
     */
    public boolean hide = false;

    public void hidedian() {
        //  隐藏快速开方
        hide = true;
        notifyDataSetChanged();
    }

    /**
     * Views are recycled, so each block is first reset to gone and then switched on for the
     * current case. Later rules (page mode, config flags, the Tangshan and Xiongke switches) run
     * after the uiType choice on purpose, so they override it; reordering them changes what is
     * shown.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCTianxiebingliBean item) {


        helper.setText(R.id.fuzhuzhenduan_title, QBCAppConfig.QBC_fuzhuzhenduan_Name);
        helper.addOnClickListener(R.id.fuzhuzhuanduan_ly);
        helper.addOnClickListener(R.id.fuzhuzhenduan_clear_2);
        helper.addOnClickListener(R.id.zhenduanzhuangtai_ly);  //  诊断状态
        // In this holder, setGone's boolean means "visible": true shows the view, false sets it
        // GONE.
        helper.setGone(R.id.fuzhuzhuanduan_ly, false);
        helper.setGone(R.id.zhenduanzhuangtai_ly, false);  //  诊断状态
        if (fuzhuzhenduan == null) {
            helper.setGone(R.id.fuzhuzhuanduan_ly, false);
        } else {
            helper.setGone(R.id.fuzhuzhuanduan_ly, true);
            // A new layout manager and nested adapter are built on every bind; both wrap the same
            // fuzhuzhenduan list, so the tapped position i is an index into that list.
            RecyclerView mRecyclerView = helper.getView(R.id.fuzhuzhenduan_rv);
            AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager() {
            };
            mRecyclerView.setLayoutManager(lm);
            QBC_fuzhuzhenduan_itemAdapter mQBC_fuzhuzhenduan_itemAdapter = new QBC_fuzhuzhenduan_itemAdapter(fuzhuzhenduan);
            mRecyclerView.setAdapter(mQBC_fuzhuzhenduan_itemAdapter);
            mQBC_fuzhuzhenduan_itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (view.getId() == R.id.iv_delete) {
                        // Removes the entry from the shared list, then setfuzhuzhen saves it and
                        // redraws, which rebuilds every row's nested adapter from the shortened
                        // list.
                        fuzhuzhenduan.remove(i);
                        setfuzhuzhen(fuzhuzhenduan);
                    }
                    if (view.getId() == R.id.xiugaily) {
                        // The first callback does nothing; only the edit callback below changes
                        // data.
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan = new QBCBootom_qianzhuihouzhui_fuzhuzhenduan((Activity) mContext, new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCDictlistBean.ListBean bean) {
                            }
                        }, new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask_edit() {
                            @Override
                            public void setIQBCBootom_onTask_edit(QBCDictlistBean.ListBean zhenduan) {
                                mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.dismiss();
                                // Matches by ICD-10 code and copies only the prefix and suffix, so
                                // every entry that shares the edited code gets the same prefix and
                                // suffix.
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    if (fuzhuzhenduan.get(i).getIcd10Code().equals(zhenduan.getIcd10Code())) {
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = zhenduan.auxiliaryDiagnosisNamePrefix;
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = zhenduan.auxiliaryDiagnosisNameSuffix;
                                    }
                                }
                                setfuzhuzhen(fuzhuzhenduan);
                            }
                        });
                        // Gives the popup the tapped entry before showing it, so it opens on that
                        // diagnosis.
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.setCurzhenduan(fuzhuzhenduan.get(i), "1");
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.showPopupWindow();
                    }
                }
            });
        }
        String str_tips = "";
        // The hint appears only for page modes 4, 1, 2 and 6, and only while
        // QBC_binglizhenduan_Type is the empty string; in every other case the hint is cleared.
        if ((pagetType == 4 || pagetType == 1 || pagetType == 2 || pagetType == 6) && QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {
            str_tips = "(主诊断和中医诊断至少填写一个)";
        }
        helper.setText(R.id.jiuzhen_tips, str_tips);
        // The required marker follows ismast, but the five titles listed below force it on even
        // when ismast is false.
        helper.setGone(R.id.bitian_tv, item.ismast);
        ///病人现症信息 强制填写 主诉、现病史 既往史 过敏史 处理意见
        if (item.title.equals("主诉") ||
                item.title.equals("现病史") ||
                item.title.equals("既往史") ||
                item.title.equals("过敏史") ||
                item.title.equals("处理意见")
        ) {
            helper.setGone(R.id.bitian_tv, true);
        }

        helper.setText(R.id.biaoti_tv, item.title);
        helper.setText(R.id.zhenduan_title, item.title);
        helper.setText(R.id.content_tv, item.content);
        // Blank content shows a grey placeholder built from the title; otherwise the content is
        // shown in dark text.
        if (StringUtils.isBlank(item.content)) {
            helper.setText(R.id.content_tv2, "请输入" + item.title + "名称或其首字母搜索");
            helper.setTextColor(R.id.content_tv2, mContext.getResources().getColor(R.color.text_color_999));
        } else {
            helper.setText(R.id.content_tv2, item.content);
            helper.setTextColor(R.id.content_tv2, mContext.getResources().getColor(R.color.text_color_333));

        }


        // Resets all section containers before the uiType switch turns one of them on.
        helper.setGone(R.id.zhenduanly, false);
        helper.setGone(R.id.bingli_ly, false);
        helper.setGone(R.id.tv_ly1, false);
        helper.setGone(R.id.tv_ly2, false);
        helper.setGone(R.id.tv_ly3, false);

        helper.setGone(R.id.zhuanduan_ly0, false);
        helper.setGone(R.id.zhuanduan_ly1, false);
        helper.setGone(R.id.zhuanduan_ly2, false);
        helper.setGone(R.id.zhuanduan_ly3, false);
        helper.setGone(R.id.zhuanduan_ly4, false);


        helper.addOnClickListener(R.id.zhenduan_clear_1);
        helper.addOnClickListener(R.id.zhenduan_clear_2);
        helper.addOnClickListener(R.id.zhenduan_clear_3);

        helper.addOnClickListener(R.id.kuaisukaifang);
        helper.addOnClickListener(R.id.zhuanduan_ly4);
        if (hide) {
            helper.setGone(R.id.kuaisukaifang, false);
        }

        // Clear buttons start invisible (space kept) and are shown again only in branches where
        // the field has content.
        helper.setVisible(R.id.zhenduan_clear_1, false);
        helper.setVisible(R.id.zhenduan_clear_2, false);
        helper.setVisible(R.id.zhenduan_clear_3, false);
        // 0几个单独的文本输入框  1诊断，  11 中医诊断 111西医诊断  1111诊断状态

        if (helper.getPosition() == 0) {
            helper.setGone(R.id.zhuanduan_ly0, true);
        }
        // Free-text rows show tv_ly2 when empty and tv_ly1 once filled.
        if (item.uiType == 0) {
            helper.setGone(R.id.bingli_ly, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setGone(R.id.tv_ly2, true);
            } else {
                helper.setGone(R.id.tv_ly1, true);
            }
        } else if (item.uiType == 1) {
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly1, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv1, "请输入诊断名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv1, mContext.getResources().getColor(R.color.text_color_999));
            } else {
                helper.setGone(R.id.zhenduan_clear_1, true);
                // For content "A", templateType "T", prefix "P" and suffix "S", this gives
                // "[P]A(T)[S]". A blank templateType gives "A()".
                String name = item.content + "(" + item.getTemplateType() + ")";
                if (!StringUtils.isBlank(item.icdNamePrefix)) {
                    name = "[" + item.icdNamePrefix + "]" + name;
                }
                if (!StringUtils.isBlank(item.icdNameSuffix)) {
                    name = name + "[" + item.icdNameSuffix + "]";
                }

                if (QBCAppConfig.is_hengshuirenmin_zuhu) {
                    // With is_hengshuirenmin_zuhu on, every bracket is removed, so the example
                    // becomes "PA(T)S".
                    name = name.replaceAll("\\[", "").replaceAll("]", "");
                }

                helper.setText(R.id.zhenduan_tv1, name);

                helper.setTextColor(R.id.zhenduan_tv1, mContext.getResources().getColor(R.color.text_color_333));

            }
        } else if (item.uiType == 11) {
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly2, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv2, "请输入诊断名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv2, mContext.getResources().getColor(R.color.text_color_999));
            } else {
                helper.setGone(R.id.zhenduan_clear_2, true);
                // Unlike uiType 1, the label here never takes a prefix or suffix.
                helper.setText(R.id.zhenduan_tv2, item.content + "(" + item.getTemplateType() + ")");
                helper.setTextColor(R.id.zhenduan_tv2, mContext.getResources().getColor(R.color.text_color_333));
            }
        } else if (item.uiType == 111) {
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly3, true);
            // uiType 111 rows show both zhuanduan_ly3 and zhuanduan_ly4.
            helper.setGone(R.id.zhuanduan_ly4, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv3, "请输入" + item.title + "名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv3, mContext.getResources().getColor(R.color.text_color_999));


            } else {
                helper.setGone(R.id.zhenduan_clear_3, true);
                helper.setText(R.id.zhenduan_tv3, item.content + "(" + item.getTemplateType() + ")");
                helper.setTextColor(R.id.zhenduan_tv3, mContext.getResources().getColor(R.color.text_color_333));
            }
        } else if (item.uiType == 1111) {
            // Shows the raw content with no placeholder and no clear button.
            helper.setGone(R.id.zhenduanzhuangtai_ly, true);

            helper.setText(R.id.zhenduanzhuangtai_tv, item.content);
        }

        // 门诊和慢病 诊断必须是文本输入
        if (pagetType == 0 || pagetType == 7) {
            // 中医诊断   改成默认选择文本
            if (item.uiType == 11) {
                // In page modes 0 and 7, the uiType 11 row's diagnosis section is hidden entirely.
                helper.setGone(R.id.zhenduanly, false);
                helper.setGone(R.id.zhuanduan_ly2, false);
            }

            //  西医诊断 VS 传统改成默认传统
            if (item.uiType == 111) {
                // In modes 0 and 7, the uiType 111 row keeps the zhuanduan_ly4 block and drops
                // zhuanduan_ly3.
                helper.setGone(R.id.zhenduanly, true);
                helper.setGone(R.id.zhuanduan_ly3, false);
                helper.setGone(R.id.zhuanduan_ly4, true);
            }

        }


        // 诊断部分 必须是默认的 手动输入
        if (pagetType == 3) {
            // In mode 3, the uiType 1 row keeps its section container but hides the zhuanduan_ly1
            // block.
            if (item.uiType == 1) {
                helper.setGone(R.id.zhenduanly, true);
                helper.setGone(R.id.zhuanduan_ly1, false);
            }
        }


        //
        // QBCAppConfig.QBC_binglizhenduan_Type
        //  空字符串-默认 其余，手动输入
        // pagetType
        // 0 门  1病案首页  2处方医   3咨询 4妇幼儿童
        if (pagetType == 4 || pagetType == 1 || pagetType == 2 || pagetType == 6) {


            // 中医诊断   改成默认选择文本
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("1")) {
                // Config value "1" repeats the mode 0/7 overrides for modes 4, 1, 2 and 6.
                if (item.uiType == 11) {
                    helper.setGone(R.id.zhenduanly, false);
                    helper.setGone(R.id.zhuanduan_ly2, false);
                }

                //  西医诊断 VS 传统改成默认传统
                if (item.uiType == 111) {
                    helper.setGone(R.id.zhenduanly, true);
                    helper.setGone(R.id.zhuanduan_ly3, false);
                    helper.setGone(R.id.zhuanduan_ly4, true);
                }
            }


            // Config value "2" repeats the mode 3 override; the empty value below leaves the
            // uiType layout unchanged.
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("2")) {
                if (item.uiType == 1) {
                    helper.setGone(R.id.zhenduanly, true);
                    helper.setGone(R.id.zhuanduan_ly1, false);
                }
            }

            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {

            }

        }


        //  自定义诊断：可直接输入诊断文本


        helper.setGone(R.id.zidingyizhenduanly, false);
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            EditText mEditText = helper.getView(R.id.zhenduan_et1);
            // The previous watcher is kept in the view's tag. It is removed before the text is
            // set, so a recycled EditText neither writes into the item it showed before nor saves
            // when the text is set here.
            Object oldWatcher = mEditText.getTag(R.id.zhenduan_et1);
            if (oldWatcher instanceof TextWatcher) {
                mEditText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (item.uiType == 1) {
                if (StringUtils.isBlank(item.content)) {
                    // Clears the text so a recycled view does not show another row's entry; only
                    // uiType 1 rows are filled here.
                    helper.setText(R.id.zhenduan_et1, "");
                } else {
                    helper.setGone(R.id.zhenduan_clear_1, true);
                    String name = item.content;
                    helper.setText(R.id.zhenduan_et1, name);
                }
            }
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit writes into this row's item. The whole row list is then saved as
                    // JSON under "cun_bingliList" with the current wz_id.
                    item.content = s.toString();
                    SPUtils.put(mContext, "cun_bingliList", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(getData()));
                }
            };
            mEditText.addTextChangedListener(mTextWatcher);
            // Stores the watcher so the next bind of this view can remove it.
            mEditText.setTag(R.id.zhenduan_et1, mTextWatcher);


            helper.setGone(R.id.zidingyizhenduanly, true);
            helper.addOnClickListener(R.id.zidingyizhenduanly);
            ImageView view = helper.getView(R.id.zidingyizhenduaniv);
            // Both the label and the input are hidden first; the custom-diagnosis flag then shows
            // exactly one of them.
            helper.setGone(R.id.zhenduan_tv1, false);
            helper.setGone(R.id.zhenduan_et1, false);
            // The flag comes from the first row's templateType, not this row's. Every row bound
            // while the Tangshan switch is on therefore gets the same value, overwritten on each
            // bind.
            if (getData().get(0).templateType.equals("CUSTOM_DIAG")) {
                item.iszidingyizhenduan = true;
            } else {
                item.iszidingyizhenduan = false;
            }
            if (item.iszidingyizhenduan) {
                helper.setGone(R.id.zhenduan_tv1, false);
                helper.setGone(R.id.zhenduan_et1, true);

                view.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            } else {
                helper.setGone(R.id.zhenduan_tv1, true);
                helper.setGone(R.id.zhenduan_et1, false);
                view.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qbcdanxuankong));
            }

        }


        // 隐藏非必填的体征
        if (item.title.equals("体征")) {
            // Runs last, so under is_xiongke_zuhu it overrides the uiType 0 choice and hides a
            // non-required "体征" row.
            if (QBCAppConfig.is_xiongke_zuhu) {
                if (!item.ismast) {
                    helper.setGone(R.id.bingli_ly, false);
                }
            }
        }


    }

}
