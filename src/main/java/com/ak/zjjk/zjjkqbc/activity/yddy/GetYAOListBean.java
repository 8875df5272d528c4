/*
 * Holds one page of pharmacy orders: a list of ListBean orders and a separate count, with each
 * order carrying its own DetailBean product lines and AppraiseListBean entries. All the types are
 * plain getter and setter holders with no logic. None of them implements Serializable, so unlike
 * the 协作 list bean they cannot be put into an Intent extra as Serializable. Amounts, prices and
 * quantities are Strings, so any arithmetic needs parsing by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import java.util.List;

public class GetYAOListBean {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ListBean> list;
    /**
     * Kept apart from list and 0 when never set, so it need not match list.size().
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static, so orders can be created without an outer GetYAOListBean.
     */
    public static class ListBean {
        /**
         * Public as well as exposed by a getter and setter, so it can be read or written either
         * way.
         */
        public String expressDeliveryNo;
        private String createTime;
        /**
         * The three booleans is, isData and is_sfz default to false until set.
         */
        private boolean is;
        /**
         * Product lines of this order; null until set.
         */
        private List<DetailBean> detail;
        private String orderCode;
        /**
         * A String code, matching the String entries of orderStatusArray in GetYAOListBody.
         */
        private String orderStatus;
        private String appraise;
        /**
         * Null until set, independently of the appraise String beside it.
         */
        private List<AppraiseListBean> appraiseList;
        /**
         * The amount is kept as text, so the source's formatting is preserved and sums need
         * parsing first.
         */
        private String amount;
        private boolean isData;
        /**
         * _visitCardNo and visitCardNo are two separate fields with their own accessors,
         * get_visitCardNo and getVisitCardNo; setting one leaves the other unchanged.
         */
        private String _visitCardNo;
        private boolean is_sfz;
        private String sFZH;
        /**
         * receiveName, receivePhone and receiveAddress are free text with no format checks in this
         * bean.
         */
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;
        /**
         * Same field name as the drugStoreCode filter of GetYAOListBody and QBCOrderCountBody.
         */
        private String drugStoreCode;
        private String tenantId;
        private String receiveData;
        private String id;
        /**
         * Stored as a raw String; any structure inside it is left for the reader to parse.
         */
        private String extended;
        private String visitCardNo;
        private String expressDelivery;
        /**
         * A String, as are the deliveryModeArray entries in GetYAOListBody.
         */
        private String deliveryMode;

        public String getExpressDeliveryNo() {
            return expressDeliveryNo;
        }

        public void setExpressDeliveryNo(String expressDeliveryNo) {
            this.expressDeliveryNo = expressDeliveryNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isIs() {
            return is;
        }

        public void setIs(boolean is) {
            this.is = is;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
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

        public String getAppraise() {
            return appraise;
        }

        public void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public List<AppraiseListBean> getAppraiseList() {
            return appraiseList;
        }

        public void setAppraiseList(List<AppraiseListBean> appraiseList) {
            this.appraiseList = appraiseList;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isData() {
            return isData;
        }

        public void setIsData(boolean isData) {
            this.isData = isData;
        }

        public String get_visitCardNo() {
            return _visitCardNo;
        }

        public void set_visitCardNo(String _visitCardNo) {
            this._visitCardNo = _visitCardNo;
        }

        public boolean isIs_sfz() {
            return is_sfz;
        }

        public void setIs_sfz(boolean is_sfz) {
            this.is_sfz = is_sfz;
        }

        public String getSFZH() {
            return sFZH;
        }

        public void setSFZH(String sFZH) {
            this.sFZH = sFZH;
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

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getDrugStoreCode() {
            return drugStoreCode;
        }

        public void setDrugStoreCode(String drugStoreCode) {
            this.drugStoreCode = drugStoreCode;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getReceiveData() {
            return receiveData;
        }

        public void setReceiveData(String receiveData) {
            this.receiveData = receiveData;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExtended() {
            return extended;
        }

        public void setExtended(String extended) {
            this.extended = extended;
        }

        public String getVisitCardNo() {
            return visitCardNo;
        }

        public void setVisitCardNo(String visitCardNo) {
            this.visitCardNo = visitCardNo;
        }

        public String getExpressDelivery() {
            return expressDelivery;
        }

        public void setExpressDelivery(String expressDelivery) {
            this.expressDelivery = expressDelivery;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        /**
         * Static nested type for one entry of appraiseList, holding an id and its reply text.
         */
        public static class AppraiseListBean {
            private String id;
            private String appraiseReply;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAppraiseReply() {
                return appraiseReply;
            }

            public void setAppraiseReply(String appraiseReply) {
                this.appraiseReply = appraiseReply;
            }
        }

        /**
         * Static nested type for one product line of detail; price and quantity are Strings, so a
         * line total needs both parsed.
         */
        public static class DetailBean {
            /**
             * Public like expressDeliveryNo, and also exposed by a getter and setter.
             */
            public String productAmountFormat;
            private String businessData;
            private String productName;
            private String productQuantity;
            private String bianHaoId;
            private String imageUrl;
            private String productPrice;

            public String getProductAmountFormat() {
                return productAmountFormat;
            }

            public void setProductAmountFormat(String productAmountFormat) {
                this.productAmountFormat = productAmountFormat;
            }

            public String getBusinessData() {
                return businessData;
            }

            public void setBusinessData(String businessData) {
                this.businessData = businessData;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductQuantity() {
                return productQuantity;
            }

            public void setProductQuantity(String productQuantity) {
                this.productQuantity = productQuantity;
            }

            public String getBianHaoId() {
                return bianHaoId;
            }

            public void setBianHaoId(String bianHaoId) {
                this.bianHaoId = bianHaoId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }
        }
    }
}
