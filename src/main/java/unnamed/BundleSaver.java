/*
 * Builds a Bundle snapshot from one of two registries, chosen by kind. Kind 0 reads the activity
 * result registry of a BaseActivity and stores its request codes, keys, launched keys and a copy
 * of the pending results under fixed string keys. Every other kind reads a SaveableRegistry.
 * Restored values are copied first, then each value provider is asked for its current value, and
 * the merged map becomes one parcelable list per key. Both paths return a new Bundle on every
 * call.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.carlifevehicle.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSaver implements BundleProvider {
   /**
    * Either a BaseActivity or a SaveableRegistry; the cast in toBundle must match kind, or it
    * throws ClassCastException.
    */
   public final Object payload;
   public final int kind;

   public BundleSaver(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Bundle toBundle() {
      switch (this.kind) {
      case 0: {
         BaseActivity activity = (BaseActivity) this.payload;
         Bundle bundle = new Bundle();
         ActivityResultRegistry registry = activity.activityResultRegistry;
         HashMap keyToRequestCode = registry.keyToRequestCode;
         // values() and keySet() of the same unmodified HashMap iterate in the same order, so the
         // request code list and the key list line up by index.
         bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(keyToRequestCode.values()));
         bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(keyToRequestCode.keySet()));
         bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.registeredKeys));
         // A clone, so later changes to pendingResultBundle do not alter the saved bundle.
         bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResultBundle.clone());
         return bundle;
      }
      default: {
         SaveableRegistry registry = (SaveableRegistry) this.payload;
         ScatterStringMap restored = registry.restoredValues;
         Map saved;
         // With neither map present, the result is the shared empty map, giving an empty Bundle.
         if (restored == null && registry.valueProviders == null) {
            saved = EmptyMaps.EMPTY;
         } else {
            int restoredSize = restored != null ? restored.size : 0;
            ScatterStringMap providers = registry.valueProviders;
            int providersSize = providers != null ? providers.size : 0;
            // Sized for both maps at once; for example, 3 restored and 2 provider entries give 5.
            HashMap merged = new HashMap(restoredSize + providersSize);
            if (restored != null) {
               Object[] keys = restored.keys;
               Object[] values = restored.values;
               long[] metadata = restored.metadata;
               // metadata holds one byte per slot, eight per long, plus one final word that the
               // scan never reaches; with 3 words, only groups 0 and 1 are scanned.
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slot = metadata[group];
                     // Skip groups without any full slot
                     if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before the last scan 8 slots and the last group scans 7. When
                        // group equals lastGroup, ~0 >>> 31 is 1; otherwise the shifted value is
                        // 0.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                           // A slot byte below 128 (high bit clear) marks a full slot; slot is
                           // shifted right by 8 after each check to expose the next byte.
                           if ((slot & 0xffL) < 128L) {
                              // The slot index is group * 8 + j, so group 1 with j 3 reads
                              // keys[11].
                              int index = (group << 3) + j;
                              Object key = keys[index];
                              List list = (List) values[index];
                              merged.put((String) key, list);
                           }
                           slot >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            }
            ScatterStringMap providerMap = registry.valueProviders;
            if (providerMap != null) {
               Object[] keys = providerMap.keys;
               Object[] values = providerMap.values;
               long[] metadata = providerMap.metadata;
               int lastGroup = metadata.length - 2;
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long slot = metadata[group];
                     // Skip groups without any full slot
                     if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int j = 0; j < slotCount; j++) {
                           if ((slot & 0xffL) < 128L) {
                              int index = (group << 3) + j;
                              String key = (String) keys[index];
                              List list = (List) values[index];
                              // A single provider stores a one-item list and is skipped when it
                              // yields null, so a restored list under the same key survives.
                              // Otherwise the provider's list replaces the restored one.
                              if (list.size() == 1) {
                                 Object value = ((ValueProvider3) list.get(0)).provide();
                                 if (value != null) {
                                    if (!SaveableChecks.canBeSaved(value)) {
                                       String message = SaveableMessages.cannotBeSavedMessage(value);
                                       throw new IllegalStateException(message.toString());
                                    }
                                    merged.put(key, Lists.listOf(value));
                                 }
                              } else {
                                 // With several providers every result is kept in order, nulls
                                 // included; any value that cannot be saved aborts the whole call
                                 // with IllegalStateException.
                                 int size = list.size();
                                 ArrayList providedValues = new ArrayList(size);
                                 for (int k = 0; k < size; k++) {
                                    Object value = ((ValueProvider3) list.get(k)).provide();
                                    if (value != null && !SaveableChecks.canBeSaved(value)) {
                                       String message = SaveableMessages.cannotBeSavedMessage(value);
                                       throw new IllegalStateException(message.toString());
                                    }
                                    providedValues.add(value);
                                 }
                                 merged.put(key, providedValues);
                              }
                           }
                           slot >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
            }
            saved = merged;
         }

         Bundle bundle = new Bundle();
         for (Map.Entry entry : (Set<Map.Entry>) saved.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            // Lists that are not ArrayList are copied, since putParcelableArrayList takes only an
            // ArrayList.
            bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList(value));
         }

         return bundle;
      }
      }
   }
}
