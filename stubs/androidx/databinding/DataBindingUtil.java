/* Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime is not served here): binds a
 * view or inflated layout to a plain ViewDataBinding kept in the root view's tag. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private static final int BINDING_TAG = 0x7f7f0001;

    private static final class LayoutBinding extends ViewDataBinding {
        LayoutBinding(View root) {
            super(root);
        }
    }

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        // Any view gets a plain binding here, unlike the library, which throws
        // IllegalArgumentException when the view is not a data binding layout's root.
        if (binding == null) {
            binding = (T) new LayoutBinding(root);
            root.setTag(BINDING_TAG, binding);
        }
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return view == null ? null : (T) view.getTag(BINDING_TAG);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }
}
