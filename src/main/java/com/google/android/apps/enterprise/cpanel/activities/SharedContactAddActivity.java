/*
 * Creates a shared contact for the domain. onCreate binds the name, email, company and title
 * fields. canSave requires all four to be non-empty. createRequest then serializes a
 * SharedContactEntry with one primary email and one primary organization into the body of the POST
 * from SharedContact.createPost. When the entry is added, a message is shown and the activity
 * finishes, returning the new contact's email.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.model.xml.sc.EmailInfo;
import com.google.android.apps.enterprise.cpanel.model.xml.sc.OrganizationInfo;
import com.google.android.apps.enterprise.cpanel.model.xml.sc.SharedContactEntry;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;

import unnamed.ApiAction.Operation;
import unnamed.ListUtils;
import unnamed.RequestUtils;
import unnamed.ResourceIds;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Text;
import unnamed.SharedContact;
import unnamed.TextUtils;

/**
 * Activity that allows the user to add a new contact to their domain.
 */
public class SharedContactAddActivity extends AbstractSharedContactEditActivity {
  /**
   * Email typed at the time the request body was built; written only by performRequest.
   */
  private String lastEmail;
  EditText nameField;
  EditText emailField;
  EditText companyField;
  EditText titleField;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.Layout.shared_contact_add_activity);
    ((TextView) findViewById(Id.txt_header_action)).setText((Text.title_shared_contacts_add));
    nameField = (EditText) findViewById(Id.editText_name);
    emailField = (EditText) findViewById(Id.editText_email);
    companyField = (EditText) findViewById(Id.editText_org_name);
    titleField = (EditText) findViewById(Id.editText_org_title);
  }

  @Override
  public HttpRequestBase createRequest() {
    HttpPost request = null;
    // A null serialized body yields a null request instead of an empty POST.
    String entryBody = performRequest();
    if (entryBody == null) {
      return null;
    }
    request = SharedContact.createPost();
    RequestUtils.setStringBody(request, entryBody);
    return request;
  }

  @Override
  public void onEntryAdded(SharedContact sharedContact) {
    showMessage(Text.shared_contact_added, null);
    returnResult(sharedContact);
  }

  @Override
  public Operation getRequestType() {
    return Operation.CREATE;
  }

  @Override
  public boolean canSave() {
    boolean isValid = false;
    // Fields are checked in the order name, email, company, title. Only the first empty one is
    // reported, with that field passed to showMessage.
    if (TextUtils.isEmpty(nameField.getText().toString())) {
      showMessage(Text.shared_contact_name_invalid, nameField);
    } else if (TextUtils.isEmpty(emailField.getText().toString())) {
      showMessage(Text.shared_contact_email_invalid, emailField);
    } else if (TextUtils.isEmpty(companyField.getText().toString())) {
      showMessage(Text.shared_contact_company_invalid, companyField);
    } else if (TextUtils.isEmpty(titleField.getText().toString())) {
      showMessage(Text.shared_contact_org_title_invalid, titleField);
    } else {
      isValid = true;
    }
    return isValid;
  }

  // ===================================================================================
  // Private Methods
  // ===================================================================================

  private String performRequest() {
    String name = nameField.getText().toString();
    String company = companyField.getText().toString();
    String title = titleField.getText().toString();
    lastEmail = emailField.getText().toString();

    SharedContactEntry contact = new SharedContactEntry();
    // The contact's name is stored as the entry's title.
    contact.title = name;

    EmailInfo email = new EmailInfo();
    email.primary = true;
    // The schema rel URI marks the address as type "other"; the flag makes it the contact's
    // primary email.
    email.rel = "http://schemas.google.com/g/2005#other";
    email.address = lastEmail;
    contact.emails = ListUtils.newArrayList();
    contact.emails.add(email);

    OrganizationInfo org = new OrganizationInfo();
    // The organization uses the same "other" rel and is marked primary, holding the company name
    // and job title.
    org.rel = "http://schemas.google.com/g/2005#other";
    org.primary = true;
    org.orgName = company;
    org.orgTitle = title;
    contact.organizations = ListUtils.newArrayList();
    contact.organizations.add(org);

    return contact.serialize();
  }

  private void returnResult(SharedContact sharedContact) {
    Intent intent = new Intent();
    String email = sharedContact.getEmail();
    // The caller receives the created contact's email, as returned by the server result, under
    // this key with RESULT_OK.
    intent.putExtra("updated_shared_contact_email_key", email);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
