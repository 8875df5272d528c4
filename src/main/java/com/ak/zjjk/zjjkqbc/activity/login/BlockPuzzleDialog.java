/*
 * Runs the slider captcha. show loads a background and a puzzle piece; dragging the SeekBar moves
 * the piece; releasing it sends the matching x position for checking. The dialog's shared state is
 * token, originalBitmap and jigsawBitmap. loadCaptcha sets them, and both layoutBlock and check
 * read them. The slider stays disabled while no image set is loaded and while a check is in
 * flight.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;

import java.util.Map;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 滑块验证码对话框：获取背景图与滑块图（zj-infra/captcha/graphic/get），拖动滑块后校验
 * （zj-infra/captcha/graphic/check），通过后把 captchaVerification（token + "---" + pointJson）
 * 交给 OnResultsListener 并关闭。
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * SeekBar resolution: progress runs from 0 to 1000 and maps linearly onto the piece's travel.
     */
    private static final int SLIDER_MAX = 1000;

    private ImageView bgImage;
    private ImageView blockImage;
    private SeekBar seekBar;
    private TextView tipsTv;

    /**
     * Both are null until the first successful load, and check does nothing while either is null.
     */
    private Bitmap originalBitmap;
    private Bitmap jigsawBitmap;
    /**
     * Token from the latest load; it is sent with the check and placed at the start of the result
     * string.
     */
    private String token;
    private OnResultsListener mOnResultsListener;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.mOnResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qbc_dialog_block_puzzle);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        bgImage = (ImageView) findViewById(R.id.block_bg);
        blockImage = (ImageView) findViewById(R.id.block_piece);
        seekBar = (SeekBar) findViewById(R.id.block_seekbar);
        tipsTv = (TextView) findViewById(R.id.block_tips);
        seekBar.setMax(SLIDER_MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The preview moves in view pixels. With a 600 px background and a 100 px piece,
                // the range is 500, so progress 500 shifts the piece by 250. A range of zero or
                // less (views not yet measured) keeps the piece at 0.
                int range = bgImage.getWidth() - blockImage.getWidth();
                blockImage.setTranslationX(range > 0 ? range * progress / (float) SLIDER_MAX : 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The check starts only when the finger lifts, so one drag produces exactly one
                // request.
                check(seekBar.getProgress());
            }
        });
        findViewById(R.id.block_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        findViewById(R.id.block_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog does not call the listener.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before loadCaptcha
        // touches them.
        super.show();
        loadCaptcha();
    }

    /**
     * 获取验证图片
     */
    private void loadCaptcha() {
        // Resets the slider and the piece, and disables dragging until new images arrive, so a
        // drag against stale images cannot happen.
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        blockImage.setTranslationX(0);
        tipsTv.setText("向右拖动滑块完成拼图");
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCPicBody mQBCPicBody = new QBCPicBody();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getAsync(mQBCPicBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        CaptchaBean mCaptchaBean = GsonUtils.getGson().fromJson(o.toString(), CaptchaBean.class);
                        // If either image is missing, only the tip changes: the slider stays
                        // disabled and the old token is kept until a refresh.
                        if (mCaptchaBean == null || mCaptchaBean.originalImageBase64 == null || mCaptchaBean.jigsawImageBase64 == null) {
                            tipsTv.setText("获取验证码失败，请刷新");
                            return;
                        }
                        token = mCaptchaBean.token;
                        originalBitmap = base64ToBitmap(mCaptchaBean.originalImageBase64);
                        jigsawBitmap = base64ToBitmap(mCaptchaBean.jigsawImageBase64);
                        bgImage.setImageBitmap(originalBitmap);
                        blockImage.setImageBitmap(jigsawBitmap);
                        // layoutBlock is posted so that it runs later on the main thread, reading
                        // the background view's width outside this callback.
                        bgImage.post(new Runnable() {
                            @Override
                            public void run() {
                                layoutBlock();
                            }
                        });
                        seekBar.setEnabled(true);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // On a network error the slider stays disabled; the refresh button is the
                        // way to retry.
                        tipsTv.setText(errorInfo);
                    }
                });
    }

    /**
     * 滑块图按背景图的缩放比例显示
     */
    private void layoutBlock() {
        // A zero-width original would give a zero divisor, and a missing bitmap has nothing to
        // size.
        if (originalBitmap == null || jigsawBitmap == null || originalBitmap.getWidth() == 0) {
            return;
        }
        // The piece is scaled by the same factor as the background. For example, a 620 px view
        // over a 310 px image gives a scale of 2, so a 47×155 piece is shown at 94×310.
        float scale = bgImage.getWidth() / (float) originalBitmap.getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) blockImage.getLayoutParams();
        params.width = (int) (jigsawBitmap.getWidth() * scale);
        params.height = (int) (jigsawBitmap.getHeight() * scale);
        blockImage.setLayoutParams(params);
    }

    /**
     * 校验滑块位置（原图像素坐标）
     */
    private void check(int progress) {
        if (originalBitmap == null || jigsawBitmap == null) {
            return;
        }
        // Dragging stays disabled while the check is pending; loadCaptcha re-enables it only after
        // new images load.
        seekBar.setEnabled(false);
        // The same progress, measured against bitmap widths instead of view widths. With a 310 px
        // original and a 47 px piece, progress 500 gives 263 × 500 / 1000 = 131.5, so pointJson
        // becomes {"x":131.5,"y":5.0}. y is always 5.0.
        float x = (originalBitmap.getWidth() - jigsawBitmap.getWidth()) * progress / (float) SLIDER_MAX;
        final String pointJson = "{\"x\":" + x + ",\"y\":5.0}";
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap("");
        QBCPicBody mQBCPicBody = new QBCPicBody();
        mQBCPicBody.token = token;
        mQBCPicBody.pointJson = pointJson;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().checkAsync(mQBCPicBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<Object>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // The dialog closes before the listener runs, so the listener sees it
                        // already dismissed.
                        dismiss();
                        if (mOnResultsListener != null) {
                            mOnResultsListener.onResultsClick(token + "---" + pointJson);
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        // loadCaptcha first sets the default tip, so the failure tip has to be set
                        // after it to remain visible.
                        loadCaptcha();
                        tipsTv.setText("验证失败，请重试");
                    }
                });
    }

    private static Bitmap base64ToBitmap(String base64) {
        String data = base64;
        // Drops everything up to the first comma, such as a "data:image/png;base64," prefix; plain
        // Base64 text passes through unchanged.
        if (data.contains(",")) {
            data = data.substring(data.indexOf(",") + 1);
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 验证通过回调
     */
    public interface OnResultsListener {
        /**
         * Receives token + "---" + pointJson after a passed check.
         */
        void onResultsClick(String captchaVerification);
    }

    /**
     * 验证图片
     */
    public static class CaptchaBean {
        /**
         * Filled by Gson from the response; the field names must match the JSON keys.
         */
        public String originalImageBase64;
        public String jigsawImageBase64;
        public String token;
    }
}
