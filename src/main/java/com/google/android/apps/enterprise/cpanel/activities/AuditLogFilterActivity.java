/*
 * Collects audit-log filter choices from a form and opens the audit log list with them as string
 * extras. onCreate wires the email input, two checkboxes that hide their related views, date and
 * time buttons preset to the current moment, and an event-type button. The date, time and event
 * pickers write their choices back onto the button text or into selectedEventType. save() then
 * reads those views: it builds an actor email only when the actor box is unchecked, an end time
 * only when the most-recent box is unchecked, and an event name only if one was picked, otherwise
 * each stays an empty string. The button texts are the only store of the chosen date and time, so
 * the pickers and buildEndTime parse them back with the same patterns they were written in.
 */
package com.google.android.apps.enterprise.cpanel.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.apps.enterprise.cpanel.fragments.AuditLogListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.AuditEventType;
import unnamed.DateFormats;
import unnamed.Log;
import unnamed.RequestUtils;
import unnamed.ResourceIds.Id;
import unnamed.ResourceIds.Layout;
import unnamed.ResourceIds.Text;
import unnamed.StringUtils;

/**
 * Implements filtering functionality for the audit log list. Basic UI consists of:
 * - A user-name text box.
 * - An email host dropdown for selecting the email host.
 * - A checkbox that hides the name-host inputs and turns off filtering by the actor's email.
 * - A pair of {day, time} picker buttons for selecting date and time for 'logs upto'
 * - A checkbox to use the most recent date
 * - An event picker to filter by the events. This is a Button. On click, it pops up a list of
 * the events to pick from.
 */
public class AuditLogFilterActivity extends BaseEditActivity {
  /**
   * This pattern both writes the date button text and parses it back in pickDate, and it matches
   * the date half of the combined pattern in buildEndTime, so changing it here alone would make
   * those parses fail.
   */
  private static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
  /**
   * "kk" is the 1-24 hour field, so a time just after midnight shows as 24:mm rather than 00:mm;
   * pickTime parses the button text with this same pattern.
   */
  private static final SimpleDateFormat timeFormat =
      new SimpleDateFormat("kk:mm", Locale.getDefault());

