/*
 * Shows one collaboration application record and lets its applicant maintain the record's illness
 * image list. The record comes from the hosting QBCXiezuo_workplat_detialActivity when that is the
 * host, otherwise it is fetched by id through the presenter. In either case it goes through
 * setdataview, which fills the patient, case, submitting-org and accepting-org fields, gives
 * listimg to the 3-column image grid, and starts a request that replaces the contact phone text.
 * In edit mode a trailing empty string in listimg acts as the add tile. Picked images come back
 * under request code 1523, are uploaded one by one, and their URLs are appended to listimg. After
 * every upload callback has run, TiJiao saves the non-empty URLs. The fields listimg, mdata,
 * picnum, isedit and id are shared by these paths.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCDecryptBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXieZuoGetIvAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 协作申请详情
 */

public class QBCXiezuo_detial_xiezuoxiangqing_Fragment extends QBCCommonFragment {

    //page_life
    TextView bianjitv;

    /**
     * Holds the medical abstract; onCreateView keeps it visible only when
     * QBCAppConfig.is_shirenmin_zuhu is set.
     */
    AutoLinearLayout binglizhaoyaoly;
    /**
     * Grid of image URLs; its adapter's data list is listimg once setdataview has run.
     */
    RecyclerView mRecyclerView;
    TextView xiezuo_bingli_binglizhaiyao;
    TextView xiezuo_patient_name;

    TextView xiezuo_patient_idcard;
    TextView xiezuo_patient_sex;
    TextView xiezuo_patient_age;
    TextView xiezuo_patient_phone;
    TextView xiezuo_patient_birth;
    TextView xiezuo_bingli_shenqingyuanyin;
    TextView xiezuo_bingli_zhusu;
    TextView xiezuo_bingli_guominshi;
    TextView xiezuo_bingli_jinwangshi;

    TextView xiezuo_jigou_orgname;
    TextView xiezuo_jigou_doctorname;
    TextView xiezuo_jigou_doctorphone;
    TextView xiezuo_jigou_dijiaotime;

    TextView xiezuo_shangjijigou_orgname;
    TextView xiezuo_shangjijigou_keshi;
    TextView xiezuo_shangjijigou_doctorname;
    TextView xiezuo_shangjijigou_haoyuan;
    /**
     * Tapping it looks up the patient's health record by ID card number; setdataview hides it when
     * the record status is "3".
     */
    TextView xz_jkda;

    //page_data
    String id = "";//当前申请ID

    //业务代码的相关按钮点击及其他方法
    QBCXieZuoGetIvAdapter adapter;
    /**
     * onCreateView overwrites this with 50 when is_shirenmin_zuhu is set and 6 otherwise, before
     * any image is added. It caps how many entries listimg may reach before no add placeholder is
     * appended.
     */
    int maxNum = 6;//最大添加数量


    /**
     * Created in init() and used for the record fetch, the image-list save and the patient lookup.
     */
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;//模型层




    /**
     * Row containers for sex, age, birth date and ID card; setdataview hides each one whose source
     * field is empty.
     */
    AutoLinearLayout sexly;

    AutoLinearLayout agely;
    AutoLinearLayout dately;
    AutoLinearLayout cardly;

