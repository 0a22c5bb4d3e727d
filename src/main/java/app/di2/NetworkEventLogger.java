package app.di2;

import net.soltezo.c0_2;
import net.soltezo.l0;
import net.soltezo.n0_2;
import net.soltezo.t0_2;
import net.soltezo.v_2;

import hk.p_2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.enhance2.EnhanceViewModel;
import app.enhance2.ViewModelHolder;
import auth.AuthTag;
import auth.RequestPhase;

// Logs every network event; call start and response body start are also passed to the tagged view model
public final class NetworkEventLogger extends v_2 {
    @Override
    public final void A(fo.h_2 call, t0_2 response) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request satisfactionFailure");
    }

    @Override
    public final void B(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request secureConnectEnd");
    }

    @Override
    public final void C(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request secureConnectStart");
    }

    @Override
    public final void a(fo.h_2 call, t0_2 response) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request cacheConditionalHit");
    }

    @Override
    public final void b(fo.h_2 call, t0_2 response) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request cacheHit");
    }

    @Override
    public final void c(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request cacheMiss");
    }

    @Override
    public final void d(bo.k_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request callEnd");
    }

    @Override
    public final void e(bo.k_2 call, IOException e) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request callFailed");
    }

    @Override
    public final void f(bo.k_2 call) {
        p_2.h(call, "call");
        // The tag is looked up by its class on the call's request; calls without one only get the
        // log line.
        AuthTag tag = (AuthTag) AuthTag.class.cast(((fo.h_2) call).b.e.get(AuthTag.class));
        if (tag != null) {
            // A tagged request must carry a ViewModelHolder, because any other AuthTag would fail
            // this cast.
            ViewModelHolder holder = (ViewModelHolder) tag;
            RequestPhase phase = RequestPhase.CALL_START;
            EnhanceViewModel.showProgressTitle(holder.viewModel, phase);
        }
        ht.c_2.a.a("Request callStart");
    }

    @Override
    public final void g(bo.k_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request canceled");
    }

    @Override
    public final void h(fo.h_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, l0 handshake) {
        p_2.h(call, "call");
        p_2.h(inetSocketAddress, "inetSocketAddress");
        p_2.h(proxy, "proxy");
        // The super call runs before logging, so anything the base class does at this point still
        // happens.
        super.h(call, inetSocketAddress, proxy, handshake);
        ht.c_2.a.a("Request connectEnd");
    }

    @Override
    public final void i(fo.h_2 call, InetSocketAddress inetSocketAddress, Proxy proxy, IOException e) {
        p_2.h(call, "call");
        p_2.h(inetSocketAddress, "inetSocketAddress");
        p_2.h(proxy, "proxy");
        super.i(call, inetSocketAddress, proxy, e);
        // A failed connect logs the exception itself rather than a fixed event name.
        ht.c_2.a.b(e);
    }

    @Override
    public final void j(fo.h_2 call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        p_2.h(call, "call");
        p_2.h(inetSocketAddress, "inetSocketAddress");
        super.j(call, inetSocketAddress, proxy);
        ht.c_2.a.a("Request connectStart");
    }

    @Override
    public final void k(fo.h_2 call, fo.k_2 connection) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request connectionAcquired");
    }

    @Override
    public final void l(bo.k_2 call, fo.k_2 connection) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request connectionReleased");
    }

    @Override
    public final void m(bo.k_2 call, String domainName, List addresses) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request dnsEnd");
    }

    @Override
    public final void n(bo.k_2 call, String domainName) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request dnsStart");
    }

    @Override
    public final void o(bo.k_2 call, c0_2 url, List proxies) {
        p_2.h(call, "call");
        p_2.h(url, "url");
        super.o(call, url, proxies);
        ht.c_2.a.a("Request proxySelectEnd");
    }

    @Override
    public final void p(bo.k_2 call, c0_2 url) {
        p_2.h(call, "call");
        p_2.h(url, "url");
        super.p(call, url);
        ht.c_2.a.a("Request proxySelectStart");
    }

    @Override
    public final void q(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request requestBodyEnd");
    }

    @Override
    public final void r(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request requestBodyStart");
    }

    @Override
    public final void s(fo.h_2 call, IOException ioe) {
        p_2.h(call, "call");
        p_2.h(ioe, "ioe");
        super.s(call, ioe);
        ht.c_2.a.a("Request requestFailed");
    }

    @Override
    public final void t(fo.h_2 call, n0_2 headers) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request requestHeadersEnd");
    }

    @Override
    public final void u(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request requestHeadersStart");
    }

    @Override
    public final void v(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request responseBodyEnd");
    }

    @Override
    public final void w(fo.h_2 call) {
        p_2.h(call, "call");
        // The same tag lookup as at call start, so the view model is told when the response body
        // begins.
        AuthTag tag = (AuthTag) AuthTag.class.cast(call.b.e.get(AuthTag.class));
        if (tag != null) {
            ViewModelHolder holder = (ViewModelHolder) tag;
            RequestPhase phase = RequestPhase.RESPONSE_BODY_START;
            EnhanceViewModel.showProgressTitle(holder.viewModel, phase);
        }
        ht.c_2.a.a("Request responseBodyStart");
    }

    @Override
    public final void x(fo.h_2 call, IOException ioe) {
        p_2.h(call, "call");
        p_2.h(ioe, "ioe");
        super.x(call, ioe);
        ht.c_2.a.a("Request responseFailed");
    }

    @Override
    public final void y(fo.h_2 call, t0_2 response) {
        p_2.h(call, "call");
        // This event logs the same text as b, so the two cannot be told apart in the log.
        ht.c_2.a.a("Request cacheHit");
    }

    @Override
    public final void z(fo.h_2 call) {
        p_2.h(call, "call");
        ht.c_2.a.a("Request responseHeadersStart");
    }
}
