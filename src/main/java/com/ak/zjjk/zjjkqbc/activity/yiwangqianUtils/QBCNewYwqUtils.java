/*
 * Wraps the doctor's CA certificate and signing server calls in static helpers that report every
 * outcome through one callback carrying a status code and a message string. The three check
 * methods fetch the current user's certificate record through the presenter, store whether signing
 * may skip the password in QBCAppConfig.QBCCaNoSecret, and then test the certificate id and, in
 * two of them, the seal. The signing methods read that flag: when it is set they sign at once,
 * otherwise they show a password dialog, verify the password on the server and only then sign. A
 * check should therefore run before signing so the flag matches the current user;
 * QBCAppConfig.app_allow short-circuits four of the methods with an immediate success.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;
import com.ak.zjjk.zjjkqbc.utils.pwd.PayPWDialogFragment;
import com.github.lazylibrary.util.StringUtils;

import org.json.JSONException;

public class QBCNewYwqUtils {
    /**
     * Status code passed to QBCCaCallBack on success; the signing methods pass the literal 0 with
     * the same meaning.
     */
    public static int ok = 0;
    /**
     * Status code for any failure, including a user cancelling the password dialog; the signing
     * methods pass the literal 1 with the same meaning.
     */
    public static int fail = 1;

    /**
     * Receives each outcome: the message is the raw server JSON on success, a server error or
     * fixed text on failure, or an empty string when a seal prompt was shown instead of an error.
     */
    public interface QBCCaCallBack {
        void CallBack(int code, String message);
    }

    /**
     * Checks that the user has both a certificate and a seal. It succeeds with the full response
     * JSON only when certSubjectId is non-blank and sealInfo is present and not an empty JSON
     * string. Otherwise it fails, and when useCA() is true a missing seal also opens a dialog
     * offering to go to the signature screen.
     */
    public static void existsCert(final Activity mActivity, final QBCCaCallBack mQBCCaCallBack) {

        // Bypass: reports success without any request, with a JSON whose certSubjectId is empty,
        // so callers reading the id get an empty string. QBCCaNoSecret is not updated on this
        // path.
        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "{\"certSubjectId\":\"\"}");
            return;
        }
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // A null msg becomes the text "null" through the concatenation.
                mQBCCaCallBack.CallBack(fail, "" + msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The response object's string form is parsed into QBCCagetByUserBean; the same
                // unparsed text is what the success callback returns.
                String datajson = o.toString();
                QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                // Only the exact value "1" enables password-free signing; blank, null, "0" or any
                // other value clears it. The flag is static, so it stays in force for later
                // caCert, caCert_xiezuo and capwd calls.
                if (StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) || !"1".equals(mQBCCagetByUserBean.getSignNoSecret())) {
                    QBCAppConfig.QBCCaNoSecret = false;
                } else {
                    QBCAppConfig.QBCCaNoSecret = true;
                }
                Log.e("CallBack: ", "" + mQBCCagetByUserBean.getCertSubjectId());

                // A blank certificate id means no certificate; the two branches differ only in
                // message text, the non-useCA one adding a request to contact the information
                // management office.
                if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {
                    if (QBCAppConfig.useCA()) {
                        mQBCCaCallBack.CallBack(fail, "未开通河北CA权限");
                    } else {
                        mQBCCaCallBack.CallBack(fail, "未开通河北CA权限，请联系信息管理处");
                    }
                } else {
                    String sealInfo = "";
                    // sealInfo may be absent from the response. Its string form is tested, so a
                    // value that serializes to the two-character text "" (two quote marks) counts
                    // as missing, just like null or blank text.
                    if (mQBCCagetByUserBean.getSealInfo() != null) {
                        sealInfo = mQBCCagetByUserBean.getSealInfo().toString();
                    }
                    if (StringUtils.isBlank(sealInfo) || sealInfo.equals("\"\"")) {
                        if (QBCAppConfig.useCA()) {
                            // Asks whether to set a seal; confirming dismisses the popup and opens
                            // QBCAutographActivity. The callback still reports fail with an empty
                            // message straight away, without waiting for the user's choice, so an
                            // empty message marks this prompted case.
                            final QBCBasePop zjjkPop = new QBCBasePop(mActivity);
                            zjjkPop.neirong.setText("没有设置签章，是否前去设置");
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    zjjkPop.dismiss();
                                    QBCAutographActivity.toActivity(mActivity, QBCAutographActivity.class);
                                }
                            });
                            zjjkPop.queding.setText("确定");
                            zjjkPop.close.setText("取消");
                            zjjkPop.showPopupWindow();
                            mQBCCaCallBack.CallBack(fail, "");
                            return;
                        } else {
                            // Without useCA() there is no prompt; the message tells the user to
                            // contact the information management office.
                            mQBCCaCallBack.CallBack(fail, "没有设置签章，请联系信息管理处");
                        }
                    } else {
                        // Success passes the whole response JSON, not just the id, so callers can
                        // read certSubjectId and sealInfo themselves.
                        mQBCCaCallBack.CallBack(ok, "" + o.toString());
                    }
                }
            }
        });

    }


    /**
     * Same certificate and seal check as existsCert, but with no app_allow bypass and no useCA()
     * distinction: a blank id fails with one fixed message, and a missing seal always prompts.
     */
    public static void existsCertwithoutwhite(final Activity mActivity, final QBCCaCallBack mQBCCaCallBack) {
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                mQBCCaCallBack.CallBack(fail, "" + msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                if (StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) || !"1".equals(mQBCCagetByUserBean.getSignNoSecret())) {
                    QBCAppConfig.QBCCaNoSecret = false;
                } else {
                    QBCAppConfig.QBCCaNoSecret = true;
                }
                Log.e("CallBack: ", "" + mQBCCagetByUserBean.getCertSubjectId());

                if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {

                    mQBCCaCallBack.CallBack(fail, "证书id为空");
                } else {
                    String sealInfo = "";
                    if (mQBCCagetByUserBean.getSealInfo() != null) {
                        sealInfo = mQBCCagetByUserBean.getSealInfo().toString();
                    }
                    if (StringUtils.isBlank(sealInfo) || sealInfo.equals("\"\"")) {
                        // Always prompts here, unlike existsCert; the callback fires with fail and
                        // an empty message right after the popup is shown.
                        final QBCBasePop zjjkPop = new QBCBasePop(mActivity);
                        zjjkPop.neirong.setText("没有设置签章，是否前去设置");
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zjjkPop.dismiss();
                                QBCAutographActivity.toActivity(mActivity, QBCAutographActivity.class);
                            }
                        });
                        zjjkPop.queding.setText("确定");
                        zjjkPop.close.setText("取消");
                        zjjkPop.showPopupWindow();
                        mQBCCaCallBack.CallBack(fail, "");
                    } else {
                        mQBCCaCallBack.CallBack(ok, "" + o.toString());
                    }
                }
            }
        });

    }


    /**
     * Checks only the certificate: seal info is ignored, so a user with a certificate but no seal
     * succeeds. Like existsCertwithoutwhite it has no app_allow bypass, but it keeps existsCert's
     * useCA()-dependent messages.
     */
    public static void onlyexistsCertSeal(final Activity mActivity, final QBCCaCallBack mQBCCaCallBack) {
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        mQBCNewYwq_Presenter.cadoctorgetByUser(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                mQBCCaCallBack.CallBack(fail, "" + msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);

                // Updates QBCCaNoSecret the same way as the other checks, so calling this alone
                // before signing is enough to choose the signing path.
                if (StringUtils.isBlank(mQBCCagetByUserBean.getSignNoSecret()) || !"1".equals(mQBCCagetByUserBean.getSignNoSecret())) {
                    QBCAppConfig.QBCCaNoSecret = false;
                } else {
                    QBCAppConfig.QBCCaNoSecret = true;
                }

                Log.e("CallBack: ", "" + mQBCCagetByUserBean.getCertSubjectId());
                if (StringUtils.isBlank(mQBCCagetByUserBean.getCertSubjectId())) {
                    if (QBCAppConfig.useCA()) {

                        mQBCCaCallBack.CallBack(fail, "未开通河北CA权限");
                    } else {
                        mQBCCaCallBack.CallBack(fail, "未开通河北CA权限，请联系信息管理处");
                    }
                } else {
                    mQBCCaCallBack.CallBack(ok, "" + o.toString());
                }
            }
        });

    }

    /**
     * Signs mQBCCasignBody through the presenter. The path depends on QBCCaNoSecret as last set by
     * a check call: when set, one signing request is sent with the body as given; when unset, a
     * password dialog runs, the password is checked against the body's certSubjectId, and only
     * then is the body signed with that password.
     */
    public static void caCert(final Activity mActivity, final QBCCasignBody mQBCCasignBody, final QBCCaCallBack mQBCCaCallBack) {

        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "{\"certSubjectId\":\"\"}");
            return;
        }
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        // Example: if the last check saw signNoSecret "1", this branch sends the request directly;
        // with "0" the dialog branch below runs instead.
        if (QBCAppConfig.QBCCaNoSecret) {
            mQBCNewYwq_Presenter.QBCCasignBody(mQBCCasignBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    mQBCCaCallBack.CallBack(1, "" + msg);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    // The signing response is passed through as its string form, not parsed.
                    mQBCCaCallBack.CallBack(0, "" + datajson);
                }
            });
        } else {
            // The dialog is shown on the activity's fragment manager, tagged with the activity's
            // local class name; cancelling reports fail with a user-cancelled message and sends
            // nothing.
            PayPWDialogFragment.newInstance()
                    .setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            mQBCCaCallBack.CallBack(1, "用户取消输入");
                        }
                    })
                    .setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                        @Override
                        public void onComplete(final String content) {
                            // The password is first verified with only the certificate id and the
                            // entered text; signing is attempted only after that check succeeds,
                            // so a rejected password never reaches the signing request.
                            final QBCCacheckBody curQBCCacheckBody=new QBCCacheckBody();
                            curQBCCacheckBody.certSubjectId =mQBCCasignBody.certSubjectId;

                            curQBCCacheckBody.password =content;
                            mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    // The caller's body object is modified: its password field
                                    // keeps the entered value after this call returns.
                                    mQBCCasignBody.password = content;
                                    mQBCNewYwq_Presenter.QBCCasignBody(mQBCCasignBody, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String msg) {
                                            mQBCCaCallBack.CallBack(1, "" + msg);
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            String datajson = o.toString();
                                            mQBCCaCallBack.CallBack(0, "" + datajson);
                                        }
                                    });
                                }

                                @Override
                                public void showErrorInfo(String msg) {
                                    mQBCCaCallBack.CallBack(1, msg.toString());
                                }
                            });
                        }
                    })
                    .show(mActivity.getFragmentManager(), mActivity.getLocalClassName());
        }
    }

    /**
     * Same flow as caCert, except that both the direct and the password-confirmed signing use the
     * presenter's QBCCasignBody_xiezuo request.
     */
    public static void caCert_xiezuo(final Activity mActivity, final QBCCasignBody mQBCCasignBody, final QBCCaCallBack mQBCCaCallBack) {

        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "{\"certSubjectId\":\"\"}");
            return;
        }
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        if (QBCAppConfig.QBCCaNoSecret) {
            mQBCNewYwq_Presenter.QBCCasignBody_xiezuo(mQBCCasignBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    mQBCCaCallBack.CallBack(1, "" + msg);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    mQBCCaCallBack.CallBack(0, "" + datajson);
                }
            });
        } else {
            PayPWDialogFragment.newInstance()
                    .setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            mQBCCaCallBack.CallBack(1, "用户取消输入");
                        }
                    })
                    .setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                        @Override
                        public void onComplete(final String content) {
                            final QBCCacheckBody curQBCCacheckBody=new QBCCacheckBody();
                            curQBCCacheckBody.certSubjectId =mQBCCasignBody.certSubjectId;

                            curQBCCacheckBody.password =content;
                            mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    // As in caCert, the entered password is written into the
                                    // caller's body before the signing request.
                                    mQBCCasignBody.password = content;
                                    mQBCNewYwq_Presenter.QBCCasignBody_xiezuo(mQBCCasignBody, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String msg) {
                                            mQBCCaCallBack.CallBack(1, "" + msg);
                                        }

                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            String datajson = o.toString();
                                            mQBCCaCallBack.CallBack(0, "" + datajson);
                                        }
                                    });
                                }

                                @Override
                                public void showErrorInfo(String msg) {
                                    mQBCCaCallBack.CallBack(1, msg.toString());
                                }
                            });
                        }
                    })
                    .show(mActivity.getFragmentManager(), mActivity.getLocalClassName());
        }
    }

    /**
     * Obtains a confirmed password without signing anything. The app_allow bypass and the
     * password-free path both succeed with an empty message, so an empty string means no password
     * was needed; otherwise the verified password itself is returned as the message.
     */
    public static void capwd(final Activity mActivity, final QBCCasignBody mQBCCasignBody, final QBCCaCallBack mQBCCaCallBack) {

        if (QBCAppConfig.app_allow) {
            mQBCCaCallBack.CallBack(ok, "");
            return;
        }
        final QBCNewYwq_Presenter mQBCNewYwq_Presenter = new QBCNewYwq_Presenter(mActivity);
        if (QBCAppConfig.QBCCaNoSecret) {
            // No request is made here; the presenter created above is used only in the dialog
            // branch.
            mQBCCaCallBack.CallBack(0, "");
        } else {
            PayPWDialogFragment.newInstance()
                    .setOnCancelListener(new PayPWDialogFragment.OnCancelListener() {
                        @Override
                        public void onCancel() {
                            mQBCCaCallBack.CallBack(1, "用户取消输入");
                        }
                    })
                    .setOnCompleteListener(new PayPWDialogFragment.OnCompleteListener() {
                        @Override
                        public void onComplete(final String content) {
                            final QBCCacheckBody curQBCCacheckBody=new QBCCacheckBody();
                            curQBCCacheckBody.certSubjectId =mQBCCasignBody.certSubjectId;
                            curQBCCacheckBody.password =content;
                            mQBCNewYwq_Presenter.capasswordcheck(curQBCCacheckBody, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    // Success returns the plain-text password the server check
                                    // accepted, so callers can put it into a later signing body.
                                    mQBCCaCallBack.CallBack(0, curQBCCacheckBody.password);
                                }

                                @Override
                                public void showErrorInfo(String msg) {
                                    mQBCCaCallBack.CallBack(1, msg.toString());
                                }
                            });
                        }
                    })
                    .show(mActivity.getFragmentManager(), mActivity.getLocalClassName());
        }
    }


}
