package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCczspBody extends QBCBaseBody {
}
