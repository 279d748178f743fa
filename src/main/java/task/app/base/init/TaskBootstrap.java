package task.app.base.init;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import org.jetbrains.annotations.Nullable;

/**
 * Repository for the task module; adds nothing beyond the base class.
 */
public final class TaskBootstrap extends BaseApiRepository {

    /**
     * Create a repository with application for context.
     *
     * @param application The application.
     */
    public TaskBootstrap(@Nullable Application application) {
        super(application);
    }
}
