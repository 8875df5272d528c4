/*
 * Turns the result of an image-selector launch into a list of file paths that is never null.
 */
package com.ak.commonlibrary.widget.multiImageselector;

import android.content.Intent;

import java.util.ArrayList;

/**
 * 类描述: 取出图片选择结果（本地文件路径列表）
 */
public class ImageResultAdapter {

    public static ArrayList<String> map(Intent data, int resultCode) {
        ArrayList<String> result = null;
        // Only the selector's own RESULT_CODE counts as success; RESULT_OK, a cancel or a null
        // Intent all give an empty list.
        if (resultCode == MultiImageSelector.RESULT_CODE && data != null) {
            result = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }
}
