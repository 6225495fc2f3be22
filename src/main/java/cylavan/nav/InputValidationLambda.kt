/*
 * Runs a suspend check on two arguments, chosen by caseId. Cases 0, 2 and 3 test string lengths,
 * case 1 picks one of two prioritized items, and other ids validate bill inputs held by the
 * receiver view model.
 */
package cylavan.nav

import app.callbacks.FlowExtensions
import app.callbacks.LoadType
import app.callbacks.PrioritizedItem
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.bill.BelviNiaBillVM

class InputValidationLambda(private val caseId: Int, private val receiver: Any) : suspend (Any?, Any?) -> Any? { override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            // A 10-character first string with "x" gives true, and a 9-character one gives false.
            val b = p1 as String; val c = p2 as String; (b.length == 10) and (c.length > 0)
        }

        1 -> {
            // the higher priority wins; on a tie FlowExtensions decides
            val b = p1 as PrioritizedItem; val c = p2 as PrioritizedItem; val d = receiver as LoadType; if (c.priority > b.priority || (c.priority >= b.priority && FlowExtensions.isPreferred(c.value, b.value, d))) c else b
        }

        2 -> {
            val b = p1 as String; val c = p2 as String; (b.length == 10) and (c.length > 0)
        }

        3 -> {
            val b = p1 as String; val c = p2 as String; (b.length == 10) and (c.length > 0)
        }

        else -> {
            // p1 and p2 only have to be non-empty; the inclusive min and max bounds are checked on
            // the view model's referenceInput and amountInput values.
            val b = p1 as String; val c = p2 as String; val d = receiver as BelviNiaBillVM; if (b.length > 0 && c.length > 0) d.referenceInput.value.length >= d.inputDigits.minBillId && d.referenceInput.value.length <= d.inputDigits.maxBillId && d.amountInput.value.length >= d.inputDigits.minPaymentId && d.amountInput.value.length <= d.inputDigits.maxPaymentId else false
        }
    }
}
