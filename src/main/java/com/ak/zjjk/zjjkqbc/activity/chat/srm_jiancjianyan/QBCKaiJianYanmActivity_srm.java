/*
 * Edits one examination, lab-test or treatment item before it joins a prescription, then hands the
 * edited item back to the calling screen as JSON. The item arrives as a QBCAddJianchaBean_srm in
 * the "DATA" extra. Its type (1, 2 or 6) picks the recipe class, the titles and which rows for
 * body part, sample, execution department and self-pay are shown, and many QBCAppConfig flags add
 * or remove rows and rules. Popup pickers and two presenter requests write their choices into that
 * same bean and into the matching TextViews, so the bean is the shared state they all update. On
 * confirm the quantity, remark and self-pay flag are checked and copied into the bean, which is
 * returned with setResult before the activity finishes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCAddEditTextView;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.ak.zjjk.zjjkqbc.utils.QBCTintUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.lazylibrary.util.StringUtils;
import com.github.lazylibrary.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCKaiJianYanmActivity_srm extends QBCCommonAppCompatActivity {
    /**
     * Shows the chosen collection department. Clicking it opens QBCCsrt_caiji_Pop_srm only when
     * is_baodingshidiyizhongxinyiyuan_zuhu is set, because onCreate wires the listener only under
     * that flag.
     */
    TextView caiji_tv;
    AutoLinearLayout caiji_AutoLinearLayout;
    AutoLinearLayout zx_AutoLinearLayout;
    /**
     * textView1 shows the item name, textView3 the body part, textView4 the unit, textView5 the
     * price, textView6 the execution department and jianca_tv7 the department class taken from ZX.
     */
    TextView textView1, textView2, textView3, textView4, textView5, textView6, jianca_tv7;
    TextView queding;
    TextView jc_name;
    /**
     * Holds the quantity that confirm reads. It is disabled unless is_hengshui_zuhu is set. When
     * the stepper is visible, confirm first overwrites this field with the stepper's text.
     */
    EditText editText;
    QBCTitleView title_view;
    /**
     * Quantity stepper with a minimum of 1. Confirm copies its text into editText only while the
     * stepper is visible.
     */
    QBCAddEditTextView qbcAddEditTextView_yl;
    EditText sr_EditText;
    /**
     * Rows for method, body part and sample. dan_jyan is a further row whose visibility initData
     * switches per flag.
     */
    AutoLinearLayout FanFa, BuWei,
            BiaoBen,
            dan_jyan = null;
    AutoLinearLayout zxks_all, beizhu;
    AutoRelativeLayout zx_zhifei;

    /**
     * Current body-part and sample choices. initData loads them from the bean, and the picker
     * callbacks replace them and write them back to the bean.
     */
    QBCGetBuWeiBean.ListBean JCBW;
    QBCGetBiaBenBean.ListBean JCBB;
    ImageView biaobenjiantou, jianchabuweijiantou, zhixingkeshijiantou;
    TextView BuWei_title;
    TextView jianca_tv3_biaoben;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Picker popups. Each one returns its choice as a JSON string through its IonStrData callback,
     * and the callbacks parse that string with Gson.
     */
    QBCChufang_JC_BW_Pop_srm qbcChufang_jc_bw_pop;
    QBCChufang_JC_BB_Pop_srm qbcChufang_jc_bb_pop;
    QBCCsrt_caiji_Pop_srm qbcCsrt_caiji_pop_srm;
    QBCCsrt_zxks_Pop_srm qbcCsrt_zxks_pop_srm;

    /**
     * The item itself, taken from qbcAddJianchaBean.getJCJC() in initData. getpricedata writes a
     * fetched price into it.
     */
    QBCJianChalistBean_srm.ListBean listBean;
    String consultNo;//问诊ID
    /*医保*/
    ImageView zf_iv;
    /**
     * The item being edited. Every picker callback and department request writes into it, and
     * confirm serialises it back to the caller.
     */
    QBCAddJianchaBean_srm qbcAddJianchaBean;


    TextView srzs;
    /**
     * Divider views, shown or hidden together with the rows they separate.
     */
    View V1, V2, V3, V4, V7, V8, V5, V6;
    /**
     * Self-pay flag as "0" or "1". Confirm copies it into the bean only for is_shirenmin_zuhu.
     */
    String ZiFei = "0";
    /**
     * Raw JSON from the "DATA" extra, parsed into qbcAddJianchaBean.
     */
    String data;
    /*
            E	  检查处方
            D	  检验处方
            I	  治疗处方
    * */
    String recipeClass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbckai_jian_yanm_srm);
        // Without a "DATA" extra, a fresh bean is used, and recipeClass stays "" unless that
        // bean's type is 1, 2 or 6.
        if (getIntent().hasExtra("DATA")) {
            data = getIntent().getStringExtra("DATA");
            qbcAddJianchaBean = GsonUtils.getGson().fromJson(data, QBCAddJianchaBean_srm.class);
        } else {
            qbcAddJianchaBean = new QBCAddJianchaBean_srm();
        }
        // Maps the item type to the recipe class: 1 gives "E", 2 gives "D" and 6 gives "I". Any
        // other type leaves "", which is then passed to every department lookup.
        if (qbcAddJianchaBean.getType() == 1) {
            recipeClass = "E";
        } else if (qbcAddJianchaBean.getType() == 2) {
            recipeClass = "D";
        } else if (qbcAddJianchaBean.getType() == 6) {
            recipeClass = "I";
        }
        // The presenter is shared by getdata and getpricedata.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        consultNo = getIntent().getStringExtra("consultNo");
        // After this call, onCreate reads view fields such as textView6 and the arrow images, and
        // those fields are only assigned in initView.
        initCreate();
        // The body-part picker is built up front with the bean. Its callback closes the popup,
        // parses the chosen part, stores it in the bean and shows its name in textView3.
        qbcChufang_jc_bw_pop = new QBCChufang_JC_BW_Pop_srm(this, new QBCChufang_JC_BW_Pop_srm.IonStrData() {
            @Override
            public void getData(String data) {
                qbcChufang_jc_bw_pop.dismiss();
                JCBW = GsonUtils.getGson().fromJson(data, QBCGetBuWeiBean.ListBean.class);
                qbcAddJianchaBean.setJCBW(JCBW);
                textView3.setText(JCBW.getPartName());
            }
        }, qbcAddJianchaBean);
        //查价格
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            // The price is refetched only under this flag. An answer overwrites the price that
            // initData displayed.
            getpricedata();
        }
        //检验项目可选采集科室
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            if (qbcAddJianchaBean.getType() == 1) {

            } else if (qbcAddJianchaBean.getType() == 2) {
                // Only lab-test items (type 2) show the collection-department row. For type 1 the
                // row stays hidden, as initView left it.
                caiji_AutoLinearLayout.setVisibility(View.VISIBLE);

            }
            // A collection department chosen earlier and carried in the bean is shown again when
            // the item is reopened.
            if (!StringUtils.isBlank(qbcAddJianchaBean.checkOutName)) {
                caiji_tv.setText(qbcAddJianchaBean.checkOutName);
            }
            if (!StringUtils.isBlank(qbcAddJianchaBean.checkOutCode)) {
            }
            // Each click builds a new picker for the current item code and consultation, loads its
            // list and shows it. The pick is stored as checkOutCode and checkOutName on the bean.
            caiji_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcCsrt_caiji_pop_srm = new QBCCsrt_caiji_Pop_srm(QBCKaiJianYanmActivity_srm.this, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(),
                            new QBCCsrt_caiji_Pop_srm.IonStrData() {
                                @Override
                                public void getData(String data) {
                                    QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                                    qbcAddJianchaBean.checkOutCode = qbCsrtzxksBean.checkOutCode;
                                    qbcAddJianchaBean.checkOutName = qbCsrtzxksBean.checkOutName;
                                    caiji_tv.setText(qbcAddJianchaBean.checkOutName);
                                }
                            });
                    qbcCsrt_caiji_pop_srm.getdata();
                    qbcCsrt_caiji_pop_srm.showPopupWindow();
                }
            });
        }
        //可选执行科室
        if (QBCAppConfig.is_shirenmin_zuhu) {
            // textView6 holds only one click listener, so when several of the department blocks
            // below apply, the last one run decides which picker opens. All of them store the pick
            // as the item's exDeptCode and exDeptName.
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // subOrgCode comes from ZX when ZX is present and is empty otherwise. Every
                    // department lookup in this class repeats this rule.
                    String subOrgCode = "";
                    if (qbcAddJianchaBean.ZX != null) {
                        subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                    }
                    // A fresh picker is created on each click, so it always queries with the
                    // current recipe class, item code and subOrgCode.
                    qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                        @Override
                        public void getData(String data) {
                            QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                            qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                            textView6.setText(qbCsrtzxksBean.getDeptName());
                        }
                    });
                    qbcCsrt_zxks_pop_srm.getdata();
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });
        }
        //执行科室也可以选
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subOrgCode = "";
                    if (qbcAddJianchaBean.ZX != null) {
                        subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                    }
                    qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                        @Override
                        public void getData(String data) {
                            QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                            qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                            textView6.setText(qbCsrtzxksBean.getDeptName());
                        }
                    });
                    qbcCsrt_zxks_pop_srm.getdata();
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });
        }
        // The body-part picker can be opened unless is_huanghua_zuhu, is_xianghe_zuhu or
        // is_pingxiangrenmin_zuhu is set.
        if (!QBCAppConfig.is_huanghua_zuhu && !QBCAppConfig.is_xianghe_zuhu && !QBCAppConfig.is_pingxiangrenmin_zuhu) {
            jianchabuweijiantou.setVisibility(View.VISIBLE);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcChufang_jc_bw_pop.showPopupWindow();
                    qbcChufang_jc_bw_pop.getdata();
                }
            });
        }
        if (!QBCAppConfig.is_shengzhongyi_zuhu) {
            // The sample picker is wired for every flag except is_shengzhongyi_zuhu.
            // qbcChufang_jc_bb_pop itself is created in initListener only for type-2 items, which
            // are also the only items whose sample row initData shows.
            biaobenjiantou.setVisibility(View.VISIBLE);
            jianca_tv3_biaoben.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qbcChufang_jc_bb_pop.pageIndex = 1; //回到第一页
                    qbcChufang_jc_bb_pop.getdata();
                    qbcChufang_jc_bb_pop.showPopupWindow();
                }
            });
        }
        if (QBCAppConfig.is_shengzhongyi_zuhu && qbcAddJianchaBean.getType() == 2) {
            // For lab-test items under is_shengzhongyi_zuhu, the department arrow is hidden again
            // after the blocks above may have shown it.
            zhixingkeshijiantou.setVisibility(View.GONE);
        }
        //检查和治疗可以改执行科室
        if (QBCAppConfig.is_shengzhongyi_zuhu && (qbcAddJianchaBean.getType() == 1 || qbcAddJianchaBean.getType() == 6)) {
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subOrgCode = "";
                    if (qbcAddJianchaBean.ZX != null) {
                        subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                    }
                    qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                        @Override
                        public void getData(String data) {
                            QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                            qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                            textView6.setText(qbCsrtzxksBean.getDeptName());
                        }
                    });
                    qbcCsrt_zxks_pop_srm.getdata();
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });

        }
        //本地有科室就用本地的
        if (!StringUtils.isBlank(qbcAddJianchaBean.getJCJC().getExDeptName()) && !StringUtils.isBlank(qbcAddJianchaBean.getJCJC().getExDeptCode())) {
            textView6.setText(qbcAddJianchaBean.getJCJC().getExDeptName());
            //可以后期修改科室
            if (QBCAppConfig.is_xiongke_zuhu) {
                // caneditkeshi travels inside the bean, so an item whose department was first
                // filled by the branch below stays editable when it is reopened with that stored
                // department.
                if (qbcAddJianchaBean.caneditkeshi) {
                    zhixingkeshijiantou.setVisibility(View.VISIBLE);
                    textView6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String subOrgCode = "";
                            if (qbcAddJianchaBean.ZX != null) {
                                subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                            }
                            qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                                @Override
                                public void getData(String data) {
                                    QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                                    qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                                    qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                                    textView6.setText(qbCsrtzxksBean.getDeptName());
                                }
                            });
                            qbcCsrt_zxks_pop_srm.getdata();
                            qbcCsrt_zxks_pop_srm.showPopupWindow();
                        }
                    });
                }
            }
        } else if (QBCAppConfig.is_xiongke_zuhu) {
            // getdata fills the department flagged as default. caneditkeshi is then set so the
            // returned bean keeps the department editable on later visits.
            getdata();
            /*后期可以修改*/
            qbcAddJianchaBean.caneditkeshi = true;
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subOrgCode = "";
                    if (qbcAddJianchaBean.ZX != null) {
                        subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                    }
                    qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                        @Override
                        public void getData(String data) {
                            QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                            qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                            textView6.setText(qbCsrtzxksBean.getDeptName());
                        }
                    });
                    qbcCsrt_zxks_pop_srm.getdata();
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });
        }
        // TYPE "1" and a missing TYPE both redisplay the stored part and sample. Any other TYPE
        // value leaves those rows as initData set them.
        if (getIntent().hasExtra("TYPE")) {
            if ("1".equals(getIntent().getStringExtra("TYPE"))) {
                //在这里修改过检查项目的部位和标本，不论是检查或者检验
                if (JCBW != null && !StringUtils.isBlank(JCBW.getPartName()) && !StringUtils.isBlank(JCBW.getPartCode())) {
                    textView3.setText(JCBW.getPartName());
                }
                if (JCBB != null && !StringUtils.isBlank(JCBB.getSampleName()) && !StringUtils.isBlank(JCBB.getSampleCode())) {
                    jianca_tv3_biaoben.setText(JCBB.getSampleName());
                }
            }
        } else {
            if (JCBW != null && !StringUtils.isBlank(JCBW.getPartName()) && !StringUtils.isBlank(JCBW.getPartCode())) {
                textView3.setText(JCBW.getPartName());
            }
            if (JCBB != null && !StringUtils.isBlank(JCBB.getSampleName()) && !StringUtils.isBlank(JCBB.getSampleCode())) {
                jianca_tv3_biaoben.setText(JCBB.getSampleName());
            }
        }
        /*执行科室取项目自带的科室列表*/
        if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
            // For is_tangshanshirenmin_zuhu the picker is built once and fed the item's own
            // exDeptInfoList instead of a network query. The first call passes true, and each
            // click passes false again before showing the popup.
            String subOrgCode = "";
            if (qbcAddJianchaBean.ZX != null) {
                subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
            }
            qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                @Override
                public void getData(String data) {
                    QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                    qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                    qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                    textView6.setText(qbCsrtzxksBean.getDeptName());
                }
            });
            qbcCsrt_zxks_pop_srm.getdata_tangshan(qbcAddJianchaBean.getJCJC().exDeptInfoList,true);
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcCsrt_zxks_pop_srm.getdata_tangshan(qbcAddJianchaBean.getJCJC().exDeptInfoList,false);
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        // Sets up the status bar and soft-keyboard handling through ImmersionBar, including a
        // listener that tidies the stepper when the keyboard closes.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .transparentStatusBar()
                .statusBarColor(R.color.white)//不写默认状态栏为透明色，
                .navigationBarEnable(false)//是否可以修改导航栏颜色，默认为true
                .fitsSystemWindows(true)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .keyboardMode(35)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard closes, the stepper loses focus. If it then reports a
                        // count of 1, its text is rewritten as "1". Any exception thrown by the
                        // widget here is swallowed.
                        if (!isPopup) {
                            try {
                                qbcAddEditTextView_yl.clearFocus();
                                if (qbcAddEditTextView_yl.getCount() == 1) {
                                    qbcAddEditTextView_yl.getmEditText().setText("1");
                                }

                            } catch (Exception e) {
                            }
                        }
                    }
                })
                .init();
        caiji_tv = findViewById(R.id.caiji_tv);
        caiji_AutoLinearLayout = findViewById(R.id.caiji_AutoLinearLayout);
        // The collection-department row starts hidden. onCreate shows it only for type-2 items
        // under is_baodingshidiyizhongxinyiyuan_zuhu.
        caiji_AutoLinearLayout.setVisibility(View.GONE);
        //执行科室
        zx_AutoLinearLayout = findViewById(R.id.zx_AutoLinearLayout);
        title_view = findViewById(R.id.title_view);
        qbcAddEditTextView_yl = findViewById(R.id.QBCAddEditTextView_yl);
        // The stepper shows the unit "次" and starts at "1". initData may later replace that count
        // with the stored quantity.
        qbcAddEditTextView_yl.setcommon_type("次");
        qbcAddEditTextView_yl.setClick();
        /*默认最小数量为1*/
        qbcAddEditTextView_yl.setMincount(1);
        qbcAddEditTextView_yl.getmEditText().setText("1");
        jc_name = findViewById(R.id.jc_name);
        textView1 = findViewById(R.id.jianca_tv1);
        textView2 = findViewById(R.id.jianca_tv2);
        textView3 = findViewById(R.id.jianca_tv3);
        textView4 = findViewById(R.id.jianca_tv4);
        textView5 = findViewById(R.id.jianca_tv5);
        textView6 = findViewById(R.id.jianca_tv6);
        jianca_tv7 = findViewById(R.id.jianca_tv7);
        editText = findViewById(R.id.editText);
        // The quantity text field is read-only except under is_hengshui_zuhu, where confirm parses
        // it as an integer.
        editText.setEnabled(false);
        if (QBCAppConfig.is_hengshui_zuhu) {
            editText.setEnabled(true);
        }
        editText.setTextColor(getResources().getColor(R.color.text_color_333));
        queding = findViewById(R.id.queding);

        FanFa = findViewById(R.id.fanfa);
        BuWei = findViewById(R.id.buwei);
        BuWei_title = findViewById(R.id.BuWei_title);
        BiaoBen = findViewById(R.id.biaben);
        jianca_tv3_biaoben = findViewById(R.id.jianca_tv3_biaoben);

        V1 = findViewById(R.id.v_1);
        V2 = findViewById(R.id.v_2);
        V3 = findViewById(R.id.v_3);
        V4 = findViewById(R.id.v_4);
        V5 = findViewById(R.id.v_5);
        V6 = findViewById(R.id.v_6);
        V7 = findViewById(R.id.v_7);
        V8 = findViewById(R.id.v_8);

        dan_jyan = findViewById(R.id.dan_jyan);
        zxks_all = findViewById(R.id.zxks_all);
        beizhu = findViewById(R.id.beizhu);
        sr_EditText = findViewById(R.id.sr_EditText);
        srzs = findViewById(R.id.srzs);
        zx_zhifei = findViewById(R.id.zx_zhifei);
        zf_iv = findViewById(R.id.zf_iv);
        biaobenjiantou = findViewById(R.id.biaobenjiantou);
        jianchabuweijiantou = findViewById(R.id.jianchabuweijiantou);
        zhixingkeshijiantou = findViewById(R.id.zhixingkeshijiantou);
        // All three arrows start hidden. onCreate shows each one only where it wires the matching
        // picker.
        biaobenjiantou.setVisibility(View.GONE);
        jianchabuweijiantou.setVisibility(View.GONE);
        zhixingkeshijiantou.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Fills the screen from the bean. The later blocks in onCreate rely on JCBW, JCBB and
        // listBean being set here.
        if (qbcAddJianchaBean != null) {
            // Treatments under is_xiongke_zuhu swap the read-only field and unit for the stepper.
            // Confirm then copies the stepper's value into editText.
            if (QBCAppConfig.is_xiongke_zuhu && qbcAddJianchaBean.getType()==6){
                editText.setEnabled(true);
                editText.setVisibility(View.GONE);
                textView4.setVisibility(View.GONE);
                qbcAddEditTextView_yl.setVisibility(View.VISIBLE);
            }
            // Without ZX, both the department-class text and the whole execution-department row
            // are hidden.
            if (qbcAddJianchaBean.ZX != null) {
                V7.setVisibility(View.VISIBLE);
                jianca_tv7.setText(qbcAddJianchaBean.ZX.getDeptClassName());
            } else {
                V7.setVisibility(View.GONE);
                zx_AutoLinearLayout.setVisibility(View.GONE);
            }
            listBean = qbcAddJianchaBean.getJCJC();
            JCBW = qbcAddJianchaBean.getJCBW();
            JCBB = qbcAddJianchaBean.getJCBB();
            if (listBean != null) {
                // The insurance text is prefixed only when is_shengzhongyi_zuhu and
                // is_yibao_kaifang are both set and insuranceStr is non-blank. For example,
                // insuranceStr "X" with item name "Y" displays as "(X)Y".
                if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang && !StringUtils.isBlank(listBean.insuranceStr)) {
                    textView1.setText("(" + listBean.insuranceStr + ")" + listBean.getItemName());
                } else {
                    textView1.setText(listBean.getItemName());
                }
                textView4.setText(listBean.getUnit());
                // The price is formatted through QBCDecimalFormat with the suffix "元".
                // getpricedata may overwrite it later.
                textView5.setText(QBCDecimalFormat.format(listBean.getPrice()) + "元");
            }

            // A stored quantity fills both inputs, so "3" shows 3 in each. A non-numeric value
            // still appears in editText, while the parse failure is only logged and the stepper
            // keeps its earlier count.
            if (!TextUtils.isEmpty(qbcAddJianchaBean.getSl())) {
                editText.setText(qbcAddJianchaBean.getSl());
                try {
                    qbcAddEditTextView_yl.setCount(Integer.parseInt(qbcAddJianchaBean.getSl()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                editText.setText("1");
                qbcAddEditTextView_yl.setCount(1);

            }


            // Type 1 (examination) shows the body part and hides sample and method. The flag
            // blocks below run in order, so when several are set, the last one decides a row's
            // visibility.
            if (qbcAddJianchaBean.getType() == 1) {

                BiaoBen.setVisibility(View.GONE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.VISIBLE);
                V4.setVisibility(View.GONE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.VISIBLE);
                title_view.getTvTitle().setText("检查项目");
                jc_name.setText("检查项目");


                if (QBCAppConfig.is_nanpi_zuhu) {
                    beizhu.setVisibility(View.VISIBLE);
                    BuWei.setVisibility(View.VISIBLE);
                    V3.setVisibility(View.GONE);
                    dan_jyan.setVisibility(View.GONE);
                }
                //检查部位要隐藏
                if (QBCAppConfig.is_shengertong_zuhu) {
                    beizhu.setVisibility(View.VISIBLE);
                    BuWei.setVisibility(View.GONE);
                    V3.setVisibility(View.GONE);
                    dan_jyan.setVisibility(View.GONE);
                }
                if (QBCAppConfig.is_tangshanshirenmin_zuhu) {
                    beizhu.setVisibility(View.GONE);
                    BuWei.setVisibility(View.GONE);
                    V3.setVisibility(View.GONE);
                    dan_jyan.setVisibility(View.VISIBLE);
                }
                if (QBCAppConfig.is_hengshui_zuhu) {
                    beizhu.setVisibility(View.GONE);
                    BuWei.setVisibility(View.GONE);
                    V3.setVisibility(View.GONE);

                }
                // These three flags drop the body-part row. They match the flags under which
                // confirm does not require a part.
                if (QBCAppConfig.is_xianghe_zuhu || QBCAppConfig.is_huanghua_zuhu ||QBCAppConfig.is_252_zuhu) {
                    BuWei.setVisibility(View.GONE);
                }


            } else if (qbcAddJianchaBean.getType() == 2) {
                // Type 2 (lab test) shows the sample row and hides body part and method.
                title_view.getTvTitle().setText("检验项目");
                jc_name.setText("检验项目");
                BiaoBen.setVisibility(View.VISIBLE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.GONE);
                V4.setVisibility(View.VISIBLE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.GONE);
                //可以填写备注
                if (QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                    //检验项目暂时不显示其他内容
                    dan_jyan.setVisibility(View.GONE);
                    beizhu.setVisibility(View.VISIBLE);
                }
            } else if (qbcAddJianchaBean.getType() == 6) {
                // Type 6 (treatment) reuses the body-part row, relabelled as the treatment part,
                // except under is_shengzhongyi_zuhu, which hides it.
                title_view.getTvTitle().setText("治疗项目");
                jc_name.setText("治疗项目");
                BiaoBen.setVisibility(View.GONE);
                FanFa.setVisibility(View.GONE);
                BuWei.setVisibility(View.VISIBLE);
                V4.setVisibility(View.GONE);
                V2.setVisibility(View.GONE);
                V3.setVisibility(View.VISIBLE);
                BuWei_title.setText("治疗部位");
                if (QBCAppConfig.is_shengzhongyi_zuhu) {
                    BuWei.setVisibility(View.GONE);
                }

            }
            // Restores a stored self-pay choice: "0" shows the off icon and any other value shows
            // the on icon.
            if (QBCAppConfig.is_shirenmin_zuhu && !TextUtils.isEmpty(qbcAddJianchaBean.getZiFei())) {
                ZiFei = qbcAddJianchaBean.getZiFei();
                if ("0".equals(ZiFei)) {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_kg_off, R.color.qbc_text_e5));
                } else {
                    zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_kg_ok, R.color.qbc_main));
                }
            }
        }
        // This block runs after the restore above, so for is_shirenmin_zuhu ZiFei ends as "1" with
        // the on icon, whatever the bean held.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            V8.setVisibility(View.VISIBLE);
            zx_zhifei.setVisibility(View.VISIBLE);
            zf_iv.setImageDrawable(QBCTintUtil.tintDrawable(this, R.mipmap.qbc_kg_ok, R.color.qbc_main));
            ZiFei = "1";
        } else {
            V8.setVisibility(View.GONE);
            zx_zhifei.setVisibility(View.GONE);
        }
        // Tapping the self-pay icon only shows a notice. ZiFei is not changed here.
        zf_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastCenterUtils.toastCentershow("当前所有项目均为自费，不支持医保结算");
            }
        });
        // is_shengertong_zuhu hides the sample row and takes the part or sample straight from the
        // item's sample name and code. This expects the bean to already hold a JCBW object for
        // type 1, or a JCBB object for type 2.
        if (QBCAppConfig.is_shengertong_zuhu) {
            BiaoBen.setVisibility(View.GONE);
            V4.setVisibility(View.GONE);
            dan_jyan.setVisibility(View.GONE);
            V5.setVisibility(View.GONE);
            if (qbcAddJianchaBean.getType() == 1) {
                textView3.setText(listBean.getSampleName());
                JCBW.setPartName(listBean.getSampleName());
                JCBW.setPartCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBW(JCBW);
            } else if (qbcAddJianchaBean.getType() == 2) {
                jianca_tv3_biaoben.setText(listBean.getSampleName());
                textView3.setText(listBean.getSampleName());
                JCBB.setSampleName(listBean.getSampleName());
                JCBB.setSampleCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBW(JCBW);
            }
        }
        if (!TextUtils.isEmpty(qbcAddJianchaBean.getBeiZhu())) {
            sr_EditText.setText(qbcAddJianchaBean.getBeiZhu());
        }
        /*取默认执行科室*/
        // A re-edited item (TYPE "1") keeps the execution department stored on it.
        boolean keepDept = "1".equals(getIntent().getStringExtra("TYPE"))
                && !StringUtils.isBlank(qbcAddJianchaBean.getJCJC().getExDeptName()) && !StringUtils.isBlank(qbcAddJianchaBean.getJCJC().getExDeptCode());
        // The default execution department is fetched for is_shengertong_zuhu or
        // is_shirenmin_zuhu, and for is_shengzhongyi_zuhu treatments, unless keepDept holds.
        if ((QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_shirenmin_zuhu) && !keepDept) {
            getdata();
        }
        if (QBCAppConfig.is_shengzhongyi_zuhu && qbcAddJianchaBean.getType() == 6 && !keepDept) {
            getdata();
        }
        // Examinations under is_xiongke_zuhu or is_shengzhifuchan_zuhu show two extra read-only
        // rows, for the item's small part and its check method.
        if ((QBCAppConfig.is_xiongke_zuhu ||QBCAppConfig.is_shengzhifuchan_zuhu ) && qbcAddJianchaBean.getType() == 1) {
            AutoLinearLayout jianchafangfa=findViewById(R.id.jianchafangfa);
            AutoLinearLayout xiaobuwei=findViewById(R.id.xiaobuwei);
            jianchafangfa.setVisibility(View.VISIBLE);
            xiaobuwei.setVisibility(View.VISIBLE);
            TextView xiaoBuWei_tv=findViewById(R.id.xiaoBuWei_tv);
            TextView jianchafangfa_tv=findViewById(R.id.jianchafangfa_tv);
            xiaoBuWei_tv.setText(""+qbcAddJianchaBean.getJCJC().checkSmallParkName);
            jianchafangfa_tv.setText(""+qbcAddJianchaBean.getJCJC().checkWayName);
        }
    }

    @Override
    protected void initListener() {
        // Keeps a live counter of the remark's length against a limit of 50 characters and trims
        // any excess.
        sr_EditText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int selectionStart;
            private int selectionEnd;
            private int enteredWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // enterWords keeps the text as seen here so that afterTextChanged can test its
                // length. After 12 characters, the counter reads "12/50".
                enterWords = s;
                String content = sr_EditText.getText().toString();
                srzs.setText(content.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = 50 - s.length();
                selectionStart = sr_EditText.getSelectionStart();
                selectionEnd = sr_EditText.getSelectionEnd();
                // 超过50字时删掉最后输入的字符
                if (enterWords.length() > 50) {
                    ToastUtils.showToast(QBCKaiJianYanmActivity_srm.this, "达到字数上限");
                    // Deletes the excess characters just before the cursor in one go. With 51
                    // characters and the cursor at the end, this removes the 51st and leaves 50; a
                    // paste keeps its first characters.
                    int excess = s.length() - 50;
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    int tempSelection = deleteStart;
                    // setText fires this watcher again with the trimmed text. The cursor is then
                    // put back after the kept characters.
                    sr_EditText.setText(s);
                    sr_EditText.setSelection(tempSelection);
                }
            }
        });

        if (!QBCAppConfig.is_shengertong_zuhu && qbcAddJianchaBean.getType() == 2) {
            // The sample picker exists only for type-2 items outside is_shengertong_zuhu. Its
            // callback closes the popup, then stores and shows the chosen sample.
            qbcChufang_jc_bb_pop = new QBCChufang_JC_BB_Pop_srm(this, new QBCChufang_JC_BB_Pop_srm.IonStrData() {
                @Override
                public void getData(String data) {
                    qbcChufang_jc_bb_pop.dismiss();
                    JCBB = GsonUtils.getGson().fromJson(data, QBCGetBiaBenBean.ListBean.class);
                    qbcAddJianchaBean.setJCBB(JCBB);
                    jianca_tv3_biaoben.setText(JCBB.getSampleName());
                }
            });
            // The item's itemRowId is handed to the picker before any lookup is made.
            qbcChufang_jc_bb_pop.setItemRowId(qbcAddJianchaBean.getJCJC().itemRowId);

        }

