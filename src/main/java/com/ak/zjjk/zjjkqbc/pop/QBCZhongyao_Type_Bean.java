/*
 * Holds one menu entry: a display name, an icon resource id or icon string, and department and
 * physic classification codes. It is Serializable so instances can go into Intent extras or
 * Bundles.
 */
package com.ak.zjjk.zjjkqbc.pop;

import java.io.Serializable;

/**
    * 功能描述：科室菜单实体类
*/
public class QBCZhongyao_Type_Bean implements Serializable {
  public String name;
    public String deptTypeName;
    public String deptTypeCode;
    public String deptTypeClass;//字典code
    public String physicClass;
    public int icon;
    /**
     * Empty rather than null, so the adapter's blank check falls back to the resource icon.
     */
    public String icon_str="";
    public String hisOrgCode="";



    public QBCZhongyao_Type_Bean (){

    }

    public QBCZhongyao_Type_Bean(String name, int icon,String physicClass) {
        this.name = name;
        this.icon = icon;
        this.physicClass = physicClass;
    }
}
