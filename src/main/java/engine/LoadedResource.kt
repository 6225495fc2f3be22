package engine

// Glide's loaded resource.
typealias LoadedResource<Z> = com.bumptech.glide.load.engine.Resource<Z>
