/* Stand-in for AnyLayer 3.x's layer base (per.goweii.anylayer.Layer), which no registry serves: data binding,
 * click handlers on child ids, view lookup, show and dismiss. */
package per.goweii.anylayer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    private DataBinder dataBinder;
    private final List<Object[]> clicks = new ArrayList<>();

    /** The content view the layer shows, made when it is shown. */
    protected abstract View contentView();

    public abstract void show();

    public abstract void dismiss();

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View content = contentView();
        return content == null ? null : (V) content.findViewById(id);
    }

    public Layer bindData(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        clicks.add(new Object[]{listener, viewIds, false});
        return this;
    }

    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        clicks.add(new Object[]{listener, viewIds, true});
        return this;
    }

    /** Binds the data and the click handlers to the content view just made. */
    protected void bind() {
        for (Object[] click : clicks) {
            final OnClickListener listener = (OnClickListener) click[0];
            final boolean dismiss = (Boolean) click[2];
            for (int id : (int[]) click[1]) {
                View view = getView(id);
                if (view == null) continue;
                view.setOnClickListener(v -> {
                    if (dismiss) dismiss();
                    if (listener != null) listener.onClick(this, v);
                });
            }
        }
        if (dataBinder != null) dataBinder.bindData(this);
    }
}
