/*
 * Save button handler: each click reads the fragment's current image URL and name through static
 * accessors and passes both to the fragment's save routine, ignoring the clicked view.
 */
package sleep.app.listener;

import android.view.View;

import com.zaltavia.module_sleep.fragment.SleepPictureFragment;

public final class PictureSaveClickListener implements View.OnClickListener {

    public final SleepPictureFragment fragment;

    public PictureSaveClickListener(SleepPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SleepPictureFragment.savePicture(fragment, SleepPictureFragment.getImageUrl(fragment), SleepPictureFragment.getImageName(fragment));
    }
}
