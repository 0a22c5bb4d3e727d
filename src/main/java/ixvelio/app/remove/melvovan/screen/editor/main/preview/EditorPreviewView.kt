/*
 * Shows the editor's layer stack and the selection display around it: a LayerLayout with a
 * background view plus image and text wrappers keyed by layer id, a boundary box, alignment guides
 * and a floating delete/more/edit menu. Touches land on a separate overlay and go to a
 * MultiTouchListener built in init. Callers add, refresh and move layers through addLayer,
 * updateLayer and setLayerTransform, and the box and menu are re-placed for selected layers after
 * a move or resize. resetSelection clears all of it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.EditorPanelBinding
import callbacks.BiCallback
import callbacks.DrawingCallback
import callbacks.TransformCallback
import com.bumptech.glide.c_2
import com.google.android.material.imageview.ShapeableImageView
import dimens.dpToPx
import app.editor.layers.LayerClickHandler
import editorpreview.MultiTouchListener
import editorpreview.SelectLayerHandler
import gestures.ItemClickHandler
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.x_2
import kotlinx.coroutines.launch
import app.compose.lambda.ComposeLambda
import editor.menu.LayerItem
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapperView
import app.motion.DispatchLambda
import selection.SelectLayerCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import viewscope.viewScope
import wrappers.ImageLayerWrapperView
import wrappers.TextLayerWrapperView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorPreviewView : FrameLayout {

    private val binding: EditorPanelBinding

    private val bounderView get() = binding.viewBounder

    private val objectMenuView get() = binding.menuContainer

    /**
     * Public; its backgroundView is filled with data, while image and text layers are created as
     * new child views.
     */
    val layerContainerView get() = binding.layerContainer

    /**
     * Attached to touchView in init; resetSelection clears its selectedView, so it must be
     * assigned before the first resetSelection call.
     */
    private val multiTouchListener: MultiTouchListener

    var onTransformListener: TransformCallback? = null

    var onSingTapListener: BiCallback? = null

    var onDoubleTapListener: DrawingCallback? = null

    var deleteCallback: DrawingCallback? = null

    var editCallback: DrawingCallback? = null

    var moreCallback: BiCallback? = null

    val backgroundId get() = layerContainerView.backgroundView.id

    /**
     * Throws NullPointerException through !! when the background view is not a LayerView, since
     * getLayerTransformInfo then returns null.
     */
    val backgroundTransformInfo get() = getLayerTransformInfo(layerContainerView.backgroundView.id)!!

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // Use the 'this' instance to inflate the layout.
        LayoutInflater.from(context).inflate(R.layout.editor_preview_view, this)

        // Each lookup throws through missingView when its ID is absent, so a layout lacking any of
        // these views fails at construction.
        val bounder = findViewById<LayerBoundaryView>(R.id.bounder) ?: throw missingView(R.id.bounder)
        val horizontalEndGuide = findViewById<View>(R.id.horizontal_end_guide) ?: throw missingView(R.id.horizontal_end_guide)
        val horizontalGuide = findViewById<View>(R.id.horizontal_guide) ?: throw missingView(R.id.horizontal_guide)
        val horizontalStartGuide = findViewById<View>(R.id.horizontal_start_guide) ?: throw missingView(R.id.horizontal_start_guide)
        val imageTransparent = findViewById<ShapeableImageView>(R.id.image_transparent) ?: throw missingView(R.id.image_transparent)
        val layerContainer = findViewById<LayerLayout>(R.id.layer_container) ?: throw missingView(R.id.layer_container)
        val menuContainer = findViewById<LinearLayout>(R.id.menu_container) ?: throw missingView(R.id.menu_container)
        val menuDelete = findViewById<ImageView>(R.id.menu_delete) ?: throw missingView(R.id.menu_delete)
        val menuEdit = findViewById<ImageView>(R.id.menu_edit) ?: throw missingView(R.id.menu_edit)
        val menuMore = findViewById<ImageView>(R.id.menu_more) ?: throw missingView(R.id.menu_more)
        val rotationGuide = findViewById<View>(R.id.rotation_guide) ?: throw missingView(R.id.rotation_guide)
        val touchView = findViewById<View>(R.id.touch_view) ?: throw missingView(R.id.touch_view)
        val verticalBottomGuide = findViewById<View>(R.id.vertical_bottom_guide) ?: throw missingView(R.id.vertical_bottom_guide)
        val verticalGuide = findViewById<View>(R.id.vertical_guide) ?: throw missingView(R.id.vertical_guide)
        val verticalTopGuide = findViewById<View>(R.id.vertical_top_guide) ?: throw missingView(R.id.vertical_top_guide)
        val viewBounder = findViewById<FrameLayout>(R.id.view_bounder) ?: throw missingView(R.id.view_bounder)

        binding = EditorPanelBinding(
            this,
            bounder,
            horizontalEndGuide,
            horizontalGuide,
            horizontalStartGuide,
            imageTransparent,
            layerContainer,
            menuContainer,
            menuDelete,
            menuEdit,
            menuMore,
            rotationGuide,
            touchView,
            verticalBottomGuide,
            verticalGuide,
            verticalTopGuide,
            viewBounder
        )

        // State shared between the gesture handlers
        val dragState = c0_2()
        val gestureState = c0_2()
        val touchedView = c0_2()
        val transformState = c0_2()
        val guideFlag = x_2()

        // The same touchedView, dragState, transformState and guideFlag instances go to several
        // handlers, so they all work on one copy.
        multiTouchListener = MultiTouchListener(
            context,
            SelectLayerHandler(this, SelectLayerCallback(4, touchedView)),
            DispatchLambda(transformState, dragState, this, touchedView, 8),
            ComposeLambda(20, this, guideFlag),
            ItemClickHandler(gestureState, this, touchedView, dragState, transformState, guideFlag, 2)
        )
        touchView.setOnTouchListener(multiTouchListener)

        // Runs after multiTouchListener is assigned, which it touches, so the view starts with no
        // selection, menu, bounder or guides.
        resetSelection()
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Background items only refill the existing background view; image and text items each create
     * a new full-size wrapper whose view ID is layerId, which later lookups rely on. Adding the
     * same item twice gives two views with one ID, and lookups find only the first.
     */
    fun addLayer(layerItem: LayerItem) {
        val layerContainer = layerContainerView
        when(layerItem) {
            is EditorMenuBackgroundItem -> {
                layerContainer.backgroundView.setData(layerItem)
            }
            is EditorMenuImageItem -> {
                val context = layerContainer.context
                val imageLayerWrapperView = ImageLayerWrapperView(context, null, 0)
                layerContainer.addView(imageLayerWrapperView)
                imageLayerWrapperView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                imageLayerWrapperView.id = layerItem.layerId
                imageLayerWrapperView.setData(layerItem)
            }
            is EditorMenuTextItem -> {
                val context = layerContainer.context
                val textLayerWrapperView = TextLayerWrapperView(context, null, 0)
                textLayerWrapperView.textItem = (textLayerWrapperView.menuItem as EditorMenuTextItem?)?.textItem
                layerContainer.addView(textLayerWrapperView)
                textLayerWrapperView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                textLayerWrapperView.id = layerItem.layerId
                textLayerWrapperView.setData(layerItem)
            }
        }
    }

    /**
     * No view is created here; for an image item with no matching view, the safe cast makes the
     * call a no-op.
     */
    fun updateLayer(newItem: LayerItem) {
        val layerContainer = layerContainerView
        when(newItem) {
            is EditorMenuBackgroundItem -> {
                layerContainer.backgroundView.setData(newItem)
            }
            is EditorMenuImageItem -> {
                val layerView = layerContainer.findViewById<View>(newItem.layerId) as? ImageLayerWrapperView
                layerView?.setData(newItem)
            }
            is EditorMenuTextItem -> {
                val layerView = layerContainer.findViewById<TextLayerWrapperView>(newItem.layerId)
                layerView.setData(newItem)
            }
        }
    }

    /**
     * Deselects every child and clears the listener's selected view before hiding the menu,
     * bounder and guides.
     */
    fun resetSelection() {
        val layerContainer = layerContainerView

        // Clear selection
        for (index in 0 until layerContainer.childCount) {
            val child = layerContainer.getChildAt(index)
            child.isSelected = false
        }
        multiTouchListener.selectedView = null
        hideMenuAndBounder()
        hideGuides()
    }

    fun getLayerTransformInfo(i: Int): LayerTransformInfo? {
        val findViewById: View? = layerContainerView.findViewById(i)
        return if (findViewById is LayerView) {
            findViewById.transformInfo
        } else null
    }

    /**
     * Applies the transform at once, then in a coroutine on viewScope(this) looks the view up
     * again and re-places the bounder and menu only if it exists and is selected.
     */
    fun setLayerTransform(i: Int, transformInfo: LayerTransformInfo) {
        val findViewById: View? = layerContainerView.findViewById(i)
        if(findViewById is LayerView) {
            findViewById.setTransform(transformInfo)
        }

        viewScope(this).launch {
            val layerView = layerContainerView.findViewById<View>(i)
            if (layerView != null && layerView.isSelected) {
                updateBounder(layerView)
                showObjectMenu(layerView)
            }
        }
    }

    fun hideGuides() {
        binding.horizontalStartGuide.visibility = INVISIBLE
        binding.horizontalGuide.visibility = INVISIBLE
        binding.horizontalEndGuide.visibility = INVISIBLE
        binding.verticalTopGuide.visibility = INVISIBLE
        binding.verticalGuide.visibility = INVISIBLE
        binding.verticalBottomGuide.visibility = INVISIBLE
        binding.rotationGuide.visibility = INVISIBLE
    }

    /**
     * The menu turns INVISIBLE and keeps its place in layout, while the bounder leaves layout
     * until updateBounder makes it VISIBLE.
     */
    fun hideMenuAndBounder() {
        objectMenuView.visibility = INVISIBLE
        bounderView.visibility = GONE
    }

    /**
     * The bounder and menu are single views, so with several selected children the last one in
     * child order ends up owning them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewScope(this).launch {
            val layerContainer = layerContainerView
            for (index in 0 until layerContainer.childCount) {
                val child = layerContainer.getChildAt(index)
                if (child.isSelected) {
                    updateBounder(child)
                    showObjectMenu(child)
                }
            }
        }
    }

    /**
     * Sizes the bounder to the layer's scaled size plus padding, centred on the point c_2.b0
     * returns for mainView and rotated like it; abs keeps mirrored layers from giving a negative
     * size. For 200 x 100 with scaleX -1.5, scaleY 1 and 16px padding, the box is 316 x 116 and
     * its x is that point's x minus 158.
     */
    fun updateBounder(view: View) {
        val mainView = if(view is LayerWrapperView) view.mainView else view
        val padding = 8.0f.dpToPx()
        val width: Float = mainView.width * abs(mainView.scaleX) + padding
        val height: Float = mainView.height * abs(mainView.scaleY) + padding
        val bounderView = bounderView
        val layoutParams = bounderView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        bounderView.layoutParams = layoutParams
        val viewCenter = c_2.b0(mainView)
        this.bounderView.rotation = mainView.rotation
        this.bounderView.x = viewCenter.x - (width / 2.0f)
        this.bounderView.y = viewCenter.y - (height / 2.0f)
        this.bounderView.visibility = VISIBLE
        // The text flag follows the view passed in, not mainView, and a disabled view gets a gray
        // box.
        binding.bounder.isTextLayer = view is TextLayerWrapperView
        setBoundaryColor(!view.isEnabled)
    }

    /**
     * Returns with the menu GONE for the background and for disabled layers, leaving earlier click
     * listeners in place.
     */
    fun showObjectMenu(view: View) {
        var objectView = view
        if (view == layerContainerView.backgroundView || !view.isEnabled) {
            objectMenuView.visibility = GONE
            return
        }

        if (view is LayerWrapperView) {
            objectView = view.mainView
        }

        val objectMenu = objectMenuView

        val matrix = Matrix()

        // The unrotated bounds are built around this point, then their corners are rotated about
        // it to find the rotated box.
        val f2 = c_2.b0(objectView)
        val objectWidth = objectView.width * abs(objectView.scaleX)
        val objectHeight = objectView.height * abs(objectView.scaleY)
        val left = f2.x - objectWidth / 2.0f
        val top = f2.y - objectHeight / 2.0f

        // Corners of the object's bounds as x/y pairs
        val floatArray: FloatArray = floatArrayOf(
            left, top,
            left + objectWidth, top,
            left + objectWidth, top + objectHeight,
            left, top + objectHeight
        )

        matrix.postRotate(objectView.rotation, f2.x, f2.y)
        matrix.mapPoints(floatArray)

        val list = ArrayList<Float>()
        for (i in 1..7 step 2) {
            list.add(floatArray[i])
        }

        // Topmost y of the rotated corners
        var floatValue = list[0]
        for (i in 1..list.lastIndex) {
            floatValue = min(floatValue, list[i])
        }

        val f3 = objectMenu.width.toFloat()

        // Centres the menu over the point and clamps it 12px inside both edges: for a 1080px view,
        // a 300px menu and x 1000, min(768, 850) gives 768. A menu wider than the view minus 24
        // sits at 12.
        val f6 = max(
            min(
                (width - objectMenu.width) - 12.0f,
                f2.x - (f3 / 2.0f)
            ), 12.0f
        )

        // Places the menu 30px above the topmost rotated corner but never above y 12: with a top
        // at 100 and a 120px menu, -50 is clamped to 12, so the menu overlaps the layer.
        val f = max(12.0f, (floatValue - objectMenu.height) - 30.0f)

        val f7 = PointF(f6, f)

        objectMenuView.x = f7.x
        objectMenuView.y = f7.y

        objectMenuView.visibility = VISIBLE

        binding.menuEdit.visibility = if (view is TextLayerWrapperView) VISIBLE else GONE

        // Listeners are set again on every call, so each button's handler holds the view last
        // shown, with 0, 1 or 2 per button.
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.menuDelete, LayerClickHandler(this, view, 0))
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.menuMore, LayerClickHandler(this, view, 1))
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.menuEdit, LayerClickHandler(this, view, 2))
    }

    /**
     * true selects gray and false blue; invalidate redraws the bounder with the new colour.
     */
    fun setBoundaryColor(z: Boolean) {
        val i = if (z) R.color.gray else R.color.blue
        binding.bounder.setColor(ContextCompat.getColor(context, i))
        binding.bounder.invalidate()
    }

    companion object {
        const val NO_ID = 0
    }
}
