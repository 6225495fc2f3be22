package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Factory;

/**
 * Every get call returns a new RetainedLifecycleImpl, because this factory keeps no cached instance.
 */
public final class InstanceProvider implements Factory {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
