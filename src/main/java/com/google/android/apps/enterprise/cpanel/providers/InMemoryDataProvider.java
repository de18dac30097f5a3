/*
 * Implements DataProvider over a CustomList that each subclass supplies through getObjs, plus a
 * loaded flag and a next-page token for paging. Keyed lookups, adds, removals and updates run on
 * that list while holding one shared lock. Clear empties the list and resets paging so that a
 * fresh load can start.
 */
package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.common.CustomList;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Easy to implement concrete {@link DataProvider}, based on a list of
 * items held in memory.
 * 
 */
public abstract class InMemoryDataProvider<T extends CpanelListItem> implements
    DataProvider<T>
{
  /**
   * Shared by keyed get, add, addAll, remove and update, so these list operations do not
   * interleave.
   */
  private final Object lock = new Object();

  private boolean isLoaded = false;
  private String nextPageToken = "";

  public boolean isLoaded()
  {
    return isLoaded;
  }

  public void setLoaded(boolean isLoaded)
  {
    this.isLoaded = isLoaded;
  }

  public String getNextPageToken()
  {
    return nextPageToken;
  }

  public void setNextPageToken(@Nullable String newToken)
  {
    nextPageToken = newToken;
  }

  protected abstract CustomList<T> getObjs();

  public void clear()
  {
    // List, token and flag are reset together so the next load starts again from the first page.
    getObjs().clear();
    nextPageToken = "";
    isLoaded = false;
  }

  @Override
  public void purge()
  {
    clear();
  }

  public boolean expectsMore()
  {
    // More data is expected until a caller stores a null token; clear sets a non-null token, so a
    // reset provider expects more.
    return nextPageToken != null;
  }

  public T get(String userEmail)
  {
    synchronized (lock)
    {
      return getObjs().get(userEmail);
    }
  }

  public void add(T userObj)
  {
    synchronized (lock)
    {
      getObjs().add(userObj);
    }
  }

  public void addAll(List<T> objs)
  {
    synchronized (lock)
    {
      getObjs().addAll(objs);
    }
  }
  
  public boolean contains(String uniqueLookupKey)
  {
    return get(uniqueLookupKey) != null ? true : false;
  }
  
  public int indexOf(T object)
  {
    return getObjs().indexOf(object);
  }

  public void remove(String userEmail)
  {
    synchronized (lock)
    {
      getObjs().remove(userEmail);
    }
  }

  public void update(T userObj)
  {
    synchronized (lock)
    {
      getObjs().add(userObj);
    }
  }

  public int size()
  {
    return getObjs().size();
  }

  public T get(int i)
  {
    return getObjs().get(i);
  }
}
