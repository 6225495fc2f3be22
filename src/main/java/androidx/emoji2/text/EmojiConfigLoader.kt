package androidx.emoji2.text

/** Loads the config's metadata through its own loader (the loader getter is protected in the library). */
fun EmojiCompat.Config.loadMetadata(callback: EmojiCompat.MetadataRepoLoaderCallback) =
    metadataRepoLoader.load(callback)
