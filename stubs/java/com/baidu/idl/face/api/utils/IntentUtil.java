// Stand-in for the Baidu face service SDK (com.baidu.idl.face.api), written from this app's callers.
package com.baidu.idl.face.api.utils;

/**
 * Hands the captured images (Base64) to the verification screen, which would be too large for
 * an Intent.
 */
public class IntentUtil {

    private static final IntentUtil INSTANCE = new IntentUtil();

    private String[] imageArray;

    public static IntentUtil getInstance() {
        return INSTANCE;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    public String[] getImageArray() {
        return imageArray;
    }
}
