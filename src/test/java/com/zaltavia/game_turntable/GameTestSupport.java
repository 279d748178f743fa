/*
 * Gives the turntable tests a polling wait. Each pass advances the paused main looper's clock by
 * 50 ms, then sleeps 5 ms so work from other threads can land. The wait fails after 15 seconds of
 * wall time.
 */
package com.zaltavia.game_turntable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and its clock) until a condition holds; requests answer on other threads. */
public final class GameTestSupport {
    private GameTestSupport() {
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
