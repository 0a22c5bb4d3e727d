/*
 * Creates signed JWTs describing the app and the user's purchase state. createToken takes the
 * current time from the Kronos NTP clock, falling back to the device clock, adds an expiry of the
 * remotely configured duration, sets fixed platform and version claims plus the purchase claims
 * from addClaims, and signs with HS256. Any exception is logged through Timber and turned into a
 * null result, so callers must handle null.
 */
package auth;

import android.app.Application;
import android.content.Context;

import app.billing.RemoteConfigManager;

import app.util.IxveLioUtils;

import appcontext.AppContextHolder;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import timber.log.Timber;

import ixvelio.app.remove.R;

import com.lyft.kronos.KronosClock;

import token.JwtToken;

public final class JwtTokenFactory {
    public final KronosClock clock;
    public final Context context;
    public final TokenProvider settings;
    public final TokenStore tokenStore;

    public JwtTokenFactory(KronosClock serverClock, Application context, TokenProvider showEditorLambda, TokenStore tokenStore) {
        this.clock = serverClock;
        this.context = context;
        this.settings = showEditorLambda;
        this.tokenStore = tokenStore;
    }

    /**
     * Reads the purchase prefs through IxveLioUtils and adds is_premium, product_id,
     * subscription_id and order_id, with missing prefs becoming empty strings. Example: with
     * PRODUCT_ID p and isLifetime true, product_id is p and subscription_id is empty; with
     * isLifetime false the two swap.
     */
    public static void addClaims(JwtBuilder builder) {
        boolean isPremium = IxveLioUtils.blockUntilDone();
        boolean isLifetime = com.android.billingclient.api.b_2.e0(IxveLioUtils.getBooleanPref(AppContextHolder.get(), "IS_LIFETIME", false));
        // Lifetime purchases report the product as product_id, subscriptions as subscription_id
        String stringPref = IxveLioUtils.getStringPref(AppContextHolder.get(), "PRODUCT_ID");
        String str = "";
        if (stringPref == null) {
            stringPref = "";
        }
        if (!isLifetime) {
            stringPref = null;
        }
        if (stringPref == null) {
            stringPref = "";
        }
        String stringPref2 = IxveLioUtils.getStringPref(AppContextHolder.get(), "PRODUCT_ID");
        if (stringPref2 == null) {
            stringPref2 = "";
        }
        if (!isLifetime) {
            str = stringPref2;
        }
        String stringPref3 = IxveLioUtils.getStringPref(AppContextHolder.get(), "ORDER_ID");
        if (stringPref3 == null) {
            stringPref3 = "";
        }
        builder.claim("is_premium", isPremium);
        builder.claim("product_id", stringPref);
        builder.claim("subscription_id", str);
        builder.claim("order_id", stringPref3);
    }

    public final JwtToken createToken() {
        try {
            KronosClock serverClock = this.clock;
            // With no NTP time yet a background sync is started and the time is read again; if it
            // is still null the device clock is used.
            if (serverClock.getCurrentNtpTimeMs() == null) {
                serverClock.syncInBackground();
            }
            Long now = serverClock.getCurrentNtpTimeMs();
            long longValue = now != null ? now.longValue() : System.currentTimeMillis();
            Integer jwtDurationInMinutes = RemoteConfigManager.getFetchConfig().getJwtDurationInMinutes();
            // The configured duration defaults to 5 minutes: 5 * 60000 = 300000 ms, so a time of
            // 1000000 ms gives expiresAt 1300000, which JwtToken also receives.
            long expiresAt = (jwtDurationInMinutes != null ? jwtDurationInMinutes.intValue() : 5) * 60000L + longValue;
            Date date = new Date(expiresAt);
            JwtBuilder builder = Jwts.builder();
            builder.setSubject("ignore");
            builder.claim("platform", "android");
            builder.claim("version", "6.0.4");
            addClaims(builder);
            builder.setExpiration(date);
            SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;
            String string = this.context.getString(R.string.api_key);
            // Signing must come before compact, which serializes the header, claims and signature
            // into the token string.
            builder.signWith(signatureAlgorithm, string);
            String compact = builder.compact();
            return new JwtToken(compact, expiresAt);
        } catch (Exception e) {
            Timber.Forest.e(e);
            return null;
        }
    }
}
