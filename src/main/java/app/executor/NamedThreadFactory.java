/*
 * Wraps another ThreadFactory so that every thread it makes gets a name built from a fixed prefix,
 * the given name and a running count starting at 0. Each task reaches the delegate inside a j_2
 * built from this factory and the task.
 */
package app.executor;

import androidx.appcompat.widget.j_2;

import app.http.ThreadDefaults;
import app.threading.BaseThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory delegate;
    public final ThreadConstants config;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(BaseThreadFactory delegate, String name, boolean daemon) {
        ThreadDefaults defaults = ThreadConstants.DEFAULTS;
        this.delegate = delegate;
        this.name = name;
        this.config = defaults;
        this.daemon = daemon;
    }


    @Override public final Thread newThread(Runnable aRunnable) {

        ThreadFactory f = this.delegate;
        Runnable wrappedRunnable = new j_2(5, this, aRunnable);
        Thread lNewThread = f.newThread(wrappedRunnable);

        // With the name "source", the first two threads become glide-source-thread-0 and
        // glide-source-thread-1; getAndIncrement keeps the numbers unique when threads are made
        // concurrently.
        lNewThread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());


        return lNewThread;
    }

    public final AtomicInteger threadCount = new AtomicInteger();

}
