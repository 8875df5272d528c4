/*
 * Binds each prescription group (QBCYaopinchufangRpBean) to a card holding a nested list of its
 * drugs, a note field and action buttons. Every bind first resets the conditional views, applies
 * flags from QBCAppConfig, and then builds a fresh QBCTianjiayaopin_xiangqingAdapter for the
 * group's yaopinList, passing isyibao down to it. Clicks in the nested list and focus changes on
 * the note field go out through the two listener interfaces, together with the outer row position.
 * The host sets patientAge and isyibao, and changing isyibao through its setter rebinds every row.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.List;

public class QBCTianjiayaopinAdapter extends BaseQuickAdapter<QBCYaopinchufangRpBean, AutoViewHolder> {

    /**
     * Both stay null until set; the click and focus callbacks read them at event time, so a
     * listener set after binding still receives events.
     */
    OnItemYaopinItemClickListener listener ;
    OnEdittextClickListener edittextlistener ;

    public boolean isyibao = false ;

    public boolean isIsyibao() {
        return isyibao;
    }

    public void setIsyibao(boolean isyibao) {
        this.isyibao = isyibao;
        notifyDataSetChanged();
    }

    public String patientAge = "";

    public QBCTianjiayaopinAdapter( List<QBCYaopinchufangRpBean> data) {
        super(R.layout.qbc_tianjiayaopin_item, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinchufangRpBean item) {

        // Hidden first on every bind, so the conditions below only ever need to show them.
        helper.setGone(R.id.qbc_zhongyao_type,false);
        helper.setGone(R.id.tips2,false);

        try {
            //适配神二管理
            if (QBCAppConfig.is_shengeryuan_zuhu) {
                // A patientAge of "5" shows tips2 and "7" hides it; the empty default or any
                // non-number throws, is caught, and leaves tips2 hidden from the reset above.
                if (Integer.parseInt(patientAge) > 6){
                    helper.setGone(R.id.tips2, false);

                }else {
                    helper.setGone(R.id.tips2, true);
                }
            }
        } catch (Exception e) {
        }



        if (  !StringUtils.isBlank(QBCAppConfig.QBC_Yaopin_Xianghe_Name)){
            helper.setGone(R.id.qbc_zhongyao_type,true);
            helper.setText(R.id.qbc_zhongyao_type,QBCAppConfig.QBC_Yaopin_Xianghe_Name);

        }

        // Marks this holder as not recyclable, so RecyclerView does not reuse it for another row.
        helper.setIsRecyclable(false) ;

        //任一药品服用时长大于等于七天时显示顶部说明
        helper.setGone(R.id.shuoming_tv,false);
        if (item.yaopinList != null){
            for (int i = 0;i < item.yaopinList.size() ;i++) {
                int physicDays = 0;
                String physicDaysstr = item.yaopinList.get(i).getPhysicDays();
                try {
                    // A blank or non-numeric day count leaves physicDays at 0; with days "3" and
                    // "10", the notice shows because one entry reaches 7.
                    physicDays = Integer.parseInt(physicDaysstr);
                }catch (Exception e){
                }

                if (physicDays >= 7){
                    helper.setGone(R.id.shuoming_tv,true);
                }
            }
        }
        RecyclerView mRecyclerView = helper.getView(R.id.yaopinrv) ;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built on every bind around the group's own yaopinList and given
        // the current isyibao, so a change to isyibao reaches the nested rows through the rebind
        // that setIsyibao triggers.
        QBCTianjiayaopin_xiangqingAdapter mQBCTianjiayaopinAdapter = new QBCTianjiayaopin_xiangqingAdapter(item.yaopinList);
        mQBCTianjiayaopinAdapter.setIsyibao(isyibao);
        mRecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        mQBCTianjiayaopinAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null){
                    // Sends the group's position with the drug's position inside it, so the host
                    // can tell which group and which drug the modify or delete view belongs to.
                    listener.OnItemYaopinItemClickListener(helper.getPosition(),position,view);
                }
            }
        });

        // Clicks on content_tv and kuaisukaifang go to this adapter's own item child click
        // listener, not to the listener field.
        helper.addOnClickListener(R.id.content_tv) ;

        ImageView mImageView = helper.getView(R.id.seyjiahao);
        mImageView.setVisibility(View.GONE);

        //适配神二管理
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            mImageView.setVisibility(View.VISIBLE);
        }

        //适配神童管理
        if (QBCAppConfig.is_shengertong_zuhu) {

            TextView content_tv = helper.getView(R.id.content_tv);

            content_tv.setText(" + 添加药品");

            content_tv.setGravity(Gravity.CENTER);

            content_tv.setPadding(ScreenUtil.dip2px(9),ScreenUtil.dip2px(9),ScreenUtil.dip2px(9),ScreenUtil.dip2px(9));

            content_tv.setTextColor(mContext.getResources().getColor(R.color.white));

            content_tv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_5dp));
        }

        helper.addOnClickListener(R.id.kuaisukaifang);
        EditText mEditText = helper.getView(R.id.buchongshuoming_tv) ;
        mEditText.setText(item.content);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edittextlistener != null){
                    edittextlistener.OnEdittextClickListener(helper.getPosition(),hasFocus,mEditText);
                }
            }
        });


        //如果是 快速开单 id 7   不显示快速开单按钮
        if (QBCAppConfig.pagetType == 7){
            helper.setGone(R.id.kuaisukaifang,false);
        }

    }

    /* item 里的控件点击 的监听*/
    public void setOnItemYaopinItemClickListener(OnItemYaopinItemClickListener listener){

        this.listener = listener ;
    }

    /* edittext 焦点变化的监听 */
    public void setOnEdittextClickListener(OnEdittextClickListener listener){
        this.edittextlistener = listener ;
    }

    /**
     * Fires on both focus gain and loss, passing the EditText so the receiver can read the typed
     * text; nothing in this adapter writes edits back to item.content.
     */
    public interface OnEdittextClickListener{
        public void OnEdittextClickListener(int parentPosition, boolean isFocus , View view);
    }

    public interface OnItemYaopinItemClickListener{
        public void OnItemYaopinItemClickListener(int parentPosition, int itemchildPosition ,View view);
    }




}
