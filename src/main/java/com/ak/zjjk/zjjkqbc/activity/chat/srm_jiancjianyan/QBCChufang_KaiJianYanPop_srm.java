/*
 * Shows a full-screen popup listing orderable examination items for one visit, fetched page by
 * page and filtered by a subject class code, an organisation code and the search text.
 * setSubjectClassCode sets the filters and loads page one. The search box (debounced, or on the
 * keyboard's search key), pull-to-refresh and load-more all lead to getdata, which uses the static
 * pageIndex to decide whether the result replaces or extends the adapter data. Tapping an item's
 * child view serialises that row to JSON and hands it to the IonStrData callback, unless the row
 * is disabled while the is_shengertong_zuhu flag is on. The popup stays open after a pick.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hbzjjkinfo.unifiedplatform.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

public class QBCChufang_KaiJianYanPop_srm extends BasePopupWindow {

    TextView close;
    public RecyclerView qbc_RecyclerView;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Must be a QBCCommonAppCompatActivity, because getdata and its callbacks cast it to show and
     * dismiss the progress dialog.
     */
    Activity mActivity;
    /**
     * Sent as-is with every request, and empty until setVisitNo is called.
     */
    public String visitNo = "";
    TextView musttv;
    IonStrData ionStrData;
    TextView name;
    /**
     * Static, so every instance of this popup shares one page counter and one page size. A
     * pageIndex of 1 when a result arrives means that result replaces the list instead of being
     * appended.
     */
    public static int pageIndex = 1;
    public static int pageSize = 20;
    String subjectClassCode;
    String subOrgCode;
    public EditText et_search;

    QBCChufang_KaiJianYanPop_Adapter_srm qbcChufang_kaiJianYanPop_adapter;
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;

    /**
     * The activity is kept for the progress dialog, and the callback receives each picked row as
     * JSON.
     */
    public QBCChufang_KaiJianYanPop_srm(Activity context, IonStrData ionStrData) {
        super(context);
        mActivity = context;
        setPopupWindowFullScreen(true);
        this.ionStrData = ionStrData;
    }

    @Override
    protected Animation initShowAnimation() {

        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // Scales from zero to full size on both axes, pivoting at the view's top-right corner (x
        // ratio 1, y ratio 0), together with the default fade-in.
        set.addAnimation(getScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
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
        View view = createPopupById(R.layout.qbc_pop_kaijianyan_srm);
        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        AutoUtils.auto(view);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        musttv = view.findViewById(R.id.bitian_tv);
        qbc_RecyclerView = view.findViewById(R.id.rv_pop);
        et_search = view.findViewById(R.id.et_search);
        name = view.findViewById(R.id.name);
        close = view.findViewById(R.id.close);

        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fallback: if inflating the shared no-data layout throws, the exception is swallowed and
        // this blank view becomes the empty view.
        View noDataView = new View(getContext());

        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {
        }

        qbcChufang_kaiJianYanPop_adapter = new QBCChufang_KaiJianYanPop_Adapter_srm(null);
        qbcChufang_kaiJianYanPop_adapter.setEmptyView(noDataView);
        qbcChufang_kaiJianYanPop_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose enabled flag is "0" is refused with a toast only when
                // is_shengertong_zuhu is on. Otherwise every row, disabled or not, is passed on.
                if(QBCAppConfig.is_shengertong_zuhu&&"0".equals(qbcChufang_kaiJianYanPop_adapter.getData().get(position).getEnabledFlag())){
                    ToastCenterUtils.toastCentershow("医嘱已停用");
                }else {
                    // The whole row bean is serialised with the shared Gson instance, so the
                    // receiver must parse it back into the same shape.
                    ionStrData.getData(GsonUtils.getGson().toJson(qbcChufang_kaiJianYanPop_adapter.getData().get(position)));

                }

            }
        });
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcChufang_kaiJianYanPop_adapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Debounces search input: reloads the first page once typing pauses
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pageIndex = 1;
                getdata();
            }


        };
        int MSG_SEARCH = 1;
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing any pending message before posting restarts the wait, so a request
                // fires only after 1111 ms with no further edits. Typing "abc" quickly yields a
                // single search, for "abc".
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }

                mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 1111);

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts both the IME search action and a hardware Enter key. The event can be
                // null for IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    pageIndex=1;
                    getdata();
                    return true;
                }

                return false;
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
                // The counter is bumped before the request. showErrorInfo steps it back.
                pageIndex++;
                getdata();

            }
        });
        // View creation only resets the counter and makes no request. The first load comes from
        // setSubjectClassCode, a search or a pull gesture.
        pageIndex = 1;
        return view;
    }

    @Override
    public View initAnimaView() {
        return null;
    }


    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }


    /**
     * Sets both filters and immediately reloads from page one, replacing the current list.
     */
    public void setSubjectClassCode(String code, String subCodeorg) {
        this.subjectClassCode = code;
        this.subOrgCode = subCodeorg;
        pageIndex = 1;
        getdata();
    }

    public void getdata() {
        if (mActivity != null) {
            // The progress dialog is shown only when the search box is empty, so searches fired
            // while typing run without it.
            if (StringUtils.isEmpty(et_search.getText().toString())) {
                ((QBCCommonAppCompatActivity) mActivity).showProgressDialog();
            }

        }
        qbcKaichufang_presenter.getJCJY_SRM(visitNo, subOrgCode, subjectClassCode, pageSize, pageIndex,et_search.getText().toString(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorinfo) {
                if (mActivity != null) {

                    ((QBCCommonAppCompatActivity) mActivity).dismissProgressDialog();
                }
                // Steps back a load-more increment so the next attempt asks for the same page
                // again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                if (mActivity != null) {

                    ((QBCCommonAppCompatActivity) mActivity).dismissProgressDialog();
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                String datajson = result.toString();
                QBCJianChalistBean_srm qbcJianChalistBean = GsonUtils.getGson().fromJson(datajson, QBCJianChalistBean_srm.class);

                List<QBCJianChalistBean_srm.ListBean> list = qbcJianChalistBean.getList();
                // Page one replaces the list, which covers refresh, a new search and new filters.
                // Later pages are appended.
                if (pageIndex == 1) {
                    qbcChufang_kaiJianYanPop_adapter.setNewData(list);
                } else {
                    qbcChufang_kaiJianYanPop_adapter.addData(list);
                }
                // Total page count comes from the server's count. For example, a count of 45 with
                // pageSize 20 gives ceil(2.25) = 3, so load-more is disabled once page 3 arrives.
                // A count of 0 gives 0, which disables load-more already at page 1.
                int countpage = (int) Math.ceil(qbcJianChalistBean.getCount() * 1.0 / pageSize);
                if (pageIndex >= countpage) {
                    qbc_SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    qbc_SmartRefreshLayout.setEnableLoadMore(true);
                }
                qbcChufang_kaiJianYanPop_adapter.notifyDataSetChanged();


            }
        });

    }

    /**
     * Receives the chosen row as a JSON string.
     */
    public interface IonStrData {
        void getData(String json);
    }
}
