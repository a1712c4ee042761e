/*
 * Runs a timed arithmetic quiz. It reads StartData from its arguments, has the generator for that
 * type produce every round at once, and then shows one round at a time. Each tap is judged by the
 * generator: a correct one adds a point and extra seconds, and any tap moves on to the next round.
 * A Timer thread counts the clock down once a second while the fragment is started. The game ends
 * on the last round's tap or when the clock reaches zero, and finishGame then hands a FinishData
 * to the result screen.
 */
package com.quanelia.dev.brainmath.screens.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanelia.dev.brainmath.R;
import com.quanelia.dev.brainmath.helpers.generator.Generator;
import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;
import com.quanelia.dev.brainmath.helpers.generator.models.FinishData;
import com.quanelia.dev.brainmath.helpers.generator.models.GameData;
import com.quanelia.dev.brainmath.helpers.generator.models.StartData;
import com.quanelia.dev.brainmath.screens.Screen;

import java.util.Timer;
import java.util.TimerTask;

public class GameFragment extends AbstractFragment implements View.OnClickListener {

    private TextView txtQuestion, txtLeftTime, txtPoints, txtRound;
    private TextView btnAnswer1, btnAnswer2, btnAnswer3, btnAnswer4;

    private StartData mStartData;
    private Generator mGenerator;
    private GameType mGameType;
    private GameData mGameData;
    private Timer mTimer;

    /**
     * maxRound, mTime and mTimeUpper start with defaults that init replaces from StartData before
     * the first round or tick.
     */
    private int mPoints = 0;
    private int nowRound = 0;
    private int maxRound = 14;
    private int mTime = 30;
    private int mTimeUpper = 3;
    private boolean mFinished = false;

    @Override
    public void onBackPressed() {

        // Leaves the game without a result; the timer stops in onStop when this fragment is
        // replaced.
        activity.show(Screen.MAIN);
    }

    @Override
    protected void init(final LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_game, container, false);

        /*
        Close button goes back to the main screen.
         */

        final View btnClose = findViewById(R.id.btn_close);

        btnClose.setOnClickListener(view -> onBackPressed());

        /*
        Init default view elements.
         */

        txtQuestion = findViewById(R.id.txt_question);
        txtLeftTime = findViewById(R.id.txt_left_time);
        txtPoints = findViewById(R.id.txt_points);
        txtRound = findViewById(R.id.txt_round);

        btnAnswer1 = findViewById(R.id.btn_answer_1);
        btnAnswer1.setOnClickListener(this);
        btnAnswer2 = findViewById(R.id.btn_answer_2);
        btnAnswer2.setOnClickListener(this);
        btnAnswer3 = findViewById(R.id.btn_answer_3);
        btnAnswer3.setOnClickListener(this);
        btnAnswer4 = findViewById(R.id.btn_answer_4);
        btnAnswer4.setOnClickListener(this);

        /*
        Read start data from arguments and create the generator.
         */

        mStartData = (StartData) args.getSerializable(START_DATA);
        mGameType = mStartData.getType();
        // Zero-based last round index: with 15 questions, rounds run from 0 to 14.
        maxRound = mStartData.getQuestionCount() - 1;
        mTime = mStartData.getTime();
        mTimeUpper = mStartData.getTimeUpper();

        switch (mGameType) {

            case ADDITION:

                ((TextView) findViewById(R.id.txt_title)).setText(R.string.txt_addition);
                break;

            case SUBTRACTION:

                ((TextView) findViewById(R.id.txt_title)).setText(R.string.txt_subtraction);
                break;

            case MULTIPLICATION:

                ((TextView) findViewById(R.id.txt_title)).setText(R.string.txt_multiplication);
                break;

            case DIVISION:

                ((TextView) findViewById(R.id.txt_title)).setText(R.string.txt_division);
                break;
        }

        // All rounds are generated up front here; later steps only index into mGameData by round.
        mGenerator = mGameType.create();
        mGameData = mGenerator.generate();

