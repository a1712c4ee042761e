/*
 * Holds one game's generated rounds, one int row per round, plus the operator symbol shown between
 * the two operands.
 */
package com.quanelia.dev.brainmath.helpers.generator.models;

public class GameData {

    private final int[][] mData;
    private final String mSymbol;

    public GameData(int[][] data, String symbol) {

        mData = data;
        mSymbol = symbol;
    }

    public int[] getRoundData (int round) {

        return mData[round];
    }

    public int[][] getData () {

        return mData;
    }

    public String getSymbol () {

        return mSymbol;
    }
}
