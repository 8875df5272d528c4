// Stand-in for the Tencent TUIRoom module (com.tencent.liteav.tuiroom, app-customised, native TRTC engine), written from this app's callers.
// There is no audio/video here: the screen shows the room number and a leave button, and reports
// entering ("1") and leaving ("2") of the room owner through RoomCallBackBean.
package com.tencent.liteav.tuiroom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.tuiroom.RoomCallBackBean;

/**
 * Video room opened with the extra "roomId".
 */
public class QBCRoomBaseCallActivity extends Activity {

    private boolean entered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String roomId = getIntent().getStringExtra("roomId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("视频诊室 " + (roomId == null ? "" : roomId));
        title.setTextSize(18);
        Button leave = new Button(this);
        leave.setText("离开");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        root.addView(leave);
        setContentView(root);

        entered = true;
        report("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (entered) {
            entered = false;
            report("2");
        }
    }

    private static void report(String event) {
        RoomCallBackBean.SendOkInterface callback = RoomCallBackBean.getInstance().mSendOkInterface;
        if (callback != null) {
            callback.SendOkInterface(event);
        }
    }
}
