/*
 * Binds a list of area beans to rows of item_read_healthy_pop. Each row shows the bean's area
 * name. A selected bean gets an accent-coloured label with a tick image; any other bean gets a
 * black label on a transparent background. A click callback can be registered through
 * setOnReadOnClickListener.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan;

import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCReadhealthyCardAdapter extends AutoQuickAdapter<QBCReadHealthyCardPopupBean,AutoViewHolder> {

    private ReadOnClickListener readOnClickListener=null;



    public interface ReadOnClickListener{
        void onReadOnClickListener(int  position);
    }
    public void setOnReadOnClickListener(ReadOnClickListener readOnClickListener) {
        this.readOnClickListener=readOnClickListener;
    }

    /**
     * The layout id is fixed, so every row inflates the same item layout, and data is the list the
     * rows are built from.
     */
    public QBCReadhealthyCardAdapter(List<QBCReadHealthyCardPopupBean> data) {
        super(R.layout.item_read_healthy_pop, data);
    }

    float mPosX = 0, mCurPosX = 0;
    long currentMS = 0;

    @Override
    protected void convert(AutoViewHolder baseViewHolder, QBCReadHealthyCardPopupBean item) {

       // A null item leaves the row's views as they were last bound.
       if (item!=null){
           if (item.isSelect()) {
               baseViewHolder.setTextColor(R.id.tv_qr,mContext.getResources().getColor(R.color.colorAccent));
               baseViewHolder.getView(R.id.iv_qr).setBackgroundResource(R.mipmap.icon_mop_duihao);
           }else {
               baseViewHolder.setTextColor(R.id.tv_qr,mContext.getResources().getColor(R.color.text_black));
               baseViewHolder.getView(R.id.iv_qr).setBackgroundResource(R.color.transparent);
           }
           mPosX = 0;
           mCurPosX = 0;
           currentMS = 0;
               TextView tv_concerend = baseViewHolder.getView( R.id.tv_qr );
               // A null or empty area name shows as an empty label.
               tv_concerend.setText(TextUtils.isEmpty(item.getAreaName()) ? "" : item.getAreaName());
    }
}
}
