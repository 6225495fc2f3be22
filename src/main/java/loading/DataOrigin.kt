package loading

// Glide's data source (where a loaded image came from) and load options.
typealias DataOrigin = com.bumptech.glide.load.DataSource
typealias LoadOptions = com.bumptech.glide.load.Options
