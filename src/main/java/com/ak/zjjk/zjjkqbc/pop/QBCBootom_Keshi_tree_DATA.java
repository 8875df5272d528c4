/*
 * Bottom sheet for picking a department. onlygetdata puts the given text in the search box and
 * requests dicttreelist off the main thread, then hands the parsed list to setAlllist on the main
 * thread. alllist holds every entry; showlist rebuilds the visible rows from it and the trimmed
 * search text, both when data arrives and after every edit of et_search. A pick dismisses the
 * sheet first and then passes the bean to the IQBCBootom_Click given at construction. A failed
 * request only shows a toast, and alllist keeps what it held.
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
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBody;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选科室：onlygetdata 查询本租户的科室（科室字典树，按列表显示），可按名称搜索；选中一项后关闭并交回。
 * clear 清空搜索词。
 */
public class QBCBootom_Keshi_tree_DATA extends BasePopupWindow {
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
    List<QBCDicttreelistBean> alllist;
    /**
     * May be null; a pick then only closes the sheet.
     */
    IQBCBootom_Click mCallBack;

    public interface IQBCBootom_Click {
        void setData(QBCDicttreelistBean listBean);
    }

    public QBCBootom_Keshi_tree_DATA(Activity context, IQBCBootom_Click mCallBack) {
        super(context);
        setPopupWindowFullScreen(true);
        // Stored for the item click handler set up in onCreatePopupView.
        this.mCallBack = mCallBack;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Width stays full while height grows from 0 about the bottom edge, so the sheet rises
        // from the bottom.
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
        // Pull-to-refresh and load-more are both off; the list changes only through onlygetdata
        // and the search box.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.setText("科室");
        mItemAdapter = new ItemAdapter(null);
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // position indexes the filtered list held by the adapter, not alllist, so the bean
                // must come from getData.
                QBCDicttreelistBean item = mItemAdapter.getData().get(position);
                // Dismisses before calling back, so whatever the callback opens or changes happens
                // after this sheet has started closing.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.setData(item);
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
                // Filters again after every edit, including edits made in code by onlygetdata and
                // clear.
                showlist();
            }
        });
        return view;
    }

    void setAlllist(List<QBCDicttreelistBean> list) {
        // null becomes an empty list so showlist can loop without checks; the reference is kept,
        // so later changes to that list appear at the next filter.
        alllist = list == null ? new ArrayList<QBCDicttreelistBean>() : list;
        showlist();
    }

    void showlist() {
        // A fresh list each time, so the adapter never holds alllist itself and filtering cannot
        // remove entries from it.
        List<QBCDicttreelistBean> showlist = new ArrayList<>();
        if (alllist != null) {
            // Trimmed so leading or trailing spaces don't hide matches; an empty key shows every
            // entry.
            String key = et_search.getText().toString().trim();
            for (int i = 0; i < alllist.size(); i++) {
                String name = alllist.get(i).getDeptName();
                // Plain case-sensitive substring test, and entries with a null name appear only
                // when the key is empty. Example: key "科" keeps "内科" and drops "全部".
                if (key.length() == 0 || (name != null && name.contains(key))) {
                    showlist.add(alllist.get(i));
                }
            }
        }
        mItemAdapter.setNewData(showlist);
    }

    /**
     * Static because it uses nothing from the popup.
     */
    static class ItemAdapter extends BaseQuickAdapter<QBCDicttreelistBean, AutoViewHolder> {
        ItemAdapter(List<QBCDicttreelistBean> data) {
            super(R.layout.qbc_pop_list_item, data);
        }

        @Override
        protected void convert(AutoViewHolder helper, QBCDicttreelistBean item) {
            helper.setText(R.id.name, item.getDeptName());
        }
    }

    /**
     * 查询科室；addAll 为 true 时在最前加一项“全部”（科室代码为空），search 预填到搜索框。
     */
    public void onlygetdata(final boolean addAll, String search) {
        // Setting the text fires afterTextChanged, which filters whatever alllist already holds.
        // On first use alllist is null, so the list is empty until the response arrives.
        et_search.setText(search == null ? "" : search);
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(getContext());
        // Sends an empty QBCDicttreelistBody and unwraps the reply with QBCHttpResultStrFunc. The
        // work runs on the IO scheduler and results come back on the main thread, where the
        // adapter may be touched. onBackpressureDrop discards emissions the subscriber cannot keep
        // up with.
        QBCHttpUtil.getApiServer().dicttreelist(new QBCDicttreelistBody(), headmap)
                .map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Parses o.toString() as a JSON array of department beans.
                        List<QBCDicttreelistBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCDicttreelistBean>>() {
                        }.getType());
                        // A null parse result becomes an empty list so the insert and setAlllist
                        // below still work.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (addAll) {
                            QBCDicttreelistBean all = new QBCDicttreelistBean();
                            all.setDeptName("全部");
                            all.setDeptCode("");
                            // Index 0 puts "全部" first. Example: entries A and B become 全部, A, B.
                            // With a non-empty search it shows only if its own name contains the
                            // key.
                            list.add(0, all);
                        }
                        // Replaces alllist and filters at once with the search text set at the
                        // start of this call.
                        setAlllist(list);
                    }
                });
    }

    /**
     * 清空搜索词，显示全部科室。
     */
    public void clear() {
        // Fires afterTextChanged, so the full list comes back at once without a new request.
        et_search.setText("");
    }
}
