package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

/**
 * Only Api.java names this type; no screen makes the call, so nothing is read from it.
 */
public class UserInfosResponse extends BaseResponse {
}
