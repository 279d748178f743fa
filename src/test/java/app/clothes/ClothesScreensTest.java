/*
 * Drives the clothes screens by clicking real views and then reading toasts, started intents and
 * dialogs. The spec dialog is opened through ClothesSpecBinder.show with an order plus colour and
 * size lists. Its checks are met in the order a user would meet them. The intent it starts is then
 * fed to a newly built confirm-order activity, so the test can read what that screen renders. The
 * other tests build their screen directly from an intent or from a fragment host.
 */
package app.clothes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltavia.module_man_clothes.R;
import com.zaltavia.module_man_clothes.activity.ClothesConfirmOrderActivity;
import com.zaltavia.module_man_clothes.activity.ClothesMyOrderActivity;
import com.zaltavia.module_man_clothes.data.ManClothesOrderData;
import com.zaltavia.module_man_clothes.fragment.ClothesMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.clothes.click.ClothesSpecBinder;
import app.common.router.RouterHelper;
import per.goweii.anylayer.Layer;

/** The clothes skin: the spec dialog's submit to the confirm-order screen, its notice, and "my orders" from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class ClothesScreensTest {

    @Test
    public void specDialogAsksForColourAndSizeThenOpensTheConfirmedOrder() {
        // setup() takes the plain host activity to resumed, so the layer can be shown on it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Layer dialog = ClothesSpecBinder.show(activity, new ManClothesOrderData("衬衫", "59.90"),
                Arrays.asList("白色", "黑色"), Arrays.asList("M", "L"));
        // The same submit view is reused for every attempt, so each check goes through one button.
        TextView submit = dialog.getView(R.id.tv_submit);

        // With nothing chosen yet, the toast asks for the spec as a whole rather than for one
        // field.
        submit.performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        ((LinearLayout) dialog.getView(R.id.ll_sizes)).getChildAt(1).performClick();
        // Only the size is chosen at this point (the second child, L), so the prompt narrows to
        // the colour.
        submit.performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        ((LinearLayout) dialog.getView(R.id.ll_colors)).getChildAt(1).performClick();
        // A single add tap is what makes the confirm screen show x2 below.
        dialog.getView(R.id.tv_add).performClick();
        submit.performClick();
        // Posted work is drained so the next screen has been started before getNextStartedActivity
        // reads it.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClothesConfirmOrderActivity.class.getName(), started.getComponent().getClassName());
        // The confirm screen is built from exactly the intent the dialog started, so it sees the
        // chosen spec and count in its extras.
        ClothesConfirmOrderActivity confirm = Robolectric.buildActivity(ClothesConfirmOrderActivity.class, started).setup().get();
        // The second child was tapped in both rows, so the colour is the second entry and the size
        // is L.
        assertEquals("颜色：黑色  尺码：L", ((TextView) confirm.findViewById(R.id.tv_spec)).getText().toString());
        assertEquals("x2", ((TextView) confirm.findViewById(R.id.tv_sum)).getText().toString());
        // The total is price times count: 59.90 × 2 = 119.80, shown with ¥ and two decimals.
        assertEquals("¥119.80", ((TextView) confirm.findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void submittingTheOrderShowsANoticeThatEachButtonAndTheBackgroundClose() {
        // The order travels as JSON under RouterHelper.KEY_DATA with a count of 1, so the confirm
        // screen needs no earlier dialog.
        Intent intent = new Intent().putExtra(RouterHelper.KEY_DATA, "{\"title\":\"衬衫\",\"price\":\"59.90\",\"sum\":1}");
        ClothesConfirmOrderActivity confirm = Robolectric.buildActivity(ClothesConfirmOrderActivity.class, intent).setup().get();
        // Each round closes the notice a different way: the close icon, the confirm button, then
        // the background.
        for (int id : new int[]{R.id.iv_close, R.id.tv_confirm, R.id.fl_background}) {
            // Submit is pressed again in every round because the previous notice was closed.
            // getLatestDialog then returns the notice just shown.
            confirm.findViewById(R.id.tv_submit).performClick();
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            notice.findViewById(id).performClick();
            // That one click on the chosen view has to close the notice.
            assertFalse(notice.isShowing());
        }
    }

    @Test
    public void sizeIsAskedForWhenOnlyAColourIsChosen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // There is one colour and one size, so index 0 is the only choice in each row.
        Layer dialog = ClothesSpecBinder.show(activity, new ManClothesOrderData("衬衫", "59.90"),
                Arrays.asList("白色"), Arrays.asList("M"));
        ((LinearLayout) dialog.getView(R.id.ll_colors)).getChildAt(0).performClick();
        dialog.getView(R.id.tv_submit).performClick();
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the queue unchanged, and null proves the refused submit
        // started no screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void mineOpensMyOrdersAtTheFirstTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClothesMineFragment()).commitNow();
        // performClick returns true only when a click listener is set, so this also shows the row
        // is wired.
        assertTrue(host.findViewById(R.id.ll_my_order).performClick());

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ClothesMyOrderActivity.class.getName(), started.getComponent().getClassName());
        // The type field of the opened screen must agree with the extra it was started with.
        assertEquals(0, Robolectric.buildActivity(ClothesMyOrderActivity.class, started).setup().get().type);
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, started.getIntExtra(RouterHelper.KEY_DATA, -1));
    }
}