  EditText userNameInput;
  Spinner emailHostSpinner;
  CheckBox actorCheckBox;
  Button startDateButton;
  Button startTimeButton;
  CheckBox recentDateCheckBox;
  Button eventNameButton;
  /**
   * Null means no event filter; only a tap in the event picker sets it.
   */
  private AuditEventType selectedEventType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layout.audit_log_filter);
    TextView headerAction = (TextView) findViewById(Id.txt_header_action);
    headerAction.setText(Text.audit_log_filter);

    AppContext.getInstance().setupEmailInput(findViewById(Id.email_input_widget));
    userNameInput = (EditText) findViewById(Id.edit_user_name);
    emailHostSpinner = (Spinner) findViewById(Id.spinner_email_host_names);
    View emailInputWidget = findViewById(Id.email_input_widget);
    // When checked, the whole email widget is hidden and save() skips building an actor email.
    actorCheckBox = setupVisibilityCheckBox(Id.chk_actor, emailInputWidget);

    // Both buttons start on the current date and time, so unchecking the most-recent box without
    // picking anything filters up to the minute the screen opened.
    Date now = new Date();
    startDateButton = (Button) findViewById(Id.btn_day);
    startDateButton.setText(dateFormat.format(now));
    startTimeButton = (Button) findViewById(Id.btn_time);
    startTimeButton.setText(timeFormat.format(now));
    // This checkbox hides the date button, the time button and the "upto" label together.
    recentDateCheckBox = setupVisibilityCheckBox(Id.chk_most_recent_date, startDateButton,
        startTimeButton, findViewById(Id.txt_events_upto));

    selectedEventType = null;
    startDateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pickDate(v);
      }
    });
    startTimeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        pickTime(v);
      }
    });
    eventNameButton = (Button) findViewById(Id.btn_event_name);
    eventNameButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showEventPicker();
      }
    });
  }

  @Override
  protected void save() {
    String email = "";
    String endTime = "";
    String eventName = "";
    if (!actorCheckBox.isChecked()) {
      String name = StringUtils.getText(userNameInput);
      String host = String.valueOf(emailHostSpinner.getSelectedItem());
      email = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(host).length())
          .append(name).append("@").append(host).toString();
    }
    if (!recentDateCheckBox.isChecked()) {
      endTime = buildEndTime();
    }
    if (selectedEventType != null) {
      eventName = selectedEventType.name();
    }
    // All three keys are always put, with an empty string standing for a filter that was not set
    // on this screen.
    Bundle bundle = new Bundle();
    bundle.putString("filter_actor_email_key", email);
    bundle.putString("filter_end_time_key", endTime);
    bundle.putString("filter_event_name", eventName);
    startActivity(RequestUtils.createContentIntent(this, AuditLogListFragment.class.getName(),
        bundle));
  }

  private void pickDate(View view) {
    Date currentDate = null;
    try {
      // The picker opens on the date already shown by parsing the button text; if that parse fails
      // the warning is logged and no dialog appears.
      currentDate = dateFormat.parse(startDateButton.getText().toString());
    } catch (ParseException e) {
      Log.warn(e.toString());
      return;
    }
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(currentDate);

    DatePickerDialog dialog = new DatePickerDialog(AuditLogFilterActivity.this,
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar and DatePickerDialog both count months from 0, so monthOfYear is stored
            // unchanged; only the date part is formatted, so the time part of this calendar does
            // not matter.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            startDateButton.setText(dateFormat.format(calendar.getTime()));
          }
        }, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    dialog.show();
  }

  private void pickTime(View view) {
    Date currentTime = null;
    try {
      // Parsing only a time gives a Date on the epoch day; just the hour and minute are read from
      // it.
      currentTime = timeFormat.parse(startTimeButton.getText().toString());
    } catch (ParseException e) {
      Log.warn(e.toString());
      return;
    }
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(currentTime);
    TimePickerDialog dialog = new TimePickerDialog(AuditLogFilterActivity.this,
        new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            startTimeButton.setText(timeFormat.format(calendar.getTime()));
          }
        }, calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        true);
    dialog.show();
  }

  /**
   * Each checkbox made here hides every given view with GONE, so hidden views take no layout
   * space, and shows them again when unchecked.
   */
  private CheckBox setupVisibilityCheckBox(int checkBoxId, final View... views) {
    CheckBox result = (CheckBox) findViewById(checkBoxId);
    CheckBox.OnCheckedChangeListener onCheckedChangeListener =
        new CheckBox.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (View view : views) {
              if (isChecked) {
                view.setVisibility(View.GONE);
              } else {
                view.setVisibility(View.VISIBLE);
              }
            }
          }
        };
    result.setOnCheckedChangeListener(onCheckedChangeListener);
    // Running the listener once by hand makes the views match the checkbox's starting state before
    // the user touches it.
    onCheckedChangeListener.onCheckedChanged(result, result.isChecked());
    return result;
  }

  private void showEventPicker() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(Text.audit_filter_by_event);

    final ArrayAdapter<AuditEventType> adapter = AppContext.getInstance().getAuditEventAdapter(this);
    // Position 0 is shown as checked at first, yet selectedEventType stays null until an entry is
    // actually tapped.
    builder.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int position) {
        dialog.dismiss();
        selectedEventType = adapter.getItem(position);
        eventNameButton.setText(getResources().getString(selectedEventType.titleRes));
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Joins the date and time button texts with a space, parses the result with the combined pattern
   * and reformats it with DateFormats.SERVER_FORMAT. On a parse failure it returns the empty
   * string, the same value save() uses for no end-time filter.
   */
  private String buildEndTime() {
    String date = String.valueOf(startDateButton.getText());
    String time = String.valueOf(startTimeButton.getText());
    String dateTime = new StringBuilder(String.valueOf(date).length() + 1 + String.valueOf(time)
        .length()).append(date).append(" ").append(time).toString();
    String endTime = "";
    try {
      SimpleDateFormat combinedFormat =
          new SimpleDateFormat("MMM dd yyyy kk:mm", Locale.getDefault());
      Date endDateTime = combinedFormat.parse(dateTime);
      endTime = DateFormats.SERVER_FORMAT.format(endDateTime);
    } catch (ParseException e) {
      Log.warn(e.toString());
    }
    return endTime;
  }
}
