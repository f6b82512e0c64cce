/*
 * Keeps one shared instance holding prepared request observables, and runs a given response
 * observable on an IO thread while delivering its results on the main thread. getInstance returns
 * the instance held by INIT, created on first access, whose init stores the test request under key
 * TEST (0) in api.
 */
package com.cn.tordeto.api

import com.cn.tordeto.api.bean.BaseRequest
import com.cn.tordeto.api.bean.BaseResponse
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ApiUtill{
    val TEST = 0

    var api = hashMapOf<Int,Observable<out BaseResponse>?>()

    companion object {
        fun getInstance() : ApiUtill{
            return INIT.init
        }
    }

    private object INIT{
        val init = ApiUtill()
    }

    init {
        api[TEST] = AppRequest.getApi().test(BaseRequest())
    }

    fun getApi(api : Observable<out BaseResponse>, next : (BaseResponse) -> Unit) : Subscription?{

        return api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObservable<BaseResponse?>() {
                override fun onNext(t: BaseResponse?) {
                    super.onNext(t)
                    // next runs only for a non-null response; errors only print their stack trace.
                    t?.let(next)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    e!!.printStackTrace()
                }
                override fun onCompleted() {
                    super.onCompleted()
                }
            })
    }
}
