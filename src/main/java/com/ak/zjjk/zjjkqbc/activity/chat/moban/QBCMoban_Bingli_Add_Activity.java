/*
 * Screen for creating or editing a medical-record template: a fixed list of rows (diagnoses, then
 * free-text history fields) is shown in a RecyclerView and filled through diagnosis pick-up
 * popups, a status picker and a separate text-editing activity. The filled rows go to the
 * presenter as a new template or as a change to an existing one. init() builds dataList and the
 * adapter, initView() attaches that adapter and initListener() wires clicks, so they must run in
 * that order. When a QBCLsblDataBean arrives under the "data" extra, the screen switches to edit
 * mode and copies its values into the rows. Auxiliary diagnoses are kept apart from dataList in
 * fuzhuzhenduan, which is shared with the adapter and sent along with the rows.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCMoban_Bingli_Add_Activity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    TextView content_tv;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    EditText serach_et;
    RecyclerView qbc_RecyclerView;
    /**
     * Popup for the primary diagnosis in row 0; it and the auxiliary-diagnosis popup are both
     * loaded with type "W".
     */
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop;
    /**
     * Popup whose picks are appended to fuzhuzhenduan rather than written into a row.
     */
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan;
    /**
     * Adapter over dataList; setfuzhuzhen also hands it the auxiliary list, so both sources show
     * in the same RecyclerView.
     */
    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Form rows in the order init() builds them. Rows 0 to 2 are diagnoses whose templateType
     * holds the chosen code, while later rows keep a fixed key such as "1" or "zhenduanzhuangtai"
     * in templateType.
     */
    public List<QBCTianxiebingliBean> dataList;
    AutoLinearLayout bottom_ly;
    AutoLinearLayout mobantoply;
    AutoLinearLayout rl_top;
    /**
     * Popup for the TCM diagnosis in row 1, loaded with type "T".
     */
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_zhongyi;
   /**
    * Popup for the 证型 in row 2, loaded with type "S".
    */
   QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_Zhengxing;

    /**
     * 0 means a new template and 1 means edit mode; setbinglixinxi reads it to choose between
     * savebingli and xiugaibingli.
     */
    int pagetype = 0;
    QBCLsblDataBean listBean;
    /**
     * Default text of the 过敏史 row; init() reads it when it builds that row, so any change has to
     * happen before then.
     */
    String fourenStr="否认";
    /**
     * Template id sent with templatemodify; it stays empty in add mode.
     */
    public String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_moban_bingli_add_activity);
        // The tenant flag switches the default allergy text before the rows are built.
        if(QBCAppConfig.is_shengeryuan_zuhu){
            fourenStr="无";
        }
        initCreate();
        title_view.getTvTitle().setText("添加病历");
        // toActivitywithData always puts the "data" key, even for a null bean, so the null check
        // below is what keeps a null bean in add mode.
        if (getIntent().hasExtra("data")) {
            listBean = (QBCLsblDataBean) getIntent().getSerializableExtra("data");
            if (listBean != null) {
                pagetype = 1;
                title_view.getTvTitle().setText("编辑病历");
                id = listBean.getId();
                serach_et.setText(listBean.templateName);
                // setlishibingli writes into dataList and the adapter, so it can only run after
                // init() has created them.
                setlishibingli(listBean);
            }
        }
    }

    /**
     * Copies a saved template into the form rows. Rows 0 to 2 are matched by position, and every
     * later row is matched by its templateType key. A null bean leaves the form unchanged.
     */
    public void setlishibingli(QBCLsblDataBean cfdataGetBean) {
        if (cfdataGetBean != null) {
            try {
                // The auxiliary list is rebuilt from the saved name and code strings. Any
                // exception is swallowed, so a conversion failure leaves the auxiliary list
                // unchanged while the rows below are still filled.
                if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                    fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName,cfdataGetBean.auxiliaryDiagnosisCode);
                    mQBCTianxiebingliAdapter.setfuzhuzhen(fuzhuzhenduan);
                }
            } catch (Exception e) {

            }
            // Rows 0 to 2 are checked by index first, because their templateType holds a diagnosis
            // code that could otherwise clash with the row keys tested further down.
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                    dataList.get(i).content = cfdataGetBean.getIcdName();
                } else if (i == 1) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                }else if (i == 2) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                }else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                    dataList.get(i).content= QBCAppConfig.getZhenduanzhuangtaiName(cfdataGetBean.diagStatus);
                    QBCDictlistBean.ListBean listBean = new QBCDictlistBean.ListBean();
                    listBean.setIcd10Code(cfdataGetBean.diagStatus);
                    listBean.setIcd10Name(QBCAppConfig.getZhenduanzhuangtaiName(cfdataGetBean.diagStatus));
                    dataList.get(i).extend = listBean;
                } else if (dataList.get(i).getTemplateType().equals("1")) {
                    dataList.get(i).content = cfdataGetBean.getMainDescribe();
                } else if (dataList.get(i).getTemplateType().equals("2")) {
                    dataList.get(i).content = cfdataGetBean.getNowIllRecord();
                } else if (dataList.get(i).getTemplateType().equals("3")) {
                    dataList.get(i).content = cfdataGetBean.getPastIllRecord();
                } else if (dataList.get(i).getTemplateType().equals("4")) {
                    dataList.get(i).content = cfdataGetBean.getAllergyHistory();
                } else if (dataList.get(i).getTemplateType().equals("10")) {
                    dataList.get(i).content = cfdataGetBean.getLifeSignsExam();
                } else if (dataList.get(i).getTemplateType().equals("11")) {
                    dataList.get(i).content = cfdataGetBean.getHealthChecks();
                } else if (dataList.get(i).getTemplateType().equals("12")) {
                    dataList.get(i).content = cfdataGetBean.getHealthCure();
                }
            }
            // A full refresh, because any row may have changed.
            mQBCTianxiebingliAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the rows and the four diagnosis popups and creates the adapter. Each popup is told
     * its data type and starts loading right away via getdata().
     */
    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        dataList = new ArrayList<>();
        // The string passed last ("1", "2", "4", "10", ...) is the same key that setlishibingli
        // matches against templateType for each text row.
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断", "", true, 1, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean11 = new QBCTianxiebingliBean("中医诊断", "", true, 11, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean111 = new QBCTianxiebingliBean("证型", "", true, 111, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉", "", false, 0, "1");
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史", "", false, 0, "2");
        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史",  fourenStr, false, 0, "4");
        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征", "", false, 0, "10");
        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查", "", false, 0, "11");
        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见", "", false, 0, "12");
        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史", "", false, 0, "3");
        dataList.add(mQBCTianxiebingliBean1);
        dataList.add(mQBCTianxiebingliBean11);
        dataList.add(mQBCTianxiebingliBean111);
        // When the status row is added it takes index 3 and pushes every text row down by one;
        // setbinglixinxi accounts for this with zhuangtaiOffset. By default it is 确诊 with code
        // "3".
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            QBCDictlistBean.ListBean zhenduanzhuangtai_shengzhong = new QBCDictlistBean.ListBean();
            zhenduanzhuangtai_shengzhong.setIcd10Code("3");
            zhenduanzhuangtai_shengzhong.setIcd10Name("确诊");
            QBCTianxiebingliBean mQBCTianxiebingliBean1111 = new QBCTianxiebingliBean("诊断状态", "确诊", true,
                    1111, "zhenduanzhuangtai",zhenduanzhuangtai_shengzhong);
            dataList.add(mQBCTianxiebingliBean1111);
        }
        // Text rows are added in an order that differs from their creation order: 主诉, 现病史, 既往史,
        // 过敏史, 体征, 辅助检查, 处理意见. setbinglixinxi depends on these positions.
        dataList.add(mQBCTianxiebingliBean2);
        dataList.add(mQBCTianxiebingliBean3);
        dataList.add(mQBCTianxiebingliBean8);
        dataList.add(mQBCTianxiebingliBean4);
        dataList.add(mQBCTianxiebingliBean5);
        dataList.add(mQBCTianxiebingliBean6);
        dataList.add(mQBCTianxiebingliBean7);


        mQBCChufang_ZhuzhenduanPop = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop.setmBiaoti("主诊断", true);
        mQBCChufang_ZhuzhenduanPop.setType("W");
        mQBCChufang_ZhuzhenduanPop.getdata();
        mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop.dismiss();
                // A primary diagnosis already present in the auxiliary list is rejected; a toast
                // is shown and the popup stays closed with its search text kept.
                if (canaddzhenduan(mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position))) {
                    mQBCChufang_ZhuzhenduanPop.et_search.setText("");
                    // Row 0 stores the name as content and the code as templateType; both must be
                    // non-blank for setbinglixinxi to count the diagnosis.
                    dataList.get(0).content = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                    dataList.get(0).templateType = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                    mQBCTianxiebingliAdapter.notifyItemChanged(0);
                }
            }
        });



        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setmBiaoti(QBCAppConfig.QBC_fuzhuzhenduan_Name, true);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setType("W");
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.getdata();
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.dismiss();
                // Rejects a code that is already in the auxiliary list or already chosen as the
                // primary diagnosis.
                if (canaddfuzhuzhenduan(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position))) {
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.et_search.setText("");
                    // The field is read at click time, so the pick goes into whatever list
                    // initListener or setlishibingli last assigned to fuzhuzhenduan.
                    fuzhuzhenduan.add(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position));
                    mQBCTianxiebingliAdapter.setfuzhuzhen(QBCMoban_Bingli_Add_Activity.this.fuzhuzhenduan);
                }
            }
        });

        mQBCChufang_ZhuzhenduanPop_zhongyi = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setmBiaoti("中医主诊断", true);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setType("T");
        mQBCChufang_ZhuzhenduanPop_zhongyi.getdata();
        mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_zhongyi.dismiss();
                // Unlike the primary popup, this one keeps the chosen name in its search box, and
                // no duplicate check is made.
                mQBCChufang_ZhuzhenduanPop_zhongyi.et_search.setText(mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                dataList.get(1).content = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                // The TCM code goes into templateType of row 1, where setbinglixinxi and the save
                // calls read it.
                dataList.get(1).templateType = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(1);
            }
        });



        mQBCChufang_ZhuzhenduanPop_Zhengxing = new QBCChufang_ZhuzhenduanPop(this);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setmBiaoti("证型", true);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setType("S");
        mQBCChufang_ZhuzhenduanPop_Zhengxing.getdata();
        mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_Zhengxing.dismiss();
                mQBCChufang_ZhuzhenduanPop_Zhengxing.et_search.setText(mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                // Row 2 receives the 证型 name and code; setbinglixinxi requires it whenever row 1
                // is filled.
                dataList.get(2).content = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                dataList.get(2).templateType = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(2);
            }
        });




        // The adapter wraps the same dataList instance, so the direct writes to dataList elsewhere
        // only need a notify call to show.
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(dataList);
        mQBCTianxiebingliAdapter.setPagetType(4);
        mQBCTianxiebingliAdapter.hidedian();


    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        content_tv = findViewById(R.id.content_tv);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        serach_et = findViewById(R.id.serach_et);
        bottom_ly = findViewById(R.id.bottom_ly);
        mobantoply = findViewById(R.id.mobantoply);
        rl_top = findViewById(R.id.rl_top);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mQBCTianxiebingliAdapter must already exist here, which is why init() has to run before
        // initView().
        qbc_RecyclerView.setAdapter(mQBCTianxiebingliAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
    }

    /**
     * Auxiliary diagnoses chosen in the popup or loaded from a saved template. They are checked
     * for duplicates against each other and against row 0, and are passed to both save calls.
     */
    List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();

    /**
     * Wires the save button and the row clicks, then decides whether the auxiliary list is shown.
     * It uses views from initView() and the adapter from init().
     */
    @Override
    protected void initListener() {
        bottom_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setbinglixinxi();
            }
        });

        mQBCTianxiebingliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three clear buttons behave the same: they blank both the name and the code
                // of the tapped row, so that row then fails the diagnosis checks in
                // setbinglixinxi.
                if (view.getId() == R.id.zhenduan_clear_1) {
                    dataList.get(position).content = "";
                    dataList.get(position).templateType = "";
                    mQBCTianxiebingliAdapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.zhenduan_clear_2) {
                    dataList.get(position).content = "";
                    dataList.get(position).templateType = "";
                    mQBCTianxiebingliAdapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.zhenduan_clear_3) {
                    dataList.get(position).content = "";
                    dataList.get(position).templateType = "";
                    mQBCTianxiebingliAdapter.notifyItemChanged(position);
                }

                // The popup is anchored to rl_top, like the other diagnosis popups.
                if (view.getId() == R.id.fuzhuzhuanduan_ly) {
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.showPopupWindow(rl_top);
                }
                // Offers three fixed statuses. The picker index maps straight onto
                // zhenduanzhuangtaiList; for example, options1 = 1 selects 待诊 with code "2".
                if(view.getId()==R.id.zhenduanzhuangtai_ly){
                    List<QBCDictlistBean.ListBean> zhenduanzhuangtaiList = new ArrayList<>();
                    zhenduanzhuangtaiList.clear();
                    QBCDictlistBean.ListBean listBean1 = new QBCDictlistBean.ListBean();
                    QBCDictlistBean.ListBean listBean2 = new QBCDictlistBean.ListBean();
                    QBCDictlistBean.ListBean listBean3 = new QBCDictlistBean.ListBean();
                    listBean1.setIcd10Code("1");
                    listBean1.setIcd10Name("疑诊");
                    listBean2.setIcd10Code("2");
                    listBean2.setIcd10Name("待诊");
                    listBean3.setIcd10Code("3");
                    listBean3.setIcd10Name("确诊");
                    zhenduanzhuangtaiList.add(listBean1);
                    zhenduanzhuangtaiList.add(listBean2);
                    zhenduanzhuangtaiList.add(listBean3);

                    List<String> mlist = new ArrayList<>();
                    for (int i = 0; i < zhenduanzhuangtaiList.size(); i++) {
                        mlist.add(zhenduanzhuangtaiList.get(i).getIcd10Name());
                    }
                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCMoban_Bingli_Add_Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if(mlist.get(options1).equals("疑诊")){

                            }
                            if(mlist.get(options1).equals("待诊")){

                            }
                            if(mlist.get(options1).equals("确诊")){

                            }
                            // The name goes to content for display, and the whole bean, including
                            // its code, goes to extend.
                            dataList.get(position).content = zhenduanzhuangtaiList.get(options1).getIcd10Name();
                            dataList.get(position).extend = zhenduanzhuangtaiList.get(options1);
                            mQBCTianxiebingliAdapter.notifyDataSetChanged();
                        }
                    }).build();
                    optionsPickerView.setPicker(mlist);
                    optionsPickerView.show();
                }


            }
        });

        // Rows 0 to 2 open their diagnosis popups. Every other position opens the text editor for
        // that row and passes the row bean and its index under "postion".
        mQBCTianxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position==0){
                    mQBCChufang_ZhuzhenduanPop.showPopupWindow(rl_top);
                }else if(position==1){
                    mQBCChufang_ZhuzhenduanPop_zhongyi.showPopupWindow(rl_top);
                }else if(position==2){
                    mQBCChufang_ZhuzhenduanPop_Zhengxing.showPopupWindow(rl_top);
                }else {
                    // The result comes back through onActivityResult using the same request code.
                    Intent mIntent = new Intent(QBCMoban_Bingli_Add_Activity.this, QBCBianjichufangActivity.class);
                    mIntent.putExtra("data", (Serializable) mQBCTianxiebingliAdapter.getData().get(position));
                    mIntent.putExtra("postion", position);
                    startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
                }

            }
        });


        // QBC_fuzhuzhenduan_Type decides whether auxiliary diagnoses are shown.
        if (QBCAppConfig.QBC_fuzhuzhenduan_Type.equals("1")) {
            mQBCTianxiebingliAdapter.setfuzhuzhen(fuzhuzhenduan);//辅助诊断权限验证

        } else {
            // A fresh empty list replaces any earlier one, so later popup picks and save calls use
            // this new list while the adapter receives null.
            fuzhuzhenduan = new ArrayList<>();
            mQBCTianxiebingliAdapter.setfuzhuzhen(null);
        }
    }


    /**
     * Checks the form before saving. At least one diagnosis must be present: either the primary
     * diagnosis in row 0, or the TCM diagnosis in row 1 together with its 证型 in row 2. The text
     * rows are checked by index, shifted by one when the 诊断状态 row is present. In the order init() builds without the 诊断状态 row, index 3 is
     * 主诉, 4 is 现病史, 5 is 既往史, 6 is 过敏史 and 9 is 处理意见.
     */
    public void setbinglixinxi() {
        // cango records whether a usable diagnosis exists, and cango2 whether all required text
        // rows are filled; both must be true before a save is attempted.
        boolean cango = false;
        String tips = "主诊断和中医诊断至少填写一个";
        // A diagnosis counts only when both its name and its code are non-blank.
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
            cango = true;
        }
        // 填写了中医诊断时，证型也必须填写
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
            // Row 1 alone is not enough: a TCM diagnosis makes the form acceptable only together
            // with a filled 证型 in row 2.
            if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                cango = true;
            }else {
                tips="证型不能为空";
            }
        }

        boolean cango2 = false;

        // Example: with the status row present, row 3 carries the "zhenduanzhuangtai" key, so the
        // offset is 1, 主诉 is read from row 4 and 处理意见 from row 10.
        int zhuangtaiOffset = dataList != null && "zhenduanzhuangtai".equals(dataList.get(3).getTemplateType()) ? 1 : 0;
        // The checks are nested, so tips names the first missing field in the order 主诉, 现病史, 过敏史,
        // 处理意见, 既往史. Rows 体征 and 辅助检查 are never checked and may stay empty.
        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(3 + zhuangtaiOffset).content) && !StringUtils.isBlank(dataList.get(3 + zhuangtaiOffset).getTemplateType())) {
            if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(4 + zhuangtaiOffset).content) && !StringUtils.isBlank(dataList.get(4 + zhuangtaiOffset).getTemplateType())) {
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(6 + zhuangtaiOffset).content) && !StringUtils.isBlank(dataList.get(6 + zhuangtaiOffset).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(9 + zhuangtaiOffset).content) && !StringUtils.isBlank(dataList.get(9 + zhuangtaiOffset).getTemplateType())) {
                        if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(5 + zhuangtaiOffset).content) && !StringUtils.isBlank(dataList.get(5 + zhuangtaiOffset).getTemplateType())) {
                            cango2 = true;
                        } else {
                            tips = "既往史不能为空";
                        }
                    } else {
                        tips = "处理意见不能为空";
                    }
                } else {
                    tips = "过敏史不能为空";
                }
            } else {
                tips = "现病史不能为空";
            }
        } else {
            tips = "主诉不能为空";
        }

        // pagetype selects between creating a new template and modifying the one whose id was
        // loaded in onCreate.
        if (cango) {
            if (cango2) {
                if (pagetype == 0) {
                    savebingli();
                } else {
                    xiugaibingli();
                }
            } else {
                ToastCenterUtils.toastCentershow(tips);
            }
        } else {
            ToastCenterUtils.toastCentershow(tips);
        }
    }


    /**
     * Sends a new template built from the trimmed name, all rows and the auxiliary list. A blank
     * name stops the request with a toast before any dialog is shown.
     */
    public void savebingli() {
        if (StringUtils.isBlank(serach_et.getText().toString().trim())) {
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        } else {
            showProgressDialog();
            // Both callbacks close the progress dialog. On error the screen stays open with the
            // entered data, so the user can try again.
            qbcKaichufang_presenter.templateadd(new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                // The empty-argument event tells listeners to reload
                                                // the template list before this screen finishes.
                                                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                                                finish();
                                            }
                                        }
                    , serach_et.getText().toString().trim()
                    , dataList
                    , fuzhuzhenduan);

        }


    }


    /**
     * Same flow as savebingli, but calls templatemodify with the template id loaded in onCreate.
     */
    public void xiugaibingli() {
        if (StringUtils.isBlank(serach_et.getText().toString().trim())) {
            ToastCenterUtils.toastCentershow("模板名称不能为空");
        } else {
            showProgressDialog();
            // The id comes first so the presenter knows which template to replace; success posts
            // the same refresh event and closes the screen.
            qbcKaichufang_presenter.templatemodify(new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorInfo) {
                                                    dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow(errorInfo);
                                                }

                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    dismissProgressDialog();
                                                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                                                    finish();
                                                }
                                            }
                    , id
                    , serach_et.getText().toString().trim()
                    , dataList
                    , fuzhuzhenduan);

        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal QBCBianjichufangCode, and the
        // Intent must be present; otherwise the row is left unchanged.
        if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode && resultCode == QBCBianjichufangActivity.QBCBianjichufangCode && data != null) {
            // The "postion" key matches the one used when the editor was started; if it is
            // missing, index 0 is used.
            int postion = data.getIntExtra("postion", 0);
            QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
            // Only the edited text is copied back; the row's templateType and other fields stay as
            // they were.
            dataList.get(postion).content = mdata.content;
            mQBCTianxiebingliAdapter.notifyItemChanged(postion);
        }
    }

    /**
     * Starts this screen with a saved template to edit. The "data" key is always set, and a null
     * bean still opens the screen in add mode.
     */
    public static void toActivitywithData(Context mContext, QBCLsblDataBean mdata) {
        Intent mIntent = new Intent(mContext, QBCMoban_Bingli_Add_Activity.class);
        mIntent.putExtra("data", mdata);
        mContext.startActivity(mIntent);
    }

    /**
     * Describe:判断是是否可以继续添加诊断
     */
    public boolean canaddzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        // Starts as allowed and becomes false once any auxiliary diagnosis has the same code; an
        // empty or null list allows every choice.
        boolean canadd = true;
        if (fuzhuzhenduan == null || fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }


    /**
     * Like canaddzhenduan, plus a check against the primary diagnosis. For example, if row 0 holds
     * code X, choosing X as an auxiliary diagnosis is refused with the same toast.
     */
    public boolean canaddfuzhuzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        if (fuzhuzhenduan == null || fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }
        // Row 0's templateType is "" until a primary diagnosis is picked, so this check only
        // rejects a code that equals the chosen primary code.
        if (dataList.get(0).getTemplateType().equals(curQBCDictlistBean.getIcd10Code())) {
            canadd = false;
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }

}
