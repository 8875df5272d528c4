package com.hbzjjkinfo.unifiedplatform.event;

/**
 * 类描述: 录音结束 / 补传文件完成事件
 */
public class SendHomeEndRecEvent {
    /**
     * 订单号（录音文件名）
     */
    public String orderId;
    /**
     * true 补传文件的回调，false 结束录音的回调
     */
    public boolean fillFileFlag;
    /**
     * 需要补传的文件数
     */
    public int needFillCount;
    /**
     * 已处理的文件数
     */
    public int doNum;

    public SendHomeEndRecEvent(String orderId, boolean fillFileFlag, int needFillCount, int doNum) {
        this.orderId = orderId;
        this.fillFileFlag = fillFileFlag;
        this.needFillCount = needFillCount;
        this.doNum = doNum;
    }
}
