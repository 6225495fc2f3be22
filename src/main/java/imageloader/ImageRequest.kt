package imageloader

/** Glide's request manager, under the name CodecUtils builds it by. */
typealias ImageRequest = com.bumptech.glide.RequestManager
