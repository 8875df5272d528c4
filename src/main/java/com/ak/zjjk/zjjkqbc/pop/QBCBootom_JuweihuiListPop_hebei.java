/*
 * Reuses the gaoyang four-level area picker but roots it at ROOT_AREA_CODE. loadRoot clears the
 * four picked levels, resets curtype to 0, asks getdataList for the children of the root code and
 * then calls showview. Both a tap on ly1 and any setSelectCode call go through loadRoot, so no
 * preselection reaches the parent. The callback given to setmXGmsgInterfacezi is wrapped so the
 * full name gains the province prefix.
 */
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
    /**
     * 其名称，回传全名的第一部分。
     */
    public static final String ROOT_AREA_NAME = "河北省";

    public QBCBootom_JuweihuiListPop_hebei(Activity context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        // The parent builds the view and fields first, so ly1 exists when the listener is
        // attached.
        View view = super.onCreatePopupView();
        // Any listener the parent set on ly1 is replaced, so tapping the first level restarts from
        // the root list.
        ly1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRoot();
            }
        });
        return view;
    }

    /**
     * 回传的全名以省名开头（省,市,县,乡镇），与从省一级选起时相同。
     */
    @Override
    public void setmXGmsgInterfacezi(final InterfaceCodeBack curInterfaceCodeBack) {
        super.setmXGmsgInterfacezi(new InterfaceCodeBack() {
            @Override
            public void mInterfaceCodeBack(String fullName, String areaName, String areaId, String areaCode) {
                // Example: a parent full name "A,B,C" reaches the caller as "河北省,A,B,C"; areaName,
                // areaId and areaCode pass through unchanged.
                curInterfaceCodeBack.mInterfaceCodeBack(ROOT_AREA_NAME + "," + fullName, areaName, areaId, areaCode);
            }
        });
    }

    public void initData(Context mContext) {
        // Convenience overload that passes an empty string as the second argument.
        initData(mContext, "");
    }

    /**
     * 不预选：直接列出第一级。
     */
    @Override
    public void setSelectCode(String areacode) {
        // The areacode argument is ignored; the picker always opens at the first level.
        loadRoot();
    }

    void loadRoot() {
        // Clears the level and every picked bean before the request, so getdataList and showview
        // start from an empty selection.
        curtype = 0;
        shiJuweihuiAreaBean = null;
        xianJuweihuiAreaBean = null;
        zhenJuweihuiAreaBean = null;
        cunJuweihuiAreaBean = null;
        getdataList(ROOT_AREA_CODE);
        showview();
    }
}
