/*
 * Builds the objects the app's Koin container hands out, one `when` branch per integer index, and
 * each branch pulls its own dependencies from the same Scope through get, androidContext or
 * androidApplication. The companion object makes one instance per index from 0 to 29 and exposes
 * it as a Definition typed with the class that branch returns. The dependencies form chains that
 * Koin must be able to resolve. The cache directory feeds the Cache, and the clock and token store
 * feed the JWT factory. The factory feeds the JWT interceptor and the authenticator, which feed
 * the OkHttp clients that Retrofit is built on.
 */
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

import app.melvovan.ServiceResolverDeps
import app.melvovan.TemplateImageCache
import app.melvovan.TemplateHost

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
import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import app.home.popup.ResourceHolder

import quality.NativeQuality

import remove.RemoveTaskRepositoryKoin

import app.remove.background.RemoveRepository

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
        // The index is fixed at construction, so each instance always takes the same branch; the
        // parameters holder is passed on to createHttpClient but neither method reads it.
        return when(index) {

            0 -> {

                // androidContext() throws if Koin was started without an Android context, and most
                // branches below depend on it or on androidApplication().
                NativeQuality(scope.androidContext())
            }
            1 -> {

                // Resolves the KronosClock, the type index 20 produces, so that clock must be
                // resolvable from this scope before a ResourceHolder can be built.
                ResourceHolder(scope.get<KronosClock>())
            }
            2 -> {

                AdConsentProvider(scope.androidContext())
            }
            3 -> {

                val  context = scope.androidContext()
                // The consent provider is fetched from the container instead of being constructed
                // here, so the manager receives whatever instance Koin supplies for the type index
                // 2 builds.
                RewardedAdManager(context, scope.get<AdConsentProvider>())
            }
            // The companion object types this result as an Interceptor, and both HTTP clients
            // fetch an Interceptor from the scope and add it as their first application
            // interceptor.
            4 ->

               o_2(scope.androidApplication(), 1)



            // Indices 5 and 6 call the same method, which checks the index again: 5 gets the token
            // interceptors and authenticator, 6 does not.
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



            // The HTTP cache lives under the app's cache directory, which Android may clear when
            // storage runs low.
            9 -> {
                val  context = scope.androidContext()
                val  file = File(context.cacheDir, "HttpCache")
                // The result of mkdir is ignored; it returns false when the folder already exists
                // or cannot be made, and the File is returned either way.
                file.mkdir()
                file
            }
            // The size limit is in bytes: 10,000,000 bytes is about 9.5 MiB, beyond which OkHttp
            // evicts the least recently used entries.
            10 ->

               Cache(scope.get<File>(), 10000000L)



            11 ->

               HttpLoggingInterceptor().apply {
                   // At level NONE the interceptor passes traffic through without logging
                   // anything, yet both clients still add it, so changing the level here is what
                   // turns on HTTP logging for them.
                   level = HttpLoggingInterceptor.Level.NONE
               }



            12 -> {
                val  clock = scope.get<KronosClock>()
                val  application = scope.androidApplication()
                val  tokenStore = scope.get<TokenStore>()
                val  tokenProvider = scope.get<TokenProvider>()
                // Building the factory also forces the KronosClock, TokenStore and TokenProvider
                // definitions to be resolved, so any of them failing makes this definition fail
                // too.
                JwtTokenFactory(clock, application, tokenProvider, tokenStore)
            }
            13 -> {
                val  jwtTokenFactory = scope.get<JwtTokenFactory>()
                // This interceptor and the authenticator of index 14 both take their tokens from
                // the JwtTokenFactory resolved from the scope.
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

                // Default Gson settings: no custom adapters or naming policy, so Kotlin field
                // names map directly to JSON keys.
                GsonBuilder().create()
            }
            18 ->

               GsonConverterFactory.create(scope.get<Gson>())



            19 -> {
                val  context: Context = scope.androidApplication()
                // The client is looked up by the "auth" qualifier, so one of the OkHttp
                // definitions must be registered under exactly that name or resolution fails.
                val  client = scope.get<OkHttpClient>(StringQualifier("auth"))
                val  converterFactory = scope.get<GsonConverterFactory>()
                // Retrofit rejects a base URL that does not end in "/", so the base_endpoint
                // string resource has to end with one.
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
                // scope.get<Context>() resolves the same Context binding that androidContext()
                // reads in the other branches.
                val  context = scope.get<Context>()
                ServiceResolverDeps(context, scope.get<ApiCallChannel>())
            }
            23 ->

               TemplateHost(scope.get<ApiCallChannel>())



            24 -> {
                val  application = scope.androidApplication()
                val  bitmapUtils = scope.get<BitmapUtils>()
                val  apiCallChannel = scope.get<ApiCallChannel>()
                // BitmapUtils resolves to the object returned by index 27, so this cache and the
                // remove-task repository share one instance.
                TemplateImageCache(application, apiCallChannel, bitmapUtils)
            }
            25 ->

               RemoveTaskRepositoryKoin(scope.get<BitmapUtils>())



            26 ->

               RemoveRepository(scope.get<ApiCallChannel>())



            27 ->

               BitmapUtils



            28 ->

               RemoteConfigManager



            else -> {
                // Every index outside 0 to 28 lands here; the companion object uses 29 for it.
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
        // Only index 5 is singled out; 6, and any other value, builds the plain client.
        return when (index) {
            5 -> {
                val  cache = scope.get<Cache>()
                val  loggingInterceptor = scope.get<HttpLoggingInterceptor>()
                val  jwtTokenInterceptor = scope.get<JwtTokenInterceptor>()
                val  tokenAuthenticator = scope.get<TokenAuthenticator>()
                val  interceptor = scope.get<Interceptor>()
                val  refreshTokenInterceptor = scope.get<TokenRefreshInterceptor>()
                val  headerInterceptor = scope.get<HeaderInterceptor>()
                // Application interceptors run in the order they are added, so each request passes
                // the index 4 interceptor, then the JWT, refresh and header interceptors, before
                // the network interceptor and the network.
                OkHttpClient.Builder().apply {
                    cache(cache)
                    // As a network interceptor, logging sees requests after all application
                    // interceptors have changed them and is not called for responses served from
                    // the cache.
                    addNetworkInterceptor(loggingInterceptor)
                    addInterceptor(interceptor)
                    addInterceptor(jwtTokenInterceptor)
                    addInterceptor(refreshTokenInterceptor)
                    addInterceptor(headerInterceptor)
                    authenticator(tokenAuthenticator)
                    // The timeout is read from RemoteConfigManager once, when the client is built,
                    // falling back to 15 seconds if the value is null; a null value gives 15 s
                    // connect, read and write timeouts, and a value fetched later does not affect
                    // a client already built.
                    connectTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    readTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    writeTimeout(RemoteConfigManager.fetchConfig.requestTimeoutInSecond ?: 15L, TimeUnit.SECONDS)
                    // A fresh NetworkEventLogger is attached to this client only; the plain client
                    // has no event listener.
                    eventListener(NetworkEventLogger())
                }.build()
            }
            else -> {
                // Uses the same cache, logging and header setup as index 5 but none of the token
                // pieces, so with OkHttp's default authenticator a 401 is returned to the caller
                // unchanged.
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
     * Each field wraps one index in its own instance, and its type argument records what that
     * index's branch builds, so a field and its branch must change together. Definitions 5 and 6
     * are both OkHttpClient, so registering both needs distinct qualifiers, like the "auth" one
     * Retrofit asks for.
     */
    companion object {
        @JvmField val definition0: Definition<NativeQuality> = ServiceDefinitions(0).typed()
        @JvmField val definition1: Definition<ResourceHolder> = ServiceDefinitions(1).typed()
        @JvmField val definition2: Definition<AdConsentProvider> = ServiceDefinitions(2).typed()
        @JvmField val definition3: Definition<RewardedAdManager> = ServiceDefinitions(3).typed()
        @JvmField val definition4: Definition<Interceptor> = ServiceDefinitions(4).typed()
        @JvmField val definition5: Definition<OkHttpClient> = ServiceDefinitions(5).typed()
        @JvmField val definition6: Definition<OkHttpClient> = ServiceDefinitions(6).typed()
        @JvmField val definition7: Definition<ImageLoader> = ServiceDefinitions(7).typed()
        @JvmField val definition8: Definition<TokenStore> = ServiceDefinitions(8).typed()
        @JvmField val definition9: Definition<File> = ServiceDefinitions(9).typed()
        @JvmField val definition10: Definition<Cache> = ServiceDefinitions(10).typed()
        @JvmField val definition11: Definition<HttpLoggingInterceptor> = ServiceDefinitions(11).typed()
        @JvmField val definition12: Definition<JwtTokenFactory> = ServiceDefinitions(12).typed()
        @JvmField val definition13: Definition<JwtTokenInterceptor> = ServiceDefinitions(13).typed()
        @JvmField val definition14: Definition<TokenAuthenticator> = ServiceDefinitions(14).typed()
        @JvmField val definition15: Definition<TokenRefreshInterceptor> = ServiceDefinitions(15).typed()
        @JvmField val definition16: Definition<HeaderInterceptor> = ServiceDefinitions(16).typed()
        @JvmField val definition17: Definition<Gson> = ServiceDefinitions(17).typed()
        @JvmField val definition18: Definition<GsonConverterFactory> = ServiceDefinitions(18).typed()
        @JvmField val definition19: Definition<Retrofit> = ServiceDefinitions(19).typed()
        @JvmField val definition20: Definition<KronosClock> = ServiceDefinitions(20).typed()
        @JvmField val definition21: Definition<HomeBannerLoader> = ServiceDefinitions(21).typed()
        @JvmField val definition22: Definition<ServiceResolverDeps> = ServiceDefinitions(22).typed()
        @JvmField val definition23: Definition<TemplateHost> = ServiceDefinitions(23).typed()
        @JvmField val definition24: Definition<TemplateImageCache> = ServiceDefinitions(24).typed()
        @JvmField val definition25: Definition<RemoveTaskRepositoryKoin> = ServiceDefinitions(25).typed()
        @JvmField val definition26: Definition<RemoveRepository> = ServiceDefinitions(26).typed()
        @JvmField val definition27: Definition<BitmapUtils> = ServiceDefinitions(27).typed()
        @JvmField val definition28: Definition<RemoteConfigManager> = ServiceDefinitions(28).typed()
        @JvmField val definition29: Definition<SubscriptionRepository> = ServiceDefinitions(29).typed()
    }
}
