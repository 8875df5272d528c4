package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;

/**
 * Every field starts as an empty string, so an unset value reads as "" and never as null.
 */
public class QBCorg_Bean implements Serializable {
    public String extended="";  //导购商品类型 1=商品 2=套餐 3=包装服务
    public String orgCode="";   //导购门店编码
    public String orgName="";   //导购门店名称
    public String icon="";   //导购门店icon
    public String pharmacyOrgCode="";   //门店code
    public String pharmacyOrgName="";   //门店名称
    public String hisOrgCode="";   //his医院编码

}
