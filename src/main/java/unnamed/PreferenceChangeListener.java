/*
 * Preference listener bound to one owner and one key. When a shared preference changes, it holds
 * the owner's lock and walks the owner's entries. For each entry whose affectedKeys maps this
 * listener's key to a set containing the changed key, it pushes the source supplier's current
 * value into the target through update(-1, value).
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  public final PreferenceOwner owner;
  public final String key;

  public PreferenceChangeListener(final PreferenceOwner owner, final String key) {
    this.owner = owner;
    this.key = key;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences unused, String key) {
    synchronized (owner) {
      for (PreferenceEntry entry : owner.entries) {
        PreferenceOwner entryOwner = entry.owner;
        Map entryAffectedKeys = entry.affectedKeys;
        // Both checks are needed: entries lacking this.key are skipped, and the changed key must
        // be listed under it.
        if (entryAffectedKeys.containsKey(this.key) && ((Set) entryAffectedKeys.get(this.key)).contains(key)) {
          ((ValueSink) entryOwner.sync.target).update(-1, ((Supplier) entryOwner.sync.source).get());
        }
      }
    }
  }
}
