/* Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served here): the
 * binding of a layout without data-binding expressions, which holds its root view and has no variables. */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Returns whether the layout declares the variable; a layout without a data block declares none. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Only stores the owner; the library also observes its lifecycle to rerun bindings.
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void executePendingBindings() {
    }
}
