/*
 * Holds one shared integer constant whose value is zero.
 */
package app.di;

public abstract class AppConstants {
    public static final int DEFAULT_INDEX = 0;
}
