/*
 * Runs the same background fetch as MenuDetailsLoader, reusing its static bitmap(). The result is
 * handed to a MenuBitmapConsumer built around this loader instead. Errors are shown through
 * ErrorToastConsumer.
 */
package app.norriro.ui;

import com.zaltavia.module_norriro.MenuDetailsActivity;

import app.norriro.rx.ErrorToastConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the picture the loaded detail names as the one to share. */
public final class MenuShareLoader {
    public final MenuDetailsActivity activity;

    public MenuShareLoader(MenuDetailsActivity activity) {
        this.activity = activity;
    }

    public void load(String imageUrl) {
        // With a null URL nothing is fetched and no consumer runs.
        if (imageUrl == null) return;
        Observable.fromCallable(() -> MenuDetailsLoader.bitmap(activity, imageUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuBitmapConsumer(this), ErrorToastConsumer.instance);
    }
}
