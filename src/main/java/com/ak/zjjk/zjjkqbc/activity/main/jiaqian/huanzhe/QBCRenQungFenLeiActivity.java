/*
 * Lets the user pick category labels, and optionally a signed/unsigned option, then returns the
 * choice to the calling screen. Label codes to preselect arrive as a JSON string array in the
 * "DATA" extra. The full label list is fetched through QBCJiaQian_Presenter.getjqfl, and items
 * whose labelCode matches a preselected code are marked. Category chips toggle independently; the
 * signature chips appear only when a "qianziDATA" extra is present and act as a single choice. The
 * confirm button returns the marked labels as JSON plus the chosen signature code with result code
 * 2351, while the reset button clears the marks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCRenQungFenLeiActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    RecyclerView recyclerView;
    TextView textViewOff;
    TextView textViewOk;
    TextView renquntv;
    TextView qianzitv;
    RecyclerView recyclerViewqianzi;
    QBCJiaQianFenLeiAdapter qbcJiaQianFenLeiAdapter;
    QBCJiaQianFenLeiAdapter qbcJiaQianFenLeiAdapterqianzi;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    /**
     * Label codes to preselect, parsed from the "DATA" extra; stays null if that extra is missing,
     * and marking is then skipped.
     */
    List<String> kaBeans;
    /**
     * Signature code to preselect; becomes null when the extra is absent, since getStringExtra
     * then returns null.
     */
    String qianziBeans = "";
    /**
     * True only when the caller passed "qianziDATA"; it turns on the signature list and drops the
     * count from the confirm label.
     */
    boolean hasqianzi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcren_qung_fen_lei);
        String json = getIntent().getStringExtra("DATA");
        kaBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        try {
            // The presence of the key decides filter mode, not its value, so a caller passing a
            // null value still gets the signature list.
            if (getIntent().hasExtra("qianziDATA")) {
                hasqianzi = true;
            }
            qianziBeans = getIntent().getStringExtra("qianziDATA");
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }
        // Both intent values are read first because initView and the listeners branch on hasqianzi
        // and qianziBeans.
        initCreate();
    }

    @Override
    protected void init() {
       qbcJiaQian_presenter=new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        renquntv = findViewById(R.id.renquntv);
        qianzitv = findViewById(R.id.qianzitv);
        renquntv.setVisibility(View.GONE);
        qianzitv.setVisibility(View.GONE);
        title_view = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.fenlei_RecyclerView);
        recyclerViewqianzi = findViewById(R.id.qianzi_RecyclerView);
        textViewOff = findViewById(R.id.fl_off);
        textViewOk = findViewById(R.id.fl_ok);
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        recyclerView.setLayoutManager(autoLineFeedLayoutManager);
        // Starts empty; getData fills it once the network reply arrives.
        qbcJiaQianFenLeiAdapter = new QBCJiaQianFenLeiAdapter(null);
        qbcJiaQianFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped label, so any number can be selected together, then recounts
                // every mark to refresh the button text.
                qbcJiaQianFenLeiAdapter.getData().get(position).setIS(!qbcJiaQianFenLeiAdapter.getData().get(position).isIS());
                int k=0;
                for (int i = 0; i <qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()){
                        k++;
                    }
                }
                // For example, two marked labels give "确定（2个）"; in filter mode the count is
                // dropped and only "确定" is shown.
                textViewOk.setText("确定（"+k+"个）");
                if (hasqianzi){
                    textViewOk.setText("确定");
                }
                qbcJiaQianFenLeiAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(qbcJiaQianFenLeiAdapter);
        if (hasqianzi){
            title_view.getTvTitle().setText("筛选");
            renquntv.setVisibility(View.VISIBLE);
            qianzitv.setVisibility(View.VISIBLE);
            AutoLineFeedLayoutManager autoLineFeedLayoutManagerqianzi = new AutoLineFeedLayoutManager();
            recyclerViewqianzi.setLayoutManager(autoLineFeedLayoutManagerqianzi);
            qbcJiaQianFenLeiAdapterqianzi = new QBCJiaQianFenLeiAdapter(null);
            qbcJiaQianFenLeiAdapterqianzi.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears every option and then marks the tapped one, which makes the signature
                    // list a single choice.
                    for (int i = 0; i <qbcJiaQianFenLeiAdapterqianzi.getData().size(); i++) {
                        qbcJiaQianFenLeiAdapterqianzi.getData().get(i).setIS(false);
                    }
                    qbcJiaQianFenLeiAdapterqianzi.getData().get(position).setIS(true);

                    qbcJiaQianFenLeiAdapterqianzi.notifyDataSetChanged();
                }
            });
            // Three fixed options: all, unsigned with code "0", and signed with code "1"; "all"
            // sits at index 0, and reset relies on that position.
            List<QBCJiaQianFenLeiBean.ListBean> beanList=new ArrayList<>();
            beanList.add(new QBCJiaQianFenLeiBean.ListBean("全部",""));
            beanList.add(new QBCJiaQianFenLeiBean.ListBean("未签字","0"));
            beanList.add(new QBCJiaQianFenLeiBean.ListBean("已签字","1"));
            for (int i = 0; i <beanList.size() ; i++) {
                // Preselects the option whose code equals the incoming value; a null value matches
                // nothing, so no option starts marked.
                if (beanList.get(i).getLabelCode().equals(qianziBeans)){
                    beanList.get(i).setIS(true);
                }
            }
            recyclerViewqianzi.setAdapter(qbcJiaQianFenLeiAdapterqianzi);
            qbcJiaQianFenLeiAdapterqianzi.setNewData(beanList);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        textViewOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null checks are needed because the signature adapter is only created in
                // filter mode.
                if (qbcJiaQianFenLeiAdapter!=null){
                    for (int i = 0; i <qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                        qbcJiaQianFenLeiAdapter.getData().get(i).setIS(false);
                    }
                    qbcJiaQianFenLeiAdapter.notifyDataSetChanged();
                }
                if (qbcJiaQianFenLeiAdapterqianzi!=null){
                    for (int i = 0; i <qbcJiaQianFenLeiAdapterqianzi.getData().size(); i++) {
                        qbcJiaQianFenLeiAdapterqianzi.getData().get(i).setIS(false);
                    }
                    // Reset puts the signature choice back on the first option, "all", rather than
                    // leaving nothing chosen.
                    qbcJiaQianFenLeiAdapterqianzi.getData().get(0).setIS(true);
                    qbcJiaQianFenLeiAdapterqianzi.notifyDataSetChanged();
                }
                textViewOk.setText("确定（0个）");
                if (hasqianzi){
                    textViewOk.setText("确定");
                }

            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects every marked label bean; the whole beans are serialized as a JSON array
                // under "data", not just their codes.
                List<QBCJiaQianFenLeiBean.ListBean> listBeans=new ArrayList<>();
                for (int i = 0; i <qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()){
                        listBeans.add(qbcJiaQianFenLeiAdapter.getData().get(i));
                    }
                }
                Intent mIntent = new Intent();
                String Data = GsonUtils.getGson().toJson(listBeans);
                mIntent.putExtra("data", Data);
                if (hasqianzi){
                    String qianzistr="";
                    // Takes the code of the marked option; if none is marked, the initial value of
                    // qianzistr is sent.
                    for (int i = 0; i <qbcJiaQianFenLeiAdapterqianzi.getData().size(); i++) {
                        if (qbcJiaQianFenLeiAdapterqianzi.getData().get(i).isIS()){
                            qianzistr=qbcJiaQianFenLeiAdapterqianzi.getData().get(i).getLabelCode();
                        }
                    }
                    mIntent.putExtra("qianzidata",qianzistr);
                }
                // Result code 2351 and the intent go back to the caller before the screen closes.
                setResult(2351, mIntent);
                finish();

            }
        });
    }

    /**
     * Shows a progress dialog, fetches the full label list, and dismisses the dialog on both the
     * error path and the success path.
     */
    private void getData() {
        showProgressDialog();
        qbcJiaQian_presenter.getjqfl(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The reply object's toString() is parsed as a JSON array of ListBean.
                String json = o.toString();
                List<QBCJiaQianFenLeiBean.ListBean> beanList = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
                }.getType());
                qbcJiaQianFenLeiAdapter.setNewData(beanList);
                // Marks are applied after setNewData, which is why notifyDataSetChanged is called
                // below; a null preselection or a null list skips marking.
                if (kaBeans != null&&beanList!=null) {
                    for (int i = 0; i < beanList.size(); i++) {
                        // Nested match across both lists; a duplicate code in kaBeans just sets
                        // the same flag again.
                        for (int j = 0; j < kaBeans.size(); j++) {
                            if (beanList.get(i).getLabelCode().equals(kaBeans.get(j))) {
                                beanList.get(i).setIS(true);
                            }
                        }
                    }
                }
                qbcJiaQianFenLeiAdapter.notifyDataSetChanged();
                // Same count-and-label logic as the chip click, so the button reflects the
                // preselected labels as soon as the list appears.
                int k=0;
                for (int i = 0; i <qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()){
                        k++;
                    }
                }
                textViewOk.setText("确定（"+k+"个）");
                if (hasqianzi){
                    textViewOk.setText("确定");
                }
            }
        });
    }

}
