/*
 * Shows a drug-category picker before the inherited pharmacy step of template creation. Tapping a
 * category closes the picker, stores the category code and name in the static QBCAppConfig fields,
 * and then runs the parent class's getyaofangapi.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.view.View;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_AddXiyaoxianghePop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 西药模板（详和租户）：与 QBCMoban_XiyaoFragment 相同，只是新建模板前先选药品类别，
 * 所选类别写入 QBCAppConfig.QBC_Yaopin_Xianghe_Type / QBC_Yaopin_Xianghe_Name 后再选药房、进入编辑。
 */
public class QBCMoban_Xiyao_XiangheFragment extends QBCMoban_XiyaoFragment {

    @Override
    public void getyaofangapi() {
        final QBCBootom_AddXiyaoxianghePop qbcBootom_addXiyaoxianghePop = new QBCBootom_AddXiyaoxianghePop(getActivity());
        // The host activity is cast to QBCCommonAppCompatActivity, so this fragment may only be
        // attached to such an activity.
        qbcBootom_addXiyaoxianghePop.getdata((QBCCommonAppCompatActivity) getActivity());
        qbcBootom_addXiyaoxianghePop.showPopupWindow();
        qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                qbcBootom_addXiyaoxianghePop.dismiss();
                QBCZhongyao_Type_Bean bean = qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.getData().get(position);
                QBCAppConfig.QBC_Yaopin_Xianghe_Type = bean.deptTypeCode;
                QBCAppConfig.QBC_Yaopin_Xianghe_Name = bean.name;
                // The qualified super call reaches the parent's implementation from inside the
                // anonymous listener; calling getyaofangapi here would reopen this picker.
                QBCMoban_Xiyao_XiangheFragment.super.getyaofangapi();
            }
        });
    }
}
