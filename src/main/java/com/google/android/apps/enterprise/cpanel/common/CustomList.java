/*
 * Keeps CpanelListItem elements in their natural sort order by placing each new element with a
 * binary search, and treats items with the same lookup key as one entry. add first removes any
 * element with a matching lookup key, except for AuditLogObj entries, so other items appear once
 * while audit entries may repeat. Positional inserts, positional addAll and set all throw, so no
 * call can place an element out of order.
 */
package com.google.android.apps.enterprise.cpanel.common;

import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import com.google.android.apps.enterprise.cpanel.model.audit.AuditLogObj;
import com.google.common.collect.Lists;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Generic List that stays sorted at all times.
 */
public class CustomList<E extends CpanelListItem> extends AbstractList<E> {

  /**
   * Backing list; every insert goes through add, which keeps it sorted as Collections.binarySearch
   * requires.
   */
  private final List<E> internalList = Lists.newArrayList();

  @Override
  public boolean add(E object) {
    // Remove object if it already exists and add based on sort order.
    // Audit log entries are not deduplicated.
    if (!(object instanceof AuditLogObj)) {
      // Removal matches by lookup key, so an updated copy of an item replaces the old one and may
      // land at a new sorted position.
      remove(object);
    }
    // Example: for elements ordered [A, C], adding B makes binarySearch return -2, so the insert
    // index is -(-2 + 1) = 1 and the list becomes [A, B, C].
    int position = Collections.binarySearch(internalList, object);
    // An equal element may already be present; insert next to it in that case.
    internalList.add(position >= 0 ? position : -(position + 1), object);
    return true;
  }

  @Override
  public void add(int index, E object) {
    throw new UnsupportedOperationException(
        "This list tries to stay sorted, hence this operation is not supported");
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    // Each element goes through add, so non-audit elements sharing a lookup key collapse to the
    // last one; returns true even for an empty collection.
    for (Iterator<? extends E> iter = collection.iterator(); iter.hasNext();) {
      add(iter.next());
    }
    return true;
  }

  @Override
  public boolean addAll(int index, Collection<? extends E> collection) {
    throw new UnsupportedOperationException(
        "This list tries to stay sorted, hence this operation is not supported");
  }

  @Override
  public E get(int location) {
    return internalList.get(location);
  }

  @Nullable
  public E get(String lookupUniqueKey) {
    // Linear scan that returns the first element whose lookup key matches, or null.
    for (int i = 0; i < internalList.size(); i++) {
      if (internalList.get(i).getLookupKey().equals(lookupUniqueKey)) {
        return internalList.get(i);
      }
    }
    return null;
  }

  @Override
  public E set(int location, E object) {
    throw new UnsupportedOperationException(
        "This list tries to stay sorted, hence this operation is not supported");
  }

  @Override
  public E remove(int location) {
    return internalList.remove(location);
  }

  @Override
  public boolean remove(Object object) {
    // The argument must be a CpanelListItem; any other type throws ClassCastException, and
    // matching is by lookup key, not equals.
    return remove(((CpanelListItem) object).getLookupKey());
  }

  public boolean remove(String lookupUniqueKey) {
    E found = get(lookupUniqueKey);
    if (found != null) {
      internalList.remove(found);
      return true;
    }
    return false;
  }

  @Override
  public int size() {
    return internalList.size();
  }

  @Override
  public void clear() {
    internalList.clear();
  }

  @Override
  public int indexOf(Object object) {
    // indexOf and contains match by element equals, whereas get(String) and remove match by lookup
    // key.
    return internalList.indexOf(object);
  }

  @Override
  public boolean contains(Object object) {
    return internalList.contains(object);
  }
}
