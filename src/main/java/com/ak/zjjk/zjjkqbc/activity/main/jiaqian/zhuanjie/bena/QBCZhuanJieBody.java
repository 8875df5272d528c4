package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class QBCZhuanJieBody extends QBCBaseBody {
}
