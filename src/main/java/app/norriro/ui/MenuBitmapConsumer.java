package app.norriro.ui;

import android.graphics.Bitmap;

public final class MenuBitmapConsumer<T> implements io.reactivex.functions.Consumer<Bitmap> {
    public final MenuShareLoader holder;

    @Override
    public final void accept(@org.jetbrains.annotations.Nullable Bitmap bitmap) {
        holder.activity.setBitmap(bitmap);
    }

    public MenuBitmapConsumer(MenuShareLoader loader) {
        this.holder = loader;
    }
}
