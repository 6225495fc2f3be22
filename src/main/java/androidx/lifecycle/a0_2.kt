package androidx.lifecycle

/**
 * Binding of a row layout whose root is the row's own view ([b]); kind tells which list built it
 * (23 the bank rows, 24 the expiry dates). App code that the shrinker moved under this name.
 * The debt sheets' callbacks use it too: [b] is the screen that opened the sheet and [a] its kind
 * (12 the debts-pay tab, 17 the debt-status tab), as DebtClickAction reads them.
 */
class a0_2(val b: Any, val kind: Int) {
    val a: Int get() = kind
}
