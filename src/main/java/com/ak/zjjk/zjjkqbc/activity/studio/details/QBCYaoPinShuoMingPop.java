/*
 * Fetches a drug's instruction leaflet by drug code and fills the popup views inherited from
 * QBCBootom_yaopinshuming: content gets the physicName value as a heading and neirong gets the
 * body. The reply arrives later in the SubscriberNetWork callback. A failure only shows a centred
 * toast and leaves both views as they were.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.app.Activity;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_yaopinshuming;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

import java.util.Map;

/**
 * 药品说明书弹框：按药品编码取说明书（QBCKaichufang_Presenter.FindOneById），
 * 标题为药品名称，正文逐项列出说明书的内容。
 */
public class QBCYaoPinShuoMingPop extends QBCBootom_yaopinshuming {

    Activity mActivity;

    public QBCYaoPinShuoMingPop(Activity context) {
        super(context);
        mActivity = context;
    }

    /**
     * Each call sends a new request through a fresh presenter, and nothing changes on screen until
     * the reply arrives.
     */
    public void getdata(String physicCode) {
        new QBCKaichufang_Presenter(mActivity).FindOneById(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String text = o.toString().trim();
                // A reply that is not a JSON object after trimming, such as a plain message, is
                // shown as it is and no parsing is attempted.
                if (!text.startsWith("{")) {
                    neirong.setText(text);
                    return;
                }
                JSONObject object = JSON.parseObject(text);
                String name = object.getString("physicName");
                // If physicName is absent, the heading keeps its previous text.
                if (name != null) {
                    content.setText(name);
                }
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<String, Object> entry : object.entrySet()) {
                    // Only non-empty string values are kept; numbers, booleans, nested objects and
                    // arrays are skipped. For {"physicName":"A","dose":"1 tablet","note":""} the
                    // body is "A" and "1 tablet", each followed by a blank line, in the map's
                    // iteration order, so the name also appears in the body.
                    if (entry.getValue() instanceof String && ((String) entry.getValue()).length() > 0) {
                        builder.append(entry.getValue()).append("\n\n");
                    }
                }
                neirong.setText(builder.toString());
            }
        }, physicCode);
    }
}
