/*
 * Shows a two-column grid of herbal medicine types and starts quick prescribing for the one
 * tapped. When the is_xianghe_zuhu tenant flag is set, the types come from the presenter's network
 * call, are filtered through QBCAppConfig.getyaopinleixing with "C", and are then given display
 * fields. Otherwise the grid shows the static list QBCAppConfig.zhongyao_type_beans. A tap writes
 * prescribing state into static QBCAppConfig fields that later screens read, such as
 * QBCAddJcJyBody_srm's drugType. It then opens the list activity with the tapped entry.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Adapter;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCMoban_ZhongyaoFragment  extends QBCCommonFragment {

    public RecyclerView mRecyclerView;

    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_moban_zhongyao, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        initCreate();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Holds the list last given to the adapter. The network callback replaces it with the filtered
     * list.
     */
    List<QBCZhongyao_Type_Bean> datas;

    @Override
    public void initData() {
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        datas = new ArrayList<>();
        // In the network branch, datas is still the empty list from the line above when setNewData
        // runs below, so the grid starts empty. It is filled only when showNetResult arrives.
        // showErrorInfo does nothing, so on failure the grid stays empty.
        if (QBCAppConfig.is_xianghe_zuhu) {
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    // The response object's toString() must be a JSON array of type beans for Gson
                    // to parse it into this list.
                    List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCZhongyao_Type_Bean>>() {
                    }.getType());
                    datas = QBCAppConfig.getyaopinleixing(curdatas, "C");
                    // Copies the dept type name and class into name and physicClass and gives
                    // every entry one mipmap icon. The click handler reads name back as the tenant
                    // drug type name.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).name = datas.get(i).deptTypeName;
                        datas.get(i).physicClass = datas.get(i).deptTypeClass;
                        datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    }
                    mQBCZhongyao_Type_Adapter.setNewData(datas);
                }
            });
        } else {
            datas = QBCAppConfig.zhongyao_type_beans;
        }

        mQBCZhongyao_Type_Adapter.setNewData(datas);
        mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tap sets the prescribing type to "1" before the activity opens, whichever
                // tenant is active.
                QBCAppConfig.QBC_Kaifang_Type = "1";

                if (QBCAppConfig.is_xianghe_zuhu) {
                    // Reads from adapter.getData() rather than datas, so the code and name come
                    // from the list currently shown.
                    QBCAppConfig.QBC_Yaopin_Xianghe_Type = mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                    QBCAppConfig.QBC_Yaopin_Xianghe_Name = mQBCZhongyao_Type_Adapter.getData().get(position).name;
                }

                QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.toActivitywithdata(getContext(), mQBCZhongyao_Type_Adapter.getData().get(position), "2");
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
