/*
 * Adapts a SharedFlow into a Flow whose collect wraps the downstream collector in another
 * collector picked by kind, then subscribes that wrapper to the shared flow. Each collect call
 * builds a fresh wrapper, so separate collectors share no state here. The kind decides only the
 * wrapper type and the integer code handed to it; the two collector types decide what reaches the
 * downstream collector. The caller's continuation is passed straight through, so suspension and
 * resumption belong to the caller.
 */
package app.garlenex;

import app.callbacks.MappingCollector;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Re-emits the shared flow through a collector chosen by kind. Kinds 0 to 7 use MappingCollector,
 * kinds 8 to 15 and any other kind use DispatchingCollector (cases 0, 2 to 13 and its last branch).
 */
public final class CardInfoFlowMapper implements Flow {

    /**
     * Chooses the wrapper: 0 to 7 map to MappingCollector code kind + 22, 8 to 15 map to fixed
     * DispatchingCollector codes, and any other value, negatives included, maps to
     * DispatchingCollector code 0.
     */
    public final int kind;

    /**
     * Upstream source; each collect call subscribes to it again rather than sharing one
     * subscription.
     */
    public final SharedFlow flow;

    /**
     * The parameters come flow first, then kind, the reverse of the field order.
     */
    public CardInfoFlowMapper(SharedFlow flow, int kind) {
        this.kind = kind;
        this.flow = flow; }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch has the same shape and differs only in wrapper type and code, so a new kind
        // needs another case in that pattern; an unlisted value falls to default rather than
        // failing.
        switch (kind) {
            case 0 -> {
                // Kind 0 gives code 22, and the code rises by one per kind, so kind 7 gives 29.
                MappingCollector eventCollector = new MappingCollector(collector, 22);
                Object collect = flow.collect(eventCollector, continuation);
                // The COROUTINE_SUSPENDED marker must be returned unchanged so the caller suspends
                // and is resumed through the passed continuation; swapping it for Unit would tell
                // the caller that collection had ended. A SharedFlow's collect does not complete
                // normally, so apart from suspending, this call ends by an exception such as
                // cancellation.
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 1 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 23);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 2 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 24);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 3 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 25);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 4 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 26);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 5 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 27);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 6 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 28);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 7 -> {
                MappingCollector eventCollector = new MappingCollector(collector, 29);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 8 -> {
                // From kind 8 on the codes stop following the kind: 8 and 9 give 2 and 3, then 10
                // to 14 give the odd numbers 5 to 13.
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 2);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 9 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 3);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 10 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 5);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 11 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 7);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 12 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 9);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 13 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 11);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 14 -> {
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 13);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            case 15 -> {
                // Kind 15 uses 29, the same number as kind 7, but with the
                // DispatchingCollector type instead.
                DispatchingCollector eventCollector = new DispatchingCollector(collector, 29);
                Object collect = flow.collect(eventCollector, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
            default -> {
                // Kinds outside 0 to 15 land here with code 0, so a mistyped kind silently gets
                // this wrapper instead of an error; kind 16 and kind -1 both subscribe through
                // DispatchingCollector code 0.
                DispatchingCollector collectorResponseState = new DispatchingCollector(collector, 0);
                Object collect = flow.collect(collectorResponseState, continuation);
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                } else {
                    return Unit.INSTANCE;
                } }
        } }

}
