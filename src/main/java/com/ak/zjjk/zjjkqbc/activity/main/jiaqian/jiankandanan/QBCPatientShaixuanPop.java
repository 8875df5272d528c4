/*
 * A full-screen filter popup that lays out tag entries as selectable chips and reports the chosen
 * ones. The caller supplies entries through setTagFlowLayout and may preselect positions with
 * setTagList. The confirmed choice arrives as entries, as positions, or both, through two optional
 * callbacks. The confirm label counts the current selection, the close button clears the selection
 * without dismissing, and confirming dismisses the popup if it is showing.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

public class QBCPatientShaixuanPop extends BasePopupWindow {

    public TextView close;

    public TextView queding;

    public TagFlowLayout mTagFlowLayout;

    /**
     * Selected chip positions are read back against this list when confirming.
     */
    public ArrayList<QBCDictBean> lists;

    /**
     * Rebuilt from the selected positions on every confirm.
     */
    public ArrayList<QBCDictBean> sellists;

    public Patient_pop_select mPatient_pop_select;

    public Patient_pop_selectindex mPatient_pop_selectindex;

    public interface Patient_pop_select {
        public void selectClick(ArrayList<QBCDictBean> sellists);
    }

    public interface Patient_pop_selectindex {
        public void selectClick(Set<Integer> selectPosSet);
    }

    public QBCPatientShaixuanPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        // Scales from zero to full size with deceleration while fading in through the default
        // alpha animation.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0f, 1.0f, 0f, 1f, 1, 1f, 1, 0f));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public Animator initShowAnimator() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // setTagAdapter dereferences mTagFlowLayout, close and queding, so this lookup must run
        // before setTagFlowLayout is called.
        View view = createPopupById(R.layout.patient_shaixuan_pop);
        AutoUtils.auto(view);
        close = (TextView) view.findViewById(R.id.close);
        queding = (TextView) view.findViewById(R.id.queding);
        mTagFlowLayout = (TagFlowLayout) view.findViewById(R.id.pop_tagflowlayout);
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    public void setTagFlowLayout(ArrayList<QBCDictBean> curlist) {
        lists = curlist;
        setTagAdapter();
    }

    //设置筛选的value
    public void setTagList(Set<Integer> selectPosSet) {
        if (mTagFlowLayout != null) {
            mTagFlowLayout.getAdapter().setSelectedList(selectPosSet);
        }
    }

    public void setTagAdapter() {
        // Each chip shows its entry's name. onSelected and unSelected call super first, then
        // restyle the chip's background and text colour.
        final TagAdapter mTagAdapter = new TagAdapter(lists) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = View.inflate(getContext(), R.layout.flow_item_cirlce, null);
                TextView flowtv = (TextView) flowView.findViewById(R.id.flow_tv);
                flowtv.setText(lists.get(position).getTagNme());
                return flowView;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setBackgroundResource(R.drawable.qbc_xj_sp_hui);
                flowtv.setTextColor(getContext().getResources().getColor(R.color.qbc_main));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView flowtv = (TextView) view.findViewById(R.id.flow_tv);
                flowtv.setBackgroundResource(R.drawable.qbc_bg_f5_3);
                flowtv.setTextColor(getContext().getResources().getColor(R.color.qbc_text_777));
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
        // Keeps the confirm label in sync with the selection: three selected chips show 确定(3), and
        // none shows plain 确定.
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    queding.setText("确定" + "(" + selectPosSet.size() + ")");
                } else {
                    queding.setText("确定");
                }
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing with no positions deselects every chip. The label is reset by hand, and
                // the popup stays open.
                mTagAdapter.setSelectedList();
                queding.setText("确定");
            }
        });
        queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are added in the selected set's iteration order, so positions {0, 2}
                // yield lists[0] and lists[2]. The same set is also passed to the index callback.
                sellists = new ArrayList<QBCDictBean>();
                Set<Integer> selectedList = mTagFlowLayout.getSelectedList();
                for (int num : selectedList) {
                    sellists.add(lists.get(num));
                }
                if (mPatient_pop_select != null) {
                    mPatient_pop_select.selectClick(sellists);
                }
                if(mPatient_pop_selectindex != null){
                    mPatient_pop_selectindex.selectClick(selectedList);
                }
                // Dismisses only when showing, after both callbacks have run.
                if (isShowing())
                    dismiss();
            }
        });

    }
}
