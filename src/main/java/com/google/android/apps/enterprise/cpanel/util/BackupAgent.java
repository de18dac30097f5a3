package com.google.android.apps.enterprise.cpanel.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.enterprise.cpanel.providers.RecentDeviceSearchesDataProvider;
import com.google.android.apps.enterprise.cpanel.providers.RecentUserSearchesDataProvider;
import com.google.common.annotations.VisibleForTesting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Backup agent for CloudPanel
 *
 */
public class BackupAgent extends BackupAgentHelper {
  // A key to uniquely identify the set of backup data.
  private static final String PREFS_BACKUP_KEY = "prefs";

  // Allocate a helper and add it to the backup agent
  @Override
  public void onCreate() {
    
    // Backup via this agent is only supported before Android M
    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
      // Read through getContext, which returns this agent unless overridden.
      final Context context = getContext();
      AccountManager accountManager = AccountManager.get(context);
      Account[] accounts = accountManager.getAccountsByType("com.google");
      List<String> prefsToBackup = new ArrayList<String>();
      // The app's default shared preferences file, named as the package name plus "_preferences".
      prefsToBackup.add(context.getPackageName() + "_preferences");

      // Each Google account adds its user and device recent-search preference files. The backed-up
      // set therefore depends on the accounts present when the agent is created.
      for (Account account : accounts) {
        RecentDeviceSearchesDataProvider deviceProvider =
            new RecentDeviceSearchesDataProvider(context, account.name);
        RecentUserSearchesDataProvider userProvider =
            new RecentUserSearchesDataProvider(context, account.name);
        prefsToBackup.add(userProvider.getSharedPrefName(account.name));
        prefsToBackup.add(deviceProvider.getSharedPrefName(account.name));
      }
      // On M and later no helper is added and onBackup and onRestore do nothing, so all three
      // version checks must stay in step.
      performBackup(prefsToBackup.toArray(new String[prefsToBackup.size()]));
    }

  }
  
  @VisibleForTesting
  void performBackup(String[] prefsToBackup) {
    SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this,
        prefsToBackup);
    // All listed files go under the single key "prefs"; restored data is routed to this helper by
    // that key.
    addHelper(PREFS_BACKUP_KEY, helper);
  }
  
  /*
   * Package-private only for unit testing.
   */
  @VisibleForTesting  
  Context getContext() {
    return this;
  }

  @Override
  public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                       ParcelFileDescriptor newState) throws IOException {
    // Backup via this agent is only supported before Android M
    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {      
      super.onBackup(oldState, data, newState);
    }
  }

  @Override
  public void onRestore(BackupDataInput data, int appVersionCode,
                        ParcelFileDescriptor newState) throws IOException {
    // Restore via this agent is only supported before Android M
    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {            
      super.onRestore(data, appVersionCode, newState);
    }
  }
}
