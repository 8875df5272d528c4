package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import java.io.Serializable;

public class QBCPressureAndheartoBody implements Serializable {
    public String highVoltage;
    public String lowVoltage;
    public String monitorTime;

    public String getHighVoltage() {
        return highVoltage;
    }

    public void setHighVoltage(String highVoltage) {
        this.highVoltage = highVoltage;
    }

    public String getLowVoltage() {
        return lowVoltage;
    }

    public void setLowVoltage(String lowVoltage) {
        this.lowVoltage = lowVoltage;
    }

    public String getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(String monitorTime) {
        this.monitorTime = monitorTime;
    }
}
