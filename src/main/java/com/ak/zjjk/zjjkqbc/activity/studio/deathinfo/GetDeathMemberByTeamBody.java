package com.ak.zjjk.zjjkqbc.activity.studio.deathinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 按团队查死亡人员请求体（仅在接口定义中使用）。
 */
public class GetDeathMemberByTeamBody extends QBCBaseBody {
}
