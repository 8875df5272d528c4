/*
 * Lets JavaScript in a WebView trigger native Android actions. The page calls toNativeFunction
 * with a command name and a parameter string, hintTip to show a toast, or closeSelf to finish the
 * host Activity. toNativeFunction first hands every command to an optional ZjjkJavascriptInterface
 * callback, then dispatches on the name: it stores or reads key values through SPUtils, dials
 * after a confirmation dialog, opens the scanner, a browser, a native Activity named by class, or
 * a PDF viewer, or pops Activities. Any other name is posted on EventBus as a
 * QBCEvent.JavaScriptEvent. Replies reach the page by loading javascript: URLs into the same
 * WebView, and UI work is moved onto the UI thread because WebView calls these methods on its own
 * thread.
 */
package com.ak.zjjk.zjjkqbc.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCWEBPDFActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class QBCJavaScriptObject {
    /**
     * The host Activity. It is used to reach the UI thread, start and finish Activities, and as
     * the context for SPUtils.
     */
    private Activity mContext;
    private WebView webView;
    /**
     * Optional listener, set either by the constructor or by the setter. While it is null,
     * commands go only to the switch below.
     */
    public ZjjkJavascriptInterface mZjjkJavascriptInterface = null;
    private String mCallMetod;

    public String getmCallMetod() {
        return mCallMetod;
    }

    private void setmCallMetod(String mCallMetod) {
        this.mCallMetod = mCallMetod;
    }

    public QBCJavaScriptObject(Activity context, WebView webView) {
        this.mContext = context;
        this.webView = webView;
    }

    public QBCJavaScriptObject(Activity context, WebView webView, ZjjkJavascriptInterface curZjjkJavascriptInterface) {
        this.mContext = context;
        this.webView = webView;
        this.mZjjkJavascriptInterface = curZjjkJavascriptInterface;
    }

    public void setmZjjkJavascriptInterface(ZjjkJavascriptInterface mZjjkJavascriptInterface) {
        this.mZjjkJavascriptInterface = mZjjkJavascriptInterface;
    }

    /**
     * Called by page JavaScript on a WebView thread, not the UI thread. For most commands param is
     * a JSON string, but pushViewController passes it through unparsed.
     */
    @JavascriptInterface
    public void toNativeFunction(final String type, final String param) {
        Log.e("javaScriptObject-type", param + type);
        // The callback runs before the switch, so it sees every command, including those also
        // handled natively, and it runs on the bridge thread.
        if (mZjjkJavascriptInterface != null ){
            mZjjkJavascriptInterface.callBack(type, param);
        }

        // A null type throws NullPointerException here, after the callback has already received
        // it.
        switch (type) {
            case QBCEvent.JavaScriptEvent.TYPE_getValueForKey:

                try {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Expects param such as {"key":"k"}. Malformed JSON or a missing
                                // key is caught by the empty catch, and the page then gets no
                                // reply.
                                final org.json.JSONObject jsonObj = new org.json.JSONObject(param);
                                // Passes the same key as both SPUtils name arguments, the same way
                                // setKeyValue writes it, so a value stored by setKeyValue is read
                                // back here. When nothing is stored, the result is an empty
                                // string.
                                final String getValueForKeyStr = (String) SPUtils.get(mContext, jsonObj.getString("key"),jsonObj.getString("key"), "");
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            webView.loadUrl("javascript:getValueForKey(" + toJsString(jsonObj.getString("key")) + "," + toJsString(getValueForKeyStr) + ")");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case QBCEvent.JavaScriptEvent.TYPE_call:
                // Expects param such as {"mobile":"..."}. The tel: Uri is built once, before the
                // dialog, and the confirm button reuses it.
                final JSONObject callobj = JSON.parseObject(param);
                final Uri data = Uri.parse("tel:" + callobj.getString("mobile"));
                // The dialog has to be created and shown on the UI thread, so the whole setup is
                // posted there.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                final MaterialDialog callDialog = new MaterialDialog(mContext);
                callDialog.setMessage("是否拨打" +callobj.getString("mobile")+"的电话");
                callDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        try {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reports the choice through the same page function used for
                                    // key lookups: '0' for cancel here and '1' for confirm below.
                                    webView.loadUrl("javascript:getValueForKey('"+0+"')");
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                });
                callDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        try {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:getValueForKey('"+1+"')");
                                }
                            });
                        } catch (Exception e) {
                        }
                        // Starts the dialer 100 ms after the dialog is dismissed and the '1' reply
                        // is queued. ACTION_DIAL only opens the dialer with the number filled in;
                        // it does not place the call.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                try {
                                    Intent intent = new Intent(
                                            Intent.ACTION_DIAL);
                                    intent.setData(data);
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        }).sendEmptyMessageDelayed(0,100);
                    }
                });
                callDialog.show();
                    }
                });
                break;
            case  QBCEvent.JavaScriptEvent.TYPE_setKeyValue:
                try {
                    org.json.JSONObject jsonObj = new org.json.JSONObject(param);
                    // Writes value under key with the same paired-key form that getValueForKey
                    // reads. It runs directly on the bridge thread, and bad JSON or a missing
                    // field is ignored.
                    SPUtils.put(mContext, jsonObj.getString("key"),jsonObj.getString("key"), jsonObj.getString("value"));
                } catch (Exception e) {
                }
                break;
            case QBCEvent.JavaScriptEvent.TYPE_openScanning:
                // Opens the scanner only from granted(), after the camera permission is given. The
                // global Scan_Type is set to "0" before launch.
                RxPermissionsUtil.requestCamera(mContext, new RxPermissionsUtil.CameraObserver(mContext) {
                    @Override
                    public void granted() {
                        super.granted();
                        QBCAppConfig.Scan_Type = "0";
                        ZJJKQBCScanQrcodeActivity.toActivity(mContext);
                    }
                });
                break;

            case QBCEvent.JavaScriptEvent.TYPE_PUSHVIEWCONTROLLER:
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            QBCUrlH5Config.toBrowser(mContext, param);
                        }
                    });
                }
                break;
            case QBCEvent.JavaScriptEvent.TYPE_PUSHPHONEBROWSER:
                // Expects {"url":...}. ACTION_VIEW lets the system choose which app opens the
                // link.
                final JSONObject TYPE_PUSHPHONEBROWSER = JSON.parseObject(param);
                final String newparamTYPE_PUSHPHONEBROWSER =  TYPE_PUSHPHONEBROWSER.getString("url");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(newparamTYPE_PUSHPHONEBROWSER);
                intent.setData(uri);
                mContext.startActivity(intent);
                break;
            case QBCEvent.JavaScriptEvent.TYPE_gotoNativeVC:
                try {
                    final JSONObject object = JSON.parseObject(param);
                    // Defaults apply when a field is missing: no nativeVC leaves "", which
                    // Class.forName rejects and the catch below logs; parameters become
                    // {"type":"1"}; closeSelf becomes "false".
                    String nativeVC = "";
                    String params = "{\"type\":\"1\"}";
                    String closeSelf = "false";
                    if (object.containsKey("nativeVC")) {
                        nativeVC = object.getString("nativeVC");
                    }
                    if (object.containsKey("parameters")) {
                        params = object.getString("parameters");
                    }
                    if (object.containsKey("closeSelf")) {
                        closeSelf = object.getString("closeSelf");
                    }

                    // nativeVC must be the fully qualified class name of an Activity.
                    final Intent webintent = new Intent(mContext, Class.forName(nativeVC));

                    Map<String, Object> maps = new HashMap<>();
                    // Gson reads non-string JSON numbers into the map as Double. For any value
                    // that is neither a String nor null, fastjson rereads it from the original
                    // JSON, so {"id":5} becomes the extra "id"="5" instead of "5.0".
                    final Map<String, Object> maps1 = new Gson().fromJson(params, maps.getClass());
                    for (Iterator iterator = maps1.keySet().iterator(); iterator.hasNext();) {
                        String keyString =iterator.next().toString();
                        Object rawValue = maps1.get(keyString);
                        String Value = rawValue == null || rawValue instanceof String ? (String) rawValue : JSON.parseObject(params).getString(keyString);
                        // Every extra is a String or null, so the target Activity must read them
                        // with getStringExtra.
                        webintent.putExtra(keyString, Value);
                    }
                    mContext.startActivity(webintent);
                    // Only the exact string "true" finishes the current page, and it does so after
                    // the new Activity has been started.
                    if(!TextUtils.isEmpty(closeSelf)){
                        if(closeSelf.equals("true"))
                            mContext.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case QBCEvent.JavaScriptEvent.TYPE_closeSelf:
                // Unlike the closeSelf() bridge method, this branch calls finish directly on the
                // bridge thread.
                if (mContext != null && !mContext.isFinishing()) {
                    mContext.finish();
                }
                break;
            case "backWithNum"://指定返回原生页面个数"{"page":"2",backParams:{id:5,name:'张三'} }"
                try {
                    JSONObject object = JSON.parseObject(param);
                    // fastjson converts "2" or 2 to 2. If page is missing, unboxing the null
                    // throws; the catch logs it and finishes only the current Activity.
                    int num = object.getInteger("page");
                    QBCApplicationHelper.getInstance().finishNActivity(num, mContext);
                    // After popping, posts an UpdateHZ_List with an empty msg.
                    EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));

                } catch (Exception e) {
                    e.printStackTrace();
                    mContext.finish();
                }
                break;
            case "popToPatientInfo"://pop到患者信息
                try {
                    QBCApplicationHelper.getInstance().finishToActivity(QBCPatientInfoActivity.class, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pushFileShowPage"://打开文件链接
                if (mContext != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object = JSON.parseObject(param);
                            String url = "";
                            String type = "";
                            if (object.containsKey("url")) {
                                url = object.getString("url");
                            }
                            if (object.containsKey("type")) {
                                type = object.getString("type");
                            }
                            // The choice depends on the suffix of the "type" field, not of the
                            // url, and case is ignored, so "x.PDF" matches. A missing type gives
                            // "" and shows the unsupported-type toast.
                            if(type.toLowerCase().endsWith(".pdf")){//PDF文件
                                Intent intentFile = new Intent(mContext, QBCWEBPDFActivity.class);
                                intentFile.putExtra("Key_downloadUrl", url);
                                intentFile.putExtra("Key_FileName", "报告");
                                mContext.startActivity(intentFile);
                            }else{
                                ToastCenterUtils.toastCentershow("不支持的文件类型");
                            }
                        }
                    });
                }
                break;
            default://发送eventbus
                // msg carries the command name and t carries the raw param, so subscribers compare
                // getMsg() with the JavaScriptEvent TYPE_ constants.
                QBCEvent.JavaScriptEvent<String> javaScriptEvent = new QBCEvent.JavaScriptEvent<>(type);
                javaScriptEvent.setT(param);
                EventBus.getDefault().post(javaScriptEvent);
                break;
        }
    }

    /**
     * 消息提示
     */
    @JavascriptInterface
    public void hintTip(final String param) {
        // Skips the toast when there is no host or the host is already finishing.
        if (mContext != null && !mContext.isFinishing()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, param, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 关闭界面
     */
    @JavascriptInterface
    public void closeSelf() {
        // The finishing check runs on the bridge thread; finish itself is posted to the UI thread.
        if (mContext != null && !mContext.isFinishing()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.finish();
                }
            });
        }
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    /**
     * Package-private hook whose callBack receives every toNativeFunction command before the
     * switch handles it.
     */
    interface ZjjkJavascriptInterface {
        void callBack(String type, String param);
    }

    public static final String RIGHT_BUTTON_TYPE_GOODS_SETTING = "GOODS_SETTING";//进入自定义库存界面
}
