/*
 * Request body holding the base body fields plus a status filter and a list of scenes.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetDaiBanListBody extends QBCBaseBody {
    public String status;
    public List<String> scene;
}
