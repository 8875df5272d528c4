/*
 * Runs an inpatient admission application screen in one of two modes, chosen by the "Type" extra.
 * In mode 1 the user fills in department, admission date, diagnosis, isolation level, admission
 * condition, admission route and notes, with the patient header taken from a consultation bean,
 * and the form is submitted through QBCRySq_Presenter. Any other mode fetches a saved application
 * by its "id" extra and shows it read-only. One QBCZhuyuanitemBean is the shared state: every grid
 * click, picker, popup and text watcher writes into it, save validates and posts it, and in detail
 * mode it is replaced by the parsed server response before setData renders it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_keshixiongke;
import com.ak.zjjk.zjjkqbc.pop.QBCallKeshiBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class QBCZhuYuanShenQingActivity extends QBCCommonAppCompatActivity {
    /**
     * Read from the "Type" extra and defaults to 1 when the extra is missing; 1 wires up editing
     * and submit, and every other value goes to the read-only load path in initListener.
     */
    int Type =1;//1  申请  2  详情

    /**
     * Key passed to inHospitalApplyget in detail mode only; getStringExtra yields null when the
     * extra is absent, which replaces the empty default.
     */
    String ID="";


    /**
     * Form state that all input handlers write into; created empty in onCreate, replaced whole by
     * the server response in getData, and sent as-is by save.
     */
    QBCZhuyuanitemBean mQBCZhuyuanitemBean;
    /**
     * Consultation passed as the "data" extra; in mode 1 it fills the patient header and
     * hisPatientId, and save copies its id and patient fields into the form. Detail mode never
     * reads it.
     */
    QBCGetdialogueBean qbcGetdialogueBean;
    QBCRySq_Presenter qbcRySq_presenter;

    /**
     * Date picker that exists only in mode 1; it is built in initListener and shown when
     * tv_yuyueriqi is clicked.
     */
    TimePickerView pvTimestart;

    AutoRelativeLayout bott_ar;



    TextView name,age,sex;//基本信息
    AutoLinearLayout zhuyuanxinxily;//住院申请信息
    AutoLinearLayout jibenxinxily;//基本信息（患者）
    TextView  tv_jiuzhenkahao;//就诊卡号
    TextView  tv_zhuyuankeshi;//住院科室
    TextView  tv_yuyueriqi;//入院时间
    TextView tv_ruyuanzhenduan;
    TextView tv_shifougeli;//是否隔离
    TextView tv_ruyuanqingkuang;//入院情况
    TextView tv_ruyuantujing;//入院途径
    TextView tv_tebiezhuyi;//特别注意
    ImageView iv_jiuzhenkahao;
    ImageView iv_zhuyuankeshi;
    ImageView iv_yuyueriqi;
    ImageView iv_ruyuanzhenduan;
    ImageView iv_shifougeli;
    ImageView iv_ruyuanqingkuang;
    ImageView iv_ruyuantujing;
    ImageView iv_tebiezhuyi;

    TextView tv_hunyinzhuangtai;//婚姻状态
    TextView tv_xianzhuzhi;//现住址
    TextView tv_xiangxidizhi;//详细地址
    TextView tv_lianxiren;//患者联系人
    TextView tv_lianxidianhua;//患者联系人手机号
    EditText et_tebiezhuyi;


    /**
     * Required-field markers; getData hides all six in detail mode.
     */
    TextView  bitian_zhuyuankeshi;
    TextView   bitian_yuyueriqi;

    TextView bitian_ruyuanzhenduan;
    TextView  bitian_shifougeli;
    TextView  bitian_ruyuanqingkuang;
    TextView   bitian_ruyuantujing;

    /**
     * Each of the three single-choice fields has a detail row and an edit row with a grid, and
     * Type decides which of the two is visible.
     */
    AutoLinearLayout gelily_xiangqing;
    AutoLinearLayout gelily_bianji;
    RecyclerView geli_rv;
    QBCDanxuan_Adapter_feiliushi geli_Adapter;

    AutoLinearLayout ruyuanqingkuangly_xiangqing;
    AutoLinearLayout ruyuanqingkuangly_bianji;
    RecyclerView ruyuanqingkuang_rv;
    QBCDanxuan_Adapter_feiliushi ruyuanqingkuang_Adapter;


    AutoLinearLayout ruyuantujingly_xiangqing;
    AutoLinearLayout ruyuantujingly_bianji;
    RecyclerView ruyuantujing_rv;
    /**
     * Unlike the other two grids, this one uses QBCDanxuan_Adapter and an
     * AutoLineFeedLayoutManager instead of a three-column grid.
     */
    QBCDanxuan_Adapter ruyuantujing_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initCreate so that the findViewById calls in initView find
        // their views.
        setContentView(R.layout.activity_qbczhu_yuan_shen_qing);
        // Each extra is read in its own try block, so one failing read does not skip the others.
        // If the cast of "data" fails, qbcGetdialogueBean simply stays null.
        try {
            Type=getIntent().getIntExtra("Type",1);
        }catch (Exception e){e.printStackTrace();}
        try {
            ID=getIntent().getStringExtra("id");
        }catch (Exception e){e.printStackTrace();}
        try {
            qbcGetdialogueBean= (QBCGetdialogueBean) getIntent().getSerializableExtra("data");
        }catch (Exception e){e.printStackTrace();}
        // The presenter and an empty bean are created before initCreate so the listeners set up
        // during it find them non-null.
        qbcRySq_presenter=new QBCRySq_Presenter(this);
        mQBCZhuyuanitemBean=new QBCZhuyuanitemBean();
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        bott_ar = (AutoRelativeLayout) findViewById(R.id.bott_ar);
        et_tebiezhuyi = (EditText) findViewById(R.id.et_tebiezhuyi);
        name = (TextView) findViewById(R.id.name);
        age = (TextView) findViewById(R.id.age);
        sex = (TextView) findViewById(R.id.sex);
        zhuyuanxinxily = (AutoLinearLayout) findViewById(R.id.zhuyuanxinxily);

        jibenxinxily = (AutoLinearLayout) findViewById(R.id.jibenxinxily);
        tv_jiuzhenkahao = (TextView) findViewById(R.id.tv_jiuzhenkahao);
        tv_zhuyuankeshi = (TextView) findViewById(R.id.tv_zhuyuankeshi);
        tv_yuyueriqi = (TextView) findViewById(R.id.tv_yuyueriqi);

        tv_ruyuanzhenduan = (TextView) findViewById(R.id.tv_ruyuanzhenduan);
        tv_shifougeli = (TextView) findViewById(R.id.tv_shifougeli);
        tv_ruyuanqingkuang = (TextView) findViewById(R.id.tv_ruyuanqingkuang);
        tv_ruyuantujing = (TextView) findViewById(R.id.tv_ruyuantujing);
        tv_tebiezhuyi = (TextView) findViewById(R.id.tv_tebiezhuyi);
        iv_jiuzhenkahao = (ImageView) findViewById(R.id.iv_jiuzhenkahao);
        iv_zhuyuankeshi = (ImageView) findViewById(R.id.iv_zhuyuankeshi);
        iv_yuyueriqi = (ImageView) findViewById(R.id.iv_yuyueriqi);
        iv_ruyuanzhenduan = (ImageView) findViewById(R.id.iv_ruyuanzhenduan);
        iv_shifougeli = (ImageView) findViewById(R.id.iv_shifougeli);
        iv_ruyuanqingkuang = (ImageView) findViewById(R.id.iv_ruyuanqingkuang);
        iv_ruyuantujing = (ImageView) findViewById(R.id.iv_ruyuantujing);
        iv_tebiezhuyi = (ImageView) findViewById(R.id.iv_tebiezhuyi);

        tv_hunyinzhuangtai = (TextView) findViewById(R.id.tv_hunyinzhuangtai);
        tv_xianzhuzhi = (TextView) findViewById(R.id.tv_xianzhuzhi);
        tv_xiangxidizhi = (TextView) findViewById(R.id.tv_xiangxidizhi);
        tv_lianxiren = (TextView) findViewById(R.id.tv_lianxiren);
        tv_lianxidianhua = (TextView) findViewById(R.id.tv_lianxidianhua);

        bitian_zhuyuankeshi = (TextView) findViewById(R.id.bitian_zhuyuankeshi);
        bitian_yuyueriqi = (TextView) findViewById(R.id.bitian_yuyueriqi);
        bitian_ruyuanzhenduan = (TextView) findViewById(R.id.bitian_ruyuanzhenduan);
        bitian_shifougeli = (TextView) findViewById(R.id.bitian_shifougeli);
        bitian_ruyuanqingkuang = (TextView) findViewById(R.id.bitian_ruyuanqingkuang);
        bitian_ruyuantujing = (TextView) findViewById(R.id.bitian_ruyuantujing);

        gelily_xiangqing = (AutoLinearLayout) findViewById(R.id.gelily_xiangqing);
        gelily_bianji = (AutoLinearLayout) findViewById(R.id.gelily_bianji);
        geli_rv = (RecyclerView) findViewById(R.id.geli_rv);
        // Three columns hold the three isolation options in one row.
        GridLayoutManager geli_rvLayoutManager = new GridLayoutManager(this, 3);
        geli_rv.setLayoutManager(geli_rvLayoutManager);
        List<QBCCancel_listBean> geli_data = new ArrayList<>();

        // Codes "1", "2" and "3" pair with these labels; the tv_shifougeli popup and setData use
        // the same pairing, so all three places must stay aligned.
        geli_data.add(new QBCCancel_listBean("严格隔离","1"));
        geli_data.add(new QBCCancel_listBean("普通隔离","2"));
        geli_data.add(new QBCCancel_listBean("不隔离","3"));

        geli_Adapter=new QBCDanxuan_Adapter_feiliushi(geli_data);
        geli_rv.setAdapter(geli_Adapter);
        // Works like a radio group: every ischeck is cleared, the tapped one is set, and the whole
        // list is redrawn. The dict code goes into isolationFlag and the label into tv_shifougeli.
        // For example, tapping position 1 stores "2" and shows 普通隔离.
        geli_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {

                for (int i=0;i<geli_Adapter.getData().size();i++){
                    geli_Adapter.getData().get(i).ischeck=false;
                }
                geli_Adapter.getData().get(postion).ischeck=true;
                geli_Adapter.notifyDataSetChanged();
                if(mQBCZhuyuanitemBean!=null) {
                    mQBCZhuyuanitemBean.isolationFlag =  geli_Adapter.getData().get(postion).getDictCode();
                    tv_shifougeli.setText("" + geli_Adapter.getData().get(postion).getDictValue());
                }
            }
        });



        ruyuanqingkuangly_xiangqing = (AutoLinearLayout) findViewById(R.id.ruyuanqingkuangly_xiangqing);
        ruyuanqingkuangly_bianji = (AutoLinearLayout) findViewById(R.id.ruyuanqingkuangly_bianji);
        ruyuanqingkuang_rv = (RecyclerView) findViewById(R.id.ruyuanqingkuang_rv);
        GridLayoutManager ruyuanqingkuang_rvLayoutManager = new GridLayoutManager(this, 3);
        ruyuanqingkuang_rv.setLayoutManager(ruyuanqingkuang_rvLayoutManager);
        List<QBCCancel_listBean> ruyuanqingkuang_data = new ArrayList<>();

        // Admission condition codes "1" to "3"; setData maps these same codes back to the same
        // labels.
        ruyuanqingkuang_data.add(new QBCCancel_listBean("危","1"));
        ruyuanqingkuang_data.add(new QBCCancel_listBean("急","2"));
        ruyuanqingkuang_data.add(new QBCCancel_listBean("一般","3"));

        ruyuanqingkuang_Adapter=new QBCDanxuan_Adapter_feiliushi(ruyuanqingkuang_data);
        ruyuanqingkuang_rv.setAdapter(ruyuanqingkuang_Adapter);
        // Same radio-style selection as the isolation grid, but the code is written to
        // patAdmCondition and the label to tv_ruyuanqingkuang.
        ruyuanqingkuang_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                for (int i=0;i<ruyuanqingkuang_Adapter.getData().size();i++){
                    ruyuanqingkuang_Adapter.getData().get(i).ischeck=false;
                }
                ruyuanqingkuang_Adapter.getData().get(postion).ischeck=true;
                ruyuanqingkuang_Adapter.notifyDataSetChanged();
                if(mQBCZhuyuanitemBean!=null) {
                    mQBCZhuyuanitemBean.patAdmCondition =  ruyuanqingkuang_Adapter.getData().get(postion).getDictCode();
                    tv_ruyuanqingkuang.setText("" + ruyuanqingkuang_Adapter.getData().get(postion).getDictValue());
                }
            }
        });



        ruyuantujingly_xiangqing = (AutoLinearLayout) findViewById(R.id.ruyuantujingly_xiangqing);
        ruyuantujingly_bianji = (AutoLinearLayout) findViewById(R.id.ruyuantujingly_bianji);
        ruyuantujing_rv = (RecyclerView) findViewById(R.id.ruyuantujing_rv);
        AutoLineFeedLayoutManager ruyuantujing_rvLayoutManager = new AutoLineFeedLayoutManager();
        ruyuantujing_rv.setLayoutManager(ruyuantujing_rvLayoutManager);
        List<QBCCancel_listBean> ruyuantujing_data = new ArrayList<>();


        ruyuantujing_data.add(new QBCCancel_listBean("急诊","1"));
        ruyuantujing_data.add(new QBCCancel_listBean("门诊","2"));
        ruyuantujing_data.add(new QBCCancel_listBean("其他医疗机构转入","3"));
        // The codes are not contiguous, because the last option is "9", so a code can never be
        // worked out from a list position.
        ruyuantujing_data.add(new QBCCancel_listBean("其他","9"));

        ruyuantujing_Adapter=new QBCDanxuan_Adapter(ruyuantujing_data);
        ruyuantujing_rv.setAdapter(ruyuantujing_Adapter);
        // Unlike the other two grids, this handler stores the label in admissionForm as well as
        // the code in admissionFormCode. setData then shows admissionForm directly, while save
        // checks only the code.
        ruyuantujing_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                for (int i=0;i<ruyuantujing_Adapter.getData().size();i++){
                    ruyuantujing_Adapter.getData().get(i).ischeck=false;
                }
                ruyuantujing_Adapter.getData().get(postion).ischeck=true;
                ruyuantujing_Adapter.notifyDataSetChanged();
                if(mQBCZhuyuanitemBean!=null) {
                    mQBCZhuyuanitemBean.admissionForm =  ruyuantujing_Adapter.getData().get(postion).getDictValue();
                    mQBCZhuyuanitemBean.admissionFormCode =  ruyuantujing_Adapter.getData().get(postion).getDictCode();
                    tv_ruyuantujing.setText("" + mQBCZhuyuanitemBean.admissionForm );
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Edit mode shows the edit rows, hides the contact section, and fills the header from
        // qbcGetdialogueBean, so mode 1 requires the "data" extra to be present.
        if(Type==1){
            gelily_xiangqing.setVisibility(View.GONE);
            gelily_bianji.setVisibility(View.VISIBLE);
            ruyuanqingkuangly_xiangqing.setVisibility(View.GONE);
            ruyuanqingkuangly_bianji.setVisibility(View.VISIBLE);
            ruyuantujingly_xiangqing.setVisibility(View.GONE);
            ruyuantujingly_bianji.setVisibility(View.VISIBLE);
            jibenxinxily.setVisibility(View.GONE);
            name.setText(""+qbcGetdialogueBean.getPatientName());
            age.setText(""+QBCUserUtil.getage(qbcGetdialogueBean.getPatientAge()));
            sex.setText(""+QBCUserUtil.getsex(qbcGetdialogueBean.getPatientGender()));
            tv_jiuzhenkahao.setText(""+qbcGetdialogueBean.hisPatientId);
            // The submit bar is bound and shown only in this branch; getData hides it in detail
            // mode.
            bott_ar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save();
                }
            });
            bott_ar.setVisibility(View.VISIBLE);
            et_tebiezhuyi.setEnabled(true);
            // Each edit is copied into specialNotes, so save never reads the EditText itself.
            TextWatcher textWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(mQBCZhuyuanitemBean!=null){
                        mQBCZhuyuanitemBean.specialNotes=s.toString();
                    }

                }
            };
            et_tebiezhuyi.addTextChangedListener(textWatcher);

            tv_zhuyuankeshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A bottom popup lists departments; the pick stores both deptCode and
                    // deptName, and save checks only the code.
                    QBCBootom_keshixiongke qbcBootom_pinCi = new QBCBootom_keshixiongke(QBCZhuYuanShenQingActivity.this, new QBCBootom_keshixiongke.IQBCBootom_PinCi() {
                        @Override
                        public void setData(QBCallKeshiBean.ListBean qbcBanci) {
                            if (mQBCZhuyuanitemBean != null) {
                                mQBCZhuyuanitemBean.inHospitalDeptCode=qbcBanci.deptCode;
                                mQBCZhuyuanitemBean.inHospitalDeptName=qbcBanci.deptName;
                                tv_zhuyuankeshi.setText(""+ mQBCZhuyuanitemBean.inHospitalDeptName);
                            }
                        }
                    });
                    qbcBootom_pinCi.content.setText("科室");
                    qbcBootom_pinCi.showPopupWindow();
                }
            });





            // The current time is passed as the range start with no end, so earliest pickable day
            // is today.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // The type flags enable year, month and day only. The chosen date is formatted by
            // DateUtils.formatDefaultymd before it is stored in inHospitalTime.
            pvTimestart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    String dateTimes = DateUtils.formatDefaultymd(date);

                    if(mQBCZhuyuanitemBean!=null) {
                        mQBCZhuyuanitemBean.inHospitalTime=dateTimes;
                        tv_yuyueriqi.setText("" + mQBCZhuyuanitemBean.inHospitalTime);
                    }
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(calendar, null).build();

            Calendar cals = Calendar.getInstance();
            pvTimestart.setDate(cals);


            // The admission date defaults to today, so save's required date check passes even if
            // the picker is never opened.
            String dateTimes = DateUtils.formatDefaultymd(new Date());

            if(mQBCZhuyuanitemBean!=null) {

                mQBCZhuyuanitemBean.inHospitalTime=dateTimes;
                tv_yuyueriqi.setText(""+ mQBCZhuyuanitemBean.inHospitalTime);
            }

            tv_yuyueriqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pvTimestart.show();
                }
            });


            tv_ruyuanzhenduan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the diagnosis chooser with Type "2" as a string extra; its result
                    // returns in onActivityResult under request code 1618.
                    Intent intent=new Intent(QBCZhuYuanShenQingActivity.this,QBCZhenDuanBinQvActivity.class);
                    intent.putExtra("Type","2");
                    startActivityForResult(intent,1618);

                }
            });
            // A popup picker is a second way to set the same field as the isolation grid. It
            // builds its own list with the same codes, and options1 indexes both listBeans and
            // list because both are filled in the same order.
            tv_shifougeli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<QBCCancel_listBean> listBeans=new ArrayList<>();
                    listBeans.add(new QBCCancel_listBean("严格隔离","1"));
                    listBeans.add(new QBCCancel_listBean("普通隔离","2"));
                    listBeans.add(new QBCCancel_listBean("不隔离","3"));
                    List<String> list=new ArrayList<>();
                    for (int i=0;i<listBeans.size();i++){
                        list.add(listBeans.get(i).getDictValue());
                    }

                    OptionsPickerView pvOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(QBCZhuYuanShenQingActivity.this,new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (mQBCZhuyuanitemBean != null) {
                                mQBCZhuyuanitemBean.isolationFlag=listBeans.get(options1).getDictCode();
                                tv_shifougeli.setText(""+list.get(options1));
                            }

                        }
                    }));

                    pvOptions.setPicker(list);
                    pvOptions.show();

                }
            });
            // The condition popup follows the same pattern; choosing index 2 stores code "3" and
            // shows 一般.
            tv_ruyuanqingkuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<QBCCancel_listBean> listBeans=new ArrayList<>();
                    listBeans.add(new QBCCancel_listBean("危","1"));
                    listBeans.add(new QBCCancel_listBean("急","2"));
                    listBeans.add(new QBCCancel_listBean("一般","3"));
                    List<String> list=new ArrayList<>();
                    for (int i=0;i<listBeans.size();i++){
                        list.add(listBeans.get(i).getDictValue());
                    }

                    OptionsPickerView pvOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(QBCZhuYuanShenQingActivity.this,new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (mQBCZhuyuanitemBean != null) {
                                mQBCZhuyuanitemBean.patAdmCondition=listBeans.get(options1).getDictCode();
                                tv_ruyuanqingkuang.setText(""+list.get(options1));
                            }

                        }
                    }));

                    pvOptions.setPicker(list);
                    pvOptions.show();

                }
            });
            // Route popup: the label comes from list and the code from listBeans at the same
            // index, so choosing index 3 stores 其他 with code "9".
            tv_ruyuantujing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<QBCCancel_listBean> listBeans=new ArrayList<>();
                    listBeans.add(new QBCCancel_listBean("急诊","1"));
                    listBeans.add(new QBCCancel_listBean("门诊","2"));
                    listBeans.add(new QBCCancel_listBean("其他医疗机构转入","3"));
                    listBeans.add(new QBCCancel_listBean("其他","9"));

                    List<String> list=new ArrayList<>();
                    for (int i=0;i<listBeans.size();i++){
                        list.add(listBeans.get(i).getDictValue());
                    }

                    OptionsPickerView pvOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(QBCZhuYuanShenQingActivity.this,new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            if (mQBCZhuyuanitemBean != null) {
                                mQBCZhuyuanitemBean.admissionForm =list.get(options1);
                                mQBCZhuyuanitemBean.admissionFormCode =listBeans.get(options1).getDictCode();
                                tv_ruyuantujing.setText(""+ mQBCZhuyuanitemBean.admissionForm);
                            }

                        }
                    }));

                    pvOptions.setPicker(list);
                    pvOptions.show();
                }
            });

        }else {
                // Every Type other than 1 lands here and switches the screen to read-only before
                // loading.
                getData();
        }


    }


    /**
     * Renders the bean that getData loaded. It writes tv_jiuzhenkahao twice, once here from
     * consultId and again at the end from hisPatientId, and the second write is what shows.
     */
    public  void setData(){
        tv_jiuzhenkahao.setText(""+mQBCZhuyuanitemBean.consultId);
        tv_zhuyuankeshi.setText(""+mQBCZhuyuanitemBean.inHospitalDeptName);


        String riqistr=mQBCZhuyuanitemBean.inHospitalTime;
        // A stored time longer than 10 characters is cut to its first 10 characters; shorter or
        // empty values are shown unchanged.
        if(!StringUtils.isEmpty(mQBCZhuyuanitemBean.inHospitalTime)&&mQBCZhuyuanitemBean.inHospitalTime.length()>10){
            riqistr=  mQBCZhuyuanitemBean.inHospitalTime.substring(0,10);
        }




        tv_yuyueriqi.setText(riqistr);



        tv_ruyuanzhenduan.setText(""+mQBCZhuyuanitemBean.diagnosisName);


        String isolationFlagstr="";
        // Maps the isolation code back to the label used by the option lists, and an unrecognized
        // code leaves the text empty. equals is called on the field, so the response must contain
        // isolationFlag.
        if(mQBCZhuyuanitemBean.isolationFlag.equals("1")){
            isolationFlagstr="严格隔离";
        }
        if(mQBCZhuyuanitemBean.isolationFlag.equals("2")){
            isolationFlagstr="普通隔离";
        }
        if(mQBCZhuyuanitemBean.isolationFlag.equals("3")){
            isolationFlagstr="不隔离";
        }


        tv_shifougeli.setText(isolationFlagstr);


        String patAdmConditionstr="";
        // Same mapping for the admission condition, so patAdmCondition must also be non-null in
        // the response.
        if(mQBCZhuyuanitemBean.patAdmCondition.equals("1")){
            patAdmConditionstr="危";
        }
        if(mQBCZhuyuanitemBean.patAdmCondition.equals("2")){
            patAdmConditionstr="急";
        }
        if(mQBCZhuyuanitemBean.patAdmCondition.equals("3")){
            patAdmConditionstr="一般";
        }


        tv_ruyuanqingkuang.setText(patAdmConditionstr);

        // The route is stored as its label, so it is displayed directly without any code mapping.
        tv_ruyuantujing.setText(""+mQBCZhuyuanitemBean.admissionForm);

        et_tebiezhuyi.setText(""+mQBCZhuyuanitemBean.specialNotes);


        tv_hunyinzhuangtai.setText(""+mQBCZhuyuanitemBean.patientMarital);
        // Province, city and region are joined with no separator.
        tv_xianzhuzhi.setText(mQBCZhuyuanitemBean.patientFamilyProvince+mQBCZhuyuanitemBean.patientFamilyCity+mQBCZhuyuanitemBean.patientFamilyRegion);
        tv_xiangxidizhi.setText(""+mQBCZhuyuanitemBean.patientFamilyAddress);

        tv_lianxiren.setText(""+mQBCZhuyuanitemBean.contactsName);
        tv_lianxidianhua.setText(""+mQBCZhuyuanitemBean._contactsMobile);

        // The contact section appears only when the loaded application has a contact name.
        if(StringUtils.isEmpty(mQBCZhuyuanitemBean.contactsName)){
            jibenxinxily.setVisibility(View.GONE);
        }else {
            jibenxinxily.setVisibility(View.VISIBLE);
        }




        // In detail mode the header comes from the loaded application, because no consultation
        // bean is read on this path.
        name.setText(""+mQBCZhuyuanitemBean.patientName);
        age.setText(""+ QBCUserUtil.getage(mQBCZhuyuanitemBean.patientAge));
        sex.setText(""+ QBCUserUtil.getsex(mQBCZhuyuanitemBean.patientGender));
        tv_jiuzhenkahao.setText(""+mQBCZhuyuanitemBean.hisPatientId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1618 matches the diagnosis launch. resultCode is not checked, so any return that carries
        // data is applied. The returned JSON is parsed into a ListBean, whose ICD-10 code and name
        // are stored; save requires diagnosisCode.
        if(requestCode==1618&&data!=null){
            String json=data.getStringExtra("data");
            QBCDictlistBean.ListBean ZhenDuan = GsonUtils.getGson().fromJson(json, QBCDictlistBean.ListBean.class);

            if(mQBCZhuyuanitemBean!=null){
                mQBCZhuyuanitemBean.diagnosisCode=ZhenDuan.getIcd10Code();
                mQBCZhuyuanitemBean.diagnosisName=ZhenDuan.getIcd10Name();
                tv_ruyuanzhenduan.setText(""+mQBCZhuyuanitemBean.diagnosisName);
            }

        }

    }
    /**
     * Switches every section to detail view, hides the required markers and arrows, disables notes
     * and hides the submit bar, then fetches the application.
     */
    private  void getData(){
        gelily_xiangqing.setVisibility(View.VISIBLE);
        gelily_bianji.setVisibility(View.GONE);
        ruyuanqingkuangly_xiangqing.setVisibility(View.VISIBLE);
        ruyuanqingkuangly_bianji.setVisibility(View.GONE);
        ruyuantujingly_xiangqing.setVisibility(View.VISIBLE);
        ruyuantujingly_bianji.setVisibility(View.GONE);

        bitian_zhuyuankeshi.setVisibility(View.GONE);
        bitian_yuyueriqi.setVisibility(View.GONE);
        bitian_ruyuanzhenduan.setVisibility(View.GONE);
        bitian_shifougeli.setVisibility(View.GONE);
        bitian_ruyuanqingkuang.setVisibility(View.GONE);
        bitian_ruyuantujing.setVisibility(View.GONE);


        iv_zhuyuankeshi.setVisibility(View.GONE);
        iv_yuyueriqi.setVisibility(View.GONE);
        iv_ruyuanzhenduan.setVisibility(View.GONE);
        iv_shifougeli.setVisibility(View.GONE);
        iv_ruyuanqingkuang.setVisibility(View.GONE);
        iv_ruyuantujing.setVisibility(View.GONE);
        et_tebiezhuyi.setEnabled(false);


        bott_ar.setVisibility(View.GONE);

        jibenxinxily.setVisibility(View.GONE);


        // The progress dialog is dismissed in both the error and the success callback.
        showProgressDialog();
        qbcRySq_presenter.inHospitalApplyget(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The response object's toString is parsed as JSON and replaces the whole bean,
                // discarding the empty one made in onCreate, before setData renders it.
                mQBCZhuyuanitemBean=  GsonUtils.getGson().fromJson(o.toString(),QBCZhuyuanitemBean.class);
                setData();
            }
        });


    }


    /**
     * Copies the consultation identity into the form, then checks the required fields in order;
     * the first empty one shows a toast and returns without sending. On success the activity
     * finishes, and on error it stays open with the form intact.
     */
    private void save(){
        // These copies run before validation, so the bean holds them even when a check fails.
        mQBCZhuyuanitemBean.consultId=qbcGetdialogueBean.getId();
        mQBCZhuyuanitemBean.patientName=qbcGetdialogueBean.getPatientName();
        mQBCZhuyuanitemBean.patientGender=qbcGetdialogueBean.getPatientGender();
        mQBCZhuyuanitemBean.patientAge=qbcGetdialogueBean.getPatientAge();

        if(StringUtils.isEmpty(mQBCZhuyuanitemBean.inHospitalDeptCode)){
            ToastCenterUtils.toastCentershow("请选择住院科室");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.inHospitalTime)){
            ToastCenterUtils.toastCentershow("请选择预约日期");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.inHospitalDeptCode)){
            ToastCenterUtils.toastCentershow("请选择住院科室");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.diagnosisCode)){
            ToastCenterUtils.toastCentershow("请选择入院诊断");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.isolationFlag)){
            ToastCenterUtils.toastCentershow("请选择是否需要隔离");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.patAdmCondition)){
            ToastCenterUtils.toastCentershow("请选择入院情况");
            return;
        }else if(StringUtils.isEmpty(mQBCZhuyuanitemBean.admissionFormCode)){
            ToastCenterUtils.toastCentershow("请选择入院途径");
            return;
        }




        showProgressDialog();
        qbcRySq_presenter.inHospitalApplyapply(mQBCZhuyuanitemBean, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Closes the screen after a successful submit without setting a result for the
                // caller.
                finish();

            }
        });

    }
}
