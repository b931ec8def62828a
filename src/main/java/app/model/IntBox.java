/*
 * Mutable holder for a single int in a public field.
 */
package app.model;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
