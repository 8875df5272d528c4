/*
 * Edits one medical-record field and returns it to the caller. init reads the field bean and its
 * position from the intent. initView and initData show the title and content, then load this
 * field's saved phrases. Tapping a phrase appends it to the text. Saving or deleting a phrase
 * calls the presenter and reloads the list on success. Confirming writes the text back into mdata
 * and returns it with the same position under result code QBCBianjichufangCode. initView reads
 * mdata, so init must have run before it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑病历的一个字段（主诉、现病史、既往史等，或检查检验目的）：extra "data" 为该字段（QBCTianxiebingliBean），
 * "postion" 为它在病历中的位置。可点常用语（按字段的 templateType 取本人本科室的模板）追加到内容，
 * 可把当前内容存为常用语或删除常用语；确定后以结果码 QBCBianjichufangCode 带回 "postion" 与改好的 "data"。
 */
public class QBCBianjichufangActivity extends QBCCommonAppCompatActivity {
    /**
     * 请求码与结果码。
     */
    public static final int QBCBianjichufangCode = 1301;

    QBCTitleView title_view;
    TextView biaoti_tv;
    EditText content_et;
    TextView baocunmoban_tv;
    TextView queding;
    RecyclerView qbc_RecyclerView;
    QBCBianjiMobanAdapter mQBCBianjiMobanAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * The field being edited. It is never null after init, and only its content is changed before
     * it is returned.
     */
    QBCTianxiebingliBean mdata;
    /**
     * The position is echoed back unchanged so the caller knows which field was edited.
     */
    int postion;

    /**
     * 一条常用语模板。
     */
    public static class MobanBean implements Serializable {
        public String id;
        public String templateType;
        public String templateContent;
        /**
         * sortNo is a String; addmoban fills it from the current list size plus one.
         */
        public String sortNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_bianjichufang);
        initCreate();
    }

    @Override
    protected void init() {
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        mdata = (QBCTianxiebingliBean) getIntent().getSerializableExtra("data");
        // A missing "data" extra falls back to an empty bean, so later reads of title, content and
        // templateType get nulls instead of throwing.
        if (mdata == null) {
            mdata = new QBCTianxiebingliBean();
        }
        // Defaults to 0 when the caller passes no position.
        postion = getIntent().getIntExtra("postion", 0);
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        // A null title gives just "编辑" as the page title.
        title_view.getTvTitle().setText("编辑" + (mdata.title == null ? "" : mdata.title));
        biaoti_tv = (TextView) findViewById(R.id.biaoti_tv);
        content_et = (EditText) findViewById(R.id.content_et);
        baocunmoban_tv = (TextView) findViewById(R.id.baocunmoban_tv);
        queding = (TextView) findViewById(R.id.queding);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // The adapter starts without rows; getmoban replaces its data through setNewData.
        mQBCBianjiMobanAdapter = new QBCBianjiMobanAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCBianjiMobanAdapter);
    }

    @Override
    protected void initData() {
        biaoti_tv.setText(mdata.title == null ? "" : mdata.title);
        content_et.setText(mdata.content == null ? "" : mdata.content);
        // Places the cursor at the end so that typing continues the existing text.
        content_et.setSelection(content_et.getText().length());
        getmoban();
    }

    @Override
    protected void initListener() {
        mQBCBianjiMobanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String moban = mQBCBianjiMobanAdapter.getData().get(position).templateContent;
                String content = content_et.getText().toString();
                // A blank current text is replaced by the phrase; otherwise the phrase is joined
                // with no separator, so "头痛" plus "三天" gives "头痛三天".
                content_et.setText(StringUtils.isBlank(content) ? moban : content + moban);
                content_et.setSelection(content_et.getText().length());
            }
        });
        mQBCBianjiMobanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.shanchu_tv) {
                    final QBCBasePop mQBCBasePop = new QBCBasePop(QBCBianjichufangActivity.this);
                    mQBCBasePop.neirong.setText("确定删除该常用语");
                    mQBCBasePop.queding.setText("删除");
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mQBCBasePop.dismiss();
                            // The row is looked up again when the deletion is confirmed, using the
                            // position captured when the delete tap happened.
                            removemoban(mQBCBianjiMobanAdapter.getData().get(position).id);
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                }
            }
        });
        baocunmoban_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before saving as a phrase, and blank text stops with a toast
                // and sends no request.
                String content = content_et.getText().toString().trim();
                if (StringUtils.isBlank(content)) {
                    ToastCenterUtils.toastCentershow("请先输入内容");
                    return;
                }
                addmoban(content);
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The untrimmed text is stored, unlike the trimmed phrase saved by baocunmoban_tv.
                mdata.content = content_et.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("postion", postion);
                intent.putExtra("data", mdata);
                // The same constant serves as the result code; the caller gets "postion" and the
                // updated "data" back.
                setResult(QBCBianjichufangCode, intent);
                finish();
            }
        });
    }

    /**
     * 本字段（templateType）在本人本科室下的常用语。
     */
    private void getmoban() {
        // Loads phrases by this field's templateType and the user's department. Errors are
        // ignored, so the current list is kept.
        qbcKaichufang_presenter.getmoban(mdata.templateType,
                QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode(),
                QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        List<MobanBean> list = new ArrayList<>();
                        String datajson = o.toString();
                        // Only a response text starting with "[" is parsed. Any other or blank
                        // response sets an empty list, which clears the rows.
                        if (!StringUtils.isBlank(datajson) && datajson.trim().startsWith("[")) {
                            list = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<MobanBean>>() {
                            }.getType());
                        }
                        mQBCBianjiMobanAdapter.setNewData(list);
                    }
                });
    }

    private void addmoban(String content) {
        showProgressDialog();
        // An empty id marks a new template. The sort number is the current row count plus one, so
        // with 3 rows it is "4". The content is passed twice to the presenter.
        qbcKaichufang_presenter.addmoban("", mdata.templateType,
                QBCUserInfoBean.getQBCUserInfoBean(this).getDeptCode(),
                QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName(),
                "" + (mQBCBianjiMobanAdapter.getData().size() + 1), content, content, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // The progress dialog is closed on both the error path and the success
                        // path.
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("已存为常用语");
                        // The list is reloaded so that the new phrase appears with its
                        // server-assigned id.
                        getmoban();
                    }
                });
    }

    private void removemoban(String id) {
        showProgressDialog();
        qbcKaichufang_presenter.removemoban(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The list is reloaded after deletion rather than removing the row locally.
                getmoban();
            }
        });
    }
}
