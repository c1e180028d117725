/*
 * Helpers that start a StringBuilder or append to a given one: varargs parts, an exception's
 * toString, or only its message. Each returns the built text and leaves the builder extended.
 */
package unnamed;

/**
 * Builds log lines and paths.
 */
public final class StringBuilderFactory {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendException(Exception e, StringBuilder builder) {
        return builder.append(e).toString();
    }

    public static String appendError(Exception e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }
}
