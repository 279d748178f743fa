/*
 * Fetches one page of sleep tracks and shows them in a RecyclerView whose rows each carry a play
 * icon. A tap goes from the holder's click listener to onPlayClick. That method reads the row by
 * adapter position, pauses or starts the shared SleepMusicPlayer, and keeps the isplay flag on at
 * most one row. The request and the player are both released in onDestroyView.
 */
package com.zaltavia.module_sleep.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.frame.common.mvvm.BaseFragment;
import com.zaltavia.module_sleep.R;
import com.zaltavia.module_sleep.data.SleepMusicData;
import com.zaltavia.utils.DeviceUtils;
import com.zaltavia.utils.coder.MD5Coder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sleep.app.SleepConfig;
import sleep.app.api.SleepApi;
import sleep.app.listener.SleepPlayCallback;
import sleep.app.listener.SleepViewHolder;
import sleep.app.player.SleepMusicPlayer;

/**
 * Sleep music: a list of tracks, each row with a play/pause icon; one track plays at a time.
 */
public class SleepListFragment extends BaseFragment {

    static final String PAGE = "1";
    static final String LIMIT = "20";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SleepMusicPlayer player = new SleepMusicPlayer();
    private final MusicAdapter adapter = new MusicAdapter(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_list;
    }

    @Override
    public void initView() {
        RecyclerView list = requireView().findViewById(R.id.sleep_music_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // A TreeMap keeps the keys sorted, so the map given to generateSignature iterates in key
        // order on every call.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", SleepConfig.applicationId);
        params.put("apptype", "1");
        params.put("device", DeviceUtils.getDeviceId());
        params.put("limit", LIMIT);
        params.put("odr", "new");
        params.put("page", PAGE);
        params.put("rel", "0");
        params.put("title", "");
        params.put("user_id", String.valueOf(TokenManager.getUseID()));
        params.put("user_key", TokenManager.getToken());
        // The values sent must equal those in params, or the signature covers values other than
        // the ones in the request. The answer's list then replaces the adapter's rows.
        disposables.add(RetrofitManager.getInstance().create(SleepApi.class)
                .fetchMusic(params.get("appid"), params.get("apptype"), params.get("device"), LIMIT, params.get("odr"),
                        PAGE, params.get("rel"), MD5Coder.generateSignature(params, ""), params.get("title"),
                        params.get("user_id"), params.get("user_key"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> adapter.setList(data.data), error -> { }));
    }

    /** A row's play icon: pauses its track if it is playing, else plays (or resumes) it. */
    void onPlayClick(SleepViewHolder holder, ImageView icon) {
        int position = holder.getAdapterPosition();
        // A holder that is not bound to a row, as during a layout change, reports NO_POSITION, and
        // the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        List<SleepMusicData.Items> items = adapter.getData();
        SleepMusicData.Items item = items.get(position);
        Uri uri = Uri.parse(item.url);
        // Tapping the playing track only pauses it, and the flag stays, so the row is still the
        // current one.
        if (player.isPlaying(uri)) {
            player.pause();
            return;
        }
        // Only a new current track clears the others. Say row 0 is flagged and row 2 is tapped:
        // row 0 is unflagged and redrawn by convert with the play icon, then row 2 is flagged. A
        // flagged but paused row skips this step.
        if (!item.isIsplay()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isIsplay()) {
                    items.get(i).setIsplay(false);
                    adapter.notifyItemChanged(i);
                }
            }
            item.setIsplay(true);
        }
        // The tapped icon is set at once rather than waiting for a rebind.
        icon.setImageResource(R.mipmap.sleep_pause);
        player.play(requireContext(), uri, new SleepPlayCallback(holder, position, icon));
    }

    @Override
    public void onDestroyView() {
        // Dropping the request and stopping the player keeps a late response or the audio from
        // outliving the view.
        disposables.clear();
        player.stop();
        super.onDestroyView();
    }

    public static BaseQuickAdapter<SleepMusicData.Items, SleepViewHolder> getAdapter(SleepListFragment fragment) {
        return fragment.adapter;
    }

    static final class MusicAdapter extends BaseQuickAdapter<SleepMusicData.Items, SleepViewHolder> {
        private final SleepListFragment fragment;

        MusicAdapter(SleepListFragment fragment) {
            super(R.layout.item_sleep_music);
            this.fragment = fragment;
        }

        @NonNull
        @Override
        protected SleepViewHolder createBaseViewHolder(@NonNull View view) {
            SleepViewHolder holder = new SleepViewHolder(view, fragment);
            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder acts on the row it now shows.
            holder.getView(R.id.sleep_music_play).setOnClickListener(v -> fragment.onPlayClick(holder, (ImageView) v));
            return holder;
        }

        @Override
        protected void convert(@NonNull SleepViewHolder holder, SleepMusicData.Items item) {
            // The pause icon needs both the flag and the track actually playing, so a flagged row
            // whose track was paused shows the play icon when redrawn.
            boolean playing = item.isIsplay() && fragment.player.isPlaying(Uri.parse(item.url));
            holder.setText(R.id.sleep_music_title, item.title);
            holder.setImageResource(R.id.sleep_music_play, playing ? R.mipmap.sleep_pause : R.mipmap.sleep_play);
        }
    }
}
