/*
 * Builds one group message from typed text (at most 150 characters), at most one attachment and a
 * set of recipients, then sends it to the server through the presenter. The attachment can be an
 * education item, a questionnaire or an image, and the Type field records which one is present.
 * Recipients come from three places: the SendMyHuanZhe event (a patient list or label mode), the
 * SendFanganList event (plan scenes) and request code 1600 in onActivityResult. All three fill the
 * shared QBCPatientInfolist and the summary text. massType and isQunfaData choose between the
 * presenter's addmass and massplansave calls. Images are first uploaded by cstp, and the returned
 * address goes to qffs_img; a successful send opens the confirmation screen, posts UpdateOff and
 * finishes.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCAddMassBody;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJListDataBean;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qf;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.lazylibrary.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/*
 * 群发消息
 * */
public class QBCQungSendActivity extends QBCCommonAppCompatActivity {
    QBCTitleView qbcTitleView;
    AutoLinearLayout Zk;
    AutoLinearLayout SQ;
    /**
     * Shows the recipient count: the list size for a patient selection, getTotalCount() in label
     * mode, and the number of service entries in plan mode.
     */
    TextView numtv;
    ImageView qf_data_off;//关闭数据
    AutoRelativeLayout qbc_qf_data_2;//选数据
    AutoLinearLayout qbc_qf_xzrq;//人群发送
    TextView qbc_qf_Tv1;
    /**
     * Lists the single selected education item or questionnaire; onActivityResult switches its
     * adapter between the two adapters below.
     */
    RecyclerView qf_RecyclerView;//人员list
    EditText editText;//群发的内容
    TextView zishu;
    TextView qf_ok;
    QBCfuwuzhongxin_Presenter qbCfuwuzhongxin_presenter;
    /**
     * Recipients shared by every handler. Patient selections store real patients, while
     * SendFanganList stores one entry per plan scene with the scene id as both uid and archive id.
     * qffs, qffs_img and the expand and collapse buttons read it.
     */
    List<QBCPatientInfo> QBCPatientInfolist;
    /**
     * Attachment state: 0 is text only, 1 is an education item, 2 is a questionnaire and 3 is an
     * image. onActivityResult sets it, and the two close buttons reset it to 0. qf_ok uses it to
     * choose the check and the send path, and it is sent as messageType.
     */
    int Type = 0;
    /**
     * Set by SendMyHuanZhe: "3" for label mode, "1" for a patient selection. It is copied into
     * sendMessagePatientReq.massType.
     */
    String massType = "1";
    /**
     * Created with no data in initView; qffs reads getData().get(0) when Type is 1, which relies
     * on onActivityResult having stored exactly one item.
     */
    QBCXJQfLsAdapter qbcxjMyDataDetailsAdapter;
    QBCWJQfLsAdapter qbcwjMyDataDetailsAdapter;
    ImageView imageView;
    AutoRelativeLayout img_RelativeLayout;
    /**
     * Set only when request 1603 returns a picked image; qf_ok uploads it when Type is 3.
     */
    File mfile_img;//选中的图片文件
    ImageView qf_data_off_img;
    /**
     * Parsed from the SendMyHuanZhe payload in label mode; its manage level and label codes are
     * copied into sendMessagePatientReq.
     */
    QBCMbSLBean qbcMbSLBean;//标签群发bean
    QBCsendfangancountBean curQBCsendfangancountBean;//方案群发bean
    /**
     * Filled by SendFanganList, with its sceneIdList merged by sceneId. When it is not null, the
     * massplansave path takes dept, doctor, org and scene list from it rather than building
     * sceneIdList from patient uids.
     */
    QBCsendfangancountBody curQBCsendfangancountBody;
    boolean isQunfaData = true;//true：为群发数据，false：为方案数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcqung_send);
        // Registers for the two @Subscribe handlers below, so recipient and plan selections made
        // on other screens can reach this activity.
        eventBusRegister();
        // The list is created before initCreate, so every handler that clears or fills it finds a
        // non-null list.
        QBCPatientInfolist = new ArrayList<>();
        qbCfuwuzhongxin_presenter = new QBCfuwuzhongxin_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        numtv = (TextView) findViewById(R.id.numtv);
        Zk = (AutoLinearLayout) findViewById(R.id.qb_zk);
        SQ = (AutoLinearLayout) findViewById(R.id.qb_sq);
        qf_data_off = (ImageView) findViewById(R.id.qf_data_off);
        qbc_qf_data_2 = (AutoRelativeLayout) findViewById(R.id.qbc_qf_data_2);
        qbc_qf_xzrq = (AutoLinearLayout) findViewById(R.id.qbc_qf_xzrq);
        qbc_qf_Tv1 = (TextView) findViewById(R.id.qbc_qf_Tv1);
        qf_RecyclerView = (RecyclerView) findViewById(R.id.qf_RecyclerView);
        editText = (EditText) findViewById(R.id.editText);
        zishu = (TextView) findViewById(R.id.zishu);
        qf_ok = (TextView) findViewById(R.id.qf_ok);
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        imageView = (ImageView) findViewById(R.id.qf_img);
        qf_data_off_img = (ImageView) findViewById(R.id.qf_data_off_iv);
        img_RelativeLayout = (AutoRelativeLayout) findViewById(R.id.qf_img_AutoRelativeLayout);
        // Both adapters start empty and are attached to qf_RecyclerView only when a 1601 or 1602
        // result arrives.
        qbcxjMyDataDetailsAdapter = new QBCXJQfLsAdapter(this, null);
        qbcwjMyDataDetailsAdapter = new QBCWJQfLsAdapter(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Opens a bottom popup with three choices. Each choice starts a picker with its own
        // request code (1601, 1602 or 1603), and onActivityResult handles that code.
        qbc_qf_data_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and drops focus from the message box so it does not stay over
                // the popup.
                hideKeyboard();
                editText.clearFocus();
                QBCBootom_qf qbcBootom_qf = new QBCBootom_qf(QBCQungSendActivity.this, new QBCBootom_qf.IQBCBootom_onTask() {
                    @Override
                    public void setOnIQBCBootom_onTask(int num) {
                        // num 1 is education and 2 is questionnaire; both pass "ISQF" as the extra
                        // key and as its value.
                        if (num == 1) {//选择宣教
                            Intent intent = new Intent(QBCQungSendActivity.this, QBCXuanJiaoActivity.class);
                            intent.putExtra("ISQF", "ISQF");
                            startActivityForResult(intent, 1601);
                        } else if (num == 2) {//选择问卷
                            Intent intent = new Intent(QBCQungSendActivity.this, QBCWJActivity.class);
                            intent.putExtra("ISQF", "ISQF");
                            startActivityForResult(intent, 1602);
                        } else if (num == 3) {//选择图片
                            //图片加权限
                            RxPermissionsUtil.requestCamera(QBCQungSendActivity.this,
                                    new RxPermissionsUtil.CameraObserver(QBCQungSendActivity.this) {
                                @Override
                                public void granted() {
                                    // Runs before the picker is built, because the picker then
                                    // reads QBCFileManager.rootDirectoryPath_zanjia_Pic as its
                                    // cache path. It is limited to one image and has no camera
                                    // entry.
                                    QBCFileManager.getInstance().initRootDirectoryPath();
                                    //集成图片选择器
                                    new ImagePicker()
                                            .pickType(ImagePickType.SINGLE)//设置选取类型(拍照|单选|多选)
                                            .maxNum(1)//设置最大选择数
                                            .needCamera(false)//是否需要在界面中显示相机入口
                                            .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)//自定义的存储路径
                                            .displayer(new QBCGlideImagePickerDisplayer2())//自定义图片加载器
                                            .start(QBCQungSendActivity.this, 1603);
                                }
                            });
                        }
                    }
                });
                // The popup opens only while no attachment is chosen (Type 0), so at most one
                // attachment exists at a time. The user must clear the current one with
                // qf_data_off or qf_data_off_img before picking another.
                if (Type == 0) {
                    qbcBootom_qf.showPopupWindow();
                }
            }
        });

        // Opens the recipient picker QBCSendPatientActivity; this call passes no request code.
        qbc_qf_xzrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCSendPatientActivity.toActivity(QBCQungSendActivity.this, QBCSendPatientActivity.class);
            }
        });


        // Removes an education or questionnaire attachment. Both adapters are cleared because
        // either one may be the one attached to the list. Type goes back to 0, so the next send
        // needs non-blank text and the popup can open again.
        qf_data_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qbcxjMyDataDetailsAdapter != null) {
                    qbcxjMyDataDetailsAdapter.setNewData(null);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                }
                if (qbcwjMyDataDetailsAdapter != null) {
                    qbcwjMyDataDetailsAdapter.setNewData(null);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                }
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                // Restores the background used while nothing is attached; a selected attachment
                // switches it to qbc_hui_10px.
                qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                Type = 0;
            }
        });
        // Removes a picked image: it drops the file, hides the thumbnail and resets Type to 0. The
        // adapters are left unchanged, because only one attachment exists at a time.
        qf_data_off_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Type = 0;
                mfile_img = null;
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                img_RelativeLayout.setVisibility(View.GONE);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            // Holds the text from the last onTextChanged call; afterTextChanged checks its length
            // against the 150 limit.
            private CharSequence enterWords;
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
                String content = editText.getText().toString();
                // Counter text such as "37/150", taken from the full field text. It also updates
                // when afterTextChanged trims the text and calls setText.
                zishu.setText(content.length() + "/150");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is capped at 150 characters. Once the length goes over, a toast is shown
                // and the excess characters just before the cursor are deleted in one go, so a
                // paste keeps its first characters and the cursor stays after them. The delete
                // and the setText call re-enter this watcher, which then finds the length within
                // the limit and does nothing.
                enteredWords = 150 - s.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // enterWords is the same text as s after the change, so this test is true whenever
                // the field holds more than 150 characters.
                if (enterWords.length() > 150) {
                    ToastUtils.showToast(QBCQungSendActivity.this, "达到字数上限");
                    // Example: the field holds 148 characters and 5 are pasted at the end. The
                    // length is 153, excess is 3 and selectionEnd is 153, so deleteStart is 150
                    // and characters 150 to 152 are removed, leaving 150 characters with the
                    // cursor at 150.
                    int excess = s.length() - 150;
                    // Math.max keeps the start at zero or above. If the cursor sits closer to the
                    // start than excess, the deletion runs from 0 and also removes characters
                    // after the cursor.
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    editText.setText(s);
                    editText.setSelection(deleteStart);

                }
            }
        });
        qf_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each attachment type has its own check before sending. Education or
                // questionnaire sends need recipients or label mode. Text needs only non-blank
                // content. An image needs the picked file and goes through upload first.
                if (Type == 1 || Type == 2) {
                    // In plan mode QBCPatientInfolist holds the scene entries, so a plan selection
                    // also passes this check.
                    if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                        qffs();
                    } else if ("3".equals(massType)) {//标签群发模式
                        qffs();
                    } else {
                        ToastCenterUtils.toastCentershow("请选择发送人群");
                    }

                } else if (Type == 0) {
                    // This branch tests only the content; recipients are not checked here.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ToastCenterUtils.toastCentershow("请填写发送内容");
                    } else {
                        qffs();
                    }
                } else if (Type == 3) {
                    // The image is uploaded first. cstp calls qffs_img with the server address
                    // only after a successful upload.
                    if (mfile_img != null) {
                        cstp(mfile_img);
                    } else {
                        ToastCenterUtils.toastCentershow("当前图片未获取");
                    }
                }

            }
        });


        // Expand: joins every recipient name with commas into the summary, allows up to 100 lines,
        // and swaps this button for the collapse button SQ.
        Zk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                    String Name = "";
                    for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                        Name = Name + QBCPatientInfolist.get(i).patientName + ",";
                    }
                    // Drops the trailing comma. The list is non-empty here, so Name always ends
                    // with one.
                    Name = Name.substring(0, Name.length() - 1);
                    qbc_qf_Tv1.setText(Name);
                    qbc_qf_Tv1.setMaxLines(100);
                    Zk.setVisibility(View.GONE);
                    SQ.setVisibility(View.VISIBLE);
                }
            }
        });
        // Collapse: rebuilds a short summary and limits the summary to one line. It then shows the
        // expand button again, even when the list is empty.
        SQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Name = "";
                if (QBCPatientInfolist != null && QBCPatientInfolist.size() > 0) {
                    for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                        Name = Name + QBCPatientInfolist.get(i).patientName + ",";
                        // Stops after the first name that pushes the text past 12 characters, and
                        // keeps that name. Example: for names of 2, 2, 5 and 2 characters, the
                        // text grows to 3, 6, 12 and then 15, so all four are shown. With a fifth
                        // name, the loop stops before it.
                        if (Name.length() > 12) {
                            break;
                        }
                    }
                    // Removes the comma left after the last name that was added.
                    Name = Name.substring(0, Name.length() - 1);

                    Name = Name + "";
                    qbc_qf_Tv1.setText(Name);
                }
                SQ.setVisibility(View.GONE);
                Zk.setVisibility(View.VISIBLE);
                qbc_qf_Tv1.setMaxLines(1);
            }
        });
    }


    /**
     * Starts whatever class is passed in, with no extras and no result expected.
     */
    public static void toActivityQBCQungSendActivity(@NonNull Context context,
                                                     @NonNull Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    //eventbus接收群发信息名单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendMyHuanZhe(QBCEvent.SendMyHuanZhe event) {//接收人群标签
        // A patient or label selection always uses the group-data path. In qffs, addmass then
        // applies unless massType is "3".
        isQunfaData = true;
        if ("3".equals(event.getType())) {//标签群发
            massType = "3";
            qbcMbSLBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCMbSLBean.class);
            String QungFa = "";
            // Builds one "labelName(count)  " chunk per label followed by a newline. Example:
            // labels A with 5 and B with 3 give "A(5)  B(3)  \n". With no labels it shows "共计N人"
            // from the total count.
            if (qbcMbSLBean.getServiceList() != null && qbcMbSLBean.getServiceList().size() > 0) {
                qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));
                for (int i = 0; i < qbcMbSLBean.getServiceList().size(); i++) {
                    // Label mode leaves QBCPatientInfolist unchanged; its recipients are described
                    // by the label codes copied in qffs instead.
                    QungFa = QungFa + qbcMbSLBean.getServiceList().get(i).getLabelName() + "(" + qbcMbSLBean.getServiceList().get(i).getCount() + ")  ";
                }
                QungFa = QungFa + "\n";
            } else {
                QungFa = "共计" + qbcMbSLBean.getTotalCount() + "人";
            }
            // The count comes from getTotalCount(), not from adding up the label counts.
            numtv.setText(qbcMbSLBean.getTotalCount() + "");
            qbc_qf_Tv1.setText(QungFa);
        } else {
            massType = "1";
            String datajson = event.getMsg();
            // Each ListBean becomes a QBCPatientInfo: the name is kept, getUid() becomes the
            // patient uid and getId() becomes the archive id. These are the receiverUid and
            // archiveId values that addmass sends.
            List<QBCMyHuanZheBean.ListBean> listBean = GsonUtils.getGson().fromJson(datajson,
                    new TypeToken<List<QBCMyHuanZheBean.ListBean>>() {
                    }.getType());
            // The new selection replaces the old one and the summary starts collapsed. A null or
            // empty list resets the placeholder text and hides both buttons.
            QBCPatientInfolist.clear();
            SQ.setVisibility(View.GONE);
            if (listBean != null) {
                numtv.setText(listBean.size() + "");
            }
            if (listBean != null && listBean.size() > 0) {
                qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));
                String Name = "";
                for (int i = 0; i < listBean.size(); i++) {
                    Name = Name + listBean.get(i).getPatientName() + ",";
                    QBCPatientInfo qbcPatientInfo = new QBCPatientInfo();
                    qbcPatientInfo.setPatientName(listBean.get(i).getPatientName());
                    qbcPatientInfo.setPatientUid(listBean.get(i).getUid());
                    qbcPatientInfo.setPatientArchiveId(listBean.get(i).getId());
                    QBCPatientInfolist.add(qbcPatientInfo);
                }
                Name = Name.substring(0, Name.length() - 1);
                // Summaries longer than 12 characters are cut to one line and get the expand
                // button Zk; shorter ones are shown in full with no button.
                if (Name.length() > 12) {
                    qbc_qf_Tv1.setMaxLines(1);
                    Zk.setVisibility(View.VISIBLE);
                } else {
                    qbc_qf_Tv1.setMaxLines(100);
                    Zk.setVisibility(View.GONE);
                }
                qbc_qf_Tv1.setText(Name);
            } else {
                qbc_qf_Tv1.setText("请选择群发对象");
                QBCPatientInfolist.clear();
                Zk.setVisibility(View.GONE);
                SQ.setVisibility(View.GONE);
            }
        }
    }

    //eventbus 接收 方案信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendFanganList(QBCEvent.SendFanganList event) {
        // A plan selection switches qffs and qffs_img to the massplansave path, which carries the
        // plan body fields.
        isQunfaData = false;
        String datajson = event.bean1;//群发返回数据
        String datajson2 = event.bean2;//群发访问数据
        List<QBCPatientInfo> listBean = new ArrayList<>();
        try {
            // bean1 holds the result (a service list) and bean2 holds the request body (org, dept,
            // doctor and scene list). A parse exception is caught, and any field not yet
            // reassigned keeps its earlier value.
            curQBCsendfangancountBean = GsonUtils.getGson().fromJson(datajson, QBCsendfangancountBean.class);
            curQBCsendfangancountBody = GsonUtils.getGson().fromJson(datajson2, QBCsendfangancountBody.class);
            List<QBCsendfangancountBody.SceneListBean> sceneIdList = curQBCsendfangancountBody.sceneIdList;
            if (sceneIdList != null) {
                for (int i = 0; i < sceneIdList.size(); i++) {
                    // Merges entries that share a sceneId into the first one and removes the later
                    // ones. j counts down from the end, so a removal never shifts an index that is
                    // still to be visited. Example: scenes [A:[1], B:[2], A:[3]] become [A:[1,3],
                    // B:[2]].
                    for (int j = sceneIdList.size() - 1; j > i; j--) {
                        if (sceneIdList.get(i).sceneId.equals(sceneIdList.get(j).sceneId)) {
                            sceneIdList.get(i).serviceObjectIdList.addAll(sceneIdList.get(j).serviceObjectIdList);
                            sceneIdList.remove(j);
                        }
                    }
                }
                curQBCsendfangancountBody.sceneIdList = sceneIdList;
            }
        } catch (Exception e) {
            e.toString();
        }

        // Each service entry becomes a pseudo-recipient whose name is sceneName followed by ";"
        // and whose uid and archive id are both the scene id. Example: two scenes X and Y give the
        // summary "X;,Y;".
        List<QBCsendfangancountBean.ServiceListBean> serviceList = curQBCsendfangancountBean.getServiceList();
        for (int i = 0; i < serviceList.size(); i++) {
            String hold = serviceList.get(i).getSceneName() + ";";
            String holdid = serviceList.get(i).getSceneId() + "";
            QBCPatientInfo mQBCPatientInfo = new QBCPatientInfo();
            mQBCPatientInfo.patientName = hold;
            mQBCPatientInfo.setPatientUid(holdid);
            mQBCPatientInfo.setPatientArchiveId(holdid);
            listBean.add(mQBCPatientInfo);
        }
        // The count is the number of service entries, not a patient count.
        numtv.setText(serviceList.size() + "");
        QBCPatientInfolist.clear();
        SQ.setVisibility(View.GONE);
        if (listBean != null && listBean.size() > 0) {
            qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));
            String Name = "";
            for (int i = 0; i < listBean.size(); i++) {
                Name = Name + listBean.get(i).patientName + ",";
            }
            Name = Name.substring(0, Name.length() - 1);
            if (Name.length() > 12) {
                qbc_qf_Tv1.setMaxLines(1);
                Zk.setVisibility(View.VISIBLE);
            } else {
                qbc_qf_Tv1.setMaxLines(100);
                Zk.setVisibility(View.GONE);
            }
            qbc_qf_Tv1.setText(Name);
            // The list is filled after the summary is built, and only when there was at least one
            // entry; otherwise it stays cleared.
            QBCPatientInfolist.addAll(listBean);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each request code handles its own result: 1600 is a recipient list, 1601 an education
        // item, 1602 a questionnaire and 1603 a picked image. A non-OK result leaves the state
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1600 && resultCode == RESULT_OK) {
            // A missing or empty "Data" extra clears the recipients and shows the placeholder
            // again.
            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                List<QBCPatientInfo> listBean = GsonUtils.getGson().fromJson(datajson,
                        new TypeToken<List<QBCPatientInfo>>() {
                        }.getType());
                QBCPatientInfolist.clear();
                SQ.setVisibility(View.GONE);
                if (listBean != null && listBean.size() > 0) {
                    qbc_qf_Tv1.setTextColor(Color.parseColor("#333333"));
                    String Name = "";
                    for (int i = 0; i < listBean.size(); i++) {
                        Name = Name + listBean.get(i).patientName + ",";
                    }
                    Name = Name.substring(0, Name.length() - 1);
                    // With more than 4 recipients, only the first three names are shown and the
                    // expand button appears. Example: 5 patients a to e show "a,b,c". With 1 to 4,
                    // all names are shown and the button is hidden.
                    if (listBean.size() > 4) {
                        String Name_1 = "";
                        for (int i = 0; i < 3; i++) {
                            Name_1 = Name_1 + listBean.get(i).patientName + ",";
                        }
                        Name_1 = Name_1.substring(0, Name_1.length() - 1);

                        Name_1 = Name_1 + "";
                        qbc_qf_Tv1.setText(Name_1);
                        Zk.setVisibility(View.VISIBLE);
                    } else {
                        Zk.setVisibility(View.GONE);
                        qbc_qf_Tv1.setText(Name);
                    }
                    QBCPatientInfolist.addAll(listBean);
                } else {
                    qbc_qf_Tv1.setText("请选择群发对象");
                    QBCPatientInfolist.clear();
                    Zk.setVisibility(View.GONE);
                    SQ.setVisibility(View.GONE);
                }
            } else {
                QBCPatientInfolist.clear();
                qbc_qf_Tv1.setText("请选择群发对象");
                Zk.setVisibility(View.GONE);
                SQ.setVisibility(View.GONE);
            }
        } else if (requestCode == 1601 && resultCode == RESULT_OK) {
            // The layout manager and the education adapter are attached before the payload is
            // checked, so this adapter is in place even when the result turns out empty.
            qf_RecyclerView.setLayoutManager(new LinearLayoutManager(QBCQungSendActivity.this));
            qf_RecyclerView.setAdapter(qbcxjMyDataDetailsAdapter);
            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                // The payload is a single item; it is wrapped in a one-element list so qffs can
                // read it back with getData().get(0).
                QBCXJListDataBean.ListBean Bean = GsonUtils.getGson().fromJson(datajson, QBCXJListDataBean.ListBean.class);
                if (Bean != null) {
                    List<QBCXJListDataBean.ListBean> listBeans = new ArrayList<>();
                    listBeans.add(Bean);
                    qbcxjMyDataDetailsAdapter.setNewData(listBeans);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.VISIBLE);
                    qf_RecyclerView.setVisibility(View.VISIBLE);
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                    // Type becomes 1 only when an item was parsed; the empty branches below do not
                    // change Type.
                    Type = 1;
                } else {
                    qbcxjMyDataDetailsAdapter.setNewData(null);
                    qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.GONE);
                    qf_RecyclerView.setVisibility(View.GONE);
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                }
            } else {
                qbcxjMyDataDetailsAdapter.setNewData(null);
                qbcxjMyDataDetailsAdapter.notifyDataSetChanged();
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
            }
        } else if (requestCode == 1602 && resultCode == RESULT_OK) {
            // Same flow as 1601, but with the questionnaire adapter; a parsed item sets Type to 2.
            qf_RecyclerView.setLayoutManager(new LinearLayoutManager(QBCQungSendActivity.this));
            qf_RecyclerView.setAdapter(qbcwjMyDataDetailsAdapter);

            if (data.hasExtra("Data") && !TextUtils.isEmpty(data.getStringExtra("Data"))) {
                String datajson = data.getStringExtra("Data");
                QBCWJDataBean.ListBean Bean = GsonUtils.getGson().fromJson(datajson, QBCWJDataBean.ListBean.class);
                if (Bean != null) {
                    List<QBCWJDataBean.ListBean> listBeans = new ArrayList<>();
                    listBeans.add(Bean);
                    qbcwjMyDataDetailsAdapter.setNewData(listBeans);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.VISIBLE);
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                    qf_RecyclerView.setVisibility(View.VISIBLE);
                    Type = 2;
                } else {
                    qbcwjMyDataDetailsAdapter.setNewData(null);
                    qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                    qf_data_off.setVisibility(View.GONE);
                    qf_RecyclerView.setVisibility(View.GONE);
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                }
            } else {
                qbcwjMyDataDetailsAdapter.setNewData(null);
                qbcwjMyDataDetailsAdapter.notifyDataSetChanged();
                qf_data_off.setVisibility(View.GONE);
                qf_RecyclerView.setVisibility(View.GONE);
                qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
            }
        } else if (requestCode == 1603 && resultCode == RESULT_OK) {
            if (data != null) {
                //集成图片选择器
                final List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
                // Only the first picked image is used, which matches the picker's limit of one. If
                // the list is null or empty, mfile stays null and the else branch resets the image
                // state and Type.
                final File mfile = resultList != null && !resultList.isEmpty()
                        ? new File(resultList.get(0).getImagePath()) : null;
                if (resultList != null && mfile != null) {
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_hui_10px);
                    img_RelativeLayout.setVisibility(View.VISIBLE);
                    QBCGlideUtils.loadRoundCircleImage(QBCQungSendActivity.this, resultList.get(0).getImagePath(), imageView);
                    mfile_img = mfile;
                    Type = 3;
                    // The listener captures resultList, so a tap on the thumbnail previews the
                    // picked path through QBCPreviewImageActivityList.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> stringList = new ArrayList<>();
                            stringList.add(resultList.get(0).getImagePath());
                            QBCPreviewImageActivityList.toActivitywithdata(QBCQungSendActivity.this, stringList);
                        }
                    });
                } else {
                    qbc_qf_data_2.setBackgroundResource(R.drawable.qbc_bg_qf_10px);
                    img_RelativeLayout.setVisibility(View.GONE);
                    mfile_img = null;
                    Type = 0;
                }
            }

        }
    }

    //上传图片
    private void cstp(final File file) {

        // Runs on the UI thread because the progress dialog is shown here and the upload is
        // started here. The "KNOWLEDGE", 4 and "1" arguments are passed to sendfilenew unchanged.
        QBCQungSendActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QBCQungSendActivity.this.showProgressDialog();
                QBCCosServiceCfg.instance(QBCQungSendActivity.this).sendfilenew(
                        "KNOWLEDGE", file, 4, "1", QBCQungSendActivity.this,
                        new QBCCosServiceCfg.ZJJK_UPLoad() {
                            @Override
                            public void onSuccess(String code, String fileType, String mString) {
                                // The progress dialog is closed before sending. The address
                                // returned in mString becomes the image field in qffs_img, which
                                // opens its own progress dialog.
                                QBCQungSendActivity.this.dismissProgressDialog();
                                //上传成功后的服务器地址
                                String accessUrl = mString;
                                //上传成功
                                qffs_img(accessUrl);
                            }

                            @Override
                            public void onFail(String code, String fileType, String mString) {
                                QBCQungSendActivity.this.dismissProgressDialog();
                                //上传失败
                                QBCQungSendActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastCenterUtils.toastCentershow(QBCQungSendActivity.this, "图片上传失败，请检查网络环境!");
                                    }
                                });
                            }
                        });
            }
        });


    }

    //群发 如果上传的为文字和宣教问卷
    private void qffs() {
        // Two send paths. addmass sends an explicit receivers list with name, uid and archiveId
        // per entry, and is used for a plain patient selection. massplansave sends
        // sendMessagePatientReq instead, and is used in label mode ("3") or plan mode (isQunfaData
        // false).
        if (!"3".equals(massType) && isQunfaData) {//非标签群发方式
            // qf_ok calls qffs only with Type 0, 1 or 2, so the final else branch does not come
            // from there; images go through qffs_img.
            QBCAddMassBody qbcAddMassBody;
            if (Type == 1) {//宣教
                // The single attached item supplies eduId. The sender's name and uid come from
                // QBCUserInfoBean, and messageType is Type as text, for example "1".
                QBCXJListDataBean.ListBean qbcxjDataBean = qbcxjMyDataDetailsAdapter.getData().get(0);
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcxjDataBean.getId();
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else if (Type == 2) {//问卷
                QBCWJDataBean.ListBean qbcwjDataBean = qbcwjMyDataDetailsAdapter.getData().get(0);
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcwjDataBean.getId();
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else if (Type == 0) {//文字
                qbcAddMassBody = new QBCAddMassBody();
                // Text-only messages send an empty eduId.
                qbcAddMassBody.eduId = "";
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else {
                qbcAddMassBody = new QBCAddMassBody();
            }
            // One receiver per QBCPatientInfolist entry: name, uid and archive id. For patients
            // from SendMyHuanZhe these are getPatientName, getUid and getId.
            List<QBCAddMassBody.bean> list = new ArrayList<>();
            for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                QBCAddMassBody.bean bean = new QBCAddMassBody.bean();
                bean.receiverName = QBCPatientInfolist.get(i).getPatientName();
                bean.receiverUid = QBCPatientInfolist.get(i).getPatientUid();
                bean.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();
                list.add(bean);
            }
            qbcAddMassBody.content = editText.getText().toString();
            qbcAddMassBody.receivers = list;
            showProgressDialog();
            // Both results close the progress dialog. An error shows its message and keeps the
            // screen open. Success opens the confirmation screen, posts UpdateOff and finishes
            // this activity.
            qbCfuwuzhongxin_presenter.addmass(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorMsg) {
                    ToastCenterUtils.toastCentershow(errorMsg);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });
        } else {
            QBCAddMassBody qbcAddMassBody;
            if (Type == 1) {//宣教
                QBCXJListDataBean.ListBean qbcxjDataBean = qbcxjMyDataDetailsAdapter.getData().get(0);
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcxjDataBean.getId();
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else if (Type == 2) {//问卷
                QBCWJDataBean.ListBean qbcwjDataBean = qbcwjMyDataDetailsAdapter.getData().get(0);
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = qbcwjDataBean.getId();
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else if (Type == 0) {//文字
                qbcAddMassBody = new QBCAddMassBody();
                qbcAddMassBody.eduId = "";
                qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
                qbcAddMassBody.messageType = Type + "";
                qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            } else {
                qbcAddMassBody = new QBCAddMassBody();
            }
            qbcAddMassBody.content = editText.getText().toString();
            qbcAddMassBody.sendMessagePatientReq = new QBCAddMassBody.bean2();
            // A plan selection supplies dept, doctor, org and the scene list after the sceneId
            // merge. Without one, sceneIdList is built from the uids in QBCPatientInfolist.
            if (curQBCsendfangancountBody != null) {
                qbcAddMassBody.sendMessagePatientReq.deptCode = curQBCsendfangancountBody.deptCode;
                qbcAddMassBody.sendMessagePatientReq.doctorUid = curQBCsendfangancountBody.doctorUid;
                qbcAddMassBody.sendMessagePatientReq.orgCode = curQBCsendfangancountBody.orgCode;
                qbcAddMassBody.sendMessagePatientReq.sceneList = curQBCsendfangancountBody.sceneIdList;
            } else {
                qbcAddMassBody.sendMessagePatientReq.sceneIdList = new ArrayList<>();
                for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                    qbcAddMassBody.sendMessagePatientReq.sceneIdList.add(QBCPatientInfolist.get(i).getPatientUid());
                }
            }

            qbcAddMassBody.sendMessagePatientReq.massType = massType;
            // Label codes and manage level are sent only in label mode and only after a label
            // payload has been parsed.
            if ("3".equals(massType) && qbcMbSLBean != null) {
                qbcAddMassBody.sendMessagePatientReq.manageLevel = qbcMbSLBean.getManageLevel();
                qbcAddMassBody.sendMessagePatientReq.labelCode = qbcMbSLBean.getLabelCode();
                qbcAddMassBody.sendMessagePatientReq.labelGroupCode = qbcMbSLBean.getLabelGroupCode();
            }
            showProgressDialog();
            qbCfuwuzhongxin_presenter.massplansave(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorMsg) {
                    ToastCenterUtils.toastCentershow(errorMsg);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });
        }

    }

    //群发 如果上传为图片类型
    private void qffs_img(String image) {
        QBCAddMassBody qbcAddMassBody;
        // For images the split matches qffs. A plain patient selection goes through addmass with
        // the receiver list, and label or plan mode through massplansave with
        // sendMessagePatientReq.
        if (!"3".equals(massType) && isQunfaData) {
            qbcAddMassBody = new QBCAddMassBody();
            qbcAddMassBody.eduId = "";
            qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
            // cstp, which leads here, is started only when Type is 3, so messageType is normally
            // "3". The uploaded address goes into image and the typed text goes into content.
            qbcAddMassBody.messageType = Type + "";
            qbcAddMassBody.image = image;
            qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            // The receivers come from QBCPatientInfolist in the same way as in qffs.
            List<QBCAddMassBody.bean> list = new ArrayList<>();
            for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                QBCAddMassBody.bean bean = new QBCAddMassBody.bean();
                bean.receiverName = QBCPatientInfolist.get(i).getPatientName();
                bean.receiverUid = QBCPatientInfolist.get(i).getPatientUid();
                bean.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();
                list.add(bean);
            }
            qbcAddMassBody.content = editText.getText().toString();
            qbcAddMassBody.receivers = list;
            showProgressDialog();
            qbCfuwuzhongxin_presenter.addmass(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorMsg) {
                    ToastCenterUtils.toastCentershow(errorMsg);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });
        } else {
            qbcAddMassBody = new QBCAddMassBody();
            qbcAddMassBody.eduId = "";
            qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getRealName();
            qbcAddMassBody.messageType = Type + "";
            qbcAddMassBody.image = image;
            qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(QBCQungSendActivity.this).getUid();
            // This list is built from QBCPatientInfolist, but this branch never assigns receivers,
            // so massplansave gets the recipients through sendMessagePatientReq.
            List<QBCAddMassBody.bean> list = new ArrayList<>();
            for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                QBCAddMassBody.bean bean = new QBCAddMassBody.bean();
                bean.receiverName = QBCPatientInfolist.get(i).getPatientName();
                bean.receiverUid = QBCPatientInfolist.get(i).getPatientUid();
                bean.archiveId = QBCPatientInfolist.get(i).getPatientArchiveId();
                list.add(bean);
            }
            qbcAddMassBody.content = editText.getText().toString();
            qbcAddMassBody.sendMessagePatientReq = new QBCAddMassBody.bean2();
            // Same choice as in qffs: plan fields and the merged scene list when a plan was
            // selected, otherwise sceneIdList from the recipient uids.
            if (curQBCsendfangancountBody != null) {
                qbcAddMassBody.sendMessagePatientReq.deptCode = curQBCsendfangancountBody.deptCode;
                qbcAddMassBody.sendMessagePatientReq.doctorUid = curQBCsendfangancountBody.doctorUid;
                qbcAddMassBody.sendMessagePatientReq.orgCode = curQBCsendfangancountBody.orgCode;
                qbcAddMassBody.sendMessagePatientReq.sceneList = curQBCsendfangancountBody.sceneIdList;
            } else {
                qbcAddMassBody.sendMessagePatientReq.sceneIdList = new ArrayList<>();
                for (int i = 0; i < QBCPatientInfolist.size(); i++) {
                    qbcAddMassBody.sendMessagePatientReq.sceneIdList.add(QBCPatientInfolist.get(i).getPatientUid());
                }
            }
            qbcAddMassBody.sendMessagePatientReq.massType = massType;
            // Label data is added only in label mode, as in qffs.
            if ("3".equals(massType) && qbcMbSLBean != null) {
                qbcAddMassBody.sendMessagePatientReq.manageLevel = qbcMbSLBean.getManageLevel();
                qbcAddMassBody.sendMessagePatientReq.labelCode = qbcMbSLBean.getLabelCode();
                qbcAddMassBody.sendMessagePatientReq.labelGroupCode = qbcMbSLBean.getLabelGroupCode();
            }
            showProgressDialog();
            qbCfuwuzhongxin_presenter.massplansave(qbcAddMassBody, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorMsg) {
                    ToastCenterUtils.toastCentershow(errorMsg);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object object) throws JSONException {
                    dismissProgressDialog();
                    QBCQungSendOkActivity.toActivityQBCQungSendOkActivity(QBCQungSendActivity.this, QBCQungSendOkActivity.class);
                    EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                    QBCQungSendActivity.this.finish();
                }
            });
        }
    }


}
