/*
 * Drives the drug-selection step of writing a prescription. It loads the pharmacy list into a
 * picker, keeps the chosen pharmacy in QBCAppConfig.QBC_Kaifang_Yaofang and in SPUtils storage,
 * and lets the doctor search for drugs, add them, edit them and delete them. Drugs live in the
 * flat yaopinList. setRpinYaopin regroups them into chufangRpList, five per row, stores both lists
 * under keys that end with the pharmacy value (so each pharmacy keeps its own draft), and redraws
 * the adapter. Results from the drug detail screen come back as EventBus events. Submitting runs
 * completeness checks, optional stock checks, openRp's rules, an optional pre-review or engine
 * check in gokaifang, then prescriptionadd, CA signing in caSign/caSign_true, and finally
 * updateCa, which refreshes the chat and finishes the activity. Almost every branch reads static
 * tenant and mode flags in QBCAppConfig, and the code casts its host to QBCKaichufangActivity
 * throughout.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.xiongkeyaofang.QBCXiongkeyaofang_Adapter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xiyaoyaofangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJiwangyongyaoBean;
import com.google.gson.JsonSyntaxException;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.widget.RelativeLayout;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCmantebing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.zhy.autolayout.AutoRelativeLayout;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import razerdp.basepopup.BasePopupWindow;
import android.util.Log;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti_onebt;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import org.greenrobot.eventbus.EventBus;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.alibaba.fastjson.JSONArray;

//选择药品
/**
 * Drug-stock checks used when adding medicines to a prescription.
 */
