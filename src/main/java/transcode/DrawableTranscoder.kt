package transcode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

// Glide's bitmap-to-drawable transcoder interface.
typealias DrawableTranscoder = com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Bitmap, BitmapDrawable>
