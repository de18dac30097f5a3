/*
 * Lists the devices through the injector's shared JamboardListAdapter. A floating action button
 * opens JamboardProvisionActivity for a result under request code 100, and the list is refreshed
 * when that activity returns RESULT_OK. When the list turns out empty outside a resume, the
 * details pane on the right is hidden. Search is never active on this screen.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.JamboardProvisionActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.model.JamboardObj;

/** Fragment to display Jamboard list. */
public class JamboardListFragment extends BaseListFragment<JamboardObj> {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    initFab(
        view,
        R.string.cd_jamboard_provision,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent provisionJamboard = new Intent(getActivity(), JamboardProvisionActivity.class);
            // With FLAG_ACTIVITY_NO_HISTORY, the provisioning screen is not kept on the back stack
            // once the user leaves it.
            provisionJamboard.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult under code 100.
            startActivityForResult(provisionJamboard, 100);
          }
        });

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 100:
        if (resultCode == Activity.RESULT_OK) {
          // JamboardProvisionActivity sets RESULT_OK only when Done is pressed, so leaving it any
          // other way keeps the current list.
          performRefresh();
        }
        break;
    }

    // super is still called for every request code, including 100.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public String getTitle() {
    return getString(R.string.title_jamboards);
  }

  @Override
  protected BaseListAdapter<JamboardObj> getOrCreateAdapter() {
    // JamboardDetailsFragment looks up ids through the same injector method, so it only finds
    // devices loaded here.
    return injector.getJamboardListAdapter(getActivity());
  }

  @Override
  protected String getCategory() {
    return AnalyticsUtil.Categories.JAMBOARD.getCategory();
  }

  @Override
  protected boolean isShowingSearchResults() {
    // Always false here, so notifyEmpty's check depends only on resuming and attachment.
    return false;
  }

  @Override
  protected int getEmptyMessageId() {
    return R.string.jamboard_empty;
  }

  @Override
  public void notifyEmpty() {
    super.notifyEmpty();
    // The pane is hidden only after an empty load while the fragment is attached, because
    // getParentActivity needs an activity, and not during a resume.
    if (!isShowingSearchResults() && !isResuming() && isAdded()) {
      getParentActivity().hideRightFrame();
    }
  }
}
