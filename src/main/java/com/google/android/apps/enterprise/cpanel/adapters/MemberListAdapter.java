/*
 * Lists the members of one group, fetching pages from the group's membership URL and parsing them
 * with JsonMemberListParser. getView decorates each row with a checkable letter tile. For user
 * members it also loads a photo asynchronously, fetches the user's details when no user adapter
 * already holds them, and colors owner and manager roles; group members get a group icon instead.
 * Photo loads and user fetches finish after binding, so the row is tagged with the member's title,
 * and the user-fetch callbacks compare against that tag before writing. That way a recycled row is
 * not overwritten with another member's data.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CircularDrawable;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseDetailsDialog;
import com.google.android.apps.enterprise.cpanel.image.AuthenticatedImageLoader;
import com.google.android.apps.enterprise.cpanel.image.ImageLoader;
import com.google.android.apps.enterprise.cpanel.model.GroupObj;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonMemberListParser;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.user.UserAction;
import com.google.android.apps.enterprise.cpanel.util.TextViewUtil;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import org.apache.http.client.methods.HttpGet;

/**
 * List Adapter extends Base list
 */
public class MemberListAdapter extends BaseListAdapter<MemberObj> {

  /**
   * The group whose members are listed; it supplies the membership URL and the JSON sent in the
   * extra parameters.
   */
  private final GroupObj group;
  /**
   * Handed to each member as it is bound in getView. It stays null until setCallback is called,
   * and members bound earlier keep the value that was set at that time.
   */
  private BaseDetailsDialog.CallBack callBack;

  public MemberListAdapter(
      Context context, GroupObj group, DataProvider<MemberObj> dataProvider) {
    super(context, dataProvider);

    this.group = group;
  }

  /**
   * Sets the callback parameter object with {@link #callBack}.
   */
  public void setCallback(BaseDetailsDialog.CallBack callBack) {
    this.callBack = callBack;
  }

  @Override
  protected JsonListParser<MemberObj> getListParser() {
    return JsonMemberListParser.INSTANCE;
  }

  /**
   * Member lists log no latency metrics, unlike the group and notification lists.
   */
  @Override
  protected void clearcutLogging(long timeTakenInMillis, int responseSize) {
    // do nothing
  }

  /**
   * Each page request reuses the group's membership URL with the provider's next page token.
   */
  @Override
  protected String getFetchUrl() {
    return group.getMembershipUrl(dataProvider.getNextPageToken());
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = super.getView(position, convertView, parent);

    // The cast assumes the base row's root view is a LinearLayout; the gravity centers the icon
    // and text vertically.
    LinearLayout userView = (LinearLayout) row;
    userView.setGravity(Gravity.CENTER_VERTICAL);

    ImageView memberIcon = (ImageView) row.findViewById(R.id.icon_listEntity);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) memberIcon.getLayoutParams();
    // The top margin is cleared so the icon lines up with the vertically centered text.
    lp.topMargin = 0;

    final ImageView memberTypeImage =
        (ImageView) row.findViewById(R.id.member_type_icon);

    final TextView role = (TextView) row.findViewById(R.id.txt_secondLine_status);

    final MemberObj member = getItem(position);
    member.setCallBack(callBack);

    LetterTileDrawable letter = new LetterTileDrawable(context.getResources());
    // Prefers the email and falls back to the title when the email is null or empty, so a member
    // with no email and the title Sales gets the letter S. The same value serves as the image key,
    // the user lookup key and the row tag.
    String memberTitle;
    if (Strings.isNullOrEmpty(member.getEmail())) {
      memberTitle = member.getTitle();
    } else {
      memberTitle = member.getEmail();
    }
    // An empty title leaves the tile without a letter instead of failing on charAt(0).
    if (!Strings.isNullOrEmpty(memberTitle)) {
      letter.setLetter(memberTitle.charAt(0));
    }
    // Remember which member this row currently shows, so late user fetches can detect recycling.
    row.setTag(R.id.txt_firstLine, memberTitle);

    // The tile starts CHECKED when the member's lookup key is in selectedObjects and otherwise
    // starts in currentDefaultState.
    final CheckableDrawable drawable = new CheckableDrawable(letter,
        CPanelApplication.getCPanelApplicationContext().getResources(), 
        selectedObjects.contains(member.getLookupKey())?CheckableDrawable.CheckableState.CHECKED:currentDefaultState);
    memberIcon.setImageDrawable(drawable);
    memberIcon.setContentDescription(CPanelApplication.getCPanelApplicationContext().getResources()
        .getString(R.string.cd_group_member_icon));

