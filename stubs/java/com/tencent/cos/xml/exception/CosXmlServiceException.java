// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
package com.tencent.cos.xml.exception;

/**
 * A COS failure reported by the server.
 */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
