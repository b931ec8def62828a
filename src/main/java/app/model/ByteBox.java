/*
 * Mutable holder for a single byte in a public field.
 */
package app.model;

public class ByteBox {
    public byte value;

    public ByteBox(byte value) {
        this.value = value;
    }
}
