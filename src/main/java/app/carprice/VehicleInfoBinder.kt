/*
 * Turns an inflated view tree rooted at a ScrollView into a VehicleInfoBinding by finding
 * twenty-one required children by id. The lookups are chained: each runs only after every earlier
 * one succeeded, so at most one id is ever recorded as missing. On success all twenty-one
 * references go into the binding. Otherwise control falls out of the nesting to the end of invoke,
 * which turns the recorded id into its resource name and throws.
 */
package app.carprice

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.ui.binding.VehicleInfoBinding
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.ui.view.VehicleUsageInputLayout
import com.google.android.material.card.MaterialCardView

/**
 * Because it is a Function1, the object can be passed wherever a (View) -> VehicleInfoBinding is
 * expected. It holds no state, so the one instance serves every call.
 */
object VehicleInfoBinder : Function1<View, VehicleInfoBinding> {
  public override fun invoke(rootView: View): VehicleInfoBinding {
    // Has no initial value. Each branch that falls through to the throw assigns it exactly once,
    // which is what lets the compiler accept the read after the nesting.
    var missingId: Int
    // findChildViewById looks below rootView, not at rootView itself. The nullable cast turns an
    // absent view into null, while a view of another class throws ClassCastException instead of
    // being reported as missing.
    val animCarPart: LottieAnimationView? = ViewBindings.findChildViewById(rootView, 2131362295) as LottieAnimationView?
    if (animCarPart == null) {
      // Recording the id here instead of throwing lets the single throw at the end of invoke serve
      // all twenty-one checks.
      missingId = 2131362295
    } else {
      // Reached only when animCarPart was found. Each later lookup sits inside the success branch
      // of the one before, so the order of ids in this method is the order in which absences are
      // reported.
      val carInsuranceDesc1: TextView? = ViewBindings.findChildViewById(rootView, 2131362296) as TextView?
      if (carInsuranceDesc1 == null) {
        missingId = 2131362296
      } else {
        // Example: if the first two views exist but this one does not, missingId becomes
        // 2131362297 and no later id is looked up, even if those views are missing too.
        val carInsuranceReplacementPrice1: ImageView? = ViewBindings.findChildViewById(rootView, 2131362297) as ImageView?
        if (carInsuranceReplacementPrice1 == null) {
          missingId = 2131362297
        } else {
          val imgBonusLeft: ImageView? = ViewBindings.findChildViewById(rootView, 2131362541) as ImageView?
          if (imgBonusLeft == null) {
            missingId = 2131362541
          } else {
            val animOffCarStatusBonus: LottieAnimationView? = ViewBindings.findChildViewById(rootView, 2131362542) as LottieAnimationView?
            if (animOffCarStatusBonus == null) {
              missingId = 2131362542
            } else {
              val carInsuranceDesc2: TextView? = ViewBindings.findChildViewById(rootView, 2131362543) as TextView?
              if (carInsuranceDesc2 == null) {
                missingId = 2131362543
              } else {
                // The cast targets VehicleUsageInputLayout, so the layout must hold that exact
                // class, or a subclass, at this id.
                val usageInputLayout: VehicleUsageInputLayout? = ViewBindings.findChildViewById(rootView, 2131363211) as VehicleUsageInputLayout?
                if (usageInputLayout == null) {
                  missingId = 2131363211
                } else {
                  val carInsuranceCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131363299) as MaterialCardView?
                  if (carInsuranceCard == null) {
                    missingId = 2131363299
                  } else {
                    val carInsuranceCompanyCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131363377) as MaterialCardView?
                    if (carInsuranceCompanyCard == null) {
                      missingId = 2131363377
                    } else {
                      // This id is cast to ImageView and 2131363379 below to LottieAnimationView.
                      // The casts, not the variable names, decide which view classes the layout
                      // must contain.
                      val animGlassCarPart: ImageView? = ViewBindings.findChildViewById(rootView, 2131363378) as ImageView?
                      if (animGlassCarPart == null) {
                        missingId = 2131363378
                      } else {
                        val carInsuranceDesc3: LottieAnimationView? = ViewBindings.findChildViewById(rootView, 2131363379) as LottieAnimationView?
                        if (carInsuranceDesc3 == null) {
                          missingId = 2131363379
                        } else {
                          val carInsuranceReplacementPrice2: TextView? = ViewBindings.findChildViewById(rootView, 2131363380) as TextView?
                          if (carInsuranceReplacementPrice2 == null) {
                            missingId = 2131363380
                          } else {
                            val imgInsuranceLeft: ImageView? = ViewBindings.findChildViewById(rootView, 2131364361) as ImageView?
                            if (imgInsuranceLeft == null) {
                              missingId = 2131364361
                            } else {
                              val animPastVehStatus: LottieAnimationView? = ViewBindings.findChildViewById(rootView, 2131364362) as LottieAnimationView?
                              if (animPastVehStatus == null) {
                                missingId = 2131364362
                              } else {
                                val carInsuranceDesc4: TextView? = ViewBindings.findChildViewById(rootView, 2131364363) as TextView?
                                if (carInsuranceDesc4 == null) {
                                  missingId = 2131364363
                                } else {
                                  val vehicleBodyBordersCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131364376) as MaterialCardView?
                                  if (vehicleBodyBordersCard == null) {
                                    missingId = 2131364376
                                  } else {
                                    val vehicleInfoCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131364384) as MaterialCardView?
                                    if (vehicleInfoCard == null) {
                                      missingId = 2131364384
                                    } else {
                                      val vehiclePartsStatusCard: MaterialCardView? = ViewBindings.findChildViewById(rootView, 2131364452) as MaterialCardView?
                                      if (vehiclePartsStatusCard == null) {
                                        missingId = 2131364452
                                      } else {
                                        val animVehiclePrice: ImageView? = ViewBindings.findChildViewById(rootView, 2131364453) as ImageView?
                                        if (animVehiclePrice == null) {
                                          missingId = 2131364453
                                        } else {
                                          val animVehicularInfoGif: LottieAnimationView? = ViewBindings.findChildViewById(rootView, 2131364454) as LottieAnimationView?
                                          if (animVehicularInfoGif == null) {
                                            missingId = 2131364454
                                          } else {
                                            val carInsuranceReplacementPrice3: TextView? = ViewBindings.findChildViewById(rootView, 2131364456) as TextView?
                                            if (carInsuranceReplacementPrice3 == null) {
                                              missingId = 2131364456
                                            } else {
                                              // Runs only after all twenty-one children were
                                              // found. If the root is not a ScrollView, this cast
                                              // throws ClassCastException and no binding is built.
                                              val root: ScrollView = rootView as ScrollView
                                              // Every argument is already smart-cast to non-null
                                              // by its enclosing check. Named arguments tie each
                                              // local to the property of the same name, so
                                              // reordering the lookups above does not change which
                                              // view fills which property.
                                              return VehicleInfoBinding(
                                                  animCarPart = animCarPart,
                                                  carInsuranceDesc1 = carInsuranceDesc1,
                                                  carInsuranceReplacementPrice1 = carInsuranceReplacementPrice1,
                                                  imgBonusLeft = imgBonusLeft, animOffCarStatusBonus =
                                                  animOffCarStatusBonus, carInsuranceDesc2 = carInsuranceDesc2,
                                                  usageInputLayout = usageInputLayout, carInsuranceCard =
                                                  carInsuranceCard, carInsuranceCompanyCard = carInsuranceCompanyCard,
                                                  animGlassCarPart = animGlassCarPart, carInsuranceDesc3 =
                                                  carInsuranceDesc3, carInsuranceReplacementPrice2 =
                                                  carInsuranceReplacementPrice2, imgInsuranceLeft = imgInsuranceLeft,
                                                  animPastVehStatus = animPastVehStatus, carInsuranceDesc4 =
                                                  carInsuranceDesc4, vehicleBodyBordersCard =
                                                  vehicleBodyBordersCard, vehicleInfoCard = vehicleInfoCard,
                                                  vehiclePartsStatusCard = vehiclePartsStatusCard, animVehiclePrice =
                                                  animVehiclePrice, animVehicularInfoGif = animVehicularInfoGif,
                                                  carInsuranceReplacementPrice3 = carInsuranceReplacementPrice3)
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown.
    val missingResourceName: String = rootView.getResources().getResourceName(missingId)
    // Callers see a NullPointerException for a missing required view, with the resource name in
    // the message.
    throw NullPointerException("Missing required view with ID: ".plus(missingResourceName))
  }
}
