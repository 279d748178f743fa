package sleep.app.base.init;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

/**
 * Repository for the sleep module; adds nothing beyond the base class.
 */
public final class SleepBootstrap extends BaseApiRepository {

    /**
     * Create a repository with application for context.
     *
     * @param application The application.
     */
    public SleepBootstrap(@Nullable Application application) {
        super(application);
    }
}
