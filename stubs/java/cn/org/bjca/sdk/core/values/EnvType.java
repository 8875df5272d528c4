// Stand-in for the BJCA CA signing SDK (cn.org.bjca.sdk.core), written from this app's callers.
package cn.org.bjca.sdk.core.values;

/**
 * Server environments of the CA signing service.
 */
public enum EnvType {
    PUBLIC,
    INTEGRATE
}
