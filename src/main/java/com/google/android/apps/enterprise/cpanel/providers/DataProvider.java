package com.google.android.apps.enterprise.cpanel.providers;

import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Data provider for list items.
 * 
 */
public interface DataProvider<T extends CpanelListItem>
{
  /**
   * @return true if the data provider is loaded, as set by {@link #setLoaded}
   */
  public boolean isLoaded();

  /**
   * Sets whether the data provider is loaded.
   */
  public void setLoaded(boolean status);

  /** @return the next page token for pagination */
  public String getNextPageToken();

  /**
   * Used only for updating the nextPageToken.
   * 
   * @param newToken the new token to be used for pagination
   */
  public void setNextPageToken(@Nullable String newToken);

  /**
   * Clear the records on the provider and completely reset loaded and page
   * token.
   */
  public void clear();

  /**
   * Clear the records on the provider and completely reset loaded and page
   * token must remove all the objects from the provider.
   */
  public void purge();

  /**
   * @return whether more data is expected for the provider
   */
  public boolean expectsMore();

  /** @return the {@link CpanelListItem} identified by uniqueLookupKey */
  @Nullable
  public T get(String uniqueLookupKey);

  /**
   * @return the index of the first occurrence of the object, or -1 if the
   *         list does not contain it.
   */
  public int indexOf(T object);

  /**
   * Add the information contained in an {@link CpanelListItem} to the
   * provider
   */
  public void add(T object);

  /**
   * Add a list of {@link CpanelListItem} to the provider
   */
  public void addAll(List<T> objects);

  /** Check whether the provider contains an object identified by the lookup key */
  public boolean contains(String uniqueLookupKey);

  /** Removes an {@link CpanelListItem} from the provider */
  public void remove(String uniqueLookupKey);

  /** Update an existing item */
  public void update(T object);

  /** @return the size of the provider objects holder */
  public int size();

  /** @return the {@link CpanelListItem} stored on position i */
  public T get(int i);
}
