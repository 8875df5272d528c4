/*
 * Carries the result of a drug-list query: a total count and a list of ListBean drug entries, all
 * Serializable. ListBean is a plain holder, and every value it stores is a String, prices and
 * stock included, so any arithmetic needs parsing by the reader. Its one piece of logic is
 * getSysStdPhysicDictResp, which turns the loosely typed sysStdPhysicDictAppResp into a
 * SysStdPhysicDictRespBean through a Gson round trip. Public fields with initializers keep their
 * defaults from construction until something overwrites them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.github.lazylibrary.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/* 快速开单药品 数据返回
 *
 */
public class QBCPhysiclistBean extends QBCBaseBody implements Serializable {

    /**
     * Stored apart from list and never derived from or checked against list.size(), so a count of
     * 50 with a list of 10 entries is a valid state here.
     */
    private int count;
    /**
     * Null until set, so callers iterating it must check first.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One drug entry. Private fields are reached only through accessors. Public fields such as
     * physicName, packUnitName and physicSpec can be read directly and also have accessors, so
     * both routes touch the same value.
     */
    public static class ListBean implements Serializable {

        private String physicCode;
        private String orgCode;
        public String physicName;
        /**
         * retailPrice, physicPrice and physicStock are kept as Strings exactly as set, so turning
         * a value like "12.50" into a number, and handling a blank or non-numeric value, is left
         * to the reader.
         */
        private String retailPrice;
        private String goodName;
        private String insuranceClass;
        private String imageUrl;
        private String spellCode;
        private String sortNo;
        private String orgName;
        private String orgText;
        private String platPhysicCode;
        private String platPhysicName;
        private String platFactoryName;
        private String platPhysicSpec;
        private String physicPrice;
        private String physicStock;
        private String saleFlag;

        private String contrastFlag;
        private String sourceType;
        private String insuranceCode;
        private String insuranceName;

        /**
         * selfFlag and the public String fields below it start as "0" or "", so a freshly built
         * entry gives non-null values to string concatenation and equals calls unless a null is
         * assigned later.
         */
        public String selfFlag = "0";
        /**
         * QBCTianjiayaopin_xiangqingAdapter appends this to the drug count, so counts "2" with a
         * pack unit of "box" shows "x2box", while the "" default leaves only the number.
         */
        public String packUnitName = "";
        public String packSpec = "";
        public String minDose = "";
        private String outpatientDefaultDay;
        private String outpatientDefaultFrequency;
        private String outpatientDefaultUsage;
        private String outpatientDefaultUsageName;
        private String outpatientDefaultDosage;
        private String outpatientDefaultDosageUnitName;
        private String doseUnitName;
        private String physicUnitName;
        /**
         * Typed as Object, so it holds whatever value was stored, such as the typed bean passed to
         * setSysStdPhysicDictResp; reads go through getSysStdPhysicDictResp, which always converts
         * it to the typed bean.
         */
        private Object sysStdPhysicDictAppResp;
        private String id;

        public String physicRemark = "";
        public boolean needshow = false;

        //中药饮片    剂量
        public String zhongyao_jiliang = "";
        /**
         * Created with the entry, so it is non-null from construction and callers can set its
         * fields without building one first.
         */
        public QBCCancel_listBean zhongyao_yongfa = new QBCCancel_listBean();


        public String getPackUnitName() {
            return packUnitName;
        }

