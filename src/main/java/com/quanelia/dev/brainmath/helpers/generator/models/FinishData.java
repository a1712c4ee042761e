/*
 * Carries a finished game's result to the result screen through a Bundle, which is why it is
 * Serializable. It keeps the StartData that began the game so a replay can reuse the same
 * settings.
 */
package com.quanelia.dev.brainmath.helpers.generator.models;

import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;

import java.io.Serializable;

public class FinishData implements Serializable {

    private GameType mType;
    private int mAnswered;
    private int mQuestionCount;
    private StartData mStartData;

    public FinishData (GameType type, int answered, int questionCount, StartData startData) {

        mType = type;
        mAnswered = answered;
        mQuestionCount = questionCount;
        mStartData = startData;
    }

    public GameType getType () {

        return mType;
    }

    public int getAnswered () {

        return mAnswered;
    }

    public int getQuestionCount () {

        return mQuestionCount;
    }

    public StartData getStartData () {

        return mStartData;
    }
}
