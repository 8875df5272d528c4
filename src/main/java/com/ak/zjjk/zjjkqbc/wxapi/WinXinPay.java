/*
 * Wraps one WeChat SDK handle, created and registered in the constructor, and uses it to send
 * requests: payment, mini-program launch, image sharing to a chat or the timeline, OAuth login and
 * opening a customer-service chat. Each method builds one request object, fills it from its
 * arguments or fixed values and hands it to sendReq without reading the returned boolean. Install
 * checks differ by method: loginByWeiXin goes through haweixin, the mini-program and
 * customer-service methods use IsInstallWeChatOrAliPay, and pay and the two share methods send
 * with no check.
 */
package com.ak.zjjk.zjjkqbc.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.IsInstallWeChatOrAliPay;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WinXinPay {
    /**
     * Shared by every method; it is usable only after the constructor has registered the app id.
     */
    private IWXAPI api;

    public WinXinPay(Context context) {
         // The handle is created without an app id; the next line registers QBCAppConfig.Wxid on
         // it instead.
         api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(QBCAppConfig.Wxid);
    }

    /**
     * Returns true only when the SDK reports the client installed; otherwise it shows a toast and
     * returns false, which is what loginByWeiXin checks.
     */
    public boolean haweixin() {
        boolean haweixin = false;

        if (api.isWXAppInstalled()) {
            haweixin = true;
        } else {
            ToastCenterUtils.toastCentershow("暂未安装微信客户端");
        }

        return haweixin;
    }

    public void pay(String appid, String partnerid,
                    String prepayid, String packagevalue, String noncestr, String timestamp,
                    String sign) {

        // All seven values are copied unchanged from the caller and none is checked here, so any
        // mismatch is only detected by the client after sendReq.
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packagevalue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
    }

  /**
  * 跳转到微信小程序，gotype 保存到 SP 中供返回后处理
  */
  public void gosmallapp(String Id, String path, Context context, String gotype) {

        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            ToastCenterUtils.toastCentershow(context, "该功能需跳转到微信小程序，未检测到微信客户端");
        } else {
            // The type is written before the request is sent, so it is already stored when control
            // returns; each launch overwrites the previous value.
            SPUtils.put(context, "Wxgotype", "Wxgotype", gotype);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Id;
        req.path = path;
        // Always launches the release build of the mini-program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        api.sendReq(req);
            }
        }

        public void gosmallapp (String Id, String path, Context context){
            if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
                ToastCenterUtils.toastCentershow(context, "该功能需跳转到微信小程序，未检测到微信客户端");
            } else {
                // This overload always stores "0" as the type, and leaves miniprogramType at its
                // default.
                SPUtils.put(context, "Wxgotype", "Wxgotype", "0");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Id;
                // A null or empty path leaves req.path unset, so the mini-program opens on its
                // default page.
                if (!StringUtils.isEmpty(path)) {
                    req.path = path;
                }
                api.sendReq(req);
            }
        }

        /**
         * 转发图片到朋友
         * @param bmp
         */
        public void WXfXImg (Bitmap bmp){
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Both share methods send the same transaction tag, so only the scene field tells the
            // two requests apart.
            req.transaction = "tpimg";
            req.message = msg;

            // Session scene sends the image to a single chat; PYQfXImg differs only by using the
            // timeline scene.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.userOpenId = "";
            api.sendReq(req);
        }

        /**
         * 转发图片到朋友圈
         * @param bmp
         */
        public void PYQfXImg (Bitmap bmp){
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "tpimg";
            req.message = msg;

            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            req.userOpenId = "";
            api.sendReq(req);
        }

        public void loginByWeiXin () {
            // The empty branch falls through to the request; when the client is missing, haweixin
            // has already shown its toast and the method just returns.
            if (haweixin()) {
            } else {
                return;
            }

            final SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info authorisation; the state string is returned
            // unchanged with the auth response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }

    public void goqiyeapp (Context context) {

        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            ToastCenterUtils.toastCentershow(context, "该功能需跳转到微信，未检测到微信客户端");
        } else {
            // Opens a customer-service chat identified by a corporate id and a service URL, sent
            // only when the client is detected.
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
            api.sendReq(req);
        }

    }
    }
