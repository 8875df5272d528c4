package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

/**
 * Holds a single list of user ids under the key uidList.
 */
public class QBCListBody {
    public List<String> uidList;
}
