/*
 * Serializable settings for one game, passed from the menu into the game screen: type, questions,
 * answer count, starting seconds on the clock and seconds added per correct answer. The result
 * screen hands the same object back for a replay.
 */
package com.quanelia.dev.brainmath.helpers.generator.models;

import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;

import java.io.Serializable;

public class StartData implements Serializable {

    private GameType mType;
    private int mQuestionCount, mAnswerCount, mTime, mTimeUpper;

    public StartData (GameType type, int questionCount, int answerCount, int time, int timeUpper) {

        mType = type;
        mQuestionCount = questionCount;
        mAnswerCount = answerCount;
        mTime = time;
        mTimeUpper = timeUpper;
    }

    public GameType getType () {

        return mType;
    }

    public int getQuestionCount () {

        return mQuestionCount;
    }

    public int getAnswerCount () {

        return mAnswerCount;
    }

    public int getTime() {

        return mTime;
    }

    public int getTimeUpper() {

        return mTimeUpper;
    }
}
