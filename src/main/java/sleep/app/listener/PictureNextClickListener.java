/*
 * Click handler bound to one SleepPictureFragment: every click, whatever view fires it, asks that
 * fragment to show its next picture.
 */
package sleep.app.listener;

import android.view.View;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

public final class PictureNextClickListener implements View.OnClickListener {

    public final SleepPictureFragment fragment;

    public PictureNextClickListener(SleepPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showNextPicture();
    }
}
