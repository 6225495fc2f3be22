package tasks

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.loadMetadata
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.forNameInline
import java.util.concurrent.ThreadPoolExecutor

/**
 * Kind 8: cancels the unfinished work of the name [b] on the work manager [c].
 * Kind 9: loads the emoji metadata of the default font provider for the initializer [a] on the
 * executor [c] and reports it to the callback [b]; the executor is shut down when loading ends.
 */
class ResolveTask(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> forNameInline(b as String, c as WorkManagerImpl)
            else -> {
                val callback = b as EmojiCompat.MetadataRepoLoaderCallback
                val executor = c as ThreadPoolExecutor
                try {
                    val config = DefaultEmojiCompatConfig.create((a as platform.CaptionCreator).context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    config.setLoadingExecutor(executor)
                    config.loadMetadata(object : EmojiCompat.MetadataRepoLoaderCallback() {
                        override fun onLoaded(metadataRepo: MetadataRepo) {
                            try {
                                callback.onLoaded(metadataRepo)
                            } finally {
                                executor.shutdown()
                            }
                        }

                        override fun onFailed(throwable: Throwable?) {
                            try {
                                callback.onFailed(throwable)
                            } finally {
                                executor.shutdown()
                            }
                        }
                    })
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
        }
    }
}
