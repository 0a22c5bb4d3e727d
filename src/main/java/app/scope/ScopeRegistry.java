/*
 * Registry of Koin scopes: scope qualifiers go in a set and scopes by id in a concurrent map. On
 * construction it creates the root scope with the qualifier "_root_" and registers it in both.
 */
package app.scope;

import hk.Intrinsics;

import i6.Koin;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import lp.StringQualifier;

import np.Scope;

public final class ScopeRegistry {
    /**
     * Shared by all registries, so every root scope gets this same qualifier.
     */
    public static final StringQualifier rootQualifier = new StringQualifier("_root_");
    public final Koin _koin;
    public final HashSet scopeIds;
    public final ConcurrentHashMap scopes;
    public final Scope rootScope;

    public ScopeRegistry(Koin koin) {
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this._koin = koin;
        this.scopeIds = new HashSet<>();
        this.scopes = new ConcurrentHashMap<>();
        Scope scope = new Scope(rootQualifier, koin);
        this.rootScope = scope;
        // The root scope is entered in both collections, so it is listed from the moment the
        // registry exists.
        this.scopeIds.add(scope.scopeQualifier);
        this.scopes.put(scope.id, scope);
    }
}
