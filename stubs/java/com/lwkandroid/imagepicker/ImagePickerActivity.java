// Stand-in for the lwkandroid ImagePicker (com.lwkandroid.imagepicker), written from this app's callers.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system album (or camera for ONLY_CAMERA), copies each chosen image into the cache
 * path and returns them as "ImageBeans". Must be declared in the manifest.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private ImagePickType type;
    private int maxNum;
    private File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        type = ImagePickType.valueOf(in.getStringExtra(ImagePicker.EXTRA_TYPE));
        maxNum = in.getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1);
        String cachePath = in.getStringExtra(ImagePicker.EXTRA_CACHE_PATH);
        dir = cachePath != null ? new File(cachePath) : getCacheDir();
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (type == ImagePickType.ONLY_CAMERA) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data"
            // extra, and that thumbnail is what gets saved below; the library instead has the
            // camera write the full-size photo into its cache path.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, type == ImagePickType.MULTI && maxNum > 1);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageBean> beans = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            dir.mkdirs();
            try {
                if (type == ImagePickType.ONLY_CAMERA) {
                    Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    if (bitmap != null) {
                        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                        OutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                        out.close();
                        beans.add(new ImageBean(file.getAbsolutePath()));
                    }
                } else {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount() && beans.size() < maxNum; i++) {
                            beans.add(new ImageBean(copy(clip.getItemAt(i).getUri(), i)));
                        }
                    } else if (data.getData() != null) {
                        beans.add(new ImageBean(copy(data.getData(), 0)));
                    }
                }
            } catch (Exception e) {
                beans.clear();
            }
        }
        if (beans.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
        }
        finish();
    }

    private String copy(Uri uri, int index) throws Exception {
        // Every pick is copied and named .jpg whatever its real type, whereas the library returns
        // the original file paths of album images.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
        return file.getAbsolutePath();
    }
}
