/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists the given names above a
 * cancel button. Picking a row passes its position and views to the SelectDialogListener and then
 * dismisses the dialog; cancel or a touch outside only dismisses it.
 */
package com.hbzjjkinfo.unifiedplatform.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 * 类描述: 底部选择框：选项列表 + 取消，点击选项回调 SelectDialogListener 并关闭
 */
public class SelectDialog extends Dialog {

    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<String> mNames;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
        // Because this is set in the constructor, a touch outside closes the dialog without any
        // callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unified_dialog_select);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // MATCH_PARENT width with WRAP_CONTENT height makes the window as wide as the screen
            // and as tall as its list and cancel button.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        ListView listView = (ListView) findViewById(R.id.select_dialog_listview);
        TextView cancelTv = (TextView) findViewById(R.id.select_dialog_cancel);
        // The adapter shows each string as one row, in list order, so the position in the callback
        // is the index into names.
        listView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                // The dialog is dismissed only after the listener returns, so the listener runs
                // while it is still showing.
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
