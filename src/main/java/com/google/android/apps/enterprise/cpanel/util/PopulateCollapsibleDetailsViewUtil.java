/*
 * Builds the collapsible cards of a details screen in a fixed order of calls.
 * addContainerToPrimaryView appends a hidden container to the screen's LinearLayout.
 * addSectionToContainer then inflates sections into that container's card and registers them with
 * it. showContainer makes the container visible once its sections are in place, and can run again
 * for the same container. Both fields are set once at construction and shared by all three calls,
 * so one instance serves one screen.
 */
package com.google.android.apps.enterprise.cpanel.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.enterprise.cpanel.R;
import com.google.android.apps.enterprise.cpanel.common.CollapsibleContainerLayout;
import com.google.android.apps.enterprise.cpanel.common.CollapsibleSectionLayout;

/**
 * Builds the collapsible cards of a details screen: containers are appended to the screen's
 * R.id.primary layout in call order and stay hidden until shown; sections go into a container's
 * card.
 */
public class PopulateCollapsibleDetailsViewUtil {

  /**
   * The root searched for R.id.primary; that view must be a LinearLayout, or the cast in
   * addContainerToPrimaryView throws ClassCastException.
   */
  private final View view;
  private final Activity activity;

  /**
   * @param view the details screen, which holds the R.id.primary layout
   * @param activity used to inflate containers and sections
   */
  public PopulateCollapsibleDetailsViewUtil(View view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  /**
   * Appends a new, hidden container to the primary view.
   */
  public CollapsibleContainerLayout addContainerToPrimaryView() {
    LinearLayout primary = (LinearLayout) view.findViewById(R.id.primary);
    // Inflated with attachToRoot false so that primary's layout parameters apply but inflate
    // returns the container itself; with true it would return primary and the cast would fail.
    CollapsibleContainerLayout container = (CollapsibleContainerLayout) activity
        .getLayoutInflater().inflate(R.layout.collapsible_container, primary, false);
    // Starts hidden so an empty card is not drawn while sections are still being added;
    // showContainer is what makes it visible.
    container.setVisibility(View.GONE);
    primary.addView(container);
    return container;
  }

  /**
   * Appends a new section to the container's card and registers it with the container. Its entries
   * appear when the container is shown.
   *
   * @param imageResId the section's icon, or -1 for none
   * @param contentDescriptionId the icon's description; used only with an icon
   */
  public CollapsibleSectionLayout addSectionToContainer(
      CollapsibleContainerLayout container, int imageResId, int contentDescriptionId) {
    ViewGroup card = (ViewGroup) container.findViewById(R.id.container_card);
    CollapsibleSectionLayout section = (CollapsibleSectionLayout) activity.getLayoutInflater()
        .inflate(R.layout.user_details_section, card, false);
    // -1 means no icon: the section keeps whatever its layout declares, and contentDescriptionId
    // is then never read, so any value may be passed.
    if (imageResId != -1) {
      ImageView imageView = (ImageView) section.findViewById(R.id.section_image);
      imageView.setImageDrawable(activity.getResources().getDrawable(imageResId));
      imageView.setContentDescription(activity.getString(contentDescriptionId));
    }
    // The section goes both into the card, for drawing, and into the container's own list, so
    // cards and sections keep the same call order.
    card.addView(section);
    container.addSection(section);
    return section;
  }

  /**
   * Makes the container and all its sections visible and lays out their entries, collapsed to at
   * most three. May run again when a list reloads: the entries shown before are laid out anew.
   */
  public void showContainer(CollapsibleContainerLayout container) {
    // An entry can be added to a section's main layout only while it has no parent.
    ViewGroup card = (ViewGroup) container.findViewById(R.id.container_card);
    // Each earlier entry is removed from every section's main layout, so re-adding it does not
    // throw IllegalStateException for a child that already has a parent; a card child without
    // R.id.main_layout yields null, fails the instanceof check and is skipped.
    for (int i = 0; i < card.getChildCount(); i++) {
      View mainLayout = card.getChildAt(i).findViewById(R.id.main_layout);
      if (mainLayout instanceof ViewGroup) {
        ((ViewGroup) mainLayout).removeAllViews();
      }
    }
    // Visibility is set first, and only then are the sections filled and collapsed, so a hidden
    // container is never laid out.
    container.setVisibility(View.VISIBLE);
    container.displaySections();
    container.showContainer();
  }
}
