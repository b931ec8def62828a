package app.net.token;

import com.health.yanhe.module.bean.UserInfoTools;
import com.zhpan.idea.net.exception.TokenInvalidException;
import com.zhpan.idea.net.exception.TokenNotExistException;

import app.core.ContextProvider;

import i.a.a0.n_2;
import i.a.k_2;

/**
 * Decides for each error passed to retryWhen whether the token is refreshed
 * and the request retried.
 */
public class TokenRetryFunction implements n_2 {
    public final TokenAuthHandler handler;

    public TokenRetryFunction(TokenAuthHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Throwable e = (Throwable) o;

        // Only TokenInvalidException triggers a refresh. TokenNotExistException logs the user out
        // first, and every other error is passed on unchanged.
        if (e instanceof TokenInvalidException) {
            return handler.refreshToken();
        } else if (e instanceof TokenNotExistException) {
            UserInfoTools.logout(ContextProvider.getContext());
            return k_2.error(e);
        } else {
            return k_2.error(e);
        }
    }
}
