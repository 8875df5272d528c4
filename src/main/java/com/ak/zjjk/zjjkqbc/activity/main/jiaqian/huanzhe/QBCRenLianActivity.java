/*
 * Shows one patient's face-collection status and captures and uploads a new face photo for them.
 * initData reads the patientId extra and calls getpatientinfo, which fills the header views and
 * shows either the collected panel or the uncollected panel, depending on whether the returned
 * record has a faceImgUrl; it also sets the tongzhi label, and the click listener chooses its
 * action from that label. A capture goes gotoface → camera permission check → getVerifyToken,
 * which configures FaceLiveManager from the console config and starts FaceServiceManager
 * collection. The base64 image that comes back is written to head_tmp.jpg by saveFaceBmp and
 * uploaded, and the returned URL is saved on the patient through presenter.patientmodify, after
 * which the activity finishes. onActivityResult holds a second route that uploads the same
 * head_tmp.jpg after FaceDetectActivity returns RESULT_OK for request code 1001.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.BitmapUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.face.OnResultListener;
import com.ak.zjjk.zjjkqbc.face.exception.FaceException;
import com.ak.zjjk.zjjkqbc.face.manager.APIService;
import com.ak.zjjk.zjjkqbc.face.manager.ConsoleConfigManager;
import com.ak.zjjk.zjjkqbc.face.model.ConsoleConfig;
import com.ak.zjjk.zjjkqbc.face.model.VerifyToken;
import com.ak.zjjk.zjjkqbc.face.utils.SharedPreferencesUtil;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.baidu.aip.fl.FaceDetectActivity;
import com.baidu.aip.fl.utils.Base64RequestBody;
import com.baidu.aip.fl.utils.ImageSaveUtil;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.github.lazylibrary.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 患者人脸采集
 */