        /*
        First round render.
         */

        txtPoints.setText(String.valueOf(mPoints));

        updateDataViews();

        /*
        Show time counter; onStart starts it.
         */

        txtLeftTime.setText(String.valueOf(mTime));
    }

    @Override
    public void onStart() {
        super.onStart();

        // A cancelled Timer cannot be restarted, so each start, also back from the background,
        // creates a new one.
        mTimer = new Timer();
        mTimer.schedule(new CountdownTask(), 1000, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the countdown while the fragment is hidden or replaced, so the clock does not run
        // out in the background.
        mTimer.cancel();
    }

    @Override
    public void onClick (@NonNull View view) {

        // Taps that land after the game has ended, before the result screen shows, are ignored.
        if (mFinished) {

            return;
        }

        // Each button maps to answer index 0 to 3, matching the row entries 2 to 5 that
        // updateDataViews shows.
        switch (view.getId()) {

            case R.id.btn_answer_1:

                setAnswer(0);
                break;

            case R.id.btn_answer_2:

                setAnswer(1);
                break;

            case R.id.btn_answer_3:

                setAnswer(2);
                break;

            case R.id.btn_answer_4:

                setAnswer(3);
                break;
        }

        // Any tap, right or wrong, ends the current round. On round maxRound the game finishes;
        // otherwise the next round is shown.
        if (nowRound == maxRound) {

            finishGame();

        } else {

            nowRound ++;
            updateDataViews();
        }
    }

    private void finishGame () {

        mFinished = true;
        // mPoints counts correct answers, and the question count is rebuilt as maxRound + 1, so a
        // maxRound of 14 gives 15.
        final FinishData data = new FinishData(mGameType, mPoints, maxRound + 1, mStartData);

        final Bundle bundle = new Bundle();
        bundle.putSerializable(FINISH_DATA, data);

        activity.show(Screen.RESULT, bundle);
    }

    private void setAnswer (int btnNow) {

        // The generator judges the tap from the whole round table, the current round and the
        // button index.
        if (mGenerator.checkResult(mGameData.getData(), nowRound, btnNow)) {

            mPoints ++;
            txtPoints.setText(String.valueOf(mPoints));
            synchronized (this) {

                // Uses the same lock as the countdown, so a bonus and a tick on the timer thread
                // cannot lose each other's update. Example: 30 seconds plus 3 gives 33.
                mTime = mTime + mTimeUpper;
            }
            txtLeftTime.setText(String.valueOf(mTime));
        }
    }

    private void updateDataViews () {

        // A round row holds the two operands at 0 and 1 and the four answer choices at 2 to 5.
        final int[] nowData = mGameData.getRoundData(nowRound);

        txtQuestion.setText(String.format(activity.getResources().getString(R.string.in_question_addition), nowData[0], mGameData.getSymbol(), nowData[1]));
        btnAnswer1.setText(String.valueOf(nowData[2]));
        btnAnswer2.setText(String.valueOf(nowData[3]));
        btnAnswer3.setText(String.valueOf(nowData[4]));
        btnAnswer4.setText(String.valueOf(nowData[5]));

        // The round is shown one-based: index 0 with a maxRound of 14 reads as 1 of 15.
        txtRound.setText(String.format(activity.getString(R.string.in_round), nowRound + 1, maxRound + 1));
    }

    /**
     * Runs on the Timer's background thread, so view updates are posted to the UI thread.
     */
    public class CountdownTask extends TimerTask {

        @Override
        public void run() {

            // Answers add their seconds on the UI thread; both change mTime under this lock.
            synchronized (GameFragment.this) {

                mTime--;
            }

            activity.runOnUiThread(() -> txtLeftTime.setText(String.valueOf(mTime)));

            // Ending on time counts the unanswered rounds as missed. This task stops here, so the
            // game ends once, and the screen changes on the UI thread.
            if (mTime <= 0) {

                cancel();
                activity.runOnUiThread(() -> finishGame());
            }
        }
    }
}
