/*
 * Shows a prompt dialog with an optional title, a message, and confirm and cancel buttons, all
 * fixed by the constructor and applied when the dialog is first created. Button clicks are
 * forwarded to the ClickListenerInterface registered with setClicklistener. The dialog does not
 * dismiss itself on either click.
 */
package com.hbzjjkinfo.unifiedplatform.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 通用提示框：标题（为空时不显示）、内容、确定/取消按钮
 */
public class CustomDialog extends Dialog {

    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private boolean onlyConfirm;
    private boolean cancelableOutside;
    private ClickListenerInterface clickListenerInterface;

    /**
     * @param onlyConfirm       true 时只显示确定按钮
     * @param cancelableOutside 点击外部是否关闭
     */
    public CustomDialog(Context context, String title, String content, String confirmText, String cancelText,
                        boolean onlyConfirm, boolean cancelableOutside) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onlyConfirm = onlyConfirm;
        this.cancelableOutside = cancelableOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.unified_dialog_custom);
        setCanceledOnTouchOutside(cancelableOutside);
        TextView titleTv = (TextView) findViewById(R.id.custom_dialog_title);
        TextView contentTv = (TextView) findViewById(R.id.custom_dialog_content);
        TextView confirmTv = (TextView) findViewById(R.id.custom_dialog_confirm);
        TextView cancelTv = (TextView) findViewById(R.id.custom_dialog_cancel);
        // A null or zero-length title hides the title view.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        contentTv.setText(content);
        confirmTv.setText(confirmText);
        cancelTv.setText(cancelText);
        // With onlyConfirm true the cancel view is hidden, though its text is still set above.
        cancelTv.setVisibility(onlyConfirm ? View.GONE : View.VISIBLE);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClicklistener may be called before or
                // after show; with none set, clicks do nothing and the dialog stays open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doCancel();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Callers must dismiss the dialog themselves from doConfirm or doCancel if they want it
     * closed.
     */
    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
