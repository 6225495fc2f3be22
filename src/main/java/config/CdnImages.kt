package config

/** Base address of the CDN images the config names; empty while the config gives full image addresses. */
object CdnImages {
    @JvmStatic
    var baseUrl: String = ""
}
