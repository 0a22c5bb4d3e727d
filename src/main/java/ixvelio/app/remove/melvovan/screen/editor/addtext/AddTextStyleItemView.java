/*
 * Displays one text-style sample. The view inflates add_text_style_item_view into itself and wraps
 * its tv_text label in a binding. It holds an item, a selected flag and a click listener, and
 * their setters only store values. Nothing on screen changes until refreshViews copies them into
 * the label, the selection state, the background tint and the click handler, so an item must be
 * set before refreshViews is called.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import app.binding.LabeledTextBinding;

import kotlin.jvm.internal.Intrinsics;

import styling.TextStyleHelper;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;

public class AddTextStyleItemView extends FrameLayout {

	/**
	 * Built once in the constructor and wraps this view together with its tv_text label.
	 */
	public final LabeledTextBinding binding;

	public TextItem item;
	public boolean itemSelected;
	public OnClickListener clickListener;

	public AddTextStyleItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this);

		// A missing tv_text throws a NullPointerException that names the resource, so a wrong
		// layout fails during construction.
		int i = R.id.tv_text;
		TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
		if (textView == null)
			throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
		binding = new LabeledTextBinding(this, textView);

		// Touches ContextCompat so its static state is initialized before loading drawables
		// Foreground is the selection stroke, driven by setSelected in refreshViews; the
		// background is tinted per item later.
		setForeground(ContextCompat.getDrawable(context, R.drawable.selector_stroke_blue_gray_corner_10dp));
		setBackground(ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp));
	}

	public final OnClickListener getClickListener() {
		return clickListener;
	}

	/**
	 * Throws an uninitialized-property exception when no item has been set yet, which makes every
	 * refreshViews call depend on an earlier setItem.
	 */
	public final TextItem getItem() {
		TextItem l_item = this.item;
		if (l_item != null)
			return l_item;
		Intrinsics.throwUninitializedPropertyAccessException("item");
		throw null;
	}

	public final void setClickListener(OnClickListener onClickListener) {
		this.clickListener = onClickListener;
	}

	/**
	 * Null is rejected, so once an item is set the field cannot go back to null through this
	 * setter.
	 */
	public final void setItem(TextItem itemModel) {
		Intrinsics.checkNotNullParameter(itemModel, "<set-?>");
		this.item = itemModel;
	}

	public final void setItemSelected(boolean selected) {
		this.itemSelected = selected;
	}

	/**
	 * Sets the selected state first so the selector foreground shows the stroke. It then applies
	 * the item's text, size (TextView's default sp unit), color, font and style, and tints the
	 * background with the item's background color. Each getItem call throws if no item was set.
	 */
	public final void refreshViews() {
		setSelected(this.itemSelected);
		binding.labelText.setText(getItem().getText());
		binding.labelText.setTextSize(getItem().getTextSize());
		binding.labelText.setTextColor(getItem().getTextColor());
		TextStyleHelper.applyStyle(binding.labelText, getItem().getFont(), getItem().getTextStyle());
		setBackgroundTintList(ColorStateList.valueOf(getItem().getBackgroundColor()));
		// The listener is applied last, so a null listener stored by unbind removes the click
		// handler on the next refresh.
		setOnClickListener(clickListener);
	}
}
