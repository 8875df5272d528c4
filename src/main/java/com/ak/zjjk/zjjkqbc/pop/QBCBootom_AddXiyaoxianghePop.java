/*
 * Bottom sheet that shows drug categories as a two-column grid. onCreatePopupView builds the sheet
 * with an empty QBCZhongyao_Type_Adapter, and the caller later calls getdata, which needs a
 * QBCCommonAppCompatActivity for both the progress dialog and the presenter that sends the
 * request. On success the parsed list is narrowed with the code "A", and each kept item is
 * rewritten so the adapter's display fields come from the department-type fields. The result then
 * replaces the adapter's list. On failure only a centred toast appears and the grid keeps its
 * earlier contents.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.animation.Animator;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.List;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * 西药药品类别选择（详和租户）：getdata 查询本机构可开的药品类别并只保留西药（A）类，
 * 点选由调用方在 mQBCZhongyao_Type_Adapter 上处理。
 */
public class QBCBootom_AddXiyaoxianghePop extends BasePopupWindow {
    public ImageView close;
    public TextView neirong;
    public RecyclerView mRecyclerView;
    /**
     * Public so the caller can attach the item click handling and read the picked bean from it.
     */
    public QBCZhongyao_Type_Adapter mQBCZhongyao_Type_Adapter;

    public QBCBootom_AddXiyaoxianghePop(Activity context) {
        super(context);
        // Lays the popup over the whole screen.
        setPopupWindowFullScreen(true);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // x stays at 1 while y grows from 0 to 1 about the bottom edge (pivot y 1f), so the sheet
        // unrolls upward from the bottom.
        set.addAnimation(getScaleAnimation(1, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f));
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
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.qbc_pop_bottom_add_zhongyao);
        AutoUtils.auto(view);
        close = (ImageView) view.findViewById(R.id.close);
        neirong = (TextView) view.findViewById(R.id.content);
        // The title is set in code, so any text the layout gives content is overwritten.
        neirong.setText("请选择药品类别");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        // Starts with no data; the grid stays empty until getdata's request returns.
        mQBCZhongyao_Type_Adapter = new QBCZhongyao_Type_Adapter(null);
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mQBCZhongyao_Type_Adapter);
        return view;
    }

    /**
     * 查询药品类别；请求期间显示页面的进度框。
     */
    public void getdata(final QBCCommonAppCompatActivity activity) {
        // Shown before the request starts; each of the two callbacks below dismisses it, so both
        // paths must keep that call or the dialog stays up.
        activity.showProgressDialog();
        // A new presenter is made on every call, bound to the activity passed in.
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(activity);
        mQBCKaichufang_Presenter.getDrugsType(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                activity.dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                activity.dismissProgressDialog();
                // Parses o.toString() as a JSON array of QBCZhongyao_Type_Bean.
                List<QBCZhongyao_Type_Bean> curdatas = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCZhongyao_Type_Bean>>() {
                }.getType());
                // Only the list that getyaopinleixing returns for "A" is shown; curdatas itself
                // never reaches the adapter.
                List<QBCZhongyao_Type_Bean> datas = QBCAppConfig.getyaopinleixing(curdatas, "A");
                // Copies deptTypeName into name and deptTypeClass into physicClass and gives every
                // item the same icon, so the adapter finds its display fields filled for rows
                // built from this response.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).name = datas.get(i).deptTypeName;
                    datas.get(i).physicClass = datas.get(i).deptTypeClass;
                    datas.get(i).icon = R.mipmap.qbc_icon_zhongyao_type_zhongyaoyinpian;
                }
                // Replaces the whole list, so calling getdata again reloads the grid instead of
                // appending to it.
                mQBCZhongyao_Type_Adapter.setNewData(datas);
            }
        });
    }
}
