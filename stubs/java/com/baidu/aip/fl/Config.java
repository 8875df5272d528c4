// Stand-in for the Baidu face-liveness online sample (com.baidu.aip), written from this app's callers.
package com.baidu.aip.fl;

/**
 * Keys of the Baidu face services. The licence is set by QBCAppConfig; the cloud keys and group
 * come from the system properties baidu.face.apiKey, baidu.face.secretKey and baidu.face.groupId
 * (empty when not set).
 */
public class Config {

    public static String licenseID = "";
    public static String licenseFileName = "";
    public static String apiKey = System.getProperty("baidu.face.apiKey", "");
    public static String secretKey = System.getProperty("baidu.face.secretKey", "");
    public static String groupID = System.getProperty("baidu.face.groupId", "");
}
