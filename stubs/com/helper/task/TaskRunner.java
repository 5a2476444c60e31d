// Stand-in for the maker's helper library: runs a Callable on a background thread, result on the main thread.
package com.helper.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public interface Callback<R> {
        void onComplete(R result);
    }

    private static final TaskRunner INSTANCE = new TaskRunner();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "task-runner");
        t.setDaemon(true);
        return t;
    });

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            R result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            R r = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(r));
        });
    }
}
