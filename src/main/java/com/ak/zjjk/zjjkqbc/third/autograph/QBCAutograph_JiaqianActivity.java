/*
 * Lets the user draw a signature, saves it to a private file, uploads it, then posts the returned
 * URL on EventBus and closes. initView requests storage permissions. onNext stores the combined
 * grant in hasquanxian, and onCompleted binds the signature view only if that grant was true. The
 * save button writes the drawing to FileUtil's fixed file and uploads it through QBCCosServiceCfg
 * behind a progress dialog. On success it posts QBCEvent.ImUrl and finishes; on failure it shows a
 * toast on the UI thread.
 */
package com.ak.zjjk.zjjkqbc.third.autograph;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 功能描述：签名页面
 */
public class QBCAutograph_JiaqianActivity extends QBCCommonAppCompatActivity {
    /**
     * Stays null until permission is granted, which is why both buttons null-check it.
     */
    QBCGestureSignatureView viewSignature =null;
    /**
     * Set from the permission result. The save button reads it to choose between saving and the
     * warning toast.
     */
    boolean hasquanxian=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_autograph);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        RxPermissions.getInstance(QBCAutograph_JiaqianActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // The lookup waits for the permission stream to complete. If permission
                        // was denied the view is never bound, and reset does nothing.
                        if(hasquanxian){
                            viewSignature = (QBCGestureSignatureView) findViewById(R.id.view_signature);
                        }



                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Denial is recorded here, but a toast is the only feedback. The activity
                        // stays open with signing disabled.
                        hasquanxian=granted;
                        if (!granted){
                            ToastCenterUtils.toastCentershow(QBCAutograph_JiaqianActivity.this,"获取权限失败，签名功能受限");
                        }


                    }
                });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_reset_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewSignature != null) {
                    viewSignature.clear();
                }
            }
        });
        findViewById(R.id.btn_save_signature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasquanxian){
                    if (viewSignature != null) {
                        // False means nothing was drawn, so the user is told so and no file is
                        // written.
                        if (viewSignature.getTouched()) {
                            try {
                                if (viewSignature != null) {
                                    // save may throw IOException, which is caught below. The next
                                    // line rebuilds the same path, pic.jpg in the app files
                                    // directory.
                                    viewSignature.save(FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    String fileurl = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();

                                    showProgressDialog();
                                    File file = new File(fileurl);

                                    // The upload is tagged SIGN. The progress dialog shown just
                                    // before is dismissed in both callbacks.
                                    QBCCosServiceCfg.instance(QBCAutograph_JiaqianActivity.this).sendfilenew("SIGN", file, 4, "1", QBCAutograph_JiaqianActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
                                        @Override
                                        public void onSuccess(String cataloged_id, String fileId, String num) {
                                            dismissProgressDialog();
                                            // The third callback argument is used as the access
                                            // URL and reaches EventBus subscribers before the
                                            // activity closes.
                                            String accessUrl = num;
                                            EventBus.getDefault().post(new QBCEvent.ImUrl(accessUrl));
                                            finish();
                                        }

                                        @Override
                                        public void onFail(String cataloged_id, String fileId, String credential) {
                                            dismissProgressDialog();

                                            // The failure toast is posted through runOnUiThread,
                                            // so it shows on the UI thread whichever thread
                                            // delivers the callback.
                                            QBCAutograph_JiaqianActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastCenterUtils.toastCentershow(QBCAutograph_JiaqianActivity.this, "图片上传失败，请检查网络环境!");
                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (IOException e) {
                                // Dismissing here stops the dialog from staying on screen when a
                                // step throws.
                                dismissProgressDialog();
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(QBCAutograph_JiaqianActivity.this, "您没有签名~", Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    Toast.makeText(QBCAutograph_JiaqianActivity.this, "获取存储权限失败，签名功能不可用", Toast.LENGTH_SHORT).show();
                }



            }
        });

    }

    /**
     * Starts the signature screen. The result comes back only through the EventBus post, not as an
     * activity result.
     */
    public static void toActivity(Activity context) {
        Intent intent = new Intent(context, QBCAutograph_JiaqianActivity.class);
        context.startActivity(intent);
    }


    /**
     *
     * @Description: 统一文件管理类获取文件的保存路径和保存路径的文件
     */
    public static class FileUtil {
        /**
         * 获取保存的文件
         *
         * @param context
         * @return
         */
        public static File getSaveFile(Context context) {

            // Because the name is fixed, each save overwrites the previous signature file.
            return new File(context.getFilesDir(), "pic.jpg");
        }

    }
}
