/*
 * Bundle keys for passing StartData and FinishData between screens.
 */
package com.quanelia.dev.brainmath.screens.fragments;

public interface BundleConstants {

    String START_DATA = "start_data";
    String FINISH_DATA = "finish_data";
}
