/*
 * Generates 15 addition questions with 4 choices each, returned as GameData tagged "+". A chosen
 * answer is checked by recomputing the row's sum. Operands start in 1..10 and grow after every
 * row.
 */
package com.quanelia.dev.brainmath.helpers.generator;

import com.quanelia.dev.brainmath.helpers.generator.models.GameData;

public class AdditionGenerator extends AbstractGenerator {

    public AdditionGenerator() {
        // Arguments in order: question count, answer count, delta, range, min, max.
        super(15,4,2,10,1,10);
    }

    @Override
    public GameData generate() {
        int[][] table = new int[getQuestionCount()][getAnswerCount() + 2];

        for(int row = 0; row < getQuestionCount(); row++) {
            // The sum must exceed 5 (range 10 halved), so every choice stays at least 2.
            do {
                table[row][0] = getRandomNumber(getMin(), getMax());
                table[row][1] = getRandomNumber(getMin(), getMax());
                table[row][2] = table[row][0] + table[row][1];
            } while (table[row][2] <= getRange() / 2);

            for(int col = 3; col < getAnswerCount() + 2; col++) {
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], getRange());
                } while (isContains(table, col, row));
            }

            int randomNumber = getRandomNumber(2, getAnswerCount() + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;

            addMin(getDelta());
            // The upper bound grows twice as fast: the second row draws from 3..14 and the third
            // from 5..18.
            addMax(getDelta() * 2);
        }

        return new GameData(table, "+");
    }

    @Override
    public boolean checkResult(int[][] table, int row, int answer) {
        // answer is a zero-based choice index mapped to column 2 + answer; the sum is recomputed
        // because the correct column is not stored.
        int result = table[row][0] + table[row][1];

        return result == table[row][2 + answer];
    }

}
