/*
 * Stateless click handler that routes to an activity by its path string, so the shared INSTANCE
 * can serve any number of views.
 */
package com.zaltavia.module_e_commerce.nav;

import android.view.View;

import app.common.router.RouterHelper;

/*
 * Opens the "my collection" screen.
 */
public final class MyCollectClickListener implements View.OnClickListener {
    public static final MyCollectClickListener INSTANCE = new MyCollectClickListener();

    @Override
    public final void onClick(View view) {
        RouterHelper.navigate("/moduleCoreE_Commerce/E_CommerceMyCoolectActivity");
    }
}
