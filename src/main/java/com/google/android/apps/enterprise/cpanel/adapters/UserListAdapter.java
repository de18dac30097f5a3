/*
 * Shows users in a paged list whose source depends on listType. Most types use directory queries
 * filtered by status, admin flag or a search string. The transfer types use a transfer listing,
 * and each entry is resolved to a user by its own request. getView draws each row with a
 * role-coloured status line, a letter tile that is swapped for the photo once it loads, and in
 * selection mode a role spinner for each checked user. Selection callbacks keep usersToRoleMap and
 * visibleSpinners in step with the checked rows.
 */
package com.google.android.apps.enterprise.cpanel.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CPanelApplication;
import com.google.android.apps.enterprise.cpanel.common.CheckableDrawable;
import com.google.android.apps.enterprise.cpanel.common.CircularDrawable;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.LetterTileDrawable;
import com.google.android.apps.enterprise.cpanel.image.AuthenticatedImageLoader;
import com.google.android.apps.enterprise.cpanel.image.ImageLoader;
import com.google.android.apps.enterprise.cpanel.model.JsonListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonTransferListParser;
import com.google.android.apps.enterprise.cpanel.model.JsonUserListParser;
import com.google.android.apps.enterprise.cpanel.model.MemberObj;
import com.google.android.apps.enterprise.cpanel.model.TransferResource;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.net.HttpCallback;
import com.google.android.apps.enterprise.cpanel.providers.DataProvider;
import com.google.android.apps.enterprise.cpanel.util.ClearcutManager;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.apps.enterprise.cpanel.util.SortKey;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An adapter for lists of users
 *
 */

public class UserListAdapter extends BaseListAdapter<UserObj> {
  /**
   * Callback shared by every request of the latest transfer batch. Replacing it makes responses
   * from older batches ignored.
   */
  private HttpCallback<JSONObject> callback;
  /**
   * User JSON collected for the current transfer batch, reset on each fetchEntityList.
   */
  private JSONArray users;
  /**
   * Number of per-user requests in the current batch; completion fires when numUsers reaches it.
   */
  private int requestSize;
  /**
   * Responses finished in the current batch, counting both successes and errors.
   */
  private int numUsers;
  /**
   * Non-empty value switches getFetchUrl to a search query that ignores the list-type filter.
   */
  private String searchQuery = "";

  public static final SortKey DEFAULT_SORTKEY = SortKey.FIRSTNAME;

  /**
   * Role chosen in each checked row's spinner, written under the user's lookup key in selection
   * mode.
   */
  public Map<String, MemberObj.Role> usersToRoleMap = Maps.newHashMap();

  /**
   * Spinners currently shown, so unselectAll can hide them without walking every row.
   */
  private List<Spinner> visibleSpinners;
  public enum ListType {
    ALL(0),
    ACTIVE(1),
    SUSPENDED(2),
    ADMINISTRATORS(3),
    TRANSFER_PROGRESS(4),
    TRANSFER_FAILED(5),
    SELECTION_MODE(6);

    private int index;

    private ListType(int index) {
      this.index = index;
    }

    public int getIndex() {
      return index;
    }

    /**
     * Unknown indexes fall back to ALL rather than failing.
     */
    public static ListType getListType(int index) {
      for (ListType listType : values()) {
        if (listType.getIndex() == index) {
          return listType;
        }
      }
      return ALL;
    }
  }

  public ListType listType;
  protected UserListAdapter(Context context, DataProvider<UserObj> dataProvider) {
    super(context, dataProvider);
    numUsers = 0;
    listType = ListType.ALL;
    visibleSpinners = new ArrayList<>();
  }

  @Override
  protected JsonListParser<UserObj> getListParser() {
    return JsonUserListParser.INSTANCE;
  }

