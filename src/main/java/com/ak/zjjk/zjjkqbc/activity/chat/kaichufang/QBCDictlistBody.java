/*
 * Search query for the ICD diagnosis dictionary, carried in two public fields.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * ICD 诊断字典分页查询：icd10Name 为搜索词，icd10Class 为诊断类别。
 */
public class QBCDictlistBody extends QBCBaseBody {
    public String icd10Name;
    public String icd10Class;
}
