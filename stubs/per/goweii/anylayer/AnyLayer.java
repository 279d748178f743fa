/* Stand-in for AnyLayer 3.x's factory (per.goweii.anylayer.AnyLayer), which no registry serves. */
package per.goweii.anylayer;

import android.content.Context;

public final class AnyLayer {
    private AnyLayer() {
    }

    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}
