/*
 * Callback that takes no argument, such as the one a Pipeline runs on completion.
 */
package app.future;

public interface Action {
    void run();
}
