package com.ak.zjjk.zjjkqbc.activity.Index;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 版本检查（uaa/terminal/version/check）
 */
public class QBCAppVersionCfgBody extends QBCBaseBody {
    /**
     * 当前版本名
     */
    public String versionCode;
}
