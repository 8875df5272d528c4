/*
 * Lists every page of the chat micro-apps and sends the tapped page into the chat. initView builds
 * the adapter over an empty list. initData fetches all micro-apps through
 * QBCWeiYingYong_Presenter.wyyall and flattens the list returned by
 * QBCChatActivity.guolvweiyingyong into one row per page. initListener turns a tap into a
 * QBCEvent.SendIMMSG that carries the row as JSON, then closes the screen. The adapter is the
 * shared state: it is created in initView, filled in initData and read in initListener, so
 * initView has to run before the other two.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 微应用: the micro-app pages that may be sent in the chat; a tap sends the page's card to the
 * open chat (QBCEvent.SendIMMSG "qbcwyy") and closes the list.
 */
public class QBCWeiYingYongActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    RecyclerView qbc_RecyclerView;
    BaseQuickAdapter<QBCWyyIMBean, BaseViewHolder> mAdapter;

    /**
     * Only the target class is passed; the list needs no extras because it loads everything
     * itself.
     */
    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_weiyingyong);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("微应用");
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the empty view set below shows until the request fills the
        // data.
        mAdapter = new BaseQuickAdapter<QBCWyyIMBean, BaseViewHolder>(R.layout.qbc_item_weiyingyong, new ArrayList<QBCWyyIMBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, QBCWyyIMBean item) {
                // Each row shows the page name (stored in alias) above the app name it belongs to;
                // the icon is the app's icon, resolved through QBCFileUrlUtil.getUrl.
                helper.setText(R.id.wyy_name, item.getAlias());
                helper.setText(R.id.wyy_appname, item.getAppName());
                QBCGlideUtils.loadImage(mContext, QBCFileUrlUtil.getUrl(item.getIcon()), (ImageView) helper.getView(R.id.wyy_icon));
            }
        };
        mAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Both callbacks below dismiss this dialog, so it closes on success and on failure alike.
        showProgressDialog();
        new QBCWeiYingYong_Presenter(this).wyyall(new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The response text is parsed as a JSON array; the TypeToken keeps the element
                // type QBCWyyBean, which a plain List class literal would lose.
                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCWyyBean>>() {
                }.getType());
                List<QBCWyyIMBean> pages = new ArrayList<>();
                // If the parsed list is null, pages stays empty and setNewData below clears the
                // list, leaving the empty view visible.
                if (datas != null) {
                    for (QBCWyyBean app : QBCChatActivity.guolvweiyingyong(datas)) {
                        for (QBCWyyBean.PageListBean page : app.getPageList()) {
                            // One card per page: the app-level fields are copied onto every card,
                            // and the page supplies only alias and url. An app with two pages
                            // therefore yields two rows that share appName, code, icon and notice.
                            QBCWyyIMBean bean = new QBCWyyIMBean();
                            bean.setAppName(app.getAppName());
                            bean.setCode(app.getCode());
                            bean.setIcon(app.getIcon());
                            bean.setNotice(app.getNotice());
                            bean.setAlias(page.getPageName());
                            bean.setUrl(page.getPageUrl());
                            pages.add(bean);
                        }
                    }
                }
                // Replaces the adapter's data outright, so a repeated load never appends
                // duplicates.
                mAdapter.setNewData(pages);
            }

            @Override
            public void showErrorInfo(String s) {
                // On failure the list keeps its current (empty) content and the server message is
                // shown as a toast.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }
        });
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same pages list handed to setNewData, so the row and the
                // bean match.
                QBCWyyIMBean bean = mAdapter.getData().get(position);
                // Gson writes every field of the card (appName, alias, code, icon, notice, url) as
                // the message text, and "qbcwyy" marks its kind. The event is posted before
                // finish, so the screen closes whether or not the send later succeeds.
                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(bean), "qbcwyy"));
                finish();
            }
        });
    }
}
