package androidx.appcompat.app

import android.view.View

/** appcompat's decor action bar as its animation listener reads it: [containerView] is the bar's container view (kept private in the library). */
class DecorActionBar(@JvmField val containerView: View)
