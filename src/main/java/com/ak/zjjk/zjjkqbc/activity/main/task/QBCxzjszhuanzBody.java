/*
 * Carries one public archiveId string as a plain data holder.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCxzjszhuanzBody {
    public String archiveId;
}
