package images;

import app.image.ImageLoader;

/**
 * Entry point that hands adapters the shared image loader.
 */
public interface AppEntryPoint {
    /** The app-wide image loader. */
    ImageLoader getRemoteConfigStore();
}
