/*
 * Loads one prescription's medication list by the "id" extra, shows it in a list, and posts it
 * back through EventBus when the user taps the reuse button. onCreate stores the id and the
 * history presenter before calling initCreate, so the setup hooks find both already set. getData
 * fills curQBCLsyyBean, the list that the click handler later reads. If two config flags are set,
 * the click first looks up insurance details for each item and merges them into the list before
 * posting. The screen closes after the event is posted.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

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
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 处方或用药建议清单
 */
public class QBCYyDataActivity extends QBCCommonAppCompatActivity {
    /**
     * Shows the fetched medication entries through qbcYyData_2Adapter.
     */
    RecyclerView recyclerView;
    /**
     * The reuse button, hidden when the screen is started with any "TYPE" extra.
     */
    TextView fuyong;
    QBCYyData_2Adapter qbcYyData_2Adapter;
    String id;
    QBCLiShi_Presenter qbcLiShi_presenter;
    /**
     * The last list that getData parsed. It stays null until that response arrives, so a tap
     * before then posts an empty string.
     */
    List<QBCLsyyBean> curQBCLsyyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyy_data);
        // May be null when started without the extra; it is passed unchanged to
        // getPrescriptionDetail.
        id = getIntent().getStringExtra("id");
        qbcLiShi_presenter = new QBCLiShi_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        // Starts with no data; setNewData in getData fills it.
        qbcYyData_2Adapter = new QBCYyData_2Adapter(null);
        recyclerView = findViewById(R.id.recycleview);
        fuyong = findViewById(R.id.fuyong);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcYyData_2Adapter);

        // Only the presence of the extra is tested, so any TYPE value, even an empty one, hides
        // the button.
        if (getIntent().hasExtra("TYPE")) {
            fuyong.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        fuyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays "" when the list is null or empty, so the event then carries an empty
                // string.
                String json = "";
                if (curQBCLsyyBean != null && curQBCLsyyBean.size() > 0) {
                    json = GsonUtils.getGson().toJson(curQBCLsyyBean);
                }
                // With both flags set and a list loaded, insurance details are fetched first, and
                // posting and finish happen only in the success callback. Otherwise the list is
                // posted at once.
                if (curQBCLsyyBean != null && QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                    // The request carries the patient's insurance type plus one item code per list
                    // entry, in list order.
                    QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                    mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                    final List<String> ItemCodeList = new ArrayList();
                    // A final alias of the shown list, so the callback edits those same bean
                    // objects in place.
                    final List<QBCLsyyBean> listBeans = curQBCLsyyBean;
                    for (int i = 0; i < listBeans.size(); i++) {
                        ItemCodeList.add(listBeans.get(i).getItemCode());
                    }
                    mQBCqueryPresItemRelateBody.setItemCodeList(ItemCodeList);
                    QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(QBCYyDataActivity.this);
                    qbcKaichufang_presenter.queryPresItemRelate(QBCYyDataActivity.this, mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String datajson = o.toString();
                            // The response list is matched to listBeans by position, not by item
                            // code.
                            List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                            }.getType());
                            // Element i of the response supplies the insurance fields of item i.
                            // With 3 items and 2 results, items 0 and 1 are updated, the third get
                            // throws, the catch swallows it, and posting still goes ahead.
                            try{
                                for (int i = 0; i < listBeans.size(); i++) {
                                    listBeans.get(i).insuranceStr = listdata.get(i).getInsuranceStr();
                                    listBeans.get(i).insuranceType = listdata.get(i).getInsuranceType();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Serialised after the merge, so the posted JSON includes the
                            // insurance fields.
                            String zyjson = GsonUtils.getGson().toJson(listBeans);
                            EventBus.getDefault().post(new QBCEvent.FuyongXY(zyjson,""));
                            // The screen closes only on success; the error callback does nothing,
                            // so the screen stays open.
                            finish();
                        }
                    });

                } else {
                    EventBus.getDefault().post(new QBCEvent.FuyongXY(json,""));
                    finish();
                }
            }
        });
    }

    /**
     * Starts the screen without TYPE, so the reuse button stays visible.
     */
    public static void toActivityQBCYyDataActivity(@NonNull Context context, @NonNull Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The TYPE value is stored, but this screen only checks whether it exists.
     */
    public static void toActivityQBCYyDataActivity(@NonNull Context context, @NonNull Class<?> cls, String id, String TYPE) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Fetches the detail for id and parses the JSON array into beans. An error leaves the list
     * empty and curQBCLsyyBean null.
     */
    private void getData() {
        qbcLiShi_presenter.getPrescriptionDetail(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCLsyyBean> mEntityList = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCLsyyBean>>() {
                }.getType());
                // Set to the same list object the adapter shows, so the click handler posts
                // exactly what is displayed.
                curQBCLsyyBean = mEntityList;
                qbcYyData_2Adapter.setNewData(mEntityList);
            }
        });

    }

}
