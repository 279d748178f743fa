/*
 * Each call to save starts a new thread that writes the array in 8192-byte chunks. After each
 * chunk it posts progress to a main-thread Handler, and at the end it posts the file or, on an
 * IOException, a failure. All posts go through one handler from one thread, so progress always
 * arrives before the final callback.
 */
package camera.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bytes to a file off the main thread and posts progress, the file or the failure to the main thread.
 */
public class TaskDispatcher {

    public interface TaskListener {
        void onFailure();

        void onSuccess(File file);

        void onProgress(int progress);
    }

    private static final int CHUNK = 8192;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile, so a null set by cancel on one thread is seen by readers on another.
     */
    private volatile TaskListener listener;

    public TaskDispatcher(TaskListener listener) {
        this.listener = listener;
    }

    public static TaskListener getListener(TaskDispatcher dispatcher) {
        return dispatcher.listener;
    }

    /** Callbacks posted after this are dropped. */
    public void cancel() {
        listener = null;
    }

    public void save(final byte[] data, final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // An empty array skips the loop: no progress is posted, no division by zero
                    // occurs, and an empty file is reported as success.
                    for (int off = 0; off < data.length; off += CHUNK) {
                        out.write(data, off, Math.min(CHUNK, data.length - off));
                        // Progress counts written bytes: 20000 bytes give 40, then 81, then 100.
                        // The long cast keeps off × 100 from overflowing int on arrays over about
                        // 21 MB.
                        handler.post(new IntCallbackRunnable(TaskDispatcher.this,
                                (int) ((long) Math.min(off + CHUNK, data.length) * 100 / data.length)));
                    }
                    handler.post(new FileCallbackRunnable(TaskDispatcher.this, file));
                } catch (IOException e) {
                    handler.post(new VoidCallbackRunnable(TaskDispatcher.this));
                }
            }
        }).start();
    }
}
