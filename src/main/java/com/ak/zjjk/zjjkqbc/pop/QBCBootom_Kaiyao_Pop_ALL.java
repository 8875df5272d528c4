/*
 * Shows a full-screen popup list from which the user picks one dictionary entry, a
 * QBCCancel_listBean, for a prescription field named by a type string such as TCM_FREQUENCY,
 * TCM_USAGE_WAY, TCM_MAKING_WAY or TCM_COURSE_TREATMENT. The caller calls getdata with the type
 * and a code, and getdata picks the data source from the tenant flags in QBCAppConfig and from
 * that type. The sources are a JSON array built into the code, the usage list configured on the
 * chosen pharmacy, a paged server dictionary, or a plain server list. Non-paged results are kept
 * whole in alllistBeans and shown through the adapter, and typing in the search box either filters
 * that list in memory or, in paged mode, asks the server again for page 1. Tapping a row passes
 * that row to the IQBCBootom_Click callback and closes the popup. getdata uses the adapter,
 * refresh layout and search box that onCreatePopupView creates, and the static pageIndex is shared
 * by every instance.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_YFYLBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Popup built on BasePopupWindow. Its state (current type, pharmacy code, loaded list, page
 * number) is filled by getdata and read again by the search box and the refresh and load-more
 * gestures, so those always repeat the most recent getdata request.
 */
public class QBCBootom_Kaiyao_Pop_ALL extends BasePopupWindow {
    /**
     * List that shows the rows. It gets a vertical LinearLayoutManager and the adapter while the
     * popup view is created.
     */
    public RecyclerView mRecyclerView;
    /**
     * Receives the row the user taps. It may be null; the item click then only dismisses the
     * popup.
     */
    IQBCBootom_Click iqbcBootom_Click;
    /**
     * Adapter for the visible rows. Every branch of getdata fills it with QBCCancel_listBean
     * objects, and the item click handler relies on that when it casts the tapped row.
     */
    QBCBootom_Kaiyao_Pop_Adapter mQBCBootom_Kaiyao_Pop_Adapter;
    /**
     * Wraps the list and supplies pull-to-refresh and load-more. Both gestures are switched off
     * when the view is created and are switched on only by the paged server branch of getdata.
     */
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    /**
     * Search box. Its text is the substring filter in local mode, and in paged mode it is the
     * searchText sent to the server and the key that response handlers compare against.
     */
    EditText et_search;
    /**
     * Title text of the popup, written by setContent. It is null until onCreatePopupView has run.
     */
    public TextView content;
    public ImageView close;
    /**
     * Type string from the latest getdata call. It starts empty, so before the first call the
     * search box takes the local-filter path, because an empty type never matches the paged types.
     */
    String curType = "";
    /**
     * Pharmacy code from the latest getdata call, passed again on refresh, load-more and paged
     * search. The making-way branch compares it with a fixed code to choose its list.
     */
    String curyaodianCode = "";
    /**
     * Page number of the next paged request. It is static, so every instance shares it, which is
     * why view creation, refresh and each paged search set it back to 1. Load-more raises it
     * before it calls getdata, and a failed load-more lowers it again.
     */
    public static int pageIndex = 1;
    /**
     * Rows requested per page. It is also the divisor for the page count, so 45 results at 20 per
     * page give 3 pages.
     */
    public static int pageSize = 20;
    /**
     * Herb list that the caller sets through setYfdata. Under one tenant flag getdata scans it to
     * decide whether the making way is "自煎", so it must be set before getdata to change the
     * frequency list.
     */
    List<QBCZhongyao_YFYLBean> yfdata = new ArrayList<>();
    /**
     * Set by each getdata call from yfdata, and read only by the local frequency list branch to
     * choose which three-entry list to show.
     */
    boolean iszijian = false;
    /**
     * Set by the caller, optional. When present, its physicClass decides whether the local course
     * list stops at 28 or 30 entries.
     */
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    /**
     * Callback for the tapped row. It is called once per tap, just before the popup is dismissed.
     */
    public interface IQBCBootom_Click {
        public void setData(QBCCancel_listBean data);
    }

    public interface OntextChange {
        void OntextChange(Editable s);
    }


    /**
     * Builds the popup for the given activity and keeps the callback, which may be null. No data
     * loads here; the caller must still call getdata with a type.
     */
    public QBCBootom_Kaiyao_Pop_ALL(Activity context, IQBCBootom_Click iqbcBootom_Click) {
        super(context);
        // Makes the popup cover the whole screen. Together with getClickToDismissView returning
        // the root view, this lets a tap on the empty backdrop close it.
        setPopupWindowFullScreen(true);
        this.iqbcBootom_Click = iqbcBootom_Click;
    }

