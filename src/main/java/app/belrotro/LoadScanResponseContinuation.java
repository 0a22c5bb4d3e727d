/*
 * Coroutine body that reads a numbered scan response from the app's JSON assets and parses it with
 * Gson into a ScanObjectResponse. create and invoke start a fresh instance carrying the same
 * dependencies and index; invokeSuspend opens the asset, joins its lines into one string, closes
 * the reader and parses the text. An IOException while opening or reading yields null instead of a
 * response.
 */
package app.belrotro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.io.CloseableKt;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import ixvelio.app.remove.network.model.ScanObjectResponse;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.TextStreamsKt;

public final class LoadScanResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDependencies dependencies;
    public final int index;

    public LoadScanResponseContinuation(VelvaVelDependencies velvaVelDependencies, int index, Continuation continuation) {
        super(2, continuation);
        this.dependencies = velvaVelDependencies;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadScanResponseContinuation(this.dependencies, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadScanResponseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ScanObjectResponse scanResponse = null;
        try {
            // For index 1 the file is velvavel/response/response_scan_super_erase_1.json.
            InputStream jsonStream = this.dependencies.context.getAssets().open("velvavel/response/response_scan_super_erase_" + this.index + ".json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(jsonStream));
            StringBuilder json = new StringBuilder();
            try {
                // lineSequence strips line breaks, so lines are joined with nothing between them;
                // valid JSON allows line breaks only as whitespace between tokens, so the parsed
                // result is unchanged.
                Iterator iterator = TextStreamsKt.lineSequence(reader).iterator();
                while (iterator.hasNext()) {
                    String line = (String) iterator.next();
                    json.append(line);
                }
            } catch (Throwable th) {
                // Closes the reader and keeps the read failure as the thrown exception.
                CloseableKt.closeFinally(reader, th);
                // Rethrowing sends an IOException raised during reading on to the outer catch,
                // which returns null.
                throw th;
            }
            // Closes the reader after a full read, with no pending exception to attach.
            CloseableKt.closeFinally(reader, null);
            String json_string = json.toString();
            Gson gson = new Gson();
            // Gson signals malformed JSON with an unchecked exception, which the IOException
            // handler below does not catch.
            scanResponse = (ScanObjectResponse) gson.fromJson(json_string, ScanObjectResponse.class);
        } catch (IOException unused) {
        }
        // Still null when the asset could not be opened or read.
        return scanResponse;
    }
}
