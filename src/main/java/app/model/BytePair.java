/*
 * Holds two bytes in public mutable fields, set from the constructor arguments.
 */
package app.model;

public class BytePair {

    public byte second;
    public byte first;

    public BytePair(byte first, byte second) {
        this.second = second;
        this.first = first;
    }
}
