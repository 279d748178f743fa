package task.app.base.init;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

/**
 * A second task repository, likewise adding nothing to the base class.
 */
public final class TaskBootstrapExtra extends BaseApiRepository {

    /**
     * Create a repository with application for context.
     *
     * @param application The application.
     */
    public TaskBootstrapExtra(@Nullable Application application) {
        super(application);
    }
}
