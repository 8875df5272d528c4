/*
 * Shows a single alert detail screen: the launcher packs an id and a JSON picture list into the
 * intent, init reads them back, initView builds a three-column image grid, and initData requests
 * the alert by id. On success it fills the title and body text and loads the picture list into the
 * grid. The pictures come from the intent string, not from the response. Tapping a tile opens the
 * image preview with the whole list and the tapped index. initData depends on init having set id
 * and picstr, and on initView having bound the views.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCFuwufangan_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXieZuoGetIvAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCJKTXActivity extends QBCCommonAppCompatActivity {

    /**
     * Both strings stay empty when the intent lacks the extra, so the request and the JSON parse
     * below see an empty string rather than null.
     */
    String id = "";
    String picstr = "";

    QBCTitleView mTitleView;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCXieZuoGetIvAdapter adapter = new QBCXieZuoGetIvAdapter(null);
    RecyclerView pic_RecyclerView;
    ArrayList<String> mdata;
    TextView jktx_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcjktx);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("picstr")) {
            picstr = getIntent().getStringExtra("picstr");
        }

    }

    @Override
    protected void initView() {
        jktx_tv = findViewById(R.id.jktx_tv);
        mTitleView = findViewById(R.id.title_view);
        pic_RecyclerView = (RecyclerView) findViewById(R.id.pic_RecyclerView);
        adapter.setType("1");
        // Three columns laid out vertically; for example, five pictures fill one row of three and
        // a second row of two.
        GridLayoutManager fzmanager = new GridLayoutManager(this, 3);
        fzmanager.setOrientation(LinearLayoutManager.VERTICAL);
        pic_RecyclerView.setLayoutManager(fzmanager);
        pic_RecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter curadapter, View view, int position) {
                // Copies the current grid data into a fresh list, so the preview receives every
                // picture with the tapped position as its starting index.
                mdata = new ArrayList<>();
                mdata.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    mdata.add(adapter.getData().get(i));
                }
                QBCPreviewImageActivityList.toActivitywithdata(QBCJKTXActivity.this, mdata, position);
            }
        });
    }

    @Override
    protected void initData() {
        mQBCFuwufangan_Presenter.alertget(id, new SubscriberNetWork() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String json = o.toString();
                QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(
                        json, QBCJKTXBean.class);
                mTitleView.getTvTitle().setText(QBCBeanUtil.getString(mQBCJKTXBean.getAlertName()));
                jktx_tv.setText(QBCBeanUtil.getString(mQBCJKTXBean.getAlertDetails()));
                // Parsing is guarded on its own, so a malformed picstr only leaves the grid as it
                // was, after the title and text have already been set; a picstr of
                // ["a.jpg","b.jpg"] yields two tiles.
                try {
                    String signInPicture = picstr;
                    List<String> listBeans = GsonUtils.getGson().fromJson(
                            signInPicture, new TypeToken<List<String>>() {
                            }.getType());
                    adapter.setNewData(listBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing, so the title and text keep their layout defaults.
            @Override
            public void showErrorInfo(String string) {

            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Writes the two extras under the same keys that init reads, then starts the activity from the
     * given context.
     */
    public static void toActivityQBCJKTXActivity(@NonNull Context context, String id, String picstr) {
        Intent intent = new Intent(context, QBCJKTXActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("picstr", picstr);
        context.startActivity(intent);
    }


}
