/*
 * Invisible picker activity that starts either the system camera or the system gallery as soon as
 * it is created, then returns one local file path and finishes. Camera shots go straight into a
 * temp file under ImageCompressUtil.getzjPath, and gallery picks are copied there from their
 * content URI. mTmpFile is saved across recreation so a camera result that arrives after the
 * activity is rebuilt can still find its file.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 类描述: 图片选择页，调起系统相机或系统相册，选好后把本地文件路径返回给调用方
 * 拍照文件通过 FileProvider（authority：包名 + ".fileprovider"）交给相机
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_ALBUM = 101;

    private File mTmpFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera or gallery is already running, so only the temp path is
        // restored and nothing is launched again; the pending result still arrives in
        // onActivityResult.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("tmpFile");
            if (path != null) {
                mTmpFile = new File(path);
            }
            return;
        }
        // Only the camera flag is read here; without it the gallery is opened.
        if (getIntent().getBooleanExtra(MultiImageSelector.EXTRA_ONLY_CAMERA, false)) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTmpFile != null) {
            outState.putString("tmpFile", mTmpFile.getAbsolutePath());
        }
    }

    private void openCamera() {
        // The camera writes the photo into this file through the URI below, so mTmpFile must be
        // set before launching and stay set until the result returns.
        mTmpFile = new File(ImageCompressUtil.getzjPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mTmpFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app read and write the FileProvider URI, which it could
        // not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // The camera may create the output file and then be cancelled, so an empty leftover
            // file is deleted while non-empty files are kept.
            if (mTmpFile != null && mTmpFile.exists() && mTmpFile.length() == 0) {
                mTmpFile.delete();
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            // The camera result carries no data, so the path comes from the temp file chosen
            // before launch.
            if (mTmpFile != null && mTmpFile.exists()) {
                path = mTmpFile.getAbsolutePath();
            }
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // A gallery result with no URI leaves path null and ends as a cancel below.
            path = copyToLocal(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        // The result list always holds exactly one path in this activity.
        result.add(path);
        Intent intent = new Intent();
        intent.putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, result);
        // RESULT_CODE, not RESULT_OK, marks success because ImageResultAdapter.map checks for it.
        setResult(MultiImageSelector.RESULT_CODE, intent);
        finish();
    }

    /**
     * 相册返回的是 content uri，复制成本地文件
     */
    private String copyToLocal(Uri uri) {
        // The target name uses the current millisecond and the same folder as camera shots.
        File file = new File(ImageCompressUtil.getzjPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // On any read or write failure the caller gets null and treats the pick as cancelled.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
