package sleep.app.listener;

import android.net.Uri;
import android.widget.ImageView;

import com.zaltavia.module_sleep.R;
import com.zaltavia.module_sleep.data.SleepMusicData;
import com.zaltavia.module_sleep.fragment.SleepListFragment;

import org.jetbrains.annotations.Nullable;

import sleep.app.player.SleepMusicPlayer;

/**
 * Callback for one list row. a and b both clear that row's play flag and redraw it; c only swaps
 * the icon.
 */
public final class SleepPlayCallback implements SleepMusicPlayer.Callback {

    public final SleepViewHolder holder;
    public final int position;
    public final ImageView imageView;

    public SleepPlayCallback(SleepViewHolder holder, int position, ImageView imageView) {
        this.holder = holder;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void a(@Nullable Uri uri) {
        ((SleepMusicData.Items) (SleepListFragment.getAdapter(holder.fragment).getData().get(position))).setIsplay(false);
        // Redraw just this row so its play state matches the cleared flag.
        SleepListFragment.getAdapter(holder.fragment).notifyItemChanged(position);
    }

    @Override
    public void b(@Nullable Uri uri) {
        ((SleepMusicData.Items) (SleepListFragment.getAdapter(holder.fragment).getData().get(position))).setIsplay(false);
        SleepListFragment.getAdapter(holder.fragment).notifyItemChanged(position);
    }

    @Override
    public void c(@Nullable Uri uri) {
        // Only the icon changes here; the row's play flag and the adapter are left untouched.
        imageView.setImageResource(R.mipmap.sleep_play);
    }
}
