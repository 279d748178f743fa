/*
 * Plays the idiom guessing game through its screens against the server's fixed rounds. roundShown
 * waits until the content frame holds four option buttons. pick taps the button whose text matches
 * and waits for the result line to fill, so every assertion reads a settled screen. The tests
 * cover a recreated activity keeping one fragment, the coin-earning main game with its meanings
 * screen and next round, a wrong answer, the skin versions that earn nothing, and the route
 * providers that build the game tabs.
 */
package com.zaltavia.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.game_guess_idiom.DaltaNiaMainActivity;
import com.zaltavia.game_guess_idiom.DaltaNiaSkinMain2Activity;
import com.zaltavia.game_guess_idiom.DaltaNiaSkinMain3Activity;
import com.zaltavia.game_guess_idiom.DaltaNiaSkinMainActivity;
import com.zaltavia.game_guess_idiom.IdiomInterpretationActivity;
import com.zaltavia.game_guess_idiom.R;
import com.zaltavia.game_guess_idiom.Skin4DaltaNiaMainActivity;
import com.zaltavia.game_guess_idiom.fragment.DaltaNiaFragment;
import com.zaltavia.game_guess_idiom.fragment.DaltaNiaSkinMainFragment;
import com.zaltavia.game_guess_idiom.fragment.Skin4DaltaNiaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.base.core.provider.FragmentProvider;

@RunWith(RobolectricTestRunner.class)
public class IdiomGameTest extends GameTestSupport {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ViewGroup options(View root) {
        return root.findViewById(R.id.ll_options);
    }

