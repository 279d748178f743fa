/*
 * A FrameLayout holding one centered ProgressBar, which loading switches between visible and gone.
 * The layout itself stays visible either way.
 */
package com.zaltavia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The see-through loading layer shown while a page reloads; loading(false) stops the spinner. */
public class LoadingTransView extends FrameLayout {

    /**
     * Kept so loading can change its visibility later.
     */
    private final ProgressBar progressBar;

    public LoadingTransView(Context context) {
        this(context, null);
    }

    public LoadingTransView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // The spinner starts visible until loading(false) is called.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void loading(boolean isLoading) {
        // GONE also frees the spinner's space in layout, not just its drawing.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
