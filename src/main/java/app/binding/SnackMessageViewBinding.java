package app.binding;

import android.view.View;

/**
 * Binds snack_message_view; the result is the shared AnimeImageResultBinding holder, whose
 * cardView, iconView, messageView and closeButton fields hold the views.
 */
public final class SnackMessageViewBinding {
  private SnackMessageViewBinding() {
  }

  public static AnimeImageResultBinding bind(View rootView) {
    return AnimeImageResultBinding.bindSnackMessage(rootView);
  }
}
