/*
 * Runs one step with a scope value. create copies the owner and album into a fresh instance that
 * holds the value, and invoke runs invokeSuspend on that copy. invokeSuspend builds an
 * AlbumLoadCoroutine for the fragment and album, passes it to ej.i_2.q0 with that scope, and
 * stores the result in the fragment's scope field. It never returns the suspended marker; it
 * always returns a0_2.a.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import album.Album;

import hk.a0_2;

import ln.d0_2;

public final class LoadGalleryCategoriesContinuation extends nk.i_2 implements uk.n_2 {
    public final GalleryFragment owner;
    public final Album flow;

    public Object scope;

    public LoadGalleryCategoriesContinuation(GalleryFragment galleryFragment, Album albumFlow, lk.f_2 continuation) {
        super(2, continuation);
        this.owner = galleryFragment;
        this.flow = albumFlow;
    }

    @Override
    public final lk.f_2 create(Object value, lk.f_2 continuation) {
        // Each call gets a new instance, so the scope of one run is never shared with another run.
        LoadGalleryCategoriesContinuation copy = new LoadGalleryCategoriesContinuation(owner, flow, continuation);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadGalleryCategoriesContinuation continuation = (LoadGalleryCategoriesContinuation) create((d0_2) obj, (lk.f_2) obj2);
        a0_2 unit = a0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mk.a_2 coroutineSingletons = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(obj);

        d0_2 scope = (d0_2) this.scope;
        GalleryFragment galleryFragment = this.owner;

        galleryFragment.scope = ej.i_2.q0(scope, null, 0, new AlbumLoadCoroutine(galleryFragment, flow, null), 3);
        return a0_2.a;
    }
}
