package app;

/**
 * The view side of a BasePresenter: the screen that the presenter is attached to.
 */
public interface BaseView {
}
