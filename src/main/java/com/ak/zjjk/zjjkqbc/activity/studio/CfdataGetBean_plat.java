package com.ak.zjjk.zjjkqbc.activity.studio;

/**
 * Prescription detail in the platform / pharmacy shape. The callers turn it into CfdataGetBean by a
 * JSON round trip, so it carries the same fields (platformPrescriptionDetailRecResps included).
 */
public class CfdataGetBean_plat extends CfdataGetBean {
}
