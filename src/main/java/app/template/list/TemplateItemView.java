/*
 * A thin concrete subclass of HomeTemplateItemView whose constructor only passes the context and
 * attributes on to the parent.
 */
package app.template.list;

import android.content.Context;
import android.util.AttributeSet;

import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateItemView;

public final class TemplateItemView extends HomeTemplateItemView {

    public TemplateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
