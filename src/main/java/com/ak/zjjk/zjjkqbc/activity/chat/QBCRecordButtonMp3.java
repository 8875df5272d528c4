/*
 * Touch events drive a small state machine. ACTION_DOWN starts a recording into a timestamped .mp3
 * under savePath and arms a timeout; ACTION_MOVE toggles a pending-cancel flag and the label;
 * ACTION_UP or ACTION_CANCEL either deletes the file or delivers its path. The flags recording and
 * willCancel, startTime and recordPath are shared by the touch handler, the delayed runnable and
 * the private start and stop helpers, all on the Handler's thread. Set the save path, time limit
 * and listener before the first press, because startRecord reads them at that moment.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;

/**
 * Hold-to-talk button: recording runs while the button is pressed (through RecordManager) and is
 * handed to the listener when released; sliding up out of the button cancels, a press shorter than
 * 0.5 s is dropped, and the recording stops by itself after the maximum time.
 */
public class QBCRecordButtonMp3 extends AppCompatButton {

    /**
     * Callbacks fire in touch order. onActionDown comes on every press and onActionMove on every
     * move; noCancel comes only when the finger slides back inside; onActionUp comes on release,
     * followed by readCancel or onFinishedRecord. A too-short recording gets neither of the last
     * two.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath);

        void readCancel();

        void noCancel();

        void onActionDown();

        void onActionUp();

        void onActionMove();
    }

    /**
     * Milliseconds. Because finishRecord drops only durations strictly below this, a 499 ms
     * recording is deleted while a 500 ms one is kept.
     */
    private static final long MIN_INTERVAL_TIME = 500;

    /**
     * Must be set through setSavePath before recording; startRecord creates the directory on
     * demand.
     */
    private String savePath = "";
    /**
     * Milliseconds, default 60000; read only when a recording starts, so a change applies from the
     * next press.
     */
    private int maxIntervalTime = 60000;
    private OnFinishedRecordListener listener;
    private String recordPath;
    private long startTime;
    private boolean recording = false;
    private boolean willCancel = false;
    private final Handler handler = new Handler();
    /**
     * Posted with maxIntervalTime at each start and removed in stopRecord; the recording check
     * makes any run that still slips through do nothing.
     */
    private final Runnable maxTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                finishRecord();
            }
        }
    };

    public QBCRecordButtonMp3(Context context) {
        super(context);
        setText("按住 说话");
    }

    public QBCRecordButtonMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public QBCRecordButtonMp3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setMaxIntervalTime(int maxIntervalTime) {
        this.maxIntervalTime = maxIntervalTime;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for down, move and up keeps this view receiving the rest of the gesture;
        // other actions go to the base button.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onActionDown();
                }
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onActionMove();
                }
                // The cancel zone starts more than one button height above the top edge: with a
                // 100 px tall button, y = -150 cancels while y = -80 does not.
                boolean out = event.getY() < -getHeight();
                // Acts only when the zone changes, so the label update and noCancel fire once per
                // crossing rather than on every move event.
                if (out != willCancel) {
                    willCancel = out;
                    setText(willCancel ? "松开手指 取消发送" : "松开 结束");
                    if (!willCancel && listener != null) {
                        listener.noCancel();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onActionUp();
                }
                // A failed start leaves recording false, so the release then does nothing beyond
                // onActionUp.
                if (recording) {
                    // ACTION_CANCEL, such as when a parent view takes over the touch, always
                    // discards the recording, even inside the button.
                    if (willCancel || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Stored in recordPath so cancelRecord or finishRecord can later delete or deliver this
        // same file.
        recordPath = new File(dir, System.currentTimeMillis() + ".mp3").getAbsolutePath();
        // On failure the state stays idle and no timeout is posted, so the later release finds
        // recording false.
        try {
            RecordManager.getInstance().start(recordPath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastCenterUtils.toastCentershow(getContext(), "录音失败");
            return;
        }
        // State is set only after the start succeeds; startTime here is what finishRecord measures
        // against.
        recording = true;
        willCancel = false;
        startTime = System.currentTimeMillis();
        setText("松开 结束");
        handler.postDelayed(maxTimeRunnable, maxIntervalTime);
    }

    private void stopRecord() {
        // Removing the timeout first keeps a stale runnable from firing during the next recording
        // and ending it early.
        handler.removeCallbacks(maxTimeRunnable);
        RecordManager.getInstance().stop();
        recording = false;
        willCancel = false;
        setText("按住 说话");
    }

    private void cancelRecord() {
        stopRecord();
        // The deletion result is ignored; the listener hears readCancel either way.
        new File(recordPath).delete();
        if (listener != null) {
            listener.readCancel();
        }
    }

    private void finishRecord() {
        stopRecord();
        // Measured after stopping. A 300 ms press gives 300 < 500, so the file is removed, a toast
        // is shown and the listener is not told.
        if (System.currentTimeMillis() - startTime < MIN_INTERVAL_TIME) {
            new File(recordPath).delete();
            ToastCenterUtils.toastCentershow(getContext(), "时间太短");
            return;
        }
        if (listener != null) {
            listener.onFinishedRecord(recordPath);
        }
    }
}
