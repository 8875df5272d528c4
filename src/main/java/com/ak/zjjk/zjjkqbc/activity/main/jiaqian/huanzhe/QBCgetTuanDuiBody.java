/*
 * Carries a single doctor UID string in the public doctorUid field.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

public class QBCgetTuanDuiBody {
  public String doctorUid;
}
