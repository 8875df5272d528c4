package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方审核列表请求体（仅在接口定义中使用）。
 */
public class QBCCheckpagelistBody extends QBCBaseBody {
}
