/*
 * Adapts Glide to the image picker's loader interface: the picker hands over a view and a path,
 * and Glide loads and binds the image asynchronously.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.widget.ImageView;

import com.ak.commonlibrary.config.CommonConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 类描述: 图片选择器（ImagePicker）使用的 Glide 图片加载器
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // Thumbnails are cropped to fill the cell and show the shared placeholder while loading.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop().placeholder(CommonConfig.defaultPlaceHolder))
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // The preview fits the whole image inside the view and has no placeholder.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
