/*
 * Request body with an array of scene strings and a status string.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCTodocountBody extends QBCBaseBody {
    public String[] scene;
    public String status;
}
