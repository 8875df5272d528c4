/*
 * Drives the page where a clinician fills in a medical record before a prescription or diagnosis
 * is saved. The rows live in a list owned by the host QBCKaichufangActivity and shared by
 * reference, so edits made here appear in the activity at once, and cun_bldata pushes them into
 * its storage. Edits come from the diagnosis pickers, the edit activity, templates and reused
 * records. initData builds the adapter and prefills rows from whichever sources the activity
 * offers, and initListener wires clicks on that adapter, so it needs initData to have run first.
 * The next button runs setbinglixinxi, which validates by pagetType and either moves the pager to
 * page 1 or saves a diagnosis, CA-signs it and confirms it with the server.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJiwangyongyaoBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCrateBody;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_AddXiyaoxianghePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qianzhuihouzhui_fuzhuzhenduan;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qianzhuihouzhui_zhuzhenduan;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCTianxiebingliFragment extends QBCCommonFragment {

    /**
     * Same object as the activity's mQBCTianxiebingliBeanList once init finishes. Position 0 holds
     * the main diagnosis, and positions 1 and 2 hold the values chosen from the "T" and "S"
     * pickers. Rows from index 3 on are identified by templateType: "1", "2", "3", "4", "10",
     * "11", "12" or "zhenduanzhuangtai". For rows 0 to 2, templateType holds the picked code
     * rather than a kind, which is why the mapping loops below test the index before the kind.
     */
    List<QBCTianxiebingliBean> dataList;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView xiayibu_tv;
    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;
    QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    AutoLinearLayout rl_top;
    /**
     * One picker per diagnosis slot. The first writes row 0, the second appends to the activity's
     * auxiliary list fuzhuzhenduan, the third writes row 1 and the fourth writes row 2. All four
     * are built and loaded once in init and reused on every later tap.
     */
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop, mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan, mQBCChufang_ZhuzhenduanPop_zhongyi, mQBCChufang_ZhuzhenduanPop_Zhengxing;
    String wenzhenid = "";
    /**
     * Rebuilt each time a prefix/suffix editor is needed; the field keeps the latest instance so
     * its confirm callback can dismiss that same editor.
     */
    QBCBootom_qianzhuihouzhui_zhuzhenduan mQBCBootom_qianzhuihouzhui_zhuzhenduan;
    QBCBootom_qianzhuihouzhui_fuzhuzhenduan mQBCBootom_qianzhuihouzhuiFuzhuzhenduan;
    /**
     * On any message, raises the soft keyboard for the main diagnosis picker's search box, guarded
     * in case the picker or its field is not built yet. Returning false leaves the message
     * unconsumed.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (mQBCChufang_ZhuzhenduanPop != null && mQBCChufang_ZhuzhenduanPop.et_search != null) {
                QBCEditTextUtil.showKeyBord(mQBCChufang_ZhuzhenduanPop.et_search);
            }
            return false;
        }
    });
    TextView jiuzhen_leixing, jiuzhen_username, jiuzhen_other;
    AutoLinearLayout leixingly;
    /**
     * Insurance type label. It keeps this default when the rate lookup reports an error or its
     * reply fails to parse, and is then shown as is.
     */
    String leixing = "自费";
    /**
     * Raw screen Y of the last finger-down on the quick-prescribe view, written by the touch
     * listener installed in initListener.
     */
    int startY = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qbc_fragment_tianxiebingli, container, false);
        // All view fields are looked up before initCreate, so they are set by the time the setup
        // methods read them; those methods use them without null checks.
        qbc_RecyclerView = rootView.findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = rootView.findViewById(R.id.qbc_SmartRefreshLayout);
        xiayibu_tv = rootView.findViewById(R.id.xiayibu_tv);
        rl_top = rootView.findViewById(R.id.rl_top);
        leixingly = rootView.findViewById(R.id.leixingly);
        jiuzhen_leixing = rootView.findViewById(R.id.jiuzhen_leixing);
        jiuzhen_username = rootView.findViewById(R.id.jiuzhen_username);
        jiuzhen_other = rootView.findViewById(R.id.jiuzhen_other);
        initCreate();
        return rootView;
    }

    @Override
    protected void init() {
        // Creates the presenter and the four pickers. Each picker gets its title, its type letter
        // and an immediate getdata call, so its list starts loading before the user first opens
        // it.
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
        mQBCChufang_ZhuzhenduanPop = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop.setmBiaoti("主诊断", true);
        mQBCChufang_ZhuzhenduanPop.setType("W");
        mQBCChufang_ZhuzhenduanPop.getdata();
        // Picking a main diagnosis closes the picker and first checks the code against the
        // auxiliary list. If prefix/suffix editing is enabled, the change only reaches row 0 when
        // the bottom editor confirms. Otherwise the name and code go straight into row 0 with
        // empty prefix and suffix, replacing whatever was there.
        mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop.dismiss();
                if (canaddzhenduan(mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position))) {
                    // The search box is cleared only for an accepted pick; a refused duplicate
                    // leaves the typed query in place.
                    mQBCChufang_ZhuzhenduanPop.et_search.setText("");
                    if (QBCAppConfig.showqianzhui()) {
                        mQBCBootom_qianzhuihouzhui_zhuzhenduan = new QBCBootom_qianzhuihouzhui_zhuzhenduan(getActivity(), new QBCBootom_qianzhuihouzhui_zhuzhenduan.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCTianxiebingliBean zhenduan) {
                                mQBCBootom_qianzhuihouzhui_zhuzhenduan.dismiss();
                                dataList.get(0).content = zhenduan.content;
                                dataList.get(0).templateType = zhenduan.templateType;
                                dataList.get(0).icdNamePrefix = zhenduan.icdNamePrefix;
                                dataList.get(0).icdNameSuffix = zhenduan.icdNameSuffix;
                                mQBCTianxiebingliAdapter.notifyItemChanged(0);
                                cun_bldata();
                            }
                        }, new QBCBootom_qianzhuihouzhui_zhuzhenduan.IQBCBootom_onTask_edit() {
                            @Override
                            public void setIQBCBootom_onTask_edit(QBCTianxiebingliBean zhenduan) {
                            }
                        });
                        // A separate bean seeds the editor, so row 0 keeps its old value if the
                        // editor is closed without confirming. Mode "0" is used for a fresh pick
                        // here, while the row-0 click in initListener opens the same editor with
                        // "1" on the existing row.
                        QBCTianxiebingliBean curzhenduan=new QBCTianxiebingliBean();
                        curzhenduan.content=mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                        curzhenduan.templateType=mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                        curzhenduan.icdNamePrefix="";
                        curzhenduan.icdNameSuffix="";
                        mQBCBootom_qianzhuihouzhui_zhuzhenduan.setCurzhenduan(curzhenduan, "0");
                        mQBCBootom_qianzhuihouzhui_zhuzhenduan.showPopupWindow();
                    } else {
                        dataList.get(0).content = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                        dataList.get(0).templateType = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                        dataList.get(0).icdNamePrefix = "";
                        dataList.get(0).icdNameSuffix = "";
                        mQBCTianxiebingliAdapter.notifyItemChanged(0);
                        cun_bldata();
                    }
                }
            }
        });
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setmBiaoti(QBCAppConfig.QBC_fuzhuzhenduan_Name, true);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setType("W");
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.getdata();
        // Same flow as the main picker, but a confirmed pick is appended to the activity's
        // fuzhuzhenduan list and the whole list is handed back to the adapter. Duplicates are
        // refused against both that list and the main diagnosis code.
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.dismiss();
                // This unbraced if governs the whole if/else below, so a refused pick does nothing
                // further, not even clearing the search box.
                if (canaddfuzhuzhenduan(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position)))
                    if (QBCAppConfig.showqianzhui()) {
                        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.et_search.setText("");
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan = new QBCBootom_qianzhuihouzhui_fuzhuzhenduan(getActivity(), new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCDictlistBean.ListBean zhenduan) {
                                mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.dismiss();
                                ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.add(zhenduan);
                                mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                cun_bldata();
                            }
                        }, new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask_edit() {
                            @Override
                            public void setIQBCBootom_onTask_edit(QBCDictlistBean.ListBean zhenduan) {
                            }
                        });
                        // The editor gets the picked ListBean itself in mode "0" and returns a
                        // ListBean, which is appended to the auxiliary list on confirm.
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.setCurzhenduan(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position), "0");
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.showPopupWindow();
                    } else {
                        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.et_search.setText("");
                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.add(mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position));
                      mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                        cun_bldata();
                    }
            }
        });

        // Picks for row 1 skip both the duplicate check and the prefix/suffix editor, and the
        // chosen name is left in the search box instead of being cleared. Only content and
        // templateType change; the row's other fields stay.
        mQBCChufang_ZhuzhenduanPop_zhongyi = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_zhongyi.setmBiaoti("中医主诊断", true);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setType("T");
        mQBCChufang_ZhuzhenduanPop_zhongyi.getdata();
        mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_zhongyi.dismiss();
                mQBCChufang_ZhuzhenduanPop_zhongyi.et_search.setText(mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                dataList.get(1).content = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                dataList.get(1).templateType = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(1);
                cun_bldata();
            }
        });
        // Same as the row-1 picker, using type "S" and writing row 2.
        mQBCChufang_ZhuzhenduanPop_Zhengxing = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setmBiaoti("证型", true);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setType("S");
        mQBCChufang_ZhuzhenduanPop_Zhengxing.getdata();
        mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_Zhengxing.dismiss();
                mQBCChufang_ZhuzhenduanPop_Zhengxing.et_search.setText(mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name());
                dataList.get(2).content = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Name();
                dataList.get(2).templateType = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position).getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(2);
                cun_bldata();
            }
        });
        // Taken last, after the listeners above; those listeners read the field only when a pick
        // happens, by which time it is set. initData and bingli_true rely on it being non-null.
        dataList = ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;
    }

    @Override
    protected void initView() {

    }

    /**
     * Checks only rows from index 3 on, since rows 0 to 2 are validated by setbinglixinxi itself.
     * It stops at the first mandatory row whose content is blank, shows "<title>不能为空" and returns
     * false without looking further. Example: with a mandatory kind "1" row at index 3 left blank,
     * the toast names that row and no later row is checked.
     */
    public boolean bingli_true() {
        boolean isTrue = true;
        String zhusustr = "";
        String xianbingshistr = "";
        for (int i = 3; i < dataList.size(); i++) {
            QBCTianxiebingliBean tianxiebingliBean = dataList.get(i);
            if (tianxiebingliBean.ismast && StringUtils.isBlank(tianxiebingliBean.content)) {
                ToastCenterUtils.toastCentershow(tianxiebingliBean.title + "不能为空");
                isTrue = false;
                return isTrue;
            }
            // If several rows share kind "1" or "2", the last one in list order supplies the text
            // compared below.
            if (tianxiebingliBean.getTemplateType().equals("2")) {
                xianbingshistr = tianxiebingliBean.content;
            }
            if (tianxiebingliBean.getTemplateType().equals("1")) {
                zhusustr = tianxiebingliBean.content;
            }
        }
        // Under is_hengshuirenmin_zuhu, equal texts in kinds "1" and "2" block saving. If neither
        // row exists, or both are blank, both strings stay "", so the check fails too.
        if (QBCAppConfig.is_hengshuirenmin_zuhu && zhusustr.equals(xianbingshistr)) {
            isTrue = false;
            ToastCenterUtils.toastCentershow("主诉和现病史一致,无法保存");
        }
        return isTrue;
    }

    @Override
    protected void initData() {
        if (((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null) {
            jiuzhen_username.setText(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName());
            // Gender and age go through QBCUserUtil and are joined with a single space on one
            // line.
            jiuzhen_other.setText(QBCUserUtil.getsex(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientGender()) + " " + QBCUserUtil.getage(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge()));
            wenzhenid = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        }
        // The adapter wraps the shared list directly. Its page type comes from the activity's
        // static pagetType, but cooperative work under is_shirenmin_zuhu forces 0 whatever the
        // page type.
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(dataList);
        mQBCTianxiebingliAdapter.setPagetType(QBCKaichufangActivity.pagetType);
        if (((QBCKaichufangActivity) getActivity()).isxiezuo() && QBCAppConfig.is_shirenmin_zuhu) {
            mQBCTianxiebingliAdapter.setPagetType(0);
        }
        // The insurance-type row is hidden by default and only shown, with a live lookup, when
        // is_shirenmin_zuhu holds, pagetType is 0 and QBC_Shuangtongdao_Type is not "1". The
        // lookup needs the dialogue bean, so without it the row is shown with no text set here.
        leixingly.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu && QBCKaichufangActivity.pagetType == 0 && !QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
            leixingly.setVisibility(View.VISIBLE);
            if (((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null) {
                QBCrateBody body = new QBCrateBody();
                body.idCardNo = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientIdCardNo();
                body.orgCode = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getOrgCode();
                body.patientName = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName();
                showProgressDialog();
                mQBCKaichufang_Presenter.getPatientratetype(body, new SubscriberNetWork() {

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        // The error path posts setText to the UI thread, while the success path
                        // sets the label directly.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jiuzhen_leixing.setText(leixing);
                            }
                        });
                    }

                    @Override
                    public void showNetResult(Object json) throws JSONException {
                        dismissProgressDialog();
                        String datajson = json.toString();
                        QBCrateBean mQBCrateBean = null;
                        try {
                            mQBCrateBean = GsonUtils.getGson().fromJson(datajson, QBCrateBean.class);
                            // On success the label takes the server's insurance description; a
                            // parse failure leaves the previous leixing value in place.
                            leixing = mQBCrateBean.getInsuTypeDesc();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        jiuzhen_leixing.setText(leixing);
                    }
                });
            }
        }
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCTianxiebingliAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        ((QBCKaichufangActivity) getActivity()).setVpitem(0);
        if (((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null) {
            try {
                // The dialogue bean becomes a CfdataGetYizhuBean by a JSON round trip, so only
                // fields whose JSON names match carry over. A follow-up diagnosis replaces the ICD
                // code and name only when both its name and code are non-blank. setyuwenzhenbingli
                // then applies just the non-blank values.
                String mSPStr = GsonUtils.getGson().toJson(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean);
                CfdataGetYizhuBean mcfdataGetBean = GsonUtils.getGson().fromJson(mSPStr, CfdataGetYizhuBean.class);
                if (!StringUtils.isBlank(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.followUpDiagnoseName) && !StringUtils.isBlank(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.followUpDiagnoseCode)) {
                    mcfdataGetBean.setIcdCode(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.followUpDiagnoseCode);
                    mcfdataGetBean.setIcdName(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.followUpDiagnoseName);
                }
                setyuwenzhenbingli(mcfdataGetBean);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // For a renewal, rows are overwritten from the activity's cfdataGetBean, blank values
        // included. The auxiliary list is rebuilt from the stored name and code strings only when
        // the code string is non-blank. Any exception from that rebuild is swallowed, so the row
        // mapping still runs.
        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            if (cfdataGetBean != null) {
                try {
                    if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName, cfdataGetBean.auxiliaryDiagnosisCode);
                        mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                    }
                } catch (Exception e) {

                }
                // Rows 0 to 2 are matched by index and take code and name; row 0 also takes prefix
                // and suffix. Later rows are matched by templateType: the status row gets a
                // display name plus a ListBean holding diagStatus, while kinds "1" to "4" and "10"
                // to "12" take one text field each. Rows with any other templateType are left as
                // they were.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                        dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                        dataList.get(i).content = cfdataGetBean.getIcdName();
                        dataList.get(i).icdNamePrefix = cfdataGetBean.icdNamePrefix;
                        dataList.get(i).icdNameSuffix = cfdataGetBean.icdNameSuffix;
                    } else if (i == 1) {
                        dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                        dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                    } else if (i == 2) {
                        dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                        dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                    } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                        dataList.get(i).content = QBCAppConfig.getZhenduanzhuangtaiName(cfdataGetBean.diagStatus);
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
                mQBCTianxiebingliAdapter.notifyDataSetChanged();
                cun_bldata();
            }
            // A renewal on page type 0 tries to leave this page straight away. It needs a filled
            // row 0, then a passing bingli_true, then either the type picker or setVpitem_No(1).
            // Any failure only shows a toast and keeps this page.
            if (QBCKaichufangActivity.pagetType == 0) {
                if (dataList == null || dataList.size() <= 0 || StringUtils.isBlank(dataList.get(0).content) || StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                    ToastCenterUtils.toastCentershow("主诊断不能为空");
                } else {
                    if (bingli_true()) {
                        // With is_xianghe_zuhu set and QBC_Kaifang_Type not "2", the user must
                        // first choose a type. The choice is stored in static QBCAppConfig fields
                        // before page 1 is shown and UpdateXiangheyp is posted, so receivers read
                        // the new type.
                        if (QBCAppConfig.is_xianghe_zuhu && !"2".equals(QBCAppConfig.QBC_Kaifang_Type)) {
                            QBCBootom_AddXiyaoxianghePop qbcBootom_addXiyaoxianghePop = new QBCBootom_AddXiyaoxianghePop(getActivity());
                            qbcBootom_addXiyaoxianghePop.getdata((QBCCommonAppCompatActivity) getActivity());
                            qbcBootom_addXiyaoxianghePop.showPopupWindow();
                            qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    qbcBootom_addXiyaoxianghePop.dismiss();
                                    QBCAppConfig.QBC_Yaopin_Xianghe_Type = qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                                    QBCAppConfig.QBC_Yaopin_Xianghe_Name = qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                                    ((QBCKaichufangActivity) getActivity()).setVpitem(1);
                                    EventBus.getDefault().post(new QBCEvent.UpdateXiangheyp("", ""));
                                }
                            });
                        } else {
                            ((QBCKaichufangActivity) getActivity()).setVpitem_No(1);
                        }

                    }
                }
            }
        }
        // Past-medication data only fills row 0's code and name from the activity's JSON string.
        // The loop acts on index 0 alone and leaves prefix, suffix and all other rows unchanged.
        if (((QBCKaichufangActivity) getActivity()).isjiwangyongyao()) {
            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(((QBCKaichufangActivity) getActivity()).jiwangyongyaostr, QBCJiwangyongyaoBean.class);
            if (curQBCJiwangyongyaoBean != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                        dataList.get(i).templateType = curQBCJiwangyongyaoBean.icdCode;
                        dataList.get(i).content = curQBCJiwangyongyaoBean.icdName;
                    }
                }
                mQBCTianxiebingliAdapter.notifyDataSetChanged();
                cun_bldata();
            }
        }
        // Edit mode applies the same full overwrite as a renewal, blanks included, but does not
        // try to advance to the next page afterwards.
        if (((QBCKaichufangActivity) getActivity()).isbianji()) {
            //织入所有
            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            if (cfdataGetBean != null) {
                try {
                    if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName, cfdataGetBean.auxiliaryDiagnosisCode);
                        mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                    }
                } catch (Exception e) {

                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                        dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                        dataList.get(i).content = cfdataGetBean.getIcdName();
                        dataList.get(i).icdNamePrefix = cfdataGetBean.icdNamePrefix;
                        dataList.get(i).icdNameSuffix = cfdataGetBean.icdNameSuffix;
                    } else if (i == 1) {
                        dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                        dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                    } else if (i == 2) {
                        dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                        dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                    } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                        dataList.get(i).content = QBCAppConfig.getZhenduanzhuangtaiName(cfdataGetBean.diagStatus);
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
                mQBCTianxiebingliAdapter.notifyDataSetChanged();
                cun_bldata();
            }
        }
        // For is_nanpi_zuhu online consultations, the record is fetched by consult number. Only
        // the first returned entry is used, and only rows of kinds "1", "2", "3", "4", "11" and
        // "12" are written. The empty branches keep rows 0 to 2, the status row and kind "10" as
        // they were. Because this runs when the reply arrives, it can overwrite values the other
        // prefill steps set for those kinds.
        if (QBCAppConfig.is_nanpi_zuhu && ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null && ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")) {
            showProgressDialog();
            mQBCKaichufang_Presenter.voeList(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo(), new SubscriberNetWork() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object json) throws JSONException {
                    dismissProgressDialog();
                    String datajson = json.toString();
                    List<QBCvoeListBean> cfdataGetBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCvoeListBean>>() {
                    }.getType());
                    // An empty or null list leaves every row untouched and skips the cache write.
                    if (cfdataGetBeans == null || cfdataGetBeans.isEmpty()) {
                        return;
                    }
                    QBCvoeListBean cfdataGetBean = cfdataGetBeans.get(0);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == 0) {
                        } else if (i == 1) {
                        } else if (i == 2) {
                        } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                        } else if (dataList.get(i).getTemplateType().equals("1")) {
                            dataList.get(i).content = cfdataGetBean.getMainSymptom();
                        } else if (dataList.get(i).getTemplateType().equals("2")) {
                            dataList.get(i).content = cfdataGetBean.getNowIiness();
                        } else if (dataList.get(i).getTemplateType().equals("3")) {
                            dataList.get(i).content = cfdataGetBean.getNhistoryIiness();
                        } else if (dataList.get(i).getTemplateType().equals("4")) {
                            dataList.get(i).content = cfdataGetBean.getAllergyHistory();
                        } else if (dataList.get(i).getTemplateType().equals("10")) {
                        } else if (dataList.get(i).getTemplateType().equals("11")) {
                            dataList.get(i).content = cfdataGetBean.getHealthChecks();
                        } else if (dataList.get(i).getTemplateType().equals("12")) {
                            dataList.get(i).content = cfdataGetBean.getHealthCure();
                        }
                    }
                    mQBCTianxiebingliAdapter.notifyDataSetChanged();
                    cun_bldata();
                }
            });
        }
        // A stored pre-consultation record is applied only when its id equals the dialogue's
        // preConsultPatientAnswerId, and is then cleared so it is not applied twice. A record with
        // another id stays stored for a later match. Without a dialogue bean the id is null and
        // nothing is applied.
        String json = QBCAppConfig.Yuwenzhen_singleStr;
        if (!StringUtils.isBlank(json)) {
            try {
                String preConsultPatientAnswerId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean == null ? null : ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.preConsultPatientAnswerId;
                CfdataGetYizhuBean mcfdataGetBean = GsonUtils.getGson().fromJson(json, CfdataGetYizhuBean.class);
                String curid = mcfdataGetBean.id;
                if (preConsultPatientAnswerId != null && preConsultPatientAnswerId.equals(curid)) {
                    setyuwenzhenbingli(mcfdataGetBean);
                    QBCAppConfig.Yuwenzhen_singleStr = "";
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
        // Cooperative work under is_shirenmin_zuhu copies three texts from the activity's
        // cooperation record into kinds "1", "3" and "4"; every other row keeps its earlier value.
        if (((QBCKaichufangActivity) getActivity()).isxiezuo() && QBCAppConfig.is_shirenmin_zuhu) {
            QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean = ((QBCKaichufangActivity) getActivity()).curQBCcoopDiagnosisRecgetBean;
            if (curQBCcoopDiagnosisRecgetBean != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                    } else if (i == 1) {
                    } else if (i == 2) {
                    } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                    } else if (dataList.get(i).getTemplateType().equals("1")) {
                        dataList.get(i).content = curQBCcoopDiagnosisRecgetBean.getChiefComplaint();
                    } else if (dataList.get(i).getTemplateType().equals("2")) {
                    } else if (dataList.get(i).getTemplateType().equals("3")) {
                        dataList.get(i).content = curQBCcoopDiagnosisRecgetBean.getPatientPastIll();
                    } else if (dataList.get(i).getTemplateType().equals("4")) {
                        dataList.get(i).content = curQBCcoopDiagnosisRecgetBean.getAllergyHistory();
                    } else if (dataList.get(i).getTemplateType().equals("10")) {
                    } else if (dataList.get(i).getTemplateType().equals("11")) {
                    } else if (dataList.get(i).getTemplateType().equals("12")) {
                    }
                }
                mQBCTianxiebingliAdapter.notifyDataSetChanged();
                cun_bldata();
            }
        }
        // Both config requests start last and run side by side, so their replies may come back in
        // either order.
        prescriptionconfigget();
        orgmanageget();
    }

    /**
     * Saves the shared row list and the auxiliary list into the activity's storage. Callers run it
     * after most edits on this page so the stored copy follows what is on screen.
     */
    public void cun_bldata() {
        ((QBCKaichufangActivity) getActivity()).setSP(dataList); //实时缓存sp
        ((QBCKaichufangActivity) getActivity()).setSP_fuzhu();
    }

    //提前处理处方配置功能
    public void prescriptionconfigget() {
        // Loads prescription settings into static QBCAppConfig fields. An error blanks all four
        // validity values. A reply copies them and renames the main diagnosis in both the picker
        // and row 0, falling back to "主诊断" when the configured icdName is blank. The title change
        // is not passed to cun_bldata.
        mQBCKaichufang_Presenter.prescriptionconfigget(new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                QBCAppConfig.kaifang_orderValidityFlag = "";
                QBCAppConfig.kaifang_orderOtherValidity = "";
                QBCAppConfig.kaifang_checkValidityFlag = "";
                QBCAppConfig.kaifang_checkOtherValidity = "";
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                String datajson = json.toString();
                QBCprescriptionconfiggetBean mQBCprescriptionconfiggetBean = GsonUtils.getGson().fromJson(datajson, QBCprescriptionconfiggetBean.class);
                QBCAppConfig.kaifang_orderValidityFlag = mQBCprescriptionconfiggetBean.getOrderValidityFlag();
                QBCAppConfig.kaifang_orderOtherValidity = mQBCprescriptionconfiggetBean.getOrderOtherValidity();
                QBCAppConfig.kaifang_checkValidityFlag = mQBCprescriptionconfiggetBean.getCheckValidityFlag();
                QBCAppConfig.kaifang_checkOtherValidity = mQBCprescriptionconfiggetBean.getCheckOtherValidity();
                //主诊断标题，未配置时用默认名称
                String mBiaoti = "主诊断";
                if (mQBCprescriptionconfiggetBean != null && !StringUtils.isBlank(mQBCprescriptionconfiggetBean.getIcdName())) {
                    mBiaoti = mQBCprescriptionconfiggetBean.getIcdName();
                }
                mQBCChufang_ZhuzhenduanPop.setmBiaoti(mBiaoti, true);
                dataList.get(0).title = mBiaoti;
                mQBCTianxiebingliAdapter.notifyItemChanged(0);

            }
        });
    }

    public void orgmanageget() {
        // Loads organisation settings into the activity and derives the stock flags from them. On
        // error an empty QBCorgmanagegetBean is stored, so needkucun sets both flags false; on
        // success the parsed bean is used. Exceptions in either path are swallowed, which leaves
        // the static flags as they were before.
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                try {
                    ((QBCKaichufangActivity) getActivity()).mQBCorgmanagegetBean = new QBCorgmanagegetBean();
                    needkucun(((QBCKaichufangActivity) getActivity()).mQBCorgmanagegetBean);
                } catch (Exception e) {

                }
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                String datajson = json.toString();
                try {
                    ((QBCKaichufangActivity) getActivity()).mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    needkucun(((QBCKaichufangActivity) getActivity()).mQBCorgmanagegetBean);
                } catch (Exception e) {

                }
            }
        });

    }

    //判断是否需要库存
    public boolean needkucun(QBCorgmanagegetBean curQBCorgmanagegetBean) {
        // Each flag turns true only when its setting equals "1" exactly; a null bean, a null
        // extension block or any other value keeps it false. is_baodingshidiyizhongxinyiyuan_zuhu
        // with QBC_Shuangtongdao_Type "1" forces both off. Example: StockManageKfkcpd "1" and
        // ZyStockManageKfkcpd "0" store true and false and return true. Only the first flag is
        // returned.
        boolean need = false;
        boolean needzy = false;
        if (curQBCorgmanagegetBean != null&&curQBCorgmanagegetBean.getSysStdOrgExtendDictResp()!=null) {
            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd()) && curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getStockManageKfkcpd().equals("1")) {
                need = true;
            }
            if (!StringUtils.isBlank(curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd()) && curQBCorgmanagegetBean.getSysStdOrgExtendDictResp().getZyStockManageKfkcpd().equals("1")) {
                needzy = true;
            }
        }
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu && QBCAppConfig.QBC_Shuangtongdao_Type.equals("1"))
        {
            need = false;
            needzy = false;
        }
        QBCAppConfig.kaifang_needkucun = need;
        QBCAppConfig.kaifang_needkucun_zy = needzy;
        return need;
    }

    public void diagnosisget() {

    }

    @Override
    protected void initListener() {
        // Refresh and load-more are both disabled, so the SmartRefreshLayout only hosts the list.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // Child clicks are dispatched by view id through separate if blocks; since a view has one
        // id, at most one block acts per click.
        mQBCTianxiebingliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.kuaisukaifang) {
                    // The touch listener is attached on the first tap, so startY is only recorded
                    // for presses after that one. It returns false, so normal click handling still
                    // happens.
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    //当手指按下的时候
                                    startY = (int) event.getRawY();
                                    break;
                                default:
                                    break;
                            }
                            return false;
                        }
                    });
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_pop_kuaisukaifang, null, false);
                    //给窗口绑定相应的View
                    final PopupWindow window = new PopupWindow(contentView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // Focusable and outside-touchable with a transparent background, so a tap
                    // outside the popup closes it.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);

                    // Shown 10 dp left of the tapped view's lower edge. The page is dimmed to 0.7
                    // while it is open and restored to 1 by the dismiss listener.
                    window.showAsDropDown(view,-ScreenUtils.dip2px(10),0);
                    backgroundAlpha(0.7f);
                    window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });

                    // Reuses the quick-prescribe layout: the divider is shown, the common-drugs
                    // entry hidden, and the two remaining entries relabelled for loading and
                    // saving record templates.
                    contentView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.changyongyaopin).setVisibility(View.GONE);
                    ((TextView) contentView.findViewById(R.id.kuaisukaifangtv)).setText("调用模板");
                    contentView.findViewById(R.id.kuaisukaifangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            QBCBingli_MobanActivity.toActivitywithData(getActivity(), "1");
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.baocunchangyongchufangtv)).setText("保存病历模板");
                    contentView.findViewById(R.id.baocunchangyongchufangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(getActivity());
                            mQBCBasePop.neirong.setText("病历名称");
                            mQBCBasePop.mEditText.setHint("请输入病历名称");
                            // Caps the template name at 10 characters. Example: typing an eleventh
                            // character gives length 11, so the text is cut to the first 10, the
                            // cursor moved to the end and the counter set to "10/10". The setText
                            // call re-enters this watcher with length 10, which only updates the
                            // counter.
                            mQBCBasePop.mEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mQBCBasePop.et_num.setText(s.length() + "/10");

                                    if (s.length() > 10) {
                                        String newStr = s.toString().substring(0, 10);
                                        mQBCBasePop.mEditText.setText(newStr);
                                        mQBCBasePop.mEditText.setSelection(newStr.length());
                                        mQBCBasePop.et_num.setText(newStr.length() + "/10");// 用户输入的汉字个数
                                    }
                                }
                            });
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A blank name shows a toast and keeps the dialog open.
                                    // Otherwise the name, the shared rows and the auxiliary list
                                    // are sent, and the dialog is dismissed at once without
                                    // waiting. Success posts UpdateChufangMoban and failure shows
                                    // the server message.
                                    if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                        ToastCenterUtils.toastCentershow("模板名称不允许为空");
                                    } else {
                                        showProgressDialog();
                                        mQBCKaichufang_Presenter.templateadd(new SubscriberNetWork() {

                                            @Override
                                            public void showErrorInfo(String errorInfo) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(errorInfo);
                                            }

                                            @Override
                                            public void showNetResult(Object json) throws JSONException {
                                                dismissProgressDialog();
                                                EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("", ""));
                                            }
                                        }, mQBCBasePop.mEditText.getText().toString(), dataList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                        mQBCBasePop.dismiss();
                                    }
                                }
                            });
                            mQBCBasePop.showPopupWindow();

                        }
                    });
                }
                // The auxiliary picker is anchored to rl_top, like the other pickers.
                if (view.getId() == R.id.fuzhuzhuanduan_ly) {
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.showPopupWindow(rl_top);
                }
                if (view.getId() == R.id.zhuanduan_ly4) {
                }
                //判断是否是续方,续方无法删除或修改
                if (!((QBCKaichufangActivity) getActivity()).isxufang()) {
                    if (view.getId() == R.id.zhenduan_clear_1 || view.getId() == R.id.zhenduan_clear_2 || view.getId() == R.id.zhenduan_clear_3) {
                        dataList.get(position).content = "";
                        dataList.get(position).templateType = "";
                        mQBCTianxiebingliAdapter.notifyItemChanged(position);
                        cun_bldata();
                    }
                }
                if (view.getId() == R.id.zhenduanzhuangtai_ly) {//诊断状态
                    // The status list is fixed: codes "1", "2" and "3" with the names set below.
                    // The picker index selects from both lists, which are built in the same order.
                    // The chosen name goes to content and the whole ListBean to extend, the same
                    // shape the prefill loops build for that row.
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
                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            if (mlist.get(options1).equals("疑诊")) {
                            }
                            if (mlist.get(options1).equals("待诊")) {
                            }
                            if (mlist.get(options1).equals("确诊")) {

                            }
                            dataList.get(position).content = zhenduanzhuangtaiList.get(options1).getIcd10Name();
                            dataList.get(position).extend = zhenduanzhuangtaiList.get(options1);
                            mQBCTianxiebingliAdapter.notifyItemChanged(position);
                            cun_bldata();
                        }
                    }).build();
                    optionsPickerView.setPicker(mlist);
                    optionsPickerView.show();
                }
                // Toggles custom entry for row 0 and empties it either way. Entering custom mode
                // sets code "CUSTOM_DIAG", so row 0 has the non-blank code setbinglixinxi requires
                // and only the text remains to fill. Leaving it leaves the code blank, so the
                // picker is needed again.
                if (view.getId() == R.id.zidingyizhenduanly) {//自定义诊断
                    dataList.get(0).iszidingyizhenduan = !dataList.get(0).iszidingyizhenduan;
                    dataList.get(0).content = "";
                    dataList.get(0).templateType = "";
                    if (dataList.get(0).iszidingyizhenduan) {
                        dataList.get(0).templateType = "CUSTOM_DIAG";
                    }
                    mQBCTianxiebingliAdapter.notifyItemChanged(0);
                    cun_bldata();
                }
            }
        });
        // Row 0 opens a picker only when it is not a renewal or row 0 has no code yet, and only
        // outside custom mode. With prefix/suffix enabled, a blank row opens the search picker,
        // while a filled row opens the bottom editor in mode "1" on the row itself, and both of
        // its callbacks write the result back. Rows 1 and 2 open their pickers. Any other row
        // opens QBCBianjichufangActivity with the row bean, its position and the cooperation flag.
        mQBCTianxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    if (!((QBCKaichufangActivity) getActivity()).isxufang() || StringUtils.isBlank(dataList.get(0).templateType)) {
                        if (!dataList.get(0).iszidingyizhenduan) {
                            if (QBCAppConfig.showqianzhui()) {
                                if (StringUtils.isBlank(dataList.get(0).templateType)) {
                                    mQBCChufang_ZhuzhenduanPop.showPopupWindow(rl_top);
                                } else {
                                    mQBCBootom_qianzhuihouzhui_zhuzhenduan = new QBCBootom_qianzhuihouzhui_zhuzhenduan(getActivity(), new QBCBootom_qianzhuihouzhui_zhuzhenduan.IQBCBootom_onTask() {
                                        @Override
                                        public void setOnIQBCBootom_onTask(QBCTianxiebingliBean zhenduan) {
                                            mQBCBootom_qianzhuihouzhui_zhuzhenduan.dismiss();
                                            dataList.get(0).content = zhenduan.content;
                                            dataList.get(0).templateType = zhenduan.templateType;
                                            dataList.get(0).icdNamePrefix = zhenduan.icdNamePrefix;
                                            dataList.get(0).icdNameSuffix = zhenduan.icdNameSuffix;
                                            mQBCTianxiebingliAdapter.notifyItemChanged(0);
                                            cun_bldata();

                                        }
                                    }, new QBCBootom_qianzhuihouzhui_zhuzhenduan.IQBCBootom_onTask_edit() {
                                        @Override
                                        public void setIQBCBootom_onTask_edit(QBCTianxiebingliBean zhenduan) {
                                            mQBCBootom_qianzhuihouzhui_zhuzhenduan.dismiss();
                                            dataList.get(0).content = zhenduan.content;
                                            dataList.get(0).templateType = zhenduan.templateType;
                                            dataList.get(0).icdNamePrefix = zhenduan.icdNamePrefix;
                                            dataList.get(0).icdNameSuffix = zhenduan.icdNameSuffix;
                                            mQBCTianxiebingliAdapter.notifyItemChanged(0);
                                            cun_bldata();
                                        }
                                    });
                                    mQBCBootom_qianzhuihouzhui_zhuzhenduan.setCurzhenduan(dataList.get(0), "1");
                                    mQBCBootom_qianzhuihouzhui_zhuzhenduan.showPopupWindow();
                                }
                            } else {
                                mQBCChufang_ZhuzhenduanPop.showPopupWindow(rl_top);
                            }
                        }
                    }
                } else if (position == 1) {
                    mQBCChufang_ZhuzhenduanPop_zhongyi.showPopupWindow(rl_top);
                } else if (position == 2) {
                    mQBCChufang_ZhuzhenduanPop_Zhengxing.showPopupWindow(rl_top);
                } else {
                    Intent mIntent = new Intent(getContext(), QBCBianjichufangActivity.class);
                    mIntent.putExtra("data", (Serializable) mQBCTianxiebingliAdapter.getData().get(position));
                    mIntent.putExtra("postion", position);
                    mIntent.putExtra("isxiezuo", ((QBCKaichufangActivity) getActivity()).isxiezuo());
                    // The result comes back to onActivityResult under this same request code.
                    startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
                }
            }
        });
        // Page type 4 labels the button for sending the record and every other type for the next
        // step; setbinglixinxi branches on the same page type.
        if (QBCKaichufangActivity.pagetType == 4) {
            xiayibu_tv.setText("发送病历");
        } else {
            xiayibu_tv.setText("下一步");
        }
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setbinglixinxi();
            }
        });
        // The auxiliary list is shown only when QBC_fuzhuzhenduan_Type is "1" and pagetType is not
        // 3. Otherwise the activity's list is replaced with an empty one and the adapter is given
        // null.
        if (QBCAppConfig.QBC_fuzhuzhenduan_Type.equals("1") && QBCKaichufangActivity.pagetType != 3) {
            mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        } else {
            ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan = new ArrayList<>();
            mQBCTianxiebingliAdapter.setfuzhuzhen(null);
        }
    }

    /**
     * Refuses a main diagnosis whose code already appears in the auxiliary list. The loop keeps
     * scanning after a match, but the toast shows once. Example: auxiliary codes "A" and "B" with
     * candidate "B" give false and one toast; an empty or null list gives true.
     */
    public boolean canaddzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        if (((QBCKaichufangActivity) getActivity()).fuzhuzhenduan == null || ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.get(i).getIcd10Code()
                )) {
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
     * Same scan as canaddzhenduan, plus a refusal when the candidate equals row 0's code. Example:
     * with row 0 code "X" and an empty auxiliary list, candidate "X" is refused and candidate "Y"
     * is accepted.
     */
    public boolean canaddfuzhuzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        if (((QBCKaichufangActivity) getActivity()).fuzhuzhenduan == null || ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.size() == 0) {
            canadd = true;
        } else {
            for (int i = 0; i < ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.get(i).getIcd10Code()
                )) {
                    canadd = false;
                }
            }
        }
        if (dataList.get(0).getTemplateType().equals(curQBCDictlistBean.getIcd10Code())) {
            canadd = false;
        }

        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }

    /**
     * Clears the static type code and name first, so a choice from an earlier run never carries
     * into this one. Validation then depends on pagetType: 0 and 7 need row 0, 3 needs rows 1 and
     * 2, and 4 saves and signs a diagnosis. Every other type uses the configurable rule and then
     * just advances.
     */
    public void setbinglixinxi() {
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        if (QBCKaichufangActivity.pagetType == 0 || QBCKaichufangActivity.pagetType == 7) {
            if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                if (bingli_true()) {
                    if (QBCAppConfig.is_xianghe_zuhu && !"2".equals(QBCAppConfig.QBC_Kaifang_Type)) {
                        QBCBootom_AddXiyaoxianghePop qbcBootom_addXiyaoxianghePop = new QBCBootom_AddXiyaoxianghePop(getActivity());
                        qbcBootom_addXiyaoxianghePop.getdata((QBCCommonAppCompatActivity) getActivity());
                        qbcBootom_addXiyaoxianghePop.showPopupWindow();
                        qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                qbcBootom_addXiyaoxianghePop.dismiss();
                                QBCAppConfig.QBC_Yaopin_Xianghe_Type = qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.getData().get(position).deptTypeCode;
                                QBCAppConfig.QBC_Yaopin_Xianghe_Name = qbcBootom_addXiyaoxianghePop.mQBCZhongyao_Type_Adapter.getData().get(position).name;
                                ((QBCKaichufangActivity) getActivity()).setVpitem(1);
                                EventBus.getDefault().post(new QBCEvent.UpdateXiangheyp("", ""));
                            }
                        });

                    } else {
                        ((QBCKaichufangActivity) getActivity()).setVpitem(1);
                    }
                }
            } else {
                ToastCenterUtils.toastCentershow("主诊断不能为空");
            }
        } else if (QBCKaichufangActivity.pagetType == 3) {
            // Page type 3 checks row 1 before row 2, so only the first missing one is reported.
            if (dataList == null || dataList.size() <= 0 || StringUtils.isBlank(dataList.get(1).content) || StringUtils.isBlank(dataList.get(1).getTemplateType())) {
                ToastCenterUtils.toastCentershow("中医诊断不能为空");
            } else {
                if (dataList == null || dataList.size() <= 0 || StringUtils.isBlank(dataList.get(2).content) || StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                    ToastCenterUtils.toastCentershow("证型不能为空");
                } else {
                    if (bingli_true()) {
                        ((QBCKaichufangActivity) getActivity()).setVpitem(1);
                    }
                }
            }
        } else if (QBCKaichufangActivity.pagetType == 4) {
            // Which rows must be filled depends on QBC_binglizhenduan_Type. "" accepts row 0 or
            // both rows 1 and 2, "1" needs row 0, "2" needs rows 1 and 2, and any other value
            // leaves cango false. Example with "": row 0 blank, row 1 filled and row 2 blank give
            // tips "证型不能为空" and cango false. With row 0 filled, the same rows 1 and 2 still pass,
            // because cango is already true.
            boolean cango = false;
            String tips = "主诊断和中医诊断至少填写一个";

            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {
                tips = "主诊断和中医诊断至少填写一个";
                if (((QBCKaichufangActivity) getActivity()).isxiezuo() && QBCAppConfig.is_shirenmin_zuhu) {
                    tips = "主诊断不能为空";
                }
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                    cango = true;
                }
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                        cango = true;
                    } else {
                        tips = "证型不能为空";
                    }
                }
            } else if (QBCAppConfig.QBC_binglizhenduan_Type.equals("1")) {
                tips = "主诊断不能为空";
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                    cango = true;
                }
            } else if (QBCAppConfig.QBC_binglizhenduan_Type.equals("2")) {
                tips = "中医诊断不能为空";
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                        cango = true;
                    } else {
                        tips = "证型不能为空";
                    }
                }
            }
            // bingli_true runs before cango is tested, so its own toast can appear even when the
            // diagnosis rule then fails.
            boolean cango2 = bingli_true();
            if (cango) {
                if (cango2) {
                    // Cooperative work saves through the activity's presenter. It passes fixed
                    // arguments together with the dialogue bean, the shared rows and the
                    // activity's diagnosisId, and the reply goes to caSign_xiezuo.
                    if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
                        showProgressDialog();

                        String continueFlag = "0"; //是否继续上一张病历  0不继续 1继续
                        String continueRecipeId = ""; //上一张病历开方ID
                        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd_xz(continueFlag, continueRecipeId, "1", null, new String[]{}, new ArrayList<>(), "A", new SubscriberNetWork() {
                            @Override
                            public void showNetResult(Object json) throws JSONException {
                                dismissProgressDialog();
                                String datajson = json.toString();
                                QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                caSign_xiezuo(mQBCPrescriptionaddBean);
                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo + "");
                            }
                        }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).diagnosisId);
                    } else {
                        showProgressDialog();
                        // Otherwise the diagnosis is added with the dialogue bean, the shared rows
                        // and the auxiliary list, and the reply is passed to caSign.
                        mQBCKaichufang_Presenter.diagnosisadd(new SubscriberNetWork() {
                            @Override
                            public void showNetResult(Object json) throws JSONException {

                                dismissProgressDialog();
                                String datajson = json.toString();
                                QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                caSign(mQBCPrescriptionaddBean);
                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {
                                ToastCenterUtils.toastCentershow(errorInfo.toString());
                                dismissProgressDialog();
                            }
                        }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                    }

                }
            } else {
                ToastCenterUtils.toastCentershow(tips);

            }
        } else {
            // Same rule as page type 4, but a pass only runs bingli_true and moves to page 1, and
            // here bingli_true runs only after the rule has passed.
            boolean cango = false;
            String tips = "主诊断和中医诊断至少填写一个";
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {
                tips = "主诊断和中医诊断至少填写一个";
                if (((QBCKaichufangActivity) getActivity()).isxiezuo() && QBCAppConfig.is_shirenmin_zuhu) {
                    tips = "主诊断不能为空";
                }
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                    cango = true;
                }
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                        cango = true;
                    } else {
                        tips = "证型不能为空";
                    }
                }
            } else if (QBCAppConfig.QBC_binglizhenduan_Type.equals("1")) {
                tips = "主诊断不能为空";
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(0).content) && !StringUtils.isBlank(dataList.get(0).getTemplateType())) {
                    cango = true;
                }
            } else if (QBCAppConfig.QBC_binglizhenduan_Type.equals("2")) {
                tips = "中医诊断不能为空";
                if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(1).content) && !StringUtils.isBlank(dataList.get(1).getTemplateType())) {
                    if (dataList != null && dataList.size() > 0 && !StringUtils.isBlank(dataList.get(2).content) && !StringUtils.isBlank(dataList.get(2).getTemplateType())) {
                        cango = true;
                    } else {
                        tips = "证型不能为空";
                    }
                }
            }
            if (cango) {
                if (bingli_true()) {
                    ((QBCKaichufangActivity) getActivity()).setVpitem(1);
                }
            } else {
                ToastCenterUtils.toastCentershow(tips);
            }
        }
    }

    /**
     * Signs the saved diagnosis and, on success, confirms it through updateCa. When CANSHUFENFA_CA
     * is "0", the certificate is fetched first, and its subject id, the diagnosisId and type "1"
     * form the signing body. A fail code shows a toast, and any code other than fail or ok just
     * closes the dialog. Otherwise local signing over the reply's unique ids is used, and nothing
     * happens when no local certificate exists.
     */
    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {//获取证书数量失败
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.type = "1";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                // Only code 0 goes on to the confirm step; any other code shows
                                // the returned message.
                                if (code == 0) {//成功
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
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                //本地签名，成功后提交，失败则提示
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the diagnosis id, compareT and newFlag from the add reply, plus the consultation id.
     * On success the progress dialog stays up: a chat refresh is posted after 500 ms, and at 1000
     * ms the dialog closes, a toast shows and the activity finishes. On error the dialog closes
     * and the message is shown.
     */
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcadiagnosismodifyBody mQBCcamodifyNewBody = new QBCcadiagnosismodifyBody();
        mQBCcamodifyNewBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCKaichufang_Presenter.cadiagnosismodify(mQBCcamodifyNewBody, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object json) throws JSONException {
                //保存成功
                Handler refreshChatHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        EventBus.getDefault().post(new QBCEvent.UpdateChat("", ""));
                        return false;
                    }
                });
                Handler finishHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("保存成功");
                        getActivity().finish();
                        return false;
                    }
                });
                refreshChatHandler.sendEmptyMessageDelayed(0, 500);//保存成功后延迟0.5秒刷新会话
                finishHandler.sendEmptyMessageDelayed(0, 1000);//保存成功后延迟1秒提示并关闭

            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }

    /**
     * Same flow as caSign, but it calls caCert_xiezuo and updateCa_xiezuo instead.
     */
    private void caSign_xiezuo(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {//获取证书数量失败
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.type = "1";

                        QBCNewYwqUtils.caCert_xiezuo(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == 0) {//成功
                                    updateCa_xiezuo(mQBCPrescriptionaddBean);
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
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                //本地签名，成功后提交，失败则提示
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa_xiezuo(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * On success this closes the dialog and shows a toast, then sends an IM message of type "43"
     * to the dialogue. Its JSON body carries the label, appSence "repice", the activity's
     * diagnosisId as coopId and its dialogid. The label becomes "[远程会诊病历]" under
     * is_shirenmin_zuhu. The activity finishes right after sending, without waiting for the IM
     * reply, and a successful send posts UpdateMsg.
     */
    private void updateCa_xiezuo(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcadiagnosismodifyBody mQBCcamodifyNewBody = new QBCcadiagnosismodifyBody();
        mQBCcamodifyNewBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCKaichufang_Presenter.cadiagnosismodify_xiezuo(mQBCcamodifyNewBody, new SubscriberNetWork() {

            @Override
            public void showNetResult(Object json) throws JSONException {
                //保存成功
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("保存成功");
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[协作处方]";
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    mSendContentBody.text = "[远程会诊病历]";
                }
                mSendContentBody.appSence = "repice";
                mSendContentBody.coopId = ((QBCKaichufangActivity) getActivity()).diagnosisId;
                mSendContentBody.dialogueId = ((QBCKaichufangActivity) getActivity()).dialogid;
                String content = GsonUtils.getGson().toJson(mSendContentBody);
                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, ((QBCKaichufangActivity) getActivity()).dialogid, "43", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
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
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }
        });
    }

    /**
     * Applies a row edited in QBCBianjichufangActivity. Both the request and result codes must
     * equal QBCBianjichufangCode, and data must be present. Only content is copied back, into the
     * row at the returned position, which defaults to 0 if missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode && resultCode == QBCBianjichufangActivity.QBCBianjichufangCode && data != null) {
            int postion = data.getIntExtra("postion", 0);
            QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
            dataList.get(postion).content = mdata.content;
            mQBCTianxiebingliAdapter.notifyItemChanged(postion);
            cun_bldata();
        }
    }

    /**
     * Runs on the main thread for each FuyongBL event; a blank message is ignored and any other is
     * parsed and applied with setlishibingli.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongBL event) {
        String json = event.msg;
        if (!StringUtils.isBlank(json)) {
            CfdataGetYizhuBean mcfdataGetBean;
            mcfdataGetBean = GsonUtils.getGson().fromJson(json, CfdataGetYizhuBean.class);
            setlishibingli(mcfdataGetBean);
        }
    }

    /**
     * 带入复用病历
     *
     * @param mcfdataGetBean
     */
    public void setlishibingli(CfdataGetYizhuBean mcfdataGetBean) {
        // Unlike setyuwenzhenbingli, this overwrites every mapped row, blank values included, so a
        // reused record replaces what was typed. The auxiliary list is reset and rebuilt only when
        // QBC_fuzhuzhenduan_Type is "1" and pagetType is not 3. Failures there are swallowed so
        // the row mapping still runs.
        CfdataGetYizhuBean cfdataGetBean = mcfdataGetBean;
        if (cfdataGetBean != null) {
            try {
                //织入辅助诊断列表
                if (QBCAppConfig.QBC_fuzhuzhenduan_Type.equals("1") && QBCKaichufangActivity.pagetType != 3) {
                    ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan = new ArrayList<>();
                    if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName, cfdataGetBean.auxiliaryDiagnosisCode);
                    }
                    if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisNameJson)) {
                        try {
                            List<QBCFuzhuzhenduanJsonBody> mQBCFuzhuzhenduanJsonBodys = new ArrayList<>();
                            mQBCFuzhuzhenduanJsonBodys = GsonUtils.getGson().fromJson(cfdataGetBean.auxiliaryDiagnosisNameJson, new TypeToken<List<QBCFuzhuzhenduanJsonBody>>() {
                            }.getType());
                            // Each rebuilt auxiliary entry takes the prefix and suffix of the JSON
                            // item with the same code. If several items match, the last one wins;
                            // entries without a match keep what the rebuild gave them.
                            for (int i = 0; i < ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.size(); i++) {
                                for (int j = 0; j < mQBCFuzhuzhenduanJsonBodys.size(); j++) {
                                    if (((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.get(i).getIcd10Code().equals(mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisCode)) {
                                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisNamePrefix;
                                        ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = mQBCFuzhuzhenduanJsonBodys.get(j).auxiliaryDiagnosisNameSuffix;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                    mQBCTianxiebingliAdapter.setfuzhuzhen(((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                }
            } catch (Exception e) {

            }
            // Same index and kind mapping as the renewal prefill in initData.
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                    dataList.get(i).content = cfdataGetBean.getIcdName();
                    dataList.get(i).icdNamePrefix = cfdataGetBean.icdNamePrefix;
                    dataList.get(i).icdNameSuffix = cfdataGetBean.icdNameSuffix;
                } else if (i == 1) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                } else if (i == 2) {
                    dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                    dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                    dataList.get(i).content = QBCAppConfig.getZhenduanzhuangtaiName(cfdataGetBean.diagStatus);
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
            mQBCTianxiebingliAdapter.notifyDataSetChanged();
            cun_bldata();
        }
    }

    /**
     * Applies a pre-consultation record without clearing anything. Each value is written only when
     * non-blank, so existing text survives gaps in the record, and the status row is never
     * touched. Rows 0 to 2 take name and code only when the code is non-blank. Each field has its
     * own try, so one failing getter does not stop the rest.
     */
    public void setyuwenzhenbingli(CfdataGetYizhuBean mcfdataGetBean) {
        CfdataGetYizhuBean cfdataGetBean = mcfdataGetBean;
        if (cfdataGetBean != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == 0) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getIcdCode())) {
                            dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                            dataList.get(i).content = cfdataGetBean.getIcdName();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (i == 1) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getChiDiagnosisCode())) {
                            dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                            dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (i == 2) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getChiDiagnoseCode())) {
                            dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                            dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("zhenduanzhuangtai")) {
                } else if (dataList.get(i).getTemplateType().equals("1")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getMainDescribe())) {
                            dataList.get(i).content = cfdataGetBean.getMainDescribe();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("2")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getNowIllRecord())) {
                            dataList.get(i).content = cfdataGetBean.getNowIllRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("3")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getPastIllRecord())) {
                            dataList.get(i).content = cfdataGetBean.getPastIllRecord();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("4")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getAllergyHistory())) {
                            dataList.get(i).content = cfdataGetBean.getAllergyHistory();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("10")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getLifeSignsExam())) {
                            dataList.get(i).content = cfdataGetBean.getLifeSignsExam();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("11")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getHealthChecks())) {
                            dataList.get(i).content = cfdataGetBean.getHealthChecks();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dataList.get(i).getTemplateType().equals("12")) {
                    try {
                        if (!StringUtils.isBlank(cfdataGetBean.getHealthCure())) {
                            dataList.get(i).content = cfdataGetBean.getHealthCure();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            mQBCTianxiebingliAdapter.notifyDataSetChanged();
            cun_bldata();
        }
    }
}
