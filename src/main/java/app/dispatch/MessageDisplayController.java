/*
 * Builds the in-app message pipeline once, inside the constructor, and afterwards only reacts to
 * what flows through it. It starts an installation id fetch, then merges the foreground, analytics
 * and programmatic event streams. Each event is transformed, moved to the io scheduler and mapped
 * through a StreamFunction. Results are then switched to the main scheduler and handed to a
 * CallbackDispatcher of kind 0. That dispatcher calls displayMessage on the display field, so
 * display has to be set before events arrive or they are skipped.
 */
package app.dispatch;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.concurrent.Executor;

import functions.IdentityFunction;
import streamops.SourceStream;

public final class MessageDisplayController {
    /**
     * Null until assigned from outside; it is read on the main scheduler for each event.
     */
    public FirebaseInAppMessagingDisplay display;
    /**
     * Supplies the impression store, clock, schedulers, rate limiters, campaign cache, metrics
     * logger and data collection settings that each display callback is built from.
     */
    public final inapp.DisplayDependencies content;
    public final inapp.MessageSettings settings;
    public final Executor executor;

    public MessageDisplayController(inapp.InAppStreams schedulerFactory, installations.IdSource impressionStoreClient, inapp.DisplayDependencies contentClient, inapp.MessageSettings testMessageFilter, Executor executor) {
        this.content = contentClient;
        this.settings = testMessageFilter;
        this.executor = executor;
        ((installations.IdSourceImpl) impressionStoreClient).fetchId().addOnSuccessListener(executor, new StreamCallback(0));
        SourceStream analyticsStream = schedulerFactory.analyticsEvents.stream;
        int bufferSize = streams.Stream.DEFAULT_BUFFER_SIZE;
        SourceStream foregroundStream = schedulerFactory.foregroundEvents;
        // Null checks follow the merge order, so a missing foreground stream is reported as
        // source1.
        if (foregroundStream == null) {
            throw new NullPointerException("source1 is null");
        }
        if (analyticsStream == null) {
            throw new NullPointerException("source2 is null");
        }
        SourceStream programmaticStream = schedulerFactory.programmaticEvents;
        if (programmaticStream == null) {
            throw new NullPointerException("source3 is null");
        }
        publishers.Source[] sources = {foregroundStream, analyticsStream, programmaticStream};
        streamops.ArrayStream arrayStream = new streamops.ArrayStream(sources, 0);
        IdentityFunction identity = rxutil.ObjectHelpers.IDENTITY;
        int defaultBufferSize = streams.Stream.DEFAULT_BUFFER_SIZE;
        rxutil.ObjectHelpers.requirePositive(3, "maxConcurrency");
        rxutil.ObjectHelpers.requirePositive(defaultBufferSize, "bufferSize");
        // A scalar source is mapped directly instead of being merged
        streams.Stream merged;
        if ((Object) arrayStream instanceof scalars.ScalarSource) {
            Object scalar = ((scalars.ScalarSource) (Object) arrayStream).call();
            merged = scalar == null ? streamops.EmptyStream.INSTANCE : new streamops.ScalarMappedStream(1, scalar, identity);
        } else {
            merged = new streamops.FlatMappedStream(arrayStream, defaultBufferSize);
        }
        // Every merged event passes through this callback before it changes scheduler.
        StreamCallback eventCallback = new StreamCallback(2);
        streamops.TransformedStream transformed = new streamops.TransformedStream(merged, eventCallback);
        inapp.StreamSchedulers schedulers = schedulerFactory.schedulers;
        streams.TaskScheduler ioScheduler = schedulers.io;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        rxutil.ObjectHelpers.requirePositive(defaultBufferSize, "bufferSize");
        // Events move to the io scheduler before the per-event mapping, so the mapper runs there
        // and not on the thread that emitted the event.
        streamops.ObserveOnStream onIo = new streamops.ObserveOnStream(transformed, ioScheduler, defaultBufferSize, 1);
        inapp.StreamFunction mapper = new inapp.StreamFunction(schedulerFactory, 0);
        rxutil.ObjectHelpers.requirePositive(2, "prefetch");
        streams.Stream concatMapped;
        // Same scalar shortcut as above, now applied with the StreamFunction mapper.
        if ((Object) onIo instanceof scalars.ScalarSource) {
            Object scalar2 = ((scalars.ScalarSource) (Object) onIo).call();
            concatMapped = scalar2 == null ? streamops.EmptyStream.INSTANCE : new streamops.ScalarMappedStream(1, scalar2, mapper);
        } else {
            concatMapped = new streamops.ConcatMappedStream(onIo, mapper);
        }
        streams.TaskScheduler mainScheduler = schedulers.main;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        rxutil.ObjectHelpers.requirePositive(defaultBufferSize, "bufferSize");
        // The last hop to the main scheduler means the display calls in the dispatcher run there.
        streams.Stream onMain = new streamops.ObserveOnStream(concatMapped, mainScheduler, defaultBufferSize, 1);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 0);
        // Subscribing here starts the pipeline as soon as construction finishes.
        onMain.subscribe(new subscribers.LambdaSubscriber(callbackDispatcher));
    }
}
