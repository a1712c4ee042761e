/*
 * Contract for a question source: generate() builds the question table; checkResult() tests a
 * row's chosen answer index.
 */
package com.quanelia.dev.brainmath.helpers.generator;

import com.quanelia.dev.brainmath.helpers.generator.models.GameData;

public interface Generator {

    GameData generate();

    boolean checkResult(int[][] data, int row, int answer);
}
