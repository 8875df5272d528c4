/*
 * Fluent builder for launching MultiImageSelectorActivity: each setter stores a flag and returns
 * this, and start copies all four flags into Intent extras and launches the activity for a result.
 * The caller receives the paths in onActivityResult under its own requestCode and should read them
 * with ImageResultAdapter.map.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * 类描述: 图片选择入口（拍照或从相册选图），结果以 RESULT_CODE 返回，用 ImageResultAdapter.map 取路径
 */
public class MultiImageSelector {

    public static final int RESULT_CODE = 0x00000101;

    public static final String EXTRA_ONLY_CAMERA = "only_camera";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_MODE_SINGLE = "select_single";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Default settings: the album is opened, the camera entry is shown, multiple selection is
     * used, and there is no cropping.
     */
    private boolean onlyOpenCamera = false;
    private boolean showCamera = true;
    private boolean single = false;
    private boolean crop = false;

    /**
     * The constructor is private, so instances come only from create.
     */
    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * 只打开相机拍照
     */
    public MultiImageSelector onlyOpenCamera(boolean onlyOpenCamera) {
        this.onlyOpenCamera = onlyOpenCamera;
        return this;
    }

    /**
     * 相册中是否显示拍照入口
     */
    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiImageSelector crop(boolean crop) {
        this.crop = crop;
        return this;
    }

    /**
     * 单选
     */
    public MultiImageSelector single() {
        // There is no way to switch back to multiple selection on the same builder.
        this.single = true;
        return this;
    }

    /**
     * All four flags are sent on every launch, so the activity always sees explicit values.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(EXTRA_ONLY_CAMERA, onlyOpenCamera);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SELECT_MODE_SINGLE, single);
        intent.putExtra(EXTRA_CROP, crop);
        activity.startActivityForResult(intent, requestCode);
    }
}
