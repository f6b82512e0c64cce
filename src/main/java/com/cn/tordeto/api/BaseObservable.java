package com.cn.tordeto.api;

import android.util.Log;

import rx.Subscriber;

/**
 * The subscriber every API call goes through (ApiUtill): it logs failures, and subclasses add their
 * own handling on top of it.
 */
public class BaseObservable<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObservable", "request failed: " + e);
    }

    @Override
    public void onNext(T t) {
    }
}
