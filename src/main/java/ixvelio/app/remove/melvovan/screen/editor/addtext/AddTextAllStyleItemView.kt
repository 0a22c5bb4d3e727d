package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet

/** A style of the full style grid: the same preview as the chip of the short row. */
class AddTextAllStyleItemView(context: Context, attrs: AttributeSet?) : AddTextStyleItemView(context, attrs)
