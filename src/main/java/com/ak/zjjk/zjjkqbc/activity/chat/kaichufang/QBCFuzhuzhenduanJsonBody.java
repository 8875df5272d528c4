/*
 * Holds one auxiliary diagnosis as four public strings.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

/**
 * 一条辅助诊断（前缀、后缀、编码、名称），以 JSON 数组存入 auxiliaryDiagnosisNameJson。
 */
public class QBCFuzhuzhenduanJsonBody {
    public String auxiliaryDiagnosisNamePrefix;
    public String auxiliaryDiagnosisNameSuffix;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;

    /**
     * Leaves all four fields null for later assignment.
     */
    public QBCFuzhuzhenduanJsonBody() {
    }

    /**
     * All four parameters are strings, so swapping two of them still compiles. The order is
     * prefix, suffix, code, then name.
     */
    public QBCFuzhuzhenduanJsonBody(String auxiliaryDiagnosisNamePrefix, String auxiliaryDiagnosisNameSuffix, String auxiliaryDiagnosisCode, String auxiliaryDiagnosisName) {
        this.auxiliaryDiagnosisNamePrefix = auxiliaryDiagnosisNamePrefix;
        this.auxiliaryDiagnosisNameSuffix = auxiliaryDiagnosisNameSuffix;
        this.auxiliaryDiagnosisCode = auxiliaryDiagnosisCode;
        this.auxiliaryDiagnosisName = auxiliaryDiagnosisName;
    }
}
