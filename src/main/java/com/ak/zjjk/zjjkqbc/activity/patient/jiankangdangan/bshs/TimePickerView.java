/*
 * Wraps a platform DatePicker in a dialog anchored to the bottom of the screen at full width. The
 * Builder gathers the context, the listener and optional bounds, and build() runs the constructor,
 * which inflates and wires everything at once. Caller and picker share state through the public
 * Sta and End views and the STA_END switch, which the date listener reads on every change. show(),
 * dismiss() and isShowing() pass straight to the dialog.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom date-range picker of the health record: two fields, start (Sta) and end (End), and one
 * date wheel. STA_END ("sta" or "end") says which field the wheel edits; turning the wheel writes
 * that field as yyyy-MM-dd. 确定 calls the listener with the wheel's date; the caller reads the
 * two fields and dismisses the picker itself.
 */
public class TimePickerView {

    public TextView Sta;
    public TextView End;
    /**
     * Public like Sta and End; this class only looks it up and never writes it.
     */
    public TextView shijian_ts;
    /**
     * Any value other than "end", including null, makes wheel changes write Sta.
     */
    public String STA_END = "sta";

    private final Dialog dialog;
    private final DatePicker datePicker;
    private final OnTimeSelectListener timeSelectListener;
    /**
     * The pattern zero-pads the wheel's 0-based month plus one, so month index 4 and day 3 appear
     * as ...-05-03.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        this.timeSelectListener = builder.timeSelectListener;
        dialog = new Dialog(builder.context, R.style.transparentFrameWindowStyle);
        final View view = View.inflate(builder.context, R.layout.qbc_pickerview_time_range, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Sta = (TextView) view.findViewById(R.id.tv_sta);
        End = (TextView) view.findViewById(R.id.tv_end);
        shijian_ts = (TextView) view.findViewById(R.id.shijian_ts);
        datePicker = (DatePicker) view.findViewById(R.id.datepicker);
        // Bounds apply only when both ends are given and start is not after end; otherwise the
        // wheel stays unbounded.
        if (builder.startDate != null && builder.endDate != null
                && builder.startDate.getTimeInMillis() <= builder.endDate.getTimeInMillis()) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar now = Calendar.getInstance();
        // The wheel opens on today's date, and the listener fires only on later changes, so
        // neither field is written at construction.
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Reads the date back through getDate rather than the callback's arguments; both
                // give the same day, since the wheel has already moved.
                String text = format.format(getDate());
                if ("end".equals(STA_END)) {
                    End.setText(text);
                } else {
                    Sta.setText(text);
                }
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Submitting does not close the dialog, which stays open
                // until the caller or the cancel button dismisses it.
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getDate(), v);
                }
            }
        });
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // Month indexes on both DatePicker and Calendar are 0-based, so they pass through without
        // adjustment. Time is set to 00:00:00 of the picked day.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * Moves the wheel to the given date without changing the fields.
     */
    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        // updateDate can fire the change listener set in the constructor, which would overwrite
        // the field chosen by STA_END. Saving and restoring both texts keeps them as they were.
        String sta = Sta.getText().toString();
        String end = End.getText().toString();
        // A date outside the bounds set by setRangDate is governed by DatePicker's own range
        // handling.
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        Sta.setText(sta);
        End.setText(end);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        /**
         * Context and listener are fixed by the constructor; the listener may be null, in which
         * case submit does nothing.
         */
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /**
         * Which wheels show: year, month, day, hour, minute, second. Only the date is picked here.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Either bound may be null, which leaves the wheel unbounded, as does a start later than
         * the end.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Each call builds a new dialog and a new picker from the current builder settings.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
