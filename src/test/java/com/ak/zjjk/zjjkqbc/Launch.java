package com.ak.zjjk.zjjkqbc;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: boots the app's launcher under Robolectric (the host), follows the screens it opens,
 * prints what the last one shows and saves its screenshot (see ScreenDump).
 */
public class Launch {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ScreenDump.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
