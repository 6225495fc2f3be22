package entry;

import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase;

/**
 * Entry point for code that reads the theme settings outside constructor injection.
 */
public interface AppEntryPoint {
    /** The app-wide use case that stores and reads the theme mode. */
    ThemeConfigUseCase getThemeConfigUseCase();

    /** The wallet balance cache that a forced logout clears. */
    com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase walletBalanceUseCase();
}
