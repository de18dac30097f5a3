/*
 * Backs an entity list screen by binding an adapter supplied by the subclass to a ListView inside
 * a swipe-to-refresh layout. It reacts to the adapter's fetch callbacks (started, stopped, filled,
 * empty, errors) by toggling the refresh spinner, a footer row for progress, empty or error text,
 * analytics events and a screen-rotation lock. The selection lives in selectedItemPosition,
 * selectedItem and lastSelectedItem; it is restored from saved state in onCreate and applied again
 * after each fetch or resume, so the chosen row stays checked. Toolbar colors, menu and the
 * optional floating action button follow whether any objects are multi-selected. The host must
 * implement ParentActivity, and onCreate must run before onCreateView and onResume because both
 * use the adapter it creates.
 */
package com.google.android.apps.enterprise.cpanel.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.widget.SwipeRefreshLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.activities.DrawerToggleHandler;
import com.google.android.apps.enterprise.cpanel.activities.EntitySelectionActivity;
import com.google.android.apps.enterprise.cpanel.adapters.BaseListAdapter;
import com.google.android.apps.enterprise.cpanel.common.AnalyticsUtil;
import com.google.android.apps.enterprise.cpanel.common.CpanelInjector;
import com.google.android.apps.enterprise.cpanel.common.ListCallback;
import com.google.android.apps.enterprise.cpanel.common.MenuProvider;
import com.google.android.apps.enterprise.cpanel.common.ParentActivity;
import com.google.android.apps.enterprise.cpanel.common.TitleProvider;
import com.google.android.apps.enterprise.cpanel.model.CpanelListItem;
import com.google.android.apps.enterprise.cpanel.net.ErrorCode;
import com.google.android.apps.enterprise.cpanel.util.AccessibilityUtil;
import com.google.android.apps.enterprise.cpanel.util.CpanelLogger;
import com.google.android.apps.enterprise.cpanel.util.FrameworkUtil;
import com.google.android.libraries.material.fabtransition.FabTransitionController;
import com.google.android.libraries.material.speeddial.SpeedDialCardView;
import com.google.android.libraries.quantum.animation.Animations;
import com.google.android.libraries.quantum.animation.HidableChoreographer;
import android.support.design.widget.FloatingActionButton;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T extends CpanelListItem> extends ListFragment
        implements MenuProvider, TitleProvider, ListCallback, ToolbarProvider {
    protected static final String ICU_ENTITY_TYPE_ARG = "ENTITY_TYPE";
    protected static final String ICU_ENTITY_TYPE_DEVICES = "DEVICES";
    protected static final String ICU_ENTITY_TYPE_USERS = "USERS";
    protected static final String ICU_ENTITY_TYPE_GROUPS = "GROUPS";
    protected static final String ICU_ENTITY_TYPE_MEMBERS = "MEMBERS";
    protected static final String ICU_ENTITY_SELECTED_COUNT = "SELECTED_COUNT";

    /**
     * Bundle key that carries selectedItemPosition across recreation; onSaveInstanceState writes
     * it and onCreate reads it.
     */
    private static final String SELECTED_ITEM_POSITION_KEY = "selected_item_position_key";

    /**
     * Defaults to multi-selection; onCreate overrides it only when the "multiSelect" argument is
     * present.
     */
    protected boolean isMultiSelect = true;
    /**
     * Set to true when the "disableSelections" argument key is present at all, whatever boolean it
     * holds.
     */
    protected boolean disableCurrentSelection = false;
    protected BaseListAdapter<T> adapter;

    /**
     * Read from the "selectionMode" argument, false when absent; when true, highlighting never
     * opens an item and the drawer toggle is left alone.
     */
    protected boolean isSelectionMode;

    /**
     * Pairs onFetchStarted with onFetchStopped, so timing, the rotation lock and the footer setup
     * run once per fetch even if the start callback repeats.
     */
    private boolean fetching = false;
    /**
     * -1 means no row is checked; otherwise a ListView position, which can include the footer row.
     */
    protected int selectedItemPosition = -1;
    /**
     * Last position opened or captured at fetch start; clearSelection does not reset it.
     */
    protected int lastSelectedItem = -1;
    /**
     * True only while onResume is running, so code called synchronously from it can tell via
     * isResuming.
     */
    private boolean resuming = false;
    private ParentActivity parentActivity;

    /**
     * Item captured when a fetch starts, so notifyFilled can find it again by identity if its
     * position shifts after the reload.
     */
    private T selectedItem;
    protected final CpanelInjector injector = CpanelInjector.getInstance();
    /**
     * Start of the current fetch; onFetchStopped subtracts it from the stop time to report load
     * duration.
     */
    private Time fetchTime = new Time();
    /**
     * Stored by setupToolbar and read by onCreateOptionsMenu to pick the toolbar style and where
     * the common menu is inflated.
     */
    protected boolean isTopLevel;
    protected Toolbar toolbar;
    protected FloatingActionButton fab;

    protected SpeedDialCardView floatingSheet;

    private View dividerView;
    protected ListView listView;
    protected View footerView;
    protected FabTransitionController fabController;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    BaseListFragment() {}

    protected boolean isTopLevelFragment() {
        return true;
    }

    /**
     * Called in onCreate to fill the adapter field and again by the selection checks, which read
     * selectedObjects from whatever instance it returns.
     */
    protected abstract BaseListAdapter<T> getOrCreateAdapter();

    /**
     * String resource shown in the footer when a fetch completes with no items.
     */
    protected abstract int getEmptyMessageId();

    /**
     * Analytics category attached to every event and timing this fragment records.
     */
    protected abstract String getCategory();

    /**
     * Only logs and returns false, leaving the click unconsumed; subclasses override it to handle
     * their own items.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        CpanelLogger.logv("Other menu option selected");
        return false;
    }

    /**
     * Runs the notifyRefresh hook before the adapter reloads; the swipe-to-refresh gesture calls
     * this.
     */
    public void performRefresh() {
        notifyRefresh();
        adapter.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // When a child started with request code 100 returns OK with data, the
        // "updated_entity_key" extra is handed to the parent activity to highlight; posting to the
        // toolbar defers this to a later pass of the UI thread.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                toolbar.post(new Runnable() {
                    @Override
                    public void run() {
                        String updatedEntityKey =
                                data.getStringExtra("updated_entity_key");
                        parentActivity.highlightItem(updatedEntityKey);
                    }
                });
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void showMsg(int msgId) {
        Toast.makeText(getActivity(), msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * Subclasses may return another layout, but onCreateView looks up swipe_refresh_layout,
     * toolbar and the platform list id in it without null checks; the divider is optional.
     */
    protected int getLayoutResId() {
        return R.layout.entity_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalArgumentException for any other host, since the cast below and many
        // later calls rely on ParentActivity.
        Preconditions.checkArgument(activity instanceof ParentActivity);
        this.parentActivity = (ParentActivity) activity;
    }

    protected ParentActivity getParentActivity() {
        return parentActivity;
    }

    /**
     * Created in initFab together with fab, so hideFabMenu and showFabMenu use it only after their
     * null check on fab.
     */
    private HidableChoreographer choreographer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSelectionMode = bundle.getBoolean("selectionMode");
            if (bundle.containsKey("multiSelect")) {
                isMultiSelect = bundle.getBoolean("multiSelect");
            }
            if (bundle.containsKey("disableSelections")) {
                disableCurrentSelection = true;
            }
        }

        // Fresh starts get -1; on recreation the value saved by onSaveInstanceState comes back,
        // e.g. 3 restores row 3 and also sets lastSelectedItem to 3.
        selectedItemPosition =
                (savedInstanceState != null) ? savedInstanceState.getInt(SELECTED_ITEM_POSITION_KEY)
                                             : -1;
        if (selectedItemPosition != -1) {
            lastSelectedItem = selectedItemPosition;
        }
        adapter = getOrCreateAdapter();
        // Search results allow only one selection at a time.
        if (isShowingSearchResults()) {
            adapter.setMultiselection(false);
        }
        adapter.purgeIfNeeded();
        // The adapter reports its fetch progress to this fragment through the ListCallback methods
        // below; onResume registers it again.
        adapter.registerListCallback(this);

        if (isShowingSearchResults()) {
            // Records one search attempt per creation of a search-results list, with no value.
            AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.SEARCH.getAction(),
                    AnalyticsUtil.Labels.ATTEMPT.getLabel(), null);
        }
    }

    /**
     * Estimates the height of the visible rows by measuring row 0 with no size limits and
     * multiplying by last minus first visible position; e.g. a 72 px row with positions 2 to 7
     * visible gives 5 × 72 = 360. An empty adapter yields 0.
     */
    public int getItemHeightofListView() {
        ListAdapter mAdapter = adapter;

        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        if (mAdapter.getCount() > 0) {
            View mView = mAdapter.getView(0, null, listView);

            mView.measure(desiredWidth, desiredWidth);

            int countDisplayed = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
            totalHeight = mView.getMeasuredHeight() * countDisplayed;
        }

        return totalHeight;
    }

    /**
     * Places the selected row within the visible window as a fraction; e.g. first visible 10, last
     * 19 and selected 14 give (14 + 1 - 10) / 10 = 0.5.
     */
    public float getPivotPoint() {
        return (float) (selectedItemPosition + 1 - listView.getFirstVisiblePosition())
                / ((float) (listView.getLastVisiblePosition() + 1 - listView.getFirstVisiblePosition()));
    }

    /**
     * One row's share of the visible window; ten visible rows give 0.1.
     */
    public float getInitialCardRatio() {
        return 1.0f / ((float) (listView.getLastVisiblePosition() + 1 - listView.getFirstVisiblePosition()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SELECTED_ITEM_POSITION_KEY, selectedItemPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * True when the adapter's selectedObjects collection holds anything.
     */
    public boolean isAnyObjectSelected() {
        return !getOrCreateAdapter().selectedObjects.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass view is discarded; the fragment inflates its own layout below.
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(getLayoutResId(), container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.quantum_googblue500,
                R.color.quantum_googred500, R.color.quantum_googyellow500,
                R.color.quantum_googgreen500);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                performRefresh();
            }
        });
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        dividerView = v.findViewById(R.id.divider);
        listView = (ListView) v.findViewById(android.R.id.list);
        // The footer is inflated without a parent and added as a non-selectable row before
        // setListAdapter, since older Android releases reject footers added after an adapter is
        // set; onActivityCreated removes it again until a fetch callback needs it.
        footerView = inflater.inflate(R.layout.entity_list_footer, null, false);
        listView.addFooterView(footerView, null, false);
        footerView.setVisibility(View.GONE);
        setListAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Stop fetching more data once the selected item is the last one.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                            || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)
                        && selectedItemPosition == view.getCount() - 1) {
                    // Example: 20 data rows plus the footer give a count of 21, so a selected
                    // position of 20 stops further fetches when scrolling settles; the next touch
                    // scroll allows fetching again.
                    adapter.disableCanFetchData();
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    adapter.enableCanFetchData();
                }
            }
        });
        return v;
    }

    /**
     * Fades the button out through the choreographer; does nothing when initFab was never called.
     */
    private void hideFabMenu() {
        if (fab == null) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        animators.add(Animations.fade(fab, 1));
        choreographer.hide(Animations.together(animators));
    }

    private void showFabMenu() {
        if (fab == null) {
            return;
        }

        // Keeps the button hidden while any object is selected.
        if (getOrCreateAdapter().isObjectSelected()) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        animators.add(Animations.fade(fab, View.VISIBLE));
        choreographer.show(Animations.together(animators));
    }

    /**
     * Default supplies no listener; subclasses return one to pass to initFab.
     */
    protected View.OnClickListener createOnClickListener() {
        return null;
    }

    /**
     * Subclasses call this with a view that contains floating_action_button and floating_sheet; it
     * sets fab, choreographer and fabController together, which later null checks on fab rely on.
     */
    protected void initFab(View v, int contentDescriptionId, View.OnClickListener listener) {
        fab = (FloatingActionButton) v.findViewById(R.id.floating_action_button);
        fab.setContentDescription(getString(contentDescriptionId));
        fab.setBackgroundColor(getResources().getColor(R.color.app_fab_color));
        fab.setOnClickListener(listener);
        fab.setVisibility(View.VISIBLE);
        choreographer = HidableChoreographer.createOnVisibilityChange(fab);

        fabController = new FabTransitionController(fab);
        floatingSheet = (SpeedDialCardView) v.findViewById(R.id.floating_sheet);
    }

    /**
     * Default does not consume the back press.
     */
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void setupToolbar(boolean isTopLevel) {

        // The menu is cleared before inflating so repeated calls don't duplicate items; clicks go
        // through onMenuItemSelected so subclass overrides apply.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_common_list);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onMenuItemSelected(item);
            }
        });
        // Both branches require the host to implement DrawerToggleHandler; top-level left
        // fragments also get the open-drawer description, and every left fragment outside
        // selection mode also closes the drawer.
        if (isTopLevel && isLeftFragment() && !isSelectionMode) {
            ((DrawerToggleHandler) getActivity()).showDrawerToggle(true);
            toolbar.setNavigationContentDescription(R.string.open_drawer);
        }
        if (isLeftFragment() && !isSelectionMode) {
            ((DrawerToggleHandler) getActivity()).showDrawerToggle(true);
            ((DrawerToggleHandler) getActivity()).showDrawer(false);
        }
        this.isTopLevel = isTopLevel;
    }

    /**
     * Subclasses return false to skip the drawer handling in setupToolbar.
     */
    protected boolean isLeftFragment() {
        return true;
    }

    protected abstract boolean isShowingSearchResults();

    @Override
    public void onResume() {
        resuming = true;
        super.onResume();
        adapter.registerListCallback(this);

        // A list already loaded but empty shows its empty message again, since the footer was
        // dropped with the earlier view.
        if (adapter.isLoaded() && adapter.isEmpty()) {
            notifyEmpty();
        }

        // Unloaded lists start their first fetch in a posted task that runs after onResume
        // returns; loaded lists re-check the saved row without opening it (showItem false), or,
        // with nothing saved, try the default row once the list has laid out.
        if (adapter.isLoaded() == false) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    adapter.fetchMore();
                }
            });
        } else if (selectedItemPosition != -1) {
            highLightItemAtPosition(selectedItemPosition, true, false);
        } else {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    highlightDefaultItemIfNecessary();
                }
            });
        }

        if (fab != null) {
            // Collapses any expanded FAB transition left over from before the pause.
            fabController.collapse();
        }
        setTitle();
        resuming = false;
    }

    protected boolean isResuming() {
        return resuming;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the footer added in onCreateView, so an idle list shows no footer row until a
        // fetch callback adds it back.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public void onFetchStarted() {
        // Posted so the spinner change runs on a later pass of the UI thread;
        // invalidateOptionsMenu then rebuilds the menus through onCreateOptionsMenu unless the
        // activity is gone or finishing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
        }
        // A repeated start only refreshes the spinner and menu; the bookkeeping below runs once
        // per fetch.
        if (fetching) {
            return;
        }

        // Captures the currently selected item so notifyFilled can locate it after the list is
        // refilled.
        if (selectedItemPosition >= 0) {
            selectedItem = adapter.getItem(selectedItemPosition);
            lastSelectedItem = selectedItemPosition;
        }

        fetchTime.setToNow();
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.ATTEMPT.getLabel(), getSearchResultValue());

        // Rotation stays locked until onFetchStopped unlocks it, and the fetching flag keeps the
        // two calls paired.
        FrameworkUtil.lockScreenRotation();
        CpanelLogger.logd("Fetching: started");

        fetching = true;
        // The footer is attached and loaded with the progress bar and fetching text but left GONE
        // here.
        if (footerView != null) {
            addFooterIfNeeded();
            footerView.findViewById(R.id.footer_progressbar).setVisibility(View.VISIBLE);
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(R.string.pd_fetching_data);
            footerView.setVisibility(View.GONE);
        }
    }

    private void addFooterIfNeeded() {
        // Adds the footer only when none is attached, so it never appears twice.
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footerView, null, false);
        }
    }

    @Override
    public void onFetchStopped() {
        // The spinner always stops; timing, logging and the footer cleanup run only if a fetch was
        // marked as started.
        swipeRefreshLayout.setRefreshing(false);
        if (!fetching) {
            return;
        }
        Time stopTime = new Time();
        stopTime.setToNow();
        // Time has no millisecond field, so the result is whole seconds in milliseconds; e.g. a
        // start at second 3 and a stop at second 5 of one minute gives 2000.
        long millis = stopTime.toMillis(false) - fetchTime.toMillis(false);
        AnalyticsUtil.trackTiming(getCategory(), millis, AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.LOADTIME.getLabel());
        CpanelLogger.logd("Fetching: stopped");

        fetching = false;
        if (footerView != null) {
            footerView.findViewById(R.id.footer_progressbar).setVisibility(View.GONE);
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(R.string.pd_fetching_data);
            footerView.setVisibility(View.GONE);
            listView.removeFooterView(footerView);
        }
        // Releases the lock taken in onFetchStarted.
        FrameworkUtil.unlockScreenRotation();
    }

    /**
     * Hook run by performRefresh before the adapter reloads; empty by default.
     */
    public void notifyRefresh() {}

    @Override
    public void notifyFilled() {
        // Counts a successful load, flagged with 1 for search results and 0 otherwise.
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.SUCCESS.getLabel(), getSearchResultValue());
        if (footerView != null) {
            footerView.findViewById(R.id.footer_progressbar).setVisibility(View.GONE);
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(R.string.pd_fetching_data);
            footerView.setVisibility(View.GONE);
            listView.removeFooterView(footerView);
        }
        // Highlight a specific item that was previously highlighted.
        if (selectedItem != null) {
            // The item captured at fetch start is found by its new index without scrolling; a
            // negative index is ignored by highLightItemAtPosition. Otherwise the saved position
            // is used with scrolling, and failing that the default row.
            highLightItemAtPosition(adapter.indexOf(selectedItem), false);
        } else if (selectedItemPosition >= 0) {
            highLightItemAtPosition(selectedItemPosition, true);
        } else {
            highlightDefaultItemIfNecessary();
        }
    }

    @Override
    public void notifyEmpty() {
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.SUCCESS.getLabel(), getSearchResultValue());
        // Skips the footer update once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (footerView != null) {
                addFooterIfNeeded();
                footerView.findViewById(R.id.footer_progressbar).setVisibility(View.GONE);
                ((TextView) footerView.findViewById(R.id.footer_text)).setText(getString(getEmptyMessageId()));
                // The footer stays visible with the empty message and takes focus.
                footerView.setVisibility(View.VISIBLE);
                footerView.requestFocus();
            }
        }
    }

    @Override
    public void notifyContinuousError(String message, ErrorCode errorCode) {
        swipeRefreshLayout.setRefreshing(false);
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.FAILURE.getLabel(errorCode), 1L);
        if (footerView != null) {
            addFooterIfNeeded();
            footerView.findViewById(R.id.footer_progressbar).setVisibility(View.GONE);
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(message);
            footerView.setVisibility(View.VISIBLE);
            footerView.requestFocus();
        }
    }

    @Override
    public void notifyInitialError(String message, ErrorCode errorCode) {
        swipeRefreshLayout.setRefreshing(false);
        AnalyticsUtil.trackEvent(getCategory(), AnalyticsUtil.Actions.LIST.getAction(),
                AnalyticsUtil.Labels.FAILURE.getLabel(errorCode), 1L);
        if (footerView != null) {
            addFooterIfNeeded();
            footerView.findViewById(R.id.footer_progressbar).setVisibility(View.GONE);
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(message);
            footerView.setVisibility(View.VISIBLE);
            footerView.requestFocus();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Member lists don't get the common list menu.
        if (!(this instanceof MemberListFragment)) {
            // Top-level lists put the common menu on their own toolbar; others inflate it into the
            // menu being built.
            if (isTopLevel) {
                toolbar.inflateMenu(R.menu.menu_common_list);
            } else {
                inflater.inflate(R.menu.menu_common_list, menu);
            }
        }
        // Non-top-level lists get the light style; top-level lists switch between selection and
        // normal styles by whether any objects are selected.
        if (!isTopLevel) {
            setToolbarToLandscapeMode();
        } else {
            if (!getOrCreateAdapter().selectedObjects.isEmpty()) {
                setToolbarToSelectionMode();
            } else {
                setToolbarToNormal();
            }
        }
        // The button hides while anything is selected, and showFabMenu checks this again.
        if (!getOrCreateAdapter().selectedObjects.isEmpty()) {
            hideFabMenu();
        } else {
            showFabMenu();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Resolves the button's tint for its current drawable state, falling back to the tint's
     * default color, or 0 when it has no tint list.
     */
    protected int getFabColor(FloatingActionButton fab) {
        ColorStateList backgroundColor = fab.getBackgroundTintList();
        if (backgroundColor != null) {
            return backgroundColor.getColorForState(
                    fab.getDrawableState(), backgroundColor.getDefaultColor());
        }

        return 0;
    }

    /**
     * White toolbar with primary-color title and visible divider; it does not change the status
     * bar.
     */
    protected void setToolbarToLandscapeMode() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.quantum_white_100));
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_primary_color));
        parentActivity.applyNavigationIconTint(R.color.quantum_grey600);

        if (dividerView != null) {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Primary-color toolbar, divider hidden, and a status bar in the same color.
     */
    protected void setToolbarToNormal() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
        toolbar.setTitleTextColor(getResources().getColor(R.color.quantum_white_100));
        parentActivity.applyNavigationIconTint(R.color.quantum_white_100);

        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }

        parentActivity.setStatusBarColor(R.color.app_primary_color);
    }

    /**
     * Grey toolbar and status bar while objects are selected; the divider is left as it was.
     */
    protected void setToolbarToSelectionMode() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.quantum_grey600));
        toolbar.setTitleTextColor(getResources().getColor(R.color.quantum_white_100));
        parentActivity.applyNavigationIconTint(R.color.quantum_white_100);
        parentActivity.setStatusBarColor(R.color.quantum_grey600);
    }

    @Override
    public void onListItemClick(ListView list, View v, int position, long id) {
        // Taps on the footer row are ignored.
        if (v == footerView) {
            return;
        }
        if (isSelectionMode && !isMultiSelect) {
            // Single selection: return the clicked entity to the invoking activity.
            EntitySelectionActivity activity = (EntitySelectionActivity) getActivity();
            ArrayList<String> selectedUsers = new ArrayList<String>();
            T entity = (T) getListView().getItemAtPosition(position);
            selectedUsers.add(entity.getLookupKey());
            // Unselect all objects without announcing, so only the selection is announced.
            getOrCreateAdapter().unselectAllWithoutAnnouncement();
            AccessibilityUtil.makeAnnouncement(v,
                    getString(R.string.transfer_user_selected, entity.getTitle()));
            activity.finishActivity(selectedUsers);
        }
        // While any object is checked or in selection mode, a tap toggles the row's checkable icon
        // through the adapter's listener, using the row's icon and spinner views, instead of
        // opening the item.
        if (getOrCreateAdapter().isObjectSelected() || isSelectionMode) {
            // Avatar icons have been turned into checkable icons.
            T object = (T) getListView().getItemAtPosition(position);
            ImageView image = (ImageView) v.findViewById(R.id.icon_listEntity);
            Spinner spinner = (Spinner) v.findViewById(R.id.entity_spinner);

            getOrCreateAdapter().getCheckableIconListener(object, spinner).onClick(image);
        } else {
            // Open the tapped item.
            listView.setItemChecked(selectedItemPosition, false);
            selectedItemPosition = position;
            lastSelectedItem = selectedItemPosition;
            showItem(position);

            listView.setItemChecked(selectedItemPosition, true);
        }
    }

    /**
     * Reduces to: the parent takes titles from fragments, and the fragment is top-level or the
     * layout has a single pane.
     */
    protected boolean contributeToTitle() {
        return parentActivity.shouldGetTitleFromFragment()
                && (isTopLevelFragment()
                        || (!isTopLevelFragment() && !parentActivity.isTwoPaneLayout()));
    }

    /**
     * Does nothing before the view exists; lastSelectedItem is kept.
     */
    public void clearSelection() {
        if (getView() == null) {
            return;
        }
        ListView lv = getListView();
        lv.clearChoices();
        selectedItemPosition = -1;
        selectedItem = null;
    }

    /**
     * Row highlighted by default in two-pane layouts; subclasses may override it.
     */
    protected int getDefaultItemPosition() {
        return 0;
    }

    public void setTitle() {
        if (toolbar != null) {
            toolbar.setTitle(getTitle());
            float padding = getResources().getDimension(R.dimen.margin_nav_icon);
            // Sets the start inset to the margin_nav_icon dimension and the end inset to 0.
            toolbar.setContentInsetsRelative((int) padding, 0);
        }
    }

    private void showItem(int position) {
        // Only clickable items open, and they receive the parent activity; the footer row yields
        // no item and is skipped.
        CpanelListItem item = (CpanelListItem) getListView().getItemAtPosition(position);
        if (item != null && item.isClickable()) {
            item.onClick(parentActivity);
        }
    }

    /**
     * Looks the entity up by key, then checks, scrolls to and opens its row.
     */
    public void highlightItem(String key) {
        int index = adapter.indexOf(adapter.get(key));
        highLightItemAtPosition(index, true);
    }

    /**
     * Only two-pane layouts with nothing selected highlight the default row.
     */
    private void highlightDefaultItemIfNecessary() {
        int defaultPosition = getDefaultItemPosition();
        if (parentActivity.isTwoPaneLayout() && selectedItemPosition < 0) {
            highLightItemAtPosition(defaultPosition, true);
        }
    }

    /**
     * Shorthand that also opens the item.
     */
    private void highLightItemAtPosition(int position, boolean scrollToPosition) {
        highLightItemAtPosition(position, scrollToPosition, true);
    }

    public void highLightItemAtPosition(
            int position, boolean scrollToPosition, boolean showItem) {
        // Ignored before the view exists, before the adapter has loaded, or for a position outside
        // the list, whose count includes any attached footer.
        if (getView() == null || !adapter.isLoaded() || position < 0
                || position >= getListView().getCount()) {
            return;
        }

        selectedItemPosition = position;
        getListView().setItemChecked(selectedItemPosition, true);
        if (scrollToPosition) {
            getListView().smoothScrollToPosition(selectedItemPosition);
        }

        // In selection mode the row is only checked, never opened.
        if (showItem && !isSelectionMode) {
            showItem(selectedItemPosition);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Analytics value: 1 for search results, 0 otherwise.
     */
    private Long getSearchResultValue() {
        return isShowingSearchResults() ? 1L : 0L;
    }

    /**
     * Hook for subclasses to adjust the UI to the user's privileges; empty by default.
     */
    public void updateUiBasedOnPrivileges() {}
}
