/*
 * Shared function returning a ClassId's outer class id, which may be null.
 */
package app.metadata

import names.ClassId

class OuterClassIdGetter : Function1<ClassId, ClassId?> {
    override fun invoke(p1: ClassId): ClassId? {
        return p1.getOuterClassId()
    }

    companion object {
        val instance = OuterClassIdGetter()
    }
}
