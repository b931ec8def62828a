/*
 * Holds no state; the constructor ignores the byte it is given.
 */
package app.model;

public class ByteTokenTwo {
    public ByteTokenTwo(byte value) {
        //do nothing
    }
}
