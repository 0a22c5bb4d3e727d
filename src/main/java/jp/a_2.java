/*
 * Holds a flag, a random identifier and several collections, including a map of entries that a()
 * fills by computed key. The identifier b is a fresh random UUID for each instance, and it is the
 * only thing equals and hashCode use. Two instances are therefore equal only when they share that
 * string, whatever their flag or contents.
 */
package jp;

import hp.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
    public final boolean a;
    public final String b;
    public final HashSet c;
    public final HashMap d;
    public final HashSet e;
    public final ArrayList f;

    public a_2(boolean flag) {
        this.a = flag;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.b = uuid;
        this.c = new HashSet();
        this.d = new HashMap();
        this.e = new HashSet();
        this.f = new ArrayList();
    }

    /**
     * Keys the entry by the string nk.f_2.t builds from its source's fields b, c and a, in that
     * order; a later entry with the same key replaces the earlier one in d, and a null key makes
     * the check below throw.
     */
    public final void a(b_2 entry) {
        fp.b_2 source = entry.a;
        String mapping = nk.f_2.t(source.b, source.c, source.a);
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        this.d.put(mapping, entry);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so the comparison never matches a subclass or any other
        // type.
        if (obj == null || a_2.class != obj.getClass()) {
            return false;
        }
        a_2 other = (a_2) obj;
        if (!Intrinsics.areEqual(this.b, other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode();
    }
}
