/*
 * Lists shared contacts from the shared contact store, and serves as a search results list
 * whenever the fragment was created with arguments. A new contact is added through an add activity
 * started for a result, which hands back the email of the saved contact. Single rows are edited or
 * deleted through context menu actions whose IDs are text resource IDs, the same constants
 * handleContactAction matches on. A delete asks for confirmation and drops the contact from the
 * store only once the server request succeeds.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.apps.enterprise.cpanel.activities.SharedContactAddActivity;
import com.google.android.apps.enterprise.cpanel.activities.SharedContactEditActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpRequestBase;

import unnamed.ApiAction;
import unnamed.ApiRequestTask;
import unnamed.AppContext;
import unnamed.DataStore;
import unnamed.EntityType;
import unnamed.ResourceIds;
import unnamed.SharedContact;
import unnamed.TextUtils;

/**
 * Fragment to display a list of Shared Contacts.
 */
public class SharedContactListFragment extends BaseListFragment<SharedContact> {

  private Bundle args;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    args = getArguments();
    // Only a fresh search fragment starts from an empty store; a fragment restored from saved
    // state keeps what the store holds, and the plain list, with no arguments, never clears it
    // here.
    if (savedInstanceState == null && args != null) {
      getStore().clear();
    }
    super.onCreate(savedInstanceState);
  }
  
  @Override
  protected DataStore<SharedContact> getStore() {
    return listHelper.getSharedContactStore(getActivity());
  }

  @Override
  public String getTitle() {
    return isSearching()
        ? getString(ResourceIds.Text.title_search_results)
        : getString(ResourceIds.Text.title_shared_contacts);
  }

  @Override
  protected int getEmptyMessageId() {
    return isSearching() ? ResourceIds.Text.shared_contact_search_empty : ResourceIds.Text.shared_contacts_empty;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(ResourceIds.Menu.menu_shared_contact_list, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    if (menu != null) {
      MenuItem item = menu.findItem(ResourceIds.Id.menu_shared_contact_search);
      if (item != null) {
        // The search entry is hidden while search results are shown, and stays hidden if it was
        // already hidden.
        item.setVisible(item.isVisible() && !isSearching());
      }
    }
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 100 matches the one used to start the add activity in handleOptionsItem; a
    // cancelled result, or one without data, is ignored.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
      final String updatedSharedContactEmailKey = data.getStringExtra("updated_shared_contact_email_key");
      // An empty or absent key skips the update; otherwise the returned email is looked up in
      // items and the result is passed to addOrUpdateContact.
      if (!TextUtils.isEmpty(updatedSharedContactEmailKey)) {
        addOrUpdateContact(items.resolve(items.findByKey(updatedSharedContactEmailKey)), true);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected boolean onItemActionSelected(MenuItem menuItem, int index) {
    boolean result;
    SharedContact contact = items.getItem(index);
    result = handleContactAction(menuItem.getItemId(), contact);

    return result;
  }

  @Override
  public boolean handleOptionsItem(MenuItem item) {
    boolean result = true;
    if (item.getItemId() == ResourceIds.Id.menu_shared_contact_new) {
      Intent addSharedContactIntent = new Intent(getActivity(), SharedContactAddActivity.class);
      addSharedContactIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      startActivityForResult(addSharedContactIntent, 100);
    } else if (item.getItemId() != ResourceIds.Id.menu_shared_contact_search) {
      result = super.handleOptionsItem(item);
    }
    return result;
  }

  @Override
  protected List<Integer> getContextMenuItems(int index) {
    // The entries are text resource IDs, edit first and then delete; handleContactAction compares
    // the selected menu item ID against these same constants, so the two lists must change
    // together.
    ArrayList<Integer> actions = new ArrayList<Integer>();
    actions.add(ResourceIds.Text.shared_contact_edit);
    actions.add(ResourceIds.Text.shared_contact_delete);
    return actions;
  }

  /**
   * Returns false for any ID other than edit or delete, which lets the caller pass the event on.
   */
  boolean handleContactAction(int itemId, final SharedContact contact) {
    boolean result = true;

    if (itemId == ResourceIds.Text.shared_contact_delete) {
      String deleteMsg =
          String.format(getText(ResourceIds.Text.shared_contact_delete_confirm).toString(), contact.getTitle());
      confirmContactDelete(contact.getDeleteRequest(), deleteMsg, contact);
    } else if (itemId == ResourceIds.Text.shared_contact_edit) {
      Intent editSharedContactIntent = new Intent(getActivity(), SharedContactEditActivity.class);
      // As on the details screen, the edit activity receives the whole contact in serialized form
      // rather than its key.
      editSharedContactIntent.putExtra("param_shared_contact_ser", contact.getSerialized());
      startActivity(editSharedContactIntent);
    } else {
      result = false;
    }
    return result;
  }

  /**
   * contact is final so the anonymous task can still reach it in onSuccess.
   */
  private void confirmContactDelete(HttpRequestBase request, String message, final SharedContact contact) {
    listHelper.createConfirmDialog(getActivity(),
        message,
        new ApiRequestTask(getActivity(), request, ApiAction.Operation.DELETE) {

          @Override
          public void onSuccess() {
            // The store entry, keyed by email, is removed only in onSuccess, so a failed DELETE
            // leaves the list unchanged.
            AppContext.getInstance().getStore(contactType).remove(contact.getEmail());
          }
        })
        .show();
  }

  @Override
  protected boolean isSearching() {
    // Any arguments, even an empty bundle, mark the fragment as a search.
    return args != null;
  }

  @Override
  protected String getEntityType() {
    return EntityType.Kind.SHAREDCONTACT.getLabel();
  }

}
