/*
 * A single shared object that hands image loading to Glide. It can load with or without one
 * drawable shown while loading and on error.
 */
package com.zaltavia.utils.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads pictures into image views with Glide. */
public final class GlideEngine {

    /**
     * Created eagerly and returned by every createGlideEngine call, so all callers share one
     * instance.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with binds the request to the context's lifecycle, and a later load into the same
        // view replaces this one.
        Glide.with(context).load(url).into(imageView);
    }

    /** As loadImage, showing placeholderRes while loading and when the URL fails. */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
