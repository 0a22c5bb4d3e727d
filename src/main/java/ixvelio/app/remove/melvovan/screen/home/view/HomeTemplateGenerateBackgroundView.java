/*
 * Home-screen card that inflates its layout as a separate root, adds that root as its only child
 * and binds five required children from it. These are two layer images, a title image, a title
 * text and a description text. It also stores a click listener and a URI that must be set before
 * it is read.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.EditorMenuLayerBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class HomeTemplateGenerateBackgroundView extends ConstraintLayout {
    public final EditorMenuLayerBinding binding;
    public View.OnClickListener clickListener;
    public Uri uri;

    public HomeTemplateGenerateBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false, so the inflated ConstraintLayout becomes a child added on the
        // next line, and every lookup below searches inside it instead of this.
        View inflated = LayoutInflater.from(context).inflate(R.layout.home_template_generate_background_view, this, false);
        addView(inflated);

        // i tracks the id under lookup, so the thrown message names the first child that is
        // absent.
        int i = R.id.iv_layer;
        ImageView ivLayer = (ImageView) ViewBindings.findChildViewById(inflated, R.id.iv_layer);
        if (ivLayer != null) {
            i = R.id.iv_object;
            ImageView ivObject = (ImageView) ViewBindings.findChildViewById(inflated, R.id.iv_object);
            if (ivObject != null) {
                i = R.id.iv_title;
                ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(inflated, R.id.iv_title);
                if (ivTitle != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(inflated, R.id.title);
                    if (title != null) {
                        i = R.id.tv_description;
                        TextView tvDescription = (TextView) ViewBindings.findChildViewById(inflated, R.id.tv_description);
                        if (tvDescription != null) {
                            this.binding = new EditorMenuLayerBinding(
                                    (View) (ConstraintLayout) inflated,
                                    (View) ivLayer,
                                    (View) ivObject,
                                    (View) ivTitle,
                                    title,
                                    tvDescription,
                                    9
                            );
                            return;
                        }
                    }
                }
            }
        }
        // The resource name comes from the inflated view's resources, and the exception replaces a
        // partly built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final Uri getUri() {
        // A read before setUri throws an uninitialised-property exception, and setUri rejects
        // null.
        Uri uri = this.uri;
        if (uri != null) {
            return uri;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uri");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.uri = uri;
    }
}
