/*
 * Runs the idea list fragment and the publish screen against the same database. The list's views
 * are polled by waitFor, not read once, and the host is paused and resumed around the publish as
 * if the user left and came back. Before each test, the @Before step nulls GreenDaoManager's
 * cached singleton.
 */
package app.partTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.module_db.GreenDaoManager;
import com.zaltavia.module_part_time.Part_Time_Publish_BlogActivity;
import com.zaltavia.module_part_time.R;
import com.zaltavia.module_part_time.fragment.Part_Time_HomeList_IdeaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The part-time skin: publishing adds an item that the idea list then shows. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeScreensTest {

    @Before
    public void dropLastDatabase() throws Exception {
        // each test has its own application and files: drop the database session of the last one
        java.lang.reflect.Field instance = GreenDaoManager.class.getDeclaredField("instance");
        // The field is private, so access must be forced before it can be set. A null target is
        // passed because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void publishedItemShowsInTheIdeaList() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Part_Time_HomeList_IdeaFragment()).commitNow();
        View empty = host.get().findViewById(R.id.tv_empty);
        LinearLayout list = host.get().findViewById(R.id.ll_list);
        // The first load finds nothing, so the empty view shows and the list stays hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // The host is paused, as when another screen covers it, before the publish screen starts.
        host.pause();
        Part_Time_Publish_BlogActivity publish = Robolectric.buildActivity(Part_Time_Publish_BlogActivity.class).setup().get();
        // Publish is tapped with nothing entered, and it is still accepted with a toast, after
        // which the screen finishes.
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        // Resuming the host is the step after which the list is expected to show the new item.
        host.resume();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 500 rounds of a looper drain plus a 10 ms sleep, about 5 seconds,
        // and stops early once the condition holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so a timeout fails here with "timed out"
        // rather than at a later assertion.
        assertTrue("timed out", done.getAsBoolean());
    }
}
