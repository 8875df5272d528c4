/*
 * Shows a doctor's schedule as three linked lists: department tabs, a five-column grid of days
 * with morning and afternoon counts, and the appointments booked in the chosen half-day. Loading
 * the schedule selects the first department and the morning of its first day. Each tab or half-day
 * tap clears the selection flags, sets the new one and reloads the appointment list through the
 * presenter. Selection lives in the issel and clickType fields of the beans shared with the
 * adapters, which redraw from those fields.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCXKPaiBanActivity extends QBCCommonAppCompatActivity {

    /**
     * recyclerView holds the department tabs, recyclerView_paiban the day grid and
     * recycleview_haoyuan the appointment list.
     */
    RecyclerView recyclerView, recyclerView_paiban, recycleview_haoyuan;
    QBCPaiBanAdapter_xk qbcPaiBanAdapter;
    QBCSETPaibanDataAdapter_xk qbcsetPaibanDataAdapter_xk;
    QBCHaoyuanAdapter_xk qbcHaoyuanAdapter_xk;
    TextView haoyuan_time;
    QBCMenZhen_Presenter qbcMenZhen_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_apply_xk);

        initCreate();
    }

    @Override
    protected void init() {
        // The presenter uses this activity as its Context, and both getData and getDataDetial need
        // it set before they run.
        qbcMenZhen_presenter = new QBCMenZhen_Presenter(this);
    }

    @Override
    protected void initView() {
        haoyuan_time = findViewById(R.id.haoyuan_time);
        recyclerView = findViewById(R.id.recycleview_keshi);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adapters start with no data; getData and getDataDetial fill them when the responses
        // arrive.
        qbcPaiBanAdapter = new QBCPaiBanAdapter_xk(null);
        recyclerView.setAdapter(qbcPaiBanAdapter);

        recyclerView_paiban = findViewById(R.id.recycleview);
        // Five columns match the padded detail lists, where each row is one header entry followed
        // by four days.
        recyclerView_paiban.setLayoutManager(new GridLayoutManager(this, 5));
        qbcsetPaibanDataAdapter_xk = new QBCSETPaibanDataAdapter_xk(null);
        recyclerView_paiban.setAdapter(qbcsetPaibanDataAdapter_xk);

        recycleview_haoyuan = findViewById(R.id.recycleview_haoyuan);
        // Appointments are laid out two per row.
        recycleview_haoyuan.setLayoutManager(new GridLayoutManager(this, 2));
        qbcHaoyuanAdapter_xk = new QBCHaoyuanAdapter_xk(null);
        recycleview_haoyuan.setAdapter(qbcHaoyuanAdapter_xk);


        recyclerView.setNestedScrollingEnabled(false);
        recyclerView_paiban.setNestedScrollingEnabled(false);
        recycleview_haoyuan.setNestedScrollingEnabled(false);


    }

    @Override
    protected void initData() {

        getData();

    }

    @Override
    protected void initListener() {
        // A tab tap makes that department the only selected one and redraws the tabs through
        // notifyDataSetChanged.
        qbcPaiBanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                for (int i = 0; i < qbcPaiBanAdapter.getData().size(); i++) {
                    qbcPaiBanAdapter.getData().get(i).issel = false;
                }

                qbcPaiBanAdapter.getData().get(position).issel = true;
                qbcPaiBanAdapter.notifyDataSetChanged();

                // These details were already padded with header entries in getData, so the grid
                // shows them as they are.
                qbcsetPaibanDataAdapter_xk.setNewData(qbcPaiBanAdapter.getData().get(position).getDetails());

                // Reset all slot selections, then preselect the morning of the first real day and
                // load it. With fewer than two entries, get(1) throws, and the catch clears the
                // appointment list and hides the time label.
                try {
                    for (int i = 0; i < qbcsetPaibanDataAdapter_xk.getData().size(); i++) {
                        try {
                            qbcsetPaibanDataAdapter_xk.getData().get(i).clickType = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // index 0 is the header placeholder, so the first real day is at 1
                    qbcsetPaibanDataAdapter_xk.getData().get(1).clickType = "1";
                    getDataDetial(qbcsetPaibanDataAdapter_xk.getData().get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                    qbcHaoyuanAdapter_xk.setNewData(null);
                    haoyuan_time.setVisibility(View.GONE);
                }

            }
        });

        qbcsetPaibanDataAdapter_xk.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every clickType first so only one half-day in the whole grid is selected,
                // then marks the tapped cell "1" for morning before getDataDetial reads that value
                // to build the request.
                if (view.getId() == R.id.tv_3) {
                    for (int i = 0; i < qbcsetPaibanDataAdapter_xk.getData().size(); i++) {
                        try {
                            qbcsetPaibanDataAdapter_xk.getData().get(i).clickType = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    qbcsetPaibanDataAdapter_xk.getData().get(position).clickType = "1";
                    getDataDetial(qbcsetPaibanDataAdapter_xk.getData().get(position));
                }
                // Works like the morning branch, but marks the cell "2" for the afternoon.
                if (view.getId() == R.id.tv_4) {
                    for (int i = 0; i < qbcsetPaibanDataAdapter_xk.getData().size(); i++) {
                        try {
                            qbcsetPaibanDataAdapter_xk.getData().get(i).clickType = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    qbcsetPaibanDataAdapter_xk.getData().get(position).clickType = "2";
                    getDataDetial(qbcsetPaibanDataAdapter_xk.getData().get(position));
                }
                // Redraws the grid so the highlight follows the new clickType values.
                qbcsetPaibanDataAdapter_xk.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the schedule and builds each department's padded detail list before handing the
     * whole list to the tab adapter.
     */
    private void getData() {
        showProgressDialog();
        this.qbcMenZhen_presenter.getXJlistData(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The response's string form is parsed as a JSON array of departments.
                String datajson = o.toString();
                List<QBCPaiBanBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCPaiBanBean>>() {
                }.getType());

                // Worked example: eight days d0 to d7 become ten entries (header, d0, d1, d2, d3,
                // header, d4, d5, d6, d7), which fill two rows of the five-column grid.
                for (int k = 0; k < list.size(); k++) {
                    List<QBCPaiBanBean.DetailsBean> beans_new = new ArrayList<>();
                    List<QBCPaiBanBean.DetailsBean> beans = list.get(k).getDetails();
                    for (int i = 0; i < beans.size(); i++) {
                        // an empty entry starts every row of four days and acts as the row header
                        if (i % 4 == 0) {

                            beans_new.add(new QBCPaiBanBean.DetailsBean());
                        }
                        beans_new.add(beans.get(i));
                    }
                    list.get(k).setDetails(beans_new);
                    // Only the first department is preselected, and its padded days are shown at
                    // once; index 1 is its first real day, whose morning is loaded right away.
                    if (k == 0) {
                        list.get(k).issel = true;
                        qbcsetPaibanDataAdapter_xk.setNewData(list.get(k).getDetails());
                        // If that department has fewer than two entries, get(1) throws and the
                        // exception is only logged, so the appointment list keeps whatever it
                        // showed before.
                        try {
                            for (int i = 0; i < qbcsetPaibanDataAdapter_xk.getData().size(); i++) {
                                try {
                                    qbcsetPaibanDataAdapter_xk.getData().get(i).clickType = "";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            qbcsetPaibanDataAdapter_xk.getData().get(1).clickType = "1";
                            getDataDetial(qbcsetPaibanDataAdapter_xk.getData().get(1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Set after the loop so the tabs receive the padded lists and the first
                // department's issel flag.
                qbcPaiBanAdapter.setNewData(list);

            }
        });
    }

    /**
     * Shows the chosen date and half-day above the appointment list, then requests that half-day's
     * appointments and replaces the list with the parsed response.
     */
    private void getDataDetial(QBCPaiBanBean.DetailsBean item) {
        haoyuan_time.setVisibility(View.VISIBLE);
        // The half-day label comes from clickType, the morning text for "1" and the afternoon text
        // for any other value, so clickType must be set before this call.
        haoyuan_time.setText("预约时间：" + item.getWorkDate() + (item.clickType.equals("1") ? "上午" : "下午"));
        showProgressDialog();
        this.qbcMenZhen_presenter.appointmentrecord(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The progress dialog is dismissed on both the error and the success path,
                // matching the showProgressDialog call above.
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCappointmentBean> list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCappointmentBean>>() {
                }.getType());

                qbcHaoyuanAdapter_xk.setNewData(list);

            }
        }, item.getWorkDate(), item.clickType);
    }


}
