/*
 * A fixed row of editor menu buttons. The binding is inflated once in init and is not kept. Each
 * button forwards its click to one of the nullable callback properties below.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditorMenuMainBinding
import com.facebook.appevents.h_2

class EditorMenuMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    init {
        val binding = EditorMenuMainBinding.inflate(LayoutInflater.from(context), this)
        // The lambdas read the callback when a click happens, so properties set after construction
        // still take effect, and a null callback makes that click do nothing.
        h_2.setDebouncedClickListener(binding.btnInsert) { insertCallback?.invoke() }
        h_2.setDebouncedClickListener(binding.btnResize) { resizeCallback?.invoke() }
        h_2.setDebouncedClickListener(binding.btnAddText) { addTextCallback?.invoke() }
        h_2.setDebouncedClickListener(binding.btnLayer) { layerCallback?.invoke() }
        h_2.setDebouncedClickListener(binding.layoutReplaceBackground) { replaceBackgroundCallback?.invoke() }
    }

    var addTextCallback: (() -> Unit)? = null
    var insertCallback: (() -> Unit)? = null
    var resizeCallback: (() -> Unit)? = null
    var layerCallback: (() -> Unit)? = null
    var replaceBackgroundCallback: (() -> Unit)? = null
}
