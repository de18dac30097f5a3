/*
 * Shows one shared contact and offers edit and delete from its options menu. The contact is found
 * in the shared contact store by the email passed in the fragment arguments. It is looked up in
 * onCreate and again on each refreshContent, where it is bound to a ContactView built in
 * onCreateView. If a lookup finds nothing, the hosting ContentHost is told through
 * onContactMissing. Delete goes through a confirm dialog whose API task removes the contact from
 * the store on success and reports it missing.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.enterprise.cpanel.activities.SharedContactEditActivity;

import org.apache.http.client.methods.HttpRequestBase;

import unnamed.ApiAction;
import unnamed.ApiRequestTask;
import unnamed.AppContext;
import unnamed.ContactView;
import unnamed.ContentHost;
import unnamed.Preconditions;
import unnamed.ResourceIds;
import unnamed.SharedContact;

/**
 * Fragment to display the contact details.
 */
public class SharedContactDetailsFragment extends BaseFragment {

  private ContentHost listener;

  private String contactEmail;

  private SharedContact contact;

  private ContactView contactView;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement ContentHost, because refreshContent and the delete callback
    // report a missing contact through it; any other activity fails this check at attach time.
    Preconditions.checkArgument(activity instanceof ContentHost);
    listener = (ContentHost) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The email and contact are set before the base onCreate runs; without this argument both
    // fields stay null.
    if (getArguments() != null && getArguments().getString("param_shared_contacts_email") != null) {
      contactEmail = getArguments().getString("param_shared_contacts_email");
      Preconditions.checkNotNull(contactEmail, "contact to be displayed shouldn't be null");
      contact = (SharedContact) fragmentHelper.getSharedContactStore(getActivity()).findByKey(contactEmail);
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(ResourceIds.Layout.shared_contact_details, null);
    contactView = new ContactView(root, getActivity());
    return root;
  }

  @Override
  public void refreshContent() {
    super.refreshContent();

    // The contact is looked up again on each refresh, so a contact removed from or changed in the
    // store since onCreate is picked up here rather than shown stale.
    contact = (SharedContact) fragmentHelper.getSharedContactStore(getActivity()).findByKey(contactEmail);
    if (contact == null) {
      // Nothing is bound and the title is left alone when the lookup fails.
      listener.onContactMissing();
    } else {
      contactView.bind(contact);
      updateTitle();
    }
  }

  @Override
  public boolean handleOptionsItem(MenuItem item) {
    boolean result = true;
    if (item.getItemId() == ResourceIds.Id.menu_shared_contact_edit) {
      Intent editContactIntent = new Intent(getActivity(), SharedContactEditActivity.class);
      // The edit screen receives the whole contact in serialized form under this extra key, not
      // just its email.
      editContactIntent.putExtra("param_shared_contact_ser", contact.getSerialized());
      startActivity(editContactIntent);
    } else if (item.getItemId() == ResourceIds.Id.menu_shared_contact_delete) {
      // The confirmation text is the resource string formatted with the contact's title as its
      // argument.
      String deleteMsg =
          String.format(getText(ResourceIds.Text.shared_contact_delete_confirm).toString(), contact.getTitle());
      confirmDelete(contact.getDeleteRequest(), deleteMsg);
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(ResourceIds.Menu.menu_shared_contact_details, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void updateTitle() {
    // The title is set only once a contact has been loaded and the fragment is displayed, so a
    // call before refreshContent leaves the activity title unchanged.
    if (isDisplayed() && contact != null) {
      getActivity().setTitle(contact.getTitle());
    }
  }

  @Override
  public String getTitle() {
    return getString(ResourceIds.Text.title_fragment_shared_contact_details);
  }

  private void confirmDelete(HttpRequestBase request, String deleteMsg) {
    fragmentHelper.createConfirmDialog(getActivity(),
        deleteMsg,
        new ApiRequestTask(getActivity(), request, ApiAction.Operation.DELETE) {

          @Override
          public void onSuccess() {
            // Runs only after the DELETE request succeeds, so the store keeps the contact if the
            // request fails; the host is then notified as if the contact had gone missing.
            AppContext.getInstance().getStore(contactType).remove(SharedContactDetailsFragment.this.contact.getEmail());
            SharedContactDetailsFragment.this.listener.onContactMissing();
          }
        })
        .show();
  }
}
