/*
 * Receives OkHttp's per-call lifecycle callbacks and writes a debug line through Timber for each
 * one. Only callStart and responseBodyStart look at the request itself: when it carries an
 * AuthListener tag, that tag is treated as a ViewModelHolder and its view model is told which
 * EnhanceStep the call has reached. A tagged request therefore reports CALL_START first and
 * RESPONSE_BODY_START later, following OkHttp's event order. No state is kept between callbacks,
 * so one listener can serve many calls.
 */
package app.di2;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.EventListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.enhance2.EnhanceViewModel;
import app.enhance2.ViewModelHolder;
import app.api.EnhanceStep;
import auth.AuthListener;
import timber.log.Timber;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;

// Logs every network event; call start and response body start are also passed to the tagged view model
public final class NetworkEventLogger extends EventListener {
    @Override
    public final void satisfactionFailure(Call call, Response response) {
        // Kotlin's null check throws at once if OkHttp passes a null call; the same guard opens
        // every callback, while arguments such as response or byteCount are neither checked nor
        // read.
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request satisfactionFailure");
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectEnd");
    }

    @Override
    public final void secureConnectStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request secureConnectStart");
    }

    @Override
    public final void cacheConditionalHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheConditionalHit");
    }

    @Override
    public final void cacheHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override
    public final void cacheMiss(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheMiss");
    }

    /**
     * Neither callEnd nor callFailed touches the view model, so the progress step set during the
     * call stays as it was.
     */
    @Override
    public final void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callEnd");
    }

    /**
     * Only the event name is logged here; connectFailed is the one callback that logs its
     * exception object.
     */
    @Override
    public final void callFailed(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callFailed");
    }

    @Override
    public final void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Request.tag(Class) returns the tag stored under AuthListener.class, or null when the
        // request was built without one, so untagged requests only produce the log line; casting
        // null also yields null.
        AuthListener tag = (AuthListener) AuthListener.class.cast(call.request().tag(AuthListener.class));
        if (tag != null) {
            // Every AuthListener tag is taken to be a ViewModelHolder; a tag of any other
            // AuthListener type would make this cast throw ClassCastException inside the network
            // callback.
            ViewModelHolder holder = (ViewModelHolder) tag;
            EnhanceStep phase = EnhanceStep.CALL_START;
            // OkHttp runs listener callbacks on the thread executing the call, which for enqueued
            // calls is a dispatcher thread, so showProgressTitle is reached off the main thread in
            // that case.
            holder.viewModel.showProgressTitle(phase);
        }
        Timber.Forest.d("Request callStart");
    }

    @Override
    public final void canceled(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request canceled");
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol handshake) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        // The connect, proxy-select and request/response failure handlers also forward to the
        // EventListener base method before logging, unlike the other callbacks here.
        super.connectEnd(call, inetSocketAddress, proxy, handshake);
        Timber.Forest.d("Request connectEnd");
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        // The exception itself is handed to Timber instead of a fixed message, so the cause of the
        // failed connection attempt appears in the log.
        Timber.Forest.d(e);
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        super.connectStart(call, inetSocketAddress, proxy);
        Timber.Forest.d("Request connectStart");
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionAcquired");
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionReleased");
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List addresses) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request dnsEnd");
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request dnsStart");
    }

    @Override
    public final void proxySelectEnd(Call call, HttpUrl url, List proxies) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        super.proxySelectEnd(call, url, proxies);
        Timber.Forest.d("Request proxySelectEnd");
    }

    @Override
    public final void proxySelectStart(Call call, HttpUrl url) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(url, "url");
        super.proxySelectStart(call, url);
        Timber.Forest.d("Request proxySelectStart");
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestBodyEnd");
    }

    @Override
    public final void requestBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestBodyStart");
    }

    @Override
    public final void requestFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.requestFailed(call, ioe);
        Timber.Forest.d("Request requestFailed");
    }

    @Override
    public final void requestHeadersEnd(Call call, Request headers) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersEnd");
    }

    @Override
    public final void requestHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request requestHeadersStart");
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseBodyEnd");
    }

    @Override
    public final void responseBodyStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Same tag lookup as callStart; a tagged request moves its view model to
        // RESPONSE_BODY_START once the response body begins, after the response headers have
        // arrived.
        AuthListener tag = (AuthListener) AuthListener.class.cast(call.request().tag(AuthListener.class));
        if (tag != null) {
            ViewModelHolder holder = (ViewModelHolder) tag;
            EnhanceStep phase = EnhanceStep.RESPONSE_BODY_START;
            holder.viewModel.showProgressTitle(phase);
        }
        Timber.Forest.d("Request responseBodyStart");
    }

    @Override
    public final void responseFailed(Call call, IOException ioe) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ioe, "ioe");
        super.responseFailed(call, ioe);
        Timber.Forest.d("Request responseFailed");
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override
    public final void responseHeadersStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request responseHeadersStart");
    }
}
