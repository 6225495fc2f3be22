package app.creditTransfer

import cylavan.nav.UiActionLambda
import androidx.lifecycle.Observer
import app.bill.OperatorBillFragmentCallback
import app.garlenex.CardInfoClickHandler
import app.cardtransfer.PdpFragmentCallback
import app.login.otp.LoginOtpHandler
import app.login.otp.LoginOtpUiObserver
import app.navigation3.MoreHostCallbackLambda
import app.packages.PackagesFragmentCallback
import app.payment.collectors.PaymentCallbackLambda
import app.session.OtpResponseStateHandler
import app.topup.AmountInputObserver
import app.ui.lambda.DispatchLambda
import app.wallet.WalletIncreaseCallback
import cardmanagement.CardManagementFormCallback
import com.telnorio.ewano.ui.fragments.webview.WebViewFragmentCallback
import app.feedback.CreditSupportAction
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import profile.ProfileFragmentCallback

/**
 * An [Observer] which delegates all function calls to the specified function object.
 * [kind] tells which function type [function] holds.
 */
public class ObserverFunctionAdapter private constructor(
    public val kind: Int,
    public val function: Function<*>
) : Observer<Any?>, FunctionAdapter {
    public constructor(function: (Any?) -> Unit) : this(0, function)

    public constructor(function: UiActionLambda) : this(1, function)

    public constructor(function: CardManagementFormCallback) : this(2, function)

    public constructor(function: LoginOtpHandler) : this(3, function)

    internal constructor(function: LoginOtpUiObserver) : this(4, function)

    /**
     * The Byte tag only selects this overload so the same function type can map to kind 5 instead
     * of 1; its value is ignored.
     */
    public constructor(function: UiActionLambda, tag: Byte) : this(5, function)

    internal constructor(function: CardInfoClickHandler) : this(6, function)

    public constructor(function: PdpFragmentCallback) : this(7, function)

    public constructor(function: PackagesFragmentCallback) : this(8, function)

    public constructor(function: PaymentCallbackLambda) : this(9, function)

    /**
     * The Char tag likewise selects kind 10 for a UiActionLambda; kinds 1, 5 and 10 all invoke the
     * function the same way.
     */
    public constructor(function: UiActionLambda, tag: Char) : this(10, function)

    public constructor(function: ProfileFragmentCallback) : this(11, function)

    public constructor(function: DispatchLambda) : this(12, function)

    public constructor(function: OtpResponseStateHandler) : this(13, function)

    public constructor(function: WebViewFragmentCallback) : this(14, function)

    public constructor(function: CreditSupportAction) : this(15, function)

    public constructor(function: AmountInputObserver) : this(16, function)

    /**
     * The Byte tag selects kind 17 for a CreditSupportAction, which onChanged handles exactly like
     * kind 15.
     */
    public constructor(function: CreditSupportAction, tag: Byte) : this(17, function)

    public constructor(function: OperatorBillFragmentCallback) : this(18, function)

    public constructor(function: WalletIncreaseCallback) : this(19, function)

    public constructor(function: MoreHostCallbackLambda) : this(20, function)

    /**
     * Dispatches on kind, which the private constructor ties to the function's type, so each cast
     * matches what the chosen constructor received.
     */
    public override fun onChanged(value: Any?): Unit {
        when(kind) {
            0 -> (function as (Any?) -> Unit).invoke(value)
            1 -> (function as UiActionLambda).invoke(value)
            2 -> (function as CardManagementFormCallback).invoke(value)
            3 -> (function as LoginOtpHandler).invoke(value)
            4 -> (function as LoginOtpUiObserver).invoke(value)
            5 -> (function as UiActionLambda).invoke(value)
            6 -> (function as CardInfoClickHandler).invoke(value)
            7 -> (function as PdpFragmentCallback).invoke(value)
            8 -> (function as PackagesFragmentCallback).invoke(value)
            9 -> (function as PaymentCallbackLambda).invoke(value)
            10 -> (function as UiActionLambda).invoke(value)
            11 -> (function as ProfileFragmentCallback).invoke(value)
            12 -> (function as DispatchLambda).invoke(value)
            13 -> (function as OtpResponseStateHandler).invoke(value)
            14 -> (function as WebViewFragmentCallback).invoke(value)
            15 -> (function as CreditSupportAction).invoke(value)
            16 -> (function as AmountInputObserver).invoke(value)
            17 -> (function as CreditSupportAction).invoke(value)
            18 -> (function as OperatorBillFragmentCallback).invoke(value)
            19 -> (function as WalletIncreaseCallback).invoke(value)
            else -> (function as MoreHostCallbackLambda).invoke(value)
        }
    }

    /**
     * Equality depends only on the wrapped function, not on kind, so two adapters around the same
     * lambda compare equal whatever tag built them; LiveData relies on this to find an observer
     * again when removing it.
     */
    public override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate())

    /**
     * Hashes the function alone to stay consistent with equals.
     */
    public override fun hashCode(): Int = function.hashCode()

    public override fun getFunctionDelegate(): Function<*> = function
}
