// Stand-in for firebase-crashlytics' CrashlyticsNativeComponentDeferredProxy (not served): b holds
// the native component once its deferred provider is available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>(null);
}
