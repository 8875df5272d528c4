/*
 * Lets the user pick patients, grouped by scene, to receive a follow-up plan, filtered by
 * department, doctor and a search term. The department and doctor popups update the current
 * department and doctor beans and reload the list through getListdata, which fills the adapter.
 * Check flags on groups and on their patients are the shared selection state: row clicks,
 * select-all and the list reload change them, and setbottomView turns them into the select-all
 * icon and the patient count. The send button turns the checked patients into two JSON payloads,
 * posts them on the EventBus and closes the activity.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatient_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBean;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Keshi_tree_DATA;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Yisheng;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 发送随访方案——选择患者
 */
public class QBCSendFAPatientNewFragment extends QBCCommonFragment {

    public String deptGroup = "";

    ImageView quanxuaniv;
    TextView num;
    TextView fasongtv;
    EditText et_search;
    RecyclerView qbc_RecyclerView_huanzhe;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    /**
     * Holds QBCQunFaBean groups, each with its own patient list; their check flags are the
     * selection that the send and count code reads.
     */
    QBCFuwuzhongxinNewAdapter mQBCFuwuzhongxinAdapter;

    TextView keshi_name;
    TextView doctor_name;
    AutoLinearLayout keshily;
    AutoLinearLayout yishengly;
    AutoLinearLayout xuanzely;


