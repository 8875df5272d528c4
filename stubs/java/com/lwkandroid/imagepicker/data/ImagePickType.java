// Stand-in for the lwkandroid ImagePicker (com.lwkandroid.imagepicker), written from this app's callers.
package com.lwkandroid.imagepicker.data;

/** Take one photo with the camera, pick one image, or pick several. */
public enum ImagePickType {
    ONLY_CAMERA,
    SINGLE,
    MULTI
}
