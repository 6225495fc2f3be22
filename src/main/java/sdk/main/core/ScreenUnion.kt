/*
 * Holds an Activity weakly; equality, hash code and text form all come from what resolve returns.
 * After the activity is collected or unset, resolve gives null, so such unions are equal, hash to
 * 0 and print "ScreenUnion{null}".
 */
package sdk.main.core

import android.app.Activity
import java.lang.ref.WeakReference

class ScreenUnion {
    var activityRef: WeakReference<Activity?>? = null

    // Only the activity describer is applied; the fragment and custom-screen ones are accepted but not used.
    fun resolve(fAF: ScreenDescriber, fFF: ScreenDescriber, fSF: ScreenDescriber): Any? {
        activityRef?.get()?.let { a ->
            fAF(a)?.let { return it }
        }

        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ScreenUnion) return false
        // ACTIVITY_KEY returns the activity itself, so two unions are equal when they hold the
        // same live activity.
        return resolve(ACTIVITY_KEY, FRAGMENT_KEY, CUSTOM_SCREEN_KEY) ==
                other.resolve(ACTIVITY_KEY, FRAGMENT_KEY, CUSTOM_SCREEN_KEY)
    }

    override fun hashCode(): Int =
        resolve(ACTIVITY_KEY, FRAGMENT_KEY, CUSTOM_SCREEN_KEY)?.hashCode() ?: 0

    override fun toString(): String =
        "ScreenUnion{${resolve(ACTIVITY_LABEL, FRAGMENT_LABEL, CUSTOM_SCREEN_LABEL)}}"
}
