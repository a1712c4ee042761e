/*
 * Holds the settings and helpers shared by the concrete generators: fixed question and answer
 * counts, a step delta, a range for the wrong choices, and one Random. It also keeps operand
 * bounds that subclasses move through addMin and addMax while building rows. Subclasses read every
 * setting through the protected getters.
 */
package com.quanelia.dev.brainmath.helpers.generator;

import java.util.Random;

public abstract class AbstractGenerator implements Generator {

    private final int mQuestionCount;
    private final int mAnswerCount;
    private final int mDelta;
    private final int mRange;
    private final Random mRandom;
    /**
     * These bounds can change and are never reset, so increases carry over into later generate()
     * calls on the same instance.
     */
    private int mMin;
    private int mMax;

    public AbstractGenerator(
            int questionCount,
            int answerCount,
            @SuppressWarnings("SameParameterValue") int delta,
            int range,
            int minValue,
            int maxValue) {
        mQuestionCount = questionCount;
        mAnswerCount = answerCount;
        mDelta = delta;
        mRange = range;
        mRandom = new Random();
        mMin = minValue;
        mMax = maxValue;
    }

    protected int getRandomNumber(int min, int max) {
        // Inclusive on both ends, e.g. (2, 5) yields 2..5.
        return getRandom().nextInt((max - min) + 1) + min;
    }

    protected int getRandomRangeNumber(int center, int range) {
        // Yields center - range/2 + 1 through center - range/2 + range; center 8 and range 10 give
        // 4..13, center included.
        return getRandom().nextInt(range) + 1 + center - range/2;
    }

    // Checks whether the value at col already appears among the answer columns before it (from column 2).
    protected boolean isContains(int[][] table, int col, int row) {
        // Operand columns 0 and 1 are not compared, so a wrong choice may equal an operand.
        for(int i = col - 1; i >= 2; i--) {
            if (table[row][col] == table[row][i])
                return true;
        }

        return false;
    }

    protected void addMin(int value) {
        mMin += value;
    }

    protected void addMax(int value) {
        mMax += value;
    }

    protected int getQuestionCount() {
        return mQuestionCount;
    }

    protected int getAnswerCount() {
        return mAnswerCount;
    }

    protected int getDelta() {
        return mDelta;
    }

    protected int getRange() {
        return mRange;
    }

    protected Random getRandom() {
        return mRandom;
    }

    protected int getMin() {
        return mMin;
    }

    protected int getMax() {
        return mMax;
    }
}
