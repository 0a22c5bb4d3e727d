/*
 * Inflates one of eleven screen layouts, chosen by an integer index, and wraps the views it needs
 * in a typed binding object. For the chosen layout, createBinding looks up each required child in
 * a fixed order and stops at the first one that is absent. The lookup's id variable always holds
 * the id being searched, so the single throw at the end of a branch can name the missing view by
 * its resource name. Callers use the object as a no-argument function: invoke hands control to
 * createBinding and returns the binding as Any.
 */
package app.passport.editor

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Lambda
import app.binding.BackgroundGenerationBinding
import app.binding.CardBinding
import app.binding.EditorControlPanelBinding
import app.binding.LayerEditorBinding
import app.binding.LayerResizeBinding
import app.binding.NorviTraEditorBinding
import app.binding.NorviTraEditorPreviewBinding
import app.binding.PassportRemoveBackgroundBinding
import app.binding.PhotoEditorBinding
import app.binding.ProfilePhotoBinding
import app.binding.RemoveBgMainEditorBinding
import app.binding.ShareImageBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView
import ui.LayoutBinding
import views.ViewLookup

/**
 * Inflates the layout binding of one screen, picked by [screenIndex].
 * A missing required view fails with a NullPointerException naming its id.
 */
class ViewBindingFactory(
    @JvmField val activity: AppCompatActivity,
    @JvmField val screenIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Every branch of this when makes the same call, so the outcome for a given index is decided
     * by the second when on screenIndex inside createBinding. The result is typed as Any to
     * satisfy Function0, though at runtime it is the LayoutBinding that createBinding returns.
     * Each call inflates a fresh view tree, so two calls yield two separate bindings.
     */
    override fun invoke(): Any {
        // Indices 0 to 9 and every other value, negative ones included, all reach createBinding.
        // There the else branch handles any index outside 0 to 9, so an out-of-range index still
        // builds a binding rather than failing here.
        return when (screenIndex) {
            0 -> createBinding()
            1 -> createBinding()
            2 -> createBinding()
            3 -> createBinding()
            4 -> createBinding()
            5 -> createBinding()
            6 -> createBinding()
            7 -> createBinding()
            8 -> createBinding()
            9 -> createBinding()
            else -> createBinding()
        }
    }

    /**
     * Builds the binding for screenIndex and never returns null: each branch ends either in a
     * return inside its innermost check or in a throw. A required view whose lookup returns null
     * gives a NullPointerException. A view found with the wrong class gives a ClassCastException
     * from its nullable cast. A layout root of an unexpected type fails at the root cast with a
     * ClassCastException.
     */
    fun createBinding(): LayoutBinding {
        // The branches are listed out of numeric order, but each constant appears once, so only
        // the matching branch runs. For example, index 3 reaches the photo editor layout even
        // though it is checked first.
        when (screenIndex) {
            3 -> {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root view, detached and without parent layout params. The activity is expected
                // to attach it later, for example through setContentView on the binding's root.
                val view = activity.layoutInflater.inflate(R.layout.activity_editor, null, false)
                // The id variable tracks the view currently being looked up. The final throw reads
                // it, so it must be updated before every lookup. If btnRedo is missing, for
                // instance, id still holds R.id.btnRedo when control falls out of the nested ifs,
                // and the message names btnRedo.
                var id = R.id.bottom_layout
                // The cast to ConstraintLayout? lets a null result through to the check below. A
                // non-null view of another class throws ClassCastException at once, before the
                // missing-view message can be built. bottomLayout is only checked for presence and
                // is not passed to the binding, but its absence still stops the build.
                val bottomLayout = ViewLookup.findChildById(id, view) as ConstraintLayout?
                if (bottomLayout != null) {
                    id = R.id.bottomNavigationDivider
                    // With no cast, any View type is accepted for the divider. It only has to
                    // exist, and it is passed to the binding as a plain View.
                    val bottomNavigationDivider = ViewLookup.findChildById(id, view)
                    if (bottomNavigationDivider != null) {
                        id = R.id.btnPreview
                        val btnPreview = ViewLookup.findChildById(id, view) as ImageButton?
                        if (btnPreview != null) {
                            id = R.id.btnRedo
                            val btnRedo = ViewLookup.findChildById(id, view) as ImageButton?
                            if (btnRedo != null) {
                                id = R.id.btnUndo
                                val btnUndo = ViewLookup.findChildById(id, view) as ImageButton?
                                if (btnUndo != null) {
                                    // The root cast sits between lookups, so a layout whose root
                                    // is not a ConstraintLayout fails with a ClassCastException
                                    // only after the five lookups above have succeeded. Lookups
                                    // keep searching from view, the same object now also held as
                                    // root.
                                    val root = view as ConstraintLayout
                                    id = R.id.crop_navigation
                                    // A custom bottom navigation type. If the layout declares a
                                    // different class under this id, the nullable cast throws
                                    // ClassCastException rather than reporting the view as
                                    // missing.
                                    val cropNavigation = ViewLookup.findChildById(id, view) as EditorCropBottomNavigationView?
                                    if (cropNavigation != null) {
                                        id = R.id.editor_tool_menu
                                        val editorToolMenu = ViewLookup.findChildById(id, view) as EditorToolMenuView?
                                        if (editorToolMenu != null) {
                                            id = R.id.imgOriginal
                                            val imgOriginal = ViewLookup.findChildById(id, view) as ImageView?
                                            if (imgOriginal != null) {
                                                id = R.id.main_bottom_navigation
                                                val mainBottomNavigation = ViewLookup.findChildById(id, view) as EditorMainBottomNavigationView?
                                                if (mainBottomNavigation != null) {
                                                    id = R.id.slider_filter
                                                    val sliderFilter = ViewLookup.findChildById(id, view) as Slider?
                                                    if (sliderFilter != null) {
                                                        id = R.id.snapPhotoEditorView
                                                        val snapPhotoEditorView = ViewLookup.findChildById(id, view) as SnapPhotoEditorView?
                                                        if (snapPhotoEditorView != null) {
                                                            // The space and toolbar views are fetched untyped.
                                                            // The toolbar has to stay a plain View for the child
                                                            // lookups that follow, and is cast to Toolbar only
                                                            // once three of its children are found.
                                                            id = R.id.space
                                                            val space = ViewLookup.findChildById(id, view)
                                                            if (space != null) {
                                                                id = R.id.toolbar
                                                                val toolbar = ViewLookup.findChildById(id, view)
                                                                // If the toolbar itself is missing, control skips
                                                                // the nested toolbar block and falls to the outer
                                                                // throw with id still equal to R.id.toolbar, so the
                                                                // message names the toolbar.
                                                                if (toolbar != null) {
                                                                    // The toolbar's own children are looked up inside the toolbar
                                                                    id = R.id.back
                                                                    // From here the lookups search the toolbar instead
                                                                    // of the activity root. They find only descendants
                                                                    // of the toolbar, and two views with the same id
                                                                    // elsewhere in the layout cannot be picked up by
                                                                    // mistake.
                                                                    val back = ViewLookup.findChildById(id, toolbar) as ImageView?
                                                                    if (back != null) {
                                                                        id = R.id.imgInfo
                                                                        val imgInfo = ViewLookup.findChildById(id, toolbar) as ImageView?
                                                                        if (imgInfo != null) {
                                                                            id = R.id.imgReload
                                                                            val imgReload = ViewLookup.findChildById(id, toolbar) as AppCompatImageView?
                                                                            if (imgReload != null) {
                                                                                // The shadowing val casts the toolbar to Toolbar for
                                                                                // the control-panel binding. It is scoped to this
                                                                                // block, so the throw after the block still refers
                                                                                // to the untyped outer toolbar view. Both names
                                                                                // point to the same object.
                                                                                val toolbar = toolbar as Toolbar
                                                                                id = R.id.tvSave
                                                                                // tvSave and vHeader are also searched inside the
                                                                                // toolbar. A missing one ends at the toolbar-level
                                                                                // throw, whose message names R.id.tvSave or
                                                                                // R.id.vHeader.
                                                                                val tvSave = ViewLookup.findChildById(id, toolbar) as SaveButton?
                                                                                if (tvSave != null) {
                                                                                    id = R.id.vHeader
                                                                                    val vHeader = ViewLookup.findChildById(id, toolbar) as ConstraintLayout?
                                                                                    if (vHeader != null) {
                                                                                        // The nested control-panel binding is built as soon
                                                                                        // as all five toolbar children are found, before
                                                                                        // view_action and view_slider_blur are checked. If
                                                                                        // either of those is missing, the new control-panel
                                                                                        // object is dropped when the exception leaves the
                                                                                        // method.
                                                                                        val editorControlPanelBinding = EditorControlPanelBinding(toolbar, back, imgInfo, imgReload, toolbar, tvSave, vHeader)
                                                                                        id = R.id.view_action
                                                                                        val viewAction = ViewLookup.findChildById(id, view) as ConstraintLayout?
                                                                                        if (viewAction != null) {
                                                                                            id = R.id.view_slider_blur
                                                                                            // The blur slider container is taken as a plain
                                                                                            // View, with no cast, and is the last required view
                                                                                            // of the photo editor screen.
                                                                                            val viewSliderBlur = ViewLookup.findChildById(id, view)
                                                                                            if (viewSliderBlur != null) {
                                                                                                // The arguments follow the PhotoEditorBinding
                                                                                                // constructor's parameter order, with the nested
                                                                                                // control-panel binding in the slot after space.
                                                                                                // bottomLayout is the only view looked up here that
                                                                                                // is not passed on.
                                                                                                return PhotoEditorBinding(root, bottomNavigationDivider, btnPreview, btnRedo, btnUndo, cropNavigation, editorToolMenu, imgOriginal, mainBottomNavigation, sliderFilter, snapPhotoEditorView, space, editorControlPanelBinding, viewAction, viewSliderBlur)
                                                                                            }
                                                                                        }
                                                                                        // Reached only when view_action or view_slider_blur
                                                                                        // is missing, because the toolbar children were all
                                                                                        // found. getResourceName yields the full
                                                                                        // package:type/entry form of the id, so the message
                                                                                        // identifies the exact view.
                                                                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Covers a missing back, imgInfo, imgReload, tvSave
                                                                    // or vHeader inside the toolbar. The resource name
                                                                    // comes from the toolbar's resources, which belong
                                                                    // to the same context as the root's, so the text has
                                                                    // the same form as the other messages.
                                                                    throw NullPointerException("Missing required view with ID: " + toolbar.resources.getResourceName(id))
                                                                }
                                                                id = R.id.toolbar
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
                    }
                }
                // Catches every earlier null in the photo editor chain, from bottom_layout to the
                // toolbar itself. Because id is reassigned before each lookup, the name in the
                // message is always that of the first view found missing.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            8 -> {
                // The layer editor layout. Its twenty required children are all looked up on the
                // root, none inside a nested container, so every failure ends at this branch's
                // single throw.
                val view = activity.layoutInflater.inflate(R.layout.activity_layer_editor, null, false)
                var id = R.id.back
                val back = ViewLookup.findChildById(id, view) as ImageView?
                if (back != null) {
                    id = R.id.layer_preview
                    // The preview, its container and its thumbnail each have their own custom or
                    // Material view type. Swapping one of them in the layout XML without updating
                    // the cast here throws ClassCastException instead of the missing-view message.
                    val layerPreview = ViewLookup.findChildById(id, view) as EditorPreviewView?
                    if (layerPreview != null) {
                        id = R.id.layer_preview_container
                        val layerPreviewContainer = ViewLookup.findChildById(id, view) as EditorPreviewLayout?
                        if (layerPreviewContainer != null) {
                            id = R.id.layer_preview_thumbnail
                            val layerPreviewThumbnail = ViewLookup.findChildById(id, view) as ShapeableImageView?
                            if (layerPreviewThumbnail != null) {
                                id = R.id.menu_background
                                // Six menu views and four sub-menu views follow, one lookup each.
                                // The binding needs all ten present at inflate time, even if the
                                // screen shows only one menu at a time.
                                val menuBackground = ViewLookup.findChildById(id, view) as EditorMenuBackgroundView?
                                if (menuBackground != null) {
                                    id = R.id.menu_image
                                    val menuImage = ViewLookup.findChildById(id, view) as EditorMenuImageView?
                                    if (menuImage != null) {
                                        id = R.id.menu_layer
                                        val menuLayer = ViewLookup.findChildById(id, view) as EditorMenuLayerView?
                                        if (menuLayer != null) {
                                            id = R.id.menu_layout
                                            val menuLayout = ViewLookup.findChildById(id, view) as EditorMenuLayout?
                                            if (menuLayout != null) {
                                                id = R.id.menu_main
                                                val menuMain = ViewLookup.findChildById(id, view) as EditorMenuMainView?
                                                if (menuMain != null) {
                                                    id = R.id.menu_text
                                                    val menuText = ViewLookup.findChildById(id, view) as EditorMenuTextView?
                                                    if (menuText != null) {
                                                        id = R.id.redo
                                                        val redo = ViewLookup.findChildById(id, view) as ImageView?
                                                        if (redo != null) {
                                                            id = R.id.save
                                                            val save = ViewLookup.findChildById(id, view) as SaveButton?
                                                            if (save != null) {
                                                                id = R.id.sub_menu_adjust
                                                                val subMenuAdjust = ViewLookup.findChildById(id, view) as EditorSubmenuAdjustView?
                                                                if (subMenuAdjust != null) {
                                                                    id = R.id.sub_menu_outline
                                                                    val subMenuOutline = ViewLookup.findChildById(id, view) as EditorSubMenuOutlineView?
                                                                    if (subMenuOutline != null) {
                                                                        id = R.id.sub_menu_shadow
                                                                        val subMenuShadow = ViewLookup.findChildById(id, view) as EditorSubMenuShadowView?
                                                                        if (subMenuShadow != null) {
                                                                            id = R.id.sub_menu_transform
                                                                            val subMenuTransform = ViewLookup.findChildById(id, view) as EditorSubMenuTransformView?
                                                                            if (subMenuTransform != null) {
                                                                                id = R.id.toolbar
                                                                                // Here the toolbar is cast to Toolbar directly,
                                                                                // unlike the photo editor branch, because no lookups
                                                                                // need to search within it.
                                                                                val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                                                if (toolbar != null) {
                                                                                    id = R.id.undo
                                                                                    val undo = ViewLookup.findChildById(id, view) as ImageView?
                                                                                    if (undo != null) {
                                                                                        id = R.id.view_preview_outer
                                                                                        val viewPreviewOuter = ViewLookup.findChildById(id, view)
                                                                                        if (viewPreviewOuter != null) {
                                                                                            // The root is cast to ConstraintLayout only at the
                                                                                            // return. A wrong root type therefore surfaces only
                                                                                            // after all twenty children are found. Every view
                                                                                            // looked up in this branch is passed to
                                                                                            // LayerEditorBinding, in constructor order.
                                                                                            return LayerEditorBinding(view as ConstraintLayout, back, layerPreview, layerPreviewContainer, layerPreviewThumbnail, menuBackground, menuImage, menuLayer, menuLayout, menuMain, menuText, redo, save, subMenuAdjust, subMenuOutline, subMenuShadow, subMenuTransform, toolbar, undo, viewPreviewOuter)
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
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first layer editor view that was not found. For example, if menu_text
                // is absent, id is R.id.menu_text and none of the later ids, from redo onward, are
                // ever searched.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            7 -> {
                // The background-removal editor screen. Its back, preview, redo and undo controls
                // are ImageButtons here, while the layer editor uses ImageViews for the same ids,
                // so each layout must match its own branch's casts.
                val view = activity.layoutInflater.inflate(R.layout.fragment_melvovan_remove_background_main_editor, null, false)
                var id = R.id.back
                val back = ViewLookup.findChildById(id, view) as ImageButton?
                if (back != null) {
                    id = R.id.bottom_layout
                    val bottomLayout = ViewLookup.findChildById(id, view) as ConstraintLayout?
                    if (bottomLayout != null) {
                        id = R.id.brush_size
                        // The brush-size view is taken untyped and passed as a plain View. The
                        // title TextView after it is required only as a presence check and is not
                        // part of the returned binding.
                        val brushSize = ViewLookup.findChildById(id, view)
                        if (brushSize != null) {
                            id = R.id.brush_size_title
                            val brushSizeTitle = ViewLookup.findChildById(id, view) as TextView?
                            if (brushSizeTitle != null) {
                                id = R.id.minimap
                                val minimap = ViewLookup.findChildById(id, view) as MiniMapImageView?
                                if (minimap != null) {
                                    id = R.id.preview
                                    val preview = ViewLookup.findChildById(id, view) as ImageButton?
                                    if (preview != null) {
                                        id = R.id.redo
                                        val redo = ViewLookup.findChildById(id, view) as ImageButton?
                                        if (redo != null) {
                                            id = R.id.save
                                            // save is cast to MaterialButton in this layout. The
                                            // layer editor's save is a SaveButton, even though
                                            // both use R.id.save.
                                            val save = ViewLookup.findChildById(id, view) as MaterialButton?
                                            if (save != null) {
                                                id = R.id.slider
                                                val slider = ViewLookup.findChildById(id, view) as Slider?
                                                if (slider != null) {
                                                    id = R.id.tab_layout
                                                    val tabLayout = ViewLookup.findChildById(id, view) as TabLayout?
                                                    if (tabLayout != null) {
                                                        id = R.id.tab_layout_des
                                                        // tabLayoutDes and toolbar are required but not
                                                        // handed to RemoveBgMainEditorBinding. A layout
                                                        // without them still fails the build even though the
                                                        // binding never holds them.
                                                        val tabLayoutDes = ViewLookup.findChildById(id, view) as TextView?
                                                        if (tabLayoutDes != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                            if (toolbar != null) {
                                                                id = R.id.undo
                                                                val undo = ViewLookup.findChildById(id, view) as ImageButton?
                                                                if (undo != null) {
                                                                    id = R.id.vSnapPad
                                                                    // vSnapPad is the last lookup. Its custom editor
                                                                    // view type must match the layout, or the nullable
                                                                    // cast throws ClassCastException.
                                                                    val vSnapPad = ViewLookup.findChildById(id, view) as RemoveBackgroundEditorView?
                                                                    if (vSnapPad != null) {
                                                                        // Eleven views are passed: the root, back,
                                                                        // brushSize, minimap, preview, redo, save, slider,
                                                                        // tabLayout, undo and vSnapPad, in
                                                                        // RemoveBgMainEditorBinding's constructor order.
                                                                        return RemoveBgMainEditorBinding(view as ConstraintLayout, back, brushSize, minimap, preview, redo, save, slider, tabLayout, undo, vSnapPad)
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
                            }
                        }
                    }
                }
                // Reports the first missing view of the background-removal editor, chosen by the
                // same id tracking as the other branches.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            6 -> {
                // The background generation screen, with a progress overlay and an Epoxy list.
                // Nine lookups, one of which returns straight from the innermost check.
                val view = activity.layoutInflater.inflate(R.layout.activity_background_generation, null, false)
                var id = R.id.ibBack
                val ibBack = ViewLookup.findChildById(id, view) as ImageButton?
                if (ibBack != null) {
                    id = R.id.layout_progress
                    val layoutProgress = ViewLookup.findChildById(id, view) as ConstraintLayout?
                    if (layoutProgress != null) {
                        id = R.id.progress_bg
                        // progressBg must be a Material LinearProgressIndicator, and rcvList must
                        // be an EpoxyRecyclerView. Either can throw ClassCastException if the
                        // layout uses another class under the same id.
                        val progressBg = ViewLookup.findChildById(id, view) as LinearProgressIndicator?
                        if (progressBg != null) {
                            id = R.id.rcvList
                            val rcvList = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                            if (rcvList != null) {
                                id = R.id.toolbar
                                // toolbar, tvBgProgress and tvTitle are checked for presence only
                                // and are left out of BackgroundGenerationBinding.
                                // tvProgressLoading and tvResize are passed.
                                val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                if (toolbar != null) {
                                    id = R.id.tv_bg_progress
                                    val tvBgProgress = ViewLookup.findChildById(id, view) as TextView?
                                    if (tvBgProgress != null) {
                                        id = R.id.tv_progress_loading
                                        val tvProgressLoading = ViewLookup.findChildById(id, view) as TextView?
                                        if (tvProgressLoading != null) {
                                            id = R.id.tvResize
                                            val tvResize = ViewLookup.findChildById(id, view) as TextView?
                                            if (tvResize != null) {
                                                id = R.id.tvTitle
                                                val tvTitle = ViewLookup.findChildById(id, view) as TextView?
                                                if (tvTitle != null) {
                                                    // The root is cast at the return, so the layout's
                                                    // top-level element must be a ConstraintLayout. The
                                                    // seven arguments follow the constructor order.
                                                    return BackgroundGenerationBinding(view as ConstraintLayout, ibBack, layoutProgress, progressBg, rcvList, tvProgressLoading, tvResize)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing background generation view. For example, a missing
                // tv_progress_loading leaves id at R.id.tv_progress_loading, and tvResize and
                // tvTitle are never searched.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            5 -> {
                // The share screen. Its root is a LinearLayout, not a ConstraintLayout, and it is
                // cast early, once adView and btnClose are found.
                val view = activity.layoutInflater.inflate(R.layout.activity_share_image_to_snap_edit, null, false)
                var id = R.id.adView
                // adView is required to be a FrameLayout. The binding receives the container
                // itself and does not populate it here.
                val adView = ViewLookup.findChildById(id, view) as FrameLayout?
                if (adView != null) {
                    id = R.id.btnClose
                    val btnClose = ViewLookup.findChildById(id, view) as ImageView?
                    if (btnClose != null) {
                        // If the root is a ConstraintLayout or any other non-LinearLayout type,
                        // this cast throws ClassCastException after two lookups have already
                        // succeeded.
                        val root = view as LinearLayout
                        id = R.id.content_layout
                        val contentLayout = ViewLookup.findChildById(id, view) as ConstraintLayout?
                        if (contentLayout != null) {
                            id = R.id.imgResult
                            val imgResult = ViewLookup.findChildById(id, view) as ShapeableImageView?
                            if (imgResult != null) {
                                id = R.id.rvServices
                                val rvServices = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                if (rvServices != null) {
                                    id = R.id.status_bar
                                    // The status-bar spacer is taken as a plain View and passed to
                                    // the binding. contentLayout, tvSave and vBottom are checked
                                    // only for presence.
                                    val statusBar = ViewLookup.findChildById(id, view)
                                    if (statusBar != null) {
                                        id = R.id.tvSave
                                        val tvSave = ViewLookup.findChildById(id, view) as TextView?
                                        if (tvSave != null) {
                                            id = R.id.vBottom
                                            val vBottom = ViewLookup.findChildById(id, view) as LinearLayout?
                                            if (vBottom != null) {
                                                id = R.id.viewDivider
                                                val viewDivider = ViewLookup.findChildById(id, view)
                                                if (viewDivider != null) {
                                                    // Seven arguments, with root first. contentLayout,
                                                    // tvSave and vBottom are not among them, so the
                                                    // binding cannot reach those views.
                                                    return ShareImageBinding(root, adView, btnClose, imgResult, rvServices, statusBar, viewDivider)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the share screen's first missing view. A missing viewDivider, the last
                // lookup, is the only case in which every other share view was found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> {
                // The profile photo screen: fifteen lookups, twelve of whose results go into
                // ProfilePhotoBinding.
                val view = activity.layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
                var id = R.id.back
                val back = ViewLookup.findChildById(id, view) as ImageView?
                if (back != null) {
                    id = R.id.bottomLayout
                    val bottomLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                    if (bottomLayout != null) {
                        id = R.id.btnRetry
                        val btnRetry = ViewLookup.findChildById(id, view) as TextView?
                        if (btnRetry != null) {
                            id = R.id.btnSave
                            // btnSave and btn_share are LinearLayouts, not buttons, so click
                            // handling has to be attached to the container views the binding
                            // exposes.
                            val btnSave = ViewLookup.findChildById(id, view) as LinearLayout?
                            if (btnSave != null) {
                                id = R.id.btn_share
                                val btnShare = ViewLookup.findChildById(id, view) as LinearLayout?
                                if (btnShare != null) {
                                    id = R.id.counter
                                    val counter = ViewLookup.findChildById(id, view) as TextView?
                                    if (counter != null) {
                                        id = R.id.diamond
                                        val diamond = ViewLookup.findChildById(id, view) as ImageView?
                                        if (diamond != null) {
                                            id = R.id.im_background
                                            // im_background is a CardView, and im_profile is an
                                            // ImageView that is presumably placed inside it in the
                                            // layout. Both are passed to the binding.
                                            val imBackground = ViewLookup.findChildById(id, view) as CardView?
                                            if (imBackground != null) {
                                                id = R.id.im_profile
                                                val imProfile = ViewLookup.findChildById(id, view) as ImageView?
                                                if (imProfile != null) {
                                                    id = R.id.imgReload
                                                    // imgReload is a TextView in this layout but an
                                                    // AppCompatImageView inside the photo editor
                                                    // toolbar. The ids are shared, but each branch casts
                                                    // to its own layout's class.
                                                    val imgReload = ViewLookup.findChildById(id, view) as TextView?
                                                    if (imgReload != null) {
                                                        id = R.id.retryLayout
                                                        val retryLayout = ViewLookup.findChildById(id, view) as FrameLayout?
                                                        if (retryLayout != null) {
                                                            id = R.id.rv_color
                                                            val rvColor = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                                            if (rvColor != null) {
                                                                id = R.id.rv_size
                                                                // Two separate Epoxy lists, one per id. Both must be
                                                                // EpoxyRecyclerView instances.
                                                                val rvSize = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                                                if (rvSize != null) {
                                                                    id = R.id.toolbar
                                                                    val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                                    if (toolbar != null) {
                                                                        id = R.id.tvGuide
                                                                        val tvGuide = ViewLookup.findChildById(id, view) as TextView?
                                                                        if (tvGuide != null) {
                                                                            id = R.id.vHeader
                                                                            val vHeader = ViewLookup.findChildById(id, view) as ConstraintLayout?
                                                                            if (vHeader != null) {
                                                                                // bottomLayout, imgReload, toolbar, tvGuide and
                                                                                // vHeader are required above but not passed. The
                                                                                // twelve arguments run from the root to rvSize in
                                                                                // constructor order.
                                                                                return ProfilePhotoBinding(view as ConstraintLayout, back, btnRetry, btnSave, btnShare, counter, diamond, imBackground, imProfile, retryLayout, rvColor, rvSize)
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
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing profile photo view. If vHeader alone is missing, all
                // fourteen earlier lookups succeed and the message names R.id.vHeader.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                // The passport background-removal screen, with loading, error and retry states
                // held in one layout.
                val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_remove_background, null, false)
                var id = R.id.bottom_layout
                val bottomLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                if (bottomLayout != null) {
                    id = R.id.choose_other_image
                    // The local names follow the binding's parameters rather than the ids. For
                    // example, R.id.choose_other_image is held as tvChoosePhoto, and
                    // R.id.layout_loading as composingLayout.
                    val tvChoosePhoto = ViewLookup.findChildById(id, view) as TextView?
                    if (tvChoosePhoto != null) {
                        id = R.id.error_layout
                        val errorLayout = ViewLookup.findChildById(id, view) as ConstraintLayout?
                        if (errorLayout != null) {
                            id = R.id.group_error
                            // groupError is a ConstraintLayout Group, which holds no children of
                            // its own and only references ids. Finding it confirms the group
                            // exists, not that its referenced views do.
                            val groupError = ViewLookup.findChildById(id, view) as Group?
                            if (groupError != null) {
                                id = R.id.ic_error
                                val ivError = ViewLookup.findChildById(id, view) as ImageView?
                                if (ivError != null) {
                                    id = R.id.layout_loading
                                    val composingLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                                    if (composingLayout != null) {
                                        id = R.id.lottie_scan
                                        // lottieScan must be a LottieAnimationView. A layout
                                        // holding a plain ImageView under this id throws
                                        // ClassCastException here.
                                        val lottieScan = ViewLookup.findChildById(id, view) as LottieAnimationView?
                                        if (lottieScan != null) {
                                            id = R.id.lottie_scan_preview
                                            val lottieScanPreview = ViewLookup.findChildById(id, view) as ImageView?
                                            if (lottieScanPreview != null) {
                                                id = R.id.read_guide_line
                                                val readGuideLineLayout = ViewLookup.findChildById(id, view) as TextView?
                                                if (readGuideLineLayout != null) {
                                                    id = R.id.try_again
                                                    // R.id.try_again becomes btnRetry, a TextView, and
                                                    // R.id.tv_cancel becomes btnCancel, an ImageView
                                                    // despite the tv prefix. The casts follow the
                                                    // layout's real classes, not the id names.
                                                    val btnRetry = ViewLookup.findChildById(id, view) as TextView?
                                                    if (btnRetry != null) {
                                                        id = R.id.tv_cancel
                                                        val btnCancel = ViewLookup.findChildById(id, view) as ImageView?
                                                        if (btnCancel != null) {
                                                            id = R.id.tv_error
                                                            val tvError = ViewLookup.findChildById(id, view) as TextView?
                                                            if (tvError != null) {
                                                                id = R.id.tv_message
                                                                val tvMessage = ViewLookup.findChildById(id, view) as TextView?
                                                                if (tvMessage != null) {
                                                                    // bottomLayout, errorLayout, ivError and tvError are
                                                                    // checked but not passed. The ten arguments follow
                                                                    // PassportRemoveBackgroundBinding's constructor
                                                                    // order.
                                                                    return PassportRemoveBackgroundBinding(view as ConstraintLayout, tvChoosePhoto, groupError, composingLayout, lottieScan, lottieScanPreview, readGuideLineLayout, btnRetry, btnCancel, tvMessage)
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
                        }
                    }
                }
                // Reports the first missing view of the background-removal screen, using the id
                // last assigned before the failed lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                // The passport editor preview screen, with thirteen lookups. Several local names
                // differ from their ids.
                val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_editor_preview, null, false)
                var id = R.id.bottom_layout
                val bottomLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                if (bottomLayout != null) {
                    id = R.id.btn_next
                    val btnDownload = ViewLookup.findChildById(id, view) as LinearLayout?
                    if (btnDownload != null) {
                        id = R.id.guideline
                        // R.id.guideline is cast to ImageView and held as imBackground, so the
                        // layout must use an ImageView under that id. A ConstraintLayout Guideline
                        // there would throw ClassCastException.
                        val imBackground = ViewLookup.findChildById(id, view) as ImageView?
                        if (imBackground != null) {
                            id = R.id.image_view
                            val imBg = ViewLookup.findChildById(id, view) as ImageView?
                            if (imBg != null) {
                                id = R.id.iv_close
                                val ivClose = ViewLookup.findChildById(id, view) as ImageView?
                                if (ivClose != null) {
                                    id = R.id.layout_tooltip
                                    val layoutTooltip = ViewLookup.findChildById(id, view) as ConstraintLayout?
                                    if (layoutTooltip != null) {
                                        id = R.id.preview_container
                                        val previewContainer = ViewLookup.findChildById(id, view) as CardView?
                                        if (previewContainer != null) {
                                            id = R.id.rcv_menu
                                            // R.id.rcv_menu becomes rvColorCharacter here, while
                                            // the passport editor branch keeps the name rcvMenu
                                            // for the same id, in a different layout.
                                            val rvColorCharacter = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                            if (rvColorCharacter != null) {
                                                id = R.id.sc_flip_face
                                                val scFlipFace = ViewLookup.findChildById(id, view) as SwitchCompat?
                                                if (scFlipFace != null) {
                                                    id = R.id.slider
                                                    // R.id.slider is a SnapSlider in this layout, while
                                                    // the background-removal editor casts the same id to
                                                    // Material Slider. Each cast holds only for its own
                                                    // layout.
                                                    val sliderSkinColor = ViewLookup.findChildById(id, view) as SnapSlider?
                                                    if (sliderSkinColor != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                        if (toolbar != null) {
                                                            id = R.id.tv_title
                                                            val tvChooseBackground = ViewLookup.findChildById(id, view) as TextView?
                                                            if (tvChooseBackground != null) {
                                                                // bottomLayout, toolbar and the R.id.tv_title view
                                                                // are required but not passed. The ten arguments run
                                                                // from the root to sliderSkinColor.
                                                                return NorviTraEditorPreviewBinding(view as ConstraintLayout, btnDownload, imBackground, imBg, ivClose, layoutTooltip, previewContainer, rvColorCharacter, scFlipFace, sliderSkinColor)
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
                    }
                }
                // Names the first missing view of the editor preview screen.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            0 -> {
                // The passport editor screen, with fourteen lookups starting from backdrop_view.
                // Its first lookup differs from the preview screen's, though the two layouts share
                // several ids.
                val view = activity.layoutInflater.inflate(R.layout.activity_passport_maker_editor, null, false)
                var id = R.id.backdrop_view
                val backdropView = ViewLookup.findChildById(id, view) as ImageView?
                if (backdropView != null) {
                    id = R.id.bottom_layout
                    val bottomLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                    if (bottomLayout != null) {
                        id = R.id.btn_save
                        // btn_save is a LinearLayout here. The profile photo screen uses a
                        // different id, btnSave, for its LinearLayout save control.
                        val btnSave = ViewLookup.findChildById(id, view) as LinearLayout?
                        if (btnSave != null) {
                            id = R.id.guide
                            val guide = ViewLookup.findChildById(id, view) as TextView?
                            if (guide != null) {
                                id = R.id.im_cloth
                                val imCloth = ViewLookup.findChildById(id, view) as ImageView?
                                if (imCloth != null) {
                                    id = R.id.image_view
                                    val imageView = ViewLookup.findChildById(id, view) as ImageView?
                                    if (imageView != null) {
                                        id = R.id.iv_close
                                        val ivClose = ViewLookup.findChildById(id, view) as ImageView?
                                        if (ivClose != null) {
                                            id = R.id.layout_top
                                            // layoutTop is required but not part of
                                            // NorviTraEditorBinding, like bottomLayout and toolbar
                                            // in this branch.
                                            val layoutTop = ViewLookup.findChildById(id, view) as ConstraintLayout?
                                            if (layoutTop != null) {
                                                id = R.id.preview_container
                                                val previewContainer = ViewLookup.findChildById(id, view) as CardView?
                                                if (previewContainer != null) {
                                                    id = R.id.rcv_menu
                                                    val rcvMenu = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                                    if (rcvMenu != null) {
                                                        id = R.id.tab_layout
                                                        val tabLayout = ViewLookup.findChildById(id, view) as TabLayout?
                                                        if (tabLayout != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                            if (toolbar != null) {
                                                                id = R.id.tv_info
                                                                val tvInfo = ViewLookup.findChildById(id, view) as TextView?
                                                                if (tvInfo != null) {
                                                                    id = R.id.tv_title
                                                                    val tvTitle = ViewLookup.findChildById(id, view) as TextView?
                                                                    if (tvTitle != null) {
                                                                        // Twelve arguments, in constructor order. tvInfo and
                                                                        // tvTitle are the last two lookups and are both
                                                                        // passed on.
                                                                        return NorviTraEditorBinding(view as ConstraintLayout, backdropView, btnSave, guide, imCloth, imageView, ivClose, previewContainer, rcvMenu, tabLayout, tvInfo, tvTitle)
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
                            }
                        }
                    }
                }
                // Names the first missing passport editor view. A missing backdrop_view fails at
                // the very first lookup, and the message names R.id.backdrop_view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            9 -> {
                // The layer resize screen. Its seventeen lookups form the longest chain that
                // searches only the root.
                val view = activity.layoutInflater.inflate(R.layout.activity_layer_resize, null, false)
                var id = R.id.image_transparent
                val imageTransparent = ViewLookup.findChildById(id, view) as ImageView?
                if (imageTransparent != null) {
                    id = R.id.layer_container
                    // layer_container is a CardView, wrapped by a ConstraintLayout that is checked
                    // but not passed. ResizePreviewView is the custom preview inside it.
                    val layerContainer = ViewLookup.findChildById(id, view) as CardView?
                    if (layerContainer != null) {
                        id = R.id.layer_container_wrapper
                        val layerContainerWrapper = ViewLookup.findChildById(id, view) as ConstraintLayout?
                        if (layerContainerWrapper != null) {
                            id = R.id.layer_preview
                            val layerPreview = ViewLookup.findChildById(id, view) as ResizePreviewView?
                            if (layerPreview != null) {
                                id = R.id.message_success
                                val messageSuccess = ViewLookup.findChildById(id, view) as LinearLayout?
                                if (messageSuccess != null) {
                                    id = R.id.rcv_options
                                    val rcvOptions = ViewLookup.findChildById(id, view) as EpoxyRecyclerView?
                                    if (rcvOptions != null) {
                                        id = R.id.size_container
                                        val sizeContainer = ViewLookup.findChildById(id, view) as LinearLayout?
                                        if (sizeContainer != null) {
                                            id = R.id.tab_layout
                                            // R.id.tab_layout is cast to LinearLayout here, not
                                            // TabLayout as in the passport editor and
                                            // background-removal editor branches. A Material
                                            // TabLayout extends HorizontalScrollView, so it would
                                            // fail this cast.
                                            val tabLayout = ViewLookup.findChildById(id, view) as LinearLayout?
                                            if (tabLayout != null) {
                                                id = R.id.toolbar
                                                val toolbar = ViewLookup.findChildById(id, view) as Toolbar?
                                                if (toolbar != null) {
                                                    id = R.id.tv_cancel
                                                    val tvCancel = ViewLookup.findChildById(id, view) as TextView?
                                                    if (tvCancel != null) {
                                                        id = R.id.tv_custom_size
                                                        val tvCustomSize = ViewLookup.findChildById(id, view) as TextView?
                                                        if (tvCustomSize != null) {
                                                            id = R.id.tv_done
                                                            val tvDone = ViewLookup.findChildById(id, view) as TextView?
                                                            if (tvDone != null) {
                                                                id = R.id.tv_fill
                                                                // tv_fill and tv_fit are separate TextViews. The
                                                                // binding holds both, and nothing here chooses
                                                                // between them.
                                                                val tvFill = ViewLookup.findChildById(id, view) as TextView?
                                                                if (tvFill != null) {
                                                                    id = R.id.tv_fit
                                                                    val tvFit = ViewLookup.findChildById(id, view) as TextView?
                                                                    if (tvFit != null) {
                                                                        id = R.id.tv_size
                                                                        val tvSize = ViewLookup.findChildById(id, view) as TextView?
                                                                        if (tvSize != null) {
                                                                            // imageTransparent, layerContainerWrapper,
                                                                            // sizeContainer, tabLayout and toolbar are presence
                                                                            // checks only. The eleven arguments run from the
                                                                            // root to tvSize.
                                                                            return LayerResizeBinding(view as ConstraintLayout, layerContainer, layerPreview, messageSuccess, rcvOptions, tvCancel, tvCustomSize, tvDone, tvFill, tvFit, tvSize)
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
                                }
                            }
                        }
                    }
                }
                // Reports the first missing layer resize view. For example, if rcv_options is
                // absent, id is R.id.rcv_options and none of the ten ids after it are searched.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                // Fallback for any index outside 0 to 9, including negative values. It inflates
                // the background-removal scanning layout, which needs only four children.
                val view = activity.layoutInflater.inflate(R.layout.melvovan_activity_remove_background, null, false)
                var id = R.id.lottie_scan
                // lottieScan must exist and be a LottieAnimationView, though only the three views
                // after it go into CardBinding.
                val lottieScan = ViewLookup.findChildById(id, view) as LottieAnimationView?
                if (lottieScan != null) {
                    id = R.id.lottie_scan_preview
                    val lottieScanPreview = ViewLookup.findChildById(id, view) as ImageView?
                    if (lottieScanPreview != null) {
                        id = R.id.tv_cancel
                        val tvCancel = ViewLookup.findChildById(id, view) as TextView?
                        if (tvCancel != null) {
                            id = R.id.tv_message
                            val tvMessage = ViewLookup.findChildById(id, view) as TextView?
                            if (tvMessage != null) {
                                // The root cast happens last. A layout whose root is not a
                                // ConstraintLayout throws ClassCastException only after all four
                                // lookups succeed.
                                return CardBinding(view as ConstraintLayout, lottieScanPreview, tvCancel, tvMessage)
                            }
                        }
                    }
                }
                // Names the first missing view of the fallback layout. A missing tv_message is
                // reported only after lottie_scan, lottie_scan_preview and tv_cancel are all
                // found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }
}
