package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.ui.view.VehicleUsageInputLayout

/** Binding of the vehicle info layout, built by app.carprice.VehicleInfoBinder. */
class VehicleInfoBinding(
    val animCarPart: LottieAnimationView,
    val carInsuranceDesc1: TextView,
    val carInsuranceReplacementPrice1: ImageView,
    val imgBonusLeft: ImageView,
    val animOffCarStatusBonus: LottieAnimationView,
    val carInsuranceDesc2: TextView,
    val usageInputLayout: VehicleUsageInputLayout,
    val carInsuranceCard: MaterialCardView,
    val carInsuranceCompanyCard: MaterialCardView,
    val animGlassCarPart: ImageView,
    val carInsuranceDesc3: LottieAnimationView,
    val carInsuranceReplacementPrice2: TextView,
    val imgInsuranceLeft: ImageView,
    val animPastVehStatus: LottieAnimationView,
    val carInsuranceDesc4: TextView,
    val vehicleBodyBordersCard: MaterialCardView,
    val vehicleInfoCard: MaterialCardView,
    val vehiclePartsStatusCard: MaterialCardView,
    val animVehiclePrice: ImageView,
    val animVehicularInfoGif: LottieAnimationView,
    val carInsuranceReplacementPrice3: TextView,
)
