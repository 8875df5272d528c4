// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), written from this app's callers. A camera scanner is a device: this is a plain view with no camera.
package cn.bingoogolapple.qrcode.core;

/** Which codes the scanner looks for. */
public enum BarcodeType {
    ALL,
    ONE_DIMENSION,
    TWO_DIMENSION,
    ONLY_QR_CODE,
    CUSTOM
}
