/*
 * Pairs a hold flag with a two-argument callback; TransitionParams builds one with hold set true.
 */
package app.callbacks;

import functions.BiCallback;

public final class HoldSpec {
   public final boolean hold;
   public final BiCallback spec;

   public HoldSpec(boolean hold, BiCallback spec) {
      this.hold = hold;
      this.spec = spec;
   }
}
