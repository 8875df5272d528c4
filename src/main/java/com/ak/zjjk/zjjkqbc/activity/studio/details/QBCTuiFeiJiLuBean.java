package com.ak.zjjk.zjjkqbc.activity.studio.details;

import java.io.Serializable;
import java.util.List;

/**
 * 退费记录。
 */
public class QBCTuiFeiJiLuBean implements Serializable {
    //@@FIELDS QBCTuiFeiJiLuBean
    //@@METHODS QBCTuiFeiJiLuBean
}
