/*
 * Plays the video attached to a chat message. toActivitywithdata reads the message's JSON content,
 * picks a path and passes it as the "path" extra. init copies it into videoPath, and initData
 * plays it either as a URI or as a file path.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONObject;

/**
 * Plays the video of a chat message: the local file for a message sent from this device, else
 * the remote file.
 */
public class QBCLookVideoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    VideoView video_view;
    String videoPath = "";

    public static void toActivitywithdata(Context context, QBCChatbean bean) {
        String path = "";
        try {
            JSONObject jsonObject = new JSONObject(bean.getContent());
            // localPath is used only when the message is marked local and has that key; otherwise
            // remotePath is used if present. Bad JSON or neither key leaves the path empty, and
            // the screen then opens without playing anything.
            if (bean.isLocalImage() && jsonObject.has("localPath")) {
                path = jsonObject.getString("localPath");
            } else if (jsonObject.has("remotePath")) {
                path = jsonObject.getString("remotePath");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, QBCLookVideoActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_look_video);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("path")) {
            videoPath = getIntent().getStringExtra("path");
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("视频");
        video_view = findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        // An empty path stops here, so no controller is attached and playback never starts.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        video_view.setMediaController(new MediaController(this));
        // Any path starting with "http", https included, goes through setVideoURI; everything else
        // is treated as a local file path.
        if (videoPath.startsWith("http")) {
            video_view.setVideoURI(Uri.parse(videoPath));
        } else {
            video_view.setVideoPath(videoPath);
        }
        video_view.start();
    }

    @Override
    protected void initListener() {
    }
}
