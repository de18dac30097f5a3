package com.google.android.apps.enterprise.cpanel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.fragments.BaseListFragment;
import com.google.android.apps.enterprise.cpanel.fragments.EmptyLayoutFragment;
import com.google.common.base.Strings;

/**
 * Parent class for activities that support search.
 *
 * All the classes that implement a search for their list objects
 * should extend this class. Note that any fragment lists shown
 * on the left pane should be of type {@link BaseListFragment}.
 */
public abstract class BaseSearchFilterActivity<T extends BaseListFragment<?>>
    extends HomeActivity {

  private Button clearSearchButton;
  private EditText searchPrefix;
  /**
   * Kept so onCheckedResume can tell whether a query was restored.
   */
  private Bundle savedInstanceState;

  private boolean isSelectionMode = false;

  /**
   * Name of the key under which a Search Query filter text, as a String, is
   * passed in
   */
  public static final String SEARCH_PREFIX_KEY = "searchPrefix";

  /**
   * When true, the empty search page will be shown in the left frame.
   */
  public static final String SEARCH_EMPTY_PAGE = "searchPage";

  /**
   * When true, the activity is run in selection mode.
   */
  public static final String SELECTION_MODE_KEY = "selectionMode";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.savedInstanceState = savedInstanceState;

    // On a fresh start, or when no query was saved, the empty-search page goes into the left
    // frame. When a query was saved, the left frame is left as the system restored it.
    String filterText = savedInstanceState == null ? "" : savedInstanceState
        .getString(SEARCH_PREFIX_KEY);

    Bundle extras = getIntent().getExtras();
    // Selection mode comes only from the launch extras and stays false when the key is absent.
    if (extras != null && extras.containsKey(SELECTION_MODE_KEY)) {
      isSelectionMode = extras.getBoolean(SELECTION_MODE_KEY);
    }

    // Add the Search Results fragment for empty query.

    if (Strings.isNullOrEmpty(filterText)) {
      Bundle bundle = new Bundle();
      bundle.putBoolean(SEARCH_EMPTY_PAGE, true);
      Fragment searchResultsFrag = Fragment.instantiate(this,
          getSearchResultsFragment().getName(), bundle);
      replaceLeftFrame(searchResultsFrag);
    }

  }

  @Override
  protected void onCheckedResume() {
    super.onCheckedResume();
    setupSearchBox();
    // The keyboard is raised only when there is no restored query.
    String filterText = (savedInstanceState == null) ? "" : savedInstanceState
        .getString(SEARCH_PREFIX_KEY);
    if (Strings.isNullOrEmpty(filterText)) {
      showSoftKeyboard();
    }
    // Keep the navigation drawer locked closed
    drawerLayout
        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  @Override
  public void onBackPressed() {
    // In single-pane layout, back first closes the right pane. Only after that does it finish the
    // activity.
    if (!isTwoPaneLayout() && isRightFrameShowing()) {
      hideRightFrame();
    } else {
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up behaves exactly like back.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected Class<? extends Fragment> getDefaultMainFragment() {
    return EmptyLayoutFragment.class;
  }

  public boolean isSelectionMode() {
    return isSelectionMode;
  }

  /**
   * Get a handle to search views within the action bar and set up listeners and
   * the initial display state for them.
   */
  protected void setupSearchBox() {
    // Looked up from the toolbar on each call, so the fields track whichever search views the
    // toolbar currently holds.
    searchPrefix = (EditText) getToolbar().findViewById(R.id.search_box);

    clearSearchButton = (Button) getToolbar().findViewById(
        R.id.button_clear_search);
    // The clear button stays hidden when the box is empty or when the right pane covers a
    // single-pane layout.
    if (searchPrefix.getText().length() == 0
        || (!isTwoPaneLayout() && isRightFrameShowing())) {
      clearSearchButton.setVisibility(View.INVISIBLE);
    } else {
      clearSearchButton.setVisibility(View.VISIBLE);
    }

    searchPrefix.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME search and done actions and a hardware Enter key-down. The event is null
        // for IME actions, hence the null check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || event != null && event.getAction() == KeyEvent.ACTION_DOWN
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

          if (searchPrefix.getText().length() == 0) {
            // Consume the event so that the soft-keyboard is not removed when a
            // search query string is not specified.
            return true;
          }
          onDoneClicked();
          return true;
        }
        return false;
      }
    });

    searchPrefix.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // do nothing
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                    int arg3) {
        // do nothing
      }

      @Override
      public void afterTextChanged(Editable arg0) {
        if (arg0.length() == 0) {
          clearSearchButton.setVisibility(View.INVISIBLE);
        } else {
          clearSearchButton.setVisibility(View.VISIBLE);
        }
      }
    });

    searchPrefix.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
      }
    });

    // Returns false so the EditText's own touch handling, such as cursor placement, still runs.
    searchPrefix.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        searchPrefix.requestFocusFromTouch();
        return false;
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Requires setupSearchBox to have run. onCreate and onCheckedResume read this key back.
    outState.putString(SEARCH_PREFIX_KEY, searchPrefix.getText().toString());
    super.onSaveInstanceState(outState);
  }

  public void onDoneClicked() {
    populateSearchResults();
  }

  public void clearText(View view) {
    searchPrefix.setText("");
    showSoftKeyboard();
  }

  public String getSearchQuery() {
    return searchPrefix.getText().toString();
  }

  protected void hideSoftKeyboard() {
    getInputMethodManager().hideSoftInputFromWindow(searchPrefix.getWindowToken(), 0);
  }

  protected void showSoftKeyboard() {
    // If the box already has focus, the keyboard is shown directly. If not, focus is requested and
    // the window is asked to show the keyboard. The posted request repeats the focus request after
    // pending layout work.
    if (searchPrefix.hasFocus()) {
      getInputMethodManager().showSoftInput(searchPrefix, InputMethodManager.SHOW_IMPLICIT);
    } else {
      searchPrefix.requestFocus();
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    searchPrefix.post(new Runnable() {
      @Override
      public void run() {

        searchPrefix.requestFocus();
      }
    });
  }

  /**
   * The activities can override this method to return the fragment that
   * implements the search results. The concrete fragment class needs to extend
   * from {@link BaseListFragment}.
   */
  protected abstract Class<T> getSearchResultsFragment();

  /**
   * Obtain the instance of the input method manager.
   *
   * @return instance of input method manager that can be used to update the
   * state of the soft-keyboard.
   */
  private InputMethodManager getInputMethodManager() {
    return (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /**
   * Populates the search results in a fragment in the left frame with given
   * filter text.
   */
  private void populateSearchResults() {
    // Instantiate the fragment class with arguments.
    String searchTxt = searchPrefix.getText().toString();
    // Each search builds a new results fragment, with the query in its arguments under
    // SEARCH_PREFIX_KEY.
    Bundle bundle = new Bundle();
    bundle.putString(SEARCH_PREFIX_KEY, searchTxt);
    Fragment searchResultsFrag = Fragment.instantiate(this,
        getSearchResultsFragment().getName(), bundle);

    // An empty query keeps the keyboard up so the user can keep typing.
    if (!Strings.isNullOrEmpty(searchTxt)) {
      hideSoftKeyboard();
    } else {
      showSoftKeyboard();
    }

    // Replace the existing fragment in the left frame with the new fragment.
    replaceLeftFrame(searchResultsFrag);

    // Update visibility of clearTxt field and views to show the new fragment.
    showViews();
    // Runs after showViews so the clear button's visibility reflects the new pane state.
    setupSearchBox();
  }
}
