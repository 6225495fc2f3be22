package app.di;

import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase;

/**
 * Entry point that hands fragments the remote configs use case from the app graph.
 */
public interface DiFragment {
    /** The app-wide use case that reads the configs fetched from the server. */
    AllConfigsFromRemoteUseCase getAllConfigsFromRemoteUseCase();
}
