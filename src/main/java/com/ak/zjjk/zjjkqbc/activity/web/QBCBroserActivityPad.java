package com.ak.zjjk.zjjkqbc.activity.web;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

/**
 * The tablet form of the signing browser (QBCUrlH5Config.toBrowserPad on pads). It shows the
 * same page with the same JS bridge as QBCBroserActivityQianming.
 */
public class QBCBroserActivityPad extends QBCBroserActivityQianming {

    public static void toActivity(@NonNull Context context, @NonNull String url, @NonNull String type, Map<String, Object> map) {
        Intent intent = new Intent(context, QBCBroserActivityPad.class);
        intent.putExtra(BROWSER_URL_KEY, url);
        intent.putExtra(BROWSER_URL_TYPE, type);
        intent.putExtra(BROWSER_URL_PARAMS, (Serializable) map);
        context.startActivity(intent);
    }
}
