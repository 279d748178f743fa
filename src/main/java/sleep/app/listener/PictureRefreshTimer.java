/*
 * RxJava consumer that refreshes one fragment's picture on every tick value that is a multiple of
 * ten.
 */
package sleep.app.listener;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

public final class PictureRefreshTimer implements io.reactivex.functions.Consumer<Long> {

    public final SleepPictureFragment fragment;

    public PictureRefreshTimer(SleepPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        int second = 10;
        // The long tick is cast to int before the modulo, so ticks 0, 10 and 20 refresh the
        // picture and tick 25 does not.
        if ((int) (long) tick % second == 0) {
            SleepPictureFragment.refreshPicture(fragment);
        }
    }
}
