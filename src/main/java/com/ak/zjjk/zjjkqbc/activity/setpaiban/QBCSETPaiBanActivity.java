/*
 * Weekly editor for the doctor's online consultation hours. `initData` loads all schedule records
 * in one request. `showWeek` lays them over Monday to Sunday of the current week as morning and
 * afternoon flags. Taps on a half-day flip its flag. Save turns each changed or existing half-day
 * into one `QBCAddOrUpdataBody` and sends them one after another through `save`, then reloads the
 * week only after all of them succeed.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCAddOrUpdataBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 医生的在线接诊时间（排班）：本周七天的上午 / 下午，点一格设为接诊或休息，保存后逐格提交
 * （urm-consult/work/schedule/addOrUpdate），再重新读取（urm-consult/work/schedule/page）。
 */
public class QBCSETPaiBanActivity extends QBCCommonAppCompatActivity {

    /**
     * Index 0 is Monday because showWeek starts its calendar on Monday and adds one day per index.
     */
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public QBCTitleView title_view;
    public RecyclerView recycleview;
    public TextView paiban_save;
    public QBCSETPaiBanAdapter adapter;
    QBCStudio_Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_set_paiban);
        initCreate();
    }

    @Override
    protected void init() {
        presenter = new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        recycleview = findViewById(R.id.recycleview);
        paiban_save = findViewById(R.id.paiban_save);
        title_view.getTvTitle().setText("接诊时间");
        adapter = new QBCSETPaiBanAdapter(null);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // Page 1 with ALL_PAGE_SIZE fetches every record at once, since showWeek needs all of them
        // to mark the week.
        presenter.getjianzjiezheng(1, ALL_PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                showWeek(o.toString());
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                QBCSETPaiBanAdapter.DayBean day = adapter.getData().get(position);
                if (view.getId() == R.id.tv_am) {
                    day.am = !day.am;
                } else if (view.getId() == R.id.tv_pm) {
                    day.pm = !day.pm;
                }
                // The row is redrawn even when another child id was clicked and nothing changed.
                adapter.notifyItemChanged(position);
            }
        });
        paiban_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<QBCAddOrUpdataBody> bodies = new ArrayList<>();
                for (QBCSETPaiBanAdapter.DayBean day : adapter.getData()) {
                    // workType "1" is the morning and "2" the afternoon, the same codes showWeek
                    // matches when reading records.
                    addBody(bodies, day.workDate, "1", day.amId, day.am);
                    addBody(bodies, day.workDate, "2", day.pmId, day.pm);
                }
                showProgressDialog();
                // Starts the sequential chain at index 0; with no bodies it goes straight to the
                // success toast and reload.
                save(bodies, 0);
            }
        });
    }

    /** 本周一到周日，按已存的排班（workDate + workType，enabledFlag 为 1 时接诊）标出 */
    private void showWeek(String datajson) {
        // Accepts a bare array or an object holding "list"; anything else leaves records empty, so
        // the whole week shows as rest.
        String text = datajson == null ? "" : datajson.trim();
        JSONArray records = new JSONArray();
        if (text.startsWith("[")) {
            records = JSON.parseArray(text);
        } else if (text.startsWith("{") && JSON.parseObject(text).getJSONArray("list") != null) {
            records = JSON.parseObject(text).getJSONArray("list");
        }
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so (d+5)%7 gives days since Monday: Wednesday 4
        // gives 9%7=2, two days back; Sunday 1 gives 6, so Sunday counts as the end of the week.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Matches the "yyyy-MM-dd" form the comparison with the record's workDate relies on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<QBCSETPaiBanAdapter.DayBean> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            QBCSETPaiBanAdapter.DayBean day = new QBCSETPaiBanAdapter.DayBean();
            day.workDate = format.format(calendar.getTime());
            day.dateOfWeek = WEEK[i];
            for (int k = 0; k < records.size(); k++) {
                JSONObject record = records.getJSONObject(k);
                if (!day.workDate.equals(record.getString("workDate"))) {
                    continue;
                }
                // The null id check keeps only the first record per date and half-day; later
                // duplicates are ignored.
                if ("1".equals(record.getString("workType")) && day.amId == null) {
                    day.amId = record.getString("id");
                    // Only enabledFlag "1" counts as receiving; any other value, or none, is rest.
                    day.am = "1".equals(record.getString("enabledFlag"));
                } else if ("2".equals(record.getString("workType")) && day.pmId == null) {
                    day.pmId = record.getString("id");
                    day.pm = "1".equals(record.getString("enabledFlag"));
                }
            }
            week.add(day);
            // Advances one day, so seven iterations cover Monday to Sunday.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        adapter.setNewData(week);
    }

    /** 已有排班的半天都提交（可改为休息），没有排班的只在设为接诊时新增 */
    private void addBody(List<QBCAddOrUpdataBody> bodies, String workDate, String workType, String id, boolean on) {
        // A half-day with no record that is still off produces no request; one with a record is
        // always sent, so it can be switched back to rest.
        if (id == null && !on) {
            return;
        }
        QBCAddOrUpdataBody body = new QBCAddOrUpdataBody();
        // A null id asks for a new record; otherwise the existing one is updated.
        body.id = id;
        body.doctorUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
        body.workDate = workDate;
        body.workType = workType;
        body.enabledFlag = on ? "1" : "0";
        bodies.add(body);
    }

    /** 逐条提交，全部成功后重新读取本周 */
    private void save(final List<QBCAddOrUpdataBody> bodies, final int index) {
        // Reaching the end means every request succeeded; reloading fetches the ids of newly
        // created records.
        if (index >= bodies.size()) {
            dismissProgressDialog();
            ToastCenterUtils.toastCentershow("保存成功");
            initData();
            return;
        }
        presenter.addOrUpdate(bodies.get(index), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // A failure stops the chain; bodies before it were already sent and the rest are
                // not.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The next request starts only after this one succeeds, so they go out one at a
                // time in list order.
                save(bodies, index + 1);
            }
        });
    }
}
