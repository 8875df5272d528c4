/*
 * Plays one video described by a QBCVideoBean passed in the "data" extra. toActivitywithinfo puts
 * the bean in the Intent and init reads it back. initData then titles the screen with the video's
 * name and streams its URL.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * Plays one operation video (QBCVideoBean) with its name as title.
 */
public class QBCShipinVideoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    VideoView video_view;
    QBCVideoBean mQBCVideoBean;

    public static void toActivitywithinfo(Context context, QBCVideoBean bean) {
        Intent intent = new Intent(context, QBCShipinVideoActivity.class);
        // The bean goes in as a Serializable extra, since init reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra("data", bean);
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
        mQBCVideoBean = (QBCVideoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        video_view = findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        // Without the extra, the title stays blank and nothing plays.
        if (mQBCVideoBean == null) {
            return;
        }
        titleView.getTvTitle().setText(mQBCVideoBean.getName());
        video_view.setMediaController(new MediaController(this));
        // The stored url is passed through QBCFileUrlUtil.getUrl before parsing, and is always
        // treated as a URI, never as a local file path.
        video_view.setVideoURI(Uri.parse(QBCFileUrlUtil.getUrl(mQBCVideoBean.getUrl())));
        video_view.start();
    }

    @Override
    protected void initListener() {
    }
}
