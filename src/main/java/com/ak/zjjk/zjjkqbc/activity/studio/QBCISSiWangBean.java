/*
 * Two-field record of a death registration: the archive it belongs to and a string enabled flag.
 * Being Serializable, it can be put into an Intent extra or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * 患者死亡登记记录。
 */
public class QBCISSiWangBean implements Serializable {
    private String archiveId;
    private String enabledFlag;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }
}
