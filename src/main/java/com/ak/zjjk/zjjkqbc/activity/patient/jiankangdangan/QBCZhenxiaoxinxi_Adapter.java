/*
 * Binds each health-record event to one row of the treatment history list. convert turns the
 * numeric type code into a Chinese category label and copies department, diagnosis, doctor,
 * hospital and item names from the event's dynamic content when they are non-blank. It writes
 * those names with fixed prefixes, then hides each text view whose value stayed blank. The global
 * QBCAppConfig.is_shengzhifuchan_zuhu flag hides the row arrow.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

//诊疗信息
public class QBCZhenxiaoxinxi_Adapter extends BaseQuickAdapter<QBCEventpagelistBean.ListBean, AutoViewHolder> {

	public QBCZhenxiaoxinxi_Adapter(List<QBCEventpagelistBean.ListBean> data) {
		super(R.layout.qbc_zhenliaojilu_adapter_item, data);
	}

	@Override
	protected void convert(AutoViewHolder helper, QBCEventpagelistBean.ListBean item) {
		// INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
		// under this tenant flag.
		if (QBCAppConfig.is_shengzhifuchan_zuhu) {
			helper.getView(R.id.arrowright).setVisibility(View.INVISIBLE);
		}
		View viewb = helper.getView(R.id.linebottom);
		View viewt = helper.getView(R.id.linetop);
		viewt.setVisibility(View.INVISIBLE);
		viewb.setVisibility(View.INVISIBLE);
		// The top connector line is hidden only at position 0, so nothing is drawn above the first
		// row.
		if (helper.getPosition() == 0) {
			viewt.setVisibility(View.INVISIBLE);
		} else {
			viewt.setVisibility(View.VISIBLE);
		}
		if (helper.getPosition() == getData().size() - 1) {
			viewb.setVisibility(View.VISIBLE);
		} else {
			viewb.setVisibility(View.VISIBLE);
		}


		// Every field starts empty, so a missing value prints only its prefix, never null, and its
		// view is hidden later.
		String menzhen_Type = "";
		String menzhen_Time = "";
		String zhenduan = "";
		String keshi = "";
		String yisheng = "";
		String yiyuan = "";
		String xiangmu = "";
		// Codes 1 to 6 each get a label; any other code, such as 7, leaves the label empty.
		if (!StringUtils.isBlank(item.getType())) {
			if(item.getType().equals("1")){
				menzhen_Type="门诊";
			}
			if(item.getType().equals("2")){
				menzhen_Type="住院";
			}
			if(item.getType().equals("3")){
				menzhen_Type="随访";
			}
			if(item.getType().equals("4")){
				menzhen_Type="检验";
			}
			if(item.getType().equals("5")){
				menzhen_Type="检查";
			}

			if(item.getType().equals("6")){
				menzhen_Type="健康问卷";
			}

		}

		if (!StringUtils.isBlank(item.getEventTime())) {
			menzhen_Time = item.getEventTime();
		}


		// Each field is null-checked on its own, so a null dynamic content leaves all five fields
		// blank and all five views hidden.
		if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDeptName())) {
			keshi = item.getDynamicContentJson().getDeptName();
		}

		if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDiagnoseName())) {
			zhenduan = item.getDynamicContentJson().getDiagnoseName();
		}


		if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getDoctorName())) {
			yisheng = item.getDynamicContentJson().getDoctorName();
		}


		if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getOrgName())) {
			// The hospital name is kept only for types 4 and 5; a type 1 event with an org name
			// still leaves yiyuan empty and hidden.
			if("4".equals(item.getType())){
				yiyuan = item.getDynamicContentJson().getOrgName();
			}
			if("5".equals(item.getType())){
				yiyuan = item.getDynamicContentJson().getOrgName();
			}
		}

		if (item.getDynamicContentJson() != null && !StringUtils.isBlank(item.getDynamicContentJson().getExamClinicName())) {
			xiangmu = item.getDynamicContentJson().getExamClinicName();
		}


		helper.setText(R.id.zhenduantv, "诊断:" + zhenduan);
		helper.setText(R.id.keshitv, "科室:" + keshi);
		helper.setText(R.id.yishengtv, "医生:" + yisheng);
		helper.setText(R.id.yiyuantv,"医院:"+ yiyuan);
		helper.setText(R.id.xiangmutv,"项目:"+ xiangmu);

		// For type 6 the diagnosis view shows the questionnaire title with no prefix. zhenduan is
		// overwritten, so the check below tests the title instead of the diagnosis name: a blank
		// diagnosis with a title keeps the view shown.
		if("6".equals(item.getType()) && item.getDynamicContentJson() != null){
			zhenduan = QBCBeanUtil.getString(item.getDynamicContentJson().getQuestionnaireTitle());
			helper.setText(R.id.zhenduantv,zhenduan);
		}


		// setGone(id, true) shows a view; all five are shown first, then hidden when blank, so a
		// recycled row never keeps the previous item's state.
		helper.setGone(R.id.zhenduantv, true);
		helper.setGone(R.id.keshitv, true);
		helper.setGone(R.id.yishengtv, true);
		helper.setGone(R.id.yiyuantv, true);
		helper.setGone(R.id.xiangmutv, true);
		if(StringUtils.isBlank(zhenduan)){
			helper.setGone(R.id.zhenduantv, false);
		}
		if(StringUtils.isBlank(keshi)){
			helper.setGone(R.id.keshitv, false);
		}
		if(StringUtils.isBlank(yisheng)){
			helper.setGone(R.id.yishengtv, false);
		}
		if(StringUtils.isBlank(yiyuan)){
			helper.setGone(R.id.yiyuantv, false);
		}
		if(StringUtils.isBlank(xiangmu)){
			helper.setGone(R.id.xiangmutv, false);
		}

		helper.setText(R.id.zhenliaoshijiantv,menzhen_Time);
		helper.setText(R.id.zhenliaoleixingtv,menzhen_Type);
	}
}
