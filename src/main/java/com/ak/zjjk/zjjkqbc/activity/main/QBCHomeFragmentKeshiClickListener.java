package com.ak.zjjk.zjjkqbc.activity.main;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCListTenantBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import razerdp.basepopup.BasePopupWindow;

class QBCHomeFragmentKeshiClickListener implements View.OnClickListener {
    final QBCHomeFragment fragment;

    QBCHomeFragmentKeshiClickListener(final QBCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Returns at once when canChangeZuhu() is false; otherwise it loads the user's tenants
        // and shows them in a popup (TenantListSubscriber).
        if(QBCAppConfig.canChangeZuhu()==false)return;
        if (fragment.mQBCLogin_Presenter == null) {
            fragment.mQBCLogin_Presenter = new QBCLogin_Presenter(fragment.getActivity());
        }
        fragment.showProgressDialog();
        fragment.mQBCLogin_Presenter.userlistTenantUser(new TenantListSubscriber(this));
    }

    /**
     * Handles the tenant list response. It marks the current tenant, shows the list in a drop-down
     * popup, and on picking another tenant logs in under it and stores the new user info.
     */
    static class TenantListSubscriber extends SubscriberNetWork<Object> {
        final QBCHomeFragmentKeshiClickListener listener;

        TenantListSubscriber(final QBCHomeFragmentKeshiClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void showErrorInfo(String errMessage) {
            listener.fragment.dismissProgressDialog();
            ToastCenterUtils.toastCentershow(errMessage);
        }

        @Override
        public void showNetResult(Object o) throws JSONException {
            String datajson=o.toString();

            final List<QBCListTenantBean> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCListTenantBean>>() {
            }.getType());
            // issel is true only for the entry whose uid matches the stored user's uid, so the adapter
            // can mark the active tenant.
            for (int i = 0; listBeans != null && i < listBeans.size(); i++) {
                if (listBeans.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(listener.fragment.getActivity()).getUid())) {
                    listBeans.get(i).issel = true;
                } else listBeans.get(i).issel = false;

            }
            // An empty list only closes the progress dialog; no popup is shown.
            if (null != listBeans && listBeans.size() > 0) {
                listener.fragment.dismissProgressDialog();
                View contentView = LayoutInflater.from(listener.fragment.getActivity()).inflate(R.layout.qbc_pop_shouye_zuhulist, null,false);
                // The popup is focusable. Together with the transparent background and outside touch,
                // this lets a tap outside it close it.
                final PopupWindow popupWindow = new PopupWindow(contentView,
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAsDropDown(listener.fragment.yisheng_keshi, 0, 0);
                // The screen is dimmed to 0.7 while the popup is open, and the dismiss listener puts
                // it back to 1.0.
                listener.fragment.backgroundAlpha(0.7f);
                popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        listener.fragment.backgroundAlpha(1.0f);
                    }
                });
                RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(listener.fragment.getActivity()));
                QBCHome_Zuhu_Adapter mQBCHome_Zuhu_Adapter = new QBCHome_Zuhu_Adapter(listBeans);
                mRecyclerView.setAdapter(mQBCHome_Zuhu_Adapter);
                mQBCHome_Zuhu_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The popup is closed before any request, so the dim is undone even when the
                        // same tenant is picked.
                        popupWindow.dismiss();
                        // Picking the tenant already in use does nothing more.
                        if (listBeans.get(position).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(listener.fragment.getActivity()).getUid()))//当前支持
                        {
                        } else {
                            // The dialog stays up across both requests. Every outcome closes it: an
                            // error in either request, a missing token, or success.
                            listener.fragment.showProgressDialog();
                            listener.fragment.mQBCLogin_Presenter.grantlogin(listBeans.get(position).getUid(), new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object o) throws JSONException {
                                    String datajson = o.toString();
                                    JSONObject mJSONObject = null;

                                    mJSONObject = new JSONObject(datajson);
                                    // Without a token the dialog is closed and no message is shown.
                                    if (mJSONObject.has("token")) {
                                        // This token is used for userget and is then saved on the
                                        // stored QBCUserInfoBean, replacing the session.
                                        final String token = mJSONObject.getString("token");
                                        //获取userinfo
                                        listener.fragment.mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showNetResult(Object o) throws JSONException {
                                                listener.fragment.dismissProgressDialog();
                                                String datajson = o.toString();
                                                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(listener.fragment.getActivity(), mQBCUserInfo_PingtaiBean);//存储最新的用户信息


                                                // Fields are copied by a JSON round trip, so only
                                                // fields with matching JSON names carry over. The
                                                // token is set afterwards because it comes from
                                                // grantlogin, not from userget.
                                                QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean), QBCUserInfoBean.class);
                                                mQBCUserInfoBean.setToken(token);
                                                QBCUserInfoBean.setQBCUserInfoBean(listener.fragment.getActivity(), mQBCUserInfoBean);
                                                QBCThridInitBean.getInstance().loginWyy();

                                                //更新主页的项目
                                                EventBus.getDefault().post(new QBCEvent.UpdateZuhu_Info(""));

                                            }

                                            @Override
                                            public void showErrorInfo(String errMessage) {
                                                ToastCenterUtils.toastCentershow(errMessage);
                                                listener.fragment.dismissProgressDialog();
                                            }
                                        });

                                    } else {
                                        listener.fragment.dismissProgressDialog();
                                    }


                                }

                                @Override
                                public void showErrorInfo(String errMessage) {
                                    ToastCenterUtils.toastCentershow(errMessage);
                                    listener.fragment.dismissProgressDialog();
                                }
                            });
                        }
                    }
                });

            } else {
                listener.fragment.dismissProgressDialog();
            }
        }
    }
}
