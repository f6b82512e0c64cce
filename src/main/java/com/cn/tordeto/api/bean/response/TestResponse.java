package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.api.bean.BaseResponse;

/**
 * 测试结构
 */
public class TestResponse extends BaseResponse {
}
