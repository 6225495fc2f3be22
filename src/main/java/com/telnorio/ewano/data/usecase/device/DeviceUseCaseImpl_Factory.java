/*
 * Builds DeviceUseCaseImpl objects for Dagger from a DeviceRepository taken from a stored
 * provider. The provider is only called inside get(), so create() and the constructor resolve
 * nothing.
 */
package com.telnorio.ewano.data.usecase.device;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.device.DeviceRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class DeviceUseCaseImpl_Factory implements Factory {
  private final Provider deviceRepositoryProvider;

  public DeviceUseCaseImpl_Factory(Provider deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DeviceUseCaseImpl get() {
    // Each call builds a new DeviceUseCaseImpl. Because the provider is raw, a binding of the
    // wrong type throws ClassCastException here, not when the factory is created.
    return newInstance((DeviceRepository) deviceRepositoryProvider.get());
  }

  public static DeviceUseCaseImpl_Factory create(
      Provider deviceRepositoryProvider) {
    return new DeviceUseCaseImpl_Factory(deviceRepositoryProvider);
  }

  public static DeviceUseCaseImpl newInstance(DeviceRepository deviceRepository) {
    return new DeviceUseCaseImpl(deviceRepository);
  }
}
