package com.ak.zjjk.zjjkqbc.activity.main;

import android.view.View;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

class QBCHomeFragment$20 implements View.OnClickListener {
    final QBCHomeFragment fragment;

    QBCHomeFragment$20(final QBCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Returns at once when canChangeZuhu() is false; this handler does no other work.
        if(QBCAppConfig.canChangeZuhu()==false)return;
    }
}
