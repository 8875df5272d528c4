/*
 * Request body for a batch drug lookup: a list of platform drug codes plus the organization code
 * to search in.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * 按平台药品编码批量查询药品。
 */
public class QBCPhysicgetBody extends QBCBaseBody {
    public List<String> platPhysicCodes;
    public String orgCode;
}
