/*
 * Shows groups fetched page by page from the groups endpoint for the current customer, parses them
 * with JsonGroupListParser and reports timing through ClearcutManager. Each row gets a checkable
 * letter tile built from the first character of the group's email. The tile starts checked when
 * the group's lookup key is already in selectedObjects and otherwise starts in
 * currentDefaultState. The tile is registered in keyToCheckableMap, and its click listener comes
 * from getCheckableIconListener together with the row's spinner, so the selection state is held in
 * inherited adapter fields rather than in the row.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.JsonGroupListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

/**
 * List Adapter extends base list
 */
public class GroupListAdapter extends BaseListAdapter<GroupObj> {

  public GroupListAdapter(Context context, DataProvider<GroupObj> dataProvider) {
    super(context, dataProvider);
  }

  @Override
  protected String getFetchUrl() {
    // Requests up to 50 groups per page. The page token comes from the data provider, so each call
    // continues where the previous page ended.
    String[] parameters = {
        "customer=my_customer",
        String.format("pageToken=%s", dataProvider.getNextPageToken()),
        "maxResults=50"};
    return FrameworkUtil.makeCloudDirectoryUrl("groups", parameters);
  }

  @Override
  protected JsonListParser<GroupObj> getListParser() {
    return JsonGroupListParser.INSTANCE;
  }

  @Override
  protected void clearcutLogging(long timeTakenInMillis, int responseSize) {
    ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
        .logListGroupLatencyMetrics(timeTakenInMillis, responseSize);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = super.getView(position, convertView, parent);
    final GroupObj group = getItem(position);
    ImageView photo = group.getImageView(row);

    LetterTileDrawable letter = new LetterTileDrawable(CPanelApplication
        .getCPanelApplicationContext().getResources());
    // Expects a non-empty email. The tile shows its first character, so a group email starting
    // with s gets the letter s.
    letter.setLetter(group.getEmail().charAt(0));
    final 
    CheckableDrawable drawable = new CheckableDrawable(letter,
        CPanelApplication.getCPanelApplicationContext().getResources(), 
        selectedObjects.contains(group.getLookupKey())?CheckableDrawable.CheckableState.CHECKED:currentDefaultState);

    if (!selectedObjects.isEmpty() && selectedObjects.contains(group.getLookupKey())) {
      drawable.setCheckableState(CheckableDrawable.CheckableState.CHECKED);
    }

    // A later bind of the same lookup key replaces the stored drawable, so the map holds the tile
    // most recently bound for each group.
    keyToCheckableMap.put(group.getLookupKey(), drawable);

    photo.setContentDescription(CPanelApplication.getCPanelApplicationContext().getResources()
        .getString(R.string.cd_group_icon));
    Spinner spinner = (Spinner) row.findViewById(R.id.entity_spinner);
    photo.setOnClickListener(getCheckableIconListener(group, spinner));

    photo.setImageDrawable(drawable);
    return row;
  }
}
