// Stand-in for play-services-measurement's script command type (the metrics SDK is not served here);
// the app only reads a command's name, and names none.
package com.google.android.gms.internal.measurement;

public enum Command {
}
