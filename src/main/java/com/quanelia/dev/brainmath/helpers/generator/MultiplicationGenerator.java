/*
 * Generates 15 multiplication questions with operands from 2 to 10 and 4 choices each, returned as
 * GameData tagged "*". Delta is 0 and the bounds are never moved, so every row uses the same
 * operand range.
 */
package com.quanelia.dev.brainmath.helpers.generator;

import com.quanelia.dev.brainmath.helpers.generator.models.GameData;

public class MultiplicationGenerator extends AbstractGenerator {

    public MultiplicationGenerator() {
        super(15, 4, 0, 10, 2, 10);
    }

    @Override
    public GameData generate() {
        int[][] table = new int[getQuestionCount()][getAnswerCount() + 2];

        for(int row = 0; row < getQuestionCount(); row++) {
            // There is no redraw loop here; the smallest product is 4, whose choices span 0..9.
            table[row][0] = getRandomNumber(getMin(), getMax());
            table[row][1] = getRandomNumber(getMin(), getMax());
            table[row][2] = table[row][0] * table[row][1];

            for(int col = 3; col < getAnswerCount() + 2; col++) {
                do {
                    table[row][col] = getRandomRangeNumber(table[row][2], getRange());
                } while (isContains(table, col, row));
            }

            // Move the correct product from column 2 into a random choice column 2..5.
            int randomNumber = getRandomNumber(2, getAnswerCount() + 1);
            int tmp = table[row][2];
            table[row][2] = table[row][randomNumber];
            table[row][randomNumber] = tmp;
        }

        return new GameData(table, "*");
    }

    @Override
    public boolean checkResult(int[][] table, int row, int answer) {
        // answer is a zero-based index into the choices starting at column 2.
        int result = table[row][0] * table[row][1];

        return result == table[row][2 + answer];
    }
}
