/*
 * Holds the integer constant zero, written as an octal literal with digit separators.
 */
package constants;

public final class Zero {

  public static final int ZERO = 0000_0000;
}
