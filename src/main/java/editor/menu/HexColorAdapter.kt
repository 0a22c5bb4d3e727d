/*
 * Passes a value to the callback according to kind: kind 0 forwards a LayerItem unchanged, and any
 * other kind adds a '#' prefix to a string, so "FF0000" becomes "#FF0000".
 */
package editor.menu

class HexColorAdapter(val kind: Int, val callback: (Any) -> Unit) :
    (Any?) -> Unit {

    override fun invoke(o: Any?) {

        when (kind) {

            0 -> {
                val hexColor = o as LayerItem
                callback.invoke(hexColor)
            }

            else -> {
                val hexColor = o as String
                callback.invoke("#$hexColor")
            }
        }
    }
}
