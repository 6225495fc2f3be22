/*
 * Builds PackageHistoryUseCaseImpl objects for Dagger from seven providers: six for use cases and
 * one for a CoroutineDispatchers. The constructor and create() only store the providers, each in
 * its own final field. get() resolves all seven on every call and passes them to newInstance,
 * which forwards them by position to the use case constructor. The same parameter order appears in
 * the constructor, create(), get() and newInstance. So a change to the use case's dependencies
 * must be made in all four places.
 */
package com.telnorio.ewano.data.usecase.packages;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.CoroutineDispatchers;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;
import com.telnorio.ewano.core.domain.general.GeneralUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase;
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase;
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase;
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase;

import dagger.internal.Factory;

public final class PackageHistoryUseCaseImpl_Factory implements Factory<PackageHistoryUseCaseImpl> {
  private final Provider<ProfileAttrUseCase> profileAttrUseCaseProvider;

  private final Provider<GeneralUseCase> generalUseCaseProvider;

  private final Provider<PackagePrefixUseCase> packagePrefixUseCaseProvider;

  private final Provider<PackageTypesUseCase> packageTypesUseCaseProvider;

  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  private final Provider<PrefixUseCase> prefixUseCaseProvider;

  /**
   * Supplies the dispatchers handed to the use case; the factory itself does nothing else with
   * them.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public PackageHistoryUseCaseImpl_Factory(
      Provider<ProfileAttrUseCase> profileAttrUseCaseProvider,
      Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<PackagePrefixUseCase> packagePrefixUseCaseProvider,
      Provider<PackageTypesUseCase> packageTypesUseCaseProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<PrefixUseCase> prefixUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.profileAttrUseCaseProvider = profileAttrUseCaseProvider;
    this.generalUseCaseProvider = generalUseCaseProvider;
    this.packagePrefixUseCaseProvider = packagePrefixUseCaseProvider;
    this.packageTypesUseCaseProvider = packageTypesUseCaseProvider;
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    this.prefixUseCaseProvider = prefixUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each provider is asked in field order, and each result fills the matching newInstance
   * parameter. An exception from any provider propagates and no use case is built.
   */
  @Override
  public PackageHistoryUseCaseImpl get() {
    return newInstance(profileAttrUseCaseProvider.get(), generalUseCaseProvider.get(), packagePrefixUseCaseProvider.get(), packageTypesUseCaseProvider.get(), configSharedUseCaseProvider.get(), prefixUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equal to the constructor: the providers are stored, not resolved.
   */
  public static PackageHistoryUseCaseImpl_Factory create(
      Provider<ProfileAttrUseCase> profileAttrUseCaseProvider,
      Provider<GeneralUseCase> generalUseCaseProvider,
      Provider<PackagePrefixUseCase> packagePrefixUseCaseProvider,
      Provider<PackageTypesUseCase> packageTypesUseCaseProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<PrefixUseCase> prefixUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PackageHistoryUseCaseImpl_Factory(profileAttrUseCaseProvider, generalUseCaseProvider, packagePrefixUseCaseProvider, packageTypesUseCaseProvider, configSharedUseCaseProvider, prefixUseCaseProvider, dispatchersProvider);
  }

  /**
   * Can also be called directly when all seven dependencies are already at hand, skipping the
   * providers.
   */
  public static PackageHistoryUseCaseImpl newInstance(ProfileAttrUseCase profileAttrUseCase,
      GeneralUseCase generalUseCase, PackagePrefixUseCase packagePrefixUseCase,
      PackageTypesUseCase packageTypesUseCase, ConfigSharedUseCase configSharedUseCase,
      PrefixUseCase prefixUseCase, CoroutineDispatchers dispatchers) {
    return new PackageHistoryUseCaseImpl(profileAttrUseCase, generalUseCase, packagePrefixUseCase, packageTypesUseCase, configSharedUseCase, prefixUseCase, dispatchers);
  }
}
