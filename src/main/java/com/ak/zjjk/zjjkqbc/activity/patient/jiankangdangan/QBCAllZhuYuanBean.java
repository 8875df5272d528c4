/*
 * Holds one visit record as nine capitalized private String fields plus visitNo, each read and
 * written through a plain getter and setter with no checks or conversion. visitType is public, has
 * no accessors and starts as an empty string, while every other field starts as null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCAllZhuYuanBean {

    /**
     * Accessor names mirror the field spellings exactly, such as getZhenDuang and
     * getJiuZhengShiJIan, so callers must use those spellings.
     */
    private String DATA;
    private String Name;
    private String ZhuYuan_Id;
    private String ZhenDuang;
    private String FeiBie;
    private String Keshi;
    private String YiShen;
    private String ChuangHao;
    private String JiuZhengShiJIan;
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

    public String getName() {
        return Name;
    }

    /**
     * The parameter shadows the field, so this.Name is needed to store the value; the other
     * setters follow the same pattern.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getZhuYuan_Id() {
        return ZhuYuan_Id;
    }

    public void setZhuYuan_Id(String ZhuYuan_Id) {
        this.ZhuYuan_Id = ZhuYuan_Id;
    }

    public String getZhenDuang() {
        return ZhenDuang;
    }

    public void setZhenDuang(String ZhenDuang) {
        this.ZhenDuang = ZhenDuang;
    }

    public String getFeiBie() {
        return FeiBie;
    }

    public void setFeiBie(String FeiBie) {
        this.FeiBie = FeiBie;
    }

    public String getKeshi() {
        return Keshi;
    }

    public void setKeshi(String Keshi) {
        this.Keshi = Keshi;
    }

    public String getYiShen() {
        return YiShen;
    }

    public void setYiShen(String YiShen) {
        this.YiShen = YiShen;
    }

    public String getChuangHao() {
        return ChuangHao;
    }

    public void setChuangHao(String ChuangHao) {
        this.ChuangHao = ChuangHao;
    }

    public String getJiuZhengShiJIan() {
        return JiuZhengShiJIan;
    }

    public void setJiuZhengShiJIan(String JiuZhengShiJIan) {
        this.JiuZhengShiJIan = JiuZhengShiJIan;
    }
}
