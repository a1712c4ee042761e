/*
 * Generates 15 division questions with exact integer quotients from 2 to 10, returned as GameData
 * tagged "/". Delta is 0 and the bounds are never moved, so dividends stay in 2..100 for every
 * row.
 */
package com.quanelia.dev.brainmath.helpers.generator;

import com.quanelia.dev.brainmath.helpers.generator.models.GameData;

public class DivisionGenerator extends AbstractGenerator {

    public DivisionGenerator() {
        super(15, 4, 0, 10, 2, 100);
    }

    @Override
    public GameData generate() {
        int[][] table = new int[getQuestionCount()][getAnswerCount() + 2];

        for(int row = 0; row < getQuestionCount(); row++) {
            // The divisor comes from 2 up to the dividend. A quotient is kept only if it is exact
            // and at most 10; otherwise 1 forces a redraw. For example, 84 and 12 give 7, while 84
            // and 13 are redrawn.
            do {
                table[row][0] = getRandomNumber(getMin(), getMax());
                table[row][1] = getRandomNumber(getMin(), table[row][0]);
                table[row][2] = table[row][0] % table[row][1] == 0
                        && table[row][0] / table[row][1] <= 10
                        ? table[row][0] / table[row][1] : 1;
            } while (table[row][2] <= 1);

            for(int col = 3; col < getAnswerCount() + 2; col++) {
                // The quotient can be as low as 2 while the window reaches down to quotient - 4,
                // so choices below 1 are also redrawn.
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], getRange());
                } while (isContains(table, col, row) || table[row][col] < 1);
            }

            int randomNumber = getRandomNumber(2, getAnswerCount() + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;

        }

        return new GameData(table, "/");
    }

    @Override
    public boolean checkResult(int[][] table, int row, int answer) {
        // Integer division is exact here because generate() accepts only exact quotients.
        int result = table[row][0] / table[row][1];

        return result == table[row][2 + answer];
    }
}
