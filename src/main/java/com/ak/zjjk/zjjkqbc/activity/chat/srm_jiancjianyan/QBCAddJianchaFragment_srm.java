/*
 * Lets the user build a list of order items for one consultation, submit them, get them signed,
 * then leave the screen. QBCKaichufangActivity.pagetType (1, 2 or 6) picks the item kind and
 * subjectClassCode (E, D or I). Items are chosen in QBCChufang_KaiJianYanPop_srm, enriched by
 * tenant-specific lookups selected by QBCAppConfig flags, usually refined in
 * QBCKaiJianYanmActivity_srm, and merged back into beanList by their position field. beanList,
 * campuses, purpose text and mantebing form a draft saved through SPUtils, restored in getSP and
 * cleared after success. Submitting runs Fashong, then caSign, then gxCA.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddJCJYBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetJcJyBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCqueryPresItemRelateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCmantebing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yizhuleixing.QBCyizhuleixing_BiaotiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCYvYueShijianActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian.QBCYvYueShijianActivity_xk;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaoti_onebt;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Must be hosted by QBCKaichufangActivity. getActivity() is cast to that type to read
 * mQBCGetdialogueBean, mQBCTianxiebingliBeanList and fuzhuzhenduan, and to call setVpitem, so any
 * other host throws ClassCastException.
 */
