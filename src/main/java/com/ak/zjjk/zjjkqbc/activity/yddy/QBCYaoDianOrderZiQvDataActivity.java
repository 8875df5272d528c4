/*
 * Shows one pharmacy order and, for a pickup still waiting for its drugs, lets the pharmacist
 * dispense it. initData sends the id read in init to the logistics presenter's getDDData, parses
 * the reply into a GetYAOListBean.ListBean and hands it to show, which fills the header, status,
 * receiver, total and drug list. show also decides whether the dispense button appears. Clicking
 * that button calls DDcomplete on the pharmacy presenter with the current id, then calls initData
 * again so the refreshed status decides the button anew.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogIstics_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

/**
 * One pharmacy order (a pickup one from the order list, or a scanned drug-purchase code): order number,
 * status, receiver, drug lines and total. A pickup order waiting for its drugs (status 121) can be
 * dispensed here (DDcomplete).
 */
public class QBCYaoDianOrderZiQvDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tv_order_code, tv_status, tv_receive, tv_amount, tv_ok;
    RecyclerView recycleview;
    QBCLogIstics_Presenter qbcLogIstics_presenter;
    QBCYaoDian_Presenter qbcYaoDian_presenter;
    /**
     * Starts empty and is filled from the "id" extra. show overwrites it with the id the server
     * returns, so DDcomplete always uses the id of the order on screen.
     */
    String id = "";
    String sourceType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyao_dian_order_zi_qv_data);
        title_view = findViewById(R.id.title_view);
        tv_order_code = findViewById(R.id.tv_order_code);
        tv_status = findViewById(R.id.tv_status);
        tv_receive = findViewById(R.id.tv_receive);
        tv_amount = findViewById(R.id.tv_amount);
        tv_ok = findViewById(R.id.tv_ok);
        recycleview = findViewById(R.id.recycleview);
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(this);
        qbcYaoDian_presenter = new QBCYaoDian_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        // The null check keeps the empty default when the extra is absent, so getDDData is never
        // handed null from here.
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().getStringExtra("sourceType") != null) {
            sourceType = getIntent().getStringExtra("sourceType");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("订单详情");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Hidden until show has the status, so nothing can be dispensed before the order has
        // loaded.
        tv_ok.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        qbcLogIstics_presenter.getDDData(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The whole reply becomes one ListBean; a reply that parses to null is ignored by
                // the guard at the top of show.
                GetYAOListBean.ListBean bean = GsonUtils.getGson().fromJson(o.toString(), GetYAOListBean.ListBean.class);
                show(bean);
            }
        });
    }

    private void show(GetYAOListBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        // A reply without an id keeps the value taken from the extra.
        if (bean.getId() != null) {
            id = bean.getId();
        }
        tv_order_code.setText("订单编号：" + QBCBeanUtil.getString(bean.getOrderCode()));
        if ("121".equals(bean.getOrderStatus())) {
            // As 待办 names it: delivery modes 1 and 4 are 待发药 (sent with 发货 in 物流中心); only a pickup is dispensed here.
            boolean delivery = "1".equals(bean.getDeliveryMode()) || "4".equals(bean.getDeliveryMode());
            tv_status.setText(delivery ? "待发药" : "待取药");
            tv_ok.setVisibility(delivery ? View.GONE : View.VISIBLE);
        } else if ("122".equals(bean.getOrderStatus())) {
            // sent with 发货, as 物流中心 names it
            tv_status.setText("配送中");
            tv_ok.setVisibility(View.GONE);
        } else if ("190".equals(bean.getOrderStatus())) {
            tv_status.setText("已完成");
            tv_ok.setVisibility(View.GONE);
        } else {
            // Any other code is shown as its raw value, and dispensing stays unavailable.
            tv_status.setText(QBCBeanUtil.getString(bean.getOrderStatus()));
            tv_ok.setVisibility(View.GONE);
        }
        tv_receive.setText(QBCBeanUtil.getString(bean.getReceiveName()) + " " + QBCBeanUtil.getString(bean.getReceivePhone()));
        tv_amount.setText("合计：¥" + QBCBeanUtil.getString(QBCDecimalFormat.format(bean.getAmount())));
        // With a null detail list the recycler keeps whatever adapter it had before, so after a
        // reload the earlier drug lines stay on screen.
        if (bean.getDetail() != null) {
            recycleview.setAdapter(new QBCYaoDianOrderZiQvYaoPinAdapter(this, bean.getDetail()));
        }
    }

    @Override
    protected void initListener() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // The progress dialog is closed in both callbacks, so a failed request does not
                // leave the screen blocked.
                qbcYaoDian_presenter.DDcomplete(id, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("发药完成");
                        // The reload runs show again, so the label moves on from 待取药 and the
                        // button hides once the server no longer reports a pickup in status 121.
                        initData();
                    }
                });
            }
        });
    }

    /**
     * id: the order; sourceType: the optional third field of a scanned drug-purchase code.
     */
    public static void toActivityQBCYaoDianOrderZiQvDataActivity(@NonNull Context context, @NonNull Class<?> cls, String id, String sourceType) {
        // The keys must match the ones init reads back.
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("sourceType", sourceType);
        context.startActivity(intent);
    }
}