  @Override
  protected String getFetchUrl() {
    // Transfer types query the transfer service by status. A search string comes next and drops
    // the name ordering. Otherwise the list type picks the directory filter, e.g. SUSPENDED adds
    // query=isSuspended=true.
    if (listType == ListType.TRANSFER_PROGRESS || listType == ListType.TRANSFER_FAILED ) {
      String query = listType == ListType.TRANSFER_PROGRESS ? "status=inProgress" : "status=failed";
      return FrameworkUtil.makeTransferURL("transfers", query);
    } else if (!Strings.isNullOrEmpty(searchQuery)) {
    return FrameworkUtil.makeCloudDirectoryUrl(
        "users",
        "customer=my_customer",
        "pageToken=" + dataProvider.getNextPageToken(),
        "query=" + searchQuery,
        "maxResults=50",
        "fields=users(id,primaryEmail,name,isAdmin,isDelegatedAdmin,suspended,aliases,phones,"
            + "addresses,emails,lastLoginTime),nextPageToken");
  }
    switch(listType) {
      case ACTIVE: return getFetchUrl("isSuspended=false");
      case SUSPENDED: return getFetchUrl("isSuspended=true");
      case ADMINISTRATORS: return getFetchUrl("isAdmin=true");
      default: return getFetchUrl(null);
    }
  }

  /**
   * Common directory URL for the filtered lists. With no filter, an empty string is passed in the
   * query's place.
   */
  private String getFetchUrl(String query) {
    return FrameworkUtil.makeCloudDirectoryUrl(
        "users",
        "customer=my_customer",
        "pageToken=" + dataProvider.getNextPageToken(),
        "maxResults=50",
        Strings.isNullOrEmpty(query) ? "" : "query=" + query,
        "orderBy=givenName",
        "sortOrder=ASCENDING",
        "fields=users(id,primaryEmail,name,isAdmin,isDelegatedAdmin,suspended,aliases,phones,"
            + "addresses,emails,lastLoginTime),nextPageToken");
  }

  public void setListType(ListType listType) {
    this.listType = listType;
  }

  public void setSearchParameters(Bundle search) {
    // A missing "searchPrefix" becomes empty, which turns the search branch of getFetchUrl off.
    this.searchQuery = Strings.nullToEmpty(search.getString("searchPrefix"));
  }

