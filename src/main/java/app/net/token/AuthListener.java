package app.net.token;

/**
 * 监听认证状态回调
 */
public interface AuthListener {
}
