package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonUserGroupListParser;
import com.google.android.apps.enterprise.cpanel.model.UserGroupObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;

/**
 * Adapter for the list of groups a user belongs to. Each element of the list is a single group,
 * shown with a letter tile built from the group's email address.
 */
public class UsersGroupListAdapter extends BaseListAdapter<UserGroupObj> {
  // The email we are retrieving groups for.
  private String userEmail;

  /**
   * Constructs a UsersGroupListAdapter object.
   *
   * @param context an Android context
   * @param dataProvider a group data provider
   * @param userKey the email of the user whose groups are listed
   */
  public UsersGroupListAdapter(Context context, DataProvider<UserGroupObj> dataProvider, String userKey) {
    super(context, dataProvider);
    this.userEmail = userKey;
  }

  @Override
  public String getFetchUrl() {
    // Requests one page of up to 50 groups for this user. The provider's next-page token selects
    // which page.
    return FrameworkUtil.makeCloudDirectoryUrl(
        "groups", "userKey=" + userEmail, "pageToken=" + dataProvider.getNextPageToken(),
        "maxResults=50");
  }

  @Override
  protected JsonListParser<UserGroupObj> getListParser() {
    return JsonUserGroupListParser.INSTANCE;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    // The base class provides the row view. This method only swaps in the group's letter tile.
    final View current = super.getView(position, convertView, parent);
    final UserGroupObj group = getItem(position);
    final ImageView imageView = group.getImageView(current);
    // A new tile is built on every call, including for recycled rows.
    LetterTileDrawable letterTile = new LetterTileDrawable(CPanelApplication.getCPanelApplicationContext().getResources());
    // The group email must be non-empty, since charAt(0) throws on an empty string.
    letterTile.setLetter(group.getEmail().charAt(0));
    imageView.setContentDescription(CPanelApplication.getCPanelApplicationContext().getResources()
       .getString(R.string.cd_group_icon));
    imageView.setImageDrawable(letterTile);
    return current;
  }

  /**
   * Load timings are not logged for this list.
   */
  @Override
  protected void clearcutLogging(long timeTaken, int entityRetreivedSize) {
  }
}
