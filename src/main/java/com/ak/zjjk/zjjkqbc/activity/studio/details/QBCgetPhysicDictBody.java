/*
 * Body holding an org code plus a list of physic codes for a dictionary lookup.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import java.util.List;

public class QBCgetPhysicDictBody {

    public String orgCode;
    public List<String> physicCodeArray;
}
