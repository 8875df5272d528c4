package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPlanuseraddBody extends QBCBaseBody {
    public String id;
    public String archiveId;
    public String sceneId;
}
