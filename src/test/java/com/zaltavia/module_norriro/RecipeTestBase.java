/*
 * Before each test this prepares the recipe tests. It starts a BackendServer, points the app at it
 * through the zaltavia.api.server property, saves a token for user "cook", and clears the
 * GreenDaoManager instance field by reflection. After each test it clears the property and stops
 * the server. await() is the polling helper the subclasses use for asynchronous results.
 */
package com.zaltavia.module_norriro;

import com.zaltavia.frame.api.http.TokenManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for a recipe test, as user "cook". */
abstract class RecipeTestBase {
    BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
        // The token is stored before any screen is built, and HomeListFragmentTest later reads
        // this same user's record from the server.
        TokenManager.saveToken(server.tokenFor("cook"));
        // each test has its own application and files: drop the database session of the last one
        java.lang.reflect.Field instance = com.zaltavia.module_db.GreenDaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null on a null receiver works because the field is static.
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for up to 10 s, idling the main looper each round. On timeout it
        // throws AssertionError instead of returning.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
