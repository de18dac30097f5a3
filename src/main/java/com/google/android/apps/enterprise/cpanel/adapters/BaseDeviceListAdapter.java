/*
 * Shared base for mobile-device list adapters that parse rows with the device JSON parser and log
 * no fetch metrics. Each row gets a letter tile for its model, wrapped in a checkable drawable.
 * The drawable is registered in keyToCheckableMap under the device's lookup key. It starts checked
 * when that key is in selectedObjects, otherwise in currentDefaultState. The status line is hidden
 * for approved devices, and its colour distinguishes pending from blocked.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable.CheckableState;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.model.JsonDeviceListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;

/**
 * Super class for mobile device adapters
 */
public abstract class BaseDeviceListAdapter extends BaseListAdapter<DeviceObj> {

  public BaseDeviceListAdapter(Context context, DataProvider<DeviceObj> dataProvider) {
    super(context, dataProvider);
  }

  @Override
  protected JsonListParser<DeviceObj> getListParser() {
    return JsonDeviceListParser.INSTANCE;
  }

  @Override
  protected void clearcutLogging(long timeTakenInMillis, int numObjects) {
    // Do nothing
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = super.getView(position, convertView, parent);
    DeviceObj item = getItem(position);
    // Get the image view
    ImageView imageView = item.getImageView(view);

    TextView txtViewBlocked = (TextView) view.findViewById(R.id.txt_secondLine_status);

    LetterTileDrawable letterTileDrawable =
        new LetterTileDrawable(CPanelApplication.getCPanelApplicationContext().getResources());
    // An empty model leaves the tile without a letter.
    if (item.getModel().length() > 0) {
      letterTileDrawable.setLetter(item.getModel().charAt(0));
    }

    if (item.getStatusType() == DeviceObj.Status.APPROVED) {
      txtViewBlocked.setVisibility(View.GONE);
    } else {
      txtViewBlocked.setVisibility(View.VISIBLE);
    }

    // Any status other than PENDING, for example BLOCKED, uses the blocked colour. For approved
    // devices the colour applies to a hidden view.
    int resId = R.color.device_blocked;
    if (item.getStatusType() == DeviceObj.Status.PENDING) {
      resId = R.color.device_pending;
    }
    // Uses the adapter's context, which setContext can replace, while the tile and content
    // description use the application context.
    int color = context.getResources().getColor(resId);
    txtViewBlocked.setTextColor(color);

    // If there's a saved checkable state from the last time, draw this drawable accordingly
    CheckableState state = currentDefaultState;
    if (selectedObjects.contains(item.getLookupKey())) {
      state = CheckableState.CHECKED;
    }
    CheckableDrawable drawable = new CheckableDrawable(letterTileDrawable,
        CPanelApplication.getCPanelApplicationContext().getResources(), state);
    if (!selectedObjects.isEmpty() && selectedObjects.contains(item.getLookupKey())) {
      drawable.setCheckableState(CheckableState.CHECKED);
    }
    // Rebinding a row for the same key replaces its entry, so the map holds the drawable most
    // recently drawn for that device.
    keyToCheckableMap.put(item.getLookupKey(), drawable);

    imageView.setContentDescription(CPanelApplication.getCPanelApplicationContext().getResources().
        getString(R.string.cd_device_icon));

    Spinner spinner = (Spinner) view.findViewById(R.id.entity_spinner);
    // The spinner from the same row is passed with the item so the icon click handler can act on
    // both.
    imageView.setOnClickListener(getCheckableIconListener(item, spinner));
    imageView.setImageDrawable(drawable);
    return view;
  }

  /**
   * Sets context for this adapter instance.
   *
   * @param context Android activity context
   */
  public void setContext(Context context) {
    this.context = context;
  }
}
