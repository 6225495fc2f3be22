/*
 * Adapts values from an upstream flow for a downstream collector, choosing the transformation by
 * the integer caseIndex fixed at construction. Each call to emit takes one of thirty branches:
 * index 0 to 28, or the else branch for any other index. A branch either projects a field from a
 * state or profile object, passes the value through unchanged, drops empty lists, empty strings or
 * nulls, or unwraps a wrapper value. The result is forwarded to the single delegate, which is
 * stored once as a collector of Any?.
 */
package app.garlenex

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards each value to [delegate], mapped or filtered by the branch chosen with [caseIndex].
 */
class DispatchingCollector(
    delegate: FlowCollector<*>,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * The cast is needed because a collector typed with a star projection cannot accept values in
     * emit; viewing it as FlowCollector<Any?> lets every branch forward any value.
     */
    @Suppress("UNCHECKED_CAST")
    val delegate = delegate as FlowCollector<Any?>

    /**
     * Each branch casts the incoming value with `as`, so a value of another type throws
     * ClassCastException before anything reaches the delegate; casts to a nullable type let null
     * through.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val it = value as app.garlenex.ResultCollector
                delegate.emit(it.responseState)
            }
            1 -> {
                // The nullable cast passes a null ResponseState on to the delegate unchanged;
                // branches 14 to 18, 22, 25 and 26 behave the same way.
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            2 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.informationContent)
            }
            3 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.isButtonActive)
            }
            4 -> {
                val it = value as List<*>
                // Empty lists are dropped. For example, emptyList() emits nothing, while listOf(x)
                // is forwarded as the same list; branches 8, 10, 12 and 28 apply the same filter.
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            5 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.history)
            }
            6 -> {
                val it = value as String
                // An empty string "" is swallowed, while "a" is forwarded.
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            7 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.phoneNumber)
            }
            8 -> {
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            9 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.operatorList)
            }
            10 -> {
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            11 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.simTypeList)
            }
            12 -> {
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            13 -> {
                val it = value as app.packages.PackageState
                delegate.emit(it.packageTypeList)
            }
            14 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            15 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            16 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            17 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            18 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            19 -> {
                val it = value as com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
                // A null profile fails the non-null cast here and in branch 20; only branch 21
                // accepts and forwards null.
                delegate.emit(it.attributes.creditInfo)
            }
            20 -> {
                val it = value as com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
                delegate.emit(it.attributes.clubs)
            }
            21 -> {
                val it = value as com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity?
                delegate.emit(it)
            }
            22 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            23 -> {
                // No cast is done here, so a non-null value of any type is forwarded and null is
                // dropped.
                val it = value
                if (it != null) {
                    delegate.emit(it)
                }
            }
            24 -> {
                val it = value as g0.F_2<*>?
                when (it) {
                    is g0.i -> throw it.a
                    is g0.h_2 -> throw it.a
                    is g0.b_2 -> {
                        // Only this subtype yields a value downstream. The two subtypes above
                        // rethrow their held value as an exception, and the subtype below throws
                        // IllegalStateException.
                        val v = it.a
                        delegate.emit(v)
                    }
                    is g0.G_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            25 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            26 -> {
                val it = value as com.telnorio.ewano.core.data.ResponseState<*>?
                delegate.emit(it)
            }
            27 -> {
                // The `is` check, unlike `as`, skips values of other types, including null,
                // without throwing.
                if (value is app.work.constraints.WorkConstraints) {
                    delegate.emit(value)
                }
            }
            28 -> {
                val it = value as List<*>
                if (it.isNotEmpty()) {
                    delegate.emit(it)
                }
            }
            else -> {
                // The else branch catches every index outside 0 to 28, negatives included, and
                // requires a MainShopState.
                val it = value as app.navigation.actions.MainShopState
                delegate.emit(it.categories)
            }
        }
    }
}
