/*
 * Continuation for TemplateImageCache.cacheImage. Its public fields are left for cacheImage to
 * fill in and read across resumes. On resume it stores the result, sets the sign bit of
 * resumeFlags and calls cacheImage again with null arguments and itself.
 */
package app.melvovan;

import android.net.Uri;

public final class CacheImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TemplateImageCache activeResolver;
    public Uri uri;
    public String name;
    public int stepIndex;
    public int retryCount;
    public Object result;
    public int resumeFlags;
    public final TemplateImageCache owner;

    public CacheImageContinuation(TemplateImageCache owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= 0x80000000;
        return this.owner.cacheImage(null, null, this);
    }
}
