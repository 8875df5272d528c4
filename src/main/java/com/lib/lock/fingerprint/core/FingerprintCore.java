package com.lib.lock.fingerprint.core;

/**
 * 指纹识别核心：识别结果通过 IFingerprintResultListener 回调
 */
public class FingerprintCore {

    /**
     * 指纹识别结果回调
     */
    public interface IFingerprintResultListener {
        /**
         * 识别成功
         */
        void onAuthenticateSuccess();

        /**
         * 指纹不匹配
         */
        void onAuthenticateFailed(int helpId);

        /**
         * 识别出错（如失败次数过多）
         */
        void onAuthenticateError(int errMsgId);

        /**
         * 开始识别是否成功
         */
        void onStartAuthenticateResult(boolean isSuccess);
    }
}
