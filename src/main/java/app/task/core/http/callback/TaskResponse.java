/*
 * An immutable pair of the HTTP success flag and a body of type T. DataManager builds one per
 * response, and callers read it through the getters.
 */
package app.task.core.http.callback;

/** A task-server answer: whether HTTP succeeded, and its body. */
public class TaskResponse<T, B> {
    private final boolean successful;
    private final T body;

    public TaskResponse(boolean successful, T body) {
        this.successful = successful;
        this.body = body;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getBody() {
        return body;
    }
}
