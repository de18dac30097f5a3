/*
 * Serializes BackupSyncContactInfo to and from a Parcel in the safe-parcel layout, where each
 * value is written under a numbered field header inside an object header. writeToParcel and
 * createFromParcel must agree on the ids: 1 is the device contact count and 2 is
 * getCp2SimContactCount.
 */
package com.google.android.gms.people.contactssync.model;

import android.os.Parcelable;

public class BackupSyncContactInfoCreator implements Parcelable.Creator<BackupSyncContactInfo> {
  public static final int CONTENT_DESCRIPTION = 0;

  static void writeToParcel(BackupSyncContactInfo backupSyncContactInfo, android.os.Parcel parcel, int flags) {
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, backupSyncContactInfo.getDeviceContactCount());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, backupSyncContactInfo.getCp2SimContactCount());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public BackupSyncContactInfo createFromParcel(final android.os.Parcel parcel) {
    int cp2SimContactCount = 0;
    int deviceContactCount = 0;
    int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Fields may arrive in any order, and ids that are not recognized are skipped. If an id is
    // absent from the parcel, its count stays at 0.
    while (parcel.dataPosition() < end) {
      int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
        case 1:
          deviceContactCount = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          cp2SimContactCount = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Checks that reading stopped exactly at the object end computed from the header.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
    return new BackupSyncContactInfo(deviceContactCount, cp2SimContactCount);
  }

  @Override
  public BackupSyncContactInfo[] newArray(int size) {
    // Required by Parcelable.Creator so that Android can unmarshal arrays of this type.
    return new BackupSyncContactInfo[size];
  }
}
