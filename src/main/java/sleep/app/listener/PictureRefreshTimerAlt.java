/*
 * Second RxJava tick consumer with the same rule: it refreshes its fragment's picture whenever the
 * tick value divides by ten.
 */
package sleep.app.listener;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

public final class PictureRefreshTimerAlt implements io.reactivex.functions.Consumer<Long> {

    public final SleepPictureFragment fragment;

    public PictureRefreshTimerAlt(SleepPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        int second = 10;
        // The check uses the tick value itself, so the very first tick, 0, already triggers a
        // refresh, and ticks 1 to 9 do not.
        if ((int) (long) tick % second == 0) {
            SleepPictureFragment.refreshPicture(fragment);
        }
    }
}
