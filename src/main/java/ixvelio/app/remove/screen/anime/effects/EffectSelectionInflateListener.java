/*
 * Runs when a ViewStub inflates a tutorial overlay, and turns the inflated view into a binding
 * stored on the owning activity. kind chooses the screen: 0 is the effect-selection tutorial, with
 * an Effect as payload, and any other value is the remove-object tutorial, with a Function0
 * callback as payload. Each branch looks up every required child view in turn; the first one not
 * found ends in a NullPointerException naming its resource. On success, the branch builds the
 * binding, assigns it to the activity's tutorialBinding and attaches click listeners, and the
 * remove-object branch also picks a tutorial step from two saved preferences.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import app.binding.AnimeEffectBinding;
import app.binding.RemoveBgEditorBinding;
import appcontext.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import app.click.ClickHandler;
import app.lanrivel.TutorialClickListener;
import app.lanrevan.BaseToolActivity;
import kotlin.jvm.functions.Function0;
import app.util.IxveLioUtils;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class EffectSelectionInflateListener implements ViewStub.OnInflateListener {
    /**
     * Fixes how owner and payload are cast: 0 needs an EffectSelectionActivity and an Effect,
     * anything else needs a RemoveObjectActivity and a Function0, or the casts throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseToolActivity owner;
    /**
     * Held as Object because its type depends on kind.
     */
    public final Object payload;

    public EffectSelectionInflateListener(BaseToolActivity owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        int kind = this.kind;

        // Resource id of the view being looked up, reported if it is missing
        int id = 0;
        Object payload = this.payload;
        BaseToolActivity owner = this.owner;
        AnimeEffectBinding animeEffectBinding;
        switch (kind) {
            case 0:
                EffectSelectionActivity activity = (EffectSelectionActivity) owner;
                Effect animeEffect = (Effect) payload;
                int i = EffectSelectionActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each lookup first stores its id, so when a lookup returns null the nested ifs
                // fall through to the throw with that id. Example: if categories is not found, id
                // holds R.id.categories when the exception is built.
                id = R.id.arrow;
                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
                if (arrow != null) {
                    id = R.id.btnTutorialAction;
                    Button btnTutorialAction = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
                    if (btnTutorialAction != null) {
                        id = R.id.categories;
                        View categories = ViewBindings.findChildViewById(view, R.id.categories);
                        if (categories != null) {
                            id = R.id.dummy_second_selection_item;
                            // dummy_second_selection_item and header are required like the rest,
                            // though here they are only passed on to the binding.
                            View dummy_second_selection_item = ViewBindings.findChildViewById(view, R.id.dummy_second_selection_item);
                            if (dummy_second_selection_item != null) {
                                id = R.id.effect_item;
                                AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) ViewBindings.findChildViewById(view, R.id.effect_item);
                                if (animeEffectItemView != null) {
                                    id = R.id.header;
                                    View header = ViewBindings.findChildViewById(view, R.id.header);
                                    if (header != null) {
                                        id = R.id.item_view;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.item_view);
                                        if (frameLayout != null) {
                                            id = R.id.message;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                                            if (textView != null) {
                                                // The inflated root itself must be a
                                                // ConstraintLayout; it becomes the binding's root.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                animeEffectBinding = new AnimeEffectBinding(constraintLayout, arrow, btnTutorialAction, categories, dummy_second_selection_item, animeEffectItemView, header, frameLayout, textView);
                                                // A tap anywhere on the overlay root dismisses the
                                                // tutorial and logs the dismiss event.
                                                animeEffectBinding.getRoot().setOnClickListener(new EffectSelectionClickListener(activity, 1));
                                                // The action button also dismisses the tutorial, but
                                                // logs the button event instead.
                                                btnTutorialAction.setOnClickListener(new EffectSelectionClickListener(activity, 2));
                                                animeEffectItemView.setClickListener(new ClickHandler(4, (Object) activity, (Object) animeEffect));
                                                animeEffectItemView.setEffect(animeEffect);
                                                // updateUi follows setEffect, matching the Epoxy
                                                // model, where the setters run in bind and updateUi
                                                // runs in handlePostBind.
                                                animeEffectItemView.updateUi();
                                                // Assigned only when every view was found; if a
                                                // lookup fails, tutorialBinding stays unchanged
                                                // because the throw comes first.
                                                activity.tutorialBinding = animeEffectBinding;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the id into a
                // readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            default:
                // Every kind other than 0 arrives here.
                final RemoveObjectActivity iActivity = (RemoveObjectActivity) owner;
                // The callback is handed to each TutorialClickListener below; this method never
                // calls it itself.
                Function0 callback = (Function0) payload;
                int i2 = RemoveObjectActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(iActivity, "this$0");
                // The first eight lookups here do not store their id beforehand; instead the else
                // branches at the bottom of the nesting set id for whichever of them returned
                // null. Example: a null center_guideline falls to its else, which sets id =
                // R.id.center_guideline before the throw.
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTutorialAction);
                if (button != null) {
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.center_guideline);
                    if (guideline != null) {
                        View view3 = ViewBindings.findChildViewById(view, R.id.dummyBody);
                        if (view3 != null) {
                            View view4 = ViewBindings.findChildViewById(view, R.id.dummyHeader);
                            if (view4 != null) {
                                Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialAutoAI);
                                if (group != null) {
                                    Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.groupTutorialBrush);
                                    if (group2 != null) {
                                        // Looked up as AppCompatImageView and kept as a plain
                                        // View; a view of another type there fails the cast rather
                                        // than the null check.
                                        View view5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialAIDetect);
                                        if (view5 != null) {
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTutorialBrush);
                                            if (imageView != null) {
                                                // From this lookup on, id is set before each call as
                                                // in kind 0, and a null result falls through with no
                                                // else.
                                                id = R.id.ivTutorialHighlightAutoAI;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightAutoAI);
                                                if (imageView2 != null) {
                                                    id = R.id.ivTutorialHighlightBrush;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTutorialHighlightBrush);
                                                    if (imageView3 != null) {
                                                        id = R.id.layoutTutorialButton;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutTutorialButton);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.tutorialAnimation;
                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.tutorialAnimation);
                                                            if (lottieAnimationView != null) {
                                                                id = R.id.tutorialAutoAILine;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialAutoAILine);
                                                                if (imageView4 != null) {
                                                                    id = R.id.tutorialBrush;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialBrush);
                                                                    if (linearLayout != null) {
                                                                        id = R.id.tutorialBrushLine;
                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.tutorialBrushLine);
                                                                        if (imageView5 != null) {
                                                                            id = R.id.tutorialDetectAI;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tutorialDetectAI);
                                                                            if (linearLayout2 != null) {
                                                                                id = R.id.tvGuideline;
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvGuideline);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.tvTutorialAutoAI;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTutorialAutoAI);
                                                                                    if (textView3 != null) {
                                                                                        // Root cast: the inflated view must be a
                                                                                        // ConstraintLayout for this branch too.
                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) view;
                                                                                        // The binding is stored before the listeners are
                                                                                        // attached because each of the next steps reads its
                                                                                        // view back through iActivity.tutorialBinding.
                                                                                        iActivity.tutorialBinding = new RemoveBgEditorBinding(constraintLayout3, button, guideline, view3, view4, group, group2, imageView, imageView2, imageView3, lottieAnimationView, imageView4, linearLayout, linearLayout2, textView2);
                                                                                        if (constraintLayout3 != null) {
                                                                                            // Four TutorialClickListener objects share the
                                                                                            // activity and callback and differ only in the last
                                                                                            // argument: 0 for the root, 1 for the action button,
                                                                                            // 2 for rightPanel and 3 for leftPanel.
                                                                                            constraintLayout3.setOnClickListener(new TutorialClickListener(iActivity, callback, 0));
                                                                                        }

                                                                                        RemoveBgEditorBinding removeBgEditorBinding2 = iActivity.tutorialBinding;
                                                                                        if (removeBgEditorBinding2 != null) {
                                                                                            // actionButton, rightPanel and leftPanel are read
                                                                                            // from the binding and cast; each listener is
                                                                                            // attached only when its field is non-null.
                                                                                            Button btnTutorialAction2 = (Button) removeBgEditorBinding2.actionButton;
                                                                                            if (btnTutorialAction2 != null) {
                                                                                                btnTutorialAction2.setOnClickListener(new TutorialClickListener(iActivity, callback, 1));
                                                                                            }
                                                                                        }
                                                                                        RemoveBgEditorBinding removeBgEditorBinding3 = iActivity.tutorialBinding;
                                                                                        if (removeBgEditorBinding3 != null) {
                                                                                            LinearLayout rightPanel = (LinearLayout) removeBgEditorBinding3.rightPanel;
                                                                                            if (rightPanel != null) {
                                                                                                rightPanel.setOnClickListener(new TutorialClickListener(iActivity, callback, 2));
                                                                                            }
                                                                                        }

                                                                                        RemoveBgEditorBinding removeBgEditorBinding4 = iActivity.tutorialBinding;
                                                                                        if (removeBgEditorBinding4 != null) {
                                                                                            LinearLayout leftPanel = (LinearLayout) removeBgEditorBinding4.leftPanel;
                                                                                            if (leftPanel != null) {
                                                                                                leftPanel.setOnClickListener(new TutorialClickListener(iActivity, callback, 3));
                                                                                            }
                                                                                        }

                                                                                        IxveLioApplication instance = IxveLioApplication.instance;

                                                                                        // Both preferences default to false when absent. On
                                                                                        // a fresh install SHOWN_AI_TUTORIAL reads false, so
                                                                                        // the auto AI tutorial is shown and its launch event
                                                                                        // logged; once that preference is true and
                                                                                        // show_brush is still false, the brush tutorial is
                                                                                        // shown; when both are true, neither is shown.
                                                                                        if (!IxveLioUtils.getBooleanPref(AppContextHolder.getContext(), "SHOWN_AI_TUTORIAL", false)) {
                                                                                            iActivity.showAutoAiTutorial();
                                                                                            Bundle bundle = new Bundle();
                                                                                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle);
                                                                                        } else if (!IxveLioUtils.getBooleanPref(AppContextHolder.getContext(), "show_brush", false)) {
                                                                                            iActivity.showBrushTutorial();
                                                                                        }

                                                                                        com.facebook.appevents.j_2.m(iActivity, R.color.tutorial_dimmed_background, false);
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                id = R.id.imgTutorialBrush;
                                            }
                                        } else {
                                            id = R.id.imgTutorialAIDetect;
                                        }
                                    } else {
                                        id = R.id.groupTutorialBrush;
                                    }
                                } else {
                                    id = R.id.groupTutorialAutoAI;
                                }
                            } else {
                                id = R.id.dummyHeader;
                            }
                        } else {
                            id = R.id.dummyBody;
                        }
                    } else {
                        id = R.id.center_guideline;
                    }
                } else {
                    id = R.id.btnTutorialAction;
                }
                // Shared exit for every lookup that fails in this branch, with id naming the first
                // view not found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
