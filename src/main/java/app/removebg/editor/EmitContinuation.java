package app.removebg.editor;

/**
 * Continuation for the emit method of the collector.
 */
public final class EmitContinuation extends nk.c_2 {

    public Object result;

    public int label;

    public final w3.x_2 this$0;

    public EmitContinuation(w3.x_2 collector, lk.f_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call, so emit takes up where it stopped
        // and does not start over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
