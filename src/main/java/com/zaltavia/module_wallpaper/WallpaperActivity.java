/*
 * Loads the channel list once, then adds one text tab per channel and a ViewPager with one page
 * per channel; each page requests its own pictures when the pager creates it. Tab taps, page
 * swipes and the options dialog all hand TabSwitchHelper or DialogHolder the same tabs and pager.
 * Every request goes into one CompositeDisposable that onDestroy clears. The channels list is the
 * shared state, filled by showChannels and read by the pager adapter.
 */
package com.zaltavia.module_wallpaper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.module_wallpaper.data.WallpaperChannelData;
import com.zaltavia.module_wallpaper.data.WallpaperListData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import per.goweii.anylayer.AnyLayer;
import wallpaper.api.WallpaperApi;
import wallpaper.click.DialogHolder;
import wallpaper.click.TabSwitchHelper;

/** Wallpapers: a tab per 360 channel over a pager of that channel's pictures; "more" opens the tab dialog. */
public class WallpaperActivity extends AppCompatActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only appended to, never replaced, so the adapter set in showChannels reads the same list.
     */
    private final List<WallpaperChannelData.BusData> channels = new ArrayList<>();
    /**
     * Created in onCreate, before any page exists; instantiateItem uses it for each page's
     * request.
     */
    private WallpaperApi api;
    private LinearLayout tabs;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_activity);
        tabs = findViewById(R.id.ll_tabs);
        pager = findViewById(R.id.vp_wallpaper);
        // Keeps the tab row in step with swipes; tab taps call the same helper with their own
        // index.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                TabSwitchHelper.switchTab(tabs, pager, position);
            }
        });
        findViewById(R.id.iv_more).setOnClickListener(v -> AnyLayer.dialog(this)
                .contentView(R.layout.wallpaper_dialog_tab)
                .bindData(new DialogHolder(tabs, pager))
                .show());
        api = RetrofitManager.getInstance().create(WallpaperApi.class);
        // The request runs on an IO thread and is observed on the main thread, because
        // showChannels adds views; an error is only printed, leaving no tabs.
        disposables.add(api.fetchChannels().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChannels, Throwable::printStackTrace));
    }

    private void showChannels(WallpaperChannelData result) {
        // A response without data leaves the screen with no tabs and no pager adapter.
        if (result.getData() == null) {
            return;
        }
        channels.addAll(result.getData());
        for (int i = 0; i < channels.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(channels.get(i).getName());
            // Padding is given in raw pixels, not dp.
            tab.setPadding(24, 12, 24, 12);
            // The loop index is copied into an effectively final local, so each listener keeps its
            // own position: the third tab always switches to index 2.
            int index = i;
            tab.setOnClickListener(v -> TabSwitchHelper.switchTab(tabs, pager, index));
            tabs.addView(tab);
        }
        // The adapter is set only after channels is filled, so getCount reports the full size from
        // the start.
        pager.setAdapter(new ChannelPagerAdapter());
        // The first tab is selected explicitly, since the page listener reports only later page
        // changes, not the initial page.
        TabSwitchHelper.switchTab(tabs, pager, 0);
    }

    @Override
    protected void onDestroy() {
        // Disposes every request still running, page requests included, so no callback updates
        // this destroyed screen's views.
        disposables.clear();
        super.onDestroy();
    }

    /** A page per channel: a grid of its first pictures, loaded when the page is made. */
    private final class ChannelPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match
            // test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new three-column grid for every page, tagged with its channel's id.
            RecyclerView grid = new RecyclerView(WallpaperActivity.this);
            grid.setLayoutManager(new GridLayoutManager(WallpaperActivity.this, 3));
            grid.setTag(channels.get(position).getId());
            container.addView(grid);
            // Runs each time the pager creates this page; the result sets a fresh PictureAdapter,
            // so a rebuilt page requests its pictures again.
            disposables.add(api.fetchWallpapers("WallPaper", "getAppsByCategory", channels.get(position).getId(), "0", "30", "360chrome")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> grid.setAdapter(new PictureAdapter(list.getData())), Throwable::printStackTrace));
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the grid from instantiateItem; the pager keeps only pages near the current
            // one, so far pages are later rebuilt and fetched again.
            container.removeView((View) object);
        }
    }

    private final class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<WallpaperListData.BusData> pictures;

        PictureAdapter(List<WallpaperListData.BusData> pictures) {
            // A null list from the response becomes empty, so getItemCount returns 0 instead of
            // throwing.
            this.pictures = pictures == null ? new ArrayList<>() : pictures;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell fills its column's width and is 300 pixels high; CENTER_CROP fills it
            // without stretching.
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the ImageView is
            // the whole item.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Glide is bound to the item view, and loading into a recycled ImageView replaces the
            // request it had before.
            Glide.with(holder.itemView).load(pictures.get(position).getUrl()).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }
    }
}
