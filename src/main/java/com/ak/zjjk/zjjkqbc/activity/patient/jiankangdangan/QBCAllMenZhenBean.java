/*
 * Holds one visit record as private String fields behind plain getter and setter pairs, with no
 * checks or conversion on any value. Every private field starts as null. The exception is
 * visitType, which is public, has no accessors and starts as an empty string.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCAllMenZhenBean {

    /**
     * DATA and ID_1 keep their uppercase spelling in getDATA, setDATA, getID_1 and setID_1.
     */
    private String DATA;

    private String ID_1;

    private String name;
    /**
     * 科室
     */

    private String keshi;
    /**
     * 医生
     */

    private String yisheng;

    private String huanzheId;

    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String jinzhengshijian;


    /**
     * 就诊唯一ID
     */
    private String visitNo;

    /**
     * 就诊类型
     */
    public   String visitType="";

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getID_1() {
        return ID_1;
    }

    public void setID_1(String ID_1) {
        this.ID_1 = ID_1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getYisheng() {
        return yisheng;
    }

    public void setYisheng(String yisheng) {
        this.yisheng = yisheng;
    }

    public String getHuanzheId() {
        return huanzheId;
    }

    public void setHuanzheId(String huanzheId) {
        this.huanzheId = huanzheId;
    }

    public String getJinzhengshijian() {
        return jinzhengshijian;
    }

    public void setJinzhengshijian(String jinzhengshijian) {
        this.jinzhengshijian = jinzhengshijian;
    }
}
