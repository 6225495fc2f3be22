package androidx.appcompat.app

import android.view.View

/** appcompat's decor action bar as its animation listener reads it: [e] is the bar's container view (kept private in the library). */
class U_2(@JvmField val e: View)