    /**
     * Options are matched by their exact button text; a missing one fails with its name instead of
     * timing out.
     */
    private static void pick(View root, String option) throws Exception {
        ViewGroup options = options(root);
        for (int i = 0; i < options.getChildCount(); i++) {
            Button b = (Button) options.getChildAt(i);
            if (b.getText().toString().equals(option)) {
                b.performClick();
                // An empty tv_result means no answer has been judged yet, so any text there ends
                // the wait.
                waitFor(() -> !text(root, R.id.tv_result).isEmpty());
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static View roundShown(Activity activity) throws Exception {
        View root = activity.findViewById(R.id.frame_content);
        // The options row may be absent while the round loads, so its presence is checked before
        // its child count; four buttons mean the round is drawn.
        waitFor(() -> root.findViewById(R.id.ll_options) != null && options(root).getChildCount() == 4);
        return root;
    }

    @Test
    public void aRecreatedGameKeepsItsOneRestoredFragment() throws Exception {
        org.robolectric.android.controller.ActivityController<DaltaNiaMainActivity> controller =
                Robolectric.buildActivity(DaltaNiaMainActivity.class).setup();
        roundShown(controller.get());
        // recreate rebuilds the activity, so the game is read again from the controller. The saved
        // fragment must be restored once, not added a second time beside it.
        controller.recreate();
        DaltaNiaMainActivity game = controller.get();
        assertEquals(1, game.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DaltaNiaFragment).count());
        // getFragment must return the restored instance that actually sits in frame_content.
        assertEquals(game.getSupportFragmentManager().findFragmentById(R.id.frame_content), game.getFragment());
    }

    @Test
    public void rightAnswerEarnsCoinsAndOpensTheMeanings() throws Exception {
        DaltaNiaMainActivity game = open("/moduleGameDaltaNia/DaltaNiaMainActivity", DaltaNiaMainActivity.class);
        View root = roundShown(game);
        assertEquals("一？一意", text(root, R.id.tv_idiom_1));
        assertEquals("？花怒放", text(root, R.id.tv_idiom_2));
        // The count line carries the remaining guesses, 10 here, and the 50-coin reward; after one
        // round it must read 9.
        assertEquals("今日还可猜 10 次，猜对得 50 金币", text(root, R.id.tv_count));
        // The meanings button stays hidden until an answer has been judged.
        assertEquals(View.GONE, root.findViewById(R.id.btn_interpretation).getVisibility());

        pick(root, "心");
        assertEquals("回答正确，获得 50 金币", text(root, R.id.tv_result));
        // The server's coin balance for u1 must rise by exactly the 50 stated on the result line.
        assertEquals(50, ((Number) user.get("coin")).intValue());

        root.findViewById(R.id.btn_interpretation).performClick();
        // The button starts the meanings screen; as with routes, Robolectric only records the
        // intent, so that screen is built by hand from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        IdiomInterpretationActivity meanings = Robolectric.buildActivity(IdiomInterpretationActivity.class, intent).setup().get();
        assertEquals("一心一意（yī xīn yī yì）", text(meanings.findViewById(R.id.idiom_1), R.id.idiom_word));
        assertEquals("心花怒放（xīn huā nù fàng）", text(meanings.findViewById(R.id.idiom_2), R.id.idiom_word));
        meanings.findViewById(R.id.continue_btn).performClick();
        assertTrue(meanings.isFinishing());

        // the next round
        root.findViewById(R.id.btn_next).performClick();
        // The next round arrives asynchronously, so the wait ends only when the first clue shows
        // the second puzzle.
        waitFor(() -> text(root, R.id.tv_idiom_1).equals("画蛇添？"));
        assertEquals("今日还可猜 9 次，猜对得 50 金币", text(root, R.id.tv_count));
        root.findViewById(R.id.back).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void wrongAnswerTellsTheAnswerAndEarnsNothing() throws Exception {
        View root = roundShown(open("/moduleGameDaltaNia/DaltaNiaMainActivity", DaltaNiaMainActivity.class));
        pick(root, "意");
        assertEquals("回答错误，答案是“心”", text(root, R.id.tv_result));
        assertEquals(0, ((Number) user.get("coin")).intValue());
    }

    @Test
    public void skinVersionsPlayWithoutCoins() throws Exception {
        // Each row pairs a route with the activity class it must start; the route strings must
        // match their registrations character for character.
        Object[][] skins = {
                {"/moduleGameDaltaNia/DaltaNiaSKinMainActivity", DaltaNiaSkinMainActivity.class},
                {"/moduleGameGuessIdiom/GuessIdiomSKinMain2Activity", DaltaNiaSkinMain2Activity.class},
                {"/moduleGameGuessIdiom/GuessIdiomSKinMain3Activity", DaltaNiaSkinMain3Activity.class},
                {"/moduleGameGuessIdiom/GuessIdiomSKinMain4Activity", Skin4DaltaNiaMainActivity.class},
        };
        for (Object[] skin : skins) {
            @SuppressWarnings("unchecked")
            View root = roundShown(open((String) skin[0], (Class<? extends Activity>) skin[1]));
            // An empty count line is what marks a skin as playing without coins.
            assertEquals("", text(root, R.id.tv_count));
            String first = text(root, R.id.tv_idiom_1);
            // A skin may start on any of the three puzzles, so the answer is chosen from the first
            // clue.
            pick(root, first.equals("一？一意") ? "心" : first.equals("画蛇添？") ? "足" : "待");
            assertEquals("回答正确", text(root, R.id.tv_result));
        }
        // The value must be null rather than 0: after the skins, the server has no coin entry for
        // u1 at all.
        assertEquals(null, user.get("coin"));
    }

    @Test
    public void routeProvidersMakeTheGameTabs() throws Exception {
        Object[][] tabs = {
                {"/moduleGameDaltaNia/DaltaNiaFragment", DaltaNiaFragment.class},
                {"/moduleGameDaltaNia/DaltaNiaSkinFragment", DaltaNiaSkinMainFragment.class},
                {"/moduleGameGuessIdiom/GuessIdiomSkin4Fragment", Skin4DaltaNiaFragment.class},
        };
        for (Object[] tab : tabs) {
            // Each route resolves to a FragmentProvider, and createFragment must produce exactly
            // the listed class.
            FragmentProvider provider = (FragmentProvider) ARouter.getInstance().build((String) tab[0]).navigation();
            Fragment fragment = provider.createFragment();
            assertEquals(tab[1], fragment.getClass());
            // Every tab gets a fresh host activity, so the fragments never share one container.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            View root = fragment.requireView();
            // A tab loads its round like the game screens do; four options mean it is ready.
            waitFor(() -> options(root).getChildCount() == 4);
            // a tab has no back button
            assertEquals(View.GONE, root.findViewById(R.id.back).getVisibility());
        }
    }
}
