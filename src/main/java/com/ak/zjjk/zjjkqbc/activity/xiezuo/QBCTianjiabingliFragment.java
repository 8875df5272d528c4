/*
 * Final step of a collaboration request form. It shows the institution, department, doctor, time
 * slot and patient chosen on earlier steps, which it reads from static fields on
 * QBCXiezuo_ApplyActivity. It collects six free-text sections, each edited in
 * QBCshenqingDataActivity and written back through getData, plus a grid of uploaded image URLs
 * kept in listimg. On submit, TiJiao builds a QBCQCXZ_saveBody from those static beans, the
 * logged-in user, the text fields and the non-empty entries of listimg, and sends it through the
 * presenter. The image picker is started on the host activity with request code 1523, so its
 * result has to reach setimageList from the host.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXieZuoGetIvAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCshenqingDataActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xzOk;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Fragment page of the apply flow; the host must be a QBCXiezuo_ApplyActivity, because the back
 * button casts getActivity() to that type.
 */
public class QBCTianjiabingliFragment extends QBCCommonFragment {

    RecyclerView qbc_xzsq_iv_rv;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView xiayibu_tv;

    TextView jiuzhen_username;
    TextView shangyibu_tv;
    TextView shangchuanshuliang_tv;
    /**
     * onCreateView overwrites this default: 50 when is_shirenmin_zuhu is set, otherwise 6. getiv
     * and every list update use it as the cap on URL entries.
     */
    int maxNum = 6;//最大图片数量
    /**
     * Counts finished uploads, successes and failures alike, in the current picker batch.
     * setimageList resets it and compares it with the batch size to decide when to close the
     * progress dialog.
     */
    int picnum = 0;


    AutoRelativeLayout hzxq_0_ev_AutoRelativeLayout;
    AutoRelativeLayout hzxq_1_ev_AutoRelativeLayout;
    AutoRelativeLayout hzxq_2_ev_AutoRelativeLayout;
    AutoRelativeLayout hzxq_3_ev_AutoRelativeLayout;
    AutoRelativeLayout hzxq_4_ev_AutoRelativeLayout;
    AutoRelativeLayout hzxq_binglizhaiyao_ev_AutoRelativeLayout;

    TextView xz_ks;
    TextView xz_ys;
    TextView xz_hy;
    TextView xz_jzr;
    AutoLinearLayout binglizhaoyaoly;

    TextView editText_qsxz_0;
    TextView editText_qsxz_1;
    TextView editText_qsxz_2;
    TextView editText_qsxz_3;
    TextView editText_qsxz_4;
    TextView hzxq_binglizhaiyao_ev;


    ImageView imageView_qsxz_0;
    ImageView imageView_qsxz_1;
    ImageView imageView_qsxz_2;
    ImageView imageView_qsxz_3;
    ImageView imageView_qsxz_4;
    ImageView hzxq_binglizhaiyao_iv;


    TextView bianji_0;
    TextView bianji_1;
    TextView bianji_2;
    TextView bianji_3;
    TextView bianji_4;
    TextView bianji_binglizhaiyao;

    AutoLinearLayout rl_top;


