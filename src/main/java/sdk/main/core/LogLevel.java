/*
 * Logging severity levels, declared from Verbose, the most detailed, to Error.
 */
package sdk.main.core;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warning,
    Error,
}
