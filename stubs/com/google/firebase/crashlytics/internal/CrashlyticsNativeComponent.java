// Stand-in for firebase-crashlytics' CrashlyticsNativeComponent (not served): the NDK crash
// component, only passed around here.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
