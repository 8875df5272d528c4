// Stand-in for the lwkandroid ImagePicker (com.lwkandroid.imagepicker), written from this app's callers.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;

/**
 * Builder that opens ImagePickerActivity; the picked images come back to onActivityResult as
 * getParcelableArrayListExtra("ImageBeans") (a list of ImageBean).
 */
public class ImagePicker {

    static final String EXTRA_TYPE = "pickType";
    static final String EXTRA_MAX_NUM = "maxNum";
    static final String EXTRA_CACHE_PATH = "cachePath";

    private ImagePickType pickType = ImagePickType.MULTI;
    private int maxNum = 1;
    private String cachePath;

    public ImagePicker pickType(ImagePickType type) {
        this.pickType = type;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /** Whether the picker grid offers the camera besides the album (the system album decides this itself). */
    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    /** Directory where picked / taken images are stored. */
    public ImagePicker cachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    /**
     * The image loader of the picker's own grid. This stand-in uses the system's album and camera
     * screens, which load their own thumbnails, so the loader is not called.
     */
    public ImagePicker displayer(Object displayer) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_TYPE, pickType.name());
        intent.putExtra(EXTRA_MAX_NUM, maxNum);
        intent.putExtra(EXTRA_CACHE_PATH, cachePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
