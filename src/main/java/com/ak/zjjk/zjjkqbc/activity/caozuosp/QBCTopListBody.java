package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCTopListBody extends QBCBaseBody {
}
