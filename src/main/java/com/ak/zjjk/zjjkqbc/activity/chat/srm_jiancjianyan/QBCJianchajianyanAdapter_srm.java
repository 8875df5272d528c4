/*
 * Binds each detail line of an examination/test record into a row. The row's label and value
 * depend on the type code, and each QBCAppConfig tenant flag then shows or hides parts of the row.
 * The fragment supplies the type at construction and sets the whole record through
 * setQbcGetJcJyBean before each setNewData, so every bind can read record-level fields. The void
 * and booking buttons are registered as child click targets, and the fragment's listener handles
 * them. Tenant blocks run in a fixed order, and a later block overrides an earlier one for the
 * same view.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetJcJyBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

public class QBCJianchajianyanAdapter_srm extends BaseQuickAdapter<QBCGetJcJyBean.RecipeDetailRecOneRespsBean, AutoViewHolder> {

    /**
     * The type code is compared with "2", "3" and "4" on every bind, so it must be non-null.
     */
    String type;

    public QBCJianchajianyanAdapter_srm(@Nullable List<QBCGetJcJyBean.RecipeDetailRecOneRespsBean> data, String type) {
        super(R.layout.qbc_jiancha_adapter_srm, data);
        this.type = type;
    }

    public QBCGetJcJyBean getQbcGetJcJyBean() {
        return qbcGetJcJyBean;
    }

    public void setQbcGetJcJyBean(QBCGetJcJyBean qbcGetJcJyBean) {
        this.qbcGetJcJyBean = qbcGetJcJyBean;
    }

    /**
     * Null until the fragment sets it. convert skips the doctor and date fields while it is null.
     */
    QBCGetJcJyBean qbcGetJcJyBean;

    @Override
    protected void convert(AutoViewHolder helper, QBCGetJcJyBean.RecipeDetailRecOneRespsBean item) {
        //执行院区
        helper.setGone(R.id.zhixingyuanquly, false);

        helper.setGone(R.id.beizhu_ll, false);

        // "2" shows the check body part, "3" shows the sample, and "4" shows the treatment body
        // part. Any other code leaves the label and value unchanged.
        if (type.equals("2")) { //检查：显示检查部位
            helper.setText(R.id.jcwz, "检查部位:");
            helper.setText(R.id.jc_bw, item.getCheckPartName());
        } else if (type.equals("3")) { //检验：显示标本
            helper.setText(R.id.jcwz, "标本:");
            helper.setText(R.id.jc_bw, item.getSampleName());
        } else if (type.equals("4")) {
            helper.setText(R.id.jcwz, "治疗部位:");
            helper.setText(R.id.jc_bw, item.getCheckPartName());
        }
        helper.setText(R.id.jc_name, item.getItemName() + "  x" + item.getItemQuantity() + "  " + item.getItemUnit());
        helper.setText(R.id.jc_sl, "x" + item.getItemQuantity() + "  " + item.getItemUnit());
        helper.setText(R.id.jc_ks, item.getExecDeptName());
        helper.setText(R.id.jc_jiage, QBCDecimalFormat.format(item.getItemPrice()) + "元");
        helper.setText(R.id.jc_yuanqu, item.getHisSubOrgName());
        if (qbcGetJcJyBean != null) {
            helper.setText(R.id.jc_ys, qbcGetJcJyBean.getVisitDoctorName());

            try {
                // The date is cleared first so that a failure below still leaves it blank. A null
                // recipeTime throws and is caught here. A full timestamp keeps only its first 10
                // characters, and a shorter one shows nothing.
                helper.setText(R.id.jc_riqi, "");
                String datestr = "";
                if (qbcGetJcJyBean.recipeTime.length() >= 10) {
                    datestr = qbcGetJcJyBean.recipeTime.substring(0, 10);
                }
                helper.setText(R.id.jc_riqi, datestr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Registered on every bind so that taps reach the fragment's item-child listener, whether
        // or not a tenant block hides the button later.
        helper.addOnClickListener(R.id.jc_zuofei);
        //已作废
        helper.setGone(R.id.iv_zuofei, item.getRecipeDetailStatus().equals("2"));//已作废是2
        helper.setGone(R.id.jc_zuofei, item.getRecipeDetailStatus().equals("1"));


        // Each tenant block below runs after the status logic, so a block that sets jc_zuofei to
        // false hides the void button even on status "1" rows.
        if (QBCAppConfig.is_xianghe_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);//项目不需要显示
            helper.setGone(R.id.zhixingyuanquly, false);//项目不需要显示
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);
            } else {
                helper.setGone(R.id.jianchabuweily, true);
            }
        }

        if (QBCAppConfig.is_nanpi_zuhu) {//隐藏执行院区，单价，检查部位；有备注时展示备注
            helper.setGone(R.id.zhixingyuanquly, false);//项目不需要显示
            helper.setGone(R.id.danjia, false);//项目不需要显示
            helper.setGone(R.id.jcbw, false);//项目不需要显示

            if (!TextUtils.isEmpty(item.getPhysicRemark())) {
                helper.setGone(R.id.beizhu_ll, true);
                helper.setText(R.id.beizhu, item.getPhysicRemark());
            }
        }

        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            helper.setGone(R.id.zhixingyuanquly, false);
            helper.setGone(R.id.jc_zuofei, false);
        }

        if (QBCAppConfig.is_shengertong_zuhu) {
            helper.setGone(R.id.jcbw, false);//检查部位
            helper.setGone(R.id.jc_zuofei, false);//申请记录单不展示作废
            helper.setGone(R.id.danjia, false);//检查项目单价
            helper.setGone(R.id.zhixingyuanquly, false);//执行院区

            if (type.equals("2")) {
                if (!TextUtils.isEmpty(item.getPhysicRemark())) {
                    helper.setGone(R.id.beizhu_ll, true);
                    helper.setText(R.id.beizhu, item.getPhysicRemark());
                }
            } else {
                helper.setGone(R.id.beizhu_ll, false);
            }
        }

        // The booking button and its slot row are hidden by default on every bind. Only the
        // shengzhongyi and xiongke blocks show them again.
        helper.setGone(R.id.yuyuehaoyuan, false);
        helper.setGone(R.id.yuyuehaoyuan_ll, false);
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);//不展示作废
            helper.setGone(R.id.zhixingyuanquly, false);//执行院区
            // 治疗隐藏部位，其他显示
            if (type.equals("4")) {
                helper.setGone(R.id.jianchabuweily, false);
            } else {
                helper.setGone(R.id.jianchabuweily, true);
            }
            // Applies only to check rows ("2") that either have sourceFlag "1" or already have a
            // slot description. The button appears only for status "1". It reads as a new booking
            // when sourceDesc is blank and as a change otherwise, and the slot text is shown below
            // it.
            if (type.equals("2") && ("1".equals(item.sourceFlag) || !StringUtils.isBlank(item.sourceDesc))) {
                helper.setGone(R.id.yuyuehaoyuan, item.getRecipeDetailStatus().equals("1"));//挂号源
                if (StringUtils.isBlank(item.sourceDesc)) {
                    helper.setText(R.id.yuyuehaoyuan, "预约号源");
                } else {
                    helper.setText(R.id.yuyuehaoyuan, "修改号源");
                }
                helper.setGone(R.id.yuyuehaoyuan_ll, true);
                helper.setText(R.id.haoyuanshijian, QBCBeanUtil.getString(item.sourceDesc));//挂号源时间
            }
        }
        /**
         * 检查申请单上添加预约/修改号源按钮
         * */
        if (QBCAppConfig.is_xiongke_zuhu) {
            if (type.equals("2") && ("1".equals(item.sourceFlag) || !StringUtils.isBlank(item.sourceDesc))) {
                helper.setGone(R.id.yuyuehaoyuan, item.getRecipeDetailStatus().equals("1"));//挂号源
                if (StringUtils.isBlank(item.sourceDesc)) {
                    helper.setText(R.id.yuyuehaoyuan, "预约号源");
                } else {
                    helper.setText(R.id.yuyuehaoyuan, "修改号源");
                }
                helper.setGone(R.id.yuyuehaoyuan_ll, true);
                helper.setText(R.id.haoyuanshijian, QBCBeanUtil.getString(item.sourceDesc));//挂号源时间
            }
        }
        // Registered for every row, although a tap is possible only when one of the blocks above
        // has made the button visible.
        helper.addOnClickListener(R.id.yuyuehaoyuan);
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            helper.setGone(R.id.zhixingyuanquly, false);//执行院区
            helper.setGone(R.id.jc_zuofei, false);//作废
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);//检查部位
            } else {
                helper.setGone(R.id.jianchabuweily, true);//检查部位
            }
        }

        // This block forces the executing-branch row visible, overriding the hiding done by the
        // earlier blocks for this view.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            helper.setGone(R.id.zhixingyuanquly, true);
        }

        if (QBCAppConfig.is_252_zuhu) {
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);//检查部位
            } else {
                helper.setGone(R.id.jianchabuweily, true);//检查部位
            }
        }

        if (QBCAppConfig.is_hengshui_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);//检查部位
            } else {
                helper.setGone(R.id.jianchabuweily, true);//检查部位
            }
        }

        if (QBCAppConfig.is_huanghua_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);
            if (type.equals("2")) {
                helper.setGone(R.id.jianchabuweily, false);//检查部位
            } else {
                helper.setGone(R.id.jianchabuweily, true);//检查部位
            }
        }

        if (QBCAppConfig.is_huaao_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);

        }

        if (QBCAppConfig.is_xinji_zuhu) {
            helper.setGone(R.id.jc_zuofei, false);
            helper.setGone(R.id.jianchabuweily, false);
        }


    }
}
