/*
 * Shows the signed-in doctor's personal QR card and lets the doctor save it to the gallery or
 * share it through WeChat. initView looks up the views, initData fills in the doctor and tenant
 * details, and then runs two network calls one after the other. The first returns the
 * organisation's appConfig. The second sends that appConfig in a scene payload, gets back a QR
 * code value, and turns it into a jump URL that is drawn as a bitmap. initListener attaches the
 * save action, which sits behind a storage-permission check, and the share action; both render
 * main_containerly into a bitmap.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * The view fields are assigned in initView and then read by initData and by the click handlers, so
 * initView has to run before either of them.
 */
public class QBCMySetRwmActivity extends QBCCommonAppCompatActivity {
	View main_containerly;
	AutoLinearLayout baocunly, ws_fs;
	ImageView erweimaiv, imageView_zhuhu;
	TextView zhanweitv, name, jigou, zhicheng, textView_zhuhu;
	QBCUserHeadView qbc_gzt_tx_QBCUserHeadView;

	/**
	 * Starts whatever class is passed in, which is not necessarily this activity, and puts no
	 * extras on the intent.
	 */
	public static void toActivityQBCMySetRwmActivity(@NonNull Context context, @NonNull Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both layouts must contain every id that initView looks up. The xiongke layout's
		// main_containerly must also be a ScrollView, because the save path casts it to one in
		// that case.
		if (QBCAppConfig.is_xiongke_zuhu) {
			setContentView(R.layout.qbc_activity_qbcmy_set_rwm_xknew);
		}else
		{
			setContentView(R.layout.qbc_activity_qbcmy_set_rwm);
		}
		initCreate();
	}

	@Override
	protected void init() {
		//修改沉浸式状态栏
		QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
	}

