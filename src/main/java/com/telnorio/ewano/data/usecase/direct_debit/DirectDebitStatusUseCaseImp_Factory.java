/*
 * Assembles DirectDebitStatusUseCaseImp for Dagger from four dependencies: a ProfileAttrUseCase, a
 * ProfileRepository, a TimeUseCase and a CheckDirectDebitIsEnableUseCase. Each is held as a
 * separate raw provider. get() asks each provider in turn and forwards the results to newInstance,
 * the only place the constructor is called. Pass the providers to create() or the constructor in
 * the order the parameters list them, because position, not name, decides which provider is cast
 * to which type.
 */
package com.telnorio.ewano.data.usecase.direct_debit;

import javax.inject.Provider;

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository;
import com.telnorio.ewano.core.domain.direct_debit.CheckDirectDebitIsEnableUseCase;
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase;
import com.telnorio.ewano.core.domain.time.TimeUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
})
public final class DirectDebitStatusUseCaseImp_Factory implements Factory {
  private final Provider profileAttrUseCaseProvider;

  private final Provider profileRepositoryProvider;

  private final Provider timeUseCaseProvider;

  // Despite its name, this provider must yield a CheckDirectDebitIsEnableUseCase; the cast in
  // get() enforces that type.
  private final Provider checkServiceIsEnableUseCaseProvider;

  public DirectDebitStatusUseCaseImp_Factory(
      Provider profileAttrUseCaseProvider,
      Provider profileRepositoryProvider,
      Provider timeUseCaseProvider,
      Provider checkServiceIsEnableUseCaseProvider) {
    this.profileAttrUseCaseProvider = profileAttrUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.timeUseCaseProvider = timeUseCaseProvider;
    this.checkServiceIsEnableUseCaseProvider = checkServiceIsEnableUseCaseProvider;
  }

  @Override
  public DirectDebitStatusUseCaseImp get() {
    // Java evaluates these arguments left to right. The providers are called in order: profile
    // attributes, profile repository, time, then the direct-debit check. If one throws, the later
    // providers are not called and no use case is built.
    return newInstance((ProfileAttrUseCase) profileAttrUseCaseProvider.get(),
        (ProfileRepository) profileRepositoryProvider.get(),
        (TimeUseCase) timeUseCaseProvider.get(),
        (CheckDirectDebitIsEnableUseCase) checkServiceIsEnableUseCaseProvider.get());
  }

  public static DirectDebitStatusUseCaseImp_Factory create(
      Provider profileAttrUseCaseProvider,
      Provider profileRepositoryProvider,
      Provider timeUseCaseProvider,
      Provider checkServiceIsEnableUseCaseProvider) {
    // All four parameters share the raw type Provider, so swapping two of them compiles. The
    // mistake only shows up as a ClassCastException on the first get().
    return new DirectDebitStatusUseCaseImp_Factory(profileAttrUseCaseProvider, profileRepositoryProvider, timeUseCaseProvider, checkServiceIsEnableUseCaseProvider);
  }

  public static DirectDebitStatusUseCaseImp newInstance(ProfileAttrUseCase profileAttrUseCase,
      ProfileRepository profileRepository, TimeUseCase timeUseCase,
      CheckDirectDebitIsEnableUseCase checkServiceIsEnableUseCase) {
    return new DirectDebitStatusUseCaseImp(profileAttrUseCase, profileRepository, timeUseCase, checkServiceIsEnableUseCase);
  }
}
