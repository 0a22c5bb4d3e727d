package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.lazyview.RemoveBgButtonState;
import app.lazyview.SaveButtonClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The save button of the tool screens: "Save", with the saves left today when a counter is set.
 * It is disabled while there is nothing to save and shows the limit once the daily saves are used
 * up (a tap then still reaches the listener, which offers the paywall).
 */
public final class SaveButton extends AppCompatTextView {
    /** Runs on a tap while the button is enabled. */
    public Function0<Unit> clickListener;

    private RemoveBgButtonState state = RemoveBgButtonState.DISABLE;

    /** Saves left today, or null when unlimited. */
    private Integer counter;

    public SaveButton(Context context) {
        this(context, null);
    }

    public SaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 2, pad);
        setOnClickListener(new SaveButtonClickListener(this, 0));
        updateUi();
    }

    public final void setOnClick(Function0<Unit> listener) {
        this.clickListener = listener;
    }

    public final RemoveBgButtonState getState() {
        return state;
    }

    public final void setState(RemoveBgButtonState state) {
        this.state = state;
        updateUi();
    }

    public final Integer getCounter() {
        return counter;
    }

    public final void setCounter(Integer counter) {
        this.counter = counter;
        updateUi();
    }

    private void updateUi() {
        if (state == RemoveBgButtonState.LIMIT) {
            setText("Save (limit)");
        } else if (counter != null) {
            setText("Save (" + counter + ")");
        } else {
            setText("Save");
        }
        setEnabled(state != RemoveBgButtonState.DISABLE);
        setTextColor(isEnabled() ? Color.WHITE : Color.GRAY);
    }
}
