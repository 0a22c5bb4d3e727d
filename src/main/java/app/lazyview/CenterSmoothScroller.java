/*
 * Scrolls an item until its center meets the center of the list's box, ignoring the snap
 * preference.
 */
package app.lazyview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {

    // Distance that moves the view's center onto the box's center.
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Box 0–1000 and view 100–300 give 500 − 200 = 300; the halves use integer division.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
