/*
 * Glide bitmap listener that sizes an ImageView to a fixed width, with a height that keeps the
 * loaded image's aspect ratio. It then lets Glide display the image as usual.
 */
package app.clothes.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ClothesImageSizeListener implements RequestListener<Bitmap> {
    public final ImageView imageView;
    public final int width;

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @Nullable Target<Bitmap> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's normal error path.
        return false;
    }

    public ClothesImageSizeListener(ImageView imageView, int width) {
        this.imageView = imageView;
        this.width = width;
    }

    @Override
    public boolean onResourceReady(@Nullable Bitmap bitmap, @Nullable Object model, @Nullable Target<Bitmap> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        // Falls back to a fixed height when no bitmap was delivered.
        int layoutHeight = 300;
        if (bitmap != null) {
            // Multiplying before dividing keeps integer precision: an 800 by 1200 bitmap at width
            // 400 gives 1200 * 400 / 800 = 600.
            layoutHeight = bitmap.getHeight() * width / bitmap.getWidth();
        }
        // New LinearLayout params replace the old ones, so the view is expected to sit in a
        // LinearLayout.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, layoutHeight));
        // Returning false lets Glide go on to set the bitmap on the target.
        return false;
    }
}
