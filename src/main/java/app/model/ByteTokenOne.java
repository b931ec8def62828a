/*
 * Holds no state; the constructor ignores the byte it is given.
 */
package app.model;

public class ByteTokenOne {

    public ByteTokenOne(byte value) {
        //do nothing
    }
}
