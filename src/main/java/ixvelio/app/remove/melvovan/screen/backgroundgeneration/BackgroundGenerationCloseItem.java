/*
 * Defines one shared error state, CLOSE, built from the common close string and flag value 15.
 * BackgroundGenerationStartLambda emits it when there are no items.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import app.uistate.DefaultErrorState;

import ixvelio.app.remove.R;

public final class BackgroundGenerationCloseItem extends DefaultErrorState {

   public static final BackgroundGenerationCloseItem CLOSE = new BackgroundGenerationCloseItem(Integer.valueOf(R.string.common_close), 15);


   public BackgroundGenerationCloseItem(Integer messageRes, int flags) {
      super(messageRes, flags);
   }
}
