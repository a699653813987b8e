/*
 * Builds one OkHttp client and a Retrofit instance on it, then exposes a typed proxy for each
 * backend interface. Each request passes AuthInterceptor, which adds the token header, then the
 * error-logging and header-logging interceptors, while the cookie jar keeps session cookies across
 * calls.
 */
package com.weldavio.app.data.remote.api

import com.weldavio.app.data.local.TokenStore
import com.weldavio.app.monitoring.ApiErrorLoggingInterceptor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient(tokenStore: TokenStore) {
    private val moshi = Moshi.Builder()
        // Moshi has no adapter of its own for logout's ApiResponse<Unit>: its data is skipped.
        .add(Unit::class.java, object : JsonAdapter<Unit>() {
            // Returns Unit after consuming the value; because it is added before
            // KotlinJsonAdapterFactory, Moshi picks it first for Unit.
            override fun fromJson(reader: JsonReader) = reader.skipValue()
            override fun toJson(writer: JsonWriter, value: Unit?) {
                // Encoding Unit writes a JSON null.
                writer.nullValue()
            }
        })
        .add(KotlinJsonAdapterFactory())
        .build()

    private val cookieJar = SessionCookieJar()

    // Credentials and session cookies are kept out of the logs
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // HEADERS logs no bodies, so passwords, CAPTCHA codes and tokens never reach the log.
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("Authorization")
        redactHeader("Cookie")
        redactHeader("Set-Cookie")
    }

    /**
     * Application interceptors run in the order added, so the logging interceptor already sees the
     * Authorization header and redacts it.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor(tokenStore))
        .addInterceptor(ApiErrorLoggingInterceptor())
        .addInterceptor(loggingInterceptor)
        .cookieJar(cookieJar)
        .build()

    /**
     * BASE_URL is read once here, so changing the system property later does not affect this
     * instance.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.BASE_URL)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val authApi: AuthApi = retrofit.create(AuthApi::class.java)
    val vendorApi: VendorApi = retrofit.create(VendorApi::class.java)
    val cartApi: CartApi = retrofit.create(CartApi::class.java)
    val orderApi: OrderApi = retrofit.create(OrderApi::class.java)
    val walletApi: WalletApi = retrofit.create(WalletApi::class.java)
    val chatApi: ChatApi = retrofit.create(ChatApi::class.java)
    val notificationApi: NotificationApi = retrofit.create(NotificationApi::class.java)
    val checkoutApi: CheckoutApi = retrofit.create(CheckoutApi::class.java)
}
