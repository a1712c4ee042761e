/*
 * Maps each game type to a new generator for that kind of arithmetic. The game screen calls create
 * once per game and draws every round from the result.
 */
package com.quanelia.dev.brainmath.helpers.generator.enums;

import com.quanelia.dev.brainmath.helpers.generator.AdditionGenerator;
import com.quanelia.dev.brainmath.helpers.generator.DivisionGenerator;
import com.quanelia.dev.brainmath.helpers.generator.Generator;
import com.quanelia.dev.brainmath.helpers.generator.MultiplicationGenerator;
import com.quanelia.dev.brainmath.helpers.generator.SubtractionGenerator;

public enum GameType {

    ADDITION,
    SUBTRACTION,
    MULTIPLICATION,
    DIVISION;

    public Generator create() {

        switch (this) {

            case DIVISION:

                return new DivisionGenerator();

            case MULTIPLICATION:

                return new MultiplicationGenerator();

            case SUBTRACTION:

                return new SubtractionGenerator();

            // The default case falls through into ADDITION, so any value not matched above gets an
            // addition generator.
            default:
            case ADDITION:

                return new AdditionGenerator();
        }
    }
}
