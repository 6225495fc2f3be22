package emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/**
 * Loads the emoji font through a font request; SwitchTaskRunnable kind 19 builds the metadata from
 * the fetched font and hands it to [callback]. (EmojiCompat's own font-request loader is
 * package-private.) [callback] is read and cleared under [lock].
 */
class FontMetadataLoader(val context: Context, private val request: FontRequest) {

    val lock = Any()

    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** Fetches the font of the request; a failed fetch or an empty result throws. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts == null || fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /** Drops the waiting callback once loading ended, so nothing is delivered twice. */
    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
