/*
 * Declares a type whose single method returns another value of the same type.
 */
package storage.config;

public interface d_2 {
    d_2 h();
}
