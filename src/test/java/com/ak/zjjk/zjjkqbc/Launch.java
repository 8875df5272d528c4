package com.ak.zjjk.zjjkqbc;

import com.ak.zjjk.zjjkqbc.config.QBCHostConfig;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the stand-in server and points the app's host setting at it, boots the app's launcher
 * under Robolectric (the host), follows the screens it opens, prints what the last one shows and saves its
 * screenshot (see ScreenDump).
 */
public class Launch {
    public static void main(String[] args) throws Exception {
        TestSession.startServer();
        System.out.println("stand-in server: " + System.getProperty(QBCHostConfig.HOST_PROPERTY));
        Result result = JUnitCore.runClasses(ScreenDump.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
