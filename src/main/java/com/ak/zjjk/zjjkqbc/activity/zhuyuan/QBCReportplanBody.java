package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCReportplanBody extends QBCBaseBody {
}
