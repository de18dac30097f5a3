package com.google.android.apps.enterprise.cpanel.fragments;

import android.support.v4.app.Fragment;

/**
 * Stands in the right (details) frame while no details are chosen. It shows nothing, and the
 * right frame does not count as showing while it holds this fragment.
 */
public class RightPlaceHolderFragment extends Fragment {
}
