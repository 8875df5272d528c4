/*
 * Connection types reported for the network: Wi-Fi, mobile data or none.
 */
package com.ak.zjjk.zjjkqbc.face.network;

/**
 * 
 * 网络连接类型(WIFI,GPRS,无网络)
 */

public enum NetWorkState {
    WIFI, GPRS, NONE
}