public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    //pop 添加药品
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;

    /**
     * Bottom sheet whose mQBCZhongyao_Type_Adapter holds the pharmacy list. onCreateView creates
     * it before any pharmacy loader runs. Each loader returns early or skips its work while it is
     * null, because both the list and the item-click wiring hang off this object.
     */
    QBCBootom_xiyaoyaofangPop mQBCBootom_xiyaoyaofangPop;
    /**
     * Drop-down arrow beside the pharmacy name. The loaders show it only when more than one
     * pharmacy is listed, and getyaofangapi_jiwanggouyao hides it regardless of the count.
     */
    ImageView yaofang_iv;
    /**
     * Shows QBC_Kaifang_Yaofang.label. It is more than display: shenhe_tv reads this text back. A
     * non-empty label is what lets the pharmacy confirmation popup appear, and it is the name
     * highlighted in red inside that popup.
     */
    TextView yaofang_name;
    /**
     * yaofangly wraps the whole pharmacy section. yaofangstyle is the tappable row that opens
     * mQBCBootom_xiyaoyaofangPop. yaofangstylexiongke replaces that row with a grid when
     * QBCAppConfig.xiongkeyaofang() holds for a prescription written inside the hospital.
     */
    AutoLinearLayout yaofangstyle, yaofangstylexiongke,yaofangly;
    /**
     * Insurance and self-pay choices. They are bound and given listeners only for
     * is_shengzhongyi_zuhu, so they stay null for every other tenant, and setyibaoui must not run
     * there.
     */
    AutoLinearLayout zifeibtly, yibaobtly;
    //慢特病弹窗
    AutoLinearLayout mantebingly;
    /**
     * Bottom action bar. The ImmersionBar keyboard listener hides it while the soft keyboard is
     * open and shows it again once the keyboard closes.
     */
    AutoLinearLayout bottom_ly;
    TextView shangyibu_tv;
    TextView shenhe_tv;
    /**
     * Anchor view passed to showPopupWindow when the add-drug search popup opens from a row's
     * content_tv.
     */
    AutoLinearLayout rl_top;
    /**
     * Receives chufangRpList in its constructor. setRpinYaopin and getSP therefore clear and
     * refill that same list instance instead of assigning a new one, and then rely on
     * notifyDataSetChanged to redraw the rows.
     */
    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;
    /**
     * Row with the patient insurance-type label. It is shown only for is_shirenmin_zuhu with the
     * activity's pagetType 0 outside dual-channel mode "1".
     */
    AutoLinearLayout leixingly;
    RecyclerView qbc_RecyclerView, qbc_RecyclerView_xiongke;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Last row editor that gained focus through the adapter's edit-text callback. The keyboard
     * listener clears its focus when the keyboard closes, so the field stops showing a cursor.
     */
    EditText mcurEditText;
    public int curclick = 0;
    // index of the prescription item whose text is being edited
    public int cureditclick = 0;
    //修改position
    public int xiugaipostion = 0;
    /**
     * Child index paired with xiugaipostion. Together they address
     * chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion). They are set when the
     * edit button is tapped and read only when the type "1" UpdateYaopinChufang event returns, so
     * the row layout must stay the same in between.
     */
    public int xiugaichildpostion = 0;
    /**
     * Toast text shown when canadd refuses an add. initData replaces it with a five-drug message
     * at the same moment it lowers maxY to 5 for is_xiongke_zuhu outside the jiwangyongyao path.
     */
    String tips = "药品种类已达最大值";

    /**
     * Created in initView only when QBCAppConfig.useMantebingXiyao() holds. Its callback stores
     * the chosen entry in mantebing and refreshes mantebing_neirong through setmantebingview.
     */
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;

    //接收
    QBCCancel_listBean mantebing;
    /**
     * Sent unchanged as the recipe class in both the xiezuo and pre-review requests.
     */
    //处方类型
    //添加药品相关
    public String recipeClass = "A";

    /**
     * Patient row, bound and shown only for is_shirenmin_zuhu with pagetType 0 outside
     * dual-channel mode "1". It is hidden in every other case.
     */
    AutoLinearLayout jiuezhenrenly;

    /**
     * Bound only in that is_shirenmin_zuhu branch of onCreateView, so these views are null in
     * every other configuration.
     */
    TextView jiuzhen_leixing, jiuzhen_username, jiuzhen_other;
    /**
     * Single watcher shared by all row editors. It writes into the row at cureditclick, which the
     * focus callback updates at the moment it moves the watcher onto the focused field.
     */
    TextWatcher textWatcher;

    /**
     * Insurance label. setyibaoui greys it when QBCAppConfig.huanzheyibao is "0".
     */
    TextView yibaobttv;

    /**
     * Radio icons. setyibaoui swaps their drawables to match isyibao.
     */
    ImageView yibaobtiv;
    ImageView zifeibtiv;

    /**
     * Insurance/self-pay section. onCreateView keeps it hidden while it restores the stored choice
     * and applies setyibaoui, then shows it.
     */
    AutoLinearLayout yizhuleixingly;

    /**
     * Order-type chip section. It is shown when the insurancetype response is non-blank, and
     * hidden again when that response holds exactly one entry.
     */
    AutoLinearLayout xiongkeyizhuleixingly;
    //用医保 医嘱
    RecyclerView yizhu_RecyclerView, mantebing_RecyclerView;
    /**
     * Becomes true once insurancetype returns a non-blank body. From then on openRp requires
     * QBCAppConfig.huanzheyibao to be non-empty before it submits.
     */
    boolean yizhuleixing_hongdian = false;
    /**
     * True when opspdise returned at least one entry in the useMantebingXiyao flow. openRp then
     * refuses to submit until mantebing is chosen.
     */
    boolean mantebing_hongdian = false;
    //用医保的时候必填的选项
    TextView mantebing_neirong, xiongkeyizhuleixing_bitian, mantebing_bitian;
    /**
     * Grid adapter, created only when xiongkeyaofang() holds. Each loader hands it the same entry
     * list it gives the bottom picker, so both show identical pharmacies.
     */
    QBCXiongkeyaofang_Adapter qbcXiongkeyaofang_adapter;

    /**
     * Drug cap that canadd checks against yaopinList.size(). With 25 drugs already listed, 25 >=
     * 25 and the next add is refused. initData lowers the cap to 5 for is_xiongke_zuhu outside
     * jiwangyongyao.
     */
    int maxY = 25;

    /**
     * Delayed keyboard request. The content_tv click sends an empty message 300 ms after calling
     * showPopupWindow, and this callback then opens the keyboard on the popup's et_search.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Nothing happens if the popup or its search field is null when the message arrives.
            if (mQBCChufang_TianjiayaopinPop!=null&&mQBCChufang_TianjiayaopinPop.et_search!=null) {
                QBCEditTextUtil.showKeyBord(mQBCChufang_TianjiayaopinPop.et_search);
            }
            return false;
        }
    });
    List<QBCTianxiebingliBean> dataList;
    //true 医保  false 自费
    public boolean isyibao = false;
    /**
     * Insurance-type text for jiuzhen_leixing. It keeps this default when getPatientratetype fails
     * or its body cannot be parsed into QBCrateBean.
     */
    String leixing = "自费";
    int startY = 0;

    /**
     * 获取药房列表并设置默认药房
     */
    public void getyaofangapi() {
        // The picker owns both the list adapter and the item-click wiring set up below, so without
        // it there is nothing to fill.
        if (mQBCBootom_xiyaoyaofangPop == null) {
            return;
        }

        // The request body is the logged-in user's department, organisation and tenant, read from
        // QBCUserInfoBean on each call.
        QBCorgBody mQBCorgBody = new QBCorgBody();

        mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        // orglist answers asynchronously. The item-click listener registered after this call is
        // therefore attached before the list arrives.
        mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the previously stored pharmacy is restored from SPUtils into
                // QBC_Kaifang_Yaofang and yaofang_name, and getSP_yaofang also reloads the drugs
                // cached for it. The work is posted to the UI thread because it touches views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSP_yaofang(yaofang_name);
                    }
                });
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson = o.toString();

                // The response object's text is parsed with Gson as a list of QBCorg_Bean.
                List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                }.getType());
                // Which organisations count as pharmacies depends on the mode. pagetType 7 uses
                // getyaofang_zhongchengyao. is_huayou_zuhu with QBC_Shuangtongdao_Type "1" uses
                // getyaofang_shuangtongdao. Everything else uses getyaofang_xiyao.
                if (QBCAppConfig.pagetType == 7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else {
                    if (QBCAppConfig.is_huayou_zuhu && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                        curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                    } else {
                        curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                    }
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();

                // Each organisation becomes a picker entry. Its pharmacyOrgCode is stored in
                // physicClass, which later serves as QBC_Kaifang_Yaofang.value and as the final
                // part of the drug-cache keys in setSP and getSP.
                for (int i = 0; i < curdatas.size(); i++) {
                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;

                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }

                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                // With zero or one pharmacy the arrow is hidden and the row gets an empty
                // listener, which also replaces any earlier listener that opened the picker. With
                // two or more the row opens it.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                    //药房个数小于等于一
                    yaofang_iv.setVisibility(View.GONE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    yaofang_iv.setVisibility(View.VISIBLE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                        }
                    });
                }
                //有默认就用默认没有就取最前面 Gson解析
                String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang"+QBCAppConfig.pagetType+QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
                // Nothing is stored yet, so the first listed pharmacy becomes the selection and is
                // written back for the next load. With an empty list nothing is selected and
                // QBC_Kaifang_Yaofang keeps whatever it held.
                if (StringUtils.isBlank(cun_str)) {
                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                        setSP_yaofang();
                    }
                } else {
                    // A stored pharmacy is kept only if its value still matches some entry's
                    // physicClass. On a match the label and hisOrgCode are taken from the fresh
                    // entry rather than from storage, and the result is stored again.
                    QBCYaoFangBean curQBCYaoFangBean = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
                    boolean baohan = false;
                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                        for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                            if (curQBCYaoFangBean.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass)) {
                                //是包含的
                                baohan = true;
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode;
                                setSP_yaofang();
                            }
                        }
                    }
                    // The stored pharmacy is no longer offered, so the first listed one replaces
                    // it and is stored.
                    if (!baohan) {
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                            setSP_yaofang();
                        }
                    }
                }
                //显示默认药房
                getSP_yaofang(yaofang_name);
                // The xiongke grid, when present, shows the same entries as the bottom picker.
                if (qbcXiongkeyaofang_adapter!=null){
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }
            }
        });
        // Tapping the current pharmacy only closes the picker. Any other pharmacy is switched to
        // at once when no drugs are listed, and only after the confirmation popup otherwise.
        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The comparison is by label, so two pharmacies with the same name count as the
                // same choice and the tap does nothing.
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name)) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                } else {
                    // The confirmation is shown first and dismissed straight away in the
                    // empty-list case below. Its text and confirm listener are set in either case.
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.showPopupWindow();

                    // With no drugs listed there is nothing for the switch to clear, so it happens
                    // without waiting for confirmation.
                    if (yaopinList == null || yaopinList.size() == 0) {
                        mQBCBasePop.dismiss();
                        // Switching order: update QBC_Kaifang_Yaofang, store it, clear yaopinList,
                        // then call setRpinYaopin. The drug-cache keys end with the pharmacy
                        // value, so setRpinYaopin writes the empty lists under the new pharmacy's
                        // key, replacing any draft cached there. The old pharmacy's cache is left
                        // as it was.
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;

                        if (yaofang_name != null)
                            yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                        setSP_yaofang();
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        yaopinList.clear();
                        setRpinYaopin();
                    }
                    // The popup text warns that switching clears the local drug data, which is
                    // exactly what the confirm handler does.
                    mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmed switch, with the same steps as the empty-list case: update
                            // and store the pharmacy, show its label, clear the drugs and regroup.
                            mQBCBasePop.dismiss();
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;

                            if (yaofang_name != null)
                                yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();
                            yaopinList.clear();
                            setRpinYaopin();
                        }
                    });
                }
            }
        });
    }

    /**
     * This list is cleared whenever the pharmacy changes. A switch asks for confirmation only
     * while it is non-empty.
     */
    //所有的药品列表
    List<QBCYaopinxiangqingBean> yaopinList;
    List<QBCYaopinchufangRpBean> chufangRpList_Zhuanhuan;
    List<QBCYaopinchufangRpBean> chufangRpList;
    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;

    /**
     * Loads the pharmacies of the user's organisation into the pharmacy picker,
     * restores the stored selection and handles switching to another pharmacy.
     */
    public void getyaofangapi_yuanwai() {

        // In onCreateView this loader runs only outside the hospital when
        // QBCAppConfig.useYuanwaiyaofang() holds, after QBC_Kaifang_Yaofang has been blanked
        // there.
        if (mQBCBootom_xiyaoyaofangPop != null) {
            QBCorgBody mQBCorgBody = new QBCorgBody();
            mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
            mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
            mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
            mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
            mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();

            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
            mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String code) {
                    // Failure restores the stored pharmacy and its cached drugs through
                    // getSP_yaofang, on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSP_yaofang(yaofang_name);
                        }
                    });


                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                    }.getType());

                    // The filter differs from getyaofangapi: outside pagetType 7 it uses
                    // getyaofang_yuanwaixiyao and has no dual-channel branch.
                    if (QBCAppConfig.pagetType == 7) {
                        curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                    } else {
                        curdatas = QBCAppConfig.getyaofang_yuanwaixiyao(curdatas);
                    }

                    List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                    for (int i = 0; i < curdatas.size(); i++) {
                        QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                        mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                        mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                        mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                        mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                        mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                    }

                    mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                    // Same arrow rule as the other loaders: at most one pharmacy hides the arrow
                    // and leaves the row without an action.
                    if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                        yaofang_iv.setVisibility(View.GONE);
                        yaofangstyle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                    } else {
                        yaofang_iv.setVisibility(View.VISIBLE);
                        yaofangstyle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                            }
                        });
                    }

                    // Reads the same "setSP_yaofang" key that getyaofangapi uses, so both loaders
                    // share one stored choice per pagetType, Kaifang type and wz_id.
                    String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");

                    // Blank storage: the first listed pharmacy is selected and stored.
                    if (StringUtils.isBlank(cun_str)) {
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                            setSP_yaofang();
                        }
                    } else {

                        // The stored value must still be listed. A match refreshes the label and
                        // hisOrgCode from the list and stores them again.
                        QBCYaoFangBean curQBCYaoFangBean = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
                        boolean baohan = false;
                        if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                            for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                                if (curQBCYaoFangBean.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass )) {
                                    baohan = true;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass;
                                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode;
                                    setSP_yaofang();
                                }
                            }
                        }

                        // No match: fall back to the first listed pharmacy and store it.
                        if (!baohan) {
                            if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode;
                                setSP_yaofang();
                            }
                        }


                    }


                    // Shows the label and, through getyaopin_huancun, reloads the cached drugs for
                    // the pharmacy just resolved.
                    getSP_yaofang(yaofang_name);
                    if (qbcXiongkeyaofang_adapter != null) {
                        qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                    }

                }
            });


            // Same switching rules as getyaofangapi. The same label closes the picker, an empty
            // drug list switches at once, and otherwise the confirmation decides.
            mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name)) {
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                    } else {

                        final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                        mQBCBasePop.showPopupWindow();
                        // No drugs: dismiss the confirmation and switch directly, storing the
                        // choice and regrouping the empty list under the new key.
                        if (yaopinList == null || yaopinList.size() == 0) {
                            mQBCBasePop.dismiss();


                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;
                            if (yaofang_name != null) {
                                yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                            }
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();


                            if (yaopinList != null) {
                                yaopinList.clear();
                            }

                            setRpinYaopin();

                        }
                        mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Confirmed: switch, store, then clear the drugs and regroup, so
                                // the emptied lists are stored under the new pharmacy's key.
                                mQBCBasePop.dismiss();


                                QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(position).hisOrgCode;
                                if (yaofang_name != null) {
                                    yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                                }
                                setSP_yaofang();
                                mQBCBootom_xiyaoyaofangPop.dismiss();

                                yaopinList.clear();

                                setRpinYaopin();
                            }
                        });
                    }


                }
            });

        }
    }

    // Loads the pharmacy list for the current org, fills the picker and keeps the selected pharmacy in sync.
    public void getyaofangapi_xufang() {
        // Loader for the xufang path. Like the others it returns early without the picker.
        if (mQBCBootom_xiyaoyaofangPop == null) {
            return;
        }
        QBCorgBody mQBCorgBody = new QBCorgBody();
        mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
        final QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        // Unlike getyaofangapi it does not read the stored pharmacy. It keeps the pharmacy already
        // in QBC_Kaifang_Yaofang if the fresh list still offers it.
        mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                }.getType());

                // Same mode-based filter as getyaofangapi: zhongchengyao for pagetType 7,
                // shuangtongdao for the huayou dual-channel case, xiyao otherwise.
                if (QBCAppConfig.pagetType == 7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else if (QBCAppConfig.is_huayou_zuhu && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                    curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                } else {
                    curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                for (int i = 0; i < curdatas.size(); i++) {
                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }

                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);
                // Arrow and row behaviour follow the pharmacy count as in the other loaders.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() <= 1) {
                    yaofang_iv.setVisibility(View.GONE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    yaofang_iv.setVisibility(View.VISIBLE);
                    yaofangstyle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBootom_xiyaoyaofangPop.showPopupWindow();
                        }
                    });
                }

                // Looks for the current QBC_Kaifang_Yaofang.value among the listed physicClass
                // codes. On a match the label and hisOrgCode are refreshed from the list. Nothing
                // is written to storage here.
                boolean baohan = false;
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    for (int i = 0; i < mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size(); i++) {
                        if (QBCAppConfig.QBC_Kaifang_Yaofang.value.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).physicClass)) {
                            baohan = true;
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).hisOrgCode;
                        }
                    }
                }

                // If the value is not listed, the first pharmacy replaces it, again only in
                // memory. An empty list leaves QBC_Kaifang_Yaofang unchanged.
                if (!baohan && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).name;
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).physicClass;
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                            getData().get(0).hisOrgCode;
                }

                // The label is set directly. getSP_yaofang is not called, so the drug list is not
                // reloaded from the cache on this path.
                if (yaofang_name != null) {
                    yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                }

                if (qbcXiongkeyaofang_adapter != null) {
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }

            }

            // Errors are ignored. The picker stays empty and yaofang_name keeps its text.
            @Override
            public void showErrorInfo(String errorInfo) {

            }
        });
        // Same switching rules as the other loaders. A switch made here does store the new
        // pharmacy with setSP_yaofang.
        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals(mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name)) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                } else {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.showPopupWindow();

                    // No drugs: switch at once without confirmation, then clear and regroup.
                    if (yaopinList == null || yaopinList.size()==0) {
                        mQBCBasePop.dismiss();
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).name;
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).physicClass;
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                getData().get(i).hisOrgCode;
                        setSP_yaofang();
                        if (yaofang_name != null) {
                            yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                        }
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        if (yaopinList != null) {
                            yaopinList.clear();
                        }
                        setRpinYaopin();
                    }

                    mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmed switch: update, show, store, clear the drugs and regroup.
                            mQBCBasePop.dismiss();
                            QBCAppConfig.QBC_Kaifang_Yaofang.label = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).name;
                            QBCAppConfig.QBC_Kaifang_Yaofang.value = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).physicClass;
                            QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.
                                    getData().get(i).hisOrgCode;
                            if (yaofang_name != null) {
                                yaofang_name.setText(QBCAppConfig.QBC_Kaifang_Yaofang.label + "");
                            }
                            setSP_yaofang();
                            mQBCBootom_xiyaoyaofangPop.dismiss();
                            yaopinList.clear();
                            setRpinYaopin();
                        }
                    });
                }
            }
        });

    }

    /**
     * Pharmacy loader for the jiwangyongyao path. The arrow is hidden and the row ignores taps,
     * the first listed pharmacy is the default, and a pharmacy carried in jiwangyongyaostr
     * overrides it when all three of its fields are present. Unlike getyaofangapi, nothing is read
     * from or written to the stored pharmacy when the list loads.
     */
    public void getyaofangapi_jiwanggouyao() {

        //部分租户隐藏药房选择
        if (QBCAppConfig.is_xiongke_zuhu||QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            yaofangly.setVisibility(View.GONE);
        } else if (QBCAppConfig.is_shirenmin_zuhu) {
            yaofangly.setVisibility(View.VISIBLE);
            yaofang_name.setTextColor(getActivity().getResources().getColor(R.color.text_color_999));
        }

        // Visibility is adjusted even without the picker. The list load below needs the picker.
        if (mQBCBootom_xiyaoyaofangPop == null) {
            return;
        }
        QBCorgBody mQBCorgBody = new QBCorgBody();
        mQBCorgBody.deptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        mQBCorgBody.deptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        mQBCorgBody.orgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        mQBCorgBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        mQBCorgBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();

        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        // Failures are ignored, leaving QBC_Kaifang_Yaofang as onCreateView or an earlier load
        // left it.
        mQBCKaichufang_Presenter.orglist(mQBCorgBody, new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String errorInfo) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCorg_Bean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCorg_Bean>>() {
                }.getType());

                // Same mode-based filter as getyaofangapi.
                if (QBCAppConfig.pagetType==7) {
                    curdatas = QBCAppConfig.getyaofang_zhongchengyao(curdatas);
                } else {
                    if (QBCAppConfig.is_huayou_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                        curdatas = QBCAppConfig.getyaofang_shuangtongdao(curdatas);
                    }else {
                        curdatas = QBCAppConfig.getyaofang_xiyao(curdatas);
                    }
                }

                List<QBCZhongyao_Type_Bean> mQBCZhongyao_Type_Beans = new ArrayList<>();
                for (int i = 0; i < curdatas.size(); i++) {

                    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean();
                    mQBCZhongyao_Type_Bean.name = curdatas.get(i).pharmacyOrgName;
                    mQBCZhongyao_Type_Bean.physicClass = curdatas.get(i).pharmacyOrgCode;
                    mQBCZhongyao_Type_Bean.hisOrgCode = curdatas.get(i).hisOrgCode;
                    mQBCZhongyao_Type_Bean.icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                    mQBCZhongyao_Type_Beans.add(mQBCZhongyao_Type_Bean);
                }
                mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setNewData(mQBCZhongyao_Type_Beans);

                // The arrow is hidden and the row ignores taps whatever the count, so on this path
                // the pharmacy comes from the data rather than from the picker.
                yaofang_iv.setVisibility(View.GONE);
                yaofangstyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Default selection is the first listed pharmacy, set in memory only.
                if (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData() != null && mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().size() > 0) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).name);
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).physicClass);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(0).hisOrgCode);
                }

                //开方界面带入的处方购药的具体值

                QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(((QBCKaichufangActivity) getActivity()).jiwangyongyaostr, QBCJiwangyongyaoBean.class);

                // The pharmacy carried in from the prescription screen replaces the default
                // first-list entry chosen above. When any of its three fields is missing, the
                // default first-list entry is kept.
                if (!StringUtils.isEmpty(curQBCJiwangyongyaoBean.hisOrgCode) && !StringUtils.isEmpty(curQBCJiwangyongyaoBean.orgName) && !StringUtils.isEmpty(curQBCJiwangyongyaoBean.orgCode)) {
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (curQBCJiwangyongyaoBean.orgCode);
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (curQBCJiwangyongyaoBean.orgName);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (curQBCJiwangyongyaoBean.hisOrgCode);
                }


                // The label is shown after the possible override, so it names the pharmacy
                // actually in use.
                if (yaofang_name != null) {
                    yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                }

                if (qbcXiongkeyaofang_adapter != null) {
                    qbcXiongkeyaofang_adapter.setNewData(mQBCZhongyao_Type_Beans);
                }
            }
        });

        // This listener follows the same switching rules as the other loaders, although the row
        // above does not open the picker on this path.
        mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                // The same label closes the picker and stops.
                if (QBCAppConfig.QBC_Kaifang_Yaofang.label.equals((mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name))) {
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                    return;
                }

                QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                mQBCBasePop.showPopupWindow();
                // No drugs: switch immediately, store the choice, then clear and regroup.
                if (yaopinList == null || yaopinList.size() == 0) {
                    mQBCBasePop.dismiss();
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name);
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass);
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode);
                    if (yaofang_name != null) {
                        yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                    }
                    setSP_yaofang();
                    mQBCBootom_xiyaoyaofangPop.dismiss();
                    if (yaopinList != null) {
                        yaopinList.clear();
                    }
                    setRpinYaopin();
                }
                mQBCBasePop.neirong.setText("切换药房将清空本地药品数据，是否确定切换？");
                mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmed switch with the same steps: update, show, store, clear and
                        // regroup.
                        mQBCBasePop.dismiss();
                        QBCAppConfig.QBC_Kaifang_Yaofang.label = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).name);
                        QBCAppConfig.QBC_Kaifang_Yaofang.value = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).physicClass);
                        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = (mQBCBootom_xiyaoyaofangPop.mQBCZhongyao_Type_Adapter.getData().get(i).hisOrgCode);
                        if (yaofang_name != null) {
                            yaofang_name.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
                        }
                        setSP_yaofang();
                        mQBCBootom_xiyaoyaofangPop.dismiss();
                        yaopinList.clear();
                        setRpinYaopin();
                    }
                });

            }
        });

    }


    public void setSP_yaofang() {
        // Serialises the whole QBC_Kaifang_Yaofang as JSON under the "setSP_yaofang" key for the
        // current pagetType, Kaifang type and wz_id. getyaofangapi, getyaofangapi_yuanwai and
        // getSP_yaofang read it back.
        if (QBCAppConfig.QBC_Kaifang_Yaofang != null)
            SPUtils.put(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(QBCAppConfig.QBC_Kaifang_Yaofang));

    }

    public void getSP_yaofang(TextView mtv) {
        // Restores QBC_Kaifang_Yaofang from storage when something is stored and leaves it
        // untouched when storage is blank. A JsonSyntaxException is printed and skipped.
        // getyaopin_huancun runs afterwards in every case, so the drug lists are reloaded for
        // whatever pharmacy value is current by then.
        try {
            String cun_str = (String) SPUtils.get(getActivity(), "setSP_yaofang" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type, QBCKaichufangActivity.wz_id, "");
            if (!StringUtils.isBlank(cun_str))
                QBCAppConfig.QBC_Kaifang_Yaofang = GsonUtils.getGson().fromJson(cun_str, QBCYaoFangBean.class);
            // mtv is optional. The callers in this class pass yaofang_name.
            if (mtv != null)
                mtv.setText("" + QBCAppConfig.QBC_Kaifang_Yaofang.label);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        getyaopin_huancun();
    }

    public boolean canadd() {
        // Called before the add-drug popup and the two quick-add launchers open. A null yaopinList
        // counts as room, and a full one shows tips as a toast. Example: with maxY 5 and five
        // drugs, 5 >= 5, so false is returned.
        boolean canadd = true;
        if (yaopinList != null && yaopinList.size() >= maxY) {
            canadd = false;
            ToastCenterUtils.toastCentershow(tips);
        }
        return canadd;
    }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Registered before anything else so the @Subscribe handlers in this class
            // (UpdateYaopinChufang, UpdateXiangheyp, SendIMMSG) can receive events.
            eventBusRegister();
            View view = inflater.inflate(R.layout.qbc_fragment_tianjiayaopin, container, false);

            // recipeClass is fixed per screen here: "B" for pagetType 7 and "A" otherwise. It then
            // travels with every save, review, engine check, submission and preview.
            if (QBCAppConfig.pagetType==7){
                recipeClass = "B";
            }else {
                recipeClass = "A";
            }


            yaofang_name = (TextView) view.findViewById(R.id.yaofang_name);
            yaofangly = (AutoLinearLayout) view.findViewById(R.id.yaofangly);
            yaofangstylexiongke = (AutoLinearLayout) view.findViewById(R.id.yaofangstylexiongke);
            yaofangstyle = (AutoLinearLayout) view.findViewById(R.id.yaofangstyle);
            qbc_RecyclerView_xiongke = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView_xiongke);
            // Defaults before the mode checks: pharmacy section hidden, normal pharmacy row
            // visible, xiongke grid hidden.
            yaofangly.setVisibility(View.GONE);
            yaofangstyle.setVisibility(View.VISIBLE);
            yaofangstylexiongke.setVisibility(View.GONE);

            // Inside the hospital the section is shown, except for
            // is_baodingshidiyizhongxinyiyuan_zuhu in dual-channel mode "1".
            if (QBCAppConfig.kaifangisyuannei()){
                yaofangly.setVisibility(View.VISIBLE);

                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                    yaofangly.setVisibility(View.GONE);
                }

                // Grid for xiongkeyaofang(). AutoLineFeedLayoutManager is tried first, and a
                // three-column GridLayoutManager is used if creating or setting it throws.
                if (QBCAppConfig.xiongkeyaofang()){//雄科
                    yaofangstyle.setVisibility(View.GONE);
                    yaofangstylexiongke.setVisibility(View.VISIBLE);
                    qbcXiongkeyaofang_adapter = new QBCXiongkeyaofang_Adapter(null);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    try
                    {
                        AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager(){};
                        qbc_RecyclerView_xiongke.setLayoutManager(lm);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        qbc_RecyclerView_xiongke.setLayoutManager(gridLayoutManager);
                    }
                    qbc_RecyclerView_xiongke.setAdapter(qbcXiongkeyaofang_adapter);
                    qbcXiongkeyaofang_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The grid switches pharmacy only while no drugs are listed. A switch
                            // stores the choice, then getSP_yaofang reads it back, updates
                            // yaofang_name and reloads the drugs cached for that pharmacy. With
                            // drugs listed a toast refuses the switch.
                            if (yaopinList==null||yaopinList.size()==0){
                                QBCAppConfig.QBC_Kaifang_Yaofang.label = qbcXiongkeyaofang_adapter.getData().get(i).name;
                                QBCAppConfig.QBC_Kaifang_Yaofang.value = qbcXiongkeyaofang_adapter.getData().get(i).physicClass;
                                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = qbcXiongkeyaofang_adapter.getData().get(i).hisOrgCode;
                                setSP_yaofang();
                                getSP_yaofang(yaofang_name);
                                qbcXiongkeyaofang_adapter.notifyDataSetChanged();
                            }else {
                                ToastCenterUtils.toastCentershow("已添加药品,无法切换药房");
                            }


                        }
                    });
                }


            }

            // The arrow starts hidden, and a loader shows it once it finds more than one pharmacy.
            // The picker must exist before the loaders below are called.
            yaofang_iv = (ImageView) view.findViewById(R.id.yaofang_iv);
            yaofang_iv.setVisibility(View.GONE);
            mQBCBootom_xiyaoyaofangPop = new QBCBootom_xiyaoyaofangPop(getActivity());

            mantebing_neirong = (TextView) view.findViewById(R.id.mantebing_neirong);
            mantebing_bitian = (TextView) view.findViewById(R.id.mantebing_bitian);
            mantebingly = (AutoLinearLayout) view.findViewById(R.id.mantebingly);

            mantebing_RecyclerView = (RecyclerView) view.findViewById(R.id.mantebing_RecyclerView);
            yizhu_RecyclerView = (RecyclerView) view.findViewById(R.id.yizhu_RecyclerView);

            xiongkeyizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.xiongkeyizhuleixingly);
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            xiongkeyizhuleixing_bitian = (TextView) view.findViewById(R.id.xiongkeyizhuleixing_bitian);

            rl_top = (AutoLinearLayout) view.findViewById(R.id.rl_top);
            shangyibu_tv = (TextView) view.findViewById(R.id.shangyibu_tv);
            shenhe_tv = (TextView) view.findViewById(R.id.shenhe_tv);
            qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);

            // Nested scrolling is turned off here, and again in initData after the adapter is
            // attached.
            qbc_RecyclerView.setNestedScrollingEnabled(false);

            qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
            bottom_ly = (AutoLinearLayout) view.findViewById(R.id.bottom_ly);
            initCreate();

            // Status bar setup plus a keyboard listener. Opening the keyboard hides bottom_ly.
            // Closing it shows bottom_ly again and clears focus from mcurEditText.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .statusBarColor(R.color.white)
                    .navigationBarEnable(false)
                    .fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    .setOnKeyboardListener(new OnKeyboardListener() {    //软键盘监听回调
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                            if (isPopup) {
                                bottom_ly.setVisibility(View.GONE);
                            }else {
                                bottom_ly.setVisibility(View.VISIBLE);
                                if (mcurEditText!=null){
                                    mcurEditText.clearFocus();
                                }
                            }
                        }
                    }).init();

            // Pharmacy loading depends on where the prescription is written. Inside the hospital,
            // baoding in dual-channel mode "1" blanks the pharmacy and loads a list only outside
            // xufang. Otherwise xufang uses getyaofangapi_xufang, jiwangyongyao uses
            // getyaofangapi_jiwanggouyao plus the cache, and everything else uses getyaofangapi.
            if (QBCAppConfig.kaifangisyuannei()){

                if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu&&QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                    QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                    QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                    // In this branch a xufang loads no pharmacy list at all.
                    if (!((QBCKaichufangActivity)getActivity()).isxufang()){
                        if (((QBCKaichufangActivity)getActivity()).isjiwangyongyao()){
                            getyaofangapi_jiwanggouyao();
                            // The cache is read at once with the pharmacy value current at this
                            // moment, before the orglist response can change it.
                            getyaopin_huancun();
                        }else {
                            getyaofangapi();
                        }
                    }
                }else {
                    if (((QBCKaichufangActivity)getActivity()).isxufang()){//续方
                        getyaofangapi_xufang();
                    }else if (((QBCKaichufangActivity)getActivity()).isjiwangyongyao()){
                        getyaofangapi_jiwanggouyao();
                        getyaopin_huancun();
                    }else {
                        getyaofangapi();
                    }
                }


            }else {//院外开方 不展示药房
                // Outside the hospital the pharmacy is blanked first, so the cache read by
                // getyaopin_huancun uses an empty pharmacy value at the end of its keys.
                // getyaofangapi_yuanwai may then select a pharmacy and reload the cache for it.
                QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
                QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
                QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
                getyaopin_huancun();
                if (QBCAppConfig.useYuanwaiyaofang()){
                    getyaofangapi_yuanwai();
                }
            }


            // Insurance/self-pay toggle, only for is_shengzhongyi_zuhu. The stored choice is
            // restored and applied while the section is hidden, and the section is shown
            // afterwards.
            if (QBCAppConfig.is_shengzhongyi_zuhu){
                yizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.yizhuleixingly);
                yibaobttv = (TextView) view.findViewById(R.id.yibaobttv);
                yibaobtly = (AutoLinearLayout) view.findViewById(R.id.yibaobtly);
                zifeibtly = (AutoLinearLayout) view.findViewById(R.id.zifeibtly);
                yibaobtiv = (ImageView) view.findViewById(R.id.yibaobtiv);
                zifeibtiv = (ImageView) view.findViewById(R.id.zifeibtiv);

                yizhuleixingly.setVisibility(View.GONE);
                getyibaoleixingSP();
                setyibaoui();
                yizhuleixingly.setVisibility(View.VISIBLE);
                yibaobtly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching is refused while drugs are listed. The mode also decides,
                        // through is_yibao_kaifang, whether a drug fetches insurance details at
                        // the moment it is added.
                        if (yaopinList==null||yaopinList.size()==0){
                            isyibao = true;
                            setyibaoui();
                        }else {
                            ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                        }

                    }
                });
                zifeibtly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (yaopinList==null||yaopinList.size()==0){
                            // Self-pay follows the same rule as insurance: allowed only with an
                            // empty drug list.
                            isyibao = false;
                            setyibaoui();
                        }else {
                            ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                        }
                    }
                });
            }


            jiuezhenrenly = (AutoLinearLayout) view.findViewById(R.id.jiuezhenrenly);
            leixingly = (AutoLinearLayout) view.findViewById(R.id.leixingly);
            jiuezhenrenly.setVisibility(View.GONE);
            leixingly.setVisibility(View.GONE);
            // Patient row and insurance-type lookup, only for is_shirenmin_zuhu, the activity's
            // pagetType 0 and QBC_Shuangtongdao_Type not "1".
            if (QBCAppConfig.is_shirenmin_zuhu&&QBCKaichufangActivity.pagetType==0&&!QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")){
                jiuzhen_leixing = (TextView) view.findViewById(R.id.jiuzhen_leixing);
                jiuzhen_username = (TextView) view.findViewById(R.id.jiuzhen_username);
                jiuzhen_other = (TextView) view.findViewById(R.id.jiuzhen_other);
                jiuezhenrenly.setVisibility(View.VISIBLE);
                leixingly.setVisibility(View.VISIBLE);

                // Everything below needs the activity's dialogue bean. Without it the row is shown
                // with empty fields.
                if (((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean!=null){
                    jiuzhen_username.setText(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                    jiuzhen_other.setText(QBCUserUtil.getsex(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender())+" "+QBCUserUtil.getage(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge()));

                    // getPatientratetype is asked with the patient's ID card number, organisation
                    // code and name.
                    QBCrateBody body = new QBCrateBody();
                    body.idCardNo = ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientIdCardNo();
                    body.orgCode =  ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getOrgCode();
                    body.patientName =  ((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName();

                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
                    mQBCKaichufang_Presenter.getPatientratetype(body, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            // Failure shows the default leixing, on the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    jiuzhen_leixing.setText(leixing);
                                }
                            });

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            // An unparsable body keeps the previous leixing, and the parse error
                            // is only printed.
                            try {
                                QBCrateBean mQBCrateBean = GsonUtils.getGson().fromJson(datajson, QBCrateBean.class);
                                leixing = mQBCrateBean.getInsuTypeDesc();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            jiuzhen_leixing.setText(leixing);
                        }
                    });

                }
            }

            return view;
        }
        /**
         * 设置ui
         */
        public void setyibaoui(){
            // The icons follow isyibao first. A huanzheyibao of "0" then overrides the choice to
            // self-pay, swaps the insurance icon for qbc_login_null and greys its label.
            if (isyibao){
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
            }else {
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            }

            //如果此人没有医保  只能自费
            if (QBCAppConfig.huanzheyibao.equals("0")){
                isyibao = false;
                yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbc_login_null));
                zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
                yibaobttv.setTextColor(getContext().getResources().getColor(R.color.qbc_text_777));
            }


            // Order matters here: the possibly overridden isyibao is what gets stored, pushed to
            // the adapter and copied into QBCAppConfig.is_yibao_kaifang, which the drug-click
            // handler reads.
            setyibaoleixingSP();

            if (mQBCTianjiayaopinAdapter!=null){
                mQBCTianjiayaopinAdapter.setIsyibao(isyibao);
            }

            QBCAppConfig.is_yibao_kaifang = isyibao;
        }

        /**
         * 保存sp
         */
        private void setyibaoleixingSP() {

            // Stored under "yibaoleixing" + pagetType + Kaifang type + dual-channel type + Xianghe
            // type, with wz_id. With the values 0, 1, 0 and 0 the key is "yibaoleixing0100".
            SPUtils.put(getActivity(),"yibaoleixing"+ QBCAppConfig.pagetType+ QBCAppConfig.QBC_Kaifang_Type+ QBCAppConfig.QBC_Shuangtongdao_Type+ QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, isyibao);
        }

        /**
         * 获取sp
         */
        private void getyibaoleixingSP() {

            // Defaults to true, so a first visit starts on insurance unless setyibaoui forces
            // self-pay.
            isyibao = (boolean) SPUtils.get(getActivity(),"yibaoleixing"+ QBCAppConfig.pagetType+ QBCAppConfig.QBC_Kaifang_Type+ QBCAppConfig.QBC_Shuangtongdao_Type+ QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id,true);

        }
        @Override
        protected void init() {
            // dataList refers to the activity's list itself, not to a copy.
            dataList = ((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList;
            // The add-drug popup is created here. mHandler, initListener and UpdateXiangheyp use
            // it afterwards.
            mQBCChufang_TianjiayaopinPop = new QBCChufang_TianjiayaopinPop(getActivity());
            mQBCChufang_TianjiayaopinPop.setmBiaoti("药品", true);
        }


    @Override
    protected void initView() {


        // One watcher shared by every row editor. It writes the row text into
        // chufangRpList.get(cureditclick).content, and openRp later sends those contents as the
        // per-row notes.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // cureditclick must be a valid row index whenever text changes. The focus callback
                // in initListener sets it.
                if (chufangRpList != null) {
                    chufangRpList.get(cureditclick).content = s.toString();
                }

            }
        };


        // mantebing popup flow for useMantebingXiyao(). The row stays hidden until opspdise
        // reports entries for this patient.
        if (QBCAppConfig.useMantebingXiyao()) {

            qbcBootom_list_pop_mantebing =
                    new QBCBootom_List_Pop_mantebing(getActivity(), new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {


                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            mantebing = listBean;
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
            mantebing_bitian.setVisibility(View.GONE);
            mantebing_hongdian = false;
            mantebingly.setVisibility(View.GONE);

            // Needs the single-dialogue bean for the patient ID card and the consult number.
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String json = o.toString();
                        // A blank body means no mantebing is required.
                        if (StringUtils.isBlank(json)) {
                            mantebing_bitian.setVisibility(View.GONE);
                            mantebing_hongdian = false;
                        } else {
                            List<QBCCancel_listBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                    }.getType());
                            // A non-empty list makes the row visible and the choice required
                            // through mantebing_hongdian.
                            if (listBeans != null && listBeans.size() > 0) {
                                mantebing_bitian.setVisibility(View.VISIBLE);
                                mantebing_hongdian = true;
                                mantebingly.setVisibility(View.VISIBLE);
                                // For is_shirenmin_zuhu, a single entry whose code is "*" is
                                // selected automatically. Any exception here is only printed.
                                if (QBCAppConfig.is_shirenmin_zuhu) {
                                    try {
                                        if (listBeans.size() == 1 && listBeans.get(0).getOpspDiseCode().equals("*")) {
                                            mantebing = listBeans.get(0);
                                            setmantebingview();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                // An empty list keeps the row hidden and the choice optional.
                                mantebing_bitian.setVisibility(View.GONE);
                                mantebing_hongdian = false;
                                mantebingly.setVisibility(View.GONE);
                            }

                            // The popup receives the list in both cases.
                            qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });
            }

        }

        // Order-type flow for useYIzhu(). huanzheyibao and mantebing start cleared, and the
        // mantebing chips stay hidden until an order type of "2" or "3" is picked.
        if (QBCAppConfig.useYIzhu()) {
            xiongkeyizhuleixing_bitian.setVisibility(View.VISIBLE);
            yizhuleixing_hongdian = false;
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            mantebing = null;
            QBCAppConfig.huanzheyibao = "";
            mantebing_RecyclerView.setVisibility(View.GONE);
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                // mantebing chips, with an empty-view layout centred in the list.
                QBCmantebing_BiaotiAdapter mQBCmantebing_BiaotiAdapter = new QBCmantebing_BiaotiAdapter(null);
                AutoLineFeedLayoutManager gridLayoutManager_mantebing = new AutoLineFeedLayoutManager();
                mantebing_RecyclerView.setLayoutManager(gridLayoutManager_mantebing);
                mantebing_RecyclerView.setAdapter(mQBCmantebing_BiaotiAdapter);
                View inflate = View.inflate(getContext(), R.layout.qbc_mantebing_nodata, null);
                AutoRelativeLayout.LayoutParams mLayoutParams = new AutoRelativeLayout.LayoutParams
                        (AutoRelativeLayout.LayoutParams.MATCH_PARENT, AutoRelativeLayout.LayoutParams.WRAP_CONTENT);
                mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                inflate.setLayoutParams(mLayoutParams);
                mQBCmantebing_BiaotiAdapter.setEmptyView(inflate);
                mQBCmantebing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                        // Single-select toggle. Tapping the selected chip clears them all and
                        // leaves mantebing null. Tapping another one clears them all, checks it
                        // and makes it mantebing.
                        mantebing = null;
                        if (mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck) {
                            for (int i = 0; i < mQBCmantebing_BiaotiAdapter.getData().size(); i++) {
                                mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                        } else {
                            for (int i = 0; i < mQBCmantebing_BiaotiAdapter.getData().size(); i++) {
                                mQBCmantebing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                            mQBCmantebing_BiaotiAdapter.getData().get(position).ischeck = true;
                            mantebing = mQBCmantebing_BiaotiAdapter.getData().get(position);
                        }
                        mQBCmantebing_BiaotiAdapter.notifyDataSetChanged();


                    }
                });


                // Same opspdise query as the popup flow. A blank body leaves the chip list empty.
                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String json = o.toString();
                        if (StringUtils.isBlank(json)) {

                        } else {
                            List<QBCCancel_listBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                                    }.getType());
                            mQBCmantebing_BiaotiAdapter.setNewData(listBeans);

                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {

                    }
                });

                // Two-column grid of order types.
                QBCyizhuleixing_BiaotiAdapter mQBCyizhuleixing_BiaotiAdapter = new QBCyizhuleixing_BiaotiAdapter(null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                yizhu_RecyclerView.setLayoutManager(gridLayoutManager);
                yizhu_RecyclerView.setAdapter(mQBCyizhuleixing_BiaotiAdapter);
                mQBCyizhuleixing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Same toggle for order types. The chosen insuranceType goes into
                        // QBCAppConfig.huanzheyibao, which becomes "" when nothing is selected.
                        // Only "2" and "3" reveal the mantebing chips.
                        QBCAppConfig.huanzheyibao = "";

                        if (mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck) {
                            for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                        } else {
                            for (int i = 0; i < mQBCyizhuleixing_BiaotiAdapter.getData().size(); i++) {
                                mQBCyizhuleixing_BiaotiAdapter.getData().get(i).ischeck = false;
                            }
                            mQBCyizhuleixing_BiaotiAdapter.getData().get(position).ischeck = true;
                            QBCAppConfig.huanzheyibao = mQBCyizhuleixing_BiaotiAdapter.getData().get(position).insuranceType;
                        }
                        mQBCyizhuleixing_BiaotiAdapter.notifyDataSetChanged();
                        mantebing_RecyclerView.setVisibility(View.GONE);
                        if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                            mantebing_RecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });

                showProgressDialog();
                // insurancetype decides whether an order type is required. The progress dialog is
                // dismissed on both outcomes.
                qbcKaichufang_presenter.insurancetype(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        QBCTianjiayaopinFragment.this.dismissProgressDialog();
                        String json = o.toString();
                        if (StringUtils.isBlank(json)) {
                        } else {
                            // Any non-blank body shows the section and marks the choice as
                            // required.
                            xiongkeyizhuleixingly.setVisibility(View.VISIBLE);
                            yizhuleixing_hongdian = true;
                            List<QBCyizhuleixing_BiaotiBean> listBeans =
                                    GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCyizhuleixing_BiaotiBean>>() {
                                    }.getType());
                            // With exactly one option the section is hidden again and that option
                            // is chosen automatically.
                            if (listBeans != null && listBeans.size() == 1) {

                                xiongkeyizhuleixingly.setVisibility(View.GONE);
                                QBCAppConfig.huanzheyibao = listBeans.get(0).insuranceType;

                            }

                            // With several options and none chosen, each option named "普通" is
                            // pre-checked and taken. When several carry that name, the last one
                            // wins.
                            if (QBCAppConfig.huanzheyibao.equals("") && listBeans != null && listBeans.size() > 1) {
                                for (int i = 0; i < listBeans.size(); i++) {
                                    if (listBeans.get(i).insuranceTypeName.equals("普通")) {
                                        listBeans.get(i).ischeck = true;
                                        QBCAppConfig.huanzheyibao = listBeans.get(i).insuranceType;
                                    }
                                }
                            }
                            mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                        }

                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        QBCTianjiayaopinFragment.this.dismissProgressDialog();

                    }
                });
            }


        }


    }

    public void setmantebingview() {
        // A null mantebing leaves the text as it was.
        if (mantebing != null) {
            mantebing_neirong.setText("" + mantebing.getOpspDiseName());
        }
    }


    @Override
    protected void initData() {

        // Fresh lists. chufangRpList starts with one empty row so the adapter always has a row to
        // type a note into or to add drugs from.
        yaopinList = new ArrayList<>();
        chufangRpList = new ArrayList<>();
        chufangRpList_Zhuanhuan = new ArrayList<>();
        chufangRpList.add(new QBCYaopinchufangRpBean());
        // QBCAppConfig.chufangRpList and the adapter share this very list, which is why later code
        // clears and refills it instead of replacing it.
        QBCAppConfig.chufangRpList = chufangRpList;
        mQBCTianjiayaopinAdapter = new QBCTianjiayaopinAdapter(chufangRpList);
        if (mQBCTianjiayaopinAdapter != null) {
            // The patient age reaches the adapter through the activity's dialogue bean.
            mQBCTianjiayaopinAdapter.patientAge = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge();
        }
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        qbc_RecyclerView.setAdapter(mQBCTianjiayaopinAdapter);

        qbc_RecyclerView.setNestedScrollingEnabled(false);


        // xufang: the original prescription's platform details are turned back into drug beans
        // field by field and then grouped. The platform drug code goes both into the
        // standard-dictionary bean and into platPhysicCode.
        if (((QBCKaichufangActivity) getActivity()).isxufang()) {

            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            if (cfdataGetBean != null) {

                for (int i = 0; i < cfdataGetBean.getPlatformPrescribeDetail().size(); i++) {
                    CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean.getPlatformPrescribeDetail().get(i);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                    mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                    mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());
                    QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                    mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                    mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                    mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);
                    QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                    mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                    mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                    mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
                    mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());

                    QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
                    QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                    sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());

                    mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                    mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                    mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                    mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                    mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                    mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                    mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                    mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                    mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());

                    mMyaopindata.physicRemark = prescriptionDetailRecRespsBean.physicRemark;//备注
                    mMyaopindata.setPlatPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                    mMyaopindata.selfFlag = prescriptionDetailRecRespsBean.selfFlag;
                    mMyaopindata.insuranceStr = prescriptionDetailRecRespsBean.insuranceStr;
                    mMyaopindata.insuranceType = prescriptionDetailRecRespsBean.insuranceType;

                    mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                    mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
                    yaopinList.add(mQBCPhysicInfoABean);
                }
                // Regrouping also stores the lists under the current pharmacy key.
                setRpinYaopin();
            }


        }

        // bianji: rebuild the drugs from the saved prescriptions through setlishiyaopin.
        if (((QBCKaichufangActivity) getActivity()).isbianji()) {
            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            setlishiyaopin(cfdataGetBean);
        }

        // jiwangyongyao: rebuild the drugs from the list carried in jiwangyongyaostr.
        if (((QBCKaichufangActivity) getActivity()).isjiwangyongyao()) {
            setjiwangyaopin();
        }


        // For is_xiongke_zuhu on the jiwangyongyao path, the list is rebuilt once more.
        // setjiwangyaopin clears first, so nothing doubles. Elsewhere the cap drops to five with a
        // matching toast.
        if (QBCAppConfig.is_xiongke_zuhu) {
            if (((QBCKaichufangActivity) getActivity()).isjiwangyongyao()) {
                setjiwangyaopin();
            } else {
                maxY = 5;
                tips = "每个处方不得超过5种药品";
            }

        }

    }


    public void getyaopin_huancun() {
        // Replaces yaopinList and chufangRpList from storage for the current pharmacy key, then
        // regroups, which also stores them again. It runs after each pharmacy restore and in the
        // onCreateView paths that read the cache.
        getSP();
        setRpinYaopin();
    }


    @Override
    protected void initListener() {
        // The refresh layout only serves as a container; pull-to-refresh and load-more are both
        // off.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // Going back moves the activity's pager to page 0.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });

        // Row callbacks from the adapter carry the row (postion) and the drug inside that row
        // (child_postion).
        mQBCTianjiayaopinAdapter.setOnItemYaopinItemClickListener(new QBCTianjiayaopinAdapter.OnItemYaopinItemClickListener() {
            @Override
            public void OnItemYaopinItemClickListener(int postion, int child_postion, View view) {
                //这里是点击的修改
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    // The positions are kept for the edit result, which arrives later as a type
                    // "1" UpdateYaopinChufang event.
                    xiugaipostion = postion;
                    xiugaichildpostion = child_postion;


                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = chufangRpList.get(postion).yaopinList.get(child_postion);
                    String ypname = mQBCPhysicInfoABean.getMyaopindata().getPhysicName();
                    String ypcode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();

                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter =new QBCKaichufang_Presenter(getActivity());

                    // Fetches the drug again by name and code so the detail screen opens with
                    // current data. A request error shows its message.
                    mQBCKaichufang_Presenter.physiclistone(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();


                            String datajson = o.toString();
                            QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);


                            // An empty result means the drug is no longer listed, and the user is
                            // told to choose again.
                            if (mQBCDictlistBean != null &&
                                    mQBCDictlistBean.getList() != null
                                    && mQBCDictlistBean.getList().size() != 0
                                    ) {

                                QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);

                                //把原药品的自备标识赋给实时更新的数据
                                listBean.selfFlag = mQBCPhysicInfoABean.getMyaopindata().selfFlag;

                                // selfFlag was copied onto the fresh entry first, so copyFields
                                // sees the stored flag on both objects and it survives whichever
                                // way the fields flow.
                                QBCBeanUtil.copyFields(listBean ,mQBCPhysicInfoABean.getMyaopindata());
                                // Opens the detail screen in mode "1" with the drug's current
                                // count.
                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean, "1", mQBCPhysicInfoABean.getPhysicCounts());

                            } else {
                                ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                            }
                        }
                    }, ypname, ypcode, 1, 1);


                } else if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    // Delete asks first, and the list is rebuilt only on confirm. Exceptions while
                    // building the popup are swallowed.
                    if (chufangRpList != null){
                        try {
                            QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                            mQBCBasePop.neirong.setText("确定删除该药品");

                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removal by rebuild. The row's list is copied without
                                    // child_postion, then yaopinList is rebuilt by walking all
                                    // rows in order, and the result is regrouped. Example: rows
                                    // [A,B,C,D,E] and [F], delete B; yaopinList becomes A,C,D,E,F
                                    // and setRpinYaopin returns one row of five.
                                    List<QBCYaopinxiangqingBean> curyaopinList = chufangRpList.get(postion).yaopinList;
                                    List<QBCYaopinxiangqingBean> newyaopinList = new ArrayList<>();
                                    int i;
                                    for (i = 0; i < curyaopinList.size(); i++) {
                                        if (i != child_postion) {
                                            newyaopinList.add(curyaopinList.get(i));
                                        }
                                    }
                                    chufangRpList.get(postion).yaopinList = newyaopinList;
                                    yaopinList.clear();
                                    for (i = 0; i < chufangRpList.size(); i++) {
                                        for (int j = 0; j < chufangRpList.get(i).yaopinList.size(); j++) {
                                            yaopinList.add(chufangRpList.get(i).yaopinList.get(j));
                                        }
                                    }
                                    setRpinYaopin();
                                    mQBCBasePop.dismiss();
                                }
                            });

                            mQBCBasePop.close.setText("取消");
                            mQBCBasePop.queding.setText("删除");
                            mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                            mQBCBasePop.showPopupWindow();
                        }catch (Exception e){

                        }
                    }
                }
            }
        });


        mQBCTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // content_tv opens the add-drug popup from page 1, unless canadd refuses.
                if (view.getId() == R.id.content_tv) {
                    if (canadd()){
                        //弹出添加药品
                        curclick = position;
                        mQBCChufang_TianjiayaopinPop.pageIndex = 1;
                        mQBCChufang_TianjiayaopinPop.getdata();
                        mQBCChufang_TianjiayaopinPop.showPopupWindow(rl_top);
                        mHandler.sendEmptyMessageDelayed(0, 300);
                    }

                }
                // kuaisukaifang opens a small drop-down menu with common drugs, quick prescribing
                // and saving as a common prescription.
                if (view.getId() == R.id.kuaisukaifang) {


                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:

                                    //当手指按下的时候
                                    startY = (int) event.getRawY();
                                    break;
                            }
                            return false;
                        }
                    });
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_pop_kuaisukaifang, null, false);

                    //4.创建PopWindow窗口
                    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    //5.设置窗口参数
                    //(1)设置透明背景
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //(2)设置外部可触摸
                    window.setOutsideTouchable(true);
                    //(3)设置可触摸
                    window.setTouchable(true);
                    //(4)显示PopWindow
                    window.showAsDropDown(view, -ScreenUtils.dip2px(10), 0);
                    //(5)设置背景变暗
                    backgroundAlpha(0.7f);
                    //(6)设置监听，当PopWindow消失时，背景色恢复正常
                    window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Undoes the 0.7 dimming applied when the menu opened.
                            backgroundAlpha(1f);
                        }
                    });
                    /****************6.在PopWindow中设置点击事件**********************/
                    contentView.findViewById(R.id.changyongyaopin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            // Both launchers check the drug cap first. The menu is closed in
                            // either case.
                            if (canadd()){
                                QBCChangyongyaopinActivity.toActivity(getActivity(), QBCChangyongyaopinActivity.class);
                            }

                        }
                    });
                    contentView.findViewById(R.id.kuaisukaifangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            if (canadd()){
                                QBCKuaisukaifangActivity.toActivity(getActivity(), QBCKuaisukaifangActivity.class);
                            }

                        }
                    });
                    contentView.findViewById(R.id.baocunchangyongchufangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            // Saving as a common prescription asks for a name first.
                            QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(getActivity());
                            mQBCBasePop.neirong.setText("填写常用处方名称");
                            mQBCBasePop.mEditText.setHint("请输入处方名称");
                            mQBCBasePop.mEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The name is capped at 10 characters. Typing an eleventh
                                    // truncates back to 10, moves the cursor to the end and shows
                                    // "10/10". setText re-enters this watcher with 10 characters,
                                    // which only updates the counter.
                                    mQBCBasePop.et_num.setText(s.length() + "/10");
                                    if (s.length() > 10) {                          //编辑框的字数大于了允许的字数
                                        String newStr = s.toString().substring(0, 10);
                                        mQBCBasePop.mEditText.setText(newStr);
                                        mQBCBasePop.mEditText.setSelection(newStr.length());
                                        mQBCBasePop.et_num.setText(newStr.length()+ "/10");
                                    }
                                }
                            });
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A blank name is refused. Otherwise saveRp sends the current
                                    // drugs under that name.
                                    if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                        ToastCenterUtils.toastCentershow("处方名称不允许为空");
                                    } else {
                                        mQBCBasePop.dismiss();
                                        saveRp(mQBCBasePop.mEditText.getText().toString());
                                    }
                                }
                            });
                            mQBCBasePop.showPopupWindow();
                        }
                    });

                }
            }
        });

        mQBCTianjiayaopinAdapter.setOnEdittextClickListener(new QBCTianjiayaopinAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean hasFocus, View view) {
                // Only focus gain matters. The shared watcher is removed and re-added, so this
                // editor carries it once, and the row index is recorded for it.
                if (hasFocus) {
                    EditText mEditText = (EditText) view;
                    mEditText.removeTextChangedListener(textWatcher);
                    mEditText.addTextChangedListener(textWatcher);
                    mcurEditText = mEditText;
                    cureditclick = postion;
                }
            }
        });


        mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a drug in the search popup builds a detail bean with the drug's
                // outpatient default dosage, plus a request body for its insurance relation under
                // the current huanzheyibao.
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setMyaopindata(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position));
                mQBCPhysicInfoABean.setPhysicCijiliang(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position).getOutpatientDefaultDosage());

                QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                List<String> itemCodeList = new ArrayList<>();
                itemCodeList.add(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
                mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);

                /**
                 * 使用库存判断逻辑加载
                 */
                if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) { //使用库存
                    // is_shirenmin_zuhu outside the hospital checks appkucun. A value of "0" only
                    // shows an out-of-stock toast and keeps the popup open.
                    if (mQBCPhysicInfoABean.getMyaopindata().appkucun.equals("0")){
                        ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                    }else {
                        mQBCChufang_TianjiayaopinPop.dismiss();
                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                    }
                } else if (QBCAppConfig.is_shengzhongyi_zuhu
                        && QBCAppConfig.is_yibao_kaifang) {//使用医保加载
                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.queryPresItemRelate(getActivity(), mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        // Errors are ignored, so the popup stays open with no message.
                        @Override
                        public void showErrorInfo(String errorInfo) {
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The flags are checked again when the answer arrives. Only the first
                            // relation entry is used, and with none both insurance fields are set
                            // to "".
                            if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {

                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                }.getType());
                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceStr(insuranceStr);
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceType(insuranceType);
                                // After the insurance data comes the same stock routing as the
                                // default branch: the stock service, or the local physicStock for
                                // needkucun inside the hospital, or straight to the detail screen.
                                if (QBCAppConfig.useKucunjiekou()) {
                                    kucun_shenger_one(mQBCPhysicInfoABean);
                                } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                                    if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                                        ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                                    } else {
                                        mQBCChufang_TianjiayaopinPop.dismiss();
                                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                    }
                                } else {
                                    mQBCChufang_TianjiayaopinPop.dismiss();
                                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                }
                            }
                        }
                    });
                }else if (QBCAppConfig.is_shengeryuan_zuhu) { //通过价格接口匹配零售价

                    // is_shengeryuan_zuhu: the retail price from physicprice replaces physicPrice
                    // when it is present, then the usual stock routing runs. A failure shows the
                    // error and opens nothing.
                    showProgressDialog();
                    QBCphysicpriceBody mQBCphysicpriceBody = new QBCphysicpriceBody();
                    mQBCphysicpriceBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode();
                    mQBCphysicpriceBody.physicCode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();

                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicprice(mQBCphysicpriceBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            if (!StringUtils.isBlank(datajson)) {
                                QBCphysicpriceBean mQBCphysicpriceBean = GsonUtils.getGson().fromJson(datajson, QBCphysicpriceBean.class);
                                //取得零售价
                                String retailPrice = mQBCphysicpriceBean.retailPrice;
                                if (!StringUtils.isBlank(retailPrice)) {
                                    mQBCPhysicInfoABean.getMyaopindata().setPhysicPrice(retailPrice);
                                }
                            }

                            if (QBCAppConfig.useKucunjiekou()) {
                                kucun_shenger_one(mQBCPhysicInfoABean);
                            } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                                if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                                    ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                                } else {
                                    mQBCChufang_TianjiayaopinPop.dismiss();
                                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                }
                            } else {
                                mQBCChufang_TianjiayaopinPop.dismiss();
                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                            }

                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }
                    });
                }else { //默认查询
                    // Default branch. useKucunjiekou() asks the stock service through
                    // kucun_shenger_one. Otherwise needkucun inside the hospital treats a blank or
                    // "0" physicStock as out of stock. Everything else opens the detail screen
                    // directly.
                    if (QBCAppConfig.useKucunjiekou()) {
                        kucun_shenger_one(mQBCPhysicInfoABean);
                    } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                            ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                        } else {
                            mQBCChufang_TianjiayaopinPop.dismiss();
                            QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                        }
                    } else {
                        mQBCChufang_TianjiayaopinPop.dismiss();
                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                    }
                }

            }
        });

        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one drug, and every drug needs a usage code and a
                // frequency code. A missing usage or frequency object throws inside the try and
                // also counts as incomplete.
                if (yaopinList != null && yaopinList.size() != 0) {
                    boolean cango = true;
                    if (yaopinList != null && yaopinList.size() != 0) {
                        for (int i = 0; i < yaopinList.size(); i++) {
                            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                            try {
                                if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode())) {
                                    cango = false;
                                } else if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                                    cango = false;
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                cango = false;
                            }
                        }
                    }
                    if (cango) {
                        // The pharmacy confirmation appears only when canShowyaofang(serviceCode)
                        // holds and yaofang_name has text. Otherwise kaifangNew runs straight
                        // away.
                        if (QBCAppConfig.canShowyaofang(QBCAppConfig.qbcGetdialogueBean_single.getServiceCode()) && !StringUtils.isEmpty(yaofang_name.getText().toString())){
                            QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
                            mQBCBasePop_biaotiandx.showPopupWindow();

                            String content = "为患者开具药品药房为:"+yaofang_name.getText().toString();
                            SpannableString mSpannableString = new SpannableString(content);
                            // The pharmacy name is coloured red from its index in content to index
                            // plus length. indexOf finds the first occurrence, which lies after
                            // the fixed prefix unless the prefix itself contains the name.
                            mSpannableString.setSpan(new ForegroundColorSpan(Color.RED), content.indexOf(yaofang_name.getText().toString()), content.indexOf(yaofang_name.getText().toString())+yaofang_name.getText().toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mQBCBasePop_biaotiandx.neirong.setText(mSpannableString);
                            mQBCBasePop_biaotiandx.queding.setText("确定");
                            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCBasePop_biaotiandx.dismiss();
                                    kaifangNew();
                                }
                            });
                            mQBCBasePop_biaotiandx.close.setText("取消");
                        }else {
                            kaifangNew();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请完善药品信息");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请添加药品");
                }
            }
        });
        // The button text follows the mode: "发送处方" for xiezuo and "提交" in dual-channel review
        // mode. The second is set last, so it wins when both hold.
        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            shenhe_tv.setText("发送处方");
        }
        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")
                &&QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG.equals("1")
                ){
            shenhe_tv.setText("提交");
        }

    }

    public void kaifangNew() {
        // Routing before openRp. useKucunjiekou() checks the whole list with kucun_shenger.
        // is_shirenmin_zuhu or the QBC_LQ app outside the hospital go straight to openRp.
        // is_nanpi_zuhu compares stock quantities in kucun_nanpi. Everyone else submits directly.
        if (QBCAppConfig.useKucunjiekou()) {
            kucun_shenger();
        } else {
            if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) {
                openRp();
            } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_LQ) && !QBCAppConfig.kaifangisyuannei()) {
                openRp();
            } else {
                if (QBCAppConfig.is_nanpi_zuhu) {
                    kucun_nanpi();
                } else {
                    openRp();
                }
            }
        }
    }

    /*******************************************科增添加处方*********************************************/
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the host window. The quick menu sets 0.7 while it is open and 1 on
        // dismiss.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    //添加药品或修改用法后更新处方
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang(QBCEvent.UpdateYaopinChufang mQBCEvent) {
        try {
            // Type "0" is a new drug from the detail screen: it is appended and regrouped.
            // finishToActivity then returns to QBCKaichufangActivity.
            if (mQBCEvent.getType().equals("0")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(mQBCEvent.getMsg(), QBCYaopinxiangqingBean.class);
                yaopinList.add(mQBCPhysicInfoABean);
                setRpinYaopin();
                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            } else if (mQBCEvent.getType().equals("1")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(mQBCEvent.getMsg(), QBCYaopinxiangqingBean.class);
                // Type "1" is an edit. The stored row and child positions pick the drug, and its
                // data, dosage, unit, count, days, frequency and usage are replaced in place. Rows
                // built by setRpinYaopin hold the same objects as yaopinList, so the flat list
                // changes too before regrouping.
                if (chufangRpList != null && chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion) != null) {
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setMyaopindata(mQBCPhysicInfoABean.getMyaopindata());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliang(mQBCPhysicInfoABean.getPhysicCijiliang());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliangdanwei(mQBCPhysicInfoABean.getPhysicCijiliangdanwei());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCounts(mQBCPhysicInfoABean.getPhysicCounts());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicDays(mQBCPhysicInfoABean.getPhysicDays());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicFrequeny(mQBCPhysicInfoABean.getPhysicFrequeny());
                    chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicUsage(mQBCPhysicInfoABean.getPhysicUsage());
                }
                setRpinYaopin();
                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            }
        } catch (Exception e) {
            // Any failure, such as a bad index or an unparsable message, is only logged.
            Log.e("UpdateYaopinChufang: ", e.toString());
        }

    }


    //药品按每5个一组分到处方中
    public void setRpinYaopin() {
        // Groups yaopinList into rows of at most five, in order. Example: seven drugs give rows
        // [1..5] and [6,7]. Exactly five give one row, because reaching size 5 flushes the row and
        // the last-item branch is then skipped.
        chufangRpList_Zhuanhuan = new ArrayList<>();

        QBCYaopinchufangRpBean mQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
        mQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
        mQBCYaopinchufangRpBean.content = "";
        for (int i = 0; i < yaopinList.size(); i++) {
            mQBCYaopinchufangRpBean.yaopinList.add(yaopinList.get(i));

            // A full row is copied into a new bean, and the working row is cleared for the next
            // drugs.
            if (mQBCYaopinchufangRpBean.yaopinList.size() == 5) {
                QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                addQBCYaopinchufangRpBean.content = "";
                for (int ii = 0; ii < mQBCYaopinchufangRpBean.yaopinList.size(); ii++) {
                    addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(ii));
                }
                chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
                mQBCYaopinchufangRpBean.yaopinList.clear();
            } else {
                // The last drug flushes a partial row.
                if (i == yaopinList.size() - 1) {
                    QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                    addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                    addQBCYaopinchufangRpBean.content = "";
                    for (int ii = 0; ii < mQBCYaopinchufangRpBean.yaopinList.size(); ii++) {
                        addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(ii));
                    }
                    chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
                }
            }
        }

        // Row notes carry over by index from the old rows. Example: old notes "a" and "b", and the
        // drugs drop from seven to four; the single new row gets "a" and "b" is dropped.
        // lastContent keeps the first old row's note for the empty case below.
        String lastContent = "";
        for (int i = 0; i < chufangRpList.size(); i++) {
            lastContent = chufangRpList.get(0).content;
            if (i < chufangRpList_Zhuanhuan.size()){
                chufangRpList_Zhuanhuan.get(i).content = chufangRpList.get(i).content;
            }
        }
        // The same list instance is cleared and refilled because the adapter and
        // QBCAppConfig.chufangRpList both hold it.
        chufangRpList.clear();
        for (int i = 0; i < chufangRpList_Zhuanhuan.size(); i++) {
            chufangRpList.add(chufangRpList_Zhuanhuan.get(i));
        }
        // With no drugs, one empty row is kept, still carrying the first note.
        if(chufangRpList == null || chufangRpList.size() == 0 ){
            QBCYaopinchufangRpBean rpBean = new QBCYaopinchufangRpBean();
            rpBean.content = lastContent;
            chufangRpList.add(rpBean);
        }

        //保存药品和处方列表
        setSP(yaopinList, chufangRpList);
        // Redraws after both lists have been stored.
        mQBCTianjiayaopinAdapter.notifyDataSetChanged();
    }

    private void setSPOFF() {

        // Blanks both stored lists under the current pharmacy key. updateCa calls it just before
        // finishing, so the submitted drugs are not restored next time.
        SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
        SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
    }

    private void setSP(List<QBCYaopinxiangqingBean> cun_yaopinList, List<QBCYaopinchufangRpBean> cun_chufangRpList) {
        // The key is the list name + pagetType + Kaifang type + dual-channel type + Xianghe type +
        // pharmacy value, so each pharmacy keeps its own draft. Example: values 0, 1, 0, 0 and
        // pharmacy "Y1" give "yaopinList0100Y1". A null list is not written.
        if (cun_yaopinList != null) {
            SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_yaopinList));
        }
        if (cun_chufangRpList != null) {
            SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_chufangRpList));
        }
    }

    private void getSP() {
        // Reads both lists under the current pharmacy key. When nothing is stored the default ""
        // comes back, and Gson parses that to null.
        String yaopinList_str = (String) SPUtils.get(getActivity(), "yaopinList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");
        String chufangRpList_str = (String) SPUtils.get(getActivity(), "chufangRpList" + QBCAppConfig.pagetType + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type + QBCAppConfig.QBC_Kaifang_Yaofang.value + "", QBCKaichufangActivity.wz_id, "");

        List<QBCYaopinxiangqingBean> cun_yaopinList = GsonUtils.getGson().fromJson(yaopinList_str, new TypeToken<List<QBCYaopinxiangqingBean>>() {
        }.getType());
        List<QBCYaopinchufangRpBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCYaopinchufangRpBean>>() {
        }.getType());
        // yaopinList is replaced by a new list, which is empty when nothing was stored.
        if (cun_yaopinList != null && cun_yaopinList.size() != 0) {
            yaopinList = new ArrayList<>();
            yaopinList.addAll(cun_yaopinList);
        } else {
            yaopinList = new ArrayList<>();
        }

        // chufangRpList keeps its instance and is refilled, or reset to one empty row when nothing
        // was stored. getyaopin_huancun rebuilds it from yaopinList right afterwards.
        if (cun_chufangRpList != null && cun_chufangRpList.size() != 0) {
            chufangRpList.clear();
            chufangRpList.addAll(cun_chufangRpList);
        } else {
            chufangRpList.clear();
            chufangRpList.add(new QBCYaopinchufangRpBean());
        }

    }

    //保存处方
    public void saveRp(String Content) {
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        // Saves the current drugs as a named common prescription. It needs at least one drug and
        // the same usage and frequency completeness as submission.
        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
        } else {

            boolean cango = true;
            if (yaopinList != null && yaopinList.size() != 0) {
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                    try {
                        if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode()) ||
                                StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                            cango = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cango = false;
                    }
                }
            }

            if (cango) {


                showProgressDialog();
                // Each drug becomes one PrescriptionRecipeDetailReqsBean carrying dosage,
                // frequency, usage, item, unit, price, insurance, selfFlag and factory data.
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                    QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();

                    //备注用法
                    mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;

                    mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());

                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
                    mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
                    mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());

                    mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
                    mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());


                    mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
                    mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
                    mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());

                    mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
                    mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());
                    mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());
                    String physicSpec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
                    String item_minDose = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
                    String item_minUnit = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                    String item_Spec = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
                    String item_minUnit1 = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
                    String item_MinOUnit = QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());

                    mPrescriptionRecipeDetailReqsBean.setItemSpec(physicSpec);
                    mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                    mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
                    mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
                    mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.getMyaopindata().selfFlag;
                    mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceStr();
                    mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceType();
                    mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());

                    try {
                        // itemQuantity is the integer part of packSpec: "10.5" gives 10, and a
                        // blank or non-numeric packSpec gives 0.
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
                    } catch (Exception e) {
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                    }
                    mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());

                    prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);

                }
                //保存
                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.collectedadd(null, prescriptionRecipeDetailReqs, Content, recipeClass, new SubscriberNetWork<Object>() {
                    // Success and failure only dismiss the dialog and show a toast. The drug list
                    // is left unchanged.
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("处方保存成功");
                    }

                    @Override
                    public void showErrorInfo(String errorinfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + errorinfo);
                    }
                });
            } else {
                ToastCenterUtils.toastCentershow("请完善药品信息");

            }
        }

    }

    /**
     * 单个药品库存检查，库存足够时打开药品详情
     */
    public void kucun_shenger_one(final QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // Stock checks need the pharmacy's hisOrgCode. Without it the user is told to configure it
        // and nothing is sent.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        }
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        // The request holds only this drug, with drugAmount "1", and the consult number when a
        // dialogue bean exists.
        for (int i = 0; i < 1; i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = mQBCPhysicInfoABean;
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicInventoryReqsBean.setDrugAmount("1");
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        }
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCMsgBean mQBCMsgBean = GsonUtils.getGson().fromJson(datajson, QBCMsgBean.class);
                // The response is read as QBCMsgBean. Codes "29941" and "29966" show its message
                // in a one-button popup and stop there. Any other code closes the search popup and
                // opens the detail screen.
                if (mQBCMsgBean.code.equals("29941") || mQBCMsgBean.code.equals("29966")) {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCMsgBean.message);
                    zjjkPop.queding.setText("确认");

                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                    return;
                }
                mQBCChufang_TianjiayaopinPop.dismiss();
                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // A request failure shows the error and leaves the search popup open.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });

    }

    /**
     * 药品列表库存检查，库存足够时开方
     */
    public void kucun_shenger() {
        // Same hisOrgCode precondition as kucun_shenger_one.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        if (QBCAppConfig.qbcGetdialogueBean_single != null) {
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        }
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        // The whole list goes in one request, each drug with its prescribed count.
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicInventoryReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        }
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                QBCMsgBean mQBCMsgBean = GsonUtils.getGson().fromJson(datajson, QBCMsgBean.class);
                // The same two codes block submission. Any other code goes on to openRp.
                if (mQBCMsgBean.code.equals("29941")||mQBCMsgBean.code.equals("29966")) {
                    QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(getActivity());
                    zjjkPop.neirong.setText("" + mQBCMsgBean.message);
                    zjjkPop.queding.setText("确认");

                    zjjkPop.showPopupWindow();
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                zjjkPop.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            zjjkPop.dismiss();
                        }
                    });
                    return;
                }
                openRp();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    /**
     * 按药品逐一比对库存数量，全部足够时开方
     */
    public void kucun_nanpi() {
        // Also requires hisOrgCode, which is sent as every drug's performDeptCode.
        if (StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode)) {
            ToastCenterUtils.toastCentershow("请去配置药房hisOrgCode");
            return;
        }
        showProgressDialog();
        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCprescribepilistBody.PhysicListBean mPhysicListBean = new QBCprescribepilistBody.PhysicListBean();
            mPhysicListBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicListBean.platDrugCode = qbcYaopinxiangqingBean.getMyaopindata().getPlatPhysicCode();

            mPhysicListBean.setPerformDeptCode(QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode);
            physicListBeans.add(mPhysicListBean);
        }
        mQBCprescribepilistBody.setPhysicList(physicListBeans);
        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
        // prescribepilist returns quantities per drug code, and the comparison is done here on the
        // device.
        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                }.getType());
                boolean cango = true;
                String errorinfo = "";
                // Each drug's count must not exceed the returned quantity. Example: count "3"
                // against quantity "2.0" fails and stops with that drug's name plus "库存不足". A drug
                // missing from the response has stock 0, and an unparsable count is treated as 0,
                // which passes. When several entries share a code, the last one counts.
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = yaopinList.get(i);
                    double counts_kc = 0;
                    if (curdatas != null && curdatas.size() > 0) {
                        for (int j = 0; j < curdatas.size(); j++) {
                            if (curdatas.get(j).getPhysicCode().equals(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode())) {
                                String quantity = curdatas.get(j).getQuantity();
                                try {
                                    counts_kc = Double.parseDouble(quantity);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    int counts = 0;
                    String physicCounts = mQBCPhysicInfoABean.getPhysicCounts();
                    try {
                        counts = Integer.parseInt(physicCounts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!(counts <= counts_kc)) {
                        cango = false;
                        errorinfo =mQBCPhysicInfoABean.getMyaopindata().physicName;
                        break;
                    }
                }
                // openRp runs only when every drug passes.
                if (cango) {
                    openRp();
                } else {
                    ToastCenterUtils.toastCentershow(errorinfo + "库存不足");
                }
            }
        });
    }

    //处方笺提交
    public void openRp() {
        // Inside the hospital a pharmacy label is required, except for
        // is_baodingshidiyizhongxinyiyuan_zuhu in dual-channel mode "1".
        if ((QBCAppConfig.kaifangisyuannei() && (!QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || !QBCAppConfig.QBC_Shuangtongdao_Type.equals("1"))) && StringUtils.isBlank(QBCAppConfig.QBC_Kaifang_Yaofang.label)) {
            ToastCenterUtils.toastCentershow("请去配置药房信息");
        } else {

            // prescriptionRecipeDetailReqs is rebuilt on every attempt. gokaifang, the submissions
            // and caSign's preview all read this field.
            prescriptionRecipeDetailReqs = new ArrayList<>();

            if (yaopinList == null || yaopinList.size() == 0) {
                ToastCenterUtils.toastCentershow("请添加药品");

            } else {
                // Completeness rule shared with shenhe_tv and saveRp: the usage and frequency
                // codes must both be present.
                boolean cango = true;
                //药品信息全 判断

                if (yaopinList != null && yaopinList.size() != 0) {

                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        try {
                            if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode()) || StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                                cango = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            cango = false;
                        }

                    }

                }

                if (cango == true) {
                    showProgressDialog();
                    // Detail mapping as in saveRp, one bean per drug in yaopinList order.
                    for (int i = 0; i < yaopinList.size(); i++) {
                        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                        QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                        mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;


                        mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
                        mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
                        mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());
                        mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
                        mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());
                        mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
                        mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());
                        mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
                        mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());
                        mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());
                        String physic_spec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
                        QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());

                        mPrescriptionRecipeDetailReqsBean.setItemSpec(physic_spec);

                        mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());


                        mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
                        mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
                        mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.getMyaopindata().selfFlag;
                        mPrescriptionRecipeDetailReqsBean.insuranceStr = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceStr();
                        mPrescriptionRecipeDetailReqsBean.insuranceType = qbcYaopinxiangqingBean.getMyaopindata().getInsuranceType();


                        mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());
                        try {
                            // The integer part of packSpec, or 0 when it does not parse.
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
                        } catch (Exception e) {
                            mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                        }
                        mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());

                        prescriptionRecipeDetailReqs.add((mPrescriptionRecipeDetailReqsBean));
                    }

                    //处方组装
                    String[] array = new String[chufangRpList.size()];
                    // array holds one note per row in row order, and it goes with every submission
                    // route below.
                    for (int i = 0; i < chufangRpList.size(); i++) {
                        array[i] = chufangRpList.get(i).content;
                    }

                    // Any drug prescribed for seven days or more requires a note on its row.
                    // Example: a row with a 7-day drug and a blank note blocks submission with
                    // "请填写补充说明", while a 6-day drug does not. Days that do not parse count as 0.
                    boolean kaidan = true;
                    for(int i=0;i< chufangRpList.size();i++){
                        QBCYaopinchufangRpBean item = chufangRpList.get(i);
                        if(item.yaopinList!=null){
                            for(int j=0;j<item.yaopinList.size();j++){
                                String physicDaysstr = item.yaopinList.get(j).getPhysicDays();
                                int physicDays = 0;
                                try{
                                    physicDays = Integer.parseInt(physicDaysstr);
                                }catch (Exception ee){

                                }
                                if(physicDays >= 7){
                                    if( StringUtils.isBlank(item.content)){
                                        kaidan= false;
                                    }
                                }
                            }
                        }
                    }

                    if(!kaidan){
                        ToastCenterUtils.toastCentershow("请填写补充说明");
                        dismissProgressDialog();
                    }else {

                        // mantebing must be chosen when useMantebingXiyao() applies and opspdise
                        // marked it as required.
                        if (QBCAppConfig.useMantebingXiyao() && mantebing_hongdian && mantebing == null) {
                            ToastCenterUtils.toastCentershow("请选择慢特病");
                            dismissProgressDialog();
                            return;
                        }


                        //处方医嘱
                        if (QBCAppConfig.useYIzhu() && yizhuleixing_hongdian) {
                            // With the order-type choice required, choosing nothing blocks
                            // submission. "2" or "3" also need a mantebing. Any other type drops a
                            // previously chosen mantebing so it is not sent.
                            if (QBCAppConfig.huanzheyibao.equals("")) {
                                ToastCenterUtils.toastCentershow("请选择医嘱类型");
                                dismissProgressDialog();
                                return;
                            } else if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                                if (mantebing == null) {
                                    ToastCenterUtils.toastCentershow("请选择慢特病");
                                    dismissProgressDialog();
                                    return;
                                }
                            } else {
                                mantebing = null;
                            }
                        }
                        // The continuation fields default to a prescription that is not continued
                        // ("0" and blanks). For xufang they come from the activity.
                        String continueFlag = "0";
                        String continueRecipeId = "";
                        String continueSourceId = "";
                        String continueApplyRecId = "";
                        String applicationIdCardNo = "";
                        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
                            continueFlag = "1";
                            continueSourceId = ((QBCKaichufangActivity) getActivity()).yizhuId;//续方来源id
                            continueRecipeId = ((QBCKaichufangActivity) getActivity()).zhenyizhuId;//原处方id
                            continueApplyRecId = ((QBCKaichufangActivity) getActivity()).continueApplyRecId;
                            applicationIdCardNo = ((QBCKaichufangActivity) getActivity()).applicationIdCardNo;
                        }

                        // Final copies are required because the anonymous callbacks below capture
                        // them.
                        final String finalContinueFlag = continueFlag;
                        final String finalContinueRecipeId = continueRecipeId;
                        final String finalContinueSourceId = continueSourceId;
                        final String finalcontinueApplyRecId = continueApplyRecId;
                        final String finalapplicationIdCardNo = applicationIdCardNo;


                        // Three submission routes: xiezuo uses prescriptionadd_xz,
                        // useQianzhishenfang() runs prereviewdo first, and everything else goes to
                        // gokaifang.
                        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.
                                    prescriptionadd_xz(
                                            finalContinueFlag,
                                            finalContinueRecipeId,
                                            "1",
                                            null,
                                            array,
                                            prescriptionRecipeDetailReqs,
                                            recipeClass,
                                            new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            // After a successful xiezuo submission a card is sent
                                            // over IM, labelled "[远程会诊病历]" for is_shirenmin_zuhu
                                            // and "[协作处方]" otherwise. The activity finishes right
                                            // after imsend is called, without waiting for its
                                            // callback. A successful send posts
                                            // QBCEvent.UpdateMsg.
                                            dismissProgressDialog();

                                            //发送处方笺卡片
                                            SendContentBody mSendContentBody = new SendContentBody();
                                            mSendContentBody.text = "[协作处方]";
                                            if(QBCAppConfig.is_shirenmin_zuhu){
                                                mSendContentBody.text = "[远程会诊病历]";
                                            }
                                            mSendContentBody.appSence = "repice";
                                            mSendContentBody.coopId = ((QBCKaichufangActivity) getActivity()).diagnosisId;
                                            mSendContentBody.dialogueId = ((QBCKaichufangActivity) getActivity()).dialogid;
                                            String content = GsonUtils.getGson().toJson(mSendContentBody);
                                            QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, ((QBCKaichufangActivity) getActivity()).dialogid, "43", content,
                                                    "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                                        @Override
                                                        public void success(String params) {


                                                            EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                                        }

                                                        @Override
                                                        public void fail(String params) {


                                                        }
                                                    });

                                            getActivity().finish();
                                        }

                                        @Override
                                        public void showErrorInfo(String error) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(error + "");

                                        }
                                    },
                                            ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean,
                                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            ((QBCKaichufangActivity) getActivity()).diagnosisId
                                    );

                        }else if (QBCAppConfig.useQianzhishenfang()) {
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.
                                    prereviewdo(
                                            mantebing,
                                            finalContinueFlag,
                                            finalContinueRecipeId,
                                            finalContinueSourceId,
                                            finalcontinueApplyRecId,
                                            finalapplicationIdCardNo,
                                            "1",
                                            null,
                                            array,
                                            prescriptionRecipeDetailReqs,
                                            recipeClass,
                                            new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            // prereviewdo answers with a state. "0" submits
                                            // through gokaifang at once. Any other state shows the
                                            // info text in a popup, whose confirm submits only
                                            // when the state is "1". With no state key nothing
                                            // further happens.
                                            dismissProgressDialog();
                                            String datajson = o.toString();

                                            JSONObject mJSONObject = JSONObject.parseObject(datajson);
                                            if (mJSONObject.containsKey("state")) {
                                                if (mJSONObject.getString("state").equals("0")) {
                                                    //直接提交
                                                    gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                                                } else {
                                                    //提示信息，state为1时确认后提交
                                                    QBCBasePop_biaoti_onebt qbcBasePop_one_bt = new QBCBasePop_biaoti_onebt(getActivity());
                                                    qbcBasePop_one_bt.biaoti_tv.setText("温馨提示");
                                                    qbcBasePop_one_bt.neirong.setText(mJSONObject.getString("info"));
                                                    qbcBasePop_one_bt.queding.setText("确定");
                                                    qbcBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            qbcBasePop_one_bt.dismiss();
                                                            if (mJSONObject.getString("state").equals("1")) {
                                                                gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                                                            } else {
                                                                //不能提交
                                                            }

                                                        }
                                                    });
                                                    qbcBasePop_one_bt.showPopupWindow();
                                                }
                                            }

                                        }

                                        @Override
                                        public void showErrorInfo(String error) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow(error + "");

                                        }
                                    },
                                            ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean,
                                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            "",
                                            ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan
                                    );
                        } else {
                            gokaifang(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, array);
                        }

                    }

                } else {
                    ToastCenterUtils.toastCentershow("请完善药品信息");

                }
            }
        }
    }

    /*===================================开方逻辑开始=========================================*/
    private void gokaifang(String finalContinueFlag, String finalContinueRecipeId, String finalContinueSourceId, String finalcontinueApplyRecId, String finalapplicationIdCardNo, String[] array) {
            // HELIYONGYAO_Type "0" runs the engineasyncengine check before prescriptionadd, and
            // any other value submits directly. shenfang_heliyongyao on the activity records
            // whether the check returned findings, and updateCa reads it.
            if (QBCAppConfig.HELIYONGYAO_Type.equals("0")){

                showProgressDialog();
                ((QBCKaichufangActivity)getActivity()).shenfang_heliyongyao = false;
                ((QBCKaichufangActivity)getActivity()).qbcKaichufang_presenter.engineasyncengine(finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        //开发处方
                        dismissProgressDialog();
                        String datajson = result.toString();
                        // A body that is neither empty nor "[]" is a list of JSON strings. Each is
                        // parsed into a QBCEngineasyncengineBean and listed in a popup.
                        if (datajson != null && !datajson.equals("") && !datajson.equals("[]")) {
                            ((QBCKaichufangActivity)getActivity()).shenfang_heliyongyao = true;
                            List<String> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<String>>() {
                            }.getType());
                            List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                            for (int i = 0; i < listBeans.size(); i++) {
                                QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                            }
                            QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                            final QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                            mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                            mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                            mQBCCenter_ListPop.showPopupWindow();
                            // 忽略合理用药提示，继续提交处方
                            mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Continuing sends the engine's raw answer along with
                                    // prescriptionadd, then hands the returned ids to caSign.
                                    mQBCCenter_ListPop.dismiss();
                                    showProgressDialog();
                                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object result) throws JSONException {
                                            //开发处方
                                            dismissProgressDialog();
                                            String datajson = result.toString();
                                            //开方返回并提交成功（会返回一串id）
                                            QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                            caSign(mQBCPrescriptionaddBean);
                                        }

                                        @Override
                                        public void showErrorInfo(String strErrorInfo) {
                                            dismissProgressDialog();
                                            ToastCenterUtils.toastCentershow("" + strErrorInfo);
                                        }
                                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList,
                                            datajson,
                                            ((QBCKaichufangActivity)getActivity()).fuzhuzhenduan);
                                }
                            });
                            // Any finding with severity "9" hides queding and lineshu, so the user
                            // cannot continue from this popup.
                            boolean showqueding = true;
                            for (int i = 0; i < QBCEngineasyncengineBeans.size(); i++) {
                                String issuccess = QBCEngineasyncengineBeans.get(i).severity;
                                if (issuccess.equals("9")) {
                                    //审核不通过
                                    showqueding = false;
                                }
                            }
                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }

                            mQBCCenter_ListPop.queding.setText("继续发送审核");
                            mQBCCenter_ListPop.queding.setTextColor(getResources().getColor(R.color.qbc_main));
                        } else {
                            // No findings: submit directly with an empty engine answer.
                            showProgressDialog();
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    //开发处方
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    //开方返回并提交成功（会返回一串id）
                                    QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                    caSign(mQBCPrescriptionaddBean);
                                }

                                @Override
                                public void showErrorInfo(String strErrorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow("" + strErrorInfo);
                                }
                            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "",
                                    ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                        }


                    }

                    @Override
                    public void showErrorInfo(String strErrorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + strErrorInfo);
                    }
                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);

            }else {
                //直接开发处方不做审方
                showProgressDialog();
                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, recipeClass, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        //开发处方
                        dismissProgressDialog();
                        String datajson = result.toString();
                        //开方返回并提交成功（会返回一串id）
                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                        // Each successful prescriptionadd parses the returned ids into
                        // QBCPrescriptionaddBean and passes them to caSign.
                        caSign(mQBCPrescriptionaddBean);
                    }

                    @Override
                    public void showErrorInfo(String strErrorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("" + strErrorInfo);
                    }
                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
            }


    }

    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {

        // is_shengeryuan_zuhu outside xiezuo asks before sending to review. Confirm signs through
        // caSign_true, and the other button previews the prescription. Everywhere else signing
        // starts at once.
        if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            // 先确认发送药师审核，也可预览处方
            final QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
            mQBCBasePop_biaotiandx.showPopupWindow();
            mQBCBasePop_biaotiandx.neirong.setText("确定发送药师审核?发送后将无法修改");
            mQBCBasePop_biaotiandx.queding.setText("确定");
            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCBasePop_biaotiandx.dismiss();
                    showProgressDialog();
                    caSign_true(mQBCPrescriptionaddBean);
                }
            });
            mQBCBasePop_biaotiandx.close.setText("预览处方");
            mQBCBasePop_biaotiandx.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview turns prescriptionRecipeDetailReqs into detail-response beans
                    // through a JSON round trip. It then builds one page per five drugs with the
                    // patient, the first case entry's content as diagnosis, the department and the
                    // organisation. Example: six drugs give two pages, one of five and one of one.
                    List<CfdataGetBean> list = new ArrayList<>();
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> curprescriptionDetailRecResps = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(prescriptionRecipeDetailReqs), new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                    }.getType());
                    // 每五条药品分成一张预览处方
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> fiveprescriptionDetailRecResps = new ArrayList<>();
                    for (int i = 0; i < curprescriptionDetailRecResps.size(); i++) {
                        fiveprescriptionDetailRecResps.add(curprescriptionDetailRecResps.get(i));
                        if (fiveprescriptionDetailRecResps.size() == 5) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            try {
                                // A missing first case entry leaves the diagnosis blank.
                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList.get(0).content);
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<CfdataGetBean.PrescriptionDetailRecRespsBean>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++) {
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            }
                            mCfdataGetBean.setPrescribeClass(recipeClass);
                            list.add(mCfdataGetBean);
                            fiveprescriptionDetailRecResps.clear();
                        } else if (i == curprescriptionDetailRecResps.size() - 1) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            try {
                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity)getActivity()).mQBCTianxiebingliBeanList.get(0).content);
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity)getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<CfdataGetBean.PrescriptionDetailRecRespsBean>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++) {
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            }
                            mCfdataGetBean.setPrescribeClass(recipeClass);
                            list.add(mCfdataGetBean);
                        }
                    }
                    QBCPrescriptionDetailsActivity.toActivityYulanbingli(getContext(), QBCPrescriptionDetailsActivity.class, "100", list);
                }
            });
        } else {
            caSign_true(mQBCPrescriptionaddBean);
        }
    }

    private void caSign_true(final QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // CANSHUFENFA_CA "0" uses QBCNewYwqUtils. It checks for a certificate, then signs with the
        // certificate subject, the diagnosis id, the recipe and prescription master ids and type
        // "2". A code of 0 from the signature leads to updateCa.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    // The certificate check reports fail, ok or another code. Only ok continues,
                    // and the others end with the dialog dismissed.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);

                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.recipeMasterIds = mQBCPrescriptionaddBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = mQBCPrescriptionaddBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "2";
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == 0) {
                                    updateCa(mQBCPrescriptionaddBean);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });

                    } else {
                        dismissProgressDialog();
                    }

                }
            });

        } else {
            // Other CA modes use YwqUtils. When existsCertWithDown reports a certificate, the
            // prescription's uniqueIds are signed and success leads to updateCa. When it reports
            // none, nothing further happens here.
            dismissProgressDialog();
            Boolean existsCert = YwqUtils.existsCertWithDown(getActivity());
            if (existsCert) {
                // 获取待签章和验签结果的业务内容编号
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {

                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signature goes back through caSign only on the
                            // confirmation path, where the popup shows again.
                            if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo()) {
                                caSign(mQBCPrescriptionaddBean);
                            }
                        }

                    }
                });

            }

        }

    }

    /**
     * 刷新祥和药品弹窗列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiangheyp(QBCEvent.UpdateXiangheyp event) {
        try{
            // Reloads the add-drug popup from page 1 after initCreate runs again. pageIndex is set
            // through the class name here, so it is a static field shared by all popup instances.
            initCreate();
            mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setNewData(new ArrayList<>());
            QBCChufang_TianjiayaopinPop.pageIndex =1;
            mQBCChufang_TianjiayaopinPop.getdata();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongXY event) {
        // FuyongXY carries a JSON list of detail records. A blank message is ignored.
        String json = event.msg;
        if(StringUtils.isBlank(json)){
            return;
        }
        List<CfdataGetBean.PrescriptionDetailRecRespsBean> mCfdataGetBeans = new ArrayList<>();
        mCfdataGetBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
        }.getType());
        // The records are wrapped as one prescription inside a CfdataGetYizhuBean, so
        // setlishiyaopin replaces the current drugs with them.
        CfdataGetYizhuBean mCfdataGetYizhuBean = new CfdataGetYizhuBean();
        List<CfdataGetBean> CfdataGetBeans = new ArrayList<>();
        CfdataGetBean curCfdataGetBean = new CfdataGetBean();
        curCfdataGetBean.setPrescriptionDetailRecResps(mCfdataGetBeans);
        CfdataGetBeans.add(curCfdataGetBean);
        mCfdataGetYizhuBean.setRecipePrescriptionMasterResps(CfdataGetBeans);
        setlishiyaopin(mCfdataGetYizhuBean);
    }
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        // Marks the signed prescriptions with caFlag "3", passing compareT, newFlag, the consult
        // number and id, and the recipe and prescription master ids.
        QBCcamodifyNewBody mQBCcamodifyNewBody = new QBCcamodifyNewBody();
        mQBCcamodifyNewBody.setCaFlag("3");
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultNo = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCcamodifyNewBody.setRecipeMasterIds(mQBCPrescriptionaddBean.getRecipeMasterId());
        mQBCcamodifyNewBody.setPrescriptionMasterIds(mQBCPrescriptionaddBean.getPrescriptionMasterIds());

        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.camodify(mQBCcamodifyNewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

                try {
                    // Entries in prescriptionCANewRespList with autoCheckFlag "1" are sent to
                    // autocheck, and are skipped when gokaifang's engine check returned findings.
                    // Parse errors here are swallowed, so the steps below still run.
                    JSONObject mJsonObject = JSONObject.parseObject(o.toString());
                    if (mJsonObject.containsKey("prescriptionCANewRespList")) {
                        JSONArray prescriptionCANewRespList = mJsonObject.getJSONArray("prescriptionCANewRespList");
                        for (int i = 0; i < prescriptionCANewRespList.size(); i++) {
                            JSONObject jsonObject = prescriptionCANewRespList.getJSONObject(i);
                            if (jsonObject.containsKey("autoCheckFlag") && jsonObject.getString("autoCheckFlag").equals("1")) {
                                // 审方
                                if (((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                                    continue;
                                }

                                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(jsonObject, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {

                                    }

                                    @Override
                                    public void showErrorInfo(String s) {

                                    }
                                });
                            }
                        }
                    }

                } catch (Exception e) {

                }
                // After any successful response a chat refresh is posted after 500 ms. At 1000 ms
                // the dialog closes, the stored drug draft is blanked and the activity finishes.
                Handler refreshChatHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        EventBus.getDefault().post(new QBCEvent.UpdateChat("", ""));
                        return false;
                    }
                });
                Handler finishHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        dismissProgressDialog();
                        setSPOFF();
                        getActivity().finish();
                        return false;
                    }
                });
                refreshChatHandler.sendEmptyMessageDelayed(0, 500);
                finishHandler.sendEmptyMessageDelayed(0, 1000);
                // Dual-channel review mode also confirms with "上传成功".
                if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")
                        && QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG.equals("1")){
                ToastCenterUtils.toastCentershow("上传成功");
                }
            }

            @Override
            public void showErrorInfo(String s) {
                // Failure leaves the activity open and shows the error.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }
        });
    }

    public void setlishiyaopin(CfdataGetYizhuBean mcfdataGetBean) {
        // Replaces yaopinList with the details of every prescription in order, mapped as in the
        // xufang rebuild in initData, then regroups. Example: saved prescriptions with three and
        // four drugs give seven drugs and rows of five and two.
        yaopinList.clear();
        CfdataGetYizhuBean cfdataGetBean = mcfdataGetBean;
        for (int i = 0; i < cfdataGetBean.getRecipePrescriptionMasterResps().size(); i++) {
            for (int j = 0; j < cfdataGetBean.getRecipePrescriptionMasterResps().get(i)
                    .getPrescriptionDetailRecResps().size(); j++) {
                CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean
                        .getRecipePrescriptionMasterResps().get(i).getPrescriptionDetailRecResps().get(j);
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());
                QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);

                QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
                mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());
                QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
                QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                mMyaopindata.physicRemark=prescriptionDetailRecRespsBean.physicRemark;
                mMyaopindata.setPlatPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.selfFlag=prescriptionDetailRecRespsBean.selfFlag;
                mMyaopindata.insuranceStr=prescriptionDetailRecRespsBean.insuranceStr;
                mMyaopindata.insuranceType=prescriptionDetailRecRespsBean.insuranceType;
                mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);

                mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
                yaopinList.add(mQBCPhysicInfoABean);
            }

        }
        setRpinYaopin();
    }
    public void setjiwangyaopin() {
        yaopinList.clear();
        // Rebuilds yaopinList from jiwangyongyaostr using each drug's outpatient defaults for
        // dosage, days, usage and frequency. The source organisation code and name are recorded in
        // QBCAppConfig.
        QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(((QBCKaichufangActivity) getActivity()).jiwangyongyaostr, QBCJiwangyongyaoBean.class);
        QBCAppConfig.QBC_Jiwangyongyao_sourceOrgCode = curQBCJiwangyongyaoBean.sourceOrgCode;
        QBCAppConfig.QBC_Jiwangyongyao_sourceOrgName = curQBCJiwangyongyaoBean.sourceOrgName;
        for (int i = 0; i < curQBCJiwangyongyaoBean.drugList.size(); i++) {

            QBCGYSQBean.DataBean.DrugListBean prescriptionDetailRecRespsBean = curQBCJiwangyongyaoBean.drugList.get(i);
            QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
            mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.outpatientDefaultDosageUnitName);
            mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.outpatientDefaultDosage);
            mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.outpatientDefaultDay);
            QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
            mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.outpatientDefaultUsageName);
            mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.outpatientDefaultUsage);
            mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);

            QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
            mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.outpatientDefaultFrequencyName);
            mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.outpatientDefaultFrequency);
            mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);
            mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());
            QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();
            mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.physicName);
            mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.physicCode);
            mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.physicPrice);
            mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.physicUnitName);
            QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean=new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
            sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.platPhysicCode);
            mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.physicSpec);
            mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.doseUnitName);
            // The pack unit prefers the drug amount unit and falls back to packUnitName when that
            // is blank.
            mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
            if (StringUtils.isBlank(prescriptionDetailRecRespsBean.getDrugAmountUnit())){
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.packUnitName);
            }
            mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.factoryName);
            mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);

            mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);
            yaopinList.add(mQBCPhysicInfoABean);
        }
        // Grouping also stores the list under the current pharmacy key.
        setRpinYaopin();
    }
    /*******************************************科增添加处方*********************************************/
}
