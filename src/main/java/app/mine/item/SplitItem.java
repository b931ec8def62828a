/*
 * Empty model with no state, cast to by SplitItemAdapter when binding.
 */
package app.mine.item;

public class SplitItem {
}
