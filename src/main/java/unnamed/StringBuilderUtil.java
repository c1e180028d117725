/*
 * Appends two strings to the given builder and returns its whole text.
 */
package unnamed;

/**
 * Ends a log line.
 */
public final class StringBuilderUtil {
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
