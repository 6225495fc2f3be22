/*
 * Waits for the first resume of the given lifecycle, then schedules TaskRunnable(2) on the main
 * looper 500 ms later and unregisters itself, so the task is posted at most once per registration.
 * The handler comes from AsyncHandlerCompat.createAsync on Android P and above, or is a plain
 * Handler below P.
 */
package emoji.init

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tasks.TaskRunnable

class EmojiInitObserver(
    val initializer: EmojiCompatInitializer,
    val lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Post the delayed task on the main looper, then stop observing.
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            AsyncHandlerCompat.createAsync(Looper.getMainLooper()) else
            Handler(Looper.getMainLooper()))
            .postDelayed(TaskRunnable(2), 500)
        // Without this removal, every later return to the resumed state would post another delayed
        // task.
        lifecycle.removeObserver(this)
    }

    /**
     * Only onResume does any work; the other callbacks are no-ops.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
