package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 视频门诊参与人列表。
 */
public class QBCShiPinListBody extends QBCBaseBody {
}
