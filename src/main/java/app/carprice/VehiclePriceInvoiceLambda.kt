/*
 * Runs one of several invoice-screen actions, picked by the code given at construction. Codes 0, 1
 * and 3 all call the fragment's loadTime. Code 2 shares the invoice, code 4 returns the fragment's
 * arguments Bundle, and any other code returns the fragment itself. Every branch has to return a
 * value because the class is a Function0<Any>, so the branches that only cause side effects return
 * Unit.
 */
package app.carprice

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.dialog.DateUtils
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBodies
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment

// One callback class shared by several places of the invoice screen; "action" picks the behaviour.
class VehiclePriceInvoiceLambda(
    val fragment: VehiclePriceInvoiceFragment,
    val action: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                VehiclePriceInvoiceFragment.loadTime(fragment)
                return Unit
            }
            1 -> {
                VehiclePriceInvoiceFragment.loadTime(fragment)
                return Unit
            }
            2 -> {
                // Shares a screenshot of the invoice frame when the view is shown, otherwise a text summary.
                if (fragment.binding.invoiceLayout.visibility == View.VISIBLE) {
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // so sharing only works while the screen is shown.
                    val context: Context = fragment.requireContext()
                    val shareContext: Context = fragment.requireContext()
                    val frame = fragment.binding.frame
                    val title = fragment.requireContext().getString(2132017713)
                    // The screenshot intent is built by DateUtils from the frame view and the
                    // title string and then started right away.
                    context.startActivity(DateUtils.createScreenshotShareIntent(shareContext, frame, title))
                } else {
                    val context: Context = fragment.requireContext()
                    val shareContext: Context = fragment.requireContext()
                    val builder = StringBuilder()
                    // The first line joins manufacturing, model and year with " / ", for example
                    // "X / Y / 2015".
                    builder.append(
                        "${fragment.sharedViewModel.submitModel.manufacturingValue} / ${fragment.sharedViewModel.submitModel.modelValue} / ${fragment.sharedViewModel.submitModel.yearValue}"
                    )
                    builder.append('\n')
                    builder.append("\u062a\u0627\u0631\u06cc\u062e : ")
                    // textState holds the time text that VehiclePriceInvoiceEmitter wrote from the
                    // time request.
                    val value = fragment.viewModel.textState.value
                    builder.append(DateUtils.formatDate(value, false))
                    builder.append('\n')
                    builder.append("\u0631\u0646\u06af : ")
                    builder.append(fragment.sharedViewModel.submitModel.colorValue)
                    builder.append('\n')
                    builder.append("\u062a\u0646\u0648\u0639 \u0645\u062f\u0644 : ")
                    builder.append(fragment.sharedViewModel.submitModel.typeValue)
                    builder.append('\n')
                    builder.append("\u06a9\u0627\u0631\u06a9\u0631\u062f (\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631) : ")
                    builder.append(fragment.sharedViewModel.submitModel.carKilometer)
                    builder.append('\n')
                    val carBodies: CarBodies? = fragment.sharedViewModel.submitModel.carBodies
                    // The section heading is added only before the first item, so a null or empty
                    // list adds nothing. With two painted parts you get the heading and then two
                    // lines.
                    carBodies?.paintedValue?.forEachIndexed { index, s ->
                        if (index == 0) {
                            builder.append("\u0648\u0636\u0639\u06cc\u062a \u0628\u062f\u0646\u0647 - \u0631\u0646\u06af \u0622\u0645\u06cc\u0632\u06cc \u0634\u062f\u0647")
                            builder.append('\n')
                        }
                        builder.append(s)
                        builder.append('\n')
                    }
                    val changedBodies: CarBodies? = fragment.sharedViewModel.submitModel.carBodies
                    // Same rule for changed parts: the heading appears only when the list has at
                    // least one item.
                    changedBodies?.changedValue?.forEachIndexed { index, s ->
                        if (index == 0) {
                            builder.append("\u0648\u0636\u0639\u06cc\u062a \u0628\u062f\u0646\u0647 - \u062a\u0639\u0648\u06cc\u0636 \u0634\u062f\u0647")
                            builder.append('\n')
                        }
                        builder.append(s)
                        builder.append('\n')
                    }
                    builder.append("\u0642\u06cc\u0645\u062a \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc(\u062a\u0648\u0645\u0627\u0646) : ")
                    // The price is added as the fragment holds it, without formatting.
                    builder.append(fragment.price)
                    builder.append('\n')
                    builder.append("\u0634\u0645\u0627 \u0647\u0645 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0647 \u0631\u0627\u062d\u062a\u06cc \u0642\u06cc\u0645\u062a \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc \u062e\u0648\u062f\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0633\u062a \u0622\u0648\u0631\u06cc\u062f.")
                    builder.append('\n')
                    builder.append('\n')
                    // The message ends with two fixed download links, each on its own line.
                    builder.append("https://vendor.example/static/app/app.apk")
                    builder.append('\n')
                    builder.append("https://cafebazaar.ir/app/com.example.app")
                    builder.append('\n')
                    val text = builder.toString()
                    // The plain-text ACTION_SEND intent is started directly and not wrapped in a
                    // chooser.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.type = "text/plain"
                    context.startActivity(intent)
                }
                return Unit
            }
            3 -> {
                VehiclePriceInvoiceFragment.loadTime(fragment)
                return Unit
            }
            4 -> {
                // A fragment without arguments throws IllegalStateException with the fragment in
                // the message.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }

}
