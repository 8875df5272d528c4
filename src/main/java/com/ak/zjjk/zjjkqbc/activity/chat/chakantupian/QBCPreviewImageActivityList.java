/*
 * Static helpers start this screen with a list of image strings and a start index as intent
 * extras. onCreate sets the layout before calling initCreate. init reads the extras back, and
 * initView builds a pager whose adapter creates a fresh preview fragment for each page.
 * initListener keeps the n/total counter in step with swipes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;

import java.util.ArrayList;

/**
 * Pages through pictures, one QBCPreviewImageFragment each (argument "0" = picture), starting at
 * the given position.
 */
public class QBCPreviewImageActivityList extends QBCCommonAppCompatActivity {

    ViewPager view_pager;
    TextView index_tv;
    ArrayList<String> images = new ArrayList<>();
    int position = 0;

    /**
     * Opens at the first image.
     */
    public static void toActivitywithdata(Context context, ArrayList<String> images) {
        toActivitywithdata(context, images, 0);
    }

    public static void toActivitywithdata(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, QBCPreviewImageActivityList.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_preview_image_list);
        initCreate();
    }

    @Override
    protected void init() {
        // Without the extra, the empty default list stays, giving a pager with no pages and a
        // blank counter.
        if (getIntent().hasExtra("images")) {
            images = getIntent().getStringArrayListExtra("images");
        }
        // Out-of-range values are accepted here and filtered in initView.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        view_pager = findViewById(R.id.view_pager);
        index_tv = findViewById(R.id.index_tv);
        // FragmentStatePagerAdapter keeps saved state only and destroys fragments for pages out of
        // range, which keeps memory bounded for long image lists.
        view_pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                QBCPreviewImageFragment fragment = new QBCPreviewImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("0", images.get(i));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // For example, position 5 with 3 images is ignored, so the pager stays on page 0 and shows
        // 1/3.
        if (position >= 0 && position < images.size()) {
            view_pager.setCurrentItem(position);
        }
        // onPageSelected reports only later page changes, so the counter for the starting page is
        // set directly here.
        showIndex(view_pager.getCurrentItem());
    }

    private void showIndex(int i) {
        // An empty list shows nothing instead of 1/0; page i displays as i+1, so index 2 of 5
        // reads 3/5.
        index_tv.setText(images.size() == 0 ? "" : (i + 1) + "/" + images.size());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Keeps the counter current on every swipe.
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
    }
}
