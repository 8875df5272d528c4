package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

/**
 * 血脂
 */
public class QBCFatBody {

    public     String tc;//	总胆固醇
    public     String tg;//	甘油三酯
    public     String ldlC;//	低密度脂蛋白
    public     String hdlC;//高密度脂蛋白
    public     String monitorTime;//	监测时间
    public Object statueRespList;//	评判
    /**
     * A non-static inner class can only be created through an instance of QBCFatBody.
     */
    public  class   statueRespListBean{
        public   boolean abnormalStatus;//	是否异常
        public   String statue;// 	评判
    }
}
