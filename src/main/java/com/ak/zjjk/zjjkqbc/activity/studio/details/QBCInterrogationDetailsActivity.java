/*
 * Shows the details of one consultation order and the actions the doctor can take on it. Each
 * onResume fetches the order by the "getId" and "getNo" extras, asks the server to decrypt its ID
 * card number and phone, and then calls setdata to fill the views. setdata chooses one of two
 * layouts from serviceCode, then sets the title, the buttons and the int Type from consultStatus.
 * The click listeners in initListener read Type and the shared wenZhenDataBean, so they do nothing
 * useful until a load has finished. Accept, cancel and refund calls go through the presenters,
 * post a QBCEvent.UpdateWenzhen on success, and then either reload the order or open the chat
 * screen; a "TUiFei" extra also lists the refund records.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCKuaisuConsultBean;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCDianzichufangListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWEnzhenxiaojie_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYuwenzhenBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenZhenDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_TuiFei_Pop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_onTask;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//问诊详情
public class QBCInterrogationDetailsActivity extends QBCCommonAppCompatActivity {

    /**
     * Patient avatar shown in the qbc_wz_data_AutoRelativeLayout layout; setdata fills it and its
     * twin below from the same name and avatar fields.
     */
    QBCUserHeadView qbc_wzdata_QBCUserHeadView;
    QBCUserHeadView qbc_fzdata_QBCUserHeadView;
    /**
     * Main action button. setdata sets its label and visibility, and its click listener branches
     * on Type: accept for 2, enter the chat for 3, open the chat with the service window for 4.
     */
    TextView wz_0_ok;
    /**
     * Cancel button. It is made visible only in the status "2" branch of setdata and opens a
     * QBCBootom_onTask popup that collects the cancel reason.
     */
    TextView wz_0_off;
    /**
     * Enter-chat button for status "3". setdata attaches its listener each time that branch runs.
     */
    TextView wz_1_ok;
    /**
     * Prescription button. It starts visible for status "4"/"8", is hidden for services outside
     * the "_CONSULT" group, and is hidden for MEDICATION_CONSULT, FEVER_CONSULT and
     * HEALTH_CONSULT.
     */
    TextView wz_2_dl;
    /**
     * Line under the order whose text depends on the status: the order deadline, the service
     * deadline, the consult time or the cancel time.
     */
    TextView wz_data_xx;
    TextView Nl;
    TextView Xb;
    /**
     * The field has the same name as its type. In expressions such as
     * RecyclerView.setLayoutManager, Java resolves the name to this field, not the class; in
     * declarations the name still means the type.
     */
    RecyclerView RecyclerView;
    QBCStudio_Presenter qbcStudio_presenter;

    TextView name;
    TextView fzname;
    TextView fzXb;

    TextView fzNl;
    TextView jws;
    TextView jws_1;
    TextView gms;
    TextView gms_1;
    TextView qbc_wz_data_tv_bq;
    TextView qbc_fz_data_tv_bq;

    AutoLinearLayout miaoshuly_top;
    AutoLinearLayout dingdanly_top;

    AutoLinearLayout fuzhen_shoujihaoly;//复诊咨询手机号
    TextView qbc_fz_data_dianhua;//复诊咨询的病人手机号
    TextView boda_dianhua;//拨打复诊咨询的病人手机号

    AutoLinearLayout fuzhenall_ly;//复诊消息的容器
    AutoRelativeLayout qbc_wz_data_AutoRelativeLayout;

    AutoLinearLayout tuifei_ll;//退费内容
    RecyclerView tuifei_RecyclerView;//退费内容

    QBCTitleView title_view;

    QBCInterrogationDetailsAdapter adapter;
    TextView qbc_wzdata_ddxx;
    TextView qbc_wz_data_tv_yyhy_sp;//预约问诊
    TextView qbc_fz_data_tv_time_1;
    TextView qbc_fz_data_tv_time_2;
    TextView qbc_fz_data_tv_time_3;

    AutoRelativeLayout qbc_wzqx;
    TextView qbc_wz_data_qxyi;//取消原因
    /**
     * Last order loaded by wenzhengetData. It is null before the first response and is replaced on
     * each reload, and listeners read it at click time, so they always see the latest load.
     */
    QBCWenZhenDataBean wenZhenDataBean;
    //复诊详情
    RecyclerView fz_RecyclerView;
    /**
     * Starts as the "Interrogation_lx" extra, which initView compares with "QBCChatActivity".
     * setdata then overwrites it with the order's own serviceCode, and later checks use that
     * value.
     */
    String serviceCode;
    /**
     * Status code chosen by setdata: 2, 3, 4 or 5. It stays 0 until the first load, and the
     * fall-through status branch leaves it at its previous value.
     */
    int Type;
    /**
     * Title text chosen from the consult status and shown in title_view.
     */
    String type;
    /**
     * Image URLs handed to the preview screen. setdata creates it, and an image tap refills it
     * from the adapter.
     */
    ArrayList<String> mdata;
    TextView tuifei;//申请退费
    TextView kaleixing;
    TextView kahao;
    ImageView ivPwdHint;
    /**
     * Whether the card number row currently shows the decrypted ID card number; setdata resets it
     * to false on each load.
     */
    boolean isShowpwd = false;
    QBCWEnzhenxiaojie_Presenter qbcwEnzhenxiaojie_presenter;
    AutoLinearLayout jwgm;
    AutoLinearLayout jwgm_1;
    AutoLinearLayout jiwangyongyao_ly;
    AutoLinearLayout jiwangyongyao_contently;
    AutoLinearLayout pingzheng_ly;
    TextView zhenduanmingcheng;
    TextView zhenduanmingchengtitle;
    TextView zhenduanriqi;
    TextView zhenduanyiyuan;
    ImageView pingzhengiv;
    AutoLinearLayout xkkuaisuwenzhen_ly;
    ImageView yuwenzheniv;
    ImageView yuwenzheniv2;
    TextView jiwangjianchatv;
    TextView jiwangshititle;
    TextView guominshititle;
    AutoLinearLayout xiangqingly_top;
    /**
     * Held as a field so the listener on the popup's close view can dismiss the same instance.
     */
    QBCBootom_onTask qbcBootom_onTask;
    TextView jiuyijilutv;
    QBCTuiFeiJiLuAdapter qbcTuiFeiJiLuAdapter;
    QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop;
    TextView fzbq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenters are built and serviceCode is read before initCreate, because initView
        // compares serviceCode with "QBCChatActivity".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_interrogation_data_details);
        qbcwEnzhenxiaojie_presenter = new QBCWEnzhenxiaojie_Presenter(this);
        qbcStudio_presenter = new QBCStudio_Presenter(this);
        serviceCode = getIntent().getStringExtra("Interrogation_lx");
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        pingzhengiv = findViewById(R.id.pingzhengiv);
        // Optional blocks are hidden here and shown by setdata only when the loaded order has data
        // for them.
        pingzhengiv.setVisibility(View.GONE);
        jiuyijilutv = findViewById(R.id.jiuyijilutv);
        jiwangjianchatv = findViewById(R.id.jiwangjianchatv);
        xkkuaisuwenzhen_ly = findViewById(R.id.xkkuaisuwenzhen_ly);
        xkkuaisuwenzhen_ly.setVisibility(View.GONE);
        yuwenzheniv = findViewById(R.id.yuwenzheniv);
        yuwenzheniv2 = findViewById(R.id.yuwenzheniv2);
        gms = findViewById(R.id.gms);
        jws = findViewById(R.id.jws);
        jiwangshititle = findViewById(R.id.jiwangshititle);
        guominshititle = findViewById(R.id.guominshititle);
        gms_1 = findViewById(R.id.gms_1);
        jws_1 = findViewById(R.id.jws_1);
        tuifei_ll = findViewById(R.id.tuifei_ll);
        tuifei_RecyclerView = findViewById(R.id.tuifei_RecyclerView);
        qbc_fz_data_dianhua = findViewById(R.id.qbc_fz_data_dianhua);
        boda_dianhua = findViewById(R.id.boda_dianhua);

        fuzhen_shoujihaoly = findViewById(R.id.fuzhen_shoujihaoly);//复诊消息的手机号
        fuzhen_shoujihaoly.setVisibility(View.GONE);
        jiwangyongyao_ly = findViewById(R.id.jiwangyongyao_ly);
        jiwangyongyao_contently = findViewById(R.id.jiwangyongyao_contently);
        jiwangyongyao_ly.setVisibility(View.GONE);
        pingzheng_ly = findViewById(R.id.pingzheng_ly);
        pingzheng_ly.setVisibility(View.GONE);
        jwgm = findViewById(R.id.jwgm);
        jwgm_1 = findViewById(R.id.jwgm_1);
        jwgm_1.setVisibility(View.GONE);
        jwgm.setVisibility(View.GONE);
        // Under either of these tenant flags the patient phone row is shown, together with its
        // dial button.
        if (QBCAppConfig.is_shengeryuan_zuhu || QBCAppConfig.is_shirenmin_zuhu) {
            fuzhen_shoujihaoly.setVisibility(View.VISIBLE);
        }
        ivPwdHint = findViewById(R.id.iv_pwd_hint);
        kaleixing = findViewById(R.id.kaleixing);
        kahao = findViewById(R.id.kahao);
        zhenduanmingcheng = findViewById(R.id.zhenduanmingcheng);
        zhenduanmingchengtitle = findViewById(R.id.zhenduanmingchengtitle);
        zhenduanyiyuan = findViewById(R.id.zhenduanyiyuan);
        zhenduanriqi = findViewById(R.id.zhenduanriqi);

        qbc_fz_data_tv_time_1 = findViewById(R.id.qbc_fz_data_tv_time_1);
        qbc_fz_data_tv_time_2 = findViewById(R.id.qbc_fz_data_tv_time_2);
        qbc_fz_data_tv_time_3 = findViewById(R.id.qbc_fz_data_tv_time_3);

        fz_RecyclerView = findViewById(R.id.fz_RecyclerView);
        xiangqingly_top = findViewById(R.id.xiangqingly_top);
        miaoshuly_top = findViewById(R.id.miaoshuly_top);
        dingdanly_top = findViewById(R.id.dingdanly_top);
        fuzhenall_ly = findViewById(R.id.fuzhenall_ly);
        qbc_wz_data_AutoRelativeLayout = findViewById(R.id.qbc_wz_data_AutoRelativeLayout);
        RecyclerView = findViewById(R.id.RecyclerView);

        title_view = findViewById(R.id.title_view);

        wz_0_ok = findViewById(R.id.qbc_wz_ok);
        wz_0_off = findViewById(R.id.qbc_wz_off);
        wz_1_ok = findViewById(R.id.qbc_wz_jrzs);
        wz_2_dl = findViewById(R.id.qbc_wz_dzbl);
        wz_data_xx = findViewById(R.id.qbc_wz_data_tv_didan);

        Xb = findViewById(R.id.qbc_wzdata_xb);
        qbc_wz_data_tv_bq = findViewById(R.id.qbc_wz_data_tv_bq);
        qbc_fz_data_tv_bq = findViewById(R.id.qbc_fz_data_tv_bq);
        name = findViewById(R.id.qbc_wzdata_name);
        fzname = findViewById(R.id.qbc_fzdata_name);
        fzXb = findViewById(R.id.qbc_fzdata_xb);
        fzNl = findViewById(R.id.qbc_fzdata_nl);
        qbc_wzdata_ddxx = findViewById(R.id.qbc_wzdata_ddxx);
        Nl = findViewById(R.id.qbc_wzdata_nl);
        qbc_wzqx = findViewById(R.id.qbc_wzqx);
        qbc_wz_data_tv_yyhy_sp = findViewById(R.id.qbc_wz_data_tv_yyhy_sp);
        qbc_wz_data_qxyi = findViewById(R.id.qbc_wz_data_qxyi);

        qbc_wzdata_QBCUserHeadView = findViewById(R.id.qbc_wzdata_QBCUserHeadView);
        qbc_fzdata_QBCUserHeadView = findViewById(R.id.qbc_fzdata_QBCUserHeadView);
        tuifei = findViewById(R.id.tuifei);

        // When this screen is opened from the chat screen, qbc_wz_data_AutoRelativeLayout is
        // hidden.
        if ("QBCChatActivity".equals(serviceCode)) {
            qbc_wz_data_AutoRelativeLayout.setVisibility(View.GONE);
        }
        fzbq = findViewById(R.id.fzbq);
    }

    @Override
    protected void initData() {
        // One adapter, created with no data, backs both three-column grids, so whichever layout
        // setdata shows lists the same images.
        adapter = new QBCInterrogationDetailsAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        RecyclerView.setLayoutManager(manager);
        RecyclerView.setAdapter(adapter);

        GridLayoutManager fzmanager = new GridLayoutManager(this, 3);
        fzmanager.setOrientation(OrientationHelper.VERTICAL);
        fz_RecyclerView.setLayoutManager(fzmanager);
        fz_RecyclerView.setAdapter(adapter);

        // Only the presence of the "TUiFei" extra matters; its value is ignored. When it is
        // present, the refund records for "getId" are loaded into tuifei_RecyclerView.
        if (getIntent().hasExtra("TUiFei")) {
            tuifei_ll.setVisibility(View.VISIBLE);
            listSimpleRec(getIntent().getStringExtra("getId"));
        } else {
            tuifei_ll.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        // Copies qbc_fz_data_tv_bq to the clipboard. setdata fills that view with the illness
        // description and no label prefix, so the copied text is the description alone.
        fzbq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", qbc_fz_data_tv_bq.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastCenterUtils.toastCentershow(QBCInterrogationDetailsActivity.this, "复制成功");
            }
        });

        // mdata is cleared and refilled from the adapter's current list, so the preview gets every
        // image plus the tapped position. mdata is created by setdata.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter curadapter, View view, int position) {
                mdata.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    mdata.add(adapter.getData().get(i));
                }
                QBCPreviewImageActivityList.toActivitywithdata(QBCInterrogationDetailsActivity.this, mdata, (position));
            }
        });
        // Does nothing before an order has loaded. Otherwise the popup builds a QBCCancelBody from
        // the chosen reason; the order id is added here and the body goes to setwzOff.
        wz_0_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wenZhenDataBean != null) {
                    qbcBootom_onTask = new QBCBootom_onTask(QBCInterrogationDetailsActivity.this, new QBCBootom_onTask.IQBCBootom_onTask() {
                        @Override
                        public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                            qbcCancelBody.id = wenZhenDataBean.getId();
                            setwzOff(qbcCancelBody);
                        }
                    });

                    // The popup receives the current serviceCode, which setdata has set from the
                    // order by the time this runs.
                    qbcBootom_onTask.setserviceCode(serviceCode);
                    qbcBootom_onTask.showPopupWindow();
                    qbcBootom_onTask.close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            qbcBootom_onTask.dismiss();
                        }
                    });
                }
            }
        });


        // The checks are separate ifs on Type, so at most one of them matches. Type 5 and the
        // default 0 match none, and the tap does nothing.
        wz_0_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Type == 2 && wenZhenDataBean != null) {
                    setwzOk(wenZhenDataBean.getId(), wenZhenDataBean.getDialogueId());
                }

                if (Type == 3 && wenZhenDataBean != null) {
                    // Joins the doctor to the IM dialogue, then opens the chat in both the success
                    // and the fail callback, so a failed join still reaches the chat screen.
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), wenZhenDataBean.getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {

                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);

                        }

                        @Override
                        public void fail(String params) {

                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);

                        }
                    });
                }
                if (Type == 4 && wenZhenDataBean != null) {
                    // Completed orders open the chat with the apply and end times, the "1" flag,
                    // the applicant's name and the order id, rather than sending a message.
                    QBCChatActivity.toChatActivityWithDialoguleIdwithTime(wenZhenDataBean.getDialogueId(), wenZhenDataBean.getApplyTime(), wenZhenDataBean.getEndTime(), "1", wenZhenDataBean.getApplyRealname(), wenZhenDataBean.getId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class);
                }
            }
        });
        // Only completed orders (Type 4) fetch the prescription numbers; the "getId" and "getNo"
        // extras are passed as they are.
        wz_2_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Type == 4) {
                    getXiaoJieData(getIntent().getStringExtra("getId"), getIntent().getStringExtra("getNo"));
                }
            }
        });


    }


    /**
     * Two chained requests. The order is fetched first, then its ID card number and phone are
     * decrypted, and setdata runs after the second request whether or not it succeeds.
     */
    private void wenzhengetData() {
        showProgressDialog();
        qbcStudio_presenter.wenzhengetData(getIntent().getStringExtra("getId"), getIntent().getStringExtra("getNo"), new SubscriberNetWork<Object>() {

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {

                String datajson = o.toString();
                // The response object is turned back into JSON text and parsed into the bean.
                wenZhenDataBean = GsonUtils.getGson().fromJson(datajson, QBCWenZhenDataBean.class);
                // Both masked values are sent in one request. If it fails, setdata still runs with
                // the values exactly as the order returned them.
                qbcStudio_presenter.desensitizationDecrypt(wenZhenDataBean.patientIdCardNo, wenZhenDataBean.patientPhone, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        try {
                            dismissProgressDialog();
                            // The fallback render is posted to the UI thread because setdata
                            // touches views.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setdata();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        QBCDecryptBody mQBCDecryptBody = GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);
                        // Overwrites only the plain fields with the decrypted values, so the phone
                        // text, the dial button and the revealed card number use them; the
                        // underscore-prefixed fields keep their server values.
                        wenZhenDataBean.patientIdCardNo = mQBCDecryptBody.idCardNo;
                        wenZhenDataBean.patientPhone = mQBCDecryptBody.phone;
                        setdata();
                    }
                });

            }
        });
    }

    /**
     * Renders wenZhenDataBean into the views in this order: pre-consultation icons, the layout
     * chosen by serviceCode, images, patient info, the status branch and the refund button. It
     * runs on every reload, so most views have their visibility set explicitly. It requires
     * non-null serviceCode, consultStatus and, outside QBC_SET, cardTypeCode, because it calls
     * equals on them.
     */
    public void setdata() {

        // Both icons open the same pre-consultation answer record; which of them is visible
        // depends on serviceCode.
        yuwenzheniv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCYuwenzhenBlDataActivity.toActivitywithid(QBCInterrogationDetailsActivity.this, QBCYuwenzhenBlDataActivity.class, wenZhenDataBean.preConsultPatientAnswerId);
            }
        });
        yuwenzheniv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCYuwenzhenBlDataActivity.toActivitywithid(QBCInterrogationDetailsActivity.this, QBCYuwenzhenBlDataActivity.class, wenZhenDataBean.preConsultPatientAnswerId);
            }
        });
        // From here on, service checks use the order's code, not the intent extra.
        serviceCode = wenZhenDataBean.serviceCode;

        // A blank answer id hides both icons. Otherwise the listed consult codes show yuwenzheniv2
        // and other codes show yuwenzheniv; neither branch hides the other icon.
        if (StringUtils.isBlank(wenZhenDataBean.preConsultPatientAnswerId)) {
            yuwenzheniv.setVisibility(View.GONE);
            yuwenzheniv2.setVisibility(View.GONE);
        } else if (serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("CONTINUATION_CONSULT") || serviceCode.equals("FAMILY_CONSULT") || serviceCode.equals("ONLINE_CONSULTION") || serviceCode.equals("FREE_MEDICAL_CONSULT") || serviceCode.equals("QUICK_PRESCRIPTION")) {
            yuwenzheniv2.setVisibility(View.VISIBLE);
        } else {
            yuwenzheniv.setVisibility(View.VISIBLE);
        }
        List<String> stringList = new ArrayList<>();
        // The contains test already matches every code ending in "_CONSULT" (for example
        // MEDICATION_CONSULT), so among the listed codes only ONLINE_CONSULTION and
        // QUICK_PRESCRIPTION add cases.
        if (serviceCode.contains("_CONSULT") || serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("CONTINUATION_CONSULT") || serviceCode.equals("FAMILY_CONSULT") || serviceCode.equals("ONLINE_CONSULTION") || serviceCode.equals("FREE_MEDICAL_CONSULT") || serviceCode.equals("QUICK_PRESCRIPTION")) {
            // Set before the check below, which hides it again when either source time is missing
            // or is 10 characters or shorter.
            qbc_wz_data_tv_yyhy_sp.setText("预约时间：" + wenZhenDataBean.getSourceStartTime());
            qbc_wz_data_tv_yyhy_sp.setVisibility(View.VISIBLE);
            try {
                // A source time of 10 characters or fewer is treated as date-only. Then time_3
                // falls back to the apply time and time_1 and time_2 are left unchanged.
                if (TextUtils.isEmpty(wenZhenDataBean.getSourceEndTime()) || wenZhenDataBean.getSourceEndTime().length() <= 10 || TextUtils.isEmpty(wenZhenDataBean.getSourceStartTime()) || wenZhenDataBean.getSourceStartTime().length() <= 10) {
                    qbc_fz_data_tv_time_3.setText(QBCBeanUtil.getString(wenZhenDataBean.getApplyTime()));
                    qbc_wz_data_tv_yyhy_sp.setVisibility(View.GONE);
                } else {
                    // For "yyyy-MM-dd HH:mm:ss" values (19 characters), substring(0, 10) takes the
                    // date and substring(length - 8, length - 3), which is 11 to 16, takes HH:mm.
                    // A start ending "09:00:00" and an end ending "09:30:00" show "09:00 - 09:30".
                    qbc_fz_data_tv_time_1.setText(wenZhenDataBean.getSourceStartTime().substring(0, 10));
                    // The weekday comes from the end time. If it fails to parse, the catch below
                    // runs after time_1 has been set, and time_3 is not updated.
                    qbc_fz_data_tv_time_2.setText(getXIQi(wenZhenDataBean.getSourceEndTime()));
                    qbc_fz_data_tv_time_3.setText(wenZhenDataBean.getSourceStartTime().substring(wenZhenDataBean.getSourceStartTime().length() - 8, wenZhenDataBean.getSourceStartTime().length() - 3) + " - " + wenZhenDataBean.getSourceEndTime().substring(wenZhenDataBean.getSourceEndTime().length() - 8, wenZhenDataBean.getSourceEndTime().length() - 3));
                }
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            // The same description goes to both layouts; only the first gets the label prefix.
            qbc_wz_data_tv_bq.setText("病情描述：" + wenZhenDataBean.getIllnessDescribe());
            qbc_fz_data_tv_bq.setText("" + wenZhenDataBean.getIllnessDescribe());
            // The top blocks are hidden and the fuzhenall_ly container is shown. The history
            // titles and texts are reset to hidden and shown again only when the order has text
            // for them, so a previous load's state does not persist.
            xiangqingly_top.setVisibility(View.GONE);
            miaoshuly_top.setVisibility(View.GONE);
            dingdanly_top.setVisibility(View.GONE);
            fuzhenall_ly.setVisibility(View.VISIBLE);//复诊咨询
            jwgm.setVisibility(View.VISIBLE);
            jiwangshititle.setVisibility(View.GONE);
            guominshititle.setVisibility(View.GONE);
            gms.setVisibility(View.GONE);
            jws.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {//过敏史
                gms.setText(wenZhenDataBean.getAllergyHistory());
                guominshititle.setVisibility(View.VISIBLE);
                gms.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {//既往史
                jws.setText(wenZhenDataBean.getPastIllRecord());
                jiwangshititle.setVisibility(View.VISIBLE);
                jws.setVisibility(View.VISIBLE);

            }


            try {
                // previousDrugList is serialized and parsed back, which yields a typed
                // List<QBCKuaisuConsultBean> whatever the field's declared type.
                String datajsonBean = GsonUtils.getGson().toJson(wenZhenDataBean.previousDrugList);
                List<QBCKuaisuConsultBean> listdataBeans = GsonUtils.getGson().fromJson(datajsonBean, new TypeToken<List<QBCKuaisuConsultBean>>() {
                }.getType());
                if (listdataBeans != null && listdataBeans.size() > 0) {
                    jiwangyongyao_ly.setVisibility(View.VISIBLE);
                    // Cleared first because onResume reloads the order and would otherwise append
                    // duplicate rows.
                    jiwangyongyao_contently.removeAllViews();
                    for (int k = 0; k < listdataBeans.size(); k++) {
                        // Each disease's drugList is re-parsed the same way. One row is inflated
                        // per drug under that disease's rv_ly, and the disease block is added
                        // after its drugs.
                        String datajson = GsonUtils.getGson().toJson(listdataBeans.get(k).drugList);
                        List<QBCGYSQBean.DataBean.DrugListBean> listdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCGYSQBean.DataBean.DrugListBean>>() {
                        }.getType());
                        View mgouyaoViewall = View.inflate(this, R.layout.qbc_item_chat_jiwang_yaopinrvall, null);
                        //每一个病的yaopinrvall
                        AutoLinearLayout rv_allly = mgouyaoViewall.findViewById(R.id.rv_ly);
                        TextView jibingtv = mgouyaoViewall.findViewById(R.id.jibingtv);
                        jibingtv.setText(listdataBeans.get(k).icdName);
                        //每个YAOpinrv

                        for (int i = 0; i < listdatas.size(); i++) {
                            View mgouyaoView_child = View.inflate(this, R.layout.qbc_item_chat_jiwang_yaopin5, null);
                            QBCGYSQBean.DataBean.DrugListBean drugListBean = listdatas.get(i);
                            TextView yaopin_name = mgouyaoView_child.findViewById(R.id.yaopin_name);
                            yaopin_name.setText(drugListBean.physicName);
                            rv_allly.addView(mgouyaoView_child);
                        }
                        jiwangyongyao_contently.addView(mgouyaoViewall);
                    }
                } else {
                    jiwangyongyao_ly.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Previous visit records are rebuilt with pingzheng_ly itself as the container,
                // one inflated view per visit showing source, organization, diagnosis and time.
                String datajsonBean = GsonUtils.getGson().toJson(wenZhenDataBean.previousVisitList);
                List<QBCKuaisuConsultBean> listdataBeans = GsonUtils.getGson().fromJson(datajsonBean, new TypeToken<List<QBCKuaisuConsultBean>>() {
                }.getType());
                if (listdataBeans != null && listdataBeans.size() > 0) {
                    pingzheng_ly.setVisibility(View.VISIBLE);
                    // Emptied for the same reason as the drug list: each reload would otherwise
                    // stack copies.
                    pingzheng_ly.removeAllViews();
                    pingzhengiv.setVisibility(View.VISIBLE);
                    for (int k = 0; k < listdataBeans.size(); k++) {
                        View mgouyaoViewall = View.inflate(this, R.layout.qbc_item_chat_jiwang_pingzhengrvall, null);
                        TextView pingzhengtv = mgouyaoViewall.findViewById(R.id.pingzhengtv);
                        pingzhengtv.setText(listdataBeans.get(k).followUpSource);
                        TextView jigoutv = mgouyaoViewall.findViewById(R.id.jigoutv);
                        jigoutv.setText(listdataBeans.get(k).followUpOrgName);
                        TextView zhenduantv = mgouyaoViewall.findViewById(R.id.zhenduantv);
                        zhenduantv.setText(listdataBeans.get(k).followUpDiagnoseName);
                        TextView riqitv = mgouyaoViewall.findViewById(R.id.riqitv);
                        riqitv.setText(listdataBeans.get(k).followUpTime);
                        pingzheng_ly.addView(mgouyaoViewall);
                    }
                } else {
                    pingzheng_ly.setVisibility(View.GONE);
                    pingzhengiv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Shows the decrypted phone when decryption succeeded, otherwise the value the order
            // returned.
            qbc_fz_data_dianhua.setText(QBCBeanUtil.getString(wenZhenDataBean.patientPhone));

            // The number is read at click time. A blank number shows a toast; otherwise a
            // confirmation popup opens, and confirming fires ACTION_DIAL, which opens the dialer
            // with the number filled in rather than placing the call.
            boda_dianhua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tel = wenZhenDataBean.patientPhone;
                    if (StringUtils.isBlank(tel)) {
                        ToastCenterUtils.toastCentershow("未获取到患者联系方式");
                    } else {


                        QBCBasePop mQBCBasePop = new QBCBasePop(QBCInterrogationDetailsActivity.this);
                        mQBCBasePop.neirong.setText("确认拨打" + tel + "?");
                        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Uri data = Uri.parse("tel:" + tel);
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(data);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        mQBCBasePop.showPopupWindow();


                    }
                }
            });


            // For each of the diagnosis name, hospital and date, the text is set first and then
            // the view is hidden when the value is blank; the name also hides its title.
            zhenduanmingcheng.setText(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpDiagnoseName()));
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpDiagnoseName()))) {
                zhenduanmingcheng.setVisibility(View.GONE);
                zhenduanmingchengtitle.setVisibility(View.GONE);
            } else {
                zhenduanmingcheng.setVisibility(View.VISIBLE);
                zhenduanmingchengtitle.setVisibility(View.VISIBLE);
            }
            zhenduanyiyuan.setText("医院:" + QBCBeanUtil.getString(wenZhenDataBean.getFollowUpOrgName()));
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpOrgName()))) {
                zhenduanyiyuan.setVisibility(View.GONE);
            } else {
                zhenduanyiyuan.setVisibility(View.VISIBLE);
            }
            zhenduanriqi.setText("日期:" + QBCBeanUtil.getString(wenZhenDataBean.getFollowUpTime()));
            if (StringUtils.isBlank(QBCBeanUtil.getString(wenZhenDataBean.getFollowUpTime()))) {
                zhenduanriqi.setVisibility(View.GONE);
            } else {
                zhenduanriqi.setVisibility(View.VISIBLE);
            }

            // The card type label is shown in every app type; how the number is chosen depends on
            // the app type.
            kaleixing.setText("卡类型:" + QBCBeanUtil.getString(wenZhenDataBean.getCardTypeName()));
            // In QBC_SET the number is written only when _cardNo is non-empty. A whitespace-only
            // _cardNo passes isEmpty but fails isBlank, so getCardNo() is shown instead; an empty
            // _cardNo leaves the view unchanged.
            if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
                if (!TextUtils.isEmpty(QBCBeanUtil.getString(wenZhenDataBean._cardNo))) {
                    String NO = wenZhenDataBean._cardNo;
                    if (StringUtils.isBlank(NO)) {
                        NO = wenZhenDataBean.getCardNo();
                    }
                    kahao.setText("卡号:" + NO);
                }
            } else {
                // Other app types prefer _cardNo, fall back to getCardNo(), and for HEALTH_CARD
                // replace both with _patientIdCardNo, falling back to the decrypted
                // patientIdCardNo.
                String NO = QBCBeanUtil.getString(wenZhenDataBean._cardNo);
                if (StringUtils.isBlank(NO)) {
                    NO = wenZhenDataBean.getCardNo();
                }
                kahao.setText("卡号:" + NO);
                if (wenZhenDataBean.getCardTypeCode().equals("HEALTH_CARD")) {
                    NO = QBCBeanUtil.getString(wenZhenDataBean._patientIdCardNo);
                    if (StringUtils.isBlank(NO)) {
                        NO = wenZhenDataBean.patientIdCardNo;
                    }
                    kahao.setText("卡号:" + NO);
                }
                // For a "G" card in this tenant an eye icon toggles the shown number. isShowpwd is
                // flipped and then read: when true, the open-eye icon and the decrypted
                // patientIdCardNo are shown; when false, the closed-eye icon and _patientIdCardNo
                // (falling back to patientIdCardNo). Each reload resets it to false, so the first
                // tap reveals.
                if (QBCAppConfig.is_shirenmin_zuhu && wenZhenDataBean.getCardTypeCode().equals("G")) {
                    NO = QBCBeanUtil.getString(wenZhenDataBean._patientIdCardNo);
                    if (StringUtils.isBlank(NO)) {
                        NO = wenZhenDataBean.patientIdCardNo;
                    }
                    kahao.setText("卡号:" + NO);

                    isShowpwd = false;
                    ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));
                    ivPwdHint.setVisibility(View.VISIBLE);
                    ivPwdHint.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            isShowpwd = !isShowpwd;
                            if (isShowpwd) {
                                ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCInterrogationDetailsActivity.this, R.mipmap.qbc_dl_yan_ok, R.color.qbc_main));
                                String NO = wenZhenDataBean.patientIdCardNo;
                                kahao.setText("卡号:" + NO);
                            } else {
                                ivPwdHint.setImageDrawable(QBCTintUtil.tintDrawable(QBCInterrogationDetailsActivity.this, R.mipmap.qbc_dl_yan_off, R.color.qbc_main));

                                    String NO = QBCBeanUtil.getString(wenZhenDataBean._patientIdCardNo);
                                    if (StringUtils.isBlank(NO)) {
                                        NO = wenZhenDataBean.patientIdCardNo;
                                    }

                                kahao.setText("卡号:" + NO);
                            }
                        }
                    });
                }
            }
        } else {
            // Services outside the "_CONSULT" group use the qbc_wz_data_AutoRelativeLayout layout:
            // the button reads "接单", the deadline is shown, and the appointment line is hidden.
            wz_2_dl.setVisibility(View.GONE);
            wz_data_xx.setText("订单截至：" + wenZhenDataBean.getEndTime());
            wz_0_ok.setText("接单");
            qbc_wz_data_tv_bq.setText("问题描述：" + wenZhenDataBean.getIllnessDescribe());
            qbc_wz_data_tv_yyhy_sp.setVisibility(View.GONE);
            // This tenant flag shows a second history block. Its texts are set only when
            // non-empty, so an empty value leaves whatever the view already held.
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                jwgm_1.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(wenZhenDataBean.getAllergyHistory())) {//过敏史
                    gms_1.setText(wenZhenDataBean.getAllergyHistory());
                }
                if (!TextUtils.isEmpty(wenZhenDataBean.getPastIllRecord())) {//既往史
                    jws_1.setText(wenZhenDataBean.getPastIllRecord());
                }
            } else {
                jwgm_1.setVisibility(View.GONE);
            }
        }
        // mdata is recreated on each load. An image string with commas is split into a fixed-size
        // list, for example "a.jpg,b.jpg" gives two items; a single URL is added alone, and an
        // empty string gives no images.
        mdata = new ArrayList<>();
        if (!TextUtils.isEmpty(wenZhenDataBean.getIllnessImage())) {
            if (wenZhenDataBean.getIllnessImage().contains(",")) {
                stringList = Arrays.asList(wenZhenDataBean.getIllnessImage().split(","));
            } else {
                stringList.add(wenZhenDataBean.getIllnessImage());
            }
        }

        for (int i = 0; i < stringList.size(); i++) {
            mdata.add(stringList.get(i));
        }
        // The adapter is filled only while it has no data, so later reloads keep the first
        // non-empty image list it received.
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            adapter.setNewData(stringList);
            adapter.notifyDataSetChanged();
        }
        // Patient name, gender and age are written to both layouts, whichever one is visible.
        name.setText(wenZhenDataBean.getPatientName());
        Xb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
        Nl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));
        fzname.setText(wenZhenDataBean.getPatientName());
        fzXb.setText(QBCUserUtil.getsex(wenZhenDataBean.getPatientGender()));
        fzNl.setText(QBCUserUtil.getage(wenZhenDataBean.getPatientAge()));

        // These are reset before the status branch because only status "2" shows the cancel button
        // and the quick-consult block, and only status "3" shows the enter-chat button.
        xkkuaisuwenzhen_ly.setVisibility(View.GONE);
        wz_0_off.setVisibility(View.GONE);
        wz_1_ok.setVisibility(View.GONE);
        // Status "2" sets Type 2 and shows the accept and cancel buttons. The title is 待接诊 for the
        // listed consult codes and 待服务 for all others.
        if (wenZhenDataBean.getConsultStatus().equals("2")) {
            if (serviceCode.equals("GRAPHIC_CONSULT") || serviceCode.equals("CONTINUATION_CONSULT") || serviceCode.equals("VIDEO_CONSULT") || serviceCode.equals("VOICE_CONSULT") || serviceCode.equals("FAMILY_CONSULT") || serviceCode.equals("ONLINE_CONSULTION") || serviceCode.equals("FREE_MEDICAL_CONSULT") || serviceCode.equals("QUICK_PRESCRIPTION")) {
                type = "待接诊";

            } else {
                type = "待服务";

            }
            Type = 2;
            wz_0_ok.setVisibility(View.VISIBLE);
            wz_0_off.setVisibility(View.VISIBLE);
            wz_data_xx.setText("订单截至：" + wenZhenDataBean.getEndTime());
            // The quick-consult block is shown only when the app config allows it for this
            // serviceCode.
            if (QBCAppConfig.showtdisanfangjiancha(serviceCode)) {
                xkkuaisuwenzhen_ly.setVisibility(View.VISIBLE);
                jiuyijilutv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                jiwangjianchatv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
        } else if (wenZhenDataBean.getConsultStatus().equals("3")) {
            // Status "3" sets Type 3 and shows the enter-chat button with the service deadline.
            type = "进行中";
            Type = 3;
            wz_1_ok.setVisibility(View.VISIBLE);
            wz_data_xx.setText("服务截至：" + wenZhenDataBean.getEndTime());

            // Same flow as wz_0_ok for Type 3: join the dialogue, then open the chat whether or
            // not the join succeeded.
            wz_1_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), wenZhenDataBean.getDialogueId(), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {

                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);

                        }

                        @Override
                        public void fail(String params) {

                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(wenZhenDataBean.getDialogueId(), QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);

                        }
                    });
                }
            });
        } else if (wenZhenDataBean.getConsultStatus().equals("4") || wenZhenDataBean.getConsultStatus().equals("8")) {
            type = "已完成";
            Type = 4;
            wz_0_ok.setVisibility(View.VISIBLE);
            wz_0_ok.setText("查看详情");
            wz_2_dl.setVisibility(View.VISIBLE);
            wz_data_xx.setText("咨询时间： " + wenZhenDataBean.getAccpetTime());
        } else if (wenZhenDataBean.getConsultStatus().equals("5")) {
            type = "已取消";
            Type = 5;
            wz_0_ok.setVisibility(View.GONE);
            wz_0_ok.setText("查看详情");
            qbc_wzqx.setVisibility(View.VISIBLE);
            qbc_wz_data_qxyi.setText(wenZhenDataBean.getCancelRemark());
            wz_data_xx.setText("取消时间：" + wenZhenDataBean.getCancelTime());
        } else {
            type = "已取消";
            wz_0_ok.setVisibility(View.GONE);
            wz_0_off.setVisibility(View.GONE);
            wz_1_ok.setVisibility(View.GONE);
            wz_2_dl.setVisibility(View.GONE);
        }


        title_view.getTvTitle().setText(type);
        qbc_fzdata_QBCUserHeadView.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());
        qbc_wzdata_QBCUserHeadView.setheadview(wenZhenDataBean.getPatientName(), wenZhenDataBean.getApplyAvatar());

        // These three services hide the prescription button even after the status "4"/"8" branch
        // has shown it.
        if (serviceCode.equals("MEDICATION_CONSULT") || serviceCode.equals("FEVER_CONSULT") || serviceCode.equals("HEALTH_CONSULT")) {
            wz_2_dl.setVisibility(View.GONE);
        }
        // Refund controls apply only to completed orders; Type 4 covers statuses "4" and "8".
        if (Type == 4 || Type == 8) {
            // Whether a refund button appears at all is decided by the app config from the service
            // code and the fee.
            if (QBCAppConfig.showtuifei(wenZhenDataBean.serviceCode, wenZhenDataBean.getServiceFee())) {//有金额可以显示退费
                tuifei.setVisibility(View.VISIBLE);

                // Opened as the refund view. An audit status of "-1", "99" or "2" offers a new
                // application, "0" offers to withdraw the pending one, and any other value hides
                // the button. A null status is not "-1", "99" or "2", so it reaches the inner
                // checks, matches neither "0" nor "1", and the button is hidden.
                if (getIntent().hasExtra("TUiFei")) {//从入口进来
                    if (!"-1".equals(wenZhenDataBean.getAuditStatus()) && !"99".equals(wenZhenDataBean.getAuditStatus()) && !"2".equals(wenZhenDataBean.getAuditStatus())) {
                        if ("0".equals(wenZhenDataBean.getAuditStatus())) {
                            tuifei.setText("撤销申请");
                            tuifei.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (wenZhenDataBean != null) {
                                        TuiFei_qx(wenZhenDataBean.getId());
                                    }
                                }
                            });
                        } else if ("1".equals(wenZhenDataBean.getAuditStatus())) {
                            tuifei.setVisibility(View.GONE);
                        } else {
                            tuifei.setVisibility(View.GONE);
                        }
                    } else {
                        tuifei.setText("申请退费");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    TuiFei_sq(wenZhenDataBean.getId(), wenZhenDataBean.serviceCode, wenZhenDataBean.consultNo);
                                }
                            }
                        });
                    }

                } else {//从别的页面进来 需要判断是否可以退费
                    // Opened from elsewhere, an application is offered only when there is no audit
                    // status yet and the order reports "true" for being within the refund range.
                    if (TextUtils.isEmpty(wenZhenDataBean.getAuditStatus()) && "true".equals(wenZhenDataBean.getWithInRefundRange())) {//可以申请
                        tuifei.setText("申请退费");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    TuiFei_sq(wenZhenDataBean.getId(), wenZhenDataBean.serviceCode, wenZhenDataBean.consultNo);
                                }
                            }
                        });
                    } else {
                        // With no audit status but outside the range, the button is hidden. With
                        // any audit status, it becomes 退费详情 and reopens this screen with the
                        // "TUiFei" extra and the same ids, so the new instance shows the refund
                        // records.
                        if (TextUtils.isEmpty(wenZhenDataBean.getAuditStatus())) {
                            tuifei.setVisibility(View.GONE);
                        }
                        tuifei.setText("退费详情");
                        tuifei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (wenZhenDataBean != null) {
                                    Intent intent = new Intent(QBCInterrogationDetailsActivity.this, QBCInterrogationDetailsActivity.class);
                                    intent.putExtra("TUiFei", "TuifEI");
                                    intent.putExtra("getConsultStatus", getIntent().getStringExtra("getConsultStatus"));
                                    intent.putExtra("getId", getIntent().getStringExtra("getId"));
                                    intent.putExtra("getNo", getIntent().getStringExtra("getNo"));
                                    intent.putExtra("Interrogation_lx", getIntent().getStringExtra("Interrogation_lx"));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }

            } else if (QBCAppConfig.showtuifei(wenZhenDataBean.serviceCode, wenZhenDataBean.getServiceFee()) && "".equals(wenZhenDataBean.getWithInRefundRange())) {
                tuifei.setText("退费详情");
                tuifei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (wenZhenDataBean != null) {
                            Intent intent = new Intent(QBCInterrogationDetailsActivity.this, QBCInterrogationDetailsActivity.class);
                            intent.putExtra("TUiFei", "TuifEI");
                            intent.putExtra("getConsultStatus", getIntent().getStringExtra("getConsultStatus"));
                            intent.putExtra("getId", getIntent().getStringExtra("getId"));
                            intent.putExtra("getNo", getIntent().getStringExtra("getNo"));
                            intent.putExtra("Interrogation_lx", getIntent().getStringExtra("Interrogation_lx"));
                            startActivity(intent);
                        }
                    }
                });
            } else {
                tuifei.setVisibility(View.GONE);
            }
        } else {
            tuifei.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the cancel request. On success it notifies listeners through EventBus and reloads the
     * order so the new status is rendered; on failure it shows the server message.
     */
    private void setwzOff(final QBCCancelBody qbcCancelBody) {
        showProgressDialog();
        qbcStudio_presenter.cancel(qbcCancelBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                wenzhengetData();
            }
        });
    }



    /**
     * Accepts the order, then joins the IM dialogue and opens the chat. finish() runs in both
     * callbacks, so this screen closes whether or not the join succeeded.
     */
    private void setwzOk(String id, final String dialogueId) {
        showProgressDialog();
        qbcStudio_presenter.admissions(id, dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCInterrogationDetailsActivity.this).getUid(), dialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        finish();
                    }

                    @Override
                    public void fail(String params) {
                        QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(dialogueId, QBCInterrogationDetailsActivity.this, QBCChatActivity.class, 1);
                        finish();
                    }
                });
            }
        });
    }



    /**
     * Reloads on every resume, including the first display and returns from the chat or refund
     * screens, so the status and buttons stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wenzhengetData();
    }

    /**
     * Starts the screen with the extras this class reads; cls lets the caller choose the activity
     * class. getConsultStatus is stored but not read by the loading code shown here.
     */
    public static void toActivityQBCInterrogationDetailsActivity(@NonNull Context context, @NonNull Class<?> cls, String getConsultStatus, String getId, String Interrogation_lx, String getNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("getConsultStatus", getConsultStatus);
        intent.putExtra("getId", getId);
        intent.putExtra("getNo", getNo);
        intent.putExtra("Interrogation_lx", Interrogation_lx);
        context.startActivity(intent);
    }


    /**
     * Asks for the order's prescription records. "prescribeGroupNoList" is read as the JSON text
     * of a string array and parsed with Gson. For example, two group numbers open the list screen
     * with two items; a missing key, empty text or an empty list shows the "not found" toast.
     */
    private void getXiaoJieData(String dianziid, String type) {
        showProgressDialog();
        qbcwEnzhenxiaojie_presenter.recordsget(dianziid, type, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("未获取到电子处方信息");
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String datajson = o.toString();
                ArrayList<String> stringList = new ArrayList<>();
                JSONObject mJSONObject = new JSONObject(datajson);
                if (mJSONObject.has("prescribeGroupNoList")) {
                    String recipeMasterIds = mJSONObject.getString("prescribeGroupNoList");
                    if (!TextUtils.isEmpty(recipeMasterIds)) {
                        if (!StringUtils.isBlank(recipeMasterIds)) {
                            List<String> mstrs = GsonUtils.getGson().fromJson(recipeMasterIds, new TypeToken<List<String>>() {
                            }.getType());
                            stringList.addAll(mstrs);
                        }
                        if (stringList != null && stringList.size() > 0) {
                            QBCDianzichufangListActivity.toActivityQBCDianzichufangListActivity(QBCInterrogationDetailsActivity.this, QBCDianzichufangListActivity.class, stringList);
                        } else {
                            ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("未获取到电子处方信息");
                }
            }
        });
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time and returns its short weekday name in the default
     * locale, padded with a space on each side, for example " Wed " in English. Text that does not
     * match throws ParseException to the caller.
     */
    private String getXIQi(String time) throws ParseException {

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date week_time = sf.parse(time);
        SimpleDateFormat s = new SimpleDateFormat("EE");
        String week = s.format(week_time);
        return " " + week + " ";
    }


    /**
     * Loads the refund records for the order. Each call installs a new linear layout and a new
     * adapter, and the dialog is closed only after the list is in place.
     */
    private void listSimpleRec(String id) {
        showProgressDialog();
        qbcStudio_presenter.listSimpleRec(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                List<QBCTuiFeiJiLuBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCTuiFeiJiLuBean>>() {
                }.getType());
                tuifei_RecyclerView.setLayoutManager(new LinearLayoutManager(QBCInterrogationDetailsActivity.this));
                qbcTuiFeiJiLuAdapter = new QBCTuiFeiJiLuAdapter(listBeans);
                tuifei_RecyclerView.setAdapter(qbcTuiFeiJiLuAdapter);
                dismissProgressDialog();
            }
        });
    }


    /**
     * Withdraws a pending refund application, then reloads the order so the button reflects the
     * new audit status, and notifies listeners.
     */
    private void TuiFei_qx(String id) {
        showProgressDialog();
        qbcStudio_presenter.TuiFei_QX(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                wenzhengetData();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));

            }
        });
    }

    /**
     * In the shirenmin tenant the server is first asked whether doctor's advice exists for
     * consultNo, and the refund is refused if it does. Otherwise, or in other tenants, the reason
     * popup opens.
     */
    private void TuiFei_sq(String id, String code, String consultNo) {

        if (QBCAppConfig.is_shirenmin_zuhu) {
            showProgressDialog();
            qbcStudio_presenter.doctorsAdvice(consultNo, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    QBCdoctorsAdviceBody mQBCdoctorsAdviceBody = GsonUtils.getGson().fromJson(o.toString(), QBCdoctorsAdviceBody.class);
                    // Compared after trimming and lower-casing, so " TRUE " also blocks the
                    // refund.
                    if (mQBCdoctorsAdviceBody.exist.trim().toLowerCase().equals("true")) {
                        ToastCenterUtils.toastCentershow("患者已开具医嘱，无法发起退款申请");
                    } else {
                        QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop(QBCInterrogationDetailsActivity.this, new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
                            @Override
                            public void setData(QBCCancelBody listBean) {
                                // A null selection means no reason was picked.
                                // canZhijieTuifei(code) chooses between an immediate refund and a
                                // refund application; both send the reason key, the remark and the
                                // order id, then reload and post an update.
                                if (listBean != null) {
                                    if (QBCAppConfig.canZhijieTuifei(code)) {
                                        qbcStudio_presenter.TuiFei_zhijietuifei(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String s) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(s);
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                wenzhengetData();
                                                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));

                                            }
                                        });
                                    } else {
                                        qbcStudio_presenter.TuiFei_sq(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String s) {
                                                dismissProgressDialog();
                                                ToastCenterUtils.toastCentershow(s);
                                            }

                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                dismissProgressDialog();
                                                wenzhengetData();
                                                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                            }
                                        });
                                    }
                                } else {
                                    ToastCenterUtils.toastCentershow("请选择退费原因");
                                }
                            }
                        });
                        qbcBootom_tuiFei_pop.showPopupWindow();
                    }
                }
            });
        } else {
            // Same popup and branching as above, opened directly without the doctor's-advice
            // check.
            QBCBootom_TuiFei_Pop qbcBootom_tuiFei_pop = new QBCBootom_TuiFei_Pop(this, new QBCBootom_TuiFei_Pop.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancelBody listBean) {
                    if (listBean != null) {
                        if (QBCAppConfig.canZhijieTuifei(code)) {
                            qbcStudio_presenter.TuiFei_zhijietuifei(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    wenzhengetData();
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));

                                }
                            });
                        } else {
                            qbcStudio_presenter.TuiFei_sq(listBean.cancelKey, listBean.cancelRemark, id, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String s) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(s);
                                }

                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    dismissProgressDialog();
                                    wenzhengetData();
                                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                                }
                            });
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请选择退费原因");
                    }
                }
            });
            qbcBootom_tuiFei_pop.showPopupWindow();
        }
    }
}
