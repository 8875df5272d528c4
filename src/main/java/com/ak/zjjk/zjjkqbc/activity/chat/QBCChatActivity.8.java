package com.ak.zjjk.zjjkqbc.activity.chat;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zeffect.view.recordbutton.PermissionUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCBuxiebingliActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijieInputActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifuActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYongActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYuwenzhenBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCRuYuanShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing.QBCZhuYuanShenQingActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.GlideLoader;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCWEBPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.IMEvent;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import com.zhy.autolayout.AutoLinearLayout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for a consultation dialogue. It sends text, voice, picture, video and file messages
 * and opens the screen behind each message card.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    TextView ruyuanshenqing_tv;
    TextView zhuyuantongzhidan_tv;
    TextView yuanchengzhenmai;
    TextView xianxiayizhu_tv;
    RecyclerView recyclerView;
    SmartRefreshLayout esRefreshLayout;
    EditText etInput;
    ImageView ivVoice, ivFunction;
    private ImageView ivEmoji;
    RecyclerView rvItemMenu;
    QBCRecordButtonMp3 buVoice;
    private LinearLayout llEmoji;
    ImageView yinyong_close;
    AutoLinearLayout ll_kuaijiehuifu_content, ll_kuaijiehuifu_tianjia, ll_kuaijiehuifu_bianji;
    TextView contentText;
    QBCChatAdapter QBCChatAdapter;
    /**
     * Maximum number of items the album picker allows.
     */
    int intmax = 1;
    private int REQUEST_SELECT_IMAGES_CODE = 33;
    String dialoguleId = "";
    QBCChatPresenter presenter;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    QBCDialogueListBean oneDialogue;
    QBCGetdialogueBean mQBCGetdialogueBean;
    String mAmrPathName;
    QBCStudio_Presenter qbcStudio_presenter;
    AutoLinearLayout top_jiuzhenxinxily, top_jiuzhenxinxily2, top_jiankangdanganly, top_jiankangdangan2ly, top_jiankangdanganly2;
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    QBCChatMenuAdapter menuAdapter;
    TextView kuaijiehuifu_tv, zhiliao_tv, jianyan_tv, jiancha_tv, yibaoshuangtongdao_tv
            , kaichufang_tv, kaiyuanwaixiyao_tv, tianxiebingli_tv, buxiebingli_tv
            , kaichufangzhongyao_tv, kaichufangzhongchengyao_tv, shipintonghua_tv, yuyintonghua_tv;
    TextView tv_buxiebingli, tv_buxiebingli_shouye;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;
    protected boolean isIconSend = false;
    /**
     * true means the text box is shown, and false means the hold-to-talk button is shown.
     */
    private boolean voiceType = true;
    int curh = 0;
    List<QBCWenzhenlistBean.ListBean> buxielist;
    AutoLinearLayout yinyongly;
    QBCMessageListBean yinyongQBCMessageListBean;
    TextView yinyong_text;
    /**
     * Set while toggling voice playback. It records whether any row was still marked as playing.
     */
    boolean isplaying = false;
    /**
     * Created non-null and sent to the questionnaire and education screens.
     */
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();
    /**
     * "1" turns off history refresh and blocks the purchase and medication cards.
     */
    public String showIMType = "0";
    String patient_uid = "";
    /**
     * The sort number of the most recent quick reply. Each "add" tap takes the next value.
     */
    public int maxsort = 0;
    public int sendtype = 0;
    private MediaPlayer mPlayer;

    /**
     * Wires every view and adapter callback. The refresh, adapter, menu and voice button fields
     * must already be set up, because they are dereferenced without null checks.
     */
    @Override
    protected void initListener() {
        // showIMType "1" turns off both pull to refresh and load more. Otherwise only pull to
        // refresh is on.
        if (showIMType.equals("1")) {
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(false);
        } else {
            esRefreshLayout.setEnableLoadMore(false);
            esRefreshLayout.setEnableRefresh(true);
        }

        top_jiankangdanganly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    // Looks the patient up by ID card number. The dialogue's hisPatientId is
                    // copied onto the result before the health record screen opens.
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        // Same behaviour as the first health record button.
        top_jiankangdanganly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        // Same behaviour as the first health record button.
        top_jiankangdangan2ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    showProgressDialog();
                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                    mQBCPatientInfo_Presenter.cardinfoget(mQBCGetdialogueBean.getPatientIdCardNo(), new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);
                            mQBCPatientsimplegetBean.qbc_app_hisPatientId = mQBCGetdialogueBean.hisPatientId;
                            QBCPatientJiankangdanganActivity.toActivitywithinfo(QBCChatActivity.this, mQBCPatientsimplegetBean);
                        }
                    });
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });

        top_jiuzhenxinxily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class
                            , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity", mQBCGetdialogueBean.getConsultNo());
                }
            }
        });
        // Same behaviour as the first consultation info button.
        top_jiuzhenxinxily2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCGetdialogueBean != null) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class
                            , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "QBCChatActivity", mQBCGetdialogueBean.getConsultNo());
                }
            }
        });

        esRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh loads older history. With an empty list the offset is "0".
                // Otherwise it is the offset of the first row, which is the oldest one shown.
                if (QBCChatAdapter == null || QBCChatAdapter.getData() == null || QBCChatAdapter.getData().size() <= 0) {
                    getoldChatData("0");
                } else {
                    getoldChatData(QBCImSingleBean.getInstance().getOneMsg(QBCChatAdapter.getData().get(0).getId()).getOffset() + "");
                }
                // The refresh indicator stops at once and does not wait for the history request to
                // finish.
                esRefreshLayout.finishRefresh();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        hideKeyboard();
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the list keep handling the touch, so scrolling still works
                // after the panels close.
                return false;
            }
        });
        ll_kuaijiehuifu_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCMyKuaijiehuifuBean qbcMyKuaijiehuifuBean = new QBCMyKuaijiehuifuBean();
                // The counter goes up on every tap, even when the input screen is then cancelled.
                // The new item's sort number is maxsort + 1.
                maxsort = maxsort + 1;
                qbcMyKuaijiehuifuBean.setSortNo("" + maxsort);
                QBCKuaijieInputActivity.toActivitywithCode(QBCChatActivity.this, qbcMyKuaijiehuifuBean);
            }
        });
        ll_kuaijiehuifu_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QBCKuaijiehuifuActivity.toActivitywithCode(QBCChatActivity.this);
            }
        });
        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (llEmoji.getVisibility() == View.GONE) {
                    llEmoji.setVisibility(View.VISIBLE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_jp));
                } else {
                    llEmoji.setVisibility(View.GONE);
                    ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                }
                if (rvItemMenu.getVisibility() != View.GONE) {
                    rvItemMenu.setVisibility(View.GONE);
                }
                if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                    ll_kuaijiehuifu_content.setVisibility(View.GONE);
                }
                // Opening or closing the emoji panel also leaves voice mode.
                if (!voiceType) {
                    voiceType = !voiceType;
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                }
            }
        });
        mKuaijiehuifu_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = ((QBCMyKuaijiehuifuBean) adapter.getData().get(position)).getReplyContent();
                etInput.setText("" + content);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard checks QBCMenuItemBeans, but the item is read from
                // menuAdapter.getData(). The two must hold the same items.
                if (QBCMenuItemBeans.size() > position) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    switch (menuAdapter.getData().get(position).getItemType()) {
                        case "SENDWENJIAN":
                            // A missing permission drops the tap. Nothing here resumes it after
                            // the permission is granted.
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            Intent pdfintent = new Intent(Intent.ACTION_GET_CONTENT);
                            pdfintent.setType("application/pdf");
                            // Request code 1122 identifies the PDF pick in the activity result.
                            startActivityForResult(pdfintent, 1122);
                            break;
                        case "photophotograph":
                            // Video recording needs all four permissions and checks them in this
                            // order.
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.RECORD_AUDIO, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 100)) {
                                return;
                            }
                            if (!PermissionUtils.checkPermission(QBCChatActivity.this, Manifest.permission.CAMERA, 100)) {
                                return;
                            }
                            QBCFileManager.getInstance().initRootDirectoryPath();
                            Intent intent = new Intent(QBCChatActivity.this, QBCVideoActivity.class);
                            startActivityForResult(intent, QBCVideoActivity.REQUEST_LUXIANG);
                            break;
                        case "photograph":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // Camera-only capture of one picture, with request code 2.
                                    new ImagePicker().pickType(ImagePickType.ONLY_CAMERA).maxNum(1).needCamera(true).cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic).displayer(new QBCGlideImagePickerDisplayer2()).start(QBCChatActivity.this, 2);
                                    QBCFileManager.getInstance().initRootDirectoryPath();
                                }
                            });
                            break;
                        case "photo":
                            RxPermissionsUtil.requestCamera(QBCChatActivity.this, new RxPermissionsUtil.CameraObserver(QBCChatActivity.this) {
                                @Override
                                public void granted() {
                                    // The album allows up to intmax items, pictures or videos but
                                    // not both, with request code REQUEST_SELECT_IMAGES_CODE.
                                    com.lcw.library.imagepicker.ImagePicker.getInstance()
                                            .setTitle("相册")
                                            .showCamera(false)
                                            .showImage(true)
                                            .showVideo(true)
                                            .setSingleType(true)
                                            .setMaxCount(intmax).setImageLoader(new GlideLoader()).start(QBCChatActivity.this, REQUEST_SELECT_IMAGES_CODE);
                                }
                            });
                            break;
                        case "KUAIJIEHUIFU":
                            clickKuaijiehuifu();
                            break;
                        case "XIEBINGLI":
                            // Each menu type maps to a fixed ca_check code. The toolbar text views
                            // below call the same codes, so a change to a code must be made in
                            // both places.
                            ca_check("4");
                            break;
                        case "KAICHUFANG":
                            ca_check("0");
                            break;
                        case "SHUANGTONGDAO":
                            ca_check("5");
                            break;
                        case "KAICHUFANG_ZHONGYAO":
                            ca_check("3");
                            break;
                        case "KAIJIANCHA":
                            ca_check("1");
                            break;
                        case "KAIJIANYAN":
                            ca_check("2");
                            break;
                        case "JIANKANGWENJUAN":
                            // The field is never null unless it is reassigned. The real gate is a
                            // non-blank patient_uid.
                            if (mQBCChatPatientBean_WJ_XJ != null) {
                                if (!StringUtils.isBlank(patient_uid)) {
                                    QBCWJActivity.toActivityQBCWJActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCWJActivity.class);
                                } else {
                                    ToastCenterUtils.toastCentershow("用户信息不允许为空");
                                }
                            } else {
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }
                            break;
                        case "JIANKANGXUANJIAO":
                            if (mQBCChatPatientBean_WJ_XJ != null) {
                                if (!StringUtils.isBlank(patient_uid)) {
                                    QBCXuanJiaoActivity.toActivityQBCXuanJiaoActivity_QBCChatActivity(mQBCChatPatientBean_WJ_XJ, "1", QBCChatActivity.this, QBCXuanJiaoActivity.class);
                                } else {
                                    ToastCenterUtils.toastCentershow("用户信息不允许为空");
                                }
                            } else {
                                ToastCenterUtils.toastCentershow("用户信息不允许为空");
                            }
                            break;
                        case "JIANKANGTIXING":
                            QBCRemindActivity.toActivityQBCRemindActivity(QBCChatActivity.this, QBCRemindActivity.class);
                            break;
                        case "WEIYINGYONG":
                            QBCWeiYingYongActivity.toActivity(QBCChatActivity.this, QBCWeiYingYongActivity.class);
                            break;
                    }
                }
            }
        });
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获得焦点
                    // The panels close only when the soft keyboard is already up at the moment
                    // focus arrives.
                    if (InputMethodUtil.isSoftInputShowing(QBCChatActivity.this)) {
                        if (llEmoji.getVisibility() != View.GONE) {
                            llEmoji.setVisibility(View.GONE);
                            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                        }
                        if (rvItemMenu.getVisibility() != View.GONE) {
                            rvItemMenu.setVisibility(View.GONE);
                        }
                        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                            ll_kuaijiehuifu_content.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isIconSend makes ivFunction send when the input is non-blank. When it is blank,
                // ivFunction toggles the item menu.
                if (StringUtils.isBlank(etInput.getText().toString())) {
                    isIconSend = false;
                    ivFunction.setImageResource(R.mipmap.icon_im_zk);
                } else {
                    isIconSend = true;
                    ivFunction.setImageResource(R.mipmap.online_sendout);
                }
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideallview();
                // voiceType true means the text box is shown. The quote bar comes back only in
                // text mode, and only if a quote is pending.
                voiceType = !voiceType;
                if (voiceType) {
                    ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                    buVoice.setVisibility(View.GONE);
                    etInput.setVisibility(View.VISIBLE);
                    if (yinyongQBCMessageListBean == null) {
                        yinyongly.setVisibility(View.GONE);
                    } else {
                        yinyongly.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivVoice.setImageResource(R.mipmap.icon_im_jp);
                    buVoice.setVisibility(View.VISIBLE);
                    etInput.setVisibility(View.GONE);
                    yinyongly.setVisibility(View.GONE);
                    hideKeyboard();
                }
            }
        });
        ivFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIconSend) {
                    if (!StringUtils.isBlank(etInput.getText().toString())) {
                        // A send happens only when the box is non-blank, even though isIconSend is
                        // true.
                        QBCChatbean dialoguleListItemBean = new QBCChatbean(2,
                                DateUtils.ChatformatMsgTime(new Date()),
                                etInput.getText().toString(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                        // The position passed is the current last index, size minus one. It is -1
                        // when the chat is empty.
                        sendText(dialoguleListItemBean, dialoguleListItemBean.getContent(), QBCChatAdapter.getData().size() - 1, false);
                    }
                } else {
                    hideKeyboard();
                    if (rvItemMenu.getVisibility() == View.GONE) {
                        rvItemMenu.setVisibility(View.VISIBLE);
                        // Clearing focus stops the input box from keeping focus while the menu is
                        // open.
                        etInput.clearFocus();
                    } else {
                        rvItemMenu.setVisibility(View.GONE);
                    }
                    if (llEmoji.getVisibility() != View.GONE) {
                        llEmoji.setVisibility(View.GONE);
                        ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
                    }
                    if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
                        ll_kuaijiehuifu_content.setVisibility(View.GONE);
                    }
                }
            }
        });
        // 60000 ms is a 60-second limit on a voice recording.
        buVoice.setMaxIntervalTime(60000);
        buVoice.setOnFinishedRecordListener(new QBCRecordButtonMp3.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                try {
                    // The path is stored in the field before the call, which takes no argument. An
                    // IOException from that call is only logged.
                    mAmrPathName = audioPath;
                    doProcesOperationRecordOver();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }

            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }
        });
        QBCChatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final QBCChatbean dialoguleListItemBean = QBCChatAdapter.getData().get(position);
                int viewId = view.getId();
                // A failed or pending indicator resends the message, but only when it is not
                // already sending. Style "2" is an image, "3" is voice, "4" is video, and anything
                // else is resent as text.
                if (viewId == R.id.iv_send_fail || viewId == R.id.iv_loading) {
                    // resend the message unless it is still being sent
                    if (!QBCChatAdapter.getData().get(position).getSending()) {
                        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                            sendImage(dialoguleListItemBean.getContent(), position);
                        } else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "3")) {
                            sendVoice(dialoguleListItemBean.getContent(), position);
                        } else if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                            String dialoguleListItemBeanContent = dialoguleListItemBean.getContent();
                            // Video content is JSON in the SendContentBody shape. Its coverName
                            // and fileName are what a resend needs.
                            SendContentBody mSendContentBody = GsonUtils.getGson().fromJson(dialoguleListItemBeanContent, SendContentBody.class);
                            sendVideo(mSendContentBody.coverName, mSendContentBody.fileName, position);
                        } else {
                            // Text content may be a JSON object with a "text" key. If it is not
                            // JSON, or the key is missing, the stored content is resent unchanged.
                            String chongfacontent = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("text")) {
                                    chongfacontent = mJSONObject.getString("text");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A resend passes null for the bean, the tapped row's position and
                            // true. A fresh send from the input box passes a new bean, the last
                            // index and false.
                            sendText(null, chongfacontent, position, true);
                        }
                    }
                } else if (viewId == R.id.iv_content) {//图片
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
                        try {
                            // Finds where the tapped picture sits among all previews in the chat.
                            // With duplicate URLs the last match wins. With no match, index 0 is
                            // used. Any exception drops the tap without opening the preview.
                            ArrayList<String> previewImg_all = QBCChatAdapter.getPreviewImg_all();
                            String curpic = (String) QBCChatAdapter.getPreviewImg(position).get(0);
                            int show_p = 0;
                            for (int i = 0; i < previewImg_all.size(); i++) {
                                if (previewImg_all.get(i).equals(curpic)) {
                                    show_p = i;
                                }
                            }
                            QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, previewImg_all, show_p);
                        } catch (Exception e) {

                        }
                    }
                } else if (viewId == R.id.iv_content_shipin) {//视频
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
                        // Local videos open directly. Remote ones first need the file_transform
                        // call.
                        if (dialoguleListItemBean.isLocalImage()) {
                            QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                        } else {
                            String fileurl = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("remotePath")) {
                                    fileurl = mJSONObject.getString("remotePath");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The query part after "?" is dropped before the URL is sent to
                            // file_transform.
                            String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                            showProgressDialog();
                            // The transform result is written back as "remotePath" into the
                            // message's own content. The bean belongs to the adapter's list, so
                            // later taps on this row start from the transformed path.
                            QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    try {
                                        String oldContent = dialoguleListItemBean.getContent();
                                        JSONObject oldJSONObject = new JSONObject(oldContent);
                                        oldJSONObject.put("remotePath", result.toString());
                                        dialoguleListItemBean.setContent(oldJSONObject.toString());
                                        QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.tv_content) {//音频
                    if (!"3".equals(dialoguleListItemBean.styleJo.styleCode)) {
                        return;
                    }
                    // A previous player is released before a new one is built. isplaying becomes
                    // true only when some row still had playing set, and that choice decides
                    // between a full refresh and a one-row refresh. If no player exists yet,
                    // isplaying keeps its last value.
                    if (mPlayer != null) {
                        mPlayer.release();
                        isplaying = false;
                        for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                            if (QBCChatAdapter.getData().get(i).playing) {
                                QBCChatAdapter.getData().get(i).playing = false;
                                isplaying = true;
                            }
                        }
                    }
                    QBCChatAdapter.getData().get(position).playing = true;
                    if (isplaying) {
                        QBCChatAdapter.notifyDataSetChanged();
                    } else {
                        QBCChatAdapter.notifyItemChanged(position);
                    }
                    // Every tap builds a new MediaPlayer. The old one was released above.
                    mPlayer = new MediaPlayer();
                    try {
                        // Local voice messages play from "localPath" in the content JSON. When
                        // that key is missing or the content is not JSON, the raw content is used
                        // as the path.
                        if (dialoguleListItemBean.isLocalImage()) {
                            try {
                                String fileurl = dialoguleListItemBean.getContent();
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("localPath")) {
                                    fileurl = mJSONObject.getString("localPath");
                                }
                                mPlayer.setDataSource(fileurl);
                                new MyThread().start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            String fileurl = dialoguleListItemBean.getContent();
                            try {
                                JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                                if (mJSONObject.has("remotePath")) {
                                    fileurl = mJSONObject.getString("remotePath");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The remote path is cut at "?" by getPreText before it goes to
                            // file_transform.
                            String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                            QBCCosServiceCfg.instance(QBCThridInitBean.mContext).file_transform(accessUrl, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    try {
                                        // If the transform fails, playback falls back to the cut
                                        // URL without the transform.
                                        mPlayer.setDataSource(accessUrl);
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    try {
                                        // On success, the transformed result goes through
                                        // QBCFileUrlUtil.getUrl before playback.
                                        mPlayer.setDataSource(QBCFileUrlUtil.getUrl(result.toString()));
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // The player starts only after preparation finishes on MyThread.
                            mediaPlayer.start();
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Clears the flag on the row that was tapped. The position was
                            // captured when the tap happened.
                            QBCChatAdapter.getData().get(position).playing = false;
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } else if (viewId == R.id.iv_photo) {// patient avatar in a service-scheme dialogue
                    try {
                        // The avatar opens the patient profile only for items of type 1 in a
                        // SERVICE_SCHEME dialogue sent by patient_uid. A null oneDialogue throws
                        // and is caught here.
                        if (dialoguleListItemBean.getItemType() == 1
                                && oneDialogue.getScene().equals("SERVICE_SCHEME")
                                && dialoguleListItemBean.getUserIndexId().equals(patient_uid)) {
                            QBCPatientInfoActivity.toActivitywithid(QBCChatActivity.this, mQBCChatPatientBean_WJ_XJ.getServiceObjectId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (viewId == R.id.rl_wenzhenxiaojie) {//问诊小结
                    // If the content cannot be parsed, the ids stay empty and the summary screen
                    // still opens with "WZ".
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
                        String wenzhenId = "";
                        String wenzhenNo = "";
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                            wenzhenId = clickQBCChufangdanBean.getConsultUid();
                            wenzhenNo = clickQBCChufangdanBean.consultNo;
                        } catch (Exception e) {
                        }
                        QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "WZ", wenzhenNo);
                    }
                } else if (viewId == R.id.rl_xiezuojianyi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                            String dialogueId = clickQBCChufangdanBean.dialogueId;
                            showProgressDialog();
                            // Asks for one row of the first page, keyed by the activity's
                            // dialoguleId.
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    try {
                                        // The view is reset with "null" first. Status "1" on the
                                        // first record then switches it to "5" with the workbench
                                        // label. Any other status keeps the summary label.
                                        setChatShowView("null");
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list != null && list.size() > 0) {
                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                            contentText.setText("查看\n问诊小结");
                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                            if (listBean.getStatus().equals("1")) {
                                                setChatShowView("5");
                                                contentText.setText("返回\n工作台");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                            }
                                            QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_xiezuochufang) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                            String dialogueId = clickQBCChufangdanBean.dialogueId;
                            showProgressDialog();
                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    try {
                                        setChatShowView("null");
                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                        if (list != null && list.size() > 0) {
                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                            contentText.setText("查看\n问诊小结");
                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                            if (listBean.getStatus().equals("1")) {
                                                setChatShowView("5");
                                                contentText.setText("返回\n工作台");
                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                            }
                                            // Tenant flag: with is_shirenmin_zuhu set, the recipe
                                            // master id is passed both as the id and as the
                                            // number. Otherwise a one-item list goes to
                                            // QBCXzDzBlActivity.
                                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, listBean.getRecipeMasterId(), "XZ", listBean.getRecipeMasterId());
                                            } else {
                                                ArrayList<String> bl_list = new ArrayList<>();
                                                bl_list.add(listBean.getRecipeMasterId());
                                                QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_chufangdan) {//处方单
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            // uiType "0", "1" and "5" open prescription details. "2", "3" and "4"
                            // open the list screen with a single-item id list. Any other value
                            // does nothing.
                            if (clickQBCChufangdanBean.getUiType().equals("0") ||
                                    clickQBCChufangdanBean.getUiType().equals("1") ||
                                    clickQBCChufangdanBean.getUiType().equals("5")) {
                                String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                                String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", recipeId, "", prescribeGroupNo);
                            } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("4")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                            }
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.rl_ruyuanshenqingdan) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "52")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            Intent intent = new Intent(QBCChatActivity.this, QBCRuYuanShenQingActivity.class);
                            // Type 0 is paired with an existing id here. The toolbar buttons below
                            // pass Type 1 with the dialogue bean instead.
                            intent.putExtra("Type", 0);
                            intent.putExtra("id", clickQBCChufangdanBean.getId());
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.rl_yishengzhuyuanshenqingdan || viewId == R.id.rl_huanzhenzhuyuanshenqingdan) {
                    String jsoncontent = dialoguleListItemBean.getContent();
                    QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                    Intent intent = new Intent(QBCChatActivity.this, QBCZhuYuanShenQingActivity.class);
                    intent.putExtra("Type", 0);
                    intent.putExtra("id", clickQBCChufangdanBean.getId());
                    startActivity(intent);
                } else if (viewId == R.id.rl_tiaoyaoshenqing) {
                    // A missing "id" key, or content that is not JSON, sends an empty id to the
                    // page.
                    String id = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("id")) {
                            id = mJSONObject.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    QBCUrlH5Config.toBrowser(QBCChatActivity.this, "qbc/adjust-medicine-info", map);
                } else if (viewId == R.id.rl_tiaoyaohuifu) {
                    String id1 = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("id")) {
                            id1 = mJSONObject.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", id1);
                    QBCUrlH5Config.toBrowser(QBCChatActivity.this, "qbc/adjust-medicine-info", map1);
                } else if (viewId == R.id.rl_chakansizhenyi) {
                    // Style "251" only. szyUuid defaults to the whole content when the JSON lacks
                    // the key.
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "251")) {
                        try {
                            String szyUuid = dialoguleListItemBean.getContent();
                            JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                            if (mJSONObject.has("szyUuid")) {
                                szyUuid = mJSONObject.getString("szyUuid");
                            }
                            showProgressDialog();
                            presenter.getReportByUuid(szyUuid, new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    String datajson = result.toString();
                                    ReportByUuid mReportByUuid = GsonUtils.getGson().fromJson(datajson, ReportByUuid.class);
                                    // A blank report URL means the report is not ready yet. A
                                    // one-button pop-up is shown instead of the PDF viewer.
                                    if (mReportByUuid != null && !StringUtils.isBlank(mReportByUuid.getReportUrl())) {
                                        Intent intentFile = new Intent(QBCChatActivity.this, QBCWEBPDFActivity.class);
                                        intentFile.putExtra("Key_downloadUrl", mReportByUuid.getReportUrl());
                                        intentFile.putExtra("Key_FileName", "报告");
                                        startActivity(intentFile);
                                    } else {
                                        QBCBasePop_one_bt mQBCBasePop_one_bt = new QBCBasePop_one_bt(QBCChatActivity.this);
                                        mQBCBasePop_one_bt.neirong.setText("　报告生成中\n请稍后点击查看");
                                        mQBCBasePop_one_bt.queding.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mQBCBasePop_one_bt.dismiss();
                                            }
                                        });
                                        mQBCBasePop_one_bt.showPopupWindow();
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    dismissProgressDialog();
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                } else if (viewId == R.id.rl_gouyaoshenqing) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {
                        // With CANSHUFENFA_CA "0", the certificate is checked through
                        // QBCNewYwqUtils. Any other value calls cadatacheck first and then
                        // YwqUtils.existsCertWithDown. Both paths then run the same application
                        // flow.
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {

                                @Override
                                public void CallBack(int code, String msg) {
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();
                                    } else if (code == QBCNewYwqUtils.ok) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            // showIMType "1" means the purchase request is refused
                                            // with a toast before any network call.
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        // The freshly fetched dialogue replaces the
                                                        // activity-wide mQBCGetdialogueBean. The toolbar
                                                        // handlers and the later steps read the replaced
                                                        // value, or null if the response had no data.
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            // The application is acted on only when it belongs
                                                            // to this dialogue's consultation. Consult status
                                                            // "2" opens the accept pop-up. Status "3" continues
                                                            // to prescribing. Any other status only shows a
                                                            // toast.
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    // The globals are cleared before the lookup, so a
                                                                    // failed lookup does not leave values from an
                                                                    // earlier application in place.
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                // QBC_Kaifang_Type defaults to "2" and takes
                                                                                // recipeType only when recipeType is non-blank. The
                                                                                // branch for other CA settings below never reads
                                                                                // recipeType.
                                                                                if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                                    QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                                }
                                                                                QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                // A Gson round trip stores a deep copy in
                                                                                // QBCAppConfig, so later changes to mQBCGYSQBean do
                                                                                // not reach the global copy.
                                                                                QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                } else {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                                }
                                                                            } catch (Exception e) {
                                                                            } finally {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                    // The prescription screen is opened in finally, so
                                                                                    // it opens even when the organisation lookup or the
                                                                                    // copying into QBCAppConfig throws. Class "C" passes
                                                                                    // 3, "B" passes 7, and any other value passes 0.
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else if (mQBCGYSQBean.getData().recipeClass.equals("B")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    Boolean existsCert = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                                    if (existsCert) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                                // Unlike the branch for CANSHUFENFA_CA "0" above,
                                                                                // recipeType is not consulted here, so
                                                                                // QBC_Kaifang_Type stays "2".
                                                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                                QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                                QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                                if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                                } else {
                                                                                    QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                                }
                                                                            } catch (Exception e) {
                                                                            } finally {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else if (mQBCGYSQBean.getData().recipeClass.equals("B")) {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                } else {
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("购药申请问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.rl_jiwangyongyao) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "62")) {
                        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                            showProgressDialog();
                            QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                                @Override
                                public void CallBack(int code, String msg) {
                                    if (code == QBCNewYwqUtils.fail) {
                                        ToastCenterUtils.toastCentershow(msg);
                                        dismissProgressDialog();
                                    } else if (code == QBCNewYwqUtils.ok) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            // The same content is parsed twice. The purchase-style
                                            // bean gets a new data block built from the drug list,
                                            // and consultId becomes the advice id, so the dialogue
                                            // id check below compares against consultId.
                                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiwangyongyaoBean.class);
                                            mQBCGYSQBean.data = new QBCGYSQBean.DataBean();
                                            mQBCGYSQBean.data.setDrugList(curQBCJiwangyongyaoBean.drugList);
                                            mQBCGYSQBean.data.setAdviceId(curQBCJiwangyongyaoBean.consultId);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    // This path uses source type "1000" and prescribing
                                                                    // type "1", and passes the raw message JSON to the
                                                                    // prescribing screen. It does not pass the parsed
                                                                    // application.
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            } catch (Exception e) {

                                                                            } finally {
                                                                                // Set in finally, so the prescribing screen opens
                                                                                // even when the organisation lookup response cannot
                                                                                // be parsed.
                                                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                                                QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            mQBCMain_Presenter.cadatacheck(new SubscriberNetWork() {
                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    dismissProgressDialog();
                                    Boolean existsCert = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                                    if (existsCert) {
                                        dismissProgressDialog();
                                        try {
                                            String jsoncontent = dialoguleListItemBean.getContent();
                                            QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);
                                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiwangyongyaoBean.class);
                                            mQBCGYSQBean.data = new QBCGYSQBean.DataBean();
                                            mQBCGYSQBean.data.setDrugList(curQBCJiwangyongyaoBean.drugList);
                                            mQBCGYSQBean.data.setAdviceId(curQBCJiwangyongyaoBean.consultId);
                                            if (showIMType.equals("1")) {
                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                            } else {
                                                showProgressDialog();
                                                presenter.getdialogue(dialoguleId, new SubscriberNetWork() {
                                                    @Override
                                                    public void showErrorInfo(String errorInfo) {
                                                        dismissProgressDialog();
                                                        setChatShowView("1");
                                                    }

                                                    @Override
                                                    public void showNetResult(Object result) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = result.toString();
                                                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                        if (mQBCGetdialogueBean != null) {
                                                            if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                    showJiezhenPop(mQBCJZHENSHIBean);
                                                                } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                                                                    QBCAppConfig.appQBCGYSQBean = null;
                                                                    showProgressDialog();
                                                                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                    mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork() {

                                                                        @Override
                                                                        public void showErrorInfo(String errorInfo) {
                                                                            dismissProgressDialog();
                                                                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                                                                        }

                                                                        @Override
                                                                        public void showNetResult(Object result) throws JSONException {
                                                                            dismissProgressDialog();
                                                                            String datajson = result.toString();
                                                                            try {
                                                                                QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                                QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            } catch (Exception e) {

                                                                            } finally {
                                                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                                                QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                                }
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("当前快速问诊已结束");
                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                    dismissProgressDialog();
                                }
                            });
                        }
                    }
                } else if (viewId == R.id.rl_pdf) {
                    String filePath = "";
                    String fileName = "";
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("filePath")) {
                            filePath = mJSONObject.getString("filePath");
                        }
                        if (mJSONObject.has("fileName")) {
                            fileName = mJSONObject.getString("fileName");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intentFile = new Intent(QBCChatActivity.this, QBCWEBPDFActivity.class);
                    intentFile.putExtra("Key_downloadUrl", filePath);
                    intentFile.putExtra("Key_FileName", fileName);
                    startActivity(intentFile);
                } else if (viewId == R.id.rl_jiuzhenxinxi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class ,
                                    mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
                        }catch (Exception e){
                        }

                    }
                } else if (viewId == R.id.rl_yuwenzhen) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "37")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCYuwenzhenBlDataActivity.toActivitywithid(QBCChatActivity.this, QBCYuwenzhenBlDataActivity.class, mQBCJiuzhenxinxiBean.getId());
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiuzhenxinxi_yongyaozixu) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                            QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class ,
                                    mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
                        }catch (Exception e){
                        }
                    }
                } else if (viewId == R.id.rl_jinruzhenshi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                            // This local hides the field of the same name, so the check uses only
                            // the uid from the message content.
                            String patient_uid = "";
                            if (mQBCJZHENSHIBean != null && !StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                                patient_uid = mQBCJZHENSHIBean.getPatientUid();
                            }
                            if (StringUtils.isBlank(patient_uid)) {
                                ToastCenterUtils.toastCentershow("未获取到患者id");
                            } else {
                                // Only the doctor named in the message may enter. The uid is
                                // compared with the logged-in user's uid.
                                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                                } else {
                                    // The details path reads mQBCGetdialogueBean, not the message
                                    // content. setwzOk uses the ids from the message.
                                    if (QBCAppConfig.useDetailJiezhen()) {
                                        QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class , mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(),"GRAPHIC_CONSULT",mQBCGetdialogueBean.getConsultNo());
                                    } else {
                                        setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
                                    }

                                }
                            }
                        }catch (Exception e){

                        }

                    }
                } else if (viewId == R.id.ly_wjok) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                            Map<String, Object> map11 = new HashMap<>();
                            map11.put("id", mQBCJKWJOKBean.getId());
                            map11.put("editType", "0");
                            map11.put("pageType", "2");
                            map11.put("Data", "");
                            map11.put("QBCJKWJBean", jsoncontent);
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map11);
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiankangwenjuan) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                            presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork() {
                                @Override
                                public void showErrorInfo(String errorInfo) {
                                    ToastCenterUtils.toastCentershow(errorInfo);
                                }

                                @Override
                                public void showNetResult(Object result) throws JSONException {
                                    String datajson = result.toString();
                                    QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                                    // writeFlag "1" opens the filled form by rlatId with editType
                                    // "0". Any other value opens the blank form by the message id
                                    // with editType "1".
                                    if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                                        Map<String, Object> map11 = new HashMap<>();
                                        map11.put("id", mQBCMessagesreceivergetBean.getRlatId());
                                        map11.put("editType", "0");
                                        map11.put("pageType", "2");
                                        map11.put("Data", "");
                                        map11.put("QBCJKWJBean", jsoncontent);
                                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map11);
                                    } else {
                                        Map<String, Object> map11 = new HashMap<>();
                                        map11.put("id", qbcjkwjBean.getId());
                                        map11.put("editType", "1");
                                        map11.put("pageType", "2");
                                        map11.put("Data", "");
                                        map11.put("QBCJKWJBean", jsoncontent);
                                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map11);
                                    }
                                }
                            });
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_jiankangtixing) {
                    // Style "34" has no action on tap.
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

                    }
                } else if (viewId == R.id.rl_jiankangxuanjiao) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                            Map<String, Object> map11 = new HashMap<>();
                            map11.put("id", mQBCJKXJBean.getId());
                            map11.put("editType", "0");
                            map11.put("pageType", "2");
                            map11.put("Data", "");
                            map11.put("qbcGetdialogueBean", "");
                            QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-article", map11);
                        }catch (Exception e){

                        }
                    }
                } else if (viewId == R.id.rl_bld) {
                    // Unlike most cards, this one has no style code check. A parse failure leaves
                    // both ids empty and still opens the screen with "BL".
                    String wenzhenId = "";
                    String wenzhenNo = "";
                    try {
                        String jsoncontent = dialoguleListItemBean.getContent();
                        Log.e("jsoncontent", jsoncontent);
                        QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                        wenzhenId = qbcBinLiBeaan.getConsultId();
                        wenzhenNo = qbcBinLiBeaan.consultNo;
                    } catch (Exception e) {

                    }
                    // The tenant flag chooses which summary screen opens.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                    } else {
                        QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL", wenzhenNo);
                    }
                } else if (viewId == R.id.liaotiantishixinxi) {
                    if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "226")) {
                        try {
                            String jsoncontent = dialoguleListItemBean.getContent();
                            QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                            // This style also treats an empty uiType as "0". Only "2" and "3" go
                            // to the list screen, and "4" and "5" do nothing.
                            if (TextUtils.isEmpty(clickQBCChufangdanBean.getUiType()) ||
                                    clickQBCChufangdanBean.getUiType().equals("0") ||
                                    clickQBCChufangdanBean.getUiType().equals("1")) {
                                String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                                String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, QBCPrescriptionDetailsActivity.class, "0", recipeId, "", prescribeGroupNo);
                            } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                            } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                                clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                                clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                                QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                            }
                        } catch (Exception e) {
                            ToastCenterUtils.toastCentershow(e.toString());
                        }
                    }
                } else if (viewId == R.id.chongxinbianji) {
                    String Labelcontent = "";
                    try {
                        // Re-edit copies the "text" field into the input box. Content that is not
                        // JSON is copied as is. JSON without "text" gives an empty box.
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());//转换成json对象
                        if (mJSONObject.has("text")) {
                            Labelcontent = mJSONObject.getString("text");
                        }
                    } catch (Exception e) {
                        Labelcontent = dialoguleListItemBean.getContent();
                        e.printStackTrace();
                    }
                    // 将获取过来的值放入文本框中
                    etInput.setText("" + Labelcontent);
                } else if (viewId == R.id.ly_content_yinyong) {
                    clickyinyong(dialoguleListItemBean);
                }
            }
        });
        yinyong_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the quote clears both the quoted message and its label, so the bar is
                // always hidden.
                yinyongQBCMessageListBean = null;
                yinyong_text.setText("");
                if (yinyongQBCMessageListBean == null) {
                    yinyongly.setVisibility(View.GONE);
                } else {
                    yinyongly.setVisibility(View.VISIBLE);
                }
            }
        });
        QBCChatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                final QBCChatbean newlongChatbean = QBCChatAdapter.getData().get(position);
                QBCChatAdapter.getData().get(position).getSendSuccess();
                View contentView = LayoutInflater.from(QBCChatActivity.this).inflate(R.layout.qbc_pop_chatlongclick, null);
                TextView viewfuzhi = (TextView) contentView.findViewById(R.id.tv_fuzhi);
                TextView viewchehui = (TextView) contentView.findViewById(R.id.tv_chehui);
                TextView viewyinyong = (TextView) contentView.findViewById(R.id.tv_yinyong);
                final PopupWindow popWnd = new PopupWindow(QBCChatActivity.this);
                popWnd.setContentView(contentView);
                popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWnd.setOutsideTouchable(true);
                popWnd.setBackgroundDrawable(new BitmapDrawable());
                // Copy and quote start hidden. Quote is made visible for every view below, and
                // copy only for text.
                viewfuzhi.setVisibility(View.GONE);
                viewyinyong.setVisibility(View.GONE);

                // 设置按钮的点击事件
                viewfuzhi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String Labelcontent = "";
                        try {
                            // Copies the "text" field of JSON content. Content that is not JSON is
                            // copied as is, and JSON without "text" copies an empty string.
                            JSONObject mJSONObject = new JSONObject(newlongChatbean.getContent());//转换成json对象
                            if (mJSONObject.has("text")) {
                                Labelcontent = mJSONObject.getString("text");
                            }
                        } catch (Exception e) {
                            Labelcontent = newlongChatbean.getContent();
                            e.printStackTrace();
                        }
                        ClipData mClipData = ClipData.newPlainText("Label", Labelcontent);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, "复制成功");
                        popWnd.dismiss();
                    }
                });
                viewchehui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        QBCImSingleBean.getInstance().recallMsg(newlongChatbean.getId(), new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                // A recalled row is marked with dStatus 1 and only that row is
                                // redrawn.
                                QBCChatAdapter.getData().get(position).dStatus = 1;
                                QBCChatAdapter.notifyItemChanged(position);
                                dismissProgressDialog();
                            }

                            @Override
                            public void fail(String params) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                            }
                        });
                        // The progress dialog is shown after the recall request is issued. Both
                        // callbacks dismiss it.
                        showProgressDialog();
                    }

                });
                viewyinyong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popWnd.dismiss();
                        // presenter.dataChange builds the quoted message from the chat item. The
                        // quote bar shows only the "text" field of its content.
                        yinyongQBCMessageListBean = presenter.dataChange(newlongChatbean);
                        String yinyong_dialog = yinyongQBCMessageListBean.getContent();
                        yinyong_text.setText("");
                        try {
                            JSONObject mJSONObject = new JSONObject(yinyong_dialog);//转换成json对象
                            if (mJSONObject.has("text")) {
                                String text = mJSONObject.getString("text");
                                yinyong_text.setText(text);
                            }
                        } catch (Exception e) {

                        }
                        hideallview();
                        // Quoting always returns to text input. The quote bar is visible whenever
                        // the quoted content is non-blank, even when it had no "text" field.
                        voiceType = true;
                        if (voiceType) {
                            ivVoice.setImageResource(R.mipmap.icon_input_yuyin);
                            buVoice.setVisibility(View.GONE);
                            etInput.setVisibility(View.VISIBLE);
                            if (StringUtils.isBlank(yinyong_dialog)) {
                                yinyongly.setVisibility(View.GONE);
                            } else {
                                yinyongly.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                try {
                    // 60 dp, used to lift the pop-up above the pressed view.
                    curh = ScreenUtils.dip2px(60);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int i = view.getId();
                viewyinyong.setVisibility(View.VISIBLE);
                if (i == R.id.iv_content) {
                    // A y offset of minus (view height + curh) places the pop-up above the view.
                    // For example, a 100 px view with curh 180 gives -280.
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    // Recall is offered only when both presenter.ismyMsg and
                    // presenter.Msghasmin(…, 2) hold. The same test repeats for every view type.
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                } else if (i == R.id.iv_content_shipin) {
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                } else if (i == R.id.tv_content) {
                    viewfuzhi.setVisibility(View.VISIBLE);
                    popWnd.showAsDropDown(view, 0, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                    // Voice messages (style "3") hide copy again.
                    if (TextUtils.equals(newlongChatbean.styleJo.styleCode, "3")) {
                        viewfuzhi.setVisibility(View.GONE);
                        if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                            viewchehui.setVisibility(View.VISIBLE);
                        } else {
                            viewchehui.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Views other than picture, video and text get the pop-up shifted right by
                    // half the view's width.
                    popWnd.showAsDropDown(view, view.getWidth() / 2, -(view.getHeight() + curh));
                    if (presenter.ismyMsg(newlongChatbean) && presenter.Msghasmin(newlongChatbean, 2)) {
                        viewchehui.setVisibility(View.VISIBLE);
                    } else {
                        viewchehui.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });
        tianxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("4");
            }
        });
        // Admission forms started from the toolbar pass Type 1 with the whole dialogue bean and
        // need that bean to be loaded.
        zhuyuantongzhidan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCGetdialogueBean != null) {
                    Intent intent = new Intent(QBCChatActivity.this, QBCZhuYuanShenQingActivity.class);
                    intent.putExtra("Type", 1);
                    intent.putExtra("data", mQBCGetdialogueBean);
                    startActivity(intent);
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        ruyuanshenqing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQBCGetdialogueBean != null) {
                    Intent intent = new Intent(QBCChatActivity.this, QBCRuYuanShenQingActivity.class);
                    intent.putExtra("Type", 1);
                    intent.putExtra("data", mQBCGetdialogueBean);
                    startActivity(intent);
                } else {
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                }
            }
        });
        buxiebingli_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is not exactly one pending record, the list screen opens. With exactly
                // one, that consultation is fetched, replaces mQBCGetdialogueBean, and then goes
                // to ca_check("4").
                if (buxielist == null || buxielist.size() != 1) {
                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                } else {
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            // writeFlag is set to "1" on every path into record writing from these
                            // buttons.
                            QBCAppConfig.writeFlag = "1";
                            ca_check("4");
                        }
                    });
                }
            }
        });
        tv_buxiebingli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCAppConfig.writeFlag = "1";
                ca_check("4");
            }
        });
        tv_buxiebingli_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the other pending-record button above.
                if (buxielist == null || buxielist.size() != 1) {
                    QBCAppConfig.writeFlag = "1";
                    QBCBuxiebingliActivity.toActivity(QBCChatActivity.this, dialoguleId, QBCBuxiebingliActivity.class);
                } else {
                    QBCWenzhenlistBean.ListBean listBean = buxielist.get(0);
                    showProgressDialog();
                    qbcStudio_presenter.wenzhengetData(listBean.getId(), "", new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            dismissProgressDialog();
                            String datajson = result.toString();
                            mQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCGetdialogueBean.class);
                            QBCAppConfig.writeFlag = "1";
                            ca_check("4");
                        }
                    });
                }
            }
        });
        shipintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only FAMILY_CONSULT dialogues use the room call. Every other case, including a
                // null dialogue, goes through clickShipintonghua with videoType_chat "0".
                if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")) {
                    try {
                        // Without a login to the call service, a re-login event is posted on
                        // EventBus instead of opening the room.
                        if (!QBCTXYHelper.getInstance().isLogin) {
                            ToastCenterUtils.toastCentershow("第三方音视频服务注册失败");
                            EventBus.getDefault().post(new IMEvent.UpdateloginWyy("", ""));
                        } else {
                            RoomMainActivity.Sence = "1";
                            String roomId = "";
                            String id = mQBCGetdialogueBean.getId();
                            if (!StringUtils.isBlank(id)) {
                                // The room id is "1" followed by the last six characters of the
                                // consultation id. For example, id "A00123456" gives "1123456". An
                                // id shorter than six characters throws, the catch below takes it,
                                // and no call screen opens.
                                roomId = "1" + (id.substring(id.length() - 6, id.length()));
                            }
                            Intent intent = new Intent(QBCChatActivity.this, QBCRoomBaseCallActivity.class);
                            intent.putExtra("roomId", roomId);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    QBCAppConfig.videoType_chat = "0";
                    clickShipintonghua();
                    if (mQBCGetdialogueBean != null) {
                        // The result of videomessage is ignored in both callbacks. The call screen
                        // is not held back waiting for it.
                        presenter.videomessage(mQBCGetdialogueBean.getId(), new SubscriberNetWork() {
                            @Override
                            public void showNetResult(Object result) throws JSONException {

                            }

                            @Override
                            public void showErrorInfo(String errorInfo) {

                            }
                        });
                    }
                }

            }
        });
        yuyintonghua_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" selects voice in clickShipintonghua, and the video button sets "0".
                QBCAppConfig.videoType_chat = "1";
                clickShipintonghua();
            }
        });
        kuaijiehuifu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKuaijiehuifu();
            }
        });
        yibaoshuangtongdao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("5");
            }
        });
        kaichufang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("0");
            }
        });
        kaiyuanwaixiyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("8");
            }
        });
        xianxiayizhu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a new, empty bean.
                QBCXianxiayizhuBean mQBCXianxiayizhuBean = new QBCXianxiayizhuBean();
                sendxxyy(mQBCXianxiayizhuBean);
            }
        });
        kaichufangzhongyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("3");
            }
        });
        kaichufangzhongchengyao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("7");
            }
        });
        yuanchengzhenmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card text is fixed here, and no patient data goes into it.
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "[远程诊脉]";
                mSendContentBody.title = "远程诊脉";
                mSendContentBody.content = "已向患者发起四诊仪远程诊脉申请";
                sendYCZM(mSendContentBody);
            }
        });


        zhiliao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("6");
            }
        });
        jiancha_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("1");
            }
        });
        jianyan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca_check("2");
            }
        });
        // sendtype is read from the intent and is 0 when the extra is absent.
        if (getIntent().hasExtra("sendtype")) {
            sendtype = getIntent().getIntExtra("sendtype", 0);
        }
        if (sendtype == 0) {

        }
    }

    /**
     * A worker thread that prepares the current mPlayer off the UI thread.
     */
    public class MyThread extends Thread {

        public MyThread() {
        }

        @Override
        public void run() {
            // run() reads the mPlayer field when it executes. A tap that has already replaced the
            // field makes this thread prepare the newer player.
            try {
                // prepare() blocks, so it runs on this worker thread. Playback starts from the
                // OnPreparedListener set in the click handler.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed prepare posts an empty message with what 0 to toshander. Nothing else
                // is reported.
                toshander.sendEmptyMessage(0);
            }
        }
    }

}
