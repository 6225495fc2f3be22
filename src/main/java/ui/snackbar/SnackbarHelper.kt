/*
 * Shows a Snackbar whose visible content is a custom inflated layout with message text, an icon
 * and a fade animation, placed near the top of the activity's content view. The caller's
 * WeakReference is stored in the shared context field and dereferenced repeatedly. It must still
 * hold an Activity, because it is cast to Activity to find the content view. The default Snackbar
 * background and padding are cleared so the custom view provides the appearance.
 */
package ui.snackbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telnorio.ewano.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference
import app.ui.snackbar.SnackbarLock

object SnackbarHelper {
    lateinit var context: WeakReference<*>
    fun showSnackbar(context: WeakReference<*>, message: String, imageResId: Int){
        synchronized(SnackbarLock.lock) {}
        this.context = context
        val layoutInflater = LayoutInflater.from(context.get() as Context?)
        val snackbarView = layoutInflater.inflate(R.layout.layout_custom_snackbar,null)
        val textView: TextView = snackbarView.findViewById(R.id.singleTextView)!!
        textView.text = message

        val imageView: ImageView = snackbarView.findViewById(R.id.customIcon)!!
        imageView.setImageResource(imageResId)
        val animation: Animation =
            AnimationUtils.loadAnimation(context.get() as Context?, R.anim.snack_bar_fade_animation)
        snackbarView.animation = animation

        val view = (context.get() as Activity).findViewById<View>(android.R.id.content)!!
        // verticalPx is 0, so marginPx is always 0 and the extra-padding branch below never runs.
        val verticalPx = 0.0f
        val resources = (this.context.get() as Context?)?.resources
        val factor: Float = resources?.displayMetrics?.density ?: 0.0f
        val marginPx = (verticalPx * factor).toInt()

        // A duration of -1 is Snackbar.LENGTH_SHORT.
        val snackbar = Snackbar.make(
            view,
            message,
            -1
        )
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // The first child of the layout is the default content layout. It keeps the layout's
        // original side padding while the outer padding is zeroed.
        val snackbarContentLayout = snackbarLayout.getChildAt(0) as SnackbarContentLayout
        val originalSidePaddingStart = snackbarLayout.paddingLeft
        val originalSidePaddingEnd = snackbarLayout.paddingRight
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarContentLayout.setPadding(originalSidePaddingStart, 0, originalSidePaddingEnd, 0)

        if (marginPx > 0) {
            snackbarLayout.setPadding(marginPx, 0, marginPx, marginPx)
        }
        val lp = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.TOP // Set gravity to TOP
        val typedValue = TypedValue()
        var actionBarHeight = 0
        // If the theme defines actionBarSize, it is converted to pixels using the display metrics;
        // otherwise the height stays 0.
        if ((this.context.get() as Context?)?.theme?.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )!!
        ) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                (this.context.get() as Context?)?.resources?.displayMetrics
            )
        }
        // For example, an action bar size of 56dp at density 3 gives 168 px, so the top margin is
        // 128 px. Without a resolved size, the margin is -40.
        lp.topMargin = actionBarHeight - 40 // ActionBar height less 40 px
        snackbarLayout.layoutParams = lp

        snackbarLayout.addView(snackbarView)

        snackbar.show()

    }


}
