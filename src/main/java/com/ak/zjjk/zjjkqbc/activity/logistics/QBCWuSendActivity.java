/*
 * Ship-order screen. The starter passes the order id as an Intent extra; init reads it and creates
 * one presenter that is reused for the request, and initData fetches the order detail and fills
 * the receiver labels. The parsed QBCOrderDataBean is the state shared between the request
 * callback and the ship button. Until it exists the button does nothing, and once the popup
 * reports success the screen notifies subscribers and closes.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_DDFS;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 药品订单发货：取订单详情（收货人、电话、地址），点“发货”打开发货弹窗 QBCBootom_DDFS；
 * 发货成功后通知列表刷新（UpdateFaHuo）并关闭。
 */
public class QBCWuSendActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView dd_name;
    TextView dd_phone;
    TextView dd_address;
    TextView fahuo_tv;
    String id;
    QBCOrderDataBean qbcOrderDataBean;
    QBCLogIstics_Presenter qbcLogIstics_presenter;

    /**
     * The extra key "id" must match the one read in init.
     */
    public static void toActivityQBCWuSendActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_wu_send);
        initCreate();
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        // One presenter is created here and reused by initData, so init must run before initData.
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        dd_name = findViewById(R.id.dd_name);
        dd_phone = findViewById(R.id.dd_phone);
        dd_address = findViewById(R.id.dd_address);
        fahuo_tv = findViewById(R.id.fahuo_tv);
        title_view.getTvTitle().setText("订单发货");
    }

    @Override
    protected void initData() {
        // The progress dialog is closed in both the error callback and the success callback.
        showProgressDialog();
        qbcLogIstics_presenter.getDDData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbcOrderDataBean = GsonUtils.getGson().fromJson(o.toString(), QBCOrderDataBean.class);
                // If parsing yields null, the labels keep their layout text and the ship button
                // stays inactive.
                if (qbcOrderDataBean != null) {
                    dd_name.setText("收货人：" + QBCBeanUtil.getString(qbcOrderDataBean.getReceiveName()));
                    dd_phone.setText("联系电话：" + QBCBeanUtil.getString(qbcOrderDataBean.getReceivePhone()));
                    dd_address.setText("收货地址：" + QBCBeanUtil.getString(qbcOrderDataBean.getReceiveAddress()));
                }
            }
        });
    }

    @Override
    protected void initListener() {
        fahuo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This also covers a tap before the request returns or after it failed, since
                // qbcOrderDataBean is still null then.
                if (qbcOrderDataBean == null) {
                    return;
                }
                QBCBootom_DDFS qbcBootom_ddfs = new QBCBootom_DDFS(QBCWuSendActivity.this, new QBCBootom_DDFS.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(int type) {
                        // Only type 1 counts as shipped; any other value leaves this screen open.
                        if (type == 1) {
                            EventBus.getDefault().post(new QBCEvent.UpdateFaHuo(""));
                            finish();
                        }
                    }
                });
                // Hands over the same bean instance that the labels were filled from.
                qbcBootom_ddfs.setData(qbcOrderDataBean);
                qbcBootom_ddfs.showPopupWindow();
            }
        });
    }
}
