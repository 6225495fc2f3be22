/*
 * Gathers the app's styleable attribute arrays into one object. Its fields are marked @JvmField,
 * so they compile to static fields that Java view code can read directly. The nineteen fields
 * point at only thirteen arrays, because several names hold the same R.styleable reference.
 */
package app.di

import com.telnorio.ewano.R

/**
 * The attribute sets that the custom views read by position (see values/attrs_views.xml). Several
 * views share one set where they read the same attributes at the same positions.
 */
object InputLayoutStyleables {
    /**
     * From here through TopUpInputLayout, five names hold the one InputAttrs array, so an
     * attribute added to that set reaches all five views.
     */
    @JvmField val inputAttrs: IntArray = R.styleable.InputAttrs
    @JvmField val textInputView: IntArray = R.styleable.InputAttrs
    @JvmField val inputLayout: IntArray = R.styleable.InputAttrs
    @JvmField val simpleInput: IntArray = R.styleable.InputAttrs
    @JvmField val TopUpInputLayout: IntArray = R.styleable.InputAttrs
    @JvmField val normalInputAttrs: IntArray = R.styleable.NormalInputAttrs
    /**
     * These three names share LengthInputAttrs in the same way.
     */
    @JvmField val expiryInput: IntArray = R.styleable.LengthInputAttrs
    @JvmField val passwordInput: IntArray = R.styleable.LengthInputAttrs
    @JvmField val postalCodeAttrs: IntArray = R.styleable.LengthInputAttrs
    @JvmField val ShopSearchInputView: IntArray = R.styleable.ShopSearchInputView
    @JvmField val loadingButtonAttrs: IntArray = R.styleable.LoadingButtonAttrs
    @JvmField val loadingTimerButton: IntArray = R.styleable.LoadingTimerButton
    @JvmField val loadingView: IntArray = R.styleable.LoadingView
    @JvmField val itemCounter: IntArray = R.styleable.ItemCounter
    @JvmField val buttonWithIcon: IntArray = R.styleable.ButtonWithIcon
    @JvmField val ShopFilterChipView: IntArray = R.styleable.ShopFilterChipView
    @JvmField val materialBadgeTextView: IntArray = R.styleable.MaterialBadgeTextView
    @JvmField val multiStateToggleImageView: IntArray = R.styleable.MultiStateToggleImageView
    @JvmField val ToggleImageView: IntArray = R.styleable.ToggleImageView
}
