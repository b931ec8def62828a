/*
 * Serves as a dynamic-proxy InvocationHandler around a service object. invoke runs the real method
 * inside an Observable, checkToken turns response codes 401 and 403 into token exceptions, and
 * retryWhen hands those errors to TokenRetryFunction, which calls refreshToken for an invalid
 * token. A successful refresh stores the new token through UserInfoTools and sets authenticated,
 * and the next attempt injects the saved auth_token into the request arguments before calling the
 * target. The authenticated flag is shared by the refresh callback, invoke and injectAuthToken,
 * while the static lastTokenCheck is shared by every handler.
 */
package app.net.token;

import android.text.TextUtils;

import com.health.yanhe.module.bean.UserInfoTools;
import com.zhpan.idea.net.exception.TokenInvalidException;
import com.zhpan.idea.net.exception.TokenNotExistException;
import com.zhpan.idea.net.module.BaseRequest;
import com.zhpan.idea.net.module.BasicResponse;

import app.core.ContextProvider;
import app.core.PrefsUtils;
import app.network.api.AuthApi;
import app.network.api.RetrofitFactory;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class TokenAuthHandler implements InvocationHandler {
    /**
     * Time of the last successful token refresh, in milliseconds.
     */
    public static long lastTokenCheck;
    /**
     * The real service object each proxied method is invoked on.
     */
    public Object target;
    /**
     * Set by a successful or very recent refresh and cleared by injectAuthToken once it has
     * injected a token.
     */
    public boolean authenticated;
    public AuthListener listener;
    /**
     * Carries an error from the refresh observer back to refreshToken, which clears it after
     * returning it.
     */
    public Throwable pendingError = null;
    /**
     * Base URL of the Retrofit client built for each refreshToken call.
     */
    public String baseUrl;

    public TokenAuthHandler(Object target, AuthListener listener, String baseUrl) {
        this.baseUrl =baseUrl;
        this.target =target;
        this.listener =listener;
    }

    public final Observable<?> refreshToken() {
        // The lock is on the class, so refreshes from all handlers run one at a time against the
        // shared lastTokenCheck.
        synchronized(TokenAuthHandler.class) {
            long current = new Date().getTime();
            // Times are in milliseconds: lastTokenCheck 1000 and now 1020 give 20, so no network
            // call is made and just(true) lets retryWhen resubscribe; lastTokenCheck starts at 0,
            // so the first refresh always goes to the server.
            if ((current - lastTokenCheck) < 30) {
                authenticated = true;
                return Observable.just(true);
            }
            // A new Retrofit client is built from baseUrl on every refresh.
            Retrofit retrofit = RetrofitFactory.newRetrofitBuilder(baseUrl).build();
            AuthApi apiService = retrofit.create(AuthApi.class);
            apiService.refreshToken().subscribe(new DisposableObserver() {
                /**
                 * 处理异常
                 */
                @Override
                public void onError(Throwable e) {
                    pendingError = e;
                }

                /**
                 * 收到新的token后缓存到本地
                 */
                @Override
                public void onNext(Object o) {
                    // A null token leaves authenticated and lastTokenCheck unchanged.
                    TokenResponse token = (TokenResponse) o;
                    if (token != null) {
                        //在这里将token缓存进去
                        UserInfoTools.updateToken(ContextProvider.getContext(),token);
                        authenticated = true;
                        // Records the refresh time that the 30 ms check above compares against.
                        lastTokenCheck = new Date().getTime();
                    }
                }

                @Override
                public void onComplete() {}
            });
            // An error delivered by the time subscribe returns becomes the returned error, which
            // ends retryWhen and passes the error downstream; otherwise just(true) makes retryWhen
            // resubscribe.
            if (pendingError != null) {
                Observable ret = Observable.error(pendingError);
                pendingError = null;
                return ret;
            } else {
                return Observable.just(true);
            }
        }
    }

    /**
     * 执行代理请求
     */
    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {

        // flatMap on just(true) defers the reflective call until subscription, so each
        // resubscription by retryWhen calls the target again and re-checks authenticated.
        return Observable.just(true)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object ignored) throws Exception {
                        try {
                            if (authenticated) {
                                injectAuthToken(TokenAuthHandler.this, method, args);
                            }

                            // The cast requires the target method to return an Observable;
                            // doOnNext runs checkToken on each item, so a 401 or 403 body becomes
                            // an error that reaches retryWhen.
                            return ((Observable) method.invoke(target, args)).doOnNext(TokenAuthHandler::checkToken);
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                            // Unwraps the exception thrown inside the target method so retryWhen
                            // sees the real cause rather than the reflection wrapper.
                            return Observable.error(e.getTargetException());
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                    }
                }).retryWhen(new Function() {
                    @Override
                    public Object apply(Object observable) throws Exception {

                        // Each error goes through TokenRetryFunction: an item from the Observable
                        // it returns makes retryWhen resubscribe, and an error ends the stream.
                        return ((Observable) observable).flatMap(new TokenRetryFunction(TokenAuthHandler.this));
                    }
                });
    }

    /**
     * The server answers code 401 for an expired token and 403 for one it doesn't know: they
     * become the errors that retryWhen hands to TokenRetryFunction.
     */
    public static void checkToken(Object response) {
        // Responses that aren't a BasicResponse pass through unchecked, and codes are compared as
        // strings.
        if (response instanceof BasicResponse) {
            String code = ((BasicResponse) response).getCode();
            if ("401".equals(code)) {
                throw new TokenInvalidException();
            } else if ("403".equals(code)) {
                throw new TokenNotExistException();
            }
        }
    }

    /**
     * 在此处判断是否需要将用户验证给拼接到请求参数中去
     */
    public static void injectAuthToken(TokenAuthHandler tokenAuthHandler, Method method, Object[] args) {

        // The "" default means an absent token skips injection and leaves authenticated set.
        String auth_token = (String)
                PrefsUtils.get(ContextProvider.getContext(), "auth_token", "");
        if (tokenAuthHandler.authenticated && !TextUtils.isEmpty(auth_token)) {
            Annotation[][] annotations = method.getParameterAnnotations();
            // A method with no parameters has nothing to fill, so only the flag is cleared.
            if (annotations == null || annotations.length <= 0) {
                tokenAuthHandler.authenticated = false;
                return;
            }
            // Index i addresses both the annotation array and args, so each parameter's
            // annotations decide how args[i] changes.
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof FieldMap || annotation instanceof QueryMap) {
                        // The map is changed in place, adding or overwriting its auth_token entry.
                        if (args[i] instanceof Map<?, ?>) {
                            ((Map) args[i]).put("auth_token", auth_token);
                        }
                    } else if (annotation instanceof Query) {
                        Query key = (Query) annotation;
                        if ("auth_token".equals(key.value())) {
                            // Only a @Query or @Field named auth_token has its argument replaced
                            // with the token string.
                            args[i] = auth_token;
                        }
                    } else if (annotation instanceof Field) {
                        Field field = (Field) annotation;
                        if ("auth_token".equals(field.value())) {
                            args[i] = auth_token;
                        }
                    } else if (annotation instanceof Part) {
                        Part part = (Part) annotation;
                        if ("auth_token".equals(part.value())) {
                            // A multipart part needs a RequestBody, so the token is wrapped as
                            // multipart/form-data.
                            RequestBody body = RequestBody.create(
                                    MediaType.parse("multipart/form-data"),
                                    auth_token);
                            args[i] = body;
                        }
                    } else if (annotation instanceof Body) {
                        if (args[i] instanceof BaseRequest) {
                            args[i] = (BaseRequest) args[i];
                        }
                    }


                }
            }
            // Clearing the flag means the token is injected only on the first call after a refresh
            // that found a stored token.
            tokenAuthHandler.authenticated = false;
        }
    }
}
