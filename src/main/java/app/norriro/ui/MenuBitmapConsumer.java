package app.norriro.ui;

import android.graphics.Bitmap;

public final class MenuBitmapConsumer<T> implements i.a.f.g_2<Bitmap> {
    public final MenuShareLoader holder;

    @Override
    public final void accept(@l.c.a.e_2 Bitmap bitmap) {
        holder.activity.setBitmap(bitmap);
    }

    public MenuBitmapConsumer(MenuShareLoader loader) {
        this.holder = loader;
    }
}
