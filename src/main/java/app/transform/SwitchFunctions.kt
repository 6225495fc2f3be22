/*
 * Bundles many single-method callback interfaces from RxJava, Firebase, Material and Gson into one
 * class, with the kind value deciding what apply, extract, create, transformStream and construct
 * do. Several kinds feed each other: transformStream kind 1 passes SwitchFunctions(2) onward,
 * every other kind except 3 passes SwitchFunctions(9), and kind 3 flatMaps through
 * SwitchFunctions(4). The remaining overrides ignore kind and either pass values through, return
 * constants or do nothing, so each instance's kind has to match the interface it is used as.
 */
package app.transform

import android.content.Context
import android.os.Build
import android.text.Editable
import androidx.lifecycle.ViewModel
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import io.reactivex.internal.operators.observable.ObservableJust
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import rx.CardRefundEventCollector
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import rxoperators.FutureBlockRunnable
import transactiondetail.ControllerHolder
import transactiondetail.DestinationCardAction
import transactiondetail.DestinationCardViewHolder
import transactiondetail.LoadAction
import transactiondetail.LoadIntent
import transactionlist.ClearListAction
import transactionlist.ClearListIntent
import transactionlist.LoadListAction
import transactionlist.LoadListIntent
import transactionlist.RefreshListAction
import transactionlist.RefreshListIntent
import transactionlist.RefreshListResult
import transactionlist.TransactionItem

