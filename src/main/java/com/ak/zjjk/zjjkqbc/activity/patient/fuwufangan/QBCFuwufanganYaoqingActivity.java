/*
 * Shows the plan configurations open to the signed-in doctor and turns a tapped one into an
 * invitation QR code on screen. initData loads the list once through QBCFuwufangan_Presenter and
 * fills a SceneAdapter borrowed from QBCTianjiaFuwufanganActivity. The item listener then passes
 * the chosen SceneBean to buildQrcode. buildQrcode asks QBCMain_Presenter for a code, wraps it in
 * a tenant-scoped jump URL, renders that URL as a bitmap and shows it with the plan's name. Each
 * new tap replaces the code and name shown before.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Service-plan invitation (服务方案邀请): lists the plans the doctor can offer
 * (configureapplist). Tapping one builds an invitation QR code for that plan (qrcodebuild) that a
 * patient scans to join it.
 */
public class QBCFuwufanganYaoqingActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView qbc_RecyclerView;
    TextView fangan_name;
    ImageView erweimaiv;
    /**
     * Adapter and row bean both come from the add-plan screen, so both lists parse and display the
     * same scene rows.
     */
    QBCTianjiaFuwufanganActivity.SceneAdapter mSceneAdapter;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;

    /**
     * Generic launcher that starts whatever class is passed, with no extras, so nothing on this
     * screen reads intent data.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_fuwufangan_yaoqing);
        initCreate();
    }

    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("服务方案邀请");
        fangan_name = (TextView) findViewById(R.id.fangan_name);
        erweimaiv = (ImageView) findViewById(R.id.erweimaiv);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // Starts with null data, which BaseQuickAdapter treats as an empty list, and uses the base
        // class's noDataView while the list is empty.
        mSceneAdapter = new QBCTianjiaFuwufanganActivity.SceneAdapter(null);
        mSceneAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mSceneAdapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        // One request for all configurations. The presenter fixes it at page 1 with up to 1000
        // rows, so this screen has no paging.
        mQBCFuwufangan_Presenter.configureapplist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Accepts either a bare array or an object wrapping it under "list". For example,
                // {"count":1,"list":[{"sceneId":"s1","sceneName":"A"}]} becomes
                // [{"sceneId":"s1","sceneName":"A"}], and an object without "list" becomes "[]".
                String json = o.toString().trim();
                if (json.startsWith("{")) {
                    JSONObject object = new JSONObject(json);
                    json = object.has("list") ? object.getJSONArray("list").toString() : "[]";
                }
                List<QBCTianjiaFuwufanganActivity.SceneBean> list = new ArrayList<>();
                // Anything still not an array after unwrapping leaves the list empty, so the empty
                // view shows instead of a parse error.
                if (json.startsWith("[")) {
                    list = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCTianjiaFuwufanganActivity.SceneBean>>() {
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
                // The position indexes the adapter's current data, which setNewData replaced when
                // the list loaded.
                QBCTianjiaFuwufanganActivity.SceneBean bean = mSceneAdapter.getData().get(position);
                buildQrcode(bean);
            }
        });
    }

    private void buildQrcode(final QBCTianjiaFuwufanganActivity.SceneBean bean) {
        // Uses the bean's sceneId and falls back to its id when the row has no sceneId, the same
        // rule the add-plan screen applies.
        final String sceneId = bean.getSceneId() == null ? bean.getId() : bean.getSceneId();
        QBCUserInfoBean userInfo = QBCUserInfoBean.getQBCUserInfoBean(this);
        String scene = "PLAN_INVITE";
        // Builds the invitation payload from the scene, the plan and the signed-in doctor taken
        // from QBCUserInfoBean. org.json's put drops a key whose value is null, so a missing name
        // or uid is left out rather than sent as null.
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("scene", scene);
            mJSONObject.put("sceneId", sceneId);
            mJSONObject.put("sceneName", bean.getSceneName());
            mJSONObject.put("tenantId", userInfo.getTenantId());
            mJSONObject.put("doctorUid", userInfo.getUid());
            mJSONObject.put("doctorName", userInfo.getRealName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();
        // scene and sceneId are passed both as their own arguments and inside the JSON payload.
        new QBCMain_Presenter(this).qrcodebuild(scene, sceneId, mJSONObject.toString(), "0", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object resultJson) throws JSONException {
                dismissProgressDialog();
                QBCQrcodeBuildBean mQBCQrcodeBuildBean = GsonUtils.getGson().fromJson(resultJson.toString(), QBCQrcodeBuildBean.class);
                // Places the qrcode from the response inside a tenant-scoped jump URL. For
                // example, tenant t1 and qrcode abc give microservicesUrl() +
                // "/urm-his/qrcode/t1/jump?qrCode=abc".
                String content = QBCAppConfig.ApiUrls.microservicesUrl()
                        + "/urm-his/qrcode/" + QBCUserInfoBean.getQBCUserInfoBean(QBCFuwufanganYaoqingActivity.this).getTenantId()
                        + "/jump?qrCode=" + mQBCQrcodeBuildBean.getQrcode();
                // Rendered at 200 dp square, converted to pixels for the current screen density.
                Bitmap qrBitmap = QBCEncodingUtils.Create2DCodeNew(content, ScreenUtils.dip2px(200), ScreenUtils.dip2px(200));
                // bean is the tapped row, captured as final, so the name shown belongs to the plan
                // this code was built for.
                fangan_name.setText(bean.getSceneName());
                erweimaiv.setImageBitmap(qrBitmap);
                erweimaiv.setVisibility(View.VISIBLE);
            }
        });
    }
}
