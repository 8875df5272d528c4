// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.entity;

/**
 * Kinds of liveness check.
 */
public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
