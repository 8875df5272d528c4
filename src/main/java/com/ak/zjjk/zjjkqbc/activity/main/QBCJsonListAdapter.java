package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;

import java.util.List;

/**
 * Plain list row for server list pages kept as JSON: a title, a second line and a time, each read
 * from the keys the screen names.
 */
public class QBCJsonListAdapter extends BaseQuickAdapter<JSONObject, AutoViewHolder> {

    String titleKey;
    String subKey;
    String timeKey;

    public QBCJsonListAdapter(List<JSONObject> data, String titleKey, String subKey, String timeKey) {
        super(R.layout.qbc_json_list_adapter, data);
        this.titleKey = titleKey;
        this.subKey = subKey;
        this.timeKey = timeKey;
    }

    @Override
    protected void convert(AutoViewHolder helper, JSONObject item) {
        helper.setText(R.id.tv_title, value(item, titleKey));
        helper.setText(R.id.tv_sub, value(item, subKey));
        helper.setGone(R.id.tv_sub, !StringUtils.isBlank(value(item, subKey)));
        helper.setText(R.id.tv_time, value(item, timeKey));
    }

    /**
     * Several keys may be given separated by "|": the first non-blank value is shown.
     */
    public static String value(JSONObject item, String keys) {
        if (item == null || StringUtils.isBlank(keys)) {
            return "";
        }
        String[] arr = keys.split("\\|");
        for (String key : arr) {
            String v = item.getString(key);
            if (!StringUtils.isBlank(v)) {
                return v;
            }
        }
        return "";
    }
}
