/*
 * RxJava consumer that passes each emitted bitmap, possibly null, to the activity of the
 * MenuShareLoader given at construction.
 */
package app.norriro.ui;

import android.graphics.Bitmap;

public final class MenuBitmapConsumer implements io.reactivex.functions.Consumer<Bitmap> {
    public final MenuShareLoader loader;

    @Override
    public final void accept(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
        loader.activity.setBitmap(bitmap);
    }

    public MenuBitmapConsumer(MenuShareLoader loader) {
        this.loader = loader;
    }
}
