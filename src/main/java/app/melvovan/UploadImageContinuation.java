package app.melvovan;

/**
 * Continuation for TemplateImageCache.uploadImage. Its public fields are left for uploadImage to
 * use. On resume it stores the result, sets the sign bit of resumeFlags and calls uploadImage
 * again with null and itself.
 */
public final class UploadImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TemplateImageCache activeResolver;
    public String name;
    public Object result;
    public int resumeFlags;
    public final TemplateImageCache owner;

    public UploadImageContinuation(TemplateImageCache owner, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return this.owner.uploadImage(null, this);
    }
}
