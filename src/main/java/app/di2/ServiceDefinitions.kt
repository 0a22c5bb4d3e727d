package app.di2

import android.content.Context

import ads.rewarded.AdConsentProvider
import ads.rewarded.RewardedAdManager
import auth.ApiCallChannel
import auth.JwtTokenFactory
import auth.JwtTokenInterceptor
import auth.TokenAuthenticator
import auth.TokenProvider
import auth.TokenRefreshInterceptor
import auth.TokenStore

import coil.ImageLoader
import coil.request.CachePolicy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.vungle.ads.internal.network.o_2

import app.billing.BitmapUtils
import app.billing.HomeBannerLoader
import app.billing.RemoteConfigManager

import data.EditBitmapRepositoryKoin
import data.TemplateImageCacheRepositoryKoin
import data.TemplateRepositoryKoin

import headers.HeaderInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Lambda

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import app.home.popup.ResourceHolder

import quality.NativeQuality

import remove.RemoveTaskRepositoryKoin

import removebg.RemoveRepositoryKoin

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ixvelio.app.remove.R
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * Koin definitions of the app's dependencies; the index selects which one is created.
 */
class ServiceDefinitions(
    @JvmField val index: Int
) : Lambda<Any?>(2), (Scope, ParametersHolder) -> Any? {
    /**
     * the actual definition
     * @param scope
     * @param parametersHolder
     * @return
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any? {
        // Each index is tied to one definition through the companion constants. Renumbering a
        // branch changes what every DEFINITION_n produces.
        return when(index) {

            0 -> {

                NativeQuality(scope.androidContext())
            }
            1 -> {

                // Depends on the KronosClock from index 20, as JwtTokenFactory does.
                ResourceHolder(scope.get<KronosClock>())
            }
            2 -> {

                AdConsentProvider(scope.androidContext())
            }
            3 -> {

                val  context = scope.androidContext()
                RewardedAdManager(context, scope.get<AdConsentProvider>())
            }
            4 ->

               o_2(scope.androidApplication(), 1)



            5 -> createHttpClient(scope, parametersHolder)
            6 -> createHttpClient(scope, parametersHolder)
            7 -> {
                // only the disk cache policy and the cache-header handling differ from the defaults
                ImageLoader.Builder(scope.androidApplication())
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .respectCacheHeaders(false)
                    .build()
            }
            8 ->

               TokenStore(scope.androidContext())



            9 -> {
                val  context = scope.androidContext()
                val  file = File(context.cacheDir, "HttpCache")
                // The mkdir result is ignored; an already existing directory returns false and is
                // reused as is.
                file.mkdir()
                file
            }
            // The OkHttp Cache size is in bytes: 10000000 bytes is about 9.5 MiB. The directory is
            // the File definition above.
            10 ->

               Cache(scope.get<File>(), 10000000L)



            11 ->

               HttpLoggingInterceptor().apply {
                   // The interceptor stays in both client chains but logs nothing at level NONE;
                   // raising the level here affects both clients at once.
                   level = HttpLoggingInterceptor.Level.NONE
               }



            12 -> {
                val  clock = scope.get<KronosClock>()
                val  application = scope.androidApplication()
                val  tokenStore = scope.get<TokenStore>()
                // JwtTokenFactory needs a TokenProvider binding, which no branch here creates.
                val  tokenProvider = scope.get<TokenProvider>()
                JwtTokenFactory(clock, application, tokenStore, tokenProvider)
            }
            13 -> {
                val  jwtTokenFactory = scope.get<JwtTokenFactory>()
                JwtTokenInterceptor(jwtTokenFactory, scope.androidApplication())
            }
            14 ->

               TokenAuthenticator(scope.get<JwtTokenFactory>())



            15 ->

               TokenRefreshInterceptor()



            16 -> {
                scope.androidApplication()
                HeaderInterceptor()
            }
            17 -> {

                GsonBuilder().create()
            }
            18 ->

               GsonConverterFactory.create(scope.get<Gson>())



            19 -> {
                val  context: Context = scope.androidApplication()
                // The client must be registered under the qualifier "auth", or this lookup fails
                // and Retrofit cannot be built.
                val  client = scope.get<OkHttpClient>(StringQualifier("auth"))
                val  converterFactory = scope.get<GsonConverterFactory>()
                Retrofit.Builder()
                    .client(client)
                    .baseUrl(context.getString(R.string.base_endpoint))
                    .addConverterFactory(converterFactory)
                    .build()
            }
            20 ->

               AndroidClockFactory.createKronosClock(scope.androidApplication())



            21 ->

               HomeBannerLoader(scope.androidContext())



            22 -> {
                val  context = scope.get<Context>()
                EditBitmapRepositoryKoin(context, scope.get<ApiCallChannel>())
            }
            23 ->

               TemplateRepositoryKoin(scope.get<ApiCallChannel>())



            24 -> {
                val  application = scope.androidApplication()
                val  bitmapUtils = scope.get<BitmapUtils>()
                val  apiCallChannel = scope.get<ApiCallChannel>()
                TemplateImageCacheRepositoryKoin(application, apiCallChannel, bitmapUtils)
            }
            25 ->

               RemoveTaskRepositoryKoin(scope.get<BitmapUtils>())



            26 ->

               RemoveRepositoryKoin(scope.get<ApiCallChannel>())



            27 ->

               BitmapUtils



            // RemoteConfigManager is an object, so the same instance is returned every time.
            28 ->

               RemoteConfigManager



            else -> {
                // This uses the plain Context binding rather than androidContext(), so a Context
                // definition must be available in the scope.
                val  context = scope.get<Context>()
                val  remoteConfigManager = scope.get<RemoteConfigManager>()
                val  apiCallChannel = scope.get<ApiCallChannel>()
                SubscriptionRepository(context, remoteConfigManager, apiCallChannel)
            }



        }
    }

    /**
     * create an OkHttp client: the authenticated one for index 5, the plain one otherwise
     *
     * @param scope where the dependencies come from
     * @param parametersHolder the definition parameters
     * @return OkHttp
     */
    fun createHttpClient(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OkHttpClient {
        // Only indexes 5 and 6 reach this method, so the else branch builds the client for index
        // 6. The two branches differ only by the token interceptors, the authenticator and the
        // event listener.
        return when (index) {
            5 -> {
                val  cache = scope.get<Cache>()
                val  loggingInterceptor = scope.get<HttpLoggingInterceptor>()
                val  jwtTokenInterceptor = scope.get<JwtTokenInterceptor>()
                val  tokenAuthenticator = scope.get<TokenAuthenticator>()
                val  interceptor = scope.get<Interceptor>()
                val  refreshTokenInterceptor = scope.get<TokenRefreshInterceptor>()
                val  headerInterceptor = scope.get<HeaderInterceptor>()
                OkHttpClient.Builder().apply {
                    cache(cache)
                    // As a network interceptor, logging sees only requests that actually go to the
                    // network, after all application interceptors have run; responses served from
                    // the cache bypass it.
                    addNetworkInterceptor(loggingInterceptor)
                    // OkHttp runs application interceptors in the order they are added. The
                    // generic Interceptor sees the request first and HeaderInterceptor sees it
                    // last, just before the cache and the network. Reordering these lines changes
                    // which headers each interceptor can observe or overwrite.
                    addInterceptor(interceptor)
                    addInterceptor(jwtTokenInterceptor)
                    addInterceptor(refreshTokenInterceptor)
                    addInterceptor(headerInterceptor)
                    // OkHttp calls the authenticator only on a 401 or 407 response, after the
                    // interceptor chain has produced it. It is separate from the refresh
                    // interceptor above.
                    authenticator(tokenAuthenticator)
                    // The timeout is read from RemoteConfigManager when the client is built; later
                    // config changes do not reach an already built client. A null value falls back
                    // to 15 seconds, and the same value is used for connect, read and write.
                    connectTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    readTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    writeTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    eventListener(HttpEventListener())
                }.build()
            }
            else -> {
                val  cache = scope.get<Cache>()
                val  loggingInterceptor = scope.get<HttpLoggingInterceptor>()
                val  interceptor = scope.get<Interceptor>()
                val  headerInterceptor = scope.get<HeaderInterceptor>()
                OkHttpClient.Builder().apply {
                    cache(cache)
                    addNetworkInterceptor(loggingInterceptor)
                    addInterceptor(interceptor)
                    addInterceptor(headerInterceptor)
                    connectTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    readTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    writeTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                }.build()
            }
        }
    }

    /**
     * One shared instance per index, so each definition lambda is created once.
     */
    companion object {
        @JvmField val DEFINITION_0 = ServiceDefinitions(0)
        @JvmField val DEFINITION_1 = ServiceDefinitions(1)
        @JvmField val DEFINITION_2 = ServiceDefinitions(2)
        @JvmField val DEFINITION_3 = ServiceDefinitions(3)
        @JvmField val DEFINITION_4 = ServiceDefinitions(4)
        @JvmField val DEFINITION_5 = ServiceDefinitions(5)
        @JvmField val DEFINITION_6 = ServiceDefinitions(6)
        @JvmField val DEFINITION_7 = ServiceDefinitions(7)
        @JvmField val DEFINITION_8 = ServiceDefinitions(8)
        @JvmField val DEFINITION_9 = ServiceDefinitions(9)
        @JvmField val DEFINITION_10 = ServiceDefinitions(10)
        @JvmField val DEFINITION_11 = ServiceDefinitions(11)
        @JvmField val DEFINITION_12 = ServiceDefinitions(12)
        @JvmField val DEFINITION_13 = ServiceDefinitions(13)
        @JvmField val DEFINITION_14 = ServiceDefinitions(14)
        @JvmField val DEFINITION_15 = ServiceDefinitions(15)
        @JvmField val DEFINITION_16 = ServiceDefinitions(16)
        @JvmField val DEFINITION_17 = ServiceDefinitions(17)
        @JvmField val DEFINITION_18 = ServiceDefinitions(18)
        @JvmField val DEFINITION_19 = ServiceDefinitions(19)
        @JvmField val DEFINITION_20 = ServiceDefinitions(20)
        @JvmField val DEFINITION_21 = ServiceDefinitions(21)
        @JvmField val DEFINITION_22 = ServiceDefinitions(22)
        @JvmField val DEFINITION_23 = ServiceDefinitions(23)
        @JvmField val DEFINITION_24 = ServiceDefinitions(24)
        @JvmField val DEFINITION_25 = ServiceDefinitions(25)
        @JvmField val DEFINITION_26 = ServiceDefinitions(26)
        @JvmField val DEFINITION_27 = ServiceDefinitions(27)
        @JvmField val DEFINITION_28 = ServiceDefinitions(28)
        @JvmField val DEFINITION_29 = ServiceDefinitions(29)
    }
}
