/*
 * Robolectric tests of the task callbacks in app.task, run against a local BackendServer. setUp
 * saves no token, and task state is read from the server's "visitor" record. Calls through the
 * TaskCallbacks singleton answer asynchronously, so each answer is appended to a list and polled
 * with ZbMainNewFragmentTest.waitFor; the list size also shows that each call answers exactly
 * once. The loader classes are also fed a hand-built TaskResponse through onResponse, which checks
 * parse edge cases synchronously.
 */
package com.zaltavia.module_lorrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.yj.zbsdk.cpa.CpaTaskInfo;
import com.yj.zbsdk.data.aso_home.AsoTaskInfoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.task.AsoTaskInfoLoader;
import app.task.CpaTaskListLoader;
import app.task.DataManager;
import app.task.TaskCallbacks;
import app.task.core.http.callback.TaskResponse;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbacksTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    @Test
    public void asoInfoOfAKnownTaskAndNullForAnUnknownOne() throws Exception {
        List<AsoTaskInfoImpl> answers = new ArrayList<>();
        // Task 3 is one the server knows, so a non-null info arrives.
        TaskCallbacks.getInstance().loadAsoTaskInfo(3, answers::add);
        ZbMainNewFragmentTest.waitFor(() -> answers.size() == 1);
        assertNotNull(answers.get(0));

        // An unknown id still calls back, with null, rather than not at all.
        TaskCallbacks.getInstance().loadAsoTaskInfo(99, answers::add);
        ZbMainNewFragmentTest.waitFor(() -> answers.size() == 2);
        assertNull(answers.get(1));
    }

    @Test
    public void asoInfoAnswersOnceWhenTheBodyParsesToNothing() {
        List<AsoTaskInfoImpl> answers = new ArrayList<>();
        // A body of "null" parses to no object, and the callback runs once, synchronously, with
        // null.
        new AsoTaskInfoLoader(DataManager.getInstance(), answers::add).onResponse(new TaskResponse<>(true, "null"));
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void cpaListDropsTheInstalledAppsThatAreNotUnderway() throws Exception {
        List<ArrayList<CpaTaskInfo>> answers = new ArrayList<>();
        TaskCallbacks.getInstance().loadCpaTaskList(answers::add);
        ZbMainNewFragmentTest.waitFor(() -> answers.size() == 1);
        // Three tasks remain once the installed apps' tasks are dropped, and "com.example.cpa2"
        // comes first.
        assertEquals(3, answers.get(0).size());
        assertEquals("com.example.cpa2", answers.get(0).get(0).getPackageName());

        // Marks task 1 as taken with state 0, which makes its installed app's task count as
        // underway.
        server.user("visitor").put("zb_taken_1", 0);
        TaskCallbacks.getInstance().loadCpaTaskList(answers::add);
        ZbMainNewFragmentTest.waitFor(() -> answers.size() == 2);
        assertEquals("an installed app's task that is underway stays", 4, answers.get(1).size());
    }

    @Test
    public void cpaListAnswersWhenTheRequestFails() {
        List<ArrayList<CpaTaskInfo>> answers = new ArrayList<>();
        new CpaTaskListLoader(DataManager.getInstance(), new ArrayList<>(), answers::add)
                .onResponse(new TaskResponse<>(false, ""));
        // A failed request still answers exactly once.
        assertEquals(1, answers.size());

        // a success envelope with no task array is an empty list, not an exception
        new CpaTaskListLoader(DataManager.getInstance(), new ArrayList<>(), answers::add)
                .onResponse(new TaskResponse<>(true, "{\"code\":200,\"msg\":\"ok\"}"));
        assertEquals(2, answers.size());
        // The answer is an empty list rather than null.
        assertEquals(0, answers.get(1).size());
    }

    @Test
    public void postTaskTakesTheTaskOnce() throws Exception {
        TaskCallbacks.getInstance().postTask(5, 0, 0, "0");
        // The server records the take under "zb_taken_" plus the task id.
        ZbMainNewFragmentTest.waitFor(() -> server.user("visitor").containsKey("zb_taken_5"));
        // The task is taken with state 0, and no card binding is recorded alongside it.
        assertEquals(0, server.user("visitor").get("zb_taken_5"));
        assertNull(server.user("visitor").get("zb_card_bound"));
    }
}
