/* Stand-in for TopOn (AnyThink) ad SDK's ATBannerView: a banner that is a plain empty view. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    public ATBannerView(Context context) {
        super(context);
    }
}
