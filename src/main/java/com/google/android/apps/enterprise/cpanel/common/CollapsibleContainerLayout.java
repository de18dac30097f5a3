package com.google.android.apps.enterprise.cpanel.common;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.enterprise.cpanel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups CollapsibleSectionLayout sections behind one expand/collapse button. While collapsed, all
 * sections together show at most TOTAL_SECTIONS entries.
 */
public class CollapsibleContainerLayout extends LinearLayout {
  /**
   * Order matters: index i here matches index i of the array returned by getCollapsedSizes().
   */
  private List<CollapsibleSectionLayout> sectionList = new ArrayList<>();
  private boolean isCollapsed = true;
  private static final int TOTAL_SECTIONS = 3;

  public CollapsibleContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    TextView containerButton = (TextView) findViewById(R.id.container_button);
    containerButton.setOnClickListener(createClickListener());
    // enableTransitionType needs API 16. Both layouts must already have a LayoutTransition, or
    // getLayoutTransition() returns null and this throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Set layout transitions
      LinearLayout cardView = (LinearLayout) findViewById(R.id.container_card);
      cardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
      CollapsibleContainerLayout collapsibleCardView = (CollapsibleContainerLayout) findViewById(
          R.id.collapsible_card);
      collapsibleCardView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }
  }

  /**
   * Creates the onClick Listener for the interactive elements in the section.
   */
  private View.OnClickListener createClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int[] sizes = getCollapsedSizes();
        // Expanding appends each section's entries from sizes[i] up to count, after its collapsed
        // prefix. Collapsing removes that same range.
        if (isCollapsed) {
          for (int i = 0; i < sectionList.size(); i++) {
            int count = sectionList.get(i).getCount();
            sectionList.get(i).showViews(sizes[i], count);
          }
        } else {
          for (int i = 0; i < sectionList.size(); i++) {
            int count = sectionList.get(i).getCount();
            sectionList.get(i).removeViews(sizes[i], count);
          }
        }
        // Alternate the value of isCollapsed.
        isCollapsed = !isCollapsed;
        // Must run after the toggle, since the text is picked from the new state.
        updateButtonText();
      }
    };
  }

  /**
   * Adds a new section to the list to be collapsed.
   * @param sec The section to add to the list.
   */
  public void addSection(CollapsibleSectionLayout sec) {
    sectionList.add(sec);
  }

  /**
   * Displays all the sections from the model.
   */
  public void displaySections() {
    for (int i = 0; i < sectionList.size(); i++) {
      sectionList.get(i).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Updates the text of the button.
   */
  private void updateButtonText() {
    TextView button = (TextView) findViewById(R.id.container_button);
    if (isCollapsed) {
      button.setText(R.string.expand);
    } else {
      button.setText(R.string.collapse);
    }
  }

  /**
   * Determines whether or not the collapsible button is visible.
   */
  private void hideButton() {
    int totalCount = 0;
    // Get the total number of items for the device.
    for (int i = 0; i < sectionList.size(); i++) {
      totalCount += sectionList.get(i).getCount();
    }
    // With three or fewer entries in total, the collapsed view already shows everything, so the
    // button and divider are hidden. Nothing here shows them again.
    if (totalCount <= TOTAL_SECTIONS) {
      findViewById(R.id.container_button).setVisibility(View.GONE);
      findViewById(R.id.full_divider).setVisibility(View.GONE);
    }
  }

  /**
   * Determines the number of each items to show based on what is empty.
   * Spaces to be filled is equal to TOTAL_SECTIONS - |sections|.
   * @return Array containing the index endpoints to show for each section.
   */
  private int[] getCollapsedSizes() {
    // Each section has one slot. Sections with more entries take the spare slots in list order,
    // and an empty section hands its slot on. For example, counts 0, 4, 2 start with spaces 0 and
    // give sizes 0 (spaces 1), 2 (spaces 0), 1.
    int[] sizeArray = new int[sectionList.size()];
    // Determine the number of spaces you have
    int spaces = TOTAL_SECTIONS - sectionList.size();
    // Determine the number of items to show based on how many spaces you have.
    for (int i = 0; i < sectionList.size(); i++) {
      int count = sectionList.get(i).getCount();
      // If there are more items than spaces, the layout takes up the maximum spaces + 1.
      if (count > spaces) {
        sizeArray[i] = spaces + 1;
      } else {
        sizeArray[i] = count;
      }
      // A size of 0 gives a slot back (spaces + 1). A size above 1 uses size - 1 spare slots.
      spaces -= (sizeArray[i] - 1);
    }
    return sizeArray;
  }

  /**
   * Shows the main container and all the inside elements.
   */
  public void showContainer() {
    hideButton();
    // Entries are added from index 0, so each section's main layout should hold none of them yet.
    // Adding a view that already has a parent throws.
    if (isCollapsed) {
      int[] sizes = getCollapsedSizes();
      for (int i = 0; i < sectionList.size(); i++) {
        sectionList.get(i).showViews(0, sizes[i]);
      }
    } else {
      for (int i = 0; i < sectionList.size(); i++) {
        int size = sectionList.get(i).getCount();
        sectionList.get(i).showViews(0, size);
      }
    }
    updateButtonText();
  }
}
