/*
 * Request body in which uid, coordinates, orderId, travel and travelFlag are all carried as plain
 * strings.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCsaveTravelBody extends QBCBaseBody {
    public String uid;
    public String latitude;
    public String longitude;
    public String orderId;
    public String travel;
    public String travelFlag;
}
