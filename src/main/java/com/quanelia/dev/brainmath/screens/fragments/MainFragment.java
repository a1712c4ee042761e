/*
 * Shows the menu of four game types. A tap builds the StartData for that type and opens the game
 * screen with it in the arguments.
 */
package com.quanelia.dev.brainmath.screens.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanelia.dev.brainmath.R;
import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;
import com.quanelia.dev.brainmath.helpers.generator.models.StartData;
import com.quanelia.dev.brainmath.screens.Screen;

public class MainFragment extends AbstractFragment implements View.OnClickListener {

    @Override
    public void onBackPressed() {

        // Back on the menu closes the activity.
        activity.finish();
    }

    @Override
    protected void init(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /*
        Inflate view from XML and event listeners.
         */

        view = inflater.inflate(R.layout.fragment_main, container, false);

        findViewById(R.id.btn_addition).setOnClickListener(this);
        findViewById(R.id.btn_subtraction).setOnClickListener(this);
        findViewById(R.id.btn_multiplication).setOnClickListener(this);
        findViewById(R.id.btn_division).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        StartData data = null;

        switch (view.getId()) {

            case R.id.btn_addition:

                // The arguments are type, question count, answer count, starting seconds and
                // seconds per correct answer: here 15 questions, 30 seconds and 3 more per correct
                // answer.
                data = new StartData(GameType.ADDITION, 15, 4, 30, 3);
                break;

            case R.id.btn_subtraction:

                data = new StartData(GameType.SUBTRACTION, 15, 4, 30, 3);
                break;

            case R.id.btn_multiplication:

                // Multiplication gets a longer clock and a bigger bonus: 40 seconds plus 6 per
                // correct answer.
                data = new StartData(GameType.MULTIPLICATION, 15, 4, 40, 6);
                break;

            case R.id.btn_division:

                // Division gets the most time: 45 seconds plus 8 per correct answer.
                data = new StartData(GameType.DIVISION, 15, 4, 45, 8);
                break;
        }

        final Bundle bundle = new Bundle();
        bundle.putSerializable(START_DATA, data);

        // GameFragment reads this under START_DATA in its init.
        activity.show(Screen.GAME, bundle);
    }
}
