/*
 * Supplies objects by asking a Scope for kClass under an optional qualifier. d wraps the stored
 * factory function and the creation extras in a ListStateHolder and packs that into a MultiLambda
 * with tag 2. It passes that MultiLambda, kClass and the qualifier to the scope's a method and
 * returns the result cast to j1_2.
 */
package ui.viewmodel;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.m1_2;

import bl.KClass;

import app.model.ListStateHolder;

import common.MultiLambda;

import hk.Intrinsics;

import j4.f_2;

import lp.a_2;

import np.Scope;

import uk.Function0;

public final class ScopedViewModelFactory implements m1_2 {

    public final KClass kClass;
    public final Scope scope;
    public final a_2 qualifier;
    public final Function0 factory;

    /**
     * Only kClass and scope are null-checked, so qualifier and the factory function may be null.
     */
    public ScopedViewModelFactory(KClass kClass, Scope scope, a_2 qualifier, Function0 function0) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.factory = function0;
    }

    @Override
    public final j1_2 d(Class modelClass, f_2 extras) {
        ListStateHolder listStateHolder = new ListStateHolder(factory, extras);
        MultiLambda parameters = new MultiLambda(listStateHolder, 2);
        KClass modelKClass = kClass;
        a_2 modelQualifier = qualifier;
        return (j1_2) scope.a(parameters, modelKClass, modelQualifier);
    }
}
