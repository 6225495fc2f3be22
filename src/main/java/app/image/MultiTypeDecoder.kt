package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.caverock.androidsvg.SVGParseException
import drawable.DrawableResource
import file.FileResource
import java.io.File
import java.io.IOException
import java.io.InputStream
import load.AppComponent
import load.Decoder
import resource.Logger
import simple.SimpleResource
import svg.ComparatorAdapter
import svg.OtpCollector

/**
 * The kind fixes how the source is cast and wrapped: 0 is an SVG stream, 1 a Bitmap, 2 a nullable
 * Drawable, and any other value a File.
 */
class MultiTypeDecoder(
    val kind: Int
)  : Decoder<Any?> {
    /**
     * Every kind accepts any source, so a source of the wrong type only shows up as a cast failure
     * in decode.
     */
    override fun handles(source: Any?, options: AppComponent): Boolean {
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
        source: Any?,
        width: Int,
        height: Int,
        options: AppComponent
    ): Logger? {
        when (kind) {
            0 -> {
                val stream = source as InputStream
                try {
                    val document = OtpCollector.parse(stream)
                    // Int.MIN_VALUE means no size was requested
                    if (width != Int.MIN_VALUE) {
                        val float = width.toFloat()
                        // The root is looked up only when a size is requested, so an empty
                        // document with no requested size still decodes.
                        val root = document.root
                            ?: throw IllegalArgumentException("SVG document is empty")
                        // The requested pixel size becomes the root width as a float, so 300
                        // becomes 300.0.
                        root.width = ComparatorAdapter(float)
                    }
                    if (height != Int.MIN_VALUE) {
                        val float = height.toFloat()
                        val root = document.root
                            ?: throw IllegalArgumentException("SVG document is empty")
                        root.height = ComparatorAdapter(float)
                    }
                    return SimpleResource(document)
                } catch (e: SVGParseException) {
                    throw IOException(
                        "Cannot load SVG from stream", e
                    )
                }
            }

            1 -> {
                val bitmap = source as Bitmap
                return SimpleResource(bitmap, 1)
            }

            2 -> {
                val drawable = source as Drawable?
                if (drawable != null) {
                    return DrawableResource(drawable, 1)
                } else {
                    // A null drawable yields no resource rather than an exception.
                    return null as Logger?
                }
            }

            else -> {
                val file = source as File
                return FileResource(file)
            }
        }
    }
}
