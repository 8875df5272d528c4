package com.ak.zjjk.zjjkqbc.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 河北省内的村（居）委会选择：市、县（区）、乡镇（街道）、村（居）委会。
 * 与高阳县版（QBCBootom_JuweihuiListPop_gaoyang）相同的四级逐级选择，只是第一级为河北省（区划代码 13）的下级，
 * 打开时不预选任何一级。
 */
public class QBCBootom_JuweihuiListPop_hebei extends QBCBootom_JuweihuiListPop_gaoyang {
    /**
     * 第一级列表的上级区划代码（河北省）。
     */
    public static final String ROOT_AREA_CODE = "13";

    public QBCBootom_JuweihuiListPop_hebei(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = super.onCreatePopupView();
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRoot();
            }
        });
        return view;
    }

    public void initData(Context mContext) {
        initData(mContext, "");
    }

    /**
     * 不预选：直接列出第一级。
     */
    @Override
    public void setSelectCode(String areacode) {
        loadRoot();
    }

    void loadRoot() {
        curtype = 0;
        shiJuweihuiAreaBean = null;
        xianJuweihuiAreaBean = null;
        zhenJuweihuiAreaBean = null;
        cunJuweihuiAreaBean = null;
        getdataList(ROOT_AREA_CODE);
        showview();
    }
}
