package schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler that runs work on the main thread (posted to the main looper). */
object MainSchedulers {
    @JvmField
    val mainThread: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }
}
