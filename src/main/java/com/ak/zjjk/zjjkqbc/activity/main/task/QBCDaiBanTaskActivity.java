/*
 * init builds three parallel lists, titles, codes and fragments, where index i of each describes
 * the same tab, and initView hands them to a FragmentPagerAdapter. initData then moves the pager
 * to the tab whose menu code ends with the optional "gopage" extra. The menu data comes from the
 * static QBCAppConfig.QBCAPPMenuBeans, so the tabs follow whatever menu is stored there when this
 * screen opens.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.github.lazylibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 待办 (to-do) host. The first tab holds all scenes; one more tab per child of the server menu
 * AN-D-P1, whose scene comes from QBCBeanUtil.getMenuSence. Each tab is a QBCAllDaibanFragment with
 * the argument "Type" = the scene ("0" = all). The item types of the to-do rows are the constants
 * below.
 */
public class QBCDaiBanTaskActivity extends QBCCommonAppCompatActivity {

    public static final int CONSULT_Type = 1;
    public static final int SERVICE_Type = 2;
    public static final int RECIPE_Type = 3;
    public static final int WAITING_DRUG_Type = 4;
    public static final int WAITING_DRUG2_Type = 5;
    public static final int CONTINUED_RECIPE_Type = 6;
    public static final int COOP = 7;
    public static final int DualReferral = 8;
    public static final int JIQQIAN = 9;
    public static final int QIANYUE = 10;
    public static final int XVYUE = 11;
    public static final int ZHUANJIE = 12;
    public static final int JIEYUE = 13;
    public static final int DAIQIANYUE = 14;
    public static final int HULI = 15;

    QBCTitleView title_view;
    TabLayout tab_layout;
    ViewPager view_pager;

    /**
     * The three lists must grow together, because the pager reads titles and fragments by position
     * and initData searches codes by the same index.
     */
    List<String> titles = new ArrayList<>();
    List<String> codes = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_daiban_task);
        title_view = findViewById(R.id.title_view);
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);
        initCreate();
    }

    @Override
    protected void init() {
        titles.add("全部");
        // The all tab's code is "", which ends with no non-blank gopage, so the jump never picks
        // it; it stays the default first tab.
        codes.add("");
        fragments.add(newFragment("0"));
        // With no stored menu, only the all tab is built.
        if (QBCAppConfig.QBCAPPMenuBeans != null) {
            for (int i = 0; i < QBCAppConfig.QBCAPPMenuBeans.size(); i++) {
                QBCAPPMenuBean menuBean = QBCAppConfig.QBCAPPMenuBeans.get(i);
                // Any menu entry with this code contributes its children, so two such entries
                // would both add their tabs.
                if ("AN-D-P1".equals(menuBean.getResourceCode()) && menuBean.getChildren() != null) {
                    for (int j = 0; j < menuBean.getChildren().size(); j++) {
                        QBCAPPMenuBean.ChildrenBean child = menuBean.getChildren().get(j);
                        String sence = QBCBeanUtil.getMenuSence(child);
                        // A child without a scene is skipped before anything is added, which keeps
                        // the three lists the same length.
                        if (StringUtils.isBlank(sence)) {
                            continue;
                        }
                        titles.add(QBCBeanUtil.getString(child.getName()));
                        codes.add(QBCBeanUtil.getString(child.getResourceCode()));
                        fragments.add(newFragment(sence));
                    }
                }
            }
        }
    }

    private Fragment newFragment(String type) {
        // Relies on newInstance having set an arguments Bundle; "Type" is added to it before the
        // pager attaches the fragment.
        QBCAllDaibanFragment fragment = QBCAllDaibanFragment.newInstance();
        fragment.getArguments().putString("Type", type);
        return fragment;
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("待办");
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in init rather than new ones, so each tab keeps the
                // argument set there.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Keeps one page on each side of the current tab alive.
        view_pager.setOffscreenPageLimit(1);
        tab_layout.setupWithViewPager(view_pager);
        // More than four tabs scroll: the all tab plus three scenes gives 4 and fixed tabs, while
        // four scenes give 5 and a scrollable strip.
        tab_layout.setTabMode(fragments.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    @Override
    protected void initData() {
        // gopage: a menu code such as "P1-013" opens the tab of the menu entry ending with it.
        String gopage = getIntent().getStringExtra("gopage");
        // Only the first matching index is used; with no match the pager stays on the all tab.
        if (!StringUtils.isBlank(gopage)) {
            for (int i = 0; i < codes.size(); i++) {
                if (codes.get(i).endsWith(gopage)) {
                    view_pager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens the screen on its first tab.
     */
    public static void toActivitywithdata(Activity activity) {
        Intent intent = new Intent(activity, QBCDaiBanTaskActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passes gopage so that initData can select the matching tab.
     */
    public static void toActivitywithdatagopage(Activity activity, String gopage) {
        Intent intent = new Intent(activity, QBCDaiBanTaskActivity.class);
        intent.putExtra("gopage", gopage);
        activity.startActivity(intent);
    }
}
