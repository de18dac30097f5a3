// Stand-in for the consent verifier library's ProtoCollectionBasis: which fields of a log message
// may be collected.
package com.google.android.libraries.consentverifier;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The collection basis of one log message type: the numbers of the fields that may be collected.
 */
public final class ProtoCollectionBasis {

  private final Set<Integer> fieldNumbers = new HashSet<>();

  public ProtoCollectionBasis(int... fieldNumbers) {
    for (int fieldNumber : fieldNumbers) {
      this.fieldNumbers.add(fieldNumber);
    }
  }

  /** Whether the serialized message is well formed and carries only fields of this basis. */
  public boolean covers(byte[] message) {
    CodedInputStream input = CodedInputStream.newInstance(message);
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        if (!fieldNumbers.contains(WireFormat.getTagFieldNumber(tag)) || !input.skipField(tag)) {
          return false;
        }
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
