package bitmaps

import android.graphics.Bitmap

/** Hands out bitmaps of a size and config and takes them back; may keep some to reuse. */
interface BitmapProvider {
    fun get(contentWidth: Int, height: Int, config: Bitmap.Config): Bitmap

    fun getDirty(imageWidth: Int, imageHeight: Int, bitmapConfig: Bitmap.Config): Bitmap

    fun release(bitmap: Bitmap)

    fun clearMemory()

    fun trimMemory(level: Int)
}
