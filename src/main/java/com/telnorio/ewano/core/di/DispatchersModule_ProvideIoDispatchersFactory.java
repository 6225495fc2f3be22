/*
 * Supplies the CoroutineDispatchers from DispatchersModule.provideIoDispatchers; the factory keeps
 * no state and get() takes no inputs.
 */
package com.telnorio.ewano.core.di;

import app.config.DispatchersFactoryHolder;

import dagger.internal.Preconditions;
import com.telnorio.ewano.core.data.CoroutineDispatchers;

import javax.inject.Provider;

public final class DispatchersModule_ProvideIoDispatchersFactory implements Provider {
  @Override
  public CoroutineDispatchers get() {
    return provideIoDispatchers();
  }

  public static DispatchersModule_ProvideIoDispatchersFactory create() {
    // Hands back the object stored in DispatchersFactoryHolder.INSTANCE rather than a new factory;
    // since the class has no fields, any instance behaves the same in get().
    return DispatchersFactoryHolder.INSTANCE;
  }

  /**
   * The dispatchers from DispatchersModule are passed to Preconditions.checkNotNullFromProvides before they are returned.
   */
  public static CoroutineDispatchers provideIoDispatchers() {
    CoroutineDispatchers dispatchers = DispatchersModule.INSTANCE.provideIoDispatchers();
    Preconditions.checkNotNullFromProvides(dispatchers);
    return dispatchers;
  }
}
