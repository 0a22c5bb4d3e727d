/*
 * StateHolder whose single snapshot state starts at PackedIntValue(0L) and detects changes with
 * the default equality policy.
 */
package app.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import runtime.EqualityPolicy;

import state.StateFactory;

import unit.PackedIntValue;

public final class SwipeStateHolder implements StateHolder {
   public final ParcelableSnapshotMutableState offsetState = StateFactory.createMutableState(new PackedIntValue(0L), EqualityPolicy.DEFAULT);
}
