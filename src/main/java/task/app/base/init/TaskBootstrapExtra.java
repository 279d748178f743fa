package task.app.base.init;

import android.app.Application;

import app.base.viewmodel.BaseApiRepository;

import l.c.a.e_2;

/**
 * A second task repository, likewise adding nothing to the base class.
 */
public final class TaskBootstrapExtra extends BaseApiRepository {

    /**
     * Create a repository with application for context.
     *
     * @param application The application.
     */
    public TaskBootstrapExtra(@e_2 Application application) {
        super(application);
    }
}