    if (member.getType() == MemberObj.MemberType.USER) {
      AuthenticatedImageLoader imageLoader =
          CpanelInjector.getInstance().getAuthenticatedImageLoader(
              AuthenticatedImageLoader.ImageResourceType.USER);
      imageLoader.asyncLoad(
          UserObj.getImageUrl(memberTitle),
          UserObj.getIconBitmap(),
          new ImageLoader.BitmapCallback() {

            @Override
            public void onImageLoaded(Bitmap bitmap) {
              // The value passed is half of entity_list_icon_size, so a 40px icon gives 20.
              int diameter =
                  CPanelApplication.getCPanelApplicationContext().getResources()
                      .getDimensionPixelSize(R.dimen.entity_list_icon_size) / 2;
              CircularDrawable roundDrawable = new CircularDrawable(bitmap, diameter);
              // The selection is re-read when the photo arrives, so an item checked between
              // binding and loading keeps its checked state.
              drawable.setInnerDrawable(roundDrawable, selectedObjects.contains(member.getLookupKey())?CheckableDrawable.CheckableState.CHECKED:currentDefaultState);
              drawable.invalidateSelf();
            }
          });

      // Both calls run only for user members, and the role text is colored whether or not the user
      // fetch later succeeds.
      fetchUserIfNotPresent(memberTitle, row, member.getRole());
      colorRoleTextIfRequired(member.getRole(), role, memberTypeImage);
    } else if (member.getType() == MemberObj.MemberType.GROUP) {
      memberTypeImage.setImageDrawable(CPanelApplication.getCPanelApplicationContext()
          .getResources().getDrawable(R.drawable.logo_group_grey));
      memberTypeImage.setContentDescription(CPanelApplication.getCPanelApplicationContext()
          .getResources().getString(R.string.cd_icon_group));
      memberTypeImage.setVisibility(View.VISIBLE);
    }

    // The map keeps one drawable per lookup key, so rebinding a recycled row to the same member
    // replaces the older entry.
    keyToCheckableMap.put(member.getLookupKey(), drawable);
    Spinner spinner = (Spinner) row.findViewById(R.id.entity_spinner);
    memberIcon.setOnClickListener(getCheckableIconListener(member, spinner));

    return row;
  }

  /**
   * Handle the MemberType {@code OWNER} and {@code MANAGER}
   *
   * @param role
   *          The role of the user
   * @param roleView
   *          The view that would have to be set the text color to.
   * @param memberTypeImage
   *          The image for the user.
   */
  private void colorRoleTextIfRequired(MemberObj.Role role, TextView roleView,
      ImageView memberTypeImage) {
    // Only OWNER and MANAGER are highlighted, and for them the member type icon is hidden. Other
    // roles leave both views unchanged.
    if (role == MemberObj.Role.OWNER || role == MemberObj.Role.MANAGER) {
      roleView.setTextColor(CPanelApplication.getCPanelApplicationContext()
          .getResources().getColor(R.color.app_accent_color));
      memberTypeImage.setVisibility(View.GONE);
    }
  }

  /**
   * Helper function to check if the user is already present and if not present, fetch the
   * user information from server.
   */
  private void fetchUserIfNotPresent(final String userKey, final View row, final MemberObj.Role role) {
    // Looks the user up by the member's email or title in the user adapters already loaded. A hit
    // skips the network request entirely.
    UserObj user = CpanelInjector.getInstance().getUserListAdapterUtil().searchInAdapters(userKey);
    Activity activity = CpanelInjector.getInstance().getCurrentActivity();

    if (user == null) {
      // The request URL is built from the same key that was used for the local lookup.
      HttpGet request = new HttpGet(UserObj.getUserSearchUrl(userKey));
      UserAction userAction =
          new UserAction(activity, request, Action.ActionType.FETCH, false) {

            // The result arrives after getView has returned, so the row tag is compared first.
            // Objects.equal also handles a null tag.
            @Override
            public void actionSuccessful(UserObj result) {
              // On success, the first and second lines are replaced with the user's full name and
              // email, unless the row has since been rebound to another member.
              if (!Objects.equal(userKey, row.getTag(R.id.txt_firstLine))) {
                return;
              }
              TextViewUtil.showHideText(row, R.id.txt_firstLine, result.getName().getFullName());
              TextViewUtil.showHideText(row, R.id.txt_secondLine, result.getEmail());
            }

            @Override
            public void actionFailed(String resultString) {
              // This is the same recycling check as on success. Only a row still showing this
              // member, with the plain MEMBER role, gets the external user icon.
              if (!Objects.equal(userKey, row.getTag(R.id.txt_firstLine))) {
                return;
              }
              // An external user was found. Set the associated icon
              if (role == MemberObj.Role.MEMBER) {
                ImageView emailIcon = (ImageView) row.findViewById(R.id.member_type_icon);
                emailIcon.setImageDrawable(CPanelApplication.getCPanelApplicationContext()
                    .getResources().getDrawable(R.drawable.external_user));
                emailIcon.setContentDescription(CPanelApplication.getCPanelApplicationContext()
                    .getResources().getString(R.string.cd_icon_external_user));
                emailIcon.setVisibility(View.VISIBLE);
              }
            }
          };

      userAction.performAction();
    }
  }

  /**
   * Passes the group as its JSON string under group_key, so the group travels with the list's
   * extra parameters.
   */
  @Override
  protected Bundle getExtraParameters() {
    Bundle extras = new Bundle();
    extras.putString("group_key", group.getJsonString());
    return extras;
  }
}
