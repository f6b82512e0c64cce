/*
 * Base class for the response beans; declares a final code initialized to 1.
 */
package com.cn.tordeto.api.bean;

public class BaseResponse {

    public final int code=1;
}
