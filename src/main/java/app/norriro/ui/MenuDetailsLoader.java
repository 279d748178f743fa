/*
 * Fetches a picture as a Bitmap on an io thread and delivers it on the main thread to a
 * BitmapConsumer built around this loader. Failures go to ErrorToastConsumer. The static bitmap()
 * is shared with MenuShareLoader.
 */
package app.norriro.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.zaltavia.module_norriro.MenuDetailsActivity;

import app.norriro.rx.ErrorToastConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the recipe's picture for the detail screen, where it is shown and shared. */
public final class MenuDetailsLoader {
    public final MenuDetailsActivity activity;

    public MenuDetailsLoader(MenuDetailsActivity activity) {
        this.activity = activity;
    }

    public void load(String imageUrl) {
        // A null URL starts nothing, so neither consumer is ever called.
        if (imageUrl == null) return;
        Observable.fromCallable(() -> bitmap(activity, imageUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapConsumer(this), ErrorToastConsumer.instance);
    }

    static Bitmap bitmap(MenuDetailsActivity activity, String imageUrl) throws Exception {
        // submit().get() blocks until the image is decoded, which is why it only runs on the io
        // scheduler. The application context keeps the request out of the activity's lifecycle.
        return Glide.with(activity.getApplicationContext()).asBitmap().load(imageUrl).submit().get();
    }
}
