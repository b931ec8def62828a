// Stand-in for TokenInvalidException of the com.zhpan.idea network module (a source module,
// never published): a request failed because the auth token has expired.
package com.zhpan.idea.net.exception;

public class TokenInvalidException extends RuntimeException {
}
