// Stand-in for ImmersionBar (com.gyf.immersionbar), written from this app's callers.
package com.gyf.immersionbar;

/** Told when the soft keyboard opens (isPopup true, with its height) or closes. */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
