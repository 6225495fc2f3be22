package gif

/** Glide's gif drawable, under the name CodecUtils encodes it by. */
typealias GifImage = com.bumptech.glide.load.resource.gif.GifDrawable
