package com.google.android.apps.enterprise.cpanel.activities;

import android.app.Activity;

/**
 * Base of the activities that run before any account is checked, such as the entry point. Unlike
 * {@link BaseActivity}, it applies no session or PIN checks on resume.
 */
public class BaseDefaultActivity extends Activity {
}
