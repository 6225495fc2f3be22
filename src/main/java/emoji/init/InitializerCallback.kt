package emoji.init

import com.bumptech.glide.d_2

/** Loads the emoji metadata in the background and reports it to the callback. */
interface InitializerCallback {
    fun initialize(callback: d_2)
}
