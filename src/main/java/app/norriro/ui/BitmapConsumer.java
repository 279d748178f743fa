package app.norriro.ui;

import android.graphics.Bitmap;

public final class BitmapConsumer<T> implements io.reactivex.functions.Consumer<Bitmap> {
    public final MenuDetailsLoader holder;

    @Override
    public final void accept(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
        holder.activity.setBitmap(bitmap);
    }

    public BitmapConsumer(MenuDetailsLoader loader) {
        this.holder = loader;
    }
}
