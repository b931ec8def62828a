/*
 * Mutable holder whose public byte array field can be reassigned after construction.
 */
package app.model;

public class ByteArrayBox {
    public byte[] data;

    public ByteArrayBox(byte[] data) {
        this.data = data;
    }
}
