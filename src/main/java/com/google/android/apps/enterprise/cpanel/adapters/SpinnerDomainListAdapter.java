/*
 * Backs a domain spinner whose list starts with the login domain and ends with a fixed last entry.
 * Drop-down rows show a remove icon on every entry except those two. Tapping the entry whose text
 * matches the add-domain message opens a dialog, and a non-empty name typed there is inserted just
 * before the last entry.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.common.base.Strings;

/**
 * Spinner adapter for domain names, with the login domain first and a fixed last item.
 */
public class SpinnerDomainListAdapter extends ArrayAdapter<String> {

  private Context context;
  /**
   * Compared by value in getDropDownView to keep this entry unremovable, and moved back to the end
   * after each added domain.
   */
  private String lastItem;
  /**
   * Same value as firstItem; its row never shows a remove icon.
   */
  private String logInDomainName;

  public SpinnerDomainListAdapter(Context context, final String firstItem, final String lastItem) {
    super(context, R.layout.spinner_item, R.id.txt_spinner_item);
    this.context = context;
    this.logInDomainName = firstItem;
    this.lastItem = lastItem;
    add(firstItem);
    add(lastItem);
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // Closed-spinner view: the framework TextView, with its text forced to black.
    TextView textView = (TextView) super.getView(position, convertView, parent);
    textView.setTextColor(Color.BLACK);
    return textView;
  }

  @Override
  public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
    View row = convertView;
    // New rows are inflated from the current activity rather than the stored context. With no live
    // activity, no row is built and null is returned.
    if (row == null) {
      Activity activity = CpanelInjector.getInstance().getCurrentActivity();
      if (activity == null || activity.isFinishing()) {
        return null;
      }
      LayoutInflater inflater = activity.getLayoutInflater();
      row = inflater.inflate(R.layout.email_hosts_list_item, parent, false);
    }
    final String value = getItem(position);
    if (value != null) {
      View crossIcon = row.findViewById(R.id.img_remove_host_name);
      // Both fixed entries hide the remove icon. INVISIBLE rather than GONE keeps the icon's space
      // in the row.
      if (logInDomainName.equals(value) || lastItem.equals(value)) {
        crossIcon.setVisibility(View.INVISIBLE);
      } else {
        crossIcon.setVisibility(View.VISIBLE);
        crossIcon.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            remove(value);
            notifyDataSetChanged();
          }
        });
      }
      TextView hostName = (TextView) row.findViewById(R.id.txt_host_name);
      hostName.setText(value);
      // Rows are recycled, so clickability left over from a previous entry is cleared before
      // deciding for this one.
      hostName.setOnClickListener(null);
      hostName.setClickable(false);
      if (value.equals(context.getString(R.string.msg_add_domain_to_list))) {
        hostName.setClickable(true);
        hostName.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            showAlertDialog(((ViewGroup) parent).getContext());
          }
        });
      }
    }
    return row;
  }

  private void showAlertDialog(Context context) {
    Builder builder = new Builder(context);
    builder.setTitle(R.string.msg_provide_secondary_domain);
    final InputMethodManager imm =
        (InputMethodManager) context.getSystemService(
            Context.INPUT_METHOD_SERVICE);

    FrameLayout frameLayout = new FrameLayout(context);
    int padding = (int)context.getResources().getDimension(R.dimen.padding_24);
    frameLayout.setPadding(padding, padding, padding, padding);
    final EditText input = new EditText(context);
    frameLayout.addView(input);
    builder.setView(frameLayout);

    // Left empty here. The real handler is attached after show, so a blank entry can leave the
    // dialog open instead of the default dismiss-on-click.
    builder.setPositiveButton(R.string.msg_ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int whichButton) {
          }
        });

    builder.setNegativeButton(R.string.msg_cancel,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int whichButton) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
          }
        });

    final AlertDialog dialog = builder.create();
    dialog.show();
    // getButton only returns the button once the dialog is shown. Example: with [login, x, last],
    // typing y gives [login, x, y, last]; typing x instead removes the old x first and ends as
    // [login, x, last], with no duplicate.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String newHostName = input.getText().toString();
            if (Strings.isNullOrEmpty(newHostName)) {
              return;
            }
            remove(newHostName);
            remove(lastItem);
            add(newHostName);
            add(lastItem);
            notifyDataSetChanged();
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            dialog.dismiss();
          }
        });
  }
}
