/*
 * Both overloads load a URL into an ImageView through Glide, resized to maxWidth by maxHeight and
 * center-cropped; the second also sets placeholder and error drawables.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loader handed to the image pickers (displayer(...)): loads thumbnails with Glide.
 */
public class QBCGlideImagePickerDisplayer2 {

    /**
     * With override 200x200, a 400x300 image scales to about 267x200 and centerCrop trims the
     * sides to 200x200.
     */
    public void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).apply(new RequestOptions().override(maxWidth, maxHeight).centerCrop()).into(imageView);
    }

    public void display(Context context, String url, ImageView imageView, int placeHolder, int errorHolder, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).apply(new RequestOptions().override(maxWidth, maxHeight).placeholder(placeHolder).error(errorHolder).centerCrop())
                .into(imageView);
    }
}
