/*
 * Plain body where planuseradd fills archiveId and sceneId, and alertget fills only id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

public class QBCPlanuseraddBody {
    public String id;
    public String archiveId;
    public String sceneId;
}
