package app.creditTransfer

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.lifecycle.ViewModelStoreOwner
import app.dravirex.lambdas.DraviRexAction
import app.landaro.lambdas.HubFragmentAction
import app.carprice.VehicleInfoClickAction
import app.carprice.VehicleInquiryLambda
import app.carprice.VehiclePriceAction
import app.carprice.VehiclePriceInvoiceLambda
import app.garlenex.CardInfoActionLambda
import app.cardtransfer.FragmentActionLambda
import app.directdebit.contract.ContractConfigSideEffectLambda
import app.directdebit.contract.ManageVellaRelClickHandler
import app.iban.receipt.IbanReceiptCallback
import app.invoice.InvoiceLazyLambda
import app.login.otp.LoginOtpActionLambda
import app.login.otp.LoginOtpLambda
import app.login.otp.LoginOtpSideEffect
import app.map.MapFragmentAction
import app.mpg.MpgResetFunction
import app.navigation.DirectDebitParentAction
import app.navigation.args.IntroServicesAdapterFactory
import app.transaction.adapter.LoadStateAdapter
import app.ui.cardorigins.OriginsFragmentLambda
import app.ui.lambda.DestinationCardsLambda
import cardmanagement.CardManagementActionLambda
import cardmanagement.fragment.CardManagementArgumentProvider
import com.telnorio.ewano.ui.fragments.car_price.VehiclePartsStatusFragment
import com.telnorio.ewano.ui.fragments.other.about.AboutUsFragment
import java.io.File
import kotlin.jvm.internal.Lambda
import sqlite.CustomSqliteOpenHelper
import sqlite.DefaultErrorHandler
import sqlite.OpenHelperConfig

/**
 * Zero-argument lambda; [index] selects what [invoke] does with [source]: mostly it
 * resolves a [ViewModelStoreOwner] from a producer, once it builds the database open helper.
 */
public class ProviderLambda(
    public val source: Any?,
    public val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every branch except 1, 9, 23 and 27 calls a producer and casts its result, so a producer
     * returning something other than a ViewModelStoreOwner throws ClassCastException here.
     */
    public override fun invoke(): Any? = when (index) {
        0 -> (source as OtpCreditTransferLambda).invoke() as ViewModelStoreOwner
        1 -> {
            val config = source as OpenHelperConfig
            val helper: SQLiteOpenHelper
            // noBackupFilesDir needs API 23, and an in-memory database (null name) has no file to
            // place, so both conditions fall back to the default path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config.name != null && config.useNoBackupDirectory) {
                // Keep the database file out of backups
                val noBackupFilesDir: File = config.context.noBackupFilesDir
                // The helper gets an absolute path here, so the file sits under the no-backup
                // directory rather than the default database directory.
                val absolutePath = File(noBackupFilesDir, config.name).absolutePath
                helper = CustomSqliteOpenHelper(
                    config.context,
                    absolutePath,
                    DefaultErrorHandler(),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            } else {
                helper = CustomSqliteOpenHelper(
                    config.context,
                    config.name,
                    DefaultErrorHandler(),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            }
            // WAL is set right after construction, before the database is opened by any caller.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        2 -> (source as DraviRexAction).invoke() as ViewModelStoreOwner
        3 -> (source as ContractConfigSideEffectLambda).invoke() as ViewModelStoreOwner
        4 -> (source as ManageVellaRelClickHandler).invoke() as ViewModelStoreOwner
        5 -> (source as DirectDebitParentAction).invoke() as ViewModelStoreOwner
        6 -> (source as IbanReceiptCallback).invoke() as ViewModelStoreOwner
        7 -> (source as VehicleInfoClickAction).invoke() as ViewModelStoreOwner
        8 -> (source as VehicleInquiryLambda).invoke() as ViewModelStoreOwner
        // The source is itself the owner, so it is returned without invoking anything.
        9 -> source as VehiclePartsStatusFragment
        // Index 10 and index 28 both unwrap a nested ProviderLambda, so the result is whatever
        // that inner lambda's index yields.
        10 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        11 -> (source as VehiclePriceAction).invoke() as ViewModelStoreOwner
        12 -> (source as VehiclePriceInvoiceLambda).invoke() as ViewModelStoreOwner
        13 -> (source as IntroServicesAdapterFactory).invoke() as ViewModelStoreOwner
        14 -> (source as CardManagementArgumentProvider).invoke() as ViewModelStoreOwner
        15 -> (source as InvoiceLazyLambda).invoke() as ViewModelStoreOwner
        16 -> (source as CardManagementActionLambda).invoke() as ViewModelStoreOwner
        17 -> (source as DestinationCardsLambda).invoke() as ViewModelStoreOwner
        18 -> (source as LoginOtpLambda).invoke() as ViewModelStoreOwner
        19 -> (source as LoginOtpSideEffect).invoke() as ViewModelStoreOwner
        20 -> (source as LoginOtpActionLambda).invoke() as ViewModelStoreOwner
        21 -> (source as HubFragmentAction).invoke() as ViewModelStoreOwner
        22 -> (source as MapFragmentAction).invoke() as ViewModelStoreOwner
        // The only branch that runs an action instead of resolving an owner; it returns Unit.
        23 -> {
            ((source as LoadStateAdapter).callback as Function0<*>).invoke()
            Unit
        }
        24 -> (source as OriginsFragmentLambda).invoke() as ViewModelStoreOwner
        25 -> (source as MpgResetFunction).invoke() as ViewModelStoreOwner
        26 -> (source as CardInfoActionLambda).invoke() as ViewModelStoreOwner
        // Returns the fragment as is, like index 9.
        27 -> source as AboutUsFragment
        28 -> (source as ProviderLambda).invoke() as ViewModelStoreOwner
        else -> (source as FragmentActionLambda).invoke() as ViewModelStoreOwner
    }
}
