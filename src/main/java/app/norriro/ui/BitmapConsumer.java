/*
 * RxJava consumer that hands each emitted bitmap, which may be null, to the activity of the
 * MenuDetailsLoader given at construction.
 */
package app.norriro.ui;

import android.graphics.Bitmap;

public final class BitmapConsumer implements io.reactivex.functions.Consumer<Bitmap> {
    public final MenuDetailsLoader loader;

    @Override
    public final void accept(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
        loader.activity.setBitmap(bitmap);
    }

    public BitmapConsumer(MenuDetailsLoader loader) {
        this.loader = loader;
    }
}
