// Stand-in for BaseRequest of the com.zhpan.idea network module (a source module, never
// published): the base type of request bodies.
package com.zhpan.idea.net.module;

public class BaseRequest {
}
