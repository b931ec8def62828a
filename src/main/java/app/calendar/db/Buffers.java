/*
 * Holds one shared nine-byte array as an interface constant.
 */
package app.calendar.db;

public interface Buffers {
    /**
     * Implicitly public static final, so every user shares these writable bytes.
     */
    byte[] buffer = new byte[9];
}
