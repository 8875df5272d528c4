/*
 * Hosts two triage list tabs, pending and triaged, inside a pager that cannot be swiped and is
 * linked to a sliding tab bar. Each tab is a QBCfenzhenFragment that gets fzStatus "0" or "1"
 * through its arguments. onCreate reads the "HuanZhe" extra into a static field and then calls
 * initCreate, and initView builds the tabs. A main-thread event subscriber switches the bar to the
 * second tab. toActivity starts a given activity class with a fixed set of string extras.
 */
package com.ak.zjjk.zjjkqbc.activity.main.fenzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QBCFenZhenDataActivity extends QBCCommonAppCompatActivity{

    SlidingTabLayout slidingTabLayout;
    QBCViewPagerNoScroll qbcViewPagerNoScroll;
    QBCTitleView qbcTitleView;
    /**
     * Static, so the value from the latest launch is readable from other classes and outlives this
     * instance; every onCreate overwrites it.
     */
    public static String HuanZhe;

    List<Fragment> mFragments;

    List<String> mTabTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenzhen_data);
        qbcTitleView=findViewById(R.id.title_view);

        // Read before initCreate, so the field is already set for any code that initCreate runs.
        HuanZhe =getIntent().getStringExtra("HuanZhe");

        initCreate();

    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        slidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbcViewPagerNoScroll = (QBCViewPagerNoScroll) findViewById(R.id.qbc_ViewPager);

        // Titles and fragments are added in matching order, so index 0 is the pending tab and
        // index 1 the triaged tab; the pager adapter pairs them by position.
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTabTitle.add("待分诊");
        QBCfenzhenFragment qbCfenzhenFragment = new QBCfenzhenFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this exact key in onCreateView to choose its list and button
        // behaviour.
        bundle.putString("fzStatus","0");
        qbCfenzhenFragment.setArguments(bundle);

        mTabTitle.add("已分诊");
        QBCfenzhenFragment qbcfenzhenfragment = new QBCfenzhenFragment();
        Bundle bunda = new Bundle();
        bunda.putString("fzStatus","1");
        qbcfenzhenfragment.setArguments(bunda);

        // Added after both titles in the same order, keeping this list aligned with mTabTitle.
        mFragments.add(qbCfenzhenFragment);

        mFragments.add(qbcfenzhenfragment);

        QBCKuaisukaifangVPAdapter adapter = new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(),mTabTitle,mFragments);
        qbcViewPagerNoScroll.setAdapter(adapter);

        // Called after the pager has its adapter, because the tab bar builds its tabs from the
        // adapter's page titles.
        slidingTabLayout.setViewPager(qbcViewPagerNoScroll);


    }

    @Override
    protected void initData() {



    }

    @Override
    protected void initListener() {
    }


    /**
     * Selects index 1, the triaged tab; any exception from the call is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFenZhenListStatus(QBCEvent.changeFenZhenListStatus changeQunZu)  {
        try {
           slidingTabLayout.setCurrentTab(1);
        }catch (Exception e){
        }

    }


    /**
     * Of these extras, onCreate in this class reads back only "HuanZhe".
     */
    public static void toActivity(@NonNull Context context,
                                  @NonNull Class<?> cls, String p_crad, String Name, String Type,
                                  String Data, String sta, String end, String HuanZhe) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("p_crad",p_crad);
        intent.putExtra("Name",Name);
        intent.putExtra("TYPE",Type);
        intent.putExtra("Data",Data);
        intent.putExtra("sta",sta);
        intent.putExtra("end",end);
        intent.putExtra("HuanZhe",HuanZhe);
        context.startActivity(intent);
    }
}
