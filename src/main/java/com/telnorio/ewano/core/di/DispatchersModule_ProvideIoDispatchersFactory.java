package com.telnorio.ewano.core.di;

import app.config.DispatchersFactoryHolder;

import com.bumptech.glide.d_2;
import com.telnorio.ewano.core.data.CoroutineDispatchers;

import z8.c_2;

/**
 * This factory has no inputs, so create() returns the shared DispatchersFactoryHolder.INSTANCE.
 */
public final class DispatchersModule_ProvideIoDispatchersFactory implements c_2 {
  @Override
  public CoroutineDispatchers get() {
    return provideIoDispatchers();
  }

  public static DispatchersModule_ProvideIoDispatchersFactory create() {
    return DispatchersFactoryHolder.INSTANCE;
  }

  /**
   * The dispatchers from DispatchersModule are passed to d_2.c before they are returned.
   */
  public static CoroutineDispatchers provideIoDispatchers() {
    CoroutineDispatchers dispatchers = DispatchersModule.INSTANCE.provideIoDispatchers();
    d_2.c(dispatchers);
    return dispatchers;
  }
}
