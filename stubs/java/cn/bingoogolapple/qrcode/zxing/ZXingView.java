// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), written from this app's callers. A camera scanner is a device: this is a plain view with no camera.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The ZXing-decoding scanner view. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Square frame for QR codes. */
    public void changeToScanQRCodeStyle() {
        if (mBarcodeType != BarcodeType.ONLY_QR_CODE && mBarcodeType != BarcodeType.CUSTOM) {
            mBarcodeType = BarcodeType.TWO_DIMENSION;
        }
        invalidate();
    }
}
