/*
 * Checks a QBCHttpResult's code and turns its data into a string for subscribers. Any code other
 * than "0" or the empty string raises ApiException, with a message from getApiExceptionMessage. On
 * success, data that is a String is used as it is, and other data is serialized with Gson. The
 * JSON is then normalised so that blank "list", "clinicRecipeDetailResps" or "uniqueIds" fields
 * become empty arrays. getApiExceptionMessage maps error codes to user-facing text and, for
 * token-expiry codes, also posts a forced-logout event.
 */
package com.ak.zjjk.zjjkqbc.http;

import com.ak.commonlibrary.rxandroid.EventCommonBiz;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.exception.ApiException;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.github.lazylibrary.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * 用来统一处理http的Result,并直接输出String
 *
 */
public class QBCHttpResultStrFunc<T> implements Func1<QBCHttpResult<T>, String> {

    public static final String RESPONSE_SUCCESS_CODE = "0";
    public static final String RESPONSE_SUCCESS_CODE2 = "";
    public static final String RESPONSE_SUCCESS_CODE3 = "0";

    public static final String RESPONSE_TOKEN_INVALID_MSG = "登录信息已过期，请重新登录";

    @Override
    public String call(QBCHttpResult<T> httpResult) {
        // Only "0" and "" pass. The third clause requires "0", which the first clause already
        // accepts, so for example code "12105" falls through to the throw.
        if (!httpResult.getCode().equals(RESPONSE_SUCCESS_CODE) && !httpResult.getCode().equals(RESPONSE_SUCCESS_CODE2) && !(httpResult.getCode().equals(RESPONSE_SUCCESS_CODE3) && StringUtils.isBlank(httpResult.getMessage()))) {


            throw new ApiException(getApiExceptionMessage(httpResult.getCode(), httpResult.getMessage()), httpResult.getCode());
        }

        String result = "";
        // Null data, or data whose toString is empty, gives an empty string and skips the JSON
        // rewrite.
        if (httpResult.getData() == null || httpResult.getData().toString().equals("")) {
            result = "";
        } else {

            if (httpResult.getData() instanceof String) {
                result = httpResult.getData().toString();
            } else {
                // Non-string data such as maps or beans is serialized with the shared Gson
                // instance.
                result = GsonUtils.getGson().toJson(httpResult.getData());
            }

            // 将空白的列表字段替换为空数组，解析失败时保留原始字符串
            do {
                // For example {"list":""} becomes {"list":[]}. Fields that are absent or already
                // non-blank are left unchanged, but the object is still re-serialized.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("list")) {
                        String list_str = jsonObject.getString("list");
                        if (StringUtils.isBlank(list_str)) {
                            jsonObject.remove("list");
                            JSONArray jsonArray = new JSONArray();
                            jsonObject.put("list", jsonArray);
                        }
                    }

                    if (jsonObject.has("clinicRecipeDetailResps")) {
                        String list_str = jsonObject.getString("clinicRecipeDetailResps");
                        if (StringUtils.isBlank(list_str)) {
                            jsonObject.remove("clinicRecipeDetailResps");
                            JSONArray jsonArray = new JSONArray();
                            jsonObject.put("clinicRecipeDetailResps", jsonArray);
                        }
                    }

                    if (jsonObject.has("uniqueIds")) {
                        String list_str = jsonObject.getString("uniqueIds");
                        if (StringUtils.isBlank(list_str)) {
                            jsonObject.remove("uniqueIds");
                            JSONArray jsonArray = new JSONArray();
                            jsonObject.put("uniqueIds", jsonArray);
                        }
                    }
                    result = jsonObject.toString();
                } catch (Exception e) {
                    // A result that is not a JSON object, such as a JSON array or plain text,
                    // makes the constructor throw. The break then leaves the unmodified string in
                    // result.
                    break;
                }
            } while (false);


        }
        return result;


    }


    /**
     * 解析接口错误码
     */
    public static String getApiExceptionMessage(String errcode, String message) {
        // Building the message can have a side effect: for the token codes below it posts to
        // EventBus, and call does this just before it throws.
        String resultErrorMsg = "";
        switch (errcode) {
            // token 失效，通知强制退出登录
            case "12105":
            case "12108":
            case "12109":
            case "11010":
            case "11012":
            case "12111":
                // Every subscriber to ForceLogoutEvent on the default bus receives it, and the
                // message gets the code appended, e.g. the expiry text followed by "12105".
                EventBus.getDefault().post(new EventCommonBiz.ForceLogoutEvent());
                resultErrorMsg = RESPONSE_TOKEN_INVALID_MSG + errcode;
                break;
            case "89410":
                resultErrorMsg = "服务包已履约,无法删除";
                break;
            case "2231":
                resultErrorMsg = "没有菜单权限,请联系管理员！";
                break;
            case "26517":
            case "26518":
            case "26519":
            case "26520":
            case "26522":
            case "24031":
            case "10003":
            case "-1":
                // These codes keep the server's message and append the code, e.g. message "失败"
                // with code "-1" gives "失败-1".
                resultErrorMsg = message + errcode;
                break;
            case "11041":
                resultErrorMsg = ApiException.web11041;
                break;
            case "11000":
                resultErrorMsg = ApiException.web11000;
                break;
            case "11040":
                resultErrorMsg = ApiException.web11040;
                break;
            case "10000":
                resultErrorMsg = ApiException.web10000;
                break;
            case "10001":
                resultErrorMsg = ApiException.web10001;
                break;
            case "10005":
                resultErrorMsg = ApiException.web10005;
                break;
            default:
                // Unlisted codes pass the server message through, except that this specific
                // generic server text is replaced with ApiException.webdefault.
                if (QBCBeanUtil.getString(message).equals("系统异常，接口报错")) {
                    message = ApiException.webdefault;
                }
                resultErrorMsg = message;
                break;
        }
        return resultErrorMsg;
    }
}
