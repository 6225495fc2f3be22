package threading

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the background thread that drains the active-resource reference queue (kind 1). */
class DefaultThreadFactory(val kind: Int) : ThreadFactory {

    override fun newThread(r: Runnable): Thread =
        Thread({
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            r.run()
        }, "glide-active-resources")
}
