/*
 * QBCServiceActivity builds this with all four fields copied from a QBCFtglBean, then flips one
 * flag.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 修改服务配置：配置 id、服务编码、开启状态、自动续方。
 */
public class QBCModifyFwglBody extends QBCBaseBody {
    public String id;
    public String serviceCode;
    public String enabledFlag;
    public String automaticContinuationFlag;
}
