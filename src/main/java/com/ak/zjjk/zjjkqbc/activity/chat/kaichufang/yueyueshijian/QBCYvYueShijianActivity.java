/*
 * Screen for picking an appointment slot and booking it. A date chosen from the horizontal strip
 * in recycleview_1 or from the calendar popup is stored in Dataitem, and getData then clears the
 * lower lists and requests the slot groups for that date and the hisApplyNo extra. The reply fills
 * recycleview_2 with the groups, the first one preselected, and recycleview_3 with that group's
 * sources; tapping a group swaps its sources in. Tapping an enabled source's button calls confirm,
 * and its success popup closes the screen.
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
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;

import org.json.JSONException;

public class QBCYvYueShijianActivity extends QBCCommonAppCompatActivity {
    TextView data_TV;
    RecyclerView recycleview_1, recycleview_2, recycleview_3;
    /**
     * Date string sent with every slot request; it is replaced on each strip tap or calendar
     * choice before getData runs.
     */
    String Dataitem;
    QBCDataAdapter qbcDataAdapter;
    QBCShijianAdapter qbcShijianAdapter;
    QBCXiangMuAdapter qbcXiangMuAdapter;
    AutoRelativeLayout rili;
    QBCBootom_Data qbcBootom_data;
    QBCHaoYuan_Presenter qbcHaoYuan_presenter;
    TextView execDeptName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyv_yue_shijian);
        initCreate();
    }

    @Override
    protected void init() {
        // Dataitem must hold a date before the first getData. initData fills data_TV from the same
        // helper, so the shown text and the request start on the same day.
        Dataitem= QBCDateUtils.StringData();
        qbcHaoYuan_presenter=new QBCHaoYuan_Presenter(this);
    }

    @Override
    protected void initView() {
        data_TV=findViewById(R.id.data_TV);
        rili=findViewById(R.id.rili);
        qbcDataAdapter=new QBCDataAdapter(null);
        recycleview_1=findViewById(R.id.recycleview_1);
        execDeptName=findViewById(R.id.execDeptName);
        execDeptName.setText(getIntent().getStringExtra("execDeptName"));
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleview_1.setLayoutManager(linearLayoutManager1);
        recycleview_1.setAdapter(qbcDataAdapter);
        /**
         * 项目适配器
         */
        qbcXiangMuAdapter=new QBCXiangMuAdapter(null);
        qbcXiangMuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only sources flagged "1" are booked, so taps on full ones do nothing, which
                // matches the label QBCXiangMuAdapter shows.
                if(qbcXiangMuAdapter.getData().get(position).getEnabledFlag().equals("1")) {
                    confirm(qbcXiangMuAdapter.getData().get(position).getSourceDesc(), qbcXiangMuAdapter.getData().get(position).getSourceId());
                }
            }
        });
        recycleview_2=findViewById(R.id.recycleview_2);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        qbcShijianAdapter=new QBCShijianAdapter(null);
        qbcShijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every group's flag, set the tapped one, then show its
                // source list in recycleview_3. Both adapters are refreshed so the highlight and
                // the list redraw.
                for (int i = 0; i <qbcShijianAdapter.getData().size() ; i++) {
                    qbcShijianAdapter.getData().get(i).setaBoolean(false);
                }
                qbcShijianAdapter.getData().get(position).setaBoolean(true);
                qbcXiangMuAdapter.setNewData(qbcShijianAdapter.getData().get(position).getSourceList());
                qbcShijianAdapter.notifyDataSetChanged();
                qbcXiangMuAdapter.notifyDataSetChanged();
            }
        });
        recycleview_3=findViewById(R.id.recycleview_3);
        LinearLayoutManager linearLayoutManage3=new LinearLayoutManager(this);
        recycleview_2.setLayoutManager(linearLayoutManager2);
        recycleview_2.setAdapter(qbcShijianAdapter);
        recycleview_3.setLayoutManager(linearLayoutManage3);
        recycleview_3.setAdapter(qbcXiangMuAdapter);
    }

    @Override
    protected void initData() {
        data_TV.setText(QBCDateUtils.StringData());
        qbcDataAdapter.setNewData(QBCDateUtils.getBean());
        // Preselects the first entry of the strip, so getBean must return at least one entry.
        qbcDataAdapter.getData().get(0).setaBoolean(true);
        qbcBootom_data=new QBCBootom_Data(this, new QBCBootom_Data.IQBCBootom_Data() {
            @Override
            public void setData(Calendar calendarRotation) {
                String DataStr;
                try {
                    // The month is zero-padded. Month 3 gives "-03" and month 11 gives "-11".
                    // The day is padded the same way when Dataitem is built, so day 5 gives "-03-05".
                    if(calendarRotation.getMonth()<10){
                         DataStr =calendarRotation.getYear()+"-0"+calendarRotation.getMonth();
                    }else {
                         DataStr =calendarRotation.getYear()+"-"+calendarRotation.getMonth();
                    }

                    // The displayed text is not zero-padded, unlike Dataitem, so month 3 and day 5
                    // show "-3-5" after the year.
                    data_TV.setText(calendarRotation.getYear()+"-"+calendarRotation.getMonth()+"-"+calendarRotation.getDay());
                    // The strip is rebuilt for the chosen month from its current entries. If this
                    // throws ParseException, the catch skips the remaining steps, so Dataitem and
                    // the lists keep the previous date while data_TV already shows the new one.
                    qbcDataAdapter.setNewData(QBCDateUtils.getBeanCalendar(calendarRotation,qbcDataAdapter.getData(),DataStr));
                    Dataitem = DataStr+(calendarRotation.getDay()<10?"-0":"-")+calendarRotation.getDay();
                    getData();
                } catch (ParseException e) {
                }
            }
        });
        // First request, for the date set in init.
        getData();
    }

    @Override
    protected void initListener() {
        qbcDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i <qbcDataAdapter.getData().size() ; i++) {
                     qbcDataAdapter.getData().get(i).setaBoolean(false);
                }
                // Same single-selection pattern as the group list; the chosen entry's date becomes
                // the request date.
                qbcDataAdapter.getData().get(position).setaBoolean(true);
                qbcDataAdapter.notifyDataSetChanged();
                Dataitem =qbcDataAdapter.getData().get(position).getDate();
                getData();
            }
        });
        rili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qbcBootom_data.showPopupWindow();
            }
        });
    }
    /**
     * Clears both lists first, so sources from the previous date are not shown while the reply is
     * pending or when it comes back empty. The null checks guard against adapters that are not yet
     * created.
     */
    private void getData(){
        if(qbcShijianAdapter!=null){
            qbcShijianAdapter.setNewData(null);
        }
        if(qbcXiangMuAdapter!=null){
            qbcXiangMuAdapter.setNewData(null);
        }
        qbcHaoYuan_presenter.getHaoYuanlist(Dataitem,getIntent().getStringExtra("hisApplyNo"), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {

            }
            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply is parsed as JSON from its string form into QBCHaoYuanBean.
                QBCHaoYuanBean qbcHaoYuanBean= GsonUtils.getGson().fromJson(o.toString(),QBCHaoYuanBean.class);
                // A null or empty list leaves both lists cleared. Otherwise the first group is
                // flagged before binding so it shows as selected, and its sources fill
                // recycleview_3.
                if(qbcHaoYuanBean!=null&&qbcHaoYuanBean.getList()!=null&&qbcHaoYuanBean.getList().size()>0){
                    qbcHaoYuanBean.getList().get(0).setaBoolean(true);
                    qbcShijianAdapter.setNewData(qbcHaoYuanBean.getList());
                    qbcXiangMuAdapter.setNewData(qbcHaoYuanBean.getList().get(0).getSourceList());
                }
            }
        });
    }
    public void confirm(String sourceDesc,String sourceId){
        // The progress dialog is dismissed in both callbacks, before the toast or the popup.
        showProgressDialog();
        // consultNo and recipeDetailId come from the extras that toActivity sets.
        qbcHaoYuan_presenter.confirm(getIntent().getStringExtra("consultNo"),getIntent().getStringExtra("recipeDetailId"),sourceDesc,sourceId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCBasePop qbcBasePop=new QBCBasePop(QBCYvYueShijianActivity.this);
                qbcBasePop.neirong.setText("预约成功");
                qbcBasePop.queding.setText("知道了");
                qbcBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // With close hidden, the popup offers the queding button, which ends the activity.
                qbcBasePop.close.setVisibility(View.GONE);
                qbcBasePop.showPopupWindow();
            }
        });
    }
    /**
     * Packs the four string extras this screen reads under these exact keys: hisApplyNo for slot
     * requests, consultNo and recipeDetailId for booking, and execDeptName for the header text.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls,String hisApplyNo,String consultNo,String recipeDetailId,String execDeptName) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("hisApplyNo",hisApplyNo);
        intent.putExtra("consultNo",consultNo);
        intent.putExtra("recipeDetailId",recipeDetailId);
        intent.putExtra("execDeptName",execDeptName);
        context.startActivity(intent);
    }
}
