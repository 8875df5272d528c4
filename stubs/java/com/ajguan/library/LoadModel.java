// Stand-in for EasyRefreshLayout (com.ajguan.library), written from this app's callers.
package com.ajguan.library;

/** COMMON_MODEL: pulling up at the end of the content loads more; NONE: no load more. */
public enum LoadModel {
    COMMON_MODEL,
    NONE
}
