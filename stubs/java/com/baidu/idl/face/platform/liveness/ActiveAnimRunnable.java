// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.liveness;

/**
 * Runs when the timeout animation of an action is over: the strategy may report the next
 * timeout again.
 */
public class ActiveAnimRunnable implements Runnable {

    private final AuraLivenessStrategy strategy;

    public ActiveAnimRunnable(AuraLivenessStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        if (strategy != null) {
            strategy.activeAnimStarted = false;
        }
    }
}
