/*
 * Builds an input dialog that collects an email address as a user name typed into a text field
 * plus a domain picked from a spinner, both taken from CpanelInjector's shared email input view.
 * The class is abstract, so a subclass completes it. verifyInput only requires a non-empty user
 * name, and showError reports an empty field with a toast.
 */
package com.google.android.apps.enterprise.cpanel.common;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.common.base.Strings;

/**
 * An input dialog that's intended for getting email addresses from users.
 *
 */
public abstract class EmailInputDialogBuilder extends InputDialogBuilder {

   private EditText editEntityName;
   private Spinner spinnerDomainName;

   public EmailInputDialogBuilder(Context context) {
	   super(context);
	   // Specific title
	   setTitle(R.string.msg_enter_email);
	   // Specific view
	   View emailInputView = CpanelInjector.getInstance().getEmailInputView(context);

	   // The same margin dimension is applied as padding on all four sides of the inflated view.
	   int margin = (int) context.getResources().getDimension(R.dimen.margin_25);
	   emailInputView.setPadding(margin, margin, margin, margin);

	   // Both widgets are kept so getEmail and verifyInput can read them later.
	   editEntityName = (EditText) emailInputView.findViewById(R.id.edit_user_name);
	   spinnerDomainName = (Spinner) emailInputView.findViewById(R.id.spinner_email_host_names);

	   setView(emailInputView);
   }

   /**
    * @return the email address as entered by the user
    */
   public String getEmail() {
     String entityName = String.valueOf(editEntityName.getText());
     String domainName = String.valueOf(spinnerDomainName.getSelectedItem());
     return new StringBuilder(entityName.length() + 1 + domainName.length())
         .append(entityName)
         .append("@")
         .append(domainName)
         .toString();
   }

	@Override
	public boolean verifyInput() {
		// Only the user name is checked; the domain comes from the spinner and is not validated.
		return !Strings.isNullOrEmpty(editEntityName.getText().toString());
	}

	@Override
	public void showError(Context context) {
		Toast.makeText(context, R.string.msg_field_empty, Toast.LENGTH_SHORT).show();
	}
}
