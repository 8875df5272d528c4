// Stand-in for the lcw ImagePicker (com.lcw.library.imagepicker), written from this app's callers.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Loads pictures for the picker's grid and preview. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
