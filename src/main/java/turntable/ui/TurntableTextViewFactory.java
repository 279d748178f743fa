/*
 * ViewSwitcher factory that creates a plain, unstyled TextView from the fragment's context
 * whenever the switcher asks for a child view.
 */
package turntable.ui;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zaltavia.game_turntable.fragment.TurntableFragment;

import org.jetbrains.annotations.NotNull;

public final class TurntableTextViewFactory implements ViewSwitcher.ViewFactory {
    public final TurntableFragment fragment;

    public TurntableTextViewFactory(TurntableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final TextView makeView() {
        // The context is read from the fragment on each call rather than stored in the factory.
        return new TextView(this.fragment.getContext());
    }
}
