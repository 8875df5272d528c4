package com.lib.lock.fingerprint.core;

/**
 * 指纹识别结果回调
 */
public abstract class MyListener implements FingerprintCore.IFingerprintResultListener {
}
