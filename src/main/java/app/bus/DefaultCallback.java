package app.bus;

import app.net.token.AuthListener;

/**
 * 认证回调的空实现。
 */
public final class DefaultCallback implements AuthListener {
}
