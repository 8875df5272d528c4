/*
 * Shows a full-screen bottom list of the departments of one organization and hands the picked one
 * back. getdata first puts deptName into the search box, then asks
 * QBCXieZhuo_Presenter.deptconfig_list for that organization's departments. The reply is parsed
 * into alllist through setAlllist. showlist then filters alllist by the trimmed search text
 * against getDeptName and gives the result to mItemAdapter. Tapping a row dismisses the popup and
 * sends that row to mCallBack as a Gson JSON string. getdata writes et_search, which
 * onCreatePopupView sets, so the view must exist before it is called.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXieZhuo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCKeShiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 协作申请选科室：getdata 查询某机构开通协作（COOP_CONSULT）的科室，可按名称搜索；
 * 选中一项后关闭并以 JSON（QBCKeShiBean）交回。
 */
public class QBCBootom_List_Pop_XZSQ_ks extends BasePopupWindow {
    public TextView content;
    public ImageView close;
    public View search_ly;
    public EditText et_search;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview;
    ItemAdapter mItemAdapter;
    /**
     * 接口返回的全部选项；搜索框按名称在其中过滤。
     */
    List<QBCKeShiBean> alllist;
    /**
     * May be null; a tapped row still closes the popup, and the callback is skipped.
     */
    IQBCBootom_Click mCallBack;

    public interface IQBCBootom_Click {
        void setData(String listBean);
    }

    public QBCBootom_List_Pop_XZSQ_ks(Activity context, IQBCBootom_Click mCallBack) {
        super(context);
        setPopupWindowFullScreen(true);
        this.mCallBack = mCallBack;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // X stays at 1 while Y grows from 0 to 1 around the horizontal middle and bottom edge, so
        // the panel unfolds upward from the bottom while it fades in.
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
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
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_list);
        AutoUtils.auto(view);
        content = (TextView) view.findViewById(R.id.content);
        close = (ImageView) view.findViewById(R.id.close);
        search_ly = view.findViewById(R.id.search_ly);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both gestures are off because the whole list arrives in one reply and is filtered
        // locally.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.setText("选择科室");
        // Starts with no rows; rows appear only once setAlllist calls showlist.
        mItemAdapter = new ItemAdapter(null);
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // position indexes the filtered list now in the adapter, not alllist, so the row
                // shown is the one returned.
                QBCKeShiBean item = mItemAdapter.getData().get(position);
                dismiss();
                if (mCallBack != null) {
                    // The callback gets JSON, not the bean, so the receiver must parse it back
                    // into QBCKeShiBean.
                    mCallBack.setData(GsonUtils.getGson().toJson(item));
                }
            }
        });
        recycleview.setAdapter(mItemAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters alllist in memory; typing sends no request.
                showlist();
            }
        });
        return view;
    }

    /**
     * A null reply becomes an empty list, so the list is cleared rather than left showing older
     * rows.
     */
    void setAlllist(List<QBCKeShiBean> list) {
        alllist = list == null ? new ArrayList<QBCKeShiBean>() : list;
        showlist();
    }

    /**
     * Rebuilds the visible rows from scratch each call. Example: key "A" with names "AB", "CD" and
     * null keeps only "AB"; with an empty key all three are kept.
     */
    void showlist() {
        List<QBCKeShiBean> showlist = new ArrayList<>();
        // alllist is still null before the first reply, so the adapter is given an empty list.
        if (alllist != null) {
            String key = et_search.getText().toString().trim();
            for (int i = 0; i < alllist.size(); i++) {
                String name = alllist.get(i).getDeptName();
                // An empty key keeps every row, including rows with a null name. Otherwise the
                // match is a case-sensitive substring test on the department name.
                if (key.length() == 0 || (name != null && name.contains(key))) {
                    showlist.add(alllist.get(i));
                }
            }
        }
        // setNewData replaces the adapter's rows, so positions from earlier filters no longer
        // apply.
        mItemAdapter.setNewData(showlist);
    }

    static class ItemAdapter extends BaseQuickAdapter<QBCKeShiBean, AutoViewHolder> {
        ItemAdapter(List<QBCKeShiBean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCKeShiBean item) {
            helper.setText(R.id.name, item.getDeptName());
        }
    }

    /**
     * 查询机构 orgCode 开通协作的科室；deptName 预填到搜索框。
     */
    public void getdata(String orgCode, String deptName) {
        // Setting the text fires the TextWatcher at once, which filters whatever alllist holds
        // now. When the reply arrives, setAlllist applies this same prefilled key, so the list
        // opens already narrowed to deptName.
        et_search.setText(deptName == null ? "" : deptName);
        // "COOP_CONSULT" is the config type sent with the organization code, so only departments
        // set up for that kind of coordination come back.
        new QBCXieZhuo_Presenter(getContext()).deptconfig_list(orgCode, "COOP_CONSULT", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // On failure the user only sees a toast, and the rows already loaded stay in
                // place.
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // The reply's string form is read as a JSON array of QBCKeShiBean; a null result
                // is turned into an empty list by setAlllist.
                List<QBCKeShiBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCKeShiBean>>() {
                }.getType());
                setAlllist(list);
            }
        });
    }
}