  @Override
  protected void clearcutLogging(long latency, int numUser) {
    ClearcutManager.getInstance(CPanelApplication.getCPanelApplicationContext())
        .logListUserLatencyMetrics(latency, numUser);
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    View view1 = super.getView(position, view, parent);
    final UserObj user = getItem(position);
    TextView roleText = (TextView) view1.findViewById(R.id.txt_secondLine_status);

    // Role colouring applies only while nothing is selected; otherwise the status line keeps the
    // secondary text colour. Suspended wins over super admin, which wins over admin.
    int color = R.color.quantum_black_secondary_text;
    if (selectedObjects.isEmpty()) {
      if (user.isSuspended()) {
        color = R.color.user_suspended;
      } else if (user.isSuperAdmin()) {
        color = R.color.user_super_admin;
      } else if (user.isAdmin()) {
        color = R.color.user_admin;
      }
    }
    roleText.setTextColor(context.getResources().getColor(color));
    roleText.setVisibility(listType == ListType.ALL || listType == ListType.ACTIVE ? View.VISIBLE
        : View.GONE);

    ImageView imageView = user.getImageView(view1);
    final Spinner spinner = (Spinner) view1.findViewById(R.id.entity_spinner);

    // Each selection-mode row gets a fresh role adapter. A zero spinner width from resources means
    // wrap the content.
    if (listType == ListType.SELECTION_MODE) {
      ArrayAdapter<String> spinnerListAdapter = new ArrayAdapter<>(
          context, R.layout.spinner_item, R.id.txt_spinner_item,
          context.getResources().getStringArray(R.array.member_roles));

      spinnerListAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      spinner.setAdapter(spinnerListAdapter);
      int spinnerWidth = context.getResources().getDimensionPixelSize(R.dimen.entity_list_spinner_width);
      if (spinnerWidth == 0) {
        spinnerWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      spinner.getLayoutParams().width = spinnerWidth;
    }

    imageView.setTag(R.id.image_view_width,
        context.getResources().getDimensionPixelSize(R.dimen.entity_list_icon_size));

    LetterTileDrawable letterTile = new LetterTileDrawable(CPanelApplication
        .getCPanelApplicationContext().getResources());

    // Precondition: the full name is non-empty, since its first character is read.
    char letter = user.getName().getFullName().charAt(0);
    letterTile.setLetter(letter);
    // Checked if this user's lookup key is selected, otherwise the adapter-wide default state.
    CheckableDrawable.CheckableState state = currentDefaultState;
    if (selectedObjects.contains(user.getLookupKey())) {
      state = CheckableDrawable.CheckableState.CHECKED;
    }

    final CheckableDrawable drawable = new CheckableDrawable(letterTile,
        CPanelApplication.getCPanelApplicationContext().getResources(), state);

    // The tile shows at once. The loader callback later swaps in a round photo inside the same
    // checkable drawable.
    CpanelInjector.getInstance()
        .getAuthenticatedImageLoader(AuthenticatedImageLoader.ImageResourceType.USER).asyncLoad(
            user.getImageUrl(), UserObj.getIconBitmap(), getImageLoaderCallback(drawable, user));

    imageView.setImageDrawable(drawable);
    // Rows are recycled, so spinner visibility and visibleSpinners are reset from the selection on
    // every bind.
    if (listType == ListType.SELECTION_MODE) {
      if (selectedObjects.contains(user.getLookupKey())) {
        drawable.setCheckableState(CheckableDrawable.CheckableState.CHECKED);
        visibleSpinners.add(spinner);
        spinner.setVisibility(View.VISIBLE);
      } else {
        drawable.setCheckableState(currentDefaultState);
        visibleSpinners.remove(spinner);
        spinner.setVisibility(View.GONE);
      }
    }
    // Records this row's drawable under the user's key, replacing any entry from an earlier bind.
    keyToCheckableMap.put(user.getLookupKey(), drawable);
    imageView.setContentDescription(CPanelApplication.getCPanelApplicationContext().getResources()
        .getString(R.string.cd_user_icon));
    imageView.setOnClickListener(getCheckableIconListener(user, spinner));

    Spinner.OnItemSelectedListener
        listener =
        new Spinner.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int position,
              long l) {
            // The role is updated only when the map already holds the user's email key; the new
            // role is stored under the lookup key.
            if (usersToRoleMap.containsKey(user.getEmail())) {
              usersToRoleMap.put(user.getLookupKey(), FrameworkUtil.getRoleFromSpinner(spinner));
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
          }
        };

    spinner.setOnItemSelectedListener(listener);

    return view1;
  }

  /**
   * Builds the photo callback for one row. Selection is read again when the image arrives, because
   * it may have changed since the row was bound. The circle radius is half the icon size.
   */
  ImageLoader.BitmapCallback getImageLoaderCallback(
      final CheckableDrawable drawable, final UserObj user) {
    return new ImageLoader.BitmapCallback() {
      @Override
      public void onImageLoaded(Bitmap bitmap) {
        CircularDrawable circle =
            new CircularDrawable(bitmap, context.getResources().getDimensionPixelSize(
                R.dimen.entity_list_icon_size) / 2);
        CheckableDrawable.CheckableState state = currentDefaultState;
        if (selectedObjects.contains(user.getLookupKey())) {
          state = CheckableDrawable.CheckableState.CHECKED;
        }
        drawable.setInnerDrawable(circle, state);
      }
    };
  }

  @Override
  protected void onObjectSelected(UserObj object, final Spinner spinner) {
    if (listType == ListType.SELECTION_MODE) {
      usersToRoleMap.put(object.getLookupKey(), FrameworkUtil.getRoleFromSpinner(spinner));
      spinner.setVisibility(View.VISIBLE);
      visibleSpinners.add(spinner);
    }
  }

  @Override
  protected void onObjectUnselected(UserObj object, final Spinner spinner) {
    if (listType == ListType.SELECTION_MODE) {
      usersToRoleMap.remove(object.getEmail());
      spinner.setVisibility(View.GONE);
      visibleSpinners.remove(spinner);
    }
  }

  @Override
  public void unselectAll() {
    // After the base clears the selection, every tracked spinner is hidden and the tracking list
    // is emptied.
    super.unselectAll();
    for (Spinner spinner : visibleSpinners) {
      spinner.setVisibility(View.GONE);
    }
    visibleSpinners.clear();
  }

