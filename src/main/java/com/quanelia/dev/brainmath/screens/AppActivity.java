/*
 * Hosts every screen as a fragment in one container and routes navigation through it. Screens call
 * show to swap the container's fragment. Back presses go to the fragment on screen, so each
 * fragment decides where back leads.
 */
package com.quanelia.dev.brainmath.screens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.quanelia.dev.brainmath.R;
import com.quanelia.dev.brainmath.screens.fragments.AbstractFragment;

public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // already in the container, and showing MAIN again would replace it.
        if (savedInstanceState == null) {

            show(Screen.MAIN);
        }
    }

    @Override
    public void onBackPressed () {

        final FragmentManager fm = getSupportFragmentManager();

        if (fm != null) {

            // The cast assumes every fragment in the container extends AbstractFragment, which
            // holds for those that show adds.
            final AbstractFragment fragment = (AbstractFragment) fm.findFragmentById(R.id.fragment_container);

            if (fragment != null) {

                fragment.onBackPressed();

            } else {

                super.onBackPressed();
            }
        }
    }

    public void show (@NonNull Screen screen) {

        show(screen.getInstance());
    }

    public void show (@NonNull Screen screen, @NonNull Bundle bundle) {

        show(screen.getInstance(bundle));
    }

    private void show (@NonNull AbstractFragment fragment) {

        final FragmentManager fm = getSupportFragmentManager();

        if (fm != null) {

            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The fragment is replaced without a back stack entry, so back navigation is left to
            // each fragment's onBackPressed.
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }
}
