package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.google.android.apps.enterprise.cpanel.common.MenuProvider;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Parent Activity used when fragments are embedded as part of this activity
 */
public class EntitySelectionActivity extends HomeActivity {

  /**
   * App identification key for the list of currently selected entity emails.
   */
  public static final String SELECTED_ENTITIES = "selectedEntities";

  /**
   * App identification key for the list of currently selected entity roles if any.
   */
  public static final String SELECTED_ENTITY_ROLES = "selectedEntityRoles";

  /**
   * App identification key for the set of parameters that disable selection of
   * certain entities.
   */
  public static final String DISABLE_SELECTIONS = "disableSelections";

  public static final String MULTI_SELECT = "multiSelect";

  /**
   * App identification key for the fragment operating mode.
   */
  public static final String SELECTION_MODE = "selectionMode";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Finishes activity with selection result.
   *
   * @param entityEmailIds the selected entities to return to calling activity.
   */
  public void finishActivity(ArrayList<String> entityEmailIds) {
    // Passes an empty roles list, so no roles extra is added to the result.
    finishActivity(entityEmailIds, Lists.<String>newArrayList());
  }

  /**
   * Finishes activity with selection result.
   *
   * @param entityEmailIds the selected entities to return to calling activity.
   * @param entityRoles the roles of the selected entities, if any.
   */
  public void finishActivity(ArrayList<String> entityEmailIds, ArrayList<String> entityRoles) {
    Intent returnIntent = new Intent();
    returnIntent.putStringArrayListExtra(SELECTED_ENTITIES, entityEmailIds);
    // The roles extra is added only when non-empty. Callers must read a missing extra as no roles.
    if (!entityRoles.isEmpty()) {
      returnIntent.putStringArrayListExtra(SELECTED_ENTITY_ROLES, entityRoles);
    }
    setResult(RESULT_OK, returnIntent);
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean ret = false;
    // Only a left-frame fragment implementing MenuProvider handles menu items. The superclass is
    // never called, so anything else returns false.
    Fragment frag = getFragmentInFrame(leftFrame);
    if (frag != null && frag instanceof MenuProvider) {
      ret = ((MenuProvider) frag).onMenuItemSelected(item);
    }
    return ret;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For request codes 600 and 700 with an OK result and data, the child's result is passed on
    // unchanged and this activity finishes.
    if ((requestCode == 600 ||
        requestCode == 700) &&
        resultCode == RESULT_OK && data != null) {
      setResult(RESULT_OK, data);
      finish();
    }
  }
}
