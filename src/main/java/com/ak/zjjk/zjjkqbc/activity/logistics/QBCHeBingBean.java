/*
 * Holds one order record as a mutable set of fields, each with a plain getter and setter and no
 * validation, conversion or logic between them. Money values, statuses, phone numbers and most
 * timestamps are kept as strings. About half the fields are typed Object, so they take any value
 * and whoever reads them must cast or type-check. Nothing is set at construction, so every field
 * is null until its setter runs, and one instance can be filled or refilled field by field in any
 * order.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCHeBingBean {

    /**
     * The identifier is kept as a String, so two beans are compared by id with equals, not with
     * ==.
     */
    private String id;
    private String orderCode;
    /**
     * Each amount is paired with a separate Format string, as are productAmount and freightAmount.
     * The pairs are stored independently, so setting amount leaves amountFormat unchanged, and a
     * caller that changes one must set the other itself.
     */
    private String amount;
    private String amountFormat;
    private String productAmount;
    private String productAmountFormat;
    private String freightAmount;
    private String freightAmountFormat;
    private String orderStatus;
    /**
     * This field is typed Object, so the getter hands back whatever was stored. Reading it as text
     * or a number needs an instanceof check or a cast, and a wrong cast fails at run time with
     * ClassCastException.
     */
    private Object receiveData;
    private String receiveZoneCode;
    private String receiveAddress;
    private String receiveName;
    private String receivePhone;
    private String expressChannel;
    private String expressDelivery;
    private String expressDeliveryNo;
    private String expressDeliveryName;
    /**
     * payStatus, orderStatus and deliveryStatus hold whatever text was set, because no setter
     * checks the value against any allowed list.
     */
    private String payStatus;
    private Object deliveryMode;
    private String deliveryStatus;
    private Object deliveryTime;
    private Object deliveryPerson;
    private Object deliveryPhone;
    private Object remark;
    private Object fulfillTime;
    private String closeTime;
    private Object extended;
    /**
     * This is the only field whose name starts with a capital letter. It is reached through
     * getName and setName, which are listed before the other accessors.
     */
    private String Name;
    private String createBy;
    private String updateBy;
    /**
     * createTime and updateTime are plain strings and are never parsed here. Sorting or comparing
     * beans by them compares text, not instants.
     */
    private String createTime;
    private String updateTime;
    private Object useName;
    private Object orgCode;
    private Object orgName;
    private Object drugStoreCode;
    private Object drugStoreName;
    private Object payMethod;
    private Object visitUid;
    private Object visitCardNo;
    private String tenantId;
    private Object detail;

    public String getName() {
        return Name;
    }

    /**
     * The parameter is the lowercase name, so the bare assignment writes the capitalised field
     * Name without needing this, and the two do not clash.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * This returns the raw text as stored. Callers must parse it before doing arithmetic and must
     * expect null if nothing has set it.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountFormat() {
        return amountFormat;
    }

    public void setAmountFormat(String amountFormat) {
        this.amountFormat = amountFormat;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getProductAmountFormat() {
        return productAmountFormat;
    }

    public void setProductAmountFormat(String productAmountFormat) {
        this.productAmountFormat = productAmountFormat;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getFreightAmountFormat() {
        return freightAmountFormat;
    }

    public void setFreightAmountFormat(String freightAmountFormat) {
        this.freightAmountFormat = freightAmountFormat;
    }

    /**
     * This returns the stored value typed as Object, so its real type is whatever the last
     * setReceiveData call passed.
     */
    public Object getReceiveData() {
        return receiveData;
    }

    public void setReceiveData(Object receiveData) {
        this.receiveData = receiveData;
    }

    public String getReceiveZoneCode() {
        return receiveZoneCode;
    }

    public void setReceiveZoneCode(String receiveZoneCode) {
        this.receiveZoneCode = receiveZoneCode;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getExpressChannel() {
        return expressChannel;
    }

    public void setExpressChannel(String expressChannel) {
        this.expressChannel = expressChannel;
    }

    public String getExpressDelivery() {
        return expressDelivery;
    }

    public void setExpressDelivery(String expressDelivery) {
        this.expressDelivery = expressDelivery;
    }

    public String getExpressDeliveryNo() {
        return expressDeliveryNo;
    }

    public void setExpressDeliveryNo(String expressDeliveryNo) {
        this.expressDeliveryNo = expressDeliveryNo;
    }

    public String getExpressDeliveryName() {
        return expressDeliveryName;
    }

    public void setExpressDeliveryName(String expressDeliveryName) {
        this.expressDeliveryName = expressDeliveryName;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * deliveryMode is an Object here, but in QBCHeBingBody it is a String. Copying the value from
     * this bean into a query body therefore needs a cast or a conversion to text.
     */
    public Object getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Object deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getDeliveryPerson() {
        return deliveryPerson;
    }

    public void setDeliveryPerson(Object deliveryPerson) {
        this.deliveryPerson = deliveryPerson;
    }

    public Object getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(Object deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public Object getFulfillTime() {
        return fulfillTime;
    }

    public void setFulfillTime(Object fulfillTime) {
        this.fulfillTime = fulfillTime;
    }

    /**
     * closeTime is a String, while fulfillTime and deliveryTime are Object. These time fields
     * cannot be handled the same way without checking their types.
     */
    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public Object getExtended() {
        return extended;
    }

    public void setExtended(Object extended) {
        this.extended = extended;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUseName() {
        return useName;
    }

    public void setUseName(Object useName) {
        this.useName = useName;
    }

    public Object getOrgCode() {
        return orgCode;
    }

    /**
     * orgCode is an Object here, but QBCHeBingBody declares orgCode as a String, so moving it
     * between the two classes needs a conversion.
     */
    public void setOrgCode(Object orgCode) {
        this.orgCode = orgCode;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getDrugStoreCode() {
        return drugStoreCode;
    }

    public void setDrugStoreCode(Object drugStoreCode) {
        this.drugStoreCode = drugStoreCode;
    }

    public Object getDrugStoreName() {
        return drugStoreName;
    }

    public void setDrugStoreName(Object drugStoreName) {
        this.drugStoreName = drugStoreName;
    }

    public Object getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Object payMethod) {
        this.payMethod = payMethod;
    }

    public Object getVisitUid() {
        return visitUid;
    }

    public void setVisitUid(Object visitUid) {
        this.visitUid = visitUid;
    }

    public Object getVisitCardNo() {
        return visitCardNo;
    }

    public void setVisitCardNo(Object visitCardNo) {
        this.visitCardNo = visitCardNo;
    }

    /**
     * tenantId is one of the few identifying fields kept as a String, while orgCode, drugStoreCode
     * and visitUid are typed Object.
     */
    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Object getDetail() {
        return detail;
    }

    /**
     * The setter stores the reference it is given, with no copy. Later changes made through that
     * same object show through getDetail.
     */
    public void setDetail(Object detail) {
        this.detail = detail;
    }
}
