package engine

/** Glide's resource, under the name CodecUtils unwraps an encoded gif from. */
typealias ResourceHolder<Z> = com.bumptech.glide.load.engine.Resource<Z>
