/*
 * Holds a list of team ID strings in the public teamIds field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import java.util.List;

public class QBCgetTDysBody {
   public List<String> teamIds;
}
