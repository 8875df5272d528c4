package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

//选择药品
public class QBCTianjiayaopinFragment extends QBCCommonFragment {


    TextView shangyibu_tv, shenhe_tv,yaofang_name;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    //pop 添加药品
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;
    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;

    //所有的药品列表
    List<QBCYaopinxiangqingBean> yaopinList;
    List<QBCYaopinchufangRpBean> chufangRpList;
    public int curclick = 0;
    public int cureditclick = 0;

    EditText mcurEditText;
    TextWatcher textWatcher;
    AutoLinearLayout rl_top;
    public int xiugaipostion = 0;
    public int xiugaichildpostion = 0;
    int startY = 0;


    @Override
    protected void initListener() {
        // Both pull gestures are turned off because this list is not refreshed or paged from here.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });

        mQBCTianjiayaopinAdapter.setOnItemYaopinItemClickListener(new QBCTianjiayaopinAdapter.OnItemYaopinItemClickListener() {
            @Override
            public void OnItemYaopinItemClickListener(int postion, int child_postion, View view) {
                //这里是点击的修改
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    xiugaipostion = postion;
                    xiugaichildpostion = child_postion;


                    // The two positions index the group in chufangRpList and then the drug inside
                    // that group's yaopinList. They are also kept in xiugaipostion and
                    // xiugaichildpostion, which outlive this callback.
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = chufangRpList.get(postion).yaopinList.get(child_postion);
                    String ypname = mQBCPhysicInfoABean.getMyaopindata().getPhysicName();
                    String ypcode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();

                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter =new QBCKaichufang_Presenter(getActivity());

                    mQBCKaichufang_Presenter.physiclistone(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();


                            String datajson = o.toString();
                            QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);


                            // A null result or an empty list both mean the drug can no longer be
                            // found, so the user is told to choose again and the detail screen is
                            // not opened.
                            if (mQBCDictlistBean != null &&
                                    mQBCDictlistBean.getList() != null
                                    && mQBCDictlistBean.getList().size() != 0
                                    ) {

                                QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);

                                //把原药品的自备标识赋给实时更新的数据
                                listBean.selfFlag = mQBCPhysicInfoABean.getMyaopindata().selfFlag;

                                // The selfFlag is copied onto the fresh record before this copy so
                                // the drug keeps its own flag once the refreshed fields are
                                // written into the existing data.
                                QBCBeanUtil.copyFields(listBean ,mQBCPhysicInfoABean.getMyaopindata());
                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean, "1", mQBCPhysicInfoABean.getPhysicCounts());

                            } else {
                                ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                            }
                        }
                    }, ypname, ypcode, 1, 1);


                } else if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    if (chufangRpList != null){
                        try {
                            QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                            mQBCBasePop.neirong.setText("确定删除该药品");

                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<QBCYaopinxiangqingBean> curyaopinList = chufangRpList.get(postion).yaopinList;
                                    // A new list is built without child_postion instead of
                                    // removing in place. The group object stays in chufangRpList
                                    // even when its last drug is deleted.
                                    List<QBCYaopinxiangqingBean> newyaopinList = new ArrayList<>();
                                    int i;
                                    for (i = 0; i < curyaopinList.size(); i++) {
                                        if (i != child_postion) {
                                            newyaopinList.add(curyaopinList.get(i));
                                        }
                                    }
                                    chufangRpList.get(postion).yaopinList = newyaopinList;
                                    // yaopinList is always rebuilt as the flat concatenation of
                                    // every group's drugs, in group order. Code that walks
                                    // yaopinList relies on this, so any change to chufangRpList
                                    // must be followed by the same rebuild.
                                    yaopinList.clear();
                                    for (i = 0; i < chufangRpList.size(); i++) {
                                        for (int j = 0; j < chufangRpList.get(i).yaopinList.size(); j++) {
                                            yaopinList.add(chufangRpList.get(i).yaopinList.get(j));
                                        }
                                    }
                                    setRpinYaopin();
                                    mQBCBasePop.dismiss();
                                }
                            });

                            mQBCBasePop.close.setText("取消");
                            mQBCBasePop.queding.setText("删除");
                            mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                            mQBCBasePop.showPopupWindow();
                        }catch (Exception e){

                        }
                    }
                }
            }
        });


        mQBCTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content_tv) {
                    if (canadd()){
                        //弹出添加药品
                        curclick = position;
                        // Paging is reset to the first page before the list is reloaded, so
                        // reopening the popup never continues from an earlier page.
                        mQBCChufang_TianjiayaopinPop.pageIndex = 1;
                        mQBCChufang_TianjiayaopinPop.getdata();
                        mQBCChufang_TianjiayaopinPop.showPopupWindow(rl_top);
                        mHandler.sendEmptyMessageDelayed(0, 300);
                    }

                }
                if (view.getId() == R.id.kuaisukaifang) {


                    // This listener is only installed on the first click, so it records startY for
                    // later touches, not the current one. Returning false leaves the touch
                    // unconsumed, so clicks are still delivered.
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:

                                    //当手指按下的时候
                                    startY = (int) event.getRawY();
                                    break;
                            }
                            return false;
                        }
                    });
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_pop_kuaisukaifang, null, false);

                    //4.创建PopWindow窗口
                    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    //5.设置窗口参数
                    //(1)设置透明背景
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //(2)设置外部可触摸
                    window.setOutsideTouchable(true);
                    //(3)设置可触摸
                    window.setTouchable(true);
                    //(4)显示PopWindow
                    window.showAsDropDown(view, -ScreenUtils.dip2px(10), 0);
                    //(5)设置背景变暗
                    backgroundAlpha(0.7f);
                    //(6)设置监听，当PopWindow消失时，背景色恢复正常
                    window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                    /****************6.在PopWindow中设置点击事件**********************/
                    contentView.findViewById(R.id.changyongyaopin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The menu is dismissed before canadd() is checked, so a refused add
                            // still closes it and restores the background.
                            window.dismiss();
                            if (canadd()){
                                QBCChangyongyaopinActivity.toActivity(getActivity(), QBCChangyongyaopinActivity.class);
                            }

                        }
                    });
                    contentView.findViewById(R.id.kuaisukaifangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            if (canadd()){
                                QBCKuaisukaifangActivity.toActivity(getActivity(), QBCKuaisukaifangActivity.class);
                            }

                        }
                    });
                    contentView.findViewById(R.id.baocunchangyongchufangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(getActivity());
                            mQBCBasePop.neirong.setText("填写常用处方名称");
                            mQBCBasePop.mEditText.setHint("请输入处方名称");
                            mQBCBasePop.mEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mQBCBasePop.et_num.setText(s.length() + "/10");
                                    // Input is capped at 10 characters. Calling setText fires
                                    // afterTextChanged again, this time with length 10, so the
                                    // check stops after one pass. Pasting 13 characters keeps the
                                    // first 10 and shows "10/10".
                                    if (s.length() > 10) {                          //编辑框的字数大于了允许的字数
                                        String newStr = s.toString().substring(0, 10);
                                        mQBCBasePop.mEditText.setText(newStr);
                                        // setText puts the cursor back at the start, so it is
                                        // moved to the end of the kept text.
                                        mQBCBasePop.mEditText.setSelection(newStr.length());
                                        mQBCBasePop.et_num.setText(newStr.length()+ "/10");
                                    }
                                }
                            });
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Whitespace-only names are rejected. A name that is not blank
                                    // is saved exactly as typed, surrounding spaces included.
                                    if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                        ToastCenterUtils.toastCentershow("处方名称不允许为空");
                                    } else {
                                        mQBCBasePop.dismiss();
                                        saveRp(mQBCBasePop.mEditText.getText().toString());
                                    }
                                }
                            });
                            mQBCBasePop.showPopupWindow();
                        }
                    });

                }
            }
        });

        mQBCTianjiayaopinAdapter.setOnEdittextClickListener(new QBCTianjiayaopinAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean hasFocus, View view) {
                if (hasFocus) {
                    EditText mEditText = (EditText) view;
                    // Removing before adding keeps the shared watcher from being attached twice
                    // when the same field gets focus again.
                    mEditText.removeTextChangedListener(textWatcher);
                    mEditText.addTextChangedListener(textWatcher);
                    // These record which field and which row the shared watcher's edits belong to.
                    mcurEditText = mEditText;
                    cureditclick = postion;
                }
            }
        });


        mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new wrapper is made for every pick, and the list item's outpatient default
                // dosage becomes its starting dosage.
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setMyaopindata((QBCPhysiclistBean.ListBean) mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position));
                mQBCPhysicInfoABean.setPhysicCijiliang(((QBCPhysiclistBean.ListBean) mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position)).getOutpatientDefaultDosage());

                // The request body is only used by the insurance branch but is built for every
                // pick.
                QBCqueryPresItemRelateBody mQBCqueryPresItemRelateBody = new QBCqueryPresItemRelateBody();
                mQBCqueryPresItemRelateBody.setInsuranceType(QBCAppConfig.huanzheyibao);
                List<String> itemCodeList = new ArrayList<>();
                itemCodeList.add(mQBCPhysicInfoABean.getMyaopindata().getPhysicCode());
                mQBCqueryPresItemRelateBody.setItemCodeList(itemCodeList);

                /**
                 * 使用库存判断逻辑加载
                 */
                if (QBCAppConfig.is_shirenmin_zuhu && !QBCAppConfig.kaifangisyuannei()) { //使用库存
                    // Only the exact string "0" blocks the pick. Any other value, including an
                    // empty one, lets it through.
                    if (mQBCPhysicInfoABean.getMyaopindata().appkucun.equals("0")){
                        ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                    }else {
                        mQBCChufang_TianjiayaopinPop.dismiss();
                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                    }
                } else if (QBCAppConfig.is_shengzhongyi_zuhu
                        && QBCAppConfig.is_yibao_kaifang) {//使用医保加载
                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.queryPresItemRelate(getActivity(), mQBCqueryPresItemRelateBody, new SubscriberNetWork<Object>() {
                        // A failed insurance lookup shows nothing and leaves the popup open.
                        @Override
                        public void showErrorInfo(String errorInfo) {
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            // The flags are read again when the response arrives, and nothing is
                            // applied if they no longer hold.
                            if (QBCAppConfig.is_shengzhongyi_zuhu && QBCAppConfig.is_yibao_kaifang) {

                                String datajson = o.toString();
                                List<QBCqueryPresItemRelateBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCqueryPresItemRelateBean>>() {
                                }.getType());
                                // Only the first returned entry is used. An empty or null response
                                // writes empty strings over any earlier insurance values.
                                String insuranceStr = "";
                                String insuranceType = "";
                                if (listdata != null && listdata.size() > 0) {
                                    insuranceStr = listdata.get(0).getInsuranceStr();
                                    insuranceType = listdata.get(0).getInsuranceType();
                                }
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceStr(insuranceStr);
                                mQBCPhysicInfoABean.getMyaopindata().setInsuranceType(insuranceType);
                                // The same three-way stock tail appears in the insurance, price
                                // and default branches. Keep them in step.
                                if (QBCAppConfig.useKucunjiekou()) {
                                    kucun_shenger_one(mQBCPhysicInfoABean);
                                } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                                    // A blank stock or the string "0" both block the pick when
                                    // stock is required.
                                    if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                                        ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                                    } else {
                                        mQBCChufang_TianjiayaopinPop.dismiss();
                                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                    }
                                } else {
                                    mQBCChufang_TianjiayaopinPop.dismiss();
                                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                }
                            }
                        }
                    });
                }else if (QBCAppConfig.is_shengeryuan_zuhu) { //通过价格接口匹配零售价

                    // The progress dialog is dismissed in both the result and the error callback.
                    showProgressDialog();
                    QBCphysicpriceBody mQBCphysicpriceBody = new QBCphysicpriceBody();
                    mQBCphysicpriceBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode();
                    mQBCphysicpriceBody.physicCode = mQBCPhysicInfoABean.getMyaopindata().getPhysicCode();

                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicprice(mQBCphysicpriceBody, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            // A blank body skips parsing and keeps the list price.
                            if (!StringUtils.isBlank(datajson)) {
                                QBCphysicpriceBean mQBCphysicpriceBean = GsonUtils.getGson().fromJson(datajson, QBCphysicpriceBean.class);
                                //取得零售价
                                String retailPrice = mQBCphysicpriceBean.retailPrice;
                                // The list price is replaced only when the lookup returns a
                                // non-blank retail price.
                                if (!StringUtils.isBlank(retailPrice)) {
                                    mQBCPhysicInfoABean.getMyaopindata().setPhysicPrice(retailPrice);
                                }
                            }

                            if (QBCAppConfig.useKucunjiekou()) {
                                kucun_shenger_one(mQBCPhysicInfoABean);
                            } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                                if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                                    ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                                } else {
                                    mQBCChufang_TianjiayaopinPop.dismiss();
                                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                                }
                            } else {
                                mQBCChufang_TianjiayaopinPop.dismiss();
                                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                            }

                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo);
                        }
                    });
                }else { //默认查询
                    if (QBCAppConfig.useKucunjiekou()) {
                        kucun_shenger_one(mQBCPhysicInfoABean);
                    } else if (QBCAppConfig.kaifang_needkucun && QBCAppConfig.kaifangisyuannei()) {
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) || mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                            ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                        } else {
                            mQBCChufang_TianjiayaopinPop.dismiss();
                            QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                        }
                    } else {
                        mQBCChufang_TianjiayaopinPop.dismiss();
                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                    }
                }

            }
        });

        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every drug needs a non-blank usage code and frequency code before submission.
                // Any exception while reading them, such as a missing usage object, also counts as
                // incomplete.
                if (yaopinList != null && yaopinList.size() != 0) {
                    boolean cango = true;
                    if (yaopinList != null && yaopinList.size() != 0) {
                        for (int i = 0; i < yaopinList.size(); i++) {
                            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
                            try {
                                if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode())) {
                                    cango = false;
                                } else if (StringUtils.isBlank(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode())) {
                                    cango = false;
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                cango = false;
                            }
                        }
                    }
                    if (cango) {
                        // The pharmacy confirmation appears only when the service allows it and a
                        // pharmacy name is shown. Otherwise kaifangNew() runs at once.
                        if (QBCAppConfig.canShowyaofang(QBCAppConfig.qbcGetdialogueBean_single.getServiceCode()) && !StringUtils.isEmpty(yaofang_name.getText().toString())){
                            QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
                            mQBCBasePop_biaotiandx.showPopupWindow();

                            String content = "为患者开具药品药房为:"+yaofang_name.getText().toString();
                            SpannableString mSpannableString = new SpannableString(content);
                            // The red span starts where the name is first found in content. With
                            // the 11-character prefix, a 3-character name is coloured from 11 to
                            // 14.
                            mSpannableString.setSpan(new ForegroundColorSpan(Color.RED), content.indexOf(yaofang_name.getText().toString()), content.indexOf(yaofang_name.getText().toString())+yaofang_name.getText().toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            mQBCBasePop_biaotiandx.neirong.setText(mSpannableString);
                            mQBCBasePop_biaotiandx.queding.setText("确定");
                            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCBasePop_biaotiandx.dismiss();
                                    kaifangNew();
                                }
                            });
                            mQBCBasePop_biaotiandx.close.setText("取消");
                        }else {
                            kaifangNew();
                        }
                    } else {
                        ToastCenterUtils.toastCentershow("请完善药品信息");
                    }
                } else {
                    ToastCenterUtils.toastCentershow("请添加药品");
                }
            }
        });
        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            shenhe_tv.setText("发送处方");
        }
        // This check comes after the one above, so when both apply the button reads "提交".
        if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")
                &&QBCAppConfig.CANSHUFENFA_SHUANGTONGDAOSHENFANG.equals("1")
                ){
            shenhe_tv.setText("提交");
        }

    }

}
