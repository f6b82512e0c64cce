/*
 * Holds the server settings and builds Retrofit Api clients for them. getApi and getApi1 each
 * build a new Retrofit on every call over the one shared clientOK, differing only in base URL
 * (ACCOUNTURL or ACCOUNTURLNEW), and every request passes through comm and then
 * responseInterceptor.
 */
package com.cn.tordeto.api

import android.net.Uri
import android.util.Log
import com.cn.tordeto.api.bean.CommonInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

object AppRequest{

    private val apiKey: String = "YOUR_API_KEY"
    private val appId: String = "YOUR_APP_ID"
    var port = 8072
    var ip = "203.0.113.10"
    // Both base URLs can be pointed elsewhere (e.g. at a local backend) with the system properties
    // tordeto.accounturl and tordeto.accounturlnew.
    var ACCOUNTURL = System.getProperty("tordeto.accounturl") ?: "https://www.service.example/"
    var ACCOUNTURLNEW = System.getProperty("tordeto.accounturlnew") ?: "https://panel.service.example/"

    /** Whether url is a page of the app's own server (ACCOUNTURL's or ACCOUNTURLNEW's host), the only pages whose calls a native JS bridge answers. */
    fun isOwnPage(url: String?): Boolean {
        // A null url, or one with no host, is not an own page; hosts are compared ignoring case.
        val host = Uri.parse(url ?: return false).host ?: return false
        return host.equals(Uri.parse(ACCOUNTURL).host, true) || host.equals(Uri.parse(ACCOUNTURLNEW).host, true)
    }

    private val loggingInterceptor = HttpLoggingInterceptor(object :
        HttpLoggingInterceptor.Logger {
        override fun log(message: String?) {
            Log.i("RetrofitLog", "retrofitBack = " + message)
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY)


    /**
     * Logs the HTTP status code of each response and returns the response unchanged.
     */
    internal var responseInterceptor: Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        try {
            Log.e("response", response.code().toString() + "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        response
    }

    /**
     * Built once when the object is initialized, so a later change to ACCOUNTURL does not alter
     * it.
     */
    private val verfiyUrl = ACCOUNTURL+"index.php?m=api&c=AppSystem&a=verification"
    fun getVerfiyUrl():String{
        return verfiyUrl
    }
    fun getAppId():String{
        return appId
    }
    fun getApiKey():String{
        return apiKey
    }

    var version = "11"
    /**
     * Receives the version string held at construction; reassigning version afterwards does not
     * change what comm was given.
     */
    var comm = CommonInterceptor("aversioncode", version)

    /**
     * Built once at initialization with the comm instance of that moment, so replacing comm later
     * does not reach requests.
     */
    private var clientOK: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(comm)
        .addInterceptor(responseInterceptor)
        .build()

    fun getApi(): Api {
        // The base URL is read on each call, so a changed ACCOUNTURL is used by clients built
        // afterwards.
        val retrofit = Retrofit.Builder()
            .baseUrl(ACCOUNTURL)
            .client(clientOK)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(MyGsonConverterFactory.create())
            .build()
        return retrofit.create(Api::class.java)
    }
    fun getApi1(): Api {
        val retrofit = Retrofit.Builder()
            .baseUrl(ACCOUNTURLNEW)
            .client(clientOK)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(MyGsonConverterFactory.create())
            .build()
        return retrofit.create(Api::class.java)
    }
}
