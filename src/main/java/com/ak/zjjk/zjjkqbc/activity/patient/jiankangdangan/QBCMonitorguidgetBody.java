package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCMonitorguidgetBody {
     public   String type   ;// 	监测类型
     public   String startDate;//	开始时间
     public   String endDate;// 	结束时间
     /**
      * num holds the count as text, not as a number.
      */
     public   String num;// 	条数
     public   String cardNo;// 	身份证号
     public   String sourceType;// 	监测来源
     public   String sourceId;// 	监测id
     public   String monitoringType;//监测方式
}
