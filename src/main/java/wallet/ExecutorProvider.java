/*
 * Each newExecutor call makes a new single-thread executor whose thread is named from the type,
 * e.g. wallet-background for BACKGROUND, and drops to background priority before running.
 */
package wallet;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Hands out executors for the wallet copies: one thread at background priority each. */
public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private ExecutorProvider() {
    }

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService newExecutor(ExecutorType type) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(() -> {
            // Set inside the new thread, because setThreadPriority acts on the calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "wallet-" + type.name().toLowerCase()));
    }
}
