/*
 * Creates threads that all carry the same name, "kronos-android" unless another is given, and
 * INSTANCE is a shared default. newThread only builds each thread; it does not start it.
 */
package app.time2;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final NamedThreadFactory INSTANCE = new NamedThreadFactory();

    private final String name;

    public NamedThreadFactory() {
        this("kronos-android");
    }

    public NamedThreadFactory(String name) {
        this.name = name;
    }


    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
