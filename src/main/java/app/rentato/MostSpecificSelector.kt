package app.rentato

import callables.CallableMember
import kotlin.jvm.internal.Lambda

// Identity selector used when picking the most specific member of each overridable group.
object MostSpecificSelector : Lambda<CallableMember>(1), (CallableMember) -> CallableMember {
    /**
     * Returns its argument unchanged, so each member stands for itself during selection.
     */
    override fun invoke(member: CallableMember): CallableMember {
        return member
    }
}
