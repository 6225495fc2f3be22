/*
 * A Glide ResourceDecoder whose kind picks one decode path. Kind 0 parses an InputStream as an SVG
 * document, 1 wraps a Bitmap, 2 wraps a Drawable, and any other value wraps a File. handles
 * returns true for every kind, so the decoder claims every source it is offered. Source and result
 * types are reached through unchecked casts, so the kind must match the types the decoder is used
 * with, or a ClassCastException follows.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.file.FileResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.File
import java.io.IOException
import java.io.InputStream

@Suppress("UNCHECKED_CAST")
class MultiTypeDecoder<T : Any, Z : Any>(
    val kind: Int
)  : ResourceDecoder<T, Z> {
    override fun handles(source: T, options: Options): Boolean {
        when (kind) {
            0 -> {
                return true
            }

            1 -> {
                return true
            }

            2 -> {
                return true
            }

            else -> {
                return true
            }
        }
    }

    @Throws(IOException::class)
    override fun decode(
        source: T,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Z>? {
        when (kind) {
            0 -> {
                // A parse failure is rethrown as the IOException that decode declares, with the
                // parse error kept as its cause.
                val stream = source as InputStream
                try {
                    val document = SVG.getFromInputStream(stream)
                    // Int.MIN_VALUE means no size was requested
                    if (width != Int.MIN_VALUE) {
                        // The root is looked up only when a size is requested, so an empty
                        // document with no requested size still decodes; an empty one throws
                        // "SVG document is empty". The requested pixel size becomes the root
                        // width as a float, so 300 becomes 300.0.
                        document.setDocumentWidth(width.toFloat())
                    }
                    // As with width, the requested height replaces the root height only when one
                    // was given.
                    if (height != Int.MIN_VALUE) {
                        document.setDocumentHeight(height.toFloat())
                    }
                    return SimpleResource(document) as Resource<Z>
                } catch (e: SVGParseException) {
                    throw IOException(
                        "Cannot load SVG from stream", e
                    )
                }
            }

            1 -> {
                val bitmap = source as Bitmap
                return SimpleResource(bitmap) as Resource<Z>
            }

            2 -> {
                val drawable = source as Drawable?
                if (drawable != null) {
                    return SimpleResource(drawable) as Resource<Z>
                } else {
                    // A null drawable returns null, which tells Glide this decoder produced no
                    // resource.
                    return null
                }
            }

            else -> {
                val file = source as File
                return FileResource(file) as Resource<Z>
            }
        }
    }
}
