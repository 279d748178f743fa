/*
 * Checks that two click listeners post MessageEvents on the default EventBus. A registered
 * Subscriber collects the codes, and each listener is clicked once, in order.
 */
package task.app.listener;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.modules.base.common.event.MessageEvent;
import app.norriro.home.EventPostClickListener;

@RunWith(RobolectricTestRunner.class)
public class TaskEventClickListenerTest {

    /**
     * Records each delivered MessageEvent code in delivery order.
     */
    public static class Subscriber {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void clickEventsReachTheMessageEventSubscriber() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // Unregistering in finally keeps the default bus free of this subscriber even if the
        // assertion fails.
        try {
            View view = new View(RuntimeEnvironment.getApplication());
            TaskEventClickListener.INSTANCE.onClick(view);
            EventPostClickListener.instance.onClick(view);
            // Default EventBus delivery runs on the posting thread, so the codes are present
            // without waiting, in click order.
            assertEquals(List.of(12008, 3000), subscriber.codes);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
