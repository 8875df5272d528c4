package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import org.json.JSONException;

public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {



    RecyclerView RecyclerView_changyongyaopin;

    //类型及常用信息
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter = new QBCZhongyao_Addyaopin_bottomAdapter(null);
    String physicClass = "";



    boolean isloading = false;
    /**
     * Page numbers start at 1; getypdata treats 1 as a fresh list.
     */
    int yaopinIndex = 1;
    int yaopinSize = 20;
    int yaopinallSize = 1;

    /**
     *该方法用于获取药品信息
     */
    public void getypdata(String zhengzhuang_dialog_ss) {

        //同步当前选中药房的信息
        if (QBCAppConfig.qbcyaofang_single != null) {
            // Copies the selected pharmacy into the shared prescribing pharmacy before the
            // request, so the drug list is fetched for the current pharmacy.
            QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
            QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
        }


        // Shown by the adapter whenever the returned list is empty.
        View mview = View.inflate(this, R.layout.qbc_yp_nodata, null);
        mQBCZhongyao_Addyaopin_bottomAdapter.setEmptyView(mview);
        // Cleared again in both the error and the success callback, so a failed request does not
        // leave loading stuck on.
        this.isloading = true;
        // mQBCZhongyao_Type_Bean must be set before this is called; its physicClass is the
        // category code sent with the request.
        String depCode = mQBCZhongyao_Type_Bean.physicClass;

        //获取中药药品列表
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
        mQBCKaichufang_Presenter.physiclist_zhongyao(depCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                QBCKaichufang_Zhongyao_AddyaopinActivity.this.isloading = false;
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                QBCKaichufang_Zhongyao_AddyaopinActivity.this.isloading = false;

                String datajson = o.toString();

                //用Gson解析
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);

                // Page 1 replaces the whole list and scrolls back to the top; any later page
                // appends to the rows already shown.
                if (yaopinIndex == 1) {
                    mQBCZhongyao_Addyaopin_bottomAdapter.setNewData(mQBCDictlistBean.getList());
                    RecyclerView_changyongyaopin.scrollToPosition(0);
                } else {
                    mQBCZhongyao_Addyaopin_bottomAdapter.addData(mQBCDictlistBean.getList());
                }
                // Page count rounds up, e.g. a count of 45 with 20 per page gives 3 pages; a count
                // of 0 gives 0.
                yaopinallSize = (int) Math.ceil(mQBCDictlistBean.getCount() * 1.0 / yaopinSize);

            }
        },zhengzhuang_dialog_ss,yaopinIndex, yaopinSize);



    }



    /**
     * 该方法用于带着数据启动当前Activity，同时传入中药的详细信息
     * @param container       上下文
     * @param mQBCZhongyao_Type_Bean  中药的  type_bean
     * @param type                    类型
     */
    public static void toActivitywithdata(@NonNull Context container, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean, String moban_type) {
        Intent intent = new Intent(container, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        //中药的所有详细信息
        intent.putExtra("mQBCZhongyao_ALLBean", mQBCZhongyao_ALLBean);
        //开了的模板类型
        intent.putExtra("moban_type", moban_type);
        container.startActivity(intent);
    }

    /**
     * 该方法用于带着数据启动当前Activity，不传入中药的详细信息
     * @param container       上下文
     * @param mQBCZhongyao_Type_Bean  中药的  type_bean
     * @param type                    类型
     */
    public static void toActivitywithdata(@NonNull Context container, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type, String moban_type) {
        // This overload puts no "mQBCZhongyao_ALLBean" extra, so that key is absent from the
        // intent.
        Intent intent = new Intent(container, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        //开了的模板类型
        intent.putExtra("moban_type", moban_type);

        container.startActivity(intent);
    }


}
