/*
 * Drives AppActivity under Robolectric through the main, game and result screens by clicking real
 * views. After each action it idles the main looper so that posted fragment changes and timer
 * ticks run before the assertions. Each test starts from a freshly set-up activity and tears it
 * down afterwards. The helpers read on-screen text to find the current fragment, the question and
 * the seconds left. answer computes the result from the question text so a test can pick a right
 * or wrong button, and play chains fifteen of those into a full game.
 */
package com.quanelia.dev.brainmath.screens;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanelia.dev.brainmath.App;
import com.quanelia.dev.brainmath.R;
import com.quanelia.dev.brainmath.screens.fragments.GameFragment;
import com.quanelia.dev.brainmath.screens.fragments.MainFragment;
import com.quanelia.dev.brainmath.screens.fragments.ResultFragment;
import com.quanelia.dev.brainmath.screens.views.FontableTextView;
import com.quanelia.dev.brainmath.utils.spf.SharedBoolean;
import com.quanelia.dev.brainmath.utils.spf.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a player does: App created from the manifest, AppActivity launched, real views
 * clicked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppActivityTest {

    /**
     * Answer buttons in the order that answer scans them when it looks for a text that does or
     * does not match the result.
     */
    private static final int[] ANSWERS = {R.id.btn_answer_1, R.id.btn_answer_2, R.id.btn_answer_3, R.id.btn_answer_4};

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // As on a device without Play services, the analytics library cannot bind for the
        // advertising id; declared before App is created.
        shadowOf(new Application()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // setup() takes the activity through create, start and resume, so the main screen is
        // showing when a test body begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Stopping the game screen cancels its countdown timer.
        controller.pause().stop().destroy();
    }

    @Test
    public void launchShowsMainScreenWithFourGameButtons() {
        // The application built from the manifest must be App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(fragment() instanceof MainFragment);
        for (int id : new int[] {R.id.btn_addition, R.id.btn_subtraction, R.id.btn_multiplication, R.id.btn_division}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void eachGameButtonOpensItsGame() {
        // Columns are the button, the title string, the operator in the question, and the starting
        // seconds as shown, which differ per game: 30, 30, 40 and 45.
        final Object[][] games = {
                {R.id.btn_addition, R.string.txt_addition, "+", "30"},
                {R.id.btn_subtraction, R.string.txt_subtraction, "-", "30"},
                {R.id.btn_multiplication, R.string.txt_multiplication, "*", "40"},
                {R.id.btn_division, R.string.txt_division, "/", "45"}};
        for (Object[] game : games) {
            click((int) game[0]);
            assertTrue(fragment() instanceof GameFragment);
            assertEquals(activity.getString((int) game[1]), text(R.id.txt_title));
            // The symbol is quoted literally, since + and * would otherwise act as regex
            // quantifiers.
            assertTrue(text(R.id.txt_question).matches("\\d+ \\Q" + game[2] + "\\E \\d+ = \\?"));
            for (int id : ANSWERS) {
                // The optional minus sign allows negative choices.
                assertTrue(text(id).matches("-?\\d+"));
            }
            assertEquals("0", text(R.id.txt_points));
            assertEquals("1 / 15", text(R.id.txt_round));
            assertEquals(game[3], text(R.id.txt_left_time));
            // Closing returns to the main screen, so the next row's button can be found.
            click(R.id.btn_close);
        }
    }

    @Test
    public void answersScoreAndTheLastOneOpensTheResult() {
        // The second column is the seconds a right answer is expected to add in that game, for
        // example 3 for addition and 8 for division.
        final int[][] games = {{R.id.btn_addition, 3}, {R.id.btn_subtraction, 3}, {R.id.btn_multiplication, 6}, {R.id.btn_division, 8}};
        for (int[] game : games) {
            click(game[0]);
            // The countdown runs on wall-clock time, so one tick may fall between two readings.
            final int before = seconds();
            answer(true);
            assertEquals("1", text(R.id.txt_points));
            // One second less is allowed for a tick between the two readings: with 30 before and a
            // bonus of 3, any reading of 32 or more passes.
            assertTrue(seconds() >= before + game[1] - 1);
            assertEquals("2 / 15", text(R.id.txt_round));
            final int afterRight = seconds();
            answer(false);
            assertEquals("1", text(R.id.txt_points));
            // A wrong answer adds no time, so the count can only stay the same or drop.
            assertTrue(seconds() <= afterRight);
            assertEquals("3 / 15", text(R.id.txt_round));
            // Rounds 3 to 15 are answered right, adding 13 points to the first 1, so the result
            // reads 14 / 15.
            for (int round = 3; round <= 15; round++) {
                assertTrue(fragment() instanceof GameFragment);
                answer(true);
            }
            // Answering the fifteenth round switches to the result screen.
            assertTrue(fragment() instanceof ResultFragment);
            assertEquals("14 / 15", text(R.id.txt_result_value));
            click(R.id.btn_home);
        }
    }

    @Test(timeout = 60000)
    public void countdownEndsTheGameAtZero() throws InterruptedException {
        click(R.id.btn_addition);
        // Sent to the background and brought back, the countdown goes on.
        controller.pause().stop().restart().resume();
        // Real time passes while the looper is not idled, so idling lets the wall-clock countdown
        // catch up: 1.5 seconds from 30 shows 29.
        Thread.sleep(1500);
        idle();
        assertEquals("29", text(R.id.txt_left_time));
        // The view is held so that its last text can still be read after the game fragment has
        // been replaced.
        final TextView left = activity.findViewById(R.id.txt_left_time);
        // Time slept is now 28.5 seconds, short of the 30-second limit, so the game must still be
        // on.
        Thread.sleep(27000);
        idle();
        assertTrue(fragment() instanceof GameFragment);
        // The UI thread stays busy past zero: later ticks neither count on nor end the game again.
        Thread.sleep(3500);
        idle();
        assertEquals("0", left.getText().toString());
        assertTrue(fragment() instanceof ResultFragment);
        assertEquals("0 / 15", text(R.id.txt_result_value));
    }

    @Test
    public void closeAndBackLeaveForTheMainScreen() {
        // The close button leaves a running game, and back does the same from both the game and
        // the result screens.
        click(R.id.btn_addition);
        click(R.id.btn_close);
        assertTrue(fragment() instanceof MainFragment);
        click(R.id.btn_division);
        back();
        assertTrue(fragment() instanceof MainFragment);
        play(R.id.btn_subtraction, 0);
        assertTrue(fragment() instanceof ResultFragment);
        back();
        assertTrue(fragment() instanceof MainFragment);
        // Back on the main screen finishes the activity, unlike back on the game or result
        // screens.
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultShowsStarsByMissesAndReplaysOrGoesHome() {
        // misses, stars
        final int[][] results = {{1, 3}, {4, 2}, {7, 1}, {8, 0}};
        for (int[] result : results) {
            play(R.id.btn_multiplication, 15 - result[0]);
            assertEquals((15 - result[0]) + " / 15", text(R.id.txt_result_value));
            int stars = 0;
            for (int id : new int[] {R.id.img_star_1, R.id.img_star_2, R.id.img_star_3}) {
                // A star counts as shown when its ImageView has a drawable set.
                stars += ((ImageView) activity.findViewById(id)).getDrawable() != null ? 1 : 0;
            }
            assertEquals(result[1], stars);
            click(R.id.btn_home);
            assertTrue(fragment() instanceof MainFragment);
        }
        // Replay after a division game must restart division at round 1 with the full 45 seconds.
        play(R.id.btn_division, 0);
        click(R.id.btn_replay);
        assertTrue(fragment() instanceof GameFragment);
        assertEquals(activity.getString(R.string.txt_division), text(R.id.txt_title));
        assertEquals("45", text(R.id.txt_left_time));
        assertEquals("1 / 15", text(R.id.txt_round));
    }

    @Test
    public void rateUsIsShownUntilClickedOnce() {
        // The preferences object outlives a test in the same sandbox: start from a fresh install.
        SharedUtils.set(SharedBoolean.RATE_US, false);
        // A full game leads to the result screen, where the button must be visible while the
        // stored flag is false.
        play(R.id.btn_addition, 15);
        final View rateUs = activity.findViewById(R.id.btn_rate_us);
        assertEquals(View.VISIBLE, rateUs.getVisibility());
        rateUs.performClick();
        // Robolectric records started intents instead of launching them; this one must match the
        // store link built from the package name.
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.quanelia.dev.brainmath", intent.getDataString());
        // One click both hides the button and stores the flag as true.
        assertEquals(View.GONE, rateUs.getVisibility());
        assertTrue(SharedUtils.get(SharedBoolean.RATE_US));

        click(R.id.btn_home);
        // In a new game in the same activity, the stored flag keeps the button hidden.
        play(R.id.btn_addition, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_rate_us).getVisibility());

        // Tearing down and relaunching shows that the flag holds for a new activity too, not only
        // for the current one.
        close();
        launch();
        play(R.id.btn_addition, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_rate_us).getVisibility());
    }

    @Test
    public void fontableTextViewLoadsTheFontItsAttributeNames() {
        click(R.id.btn_addition);
        assertEquals("Roboto-Bold.ttf", font((TextView) activity.findViewById(R.id.txt_title)));
        assertEquals("Roboto-Medium.ttf", font((TextView) activity.findViewById(R.id.txt_question)));
        assertEquals("Roboto-Regular.ttf", font((TextView) activity.findViewById(R.id.txt_points)));
        assertEquals("Roboto-Light.ttf", font((TextView) activity.findViewById(R.id.txt_left_time)));
        // When built in code with no attributes, the view falls back to Roboto-Regular.
        assertEquals("Roboto-Regular.ttf", font(new FontableTextView(activity, null)));
    }

    private String font(TextView view) {
        // The shadow typeface reports the font file it was loaded from as its family name.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private Fragment fragment() {
        // The current screen is whichever fragment now fills the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int seconds() {
        return Integer.parseInt(text(R.id.txt_left_time));
    }

    private void idle() {
        // Runs everything queued on the main looper, such as fragment transactions and due timer
        // ticks, before the next step reads the views.
        shadowOf(getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    /**
     * Clicks a choice that is right (or wrong) by the question shown.
     */
    private void answer(boolean right) {
        // Splitting "a op b = ?" on spaces puts the operands at 0 and 2 and the operator at 1.
        final String[] question = text(R.id.txt_question).split(" ");
        final int a = Integer.parseInt(question[0]);
        final int b = Integer.parseInt(question[2]);
        final int result;
        switch (question[1]) {
            case "+": result = a + b; break;
            case "-": result = a - b; break;
            case "*": result = a * b; break;
            // The default branch covers "/", the only symbol left among the four games.
            default: result = a / b; break;
        }
        for (int id : ANSWERS) {
            // Clicks the first button whose match with the result equals the wanted outcome, so a
            // wrong answer picks the first choice that differs from the result.
            if (text(id).equals(String.valueOf(result)) == right) {
                click(id);
                return;
            }
        }
        // Reached only when no button fits, for example when no choice equals the computed result.
        fail("no " + (right ? "right" : "wrong") + " choice for " + text(R.id.txt_question));
    }

    /**
     * Plays a whole game from the main screen, the first answers right and the rest wrong.
     */
    private void play(int gameButton, int rightAnswers) {
        click(gameButton);
        // Fifteen answers complete a game and end on the result screen.
        for (int round = 0; round < 15; round++) {
            answer(round < rightAnswers);
        }
    }
}
