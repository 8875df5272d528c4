/*
 * Request body with lists of patient uids and questionnaire ids.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAddWJBody extends QBCBaseBody {
    public List<String> patientUids;
    public List<String> ids;
}
