package app.future;

/**
 * Declares no methods; only its two type parameters are used.
 */
public interface Mapper<T, D> {
}
