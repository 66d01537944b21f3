/*
 * Holds a SIM's display name together with its slot number; the constructor sets both, and each
 * field has an unchecked getter and setter.
 */
package com.talvaren.sdk.common.models;

public class SimInfo {
    String simName;
    int simSlot;

    public SimInfo(String simName, int simSlot) {
        this.simName = simName;
        this.simSlot = simSlot;
    }

    public String getSimName() {
        return simName;
    }

    public void setSimName(String simName) {
        this.simName = simName;
    }

    public int getSimSlot() {
        return simSlot;
    }

    public void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }
}
