package common

import android.content.Context
import com.telnorio.ewano.R

/** Twice the standard margin, in pixels: the violation lists' side and top margin once paid. */
val Context.doubleMargin: Float
    get() = resources.getDimension(R.dimen.double_margin)
