package com.google.android.apps.enterprise.cpanel.activities;

import android.os.Bundle;

import org.apache.http.client.methods.HttpRequestBase;

import unnamed.AppContext;
import unnamed.ApiRequestTask;
import unnamed.ContactCallback;
import unnamed.Log;
import unnamed.SharedContact;

/**
 * Basic edit activity for a Shared Contact.
 */
public abstract class AbstractSharedContactEditActivity
    extends BaseEditActivity implements ContactCallback<SharedContact> {
  protected SharedContact sharedContact;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle extras = getIntent().getExtras();
    // sharedContact stays null when this extra is absent. onSuccess then skips removing an entry
    // under an old ID.
    if (extras != null && extras.getString("param_shared_contact_ser") != null) {
      sharedContact = SharedContact.deserialize(extras.getString("param_shared_contact_ser"));
    }
  }

  /**
   * Sends the save request if the contact can be saved.
   */
  @Override
  protected void save() {
    if (canSave()) {
      performRequest();
    }
  }

  @Override
  public void onBackPressed() {
    // Pending edits are cleared before the default back handling runs, so backing out keeps none
    // of them.
    AppContext.getInstance().getPendingEdits().clear();
    super.onBackPressed();
  }

  private void performRequest() {
    final HttpRequestBase request = buildRequest();
    // A null request reports a null result straight away and never starts a server call.
    if (request == null) {
      onResult((SharedContact) null);
    } else {
      new ApiRequestTask(this, request, getSyncAction()) {
        @Override
        public void onSuccess(SharedContact contact) {
          Log.info(contact.getDisplayName());
          // If the contact ID changed, drop the entry kept under the old ID
          if (sharedContact != null && !contact.getId().equals(sharedContact.getId())) {
            AppContext.getInstance().getSharedContacts(activity).remove(sharedContact.getId());
          }
          AbstractSharedContactEditActivity.this.onResult(contact);
        }

        @Override
        public void onFailure() {
          AbstractSharedContactEditActivity.this.onResult((SharedContact) null);
        }
      }.start();
    }
  }

  /**
   * Checks to make sure everything is saveable. Override this to change per class.
   */
  public boolean canSave() {
    return true;
  }

}
