package app.viewmodel2;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import l.c.a.e_2;

/**
 * @ClassName AppViewModel
 */
public final class AppViewModel extends BaseApiRepository {

    /**
     * Passes the application straight to the base repository and adds no state.
     */
    public AppViewModel(@e_2 Application application) {
        super(application);
    }
}
