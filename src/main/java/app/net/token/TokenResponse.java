/*
 * Holds the token fields of a refresh reply for UserInfoTools.updateToken.
 */
package app.net.token;

public class TokenResponse {
    public String token;
    public String refresh_token;
    public String secret;
}
