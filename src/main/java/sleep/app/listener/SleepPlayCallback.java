/*
 * Links one list row's playback events from SleepMusicPlayer back to the list, holding the row's
 * holder, adapter index and icon view, and reaching the adapter through the holder's fragment.
 */
package sleep.app.listener;

import android.net.Uri;
import android.widget.ImageView;

import com.zaltavia.module_sleep.R;
import com.zaltavia.module_sleep.fragment.SleepListFragment;

import org.jetbrains.annotations.Nullable;

import sleep.app.player.SleepMusicPlayer;

/**
 * Callback for one list row. onComplete and onError both clear that row's play flag and redraw it; onPause only swaps
 * the icon.
 */
public final class SleepPlayCallback implements SleepMusicPlayer.Callback {

    public final SleepViewHolder holder;
    /**
     * Adapter index fixed at construction; onComplete and onError look the row up by it, so get
     * throws if the data list has since shrunk to this size or below.
     */
    public final int position;
    public final ImageView imageView;

    public SleepPlayCallback(SleepViewHolder holder, int position, ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onComplete(@Nullable Uri uri) {
        SleepListFragment.getAdapter(holder.fragment).getData().get(position).setIsplay(false);
        SleepListFragment.getAdapter(holder.fragment).notifyItemChanged(position);
    }

    @Override
    public void onError(@Nullable Uri uri) {
        SleepListFragment.getAdapter(holder.fragment).getData().get(position).setIsplay(false);
        SleepListFragment.getAdapter(holder.fragment).notifyItemChanged(position);
    }

    @Override
    public void onPause(@Nullable Uri uri) {
        // Only the icon view changes here; the row's play flag in the adapter data is left as it
        // was.
        imageView.setImageResource(R.mipmap.sleep_play);
    }
}