    /**
     * Department tree popup; its callback replaces curQBC_dept_groupBean and reloads the doctor
     * popup for that department.
     */
    QBCBootom_Keshi_tree_DATA mQBCBootom_List_Pop_Keshi;
    QBCBootom_List_Pop_Yisheng mQBCBootom_List_Pop_Yisheng;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qbc_fragment_qbcsend_fapatient_new, container, false);
        keshily = (AutoLinearLayout) view.findViewById(R.id.keshily);
        yishengly = (AutoLinearLayout) view.findViewById(R.id.yishengly);
        keshi_name = (TextView) view.findViewById(R.id.keshi_name);
        doctor_name = (TextView) view.findViewById(R.id.doctor_name);
        xuanzely = (AutoLinearLayout) view.findViewById(R.id.xuanzely);
        quanxuaniv = (ImageView) view.findViewById(R.id.quanxuaniv);
        num = (TextView) view.findViewById(R.id.num);
        fasongtv = (TextView) view.findViewById(R.id.fasongtv);
        et_search = (EditText) view.findViewById(R.id.et_search);
        qbc_RecyclerView_huanzhe = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView_huanzhe);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        initCreate();
        return view;
    }

    List<QBCQunFaBean> allpatientlist;
    List<QBCQunFaBean> curpatientlist;
    /**
     * True when every group is checked; setbottomView recomputes it after each change and the
     * select-all row flips it.
     */
    boolean allclick = false;//全选或全不选
    /**
     * Its uid goes into both the list query and the send body; it is an empty string after the
     * doctor is reset to "全部".
     */
    QBC_staff_listGrantBean curQBC_staff_listGrantBean;//当前选中的科室医生
    QBCDicttreelistBean curQBC_dept_groupBean;//当前选中的科室

    @Override
    protected void init() {
        // Both the doctor and the department start as the logged-in user's own, so the first list
        // loads that user's patients.
        curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
        curQBC_staff_listGrantBean.setRealName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getRealName());
        curQBC_staff_listGrantBean.setUid(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getUid());

        curQBC_dept_groupBean = new QBCDicttreelistBean();
        curQBC_dept_groupBean.setDeptCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptCode());
        curQBC_dept_groupBean.setDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());

        mQBCBootom_List_Pop_Keshi = new QBCBootom_Keshi_tree_DATA(getActivity(), new QBCBootom_Keshi_tree_DATA.IQBCBootom_Click() {
            @Override
            public void setData(QBCDicttreelistBean listBean) {
                // The Gson round trip builds a new bean from listBean's fields, so this fragment
                // keeps its own object, apart from the popup's.
                curQBC_dept_groupBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(listBean), QBCDicttreelistBean.class);
                keshi_name.setText(curQBC_dept_groupBean.getDeptName());
                // Clears the doctor popup's search text before its list is reloaded for the new
                // department.
                mQBCBootom_List_Pop_Yisheng.et_search.setText("");
                mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Runs only once the doctor list for the new department has loaded, and
                        // then resets the doctor to "全部" with empty uid and staff number, so the
                        // patient query carries the new department and no doctor uid. On error
                        // nothing changes, so the doctor label and patient list stay as they were.
                        curQBC_staff_listGrantBean = new QBC_staff_listGrantBean();
                        curQBC_staff_listGrantBean.setRealName("全部");
                        curQBC_staff_listGrantBean.setHisStaffNo("");
                        curQBC_staff_listGrantBean.setUid("");
                        doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                        getListdata();
                    }

                    @Override
                    public void showErrorInfo(String error) {

                    }
                });


            }
        });
        mQBCBootom_List_Pop_Keshi.content.setText("科室");
        mQBCBootom_List_Pop_Keshi.onlygetdata(false, "");


        mQBCBootom_List_Pop_Yisheng = new QBCBootom_List_Pop_Yisheng(getActivity(), new QBCBootom_List_Pop_Yisheng.IQBCBootom_Click() {
            @Override
            public void setData(String listBean) {
                // The doctor popup hands back the chosen doctor as a JSON string, which is parsed
                // into the current doctor bean.
                curQBC_staff_listGrantBean = GsonUtils.getGson().fromJson(listBean, QBC_staff_listGrantBean.class);
                doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
                getListdata();
            }
        });
        mQBCBootom_List_Pop_Yisheng.content.setText("医生");

        // Loads the doctor list for the user's own department, matching the default department set
        // above.
        mQBCBootom_List_Pop_Yisheng.getdata(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), curQBC_dept_groupBean.getDeptCode());

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Starts with no data; getListdata fills it through setNewData. initListener attaches its
        // click listeners, so this adapter must exist by then.
        mQBCFuwuzhongxinAdapter = new QBCFuwuzhongxinNewAdapter(null);
        qbc_RecyclerView_huanzhe.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_huanzhe.setAdapter(mQBCFuwuzhongxinAdapter);
        // Reads curQBC_staff_listGrantBean and curQBC_dept_groupBean, which are first given values
        // in init.
        mQBCFuwuzhongxinAdapter.setType("1");
        mQBCFuwuzhongxinAdapter.setEmptyView(noDataView);
        doctor_name.setText(curQBC_staff_listGrantBean.getRealName());
        keshi_name.setText(curQBC_dept_groupBean.getDeptName());
        getListdata();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh and load-more are both off; getListdata sends no paging values and
        // fetches the whole list at once.
        qbc_SmartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能 取消下拉刷新
        qbc_SmartRefreshLayout.setEnableLoadMore(false);


        keshily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mQBCBootom_List_Pop_Keshi != null) {
                    mQBCBootom_List_Pop_Keshi.clear();
                    mQBCBootom_List_Pop_Keshi.showPopupWindow();
                }
            }
        });

        yishengly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQBCBootom_List_Pop_Yisheng.showPopupWindow();
            }
        });

        mQBCFuwuzhongxinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // sel_iv is the group's checkbox, and checking it sets every patient in the group
                // to the group's new state. Any other child view of the row only expands or
                // collapses it.
                if (view.getId() == R.id.sel_iv) {
                    mQBCFuwuzhongxinAdapter.getData().get(position).setCheck(!mQBCFuwuzhongxinAdapter.getData().get(position).isCheck());
                    for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().get(position).getPatientList().size(); i++) {
                        mQBCFuwuzhongxinAdapter.getData().get(position).getPatientList().get(i).setCheck(mQBCFuwuzhongxinAdapter.getData().get(position).isCheck());
                    }
                    mQBCFuwuzhongxinAdapter.notifyItemChanged(position);
                    setbottomView();
                } else {
                    mQBCFuwuzhongxinAdapter.getData().get(position).setExpanded(mQBCFuwuzhongxinAdapter.getData().get(position).isExpanded() ? false : true);
                    mQBCFuwuzhongxinAdapter.notifyItemChanged(position);
                }


            }
        });

        mQBCFuwuzhongxinAdapter.setOnTwoSelClickListener(new QBCFuwuzhongxinNewAdapter.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion, View v) {
                // Toggles one patient, then recounts that group's checked patients to set the
                // group flag.
                mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getPatientList().get(postion).setCheck(!mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getPatientList().get(postion).isCheck());
                int count = 0;
                for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getPatientList().size(); i++) {
                    if (mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getPatientList().get(i).isCheck()) {
                        count++;
                    }
                }
                // The group stays checked only when every patient in it is. For example, 1 of 2
                // checked gives 1 != 2, so the group is unchecked. A group with no patients gives
                // 0 == 0 and is marked checked.
                if (count == mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getPatientList().size()) {
                    mQBCFuwuzhongxinAdapter.getData().get(partentpostion).setCheck(true);
                } else {
                    mQBCFuwuzhongxinAdapter.getData().get(partentpostion).setCheck(false);
                }
                mQBCFuwuzhongxinAdapter.notifyItemChanged(partentpostion);
                setbottomView();

            }
        });

        xuanzely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips from the current state. Because setbottomView sets allclick to true once
                // every group is checked, a tap after checking them all one by one clears
                // everything.
                allclick = !allclick;

                if (mQBCFuwuzhongxinAdapter != null && mQBCFuwuzhongxinAdapter.getData() != null) {
                    for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().size(); i++) {
                        mQBCFuwuzhongxinAdapter.getData().get(i).check = allclick;
                        for (int j = 0; j < mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().size(); j++) {
                            mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).check = allclick;
                        }
                    }
                }
                mQBCFuwuzhongxinAdapter.notifyDataSetChanged();
                setbottomView();
            }
        });

        fasongtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // qbCsendfangancountBean collects one ServiceListBean per checked patient. The
                // request body gets one SceneListBean per checked patient, plus a comma-joined
                // scene-name string.
                QBCsendfangancountBean qbCsendfangancountBean = new QBCsendfangancountBean();
                List<QBCsendfangancountBean.ServiceListBean> listBeans = new ArrayList<>();

                final QBCsendfangancountBody mQBCsendfangancountBody = new QBCsendfangancountBody();
                mQBCsendfangancountBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode();
                mQBCsendfangancountBody.deptCode = curQBC_dept_groupBean.getDeptCode();
                mQBCsendfangancountBody.doctorUid = curQBC_staff_listGrantBean.getUid();
                mQBCsendfangancountBody.sceneIdList = new ArrayList<>();
                mQBCsendfangancountBody.senceName = "";


                if (mQBCFuwuzhongxinAdapter != null && mQBCFuwuzhongxinAdapter.getData() != null) {

                    for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().size(); i++) {
                        for (int j = 0; j < mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().size(); j++) {
                            // A new list for each patient, so every SceneListBean holds exactly
                            // one serviceObjectId, even when several patients share a scene.
                            ArrayList<String> stringList = new ArrayList<>();
                            if (mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).check) {
                                QBCsendfangancountBean.ServiceListBean serviceListBean = new QBCsendfangancountBean.ServiceListBean();
                                stringList.add(mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).getServiceObjectId());
                                serviceListBean.setSceneName(mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).getServiceObjectName());
                                serviceListBean.setSceneId(mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).getServiceObjectId());
                                // The group's scene name is added once per checked patient. Two
                                // checked patients in scene A and one in B give "A,A,B," before
                                // the trim below.
                                mQBCsendfangancountBody.senceName += mQBCFuwuzhongxinAdapter.getData().get(i).getSceneName() + ",";
                                String sceneId = mQBCFuwuzhongxinAdapter.getData().get(i).getSceneId();
                                QBCsendfangancountBody.SceneListBean sceneListBean = new QBCsendfangancountBody.SceneListBean();
                                sceneListBean.sceneId = mQBCFuwuzhongxinAdapter.getData().get(i).getSceneId();
                                sceneListBean.serviceObjectIdList = stringList;
                                mQBCsendfangancountBody.sceneIdList.add(sceneListBean);
                                listBeans.add(serviceListBean);
                            }
                        }
                        // The same listBeans object is set on each outer pass. With no groups,
                        // setServiceList is never called.
                        qbCsendfangancountBean.setServiceList(listBeans);
                    }


                    // Removes the single trailing comma left by the loop. With nothing checked,
                    // senceName stays "".
                    if (mQBCsendfangancountBody.senceName.endsWith(",")) {
                        mQBCsendfangancountBody.senceName = mQBCsendfangancountBody.senceName.substring(0, mQBCsendfangancountBody.senceName.length() - 1);
                    }

                    // The receiver gets both payloads as JSON strings; the first two event
                    // arguments are empty strings. The activity is closed only when the adapter
                    // data was non-null.
                    EventBus.getDefault().post(new QBCEvent.SendFanganList("", "", GsonUtils.getGson().toJson(qbCsendfangancountBean), GsonUtils.getGson().toJson(mQBCsendfangancountBody)));


                    getActivity().finish();
                }


            }
        });


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key; event is null for
                // soft-keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    et_search.clearFocus();
                    hideKeyboard();
                    getListdata();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Queries with the current search text, doctor uid, department code and org code. On success
     * it replaces the adapter's data and refreshes the bottom bar, so any earlier selection is
     * dropped. On either result the progress dialog is dismissed.
     */
    public void getListdata() {
        showProgressDialog();
        QBCPatient_Presenter mQBCPatient_Presenter = new QBCPatient_Presenter(getActivity());
        mQBCPatient_Presenter.planusersendlist(et_search.getText().toString(), curQBC_staff_listGrantBean.getUid(), curQBC_dept_groupBean.getDeptCode(), QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode(), new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                String datajson = o.toString();
                // This empty list is overwritten at once by the Gson result.
                allpatientlist = new ArrayList<>();
                allpatientlist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCQunFaBean>>() {
                }.getType());
                mQBCFuwuzhongxinAdapter.setNewData(allpatientlist);
                setbottomView();
                qbc_SmartRefreshLayout.finishRefresh();

            }

            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * First works out allclick from the group flags and updates the icon. Then it counts every
     * checked patient across all groups, not groups, and shows that number.
     */
    public void setbottomView() {
        if (mQBCFuwuzhongxinAdapter != null && mQBCFuwuzhongxinAdapter.getData() != null) {
            int count = 0;
            int allsize = mQBCFuwuzhongxinAdapter.getData().size();
            for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().size(); i++) {
                if (mQBCFuwuzhongxinAdapter.getData().get(i).check) {
                    count++;
                }
            }

            // An empty list gives 0 == 0, so allclick becomes true and the select-all icon shows
            // as on.
            if (count == allsize) {
                allclick = true;
            } else {
                allclick = false;
            }

        }
        setquanxuaniv();

        int Num = 0;

        // With groups A (2 patients, both checked) and B (1 patient, unchecked), this shows 2
        // while allclick stays false.
        if (mQBCFuwuzhongxinAdapter != null) {

            for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().size(); i++) {
                for (int j = 0; j < mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().size(); j++) {
                    if (mQBCFuwuzhongxinAdapter.getData().get(i).getPatientList().get(j).check) {
                        Num++;
                    }
                }
            }
        }
        num.setText(Num + "");

    }

    /**
     * Sets the off icon first and switches it to the on icon only when allclick is true, so the
     * icon always follows the flag.
     */
    public void setquanxuaniv() {

        quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_off);
        if (allclick) {
            quanxuaniv.setImageResource(R.mipmap.qbc_icon_cf_ok);
        }
    }

}
