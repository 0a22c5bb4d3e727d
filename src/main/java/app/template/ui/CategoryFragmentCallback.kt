/*
 * Turns a one-argument function call into a TemplateCategoryFragment action chosen by type: 0
 * hands the argument to submitCategories as a category list, while any other value logs a
 * back-click analytics event and then calls onPostInit.
 */
package app.template.ui

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

class CategoryFragmentCallback(
    private val fragment: TemplateCategoryFragment,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit
{
    override fun invoke(p1: Any?)
    {
        when (type)
        {
            0 ->
            {
                // Only the List type is checked at runtime; the element type is not checked here.
                fragment.submitCategories(p1 as List<MelvoVanHomeTemplateCategory>)
            }
            else ->
            {
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_LIST_CLICK_BACK", bundle)
                fragment.onPostInit()
            }
        }
    }
}
