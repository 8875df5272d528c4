/*
 * One Rp group of a prescription: a remark text plus its drugs. Both fields start non-null (an
 * empty string and an empty list), so callers can append drugs without a null check.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个 Rp（处方分组）：content 为备注，yaopinList 为其中的药品（最多 5 个）。
 */
public class QBCYaopinchufangRpBean {
    public String content = "";
    public List<QBCYaopinxiangqingBean> yaopinList = new ArrayList<>();
}
