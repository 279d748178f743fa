/*
 * Holds fixed English messages behind static getters, and the private constructor prevents
 * instances. postTask toasts the result message when the server does not take a task.
 */
package app.task;

/** The messages the task loaders log when a request or its answer fails. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getRequestErrorMessage() {
        return "task request failed";
    }

    public static String getParseErrorMessage() {
        return "task answer unreadable";
    }

    public static String getTaskListErrorMessage() {
        return "task list not loaded";
    }

    public static String getResultErrorMessage() {
        return "task not taken";
    }
}
