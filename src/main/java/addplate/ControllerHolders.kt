package addplate

import app.cardselection.OtpVerificationListener
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment

/** What the OTP request sheet of the add-plate screen reports to: the screen's OTP handler. */
fun controllerHolders(fragment: AddPlateFragment): OtpVerificationListener = AddPlateOtpHandler(fragment)
