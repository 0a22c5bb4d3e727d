package androidx.fragment.app

import android.content.Intent
import androidx.core.util.Consumer
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

/**
 * An app lambda group R8 put in this package. Kind 2 (TemplateSelectAction's effect): a new
 * intent to the passport home (the "back to home" calls of the editors) becomes its intent.
 */
class c0_2(private val activity: NorviTraHomeComposeActivity, private val kind: Int) : Consumer<Intent> {
    override fun accept(value: Intent) {
        activity.setIntent(value)
    }
}
