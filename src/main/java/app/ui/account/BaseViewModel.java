package app.ui.account;

import d.r.e0;

/**
 * Empty base type. The observers take it in their constructors but do not keep it.
 */
public class BaseViewModel extends e0 {
}
