package com.telnorio.ewano.core.data.repository.bankCard;

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper;
import com.telnorio.ewano.core.data.source.remote.webService.BankCardWebService;
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BankCardRepositoryImpl for Dagger from three dependencies: a BankCardWebService, a
 * ConfigSharedUseCase and a DataStoreHelper. create() stores one provider per dependency. get()
 * resolves all three and passes them to newInstance(), which forwards them to the constructor in
 * the same order. Every call produces a new repository, since this class holds nothing except the
 * providers.
 */
public final class BankCardRepositoryImpl_Factory implements Factory<BankCardRepositoryImpl> {
  private final Provider<BankCardWebService> bankCardWebServiceProvider;

  private final Provider<ConfigSharedUseCase> configSharedUseCaseProvider;

  private final Provider<DataStoreHelper> dataStoreHelperProvider;

  public BankCardRepositoryImpl_Factory(Provider<BankCardWebService> bankCardWebServiceProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    this.bankCardWebServiceProvider = bankCardWebServiceProvider;
    this.configSharedUseCaseProvider = configSharedUseCaseProvider;
    this.dataStoreHelperProvider = dataStoreHelperProvider;
  }

  @Override
  public BankCardRepositoryImpl get() {
    // Arguments are evaluated left to right, so the web service is obtained first, then the config
    // use case, then the helper. If any provider throws, the later providers are not called and no
    // repository is created.
    return newInstance(bankCardWebServiceProvider.get(), configSharedUseCaseProvider.get(), dataStoreHelperProvider.get());
  }

  public static BankCardRepositoryImpl_Factory create(
      Provider<BankCardWebService> bankCardWebServiceProvider,
      Provider<ConfigSharedUseCase> configSharedUseCaseProvider,
      Provider<DataStoreHelper> dataStoreHelperProvider) {
    return new BankCardRepositoryImpl_Factory(bankCardWebServiceProvider, configSharedUseCaseProvider, dataStoreHelperProvider);
  }

  public static BankCardRepositoryImpl newInstance(BankCardWebService bankCardWebService,
      ConfigSharedUseCase configSharedUseCase, DataStoreHelper dataStoreHelper) {
    return new BankCardRepositoryImpl(bankCardWebService, configSharedUseCase, dataStoreHelper);
  }
}