  @Override
  protected synchronized void fetchEntityList(JSONObject data) {
    List<TransferResource> list = JsonTransferListParser.INSTANCE.parse(data);
    users = new JSONArray();
    numUsers = 0;
    requestSize = list.size();
    if (requestSize == 0) {
      adapterCallback.onActionsComplete(new JSONObject());
    }
    callback = new HttpCallback<JSONObject>() {
      // working and lock make each response run from parseResponse through onSuccess or onError
      // before the next one starts parsing, which keeps the users array and the counter in step.
      private final Object lock = new Object();
      private boolean working;
      @Override
      protected JSONObject parseResponse(final String result) throws ParseException {
        synchronized (lock) {
          while(working) {
            try {
              lock.wait();
            } catch (InterruptedException e) {
              Log.e(getClass().getSimpleName(), "something has gone terribly wrong", e);
            }
          }
          working = true;
        }
        try {
          // responses for a callback that has since been replaced are ignored
          if (!isCurrentCallback(this)) {
            return null;
          }
          return new JSONObject(result);
        } catch (JSONException ex) {
          CpanelLogger.logw("Error parsing response " + result);
          CpanelLogger.logw(ex.toString());
          // An unparseable body yields an empty object rather than an error, so it still reaches
          // onSuccess.
          return new JSONObject();
        }
      }

      @Override
      public void onSuccess() {
        if (isCurrentCallback(this)) {
          addToUserList(getResponse());
        }
        // Always released, even for a stale callback, so waiting responses are not blocked
        // forever.
        synchronized (lock) {
          working = false;
          lock.notify();
        }
      }

      @Override
      public void onError(ErrorCode e) {
        if (isCurrentCallback(this)) {
          CpanelLogger.logw("error in parsing " + e.getErrorMessage());
          incrementCounter();
        }
        synchronized (lock) {
          working = false;
          lock.notify();
        }
      }
    };
    for (TransferResource resource : list) {
      // Each request looks up the transfer's source user by id.
      String url = FrameworkUtil.makeCloudDirectoryUrl("users", resource.getSourceUserId());
      CpanelInjector.getInstance().getAuthenticatedHttpClient(new HttpGet(url),
          callback, context).execute();
    }
  }

  private boolean isCurrentCallback(HttpCallback<JSONObject> requestingCallback) {
    // Identity comparison. Any callback other than the latest one is treated as stale.
    return requestingCallback == callback;
  }

  private JSONObject getUserResponse() {
    // Wraps the collected users under "users", the same key a user list response uses.
    JSONObject response = new JSONObject();
    try {
      response.put("users", users);
    } catch (Exception ex) {
      CpanelLogger.logw("Error parsing users");
    }
    return response;
  }
  /**
   * Example: with three transfers, two successes and one error, the third increment reaches 3 and
   * fires onActionsComplete exactly once.
   */
  private synchronized void incrementCounter() {
    numUsers++;
    if (numUsers == requestSize) {
      adapterCallback.onActionsComplete(getUserResponse());
    }
  }
  /**
   * Adds the user to both the JSON result and the visible list before counting it, so the
   * completion payload includes this user.
   */
  private synchronized void addToUserList(final JSONObject response) {
    users.put(response);
    update(new UserObj(response), true);
    incrementCounter();
  }

  @Override
  protected boolean handleSuccess() {
    // True only for the two transfer types, the same ones for which getFetchUrl builds a transfer
    // URL.
    return listType == ListType.TRANSFER_FAILED || listType == ListType.TRANSFER_PROGRESS;
  }

  @Override
  public void refresh() {
    super.refresh();
    // The image loader is refreshed as well as the list, so photos are requested again.
    AuthenticatedImageLoader.refresh();
  }
  public void setContext(Context applicationContext) {
    // Replaces the context used later for resources and for building HTTP requests.
    context = applicationContext;
  }
  @Override
  protected NoPiiString getNameForPrimesLatencyTracking() {
    return NoPiiString.fromConstant("UserList");
  }

}
