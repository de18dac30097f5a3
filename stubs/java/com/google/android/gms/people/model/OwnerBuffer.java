// Stand-in for Google Play services' people.model.OwnerBuffer: the owners a load delivered.
package com.google.android.gms.people.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The owners that {@link com.google.android.gms.people.Graph#loadOwners} found, in device order.
 */
public class OwnerBuffer implements Iterable<Owner> {
  private final List<Owner> owners;

  public OwnerBuffer(List<Owner> owners) {
    this.owners = Collections.unmodifiableList(new ArrayList<>(owners));
  }

  @Override
  public Iterator<Owner> iterator() {
    return owners.iterator();
  }
}
