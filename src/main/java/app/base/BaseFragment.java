package app.base;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the tab fragments: a lifecycle provider, so requests end with the fragment.
 */
public class BaseFragment extends RxFragment {
}
