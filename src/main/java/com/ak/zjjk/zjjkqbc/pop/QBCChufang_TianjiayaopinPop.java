/*
 * A full-screen, searchable and paged picker for drug items. Typing in the search box, pulling to
 * refresh and loading more each call getdata, which asks the presenter's physiclist for one page
 * and passes the parsed result to kucun_yuanwai. When QBCAppConfig.is_shirenmin_zuhu is set and
 * kaifangisyuannei() is false, that method first queries stock for the page's drug codes and
 * writes each count into the item's appkucun. In every other case it shows the page directly. Page
 * 1 replaces the adapter's data, later pages append, and the reported total count decides whether
 * load-more stays on. Responses for a search key that no longer matches the box are dropped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCqueryPhysicBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_TianjiayaopinPop extends BasePopupWindow {
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView qbc_RecyclerView;
    /**
     * Static, so every instance shares it. A new search, a refresh or view creation resets it to
     * 1, load-more raises it before requesting, and a failed load-more rolls it back.
     */
    public static int pageIndex = 1;//默认第一页
    /**
     * Used both as the request size and as the divisor when total pages are worked out.
     */
    public static int pageSize = 20;//默认一页20条数据
    public QBCKaichufang_Presenter mQBCKaichufang_Presenter;
    TextView musttv;
    public QBCPop_TianjiayaopinAdapter mQBCPop_TianjiayaopinAdapter;
    public EditText et_search;

    public String getmBiaoti() {
        return mBiaoti;
    }

    /**
     * Title set by setmBiaoti. It is shown in the header and built into the search hint.
     */
    public String mBiaoti;
    TextView name;
    TextView close;

    public QBCChufang_TianjiayaopinPop(Activity context) {
        super(context);
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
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

    /**
     * Callback fired after every edit of the search box, before the list reloads for the new text.
     */
    public interface OntextChange {

        void OntextChange(Editable editable);
    }

    OntextChange mlistener;

    public void setOntextChange(OntextChange listener) {
        mlistener = listener;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_tianjiayaopin);
        // The presenter is created here, so getdata only works after the popup view exists.
        // getdata also reads the view fields set below.
        mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = view.findViewById(R.id.rv_pop);
        et_search = view.findViewById(R.id.et_search);
        name = view.findViewById(R.id.name);
        close = view.findViewById(R.id.close);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mQBCPop_TianjiayaopinAdapter = new QBCPop_TianjiayaopinAdapter(null);
        // A plain View is kept as a fallback, so the adapter still gets an empty view if inflating
        // the no-data layout throws.
        View nodataView = new View(getContext());
        try {
            nodataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the no-data layout is
            // centred in its parent.
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            nodataView.setLayoutParams(params);
        } catch (Exception e) {
        }
        mQBCPop_TianjiayaopinAdapter.setEmptyView(nodataView);
        qbc_RecyclerView.setAdapter(mQBCPop_TianjiayaopinAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                QBCChufang_TianjiayaopinPop.this.dismiss();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (mlistener != null) {
                    mlistener.OntextChange(s);
                }
                // A changed key starts again at page 1, so its results replace the list instead of
                // appending to it.
                pageIndex = 1;
                getdata();
            }
        });

        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();
            }
        });

        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. showErrorInfo undoes this if the
                // request fails.
                pageIndex++;
                getdata();
            }
        });
        // Resets the shared counter in case another instance left it higher, so the first load
        // asks for page 1.
        pageIndex = 1;
        return view;
    }

    /**
     * Call this only after the popup view is created, because it writes to name, et_search and
     * musttv. A blank title leaves the header and hint unchanged. ismast shows or hides the
     * required-field label.
     */
    public void setmBiaoti(String maBiaoti, boolean ismast) {
        this.mBiaoti = maBiaoti;
        if (!StringUtils.isBlank(mBiaoti)) {
            name.setText(mBiaoti);
            et_search.setHint("请输入" + mBiaoti + "名称或其首字母搜索");
        }
        if (ismast) {
            musttv.setVisibility(View.VISIBLE);
        } else {
            musttv.setVisibility(View.GONE);
        }
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * The key and page are captured when the request is made, so the callbacks can tell a stale
     * response from a current one.
     */
    public void getdata() {
        final String key = et_search.getText().toString();
        final int requestPage = pageIndex;
        mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Undoes the increment only for a failed load-more page, and only if nothing has
                // changed pageIndex since. Example: a request for page 3 fails, pageIndex returns
                // to 2, and the next load-more asks for page 3 again.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
            }

            @Override
            public void showNetResult(Object mGankGankDatas) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Both spinners are stopped before this check, so a stale response still ends the
                // loading state but leaves the list untouched.
                if (!key.equals(et_search.getText().toString())) {
                    return;
                }
                String datajson = mGankGankDatas.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);

                // Passes the captured page rather than pageIndex, which may have changed while the
                // request was in flight.
                kucun_yuanwai(mQBCDictlistBean, key, requestPage);

            }
        }, key, pageIndex, pageSize);
    }

    /**
     * Shows one page of results and sets load-more from getCount(). In the stock branch the page
     * is shown only after the stock query returns, whether it succeeds or fails.
     */
    public void kucun_yuanwai(QBCPhysiclistBean mQBCDictlistBean, final String key, final int requestPage) {
        if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) {
            QBCqueryPhysicBody mQBCqueryPhysicBody = new QBCqueryPhysicBody();
            // Codes are collected in list order; a null list sends an empty code list.
            mQBCqueryPhysicBody.physicCodes = new ArrayList<>();
            List<QBCPhysiclistBean.ListBean> mQBCPhysicInfoABeans = mQBCDictlistBean.getList();
            if (mQBCPhysicInfoABeans != null) {
                for (int i = 0; i < mQBCPhysicInfoABeans.size(); i++) {
                    mQBCqueryPhysicBody.physicCodes.add(mQBCPhysicInfoABeans.get(i).getPhysicCode());
                }
            }
            mQBCqueryPhysicBody.setTenantId(QBCAppConfig.QBC_Xufang_preTenantId);
            // Uses a fresh presenter for each stock query rather than the shared field.
            QBCKaichufang_Presenter qbcKaichufang_presenter = new QBCKaichufang_Presenter(getContext());
            qbcKaichufang_presenter.queryPhysic(mQBCqueryPhysicBody, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object mGankGankDatas) throws JSONException {
                    // Checked again, because the stock query may return after the user has typed a
                    // different key.
                    if (!key.equals(et_search.getText().toString())) {
                        return;
                    }
                    String datajson = mGankGankDatas.toString();
                    List<QBCqueryPhysicBean> curlist = null;
                    // If parsing throws, curlist stays null, and the finally block still shows the
                    // page without stock counts.
                    try {
                        curlist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPhysicBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (curlist != null && curlist.size() > 0) {
                            for (int i = 0; i < curlist.size(); i++) {
                                QBCqueryPhysicBean mQBCqueryPhysicBean = curlist.get(i);
                                try {
                                    // A stock value that is not a whole number throws and skips
                                    // only that entry. Values pass through int, so "007" is stored
                                    // as "7".
                                    int findstatint = Integer.parseInt(mQBCqueryPhysicBean.getPhysicStock());
                                    // Every item whose code matches is updated, so duplicate codes
                                    // on the page all get the same count.
                                    for (int j = 0; j < mQBCDictlistBean.getList().size(); j++) {
                                        if (mQBCDictlistBean.getList().get(j).getPhysicCode().equals(mQBCqueryPhysicBean.getPhysicCode())) {
                                            mQBCDictlistBean.getList().get(j).appkucun = findstatint + "";
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        if (requestPage == 1) {
                            mQBCPop_TianjiayaopinAdapter.setNewData(mQBCDictlistBean.getList());
                        } else {
                            mQBCPop_TianjiayaopinAdapter.addData(mQBCDictlistBean.getList());
                        }
                        // Total pages round up: a count of 45 with pageSize 20 gives ceil(2.25) =
                        // 3. Load-more turns off once the requested page reaches that total. A
                        // count of 0 gives 0 pages, so load-more is off.
                        int sumpage = (int) (Math.ceil((mQBCDictlistBean.getCount() * 1.0) / pageSize));
                        if (requestPage >= sumpage) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);//全部加载完毕
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);//还有更多数据
                        }

                    }
                }

                @Override
                public void showErrorInfo(String msg) {
                    // If the stock query fails, the page is still shown; appkucun is left as the
                    // list response gave it.
                    if (!key.equals(et_search.getText().toString())) {
                        return;
                    }
                    if (requestPage == 1) {
                        mQBCPop_TianjiayaopinAdapter.setNewData(mQBCDictlistBean.getList());
                    } else {
                        mQBCPop_TianjiayaopinAdapter.addData(mQBCDictlistBean.getList());
                    }
                    int sumpage = (int) (Math.ceil((mQBCDictlistBean.getCount() * 1.0) / pageSize));
                    if (requestPage >= sumpage) {
                        qbc_SmartRefreshLayout.setEnableLoadMore(false);//全部加载完毕
                    } else {
                        qbc_SmartRefreshLayout.setEnableLoadMore(true);//还有更多数据
                    }

                }
            });
        } else {
            // Outside the stock branch the page is shown as soon as it is parsed.
            if (requestPage == 1) {
                mQBCPop_TianjiayaopinAdapter.setNewData(mQBCDictlistBean.getList());
            } else {
                mQBCPop_TianjiayaopinAdapter.addData(mQBCDictlistBean.getList());
            }
            int sumpage = (int) (Math.ceil((mQBCDictlistBean.getCount() * 1.0) / pageSize));
            if (requestPage >= sumpage) {
                qbc_SmartRefreshLayout.setEnableLoadMore(false);//全部加载完毕
            } else {
                qbc_SmartRefreshLayout.setEnableLoadMore(true);//还有更多数据
            }
        }
    }
}
