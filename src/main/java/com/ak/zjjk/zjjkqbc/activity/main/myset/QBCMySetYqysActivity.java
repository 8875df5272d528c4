/*
 * Shows an invite screen with a QR code for downloading the app, and lets the user save the screen
 * to the gallery or share it to WeChat chats or Moments. initData picks the download URL, stores
 * it in QBCAppConfig.xiazaidizhiUrl and encodes that field into the image. initListener attaches
 * three handlers; each renders main_containerly into a bitmap, and saving also goes through a
 * storage-permission check.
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
import android.widget.TextView;

import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import rx.Subscriber;

public class QBCMySetYqysActivity extends QBCCommonAppCompatActivity {
	AutoLinearLayout baocunly,wx_fx,pyqq_fx;
	AutoRelativeLayout main_containerly;
	TextView saomatv;
	ImageView xiazaierweima_iv;

	/**
	 * Starts whatever class is passed in, which is not necessarily this activity, and puts no
	 * extras on the intent.
	 */
	public static void toActivityQBCMySteYqysActivity(@NonNull Context context, @NonNull Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qbc_activity_qbcmy_ste_yqys);
		initCreate();

	}

	@Override
	protected void init() {
	}

	@Override
	protected void initView() {
		saomatv = (TextView) findViewById(R.id.saomatv);
		xiazaierweima_iv = (ImageView) findViewById(R.id.xiazaierweima_iv);
		main_containerly= (AutoRelativeLayout) findViewById(R.id.main_containerly);
		baocunly= (AutoLinearLayout) findViewById(R.id.baocunly);
		wx_fx=(AutoLinearLayout) findViewById(R.id.wx_fx);
		pyqq_fx=(AutoLinearLayout) findViewById(R.id.pyq_fx);

		// Both share buttons are visible only for the QBC_PT app type; for other types they are
		// GONE.
		if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {
			wx_fx.setVisibility(View.VISIBLE);
			pyqq_fx.setVisibility(View.VISIBLE);
		} else {
			wx_fx.setVisibility(View.GONE);
			pyqq_fx.setVisibility(View.GONE);
		}

	}

	@Override
	protected void initData() {
		//二维码下载地址
		String erweimajson = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ak.zjjk.zjjkqbc";
		// The hengshui tenant replaces the default download page with a direct file link, and
		// changes the hint to tell the user to scan with a browser.
		if (QBCAppConfig.is_hengshui_zuhu)
		{
			erweimajson="https://files.example/apk/app-release.apk";
			saomatv.setText("请用浏览器扫码");
		}
		// The URL is written to the static QBCAppConfig field first, and the QR code is encoded
		// from that field, so the image always matches what was stored.
		QBCAppConfig.xiazaidizhiUrl = erweimajson;
		//生成二维码图片
		Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(QBCAppConfig.xiazaidizhiUrl, ScreenUtils.dip2px(105), ScreenUtils.dip2px(105));
		xiazaierweima_iv.setImageBitmap(qrBitmap);

	}

	@Override
	protected void initListener() {

		// When both permissions are already granted, the screen is captured and saved at once with
		// no RxPermissions request. Otherwise an explanation dialog is shown, and the request runs
		// only if the user confirms.
		baocunly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//检测存储权限，已授予则直接保存，否则先弹出说明
				if (ActivityCompat.checkSelfPermission(QBCMySetYqysActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& ActivityCompat.checkSelfPermission(QBCMySetYqysActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					// The capture runs synchronously on the click's thread. The save button is not
					// hidden first, so the snapshot shows main_containerly exactly as it is on
					// screen.
					showProgressDialog();
					//截屏
					boolean saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetYqysActivity.this,QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
					//隐藏dialog
					dismissProgressDialog();
					ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(QBCMySetYqysActivity.this);
					builder.setTitle("存储权限申请");
					builder.setMessage("权限使用说明:相册保存到文件场景，权限未开启，是否确认开启？");
					// After the user confirms, the request asks for both permissions together;
					// saving runs only if onNext reports that both were granted.
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							//申请存储权限，授予后再保存
							RxPermissions
									.getInstance(QBCMySetYqysActivity.this)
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
												//截屏
												boolean saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetYqysActivity.this,QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
												//隐藏dialog
												dismissProgressDialog();
												ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");
											} else {
												// A denial leaves the screen unchanged; the user can
												// tap save again to repeat the prompt.
												ToastCenterUtils.toastCentershow("获取权限失败,保存二维码失败");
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
					// Cancelling the dialog does nothing, just like the negative button.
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
		wx_fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WinXinPay winXinPay=new WinXinPay(QBCMySetYqysActivity.this);
				// Nothing happens when haweixin() returns false, because this handler gives no
				// feedback of its own.
				if (winXinPay.haweixin()) {
					winXinPay.WXfXImg(QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
				}
			}
		});
		//朋友圈分享
		pyqq_fx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WinXinPay winXinPay=new WinXinPay(QBCMySetYqysActivity.this);
				if (winXinPay.haweixin()) {
					// This is the same as the chat share, except that PYQfXImg is called to post
					// the capture to Moments.
					winXinPay.PYQfXImg(QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly));
				}
			}
		});

	}

}
