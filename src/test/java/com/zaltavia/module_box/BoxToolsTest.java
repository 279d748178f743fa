/*
 * Drives the box module's four tool screens under Robolectric against a BackendServer started
 * fresh for each test. The server's address is published in the zaltavia.api.server property
 * before any activity is built and is removed after the test. Each test builds a screen, acts on
 * its views, then polls with waitFor, which turns the main looper and sleeps so that answers
 * arriving from the server are posted and drawn. clickRow builds on waitFor by forcing the list
 * through layout until the wanted row exists. The home test only checks which activity each button
 * would start, while the others follow a query through to its shown result.
 */
package com.zaltavia.module_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.module_box.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoxToolsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        // Set before any activity is built, so the address is already in place when the screen
        // under test starts; tearDown clears it before stopping the server.
        System.setProperty("zaltavia.api.server", server.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("zaltavia.api.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds of wall time; the condition is checked
        // before each round, so one that is already true returns at once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Runs the tasks queued on the paused main looper, where results posted from other
            // threads wait until the test lets them run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Re-checks after the loop so that running out of rounds fails with "timed out" instead of
        // returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the list row at position once the list shows at least that many rows. */
    private static void clickRow(Activity a, int position) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> {
            // Under Robolectric the list has no real size, so no rows are bound; measuring and
            // laying it out at 480×800 on every poll binds rows for data that arrived since the
            // last round, and a row that doesn't fit in that height may never get a holder.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The wait has just found this holder, so the click goes to the row's item view as a tap
        // would.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeOpensTheFourTools() {
        // A bare AppCompatActivity hosts the fragment, so no app activity's own start-up runs.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its buttons exist when findViewById
        // runs below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        // buttons and screens are parallel arrays: the button at index i must start the screen at
        // index i.
        int[] buttons = {R.id.btn_area_code_query, R.id.btn_post_code_query, R.id.btn_text_conversion, R.id.btn_standard_weight_calculation};
        Class<?>[] screens = {AreaCodeQueryActivity.class, PostCodeQueryActivity.class, TheTextConversionActivity.class, StandardWeightActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            host.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // click's intent; a click that starts nothing yields null and fails with a
            // NullPointerException.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void areaCodeGoesFromProvinceToCityToItsCode() throws Exception {
        AreaCodeQueryActivity provinces = Robolectric.buildActivity(AreaCodeQueryActivity.class).setup().get();
        // Three provinces must be loaded before a row can be clicked; row 1 is the second
        // province.
        waitFor(() -> provinces.getAdapter().getData().size() == 3);
        clickRow(provinces, 1);
        Intent started = shadowOf(provinces).getNextStartedActivity();
        assertEquals(AreaCodeQueryDetailsActivity.class.getName(), started.getComponent().getClassName());

        // The captured intent is passed to buildActivity so the details screen receives whatever
        // extras the province click put in it.
        Activity cities = Robolectric.buildActivity(AreaCodeQueryDetailsActivity.class, started).setup().get();
        RecyclerView list = cities.findViewById(R.id.rv_list);
        // The item count is read through the RecyclerView's adapter because the details screen is
        // handled only as a plain Activity here.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickRow(cities, 1);
        // Waits for the code first, then checks the city name in the same result text.
        waitFor(() -> text(cities, R.id.tv_result).contains("0755"));
        assertTrue(text(cities, R.id.tv_result).contains("深圳"));
    }

    @Test
    public void postCodeByAddressAndAddressByCode() throws Exception {
        Activity a = Robolectric.buildActivity(PostCodeQueryActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_address)).setText("深圳市南山区");
        a.findViewById(R.id.btn_by_address).performClick();
        // The wait ends once the address query's result text holds 518057.
        waitFor(() -> text(a, R.id.tv_result).contains("518057"));

        ((EditText) a.findViewById(R.id.et_zipcode)).setText("310007");
        a.findViewById(R.id.btn_by_zipcode).performClick();
        waitFor(() -> text(a, R.id.tv_result).contains("杭州"));
        // The zipcode query must replace the earlier result rather than add to it, so the old code
        // has to be gone.
        assertTrue(!text(a, R.id.tv_result).contains("518057"));

        ((EditText) a.findViewById(R.id.et_zipcode)).setText("999999");
        a.findViewById(R.id.btn_by_zipcode).performClick();
        // An unknown zipcode is reported as a toast, not in the result text.
        waitFor(() -> "邮编不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void textConvertsToTheTypeChosenInTheDialog() throws Exception {
        TheTextConversionActivity a = Robolectric.buildActivity(TheTextConversionActivity.class).setup().get();
        a.findViewById(R.id.btn_convert).performClick();
        // A single looper pass is used because the toast for empty input is expected without
        // waiting on the server.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // With no input the result field stays empty.
        assertEquals("", text(a, R.id.tv_result));

        ((EditText) a.findViewById(R.id.et_title)).setText("国学");
        a.findViewById(R.id.btn_convert).performClick();
        // The default conversion type turns the input into the first expected text.
        waitFor(() -> text(a, R.id.tv_result).equals("國學"));

        a.findViewById(R.id.tv_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Choosing item 2 of the type dialog sets the convert type to "2h", which the next
        // conversion uses, giving a different result for the same input.
        assertEquals("2h", a.getConvertType());
        a.findViewById(R.id.btn_convert).performClick();
        waitFor(() -> text(a, R.id.tv_result).equals("國斈"));
    }

    @Test
    public void standardWeightFromSexHeightAndWeight() throws Exception {
        Activity a = Robolectric.buildActivity(StandardWeightActivity.class).setup().get();
        // performClick checks the radio button, so female is the selected sex when calculating.
        a.findViewById(R.id.rb_female).performClick();
        ((EditText) a.findViewById(R.id.et_height)).setText("160");
        ((EditText) a.findViewById(R.id.et_weight)).setText("64");
        a.findViewById(R.id.btn_calculate).performClick();
        // The result text must carry all three values checked here: 25.0, 54.0 and the category
        // word.
        waitFor(() -> text(a, R.id.tv_result).contains("25.0"));
        assertTrue(text(a, R.id.tv_result).contains("54.0"));
        assertTrue(text(a, R.id.tv_result).contains("偏胖"));
    }
}
