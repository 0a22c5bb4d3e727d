/*
 * Reacts to each string handed to it. A non-null value first resets the main view model's
 * exportState to null. It then passes a ToEditBackgroundDirections built from that value to `m` on
 * the object that `com.bumptech.glide.f_2.O` returns for the fragment. A throwable from that call
 * is caught, wrapped by `aa.f_2.i`, extracted again by `hk.l_2.a` and handed to `ht.c_2.a.f`, so
 * it does not escape the collector.
 */
package app.removebg.editor;

import on.c2_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ImageLoadCollector extends nk.i_2 implements uk.n_2 {

    public Object input;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ImageLoadCollector(RemoveBackgroundMainEditorFragment fragment, lk.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final lk.f_2 create(Object value, lk.f_2 completion) {
        ImageLoadCollector collector = new ImageLoadCollector(this.fragment, completion);
        collector.input = value;
        return collector;
    }

    /**
     * Discards what invokeSuspend returns and always returns hk.a0_2.a.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ImageLoadCollector collector = (ImageLoadCollector) create((String) value, (lk.f_2) continuation);
        hk.a0_2 unit = hk.a0_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mk.a_2 coroutineSuspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(result);
        String resultUrl = (String) input;
        hk.a0_2 unit = hk.a0_2.a;
        if (resultUrl != null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            c2_2 exportFlow = fragment.getMainViewModel().exportState;
            // Clearing happens before the call in the try block, so exportState ends up null even
            // when that call throws.
            while (true) {
                Object value$iv = exportFlow.getValue();
                if (exportFlow.i(value$iv, null)) {
                    break;
                }
            }
            Object outcome = unit;
            try {
                com.bumptech.glide.f_2.O(fragment).m(new ToEditBackgroundDirections(resultUrl));
            } catch (Throwable error) {
                outcome = aa.f_2.i(error);
            }
            Throwable exception$iv = hk.l_2.a(outcome);
            if (exception$iv != null) {
                ht.c_2.a.f(exception$iv);
            }

        }
        return unit;
    }
}
