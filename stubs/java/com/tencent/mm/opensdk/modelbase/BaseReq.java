package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK, which no Maven repository serves here and whose payment
 * service cannot be reached: the base of every request handed to IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
