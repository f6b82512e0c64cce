/*
 * Declares a JCommonService subclass that adds nothing to the JPush base service.
 */
package com.cn.tordeto.config;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
