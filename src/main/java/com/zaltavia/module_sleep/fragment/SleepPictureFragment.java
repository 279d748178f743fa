/*
 * Fetches one group's pictures and shows them one at a time through Glide, with index marking the
 * current one. After a successful load it starts a one-second interval that hands each tick to
 * PictureRefreshTimer. The next and save views go to their own listeners, and these reach back
 * through the static helpers, which all read pictures at index. Every subscription sits in
 * disposables and ends in onDestroyView.
 */
package com.zaltavia.module_sleep.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaltavia.frame.api.RetrofitManager;
import com.zaltavia.frame.api.http.TokenManager;
import com.zaltavia.frame.common.mvvm.BaseFragment;
import com.zaltavia.module_sleep.R;
import com.zaltavia.module_sleep.data.SleepPicData;
import com.zaltavia.utils.DeviceUtils;
import com.zaltavia.utils.bitmap.BitmapUtils;
import com.zaltavia.utils.coder.MD5Coder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sleep.app.SleepConfig;
import sleep.app.api.SleepApi;
import sleep.app.listener.PictureNextClickListener;
import sleep.app.listener.PictureRefreshTimer;
import sleep.app.listener.PictureSaveClickListener;

/**
 * Sleep pictures: one at a time, the next on click or every ten seconds, saved to the gallery on click.
 */
public class SleepPictureFragment extends BaseFragment {

    static final String GROUP_ID = "1";

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<SleepPicData.Item> pictures = new ArrayList<>();
    private int index;
    private ImageView imageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_picture;
    }

    @Override
    public void initView() {
        imageView = requireView().findViewById(R.id.sleep_picture);
        requireView().findViewById(R.id.sleep_picture_next).setOnClickListener(new PictureNextClickListener(this));
        requireView().findViewById(R.id.sleep_picture_save).setOnClickListener(new PictureSaveClickListener(this));
    }

    @Override
    public void initData() {
        // The TreeMap keeps the keys sorted. GROUP_ID is sent both in the signed map and as its
        // own argument, so the two must not differ.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", SleepConfig.applicationId);
        params.put("device", DeviceUtils.getDeviceId());
        params.put("group_id", GROUP_ID);
        params.put("order", "new");
        params.put("user_id", String.valueOf(TokenManager.getUseID()));
        params.put("user_key", TokenManager.getToken());
        disposables.add(RetrofitManager.getInstance().create(SleepApi.class)
                .fetchPictures(params.get("appid"), params.get("device"), GROUP_ID, params.get("order"),
                        MD5Coder.generateSignature(params, ""), params.get("user_id"), params.get("user_key"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A fresh answer replaces the old list and starts again at the first picture.
                    // Null data leaves the list empty, and then nothing is shown.
                    pictures.clear();
                    if (data.data != null) {
                        pictures.addAll(data.data);
                    }
                    index = 0;
                    showPicture();
                    // The interval starts only after the list and index are set. It is kept in
                    // disposables, so it stops with the view.
                    disposables.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PictureRefreshTimer(this)));
                }, error -> { }));
    }

    public void showNextPicture() {
        if (!pictures.isEmpty()) {
            // The index wraps: with three pictures, index 2 becomes (2 + 1) % 3 = 0. The empty
            // check keeps % away from a zero size, which would throw.
            index = (index + 1) % pictures.size();
            showPicture();
        }
    }

    private void showPicture() {
        // isAdded keeps Glide loads off a fragment that is no longer attached, for calls that
        // arrive late.
        if (!pictures.isEmpty() && isAdded()) {
            Glide.with(this).load(pictures.get(index).url).into(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    public static void refreshPicture(SleepPictureFragment fragment) {
        fragment.showNextPicture();
    }

    public static String getImageUrl(SleepPictureFragment fragment) {
        // Both getters return null while nothing is loaded; otherwise they describe the picture
        // now on screen.
        return fragment.pictures.isEmpty() ? null : fragment.pictures.get(fragment.index).url;
    }

    public static String getImageName(SleepPictureFragment fragment) {
        return fragment.pictures.isEmpty() ? null : fragment.pictures.get(fragment.index).name;
    }

    public static void savePicture(SleepPictureFragment fragment, String url, String name) {
        // A null url, as when no picture is loaded, saves nothing.
        if (url == null) {
            return;
        }
        // Fetching and saving the bitmap run on the io scheduler. The outcome, success or error,
        // ends in empty handlers and is not shown to the user.
        fragment.disposables.add(Observable.fromCallable(() -> BitmapUtils.saveGallery(BitmapUtils.getBitMap(url), name, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> { }, error -> { }));
    }
}
