/*
 * Lists patients page by page, filtered by patient type, signing status, area and search text, and
 * lets a row be returned to the caller or opened. The type popup, the two signing tabs, the area
 * picker, the search box and pull-to-refresh each change shared filter fields (dataType,
 * signingStatus, paTownCode, the search text). They then reset or advance pageIndex and call
 * getdata, which sends the filters to the presenter and fills the adapter. On start, getjwh looks
 * up the area whose organization code matches the logged-in user and runs the first query once a
 * match is found. TYPE, read from the launching intent, decides whether taps hand a patient back
 * with result 1012 or only browse.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.InputMethodUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_JuweihuiListPop_shijiazhuang;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCJiuzhenjuanzheActivity extends QBCCommonAppCompatActivity {
    /**
     * Shows the label of the chosen patient type; it is set together with dataType in initView and
     * in the type popup callback.
     */
    TextView leixing_tv;
    QBCTitleView titleView;
    EditText searchtextView;
    AutoLinearLayout searchView;
    AutoRelativeLayout leixing;
    TextView shaixuannum;
    AutoLinearLayout searchViewly;
    RecyclerView rvContent;
    EasyRefreshLayout easyRefreshLayout;
    TextView toplyTv;
    AutoLinearLayout selectJuweihui;
    AutoLinearLayout toply;
    TextView juweihuitv;
    TextView textView;
    AutoLinearLayout wqy;
    AutoLinearLayout yqy;
    TextView wqy_tv;
    TextView yqy_tv;
    View yqy_v;
    View wqy_v;

    TextView jwh;
    AutoLinearLayout type;
    ImageView xuanzeiv;
    /**
     * Overwritten in onCreate by the "TYPE" intent extra, which is null when the extra is absent.
     * A null value shows the type selector and area picker as "0" does, but row taps then take the
     * branches used for "1".
     */
    String TYPE = "0";// 0 选择患者  1 查询

    /**
     * Bottom popup for the patient type. Its callback receives code 1, 2 or 3; any other code
     * leaves dataType unchanged but still reloads page one.
     */
    QBCBootom_leixing qbcBootom_leixing;
    /**
     * Area picker popup; its callback sets the displayed area name and paTownCode.
     */
    QBCBootom_JuweihuiListPop_shijiazhuang qbcBootom_juweihuiListPop_hebei;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    private QBCJiuzhenhuanzheAdapter adapterYes;

    /**
     * Passed both to the list request and to the adapter; only the two tab listeners change it.
     */
    private String signingStatus = "1"; //1 未签约 2 已签约
    String dataType = "1";//1：门诊患者 2：住院患者 3：注册用户
    /**
     * Area code used as the list filter. It is null until getjwh finds a match or the picker
     * returns an area, so a query started before then passes null to the presenter.
     */
    String paTownCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaqian_jzhz);
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
        // initView reads TYPE to choose which controls are visible, so TYPE has to be set before
        // the views are set up.
        TYPE = getIntent().getStringExtra("TYPE");
        initCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1015 comes back from the detail screen opened in select mode. Its "DATA"
        // string is passed straight on to this screen's caller with result 1012, the same code a
        // direct pick uses, and this screen closes. Only the result code is checked, not the
        // request code.
        if (resultCode == 1015) {
            String Data = data.getStringExtra("DATA");
            Intent mIntent = new Intent();
            mIntent.putExtra("DATA", Data);
            setResult(1012, mIntent);
            finish();
        }
    }


    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        leixing_tv = (TextView) findViewById(R.id.leixing_tv);
        // Resets the type to the first option, in both the label and dataType, whatever was set
        // before.
        leixing_tv.setText("门诊患者");
        dataType = "1";
        leixing = (AutoRelativeLayout) findViewById(R.id.leixing);
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        searchtextView = (EditText) findViewById(R.id.searchtextView);
        searchView = (AutoLinearLayout) findViewById(R.id.search_view);
        shaixuannum = (TextView) findViewById(R.id.shaixuannum);
        searchViewly = (AutoLinearLayout) findViewById(R.id.search_viewly);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        easyRefreshLayout = (EasyRefreshLayout) findViewById(R.id.easy_refresh_layout);
        toplyTv = (TextView) findViewById(R.id.toply_tv);
        selectJuweihui = (AutoLinearLayout) findViewById(R.id.select_juweihui);
        toply = (AutoLinearLayout) findViewById(R.id.toply);
        juweihuitv = (TextView) findViewById(R.id.juweihuitv);
        textView = (TextView) findViewById(R.id.textView);
        jwh = (TextView) findViewById(R.id.jwh);
        wqy = (AutoLinearLayout) findViewById(R.id.wqy);
        yqy = (AutoLinearLayout) findViewById(R.id.yqy);
        wqy_tv = (TextView) findViewById(R.id.wqy_tv);
        yqy_tv = (TextView) findViewById(R.id.yqy_tv);
        yqy_v = findViewById(R.id.yqy_v);
        wqy_v = findViewById(R.id.wqy_v);
        type = (AutoLinearLayout) findViewById(R.id.type);
        xuanzeiv = (ImageView) findViewById(R.id.xuanzeiv);
        // In mode "1" the type selector and the xuanzeiv icon are hidden. The area click handler
        // also ignores taps in that mode, so the area stays as getjwh set it.
        if ("1".equals(TYPE)) {
            xuanzeiv.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
        } else {
            xuanzeiv.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
        }
        // Picking a type resets paging to page one and reloads, because rows of another type
        // replace the current list.
        qbcBootom_leixing = new QBCBootom_leixing(this, new QBCBootom_leixing.IQBCBootom_Click() {
            @Override
            public void setData(int code) {

                if (code == 1) {
                    leixing_tv.setText("门诊患者");
                    dataType = "1";
                }
                if (code == 2) {
                    leixing_tv.setText("住院患者");
                    dataType = "2";
                }
                if (code == 3) {
                    leixing_tv.setText("注册用户");
                    dataType = "3";
                }
                pageIndex = 1;
                getdata();
            }
        });

    }

    @Override
    protected void initData() {
        // Built here because initListener attaches a callback to it, so initData has to run before
        // initListener.
        qbcBootom_juweihuiListPop_hebei = new QBCBootom_JuweihuiListPop_shijiazhuang(QBCJiuzhenjuanzheActivity.this);
        qbcBootom_juweihuiListPop_hebei.initData(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the inherited noDataView is shown until a page arrives.
        adapterYes = new QBCJiuzhenhuanzheAdapter(null);
        adapterYes.setEmptyView(noDataView);
        rvContent.setAdapter(adapterYes);

        // The area label stays blank until getjwh finds the user's area.
        juweihuitv.setText("");
        getjwh();
    }

    /**
     * Fetches the area list. For each entry whose orgCode equals the logged-in user's orgCode, it
     * shows that entry's areaName, stores its areaCode in paTownCode and loads the list. With no
     * match nothing is loaded and the list stays empty. With several matches each one starts a
     * query, and the last match's name and code remain.
     */
    private void getjwh() {

        qbcJiaQian_presenter.getjvweihui(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                // Parsed from result.toString(), so the response's string form has to be JSON that
                // fits QBCJwh.
                QBCJwh qbcJwh = GsonUtils.getGson().fromJson(result.toString(), QBCJwh.class);
                if (qbcJwh != null) {
                    for (int i = 0; i < qbcJwh.getList().size(); i++) {
                        if (QBCUserInfoBean.getQBCUserInfoBean(QBCJiuzhenjuanzheActivity.this).getOrgCode().equals(qbcJwh.getList().get(i).getOrgCode())) {
                            juweihuitv.setText(qbcJwh.getList().get(i).getAreaName());
                            paTownCode = qbcJwh.getList().get(i).getAreaCode();
                            getdata();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        leixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qbcBootom_leixing.showPopupWindow();
            }
        });

        selectJuweihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(TYPE)) {
                    qbcBootom_juweihuiListPop_hebei.showPopupWindow();
                }
            }
        });
        // Child-view taps. In select mode ("0") the whole row is serialized to JSON and returned
        // under "DATA" with result 1012. Otherwise the row's name, card number, address and mobile
        // go as resident fields to the web family-sign page, with takeOverFlag=1 in its path.
        adapterYes.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if ("0".equals(TYPE)) {
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(adapterYes.getData().get(position));
                    mIntent.putExtra("DATA", Data);
                    setResult(1012, mIntent);
                    finish();
                } else {
                    Map<String,Object> map = new HashMap<>();
                    map.put("residentName",adapterYes.getData().get(position).getPatientName());
                    map.put("residentCardNo",adapterYes.getData().get(position).getIdCardNo());
                    map.put("residentAddress",adapterYes.getData().get(position).getDetailedAddress());
                    map.put("residentMobile",adapterYes.getData().get(position).getMobile());

                    QBCUrlH5Config.toBrowser(QBCJiuzhenjuanzheActivity.this,"/doctor/sign-family-home?takeOverFlag=1",map);
                }

                // Returning false leaves the event unconsumed.
                return false;
            }
        });

        // Row taps open QBCJiuZhenHuanZheActivity with the row's card number, orgCode and visitNo
        // plus the current dataType. In select mode it is started for a result, so that a 1015
        // reply can be relayed by onActivityResult. Otherwise it is opened through toActivity with
        // type "1", and no result is awaited.
        adapterYes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if ("0".equals(TYPE)) {
                    String idCardNo = adapterYes.getData().get(position).getIdCardNo();

                    Intent it = new Intent(QBCJiuzhenjuanzheActivity.this, QBCJiuZhenHuanZheActivity.class);
                    it.putExtra("Type", "0");
                    it.putExtra("ID", idCardNo);
                    it.putExtra("orgCode", adapterYes.getData().get(position).getOrgCode());
                    it.putExtra("visitNo", adapterYes.getData().get(position).getVisitNo());
                    it.putExtra("dataType", dataType);
                    startActivityForResult(it, 1015);
                } else {
                    String idCardNo = adapterYes.getData().get(position).getIdCardNo();
                    QBCJiuZhenHuanZheActivity.toActivity(QBCJiuzhenjuanzheActivity.this, QBCJiuZhenHuanZheActivity.class, idCardNo, "1", adapterYes.getData().get(position).getOrgCode(), adapterYes.getData().get(position).getVisitNo(), dataType);

                }

            }
        });

        // Area picker callback. fullname is a comma-separated path, and only its third segment
        // (the shown name) and areacode go on to the filter. For example, fullname "a,b,c" with
        // areacode X shows "c" and sets paTownCode to X.
        qbcBootom_juweihuiListPop_hebei.setmXGmsgInterfacezi(new QBCBootom_JuweihuiListPop_shijiazhuang.InterfaceCodeBack() {
            @Override
            public void mInterfaceCodeBack(String fullname, String areaname, String areaid, String areacode) {
                Log.e("mInterfaceCodeBack: ", fullname);
                String paProvinceCode = "";
                String paProvinceName = "";
                String paCityCode = "";
                String paCityName = "";
                String paPaTownCode = "";
                String paPaTownName = "";


                String[] strings = fullname.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (i == 0) {
                        try {
                            String p = areacode.substring(0, 4);
                            paProvinceCode = strings[0];
                            paProvinceName = strings[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (i == 1) {
                        try {
                            String c = areacode.substring(0, 6);
                            paCityCode = strings[1];
                            paCityName = strings[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The town code comes from areacode, not from the name path. Index 2 is
                    // reached only when the path has at least three segments, because the loop
                    // stops at strings.length.
                    if (i == 2) {
                        paPaTownCode = areacode;
                        try {
                            paPaTownName = strings[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


                // Shows the chosen area, filters by its code and reloads from page one.
                if (paPaTownCode != null) {
                    juweihuitv.setText(paPaTownName);
                    paTownCode = paPaTownCode;
                    pageIndex = 1;
                    getdata();
                }


            }
        });
        // Only the keyboard's search action runs a query; it restarts at page one, and getdata
        // reads and trims the text. Returning false lets the editor keep its default handling.
        searchtextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtil.closeSoftKeyboard(QBCJiuzhenjuanzheActivity.this);
                    pageIndex = 1;
                    getdata();
                }
                return false;
            }
        });


        // Load-more advances pageIndex before fetching, and pull-to-refresh restarts at page one.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                getdata();
            }

            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getdata();
            }
        });

        // Unsigned tab (signingStatus "1"). Its label turns #4785FF and its underline shows while
        // the signed tab reverts to #333333, then the list reloads from page one.
        wqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signingStatus = "1";
                yqy_tv.setTextColor(Color.parseColor("#333333"));
                wqy_tv.setTextColor(Color.parseColor("#4785FF"));
                yqy_v.setVisibility(View.GONE);
                wqy_v.setVisibility(View.VISIBLE);
                pageIndex = 1;
                getdata();
            }
        });
        // Signed tab (signingStatus "2"), the mirror of the unsigned tab: it swaps the colours and
        // underlines and reloads from page one.
        yqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signingStatus = "2";
                yqy_tv.setTextColor(Color.parseColor("#4785FF"));
                wqy_tv.setTextColor(Color.parseColor("#333333"));
                yqy_v.setVisibility(View.VISIBLE);
                wqy_v.setVisibility(View.GONE);
                pageIndex = 1;
                getdata();
            }
        });
    }

    /**
     * Requests page pageIndex of size PAGE_SIZE with the current signing status, trimmed search
     * text, area code and dataType. The progress dialog is shown only for page one, so load-more
     * runs without it. The adapter is told the dataType before the reply arrives.
     */
    protected void getdata() {
        if (pageIndex == 1) {
            showProgressDialog();
        }
        adapterYes.setDataType(dataType);
        qbcJiaQian_presenter.getjzhzlist(PAGE_SIZE, pageIndex, signingStatus, searchtextView.getText().toString().trim(), paTownCode, dataType, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
                // A failed later page is requested again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog();
                QBCHuanzhelistBean patientNewBean = GsonUtils.getGson().fromJson(result.toString(), QBCHuanzhelistBean.class);
                // The total label shows the server's count, not the number of rows loaded so far.
                toplyTv.setText("共" + patientNewBean.getCount() + "人");

                // Total pages is ceil(count / PAGE_SIZE). For example, a count of 45 with a page
                // size of 20 gives 2.25, rounded up to 3, and a count of 0 gives 0.
                int page = (int) Math.ceil(patientNewBean.getCount() * 1.0 / PAGE_SIZE);
                // Both loaders are finished on success as well, whichever one started the request.
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
                // The adapter gets the signing status that is current when the reply arrives.
                adapterYes.setSigningStatus(signingStatus);
                // Page one replaces the list, which also clears rows from an earlier filter; later
                // pages append.
                if (pageIndex == 1) {
                    adapterYes.setNewData(patientNewBean.getList());
                } else {
                    adapterYes.addData(patientNewBean.getList());
                }

                // Load-more is switched off once the last page is reached. In the example above it
                // stops after page 3, and with a count of 0 it is off right after page one.
                if (pageIndex >= page) {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                }
            }
        });
    }
}
