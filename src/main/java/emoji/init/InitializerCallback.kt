package emoji.init

import androidx.emoji2.text.EmojiCompat

/** Loads the emoji metadata in the background and reports it to the callback. */
interface InitializerCallback {
    fun initialize(callback: EmojiCompat.MetadataRepoLoaderCallback)
}
