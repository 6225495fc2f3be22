package app.di;

import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase;

/**
 * Entry points that fragments reach in the app graph: the remote configs use case, and Hilt's
 * fragment context flag (Hilt_* fragments read it when they attach).
 */
public interface DiFragment extends dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** The app-wide use case that reads the configs fetched from the server. */
    AllConfigsFromRemoteUseCase getAllConfigsFromRemoteUseCase();
}
