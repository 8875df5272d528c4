/*
 * Holds one record: template, usage and remark texts, diagnosis and order fields, a medicine type,
 * a list of titled usage entries and a drug list. Adapters read it through the getters and also
 * directly through its package-private fields. Because it is Serializable, every non-transient
 * field's object must be serializable too for serialization to succeed.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QBCZhongyao_ALLBean implements Serializable {
    private String moban_id;
    /**
     * Shown as the card title in list modes 1 and 2. Like the next two fields, it is
     * package-private, so code in this package reads it directly.
     */
    String moban_content;
    String yongfa_content;
    String beizhu_content;
    /**
     * Kept as text and shown as is in the history row.
     */
    private String drugCount;
    private String icdName;
    private String icdCode;
    private String chiDiagnoseName;
    private String chiDiagnoseCode;
    private String recipeTime;
    public QBCCancel_listBean curyaofang;
    public QBCCancel_listBean mantebing_content;
    /**
     * Starts empty so readers can iterate at once, but the setter can replace it with any list,
     * null included. Adapters look entries up by title or by dictName.
     */
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();
    /**
     * Adapters parse each drug's zhongyao_jiliang as grams and sum the values per dose.
     */
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();

    public String getMoban_id() {
        return moban_id;
    }

    public void setMoban_id(String moban_id) {
        this.moban_id = moban_id;
    }

    public String getYongfa_content() {
        return yongfa_content;
    }

    public void setYongfa_content(String yongfa_content) {
        this.yongfa_content = yongfa_content;
    }

    public String getMoban_content() {
        return moban_content;
    }

    public void setMoban_content(String moban_content) {
        this.moban_content = moban_content;
    }

    public QBCZhongyao_Type_Bean getmQBCZhongyao_Type_Bean() {
        return mQBCZhongyao_Type_Bean;
    }

    public void setmQBCZhongyao_Type_Bean(QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean) {
        this.mQBCZhongyao_Type_Bean = mQBCZhongyao_Type_Bean;
    }

    public String getBeizhu_content() {
        return beizhu_content;
    }

    public void setBeizhu_content(String beizhu_content) {
        this.beizhu_content = beizhu_content;
    }

    /**
     * May be null, and adapters guard reads of its name.
     */
    public QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    public String tcmDosageWeight;
    public String tcmDrugAmountWeight;
    public String huanzheyibao;

    public List<QBCZhongyao_YFYLBean> getYfyldatas() {
        return yfyldatas;
    }

    public void setYfyldatas(List<QBCZhongyao_YFYLBean> yfyldatas) {
        this.yfyldatas = yfyldatas;
    }

    public List<QBCPhysiclistBean.ListBean> getYaopinList() {
        return yaopinList;
    }

    public void setYaopinList(List<QBCPhysiclistBean.ListBean> yaopinList) {
        this.yaopinList = yaopinList;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getDrugCount() {
        return drugCount;
    }

    public void setDrugCount(String drugCount) {
        this.drugCount = drugCount;
    }
}
