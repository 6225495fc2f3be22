package images;

import app.image.ImageLoader;

/**
 * Entry point that hands views the shared image loader.
 */
public interface AppComponent {
    /** The app-wide image loader. */
    ImageLoader getRemoteConfigStore();
}
