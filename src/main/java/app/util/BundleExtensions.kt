package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** A bundle holding this one key and value (a fragment result's payload). */
fun Pair<String, Any?>.toBundle(): Bundle = bundleOf(this)
