/*
 * Lets the doctor pick a plan scene and add it to one patient. init settles archiveId from the
 * extras, falling back to the patient bean's id, and initData loads the scenes for that archive
 * through userscenelist. A tap sends planuseradd for the chosen scene. Success posts
 * QBCEvent.UpdateFangan so the patient's plan list reloads, then closes the screen, while a
 * failure shows the message and stays open. SceneBean and SceneAdapter are also used by the
 * invitation screen.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a service plan to a patient: lists the plan scenes that can be added (userscenelist, by
 * archive id and type) and adds the tapped one (planuseradd). On success it posts UpdateFangan
 * and closes.
 */
public class QBCTianjiaFuwufanganActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView qbc_RecyclerView;
    SceneAdapter mSceneAdapter;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * Both default to "" and keep that value when the matching extra is absent.
     */
    String type = "";
    String archiveId = "";

    /**
     * Callers pass type and archiveId separately from the patient; QBCPatientFuwufanganActivity
     * sends an empty type and the patient's id.
     */
    public static void toActivitywithinfotype(@NonNull Context context, QBCPatientsimplegetBean patientInfo, String type, String archiveId) {
        Intent intent = new Intent(context, QBCTianjiaFuwufanganActivity.class);
        intent.putExtra("patientInfo", patientInfo);
        intent.putExtra("type", type);
        intent.putExtra("archiveId", archiveId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_tianjia_fuwufangan);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("archiveId") != null) {
            archiveId = getIntent().getStringExtra("archiveId");
        }
        // An empty archiveId extra falls back to the patient's id, so archiveId "" with patient id
        // "p1" gives "p1". A non-empty extra wins over the patient.
        if ("".equals(archiveId) && mQBCPatientsimplegetBean != null) {
            archiveId = mQBCPatientsimplegetBean.getId();
        }
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("添加服务方案");
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        mSceneAdapter = new SceneAdapter(null);
        mSceneAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mSceneAdapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // Loads the scenes for this archive and type in one request, without paging.
        mQBCFuwufangan_Presenter.userscenelist(archiveId, type, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // A bare array is used as is, while an object contributes its "list" array, or
                // "[]" when it has none. Any other shape, such as a plain string, leaves the list
                // empty so the empty view shows.
                String json = o.toString().trim();
                if (json.startsWith("{")) {
                    JSONObject object = new JSONObject(json);
                    json = object.has("list") ? object.getJSONArray("list").toString() : "[]";
                }
                List<SceneBean> list = new ArrayList<>();
                if (json.startsWith("[")) {
                    list = GsonUtils.getGson().fromJson(json, new TypeToken<List<SceneBean>>() {
                    }.getType());
                }
                mSceneAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initListener() {
        mSceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SceneBean bean = mSceneAdapter.getData().get(position);
                // Prefers sceneId and falls back to id when the row has none, so {"id":"c9"}
                // without sceneId adds scene "c9".
                String sceneId = bean.getSceneId() == null ? bean.getId() : bean.getSceneId();
                showProgressDialog();
                // Each tap starts its own request, with the progress dialog shown while it runs.
                mQBCFuwufangan_Presenter.planuseradd(archiveId, sceneId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // On failure the screen stays open so another scene can be tried.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("添加成功");
                        // UpdateFangan is posted before finish, so a registered
                        // QBCPatientFuwufanganActivity reloads its first page and shows the new
                        // plan.
                        EventBus.getDefault().post(new QBCEvent.UpdateFangan(""));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * One plan scene that can be added.
     */
    public static class SceneBean {
        /**
         * Gson fills these by JSON name. A row may carry sceneId, id or both, and both screens use
         * sceneId when present.
         */
        private String id;
        private String sceneId;
        private String sceneName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }
    }

    /**
     * Binds only the scene name into qbc_item_fangan_scene rows, and null data passed to the
     * constructor starts it empty. Row taps are handled by each owning screen's item listener.
     */
    static class SceneAdapter extends BaseQuickAdapter<SceneBean, AutoViewHolder> {
        SceneAdapter(List<SceneBean> data) {
            super(R.layout.qbc_item_fangan_scene, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, SceneBean item) {
            helper.setText(R.id.scene_name, item.getSceneName());
        }
    }
}
