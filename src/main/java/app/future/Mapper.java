package app.future;

/**
 * A decoder that flatMap may also use to return a pipeline to follow.
 */
public interface Mapper<T, D> extends ResultDecoder<T, D> {
}
