/*
 * Adds no behaviour of its own; the constructor only forwards the possibly null Application to
 * BaseApiRepository.
 */
package app.viewmodel;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

/**
 * @ClassName AppViewModel
 */
public final class AppViewModel extends BaseApiRepository {

    public AppViewModel(@Nullable Application application) {
        super(application);
    }
}
