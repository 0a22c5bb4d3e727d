/*
 * Starts one background EnqueueImageContinuation task for each face URL held by the view model.
 * create stores the received coroutine scope. invokeSuspend uses that scope to launch each task on
 * the IO dispatcher. The body returns without waiting for any task, so the tasks may still be
 * running after this coroutine has completed.
 */
package app.enhance2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import ixvelio.app.remove.network.model.AdditionFaceResponse;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FaceUrlLoadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final EnhanceViewModel viewModel;

    public FaceUrlLoadingJob(EnhanceViewModel enhanceViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = enhanceViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FaceUrlLoadingJob faceUrlLoadingJob = new FaceUrlLoadingJob(this.viewModel, continuation);
        faceUrlLoadingJob.scope = obj;
        return faceUrlLoadingJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((FaceUrlLoadingJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Iterable<AdditionFaceResponse> faces = (Iterable<AdditionFaceResponse>) this.viewModel.getFaces();
        // Sized to the number of responses, or to 10 when that count is not known.
        ArrayList faceLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(faces, 10));
        for (AdditionFaceResponse additionFaceResponse : faces) {
            List faces2 = additionFaceResponse.getFaces();
            // A response without a face list contributes nothing. For example, responses with [a,
            // b], null and [c] flatten to the URLs a, b and c.
            if (faces2 == null) {
                faces2 = EmptyList.INSTANCE;
            }
            faceLists.add(faces2);
        }
        Iterator it = CollectionsKt.flatten(faceLists).iterator();
        int index = 0;
        while (it.hasNext()) {
            int i = index + 1;
            // The counter throws if it overflows past Integer.MAX_VALUE instead of wrapping.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String url = (String) it.next();
            // Each URL is captured by its own lambda, so every launched task gets a different URL;
            // the tasks run concurrently on the IO dispatcher.
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new EnqueueImageContinuation(this.viewModel, url).run(continuation));
            index = i;
        }
        return Unit.INSTANCE;
    }
}
