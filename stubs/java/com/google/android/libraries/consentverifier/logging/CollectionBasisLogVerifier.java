// Stand-in for the consent verifier library's CollectionBasisLogVerifier: lets an event be logged
// only if its collection basis covers every field it carries.
package com.google.android.libraries.consentverifier.logging;

import android.content.Context;

import com.google.android.gms.clearcut.LogVerifier;
import com.google.android.libraries.consentverifier.ProtoCollectionBasis;

/**
 * Checks each event against the collection basis of its message type.
 */
public final class CollectionBasisLogVerifier implements LogVerifier {

  private final ProtoCollectionBasis basis;

  private CollectionBasisLogVerifier(ProtoCollectionBasis basis) {
    this.basis = basis;
  }

  public static CollectionBasisLogVerifier newInstance(
      Context context, ProtoCollectionBasis basis) {
    return new CollectionBasisLogVerifier(basis);
  }

  @Override
  public boolean canLog(byte[] event) {
    return basis.covers(event);
  }
}
