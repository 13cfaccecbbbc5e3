/*
 * Request type with no fields or methods, so it carries no data itself.
 */
package com.drabemex.tosscall.vo.network.request;

public class ReqTermList {
}
