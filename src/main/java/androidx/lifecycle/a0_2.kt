package androidx.lifecycle

import android.view.View

/**
 * Binding of a row layout whose root is the row's own view ([b]); kind tells which list built it
 * (23 the bank rows, 24 the expiry dates). App code that the shrinker moved under this name.
 */
class a0_2(val b: View, val kind: Int)
