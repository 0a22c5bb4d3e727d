/*
 * Holds the resume state for a suspended CaseEmitter.emit call: on resume it stores the result,
 * sets the top bit of label as a resume flag and calls emit again with itself.
 */
package ixvelio.app.remove.screen.anime.effects;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseEmitter collector;

    public CollectContinuation(CaseEmitter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