/*可更改科室*/
        if (QBCAppConfig.is_shengertong_zuhu) {
            // Under is_shengertong_zuhu, the department picker is wired here with the same
            // subOrgCode rule and the same storing of exDeptCode and exDeptName as the onCreate
            // variants.
            zhixingkeshijiantou.setVisibility(View.VISIBLE);
            textView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subOrgCode = "";
                    if (qbcAddJianchaBean.ZX != null) {
                        subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
                    }
                    qbcCsrt_zxks_pop_srm = new QBCCsrt_zxks_Pop_srm(QBCKaiJianYanmActivity_srm.this, recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new QBCCsrt_zxks_Pop_srm.IonStrData() {
                        @Override
                        public void getData(String data) {
                            QBCsrtzxksBean qbCsrtzxksBean = GsonUtils.getGson().fromJson(data, QBCsrtzxksBean.class);
                            qbcAddJianchaBean.getJCJC().setExDeptCode(qbCsrtzxksBean.getDeptCode());
                            qbcAddJianchaBean.getJCJC().setExDeptName(qbCsrtzxksBean.getDeptName());
                            textView6.setText(qbCsrtzxksBean.getDeptName());
                        }
                    });
                    qbcCsrt_zxks_pop_srm.getdata();
                    qbcCsrt_zxks_pop_srm.showPopupWindow();
                }
            });
        }
        // Confirm checks in a fixed order: copy the stepper value, check the remark, check the
        // part or sample for the type, then check the quantity. The first failure shows a toast
        // and returns, leaving the screen open.
        queding.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // While the stepper is visible it is the source of the quantity, so its text
                // replaces whatever editText held.
                if (qbcAddEditTextView_yl.getVisibility() == View.VISIBLE) {
                    editText.setText(qbcAddEditTextView_yl.getmEditText().getText().toString());
                }
                // A non-blank remark is stored trimmed. A blank one leaves the bean's previous
                // remark in place and is rejected only under is_nanpi_zuhu.
                if (!TextUtils.isEmpty(sr_EditText.getText().toString().trim())) {
                    qbcAddJianchaBean.setBeiZhu(sr_EditText.getText().toString().trim());
                } else {
                    if (QBCAppConfig.is_nanpi_zuhu) {
                        ToastCenterUtils.toastCentershow("备注不允许为空");
                        return;
                    }
                }
                // Types other than 1, 2 and 6 match no branch, so confirm then neither returns a
                // result nor shows a message.
                if (qbcAddJianchaBean.getType() == 1) {

                    // These flags need no body part. All other flags require textView3 to be
                    // non-empty.
                    if (QBCAppConfig.is_252_zuhu||QBCAppConfig.is_huanghua_zuhu || QBCAppConfig.is_xianghe_zuhu || QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_tangshanshirenmin_zuhu
                            || QBCAppConfig.is_hengshui_zuhu || QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_pingxiangrenmin_zuhu) {

                    } else {
                        if (TextUtils.isEmpty(textView3.getText().toString())) {
                            ToastCenterUtils.toastCentershow("请选择检查部位");
                            return;
                        }
                    }
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        qbcAddJianchaBean.setZiFei(ZiFei);
                    }
                    // Under is_hengshui_zuhu the quantity must parse as a positive int. "3" is
                    // stored as "3", while "0", "-1" or "2.5" leave i at 0 or below and only show
                    // a toast. Other flags store the trimmed text exactly as typed.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (QBCAppConfig.is_hengshui_zuhu) {
                            int i = 0;

                            try {
                                i = Integer.parseInt(editText.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (i <= 0) {
                                ToastCenterUtils.toastCentershow("数量不能0");
                            } else {
                                Intent mIntent = new Intent();
                                qbcAddJianchaBean.setSl("" + i);
                                mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                                // The edited bean goes back as JSON under "DATA" with result code
                                // 622, and then the screen closes.
                                setResult(622, mIntent);
                                finish();
                            }
                        } else {
                            Intent mIntent = new Intent();
                            qbcAddJianchaBean.setSl(editText.getText().toString().trim());
                            mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            setResult(622, mIntent);
                            finish();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请填写数量");
                    }
                } else if (qbcAddJianchaBean.getType() == 2) {

                    // The sample rule depends on the flags. No sample is needed for
                    // is_shengertong_zuhu or is_shengzhongyi_zuhu. One is always needed for
                    // is_baodingshidiyizhongxinyiyuan_zuhu or is_hengshui_zuhu. Otherwise one is
                    // needed unless the item's subjectClass is "I".
                    if (QBCAppConfig.is_shengertong_zuhu || QBCAppConfig.is_shengzhongyi_zuhu) {

                    } else if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_hengshui_zuhu) {
                        if (TextUtils.isEmpty(jianca_tv3_biaoben.getText().toString())) {
                            ToastCenterUtils.toastCentershow("请选择标本");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(jianca_tv3_biaoben.getText().toString())) {
                            if ("I".equals(listBean.getSubjectClass())){
                                //I 类项目不要求选标本

                            }else {
                                ToastCenterUtils.toastCentershow("请选择标本");
                                return;
                            }

                        }
                    }
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        qbcAddJianchaBean.setZiFei(ZiFei);
                    }
                    // Same quantity handling and result as the examination branch.
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (QBCAppConfig.is_hengshui_zuhu) {
                            int i = 0;

                            try {
                                i = Integer.parseInt(editText.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (i <= 0) {
                                ToastCenterUtils.toastCentershow("数量不能0");
                            } else {
                                Intent mIntent = new Intent();
                                qbcAddJianchaBean.setSl("" + i);
                                mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                                setResult(622, mIntent);
                                finish();
                            }
                        } else {
                            Intent mIntent = new Intent();
                            qbcAddJianchaBean.setSl(editText.getText().toString().trim());
                            mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            setResult(622, mIntent);
                            finish();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请填写数量");
                    }
                } else if (qbcAddJianchaBean.getType() == 6) {
                    // Treatments have no part or sample check. Only the self-pay flag and the
                    // quantity are handled.
                    if (QBCAppConfig.is_shirenmin_zuhu) {
                        qbcAddJianchaBean.setZiFei(ZiFei);
                    }
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        if (QBCAppConfig.is_hengshui_zuhu) {
                            int i = 0;

                            try {
                                i = Integer.parseInt(editText.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (i <= 0) {
                                ToastCenterUtils.toastCentershow("数量不能0");
                            } else {
                                Intent mIntent = new Intent();
                                qbcAddJianchaBean.setSl("" + i);
                                mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                                setResult(622, mIntent);
                                finish();
                            }
                        } else {
                            Intent mIntent = new Intent();
                            qbcAddJianchaBean.setSl(editText.getText().toString().trim());
                            mIntent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                            setResult(622, mIntent);
                            finish();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请填写数量");
                    }
                }
            }
        });

    }

    /**
     * Asks the presenter for execution departments for this recipe class, consultation, item code
     * and subOrgCode, then writes the chosen one into the item and textView6. A failed request
     * changes nothing and shows nothing.
     */
    public void getdata() {
        String subOrgCode = "";
        if (qbcAddJianchaBean.ZX != null) {
            subOrgCode = qbcAddJianchaBean.ZX.getSubOrgCode();
        }

        qbcKaichufang_presenter.srt_dept(recipeClass, consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), subOrgCode, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                List<QBCsrtzxksBean> listdata = new ArrayList<>();
                // For these flags the response is an object whose list holds the departments. For
                // every other flag it is a bare JSON array of departments.
                if (QBCAppConfig.is_xiongke_zuhu || QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu || QBCAppConfig.is_shengzhongyi_zuhu || QBCAppConfig.is_shirenmin_zuhu || QBCAppConfig.is_nanpi_zuhu) {
                    QBCsrtzxksBean_baoding mdata = GsonUtils.getGson().fromJson(datajson, QBCsrtzxksBean_baoding.class);
                    listdata = mdata.getList();
                } else {
                    listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCsrtzxksBean>>() {
                    }.getType());
                }
                // An empty or missing list leaves the current department as it was.
                if (listdata != null && listdata.size() > 0) {
                    // is_xiongke_zuhu takes each entry whose defaultFlag is "1". With several such
                    // entries the last one wins, and with none nothing is set. All other flags
                    // take the first entry.
                    if (QBCAppConfig.is_xiongke_zuhu) {
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).defaultFlag.equals("1")) {
                                qbcAddJianchaBean.getJCJC().setExDeptCode(listdata.get(i).getDeptCode());
                                qbcAddJianchaBean.getJCJC().setExDeptName(listdata.get(i).getDeptName());
                                textView6.setText(listdata.get(i).getDeptName());
                            }
                        }
                    } else {
                        qbcAddJianchaBean.getJCJC().setExDeptCode(listdata.get(0).getDeptCode());
                        qbcAddJianchaBean.getJCJC().setExDeptName(listdata.get(0).getDeptName());
                        textView6.setText(listdata.get(0).getDeptName());
                    }

                }

            }
        });
    }

    /**
     * Fetches this item's price for the consultation. An answer updates listBean's price and
     * textView5, and errors are ignored.
     */
    public void getpricedata() {
        qbcKaichufang_presenter.itemprice(consultNo, qbcAddJianchaBean.getJCJC().getItemCode(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                String datajson = o.toString();
                QBCitemPriceBean listdata = GsonUtils.getGson().fromJson(datajson, QBCitemPriceBean.class);
                if (listdata != null) {

                    // listBean stays null until initData finds an item in the bean. In that case
                    // the fetched price is dropped and nothing is shown.
                    if (listBean != null) {
                        listBean.setPrice(listdata.getPrice());
                        textView5.setText(QBCDecimalFormat.format(listBean.getPrice()) + "元");
                    }
                }

            }
        });
    }
}
