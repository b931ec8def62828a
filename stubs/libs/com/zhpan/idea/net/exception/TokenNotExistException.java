// Stand-in for TokenNotExistException of the com.zhpan.idea network module (a source module,
// never published): a request failed because no auth token is held.
package com.zhpan.idea.net.exception;

public class TokenNotExistException extends RuntimeException {
}
