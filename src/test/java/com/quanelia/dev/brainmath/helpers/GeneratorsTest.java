/*
 * Checks the round generators in two ways. Each GameType creates a Generator that must give
 * fifteen rounds, each with two operands and four distinct choices, exactly one equal to the
 * operation's result, and checkResult must agree with that choice. A GameGenerator built directly
 * must give such a table for addition and null for the other three types. The helper
 * assertOneRightChoice holds the row rule that both tests share.
 */
package com.quanelia.dev.brainmath.helpers;

import com.quanelia.dev.brainmath.helpers.generator.Generator;
import com.quanelia.dev.brainmath.helpers.generator.enums.GameType;
import com.quanelia.dev.brainmath.helpers.generator.models.GameData;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;
import java.util.function.IntBinaryOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GeneratorsTest {

    @Test
    public void eachGameTypeGeneratesRoundsWithOneRightChoice() {
        // Each row pairs a game type with the symbol its data must carry and the arithmetic that
        // recomputes a round's result. Division here is integer division, which is exact only
        // because of the divisibility check below.
        final Object[][] types = {
                {GameType.ADDITION, "+", (IntBinaryOperator) (a, b) -> a + b},
                {GameType.SUBTRACTION, "-", (IntBinaryOperator) (a, b) -> a - b},
                {GameType.MULTIPLICATION, "*", (IntBinaryOperator) (a, b) -> a * b},
                {GameType.DIVISION, "/", (IntBinaryOperator) (a, b) -> a / b}};
        for (Object[] type : types) {
            // The choices are random: many games give the rules many chances to fail.
            for (int game = 0; game < 50; game++) {
                final Generator generator = ((GameType) type[0]).create();
                final GameData data = generator.generate();
                assertEquals(type[1], data.getSymbol());
                assertEquals(15, data.getData().length);
                for (int round = 0; round < 15; round++) {
                    final int[] row = data.getRoundData(round);
                    // Division rounds must divide evenly with a quotient from 2 to 10: operands 36
                    // and 4 pass with 9, while 37 and 4 fail the remainder test and 40 and 2 fail
                    // with 20.
                    if (type[0] == GameType.DIVISION) {
                        assertTrue(row[1] != 0 && row[0] % row[1] == 0);
                        assertTrue(row[0] / row[1] >= 2 && row[0] / row[1] <= 10);
                    }
                    final int result = ((IntBinaryOperator) type[2]).applyAsInt(row[0], row[1]);
                    assertOneRightChoice(row, result);
                    // Choices sit at columns 2 to 5, so answer index n is row[2 + n]; checkResult
                    // must return true for the matching one and false for the other three.
                    for (int answer = 0; answer < 4; answer++) {
                        assertEquals(row[2 + answer] == result, generator.checkResult(data.getData(), round, answer));
                    }
                }
            }
        }
    }

    @Test
    public void gameGeneratorBuildsAdditionTablesOnly() {
        // The same arguments are used for every type; for addition they yield a 15-row table.
        final int[][] table = new GameGenerator(GameType.ADDITION, 15, 2, 1, 10, 4, 10).generate();
        assertEquals(15, table.length);
        for (int[] row : table) {
            assertOneRightChoice(row, row[0] + row[1]);
        }
        // For the other three types the same call returns null instead of a table.
        for (GameType type : new GameType[] {GameType.SUBTRACTION, GameType.MULTIPLICATION, GameType.DIVISION}) {
            assertNull(new GameGenerator(type, 15, 2, 1, 10, 4, 10).generate());
        }
    }

    /**
     * Two operands, then four distinct choices of which exactly one is the result.
     */
    private static void assertOneRightChoice(int[] row, int result) {
        // A set size of four rules out repeated choices: choices 7, 9, 7, 12 give a size of three
        // and fail, even with one right answer.
        assertEquals(6, row.length);
        final Set<Integer> choices = new HashSet<>();
        int right = 0;
        for (int col = 2; col < 6; col++) {
            choices.add(row[col]);
            right += row[col] == result ? 1 : 0;
        }
        assertEquals(4, choices.size());
        assertEquals(1, right);
    }
}
