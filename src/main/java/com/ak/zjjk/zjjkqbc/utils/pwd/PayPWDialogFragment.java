/*
 * Shows a dialog with one password field. It reports the entry once the field holds six characters
 * and otherwise reports a cancel. In onDismiss, the flags completed and recreating decide whether
 * a dismissal counts as a cancel: it does not after a completed entry or while the activity is
 * recreated for a configuration change. Listeners are set through the chained setters before
 * showing.
 */
package com.ak.zjjk.zjjkqbc.utils.pwd;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

/**
 * 类描述: 6 位数字密码输入框。输满 6 位回调 OnCompleteListener 并关闭，点取消或返回回调 OnCancelListener
 */
public class PayPWDialogFragment extends DialogFragment {

    public static final int PASSWORD_LENGTH = 6;

    private OnCompleteListener mOnCompleteListener;
    private OnCancelListener mOnCancelListener;
    /**
     * Blocks a second onComplete and lets onDismiss tell a completion from a cancel.
     */
    private boolean completed = false;
    private boolean recreating = false;

    public static PayPWDialogFragment newInstance() {
        return new PayPWDialogFragment();
    }

    public PayPWDialogFragment setOnCompleteListener(OnCompleteListener listener) {
        mOnCompleteListener = listener;
        return this;
    }

    public PayPWDialogFragment setOnCancelListener(OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.qbc_dialog_pay_pw, null);
        dialog.setContentView(view);
        // Outside taps do not close the dialog. The back key still does, and that reaches
        // onDismiss as a cancel.
        dialog.setCanceledOnTouchOutside(false);
        final EditText pwdEt = (EditText) view.findViewById(R.id.pay_pw_et);
        TextView cancelTv = (TextView) view.findViewById(R.id.pay_pw_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the sixth digit makes the length 6, so the keyboard is hidden,
                // the text is passed on and the dialog closes.
                if (s.length() == PASSWORD_LENGTH && !completed) {
                    completed = true;
                    // Hidden before dismiss, while the field still has its window token.
                    hideKeyboard(pwdEt);
                    if (mOnCompleteListener != null) {
                        mOnCompleteListener.onComplete(s.toString());
                    }
                    dismiss();
                }
            }
        });
        if (dialog.getWindow() != null) {
            // Opens the keyboard as soon as the dialog appears, with focus requested on the field
            // just below.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        pwdEt.requestFocus();
        return dialog;
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            // Set before super.onDestroyView, which dismisses the dialog and so calls onDismiss. A
            // rotation is therefore not reported as a cancel.
            recreating = true;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers the cancel text, the back key and any other dismissal that is neither a
        // completion nor a recreation.
        if (!completed && !recreating && mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
