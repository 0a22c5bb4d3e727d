/*
 * Lazily supplies a SelectTierDialog value: case 0 inflates its selection binding, and any other
 * case reads its session id argument, or "" when absent.
 */
package app.popup

import app.binding.DownloadImageSelectionDialogBinding
import kotlin.jvm.internal.Lambda

class BindingLambda(
    private val fragment: SelectTierDialog,
    private val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> DownloadImageSelectionDialogBinding.inflate(fragment.layoutInflater)

            else -> fragment.arguments?.getString("ARG_SESSION_ID") ?: ""
        }
    }
}
