package com.google.android.apps.enterprise.cpanel.fragments;

import android.support.v4.app.Fragment;

/**
 * A fragment without a view. Search screens start with it in the left frame and replace it with
 * their results fragment.
 */
public class EmptyLayoutFragment extends Fragment {
}
