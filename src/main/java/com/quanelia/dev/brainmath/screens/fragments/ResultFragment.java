/*
 * Shows a finished game's score, a star rating based on how many questions were missed, and
 * buttons to replay, go home or rate the app. It reads FinishData from its arguments.
 */
package com.quanelia.dev.brainmath.screens.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanelia.dev.brainmath.R;
import com.quanelia.dev.brainmath.helpers.generator.models.FinishData;
import com.quanelia.dev.brainmath.screens.Screen;
import com.quanelia.dev.brainmath.utils.PromoteUtils;
import com.quanelia.dev.brainmath.utils.spf.SharedBoolean;
import com.quanelia.dev.brainmath.utils.spf.SharedUtils;

public class ResultFragment extends AbstractFragment {

    @Override
    public void onBackPressed() {

        activity.show(Screen.MAIN);
    }

    @Override
    protected void init(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_result, container, false);

        final FinishData finishData = (FinishData) args.getSerializable(FINISH_DATA);

        final TextView txtResultValue =  findViewById(R.id.txt_result_value);
        // Reuses the round format string, filled with the correct count and the question count.
        txtResultValue.setText(String.format(activity.getString(R.string.in_round), finishData.getAnswered(), finishData.getQuestionCount()));

        final View btnReplay = findViewById(R.id.btn_replay);

        btnReplay.setOnClickListener((v) -> {

            final Bundle bundle = new Bundle();
            // Replay passes the original StartData back, so the new game has the same type, length
            // and clock.
            bundle.putSerializable(START_DATA, finishData.getStartData());
            activity.show(Screen.GAME, bundle);
        });

        final View btnHome = findViewById(R.id.btn_home);

        btnHome.setOnClickListener((v) -> activity.show(Screen.MAIN));

        final ImageView star1 = findViewById(R.id.img_star_1);
        final ImageView star2 = findViewById(R.id.img_star_2);
        final ImageView star3 = findViewById(R.id.img_star_3);

        // Stars follow the missed count, which is the question count minus the correct answers. 0
        // or 1 missed sets three white stars, 2 to 4 sets two, 5 to 7 sets one, and more changes
        // none. Example: 15 questions with 11 correct is 4 missed, which gives two stars.
        if ((finishData.getQuestionCount() - finishData.getAnswered()) <= 1) {

            star1.setImageResource(R.drawable.ic_star_white_48dp);
            star2.setImageResource(R.drawable.ic_star_white_48dp);
            star3.setImageResource(R.drawable.ic_star_white_48dp);

        } else if ((finishData.getQuestionCount() - finishData.getAnswered()) <= 4) {

            star1.setImageResource(R.drawable.ic_star_white_48dp);
            star2.setImageResource(R.drawable.ic_star_white_48dp);

        } else if ((finishData.getQuestionCount() - finishData.getAnswered()) <= 7) {

            star1.setImageResource(R.drawable.ic_star_white_48dp);
        }

        final View rateUsView = findViewById(R.id.btn_rate_us);

        // While the stored RATE_US flag is false, the button stays visible; its tap stores true,
        // opens the rating through PromoteUtils and hides the button. Once the flag is true, the
        // button is hidden on every later result.
        if (! SharedUtils.get(SharedBoolean.RATE_US)) {

            rateUsView.setOnClickListener((v) -> {

                SharedUtils.set(SharedBoolean.RATE_US, true);
                PromoteUtils.rateUs(activity);
                rateUsView.setVisibility(View.GONE);

            });

        } else {

            rateUsView.setVisibility(View.GONE);
        }
    }
}
