/*
 * Lists orders in groups for merged shipping and opens a shipping dialog for the checked orders of
 * one group. onCreate builds the presenter and reads orderCode. initData then asks the presenter
 * for merge data, passing receiver details when the intent carries them. main turns the JSON reply
 * into QBCHBBean groups and hands them to the adapter. The click listener gathers a group's
 * checked orders, uses each order's extended data to decide whether a certificate check is needed,
 * and only then shows the QBCBootom_DDFSHB popup; a popup callback of type 1 reruns initData.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.yddy.GetYAOListBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QBCHeBingActivity extends QBCCommonAppCompatActivity {

    /**
     * The click listener reads its items back as QBCHBBean groups, so main must fill it with that
     * type.
     */
    QBCHBAdapter qbcHeBingAdapter;
    RecyclerView recyclerView;

    QBCLogIstics_Presenter qbcLogIstics_presenter;
    /**
     * Optional intent extra; when it is empty or absent, main checks every order of each group,
     * otherwise only orders whose code equals it.
     */
    String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbche_bing);
        qbcLogIstics_presenter = new QBCLogIstics_Presenter(this);
        orderCode = getIntent().getStringExtra("orderCode");
        initCreate();
    }

    @Override
    protected void init() {
        // Starts with no data; main supplies the groups through setNewData once the presenter
        // replies.
        qbcHeBingAdapter = new QBCHBAdapter(null,this);
        recyclerView = (RecyclerView) findViewById(R.id.qbc_wl_RecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcHeBingAdapter);
        // noDataView comes from the base activity and stays visible while the group list is empty,
        // including after a failed request.
        qbcHeBingAdapter.setEmptyView(noDataView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        showProgressDialog();
        // The presence of receiveAddress alone picks mergeLogistics_data; name and phone are read
        // without a check and may be null.
        if (getIntent().hasExtra("receiveAddress")) {
            String receiveAddress = getIntent().getStringExtra("receiveAddress");
            String receiveName = getIntent().getStringExtra("receiveName");
            String receivePhone = getIntent().getStringExtra("receivePhone");
            qbcLogIstics_presenter.mergeLogistics_data(receiveAddress, receiveName, receivePhone, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    dismissProgressDialog();
                }
                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    // main expects the reply's string form to be a JSON object; a parse failure
                    // there throws out of this callback after the dialog is already gone.
                    main(object.toString());
                }
            });
        } else {
            qbcLogIstics_presenter.mergeLogistics(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String msg) {
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    main(object.toString());
                }
            });
        }
    }

    @Override
    protected void initListener() {
        qbcHeBingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()== R.id.fayao_tyupe) {
                    // A group whose count is zero or less gets a toast asking the user to choose
                    // an order instead of the dialog.
                    if((qbcHeBingAdapter.getData().get(position)).getI()>0) {

                        // Built before the certificate check so that one instance is filled and
                        // then shown from whichever branch succeeds; type 1 from it reloads the
                        // list.
                        QBCBootom_DDFSHB   qbcBootom_ddfs = new QBCBootom_DDFSHB(QBCHeBingActivity.this, new QBCBootom_DDFSHB.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(int type) {
                                if(type==1){
                                    initData();
                                }
                            }
                        });
                        List<GetYAOListBean.ListBean> listBeans = new ArrayList<>();
                        // Defaults to "1", which demands a certificate check; any checked order
                        // whose extended JSON has auditPrescriptionType "0" switches it to "0",
                        // and nothing switches it back. Example: of three checked orders only the
                        // second has "0", so the result is "0" and the popup opens without a
                        // check.
                        String auditPrescriptionType = "1";
                        for (int i = 0; i < qbcHeBingAdapter.getData().get(position).getData().size(); i++) {
                            if((qbcHeBingAdapter.getData().get(position)).getData().get(i).isIs()) {
                                // The order is added before its extended data is read, so an order
                                // with null or malformed extended data still goes to the dialog;
                                // the outer catch only skips its flag.
                                listBeans.add((qbcHeBingAdapter.getData().get(position)).getData().get(i));
                                try {
                                    String extended=	(qbcHeBingAdapter.getData().get(position)).getData().get(i).getExtended().toString();
                                    JSONObject mJSONObject = JSONObject.parseObject(extended) ;
                                    try {
                                        if (mJSONObject.containsKey("auditPrescriptionType")){
                                            // A null value makes equals throw; the inner catch
                                            // absorbs it and the flag stays as it was.
                                            String localauditPrescriptionType = mJSONObject.getString("auditPrescriptionType");
                                            if(localauditPrescriptionType.equals("0")){
                                                auditPrescriptionType =  localauditPrescriptionType;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }catch (Exception e){

                                }
                            }
                        }
                        // The dialog receives the checked orders before any branch shows it.
                        qbcBootom_ddfs.setData( listBeans);
                        if("1".equals(auditPrescriptionType)) {
                            // A CANSHUFENFA_CA of "0" selects the asynchronous QBCNewYwqUtils
                            // flow; any other value uses the blocking YwqUtils check.
                            if(QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                                showProgressDialog();
                                // Two chained calls: on success existsCert returns the certificate
                                // owner as JSON, and its certSubjectId goes into a QBCCasignBody
                                // for capwd. The popup opens only when capwd also reports ok, and
                                // a fail result shows its content as a toast.
                                QBCNewYwqUtils.existsCert(QBCHeBingActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                    @Override
                                    public void CallBack(int type, String content) {
                                        if (type == QBCNewYwqUtils.fail) {
                                            ToastCenterUtils.toastCentershow(content);
                                            dismissProgressDialog();
                                        } else if (type == QBCNewYwqUtils.ok) {
                                            QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(content, QBCCagetByUserBean.class);
                                            QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                                            mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();

                                            QBCNewYwqUtils.capwd(QBCHeBingActivity.this, mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                                                @Override
                                                public void CallBack(int type, String content) {
                                                    if (type == QBCNewYwqUtils.fail) {
                                                        ToastCenterUtils.toastCentershow(content);
                                                        dismissProgressDialog();
                                                    } else if (type == QBCNewYwqUtils.ok) {
                                                        dismissProgressDialog();
                                                        qbcBootom_ddfs.showPopupWindow();
                                                    }
                                                }
                                            });
                                        } else {
                                            // A result type other than ok or fail only closes the
                                            // progress dialog; the popup does not open.
                                            dismissProgressDialog();
                                        }
                                    }
                                });
                            }else {
                                // Synchronous check; when it returns false nothing more happens
                                // and the popup stays closed.
                                Boolean existsCert =YwqUtils.existsCertWithDown(QBCHeBingActivity.this);
                                if(existsCert) {
                                    dismissProgressDialog();
                                    qbcBootom_ddfs.showPopupWindow();
                                }
                            }
                        }else {
                            // Reached when a checked order carried auditPrescriptionType "0", so
                            // no certificate check is made.
                            qbcBootom_ddfs.showPopupWindow();
                        }
                    }else {

                        ToastCenterUtils.toastCentershow("请选择订单");
                    }
                }
            }
        });
    }


    /**
     * Each top-level key of the reply becomes one group, in the iteration order of the parsed
     * fastjson object, and the key's value must be an array of orders.
     */
    public void main(String json){
        List<QBCHBBean> All = new ArrayList<>();
        JSONObject jsonInfo = JSONObject.parseObject(json) ;
        Iterator iter = jsonInfo.entrySet().iterator ();
        while (iter.hasNext ()) {
            QBCHBBean qbchbBean = new QBCHBBean();
            Map.Entry entry = (Map.Entry) iter.next ();
            // The fastjson value is turned back into JSON text and parsed again by Gson into order
            // beans.
            List<GetYAOListBean.ListBean> listBeans = GsonUtils.getGson().fromJson(entry.getValue().toString(), new TypeToken< List<GetYAOListBean.ListBean>>(){}.getType());
            // The header comes from the group's first order: NAME is the receiver name, four
            // spaces, then the phone. With an empty list or key, NAME and string stay null.
            if(listBeans!=null&&listBeans.size()>0&&!TextUtils.isEmpty(entry.getKey().toString())) {
                qbchbBean.setNAME(listBeans.get(0).getReceiveName() + "    " + listBeans.get(0).getReceivePhone());
                qbchbBean.setString(listBeans.get(0).getReceiveAddress());
            }
            for (int i=0;i<listBeans.size();i++){
                // Preselection: with no orderCode every order is checked, otherwise only matches
                // are; other orders keep the isIs value Gson produced.
                if(TextUtils.isEmpty(orderCode)) {
                    listBeans.get(i).setIs(true);
                }else {
                    if(orderCode.equals(listBeans.get(i).getOrderCode())) {
                        listBeans.get(i).setIs(true);
                    }
                }
            }
            qbchbBean.setData(listBeans);
            All.add(qbchbBean);
        }
        // Replaces the whole list, so a reload from the popup does not duplicate groups.
        qbcHeBingAdapter.setNewData(All);
    }
}
