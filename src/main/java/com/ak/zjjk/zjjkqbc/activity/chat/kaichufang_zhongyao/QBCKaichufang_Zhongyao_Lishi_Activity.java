/*
 * Fetches past TCM prescription records page by page through QBCKaichufang_Presenter.gethistorycf,
 * turns each reply entry into a QBCZhongyao_ALLBean (diagnosis, dosage form, drug list, a fixed
 * set of usage rows and a pharmacy), and shows them in a RecyclerView with pull-to-refresh and
 * load-more. The inherited pageIndex is the state these paths share: refresh resets it to 1,
 * load-more raises it, failures step it back, and its value decides whether a reply replaces or
 * appends the adapter data. Tapping an entry first compares it against the prescriptions saved
 * through SPUtils, when an id extra was passed, and refuses a repeat with a toast. Otherwise it
 * stores the entry's pharmacy in QBCAppConfig, may fetch insurance details for its drugs, and
 * opens QBCKaichufang_Zhongyao_AddyaopinActivity with the entry.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcyypBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCKaichufang_Zhongyao_Lishi_Activity extends QBCCommonAppCompatActivity {
    /**
     * Holds one QBCZhongyao_ALLBean per history entry. The click handler reads items from it by
     * position, and the insurance reply writes back into the same items.
     */
    QBCZhongyaoLishiAdapter mQBCZhongyaoLishiAdapter;
    public RecyclerView mRecyclerView;
    SmartRefreshLayout  qbc_SmartRefreshLayout;


    /**
     * Stays empty unless the starting Intent carries an "id" extra. While it is blank, the click
     * handler skips the repeat check entirely, and any entry can be added.
     */
    public String  wz_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbckaichufang_zhongyao_lishi_activity);
        initCreate();
    }

    protected void init() {
        // toActivitywithid puts its id under this same "id" key, so screens opened through that
        // helper fill wz_id here.
        if (getIntent().hasExtra("id")) {
            wz_id =  getIntent().getStringExtra("id");
        }
    }
    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // The adapter starts with no data. The first reply fills it through setNewData, because
        // pageIndex is 1 at that point.
        mQBCZhongyaoLishiAdapter = new QBCZhongyaoLishiAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mQBCZhongyaoLishiAdapter);
        // noDataView comes from the base class. It shows whenever the adapter list is empty, both
        // before the first reply and after a reply with no entries.
        mQBCZhongyaoLishiAdapter.setEmptyView(noDataView);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the adapter data in getData instead
                // of appending to it.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number rises before the request is sent. If the request fails or
                // returns no list, getData lowers it again, so the next load-more asks for the
                // same page.
                pageIndex++;
                getData();
            }
        });
        mQBCZhongyaoLishiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // canadd stays true unless a saved prescription has the same physicClass. type
                // keeps the clicked entry's type name for the toast.
                boolean canadd = true;
                String type = "";
                // With no prescription id, there is no saved list to compare against, so the check
                // is skipped.
                if(!StringUtils.isBlank(wz_id) ) {
                    //判断当前是否有相同
                    List<QBCZhongyao_ALLBean> mQBCZhongyao_ALLBean = new ArrayList<>();
                    // getSP clears this list and fills it from the saved JSON. It stays empty when
                    // nothing has been saved under the key.
                    getSP(mQBCZhongyao_ALLBean);
                    if (mQBCZhongyao_ALLBean != null && mQBCZhongyao_ALLBean.size() != 0) {
                        // The clicked entry's type bean is the one getData built from the reply's
                        // dosage form name and code.
                        QBCZhongyao_Type_Bean mQBCZhongyao_type_bean = mQBCZhongyaoLishiAdapter.getData().get(position).mQBCZhongyao_Type_Bean;
                        String physicClass = mQBCZhongyao_type_bean.physicClass;
                        for (int i = 0; i < mQBCZhongyao_ALLBean.size(); i++) {
                            QBCZhongyao_ALLBean qbcZhongyao_allBean = mQBCZhongyao_ALLBean.get(i);
                            String physicClass1 = qbcZhongyao_allBean.mQBCZhongyao_Type_Bean.physicClass;
                            // A match on any saved prescription blocks the add. The loop does not
                            // stop at the first match, so later matches just set the same values
                            // again.
                            if (physicClass.equals(physicClass1)) {
                                canadd = false;
                                type = mQBCZhongyao_type_bean.name;
                            }
                        }
                    }

                }
                // The pharmacy of the clicked entry goes into shared config before the duplicate
                // check takes effect. So even a refused tap replaces
                // QBCAppConfig.qbcyaofang_single.
                QBCAppConfig.qbcyaofang_single =  mQBCZhongyaoLishiAdapter.getData().get(position).curyaofang;
                if (canadd) {
                    // Insurance details are fetched only when both config flags are set. Otherwise
                    // the add screen opens straight away with the drug list as getData built it.
                    if(QBCAppConfig.is_shengzhongyi_zuhu  && QBCAppConfig.is_yibao_kaifang){
                        QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody=new QBCqueryPresItemRelateBody();
                        mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                        // The request carries one item code per drug, in the same order as
                        // yaopinList. The reply is matched back to the drugs by this index.
                        List<String>   itemCodeList=new ArrayList<>();
                        List<QBCPhysiclistBean.ListBean> listBeans = mQBCZhongyaoLishiAdapter.getData().get(position).yaopinList;
                        for (int i = 0; i < listBeans.size(); i++) {
                            itemCodeList.add(listBeans.get(i).getPhysicCode());
                        }
                        mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                        // A fresh presenter is made for each tap. It is bound to this activity,
                        // just as in getData.
                        QBCKaichufang_Presenter qbcKaichufang_presenter =new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_Lishi_Activity.this);
                        // The add screen opens only from a successful reply. When the insurance
                        // query fails, the presenter's pop-up shows the error and this is not
                        // called back.
                        qbcKaichufang_presenter.queryPresItemRelate(QBCKaichufang_Zhongyao_Lishi_Activity.this, mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                            // Left empty, so a failed query neither opens the add screen nor
                            // resets anything here.
                            @Override
                            public void showErrorInfo(String errorInfo) {



                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                String  datajson =  o.toString() ;
                                // The reply is read as a JSON array of QBCqueryPresItemRelateBean,
                                // with the i-th element taken to belong to the i-th drug.
                                List<QBCqueryPresItemRelateBean>  listdata =GsonUtils.getGson().fromJson(datajson,new  TypeToken<List<QBCqueryPresItemRelateBean>>(){}.getType());
                                // If the reply list is shorter than the drug list, get(i) throws.
                                // The catch then leaves the remaining drugs without insurance
                                // fields, and the add screen still opens. For example, with 3
                                // drugs and 2 reply items, drug 3 keeps its old values.
                                try {
                                    for (int i = 0; i < listBeans.size(); i++) {

                                        // This writes into the same bean objects that listBeans
                                        // holds, so the entry passed to the add screen carries the
                                        // insurance text and type.
                                        mQBCZhongyaoLishiAdapter.getData().get(position).yaopinList.get(i).insuranceStr = listdata.get(i).getInsuranceStr();
                                        mQBCZhongyaoLishiAdapter.getData().get(position).yaopinList.get(i).insuranceType = listdata.get(i).getInsuranceType();
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // The same extra arguments ("1" and "0") are used on both paths,
                                // so the add screen receives the entry the same way with or
                                // without the insurance step.
                                QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_Lishi_Activity.this,
                                        mQBCZhongyaoLishiAdapter.getData().get(position).mQBCZhongyao_Type_Bean , "1",mQBCZhongyaoLishiAdapter.getData().get(position) ,"0");


                            }
                        });


                    } else {
                        QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(QBCKaichufang_Zhongyao_Lishi_Activity.this,
                                mQBCZhongyaoLishiAdapter.getData().get(position).mQBCZhongyao_Type_Bean, "1", mQBCZhongyaoLishiAdapter.getData().get(position), "0");
                    }
                }else{
                    // The toast shows the clicked type's name followed by a fixed suffix. No
                    // screen is opened.
                    ToastCenterUtils.toastCentershow(type+"已添加");
                }

            }
        });
    }


    /**
     * Replaces the contents of the given list rather than returning a new one. This lets the
     * caller keep its own list reference. A missing, unparsable-to-list or empty saved value
     * leaves the list empty.
     */
    private void getSP( List<QBCZhongyao_ALLBean>  datas) {
        // The storage key joins a fixed prefix with three QBCAppConfig type values, so each
        // combination of those settings has its own saved list. wz_id is passed alongside the key,
        // and "" is the default when nothing is stored.
        String chufangRpList_str = (String) SPUtils.get(this, "chufangRpList_zy"+
                        QBCAppConfig.QBC_Kaifang_Type+
                        QBCAppConfig.QBC_Shuangtongdao_Type+
                        QBCAppConfig.QBC_Yaopin_Xianghe_Type  ,  wz_id, "");
        // Gson gives null when the stored text holds no JSON value. The size check below treats
        // that the same as an empty list.
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCZhongyao_ALLBean>>() {
        }.getType());
        if (cun_chufangRpList != null && cun_chufangRpList.size() != 0) {
            datas.clear();
            datas.addAll(cun_chufangRpList);
        } else {
            datas.clear();
        }
    }

    private void getData() {
        // The dialog is closed in both callbacks, so every request that gets an answer also hides
        // it.
        showProgressDialog();
        QBCKaichufang_Presenter  qbcKaichufang_presenter  =  new  QBCKaichufang_Presenter(this);
        // Sends the current pageIndex with the base class's PAGE_SIZE. The same callback serves
        // the first load, refresh and load-more, and pageIndex tells them apart.
        qbcKaichufang_presenter.gethistorycf(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Page 1 is never lowered below 1. A failed later page is stepped back so the next
                // load-more retries it.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dismissProgressDialog();
                // Both finish calls are made, whichever gesture started the request, so neither
                // refresh nor load-more is left spinning.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();




            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();

                String  datajson =  o.toString() ;

                // The whole reply is turned back into JSON text and parsed as a QBCgetcycfBean
                // that has a list and a total count.
                QBCgetcycfBean  mQBCgetcycfBean= GsonUtils.getGson().fromJson(datajson ,QBCgetcycfBean.class  );

                // A null reply or a null list leaves the adapter and the load-more switch as they
                // were, and steps a later page back so it is asked for again.
                if(mQBCgetcycfBean !=null   && mQBCgetcycfBean.getList() !=null){

                    List<QBCgetcycfBean.ListBean>     curlist =  mQBCgetcycfBean.getList() ;
                    List<QBCZhongyao_ALLBean>   list =new  ArrayList<>();


                    // Each reply entry becomes one adapter item in the same order. An empty list
                    // still reaches setNewData or addData below, which clears the screen on page
                    // 1.
                    for(int  i =0 ;  i  <  curlist.size() ;i++) {

                        QBCgetcycfBean.ListBean   listBean = curlist.get(i) ;

                        QBCZhongyao_ALLBean  mQBCZhongyao_ALLBean =new  QBCZhongyao_ALLBean();


                        mQBCZhongyao_ALLBean.setChiDiagnoseCode(listBean.getChiDiagnoseCode());

                        mQBCZhongyao_ALLBean.setChiDiagnoseName(listBean.getChiDiagnoseName());

                        mQBCZhongyao_ALLBean.setIcdCode(listBean.getIcdCode());

                        mQBCZhongyao_ALLBean.setIcdName(listBean.getIcdName());

                        mQBCZhongyao_ALLBean.setDrugCount(listBean.getDrugCount());

                        mQBCZhongyao_ALLBean.setRecipeTime(    listBean.getRecipeTime()  );

                        // The reply entry's id is kept on the bean as its template id.
                        mQBCZhongyao_ALLBean.setMoban_id(    listBean.getId());


                        // The dosage form name and code from the reply become the entry's type
                        // bean. The click handler compares this bean's physicClass against saved
                        // prescriptions.
                        QBCZhongyao_Type_Bean  mQBCZhongyao_Type_Bean = new  QBCZhongyao_Type_Bean(listBean.getTcmDosageFormName(),0,listBean.getTcmDosageFormCode()) ;
                        mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);

                        String   beizhu_content = listBean.getRemark()  ;

                        mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);

                        // The template name goes through QBCBeanUtil.getString before it is
                        // stored.
                        mQBCZhongyao_ALLBean.setMoban_content(QBCBeanUtil.getString(listBean.getRecipeMasterTemplateName()));

                        List<QBCPhysiclistBean.ListBean>  yaopinList = new ArrayList<>();


                        // Each detail row becomes one drug bean. Item fields are preferred, and
                        // drug fields fill in only when an item field is blank.
                        for(int  j  =  0  ;  j  <  listBean.getRecipeDetailRecOneRespList().size()  ;j++) {

                            QBCgetcyypBean.ListBean  ypBean =  listBean.getRecipeDetailRecOneRespList().get(j) ;

                            QBCPhysiclistBean.ListBean    mListBean = new  QBCPhysiclistBean.ListBean()  ;

                            mListBean.setPhysicName(ypBean.getItemName());
                            mListBean.setPhysicCode(ypBean.getItemCode());

                            // Example: if itemName is blank and drugName is "A", the drug shows as
                            // "A". If itemName is set, drugName is ignored.
                            if (StringUtils.isBlank( mListBean.getPhysicName())) {
                                mListBean.setPhysicName(ypBean.getDrugName());
                            }
                            if (StringUtils.isBlank( mListBean.getPhysicCode() )) {
                                mListBean.setPhysicCode(ypBean.getDrugCode());
                            }

                            mListBean.setPhysicPrice(ypBean.getItemPrice());

                            // The dosage and the usage code and name are copied as they are. The
                            // usage is wrapped in a QBCCancel_listBean with code and value.
                            mListBean.zhongyao_jiliang =  ypBean.getDrugDosage() ;
                            mListBean.zhongyao_yongfa = new QBCCancel_listBean();
                            mListBean.zhongyao_yongfa.setDictCode(ypBean.getUsageCode());
                            mListBean.zhongyao_yongfa.setDictValue(ypBean.getUsageName());


                            // This nested bean carries only the platform drug code. It is attached
                            // to the drug bean after the unit and spec fields are set.
                            QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean  sysStdPhysicDictRespBean=new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                            sysStdPhysicDictRespBean.setPhysicCode(  ypBean.getPlatDrugCode()     );


                             mListBean.setDoseUnitName(ypBean.getDosageUnit());
                             mListBean.setPhysicSpec(ypBean.getItemSpec());
                             mListBean.setPackSpec(ypBean.getItemQuantity());
                             mListBean.setPhysicUnitName(  ypBean.getItemUnit() );
                             mListBean.setFactoryName(ypBean.getFactoryName());

                             mListBean.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);



                            yaopinList.add( mListBean);

                        }


                        // Builds the fixed set of usage rows in display order. Each row has a
                        // label, a default text, a flag, a number and the dictionary name that the
                        // loop below matches on.
                        List<QBCZhongyao_YFYLBean>  yfyldatas  =  new  ArrayList<>();
                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", false,0, "TCM_COURSE_TREATMENT")) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false,  0,"TCM_FREQUENCY")) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "", false,  0,"TCM_USAGE_WAY")) ;

                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "", false, 0,"TCM_MAKING_WAY")) ;
                        // This weight row has an empty dictionary name, so no branch below matches
                        // it, and it keeps its "请选择" default text and true flag. The second weight
                        // row, keyed ZHONGLIANG, is the one that gets the reply's weight.
                        yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "请选择", true, 0,"")) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "", false, 0,"TCM_SOAK")) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "", false, 0,"TCM_MAKING_DURATION")) ;
                        // The default "400" is replaced by the reply's making quantity whenever
                        // this row is filled below, even if that value is null.
                        yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "400", false, 1,"QBC_QUZHI")) ;

                        yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "", false,  0,"TCM_DOSAGE")) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "", false, 0,"TCM_USAGE_TIMES")) ;
                        // These last four rows are built with an extra QBCCancel_listBean. For
                        // each of them that the loop matches, that bean is then replaced by a new
                        // one.
                        yfyldatas.add(new QBCZhongyao_YFYLBean("加工方式", "", false, 0,"PROCESS_MODE_DICT",new QBCCancel_listBean())) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("重量", "", false, 1,"ZHONGLIANG",new QBCCancel_listBean())) ;

                        yfyldatas.add(new QBCZhongyao_YFYLBean("用火", "", false, 0,"TCM_FIRE",new QBCCancel_listBean())) ;
                        yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案", "", false, 0,"TCM_MAKING_PLAN",new QBCCancel_listBean())) ;


                        // Each row's dictName is compared with every branch. The names are
                        // distinct, so at most one branch fills a row. Each filled row gets its
                        // display text plus a new contentBean holding the same value and its code.
                        for(int   j  =  0  ; j <   yfyldatas.size() ;j++) {
                            QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(j);


                             // The course row shows the quantity name and keeps the quantity
                             // itself as its code.
                             if(qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")){
                                 qbcZhongyao_yfylBean.content = listBean.getTcmUsageQuantityName();
                                 qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                 qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageQuantityName());
                                 qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageQuantity());
                             }


                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmFrequencyName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmFrequencyName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmFrequencyCode());
                            }


                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmUsageWayName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageWayName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageWayCode());
                            }

                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")){
                                qbcZhongyao_yfylBean.content = listBean.gettcmMakingWayName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.gettcmMakingWayName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.gettcmMakingWayCode());
                            }

                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingSoakName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingSoakName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingSoakCode());
                            }

                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingDurationName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingDurationName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingDurationCode());
                            }

                            // This row has no dictionary code of its own, so the fixed text
                            // QBC_QUZHI is stored as the code.
                            if(qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingQuantity();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingQuantity());
                                qbcZhongyao_yfylBean.contentBean.setDictCode("QBC_QUZHI");
                            }


                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmDosageName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmDosageName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmDosageCode());
                            }

                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmUsageTimesName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmUsageTimesName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmUsageTimesCode());
                            }


                            if(qbcZhongyao_yfylBean.dictName.equals("PROCESS_MODE_DICT")){
                                qbcZhongyao_yfylBean.content = listBean.tcmProcessModeName;
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.tcmProcessModeName);
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.tcmProcessModeCode);
                            }

                            // The weight is used as the display text, the value and the code
                            // alike.
                            if(qbcZhongyao_yfylBean.dictName.equals("ZHONGLIANG")){
                                qbcZhongyao_yfylBean.content = listBean.weight;
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.weight);
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.weight);
                            }



                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_FIRE")){
                                qbcZhongyao_yfylBean.content = listBean.getTcmMakingFireName();
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(listBean.getTcmMakingFireName());
                                qbcZhongyao_yfylBean.contentBean.setDictCode(listBean.getTcmMakingFireCode());
                            }

                            if(qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_PLAN")){
                                qbcZhongyao_yfylBean.content = listBean.tcmMakingPlanName;
                                qbcZhongyao_yfylBean.contentBean=new QBCCancel_listBean();
                                qbcZhongyao_yfylBean.contentBean.setDictValue(    listBean.tcmMakingPlanName );
                                qbcZhongyao_yfylBean.contentBean.setDictCode(     listBean.tcmMakingPlanCode );
                            }

                        }


                        // The usage rows and the drug list are attached only after both are
                        // complete. This gives each entry its own row and drug objects.
                        mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);



                        mQBCZhongyao_ALLBean.setYaopinList(yaopinList);

                        // The free-text usage note from the reply is stored separately from the
                        // structured usage rows.
                        mQBCZhongyao_ALLBean.setYongfa_content(listBean.getTcmMedicineUsage());




                        // curyaofang describes the entry's pharmacy. The click handler copies it
                        // into QBCAppConfig.qbcyaofang_single.
                        mQBCZhongyao_ALLBean.curyaofang = new  QBCCancel_listBean() ;
                        mQBCZhongyao_ALLBean.curyaofang.setDictValue(listBean.pharmacyName);
                        mQBCZhongyao_ALLBean.curyaofang.setDictCode(listBean.pharmacyCode);
                        mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean =new QBCorg_Bean();
                        // The org bean's pharmacy code comes from qbcPharmacyCode, while its HIS
                        // code and the outer dict code both come from pharmacyCode.
                        mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgCode=listBean.qbcPharmacyCode;
                        mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.pharmacyOrgName=listBean.pharmacyName;
                        mQBCZhongyao_ALLBean.curyaofang.qbCorg_bean.hisOrgCode=listBean.pharmacyCode;


                        list.add(mQBCZhongyao_ALLBean) ;


                    }

                    // Page 1 replaces whatever was shown, which is how a refresh drops earlier
                    // pages. Later pages are added after the existing items.
                    if (pageIndex == 1) {
                        mQBCZhongyaoLishiAdapter.setNewData(list);
                    } else {
                        mQBCZhongyaoLishiAdapter.addData(list);
                    }
                    // The total count is turned into a page count with floating-point division
                    // before rounding up. Example with a page size of 10: a count of 25 gives
                    // ceil(2.5) = 3 pages, while integer division would give 2 and end load-more
                    // one page early.
                    int page = (int) Math.ceil((mQBCgetcycfBean.getCount() * 1.0 / PAGE_SIZE));
                    // Load-more turns off once the current page reaches the last one. A count of 0
                    // gives 0 pages, so it is off after the first reply.
                    if (pageIndex >= page) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);
                    }

                    // Refreshes the whole list after setNewData or addData, so every visible row
                    // is rebound.
                    mQBCZhongyaoLishiAdapter.notifyDataSetChanged();


                } else if (pageIndex > 1) {
                    // A reply without a list is handled like a failed later page: the index goes
                    // back so the same page is asked for again.
                    pageIndex--;
                }





            }
        });


    }




    /**
     * Runs on the main thread when this event is posted and this instance is registered on the
     * bus. It closes the history screen, and any exception from finish is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        try {
            finish();
        } catch (Exception e) {

        }
    }
    /**
     * Starts any given activity class with the id under the "id" extra. For this class, init reads
     * that extra into wz_id and so turns on the repeat check.
     */
    public static void  toActivitywithid(@NonNull Context context, @NonNull Class<?> cls,String  id  ){
        Intent intent = new Intent(context,cls);
        intent.putExtra("id",id);
        context.startActivity(intent);

    }
}
