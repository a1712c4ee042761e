/*
 * Boolean preference keys, each stored under its constant name, with a default returned when
 * unset.
 */
package com.quanelia.dev.brainmath.utils.spf;

public enum SharedBoolean {

    RATE_US(false);

    private boolean mDefaultValue;

    SharedBoolean(boolean defaultValue) {
        mDefaultValue = defaultValue;
    }

    public String getName() {
        return this.name();
    }

    public boolean getDefaultValue() {
        return mDefaultValue;
    }
}
