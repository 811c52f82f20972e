/*
 * Starts a ProfileInstaller call on a separate thread: a kind-0 instance, run on the caller's
 * thread, builds a one-thread executor and queues a kind-1 instance of the same class on it. The
 * kind-1 run then makes the ProfileInstaller call with a new executor, the ProfileInstaller.a
 * value and false.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Kind 0 schedules kind 1 on a background thread; kind 1 writes the profile.
public final class b implements Runnable {

    public final int c;
    public final Context o;

    public b(Context context, int kind) {
        this.c = kind;
        this.o = context;
    }

    @Override
    public final void run() {
        int kind = this.c;
        Context context = this.o;

        switch (kind) {
            case 0: {
                // No core threads, at most one thread and a keep-alive of 0 ms, so the worker
                // thread ends as soon as the queue is empty; the unbounded queue means the single
                // task is never rejected.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>());

                executor.execute(new b(context, 1));
                return;
            }

            // Any kind other than 0 runs the installer call directly on the current thread.
            default: {
                androidx.arch.core.executor.a_2 myExecutor = new androidx.arch.core.executor.a_2(5);

                ProfileInstaller.b(
                        context,
                        myExecutor,
                        ProfileInstaller.a,
                        false);
            }
        }
    }
}
