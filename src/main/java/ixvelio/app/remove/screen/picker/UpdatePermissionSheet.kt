/*
 * Bottom sheet that offers two text options, select more photos and update permission. It binds
 * their views when the layout is inflated and gives them click listeners once the view exists.
 * onCreateView fills the binding and onViewCreated reads it, so that order is required.
 */
package ixvelio.app.remove.screen.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.ViewPairBinding
import ixvelio.app.remove.R

class UpdatePermissionSheet : BottomSheetDialogFragment() {
    companion object { const val DEFAULT_POSITION = 0 }
    private var binding: ViewPairBinding? = null

    /**
     * Both option views must be present in the inflated layout, or a NullPointerException names
     * the missing resource; the root must also be a LinearLayout, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_update_permission, viewGroup, false)
        val selectMorePhotoId = R.id.select_more_photo
        val selectMorePhotoView = view.findViewById<TextView>(selectMorePhotoId)
        if (selectMorePhotoView != null) {
            val updatePermissionId = R.id.update_permission
            val updatePermissionView = view.findViewById<TextView>(updatePermissionId)
            if (updatePermissionView != null) {
                val linearLayout = view as LinearLayout
                binding = ViewPairBinding(linearLayout, selectMorePhotoView, updatePermissionView, 0)
                return linearLayout
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(updatePermissionId))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(selectMorePhotoId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView runs first and sets the binding; requireNotNull throws
        // IllegalArgumentException if it is still null.
        val selectBinding = requireNotNull(this.binding)
        (selectBinding.firstView as TextView).setOnClickListener(PermissionOptionClickListener(this, 0))
        val updateBinding = requireNotNull(this.binding)
        (updateBinding.secondView as TextView).setOnClickListener(PermissionOptionClickListener(this, 1))
    }
}