    /**
     * Show animation. It scales the content from nothing to full size on both axes while fading it
     * in, and one decelerating interpolator is shared by both parts because the set is created
     * with shareInterpolator true.
     */
    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0, 1, 0, 1, 1, 1, 1, 0));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    /**
     * Returns no Animator, so the show effect comes from the Animation built in initShowAnimation.
     */
    @Override
    public Animator initShowAnimator() {
        return null;
    }

    /**
     * Hands the library the whole popup view as the view whose click dismisses the popup. Taps
     * that the list rows or the search box consume do not reach it.
     */
    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    /**
     * Inflates the layout, scales it through AutoUtils, finds the views and wires the close
     * button, row clicks, search watcher and paging gestures. Paging is left off and the shared
     * page number is reset, so a new popup never starts on a page left by an earlier instance.
     */
    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_kaiyaopop);
        AutoUtils.auto(view);
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when the popup is showing, so a click on the close button while
                // the popup is already closing or closed does nothing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Starts with no data. BaseQuickAdapter replaces a null list with an empty one, so the
        // list is blank until getdata fills it.
        mQBCBootom_Kaiyao_Pop_Adapter = new QBCBootom_Kaiyao_Pop_Adapter(null);
        mQBCBootom_Kaiyao_Pop_Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which after a search is the
                // filtered list. The callback therefore gets the row the user saw, not the row at
                // that index in alllistBeans.
                if (iqbcBootom_Click != null) {
                    iqbcBootom_Click.setData((QBCCancel_listBean) adapter.getData().get(position));
                }
                // Dismisses after every tap, even when no callback is set, so a selection always
                // closes the popup.
                dismiss();
            }
        });
        mRecyclerView = view.findViewById(R.id.recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mQBCBootom_Kaiyao_Pop_Adapter);
        et_search = view.findViewById(R.id.et_search);
        content = view.findViewById(R.id.content);
        View noDataView = new View(getContext());
        try {
            noDataView = View.inflate(getContext(), R.layout.qbc_common_nodata, null);
            AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataView.setLayoutParams(params);
        } catch (Exception e) {

        }

        // Reacts only after the text has changed. The two other TextWatcher hooks are required by
        // the interface and do nothing.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Paged mode: with this tenant flag and a frequency or usage-times type, every
                // edit resets the shared page to 1 and asks the server again. getdata reads the
                // new search text itself, and its handlers drop any response whose key no longer
                // matches the box, so fast typing shows only the latest search.
                if (QBCAppConfig.is_hengshui_zuhu && (curType.equals("TCM_FREQUENCY") || curType.equals("TCM_USAGE_TIMES"))) {
                    pageIndex = 1;
                    getdata(curType, curyaodianCode);
                } else {
                    // In every other case the raw text first goes to mlistener, when something has
                    // set it, and then filters the full list kept in memory.
                    if (mlistener != null) {
                        mlistener.OntextChange(s);
                    }
                    // Keeps each row whose dictValue contains the text, case-sensitive and in the
                    // original order. Empty text matches every row, so clearing the box shows the
                    // full list again. With rows 每天1次, 每天2次 and 隔日1次, typing 每天 keeps the first
                    // two.
                    if (alllistBeans != null) {
                        List<QBCCancel_listBean> showlist = new ArrayList<>();
                        showlist.clear();
                        for (int i = 0; i < alllistBeans.size(); i++) {
                            if (alllistBeans.get(i).getDictValue().contains(s.toString())) {
                                showlist.add(alllistBeans.get(i));
                            }
                        }
                        // Shows the filtered rows but leaves alllistBeans untouched, so each later
                        // edit filters from the complete list and not from the last result.
                        mQBCBootom_Kaiyao_Pop_Adapter.setNewData(showlist);
                    }
                }
            }
        });

        // Pull-to-refresh starts again from page 1 with the last type and pharmacy code. Page 1
        // replaces the adapter data in the paged handlers, so old pages are dropped.
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata(curType, curyaodianCode);
            }
        });

        // Load-more raises the shared page first, so getdata sends the next page number; the
        // handler sees a number above 1 and appends the rows. If that request fails, the error
        // handler takes the page back.
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getdata(curType, curyaodianCode);
            }
        });

        // Both gestures start off because only the paged server branch of getdata turns them on;
        // local lists and plain server lists load in full.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // Resets the static page number, because another instance may have left it above 1.
        pageIndex = 1;
        return view;
    }

    public TextView getContent() {
        return content;
    }

    /**
     * Sets the title text. It must be called after the view is created, because content is
     * assigned only in onCreatePopupView.
     */
    public void setContent(String mcontent) {
        content.setText(mcontent);
    }

    /**
     * Returns no separate view for the animation, so the library handles animation on its own.
     */
    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * Returns the herb list that getdata scans for the making way.
     */
    public List<QBCZhongyao_YFYLBean> getYfdata() {
        return yfdata;
    }

    public QBCZhongyao_Type_Bean getmQBCZhongyao_Type_Bean() {
        return mQBCZhongyao_Type_Bean;
    }

    /**
     * Sets the bean whose physicClass getdata reads for the course list. Setting it after getdata
     * has no effect until the next getdata call.
     */
    public void setmQBCZhongyao_Type_Bean(QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean) {
        this.mQBCZhongyao_Type_Bean = mQBCZhongyao_Type_Bean;
    }

    /**
     * Replaces the herb list used by the next getdata call to decide iszijian. It has no effect on
     * a list already shown.
     */
    public void setYfdata(List<QBCZhongyao_YFYLBean> yfdata) {
        this.yfdata = yfdata;
    }

    /**
     * Full list from the last non-paged load. It is the source for in-memory search and is
     * replaced whole on each such load, while the paged branch never writes it.
     */
    List<QBCCancel_listBean> alllistBeans = new ArrayList<>();

    /**
     * Loads the choices for one dictionary type. Branches are tried in order and the first that
     * matches fills the adapter and returns: built-in lists under one tenant flag, then built-in
     * frequency, usage and course lists under another, then the paged server dictionary, then the
     * making-way list, and finally a plain server request. Server branches finish later on their
     * callbacks.
     */
    public void getdata(String Type, String yaodianCode) {

        // Cleared on every call so a previous list cannot leave the flag set. It is then set only
        // when the tenant flag is on and yfdata holds the matching entry.
        iszijian = false;
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            // Sets the flag when any yfdata entry has dictName TCM_MAKING_WAY and content "自煎".
            // The loop does not stop early, so several matches give the same result as one, and an
            // empty list leaves the flag false.
            for (int i = 0; i < yfdata.size(); i++) {
                if (yfdata.get(i).dictName.equals("TCM_MAKING_WAY") && yfdata.get(i).content.equals("自煎")) {
                    iszijian = true;
                }
            }
        }

        // Stores the request before any branch runs, so the search box, refresh and load-more
        // repeat exactly this type and pharmacy code.
        curType = Type;
        curyaodianCode = yaodianCode;
        //获取数据
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(getContext());
        //本地字典
        if (QBCAppConfig.is_weichang_zuhu && (Type.equals("TCM_USAGE_WAY") || Type.equals("TCM_FREQUENCY") || Type.equals("TCM_MAKING_WAY") || Type.equals("TCM_REMARK"))) {
            // Starting value; each of the four types allowed by the condition above replaces it
            // with its own array, so every type in this branch gets a list.
            String datajson = "[]";
            // Eight fixed usage-way entries with codes from 020 to 048. They are shown in the
            // order written here, as nothing sorts them.
            if (Type.equals("TCM_USAGE_WAY")) {
                datajson = "[{\n" +
                        "\t\"id\": \"99658956564396818\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"020\",\n" +
                        "\t\"dictValue\": \"鼻饲\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"030\",\n" +
                        "\t\"dictValue\": \"水煎外用\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"031\",\n" +
                        "\t\"dictValue\": \"水煎服\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"032\",\n" +
                        "\t\"dictValue\": \"中药擦涂\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"033\",\n" +
                        "\t\"dictValue\": \"中药熏蒸\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"034\",\n" +
                        "\t\"dictValue\": \"中药塌渍\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"040\",\n" +
                        "\t\"dictValue\": \"口服\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                        "\t\"dictCode\": \"048\",\n" +
                        "\t\"dictValue\": \"备用\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}]";
            }
            // Fixed frequency list, shown in the order written. Codes sos and SOS both appear with
            // different values, so code lookups here depend on case.
            if (Type.equals("TCM_FREQUENCY")) {
                datajson = "[{\n" +
                        "\t\"id\": \"99658956564396818\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"prn\",\n" +
                        "\t\"dictValue\": \"长期备用\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"sos\",\n" +
                        "\t\"dictValue\": \"临时备用\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"ALWAYS\",\n" +
                        "\t\"dictValue\": \"持续\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"ONCE\",\n" +
                        "\t\"dictValue\": \"一次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"R5C\",\n" +
                        "\t\"dictValue\": \"每天5次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qid\",\n" +
                        "\t\"dictValue\": \"每天4次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"SOS\",\n" +
                        "\t\"dictValue\": \"备用\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"112\",\n" +
                        "\t\"dictValue\": \"睡前\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"bid\",\n" +
                        "\t\"dictValue\": \"每天2次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"biw_1-4\",\n" +
                        "\t\"dictValue\": \"2次/周;周一,周四\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"biw_2-5\",\n" +
                        "\t\"dictValue\": \"2次/周;周二,周五\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QM\",\n" +
                        "\t\"dictValue\": \"每早1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"R6C\",\n" +
                        "\t\"dictValue\": \"每天6次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD3\",\n" +
                        "\t\"dictValue\": \"1/日（8am）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q4h1\",\n" +
                        "\t\"dictValue\": \"1/4小时(6am-10am-14pm-18pm-22pm-2am)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qid1\",\n" +
                        "\t\"dictValue\": \"4/日(8am-13pm-19pm-22pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qid2\",\n" +
                        "\t\"dictValue\": \"4/日(6am-11am-16pm-22pn)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"tid2\",\n" +
                        "\t\"dictValue\": \"3/日(6am-11pm-16pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD5\",\n" +
                        "\t\"dictValue\": \"1/日（13pm）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q120h\",\n" +
                        "\t\"dictValue\": \"每120小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"术前三十分钟\",\n" +
                        "\t\"dictValue\": \"术前三十分钟\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"biw_3-6\",\n" +
                        "\t\"dictValue\": \"2次/周;周三,周六\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"biw_4-7\",\n" +
                        "\t\"dictValue\": \"2次/周;周四,周日\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qh\",\n" +
                        "\t\"dictValue\": \"每小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q2h\",\n" +
                        "\t\"dictValue\": \"每2小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q3h\",\n" +
                        "\t\"dictValue\": \"每3小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q4h\",\n" +
                        "\t\"dictValue\": \"每4小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q6h\",\n" +
                        "\t\"dictValue\": \"每6小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q8h\",\n" +
                        "\t\"dictValue\": \"每8小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q12h\",\n" +
                        "\t\"dictValue\": \"每12小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qd\",\n" +
                        "\t\"dictValue\": \"每天1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qn\",\n" +
                        "\t\"dictValue\": \"每晚1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"tid\",\n" +
                        "\t\"dictValue\": \"每天3次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qod\",\n" +
                        "\t\"dictValue\": \"隔日1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_2\",\n" +
                        "\t\"dictValue\": \"1次/周:周二\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_3\",\n" +
                        "\t\"dictValue\": \"1次/周:周三\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_4\",\n" +
                        "\t\"dictValue\": \"1次/周:周四\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_5\",\n" +
                        "\t\"dictValue\": \"1次/周:周五\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_6\",\n" +
                        "\t\"dictValue\": \"1次/周:周六\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_7\",\n" +
                        "\t\"dictValue\": \"1次/周:周日\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"tiw135\",\n" +
                        "\t\"dictValue\": \"3/周;一,三,五\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"tiw246\",\n" +
                        "\t\"dictValue\": \"3/周;二,四,六\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"st\",\n" +
                        "\t\"dictValue\": \"即刻\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"qw_1\",\n" +
                        "\t\"dictValue\": \"1次/周:周一\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"R7C\",\n" +
                        "\t\"dictValue\": \"每天7次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"HS\",\n" +
                        "\t\"dictValue\": \"睡前一次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"q72h\",\n" +
                        "\t\"dictValue\": \"每72小时1次\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD2\",\n" +
                        "\t\"dictValue\": \"1/日（6am）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD6\",\n" +
                        "\t\"dictValue\": \"1/日（16pm）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD8\",\n" +
                        "\t\"dictValue\": \"1/日（19pm）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD9\",\n" +
                        "\t\"dictValue\": \"1/日（22pm）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"bid1\",\n" +
                        "\t\"dictValue\": \"2/日(8am-13pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"bid2\",\n" +
                        "\t\"dictValue\": \"2/日(6am-11am)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"bid3\",\n" +
                        "\t\"dictValue\": \"2/日(8am-19pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"bid4\",\n" +
                        "\t\"dictValue\": \"2/日(6am-16pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"tid1\",\n" +
                        "\t\"dictValue\": \"3/日(8am-13pm-19pm)\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"QD4\",\n" +
                        "\t\"dictValue\": \"1/日（11am）\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}]";
            }
            // Two fixed making-way entries, with codes 001 and 002.
            if (Type.equals("TCM_MAKING_WAY")) {
                datajson = "[{\n" +
                        "\t\"id\": \"99658956564396818\",\n" +
                        "\t\"dictName\": \"TCM_MAKING_WAY\",\n" +
                        "\t\"dictCode\": \"001\",\n" +
                        "\t\"dictValue\": \"水煎\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_MAKING_WAY\",\n" +
                        "\t\"dictCode\": \"002\",\n" +
                        "\t\"dictValue\": \"免煎\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}]";
            }
            // Nine fixed remark entries, with codes from 064 to 077 and some numbers skipped.
            if (Type.equals("TCM_REMARK")) {
                datajson = "[{\n" +
                        "\t\"id\": \"99658956564396818\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"064\",\n" +
                        "\t\"dictValue\": \"先煎\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"065\",\n" +
                        "\t\"dictValue\": \"后下\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"066\",\n" +
                        "\t\"dictValue\": \"包煎\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"067\",\n" +
                        "\t\"dictValue\": \"打碎\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"068\",\n" +
                        "\t\"dictValue\": \"炒\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"070\",\n" +
                        "\t\"dictValue\": \"烊化\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"071\",\n" +
                        "\t\"dictValue\": \"冲服\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"072\",\n" +
                        "\t\"dictValue\": \"局服\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396819\",\n" +
                        "\t\"dictName\": \"TCM_REMARK\",\n" +
                        "\t\"dictCode\": \"077\",\n" +
                        "\t\"dictValue\": \"单包\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}]";
            }
            // Parses the chosen array into beans, stores it as the full list for search and shows
            // it. The return keeps the later branches from also running for the same type.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
            return;
        }
        //本地频次字典，自煎时首项不同
        if (Type.equals("TCM_FREQUENCY") && QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            // Three frequency entries used when the making way is not "自煎". iszijian was worked
            // out at the start of this same call, so the herb list must already be set.
            String datajson = "[{\n" +
                    "\t\"id\": \"1820266997800517634\",\n" +
                    "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                    "\t\"dictCode\": \"每日一剂(早晚各一袋)\",\n" +
                    "\t\"dictValue\": \"每日一剂(早晚各一袋)\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"mryj(zwgyd)\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 1,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2024-08-05 09:14:06\",\n" +
                    "\t\"createBy\": \"1525322553431392257\",\n" +
                    "\t\"updateTime\": \"2024-08-05 09:44:55\",\n" +
                    "\t\"updateBy\": \"1525322553431392257\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"1820267104960790530\",\n" +
                    "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                    "\t\"dictCode\": \"隔日一剂\",\n" +
                    "\t\"dictValue\": \"隔日一剂\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"gryj\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 1,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2024-08-05 09:14:31\",\n" +
                    "\t\"createBy\": \"1525322553431392257\",\n" +
                    "\t\"updateTime\": \"2024-08-05 09:14:31\",\n" +
                    "\t\"updateBy\": \"1525322553431392257\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"1820267133201039362\",\n" +
                    "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                    "\t\"dictCode\": \"每周一剂\",\n" +
                    "\t\"dictValue\": \"每周一剂\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"mzyj\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 1,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2024-08-05 09:14:38\",\n" +
                    "\t\"createBy\": \"1525322553431392257\",\n" +
                    "\t\"updateTime\": \"2024-08-05 09:14:38\",\n" +
                    "\t\"updateBy\": \"1525322553431392257\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "} ]";
            // Swaps in the other three-entry list. Only the first entry differs, and the second
            // and third match the default list.
            if (iszijian) {
                datajson = "[ {\n" +
                        "\t\"id\": \"1820274808320180225\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"每日一剂\",\n" +
                        "\t\"dictValue\": \"每日一剂\",\n" +
                        "\t\"extend\": \"\",\n" +
                        "\t\"spellCode\": \"mryj\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 1,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2024-08-05 09:45:08\",\n" +
                        "\t\"createBy\": \"1525322553431392257\",\n" +
                        "\t\"updateTime\": \"2024-08-05 09:45:08\",\n" +
                        "\t\"updateBy\": \"1525322553431392257\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"1820267104960790530\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"隔日一剂\",\n" +
                        "\t\"dictValue\": \"隔日一剂\",\n" +
                        "\t\"extend\": \"\",\n" +
                        "\t\"spellCode\": \"gryj\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 1,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2024-08-05 09:14:31\",\n" +
                        "\t\"createBy\": \"1525322553431392257\",\n" +
                        "\t\"updateTime\": \"2024-08-05 09:14:31\",\n" +
                        "\t\"updateBy\": \"1525322553431392257\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"1820267133201039362\",\n" +
                        "\t\"dictName\": \"TCM_FREQUENCY\",\n" +
                        "\t\"dictCode\": \"每周一剂\",\n" +
                        "\t\"dictValue\": \"每周一剂\",\n" +
                        "\t\"extend\": \"\",\n" +
                        "\t\"spellCode\": \"mzyj\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 1,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2024-08-05 09:14:38\",\n" +
                        "\t\"createBy\": \"1525322553431392257\",\n" +
                        "\t\"updateTime\": \"2024-08-05 09:14:38\",\n" +
                        "\t\"updateBy\": \"1525322553431392257\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "} ]";
            }
            // Stores and shows the frequency list and returns, so the server frequency request
            // further down never runs for this tenant.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
            return;
        }
        //本地用法字典
        if (Type.equals("TCM_USAGE_WAY") && QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            // Two fixed usage entries for this tenant. Like every built-in branch, it replaces the
            // full list and leaves paging off.
            String datajson = "[  {\n" +
                    "\t\"id\": \"1820272032458489857\",\n" +
                    "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                    "\t\"dictCode\": \"166145\",\n" +
                    "\t\"dictValue\": \"水煎服（内服）\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"sjf（nf）\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 1,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2024-08-05 09:34:06\",\n" +
                    "\t\"createBy\": \"1525322553431392257\",\n" +
                    "\t\"updateTime\": \"2024-08-05 09:47:26\",\n" +
                    "\t\"updateBy\": \"1525322553431392257\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "},{\n" +
                    "\t\"id\": \"1820275430356434945\",\n" +
                    "\t\"dictName\": \"TCM_USAGE_WAY\",\n" +
                    "\t\"dictCode\": \"5907\",\n" +
                    "\t\"dictValue\": \"水煎服（外用）\",\n" +
                    "\t\"extend\": \"\",\n" +
                    "\t\"spellCode\": \"sjf（wy）\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 1,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2024-08-05 09:47:36\",\n" +
                    "\t\"createBy\": \"1525322553431392257\",\n" +
                    "\t\"updateTime\": \"2024-08-05 09:47:36\",\n" +
                    "\t\"updateBy\": \"1525322553431392257\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "} \n" +
                    "]";
            // Parses, stores and shows the two usage entries, then returns before any server
            // branch.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
            return;
        }
        //本地疗程字典，C01/C03/C04 类多出 29付、30付
        if (Type.equals("TCM_COURSE_TREATMENT") && QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            // Course list covering 1 to 28 packets, ordered with 7 and 14 first and not
            // numerically. Each extend field holds a JSON string whose usageQuantity equals the
            // packet number shown, for example 7 for the 7付 entry.
            String datajson = "[{\n" +
                    "\t\"id\": \"99658956564396727\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"101\",\n" +
                    "\t\"dictValue\": \"7付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":7}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396728\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"102\",\n" +
                    "\t\"dictValue\": \"14付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":14}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396729\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"103\",\n" +
                    "\t\"dictValue\": \"3付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":3}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396730\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"105\",\n" +
                    "\t\"dictValue\": \"4付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":4}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396731\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"106\",\n" +
                    "\t\"dictValue\": \"5付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":5}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396732\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"107\",\n" +
                    "\t\"dictValue\": \"6付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":6}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396733\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"108\",\n" +
                    "\t\"dictValue\": \"1付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":1}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396734\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"109\",\n" +
                    "\t\"dictValue\": \"2付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":2}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396735\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"110\",\n" +
                    "\t\"dictValue\": \"8付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":8}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396736\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"111\",\n" +
                    "\t\"dictValue\": \"9付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":9}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396737\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"112\",\n" +
                    "\t\"dictValue\": \"10付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":10}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396738\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"113\",\n" +
                    "\t\"dictValue\": \"11付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":11}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396739\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"114\",\n" +
                    "\t\"dictValue\": \"12付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":12}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396740\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"115\",\n" +
                    "\t\"dictValue\": \"13付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":13}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396741\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"121\",\n" +
                    "\t\"dictValue\": \"21付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":21}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, " +
                    " {\n" +
                    "\t\"id\": \"99658956564396743\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"123\",\n" +
                    "\t\"dictValue\": \"15付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":15}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396744\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"124\",\n" +
                    "\t\"dictValue\": \"20付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":20}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396745\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"125\",\n" +
                    "\t\"dictValue\": \"16付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":16}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396746\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"126\",\n" +
                    "\t\"dictValue\": \"17付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":17}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396747\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"127\",\n" +
                    "\t\"dictValue\": \"18付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":18}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396748\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"128\",\n" +
                    "\t\"dictValue\": \"19付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":19}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396749\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"129\",\n" +
                    "\t\"dictValue\": \"22付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":22}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396750\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"130\",\n" +
                    "\t\"dictValue\": \"23付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":23}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396751\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"131\",\n" +
                    "\t\"dictValue\": \"24付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":24}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396752\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"132\",\n" +
                    "\t\"dictValue\": \"25付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":25}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396753\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"133\",\n" +
                    "\t\"dictValue\": \"26付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":26}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396754\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"134\",\n" +
                    "\t\"dictValue\": \"27付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":27}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}, {\n" +
                    "\t\"id\": \"99658956564396755\",\n" +
                    "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                    "\t\"dictCode\": \"135\",\n" +
                    "\t\"dictValue\": \"28付\",\n" +
                    "\t\"extend\": \"{\\\"usageQuantity\\\":28}\",\n" +
                    "\t\"spellCode\": \"\",\n" +
                    "\t\"wubiCode\": \"\",\n" +
                    "\t\"sortNo\": 0,\n" +
                    "\t\"remark\": \"\",\n" +
                    "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"createBy\": \"1\",\n" +
                    "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                    "\t\"updateBy\": \"1\",\n" +
                    "\t\"enabledFlag\": 1\n" +
                    "}]";
            // Uses substring matching on physicClass, so any value that contains C01, C03 or C04
            // qualifies. With no bean set, the 28-entry list stays.
            if (mQBCZhongyao_Type_Bean != null && (mQBCZhongyao_Type_Bean.physicClass.contains("C01") || mQBCZhongyao_Type_Bean.physicClass.contains("C03") || mQBCZhongyao_Type_Bean.physicClass.contains("C04"))) {
                // Same entries in the same order, plus 29 and 30 packets at the end. The entry for
                // 30 keeps code 122 and comes after the entry for 29.
                datajson = "[{\n" +
                        "\t\"id\": \"99658956564396727\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"101\",\n" +
                        "\t\"dictValue\": \"7付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":7}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396728\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"102\",\n" +
                        "\t\"dictValue\": \"14付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":14}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396729\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"103\",\n" +
                        "\t\"dictValue\": \"3付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":3}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396730\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"105\",\n" +
                        "\t\"dictValue\": \"4付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":4}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396731\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"106\",\n" +
                        "\t\"dictValue\": \"5付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":5}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396732\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"107\",\n" +
                        "\t\"dictValue\": \"6付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":6}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396733\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"108\",\n" +
                        "\t\"dictValue\": \"1付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":1}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396734\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"109\",\n" +
                        "\t\"dictValue\": \"2付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":2}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396735\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"110\",\n" +
                        "\t\"dictValue\": \"8付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":8}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396736\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"111\",\n" +
                        "\t\"dictValue\": \"9付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":9}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396737\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"112\",\n" +
                        "\t\"dictValue\": \"10付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":10}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396738\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"113\",\n" +
                        "\t\"dictValue\": \"11付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":11}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396739\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"114\",\n" +
                        "\t\"dictValue\": \"12付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":12}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396740\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"115\",\n" +
                        "\t\"dictValue\": \"13付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":13}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396741\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"121\",\n" +
                        "\t\"dictValue\": \"21付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":21}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396743\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"123\",\n" +
                        "\t\"dictValue\": \"15付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":15}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396744\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"124\",\n" +
                        "\t\"dictValue\": \"20付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":20}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396745\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"125\",\n" +
                        "\t\"dictValue\": \"16付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":16}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396746\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"126\",\n" +
                        "\t\"dictValue\": \"17付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":17}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396747\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"127\",\n" +
                        "\t\"dictValue\": \"18付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":18}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396748\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"128\",\n" +
                        "\t\"dictValue\": \"19付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":19}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396749\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"129\",\n" +
                        "\t\"dictValue\": \"22付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":22}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396750\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"130\",\n" +
                        "\t\"dictValue\": \"23付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":23}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396751\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"131\",\n" +
                        "\t\"dictValue\": \"24付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":24}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396752\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"132\",\n" +
                        "\t\"dictValue\": \"25付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":25}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396753\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"133\",\n" +
                        "\t\"dictValue\": \"26付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":26}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396754\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"134\",\n" +
                        "\t\"dictValue\": \"27付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":27}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396755\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"135\",\n" +
                        "\t\"dictValue\": \"28付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":28}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396756\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"136\",\n" +
                        "\t\"dictValue\": \"29付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":29}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}, {\n" +
                        "\t\"id\": \"99658956564396742\",\n" +
                        "\t\"dictName\": \"TCM_COURSE_TREATMENT\",\n" +
                        "\t\"dictCode\": \"122\",\n" +
                        "\t\"dictValue\": \"30付\",\n" +
                        "\t\"extend\": \"{\\\"usageQuantity\\\":30}\",\n" +
                        "\t\"spellCode\": \"\",\n" +
                        "\t\"wubiCode\": \"\",\n" +
                        "\t\"sortNo\": 0,\n" +
                        "\t\"remark\": \"\",\n" +
                        "\t\"createTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"createBy\": \"1\",\n" +
                        "\t\"updateTime\": \"2022-06-15 10:15:47\",\n" +
                        "\t\"updateBy\": \"1\",\n" +
                        "\t\"enabledFlag\": 1\n" +
                        "}]";
            }
            // Stores and shows whichever course list was chosen and returns, so this type never
            // reaches the server branches under this flag.
            alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
            }.getType());
            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
            mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
            return;
        }

        //分页字典接口，支持刷新和加载更多
        if (QBCAppConfig.is_hengshui_zuhu && (Type.equals("TCM_FREQUENCY") || Type.equals("TCM_USAGE_TIMES"))) {
            // Takes the search text once, when the request is sent. The response handlers compare
            // it with the box, because the text can change while the request is in flight.
            final String key = et_search.getText().toString();
            // Copies the shared page number for the same reason: load-more, refresh or a new
            // search may change the static field before the response comes back.
            final int requestPage = pageIndex;
            if (Type.equals("TCM_FREQUENCY")) {
                // Turns on both gestures for this paged type. They stay on until a response finds
                // no further page, which turns only load-more off.
                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                qbc_SmartRefreshLayout.setEnableRefresh(true);
                //分页获取频次
                QBCHengshuiBody mQBCHengshuiBody = new QBCHengshuiBody();
                // Request body: the user's org code, the search text, the page size and the page
                // captured above, so the server filters and pages the dictionary.
                mQBCHengshuiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
                mQBCHengshuiBody.searchText = key;
                mQBCHengshuiBody.pageSize = pageSize;
                mQBCHengshuiBody.pageIndex = pageIndex;


                // Asks for one page of frequency entries. The handlers below finish both gestures,
                // keep or drop the response by search key, and then replace or append rows by page
                // number.
                qbcWenZhen_presenter.getFreqDict(mQBCHengshuiBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // Both finish calls run whichever gesture started the request, so the
                        // refresh or load-more indicator always stops. On error the list keeps its
                        // current contents, and a failed load-more gives its page back.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // A failed load-more at page 3 sets the page back to 2, so the next pull
                        // asks for page 3 again. If a refresh or search has already reset the
                        // page, the check fails and the page is left alone.
                        if (requestPage > 1 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Both indicators stop first, before the stale-key check, so they also
                        // stop when the response is dropped.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Drops a response for an older search. If 每 was sent, then 每天, and the
                        // reply for 每 arrives late, the rows it carries are ignored and the reply
                        // for 每天 fills the list.
                        if (!key.equals(et_search.getText().toString())) {
                            return;
                        }
                        String datajson = o.toString();
                        // Reads the page rows and the total count from the response text through
                        // QBCHengshuiBean.
                        QBCHengshuiBean mQBCHengshuiBean = GsonUtils.getGson().fromJson(datajson, QBCHengshuiBean.class);
                        List<QBCCancel_listBean> list = mQBCHengshuiBean.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Copies each row's dictName into dictValue, so the row carries
                                // its name in the same field the other branches fill and the
                                // callback reads.
                                list.get(i).setDictValue(list.get(i).getDictName());
                            }
                        }
                        // Page 1 replaces the rows, which covers a first load, a refresh and a new
                        // search. Any later page is appended, so pages accumulate in request
                        // order.
                        if (requestPage == 1) {
                            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(list);
                        } else {
                            mQBCBootom_Kaiyao_Pop_Adapter.addData(list);
                        }
                        // Page count rounds up: a count of 45 with pageSize 20 gives ceil(2.25) =
                        // 3, a count of 40 gives 2, and a count of 0 gives 0. Load-more turns off
                        // once the requested page reaches that number, so an empty result also
                        // turns it off on page 1.
                        int page = (int) Math.ceil((mQBCHengshuiBean.getCount() * 1.0) / pageSize);

                        if (requestPage >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
            }

            // Usage-times type: same paging, search key, error and page-count handling as the
            // frequency request, sent to the usage dictionary.
            if (Type.equals("TCM_USAGE_TIMES")) {
                qbc_SmartRefreshLayout.setEnableLoadMore(true);
                qbc_SmartRefreshLayout.setEnableRefresh(true);
                //分页获取用法
                QBCHengshuiBody mQBCHengshuiBody = new QBCHengshuiBody();
                // Builds the same body as the frequency request: org code, captured search text,
                // page size and current page.
                mQBCHengshuiBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();
                mQBCHengshuiBody.searchText = key;
                mQBCHengshuiBody.pageSize = pageSize;
                mQBCHengshuiBody.pageIndex = pageIndex;
                // Asks for one page of usage-times entries. The result is not stored in
                // alllistBeans, so search in this mode always goes back to the server.
                qbcWenZhen_presenter.getUsageDict(mQBCHengshuiBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        // Stops whichever indicator is running. The page is given back only when
                        // this request was a load-more and no later call has moved the shared
                        // page.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        if (requestPage > 1 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Stops both indicators before the stale-search check, so a dropped
                        // response still ends the gesture.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // Ignores the rows when the search text changed after this request was
                        // sent, because a newer request carries the current key.
                        if (!key.equals(et_search.getText().toString())) {
                            return;
                        }
                        String datajson = o.toString();
                        // Parses the page rows and total count.
                        QBCHengshuiBean mQBCHengshuiBean = GsonUtils.getGson().fromJson(datajson, QBCHengshuiBean.class);
                        List<QBCCancel_listBean> list = mQBCHengshuiBean.getList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Puts each row's name into dictValue, as the frequency branch
                                // does.
                                list.get(i).setDictValue(list.get(i).getDictName());
                            }
                        }
                        // Replaces the rows for page 1 and appends them for every later page.
                        if (requestPage == 1) {
                            mQBCBootom_Kaiyao_Pop_Adapter.setNewData(list);
                        } else {
                            mQBCBootom_Kaiyao_Pop_Adapter.addData(list);
                        }
                        // Total pages, rounded up. With 21 results and 20 per page this gives 2,
                        // so a response to page 2 turns load-more off and a response to page 1
                        // leaves it on.
                        int page = (int) Math.ceil((mQBCHengshuiBean.getCount() * 1.0) / pageSize);

                        if (requestPage >= page) {
                            qbc_SmartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            qbc_SmartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
            }

        } else {
            //制煎方式用本地数据，药房配置了用法时以药房为准
            if (Type.equals("TCM_MAKING_WAY") && !QBCAppConfig.is_shengzhongyi_zuhu) {
                // Default making-way list of two entries with codes 1 and 2. The checks below can
                // replace it in turn, and the last one that applies wins.
                String datajson = "[{\"id\":\"99658956564396818\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"1\",\"dictValue\":\"自煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1},{\"id\":\"99658956564396819\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}]";
                // For this pharmacy code, the list becomes a single entry with code 0.
                if (yaodianCode.equals("74800")) {
                    datajson = "[{\"id\":\"99658956564396817\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}]";

                }

                // This tenant flag empties the list, overriding the pharmacy-code choice above. A
                // pharmacy usage list found below still replaces it.
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    datajson = "[]";


                }

                // Looks in the pharmacy list for the entry whose hisOrgCode equals the dictValue
                // of the current pharmacy selection. On a match it builds a new bean with the
                // pharmacy name as dictValue and hisOrgCode as dictCode, parses the extended JSON,
                // and stores the bean back into the shared QBCAppConfig selection.
                if (QBCAppConfig.zhongyaoyaofangs != null && QBCAppConfig.qbcyaofang_single != null) {
                    for (int i = 0; i < QBCAppConfig.zhongyaoyaofangs.size(); i++) {
                        if (QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode.equals(QBCAppConfig.qbcyaofang_single.getDictValue())) {
                            QBCCancel_listBean qbcCancel_listBean = new QBCCancel_listBean();
                            qbcCancel_listBean.setDictValue(QBCAppConfig.zhongyaoyaofangs.get(i).pharmacyOrgName);
                            qbcCancel_listBean.setDictCode(QBCAppConfig.zhongyaoyaofangs.get(i).hisOrgCode);
                            qbcCancel_listBean.qbCorg_extendBean = GsonUtils.getGson().fromJson(QBCAppConfig.zhongyaoyaofangs.get(i).extended, QBCorg_ExtendBean.class);
                            qbcCancel_listBean.qbCorg_bean = QBCAppConfig.zhongyaoyaofangs.get(i);
                            QBCAppConfig.qbcyaofang_single = qbcCancel_listBean;
                        }
                    }
                }

                // When the current pharmacy's extended data has a non-empty usage list, each
                // entry's value and label are copied into dictCode and dictValue in place. The
                // list is then written out as JSON, so the parse below reads it as dictionary
                // beans; an empty or missing list keeps the array chosen above.
                if (QBCAppConfig.qbcyaofang_single != null && QBCAppConfig.qbcyaofang_single.qbCorg_extendBean != null) {
                    List<QBCorg_ExtendBean.UsageBean> usage = QBCAppConfig.qbcyaofang_single.qbCorg_extendBean.getUsage();
                    if (usage != null && usage.size() > 0) {
                        for (int i = 0; i < usage.size(); i++) {
                            usage.get(i).dictCode = usage.get(i).getValue();
                            usage.get(i).dictValue = usage.get(i).getLabel();
                        }
                        datajson = GsonUtils.getGson().toJson(usage);
                    }
                }


                // Parses the chosen array, stores it as the full list for search, and shows it.
                // Paging stays as it was, since this list loads in full.
                alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                }.getType());
                mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
                mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();

            } else {
                // Any type not handled above is fetched whole from the server by type. On error
                // the handler does nothing, so the list and alllistBeans keep their previous
                // content.
                qbcWenZhen_presenter.cancel_list(Type, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {

                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Parses the response into the full list, replaces alllistBeans so local
                        // search works on the new data, and shows it.
                        String datajson = o.toString();
                        alllistBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCCancel_listBean>>() {
                        }.getType());
                        mQBCBootom_Kaiyao_Pop_Adapter.setNewData(alllistBeans);
                        mQBCBootom_Kaiyao_Pop_Adapter.notifyDataSetChanged();
                    }
                });
            }
        }


    }


    /**
     * Gets each search edit in local mode before the in-memory filter runs. It is package-visible
     * and not set in this class, so it stays null unless other code assigns it.
     */
    QBCChufang_ZhuzhenduanPop.OntextChange mlistener;
}
