package app.norriro.ui;

import android.graphics.Bitmap;

public final class BitmapConsumer<T> implements i.a.f.g_2<Bitmap> {
    public final MenuDetailsLoader holder;

    @Override
    public final void accept(@l.c.a.e_2 Bitmap bitmap) {
        holder.activity.setBitmap(bitmap);
    }

    public BitmapConsumer(MenuDetailsLoader loader) {
        this.holder = loader;
    }
}