public class QBCRenLianActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    QBCUserHeadView ivSignPatientAvatar;
    /**
     * getpatientinfo fills these text views. tongzhi's label also selects what a click does:
     * getpatientinfo sets it to 去采集 or 重新采集, and initListener compares the text against those
     * strings and two others.
     */
    TextView tvSignpatientName, tv_patient_sex, tvPatientAge, caijiren, caijiriqi, juweihui, tongzhi;
    /**
     * After the patient info loads, exactly one of yijingcaijily (a face image URL exists) and
     * weicaijily (no URL) is visible. viewly is only looked up here.
     */
    AutoLinearLayout viewly, yijingcaijily, weicaijily;
    ImageView renlianiv;
    /**
     * Taken from the "patientId" intent extra. It is used as the query key in getpatientinfo and
     * as the id of the modify body after an upload. It stays null if the extra is absent.
     */
    public String patientId;
    /**
     * Created in init and used only for patientmodify. The patient lookup uses a separate
     * QBCManBing_Presenter.
     */
    QBCPatientInfo_Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcren_lian);
        initCreate();
    }

    @Override
    protected void init() {
        // The presenter gets this activity as its argument, so it is created per screen instance.
        presenter = new QBCPatientInfo_Presenter(this);
    }

    @Override
    protected void initView() {
        titleView = (QBCTitleView) this.findViewById(R.id.title_view);
        ivSignPatientAvatar = this.findViewById(R.id.iv_signPatient_avatar);
        tvSignpatientName = (TextView) this.findViewById(R.id.tv_signpatient_name);
        tv_patient_sex = (TextView) this.findViewById(R.id.tv_patient_sex);
        tvPatientAge = (TextView) this.findViewById(R.id.tv_patient_age);
        viewly = (AutoLinearLayout) this.findViewById(R.id.viewly);
        renlianiv = (ImageView) this.findViewById(R.id.renlianiv);
        caijiren = (TextView) this.findViewById(R.id.cajiren);
        caijiriqi = (TextView) this.findViewById(R.id.caijiriqi);
        yijingcaijily = (AutoLinearLayout) this.findViewById(R.id.yijingcaijily);
        weicaijily = (AutoLinearLayout) this.findViewById(R.id.weicaijily);
        tongzhi = (TextView) this.findViewById(R.id.tongzhi);
        juweihui = (TextView) this.findViewById(R.id.juweihui);
    }

    @Override
    protected void initData() {
        // The extra is read twice. When it is missing, patientId keeps its current value, which is
        // null on a fresh instance.
        if (getIntent().getStringExtra("patientId") != null) {
            patientId = getIntent().getStringExtra("patientId");
        }

        // The popup is built with argument 9. Its ok and cancel callbacks only dismiss it, and
        // dismiss does nothing further, so neither choice triggers any other work in this class.
        mMyPopupwindow = new QBCMyPopupwindow(this, 9);
        mMyPopupwindow.initView();
        mMyPopupwindow.setPopOnClickListener(new QBCMyPopupwindow.PopOnClickListener() {

            @Override
            public void popupOk(int paramInt) {
                mMyPopupwindow.dismiss();
            }

            @Override
            public void popupCancel(int paramInt) {
                mMyPopupwindow.dismiss();
            }

            @Override
            public void popupDismiss(int paramInt) {
            }
        });
        // Runs after the popup is built, so mMyPopupwindow already exists when the loaded data
        // sets tongzhi's label.
        getpatientinfo();
    }

    @Override
    protected void initListener() {
        tongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch depends on the exact label strings. If the texts set in getpatientinfo
                // are changed without changing this comparison, a click matches neither branch and
                // does nothing.
                if (tongzhi.getText().toString().equals("重新采集")||tongzhi.getText().toString().equals("去采集")) {
                    gotoface();
                } else if (tongzhi.getText().toString().equals("通知采集")||tongzhi.getText().toString().equals("通知更新")) {
                    mMyPopupwindow.showPopupWindow();
                }
            }
        });
    }

    /**
     * Static launcher that passes patientId as the "patientId" extra read back in initData. A null
     * id starts the screen with no patient.
     */
    public static void toActivity(@NonNull Context context, String patientId) {
        Intent intent = new Intent(context, QBCRenLianActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    /**
     * Shows the progress dialog, which both callbacks dismiss. An error only closes the dialog,
     * with no message. On success the result's toString() is parsed as JSON into
     * QBCPatientsimplegetBean, and a null bean leaves every view untouched.
     */
    public void getpatientinfo() {
        showProgressDialog();
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(this);
        qbcManBing_presenter.getMB_BaoCung(patientId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                // Parsing depends on the network result's toString() producing the JSON text of
                // the patient record.
                String datajson = s.toString();
                QBCPatientsimplegetBean mQBCPatientidJiaqianBean =
                        GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);

                if (mQBCPatientidJiaqianBean != null) {
                    tvSignpatientName.setText(mQBCPatientidJiaqianBean.getPatientName());
                    ivSignPatientAvatar.setheadview(mQBCPatientidJiaqianBean.getPatientName(), "");
                    // Any exception from the age conversion is swallowed, so a bad or missing age
                    // leaves tvPatientAge at its layout text.
                    try {
                        String age = QBCUserUtil.getage(QBCBeanUtil.getString(mQBCPatientidJiaqianBean.
                                getPatientAge()));
                        tvPatientAge.setText(age);
                    } catch (Exception e) {

                    }
                    juweihui.setText(mQBCPatientidJiaqianBean.getDetailedAddress());
                    // Only the exact string "1" shows 男. Null, empty or any other code, such as
                    // "2", falls through to 女.
                    if (!TextUtils.isEmpty(mQBCPatientidJiaqianBean.getGender()) &&
                            mQBCPatientidJiaqianBean.getGender().equals("1")) {
                        tv_patient_sex.setText("男");
                    } else {
                        tv_patient_sex.setText("女");
                    }
                    // Example: faceImgUrl null or "" → the uncollected panel is shown and the
                    // label becomes 去采集. Any other value → the collected panel is shown, the image
                    // is loaded as a circle, the date and collector get their prefixes, and the
                    // label becomes 重新采集. Both labels lead to gotoface on click.
                    if (TextUtils.isEmpty(mQBCPatientidJiaqianBean.faceImgUrl)) {
                        weicaijily.setVisibility(View.VISIBLE);
                        yijingcaijily.setVisibility(View.GONE);
                        tongzhi.setText("去采集");
                    } else {
                        yijingcaijily.setVisibility(View.VISIBLE);
                        weicaijily.setVisibility(View.GONE);
                        tongzhi.setText("重新采集");
                        QBCGlideUtils.loadCircleImage_true(QBCRenLianActivity.this, mQBCPatientidJiaqianBean.faceImgUrl, renlianiv);
                        caijiriqi.setText("采集日期:" + mQBCPatientidJiaqianBean.faceCollectTime);
                        caijiren.setText("采集人:" + mQBCPatientidJiaqianBean.faceCollectorName);
                    }
                }
            }
        });
    }


    /**
     * Set to true at the start of every saveFaceBmp call.
     */
    boolean mUploading;
    QBCMyPopupwindow mMyPopupwindow;

    /**
     * Request code 100 is used for the permission prompt. When CAMERA is not yet granted, only the
     * prompt is made here; getVerifyToken runs only on a call where the permission is already
     * granted.
     */
    public void gotoface() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            getVerifyToken();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 30) {
            Intent it = new Intent(QBCRenLianActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 1);
            startActivityForResult(it, requestCode);
        }
        if (resultCode == 31) {
            Intent it = new Intent(QBCRenLianActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 0);
            startActivityForResult(it, requestCode);
        }
        if (requestCode == 1001
                && resultCode == RESULT_OK) {
            // 人脸抓拍图片路径
            String facePath = ImageSaveUtil.loadCameraBitmapPath(QBCRenLianActivity.this, "head_tmp.jpg");
            // This is the same head_tmp.jpg path that saveFaceBmp writes, so this branch uploads
            // whatever file is stored there at that moment.
            File file = new File(facePath);
            // Upload arguments "SIGN", 4 and "1" are passed through unchanged. On success, mString
            // is the value saved as the patient's faceImgUrl.
            QBCCosServiceCfg.instance(QBCRenLianActivity.this)
                    .sendfilenew("SIGN", file, 4, "1", this,
                            new QBCCosServiceCfg.ZJJK_UPLoad() {
                                @Override
                                public void onSuccess(String code, String fileType, String mString) {
                                    // The modify body sets only the id, image URL, collect way
                                    // "0", the logged-in user's uid and real name as collector,
                                    // and the current time in ymdhms form. Other bean fields are
                                    // left at their defaults.
                                    QBCPatientsimplegetBean curQBCPatientidBody = new QBCPatientsimplegetBean();
                                    curQBCPatientidBody.setId(patientId);
                                    curQBCPatientidBody.faceImgUrl = mString;
                                    curQBCPatientidBody.faceCollectWay = "0";
                                    curQBCPatientidBody.faceCollectorId = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getUid();
                                    curQBCPatientidBody.faceCollectorName = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getRealName();
                                    curQBCPatientidBody.faceCollectTime = QBCDateUtils.formatCurTime_ymdhms();
                                    presenter.patientmodify(curQBCPatientidBody, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errorInfo) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, errorInfo);
                                        }

                                        @Override
                                        public void showNetResult(Object s) throws JSONException {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "人脸采集成功");
                                            // Closes the screen on success instead of reloading
                                            // it, so the caller sees the new face only after
                                            // querying again.
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(String code, String fileType, String mString) {
                                    // The dialog and toast are posted to the UI thread, so this
                                    // works on whatever thread the upload failure callback runs.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "图片上传失败");
                                        }
                                    });
                                }
                            });
        }
    }

    /**
     * Set to true only when saveFaceBmp confirms a non-empty file. Nothing here resets it to
     * false.
     */
    boolean mSavedBmp;
    /**
     * Sent as the "type" extra to FaceDetectActivity, and also the condition for uploading in the
     * capture callback. Nothing in this class changes it from 1001.
     */
    int facetype = 1001;
    /**
     * Reloaded from ConsoleConfigManager on every successful verify-token result. It supplies both
     * the liveness thresholds and plan_id.
     */
    private ConsoleConfig consoleConfig;

    /**
     * Needs a non-empty access token from APIService; otherwise it only shows a toast.
     * initVerifyToken is called with "1", and a result whose token is null does nothing, with no
     * message.
     */
    private void getVerifyToken() {
        if (TextUtils.isEmpty(APIService.getInstance().getAccessToken())) {
            ToastUtils.showToast(QBCRenLianActivity.this, "人脸功能不可用,请检验网络环境");
        } else {
            APIService.getInstance().initVerifyToken(QBCRenLianActivity.this, new OnResultListener<VerifyToken>() {

                @Override
                public void onResult(VerifyToken result) {
                    if (result != null && result.getVerifyToken() != null) {
                        // This instance feeds both FaceLiveConfig and the plan_id request
                        // parameter below.
                        consoleConfig = ConsoleConfigManager.getInstance(QBCRenLianActivity.this).getConfig();

                        // Any exception while building the config is printed and swallowed, and
                        // face collection still starts after this block.
                        try {
                            // A new FaceLiveConfig is built on every call, so settings from an
                            // earlier capture don't carry over through this object.
                            FaceLiveConfig faceLiveConfig = new FaceLiveConfig();
                            // The SDK's own result screen is turned off, so the outcome is handled
                            // entirely in the onCallback below.
                            faceLiveConfig.setShowResultView(false);
                            // 模糊值
                            faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
                            // 光照值
                            faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
                            // The brightness maximum also comes from the console config, next to
                            // the brightness value set above.
                            faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
                            // 左眼遮挡阈值
                            faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
                            // 右眼遮挡阈值
                            faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
                            // 鼻子遮挡阈值
                            faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
                            // 嘴巴遮挡阈值
                            faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
                            // 左脸颊遮挡阈值
                            faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
                            // 右脸颊遮挡阈值
                            faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
                            // 下颚遮挡阈值
                            faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
                            // 俯仰角角度
                            faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
                            // 偏航角角度
                            faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
                            // 翻滚角角度
                            faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());

                            // 是否开启录制
                            faceLiveConfig.setOpenRecord((Boolean) SharedPreferencesUtil.getData(
                                    QBCRenLianActivity.this, "record_enable", false));
                            // 是否显示超时页面
                            faceLiveConfig.setIsShowTimeoutDialog((Boolean) SharedPreferencesUtil.getData(
                                    QBCRenLianActivity.this, "timeout_enable", false));
                            // 设置输出图片
                            faceLiveConfig.setOutputImageType(0);

                            // 录制出错时忽略录制
                            faceLiveConfig.setIgnoreRecordError(true);
                            // 计步方式
                            faceLiveConfig.setActiveStrict(false);
                            // 国际化-显示中英文按钮
                            faceLiveConfig.setShowLanguageSwitch(false);

                            // A failure inside the liveness setup skips setFaceConfig but is
                            // caught here, so the outer block continues.
                            try {
                                LivenessValueModel livenessValueModel = null;
                                FaceLivenessType mEliminateType = null;
                                // Example mapping: 0 → COLORLIVENESS and 1 → ACTIONLIVENESS copy
                                // the actions, the random action count and the score; 2 →
                                // SILENTLIVENESS copies only the score; 3 takes the model
                                // unchanged. Any other value leaves livenessValueModel null, and
                                // that null is what gets set. Every branch turns off both the
                                // color and action live flags.
                                if (consoleConfig.getFaceLiveType() == 0) {// 炫彩活体
                                    mEliminateType = FaceLivenessType.COLORLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    // Appends the configured actions to the list held by this
                                    // config's model, not to a new list.
                                    livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                    livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 1) {// 动作活体
                                    mEliminateType = FaceLivenessType.ACTIONLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    livenessValueModel.actionList.addAll(consoleConfig.getActions());
                                    livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 2) {// 静默活体
                                    mEliminateType = FaceLivenessType.SILENTLIVENESS;
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                    livenessValueModel.livenessScore = consoleConfig.getLiveScore();
                                } else if (consoleConfig.getFaceLiveType() == 3) {
                                    faceLiveConfig.setIsOpenColorLive(false);
                                    faceLiveConfig.setIsOpenActionLive(false);
                                    livenessValueModel = faceLiveConfig.getLivenessValueModel();
                                }

                                // The back-camera flag comes from app config and is applied
                                // whatever the liveness type.
                                faceLiveConfig.setOpenBankCamera(QBCAppConfig.OpenBankCamera());

                                faceLiveConfig.setLivenessValueModel(livenessValueModel);
                                // The finished config is installed on the FaceLiveManager
                                // singleton before startFaceCollect runs below.
                                FaceLiveManager.getInstance().setFaceConfig(faceLiveConfig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Request parameters for collection: the verify token just obtained from
                        // APIService, the console plan id, NORMAL for all three controls, and
                        // match_source 2.
                        Map<String, Object> params = new HashMap<>();
                        params.put("verify_token", APIService.getInstance().getVerifyToken());
                        params.put("plan_id", consoleConfig.getPlanId());
                        params.put("quality_control", "NORMAL");
                        params.put("liveness_control", "NORMAL");
                        params.put("spoofing_control", "NORMAL");
                        params.put("match_source", 2);
                        // Neither callback refreshes the screen. onCancel is empty, so cancelling
                        // leaves the screen as it was.
                        FaceServiceManager.getInstance().startFaceCollect(QBCRenLianActivity.this, new FaceServiceCallbck() {
                            @Override
                            public void onCallback(int resultCode, Map<String, Object> params) {
                                // "data" must be a JSONObject holding a non-empty "imageData"
                                // array whose first element is the base64 image. A missing key, a
                                // wrong type or an empty array throws into the catch below, so
                                // nothing is uploaded and a failure message is shown. The resultCode
                                // argument is not checked.
                                JSONObject object = (JSONObject) params.get("data");
                                try {
                                    // The first imageData element's toString() is decoded from
                                    // base64 into a Bitmap.
                                    Object o = object.getJSONArray("imageData").get(0);
                                    Bitmap base64ToBitmap = BitmapUtil.base64ToBitmap(o.toString());
                                    // Because of the &&, saveFaceBmp always runs first and writes
                                    // the file even when facetype is not 1001. Example: save true
                                    // and facetype 1001 → upload. Save false → nothing is uploaded
                                    // and no message is shown.
                                    if (saveFaceBmp(base64ToBitmap) && facetype == 1001)
                                    {
                                        // 人脸抓拍图片路径
                                        String facePath = ImageSaveUtil.loadCameraBitmapPath(QBCRenLianActivity.this, "head_tmp.jpg");
                                        File file = new File(facePath);
                                        // The same upload-then-modify sequence as the
                                        // onActivityResult branch, with the same arguments and
                                        // messages.
                                        QBCCosServiceCfg.instance(QBCRenLianActivity.this)
                                                .sendfilenew("SIGN", file, 4, "1", QBCRenLianActivity.this,
                                                        new QBCCosServiceCfg.ZJJK_UPLoad() {
                                                            @Override
                                                            public void onSuccess(String code, String fileType, String mString) {
                                                                QBCPatientsimplegetBean curQBCPatientidBody = new QBCPatientsimplegetBean();
                                                                curQBCPatientidBody.setId(patientId);
                                                                curQBCPatientidBody.faceImgUrl = mString;
                                                                curQBCPatientidBody.faceCollectWay = "0";
                                                                curQBCPatientidBody.faceCollectorId = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getUid();
                                                                curQBCPatientidBody.faceCollectorName = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getRealName();
                                                                curQBCPatientidBody.faceCollectTime = QBCDateUtils.formatCurTime_ymdhms();
                                                                // Saves the uploaded URL and collector details on
                                                                // the patient. Success shows a toast and finishes;
                                                                // failure shows the server's error text.
                                                                presenter.patientmodify(curQBCPatientidBody, new SubscriberNetWork<Object>() {
                                                                    @Override
                                                                    public void showErrorInfo(String errorInfo) {
                                                                        dismissProgressDialog();
                                                                        ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, errorInfo);
                                                                    }

                                                                    @Override
                                                                    public void showNetResult(Object s) throws JSONException {
                                                                        dismissProgressDialog();
                                                                        ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "人脸采集成功");
                                                                        finish();
                                                                    }
                                                                });
                                                            }

                                                            @Override
                                                            public void onFail(String code, String fileType, String mString) {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        dismissProgressDialog();
                                                                        ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "图片上传失败");
                                                                    }
                                                                });
                                                            }
                                                        });
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // The failure toast is posted to the UI thread, so it works on
                                    // whatever thread the collect callback runs.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "人脸采集失败");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }

                @Override
                public void onError(FaceException error) {
                    // A null error shows nothing. Otherwise the toast reads "code:message".
                    if (error != null) {
                        ToastUtils.showToast(QBCRenLianActivity.this, error.getErrorCode() + ":" + error.getErrorMessage());
                    }
                }
            }, "1");
        }
    }

    /**
     * Writes the bitmap to head_tmp.jpg when it is non-null, then returns true only if that file
     * exists and reads back with at least one byte. With a null bitmap nothing is written, and the
     * result depends on whatever head_tmp.jpg already holds.
     */
    private boolean saveFaceBmp(Bitmap model) {
        mUploading = true;
        Bitmap face = model;
        if (face != null) {
            Log.d("save", "save bmp");
            ImageSaveUtil.saveCameraBitmap(QBCRenLianActivity.this, face, "head_tmp.jpg");
        }
        String filePath = ImageSaveUtil.loadCameraBitmapPath(QBCRenLianActivity.this, "head_tmp.jpg");
        File file = new File(filePath);
        boolean b = false;
        // Returns false when the file is missing, before any read is attempted.
        if (!file.exists()) {
            return false;
        } else {
            byte[] buffer;
            try {
                // An IOException is printed and leaves b false, so a failed read counts the same
                // as an empty file.
                buffer = Base64RequestBody.readFile(file);
                if (buffer.length > 0) {
                    b = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On failure only a debug line is logged; on success mSavedBmp is set to true.
            if (!b) {
                Log.d("fileSize", "file size >=-99");
            }else {
                mSavedBmp = true;
            }
        }
        return b;
    }

}
