/*
 * Request body pairing a label code with a list of service codes.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.util.List;

public class QBCFuwubaoBody {
    public String labelCode;
    public List<String> serviceCode;
}
