/*
 * Base for every screen fragment: it keeps the host activity, the arguments and the inflated root
 * view in fields, and hands view building to each subclass's init. Subclasses must assign view
 * inside init, because onCreateView returns it and findViewById searches it.
 */
package com.quanelia.dev.brainmath.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quanelia.dev.brainmath.screens.AppActivity;

public abstract class AbstractFragment extends Fragment implements BundleConstants {

    protected View view;
    protected AppActivity activity;
    protected Bundle args;

    @Override
    public void onAttach (Context context) {

        super.onAttach(context);
        // The cast requires the host to be AppActivity; any other host throws ClassCastException.
        activity = (AppActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView (final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {

        args = getArguments();

        init(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {

        // The toolbar's up arrow acts like the back key, taking the same route through the current
        // fragment's onBackPressed.
        if (item.getItemId() == android.R.id.home) {

            activity.onBackPressed();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    protected abstract void init (final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState);

    public <V extends View> V findViewById (@IdRes int id) {

        return view.findViewById(id);
    }

    @NonNull
    public AppActivity getMainActivity () {

        return activity;
    }

    /**
     * No-op by default, so back does nothing on a screen that does not override it.
     */
    public void onBackPressed () {}
}
