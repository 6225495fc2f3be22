/*
 * Supplies FilterPackageUseCaseImpl objects to Dagger. The use case has no dependencies, so the
 * factory keeps no state and get() calls the no-argument constructor through newInstance.
 */
package com.telnorio.ewano.data.usecase.packages;

import dagger.internal.Factory;

public final class FilterPackageUseCaseImpl_Factory implements Factory<FilterPackageUseCaseImpl> {
  @Override
  public FilterPackageUseCaseImpl get() {
    return newInstance();
  }

  public static FilterPackageUseCaseImpl_Factory create() {
    return new FilterPackageUseCaseImpl_Factory();
  }

  public static FilterPackageUseCaseImpl newInstance() {
    return new FilterPackageUseCaseImpl();
  }
}