public class QBCAddJianchaFragment_srm extends QBCCommonFragment {
    RecyclerView mantebing_RecyclerView, yizhu_RecyclerView;
    AutoLinearLayout xiongkeyizhuleixingly;
    TextView xiongkeyizhuleixing_bitian, shangyibu_tv;
    /**
     * Becomes true only when the insurance-type request in initData returns a non-blank body. The
     * submit handler requires QBCAppConfig.huanzheyibao to be chosen only while this is true.
     */
    boolean yizhuleixing_hongdian = false;
    /**
     * Used for the campus list, the submit call addJCJY_srm and the post-signing jcjymodify_srm.
     * qbcMTB_presenter below only loads the mantebing list in onCreateView.
     */
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;
    QBCKaichufang_Presenter qbcMTB_presenter;
    AutoLinearLayout jc_add;
    ImageView jc_add_iv;
    TextView jc_add_tv;
    /**
     * Set in onCreateView from pagetType: "E" for 1, "D" for 2, "I" for 6. It suffixes every draft
     * key and is passed to the search popup, so it must be set before getSP or setSP run.
     */
    String subjectClassCode;
    AutoLinearLayout sqyuanqv, yuanqv;
    QBCAddJianchaAdapter_srm qbcAddJianchaAdapter;
    QBCTianxiebingliBean qbcTianxiebingliBean;
    RecyclerView qbc_RecyclerView;
    TextView add_jc_EditText, shenhe_tv, textView_sq, textView_zx, jcjy_md, jcjy_md_tv;
    View sqyuanqv_View;
    QBC_SQYQ_Pop_srm qbcZX, qbcSQ;
    /**
     * Execute campus (ZX) and apply campus (SQ). Each is filled by getdata or by getSP from the
     * draft. ZX is attached to each new item and gates the search popup; SQ is sent with the
     * submit call and is required on the shirenmin tenant.
     */
    QBC_YQBean.ListBean qbc_yqBeanZX, qbc_yqBeanSQ;
    QBCChufang_KaiJianYanPop_srm qbcChufang_kaiJianYanPop;
    AutoLinearLayout rl_top;
    /**
     * Holds the last detail with sourceFlag "1" from the post-signing lookup in gxCA. It is read
     * when the booking button is tapped.
     */
    QBCGetJcJyBean.RecipeDetailRecOneRespsBean curdata;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView mtbTv;
    AutoLinearLayout mtb_ll;
    View mtb_v;
    /**
     * The selected mantebing entry. It can be set by the bottom popup, by the auto-pick of a
     * single "*" entry, by the list in initData, or by the draft. It is sent with the submit call
     * and cleared when the chosen insurance type is not "2" or "3".
     */
    QBCCancel_listBean mantebing;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    /**
     * Label appended to the empty-list toast on submit. It stays "" if pagetType is not 1, 2 or 6.
     */
    String string_ts = "";
    /**
     * Set true once the mantebing list loads non-empty. After that, submitting with mantebing
     * still null is refused.
     */
    boolean mantebingbitian = false;
    /**
     * The list handed to the adapter. Removals, replacements and appends are all made on this list
     * and then followed by notifyDataSetChanged, so the adapter's getData() is expected to be this
     * same list.
     */
    List<QBCAddJianchaBean_srm> beanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_fragment_addjiancha_srm, container, false);
        mantebing_RecyclerView = (RecyclerView) view.findViewById(R.id.mantebing_RecyclerView);
        yizhu_RecyclerView = (RecyclerView) view.findViewById(R.id.yizhu_RecyclerView);
        xiongkeyizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.xiongkeyizhuleixingly);
        xiongkeyizhuleixingly.setVisibility(View.GONE);
        xiongkeyizhuleixing_bitian = (TextView) view.findViewById(R.id.xiongkeyizhuleixing_bitian);

        // Two presenter types are kept: the _srm one for campus, submit and modify calls, and the
        // plain one for the mantebing list lookup just below.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        qbcMTB_presenter = new QBCKaichufang_Presenter(getContext());
        beanList = new ArrayList<>();

        shangyibu_tv = (TextView) view.findViewById(R.id.shangyibu_tv);
        // pagetType is read once here. Switching pagetType afterwards does not reconfigure the
        // adapter.
        qbcAddJianchaAdapter = new QBCAddJianchaAdapter_srm(beanList, QBCKaichufangActivity.pagetType);
        qbcAddJianchaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the self-pay flag on the tapped row: "1" becomes "0", and any other
                // value, including null, becomes "1". For example, a row with null becomes "1",
                // and a second tap makes it "0".
                if (view.getId() == R.id.zx_zhifei) {
                    if ("1".equals(qbcAddJianchaAdapter.getData().get(position).getZiFei())) {
                        qbcAddJianchaAdapter.getData().get(position).setZiFei("0");
                    } else {
                        qbcAddJianchaAdapter.getData().get(position).setZiFei("1");
                    }
                    // Each row change is followed by setSP so the saved draft always matches the
                    // visible list.
                    setSP();
                    qbcAddJianchaAdapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.off) {
                    // Removes by adapter position straight from beanList. This works because
                    // beanList is the adapter's list.
                    beanList.remove(position);
                    setSP();
                    qbcAddJianchaAdapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.gai) {
                    QBCAddJianchaBean_srm qbcAddJianchaBean =
                            qbcAddJianchaAdapter.getData().get(position);
                    // Storing the current index makes onActivityResult replace this row rather
                    // than append a copy. New items use -1 instead.
                    qbcAddJianchaBean.setPosition(position);
                    qbcAddJianchaBean.setType(QBCKaichufangActivity.pagetType);
                    Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                    // TYPE "1" is sent only on this edit path; the add paths omit it. Result code
                    // 622 is handled in onActivityResult.
                    intent.putExtra("TYPE", "1");
                    intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                    intent.putExtra("consultNo", ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo());
                    startActivityForResult(intent, 622);
                }
                if (view.getId() == R.id.haoyuan) {
                    QBCAddJianchaBean_srm qbcAddJianchaBean =
                            qbcAddJianchaAdapter.getData().get(position);
                    qbcAddJianchaBean.setPosition(position);
                    qbcAddJianchaBean.setType(QBCKaichufangActivity.pagetType);
                }
            }
        });
        sqyuanqv = (AutoLinearLayout) view.findViewById(R.id.sqyuanqv);
        yuanqv = (AutoLinearLayout) view.findViewById(R.id.yuanqv);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        // Turns off the list's own nested scrolling so it scrolls together with its enclosing
        // layout.
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        add_jc_EditText = (TextView) view.findViewById(R.id.add_jc_EditText);

        shenhe_tv = (TextView) view.findViewById(R.id.shenhe_tv);
        rl_top = (AutoLinearLayout) view.findViewById(R.id.rl_top);

        jc_add_iv = (ImageView) view.findViewById(R.id.jc_add_iv);
        jc_add_tv = (TextView) view.findViewById(R.id.jc_add_tv);
        jc_add = (AutoLinearLayout) view.findViewById(R.id.jc_add);
        jcjy_md = (TextView) view.findViewById(R.id.jcjy_md);
        jcjy_md_tv = (TextView) view.findViewById(R.id.jcjy_md_tv);

        qbcTianxiebingliBean = new QBCTianxiebingliBean();
        textView_sq = (TextView) view.findViewById(R.id.jcjy_SQ);
        textView_zx = (TextView) view.findViewById(R.id.jcjy_ZX);
        sqyuanqv_View = view.findViewById(R.id.sqyuanqv_View);
        qbc_SmartRefreshLayout =
                (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // The refresh layout is used only as a container here; both pull-to-refresh and load-more
        // are switched off.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        mtbTv = (TextView) view.findViewById(R.id.mtb_tv);
        mtb_ll = (AutoLinearLayout) view.findViewById(R.id.mtb_ll);
        mtb_v = view.findViewById(R.id.mtb_v);
        // The bottom popup returns the picked entry. It becomes mantebing, its name is shown in
        // mtbTv, and the draft is saved at once.
        qbcBootom_list_pop_mantebing = new QBCBootom_List_Pop_mantebing(getActivity(),
                new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {
                    @Override
                    public void setData(QBCCancel_listBean listBean) {
                        mtbTv.setText(listBean.getOpspDiseName());
                        mantebing = listBean;
                        setSP();
                    }
                });

        // Loads the mantebing choices only when the config enables them and a single dialogue bean
        // is set. The query uses the logged-in user's org code plus the patient's id card number
        // and consultNo.
        if (QBCAppConfig.useMantebingJianchajianyan()) {
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                String patientIdCardNo =
                        QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                qbcMTB_presenter.opspdise(mQBCprescribepilistBody,
                        new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                String json = o.toString();
                                // A blank body hides the row and its divider and leaves
                                // mantebingbitian false, so submit will not demand a choice.
                                if (StringUtils.isBlank(json)) {
                                    mtb_ll.setVisibility(View.GONE);
                                    mtb_v.setVisibility(View.GONE);
                                } else {
                                    List<QBCCancel_listBean> listBeans =
                                            GsonUtils.getGson().fromJson(
                                                    o.toString(),
                                                    new TypeToken<List<QBCCancel_listBean>>() {
                                                    }.getType());
                                    // A non-empty list shows the row and makes the choice
                                    // mandatory. An empty parsed list hides the row again and
                                    // leaves the flag unchanged.
                                    if (listBeans != null && listBeans.size() > 0) {
                                        mtb_ll.setVisibility(View.VISIBLE);
                                        mtb_v.setVisibility(View.VISIBLE);
                                        mantebingbitian = true;
                                        if (QBCAppConfig.is_shirenmin_zuhu) {
                                            try {
                                                // On the shirenmin tenant, a list of exactly one
                                                // entry whose code is "*" is selected automatically
                                                // and saved. Any exception here only skips this
                                                // auto-pick.
                                                if (listBeans.size() == 1 && listBeans.get(0).getOpspDiseCode().equals("*")) {
                                                    mtbTv.setText(listBeans.get(0).getOpspDiseName());
                                                    mantebing = listBeans.get(0);
                                                    setSP();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        mtb_ll.setVisibility(View.GONE);
                                        mtb_v.setVisibility(View.GONE);
                                    }
                                    // The popup gets the parsed list in both cases, empty or not,
                                    // so it always mirrors the latest response.
                                    qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                                }
                            }
                        });
            }
        }

        mtbTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qbcBootom_list_pop_mantebing.showPopupWindow();
            }
        });

        // pagetType 2 configures the labels, purpose title, subjectClassCode "D", empty-list label
        // and search hint. The baoding tenant gets a shorter hint.
        if (QBCKaichufangActivity.pagetType == 2) {
            jcjy_md.setText("检验");
            jcjy_md_tv.setText("检验目的");
            qbcTianxiebingliBean.title = "检验目的";
            subjectClassCode = "D";
            string_ts = "检验项目";
            add_jc_EditText.setHint("请输入检验名称或其首字母搜索");
            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                add_jc_EditText.setHint("请输入检验名称搜索");
            }
        }
        // pagetType 1 does the same with subjectClassCode "E". Any pagetType other than 1, 2 or 6
        // leaves subjectClassCode null, and string concatenation then ends every draft key with
        // "null".
        if (QBCKaichufangActivity.pagetType == 1) {
            jcjy_md.setText("检查");
            jcjy_md_tv.setText("检查目的");
            qbcTianxiebingliBean.title = "检查目的";
            subjectClassCode = "E";
            string_ts = "检查项目";
            add_jc_EditText.setHint("请输入检查名称或其首字母搜索");
            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                add_jc_EditText.setHint("请输入检查名称搜索");
            }
        }
        // pagetType 6 uses subjectClassCode "I"; initView also hides the purpose button for this
        // type.
        if (QBCKaichufangActivity.pagetType == 6) {
            jcjy_md.setText("治疗");
            jcjy_md_tv.setText("治疗目的");
            qbcTianxiebingliBean.title = "治疗目的";
            subjectClassCode = "I";
            string_ts = "治疗项目";
            add_jc_EditText.setHint("请输入治疗名称或其首字母搜索");
            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                add_jc_EditText.setHint("请输入治疗名称搜索");
            }
        }
        // getSP must come after the pagetType blocks, because the draft keys end with
        // subjectClassCode and the restored purpose text is written into the views found above.
        initCreate();
        getSP();
        // Only this tenant looks up the insurance/self-pay switch views. setyibaoui dereferences
        // them, so it must only be called on this tenant.
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            yibaobttv = (TextView) view.findViewById(R.id.yibaobttv);
            yizhuleixingly = (AutoLinearLayout) view.findViewById(R.id.yizhuleixingly);
            yibaobtly = (AutoLinearLayout) view.findViewById(R.id.yibaobtly);
            zifeibtly = (AutoLinearLayout) view.findViewById(R.id.zifeibtly);
            yibaobtiv = (ImageView) view.findViewById(R.id.yibaobtiv);
            zifeibtiv = (ImageView) view.findViewById(R.id.zifeibtiv);
            yizhuleixingly.setVisibility(View.GONE);
            // Restores the stored mode, which defaults to true when nothing is stored. setyibaoui
            // then paints it and writes it back.
            getyibaoleixingSP();
            setyibaoui();
            yizhuleixingly.setVisibility(View.VISIBLE);
            yibaobtly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching mode is refused while the list holds any item; the user has to
                    // remove every item first.
                    if (qbcAddJianchaAdapter != null && qbcAddJianchaAdapter.getData() != null && qbcAddJianchaAdapter.getData().size() > 0) {
                        ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                    } else {
                        isyibao = true;
                        setyibaoui();
                    }
                }
            });
            zifeibtly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qbcAddJianchaAdapter != null && qbcAddJianchaAdapter.getData() != null && qbcAddJianchaAdapter.getData().size() > 0) {
                        ToastCenterUtils.toastCentershow("请清空项目后再进行切换");
                    } else {
                        isyibao = false;
                        setyibaoui();
                    }
                }
            });
        }

        return view;
    }

    ImageView yibaobtiv;
    ImageView zifeibtiv;
    AutoLinearLayout yizhuleixingly;
    AutoLinearLayout yibaobtly;
    AutoLinearLayout zifeibtly;
    TextView yibaobttv;
    /**
     * Mirrored into QBCAppConfig.is_yibao_kaifang by setyibaoui. The search callback in initData
     * reads that flag to decide whether to run the insurance relation query.
     */
    public boolean isyibao = false;

    /**
     * Paints the two radio icons from isyibao, then applies an override, persists the result and
     * publishes it to QBCAppConfig.
     */
    public void setyibaoui() {
        if (isyibao) {
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
        } else {
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuankong));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
        }
        // When the patient's insurance type is "0", the insurance option is forced off whatever
        // the user picked. Its icon is blanked and its label greyed, and that forced false is what
        // gets saved and published.
        if (QBCAppConfig.huanzheyibao.equals("0")) {
            isyibao = false;
            yibaobtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbc_login_null));
            zifeibtiv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.qbcdanxuanlan));
            yibaobttv.setTextColor(getContext().getResources().getColor(R.color.qbc_text_777));
        }
        // Persisting before publishing means the stored value and QBCAppConfig.is_yibao_kaifang
        // always end up equal after this call.
        setyibaoleixingSP();
        QBCAppConfig.is_yibao_kaifang = isyibao;
    }

    private void setyibaoleixingSP() {
        // The key joins a fixed prefix, subjectClassCode and three config type values, and is
        // stored under QBCKaichufangActivity.wz_id. For example, subjectClassCode "E" gives a key
        // starting "yibaoleixingE" followed by those three values.
        SPUtils.put(getActivity(), "yibaoleixing" + subjectClassCode + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type,
                QBCKaichufangActivity.wz_id, isyibao);
    }

    private void getyibaoleixingSP() {
        // Reads the same key written by setyibaoleixingSP. The default true means a first visit
        // starts in insurance mode unless setyibaoui later forces it off.
        isyibao = (boolean) SPUtils.get(getActivity(), "yibaoleixing" + subjectClassCode + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type,
                QBCKaichufangActivity.wz_id, true);
    }

    @Override
    protected void init() {
    }

    /**
     * Visibility rules by tenant flag, applied in order. A later block can undo an earlier one:
     * shengertong shows jc_add for pagetType 1, but the final pagetType 6 check hides it again.
     */
    @Override
    protected void initView() {
        // Everything starts hidden. The mantebing row is shown later by its list response, and the
        // campus rows only by the shirenmin block below.
        mtb_ll.setVisibility(View.GONE);
        mtb_v.setVisibility(View.GONE);
        sqyuanqv.setVisibility(View.GONE);
        sqyuanqv_View.setVisibility(View.GONE);
        yuanqv.setVisibility(View.GONE);

        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            }
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_xianghe_zuhu) {
            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            }
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_nanpi_zuhu) {
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
            jc_add.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_shengzhongyi_zuhu) {
            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            }
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }

        // The shengertong tenant leaves sqyuanqv in the hidden state set at the top and hides
        // yuanqv again. Only jc_add depends on pagetType here.
        if (QBCAppConfig.is_shengertong_zuhu) {
            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            } else {
                jc_add.setVisibility(View.VISIBLE);
            }

            yuanqv.setVisibility(View.GONE);

        }

        // Only shirenmin shows both campus rows and the divider, because getdata loads campuses
        // only for that tenant.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            sqyuanqv.setVisibility(View.VISIBLE);
            sqyuanqv_View.setVisibility(View.VISIBLE);
            yuanqv.setVisibility(View.VISIBLE);
        }

        // Runs last so that no tenant block can make jc_add visible for pagetType 6.
        if (QBCKaichufangActivity.pagetType == 6) {
            jc_add.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcAddJianchaAdapter);
        // The search popup returns the chosen row as a JSON string. The callback rejects
        // duplicates, builds a new item, then either adds it directly or sends it on through a
        // tenant-specific path.
        qbcChufang_kaiJianYanPop = new QBCChufang_KaiJianYanPop_srm(getActivity(), new QBCChufang_KaiJianYanPop_srm.IonStrData() {
            @Override
            public void getData(String s) {
                // The same JSON is parsed twice. The shared ListBean supplies part, department,
                // sample and typeName, while the _srm ListBean is stored as the item's JCJC.
                QBCJianChalistBean.ListBean listBean = GsonUtils.getGson().fromJson(s, QBCJianChalistBean.ListBean.class);
                QBCAddJianchaBean_srm qbcAddJianchaBean = new QBCAddJianchaBean_srm();
                qbcAddJianchaBean.setJCJC(GsonUtils.getGson().fromJson(s, QBCJianChalistBean_srm.ListBean.class));

                if (qbcAddJianchaAdapter != null) {
                    // An item counts as a duplicate only when both item name and item code match
                    // an existing row. For example, the same name with another code is accepted.
                    // On a duplicate the popup stays open and nothing is added.
                    if (qbcAddJianchaAdapter.getData() != null && qbcAddJianchaAdapter.getData().size() > 0) {
                        for (int i = 0; i < qbcAddJianchaAdapter.getData().size(); i++) {
                            QBCAddJianchaBean_srm qbcAddJianchaBean_srm = qbcAddJianchaAdapter.getData().get(i);
                            if (qbcAddJianchaBean_srm.getJCJC().getItemName().equals(qbcAddJianchaBean.getJCJC().getItemName())
                                    && qbcAddJianchaBean_srm.getJCJC().getItemCode().equals(qbcAddJianchaBean.getJCJC().getItemCode())) {
                                ToastCenterUtils.toastCentershow("该项目已重复");
                                return;
                            }
                        }
                    }
                }
                // The popup closes only after the duplicate check passes.
                qbcChufang_kaiJianYanPop.dismiss();
                // Copies part, executing department and sample from the row into the nested beans
                // the item editor and submit call expect.
                QBCGetBuWeiBean.ListBean JCBW = new QBCGetBuWeiBean.ListBean();
                JCBW.setPartName(listBean.checkPartName);
                JCBW.setPartCode(listBean.checkPartCode);
                qbcAddJianchaBean.typeName = listBean.typeName;
                qbcAddJianchaBean.setJCBW(JCBW);
                QBCJianCaKsBean.ListBean JCKS = new QBCJianCaKsBean.ListBean();
                JCKS.setSubDeptName(listBean.getExecDeptName());
                JCKS.setSubDeptCode(listBean.getExecDeptCode());
                qbcAddJianchaBean.setJCKS(JCKS);
                QBCGetBiaBenBean.ListBean JCBB = new QBCGetBiaBenBean.ListBean();
                JCBB.setSampleName(listBean.getSampleName());
                JCBB.setSampleCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBB(JCBB);
                // Attaches the current execute campus, which may be null off the shirenmin tenant.
                qbcAddJianchaBean.setZX(qbc_yqBeanZX);
                // -1 marks a new item, so whichever path finishes it (onActivityResult or a direct
                // add) appends rather than replaces.
                qbcAddJianchaBean.setPosition(-1);
                qbcAddJianchaBean.setType(QBCKaichufangActivity.pagetType);
                // Every new item starts with quantity "1".
                qbcAddJianchaBean.setSl("1");
                // On shengzhongyi with pagetType 1, items whose name exactly equals either of the
                // two listed names are rejected with a toast and never added.
                if (QBCAppConfig.is_shengzhongyi_zuhu && QBCKaichufangActivity.pagetType == 1 &&
                        (qbcAddJianchaBean.getJCJC().getItemName().equals("电子肠镜") || qbcAddJianchaBean.getJCJC().getItemName().equals("电子肠胃镜"))) {
                    ToastCenterUtils.toastCentershow("院内暂无相关药品，无法开具相关检查项目");
                } else {
                    // In insurance mode on shengzhongyi, the item code and the patient's insurance
                    // type are queried first. The first returned entry's insuranceStr and
                    // insuranceType are copied onto JCJC; an empty reply leaves both "". The item
                    // editor then opens.
                    if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {
                        QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                        mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                        List<String> itemCodeList = new ArrayList<>();
                        itemCodeList.add(qbcAddJianchaBean.getJCJC().getItemCode());
                        mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);
                        // A fresh plain presenter is created for this one request instead of
                        // reusing qbcMTB_presenter.
                        QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
                        qbcKaichufang_presenter.queryPresItemRelate(getActivity(), mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {

                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                }.getType());
                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                qbcAddJianchaBean.getJCJC().insuranceStr = insuranceStr;
                                qbcAddJianchaBean.getJCJC().insuranceType = insuranceType;
                                Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                                intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                                intent.putExtra("consultNo", ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo());
                                startActivityForResult(intent, 622);
                            }
                        });


                    } else if (QBCAppConfig.is_nanpi_zuhu) {
                        // Nanpi items skip the editor: getnpzhixingkeshidata looks up the
                        // executing department and appends the item itself.
                        getnpzhixingkeshidata(qbcAddJianchaBean);
                    } else if (QBCAppConfig.is_shengeryuan_zuhu) {
                        // Shengeryuan items skip the editor. They are marked not self-pay ("0"),
                        // given empty sample and part beans if missing, and appended because
                        // position is -1.
                        if (qbcAddJianchaBean != null) {
                            qbcAddJianchaBean.setZiFei("0");
                            if (qbcAddJianchaBean.getJCBB() == null) {
                                qbcAddJianchaBean.setJCBB(new QBCGetBiaBenBean.ListBean());
                            }
                            if (qbcAddJianchaBean.getJCBW() == null) {
                                qbcAddJianchaBean.setJCBW(new QBCGetBuWeiBean.ListBean());
                            }
                            if (qbcAddJianchaBean.getPosition() != -1) {
                                beanList.set(qbcAddJianchaBean.getPosition(), qbcAddJianchaBean);
                            } else {
                                beanList.add(qbcAddJianchaBean);
                            }
                            if (qbcAddJianchaAdapter != null) {
                                qbcAddJianchaAdapter.notifyDataSetChanged();
                            }
                        }
                        setSP();
                    } else if (QBCAppConfig.is_xinji_zuhu) {
                        if (qbcAddJianchaBean != null) {
                            if (qbcAddJianchaBean.getJCBB() == null) {
                                qbcAddJianchaBean.setJCBB(new QBCGetBiaBenBean.ListBean());
                            }
                            if (qbcAddJianchaBean.getJCBW() == null) {
                                qbcAddJianchaBean.setJCBW(new QBCGetBuWeiBean.ListBean());
                            }
                            if (qbcAddJianchaBean.getPosition() != -1) {
                                beanList.set(qbcAddJianchaBean.getPosition(), qbcAddJianchaBean);
                            } else {
                                beanList.add(qbcAddJianchaBean);
                            }
                            if (qbcAddJianchaAdapter != null) {
                                qbcAddJianchaAdapter.notifyDataSetChanged();
                            }
                        }
                        setSP();
                    } else if (QBCAppConfig.is_xiongke_zuhu) {
                        // Xiongke first looks up part and method data, then opens the editor.
                        getxiongkedata(qbcAddJianchaBean);
                    } else {
                        // Every other tenant goes straight to the item editor, whose result comes
                        // back under request code 622.
                        Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                        intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                        intent.putExtra("consultNo", ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo());
                        startActivityForResult(intent, 622);
                    }
                }
            }
        });
        // Passes the current visit number to the search popup.
        qbcChufang_kaiJianYanPop.setVisitNo(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.visitNo);

        getdata();
        // When the config enables insurance types, both the chosen type and mantebing are reset,
        // and two selectable lists (mantebing and insurance type) are built for the single
        // dialogue bean.
        if (QBCAppConfig.useYIzhu()) {
            xiongkeyizhuleixing_bitian.setVisibility(View.VISIBLE);
            yizhuleixing_hongdian = false;
            xiongkeyizhuleixingly.setVisibility(View.GONE);
            mantebing = null;
            QBCAppConfig.huanzheyibao = "";
            mantebing_RecyclerView.setVisibility(View.GONE);
            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                // The mantebing list uses a wrapping line layout, with a centered empty view shown
                // until data arrives.
                QBCmantebing_BiaotiAdapter mQBCmantebing_BiaotiAdapter = new QBCmantebing_BiaotiAdapter(null);
                AutoLineFeedLayoutManager gridLayoutManager_mantebing = new AutoLineFeedLayoutManager();
                mantebing_RecyclerView.setLayoutManager(gridLayoutManager_mantebing);
                mantebing_RecyclerView.setAdapter(mQBCmantebing_BiaotiAdapter);
                View noDataView = View.inflate(getContext(), R.layout.qbc_mantebing_nodata,
                        null);
                AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(-1, -2);
                params.addRule(AutoRelativeLayout.CENTER_IN_PARENT);
                noDataView.setLayoutParams(params);
                mQBCmantebing_BiaotiAdapter.setEmptyView(noDataView);
                // Single selection. Tapping a checked entry unchecks everything and leaves
                // mantebing null. Tapping an unchecked entry unchecks the rest, checks it and
                // makes it mantebing. For example, tapping the same entry twice ends with nothing
                // selected.
                mQBCmantebing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                            mantebing =
                                    mQBCmantebing_BiaotiAdapter.getData().get(position);
                        }
                        mQBCmantebing_BiaotiAdapter.notifyDataSetChanged();
                    }
                });
                String patientIdCardNo =
                        QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                mQBCprescribepilistBody.consultNo = QBCAppConfig.qbcGetdialogueBean_single.getConsultNo();
                QBCKaichufang_Presenter qbcKaichufang_presenter =
                        new QBCKaichufang_Presenter(getActivity());
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody,
                        new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                String json = o.toString();
                                // A blank body leaves the list empty, so only the empty view
                                // shows.
                                if (!StringUtils.isBlank(json)) {
                                    List<QBCCancel_listBean> listBeans =
                                            GsonUtils.getGson().fromJson(
                                                    o.toString(),
                                                    new TypeToken<List<QBCCancel_listBean>>() {
                                                    }.getType());
                                    mQBCmantebing_BiaotiAdapter.setNewData(listBeans);
                                }
                            }
                        });
                // Insurance types are shown two per row.
                QBCyizhuleixing_BiaotiAdapter mQBCyizhuleixing_BiaotiAdapter = new QBCyizhuleixing_BiaotiAdapter(null);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                yizhu_RecyclerView.setLayoutManager(gridLayoutManager);
                yizhu_RecyclerView.setAdapter(mQBCyizhuleixing_BiaotiAdapter);
                // Same single-select pattern; the selection sets QBCAppConfig.huanzheyibao to the
                // entry's insuranceType, or "" when deselected. The mantebing list is shown only
                // for types "2" and "3". Switching type does not clear mantebing here; the submit
                // handler does that.
                mQBCyizhuleixing_BiaotiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                            QBCAppConfig.huanzheyibao =
                                    mQBCyizhuleixing_BiaotiAdapter.getData().get(position).insuranceType;
                        }
                        mQBCyizhuleixing_BiaotiAdapter.notifyDataSetChanged();

                        mantebing_RecyclerView.setVisibility(View.GONE);
                        if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                            mantebing_RecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // The progress dialog opened here is closed in both callbacks.
                showProgressDialog();
                qbcKaichufang_presenter.insurancetype(mQBCprescribepilistBody,
                        new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String json = o.toString();
                                if (!StringUtils.isBlank(json)) {
                                    // A non-blank reply shows the type row and makes a type choice
                                    // mandatory on submit.
                                    xiongkeyizhuleixingly.setVisibility(View.VISIBLE);
                                    yizhuleixing_hongdian = true;
                                    List<QBCyizhuleixing_BiaotiBean> listBeans =
                                            GsonUtils.getGson().fromJson(
                                                    o.toString(),
                                                    new TypeToken<List<QBCyizhuleixing_BiaotiBean>>() {
                                                    }.getType());
                                    // With exactly one type, the row is hidden again and that type
                                    // is taken automatically.
                                    if (listBeans != null && listBeans.size() == 1) {
                                        xiongkeyizhuleixingly.setVisibility(View.GONE);
                                        QBCAppConfig.huanzheyibao = listBeans.get(0).insuranceType;
                                    }
                                    // If no type is set yet and several exist, the entry named
                                    // "普通" is pre-checked and taken. For example, with three
                                    // entries where the second has that name, the type becomes the
                                    // second entry's insuranceType. If several entries match, the
                                    // last one wins.
                                    if (QBCAppConfig.huanzheyibao.equals("")) {
                                        if (listBeans != null && listBeans.size() > 1) {
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                if (listBeans.get(i).insuranceTypeName.equals("普通")) {
                                                    listBeans.get(i).ischeck = true;
                                                    QBCAppConfig.huanzheyibao = listBeans.get(i).insuranceType;
                                                }
                                            }
                                        }
                                    }
                                    mQBCyizhuleixing_BiaotiAdapter.setNewData(listBeans);
                                }
                            }
                        });

            }
        }
    }

    /**
     * Looks up the executing department for a new item, fills it in and appends the item. If no
     * department comes back, a toast is shown and nothing is added.
     */
    public void getnpzhixingkeshidata(QBCAddJianchaBean_srm qbcAddJianchaBean) {
        String subOrgCode = "";
        // The execute campus's sub-org code narrows the lookup; without a campus an empty code is
        // sent.
        if (qbcAddJianchaBean.ZX != null) {
            subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
        }

        String recipeClass = "";
        // Maps the item type to a recipe class the same way onCreateView maps pagetType: 1 to "E",
        // 2 to "D", 6 to "I". Any other type sends "".
        if (qbcAddJianchaBean.getType() == 1) {
            recipeClass = "E";
        } else if (qbcAddJianchaBean.getType() == 2) {
            recipeClass = "D";
        } else if (qbcAddJianchaBean.getType() == 6) {
            recipeClass = "I";
        }
        String clinicId = "";

        if (qbcAddJianchaBean.getJCJC().extParam != null
                && !StringUtils.isBlank(GsonUtils.getGson().toJson(qbcAddJianchaBean.getJCJC().extParam))
                && !StringUtils.isBlank(qbcAddJianchaBean.getJCJC().extParam.toString())
                && qbcAddJianchaBean.getJCJC().extParam != "") {

            // extParam is serialized and parsed again as extParamBean, which turns whatever object
            // Gson produced for it into a typed bean so clinicId can be read.
            QBCCollectedaddBody.extParamBean extParam = GsonUtils.getGson().fromJson(
                    GsonUtils.getGson().toJson(qbcAddJianchaBean.getJCJC().extParam),
                    QBCCollectedaddBody.extParamBean.class);
            clinicId = extParam.clinicId;
        }

        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter =
                new QBCKaichufang_Presenter(getActivity());
        qbcKaichufang_presenter.srt_dept(recipeClass, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo(),
                clinicId, subOrgCode, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        List<QBCsrtzxksBean> listdata = new ArrayList<>();
                        // The reply shape depends on the tenant. These five flags expect an object
                        // wrapping a list, and all others expect a bare array. Parsing with the
                        // wrong shape would throw inside this callback.
                        if (QBCAppConfig.is_xiongke_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu
                                || QBCAppConfig.is_shengzhongyi_zuhu || QBCAppConfig.is_shirenmin_zuhu
                                || QBCAppConfig.is_nanpi_zuhu) {
                            QBCsrtzxksBean_baoding mdata = GsonUtils.getGson().fromJson(datajson,
                                    QBCsrtzxksBean_baoding.class);
                            listdata = mdata.getList();
                        } else {
                            listdata = GsonUtils.getGson().fromJson(datajson,
                                    new TypeToken<List<QBCsrtzxksBean>>() {
                                    }.getType());
                        }

                        // Only the first returned department is used, written onto the item as its
                        // executing department.
                        if (listdata != null && listdata.size() > 0) {
                            qbcAddJianchaBean.getJCJC().setExDeptCode(listdata.get(0).getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(listdata.get(0).getDeptName());

                            if (qbcAddJianchaBean != null) {
                                if (qbcAddJianchaBean.getJCBB() == null) {
                                    qbcAddJianchaBean.setJCBB(new QBCGetBiaBenBean.ListBean());
                                }
                                if (qbcAddJianchaBean.getJCBW() == null) {
                                    qbcAddJianchaBean.setJCBW(new QBCGetBuWeiBean.ListBean());
                                }
                                // The item comes from the search callback with position -1, so it
                                // is appended.
                                if (qbcAddJianchaBean.getPosition() != -1) {
                                    beanList.set(qbcAddJianchaBean.getPosition(), qbcAddJianchaBean);
                                } else {
                                    beanList.add(qbcAddJianchaBean);
                                }
                                if (qbcAddJianchaAdapter != null) {
                                    qbcAddJianchaAdapter.notifyDataSetChanged();
                                }
                            }
                            setSP();
                        } else {
                            ToastCenterUtils.toastCentershow("未获取到执行科室");
                        }

                    }
                });
    }

    /**
     * Fetches part and method data for the item's code under the current consultation, copies it
     * onto the item, and then opens the item editor.
     */
    public void getxiongkedata(QBCAddJianchaBean_srm qbcAddJianchaBean) {
        showProgressDialog();
        QBCKaichufang_Presenter qbcKaichufang_presenter =
                new QBCKaichufang_Presenter(getActivity());
        qbcKaichufang_presenter.dictrelation(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo(), qbcAddJianchaBean.getJCJC().getItemCode(),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // On a request error the message is shown and the editor is not opened.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        try {
                            String datajson = o.toString();
                            QBC_xiongkebuweiBean qbc_xiongkebuweiBean = GsonUtils.getGson().fromJson(datajson,
                                    QBC_xiongkebuweiBean.class);
                            // JCBW is always set by the search callback before this runs, so it
                            // can be written to directly.
                            qbcAddJianchaBean.getJCBW().setPartName(qbc_xiongkebuweiBean.checkParkName);
                            qbcAddJianchaBean.getJCBW().setPartCode(qbc_xiongkebuweiBean.checkWayCode);
                            qbcAddJianchaBean.getJCJC().checkWayCode = qbc_xiongkebuweiBean.checkWayCode;
                            qbcAddJianchaBean.getJCJC().checkWayName = qbc_xiongkebuweiBean.checkWayName;
                            qbcAddJianchaBean.getJCJC().checkSmallParkCode = qbc_xiongkebuweiBean.checkSmallParkCode;
                            qbcAddJianchaBean.getJCJC().checkSmallParkName = qbc_xiongkebuweiBean.checkSmallParkName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                            intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            intent.putExtra("consultNo", ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo());
                            startActivityForResult(intent, 622);
                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });
        add_jc_EditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an execute campus, non-shirenmin tenants open the search with an empty
                // sub-org code, while shirenmin refuses with a toast. With a campus, the popup
                // reloads using the code given earlier through setSubjectClassCode.
                if (qbc_yqBeanZX == null) {
                    if (!QBCAppConfig.is_shirenmin_zuhu) {
                        qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, "");
                        qbcChufang_kaiJianYanPop.showPopupWindow(rl_top);
                    } else {
                        ToastCenterUtils.toastCentershow("请选择执行院区！");
                    }
                } else {
                    qbcChufang_kaiJianYanPop.getdata();
                    qbcChufang_kaiJianYanPop.showPopupWindow(rl_top);
                }
            }
        });

        jc_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purpose editor. templateType is "13" for pagetType 1 and "14" for
                // pagetType 2; for other types the bean keeps whatever templateType it already
                // had. The result comes back under QBCBianjichufangCode.
                Intent mIntent = new Intent(getContext(), QBCBianjichufangActivity.class);
                if (QBCKaichufangActivity.pagetType == 1) {
                    qbcTianxiebingliBean.templateType = "13";//检查目的
                }
                if (QBCKaichufangActivity.pagetType == 2) {
                    qbcTianxiebingliBean.templateType = "14";//检验目的
                }
                mIntent.putExtra("data", qbcTianxiebingliBean);
                startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
            }
        });
        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //医保开方
                if (QBCAppConfig.useYIzhu() && yizhuleixing_hongdian) {
                    if (QBCAppConfig.huanzheyibao.equals("")) {
                        ToastCenterUtils.toastCentershow("请选择医嘱类型");
                        dismissProgressDialog();
                        return;
                    }

                    if (QBCAppConfig.huanzheyibao.equals("2") || QBCAppConfig.huanzheyibao.equals("3")) {
                        if (mantebing == null) {
                            ToastCenterUtils.toastCentershow("请选择慢特病");
                            dismissProgressDialog();
                            return;
                        }
                    } else {
                        // Types other than "2" and "3" drop any mantebing picked earlier, so it is
                        // not sent with the request.
                        mantebing = null;
                    }
                }
                // The empty-list toast appends string_ts, so the message names the current item
                // kind.
                if (qbcAddJianchaAdapter == null || qbcAddJianchaAdapter.getData() == null || qbcAddJianchaAdapter.getData().size() <= 0) {
                    ToastCenterUtils.toastCentershow("请添加" + string_ts);
                    return;
                } else {
                    // Shirenmin needs an apply campus, and a mantebing as well when the list
                    // loaded non-empty.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        if (qbc_yqBeanSQ != null) {
                            if (QBCAppConfig.useMantebingJianchajianyan()) {
                                if (mantebing == null && mantebingbitian) {
                                    ToastCenterUtils.toastCentershow("请选择慢特病！");
                                } else {
                                    Fashong();
                                }
                            } else {
                                Fashong();
                            }
                        } else {
                            ToastCenterUtils.toastCentershow("请选择申请院区！");
                        }
                    } else if ((QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_tangshanshirenmin_zuhu)
                            && TextUtils.isEmpty(
                            jc_add_tv.getText().toString().trim()) && QBCKaichufangActivity.pagetType == 1) {
                        ToastCenterUtils.toastCentershow("请填写检查目的！");
                    } else {
                        if (QBCAppConfig.useMantebingJianchajianyan()) {
                            if (mantebing == null && mantebingbitian) {
                                ToastCenterUtils.toastCentershow("请选择慢特病！");
                            } else {
                                Fashong();
                            }
                        } else {
                            Fashong();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the item editor. The returned JSON replaces the row at its stored position, or
        // is appended when the position is -1. Missing sample or part beans are replaced with
        // empty ones.
        if (requestCode == 622) {
            if (data != null && data.hasExtra("DATA")) {
                QBCAddJianchaBean_srm qbcAddJianchaBean = GsonUtils.getGson().fromJson(data.getStringExtra("DATA"),
                        QBCAddJianchaBean_srm.class);
                if (qbcAddJianchaBean.getJCBB() == null) {
                    qbcAddJianchaBean.setJCBB(new QBCGetBiaBenBean.ListBean());
                }
                if (qbcAddJianchaBean.getJCBW() == null) {
                    qbcAddJianchaBean.setJCBW(new QBCGetBuWeiBean.ListBean());
                }
                if (qbcAddJianchaBean.getPosition() != -1) {
                    // Replacement relies on the stored index still pointing at the same row. The
                    // list must not change between opening the editor and getting its result.
                    beanList.set(qbcAddJianchaBean.getPosition(), qbcAddJianchaBean);
                } else {
                    beanList.add(qbcAddJianchaBean);
                }
                if (qbcAddJianchaAdapter != null) {
                    qbcAddJianchaAdapter.notifyDataSetChanged();
                }
            }
            // The draft is saved even when the editor returned nothing.
            setSP();
        } else if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode) {
            // Result of the purpose editor. Empty content clears the text and brings back the add
            // icon; otherwise the text is shown and kept in qbcTianxiebingliBean for the next
            // edit.
            if (data != null) {
                QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(mdata.content)) {
                    jc_add_tv.setVisibility(View.GONE);
                    jc_add_iv.setVisibility(View.VISIBLE);
                    jc_add_tv.setText("");
                    qbcTianxiebingliBean.content = "";
                } else {
                    jc_add_tv.setVisibility(View.VISIBLE);
                    jc_add_iv.setVisibility(View.GONE);
                    jc_add_tv.setText(mdata.content);
                    qbcTianxiebingliBean.content = mdata.content;
                }
            }
            setSP();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the whole list through addJCJY_srm and passes the reply to caSign. Shirenmin first
     * shows a confirmation; other tenants send immediately.
     */
    private void Fashong() {
        if (QBCAppConfig.is_shirenmin_zuhu) {
            QBCBasePop_biaoti mZJJKPop = new QBCBasePop_biaoti(getActivity());
            mZJJKPop.biaoti_tv.setText("温馨提示");
            List<QBCAddJianchaBean_srm> qbcAddJianchaAdapterData =
                    qbcAddJianchaAdapter.getData();
            String str = "";
            // Builds one line per item, pairing its name with its executing department. For
            // example, two items give two bracketed lines followed by the closing question.
            for (int i = 0; i < qbcAddJianchaAdapterData.size(); i++) {
                str = str + "【" + qbcAddJianchaAdapterData.get(i).getJCJC().getItemName() + "】 — 【" + qbcAddJianchaAdapterData.get(i).getJCJC().getExDeptName() + "】\n";
            }
            str = str + "是否继续?";
            mZJJKPop.neirong.setText(str);
            mZJJKPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mZJJKPop.dismiss();
                    showProgressDialog();
                    QBCGetdialogueBean qbcGetdialogueBean =
                            ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean;
                    List<QBCTianxiebingliBean> list =
                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;
                    // Sends mantebing, the apply campus, the purpose text, the dialogue bean, all
                    // items, the host's record list and the host's fuzhuzhenduan. The reply is
                    // parsed as QBCAddJCJYBean for signing.
                    qbcKaichufang_presenter.addJCJY_srm(mantebing, qbc_yqBeanSQ, jc_add_tv.getText().toString().trim(),
                            qbcGetdialogueBean,
                            qbcAddJianchaAdapter.getData(), list, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    QBCAddJCJYBean qbcAddJCJYBean = GsonUtils.getGson().fromJson(
                                            o.toString(), QBCAddJCJYBean.class);
                                    caSign(qbcAddJCJYBean);
                                }
                            }, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                }
            });
            mZJJKPop.showPopupWindow();
        } else {
            showProgressDialog();
            QBCGetdialogueBean qbcGetdialogueBean =
                    ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean;
            List<QBCTianxiebingliBean> list =
                    ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;
            qbcKaichufang_presenter.addJCJY_srm(mantebing, qbc_yqBeanSQ, jc_add_tv.getText().toString().trim(),
                    qbcGetdialogueBean,
                    qbcAddJianchaAdapter.getData(), list, new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            QBCAddJCJYBean qbcAddJCJYBean = GsonUtils.getGson().fromJson(
                                    o.toString(), QBCAddJCJYBean.class);
                            caSign(qbcAddJCJYBean);
                        }
                    }, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        }
    }

    /**
     * Signs the created records. QBCAppConfig.CANSHUFENFA_CA picks the utility: "0" uses
     * QBCNewYwqUtils, any other value uses YwqUtils. Success in either path continues to gxCA.
     */
    private void caSign(QBCAddJCJYBean qbcAddJCJYBean) {
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            // First checks for a certificate. On ok, the reply gives certSubjectId, which is sent
            // with the diagnosis, recipe and prescription ids and type "1" to caCert. Result code
            // 0 from caCert continues; anything else shows the message.
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    // A fail code shows the message. Codes other than fail and ok only close the
                    // dialog.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = qbcAddJCJYBean.getDiagnosisId();
                        mQBCCasignBody.recipeMasterIds = qbcAddJCJYBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = qbcAddJCJYBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "1";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == 0) {
                                    gxCA(qbcAddJCJYBean);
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
            // When no certificate is available, caSign returns without signing or reaching gxCA.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                ArrayList<String> uniqueIds =
                        (ArrayList<String>) qbcAddJCJYBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            gxCA(qbcAddJCJYBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signing shows the message and asks whether to call caSign
                            // again with the same result.
                            QBCBasePop_biaoti mRetryPop = new QBCBasePop_biaoti(getActivity());
                            mRetryPop.biaoti_tv.setText("温馨提示");
                            mRetryPop.neirong.setText("签名未完成，是否重新签名?");
                            mRetryPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRetryPop.dismiss();
                                    caSign(qbcAddJCJYBean);
                                }
                            });
                            mRetryPop.showPopupWindow();
                        }
                    }
                });
            }
        }
    }

    /**
     * Confirms the signed records with the server, clears the saved draft, and then either leads
     * to booking or refreshes the chat and closes the host activity.
     */
    private void gxCA(QBCAddJCJYBean qbcAddJCJYBean) {
        showProgressDialog();
        QBCGetdialogueBean qbcGetdialogueBean =
                ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean;
        // Sends the record ids, consultNo, compareT and newFlag from the submit reply.
        qbcKaichufang_presenter.jcjymodify_srm(
                qbcAddJCJYBean.getRecipeMasterIds(),
                qbcGetdialogueBean.getConsultNo(),
                qbcAddJCJYBean.getCompareT(),
                qbcAddJCJYBean.getNewFlag(),
                new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        ToastCenterUtils.toastCentershow(s);
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        // The draft is cleared only after this call succeeds, so a failed submit
                        // or signing keeps the user's list for another try.
                        setSPOFF();
                        // Shengzhongyi and xiongke on pagetType 1 load the first record's details
                        // to decide how booking proceeds; all other cases use the delayed refresh
                        // below.
                        if ((QBCAppConfig.is_shengzhongyi_zuhu || QBCAppConfig.is_xiongke_zuhu)
                                && QBCKaichufangActivity.pagetType == 1) {
                            List<String> recipeMasterIds = qbcAddJCJYBean.getRecipeMasterIds();
                            String ID = "";
                            try {
                                // With no record ids, ID stays "" and the detail request is still
                                // made.
                                ID = recipeMasterIds.get(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            showProgressDialog();
                            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
                            mQBCKaichufang_Presenter.getJCJY_srm(ID, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    QBCGetJcJyBean qbcGetJcJyBean = GsonUtils.getGson().fromJson(o.toString(),
                                            QBCGetJcJyBean.class);
                                    List<QBCGetJcJyBean.RecipeDetailRecOneRespsBean> recipeDetailRecOneResps = qbcGetJcJyBean.getRecipeDetailRecOneResps();

                                    // Counts details with sourceFlag "1" and keeps the last one in
                                    // curdata. For example, flags "1", "0", "1" give count 2, and
                                    // curdata is the third detail.
                                    int count = 0;
                                    curdata = null;
                                    for (int i = 0; i < recipeDetailRecOneResps.size(); i++) {
                                        if (recipeDetailRecOneResps.get(i).sourceFlag.equals("1")) {
                                            curdata = recipeDetailRecOneResps.get(i);
                                            count = count + 1;
                                        }
                                    }

                                    QBCBasePop_biaoti_onebt qbcBasePop_one_bt =
                                            new QBCBasePop_biaoti_onebt(getActivity());
                                    qbcBasePop_one_bt.biaoti_tv.setText("发送成功");
                                    qbcBasePop_one_bt.neirong.setText("请为患者预约检查," +
                                            "否则申请单将在第二天作废。");
                                    qbcBasePop_one_bt.queding.setText("去预约");
                                    // count is copied into an effectively final local so the click
                                    // listener can capture it.
                                    int finalCount = count;
                                    qbcBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Exactly one flagged detail opens that tenant's
                                            // booking screen with its apply number, consultNo,
                                            // detail id and executing department; the xiongke
                                            // screen also gets deptClassCode and item name.
                                            if (finalCount == 1) {
                                                QBCGetJcJyBean.RecipeDetailRecOneRespsBean mdata =
                                                        curdata;
                                                if (mdata != null) {
                                                    if (QBCAppConfig.is_shengzhongyi_zuhu) {
                                                        String recipeDetailId =
                                                                mdata.getId();
                                                        String hisApplyNo =
                                                                mdata.getHisApplyNo();
                                                        String consultNo =
                                                                ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
                                                        String execDeptName =
                                                                mdata.getExecDeptName();
                                                        QBCYvYueShijianActivity.toActivity(
                                                                getActivity(),
                                                                QBCYvYueShijianActivity.class,
                                                                hisApplyNo, consultNo,
                                                                recipeDetailId, execDeptName);
                                                    }
                                                    if (QBCAppConfig.is_xiongke_zuhu) {
                                                        String recipeDetailId =
                                                                mdata.getId();
                                                        String hisApplyNo =
                                                                mdata.getHisApplyNo();
                                                        String consultNo =
                                                                ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
                                                        String execDeptName =
                                                                mdata.getExecDeptName();
                                                        String deptClassCode =
                                                                mdata.deptClassCode;
                                                        String itemName =
                                                                mdata.getItemName();
                                                        QBCYvYueShijianActivity_xk.toActivity(
                                                                getActivity(),
                                                                QBCYvYueShijianActivity_xk.class,
                                                                hisApplyNo, consultNo,
                                                                recipeDetailId, execDeptName,
                                                                deptClassCode, itemName);
                                                    }
                                                }
                                            } else {
                                                // More than one flagged detail opens the record list
                                                // screen with "2" and all record ids. A count of
                                                // zero never reaches here, because the popup is not
                                                // shown then.
                                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(
                                                        getActivity(),
                                                        QBCJianCaJIanYanListActivity.class,
                                                        "2", (ArrayList) recipeMasterIds);
                                            }
                                            // The host activity closes after either booking route
                                            // starts.
                                            getActivity().finish();
                                        }
                                    });
                                    // With no flagged detail, the host closes at once without the
                                    // booking popup.
                                    if (count == 0) {
                                        getActivity().finish();
                                    } else {
                                        qbcBasePop_one_bt.showPopupWindow();
                                    }
                                }
                            });
                        } else {
                            // Two delayed messages on the current thread: the chat-update event is
                            // posted at 500 ms and the host closes at 1000 ms, so the event is
                            // posted before the activity finishes.
                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateChat("", ""));
                                    return false;
                                }
                            }).sendEmptyMessageDelayed(0, 500);

                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    dismissProgressDialog();
                                    getActivity().finish();
                                    return false;
                                }
                            }).sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                });
    }

    /**
     * Saves the draft as five entries under QBCKaichufangActivity.wz_id, each key ending with
     * subjectClassCode. For example, pagetType 2 stores the item list under "QBC_JCJY_DATA_srmD".
     * Campuses, list and mantebing are saved as JSON, and the purpose as plain text.
     */
    private void setSP() {
        // Without wz_id nothing is saved, and getSP also restores nothing.
        if (QBCKaichufangActivity.wz_id != null) {
            SPUtils.put(getActivity(), "QBC_JCJY_ZX_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbc_yqBeanZX));
            SPUtils.put(getActivity(), "QBC_JCJY_SQ_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbc_yqBeanSQ));
            SPUtils.put(getActivity(), "QBC_JCJY_MD_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, jc_add_tv.getText().toString());
            SPUtils.put(getActivity(), "QBC_JCJY_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbcAddJianchaAdapter.getData()));
            SPUtils.put(getActivity(), "QBC_mtb_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(mantebing));
        }
    }

    /**
     * Overwrites the same five keys with "", which getSP treats as an absent value.
     */
    private void setSPOFF() {
        if (QBCKaichufangActivity.wz_id != null) {
            SPUtils.put(getActivity(), "QBC_JCJY_ZX_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_SQ_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_MD_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_mtb_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
        }
    }

    /**
     * Restores the draft written by setSP: purpose text, items, execute campus, apply campus and
     * mantebing. Each part is skipped when its stored string is empty.
     */
    private void getSP() {
        if (QBCKaichufangActivity.wz_id != null) {
            String ZX = (String) SPUtils.get(getActivity(), "QBC_JCJY_ZX_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String SQ = (String) SPUtils.get(getActivity(), "QBC_JCJY_SQ_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String DATA = (String) SPUtils.get(getActivity(), "QBC_JCJY_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String MD = (String) SPUtils.get(getActivity(), "QBC_JCJY_MD_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String MTB = (String) SPUtils.get(getActivity(), "QBC_mtb_DATA_srm" + subjectClassCode, QBCKaichufangActivity.wz_id, "");
            if (TextUtils.isEmpty(MD)) {
                jc_add_tv.setVisibility(View.GONE);
                jc_add_iv.setVisibility(View.VISIBLE);
                jc_add_tv.setText("");
                qbcTianxiebingliBean.content = "";
            } else {
                jc_add_tv.setVisibility(View.VISIBLE);
                jc_add_iv.setVisibility(View.GONE);
                jc_add_tv.setText(MD);
                qbcTianxiebingliBean.content = MD;
            }
            // Gson returns null for an empty string, which is why the list is checked for null
            // before use.
            List<QBCAddJianchaBean_srm> qbcAddJianchaBeanList =
                    (List<QBCAddJianchaBean_srm>) GsonUtils.getGson().fromJson(DATA, new TypeToken<List<QBCAddJianchaBean_srm>>() {
                    }.getType());
            if (qbcAddJianchaBeanList != null && qbcAddJianchaBeanList.size() > 0) {
                // Restored items are appended to whatever beanList already holds.
                beanList.addAll(qbcAddJianchaBeanList);
            }
            qbcAddJianchaAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(ZX)) {
                qbc_yqBeanZX = GsonUtils.getGson().fromJson(ZX, QBC_YQBean.ListBean.class);
                // The restored execute campus is pushed into the search popup only if the popup
                // already exists.
                if (qbcChufang_kaiJianYanPop != null && qbc_yqBeanZX != null) {
                    qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode,
                            qbc_yqBeanZX.getSubOrgCode());
                    textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                }
            }

            if (!TextUtils.isEmpty(SQ)) {
                qbc_yqBeanSQ = GsonUtils.getGson().fromJson(SQ, QBC_YQBean.ListBean.class);
                if (qbc_yqBeanSQ != null) {
                    textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                }
            }
            if (!TextUtils.isEmpty(MTB)) {
                mantebing = GsonUtils.getGson().fromJson(MTB, QBCCancel_listBean.class);
                if (mantebing != null) {
                    mtbTv.setText(mantebing.getOpspDiseName());
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Saving on every resume keeps the draft current after returning from the item or purpose
        // editors.
        setSP();
    }

    /**
     * Loads campuses only on the shirenmin tenant, requesting up to 100 entries for pageIndex.
     */
    public void getdata() {
        if (QBCAppConfig.is_shirenmin_zuhu) {
            qbcKaichufang_presenter.gatYuanQV(100, pageIndex, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBC_YQBean jianChalistBean = GsonUtils.getGson().fromJson(datajson,
                            QBC_YQBean.class);
                    // With exactly one campus, it becomes both the execute and apply campus and is
                    // given to the search popup. No tap listeners are installed in this case, so
                    // the campus rows cannot be changed.
                    if (jianChalistBean.getCount() == 1) {
                        List<QBC_YQBean.ListBean> list = jianChalistBean.getList();
                        qbc_yqBeanZX = list.get(0);
                        qbc_yqBeanSQ = list.get(0);
                        qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, qbc_yqBeanZX.getSubOrgCode());
                        textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                        textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                    } else {
                        // With several campuses, two pickers are created. Choosing an apply campus
                        // only updates and saves it; choosing an execute campus also updates the
                        // search popup's sub-org code.
                        qbcSQ = new QBC_SQYQ_Pop_srm(getActivity(), new QBC_SQYQ_Pop_srm.IonStrData() {
                            @Override
                            public void getData(String s) {
                                qbc_yqBeanSQ = GsonUtils.getGson().fromJson(s,
                                        QBC_YQBean.ListBean.class);
                                textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                                setSP();
                            }
                        });
                        qbcZX = new QBC_SQYQ_Pop_srm(getActivity(), new QBC_SQYQ_Pop_srm.IonStrData() {
                            @Override
                            public void getData(String s) {
                                qbc_yqBeanZX = GsonUtils.getGson().fromJson(s,
                                        QBC_YQBean.ListBean.class);
                                if (qbcChufang_kaiJianYanPop != null) {
                                    qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, qbc_yqBeanZX.getSubOrgCode());
                                }
                                textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                                setSP();
                            }
                        });
                        textView_zx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcZX.showPopupWindow();
                            }
                        });
                        textView_sq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcSQ.showPopupWindow();
                            }
                        });
                        // Saves right after the pickers are set up, so the stored draft reflects
                        // the current campuses before the user picks new ones.
                        setSP();
                    }
                }
            });
        }

    }

}
