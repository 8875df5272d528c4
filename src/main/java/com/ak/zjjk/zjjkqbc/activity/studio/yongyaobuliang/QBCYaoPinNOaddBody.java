package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 药品不良反应新增请求体（仅在接口定义中使用）。
 */
public class QBCYaoPinNOaddBody extends QBCBaseBody {
}
