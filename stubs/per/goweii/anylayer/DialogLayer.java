/* Stand-in for AnyLayer 3.x's dialog (per.goweii.anylayer.DialogLayer), which no registry serves: the content
 * layout in a full-screen android.app.Dialog over a background colour, at a gravity, with a fade-in.
 * The background is not blurred: backgroundBlurPercent is accepted and has no effect. */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {
    public enum AnimStyle {
        ALPHA
    }

    private final Context context;
    private int contentLayoutId;
    private int gravity = -1;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private AnimStyle animStyle;
    private Dialog dialog;
    private View content;

    public DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public DialogLayer backgroundBlurPercent(float percent) {
        return this;
    }

    @Override
    protected View contentView() {
        return content;
    }

    @Override
    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        content = LayoutInflater.from(context).inflate(contentLayoutId, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != -1) params.gravity = gravity;
        else if (params.gravity == -1) params.gravity = Gravity.CENTER;
        root.addView(content, params);
        if (cancelableOnTouchOutside) root.setOnClickListener(v -> dismiss());
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind();
        if (animStyle == AnimStyle.ALPHA) {
            root.setAlpha(0f);
            root.animate().alpha(1f).start();
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        // This closes the dialog at once with no fade-out, whereas AnyLayer plays its exit
        // animation before it removes the layer.
        if (dialog != null) dialog.dismiss();
    }
}
