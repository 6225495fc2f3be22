package androidx.lifecycle

/**
 * Binding of a row layout whose root is the row's own view ([b]); kind tells which list built it
 * (23 the bank rows, 24 the expiry dates). App code that the shrinker moved under this name.
 * The debt sheets' callbacks use it too: [b] is the screen that opened the sheet and [a] its kind
 * (12 the debts-pay tab, 17 the debt-status tab), as DebtClickAction reads them.
 * The committed-content listener builds its payload with it on API 31 and above: [b] the clip, kind the source.
 */
class TargetAndKind(val b: Any, val kind: Int) : contentinfo.PayloadBuilder {
    val a: Int get() = kind

    private val payload by lazy { androidx.core.view.ContentInfoCompat.Builder(b as android.content.ClipData, kind) }
    override fun setLinkUri(linkUri: android.net.Uri?) { payload.setLinkUri(linkUri) }
    override fun setExtras(extras: android.os.Bundle?) { payload.setExtras(extras) }
    override fun build() = payload.build()

    companion object {
        /** Binds the home host's included loyalty promotion (p) and owe balance (q) layouts: bindings whose root is the include's view. */
        @JvmStatic
        fun p(view: android.view.View): androidx.viewbinding.ViewBinding = androidx.viewbinding.ViewBinding { view }

        @JvmStatic
        fun q(view: android.view.View): androidx.viewbinding.ViewBinding = androidx.viewbinding.ViewBinding { view }
    }
}
