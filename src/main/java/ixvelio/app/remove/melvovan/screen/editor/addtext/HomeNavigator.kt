package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The "see all" cell of the short style row (AddTextShowAllItemModel builds it and inflates
 * add_text_style_see_all_item_view into it); it keeps the click listener the model binds.
 */
class HomeNavigator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var clickListener: View.OnClickListener? = null
}