        public void setPackUnitName(String packUnitName) {
            this.packUnitName = packUnitName;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

        public String getMinDose() {
            return minDose;
        }

        public void setMinDose(String minDose) {
            this.minDose = minDose;
        }

        public String getOutpatientDefaultDay() {
            return outpatientDefaultDay;
        }

        public void setOutpatientDefaultDay(String outpatientDefaultDay) {
            this.outpatientDefaultDay = outpatientDefaultDay;
        }

        public String getOutpatientDefaultFrequency() {
            return outpatientDefaultFrequency;
        }

        public void setOutpatientDefaultFrequency(String outpatientDefaultFrequency) {
            this.outpatientDefaultFrequency = outpatientDefaultFrequency;
        }

        public String getOutpatientDefaultUsage() {
            return outpatientDefaultUsage;
        }

        public void setOutpatientDefaultUsage(String outpatientDefaultUsage) {
            this.outpatientDefaultUsage = outpatientDefaultUsage;
        }

        public String getOutpatientDefaultUsageName() {
            return outpatientDefaultUsageName;
        }

        public void setOutpatientDefaultUsageName(String outpatientDefaultUsageName) {
            this.outpatientDefaultUsageName = outpatientDefaultUsageName;
        }

        public String getOutpatientDefaultDosage() {
            return outpatientDefaultDosage;
        }

        public void setOutpatientDefaultDosage(String outpatientDefaultDosage) {
            this.outpatientDefaultDosage = outpatientDefaultDosage;
        }

        public String getOutpatientDefaultDosageUnitName() {
            return outpatientDefaultDosageUnitName;
        }

        public void setOutpatientDefaultDosageUnitName(String outpatientDefaultDosageUnitName) {
            this.outpatientDefaultDosageUnitName = outpatientDefaultDosageUnitName;
        }

        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        public String getPhysicUnitName() {
            return physicUnitName;
        }

        public void setPhysicUnitName(String physicUnitName) {
            this.physicUnitName = physicUnitName;
        }


        public String appkucun = "0";


        /**
         * Starts empty; QBCTianjiayaopin_xiangqingAdapter shows its insurance label only when this
         * is non-blank, so leaving it "" keeps the label hidden.
         */
        public String insuranceStr = "";
        public String insuranceType = "";


        public String getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getInsuranceStr() {
            return insuranceStr;
        }

        public void setInsuranceStr(String insuranceStr) {
            this.insuranceStr = insuranceStr;
        }

        public String getId() {
            return id;
        }

        /**
         * The isIsshoucang/setIsshoucang pair follows the boolean bean naming pattern, so the
         * property is seen as isshoucang; it starts false.
         */
        private boolean isshoucang = false;

        public boolean isIsshoucang() {
            return isshoucang;
        }

        public void setIsshoucang(boolean isshoucang) {
            this.isshoucang = isshoucang;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhysicCode() {
            return physicCode;
        }

        public void setPhysicCode(String physicCode) {
            this.physicCode = physicCode;
        }

        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }

        /**
         * Reads the public physicSpec field declared further down, as getFactoryName does with
         * factoryName, so the accessor and direct field access return the same value, starting at
         * "".
         */
        public String getPhysicSpec() {
            return physicSpec;
        }

        public void setPhysicSpec(String physicSpec) {
            this.physicSpec = physicSpec;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getInsuranceClass() {
            return insuranceClass;
        }

        public void setInsuranceClass(String insuranceClass) {
            this.insuranceClass = insuranceClass;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgText() {
            return orgText;
        }

        public void setOrgText(String orgText) {
            this.orgText = orgText;
        }

        public String getPlatPhysicCode() {
            return platPhysicCode;
        }

        public void setPlatPhysicCode(String platPhysicCode) {
            this.platPhysicCode = platPhysicCode;
        }

        public String getPlatPhysicName() {
            return platPhysicName;
        }

        public void setPlatPhysicName(String platPhysicName) {
            this.platPhysicName = platPhysicName;
        }

        public String getPlatFactoryName() {
            return platFactoryName;
        }

        public void setPlatFactoryName(String platFactoryName) {
            this.platFactoryName = platFactoryName;
        }

        public String getPlatPhysicSpec() {
            return platPhysicSpec;
        }

        public void setPlatPhysicSpec(String platPhysicSpec) {
            this.platPhysicSpec = platPhysicSpec;
        }

        public String getPhysicPrice() {
            return physicPrice;
        }

        public void setPhysicPrice(String physicPrice) {
            this.physicPrice = physicPrice;
        }

        public String getPhysicStock() {
            return physicStock;
        }

        public void setPhysicStock(String physicStock) {
            this.physicStock = physicStock;
        }

        public String getSaleFlag() {
            return saleFlag;
        }

        public void setSaleFlag(String saleFlag) {
            this.saleFlag = saleFlag;
        }

        public String getContrastFlag() {
            return contrastFlag;
        }

        public void setContrastFlag(String contrastFlag) {
            this.contrastFlag = contrastFlag;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        /**
         * These public fields start as empty strings; physicSpec and factoryName also back the
         * accessors declared earlier in the class.
         */
        public String physicClassName = "";
        public String generalName = "";
        public String approvalNumber = "";
        public String factoryName = "";
        public String physicSpec = "";

        /*对应正式接口中  标准药品对象，快速开单中取出的药品，包含字段为下*/
        public SysStdPhysicDictRespBean getSysStdPhysicDictResp() {

            SysStdPhysicDictRespBean mSysStdPhysicDictRespBean;
            // Null and any value whose toString is blank both count as absent and yield a new
            // empty bean, so the method never returns null and id and physicCode come back as "".
            if (sysStdPhysicDictAppResp == null || StringUtils.isBlank(sysStdPhysicDictAppResp.toString())) {

                mSysStdPhysicDictRespBean = new SysStdPhysicDictRespBean();
            } else {

                // Any other value is written to JSON and parsed back into
                // SysStdPhysicDictRespBean, which maps a generic map and the typed bean alike by
                // field name. A stored value with id "12" and physicCode "A01" becomes a new bean
                // with those two values, keys the bean lacks are dropped, and fields absent from
                // the JSON keep their "" defaults. Each call builds a fresh object, so editing the
                // result leaves the stored value unchanged until it is passed to
                // setSysStdPhysicDictResp.
                mSysStdPhysicDictRespBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(sysStdPhysicDictAppResp), SysStdPhysicDictRespBean.class);
            }
            return mSysStdPhysicDictRespBean;
        }

        public void setSysStdPhysicDictResp(SysStdPhysicDictRespBean sysStdPhysicDictResp) {

            // Stores the typed bean itself in the Object field; the getter never hands back this
            // instance, only a copy rebuilt from its JSON.
            this.sysStdPhysicDictAppResp = sysStdPhysicDictResp;
        }

        /**
         * Typed form of sysStdPhysicDictAppResp carrying only physicRemark, id and physicCode,
         * each initialized to "" so values stay non-null after construction.
         */
        public static class SysStdPhysicDictRespBean implements Serializable {

            public String physicRemark = "";

            private String id = "";
            private String physicCode = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhysicCode() {
                return physicCode;
            }

            public void setPhysicCode(String physicCode) {
                this.physicCode = physicCode;
            }
        }
    }
}