    /**
     * In edit mode listimg includes one "" placeholder, hence the +1. For example, maxNum 6 with
     * two URLs plus the placeholder (size 3) gives 6-3+1 = 4 more picks. With maxNum 50 and only
     * the placeholder, 50 is capped to 9 per pick.
     */
    private void getiv(int num) {
        int pullNum = maxNum - listimg.size() + 1;
        if (pullNum > 9) {
            pullNum = 9;
        }
        // The anonymous observer below can only capture an effectively final local, so the capped
        // count is copied here.
        int finalPullNum = pullNum;
        RxPermissionsUtil.requestCamera(getContext(), new RxPermissionsUtil.CameraObserver(getContext()) {
            @Override
            public void granted() {
                // The root directory path is initialised before rootDirectoryPath_zanjia_Pic is
                // read as the picker's cache path.
                QBCFileManager.getInstance().initRootDirectoryPath();
                // The picker starts only after camera permission is granted. It runs against the
                // host activity with request code 1523, the code that ActivityResult and
                // setimageList check for.
                new ImagePicker()
                        .pickType(ImagePickType.MULTI)
                        .maxNum(finalPullNum)
                        .needCamera(false)
                        .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                        .displayer(new QBCGlideImagePickerDisplayer2())
                        .start(QBCXiezuo_detial_xiezuoxiangqing_Fragment.this.getActivity(), 1523);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_activity_xiezuo_workplat_fragment_detial, container, false);
        mRecyclerView = view.findViewById(R.id.RecyclerView);
        binglizhaoyaoly = view.findViewById(R.id.binglizhaoyaoly);
        // Hidden first and shown again only for the is_shirenmin_zuhu configuration; the doctor
        // phone line below follows the same rule.
        binglizhaoyaoly.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            binglizhaoyaoly.setVisibility(View.VISIBLE);
        }
        if (QBCAppConfig.is_shirenmin_zuhu) {
            maxNum = 50;
        } else {
            maxNum = 6;
        }

        sexly = view.findViewById(R.id.sexly);
        agely = view.findViewById(R.id.agely);
        dately = view.findViewById(R.id.dately);
        cardly = view.findViewById(R.id.cardly);

        xiezuo_bingli_binglizhaiyao = view.findViewById(R.id.xiezuo_bingli_binglizhaiyao);
        xiezuo_patient_name = view.findViewById(R.id.xiezuo_patient_name);
        xiezuo_patient_idcard = view.findViewById(R.id.xiezuo_patient_idcard);
        xiezuo_patient_sex = view.findViewById(R.id.xiezuo_patient_sex);
        xiezuo_patient_age = view.findViewById(R.id.xiezuo_patient_age);
        xiezuo_patient_birth = view.findViewById(R.id.xiezuo_patient_birth);
        xiezuo_patient_phone = view.findViewById(R.id.xiezuo_patient_phone);

        xiezuo_bingli_shenqingyuanyin = view.findViewById(R.id.xiezuo_bingli_shenqingyuanyin);
        xiezuo_bingli_zhusu = view.findViewById(R.id.xiezuo_bingli_zhusu);
        xiezuo_bingli_guominshi = view.findViewById(R.id.xiezuo_bingli_guominshi);
        xiezuo_bingli_jinwangshi = view.findViewById(R.id.xiezuo_bingli_jinwangshi);

        xiezuo_jigou_orgname = view.findViewById(R.id.xiezuo_jigou_orgname);
        xiezuo_jigou_doctorname = view.findViewById(R.id.xiezuo_jigou_doctorname);
        xiezuo_jigou_doctorphone = view.findViewById(R.id.xiezuo_jigou_doctorphone);
        xiezuo_jigou_doctorphone.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            xiezuo_jigou_doctorphone.setVisibility(View.VISIBLE);
        }
        xiezuo_jigou_dijiaotime = view.findViewById(R.id.xiezuo_jigou_dijiaotime);

        xiezuo_shangjijigou_orgname = view.findViewById(R.id.xiezuo_shangjijigou_orgname);
        xiezuo_shangjijigou_keshi = view.findViewById(R.id.xiezuo_shangjijigou_keshi);
        xiezuo_shangjijigou_doctorname = view.findViewById(R.id.xiezuo_shangjijigou_doctorname);
        xiezuo_shangjijigou_haoyuan = view.findViewById(R.id.xiezuo_shangjijigou_haoyuan);
        xz_jkda = view.findViewById(R.id.xz_jkda);

        bianjitv = view.findViewById(R.id.bianjitv);
        // Each tap flips isedit. Entering edit mode adds the add placeholder and hooks up
        // add/delete clicks. Leaving it removes the trailing placeholder and returns the adapter
        // to type "1".
        bianjitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isedit = !isedit;
                if (isedit) {
                    // The placeholder is appended only while under maxNum, so a full grid shows no
                    // add tile.
                    if (listimg.size() < maxNum) {
                        listimg.add("");
                    }
                    adapter.setType("0");
                    // A new child-click listener is set each time edit mode is entered, replacing
                    // the previous one.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.qbc_ImageView_add) {
                                getiv(1);
                            }
                            if (view.getId() == R.id.qbc_ImageView_off) {
                                // After the tapped entry is removed, placeholders are stripped and
                                // one is re-added at the end. For example, [a, b, ""] minus a
                                // gives [b, ""], then [b], then [b, ""]. The change is then saved
                                // straight away through TiJiao.
                                listimg.remove(position);
                                for (int i = 0; i < listimg.size(); i++) {
                                    if (TextUtils.isEmpty(listimg.get(i))) {
                                        listimg.remove(i);
                                    }
                                }
                                if (listimg.size() < maxNum) {
                                    listimg.add("");
                                }
                                adapter.notifyDataSetChanged();
                                TiJiao();
                            }
                        }
                    });
                } else {
                    try {
                        // only drop the trailing "add" placeholder, never a real image
                        if (!listimg.isEmpty() && TextUtils.isEmpty(listimg.get(listimg.size() - 1))) {
                            listimg.remove(listimg.size() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.setType("1");
                }

            }
        });
        //logic
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // id stays "" when the arguments carry no "id" key; setdataview later replaces it with the
        // record's own id.
        if (getArguments().containsKey("id")) {
            id = getArguments().getString("id");
        }
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getContext());
    }

    @Override
    protected void initView() {

        // Created with no data; setdataview later hands it listimg. Type "1" is the non-edit mode,
        // and the click handler switches to "0" while editing.
        adapter = new QBCXieZuoGetIvAdapter(null);
        adapter.setType("1");
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the grid scrolls with its enclosing scroll container
        // instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // When hosted by the detail activity, that activity's already-loaded bean is reused and no
        // request is made. Only the fetch path below can make the edit button visible.
        if (getActivity() instanceof QBCXiezuo_workplat_detialActivity) {
            setdataview(((QBCXiezuo_workplat_detialActivity) getActivity()).mQBCcoopDiagnosisRecgetBean);
        } else {
            showProgressDialog();
            mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    // The response object is turned back into JSON text through toString and
                    // parsed into the record bean.
                    QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);
                    try {
                        // The edit button appears only when is_shirenmin_zuhu is set, the
                        // logged-in user is the applicant, and the status is "0". Any exception in
                        // this block is swallowed, which also skips setdataview.
                        if (QBCAppConfig.is_shirenmin_zuhu) {
                            if (!isXiezuoShangji(mQBCcoopDiagnosisRecgetBean)) {
                                if (mQBCcoopDiagnosisRecgetBean.getStatus().equals("0")) {
                                    bianjitv.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        setdataview(mQBCcoopDiagnosisRecgetBean);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void showErrorInfo(String s) {
                    // On a failed fetch only the progress dialog is closed; the views keep
                    // whatever they showed before.
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * EventBus delivers this on the main thread, and it reloads the record through the same
     * initData path as the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment event) {
        initData();
    }

    @Override
    protected void initListener() {
        // mdata is rebuilt from the adapter's current list on every tap, so the preview position
        // matches the tapped cell even after edits.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter curadapter, View view, int position) {
                mdata.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    mdata.add(adapter.getData().get(i));
                }
                QBCPreviewImageActivityList.toActivitywithdata(getActivity(), mdata, position);
            }
        });
    }


    /**
     * False until bianjitv is tapped; decides which branch of that click handler runs.
     */
    boolean isedit = false;

    /**
     * Sends the record id with every non-empty entry of listimg, so the add placeholder is never
     * saved. On success only the dialog is closed; the screen is not reloaded.
     */
    private void TiJiao() {
        showProgressDialog();
        ArrayList<String> stringsimg = new ArrayList<>();
        for (int i = 0; i < listimg.size(); i++) {
            if (!TextUtils.isEmpty(listimg.get(i))) {
                stringsimg.add(listimg.get(i));
            }
        }


        QBCcoopDiagnosisRecmodifyBody mQBCcoopDiagnosisRecmodifyBody = new QBCcoopDiagnosisRecmodifyBody();
        mQBCcoopDiagnosisRecmodifyBody.id = id;
        mQBCcoopDiagnosisRecmodifyBody.illnessFiles = stringsimg;
        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecmodifyillness(mQBCcoopDiagnosisRecmodifyBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }
        });
    }

    public void setdataview(QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean) {

        // A null bean leaves every view unchanged. Otherwise id is replaced with the bean's id,
        // which later saves and uploads use.
        if (mQBCcoopDiagnosisRecgetBean != null) {
            id = mQBCcoopDiagnosisRecgetBean.getId();
            xiezuo_patient_name.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientName()));
            xiezuo_patient_idcard.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean._patientIdCardNo));
            xiezuo_patient_sex.setText(QBCUserUtil.getsex(mQBCcoopDiagnosisRecgetBean.getPatientGender()));
            xiezuo_patient_age.setText(QBCUserUtil.getage(mQBCcoopDiagnosisRecgetBean.getPatientAge()));
            xiezuo_patient_birth.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientBirthday()));
            xiezuo_patient_phone.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean._patientMobile));

            xiezuo_bingli_shenqingyuanyin.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getReason()));
            xiezuo_bingli_zhusu.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getChiefComplaint()));
            xiezuo_bingli_guominshi.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAllergyHistory()));
            xiezuo_bingli_jinwangshi.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientPastIll()));


            // All four rows are made visible first because this method can run again on reload,
            // and a row hidden for an earlier record must reappear when its field is present.
            sexly.setVisibility(View.VISIBLE);
            agely.setVisibility(View.VISIBLE);
            dately.setVisibility(View.VISIBLE);
            cardly.setVisibility(View.VISIBLE);

            if (StringUtils.isEmpty(mQBCcoopDiagnosisRecgetBean.getPatientGender())) {
                sexly.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(mQBCcoopDiagnosisRecgetBean.getPatientAge())) {
                agely.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(mQBCcoopDiagnosisRecgetBean._patientIdCardNo)) {
                cardly.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(mQBCcoopDiagnosisRecgetBean.getPatientBirthday())) {
                dately.setVisibility(View.GONE);
            }

            xiezuo_bingli_binglizhaiyao.setText(QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.medicalAbstract));

            xiezuo_jigou_orgname.setText("基层机构:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getApplyOrgName()));
            xiezuo_jigou_doctorname.setText("基层医生:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getApplyDoctorName()));
            // This first shows the phone value exactly as the record carries it; jiemi replaces
            // the text when its request succeeds.
            xiezuo_jigou_doctorphone.setText("联系方式:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getApplyDoctorPhone()));
            xiezuo_jigou_dijiaotime.setText("递交时间:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getCreateTime()));

            xiezuo_shangjijigou_orgname.setText("上级机构:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptOrgName()));
            xiezuo_shangjijigou_keshi.setText("上级科室:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptDeptName()));
            xiezuo_shangjijigou_doctorname.setText("上级医生:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getAcceptDoctorName()));
            xiezuo_shangjijigou_haoyuan.setText("号源时间:" + QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getSourceNum()));

            // Fresh lists are created on each call, so entries and placeholders from a previous
            // edit session are dropped.
            mdata = new ArrayList<>();
            listimg = new ArrayList<>();
            // The Gson round trip turns whatever getIllnessFiles holds into a List<String>. A null
            // field serialises to "null", which is not empty, so parsing still runs and yields
            // null. The null check after this block handles that case.
            if (!TextUtils.isEmpty(GsonUtils.getGson().toJson(mQBCcoopDiagnosisRecgetBean.getIllnessFiles()))) {
                try {
                    listimg = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCcoopDiagnosisRecgetBean.getIllnessFiles()), new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (listimg == null) {
                listimg = new ArrayList<>();
            }
            // mdata starts as a copy of the loaded URLs for the image preview.
            for (int i = 0; i < listimg.size(); i++) {
                mdata.add(listimg.get(i));
            }
//        设置集合
            // The adapter is given listimg itself, also when it already shows images, so later add
            // or remove calls on listimg followed by notifyDataSetChanged change what the grid shows.
            adapter.setNewData(listimg);
            adapter.notifyDataSetChanged();

            // Read once here so the click listener below uses this record's ID card number.
            String strID = QBCBeanUtil.getString(mQBCcoopDiagnosisRecgetBean.getPatientIdCardNo());

            xz_jkda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOnId(strID);
                }
            });
            if ("3".equals(mQBCcoopDiagnosisRecgetBean.getStatus())) {
                xz_jkda.setVisibility(View.GONE);
            } else {
                xz_jkda.setVisibility(View.VISIBLE);
            }

            jiemi(mQBCcoopDiagnosisRecgetBean);
        }

    }

    /**
     * Sends the applicant doctor's phone value from the record to the decrypt service. On success
     * the contact line is rewritten with the returned phone; on failure the error text is shown as
     * a toast.
     */
    private void jiemi(QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean) {
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(getActivity());
        qbcStudio_presenter.desensitizationDecrypt("", mQBCcoopDiagnosisRecgetBean.getApplyDoctorPhone(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCDecryptBody mQBCDecryptBody= GsonUtils.getGson().fromJson(datajson, QBCDecryptBody.class);

                xiezuo_jigou_doctorphone.setText("联系方式:" + QBCBeanUtil.getString(mQBCDecryptBody.phone));
            }
        });
    }

    /**
     * Looks up the patient by ID card number. A parsed result opens the health record screen. A
     * null result shows a popup saying the patient has no health record, with only the close
     * button left visible.
     */
    private void getOnId(String string) {
        showProgressDialog();
        mQBCXiezuo_workplat_Presenter.getOniD(string, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String json = o.toString();
                QBCPatientsimplegetBean patientsimplegetBean = GsonUtils.getGson().fromJson(json, QBCPatientsimplegetBean.class);
                if (patientsimplegetBean != null) {
                    QBCPatientJiankangdanganActivity.toActivitywithinfo(getContext(), patientsimplegetBean);
                } else {
                    QBCBasePop qbcBasePop = new QBCBasePop(getActivity());
                    qbcBasePop.neirong.setText("该患者暂无健康档案");
                    qbcBasePop.close.setText("知道了");
                    qbcBasePop.queding.setVisibility(View.GONE);
                    qbcBasePop.showPopupWindow();
                }
            }
        });
    }

    //图片模块
    List<String> listimg = new ArrayList<>();
    /**
     * Copy of the image list handed to the image preview screen.
     */
    ArrayList<String> mdata = new ArrayList<>();

    /**
     * 是否为上级操作
     */
    public boolean isXiezuoShangji(QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean) {
        // Returns false for a null record or when the record's applicant uid equals the logged-in
        // user's uid, and true otherwise.
        boolean isshangji = false;

        if (curQBCcoopDiagnosisRecgetBean == null) {
            isshangji = false;
        } else {
            if (curQBCcoopDiagnosisRecgetBean.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid())) {
                isshangji = false;
            } else {
                isshangji = true;
            }
        }

        return isshangji;
    }


    /**
     * A plain public method, not an override, so it does anything only when called with the
     * picker's result. Results without data are ignored.
     */
    public void ActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1523) {
            if (data != null) {
                setimageList(requestCode, data);
            }
        }
    }

    /**
     * Counts finished upload callbacks, successful or failed, for the current batch; reset to 0
     * when each batch starts.
     */
    int picnum = 0;

    public void setimageList(int requestCode, Intent data) {
        if (requestCode == 1523) {
            if (data != null) {
                picnum = 0;

                showProgressDialog();
                // The picker returns the chosen images under the "ImageBeans" extra; each one is
                // uploaded separately below.
                List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
                for (int i = 0; i < resultList.size(); i++) {
                    File mfile = new File(resultList.get(i).getImagePath());
                    // Uploads run independently, so URLs are appended in the order their success
                    // callbacks arrive.
                    QBCCosServiceCfg.instance(getActivity()).sendfilenew("COOP", mfile, 4, "1", (QBCCommonAppCompatActivity) getActivity(), new QBCCosServiceCfg.ZJJK_UPLoad() {
                        @Override
                        public void onSuccess(String code, String fileType, String mString) {
                            String accessUrl = mString;

                            // The upload callback is not assumed to be on the main thread, so
                            // picnum, listimg and the adapter are changed only inside runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    picnum++;
                                    // After appending, placeholders are stripped and one is
                                    // re-added while under maxNum. For example, with maxNum 6, [a,
                                    // ""] plus b gives [a, "", b], then [a, b], then [a, b, ""].
                                    listimg.add(accessUrl);
                                    if (listimg.size() != 0) {
                                        for (int i = 0; i < listimg.size(); i++) {
                                            if (TextUtils.isEmpty(listimg.get(i))) {
                                                listimg.remove(i);
                                            }
                                        }
                                        // At or above maxNum no placeholder is added, so the add
                                        // tile disappears.
                                        if (listimg.size() >= maxNum) {
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            listimg.add("");
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                    // Only when the last callback of the batch has run is the
                                    // dialog closed and the whole list saved once.
                                    if (picnum == resultList.size()) {
                                        dismissProgressDialog();
                                        TiJiao();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(String code, String fileType, String mString) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed upload still counts toward picnum, so the batch can
                                    // finish and save the URLs that did succeed.
                                    picnum++;
                                    if (picnum == resultList.size()) {
                                        dismissProgressDialog();
                                        TiJiao();
                                    }
                                }
                            });

                        }
                    });
                }
            }
        }

    }
}
