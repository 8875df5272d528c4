/*
 * Wraps Glide requests for the app's common image styles: plain, circular, rounded-corner and chat
 * images, each loading an arbitrary model into an ImageView. Most variants show
 * CommonConfig.defaultPlaceHolder both while loading and on failure. Two helpers sit beside the
 * loaders: getPreText cuts a string at a separator, and base642bitmap decodes inline base64 image
 * data. dp2px converts the fixed corner radius to pixels for the current screen.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.widget.ImageView;

import com.ak.commonlibrary.config.CommonConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 类描述: Glide 图片加载
 */
public class QBCGlideUtils {

    /**
     * 加载图片（网络地址、本地路径或资源 id）
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(CommonConfig.defaultPlaceHolder).error(CommonConfig.defaultPlaceHolder))
                .into(imageView);
    }

    /**
     * 圆形图片，placeholder 为 0 时不设占位图
     */
    public static void loadCircleImage(Context context, Object model, int placeholder, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform();
        // A placeholder of 0 means there is no resource id, so neither the loading image nor the
        // error image is set.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(model).apply(options).into(imageView);
    }

    /**
     * 圆形图片，不使用缓存的旧图（每次重新加载）
     */
    public static void loadCircleImage_true(Context context, Object model, ImageView imageView) {
        // Skipping both the memory and disk caches forces a fresh fetch on every call, so a
        // changed image at the same address shows up. The cost is a network load each time.
        Glide.with(context).load(model)
                .apply(RequestOptions.circleCropTransform()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundCircleImage(Context context, Object model, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped, view-sized
        // image. The 5 dp radius is converted using the current display density.
        Glide.with(context).load(model)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(dp2px(context, 5)))
                        .placeholder(CommonConfig.defaultPlaceHolder).error(CommonConfig.defaultPlaceHolder))
                .into(imageView);
    }

    /**
     * 药品图片（圆角）
     */
    public static void loadRoundCircleImage_yaopin(Context context, Object model, ImageView imageView) {
        // Delegates unchanged to loadRoundCircleImage, so drug images look exactly like other
        // rounded images.
        loadRoundCircleImage(context, model, imageView);
    }

    /**
     * 宣教卡片封面（圆角），uiType 为卡片样式，不影响图片加载
     */
    public static void loadRoundCircleImage_zhenwei(Context context, Object model, ImageView imageView, String uiType) {
        // uiType is not read here; every card style gets the same rounded request.
        loadRoundCircleImage(context, model, imageView);
    }

    /**
     * 聊天图片
     */
    public static void loadChatImage(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(CommonConfig.defaultPlaceHolder).error(CommonConfig.defaultPlaceHolder))
                .into(imageView);
    }

    /**
     * 聊天图片，加载成功后回调加载的地址
     */
    public static void loadChatImageWithListener(Context context, final String url, ImageView imageView, final MSG_CallBack callBack) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(CommonConfig.defaultPlaceHolder).error(CommonConfig.defaultPlaceHolder))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable as usual; no callback
                        // is made on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.onSuccess(url);
                        }
                        // callBack is notified only on success and receives the original url
                        // string, not the resolved model. Returning false still lets Glide set the
                        // drawable on the view.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 取 separator 之前的文字，没有 separator 时返回原文
     */
    public static String getPreText(String text, String separator) {
        if (text == null) {
            return "";
        }
        // Only the first occurrence counts: for "a-b-c" with "-" the result is "a", and a
        // separator at index 0 yields an empty string.
        int index = text.indexOf(separator);
        if (index < 0) {
            return text;
        }
        return text.substring(0, index);
    }

    /**
     * base64 转 Bitmap（可带 data:image/...;base64, 前缀）
     */
    public static Bitmap base642bitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        // Everything up to and including "base64," is dropped, so a data URI and bare base64 text
        // decode the same way.
        int index = data.indexOf("base64,");
        if (index >= 0) {
            data = data.substring(index + "base64,".length());
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, so callers must
        // handle a null bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5 dp at density
        // 2.75 is 13.75; adding 0.5 gives 14.25, which becomes 14 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Callback for loadChatImageWithListener; onSuccess receives the url that was loaded.
     */
    public interface MSG_CallBack {
        void onSuccess(String mString);
    }
}
