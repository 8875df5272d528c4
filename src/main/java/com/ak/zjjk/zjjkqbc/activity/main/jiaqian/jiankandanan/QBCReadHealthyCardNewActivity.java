/*
 * Shows a paged, searchable list of people for one area code and lets the user either return a
 * chosen row to the caller or open that person's patient details. The area code comes from getjwh
 * at start-up, by matching the logged-in user's org code, or later from an area picker pop. Any
 * change to the area, signing tab, search text or tag filter calls getdata, which picks one of two
 * presenter requests by isgaoyang(). pageIndex, signingStatus, biaoqianstr, paTownCode and
 * requestSeq are shared between the listeners and the network callbacks. requestSeq lets only the
 * newest request's response change the list.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe.QBCJwh;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_JuweihuiListPop_gaoyang;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_JuweihuiListPop_hebei;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCReadHealthyCardNewActivity extends QBCCommonAppCompatActivity {

    EasyRefreshLayout easyRefreshLayout;
    RecyclerView rvContent;
    private QBCJiankangdanganAdapter adapterYes;
    TextView textView,jwh;
    EditText searchtextView;
    AutoLinearLayout searchView,searchViewly;
    AutoLinearLayout selectJuweihui,toply,shaixuanly;
    TextView toplyTv;
    TextView juweihuitv;
    /**
     * Only one of these two pickers is created, chosen by isgaoyang() in init, and the other stays
     * null; the selectJuweihui listener branches the same way, so the two checks must stay in
     * step.
     */
    QBCBootom_JuweihuiListPop_gaoyang qbcBootom_juweihuiListPop_gaoyang;
    QBCBootom_JuweihuiListPop_hebei qbcBootom_juweihuiListPop_hebei;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    QBCTitleView titleView;
    /**
     * Tag filter pop, created in initData; its selection callback is attached in initListener and
     * its tag list is filled by findByDictName.
     */
    private QBCPatientShaixuanPop mPatientShaixuanPopWindow;
    /**
     * Cache of filter tags, filled once by findByDictName; while it is empty, each findByDictName
     * call fetches again. It is never reassigned, so the cast to ArrayList in findByDictName
     * holds.
     */
    private List<QBCDictBean> poplist_dicts = new ArrayList<>();
    /**
     * Selected tag values joined with "|", sent with every page request; empty when no tag is
     * selected.
     */
    public String biaoqianstr="";
    TextView shaixuannum;
    AutoLinearLayout yqy,wqy;
    TextView yqy_tv,wqy_tv;
    View yqy_v,wqy_v;
    /**
     * "0" is the wqy tab and "1" the yqy tab; it is sent with each request and decides what a row
     * tap does.
     */
    private String signingStatus="0";
    /**
     * Incremented by each getdata call that sends a request; callbacks compare their captured
     * value with it to spot stale responses.
     */
    private int requestSeq;
    /**
     * While blank, getdata sends nothing and only ends the refresh animation.
     */
    String paTownCode = "";
    /**
     * Stays empty unless the starting intent carries an "isGaoyang" extra; isgaoyang() compares it
     * to "1".
     */
    String  isGaoyang="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_healthy_new_card);
        qbcJiaQian_presenter=new QBCJiaQian_Presenter(this);
        // Only overwrite the default when the extra exists, so a missing extra leaves the field
        // empty and isgaoyang() returns false.
        if (getIntent().hasExtra("isGaoyang")) {
            isGaoyang=getIntent().getStringExtra("isGaoyang");
        }
        // isGaoyang is set before initCreate runs, because init, initView, initData and getdata
        // all branch on isgaoyang().
        initCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 10 returns result code 10, this screen closes as
        // well; any other code is ignored.
        switch (requestCode) {
            case 10:
                if (resultCode == 10) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void init() {
        // Builds the picker for the current mode and attaches a callback that stores the picked
        // area code, shows its name and reloads the list.
        if(isgaoyang()) {
            qbcBootom_juweihuiListPop_gaoyang = new QBCBootom_JuweihuiListPop_gaoyang(this);
            // Starts with an empty code; getjwh calls initData again with the matched area code
            // once it is known.
            qbcBootom_juweihuiListPop_gaoyang.initData(this,"");
            qbcBootom_juweihuiListPop_gaoyang.setmXGmsgInterfacezi(new QBCBootom_JuweihuiListPop_gaoyang.InterfaceCodeBack() {
                @Override
                public void mInterfaceCodeBack(String fullname, String areaname, String areaid, String areacode) {
                    Log.e( "mInterfaceCodeBack: ",fullname );
                    String[] strings =fullname.split(",");
                    String level3areacode = "";
                    String level3areaname = "";
                    level3areaname = areaname;
                    level3areacode = areacode;
                    String paPaTownCode = level3areacode;
                    String paPaTownName = level3areaname;

                    // The code taken from the picker is stored only when it is non-null; the label
                    // is updated before getdata so it already shows the new area while the request
                    // runs.
                    if (paPaTownCode != null) {
                        //地址不做检查

                        juweihuitv.setText(paPaTownName);

                        paTownCode=paPaTownCode;
                        getdata();
                    }
                }
            });


        }else {
            qbcBootom_juweihuiListPop_hebei = new QBCBootom_JuweihuiListPop_hebei(this);
            qbcBootom_juweihuiListPop_hebei.initData(this);
            qbcBootom_juweihuiListPop_hebei.setmXGmsgInterfacezi(new QBCBootom_JuweihuiListPop_hebei.InterfaceCodeBack() {
                @Override
                public void mInterfaceCodeBack(String fullname, String areaname, String areaid, String areacode) {
                    Log.e( "mInterfaceCodeBack: ",fullname );
                    String[] strings =fullname.split(",");
                    String level3areacode = "";
                    String level3areaname = "";
                    // Only the fourth comma-separated part sets the name and code. For fullname
                    // "A,B,C,D" the loop reaches i == 3, so the code becomes areacode and the name
                    // becomes "D". With three or fewer parts both stay "", the non-null check
                    // below still passes, the label is cleared and getdata sends nothing because
                    // paTownCode is blank.
                    for (int i = 0; i < strings.length; i++) {
                        if (i == 0) {
                            try {
                                 areacode.substring(0,2);
                                 String twoAreaName =strings[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (i == 1) {
                            try {
                                 areacode.substring(0,4);
                                 String twoAreaName =strings[1];

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (i == 2) {
                            try {
                                 areacode.substring(0,6);
                                 String twoAreaName =strings[2];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (i == 3) {
                            level3areacode = areacode;
                            try {
                                 level3areaname =strings[3];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    String paPaTownCode = level3areacode;
                    String paPaTownName = level3areaname;

                    // An empty string also passes this check, so picking a shallow area clears the
                    // current area instead of keeping the previous one.
                    if (paPaTownCode != null) {
                        //地址不做检查

                        juweihuitv.setText(paPaTownName);

                        paTownCode=paPaTownCode;
                        getdata();
                    }
                }
            });

        }
    }

    /**
     * True only for exactly "1"; any other value, including the empty default, selects the other
     * mode.
     */
    public boolean isgaoyang(){
        if(isGaoyang.equals("1")){
            return true;
        }else {
            return  false;
        }
    }
    @Override
    protected void initView() {
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        searchtextView = findViewById(R.id.searchtextView);
        searchView = findViewById(R.id.search_view);
        shaixuannum = findViewById(R.id.shaixuannum);
        shaixuanly = findViewById(R.id.shaixuanly);
        searchViewly = findViewById(R.id.search_viewly);
        rvContent = (RecyclerView) findViewById(R.id.rv_content);
        easyRefreshLayout = (EasyRefreshLayout) findViewById(R.id.easy_refresh_layout);
        toplyTv = findViewById(R.id.toply_tv);
        selectJuweihui = findViewById(R.id.select_juweihui);
        toply = findViewById(R.id.toply);
        juweihuitv = findViewById(R.id.juweihuitv);
        textView = findViewById(R.id.textView);
        jwh = findViewById(R.id.jwh);
        wqy = findViewById(R.id.wqy);
        yqy = findViewById(R.id.yqy);
        wqy_tv = findViewById(R.id.wqy_tv);
        yqy_tv = findViewById(R.id.yqy_tv);
        yqy_v = findViewById(R.id.yqy_v);
        wqy_v = findViewById(R.id.wqy_v);

        // In this mode the filter entry is hidden unless the FamilySignProControl config parses
        // and its IsShowPeoleTags is "1"; in the other mode its visibility stays as the layout
        // sets it.
        if(isgaoyang()){
            shaixuanly.setVisibility(View.GONE);
            FamilySignProControlBean mFamilySignProControlBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_FamilySignProControl, FamilySignProControlBean.class);
            if(mFamilySignProControlBean != null) {
                if(mFamilySignProControlBean.IsShowPeoleTags.equals("1")){
                    shaixuanly.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    @Override
    protected void initData() {
        // The filter pop has to exist before initListener assigns its selection callback and
        // before the findByDictName callback fills its tags.
        mPatientShaixuanPopWindow = new QBCPatientShaixuanPop(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so noDataView shows until the first page arrives; it receives
        // the mode so rows can render per mode.
        adapterYes = new QBCJiankangdanganAdapter(null);
        adapterYes.setisGaoyang(isgaoyang());
        adapterYes.setEmptyView(noDataView);
        rvContent.setAdapter(adapterYes);

        // Placeholder label until getjwh or the picker supplies an area name.
        juweihuitv.setText("请选择");

        // Preloads the tag list without opening the pop, so a later tap on the filter can open it
        // at once.
        findByDictName(false);
        // Both modes load the default area the same way; the list is loaded only after getjwh
        // finds a matching area.
        if(isgaoyang()){
            getjwh();

        }else {
            getjwh();

        }
    }

    /**
     * Loads the area list and, for each entry whose org code equals the logged-in user's org code,
     * shows its name, stores its code, loads page data and passes the code to the area picker. If
     * several entries match, each starts a request and only the last one's response is shown
     * because of requestSeq. If none match, paTownCode stays blank and the list stays empty.
     */
    private void getjwh() {
        showProgressDialog();
        qbcJiaQian_presenter.getjvweihui(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCJwh qbcJwh=GsonUtils.getGson().fromJson(o.toString(), QBCJwh.class);
                if(qbcJwh!=null){
                    for (int i=0 ;i<qbcJwh.getList().size();i++){
                        if(QBCUserInfoBean.getQBCUserInfoBean(QBCReadHealthyCardNewActivity.this).getOrgCode().equals(qbcJwh.getList().get(i).getOrgCode())){
                            juweihuitv.setText(qbcJwh.getList().get(i).getAreaName());
                            paTownCode=qbcJwh.getList().get(i).getAreaCode();
                            getdata();
                            try {
                                qbcBootom_juweihuiListPop_gaoyang.initData(QBCReadHealthyCardNewActivity.this,paTownCode);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }

        });
    }

    //获取字典类型
    public void findByDictName(boolean showpop) {
        // Fetch only when the cache is empty; otherwise just show the pop if asked. The error
        // callback does nothing, so the cache stays empty and the next call retries the request.
        if (poplist_dicts == null || poplist_dicts.size() == 0) {
            qbcJiaQian_presenter.params(new SubscriberNetWork() {
                @Override
                public void showErrorInfo(String errorInfo) {

                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    // Clearing first keeps the cache free of duplicates if two fetches overlap
                    // before either returns.
                    poplist_dicts.clear();
                    List<QBCDictBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCDictBean>>() {
                    }.getType());
                    poplist_dicts.addAll(list);
                    mPatientShaixuanPopWindow.setTagFlowLayout((ArrayList<QBCDictBean>) poplist_dicts);
                    // When called from the filter tap, the pop opens only after the tags are
                    // loaded, so it never opens with an empty tag list on the first fetch.
                    if (showpop) {
                        if (mPatientShaixuanPopWindow != null) {
                            mPatientShaixuanPopWindow.showPopupWindow();
                        }
                    }
                }
            });

        } else {
            if (showpop) {
                if (mPatientShaixuanPopWindow != null) {
                    mPatientShaixuanPopWindow.showPopupWindow();
                }
            }
        }
    }

    @Override
    protected void initListener() {
        shaixuanly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findByDictName(true);
            }
        });
        selectJuweihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isgaoyang()){
                    qbcBootom_juweihuiListPop_gaoyang.showPopupWindow();
                }else {
                    qbcBootom_juweihuiListPop_hebei.showPopupWindow();
                }

            }
        });
        // Rebuilds the filter string and label from the current selection, then reloads from page
        // 1. With tag values "a", "b" and "c" selected, biaoqianstr becomes "a|b|c" and the label
        // shows a count of 3; with nothing selected the string is empty and the label is reset.
        mPatientShaixuanPopWindow.mPatient_pop_select = new QBCPatientShaixuanPop.Patient_pop_select() {
            @Override
            public void selectClick(ArrayList<QBCDictBean> cursellists) {
                biaoqianstr="";
                shaixuannum.setText("筛选");
                if (cursellists != null && cursellists.size() > 0) {//有选择
                    shaixuannum.setText("筛选(" + cursellists.size() + "个）");

                    for (int i = 0; i < cursellists.size(); i++) {
                        // The last value is appended without a trailing "|", so the separator only
                        // sits between values.
                        if (i == cursellists.size() - 1) {
                            biaoqianstr = biaoqianstr + cursellists.get(i).getTagValue();
                        } else {
                            biaoqianstr =biaoqianstr + cursellists.get(i).getTagValue() + "|";

                        }
                    }
                }
                pageIndex = 1;
                getdata();

            }
        };
        // In the "0" tab a tap on a child view of a row returns that row to the caller as JSON
        // under "DATA" with result code 814 and closes this screen; in the "1" tab it does
        // nothing.
        adapterYes.setOnItemChildClickListener(new AutoQuickAdapter.OnItemChildClickListenerAuto() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (signingStatus.equals("0")) {
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(adapterYes.getData().get(position));
                    mIntent.putExtra("DATA", Data);
                    setResult(814, mIntent);

                    finish();
                }

                return false;
            }
        });
        // In the "1" tab a row tap looks up the signing record by the row's ID card number. If the
        // signing doctor is the current user, the card info is fetched to get an id and the
        // patient info screen is opened with it; otherwise a toast names the patient and the
        // signing team.
        adapterYes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (signingStatus.equals("1")) {
                    String  id=adapterYes.getData().get(i).getIdCardNo();
                    // One progress dialog covers the first request; each callback path dismisses
                    // it, including both callbacks of the nested request.
                    showProgressDialog();
                    QBCPatientInfo_Presenter qbcPatientInfo_presenter=new QBCPatientInfo_Presenter(QBCReadHealthyCardNewActivity.this);

                    qbcPatientInfo_presenter.getjiaqianInfo(id,new SubscriberNetWork() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            ToastCenterUtils.toastCentershow(errorInfo);
                            dismissProgressDialog();

                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            // An empty response means no signing record, so no comparison or
                            // navigation is attempted.
                            if (TextUtils.isEmpty(datajson)) {
                                ToastCenterUtils.toastCentershow("未获取到签约信息");
                            } else {
                                QBCQianYueDataBean qbcQianYueDataBean = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(datajson, QBCQianYueDataBean.class);
                                // Compares the logged-in user's uid with the record's doctor uid
                                // to decide between opening the details and showing who signed the
                                // patient.
                                if (QBCUserInfoBean.getQBCUserInfoBean(QBCReadHealthyCardNewActivity.this).getUid().equals(qbcQianYueDataBean.getDoctorUid())) {
                                    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCReadHealthyCardNewActivity.this);
                                    mQBCPatientInfo_Presenter.cardinfoget(id, new SubscriberNetWork() {
                                        @Override
                                        public void showErrorInfo(String s) {
                                            ToastCenterUtils.toastCentershow(s);
                                            dismissProgressDialog();
                                        }
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {
                                            dismissProgressDialog();
                                            String datajson = o.toString();
                                            QBCPatientsimplegetBean mQBCPatientsimplegetBean =com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(datajson,QBCPatientsimplegetBean.class);
                                            QBCPatientInfoActivity.toActivitywithid(QBCReadHealthyCardNewActivity.this,mQBCPatientsimplegetBean.getId());
                                        }
                                    });

                                } else {
                                    ToastCenterUtils.toastCentershow("居民" + qbcQianYueDataBean.getPatientName() + "已被" + qbcQianYueDataBean.getTeamName() + "机构签约");

                                }
                            }
                        }
                    });
                }
            }
        });
        searchtextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action reloads; it closes the keyboard first and
                // restarts at page 1 so the new search replaces the list. Returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtil.closeSoftKeyboard(QBCReadHealthyCardNewActivity.this);
                    pageIndex = 1;
                    getdata();
                }
                return false;
            }
        });

        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // pageIndex is advanced before the request. The error callback steps it back.
                pageIndex++;
                getdata();

            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh always reloads page 1, which replaces the adapter data in
                // getdata.
                pageIndex = 1;
                getdata();
            }
        });

        // Switches to the "0" tab, moves the highlight colour and underline to wqy, and reloads
        // from page 1 so rows of the other tab are replaced.
        wqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signingStatus = "0";
                yqy_tv.setTextColor(Color.parseColor("#333333"));
                wqy_tv.setTextColor(Color.parseColor("#4785FF"));
                yqy_v.setVisibility(View.GONE);
                wqy_v.setVisibility(View.VISIBLE);
                pageIndex = 1;

                getdata();
            }
        });
        // Switches to the "1" tab, the mirror of the wqy listener, and also reloads from page 1.
        yqy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signingStatus = "1";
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
     * Loads page pageIndex for the current area, tab, trimmed search text and tag string. Each
     * call takes a new sequence number, so if the user switches tabs twice quickly only the second
     * response is drawn. The progress dialog is shown only for page 1, since load-more has its own
     * footer.
     */
    protected void getdata() {
        if (!StringUtils.isBlank(paTownCode)) {
            final int seq = ++requestSeq;
            if (pageIndex == 1) {
                showProgressDialog();
            }
          if(isgaoyang()){
                qbcJiaQian_presenter.getpatientpage(PAGE_SIZE, pageIndex, signingStatus, searchtextView.getText().toString().trim(), paTownCode, biaoqianstr, new SubscriberNetWork() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // Only the newest request may undo the page step, and never below page 1;
                        // if loading page 3 fails, pageIndex goes back to 2 so the next load-more
                        // asks for page 3 again. A stale error still hides the dialog and shows
                        // its toast.
                        if (seq == requestSeq && pageIndex > 1) {
                            pageIndex--;
                        }
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                    }
                    /**
                     * 获取档案列表
                     *
                     * @param o
                     * @throws JSONException
                     */

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // A response from an older request is dropped without touching the list,
                        // dialog or refresh state; the newest request's callback handles those.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        QBCReadHealthyNewBean patientNewBean = GsonUtils.getGson().fromJson(o.toString(), QBCReadHealthyNewBean.class);
                        toplyTv.setText("" + "共" + patientNewBean.getCount() + "人");

                        // Number of pages from the total count; with a count of 45 and a PAGE_SIZE
                        // of 20 this is ceil(2.25) = 3. A count of 0 gives 0 pages.
                        int page = (int) Math.ceil(patientNewBean.getCount() * 1.0 / PAGE_SIZE);
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        // The adapter gets the tab of the request, so rows render for the tab that
                        // produced them.
                        adapterYes.setSigningStatus(signingStatus);
                        // Page 1 replaces the whole list; later pages are appended only while
                        // pageIndex does not pass the page count.
                        if (pageIndex == 1) {
                            adapterYes.setNewData(patientNewBean.getList());
                        } else {
                            if (pageIndex <= page) {
                                adapterYes.addData(patientNewBean.getList());
                            }

                        }
                        // Load-more is turned off once the last page is reached, or at once when
                        // the count is 0; otherwise it stays on for the next page.
                        if (pageIndex >= page) {
                            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                        } else {
                            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                        }

                    }

                });
            }else {
                // Same request shape as the other mode, sent through the other presenter method
                // with identical arguments.
                qbcJiaQian_presenter.getjianqian_jkdd(PAGE_SIZE, pageIndex, signingStatus, searchtextView.getText().toString().trim(), paTownCode, biaoqianstr, new SubscriberNetWork() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // As in the other mode, only the newest request steps pageIndex back after
                        // a failed load-more.
                        if (seq == requestSeq && pageIndex > 1) {
                            pageIndex--;
                        }
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                    }
                    /**
                     * 获取档案列表
                     *
                     * @param o
                     * @throws JSONException
                     */

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Stale responses are ignored here as well, so only the newest request
                        // updates the screen.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissProgressDialog();
                        QBCReadHealthyNewBean patientNewBean = GsonUtils.getGson().fromJson(o.toString(), QBCReadHealthyNewBean.class);
                        toplyTv.setText("" + "共" + patientNewBean.getCount() + "人");

                        // Same page-count rule as the other mode: total count divided by
                        // PAGE_SIZE, rounded up.
                        int page = (int) Math.ceil(patientNewBean.getCount() * 1.0 / PAGE_SIZE);
                        easyRefreshLayout.refreshComplete();
                        easyRefreshLayout.loadMoreComplete();
                        adapterYes.setSigningStatus(signingStatus);
                        // Page 1 replaces the list; any later page is appended to the rows already
                        // shown.
                        if (pageIndex == 1) {
                            adapterYes.setNewData(patientNewBean.getList());
                        } else {
                                adapterYes.addData(patientNewBean.getList());

                        }
                        // Load-more stays enabled only while pages remain beyond pageIndex.
                        if (pageIndex >= page) {
                            easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                        } else {
                            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                        }

                    }

                });
            }


        } else {
            // With no area chosen no request is sent, so the pull-to-refresh spinner has to be
            // stopped here or it would keep running.
            easyRefreshLayout.refreshComplete();
        }
    }
}
