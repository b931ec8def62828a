package app.net.token;

import com.health.yanhe.module.bean.UserInfoTools;
import com.zhpan.idea.net.exception.TokenInvalidException;
import com.zhpan.idea.net.exception.TokenNotExistException;

import app.core.ContextProvider;
import app.entity.BaseModel;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * Decides for each error passed to retryWhen whether the token is refreshed
 * and the request retried.
 */
public class TokenRetryFunction implements Function {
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
            // MainActivity's refeshTokenEvent closes the session and goes back to sign-in.
            EventBus.getDefault().post(new BaseModel());
            return Observable.error(e);
        } else {
            return Observable.error(e);
        }
    }
}
