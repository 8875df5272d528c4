// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.entity;

/**
 * Licence of the face SDK.
 */
public class InitOption {

    public String licenseKey;
    public String licenseFileName;
}
