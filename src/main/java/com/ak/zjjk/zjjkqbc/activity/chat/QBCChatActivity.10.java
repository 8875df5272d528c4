package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti;
import com.ak.zjjk.zjjkqbc.pop.QBCBuzaitishiPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.example.myim.http.httpBean.SendContentBody;
import com.google.gson.reflect.TypeToken;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    QBCMain_Presenter mQBCMain_Presenter;
    QBCGetdialogueBean mQBCGetdialogueBean;

    QBCChatPresenter presenter;

    /**
     * Runs the pre-check for the active tenant flag before opening the order screen for mType.
     * Flags are tested in this order and only the first true one applies. An unpaid-order popup
     * stops the flow; every other outcome ends in ca_check_new(mType).
     */
    private void ca_check(String mType) {
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    QBCGetNotPayDetailsBean curQBCGetNotPayDetailsBean = GsonUtils.getGson().fromJson(datajson, QBCGetNotPayDetailsBean.class);
                    // Only a non-empty list counts as unpaid orders. A null bean, a null list or
                    // an empty list all fall through to ca_check_new.
                    if (curQBCGetNotPayDetailsBean != null && curQBCGetNotPayDetailsBean.getList() != null && curQBCGetNotPayDetailsBean.getList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        // The confirm button only sends a payment reminder to the patient. Neither
                        // button continues to ca_check_new, so no order screen opens from this
                        // popup.
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_xinji_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    // This tenant's response is a bare flag. Only "true", after trimming and
                    // ignoring case, blocks; "false", an empty body or anything else proceeds.
                    if (datajson.trim().toLowerCase().equals("true")) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_weichang_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails_weichang(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    List<QBCGetNotPayDetailsBean_weichang> curQBCGetNotPayDetailsBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCGetNotPayDetailsBean_weichang>>() {
                    }.getType());
                    // Only the first array element's presInfoList is examined. An empty array, or
                    // a first element with a null or empty list, proceeds even if later elements
                    // hold entries.
                    if (curQBCGetNotPayDetailsBeans != null && curQBCGetNotPayDetailsBeans.size() != 0 && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList() != null && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);

                    }
                }
            });
        } else if (QBCAppConfig.is_huayou_zuhu) {
            showProgressDialog();
            //判断未结算医嘱
            presenter.getNotPayDetails_huayou(mQBCGetdialogueBean, new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ca_check_new(mType);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    final String datajson = o.toString();
                    List<QBCGetNotPayDetailsBean_weichang> curQBCGetNotPayDetailsBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCGetNotPayDetailsBean_weichang>>() {
                    }.getType());
                    if (curQBCGetNotPayDetailsBeans != null && curQBCGetNotPayDetailsBeans.size() != 0 && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList() != null && curQBCGetNotPayDetailsBeans.get(0).getPresInfoList().size() != 0) {
                        QBCBasePop_biaoti mQBCBasePop_biaoti = new QBCBasePop_biaoti(QBCChatActivity.this);
                        mQBCBasePop_biaoti.biaoti_tv.setText("提示");
                        mQBCBasePop_biaoti.neirong.setText("本次门诊存在待缴费医嘱,需患者支付后再继续开单");
                        mQBCBasePop_biaoti.showPopupWindow();
                        mQBCBasePop_biaoti.close.setText("返回");
                        mQBCBasePop_biaoti.queding.setText("提醒患者");
                        mQBCBasePop_biaoti.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mQBCBasePop_biaoti.dismiss();
                                //给用户发消息
                                SendContentBody mSendContentBody = new SendContentBody();
                                mSendContentBody.text = "请您支付未结算医嘱";
                                sendXXTS(mSendContentBody);
                            }
                        });

                    } else {
                        ca_check_new(mType);
                    }
                }
            });
        } else if (QBCAppConfig.is_shirenmin_zuhu && (mType.equals("1") || mType.equals("2") || mType.equals("6"))) {//检查、检验、治疗
            // The opt-out is stored per account and per type. The key is the stored old_phone
            // value + "BUZAITISHI" + mType, so for a stored value "A" and type "2" the key is
            // "ABUZAITISHI2". A stored "1" means the user chose not to be reminded again.
            String isOz = SharePrefsUtil.getString(QBCChatActivity.this, (String) SPUtils.get(QBCChatActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "BUZAITISHI" + mType, "");
            if ("1".equals(isOz)) {
                ca_check_new(mType);
            } else {
                QBCBuzaitishiPop qbcYzsZtPop = new QBCBuzaitishiPop(QBCChatActivity.this);
                qbcYzsZtPop.showPopupWindow();
                qbcYzsZtPop.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcYzsZtPop.dismiss();
                        dismissProgressDialog();
                        // The opt-out is saved only when the popup's image tag reads "1". Either
                        // way, closing the popup continues to ca_check_new.
                        if ("1".equals(qbcYzsZtPop.imageView.getTag().toString())) {
                            SharePrefsUtil.setString(QBCChatActivity.this, (String) SPUtils.get(QBCChatActivity.this, QBCAppConfig.old_phone, QBCAppConfig.old_phone, "") + "BUZAITISHI" + mType, "1");
                        }
                        ca_check_new(mType);
                    }
                });
            }
        } else {
            ca_check_new(mType);
        }
    }

    /**
     * Opens the order screen for mType: "0" kaixiyao, "1" kaijiancha, "2" kaijianyan, "3"
     * kaizhongyao, "4" jinbingli, "5" kaixiyao_shuangtongdao, "6" kaizhiliao, "7"
     * kaizhongchengyao, "8" kaixiyao_yuanwai. Any other value opens nothing. Unless app_allow is
     * set, a certificate check must pass first.
     */
    public void ca_check_new(final String mType) {
        // Reset to single channel before every dispatch, so a value set during an earlier open
        // does not carry over into this one.
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";//默认单通道
        // With app_allow set, the screen opens at once with no certificate check and no progress
        // dialog.
        if (QBCAppConfig.app_allow) {
            if (mType.equals("0")) {
                click_kaixiyao();
            }
            if (mType.equals("1")) {
                click_kaijiancha();
            }
            if (mType.equals("2")) {
                click_kaijianyan();
            }
            if (mType.equals("3")) {
                click_kaizhongyao();
            }
            if (mType.equals("4")) {
                click_jinbingli();
            }
            if (mType.equals("5")) {
                click_kaixiyao_shuangtongdao();
            }
            if (mType.equals("6")) {
                click_kaizhiliao();
            }
            if (mType.equals("7")) {
                click_kaizhongchengyao();
            }
            if (mType.equals("8")) {//院外
                click_kaixiyao_yuanwai();
            }
        } else {

            // CANSHUFENFA_CA "0" selects the QBCNewYwqUtils certificate check; any other value
            // uses the server check followed by YwqUtils.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {

                //参数分发
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // On fail the message is shown and nothing opens. Any code other than ok
                        // or fail closes the dialog silently.
                        if (code == QBCNewYwqUtils.fail) {
                            ToastCenterUtils.toastCentershow(msg);
                            dismissProgressDialog();
                        } else if (code == QBCNewYwqUtils.ok) {
                            // Types 1 to 5 close the progress dialog here after opening. For 0, 6,
                            // 7 and 8 the dialog is left showing when this callback returns.
                            if (mType.equals("0")) {
                                click_kaixiyao();
                            }
                            if (mType.equals("1")) {
                                click_kaijiancha();
                                dismissProgressDialog();
                            }
                            if (mType.equals("2")) {
                                click_kaijianyan();
                                dismissProgressDialog();
                            }
                            if (mType.equals("3")) {
                                click_kaizhongyao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("6")) {
                                click_kaizhiliao();
                            }
                            if (mType.equals("7")) {
                                click_kaizhongchengyao();
                            }
                            if (mType.equals("8")) {//院外
                                click_kaixiyao_yuanwai();
                            }
                        } else {
                            dismissProgressDialog();
                        }

                    }
                });
            } else {
                showProgressDialog();
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        // The dialog is closed before the local certificate check, so the dismiss
                        // calls for types 4, 5 and 6 below repeat it.
                        dismissProgressDialog();
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        // When no certificate is found, nothing opens and no message is shown.
                        if (existsCertWithDown) {
                            if (mType.equals("0")) {
                                click_kaixiyao();
                            }
                            if (mType.equals("1")) {
                                click_kaijiancha();
                            }
                            if (mType.equals("2")) {
                                click_kaijianyan();
                            }
                            if (mType.equals("3")) {
                                click_kaizhongyao();
                            }
                            if (mType.equals("4")) {
                                click_jinbingli();
                                dismissProgressDialog();
                            }
                            if (mType.equals("5")) {
                                click_kaixiyao_shuangtongdao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("6")) {
                                click_kaizhiliao();
                                dismissProgressDialog();
                            }
                            if (mType.equals("7")) {
                                click_kaizhongchengyao();
                            }

                            if (mType.equals("8")) {//院外
                                click_kaixiyao_yuanwai();
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // Unlike the unpaid-order checks, a failure here blocks: the error is
                        // shown and no order screen opens.
                        ToastCenterUtils.toastCentershow(errorInfo);
                        dismissProgressDialog();

                    }
                });
            }


        }

    }
}