	@Override
	protected void initView() {
		main_containerly = findViewById(R.id.main_containerly);
		baocunly = (AutoLinearLayout) findViewById(R.id.baocunly);
		zhanweitv = (TextView) findViewById(R.id.zhanweitv);
		// Gives the placeholder view the height of the status bar, using the base class's
		// statusBarHeight, so content starts below the full-screen status bar set up in init.
		zhanweitv.setHeight(statusBarHeight);
		name = (TextView) findViewById(R.id.name);
		zhicheng = (TextView) findViewById(R.id.zhicheng);
		jigou = (TextView) findViewById(R.id.jigou);
		erweimaiv = (ImageView) findViewById(R.id.erweimaiv);
		qbc_gzt_tx_QBCUserHeadView = (QBCUserHeadView) findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);
		ws_fs = (AutoLinearLayout) findViewById(R.id.ws_fs);
		textView_zhuhu = findViewById(R.id.tv_zhuihu);
		imageView_zhuhu = findViewById(R.id.iv_zhuihu);
		// The WeChat share entry is shown only for the QBC_PT app type; in every other type it is
		// removed from layout with GONE.
		if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {
			ws_fs.setVisibility(View.VISIBLE);
		} else {
			ws_fs.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initData() {

		qbc_gzt_tx_QBCUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getRealName(),
				QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getAvatar(), 20);
		name.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getRealName());
		zhicheng.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getTitleName());
		jigou.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getDeptName());
		// Shows the tenant's project name, except in the xiongke tenant, where the next lines
		// replace it with fixed text.
		textView_zhuhu.setText(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).tenantInfo.getProjectName());
		if (QBCAppConfig.is_xiongke_zuhu) {
			textView_zhuhu.setText("示范云端诊疗平台");
		}
		// Loads the tenant logo into a circle, passing the project logo through
		// QBCBeanUtil.getString and qbc_login_logo as the local resource.
		QBCGlideUtils.loadCircleImage(QBCMySetRwmActivity.this,
				QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).tenantInfo.getProjectLogo())
				, R.mipmap.qbc_login_logo, imageView_zhuhu);


		// The QR code needs the organisation's appConfig, so the qrcodebuild_long request is
		// issued only from inside the orgmanageget success callback. An error from either request
		// shows its message and leaves the image empty.
		QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCMySetRwmActivity.this);
		mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
			@Override
			public void showErrorInfo(String msg) {
				dismissProgressDialog();
				ToastCenterUtils.toastCentershow(msg.toString());
			}

			@Override
			public void showNetResult(Object resultJson) throws JSONException {
				dismissProgressDialog();
				String datajson = resultJson.toString();
				// This catch covers only the synchronous steps, from parsing through issuing the
				// second request; the nested callback runs later, outside it.
				try {
					// If parsing fails or sysStdOrgDictResp is null, the catch below ends both
					// steps, and the QR image stays unset while an error message is shown.
					QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
					// appConfig is copied unchanged into the scene JSON. The doctor's uid appears
					// both as the scene id and as doctorUid in the payload.
					String appConfig=mQBCorgmanagegetBean.sysStdOrgDictResp.getAppConfig();

					QBCMain_Presenter mQBCMain_Presenter=new QBCMain_Presenter(QBCMySetRwmActivity.this);
					String sence = "MINI_DOCTOR";
					String senceId_erweima = QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getUid();
					JSONObject mJSONObject = new JSONObject();
					mJSONObject.put("path", "pages/share/pages/index/index");
					mJSONObject.put("scene", "MINI_DOCTOR");
					mJSONObject.put("appConfig", appConfig);
					mJSONObject.put("tenantId", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getTenantId());
					mJSONObject.put("doctorUid", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getUid());
					mJSONObject.put("doctorName", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getRealName());

					String senceJson = mJSONObject.toString();
					// Sends scene "MINI_DOCTOR", the uid as the scene id, the JSON payload, and
					// the literal "0" as the fourth argument.
					mQBCMain_Presenter.qrcodebuild_long(sence, senceId_erweima, senceJson, "0", new SubscriberNetWork<Object>() {
						@Override
						public void showErrorInfo(String msg) {
							dismissProgressDialog();
							ToastCenterUtils.toastCentershow(msg.toString());
						}

						@Override
						public void showNetResult(Object resultJson) throws JSONException {
							dismissProgressDialog();
							String json = resultJson.toString();
							QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(json, QBCQrcodeBuildBean.class);

							// The jump URL is microservicesUrl + "/urm-his/qrcode/" + tenantId +
							// "/jump?qrCode=" + code; with tenantId "T1" and code "abc" it ends in
							// "/urm-his/qrcode/T1/jump?qrCode=abc".
							String extentJson = QBCAppConfig.ApiUrls.microservicesUrl()
									+ "/urm-his/qrcode/" + QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getTenantId()
									+ "/jump?qrCode=" + mQBCQrcodeBuildBean.getQrcode();
							// Encodes the URL into a square bitmap, 160dp on each side converted
							// to pixels, and replaces any image the view held before.
							Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(extentJson, ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
							erweimaiv.setImageBitmap(qrBitmap);
						}
					});
				} catch (Exception e) {
					ToastCenterUtils.toastCentershow("获取二维码失败");
				}


			}
		});


	}

	@Override
	protected void initListener() {
		// When both storage permissions are already granted, the request runs and the image is
		// saved straight away; otherwise an explanation dialog comes first and the request runs
		// only after the user confirms.
		baocunly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//检测存储权限，已授予则直接请求并保存，否则先弹出说明
				if (ActivityCompat.checkSelfPermission(QBCMySetRwmActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(QBCMySetRwmActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

					// RxPermissions emits one Boolean for the two permissions together, true only
					// when both are granted, so onNext alone decides between saving and the denial
					// toast.
					RxPermissions
							.getInstance(QBCMySetRwmActivity.this)
							.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
									, Manifest.permission.READ_EXTERNAL_STORAGE)
							.subscribe(new Subscriber<Boolean>() {
								@Override
								public void onCompleted() {

								}

								@Override
								public void onError(Throwable e) {

								}

								@Override
								public void onNext(Boolean aBoolean) {
									// The button is made INVISIBLE rather than GONE so that it
									// keeps its space and does not appear in the capture. The
									// capture and the save run synchronously on the click's
									// thread, between showing and dismissing the progress dialog.
									if (aBoolean) {
										showProgressDialog();
										boolean saved;
										//先隐藏按钮
										baocunly.setVisibility(View.INVISIBLE);
										if (QBCAppConfig.is_xiongke_zuhu) {
											//截屏
											saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetRwmActivity.this, QBCFileUrlUtil.loadBitmapFromViewBySystem((ScrollView) main_containerly));
										}else
										{
											//截屏
											saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetRwmActivity.this, QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
										}
										// The button is restored whether or not the save worked,
										// and the toast reports the boolean that
										// saveImageToGallery returned.
										baocunly.setVisibility(View.VISIBLE);
										//隐藏dialog
										dismissProgressDialog();
										ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");

									} else {
										// Oups permission denied
										ToastUtils.showShort("获取权限失败,保存二维码失败");
									}
								}
							});


				} else {
					// This branch repeats the granted branch, but the permission request is made
					// only from the dialog's confirm button.
					AlertDialog.Builder builder = new AlertDialog.Builder(QBCMySetRwmActivity.this);
					builder.setTitle("存储权限申请");
					builder.setMessage("权限使用说明:相册保存到文件场景，权限未开启，是否确认开启？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							RxPermissions
									.getInstance(QBCMySetRwmActivity.this)
									.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
											, Manifest.permission.READ_EXTERNAL_STORAGE)
									.subscribe(new Subscriber<Boolean>() {
										@Override
										public void onCompleted() {

										}

										@Override
										public void onError(Throwable e) {

										}

										@Override
										public void onNext(Boolean aBoolean) {
											if (aBoolean) {
												showProgressDialog();
												boolean saved;
												//先隐藏按钮
												baocunly.setVisibility(View.INVISIBLE);
												if (QBCAppConfig.is_xiongke_zuhu) {
													//截屏
													saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetRwmActivity.this, QBCFileUrlUtil.loadBitmapFromViewBySystem((ScrollView) main_containerly));
												}else
												{
													//截屏
													saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetRwmActivity.this, QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
												}
												baocunly.setVisibility(View.VISIBLE);
												//隐藏dialog
												dismissProgressDialog();
												ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");

											} else {
												// Oups permission denied
												ToastUtils.showShort("获取权限失败,保存二维码失败");
											}
										}
									});
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					// Cancelling or pressing back does nothing, so the user has to tap save again
					// to get the prompt back.
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {

						}
					});
					builder.show();
				}
			}
		});

		//微信分享
		ws_fs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WinXinPay winXinPay = new WinXinPay(QBCMySetRwmActivity.this);
				// Sharing renders the container through setViewgetBitmap rather than the capture
				// helper used for saving. The save button is not hidden first, and there is no
				// check that WeChat is installed.
				winXinPay.WXfXImg(QBCFileUrlUtil.setViewgetBitmap(main_containerly));

			}
		});


	}

}
