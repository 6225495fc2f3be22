/*
 * Holds the single int constant ZERO, whose value is 0.
 */
package app.di;

public abstract class Constants {

    public static final int ZERO = 0;
}
