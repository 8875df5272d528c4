package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCXuanJiaXIngBody extends QBCBaseBody {
}
