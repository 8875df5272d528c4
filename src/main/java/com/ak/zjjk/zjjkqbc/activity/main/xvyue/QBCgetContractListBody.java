package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCgetContractListBody extends QBCBaseBody {
}
