/*
 * Appends the text and then the character to the builder, and returns all of its contents.
 */
package app.content4;

public final class StringAppender {
    public static String appendChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }
}
