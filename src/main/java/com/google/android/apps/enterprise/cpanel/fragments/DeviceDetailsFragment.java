/*
 * Shows one managed device in a detail pane with a header that collapses on scroll, and runs
 * approve, block, delete and wipe actions on it. onCreate finds the device in the device list
 * adapters by the resource id passed in the arguments, and onCreateView builds the views and the
 * scroll listener that shrinks the header. onCheckedResume looks the device up again: it closes
 * the pane if the device is gone, or reopens a user dialog whose key was saved in state. A menu
 * click opens a DeviceActionDialog, whose callback updates the device's status, the adapters, the
 * header, the menu and the colours. The shared device field is null when no adapter holds the id,
 * and several methods skip their work in that case.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.HomeActivity;
import com.google.android.apps.enterprise.cpanel.common.Action;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.PopulateCollapsibleDeviceDetailsView;
import com.google.android.apps.enterprise.cpanel.common.PopulateDeviceDetailsView;
import com.google.android.apps.enterprise.cpanel.dialogs.BaseActionDialog;
import com.google.android.apps.enterprise.cpanel.dialogs.DeviceActionDialog;
import com.google.android.apps.enterprise.cpanel.model.DeviceObj;
import com.google.android.apps.enterprise.cpanel.model.UserObj;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CustomScrollView;
import com.google.android.apps.enterprise.cpanel.view.AutoHideSnackbar;
import com.google.android.apps.enterprise.cpanel.view.FrameLayoutWithTouchIntercept;
import com.google.api.client.util.Lists;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * The device details of each device. This fragment shows information about a
 * particular device and has actions related to it.
 */
public class DeviceDetailsFragment extends BaseFragment implements ToolbarProvider {

  /**
   * Bundle key under which onSaveInstanceState stores the member email of an open user dialog, so
   * it can be reopened after recreation.
   */
  private static final String PARAM_USER_KEY = "param_userKey";

  /**
   * Argument key under which callers pass the resource id of the device to display.
   */
  public static final String PARAM_RESOURCE_ID = "param_resourceId";

  /**
   * Looked up from the device list adapters rather than passed in; null when the id is missing or
   * not found in any adapter.
   */
  private DeviceObj device;
  private LinearLayout deviceInfo;
  private Toolbar toolbar;

  private PopulateDeviceDetailsView populateDeviceDetailsView;
  private String deviceResourceId;
  private String userKey;
  /**
   * Set by the scroll listener once the header is docked, so setTitle shows the model in the
   * toolbar only in that state.
   */
  private boolean showTitleInToolbar;
  /**
   * Kept so onPause can dismiss the dialog's progress indicator.
   */
  DeviceActionDialog deviceActionDialog;

  /**
   * Colour resource currently applied to the toolbar; it is transparent while the header is
   * expanded, and updateToolbarColor recolours only when it is not.
   */
  int currentToolbarColorId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The resource id is kept in a field so onCheckedResume can repeat the lookup and pick up a
    // refreshed or removed device.
    if (getArguments() != null && getArguments().getString(PARAM_RESOURCE_ID) != null) {
      deviceResourceId = getArguments().getString(PARAM_RESOURCE_ID);
      Preconditions.checkNotNull(deviceResourceId, "device to be displayed shouldn't be bull");

      device = injector.getDeviceListAdapterUtil().searchInAdapters(deviceResourceId);
    }

