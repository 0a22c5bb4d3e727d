/*
 * Handles keyboard editor actions for a SearchView. On action code 3 it passes the view's text to
 * the search callback if one is set, clears focus from the edited view, calls a helper with the
 * search view, and returns true. Any other code returns false, so the platform's default handling
 * runs.
 */
package ixvelio.app.remove.melvovan.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
   public final SearchView searchView;

   public SearchViewEditorActionListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      Intrinsics.checkNotNullParameter(this.searchView, "this$0");
      boolean handled = false;
      // 3 is EditorInfo.IME_ACTION_SEARCH
      if (actionId == 3) {
         Function1 performSearch = this.searchView.getPerformSearch();
         if (performSearch != null) {
            performSearch.invoke(this.searchView.getText());
         }

         view.clearFocus();
         com.bumptech.glide.c_2.h0(this.searchView);
         handled = true;
      }

      return handled;
   }
}
