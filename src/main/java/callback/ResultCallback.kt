package callback

import androidx.activity.result.ActivityResultCallback

/** An activity result callback whose implementers take the result under onResult. */
interface ResultCallback<T> : ActivityResultCallback<T> {
    fun onResult(result: T)

    override fun onActivityResult(result: T) = onResult(result)
}
