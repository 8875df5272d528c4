/*
 * Lets the user pick a clinic room and a day, lists that room's appointment slots for the day, and
 * books a tapped slot. The room list is fetched once with the deptClassCode extra and fed into a
 * bottom list pop; picking a room replaces curQBCdeptroomBean, and picking a day (wheel picker or
 * calendar sheet) sets dateTimes. Every such change calls getData, which clears the list and
 * queries only when both a day and a room code are present. Tapping a slot that still has sources
 * calls confirm, which posts a booking body and, on success, shows a pop whose button closes the
 * screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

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
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class QBCYvYueShijianActivity_xk extends QBCCommonAppCompatActivity {
    /**
     * Wheel picker showing only year, month and day; each pick reloads the slot list for the new
     * day.
     */
    TimePickerView pvTimestart;
    QBCHaoYuan_Presenter qbcHaoYuan_presenter;
    TextView execDeptName;
    TextView itemName;
    RecyclerView recycleview_3;
    QBCXiongkehaoyuanAdapter qbcXiangMuAdapter;
    QBCBootom_Data qbcBootom_data;
    AutoLinearLayout rili;
    TextView data_TV;
    /**
     * Selected day passed to the slot query; it stays null until a day is picked, which keeps
     * getData from querying.
     */
    String dateTimes;
    /**
     * Read from the launching intent and used only to fetch the room list.
     */
    String deptClassCode;

    TextView zhenshiName;
    AutoLinearLayout zhenshily;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    /**
     * Created up front so reads of deptCode and deptName never meet a null bean; each room pick
     * replaces it with a fresh bean rather than editing this one.
     */
    QBCdeptroomBean.ListBean curQBCdeptroomBean = new QBCdeptroomBean.ListBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyv_yue_shijian_xk);
        initCreate();
    }

    @Override
    protected void init() {
        pvTimestart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // pageIndex goes back to 1 on every new day, since a new day starts a fresh list.
                pageIndex = 1;
                dateTimes = DateUtils.formatDefaultymd(date);
                data_TV.setText(dateTimes);
                getData();

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        Calendar cals = Calendar.getInstance();
        // The picker opens on the current day.
        pvTimestart.setDate(cals);

        qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(QBCYvYueShijianActivity_xk.this, new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancel_listBean listBean) {
                qbcBootom_list_pop_base.dismiss();
                curQBCdeptroomBean = new QBCdeptroomBean.ListBean();
                // The pop works with dict code/value pairs, so the mapping made in getzhenshiData
                // is reversed here: dictCode back to deptCode, dictValue back to deptName.
                curQBCdeptroomBean.deptCode = listBean.getDictCode();
                curQBCdeptroomBean.deptName = listBean.getDictValue();
                zhenshiName.setText(curQBCdeptroomBean.deptName);
                pageIndex = 1;
                getData();
            }
        });
        // The room pop hides its search row.
        qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
        deptClassCode = getIntent().getStringExtra("deptClassCode");
        qbcHaoYuan_presenter = new QBCHaoYuan_Presenter(QBCYvYueShijianActivity_xk.this);
    }


    @Override
    protected void initView() {
        itemName = (TextView) findViewById(R.id.itemName);
        zhenshiName = (TextView) findViewById(R.id.zhenshiName);
        zhenshily = (AutoLinearLayout) findViewById(R.id.zhenshily);
        data_TV = (TextView) findViewById(R.id.data_TV);
        rili = (AutoLinearLayout) findViewById(R.id.rili);
        execDeptName = ((TextView) findViewById(R.id.execDeptName));
        execDeptName.setText(getIntent().getStringExtra("execDeptName"));
        itemName.setText(getIntent().getStringExtra("itemName"));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(QBCYvYueShijianActivity_xk.this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter starts empty, so the empty view shows until slots arrive.
        qbcXiangMuAdapter = new QBCXiongkehaoyuanAdapter(null);
        qbcXiangMuAdapter.setEmptyView(noDataView);
        qbcXiangMuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A slot whose sourceNum is the string "0" ignores taps; any other value books
                // that slot's date and time.
                if (!qbcXiangMuAdapter.getData().get(position).sourceNum.equals("0")) {
                    confirm(qbcXiangMuAdapter.getData().get(position).sourceDate, qbcXiangMuAdapter.getData().get(position).sourceTime);
                }
            }
        });
        recycleview_3 = ((RecyclerView) findViewById(R.id.recycleview_3));
        LinearLayoutManager linearLayoutManage3 = new LinearLayoutManager(QBCYvYueShijianActivity_xk.this);
        recycleview_3.setLayoutManager(linearLayoutManage3);
        recycleview_3.setAdapter(qbcXiangMuAdapter);
    }

    @Override
    protected void initData() {

        qbcBootom_data = new QBCBootom_Data(QBCYvYueShijianActivity_xk.this, new QBCBootom_Data.IQBCBootom_Data() {
            @Override
            public void setData(com.haibin.calendarview.Calendar data) {
                // Any exception thrown below is caught and ignored, so that pick leaves the
                // previous day in place and may not reload.
                try {
                    String DataStr;
                    // The month is zero-padded for the query string; month 3 gives "-03", while
                    // month 11 stays "-11".
                    if (data.getMonth() < 10) {
                        DataStr = data.getYear() + "-0" + data.getMonth();
                    } else {
                        DataStr = data.getYear() + "-" + data.getMonth();
                    }
                    // The label shows unpadded numbers: month 3, day 7 displays as "-3-7" while
                    // dateTimes ends in "-03-07".
                    data_TV.setText(data.getYear() + "-" + data.getMonth() + "-" + data.getDay());
                    // day is zero-padded like the month to keep the yyyy-MM-dd form
                    dateTimes = DataStr + (data.getDay() < 10 ? "-0" : "-") + data.getDay();
                    pageIndex = 1;
                    getData();

                } catch (Exception e) {

                }
            }
        });
        // The room list is requested once when the screen loads; until it returns, the room pop
        // has nothing to show.
        getzhenshiData();
    }

    @Override
    protected void initListener() {
        zhenshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcBootom_list_pop_base != null)
                    qbcBootom_list_pop_base.showPopupWindow();
            }
        });
        rili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTimestart.show();
            }
        });
    }

    private void getData() {
        // Clearing first means old slots disappear even when the query below is skipped.
        if (qbcXiangMuAdapter != null) {
            qbcXiangMuAdapter.setNewData(null);
        }
        // A query needs both a day and a room code; without either, the list just stays empty.
        if (StringUtils.isBlank(dateTimes) || StringUtils.isBlank(curQBCdeptroomBean.deptCode))
            return;
        showProgressDialog();
        qbcHaoYuan_presenter.getdeptHaoYuanlist(dateTimes, curQBCdeptroomBean.deptCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The raw result is turned back into JSON text with toString and parsed by Gson
                // into the slot list bean.
                QBCHaoYuanBeanxk qbcHaoYuanBean = GsonUtils.getGson().fromJson(o.toString(), QBCHaoYuanBeanxk.class);
                qbcXiangMuAdapter.setNewData(qbcHaoYuanBean.getList());
            }
        });
    }

    private void getzhenshiData() {
        qbcHaoYuan_presenter.deptroom(deptClassCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCdeptroomBean mQBCdeptroomBean = GsonUtils.getGson().fromJson(datajson, QBCdeptroomBean.class);
                List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
                // Each room becomes a pop item, deptName as its dictValue and deptCode as its
                // dictCode, so setData can rebuild the room later.
                for (int i = 0; i < mQBCdeptroomBean.getList().size(); i++) {
                    QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                    qbcCancel_listBean.setDictValue(mQBCdeptroomBean.getList().get(i).deptName);
                    qbcCancel_listBean.setDictCode(mQBCdeptroomBean.getList().get(i).deptCode);
                    qbcCancel_listBeans.add(qbcCancel_listBean);
                }
                qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                // The pop's title is set only once the room list has arrived.
                qbcBootom_list_pop_base.content.setText("选择诊室");
            }
        });
    }


    /**
     * Builds the booking from the tapped slot's date and time, the current room, the logged-in
     * user's org code and the recipeDetailId extra; consultNo, sourceId and sourceDesc are left
     * unset.
     */
    public void confirm(String sourceDate, String sourceTime) {
        QBCconfirmBody mQBCconfirmBody = new QBCconfirmBody();
        mQBCconfirmBody.sourceDate = sourceDate;
        mQBCconfirmBody.sourceTime = sourceTime;
        mQBCconfirmBody.deptCode = curQBCdeptroomBean.deptCode;
        mQBCconfirmBody.deptName = curQBCdeptroomBean.deptName;
        mQBCconfirmBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode();
        mQBCconfirmBody.recipeDetailId = getIntent().getStringExtra("recipeDetailId");
        showProgressDialog();
        qbcHaoYuan_presenter.confirmxk(mQBCconfirmBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // On failure the progress dialog closes and the server's error text is shown, and
                // the screen stays open for another try.
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCBasePop qbcBasePop = new QBCBasePop(QBCYvYueShijianActivity_xk.this);
                qbcBasePop.neirong.setText("预约成功");
                qbcBasePop.queding.setText("知道了");
                // The close button is hidden, so the only way out of the success pop is its
                // button, which finishes this activity.
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                qbcBasePop.close.setVisibility(View.GONE);
                qbcBasePop.showPopupWindow();
            }
        });
    }

    /**
     * Starts the given activity class with six extras; this class reads recipeDetailId,
     * execDeptName, deptClassCode and itemName from them.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String
            hisApplyNo, String consultNo, String recipeDetailId, String execDeptName, String
                                          deptClassCode, String itemName) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("hisApplyNo", hisApplyNo);
        intent.putExtra("consultNo", consultNo);
        intent.putExtra("recipeDetailId", recipeDetailId);
        intent.putExtra("execDeptName", execDeptName);
        intent.putExtra("deptClassCode", deptClassCode);
        intent.putExtra("itemName", itemName);
        context.startActivity(intent);
    }

}
