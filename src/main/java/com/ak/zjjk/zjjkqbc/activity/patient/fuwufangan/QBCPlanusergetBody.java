/*
 * Holds only the plan id, sent by both planuserget and planuserremove.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

public class QBCPlanusergetBody {
    public String id;
}
