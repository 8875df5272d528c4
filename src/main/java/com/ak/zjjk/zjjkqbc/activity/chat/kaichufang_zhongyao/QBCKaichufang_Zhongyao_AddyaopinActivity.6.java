package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCphysicinventoryBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Screen for adding herbal drugs and usage items to a prescription. savedata() validates them,
 * builds a QBCZhongyao_ALLBean and hands it on as JSON through an EventBus event, then closes.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {

    QBCKaichufang_Presenter qbcKaichufang_presenter;

    boolean yizhuleixing_hongdian = false;
    String huanzheyibao = "";
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<QBCPhysiclistBean.ListBean>();
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<QBCZhongyao_YFYLBean>();

    EditText buchongshuoming_et;
    EditText serach_et;
    /**
     * Passed unchanged with every UpdateYaopinChufang_Zhongyao event this screen posts.
     */
    String type = "0";
    /**
     * "0" checks stock before posting (in the branches that check stock), "1" passes the bean to
     * saveRp, and any other value posts at once.
     */
    String moban_type = "0";
    String yaodianCode="";
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    boolean mantebing_hongdian = false;
    QBCCancel_listBean mantebing;//慢特病
    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean;

    /**
     * Checks run in order and each failure shows a toast and returns with the screen still open.
     * On success the bean is posted as JSON with type and the screen finishes, either at once or
     * after a stock reply.
     */
    public void savedata() {
        if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){
            String toJson=GsonUtils.getGson().toJson(yfyldatas);
            // The Gson round trip gives a separate list to read from, because yfyldatas is cleared
            // and refilled from it below. The entries kept are the copies, not the original
            // objects.
            List<QBCZhongyao_YFYLBean> listdata=GsonUtils.getGson().fromJson(toJson,new TypeToken<List<QBCZhongyao_YFYLBean>>() {
            }.getType());
            yfyldatas.clear();
            for (int i = 0; i < listdata.size(); i++) {
                if(listdata.get(i).canshow){
                    yfyldatas.add(listdata.get(i));
                }
            }
        }
        boolean yaopin_can=true;
        if (yaopinList == null||yaopinList.size()==0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }else{
            for (int i = 0; i < yaopinList.size(); i++) {
                // Every drug is checked, so one toast shows per empty dose. Only blank or exactly
                // "0" is rejected here.
                if(StringUtils.isBlank(yaopinList.get(i).zhongyao_jiliang)||yaopinList.get(i).zhongyao_jiliang.equals("0")){
                    ToastCenterUtils.toastCentershow(yaopinList.get(i).getPhysicName()+"剂量不允许为空");
                    yaopin_can=false;
                }
            }
            if(yaopin_can==false)return;
        }
        if (QBCAppConfig.useYIzhu() && yizhuleixing_hongdian) {
            if (huanzheyibao.equals("")) {
                ToastCenterUtils.toastCentershow("请选择医嘱类型");
                dismissProgressDialog();
                return;
            }else{
                if (huanzheyibao.equals("2") || huanzheyibao.equals("3")) {
                    if (mantebing == null) {
                        ToastCenterUtils.toastCentershow("请选择慢特病");
                        dismissProgressDialog();
                        return;
                    }
                }else{
                    // Any other type drops a mantebing chosen earlier, so it is not carried into
                    // the bean.
                    mantebing=null;
                }
            }
        }
        if (QBCAppConfig.useMantebingZhongyao() && mantebing_hongdian) {
            if (mantebing == null) {
                ToastCenterUtils.toastCentershow("请选择慢特病");
                return;
            }
        }
        boolean praent_can=true;
        for (int i = 0; i < yfyldatas.size(); i++) {
            // Only the first mandatory entry with blank or literal "null" content is reported.
            if ((StringUtils.isBlank(yfyldatas.get(i).content)||yfyldatas.get(i).content.equals("null")) &&yfyldatas.get(i).ismast) {
                ToastCenterUtils.toastCentershow(yfyldatas.get(i).title+"不允许为空");
                praent_can=false;
                break;
            }
        }
        if(praent_can==false)return;
        String beizhu_content=buchongshuoming_et.getText().toString();
        // This local bean shadows the field of the same name; the field is not set here.
        QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
        mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
        mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
        mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
        mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);

        // Builds the usage text from yfyldatas in list order, joined by single spaces. E.g.
        // contents "A" then a 取汁 entry "200" give "A 取汁200ml". Entries titled "重量" or "加工方式" never
        // appear, and "用药付数" is kept only in fushustr, the last such entry winning.
        String yongfa = "";
        String fushustr = "";
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).title.equals("用药付数")) {
                fushustr = yfyldatas.get(i).content;
            } else if (yfyldatas.get(i).title.equals("取汁")) {
                // Always appended with a leading space and "ml", even when yongfa is still empty
                // or the content is blank.
                yongfa = yongfa + " 取汁" + yfyldatas.get(i).content + "ml";
            }else if (yfyldatas.get(i).title.equals("重量")||yfyldatas.get(i).title.equals("加工方式")) {

            }else if (yfyldatas.get(i).title.equals("煎药方式")) {
                if (QBCAppConfig.is_shengzhongyi_zuhu) {

                } else {
                    if (StringUtils.isBlank(yongfa)) {
                        // Unlike the last branch, this one and the "一次用量" branch append content
                        // without filtering blank or "null" values.
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            }  else if (yfyldatas.get(i).title.equals("一次用量")) {

                if(QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu){

                }else if(QBCAppConfig.is_shengzhongyi_zuhu){

                }else{
                    if (StringUtils.isBlank(yongfa)) {
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            } else {
                if (!StringUtils.isBlank(yfyldatas.get(i).content)&&!yfyldatas.get(i).content.equals("null")) {
                    if (StringUtils.isBlank(yongfa)) {
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    } else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }
            }
        }
        mQBCZhongyao_ALLBean.setYongfa_content(yongfa);
        int fushu_num = 1;
        try {
            // The "付" suffix is stripped before parsing, e.g. "7付" gives 7. Empty or unparseable
            // text keeps the default of 1.
            fushu_num = Integer.parseInt(fushustr.replace("付", ""));
        }catch (Exception e){

        }
        // Sum of all doses, where an unparseable dose adds 0. E.g. "10" and "15" give 25.0, stored
        // as "25.0". With 7 付 the total weight is "175.0".
        double jiliangall = 0;
        for (int i = 0; i < mQBCZhongyao_ALLBean.getYaopinList().size(); i++) {
            String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
            try {
                jiliangall = jiliangall + Double.parseDouble(zhongyao_jiliang);
            } catch (Exception e) {

            }
        }
        mQBCZhongyao_ALLBean.tcmDosageWeight = jiliangall + "";
        mQBCZhongyao_ALLBean.tcmDrugAmountWeight = (fushu_num * jiliangall) + "";
        // The Gson round trip stores a copy of the selected pharmacy, so later changes to
        // qbcyaofang_single do not reach the bean. If it is null the copy is null.
        mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
        if (QBCAppConfig.useMantebingZhongyao()) {
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
        }
        // Runs after the block above, so with both flags on mantebing_content holds the same value
        // either way.
        if (QBCAppConfig.useYIzhu()) {
            mQBCZhongyao_ALLBean.huanzheyibao = huanzheyibao;
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
        }

        if (QBCAppConfig.is_shirenmin_zuhu) {
            mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
            if (moban_type.equals("0")) {
                if (yaopinList == null||yaopinList.size()==0) {
                    return;
                }
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
                    physicListBean.setPhysicCode(yaopinList.get(i).getPhysicCode());
                    // Every drug is sent with the same yaodianCode.
                    physicListBean.setPerformDeptCode(yaodianCode);
                    physicListBeans.add(physicListBean);
                }
                mQBCprescribepilistBody.setPhysicList(physicListBeans);
                showProgressDialog();
                // fushu_num is reassigned inside the try, so it is not effectively final. The
                // anonymous subscriber needs this final copy.
                int finalFushu_num = fushu_num;
                qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String json = o.toString();
                        if (StringUtils.isBlank(json)) {
                            // A blank reply is treated as no shortage: the bean is posted and the
                            // screen closes.
                            EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                            finish();
                        } else {
                            List<QBCprescribepilistBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCprescribepilistBean>>() {
                            }.getType());
                            String tips = "";
                            for (int i = 0; i < yaopinList.size(); i++) {
                                QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                int yaopinjiliang_item = 0;
                                try {
                                    // The needed amount is 付 count times the whole-number dose,
                                    // e.g. 7 × "10" needs 70. A dose such as "7.5" fails parseInt
                                    // and leaves the need at 0, which any stock meets.
                                    yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                                } catch (Exception e) {

                                }
                                String apphaskucun = "0";//0不足
                                // A drug passes only if some returned record with the same
                                // physicCode has a quantity at least the need. With no matching
                                // record it stays "0" and is named in tips.
                                for (int j = 0; j < listBeans.size(); j++) {
                                    QBCprescribepilistBean listBean_ku = listBeans.get(j);
                                    if (listBean_ku.getPhysicCode().equals(listBean.getPhysicCode())) {
                                        int curphysicStock = 0;
                                        String physicStock = listBean_ku.getQuantity();
                                        try {
                                            curphysicStock = Integer.parseInt(physicStock);
                                        } catch (Exception e) {

                                        }
                                        if (yaopinjiliang_item <= curphysicStock) {
                                            apphaskucun = "1";
                                        }
                                    }
                                }
                                if (apphaskucun.equals("0")) {
                                    tips = tips + listBean.getPhysicName() + ",";
                                }
                            }
                            if (StringUtils.isBlank(tips)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                // Drops the trailing comma, e.g. "A,B," becomes "A,B".
                                tips = tips.substring(0, tips.length() - 1);
                                ToastCenterUtils.toastCentershow(tips + "库存不足");
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        // On error the screen stays open with its input, so saving can be tried
                        // again.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }
                });

            } else if (moban_type.equals("1")) {
                saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

            } else {
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                finish();
            }

        } else {
            if (QBCAppConfig.is_hengshuirenmin_zuhu||QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu ||QBCAppConfig.is_shengeryuan_zuhu
                    ||QBCAppConfig.is_weichang_zuhu||QBCAppConfig.is_hengshui_zuhu) {
                mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single), QBCCancel_listBean.class);
                mQBCZhongyao_ALLBean.mantebing_content = mantebing;
                if (moban_type.equals("0")) {
                    if (yaopinList == null||yaopinList.size()==0) {
                        return;
                    }
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        // The chosen pharmacy is copied into QBC_Kaifang_Yaofang before the
                        // request, whatever its outcome.
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode=QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
                    // The consult number is sent only when qbcGetdialogueBean_single is set.
                    if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                        mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
                    }
                    mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(this).getOrgCode());
                    ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
                    int finalFushu_num = fushu_num;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        String zhongyao_jiliang = qbcYaopinxiangqingBean.zhongyao_jiliang;
                        int yaopinjiliang_item = 0;
                        try {
                            yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                        } catch (Exception e) {

                        }
                        QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
                        mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getPhysicName());
                        mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getPhysicCode());
                        // The amount sent is 付 count times the dose, with 0 for a dose that is not
                        // a whole number.
                        mPhysicInventoryReqsBean.setDrugAmount(yaopinjiliang_item + "");
                        mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getPackSpec());
                        mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
                    }
                    mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
                    showProgressDialog();
                    qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();
                            if (StringUtils.isBlank(json)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                String tips = "";
                                if (StringUtils.isBlank(tips)) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                    finish();
                                } else {
                                    tips = tips.substring(0, tips.length() - 1);
                                    ToastCenterUtils.toastCentershow(tips + "库存不足");
                                }
                            }

                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s.toString());
                        }
                    });
                } else if (moban_type.equals("1")) {
                    saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

                } else {
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                    finish();
                }
            } else {
                // Without kaifang_needkucun_zy, a moban_type of "0" skips the stock check and
                // reaches the last branch, which posts at once.
                if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                    if (yaopinList == null||yaopinList.size()==0) {
                        return;
                    }
                    QBCPhysicgetBody mQBCPhysicgetBody = new QBCPhysicgetBody();
                    mQBCPhysicgetBody.platPhysicCodes = new ArrayList<>();
                    for (int i = 0; i < yaopinList.size(); i++) {
                        // Matching here uses the platform code under getSysStdPhysicDictResp, not
                        // getPhysicCode.
                        mQBCPhysicgetBody.platPhysicCodes.add(yaopinList.get(i).getSysStdPhysicDictResp().getPhysicCode());
                    }
                    showProgressDialog();
                    int finalFushu_num = fushu_num;
                    if (QBCAppConfig.qbcyaofang_single != null) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgCode;
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = QBCAppConfig.qbcyaofang_single.qbCorg_bean.pharmacyOrgName;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode=QBCAppConfig.qbcyaofang_single.qbCorg_bean.hisOrgCode;
                    }
                    qbcKaichufang_presenter.physicget(mQBCPhysicgetBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String json = o.toString();
                            if (StringUtils.isBlank(json)) {
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            } else {
                                List<QBCPhysiclistBean.ListBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCPhysiclistBean.ListBean>>() {
                                }.getType());
                                String tips = "";
                                for (int i = 0; i < yaopinList.size(); i++) {
                                    QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                    String zhongyao_jiliang = mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                    int yaopinjiliang_item = 0;
                                    try {
                                        yaopinjiliang_item = finalFushu_num * Integer.parseInt(zhongyao_jiliang);
                                    } catch (Exception e) {

                                    }
                                    // A drug missing from the reply is never named here. A drug is
                                    // named once per short matching record, so duplicate records
                                    // name it twice.
                                    for (int j = 0; j < listBeans.size(); j++) {
                                        QBCPhysiclistBean.ListBean listBean_ku = listBeans.get(j);
                                        if (listBean_ku.getSysStdPhysicDictResp().getPhysicCode().equals(listBean.getSysStdPhysicDictResp().getPhysicCode())) {
                                            int curphysicStock = 0;
                                            String physicStock = listBean_ku.getPhysicStock();
                                            try {
                                                curphysicStock = Integer.parseInt(physicStock);
                                            } catch (Exception e) {

                                            }
                                            // E.g. 7 付 × "10" needs 70; a stock of "60" names the
                                            // drug, "70" does not.
                                            if (yaopinjiliang_item > curphysicStock) {
                                                tips = tips + listBean.getPhysicName() + ",";
                                            }
                                        }
                                    }
                                }
                                if (StringUtils.isBlank(tips)) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                    finish();
                                } else {
                                    tips = tips.substring(0, tips.length() - 1);
                                    ToastCenterUtils.toastCentershow(tips + "库存不足");
                                }
                            }
                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s.toString());
                        }
                    });
                } else if (moban_type.equals("1")) {
                    saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);

                } else {
                    EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao("" + GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                    finish();
                }
            }
        }
    }
}