    /**
     * Created in onCreateView and used only by TiJiao to send the save request.
     */
    QBCXieZhuo_Presenter qbcXieZhuo_presenter;
    TextView shenqingyuanyintv;//申请原因
    /**
     * Binds every view and applies the tenant flags before calling initCreate, so the fields used
     * by initView and initListener are already set if initCreate leads to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_tianjiabingli, container, false);
        qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(getContext());
        // The title relabelling sits in its own try block, so a failure here, such as a missing
        // view, is printed and the rest of the view setup still runs.
        try {
            TextView jigoutitle = view.findViewById(R.id.jigoutitle);
            jigoutitle.setText("协作机构:");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                jigoutitle.setText("远程会诊机构:");
            }
            TextView keshititle = view.findViewById(R.id.keshititle);
            keshititle.setText("协作科室:");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                keshititle.setText("远程会诊科室:");
            }
            TextView yishengtitle = view.findViewById(R.id.yishengtitle);
            yishengtitle.setText("协作医生:");
            if (QBCAppConfig.is_shirenmin_zuhu) {
                yishengtitle.setText("远程会诊医生:");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        qbc_xzsq_iv_rv = view.findViewById(R.id.qbc_xzsq_iv_rv);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        xiayibu_tv = view.findViewById(R.id.xiayibu_tv);
        rl_top = view.findViewById(R.id.rl_top);
        jiuzhen_username = view.findViewById(R.id.jiuzhen_username);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        shangchuanshuliang_tv = view.findViewById(R.id.shangchuanshuliang_tv);
        // The limit also appears in the hint text below, so a change here changes both the upload
        // cap and the hint.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            maxNum = 50;
        } else {
            maxNum = 6;
        }

        shangchuanshuliang_tv.setText("仅支持jpg、png格式，最多可上传" + maxNum + "张，单张最多支持8M");

        imageView_qsxz_0 = view.findViewById(R.id.hzxq_0_iv);
        imageView_qsxz_1 = view.findViewById(R.id.hzxq_1_iv);
        imageView_qsxz_2 = view.findViewById(R.id.hzxq_2_iv);
        imageView_qsxz_3 = view.findViewById(R.id.hzxq_3_iv);
        imageView_qsxz_4 = view.findViewById(R.id.hzxq_4_iv);
        hzxq_binglizhaiyao_iv = view.findViewById(R.id.hzxq_binglizhaiyao_iv);

        editText_qsxz_0 = view.findViewById(R.id.hzxq_0_ev);
        editText_qsxz_1 = view.findViewById(R.id.hzxq_1_ev);
        editText_qsxz_2 = view.findViewById(R.id.hzxq_2_ev);
        editText_qsxz_3 = view.findViewById(R.id.hzxq_3_ev);
        editText_qsxz_4 = view.findViewById(R.id.hzxq_4_ev);
        hzxq_binglizhaiyao_ev = view.findViewById(R.id.hzxq_binglizhaiyao_ev);


        bianji_0 = view.findViewById(R.id.bianji_0);
        bianji_1 = view.findViewById(R.id.bianji_1);
        bianji_2 = view.findViewById(R.id.bianji_2);
        bianji_3 = view.findViewById(R.id.bianji_3);
        bianji_4 = view.findViewById(R.id.bianji_4);
        bianji_binglizhaiyao = view.findViewById(R.id.bianji_binglizhaiyao);

        hzxq_0_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_0_ev_AutoRelativeLayout);
        hzxq_1_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_1_ev_AutoRelativeLayout);
        hzxq_2_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_2_ev_AutoRelativeLayout);
        hzxq_3_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_3_ev_AutoRelativeLayout);
        hzxq_4_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_4_ev_AutoRelativeLayout);
        hzxq_binglizhaiyao_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_binglizhaiyao_ev_AutoRelativeLayout);


        xz_ks = view.findViewById(R.id.xz_ks);
        xz_ys = view.findViewById(R.id.xz_ys);
        xz_hy = view.findViewById(R.id.xz_hy);
        xz_jzr = view.findViewById(R.id.xz_jzr);


        binglizhaoyaoly = view.findViewById(R.id.binglizhaoyaoly);
        // The medical-summary section starts hidden and is shown only for the is_shirenmin_zuhu
        // tenant, which is also the only tenant with the 50-image limit.
        binglizhaoyaoly.setVisibility(View.GONE);
        if (QBCAppConfig.is_shirenmin_zuhu) {
            binglizhaoyaoly.setVisibility(View.VISIBLE);
        }
        shenqingyuanyintv = view.findViewById(R.id.shenqingyuanyintv);
        // For is_nantong_zuhu the reason label is hidden, which matches the next-step button
        // letting that tenant submit without a reason.
        if (QBCAppConfig.is_nantong_zuhu){
            shenqingyuanyintv.setVisibility(View.GONE);
        }else {
            shenqingyuanyintv.setVisibility(View.VISIBLE);
        }

        initCreate();
        return view;
    }


    /**
     * 初始化
     */
    @Override
    protected void init() {
        // The list starts with a single empty string. Throughout this class an empty entry is the
        // slot that follows the uploaded URLs while fewer than maxNum URLs exist, and TiJiao drops
        // it before sending.
        listimg = new ArrayList<>();
        listimg.add("");
        qbcXieZuoGetIvAdapter = new QBCXieZuoGetIvAdapter(listimg);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Three columns per row. Nested scrolling is turned off so the grid moves with the
        // enclosing scroll instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        qbc_xzsq_iv_rv.setLayoutManager(layoutManager);
        qbc_xzsq_iv_rv.setAdapter(qbcXieZuoGetIvAdapter);
        qbc_xzsq_iv_rv.setNestedScrollingEnabled(false);


    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {

        qbcXieZuoGetIvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add control opens the picker. The remove control deletes the tapped entry,
                // strips the empty slot, and then appends a single empty slot if the list is now
                // below maxNum. For example, with maxNum 6 and six URLs and no slot, removing one
                // leaves five URLs, and then an empty slot is added, giving six entries.
                if (view.getId() == R.id.qbc_ImageView_add) {
                    getiv(1);
                } else if (view.getId() == R.id.qbc_ImageView_off) {
                    listimg.remove(position);
                    for (int i = 0; i < listimg.size(); i++) {
                        if (TextUtils.isEmpty(listimg.get(i))) {
                            listimg.remove(i);
                        }
                    }
                    if (listimg.size() < maxNum) {
                        listimg.add("");
                    }
                    qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                }
            }
        });

        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The nantong tenant submits whether or not a reason was entered; resetting an
                // empty field to "" changes nothing else. Every other tenant must fill in the
                // reason, or only a toast is shown.
                if (QBCAppConfig.is_nantong_zuhu){
                    if (TextUtils.isEmpty(editText_qsxz_0.getText().toString())) {
                        editText_qsxz_0.setText("");
                        TiJiao();
                    } else {
                        TiJiao();
                    }
                }else {
                    if (!TextUtils.isEmpty(editText_qsxz_0.getText().toString())) {
                        TiJiao();
                    } else {
                        ToastCenterUtils.toastCentershow("请填写申请原因");
                    }
                }

            }
        });
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCXiezuo_ApplyActivity) getActivity()).setVpitem(1);
            }
        });
        // Each text section, its edit link and its empty-state image share one request code from
        // 9160 to 9165, so getData can route the edited text back to the right field.
        addEV(editText_qsxz_0, bianji_0, 9160);
        addEV(editText_qsxz_1, bianji_1, 9161);
        addEV(editText_qsxz_2, bianji_2, 9162);
        addEV(editText_qsxz_3, bianji_3, 9163);
        addEV(editText_qsxz_4, bianji_4, 9164);
        addEV(hzxq_binglizhaiyao_ev, bianji_binglizhaiyao, 9165);
        onIv(imageView_qsxz_0, 9160);
        onIv(imageView_qsxz_1, 9161);
        onIv(imageView_qsxz_2, 9162);
        onIv(imageView_qsxz_3, 9163);
        onIv(imageView_qsxz_4, 9164);
        onIv(hzxq_binglizhaiyao_iv, 9165);
    }
    QBCXieZuoGetIvAdapter qbcXieZuoGetIvAdapter;

    List<String> listimg;

    /**
     * Works out how many images may still be picked: maxNum + 1 - size, where the +1 offsets the
     * empty slot. For example, with maxNum 6 and a list of two URLs plus the slot (size 3), 6 + 1
     * - 3 = 4. The result is capped at 9; with maxNum 50 and an empty list this gives 50 before
     * the cap and 9 after it.
     */
    private void getiv(int i) {
        int pullNum = 0;
        pullNum = maxNum;
        int size = listimg.size();
        pullNum = pullNum + 1 - size;
        if (pullNum > 9) {
            pullNum = 9;
        }
        final int finalPullNum = pullNum;
        RxPermissionsUtil.requestCamera(getContext(), new RxPermissionsUtil.CameraObserver(getContext()) {
            @Override
            public void granted() {
                // The root directory is initialised before the picker reads
                // QBCFileManager.rootDirectoryPath_zanjia_Pic as its cache path.
                QBCFileManager.getInstance().initRootDirectoryPath();

                new ImagePicker()
                        .pickType(ImagePickType.MULTI)
                        .maxNum(finalPullNum)
                        .needCamera(false)
                        .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                        .displayer(new QBCGlideImagePickerDisplayer2())
                        .start(getActivity(), 1523);

            }
        });

    }

    /**
     * 图片列表
     *
     * @param requestCode
     * @param data
     */
    public void setimageList(int requestCode, Intent data) {
        // Ignores any other request code and any null data, for example when the picker is
        // cancelled. Each picked file is uploaded separately, and the callbacks may arrive in any
        // order.
        if (requestCode == 1523) {
            if (data != null) {
                picnum = 0;
                showProgressDialog();
                final List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
                for (int i = 0; i < resultList.size(); i++) {
                    File mfile = new File(resultList.get(i).getImagePath());
                    // Upload callbacks are treated as possibly off the main thread: list edits and
                    // dialog dismissal are posted with runOnUiThread.
                    QBCCosServiceCfg.instance(getActivity()).sendfilenew("COOP", mfile, 4, "1", (QBCCommonAppCompatActivity) getActivity(), new QBCCosServiceCfg.ZJJK_UPLoad() {
                        @Override
                        public void onSuccess(String url, String type, final String accessUrl) {
                            picnum++;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends the new URL, removes the empty slot, and puts the
                                    // slot back at the end only if the list is still below maxNum.
                                    // For example, with maxNum 6, [a, ""] plus b becomes [a, "",
                                    // b], then [a, b], then [a, b, ""].
                                    listimg.add(accessUrl);
                                    if (listimg.size() != 0) {
                                        for (int i = 0; i < listimg.size(); i++) {
                                            if (TextUtils.isEmpty(listimg.get(i))) {
                                                listimg.remove(i);
                                            }
                                        }

                                        if (listimg.size() >= maxNum) {
                                            qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                        } else {
                                            listimg.add("");
                                            qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                            // The dialog closes only when the last callback of the batch arrives.
                            // With three files and one failure, picnum still reaches 3, and two
                            // URLs are added.
                            if (picnum == resultList.size()) {
                                dismissProgressDialog();
                            }


                        }

                        @Override
                        public void onFail(String url, String type, String mString) {
                            // A failed upload is counted so that the dialog can still close, but
                            // it adds nothing to the list and shows no message.
                            picnum++;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (picnum == resultList.size()) {
                                        dismissProgressDialog();
                                    }
                                }
                            });


                        }
                    });
                }


            }
        }

    }


    /**
     * Opens the section editor. "Data" carries the section title, "cod" carries the code as a
     * string, and "DATA" carries the current trimmed text. The same code is used as the request
     * code. A code outside 9160 to 9165 sends no title or code extras.
     */
    private void addEV(final TextView editText, TextView textView, final int cod) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QBCshenqingDataActivity.class);
                if (cod == 9160) {
                    intent.putExtra("Data", "申请原因");
                    intent.putExtra("cod", "9160");
                } else if (cod == 9161) {
                    intent.putExtra("Data", "预诊诊断");
                    intent.putExtra("cod", "9161");
                } else if (cod == 9162) {
                    intent.putExtra("Data", "主诉");
                    intent.putExtra("cod", "9162");
                } else if (cod == 9163) {
                    intent.putExtra("Data", "过敏史");
                    intent.putExtra("cod", "9163");
                } else if (cod == 9164) {
                    intent.putExtra("Data", "既往史");
                    intent.putExtra("cod", "9164");
                } else if (cod == 9165) {
                    intent.putExtra("Data", "病历摘要");
                    intent.putExtra("cod", "9165");
                }
                intent.putExtra("DATA", editText.getText().toString().trim());
                startActivityForResult(intent, cod);
            }
        });
    }

    /**
     * Same launch as addEV, used by the image shown while a section is empty, so no current text
     * is passed.
     */
    private void onIv(ImageView imageView, final int cod) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QBCshenqingDataActivity.class);
                if (cod == 9160) {
                    intent.putExtra("Data", "申请原因");
                    intent.putExtra("cod", "9160");
                } else if (cod == 9161) {
                    intent.putExtra("Data", "预诊诊断");
                    intent.putExtra("cod", "9161");
                } else if (cod == 9162) {
                    intent.putExtra("Data", "主诉");
                    intent.putExtra("cod", "9162");
                } else if (cod == 9163) {
                    intent.putExtra("Data", "过敏史");
                    intent.putExtra("cod", "9163");
                } else if (cod == 9164) {
                    intent.putExtra("Data", "既往史");
                    intent.putExtra("cod", "9164");
                } else if (cod == 9165) {
                    intent.putExtra("Data", "病历摘要");
                    intent.putExtra("cod", "9165");
                }
                startActivityForResult(intent, cod);
            }
        });
    }

    /**
     * Expects a non-null result intent; data is dereferenced before the code is checked. For a
     * known code it fills the matching field, shows its text container and hides its empty-state
     * image. Other codes leave the view unchanged.
     */
    public void getData(int requestCode, Intent data) {
        String datastr = data.getStringExtra("DATA");
        if (requestCode == 9160) {
            editText_qsxz_0.setText(datastr);
            hzxq_0_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_0.setVisibility(View.GONE);
        } else if (requestCode == 9161) {
            editText_qsxz_1.setText(datastr);
            hzxq_1_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_1.setVisibility(View.GONE);
        } else if (requestCode == 9162) {
            editText_qsxz_2.setText(datastr);
            hzxq_2_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_2.setVisibility(View.GONE);
        } else if (requestCode == 9163) {
            editText_qsxz_3.setText(datastr);
            hzxq_3_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_3.setVisibility(View.GONE);
        } else if (requestCode == 9164) {
            editText_qsxz_4.setText(datastr);
            hzxq_4_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_4.setVisibility(View.GONE);
        } else if (requestCode == 9165) {
            hzxq_binglizhaiyao_ev.setText(datastr);
            hzxq_binglizhaiyao_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            hzxq_binglizhaiyao_iv.setVisibility(View.GONE);
        }


    }

    /**
     * Uploads a single file with the same parameters as the batch path. Because exactly one upload
     * is in flight, the dialog is closed directly in each callback, and only a failure shows a
     * toast.
     */
    private void cstp(final File file) {

        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                QBCCosServiceCfg.instance(getActivity()).sendfilenew("COOP", file, 4, "1", (QBCCommonAppCompatActivity) getActivity(), new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String url, String type, final String accessUrl) {
                        dismissProgressDialog();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same slot handling as the batch path: add the URL, strip the
                                // empty slot, and re-append it while below maxNum.
                                listimg.add(accessUrl);
                                if (listimg.size() != 0) {
                                    for (int i = 0; i < listimg.size(); i++) {
                                        if (TextUtils.isEmpty(listimg.get(i))) {
                                            listimg.remove(i);
                                        }
                                    }

                                    if (listimg.size() >= maxNum) {
                                        qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                    } else {
                                        listimg.add("");
                                        qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });


                    }

                    @Override
                    public void onFail(String url, String type, String mString) {
                        dismissProgressDialog();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastCenterUtils.toastCentershow(getActivity(), "图片上传失败，请检查网络环境!");
                            }
                        });


                    }
                });
            }
        });


    }

    /**
     * Fills the summary only when the institution, doctor and time beans are all set. It also
     * reads qbcHaoYuanShiJIan1Bean and qbcHuanZheBean without checking them, so those must be set
     * whenever the first three are.
     */
    public void setDaTa() {
        if (QBCXiezuo_ApplyActivity.jiGuoBean == null || QBCXiezuo_ApplyActivity.qbcYiShenBean == null || QBCXiezuo_ApplyActivity.ShiJianBean == null) {

        } else {
            jiuzhen_username.setText(QBCXiezuo_ApplyActivity.jiGuoBean.getParentOrgName());
            xz_ks.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName());
            xz_ys.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName());
            // Date and start time are joined with no separator here, while TiJiao puts a space
            // between them.
            xz_hy.setText(QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate() + QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime() + "-" + QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime());
            // Builds name, gender and age separated by two spaces. The age suffix is added only
            // when an age is present, so an empty age leaves the line ending after the gender.
            String age = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getName() + "  " + QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb() + "  " + QBCXiezuo_ApplyActivity.qbcHuanZheBean.getNl();
            if (!StringUtils.isEmpty(QBCXiezuo_ApplyActivity.qbcHuanZheBean.getNl())) {
                age += "岁";
            }
            xz_jzr.setText(age);
        }

    }

    /**
     * The accept fields come from the chosen doctor bean, the apply fields from the logged-in
     * user, and the patient fields from qbcHuanZheBean. Those static beans must be non-null, along
     * with the patient's gender string.
     */
    private void TiJiao() {
        showProgressDialog();

        QBCQCXZ_saveBody qbcqcxz_saveBody = new QBCQCXZ_saveBody();
        qbcqcxz_saveBody.acceptDeptCode = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptCode();
        qbcqcxz_saveBody.acceptDeptName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName();
        qbcqcxz_saveBody.acceptDoctorName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName();
        qbcqcxz_saveBody.acceptOrgCode = QBCXiezuo_ApplyActivity.qbcYiShenBean.getOrgCode();
        qbcqcxz_saveBody.acceptOrgName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getOrgName();
        qbcqcxz_saveBody.acceptTenantId = QBCXiezuo_ApplyActivity.qbcYiShenBean.getTenantId();
        qbcqcxz_saveBody.acceptUid = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorUid();
        qbcqcxz_saveBody.allergyHistory = editText_qsxz_3.getText().toString();
        qbcqcxz_saveBody.applyDeptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode();
        qbcqcxz_saveBody.applyDeptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();
        qbcqcxz_saveBody.applyDoctorPhone = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getPhone();
        qbcqcxz_saveBody.applyDoctorName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName();
        qbcqcxz_saveBody.applyOrgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
        qbcqcxz_saveBody.applyOrgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();
        qbcqcxz_saveBody.applyTenantId = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();
        qbcqcxz_saveBody.applyUid = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getUid();
        qbcqcxz_saveBody.chiefComplaint = editText_qsxz_2.getText().toString();
        // Copies only the non-empty entries, so the empty slot is never sent as a file URL.
        ArrayList<String> stringsimg = new ArrayList<>();
        for (int i =0;i<listimg.size();i++){
            if (!TextUtils.isEmpty(listimg.get(i))){
                stringsimg.add(listimg.get(i));
            }
        }
        qbcqcxz_saveBody.illnessFiles = stringsimg;
        qbcqcxz_saveBody.patientAge = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getNl();
        qbcqcxz_saveBody.patientBirthday = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getCSrq();
        // Maps "男" to "1" and "女" to "2". Any other value leaves patientGender at whatever the
        // body holds by default.
        if (QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb().equals("男")) {
            qbcqcxz_saveBody.patientGender = "1";
        }

        if (QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb().equals("女")) {
            qbcqcxz_saveBody.patientGender = "2";
        }
        qbcqcxz_saveBody.patientId = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getId();
        qbcqcxz_saveBody.patientIdCardNo = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getONId();
        qbcqcxz_saveBody.patientMobile = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getSjh();
        qbcqcxz_saveBody.patientName = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getName();
        qbcqcxz_saveBody.patientPastIll = editText_qsxz_4.getText().toString();
        qbcqcxz_saveBody.preDiagnosis = editText_qsxz_1.getText().toString();
        qbcqcxz_saveBody.reason = editText_qsxz_0.getText().toString();
        qbcqcxz_saveBody.medicalAbstract = hzxq_binglizhaiyao_ev.getText().toString();
        qbcqcxz_saveBody.sourceNum = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate() + " " + QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime() + "-" + QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime();
        qbcqcxz_saveBody.sourceNumId = QBCXiezuo_ApplyActivity.ShiJianBean.getId();

        // Appends ":00" for seconds, so a schedule date followed by a start time of 08:30 ends in
        // 08:30:00. This assumes the slot times are given without seconds.
        qbcqcxz_saveBody.sourceStartDate = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate() + " " + QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime()+":00";
        qbcqcxz_saveBody.sourceEndDate = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate() + " " + QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime()+":00";
        qbcXieZhuo_presenter.QCXZ_save(qbcqcxz_saveBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(message);
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                final QBCBootom_xzOk qbcBootom_xzOk = new QBCBootom_xzOk(getActivity());
                qbcBootom_xzOk.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBootom_xzOk.dismiss();
                        getActivity().finish();
                    }
                });
                qbcBootom_xzOk.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBootom_xzOk.dismiss();
                        QBCXiezuo_workplat_listActivity.toActivity(getActivity(), QBCXiezuo_workplat_listActivity.class);
                        getActivity().finish();
                    }
                });
                qbcBootom_xzOk.showPopupWindow();
            }
        });
    }
}
