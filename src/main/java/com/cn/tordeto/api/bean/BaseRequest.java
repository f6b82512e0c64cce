/*
 * Empty base class with no fields or methods.
 */
package com.cn.tordeto.api.bean;

public class BaseRequest {
}
