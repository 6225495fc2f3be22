/*
 * Custom view built on CustomBaseView, with a single context constructor and a fixed limit of 35.
 */
package app.carprice

import android.content.Context
import app.ui.base.CustomBaseView

public class VehicleCustomView : CustomBaseView {
  init {
    VehicleCustomView::class.java.toString()
  }

  public val limit: Int = 35

  public constructor(context: Context) : super(context)
}
