/*
 * Request body that extends QBCBaseBody with public string fields for the caller to fill. They
 * cover organisation, account, patient identity, signing and death status, age and date bounds,
 * and area codes from province down to village.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetjianqian_jkddBody extends QBCBaseBody {

        public String orgCode;

        public String accountId;

        public String reqUri;

        public String idCardNo;

        public String signingStatus;

        public String endTime;

        public String startTime;

        /**
         * Ages and times are kept as strings, so nothing here checks that minAge is below maxAge
         * or that startTime precedes endTime.
         */
        public String maxAge;

        public String minAge;

        public String patientName;

        public String flag;

        public String paProvinceCode;

        public String paCityCode;

        public String paCountyCode;

        public String paTownCode;

        public String paVillageCode;

        public String deathStatus;

        public String serviceCode;

        public String userName;

        public String sm4Key;

        public String baseUrl;

        public String token;

        public String bizData;

        public String deathReason;
        public String deathDate;

}
