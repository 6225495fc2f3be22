package app.wallet.balance2

import android.util.Log

// The balance collectors log under their use case's TAG: each writes msg at the level its name gives.
internal fun String.d(msg: String) {
    Log.d(this, msg)
}

internal fun String.v(msg: String) {
    Log.v(this, msg)
}

internal fun String.i(msg: String) {
    Log.i(this, msg)
}

internal fun String.e(msg: String) {
    Log.e(this, msg)
}

internal fun String.w(msg: String) {
    Log.w(this, msg)
}
