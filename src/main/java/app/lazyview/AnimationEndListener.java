/*
 * Removes a snack message's view from its root, or hides an element of the background-removal
 * editor, once an animation ends. The integer passed at construction chooses the action. Type 0
 * treats the target as a SnackMessage and needs both its rootView and snackMessageView to be set.
 * Any other type treats the target as a RemoveBackgroundMainEditorFragment. The start and repeat
 * callbacks do nothing.
 */
package app.lazyview;

import android.view.ViewGroup;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final int type;
    public final Object target;

    public AnimationEndListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.type;
        Object target = this.target;
        // Each branch casts target to its own class, so a caller that pairs a type with the wrong
        // target gets a ClassCastException when the animation ends.
        switch (i) {
            case 0:
                SnackMessage snackMessage = (SnackMessage) target;
                ViewGroup viewGroup = snackMessage.rootView;
                // An unset field raises Kotlin's uninitialized-property exception instead of
                // silently skipping the removal.
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                SnackMessageView layout = snackMessage.snackMessageView;
                if (layout != null) {
                    viewGroup.removeView(layout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("snackMessageView");
                    throw null;
                }
            default:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) target;
                int defaultFlag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
                removeBackgroundMainEditorFragment.setMelvoVanVisible(false);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
