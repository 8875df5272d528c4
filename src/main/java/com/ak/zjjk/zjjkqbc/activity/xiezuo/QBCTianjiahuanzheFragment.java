/*
 * Collects one patient's details (name, ID card number, sex, age, birthday, phone) as a step of
 * the multi-step form hosted by QBCXiezuo_ApplyActivity, and passes them on through that
 * activity's static fields. The details are either typed in or picked on another screen; a pick
 * arrives as a QBCEvent.Sel_Huanzhe EventBus event and goes through a decrypt request before the
 * fields are filled. The next button checks the fields according to the tenant flags in
 * QBCAppConfig, stores a new QBCHuanZheBean in QBCXiezuo_ApplyActivity.qbcHuanZheBean and moves
 * the pager to item 2. The previous button moves it back to item 0. setDaTa shows a summary built
 * from the beans that earlier steps left in the same static fields.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCXiezuoSendPatientActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHuanZheBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.face.utils.IDCardUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCTianjiahuanzheFragment extends QBCCommonFragment {
	RecyclerView qbc_RecyclerView;
	SmartRefreshLayout qbc_SmartRefreshLayout;
	TextView xiayibu_tv;
	TextView shangyibu_tv;
	AutoLinearLayout rl_top;
	TextView xzsq_jg;
	TextView jiuzhen_other;
	TextView qbc_getHuanZhe;
	TextView xzsq_ks;
	TextView xzsq_ys;
	TextView xzqs_shijian;
	
	
	/**
	 * The field roles follow from what reaches the bean: ev_1 is the name, ev_2 the ID number,
	 * tv_3 the sex, tv_4 the age, tv_5 the birthday and ev_6 the phone.
	 */
	EditText huanzhe_ev_1;
	EditText huanzhe_ev_2;
	TextView huanzhe_tv_3;
	TextView huanzhe_tv_4;
	TextView huanzhe_tv_5;
	EditText huanzhe_ev_6;
	/**
	 * Its visibility is switched only by setV.
	 */
	AutoLinearLayout AutoLinearLayout_b;
	
	
	
	public QBCTianjiahuanzheFragment() {

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.qbc_fragment_tianjiahuanzhe, container, false);

		// When either of these tenant flags is set, the _xk layout replaces the default one, and
		// every view lookup below runs against it.
		if (QBCAppConfig.is_xiongke_zuhu||QBCAppConfig.is_nantong_zuhu) {
			view = inflater.inflate(R.layout.qbc_fragment_tianjiahuanzhe_xk, container, false);
		}

		// findViewById returns null when the inflated layout has no such id, and the
		// NullPointerException is caught here so that the rest of view binding still runs.
		try {
			TextView content = (TextView) view.findViewById(R.id.jigoutitle);
			content.setText("协作机构:");
			// With the shirenmin flag, each of the three labels gets the remote-consultation
			// wording in place of the collaboration wording.
			if (QBCAppConfig.is_shirenmin_zuhu) {
				content.setText("远程会诊机构:");
			}

			TextView keshititle = (TextView) view.findViewById(R.id.keshititle);
			keshititle.setText("协作科室:");
			if (QBCAppConfig.is_shirenmin_zuhu) {
				keshititle.setText("远程会诊科室:");
			}

			TextView yishengtitle = (TextView) view.findViewById(R.id.yishengtitle);
			yishengtitle.setText("协作医生:");
			if (QBCAppConfig.is_shirenmin_zuhu) {
				yishengtitle.setText("远程会诊医生:");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
		qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
		xiayibu_tv = view.findViewById(R.id.xiayibu_tv);
		rl_top = view.findViewById(R.id.rl_top);
		xzsq_jg = view.findViewById(R.id.xzsq_jg);
		jiuzhen_other = view.findViewById(R.id.jiuzhen_other);
		shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
		qbc_getHuanZhe =  view.findViewById(R.id.qbc_getHuanZhe);
		if (QBCAppConfig.is_xiongke_zuhu) {
			qbc_getHuanZhe.setText("选择患者");
		}
		// INVISIBLE hides the picker button but keeps its space in the layout.
		if (QBCAppConfig.is_nantong_zuhu) {
			qbc_getHuanZhe.setVisibility(View.INVISIBLE);
		}

		xzsq_ks = view.findViewById(R.id.xzsq_ks);
		xzsq_ys = view.findViewById(R.id.xzsq_ys);
		xzqs_shijian = view.findViewById(R.id.xzqs_shijian);
		
		huanzhe_ev_1 = view.findViewById(R.id.huanzhe_ev_1);
		huanzhe_ev_2 = view.findViewById(R.id.huanzhe_ev_2);
		huanzhe_ev_6 = view.findViewById(R.id.huanzhe_ev_6);
		huanzhe_tv_3 = view.findViewById(R.id.huanzhe_tv_3);
		huanzhe_tv_4 = view.findViewById(R.id.huanzhe_tv_4);
		huanzhe_tv_5= view.findViewById(R.id.huanzhe_tv_5);
		AutoLinearLayout_b= view.findViewById(R.id.AutoLinearLayout_b);
		// Registering here lets UpdateMsg receive patient selections.
		eventBusRegister();



		 // All views are bound before initCreate() runs.
		 initCreate();
		 return view;
	}
	@Override
	protected void init() {
		
	}
	@Override
	protected void initView() {
		
	}
	
	@Override
	protected void initData() {
		// Clears the shared bean and the local selection, so that patient data from an earlier run
		// does not carry into this one.
		QBCXiezuo_ApplyActivity.qbcHuanZheBean=null;
		qbcPatientInfo=null;
	}
	@Override
	protected void initListener() {
		xiayibu_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// For these two tenants only the name and the phone are required, and the ID
				// number is optional. Otherwise the ID number is checked first, then the name,
				// then the phone. The first failed check shows a toast and returns, so the pager
				// does not move.
				if (QBCAppConfig.is_xiongke_zuhu||QBCAppConfig.is_nantong_zuhu) {
					if(TextUtils.isEmpty(huanzhe_ev_1.getText().toString())){
						ToastCenterUtils.toastCentershow("请填写患者姓名");
						return;
					}


					if(TextUtils.isEmpty(huanzhe_ev_6.getText().toString())){
						ToastCenterUtils.toastCentershow("请填写患者联系方式");
						return;
					}
				}else {
					if(TextUtils.isEmpty(huanzhe_ev_2.getText().toString())){
						ToastCenterUtils.toastCentershow("请填写患者身份证号码");
						return;
					}else {
						try {
							String sp = IDCardUtil.iDCardValidate(huanzhe_ev_2.getText().toString().trim());
							// The validator reports success only through this exact message text.
							// Any other text counts as an invalid number.
							if (!sp.equals("该身份证有效")) {
								ToastCenterUtils.toastCentershow("请填写正确的身份证号码");
								return;
							}

						}catch (Exception e){
							e.printStackTrace();
						}
					}



					if(TextUtils.isEmpty(huanzhe_ev_1.getText().toString())){
						ToastCenterUtils.toastCentershow("请填写患者姓名");
						return;
					}

					if(TextUtils.isEmpty(huanzhe_ev_6.getText().toString())){
						ToastCenterUtils.toastCentershow("请填写患者联系方式");
						return;
					}

				}


				// A fresh bean is built on each click. Sex, age and birthday are copied from the
				// display fields, so they are empty strings when no valid ID number filled them.
				// The id is always empty.
				QBCXiezuo_ApplyActivity.qbcHuanZheBean = new QBCHuanZheBean();
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setName(huanzhe_ev_1.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setONId(huanzhe_ev_2.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setXb(huanzhe_tv_3.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setNl(huanzhe_tv_4.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setCSrq(huanzhe_tv_5.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setSjh(huanzhe_ev_6.getText().toString());
				QBCXiezuo_ApplyActivity.qbcHuanZheBean.setId("");



				((QBCXiezuo_ApplyActivity)getActivity()).setVpitem(2);
				
				
			}
		});
		
		
		shangyibu_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((QBCXiezuo_ApplyActivity)getActivity()).setVpitem(0);
			}
		});
		
		
		qbc_getHuanZhe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both paths lead to a patient picker, and its choice comes back as a Sel_Huanzhe
				// event handled by UpdateMsg.
				if (QBCAppConfig.is_xiongke_zuhu) {
					QBCUrlH5Config.toBrowser(getActivity(), QBCFileUrlUtil.getH5Url("/qbc/patient-manager?type=2"));
				} else {
					QBCXiezuoSendPatientActivity.toActivity(getContext(), QBCXiezuoSendPatientActivity.class);
				}


			}
		});
		
		
		huanzhe_ev_2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit. Once isSFZ accepts the trimmed text, sex, birthday and
				// age are derived from it. Otherwise all three are cleared, so a partly typed
				// number leaves them blank.
				if (QBCUserUtil.isSFZ(huanzhe_ev_2.getText().toString().trim())) {
					try {
						Map<String, String> birAgeSex = QBCUserUtil.getBirAgeSex_ZhuanZen(huanzhe_ev_2.getText().toString().trim());
						String age = birAgeSex.get("age");
						String sexCode = birAgeSex.get("sexCode");
						String birthday = birAgeSex.get("birthday");
						// sexCode "1" shows 男 and "2" shows 女. Any other code leaves the previous
						// sex text in place. A missing sexCode throws and is caught below.
						if(sexCode.equals("1")){
							huanzhe_tv_3.setText("男");
						}
						if(sexCode.equals("2")){
							huanzhe_tv_3.setText("女");
						}
						huanzhe_tv_5.setText(birthday);
						huanzhe_tv_4.setText(age);
					}catch (Exception e){
						e.printStackTrace();
					}

				} else {
					huanzhe_tv_3.setText("");
					huanzhe_tv_5.setText("");
					huanzhe_tv_4.setText("");
				}
				
			}
		});
		
		
	}
	
	
	
	/**
	 * Holds the patient parsed from the last selection event. jiemi overwrites its ID number and
	 * phone with the decrypted values.
	 */
	QBCPatientInfo qbcPatientInfo;
	// Decrypts the selected patient's ID card number and phone, then fills the form
	private void jiemi() {
		showProgressDialog();
		QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(getActivity());
		// Both callbacks dismiss the progress dialog that showProgressDialog opened.
		qbcStudio_presenter.desensitizationDecrypt(qbcPatientInfo.getIdCardNo(), qbcPatientInfo.getPatientMobile(),new SubscriberNetWork<Object>() {
			@Override
			public void showErrorInfo(String errorInfo) {
				dismissProgressDialog();
				ToastCenterUtils.toastCentershow(errorInfo);
			}
			
			@Override
			public void showNetResult(Object o) throws JSONException {
				dismissProgressDialog();
				String datajson = o.toString();
				QBCDecryptBody mQBCDecryptBody  = GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);
				// Writes the decrypted values back into qbcPatientInfo before they are shown.
				qbcPatientInfo.setIdCardNo(mQBCDecryptBody.idCardNo);
				qbcPatientInfo.setPatientMobile(mQBCDecryptBody.phone);
				
				
				huanzhe_ev_1.setText(qbcPatientInfo.getPatientName());
				// Setting the ID text also fires the TextWatcher, which fills sex, age and
				// birthday through getBirAgeSex_ZhuanZen. The lines below then overwrite those
				// fields with the results of getBirAgeSex.
				huanzhe_ev_2.setText(qbcPatientInfo.getIdCardNo());
				
				
				Map<String, String> birAgeSex = QBCUserUtil.getBirAgeSex(qbcPatientInfo.getIdCardNo());
				String age = birAgeSex.get("age");
				String sexCode = birAgeSex.get("sexCode");
				String birthday = birAgeSex.get("birthday");
				if(sexCode.equals("1")){
					huanzhe_tv_3.setText("男");
				}
				if(sexCode.equals("2")){
					huanzhe_tv_3.setText("女");
				}
				huanzhe_tv_5.setText(birthday);
				huanzhe_tv_4.setText(age);
				huanzhe_ev_6.setText(qbcPatientInfo.getPatientMobile());
			}
		});
	}
	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void UpdateMsg(QBCEvent.Sel_Huanzhe s) {
		// The event's msg carries the selected patient as JSON. MAIN thread mode makes the
		// progress dialog and the field updates in jiemi start on the UI thread.
		qbcPatientInfo = GsonUtils.getGson().fromJson(s.msg, QBCPatientInfo.class);
		jiemi();
	}
	
	
	public void setDaTa(){

		// The summary is filled only when all three checked beans are set. The time reads as the
		// schedule date, two spaces, then start-end, for example "<date>  08:00-08:30".
		if(QBCXiezuo_ApplyActivity.jiGuoBean!=null&&QBCXiezuo_ApplyActivity.qbcYiShenBean!=null&&QBCXiezuo_ApplyActivity.ShiJianBean!=null){
			xzsq_jg.setText(QBCXiezuo_ApplyActivity.jiGuoBean.getParentOrgName());
			xzsq_ks.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName());
			xzsq_ys.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName());
			xzqs_shijian.setText(QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate()+"  "+QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime()+"-"+QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime());
		}
	}
	
	
	/**
	 * true hides the section and false shows it. The null check makes a call before onCreateView
	 * has bound the view do nothing.
	 */
	public void setV(boolean b) {
		if(AutoLinearLayout_b!=null){
			if(b){
				AutoLinearLayout_b.setVisibility(View.GONE);
			}else {
				AutoLinearLayout_b.setVisibility(View.VISIBLE);
			}
		}
		
	}
}
