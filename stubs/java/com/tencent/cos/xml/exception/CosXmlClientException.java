// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
package com.tencent.cos.xml.exception;

/**
 * A COS failure on the client side (local file, network).
 */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
