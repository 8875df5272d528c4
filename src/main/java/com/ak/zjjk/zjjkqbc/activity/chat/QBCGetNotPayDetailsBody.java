package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Each field mirrors one key of the request JSON shown below, so the names must stay the same as
 * those keys.
 */
public class QBCGetNotPayDetailsBody extends QBCBaseBody {
    /**
     * 入参{
     *     "patientId":"患者ID",
     *     "idCardNo":"身份证号",
     *     "visitNo":"就诊次数",
     *     "nullahNumber":"挂号流水号",
     *     "orgCode":"机构编码"
     * }
     */
   public String patientId;//患者ID
   public String idCardNo;//身份证号
   public String visitNo;//就诊次数
   public String nullahNumber;//挂号流水号
   public String orgCode;//机构编码
}
