package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

public class QBCUserpreviewlistBody {
    public String id;
}
