/*
 * Lets the user take a photo or record a video with an external camera app and returns the saved
 * files to the caller. Each button starts the camera through startCamera with a private request
 * code. For a photo, onActivityResult saves the thumbnail as a JPEG. For a video, it copies the
 * recording into the external cache and saves one of its frames as a cover. It then sets a result
 * code that tells the caller which of the two it got, and finishes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄: takes a photo or records a video with the device camera and returns the files to the
 * chat. Result REQUEST_LUXIANGFanhui carries "videostr" (video file) and "picstr" (its cover);
 * REQUEST_LUXIANGPAIZHAOFanhui carries "picstr" (photo file).
 */
public class QBCVideoActivity extends QBCCommonAppCompatActivity {

    public static final int REQUEST_LUXIANG = 1301;
    /**
     * These two are passed to setResult in place of RESULT_OK, so the caller tells a video result
     * from a photo result by resultCode.
     */
    public static final int REQUEST_LUXIANGFanhui = 1302;
    public static final int REQUEST_LUXIANGPAIZHAOFanhui = 1303;

    /**
     * Request codes for the camera apps, matched in onActivityResult.
     */
    private static final int CAMERA_PHOTO = 1;
    private static final int CAMERA_VIDEO = 2;

    QBCTitleView titleView;
    TextView paizhao_tv;
    TextView luxiang_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_video);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("拍摄");
        paizhao_tv = findViewById(R.id.paizhao_tv);
        luxiang_tv = findViewById(R.id.luxiang_tv);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        paizhao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the
                // "data" extra, which is what gets saved.
                startCamera(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PHOTO);
            }
        });
        luxiang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Recording limit in seconds, passed to the camera app.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                startCamera(intent, CAMERA_VIDEO);
            }
        });
    }

    private void startCamera(Intent intent, int requestCode) {
        // resolveActivity returns null when no installed app handles the intent; starting the
        // intent anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        } else {
            ToastCenterUtils.toastCentershow(this, "无法打开相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or an empty result returns here and leaves this screen open.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            if (requestCode == CAMERA_PHOTO) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File pic = saveBitmap(bitmap);
                Intent result = new Intent();
                result.putExtra("picstr", pic.getAbsolutePath());
                setResult(REQUEST_LUXIANGPAIZHAOFanhui, result);
                finish();
            } else if (requestCode == CAMERA_VIDEO) {
                Uri uri = data.getData();
                // File names end in the current time in milliseconds, so captures made at
                // different moments do not overwrite each other.
                File video = new File(getExternalCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
                InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(video);
                byte[] buf = new byte[8192];
                int n;
                // Copies the content URI into the file in 8 KB chunks until read reports the end
                // of the stream.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(video.getAbsolutePath());
                // getFrameAtTime with no argument returns a frame the retriever chooses, which is
                // saved as the cover.
                File pic = saveBitmap(media.getFrameAtTime());
                media.release();
                Intent result = new Intent();
                result.putExtra("picstr", pic.getAbsolutePath());
                result.putExtra("videostr", video.getAbsolutePath());
                setResult(REQUEST_LUXIANGFanhui, result);
                finish();
            }
        } catch (Exception e) {
            // Any failure in saving or copying shows a toast and keeps the screen open without
            // setting a result.
            e.printStackTrace();
            ToastCenterUtils.toastCentershow(this, "拍摄失败");
        }
    }

    private File saveBitmap(Bitmap bitmap) throws Exception {
        File pic = new File(getExternalCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(pic);
        // Written as JPEG at quality 90 into the external cache directory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return pic;
    }
}
