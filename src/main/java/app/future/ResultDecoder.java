/*
 * Converts one stage's result into the next value, and may throw IOException when the input cannot
 * be decoded.
 */
package app.future;

import java.io.IOException;

public interface ResultDecoder<T, D> {
    D onResult(T result) throws IOException;
}
