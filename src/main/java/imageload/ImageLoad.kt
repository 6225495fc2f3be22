package imageload

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import java.io.File

/** Writes a decoded resource to a cache file; tells which data (source or transformed) it writes. */
interface FileEncoder {
    fun getEncodeMode(options: Options): EncodeStrategy

    fun encode(obj: Any?, file: File, options: Options): Boolean
}
