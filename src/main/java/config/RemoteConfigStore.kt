package config

/** The app's image store, as the component hands it out (getRemoteConfigStore). */
typealias RemoteConfigStore = app.image.ImageLoader

/** The entry point the application component serves the store through. */
typealias RemoteConfigEntryPoint = images.AppEntryPoint

/** Base address of the CDN images the config names; empty while the config gives full image addresses. */
object CdnImages {
    @JvmStatic
    var baseUrl: String = ""
}
