/*
 * Wraps a list and a one-argument function so that lazy layouts can ask for a per-index value or
 * have the whole list registered. For kind 4 and kinds 7 and up, the argument is a layout scope
 * and every item is added in one interval. For kinds 0–3, 5 and 6, the argument is an index and
 * itemContent is applied to the item there. The layout paths build further LazyItemsLambda
 * instances over the same list to serve as key and content-type callbacks.
 */
package app.compose

class LazyItemsLambda(
    val items: List<Any?>,
    val itemContent: (Any?) -> Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes the same fields with the first two arguments swapped, for callers that pass the
     * selector first.
     */
    constructor(itemContent: IdSelectorLambda, items: List<Any?>, kind: Int) : this(items, itemContent, kind)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> invokeAt((p0 as Number).toInt())
            1 -> invokeAt((p0 as Number).toInt())
            2 -> invokeAt((p0 as Number).toInt())
            3 -> invokeAt((p0 as Number).toInt())
            4 -> renderTemplateGrid(p0 as a0.e_2)
            5 -> invokeAt((p0 as Number).toInt())
            6 -> invokeAt((p0 as Number).toInt())
            else -> renderTemplateRow(p0 as z.z_2)
        }
    }

    fun invokeAt(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        return itemContent.invoke(items[index])
    }

    private fun renderTemplateGrid(scope: a0.e_2) {
        val key = IdSelectorLambda.gridKey
        val size = items.size
        // Keys come from gridKey, which returns null for every item.
        val keyCallback = LazyItemsLambda(key, items, 3)
        val content = TemplateGridContent(items, itemContent, 0)
        val itemComposable = x0.b_2(699646206, content, true)
        val gridScope = scope as a0.k_2
        val interval = a0.i_2(a0.j_2.e, keyCallback, itemComposable)
        gridScope.b.a(size, interval)
    }

    private fun renderTemplateRow(scope: z.z_2) {
        // Single leading and trailing items bracket the template items. Keys are template ids, and
        // content types are null because rowContentType returns null.
        z.z_2.a(scope, TemplateRowSingletons.leadingItem)
        val key = IdSelectorLambda.templateId
        val contentType = IdSelectorLambda.rowContentType
        val size = items.size
        val keyCallback = LazyItemsLambda(key, items, 5)
        val contentTypeCallback = LazyItemsLambda(contentType, items, 6)
        val content = TemplateGridContent(items, itemContent, 1)
        val itemComposable = x0.b_2(-632812321, content, true)
        val rowScope = scope as z.h_2
        val interval = z.f_2(keyCallback, contentTypeCallback, itemComposable)
        rowScope.a.a(size, interval)
        z.z_2.a(scope, TemplateRowSingletons.trailingItem)
    }
}
