// Stand-in for the Tencent COS SDK (com.tencent.cos.xml), written from this app's callers.
package com.tencent.cos.xml.model;

/**
 * Result of a COS request: accessUrl is the address of the stored object.
 */
public class CosXmlResult {

    public String accessUrl;
}