class SwitchFunctions(@JvmField val kind : Int) : Function<Any, Any> ,
    CardRefundEventCollector , Consumer<Any> , TransportScheduleCallback ,
    TextInputLayout.LengthCounter , LibraryVersionComponent.VersionExtractor<Context> , ComponentRegistrarProcessor ,
    Deferred.DeferredHandler<Any> , Transformer<Any, Any> , ComponentFactory<Any> , Continuation<Any, Any> , ObjectConstructor<Any> {

    /**
     * The view model is not stored; only kind survives, so this overload behaves like the primary
     * constructor.
     */
    constructor(viewModel: ViewModel, kind: Int) : this(kind)

    /**
     * Hands back the registrar's components list unchanged, with no filtering or wrapping.
     */
    override fun processRegistrar(container: ComponentRegistrar): List<Component<*>> {
        return container.components
    }


    override fun accept(onResult: Any) {

        // Only the cast runs: a Throwable is discarded, and any other value makes this consumer
        // throw ClassCastException.
        val t = onResult as Throwable
    }

    /**
     * kind selects the branch; any kind not listed, for example 1 or 14, falls to the protobuf
     * branch at the end and must receive a MessagingClientEventExtension.
     */
    override fun apply(output: Any): Any {
        when (kind){
            0 ->

            {
                val c = output as ControllerHolder
                // Each intent keeps only its id in the action; a ControllerHolder of another
                // subtype throws.
                val result = when(c){
                    is LoadIntent -> LoadAction( c.id )
                    is DestinationCardViewHolder -> DestinationCardAction( c.id )
                    else -> throw NoWhenBranchMatchedException()
                }
                return result
            }
            9 ->

            {
                val input = output as Observable<Any>
                // ofType both filters and casts, so items of none of the three intent types are
                // dropped, and merge emits the remaining items as they arrive from the three
                // filtered streams.
                val result = Observable.merge(
                    listOf(
                        input.ofType(LoadListIntent::class.java),
                        input.ofType(RefreshListIntent::class.java),
                        input.ofType(ClearListIntent::class.java),
                    )
                )

                return result
            }
            20 ->

            {
                val input = output as CrashlyticsReport

                // The encoder produces a JSON String, which is then converted to UTF-8 bytes, so
                // non-ASCII text takes more bytes than characters.
                val toReturn =
                    CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(input).toByteArray(Charset.forName("UTF-8"))
                return toReturn
            }
            2 ->
            {
                val i = output as Observable<Any>
                // Same filtering as kind 9, but for the two detail intent types.
                return Observable.merge(
                    listOf(
                        i.ofType(LoadIntent::class.java),
                        i.ofType(DestinationCardViewHolder::class.java),
                    )
                )
            }
            4 ->
            {
                val t = output as RefreshListAction

                // The action's contents are not read; every refresh action yields exactly one new
                // RefreshListResult, which StateReducer treats as no change.
                return ObservableJust<Any>(RefreshListResult())
            }
            7 -> {
                val o = output as TransactionItem

                // LoadListAction and ClearListAction are referenced without a constructor call, so
                // the same instance comes back each time, whereas a new RefreshListAction is built
                // per intent.
                val resultTransform = when (o) {
                    is LoadListIntent -> {
                        LoadListAction
                    }

                    is RefreshListIntent -> {
                        RefreshListAction()
                    }

                    is ClearListIntent -> {
                        ClearListAction
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                return resultTransform
            }

            else -> {
                val ext = output as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.ENCODER
                val buffer = ByteArrayOutputStream()

                // On IOException the buffer keeps whatever was written before the failure, so the
                // returned array may be partial or empty instead of an error reaching the caller.
                try {
                    encoder.encode(ext, buffer)
                } catch (e: IOException) {
                    // writing to memory; the failure is ignored
                }

                return buffer.toByteArray()
            }

        }

    }


    override fun countLength(s: Editable?): Int {
        // A null Editable counts as length 0.
        return s?.length ?: 0
    }
    override fun then(task: Task<Any>): Any {
        // The task is not inspected, whether it succeeded or failed; the constant 403 comes back
        // in every case.
        return 403
    }



    override fun extract(context: Context): String {
        when(kind){

            14 -> {
                // applicationInfo can be null here, in which case the empty string is returned
                // instead of a version.
                val info = context.applicationInfo
                if (info != null) {
                    return info.targetSdkVersion.toString()
                }

                return ""
            }

            15 -> {
                val info = context.applicationInfo
                // minSdkVersion exists on ApplicationInfo only from API 24 (N), so older devices
                // get the empty string.
                if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return info.minSdkVersion.toString()
                }

                return ""
            }

            16 -> {
                val sdkVersion = Build.VERSION.SDK_INT
                // Checks run in order and the first match wins, so a device declaring both
                // television and watch features reports tv; automotive is tested only from API 23
                // (M) and embedded only from API 26 (O), and no match gives the empty string.
                return when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> {
                        "tv"
                    }

                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> {
                        "watch"
                    }

                    sdkVersion >= Build.VERSION_CODES.M && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> {
                        "auto"
                    }

                    sdkVersion >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> {
                        "embedded"
                    }

                    else ->
                        ""
                }
            }

            else -> {
                // When the package manager reports no installer, the empty string is returned
                // before safeValue runs.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName) ?: return ""
                return FirebaseCommonRegistrar.safeValue(installerPackageName)
            }
        }

    }

    override fun create(container: ComponentContainer): Any {
        // Only 21 and 23 are matched explicitly; every other kind builds through
        // FirebaseSessionsRegistrar.
        return when(kind){
            21 ->  FirebaseInstallationsRegistrar.a(container)
            23 ->  FirebaseMessagingRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.a(container)

        }
    }

    /**
     * Does nothing with the provider once it becomes available.
     */
    override fun handle(provider: Provider<Any>) {

    }

    override fun transformStream(input: Observable<Any>): Observable<Any> {

        // Kinds 1 and 3 are explicit; all others wrap the input with SwitchFunctions(9), the
        // list-intent merge, passing 1 as the last argument.
        when (kind){
            1 ->{
                return FutureBlockRunnable(input,SwitchFunctions(2),1)
            }
            3->{
                // flatMap subscribes to the ObservableJust returned for each item, so each
                // RefreshListAction becomes one RefreshListResult; an item of any other type makes
                // the cast in apply throw.
                return input.flatMap(SwitchFunctions(4))
            }

            else -> {
                return FutureBlockRunnable(input,SwitchFunctions(9),1)

            }
    }


    }
    /**
     * Scheduling outcomes are ignored, a non-null exception included.
     */
    override fun onSchedule(exception: Exception?) {

    }

    override fun construct(): Any {
        when(kind){
            // LinkedTreeMap and LinkedHashMap keep insertion order; TreeMap sorts by natural key
            // order, so its keys must be mutually Comparable; the ConcurrentHashMap used for every
            // other kind rejects null keys and values.
            26 -> return LinkedTreeMap<Any, Any>()
            27 -> return LinkedHashMap<Any, Any>()
            28 -> return TreeMap<Any, Any>()
            else -> return  ConcurrentHashMap<Any, Any>()
        }
    }



}
