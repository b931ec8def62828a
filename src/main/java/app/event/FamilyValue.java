/*
 * A generic result holder with a status code, a typed value and a message; each constructor fills
 * only some of these.
 */
package app.event;

public class FamilyValue<T> {
    /**
     * Stays -1 when the message-only constructor is used.
     */
    public int status = -1;
    public T value;
    public String message;

    public FamilyValue(int status, T data) {
        this.status = status;
        this.value = data;
    }

    public FamilyValue(int status) {
        this.status = status;
    }

    public FamilyValue(String message) {
        this.message = message;
    }
}
