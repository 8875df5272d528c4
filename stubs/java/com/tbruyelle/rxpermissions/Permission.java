// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1), written from this app's callers.
package com.tbruyelle.rxpermissions;

/** One permission and whether it is granted. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
