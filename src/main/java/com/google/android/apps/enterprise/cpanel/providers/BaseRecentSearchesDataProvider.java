/*
 * Keeps a per-account list of at most ten recently searched items in an LruCache and mirrors it to
 * a private SharedPreferences file. Each item is stored as its JSON string under the slot key
 * getKey(i), and the number of slots is stored under getCountKey(); slot 0 holds the newest item.
 * The constructor rebuilds the cache from those slots, and add rewrites every slot from the cache.
 * Subclasses supply the file prefix, key names and parser.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import com.google.android.apps.enterprise.cpanel.model.AbstractCpanelListItem;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class BaseRecentSearchesDataProvider<T extends AbstractCpanelListItem> implements
    DataProvider<T>
{
  /**
   * Capacity of the LruCache: when an eleventh distinct lookup key is put, the least recently used
   * entry is evicted.
   */
  public static final int MAX_RECENTS_TO_STORE = 10;
  protected final SharedPreferences sharedPreferences;
  private final LruCache<String, T> userSearchesLruCache;
  private Context context;

  public BaseRecentSearchesDataProvider(Context context, String account)
  {

    this.context = context;
    userSearchesLruCache = new LruCache<>(MAX_RECENTS_TO_STORE);

    // Initialize dataProvider with up to MAX_RECENTS of the most recently searched users (up-to 10).
    sharedPreferences = context.getSharedPreferences(getSharedPrefName(account),
        Context.MODE_PRIVATE);
    final int count = sharedPreferences.getInt(getCountKey(), 0);
    for (int i = 0; i < count; i++)
    {
      // Slots are read from the highest index down to 0, so slot 0 is put last and becomes the
      // most recently used entry; with count 3 the keys 2, 1 and 0 are loaded in that order.
      final String key = getKey(count - i - 1);
      T recentlySearchedObj = getObjectFromPreferences(key);
      userSearchesLruCache.put(recentlySearchedObj.getLookupKey(), recentlySearchedObj);
    }
  }

  public String getSharedPrefName(String account)
  {
    // All recent object searches are in separate preferences per user.
    String sharedPrefAccountSuffix = account;
    // Each account gets its own preferences file: prefix "recent_user_searches_" and account
    // "acct" give "recent_user_searches_acct".
    return getSharedPrefName() + sharedPrefAccountSuffix;
  }

  @Override
  public int size()
  {
    return userSearchesLruCache.size();
  }

  @Nullable
  @Override
  public T get(String uniqueLookupKey)
  {
    // LruCache.get also marks the entry as most recently used, but the preferences keep the old
    // order until the next add.
    return userSearchesLruCache.get(uniqueLookupKey);
  }

  @Override
  public T get(int i)
  {
    // Reads slot i from the preferences and parses it again, instead of taking it from the cache.
    return getObjectFromPreferences(getKey(i));
  }

  @Override
  public boolean contains(String uniqueLookupKey)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public int indexOf(T obj)
  {
    if (obj == null)
    {
      return -1;
    }
    // We can only afford to iterate linearly over this list of 10.
    for (int i = 0; i < size(); i++)
    {
      // Each step parses one slot, and items are matched by lookup key, not by reference.
      T userObjFromPref = get(i);
      if (userObjFromPref != null && userObjFromPref.getLookupKey().equals(obj.getLookupKey()))
      {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void add(T obj)
  {
    // A key already present is replaced and moved to most recent, not added a second time.
    userSearchesLruCache.put(obj.getLookupKey(), obj);

    // If the lru cache contain more than 10 objects, the older ones will be
    // evicted:
    final SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    final Map<String, T> lruSnapshot = userSearchesLruCache.snapshot();
    final Collection<T> recentlySearchedUsers = lruSnapshot.values();
    // The snapshot lists entries from least to most recently used, so counting down from size-1
    // writes the newest item to slot 0; with A and B cached and C added, A goes to slot 2, B to 1,
    // C to 0, and the count becomes 3.
    int i = recentlySearchedUsers.size() - 1;
    for (T searchedObj : recentlySearchedUsers)
    {
      sharedPreferencesEditor.putString(getKey(i), searchedObj.getJsonString());
      i--;
    }
    sharedPreferencesEditor.putInt(getCountKey(), lruSnapshot.size()).apply();
    BackupManager.dataChanged(context.getPackageName());
  }

  @Override
  public void addAll(List<T> objs)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public void update(T obj)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public void remove(String uniqueLookupKey)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public void clear()
  {
    // Not implemented.
  }

  @Override
  public void purge()
  {
    // Remove all the values from the preferences and the LRU:
    SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
    // Slot keys are removed before evictAll, because the loop bound reads the cache size and would
    // be zero afterwards.
    for (int i = 0; i < userSearchesLruCache.size(); i++)
    {
      sharedPreferencesEditor.remove(getKey(i));
    }
    userSearchesLruCache.evictAll();

    sharedPreferencesEditor.putInt(BaseRecentSearchesDataProvider.this.getCountKey(), 0).apply();
    BackupManager.dataChanged(context.getPackageName());
  }

  @Override
  public boolean isLoaded()
  {
    // We don't use pagination on recent object searches:
    return true;
  }

  @Override
  public void setLoaded(boolean loaded)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public String getNextPageToken()
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public void setNextPageToken(@Nullable String newToken)
  {
    throw new IllegalStateException("Not implemented");
  }

  @Override
  public boolean expectsMore()
  {
    return false;
  }

  protected abstract String getSharedPrefName();

  protected abstract String getCountKey();

  protected abstract String getKey(int i);

  protected abstract T getObjectFromPreferences(String key);
}
