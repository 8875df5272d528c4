/*
 * Runs the collaboration apply flow as three steps in a pager: choosing a slot, adding a patient
 * and adding the case record. It builds the default case-record entries, sets the title and step
 * labels, and creates the three fragments only when pagetType is 0. setVpitem moves between steps
 * and recolours the step header, and results from launched activities go to the third fragment.
 * Several static fields hold beans and the record list, so they belong to the class, not the
 * instance, and keep their values after the activity closes.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHuanZheBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCJiGuoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCYiShenBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.ArrayList;
import java.util.List;

public class QBCXiezuo_ApplyActivity extends QBCCommonAppCompatActivity {
    /**
     * Its page is changed in code through setVpitem, which also updates the step header to match.
     */
    public QBCViewPagerNoScroll mvp;
    public QBCTitleView title_view;
    QBCKaichufangVPAdapter vpAdapter;
    public QBCKaichufang_Presenter qbcKaichufang_presenter;

    public List<Fragment> mFragments;
    /**
     * The entries are created in init. The same list object is also published through the static
     * smQBCTianxiebingliBeanList, so a change made through either reference is seen through both.
     */
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;//填写病历数据
    List<String> mTabTitle;
    TextView tianxiebili_tv, tianxiebili_tv_num, tianjiayaopin_tv, tianjiayaopin_tv_num, yaopinshenhe_tv, yaopinshenhe_tv_num;

    /**
     * Because it is static, the value survives into the next opening of this screen. setcontent
     * overwrites it only when the intent carries a pagetType extra, and only the value 0 builds
     * any pages.
     */
    public static int pagetType = 0;//0：申请协作
    /**
     * These static beans are not cleared in onDestroy, so a later apply flow starts with whatever
     * was last stored in them.
     */
    public static QBCYiShenBean.ListBean qbcYiShenBean;
    public static QBCJiGuoBean jiGuoBean;
    public static QBCShiJianDataBean.Bean ShiJianBean;
    public static QBCHaoYuan_shiJIan_1Bean qbcHaoYuanShiJIan1Bean;
    public static QBCHuanZheBean qbcHuanZheBean;
    public static List<QBCTianxiebingliBean> smQBCTianxiebingliBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcxiezuo_apply);
        initCreate();
    }

    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        //填写病历
        mQBCTianxiebingliBeanList = new ArrayList<>();
        // Only the first entry is created with true and 1. All the others use false and 0 and
        // differ only in their label and their last code string.
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断", "", true, 1,"");
        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉", "", false, 0,"1");
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史", "", false, 0,"2");
        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史", "", false, 0,"4");
        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征", "", false, 0,"10");
        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查", "", false, 0,"11");
        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见", "", false, 0,"12");
        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史", "", false, 0,"3");
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean1);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean2);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean3);
        // The eighth entry is added fourth, so the list order differs from the creation order;
        // anyone reading the list sees this order.
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean8);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean4);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean5);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean6);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean7);
        smQBCTianxiebingliBeanList = mQBCTianxiebingliBeanList;
    }

    @Override
    protected void initView() {
        mvp = (QBCViewPagerNoScroll) findViewById(R.id.vp);
        title_view = (QBCTitleView) findViewById(R.id.title_view);

        yaopinshenhe_tv_num = (TextView) findViewById(R.id.yaopinshenhe_tv_num);
        yaopinshenhe_tv = (TextView) findViewById(R.id.yaopinshenhe_tv);
        tianxiebili_tv = (TextView) findViewById(R.id.tianxiebili_tv);
        tianjiayaopin_tv = (TextView) findViewById(R.id.tianjiayaopin_tv);
        tianxiebili_tv_num = (TextView) findViewById(R.id.tianxiebili_tv_num);
        tianjiayaopin_tv_num = (TextView) findViewById(R.id.tianjiayaopin_tv_num);
    }

    @Override
    protected void initData() {
        // setcontent reads title_view and the step TextViews, so initView must already have run
        // when this is called.
        setcontent();
    }

    public void setcontent() {
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();


        // With no extra, the static pagetType keeps its previous value, which on the first launch
        // in a process is 0.
        if (getIntent().hasExtra("pagetType")) {
            pagetType = getIntent().getIntExtra("pagetType", 0);
        }
        if (pagetType == 0) {//申请协作
            title_view.getTvTitle().setText("申请协作");
            // When QBCAppConfig.is_shirenmin_zuhu is set, this replaces the title set on the line
            // above.
            if(QBCAppConfig.is_shirenmin_zuhu)
                title_view.getTvTitle().setText("申请会诊");
            tianxiebili_tv.setText("选择号源");
            tianjiayaopin_tv.setText("添加患者");
            yaopinshenhe_tv.setText("添加病历");

            mFragments.add(new QBCXuanzehaoyuanFragment());
            mFragments.add(new QBCTianjiahuanzheFragment());
            mFragments.add(new QBCTianjiabingliFragment());

            // This adds one placeholder title per fragment: "0", "1" and "2". The adapter takes
            // titles and fragments as parallel lists, and both stay empty when pagetType is not 0.
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }
        }


        vpAdapter = new QBCKaichufangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        mvp.setAdapter(vpAdapter);
    }

    @Override
    protected void initListener() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // The size check guards the cast below, which assumes index 1 holds the
                        // patient fragment as built in setcontent. That fragment is told whether
                        // the soft keyboard is showing.
                        if (mFragments != null && mFragments.size() > 2) {
                            ((QBCTianjiahuanzheFragment) mFragments.get(1)).setV(isPopup);
                        }
                    }
                }).init();
    }

    /**
     * Moves the pager to the given step with animation. It shows that step's label and number
     * badge in the main colour and greys the other two. Steps 1 and 2 first call setDaTa on their
     * fragment, so it refreshes before it is shown. Any other position changes the page but leaves
     * the header colours as they were.
     */
    public void setVpitem(int postion) {
        mvp.setCurrentItem(postion, true);
        if (postion == 0) {
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));

            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));

            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));


        } else if (postion == 1) {
            ((QBCTianjiahuanzheFragment) mFragments.get(postion)).setDaTa();
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));

            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));



            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));

        } else  if(postion == 2){
            ((QBCTianjiabingliFragment)mFragments.get(postion)).setDaTa();
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));

            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));

            yaopinshenhe_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            yaopinshenhe_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches deliver to the fragment at index 2, so mFragments must hold three pages.
        // Request code 1523 goes to setimageList, any other request with data goes to getData with
        // the result code, and a null intent is ignored.
        if (requestCode == 1523&&data != null) {
            ((QBCTianjiabingliFragment)mFragments.get(2)).setimageList(requestCode,data);
        }
        else if (data != null) {
            ((QBCTianjiabingliFragment)mFragments.get(2)).getData(resultCode, data);
        }

    }
}
