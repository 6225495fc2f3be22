package kotlin.collections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * App helpers that the shrinker moved into this package. Only the members that the callers use.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Seed hash step of a data class: the running value plus the float's bits, times the factor. */
    public static int hashStep(float value, int hash, int factor) {
        return (Float.floatToIntBits(value) + hash) * factor;
    }

    /** Inflates an item layout for the parent, which must not be null (named by paramName). */
    public static View inflateItem(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The message followed by the value. */
    public static String messageWith(int value, String message) {
        return message + value;
    }

    /** Ends a toString(): the last field, then the closing character. */
    public static String endToString(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Whether the navigation destination named route is the screen of fragmentClass: a destination
     * id is the class's simple name with a lower-case first letter.
     */
    public static boolean isRouteOf(Class<?> fragmentClass, String route) {
        String name = fragmentClass.getSimpleName();
        return !name.isEmpty() && (Character.toLowerCase(name.charAt(0)) + name.substring(1)).equals(route);
    }
}
