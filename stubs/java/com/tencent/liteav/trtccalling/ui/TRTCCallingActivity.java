// Stand-in for the Tencent TRTC calling module's call screen (com.tencent.liteav.trtccalling, native TRTC engine), written from this app's callers.
// There is no audio/video here: the screen shows whom it calls and how, and a hang-up button.
package com.tencent.liteav.trtccalling.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.trtccalling.model.TRTCCalling;

/**
 * The outgoing call of TRTCCalling.call: extras EXTRA_USER_ID, EXTRA_TYPE, EXTRA_ROOM_ID. Opening it enters the
 * room; leaving it (挂断 or back) hangs up.
 */
public class TRTCCallingActivity extends Activity {

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ROOM_ID = "roomId";

    private boolean calling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, TRTCCalling.TYPE_VIDEO_CALL);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText((type == TRTCCalling.TYPE_AUDIO_CALL ? "语音通话" : "视频通话") + " 正在呼叫 " + (userId == null ? "" : userId));
        title.setTextSize(18);
        Button hangup = new Button(this);
        hangup.setText("挂断");
        hangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(title);
        root.addView(hangup);
        setContentView(root);

        calling = true;
        TRTCCalling.sharedInstance(this).enterRoom(getIntent().getStringExtra(EXTRA_ROOM_ID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (calling) {
            calling = false;
            TRTCCalling.sharedInstance(this).hangup();
        }
    }
}
