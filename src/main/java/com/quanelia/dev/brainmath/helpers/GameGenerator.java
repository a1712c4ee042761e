/*
 * Builds a table of multiple-choice arithmetic questions, one row per question: two operands in
 * columns 0 and 1, then mCount answer choices, one correct and the rest distinct nearby values.
 * generate() picks a row-building routine by game type. That routine draws operands, fills in the
 * wrong choices, and moves the correct answer to a random choice column. The operand bounds mMin
 * and mMax shift after each row and are never reset, so later rows, and later generate() calls on
 * the same instance, draw larger operands.
 */
package com.quanelia.dev.brainmath.helpers;

import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;

import java.util.Random;

public class GameGenerator {

    private final GameType mGameType;
    private final int mSize;
    private final int mDelta;
    private final int mCount;
    private final int mRange;

    private final Random mRandom;
    private int mMin;
    private int mMax;

    public GameGenerator(GameType gameType,
                         int size,
                         @SuppressWarnings("SameParameterValue") int delta,
                         int min,
                         int max,
                         int count,
                         int range) {
        mGameType = gameType;
        mSize = size;
        mDelta = delta;
        mMin = min;
        mMax = max;
        mCount = count;
        mRange = range;

        mRandom = new Random();
    }

    public int[][] generate() {
        // Only ADDITION is handled; every other game type yields null.
        switch(mGameType) {
            case ADDITION:
                return generateAddition();
            default:
                return null;
        }
    }

    private int[][] generateAddition() {
        // Each row is mCount + 2 wide: two operands plus mCount choices in columns 2 through
        // mCount + 1.
        int[][] table = new int[mSize][mCount + 2];

        for(int row = 0; row < mSize; row++) {
            // Redraw until the sum exceeds mRange / 2, so the lowest value getRandomRangeNumber
            // can return, sum - mRange/2 + 1, is at least 2; with mRange 10, a sum of 6 gives
            // choices 2..11. If twice mMax is not above mRange / 2, this never ends.
            do {
                table[row][0] = getRandomNumber(mMin, mMax);
                table[row][1] = getRandomNumber(mMin, mMax);
                table[row][2] = table[row][0] + table[row][1];
            } while (table[row][2] <= mRange / 2);

            // Column 2 still holds the correct sum here. Each wrong choice is redrawn while it
            // equals any earlier choice, so mRange must be at least mCount or the loop cannot
            // finish.
            for(int col = 3; col < mCount + 2; col++) {
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], mRange);
                } while (isContains(table, col, row));
            }

            // Swap the correct answer into a random choice column; with mCount 4 the target is
            // 2..5, and drawing 2 leaves it in place.
            int randomNumber = getRandomNumber(2, mCount + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;

            // With delta 2 and bounds 1..10, the second row draws from 3..12.
            mMin += mDelta;
            mMax += mDelta;
        }

        return table;
    }

    @SuppressWarnings("unused")
    private int[][] generateSubtraction() {
        int[][] table = new int[mSize][mCount + 2];

        for(int row = 0; row < mSize; row++) {
            do {
                table[row][0] = getRandomNumber(mMin, mMax);
                table[row][1] = getRandomNumber(mMin, table[row][0]);
                table[row][2] = table[row][0] - table[row][1];
            } while (table[row][2] <= mRange / 2);

            for(int col = 3; col < mCount + 2; col++) {
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], mRange);
                } while (isContains(table, col, row));
            }

            int randomNumber = getRandomNumber(2, mCount + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;

            mMin += mDelta;
            mMax += mDelta;
        }

        return table;
    }

    @SuppressWarnings("unused")
    private int[][] generateMultiplication() {
        int[][] table = new int[mSize][mCount + 2];

        for(int row = 0; row < mSize; row++) {
            do {
                table[row][0] = getRandomNumber(mMin, mMax);
                table[row][1] = getRandomNumber(mMin, mMax);
                table[row][2] = table[row][0] * table[row][1];
            } while (table[row][2] <= mRange / 2);

            for(int col = 3; col < mCount + 2; col++) {
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], mRange);
                } while (isContains(table, col, row));
            }

            int randomNumber = getRandomNumber(2, mCount + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;

            mMin += mDelta;
            mMax += mDelta;
        }

        return table;
    }

    // Checks whether the value at col already appears among the answer columns before it (from column 2).
    private boolean isContains(int[][] table, int col, int row) {
        // Only choice columns are compared, so a wrong choice may still equal an operand.
        for(int i = col - 1; i >= 2; i--) {
            if (table[row][col] == table[row][i])
                return true;
        }

        return false;
    }

    private int getRandomNumber(int min, int max) {
        // Both ends are inclusive: (2, 5) gives 2..5. If max is below min, nextInt gets a
        // non-positive bound and throws IllegalArgumentException.
        return mRandom.nextInt((max - min) + 1) + min;
    }

    private int getRandomRangeNumber(int center, int range) {
        // Gives center - range/2 + 1 through center - range/2 + range; center 8 and range 10 give
        // 4..13. The center itself can come out, which isContains then rejects.
        return mRandom.nextInt(range) + 1 + center - range/2;
    }
}
