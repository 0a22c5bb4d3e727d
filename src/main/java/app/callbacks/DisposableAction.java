/*
 * Packs three cleanup actions into one DisposableResult, chosen by kind, which each constructor
 * fixes at 0, 1 or 2. The key, data and registry fields hold different types per kind and are cast
 * back in dispose, so each must hold what its kind's constructor put there.
 */
package app.callbacks;

import java.util.Map;

import navigation.BackStackEntry;
import navigation.EntryNavigator;

import runtime.DisposableResult;

import saveable.SaveableEntry;
import saveable.SaveableHolder;

import snapshot.StateMap;

public final class DisposableAction implements DisposableResult {
   public final int kind;
   public final Object key;
   public final Object data;
   public final Object registry;

   public DisposableAction(androidx.navigation.compose.m_2 navigator, BackStackEntry entry, StateMap registry) {
      this.kind = 2;
      this.key = navigator;
      this.data = entry;
      this.registry = registry;
   }

   public DisposableAction(SaveableEntry entry, SaveableHolder holder, Object key) {
      this.kind = 1;
      this.registry = entry;
      this.data = holder;
      this.key = key;
   }

   public DisposableAction(StateMap registry, Object key, RegistryOwner owner) {
      this.kind = 0;
      this.registry = registry;
      this.key = key;
      this.data = owner;
   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      // Kind 0 drops the key both from the state map and from the owner's registries map.
      case 0:
         ((StateMap)this.registry).remove(this.key);
         ((RegistryOwner)this.data).registries.remove(this.key);
         return;
      case 1: {
         SaveableEntry entry = (SaveableEntry)this.registry;
         SaveableHolder holder = (SaveableHolder)this.data;
         Map savedStates = holder.savedStates;
         // Only an entry marked for saving is saved; an empty save removes any stored state for
         // the entry key instead of storing an empty map.
         if (entry.shouldSave) {
            Map saved = entry.registry.performSave();
            boolean empty = saved.isEmpty();
            Object entryKey = entry.key;
            if (empty) {
               savedStates.remove(entryKey);
            } else {
               savedStates.put(entryKey, saved);
            }
         }

         // The holder's registry is dropped after any save, whatever shouldSave was.
         holder.registries.remove(this.key);
         return;
      }
      default: {
         EntryNavigator navigator = (androidx.navigation.compose.m_2)this.key;
         BackStackEntry entry = (BackStackEntry)this.data;
         // Kind 2, reached by any kind other than 0 or 1, marks the back-stack entry complete on
         // the navigator's state, then removes the entry from the state map.
         navigator.getState().markComplete(entry);
         ((StateMap)this.registry).remove(entry);
         return;
      }
      }
   }
}
