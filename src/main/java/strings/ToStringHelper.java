package strings;

/** The shrinker's outlined string joins, as the InTrack SDK's encoder calls them. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** The two strings joined, first then second. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
