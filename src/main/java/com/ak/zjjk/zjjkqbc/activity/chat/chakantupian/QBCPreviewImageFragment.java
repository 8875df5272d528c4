/*
 * Shows one image full-screen in a zoomable PhotoView and lets a long press save it to a local
 * album. init reads the image reference from the arguments, initView binds the view and the popup
 * and calls loadImg, and loadImg picks a network load or a local file decode by the URI prefix.
 * Both branches fill mbitmap, the shared field that the popup's confirm button reads, so saving
 * works only once a bitmap is present. The static saveImageToGallery asks for storage permission,
 * writes a JPEG and broadcasts a media scan.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.chakantupian;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.lazylibrary.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import rx.Subscriber;

public class QBCPreviewImageFragment extends QBCCommonFragment {
    /**
     * This is the bitmap handed to saveImageToGallery. It stays null until loadImg's background
     * thread finishes or the local decode succeeds.
     */
    private Bitmap mbitmap=null;
    PhotoView ivContent;
    private String imgUri;
    private QBCBasePop zjjkPop;
    View mview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes before initCreate because initView looks up the PhotoView in mview.
        mview= inflater.inflate(R.layout.qbc_fragment_preview_image, container, false);
        initCreate();
        return mview;
    }



    @Override
    protected void init() {
        try {
            // The reference is read under the argument key "0". Any exception here, including
            // missing arguments, is swallowed and leaves imgUri unchanged.
            imgUri = getArguments().getString("0");
            // The raw value is replaced by the string form of what QBCCosServiceCfg.getPicUrl
            // returns. setData does not apply this step.
            imgUri=QBCCosServiceCfg.getPicUrl(imgUri).toString();
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        ivContent= mview.findViewById(R.id.iv_content);
        ivContent.enable();
        loadImg();
        zjjkPop = new QBCBasePop(getActivity());
        zjjkPop.neirong.setText("是否将图片保存到本地相册？");
        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjjkPop.dismiss();
                // A null bitmap means the network fetch has not finished or has failed, or the
                // local decode returned null, so the user is asked to retry instead of saving.
                if (mbitmap==null){
                    ToastUtils.showToast(getActivity(), "图片未加载完成，请稍后再试！");
                }else {
                    saveImageToGallery(getActivity(),mbitmap);
                }
            }
        });
        ivContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                zjjkPop.showPopupWindow();
                // Returning false leaves the long click unconsumed, so other handlers on the view
                // may still react to it.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {


    }

    /**
     * Replaces the reference and reloads at once. The view must already be bound, because loadImg
     * draws into ivContent.
     */
    public void setData(String imgUri) {
        this.imgUri = imgUri;
        loadImg();
    }

    private void loadImg() {

        if (imgUri.startsWith("http://") || imgUri.startsWith("https://")) {
            RequestOptions options = new RequestOptions()
                    .fitCenter();
            Glide.with(getActivity()).load(QBCFileUrlUtil.getUrl(imgUri)).apply(options).into(ivContent);
            // 后台线程取出位图，供长按保存使用
            Thread   thread =new Thread(){
                @Override
                public void run() {
                    try {
                        mbitmap=  Glide.with(getActivity())
                                .asBitmap()
                                .load(QBCFileUrlUtil.getUrl(imgUri)+"")
                                .submit().get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                }
            };
            thread.start();

        }else {
            // Because this prefix is empty, the path used below is imgUri itself.
            String photoPath="";      //具体照片的路径

            RequestOptions options_00 = new RequestOptions()
                    .fitCenter()

                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(photoPath+imgUri).apply(options_00).into(ivContent);
            // BitmapFactory.decodeFile runs on the calling thread and returns null if the file
            // cannot be decoded, and the confirm handler then reports that.
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath + imgUri);
            mbitmap=bitmap;
        }


    }


    /**
     * Static, so any Context can call it. The bitmap must be non-null, because it is compressed
     * without a check.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
       /*动态获取运行时权限*/
        RxPermissions.getInstance(context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {

                        // RxPermissions delivers true only when both requested permissions are
                        // granted.
                        if (granted==false){
                            ToastCenterUtils.toastCentershow("获取权限失败,保存二维码失败");
                        }else {
                            //保存图片到本地
                            // 首先保存图片
                            // 生成对应的图片名称
                            File appDir = new File(QBCFileManager.rootDirectoryPath_zanjia_Pic);
                            if (!appDir.exists()) {
                                // mkdir creates only the last directory level, so the parent path
                                // must already exist.
                                appDir.mkdir();
                            }
                            // The name uses the current time in milliseconds, so 12345 gives
                            // zjjk_12345.jpg, and saves made in different milliseconds get
                            // different names.
                            String fileName = "zjjk_" + System.currentTimeMillis() + ".jpg";
                            File file = new File(appDir, fileName);
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(file);
                                // Quality 100 is the highest JPEG setting. A false result from
                                // compress is turned into an exception, so it takes the same
                                // failure path as an I/O error.
                                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                    throw new IOException("compress failed");
                                }
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                                ToastUtils.showToast(context, "保存失败");
                                // Returning here skips the media scan broadcast and the success
                                // toast for a file that was not fully written.
                                return;
                            }

                            // 最后通知图库更新
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                            ToastUtils.showToast(context, "保存成功");
                        }
                    }
                });

    }
}
