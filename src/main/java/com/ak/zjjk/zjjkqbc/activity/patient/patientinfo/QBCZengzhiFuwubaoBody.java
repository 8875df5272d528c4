/*
 * Request body pairing an archive id with a service record id.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

public class QBCZengzhiFuwubaoBody {
    public String archiveId;
    public String serviceRecId;
}