    // Restored key of a user whose details dialog was open; onCheckedResume consumes it once.
    if (savedInstanceState != null) {
      userKey = savedInstanceState.getString(PARAM_USER_KEY);
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public void setupToolbar(boolean isTopLevel) {
    // With no device, the toolbar gets no click handlers at all.
    if (device == null) {
      return;
    }

    // Route toolbar menu clicks to the menu handler
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem menuItem) {
        return onMenuItemSelected(menuItem);
      }
    });

    // Only the top-level pane recolours the status bar: grey for statuses with a dark background,
    // amber for pending, the primary colour otherwise. It also swaps in a close icon.
    if (isTopLevel) {

      getParentActivity().setStatusBarColor(device.isDeviceWithDarkBackgroundStatus()
          ? R.color.quantum_grey600
          : device.getStatusType() == DeviceObj.Status.PENDING
              ? R.color.quantum_amber700
              : R.color.app_primary_color);

      // Adjust navigation buttons
      toolbar.setNavigationIcon(R.drawable.quantum_ic_close_white_24);
      toolbar.setNavigationContentDescription(R.string.msg_close);
    }

    // The navigation button goes back
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
  }

  @SuppressWarnings("deprecation")
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root is later cast to FrameLayoutWithTouchIntercept, so the layout's root element must
    // be that type.
    final View deviceDetailsView = inflater.inflate(R.layout.device_details, null);
    toolbar = (Toolbar) deviceDetailsView.findViewById(R.id.toolbar);
    toolbar.setTitleTextAppearance(getActivity(), R.style.UserDetailsTitle);
    deviceInfo = (LinearLayout) deviceDetailsView.findViewById(R.id.device_details_header);

    final TextView deviceName = (TextView) deviceInfo.findViewById(R.id.device_name);
    final LinearLayout deviceStatusSection = (LinearLayout) deviceInfo
        .findViewById(R.id.device_status_section);

    // The collapsible populator fills both the header and the body from a DeviceObj.
    populateDeviceDetailsView =
        new PopulateCollapsibleDeviceDetailsView(deviceDetailsView, this);

    final CustomScrollView scroll = (CustomScrollView)
        deviceDetailsView.findViewById(R.id.scroll);
    scroll.requestDisallowInterceptTouchEvent(true);
    scroll.setScrollListener(new CustomScrollView.ScrollListener() {

      @Override
      public void onScroll(final int currentY) {
        // avoid crashing if user exits the details page before a scroll event is triggered
        if (getActivity() == null || getActivity().isFinishing() ) {
          return;
        }

        final Resources.Theme theme = getActivity().getTheme();
        TypedArray styledAttributes = theme.obtainStyledAttributes(new int[] 
            {android.R.attr.actionBarSize});
        
        // Minimum height: the action bar size plus the header margins
        float minHeight = (int) styledAttributes.getDimension(0, 0);
        minHeight += getResources().getDimension(R.dimen.margin_70); 
        minHeight += getResources().getDimension(R.dimen.margin_28); 
        minHeight += getResources().getDimension(R.dimen.margin_40); 
        
        float maxHeight = getResources().getDimension(R.dimen.user_details_initial_height);

        // Calculate the size of the Toolbar based on how much it can move upwards
        final float maxHeightBuffer = maxHeight - minHeight;
        final float currentHeightBuffer = (int) Math.max(minHeight, maxHeight - currentY)
            - minHeight;
        final float bufferFraction = currentHeightBuffer / maxHeightBuffer;

        // Calculate the size of the title text based on a % scale
        final float minTextSize = getResources().getDimension(R.dimen.text_size_title);
        float maxTextSize = getResources()
            .getDimension(R.dimen.user_details_title_text_size);
        // Linear interpolation: fraction 1 gives the large title size, 0 gives the normal title
        // size, and 0.6 lands 60% of the way up.
        final Float textSize = minTextSize + (maxTextSize - minTextSize) * bufferFraction;
        deviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Set the alpha and visibility of the extra rows that go away on the scroll up
        deviceStatusSection.setAlpha(bufferFraction);
        // Docked means currentY >= maxHeightBuffer; the large name hides there because the toolbar
        // title takes over.
        deviceName.setVisibility(currentY >= maxHeightBuffer ? View.INVISIBLE : View.VISIBLE);

        // Show the title in the Toolbar once it is docked
        toolbar.setTitle(currentY >= maxHeightBuffer ? device.getModel() : "");

        // Use the status colour once docked, transparent while scrolling
        final int mainColorId;
        // Same status-to-colour rule as the status bar and updateToolbarColor; change all of them
        // together.
        if (device.isDeviceWithDarkBackgroundStatus()) {
          mainColorId = R.color.quantum_grey600;
        } else {
          mainColorId =
             device.getStatusType() == DeviceObj.Status.PENDING
                 ? R.color.quantum_amber700
                 : R.color.app_primary_color;
        }
        // Transparent while the header is expanded, so the header's own background shows through
        // behind the toolbar.
        currentToolbarColorId = currentY >= maxHeightBuffer ? mainColorId : R.color.transparent;
        showTitleInToolbar = currentY >= maxHeightBuffer ? true : false;
        toolbar.setBackgroundColor(getResources().getColor(currentToolbarColorId));
      }
    });

    ((FrameLayoutWithTouchIntercept) deviceDetailsView).setInterceptTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent motionEvent) {
            // We need to react on any touch within the card and hide the snackbar if necessary
            AutoHideSnackbar snackbar = ((HomeActivity) getActivity()).getSnackbar();
            if (!snackbar.isAutoHideEnabled() && !snackbar.isHidden()) {
              snackbar.hide();
            }

            // The touch of this view should not affect other views - it only hides the snackbar
            return false;
          }
    });

    // Start at the top once the view is laid out
    scroll.post(new Runnable() {
      @Override
      public void run() {
        scroll.scrollTo(0, 0);
      }
    });

    // Without a device the views stay empty; onCheckedResume then closes the pane.
    if (device != null) {
      populateDeviceDetailsView.populateHeaderView(device, deviceInfo);
      populateDeviceDetailsView.populateView(device);
    }

    return deviceDetailsView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the injector's email for the currently open dialog, not this fragment's userKey field.
    outState.putString(PARAM_USER_KEY, CpanelInjector.getInstance().getMemberEmailForOpenDialog());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onCheckedResume() {
    super.onCheckedResume();

    // A fresh lookup, because the list may have changed while the fragment was paused; a null
    // result means the device no longer exists.
    device = injector.getDeviceListAdapterUtil().searchInAdapters(deviceResourceId);
    if (device == null) {
      // Posted, since the fragments can't be changed while they are being resumed.
      toolbar.post(new Runnable() {
        @Override
        public void run() {
          getParentActivity().hideRightFrame();
        }
      });
    } else if (userKey != null) {
      UserObj user = CpanelInjector.getInstance().getUserListAdapterUtil()
          .searchInAdapters(userKey);
      // Cleared before the dialog opens, so a later resume does not open it a second time.
      userKey = null;
      CpanelInjector.getInstance().createUserDetailsDialog(user, null).initAndShow();
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_fragment_device_details);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // The dialog works on a list, so the single device is wrapped in one.
    List<DeviceObj> selectedDevices = Lists.newArrayList();
    selectedDevices.add(device);
    Action.ActionType action;
    String actionForAnalytics;
    // Each menu id maps to both an action type and an analytics name. Unknown ids return false so
    // that other handlers can take them.
    if (item.getItemId() == R.id.menu_device_approve) {
      action = Action.ActionType.APPROVE;
      actionForAnalytics = AnalyticsUtil.Actions.APPROVE.getAction();
    } else if (item.getItemId() == R.id.menu_device_block) {
      action = Action.ActionType.BLOCK;
      actionForAnalytics = AnalyticsUtil.Actions.BLOCK.getAction();
    } else if (item.getItemId() == R.id.menu_device_delete) {
      action = Action.ActionType.DELETE;
      actionForAnalytics = AnalyticsUtil.Actions.DELETE.getAction();
    } else if (item.getItemId() == R.id.menu_device_account_wipe) {
      action = Action.ActionType.ACCOUNT_WIPE;
      actionForAnalytics = AnalyticsUtil.Actions.ACCOUNT_WIPE.getAction();
    } else if (item.getItemId() == R.id.menu_device_full_wipe) {
      action = Action.ActionType.DEVICE_WIPE;
      actionForAnalytics = AnalyticsUtil.Actions.DEVICE_WIPE.getAction();
    } else {
      return false;
    }

    // Stored in the field so onPause can dismiss its progress dialog if the app goes to the
    // background.
    deviceActionDialog =
        new DeviceActionDialog(this, selectedDevices, action, getCallback(action));

    // The event is recorded with the single-device label before the dialog is shown.
    AnalyticsUtil.trackEvent(AnalyticsUtil.Categories.DEVICE.getCategory(),
        actionForAnalytics,
        AnalyticsUtil.Labels.SINGLE.getLabel());

    deviceActionDialog.initAndShow();
    return true;
  }

  /**
   * Builds the callback run after the dialog's action succeeds; the action type decides the status
   * the device changes to.
   */
  public BaseActionDialog.Callback getCallback(final Action.ActionType action) {
    return new BaseActionDialog.Callback() {

      @Override
      public void onActionSuccessfullyCompleted() {
        // Computed once because the action can finish after the fragment has left its activity.
        final boolean noActivity = getActivity() == null
            || getActivity().isFinishing();

        switch (action) {
          case APPROVE:
            device.setStatus(DeviceObj.Status.APPROVED);
            break;
          case BLOCK:
            device.setStatus(DeviceObj.Status.BLOCKED);
            break;
          // A deleted device closes the pane only in single-pane layout, is removed from the
          // adapters, and returns early so nothing repaints a device that is gone.
          case DELETE:
            HomeActivity activity = (HomeActivity) getActivity();
            if (!noActivity && !activity.isTwoPaneLayout()) {
              activity.hideRightFrame();
            }
            CpanelInjector.getInstance().getDeviceListAdapterUtil()
                .removeFromAdapters(device.getLookupKey());
            return;
          case ACCOUNT_WIPE:
          case DEVICE_WIPE:
            device.setStatus(DeviceObj.Status.WIPING);
            break;
          default:
            break;
        }
        // After a status change, the adapters get the device, the header is repainted, and the
        // menu is rebuilt so onCreateOptionsMenu removes actions that no longer apply.
        CpanelInjector.getInstance().getDeviceListAdapterUtil().updateAdapters(device);
        populateDeviceDetailsView.populateHeaderView(device, deviceInfo);
        if (!noActivity && isAdded()) {
          getActivity().invalidateOptionsMenu();
        }
        updateToolbarColor();
        if (!noActivity) {
          getParentActivity().setStatusBarColor(device.isDeviceWithDarkBackgroundStatus()
              ? R.color.quantum_grey600
              : device.getStatusType() == DeviceObj.Status.PENDING
                  ? R.color.quantum_amber700
                  : R.color.app_primary_color);
        }
      }
    };
  }

  /** Update the toolbar color when the device status changes */
  private void updateToolbarColor() {
    // The callback can run with no live activity, so the resources are not touched then.
    if (getActivity() == null || getActivity().isFinishing()) {

      return;
    }

    // While the header is expanded the toolbar must stay transparent; only a docked toolbar takes
    // the new status colour.
    if (currentToolbarColorId != R.color.transparent) {
      currentToolbarColorId = device.isDeviceWithDarkBackgroundStatus()
          ? R.color.quantum_grey600
          : device.getStatusType() == DeviceObj.Status.PENDING ? R.color.quantum_amber700 
              : R.color.app_primary_color;
      toolbar.setBackgroundColor(getResources().getColor(currentToolbarColorId));
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dismiss any progress dialog of a device action when the app goes into background
    if (deviceActionDialog != null) {
      deviceActionDialog.dismissProgressDialog();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clear the menu before inflating it again
    toolbar.getMenu().clear();
    // A device that is in no list gets no actions; onCheckedResume closes its pane.
    if (device == null) {
      return;
    }
    toolbar.inflateMenu(R.menu.menu_device_list_selected);

    // Change the background color to match the device's corresponding status color
    if (device.isDeviceWithDarkBackgroundStatus()) {
      deviceInfo.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
    } else if (device.getStatusType() == DeviceObj.Status.PENDING) {
      deviceInfo.setBackgroundColor(getResources().getColor(R.color.quantum_amber700));
    } else {
      deviceInfo.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
    }

    // An approved device cannot be approved again
    if (device.getStatusType() == DeviceObj.Status.APPROVED) {
      toolbar.getMenu().removeItem((R.id.menu_device_approve));
      // A blocked device cannot be blocked again
    } else if (device.getStatusType() == DeviceObj.Status.BLOCKED) {
      toolbar.getMenu().removeItem((R.id.menu_device_block));
      // A pending device cannot be wiped
    } else if (device.getStatusType() == DeviceObj.Status.PENDING) {
      toolbar.getMenu().removeItem((R.id.menu_device_full_wipe));
      toolbar.getMenu().removeItem((R.id.menu_device_account_wipe));
      // Any other device can only be deleted
    } else {
      toolbar.getMenu().removeItem(R.id.menu_device_approve);
      toolbar.getMenu().removeItem(R.id.menu_device_block);
      toolbar.getMenu().removeItem(R.id.menu_device_full_wipe);
      toolbar.getMenu().removeItem(R.id.menu_device_account_wipe);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void setTitle() {
    // Skipped when this fragment does not contribute to the title or has no device. The activity
    // title is blanked, the toolbar shows the model only when docked, and the model name is
    // announced for accessibility either way.
    if (contributeToTitle() && device != null) {
      final String name = device.getModel();
      getActivity().setTitle("");
      toolbar.setTitle(showTitleInToolbar ? device.getModel() : "");
      AccessibilityUtil.makeAnnouncement(getView(), name);
    }
  }
}
