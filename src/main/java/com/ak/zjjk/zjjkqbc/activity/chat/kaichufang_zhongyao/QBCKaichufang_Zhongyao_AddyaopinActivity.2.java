package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCmantebing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Kaiyao_Pop_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Screen for adding drugs and usage settings to a Chinese-medicine prescription, or to a template
 * built from one. type "1" and "2" load an existing mQBCZhongyao_ALLBean for editing; its code
 * comments call these a template and a common prescription. type "0" starts empty. moban_type "1"
 * shows the name header, and only moban_type "0" runs the patient lookups for chronic disease and
 * insurance type.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;

    EditText serach_et;
    List<QBCPhysiclistBean.ListBean> yaopinList=new ArrayList<>();
    RecyclerView RecyclerView_changyongyaopin;
    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter=new QBCZhongyao_Addyaopin_bottomAdapter(null);
    RecyclerView RecyclerView_changyongjiliang,qbc_RecyclerView_yp_all;
    QBCZhongyao_Changyongcijiliang_bottomAdapter mQBCZhongyao_Changyongcijiliang_bottomAdapter=new QBCZhongyao_Changyongcijiliang_bottomAdapter(null);
    RecyclerView qbc_RecyclerView_yfyl_all;
    List<QBCZhongyao_YFYLBean> yfyldatas=new ArrayList<>();
    TextView yaofang_neirong;
    QBCTitleView title_view;

    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean;
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;
    QBCCancel_listBean mantebing;
    RecyclerView mantebing_RecyclerView;
    TextView mantebing_bitian;
    AutoLinearLayout mantebingly;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    TextView xiongkeyizhuleixing_bitian;
    AutoLinearLayout xiongkeyizhuleixingly;
    RecyclerView yizhu_RecyclerView;
    boolean yizhuleixing_hongdian=false;
    String huanzheyibao="";
    String type="0";
    String moban_type="0";
    String yaodianCode="";
    boolean mantebing_hongdian=false;
    String physicClass="";

    public String id="";

    AutoLinearLayout mobantoply,xuanzeyaofangly,yongyaofushuly;
    EditText buchongshuoming_et;//补充说明
    EditText yaopin_et;//药品 输入框
    boolean isloading=false;//是否正在加载
    int yaopinIndex=1,yaopinallSize=1;//当前下标和所有张数

    @Override
    protected void initData() {


        // A pharmacy already chosen in QBCAppConfig is reused. Otherwise the first pharmacy that
        // passes the filter below becomes the shared default, so the choice outlives this screen.
        // If none passes, qbcyaofang_single stays null and yaodianCode stays "".
        if(QBCAppConfig.qbcyaofang_single!=null){
            yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
            yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
        }else{
            List<QBCCancel_listBean> qbcCancel_listBeans =new ArrayList<>();

            for (int i=0;i< QBCAppConfig.zhongyaoyaofangs.size();i++){
                QBCorg_ExtendBean mQBCorg_ExtendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe= mQBCorg_ExtendBean.getRecipe();

                boolean isadd=false;
                // A pharmacy qualifies when any recipe entry in its extended JSON equals
                // physicClass. When useZhongyaoleixing() is false, every pharmacy qualifies
                // regardless of recipes.
                for (int j=0;j<mQBCorg_extendBeanRecipe.size();j++){
                    if(mQBCorg_extendBeanRecipe.get(j).getValue().equals(physicClass)){
                        isadd=true;
                    }
                }
                if(!QBCAppConfig.useZhongyaoleixing()){
                    isadd=true;
                }
                if(isadd){
                    QBCCancel_listBean qbcCancel_listBean=new QBCCancel_listBean();
                    qbcCancel_listBean.setDictValue( QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                    qbcCancel_listBean.setDictCode( QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                    // The extended JSON is parsed again here and kept on the bean, so the usage
                    // defaults read later come from this copy.
                    qbcCancel_listBean.qbCorg_extendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                    qbcCancel_listBean.qbCorg_bean= QBCAppConfig.zhongyaoyaofangs.get(i);
                    qbcCancel_listBeans.add(qbcCancel_listBean);
                }
            }

            // Only the first qualifying pharmacy is taken, so the order of
            // QBCAppConfig.zhongyaoyaofangs decides the default.
            if (qbcCancel_listBeans != null && qbcCancel_listBeans.size() > 0) {
                QBCAppConfig.qbcyaofang_single = qbcCancel_listBeans.get(0);
            }

            if(QBCAppConfig.qbcyaofang_single!=null){
                yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
                yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
            }

        }

        if(QBCAppConfig.is_shirenmin_zuhu){
            xuanzeyaofangly.setVisibility(View.VISIBLE);
            xuanzeyaofangly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            qbcBootom_list_pop_base.dismiss();
                            QBCBasePop mQBCBasePop=new QBCBasePop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
                            mQBCBasePop.showPopupWindow();
                            mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                            // Confirmation first, because switching pharmacy empties yaopinList.
                            // The list is cleared and redrawn before qbcyaofang_single and
                            // yaodianCode change, so no drug from the old pharmacy stays on
                            // screen.
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCBasePop.dismiss();
                                    yaopinList.clear();
                                    setyaopinListView();
                                    QBCAppConfig.qbcyaofang_single=listBean;

                                    if(QBCAppConfig.qbcyaofang_single!=null){
                                        yaodianCode=QBCAppConfig.qbcyaofang_single.getDictCode();
                                        yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
                                    }



                                    //刷新煎药方式的默认值
                                    if(mQBCZhongyao_YFYLAdapter!=null){
                                        // If several rows carry TCM_MAKING_WAY, the last index
                                        // found is used. Nothing is refreshed when the current
                                        // layout has no such row.
                                        int position=-1;
                                        for (int i=0;i<mQBCZhongyao_YFYLAdapter.getData().size();i++){
                                            if(mQBCZhongyao_YFYLAdapter.getData().get(i).dictName.equals("TCM_MAKING_WAY")){
                                                position=i;
                                            }
                                        }
                                        if(position>=0){
                                            QBCCancel_listBean QBCCancel_listBean_jianyaofangshi=null;
                                            if(mQBCZhongyao_Type_Bean!=null&&(mQBCZhongyao_Type_Bean.physicClass.contains("C01")||mQBCZhongyao_Type_Bean.physicClass.contains("C03")||mQBCZhongyao_Type_Bean.physicClass.contains("C04"))){
                                                if(QBCAppConfig.is_shirenmin_zuhu){
                                                    if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                                                        // The new pharmacy's usage list becomes the source
                                                        // of the default decoction method. Each entry is
                                                        // given dictCode = value and dictValue = label, and
                                                        // the one whose value equals defaultUsage is turned
                                                        // into a QBCCancel_listBean by a Gson round trip.
                                                        // Gson copies the fields whose names match the
                                                        // target class.
                                                        String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                                                        List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                                                        for (int i=0;i<usage.size();i++){
                                                            // These assignments change the shared usage beans in
                                                            // place, so the serialized JSON carries
                                                            // dictCode/dictValue fields that QBCCancel_listBean
                                                            // can read.
                                                            usage.get(i).dictCode= usage.get(i).getValue();
                                                            usage.get(i).dictValue= usage.get(i).getLabel();
                                                            if(usage.get(i).getValue().equals(defaultUsage)){
                                                                String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                                                                QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                                                            }
                                                        }
                                                    }
                                                }
                                            }else{
                                                if(QBCAppConfig.is_shirenmin_zuhu){
                                                    if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&&QBCAppConfig.is_shirenmin_zuhu){


                                                        String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                                                        List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                                                        for (int i=0;i<usage.size();i++){
                                                            usage.get(i).dictCode= usage.get(i).getValue();
                                                            usage.get(i).dictValue= usage.get(i).getLabel();
                                                            if(usage.get(i).getValue().equals(defaultUsage)){
                                                                String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                                                                QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // If no usage entry matches defaultUsage, the row
                                            // keeps whatever value it had before the switch.
                                            if(QBCCancel_listBean_jianyaofangshi!=null){
                                                mQBCZhongyao_YFYLAdapter.getData().get(position).contentBean=QBCCancel_listBean_jianyaofangshi;
                                                mQBCZhongyao_YFYLAdapter.getData().get(position).content=QBCCancel_listBean_jianyaofangshi.getDictValue();
                                                mQBCZhongyao_YFYLAdapter.notifyItemChanged(position);
                                            }

                                        }


                                    }




                                }
                            });
                        }
                    });
                    // The picker list is rebuilt on every click from
                    // QBCAppConfig.zhongyaoyaofangs, using the same filter as the default pharmacy
                    // above.
                    qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                    List<QBCCancel_listBean> qbcCancel_listBeans =new ArrayList<>();

                    for (int i=0;i< QBCAppConfig.zhongyaoyaofangs.size();i++){
                        QBCorg_ExtendBean mQBCorg_ExtendBean= GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                        List<QBCorg_ExtendBean.RecipeBean> mQBCorg_extendBeanRecipe= mQBCorg_ExtendBean.getRecipe();

                        boolean isadd=false;
                        for (int j=0;j<mQBCorg_extendBeanRecipe.size();j++){
                            if(mQBCorg_extendBeanRecipe.get(j).getValue().equals(physicClass)){
                                isadd=true;
                            }
                        }
                        if(!QBCAppConfig.useZhongyaoleixing()){
                            isadd=true;
                        }
                        if(isadd){
                            QBCCancel_listBean qbcCancel_listBean=new QBCCancel_listBean();
                            qbcCancel_listBean.setDictValue( QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                            qbcCancel_listBean.setDictCode( QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                            qbcCancel_listBean.qbCorg_extendBean=GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                            qbcCancel_listBean.qbCorg_bean= QBCAppConfig.zhongyaoyaofangs.get(i);
                            qbcCancel_listBeans.add(qbcCancel_listBean);
                        }
                    }

                    qbcBootom_list_pop_base.setAlllistBeans( qbcCancel_listBeans );
                    qbcBootom_list_pop_base.content.setText("选择药房");
                    qbcBootom_list_pop_base.showPopupWindow();
                }
            });
        }

        //默认没有修改名字
        mobantoply.setVisibility(View.GONE);

        //是否显示名字修改提交
        if(moban_type.equals("1")){
            mobantoply.setVisibility(View.VISIBLE);
            if(type.equals("0")){
                serach_et.setText("");
                id="";
            }

            //修改模板  获得名字
            if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id=mQBCZhongyao_ALLBean.getMoban_id();
            }

            //修改常用处方 获得名字
            if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id=mQBCZhongyao_ALLBean.getMoban_id();
            }
        }


        // mQBCZhongyao_Type_Bean must be set before initData runs, because it is dereferenced here
        // without a null check. A blank name falls back to the fixed title.
        title_view.getTvTitle().setText(mQBCZhongyao_Type_Bean.name );
        if(StringUtils.isBlank(mQBCZhongyao_Type_Bean.name)){
            title_view.getTvTitle().setText("中药");
        }




        qbc_RecyclerView_yp_all.setNestedScrollingEnabled(false);
        // Edits start from the saved drug list. New entries keep whatever yaopinList already
        // holds.
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }

        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }

        mQBCZhongyao_YFYLAdapter=new QBCZhongyao_YFYLAdapter(null);
        qbc_RecyclerView_yfyl_all.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_yfyl_all.setAdapter(mQBCZhongyao_YFYLAdapter);
        yfyldatas.clear();
        // Baseline defaults for each usage row, parsed from fixed dictionary JSON. The branches
        // below either keep them, overwrite them with tenant-specific JSON, or replace them with
        // an empty bean so the row starts without a value.
        QBCCancel_listBean QBCCancel_listBean_fushu=new QBCCancel_listBean();
        QBCCancel_listBean_fushu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396733\",\"dictName\":\"TCM_COURSE_TREATMENT\",\"dictCode\":\"108\",\"dictValue\":\"1付\",\"extend\":\"{'usageQuantity':1}\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_pinci=new QBCCancel_listBean();
        QBCCancel_listBean_pinci=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396769\",\"dictName\":\"TCM_FREQUENCY\",\"dictCode\":\"31\",\"dictValue\":\"每日一剂\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
        QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"A\",\"dictValue\":\"内服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
        QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jinpao=new QBCCancel_listBean();
        QBCCancel_listBean_jinpao=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396812\",\"dictName\":\"TCM_SOAK\",\"dictCode\":\"1\",\"dictValue\":\"冷水浸泡30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_jianyaoshijian=new QBCCancel_listBean();
        QBCCancel_listBean_jianyaoshijian=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396775\",\"dictName\":\"TCM_MAKING_DURATION\",\"dictCode\":\"2\",\"dictValue\":\"每次30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        QBCCancel_listBean QBCCancel_listBean_yiciyongliang=new QBCCancel_listBean();
        QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_fuyongcishu=new QBCCancel_listBean();
        QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"2\",\"dictValue\":\"分2次\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

        // Tenant flags are checked in this order, and only the first true one builds the usage
        // rows. The physicClass branch (C01/C03/C04) is reached only when none of the five tenant
        // flags above it is set, and is_shirenmin_zuhu on its own is checked only after that
        // branch.
        if(QBCAppConfig.is_hengshui_zuhu){

            // With this flag the course count starts empty and the other rows use this tenant's
            // codes. An extra QBC_QUZHI row with a fixed "2包/付" text is appended.
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"A\",\"dictValue\":\"内服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);


            QBCCancel_listBean_pinci=new QBCCancel_listBean();
            QBCCancel_listBean_pinci=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396769\",\"dictName\":\"TCM_FREQUENCY\",\"dictCode\":\"02\",\"dictValue\":\"每日两次\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_fuyongcishu=new QBCCancel_listBean();
            QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"050\",\"dictValue\":\"口服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean_yiciyongliang=new QBCCancel_listBean();
            QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);

            QBCCancel_listBean QBCCancel_listBean_daijianfangan=new QBCCancel_listBean();
            QBCCancel_listBean_daijianfangan=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_MAKING_PLAN\",\"dictCode\":\"53\",\"dictValue\":\"常压解表类处方(一煎20分钟,二煎15分钟)\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);


           //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //煎用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎用方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
            //服用要求
            yfyldatas.add(new QBCZhongyao_YFYLBean("服用要求",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //给药频率
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药频率",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
            //给药方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药方式",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));
            //煎煮剂量
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎煮剂量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang));
            //代煎方案
            yfyldatas.add(new QBCZhongyao_YFYLBean("代煎方案",QBCCancel_listBean_daijianfangan.getDictValue()+"",false,0,"TCM_MAKING_PLAN",QBCCancel_listBean_daijianfangan));
            //每付几包
            yfyldatas.add(new QBCZhongyao_YFYLBean("每付几包","2包/付",false,0,"QBC_QUZHI",new QBCCancel_listBean(),false));
        }else if(QBCAppConfig.is_shengeryuan_zuhu){
            //服用天数，服用频次，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //服用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
        }else if(QBCAppConfig.is_pingxiangrenmin_zuhu){
            //服用天数，服用频次，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //服用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));

        }else if(QBCAppConfig.is_weichang_zuhu){
            //服用天数，服用频次，用药方法，服用方式
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //用药方法
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药方法",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //采用剂型
            yfyldatas.add(new QBCZhongyao_YFYLBean("采用剂型",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));

        }else if(QBCAppConfig.is_huayou_zuhu){
            //用药付数，给药频次，用药方法，采用剂型
            QBCCancel_listBean_fushu=new QBCCancel_listBean();
            QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
            QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();

            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",true,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));

            //服用频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("给药频次","",true,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //用药方法
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药方法",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            //采用剂型
            yfyldatas.add(new QBCZhongyao_YFYLBean("采用剂型",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",true,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
        }else if(mQBCZhongyao_Type_Bean!=null&&(mQBCZhongyao_Type_Bean.physicClass.contains("C01")||mQBCZhongyao_Type_Bean.physicClass.contains("C03")||mQBCZhongyao_Type_Bean.physicClass.contains("C04"))){
            // With this flag every usage row starts empty, whatever defaults are computed just
            // above.
            if(QBCAppConfig.is_shirenmin_zuhu){
              //免煎
                QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                if(yaodianCode.equals("74800")){
                    QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                }



                if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                    String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                    List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                    for (int i=0;i<usage.size();i++){
                        usage.get(i).dictCode= usage.get(i).getValue();
                        usage.get(i).dictValue= usage.get(i).getLabel();
                        if(usage.get(i).getValue().equals(defaultUsage)){
                            String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                            QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                        }
                    }
                }





                //用药付数
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数","",true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
                //用药频次
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
                //使用方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式","",true,0,"TCM_USAGE_WAY",new QBCCancel_listBean()));
                //煎药方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式","",true,0,"TCM_MAKING_WAY",new QBCCancel_listBean()));
                //煎药方案
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",true,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));
                //服用次数
                yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数","",true,0,"TCM_USAGE_TIMES",new QBCCancel_listBean()));





            }else{
                // This flag clears frequency, usage way and making way, and orders usage way and
                // making way before frequency.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    QBCCancel_listBean_pinci=new QBCCancel_listBean();
                    QBCCancel_listBean_shiyongfangshi=new QBCCancel_listBean();
                    QBCCancel_listBean_jianyaofangshi=new QBCCancel_listBean();
                }
                //用药付数
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                    //用药频次
                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
                }else{
                    //用药频次
                    yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
                    //使用方式
                    yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                    //煎药方式
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                }



                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    //重量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("重量","",false,1,"ZHONGLIANG",new QBCCancel_listBean(),false));
                }





                // For this flag the soak row shows the 40-minute text but holds an empty bean.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //浸泡
                    QBCCancel_listBean_jinpao=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396812\",\"dictName\":\"TCM_SOAK\",\"dictCode\":\"001\",\"dictValue\":\"冷水浸泡40分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡",QBCCancel_listBean_jinpao.getDictValue()+"",false,0,"TCM_SOAK",new QBCCancel_listBean(),false));
                }else{
                    yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡",QBCCancel_listBean_jinpao.getDictValue()+"",false,0,"TCM_SOAK",QBCCancel_listBean_jinpao));
                }
                if(QBCAppConfig.is_shengzhongyi_zuhu){
                    //用火

                    yfyldatas.add(new QBCZhongyao_YFYLBean("用火","",false,0,"TCM_FIRE",new QBCCancel_listBean()));
                    //煎药方案
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",false,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));


                }
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //每次煎煮2次
                    QBCCancel_listBean QBCCancel_listBean_jianyaoshijian1=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396775\",\"dictName\":\"TCM_MAKING_DURATION\",\"dictCode\":\"001\",\"dictValue\":\"每次30分钟(煎2次)\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间",QBCCancel_listBean_jianyaoshijian1.getDictValue()+"",false,0,"TCM_MAKING_DURATION",QBCCancel_listBean_jianyaoshijian1,false));

                }else{
                    //煎药时间
                    yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间",QBCCancel_listBean_jianyaoshijian.getDictValue()+"",false,0,"TCM_MAKING_DURATION",QBCCancel_listBean_jianyaoshijian));

                }



                // Juice volume differs by tenant: "200" for this flag, "400" otherwise. Here it is
                // passed with a null bean.
                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //取汁  ml 量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("取汁","200",false,1,"QBC_QUZHI",null,false));
                }else{
                    //取汁  ml 量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("取汁","400",false,1,"QBC_QUZHI"));
                }

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //一次用量
                    QBCCancel_listBean_yiciyongliang=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang,false));

                }else{
                    //一次用量
                    yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量",QBCCancel_listBean_yiciyongliang.getDictValue()+"",false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang));

                }

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                    //服用次数
                    QBCCancel_listBean_fuyongcishu=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"001\",\"dictValue\":\"煎2次混合后，早晚分2次服用\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                    yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu,false));

                }else{
                    //服用次数
                    yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));

                }


            }

        }else if(QBCAppConfig.is_shirenmin_zuhu){
            //免煎
            QBCCancel_listBean_jianyaofangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);



            if(QBCAppConfig.qbcyaofang_single!=null&&QBCAppConfig.qbcyaofang_single.qbCorg_extendBean!=null&& QBCAppConfig.is_shirenmin_zuhu){


                    String defaultUsage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.defaultUsage;
                    List<QBCorg_ExtendBean.UsageBean> usage= QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                for (int i=0;i<usage.size();i++){
                    usage.get(i).dictCode= usage.get(i).getValue();
                    usage.get(i).dictValue= usage.get(i).getLabel();
                    if(usage.get(i).getValue().equals(defaultUsage)){
                        String morenzhidatajson= GsonUtils.getGson().toJson(usage.get(i));
                        QBCCancel_listBean_jianyaofangshi= GsonUtils.getGson().fromJson(morenzhidatajson, QBCCancel_listBean.class);
                    }
                }
            }





            //用药付数
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数","",true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
            //用药频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次","",false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            //使用方式
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式","",true,0,"TCM_USAGE_WAY",new QBCCancel_listBean()));
            //煎药方案
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方案","",true,0,"TCM_MAKING_PLAN",new QBCCancel_listBean()));
            //服用次数
            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数","",true,0,"TCM_USAGE_TIMES",new QBCCancel_listBean()));

        }else{
            // General case. For this flag frequency starts empty, usage way is fixed by JSON, and
            // the usage-times row is left out.
            if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                QBCCancel_listBean_pinci=new QBCCancel_listBean();
            }
            //一般
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数",QBCCancel_listBean_fushu.getDictValue()+"",false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            //用药频次
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次",QBCCancel_listBean_pinci.getDictValue()+"",false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
            if(QBCAppConfig.is_shengzhongyi_zuhu){
                //煎药方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式",QBCCancel_listBean_jianyaofangshi.getDictValue()+"",false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));
                //重量
                yfyldatas.add(new QBCZhongyao_YFYLBean("重量","",false,1,"ZHONGLIANG",new QBCCancel_listBean(),false));
            }else if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                QBCCancel_listBean_shiyongfangshi=GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"166145-1\",\"dictValue\":\"开水冲服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}",QBCCancel_listBean.class);
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi,false));
            }else{
                //使用方式
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式",QBCCancel_listBean_shiyongfangshi.getDictValue()+"",false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));

            }

            if(!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
                //服用次数
                yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数",QBCCancel_listBean_fuyongcishu.getDictValue()+"",false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));
            }
        }




        //修改时，编辑 原先有的数据
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            for (int i=0;i<yfyldatas.size();i++){
                for (int j=0;j<mQBCZhongyao_ALLBean.getYfyldatas().size();j++){
                    if(yfyldatas.get(i).dictName.equals(mQBCZhongyao_ALLBean.getYfyldatas().get(j).dictName)){

                        yfyldatas.get(i).content= mQBCZhongyao_ALLBean.getYfyldatas().get(j).content;
                        yfyldatas.get(i).contentBean= mQBCZhongyao_ALLBean.getYfyldatas().get(j).contentBean;

                    }
                }
            }
        }

        //常用处方，编辑。原先有的数据
        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            for (int i=0;i<yfyldatas.size();i++){
                for (int j=0;j<mQBCZhongyao_ALLBean.getYfyldatas().size();j++){
                    if(yfyldatas.get(i).dictName.equals(mQBCZhongyao_ALLBean.getYfyldatas().get(j).dictName)){

                        yfyldatas.get(i).content= mQBCZhongyao_ALLBean.getYfyldatas().get(j).content;
                        yfyldatas.get(i).contentBean= mQBCZhongyao_ALLBean.getYfyldatas().get(j).contentBean;

                    }
                }
            }
        }

        // Must come after the merge above so the adapter shows the saved values and not only the
        // defaults.
        mQBCZhongyao_YFYLAdapter.setNewData(yfyldatas);

        setbaodingui();


        qbc_RecyclerView_yfyl_all.setNestedScrollingEnabled(false);


        // Only this tenant gets the count header and setshengzhongfushu(), which is called again
        // after every count change so the header follows the row.
        if(QBCAppConfig.is_shengzhongyi_zuhu){
            setshengzhongfushu();
            //用药付数
            yongyaofushuly.setVisibility(View.VISIBLE);
            yongyaofushuly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the TCM_COURSE_TREATMENT row, keeping the last index if there are
                    // several. The picker opens only when the row exists and its uiType is not 1.
                    int position=-1;
                    for (int i=0;i<yfyldatas.size();i++){
                        if(yfyldatas.get(i).dictName.equals("TCM_COURSE_TREATMENT")){
                            position=i;
                        }
                    }
                    if(position!=-1&&mQBCZhongyao_YFYLAdapter.getData().get(position).uiType!=1){
                        int finalPosition = position;
                        QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL=new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancel_listBean listBean) {
                                // finalPosition captures the row index found at click time. The
                                // listener writes into that slot, so the row order must not change
                                // while the picker is open.
                                mQBCZhongyao_YFYLAdapter.getData().get(finalPosition).contentBean=listBean;
                                mQBCZhongyao_YFYLAdapter.getData().get(finalPosition).content=listBean.getDictValue();
                                mQBCZhongyao_YFYLAdapter.notifyItemChanged(finalPosition);
                                setshengzhongfushu();


                            }
                        });
                        // pageIndex is static on the picker class, so it is reset to 1 before each
                        // fetch. Otherwise a new picker would continue from the page a previous
                        // one reached.
                        QBCBootom_Kaiyao_Pop_ALL.pageIndex=1;
                        mQBCBootom_Kaiyao_Pop_ALL.getdata(mQBCZhongyao_YFYLAdapter.getData().get(position).dictName, yaodianCode);



                        mQBCBootom_Kaiyao_Pop_ALL.setContent( mQBCZhongyao_YFYLAdapter.getData().get(position).title);
                        mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
                        hideKeyboard();
                    }
                }
            });
        }






        //修改补充说明
        if(mQBCZhongyao_ALLBean!=null&&type.equals("1")){
            // The saved remark is restored for either edit type. A null remark would show as the
            // text "null" because of the string concatenation.
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }

        //修改补充说明 为常用处方
        if(mQBCZhongyao_ALLBean!=null&&type.equals("2")){
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }




        // Quick-pick dose list: 6 + 3*i for i = 0..9 gives "6", "9", "12" … "33", ten entries.
        List<String> mlists_cijiliang=new ArrayList<>();
        for (int i=0;i<10;i++){
            mlists_cijiliang.add(""+(6+(i*3)));
        }
        RecyclerView_changyongjiliang.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        RecyclerView_changyongjiliang.setAdapter(mQBCZhongyao_Changyongcijiliang_bottomAdapter);
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setNewData(mlists_cijiliang);


        RecyclerView_changyongyaopin.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        RecyclerView_changyongyaopin.setAdapter(mQBCZhongyao_Addyaopin_bottomAdapter);

        RecyclerView_changyongyaopin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The empty-data guard keeps getChildAt(getChildCount() - 1) from being asked for
                // index -1 when nothing is laid out.
                if(mQBCZhongyao_Addyaopin_bottomAdapter.getData()!=null&&mQBCZhongyao_Addyaopin_bottomAdapter.getData().size()!=0){
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    int lastChildBottom = lastChildView.getBottom();
                    int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                    // Load-more fires only when the last child sits exactly at the padded bottom
                    // edge and is the last adapter item.
                    if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {

                        // Paging stops once yaopinIndex equals yaopinallSize. Both start at 1, so
                        // no extra page is requested until yaopinallSize is raised. The index is
                        // advanced before getypdata is called, and isloading blocks overlapping
                        // requests.
                        if(yaopinIndex!=yaopinallSize){
                            if(!isloading){
                                yaopinIndex++;
                                getypdata(yaopin_et.getText().toString());

                            }
                        }
                    }
                }
            }
        });


        if(QBCAppConfig.useMantebingZhongyao()){
            // With chronic-disease support on, the remark is capped at 100 characters.
            buchongshuoming_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            if(mQBCZhongyao_ALLBean!=null){
                mantebing=mQBCZhongyao_ALLBean.mantebing_content;
                setmantebingview();

            }


            // The picker is created once, and its list is filled later from the network response.
            // Selecting an entry only sets mantebing and redraws the view.
            qbcBootom_list_pop_mantebing= new QBCBootom_List_Pop_mantebing(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancel_listBean listBean) {
                    mantebing=listBean;
                    setmantebingview();
                }
            });
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");


            mantebingly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_mantebing.showPopupWindow();
                }
            });


            // The chronic-disease section starts hidden and unmarked. It is shown only if the
            // patient lookup returns a non-empty list on a non-template screen.
            mantebing_bitian.setVisibility(View.GONE);
            mantebing_hongdian=false;
            mantebingly.setVisibility(View.GONE);
            //先判断有没有慢特病，没有则隐藏
            if(QBCAppConfig.qbcGetdialogueBean_single!=null){
                if(moban_type.equals("0")){
                    String patientIdCardNo=QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                    QBCprescribepilistBody mQBCprescribepilistBody=new QBCprescribepilistBody();
                    mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                    mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                    mQBCprescribepilistBody.consultNo=QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                    qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // A blank response means the patient has no chronic disease. The
                            // section stays hidden and mantebing_hongdian stays false.
                            String json = o.toString();
                            if (StringUtils.isBlank(json)) {
                                mantebing_bitian.setVisibility(View.GONE);
                                mantebing_hongdian=false;

                            }else{
                                // The raw result is read as JSON through its toString() form.
                                List<QBCCancel_listBean> listBeans= (List<QBCCancel_listBean>) GsonUtils.getGson().fromJson(o.toString(),new TypeToken<List<QBCCancel_listBean>>(){}.getType());
                                if(listBeans!=null&&listBeans.size()>0){
                                    mantebing_bitian.setVisibility(View.VISIBLE);
                                    mantebing_hongdian=true;
                                    if(moban_type.equals("0")){
                                        mantebingly.setVisibility(View.VISIBLE);
                                        if(QBCAppConfig.is_shirenmin_zuhu){
                                            try{
                                                // A single entry with disease code "*" is selected
                                                // automatically for this tenant only. Any exception
                                                // here is only printed, so the pre-selection is
                                                // skipped and the screen carries on.
                                                if(listBeans.size()==1&&listBeans.get(0).getOpspDiseCode().equals("*")){
                                                    mantebing=listBeans.get(0);
                                                    setmantebingview();
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }else{
                                        mantebingly.setVisibility(View.GONE);
                                    }
                                }else{
                                    mantebing_bitian.setVisibility(View.GONE);
                                    mantebing_hongdian=false;
                                    mantebingly.setVisibility(View.GONE);

                                }
                                // The picker list is replaced on every non-blank response,
                                // including an empty one.
                                qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {

                        }
                    });
                }


            }

        }


        // This block runs after the chronic-disease block above and resets mantebing. When both
        // useMantebingZhongyao() and useYIzhu() are true, the value set there is replaced by the
        // saved one or by null.
        if(QBCAppConfig.useYIzhu()){
            xiongkeyizhuleixing_bitian.setVisibility(View.VISIBLE);
            yizhuleixing_hongdian=false;
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            mantebing=null;
            huanzheyibao="";
            mantebing_RecyclerView.setVisibility(View.GONE);
            // Edits restore the saved chronic disease and insurance type. Insurance type "2" or
            // "3" shows the chronic-disease list.
            if(mQBCZhongyao_ALLBean!=null){
               mantebing= mQBCZhongyao_ALLBean.mantebing_content;
               huanzheyibao=mQBCZhongyao_ALLBean.huanzheyibao;
               if(huanzheyibao.equals("2")||huanzheyibao.equals("3")){
                   mantebing_RecyclerView.setVisibility(View.VISIBLE);
               }
            }

            if(QBCAppConfig.qbcGetdialogueBean_single!=null){
                if(moban_type.equals("0")) {
                    // This list and the insurance-type request are built only for a patient
                    // consultation (moban_type "0"), never for templates.
                    QBCmantebing_BiaotiAdapter mQBCmantebing_BiaotiAdapter = new QBCmantebing_BiaotiAdapter(null);
                    AutoLineFeedLayoutManager gridLayoutManager_mantebing = new AutoLineFeedLayoutManager();
                    mantebing_RecyclerView.setLayoutManager(gridLayoutManager_mantebing);
                    mantebing_RecyclerView.setAdapter(mQBCmantebing_BiaotiAdapter);
                    View noDataView = View.inflate(this, R.layout.qbc_mantebing_nodata, null);
                    AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(
                            AutoRelativeLayout.LayoutParams.MATCH_PARENT,
                            AutoRelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    noDataView.setLayoutParams(params);
                    mQBCmantebing_BiaotiAdapter.setEmptyView(noDataView);
                    // Single choice with toggle. Tapping the checked item clears every item and
                    // leaves mantebing null. Tapping another item checks only that one and stores
                    // it.
                    mQBCmantebing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            mantebing=null;

                            if(mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck){
                                for (int i=0;i<mQBCmantebing_BiaotiAdapter.getData().size();i++){
                                    mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck=false;
                                }
                            }else{
                                for (int i=0;i<mQBCmantebing_BiaotiAdapter.getData().size();i++){
                                    mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck=false;
                                }
                                mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck=true;
                                mantebing=mQBCmantebing_BiaotiAdapter.getData().get(position);
                            }
                            mQBCmantebing_BiaotiAdapter.notifyDataSetChanged();
                        }
                    });

                    String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                    QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                    mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                    mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                    mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();

                    // This local presenter shadows the field of the same name and serves both
                    // requests in this block. The field is not changed.
                    QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);

                    qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            String json = o.toString();
                            if (!StringUtils.isBlank(json)) {
                                List<QBCCancel_listBean> listBeans = (List<QBCCancel_listBean>) GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                }.getType());


                                // Re-marks the previously chosen disease by matching OpspDiseCode,
                                // so an edit shows its saved choice checked.
                                for (int i = 0; i < listBeans.size(); i++) {

                                    if (mantebing!=null && mantebing.getOpspDiseCode().equals(listBeans.get(i).getOpspDiseCode())) {
                                        listBeans.get(i).ischeck = true;
                                    }
                                }

                                mQBCmantebing_BiaotiAdapter.setNewData(listBeans);

                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {

                        }
                    });


                    // Two-column grid for insurance types. Selection works like the disease list:
                    // tapping the checked item clears huanzheyibao to "".
                    QBCyizhuleixing_BiaotiAdapter mQBCyizhuleixing_BiaotiAdapter=new QBCyizhuleixing_BiaotiAdapter(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                    yizhu_RecyclerView.setLayoutManager(gridLayoutManager);
                    yizhu_RecyclerView.setAdapter(mQBCyizhuleixing_BiaotiAdapter);
                    mQBCyizhuleixing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            huanzheyibao="";
                            if (mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck) {
                                for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                    mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                                }
                            } else {
                                for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                    mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                                }
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck = true;
                                huanzheyibao=mQBCyizhuleixing_BiaotiAdapter.getData().get(position).insuranceType;
                            }

                            mQBCyizhuleixing_BiaotiAdapter.notifyDataSetChanged();
                            // The disease list follows the insurance type: it is visible only for
                            // "2" or "3", and hidden after any other tap, including a deselect.
                            mantebing_RecyclerView.setVisibility(View.GONE);
                            if(huanzheyibao.equals("2")||huanzheyibao.equals("3")){
                                mantebing_RecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    });




                    // The progress dialog wraps only the insurance-type request and is dismissed
                    // on both success and error.
                    showProgressDialog();
                    //当前的就诊类型
                    qbcKaichufang_presenter.insurancetype(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();

                            // A blank response leaves the section hidden and yizhuleixing_hongdian
                            // false, with an empty list in the adapter.
                            if (StringUtils.isBlank(json)) {
                                List<QBCyizhuleixing_BiaotiBean> listBeans = new ArrayList<>();
                                mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                            } else {
                                xiongkeyizhuleixingly.setVisibility(View.VISIBLE);
                                yizhuleixing_hongdian=true;
                                List<QBCyizhuleixing_BiaotiBean> listBeans = (List<QBCyizhuleixing_BiaotiBean>) GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCyizhuleixing_BiaotiBean>>() {
                                }.getType());

                                // With exactly one type, the section is hidden again but that type
                                // is forced into huanzheyibao. yizhuleixing_hongdian stays true.
                                if(listBeans!=null&&listBeans.size()==1){
                                    xiongkeyizhuleixingly.setVisibility(View.GONE);
                                    huanzheyibao=listBeans.get(0).insuranceType;
                                }


                                // With no prior selection and several types, the entry named "普通"
                                // becomes the default. If several carry that name, the last one's
                                // type is kept.
                                if(huanzheyibao.equals("")&&listBeans!=null&&listBeans.size()>1){
                                    for (int i = 0; i < listBeans.size(); i++) {
                                        if (listBeans.get(i).insuranceTypeName.equals("普通")) {
                                            listBeans.get(i).ischeck=true;
                                            huanzheyibao=listBeans.get(i).insuranceType;
                                        }
                                    }
                                }

                                // Checks every entry whose insuranceType equals the final
                                // huanzheyibao, so saved, single and default selections all show
                                // as checked.
                                for (int i = 0; i < listBeans.size(); i++) {

                                    if (!StringUtils.isBlank(huanzheyibao)&&huanzheyibao.equals(listBeans.get(i).insuranceType)) {
                                        listBeans.get(i).ischeck = true;
                                    }
                                }

                                mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                            }

                        }


                        @Override
                        public void showErrorInfo(String s) {
                            // On error the dialog is closed and the section stays hidden.
                            dismissProgressDialog();

                        }
                    });
                }

            }
        }





    }

}
