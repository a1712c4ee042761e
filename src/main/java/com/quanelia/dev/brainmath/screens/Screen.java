/*
 * Names the app's screens and builds a fresh fragment for each one. AppActivity.show turns a
 * Screen into the fragment it displays.
 */
package com.quanelia.dev.brainmath.screens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quanelia.dev.brainmath.screens.fragments.AbstractFragment;
import com.quanelia.dev.brainmath.screens.fragments.GameFragment;
import com.quanelia.dev.brainmath.screens.fragments.MainFragment;
import com.quanelia.dev.brainmath.screens.fragments.ResultFragment;

public enum Screen {

    MAIN,
    GAME,
    RESULT;

    @Nullable
    public AbstractFragment getInstance () {

        switch (this) {

            case MAIN:

                return new MainFragment();

            case GAME:

                return new GameFragment();

            case RESULT:

                return new ResultFragment();
        }

        return null;
    }

    /**
     * Builds the same new fragment with the bundle set as its arguments, which AbstractFragment
     * reads into args before init runs.
     */
    @Nullable
    public AbstractFragment getInstance (@NonNull Bundle bundle) {

        final AbstractFragment fragment = getInstance();

        fragment.setArguments(bundle);

        return fragment;
    }
}
