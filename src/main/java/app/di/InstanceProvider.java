package app.di;

import viewmodel.ViewModelCloseables;
import dagger.internal.Factory;

/**
 * Every get call returns a new ViewModelCloseables, because this factory keeps no cached instance.
 */
public final class InstanceProvider implements Factory {
    @Override
    public final Object get() {
        return new ViewModelCloseables();
    }
}
