/*
 * Implementations get either the answer, whatever its HTTP status, or the exception of a call that
 * failed in transport.
 */
package app.task.core.http.callback;

/** Receives the answer of one task-server request, on the main thread. */
public abstract class TaskRequest<T> {
    public abstract void onResponse(TaskResponse<T, String> response);

    public abstract void onFailure(Exception e);
}
