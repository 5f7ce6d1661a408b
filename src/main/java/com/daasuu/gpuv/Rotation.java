/*
 * Turns a degree value into one of four fixed rotations, falling back to NORMAL when no exact
 * match exists; the two-argument form adds an offset first and records it on the returned
 * constant.
 */
package com.daasuu.gpuv;

import android.util.Log;

public enum Rotation {
    NORMAL(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private int rotationDefault = 0;
    private final int rotation;

    Rotation(final int rotation) {
        this.rotation = rotation;
    }

    public static Rotation fromInt(final int rotation) {
        int total = rotation;
        // Only one 360 is taken off, and only above 360: 450 gives 90, while 360 itself matches
        // nothing and yields NORMAL.
        if (rotation > 360) total = rotation - 360;
        for (Rotation r : Rotation.values()) {
            if (total == r.getRotation()) {
                return r;
            }
        }
        return NORMAL;
    }
    public static Rotation fromInt(final int rotation, int rotationDefault) {
        Log.d("tezzzz" , "fromInt: "+ rotation +" - "+ rotationDefault);
        // Example: 270 plus an offset of 180 is 450, which drops to 90 and selects ROTATION_90
        // with 180 stored on it.
        int total = rotation + rotationDefault;
        if (total > 360) total = total - 360;
        Rotation rotationObj = NORMAL;
        for (Rotation r : Rotation.values()) {
            if (total == r.getRotation()) {
                rotationObj = r;
                break;
            }
        }
        // Enum constants are single instances, so this value is seen by every holder of the
        // constant until the next call overwrites it.
        rotationObj.setRotationDefault(rotationDefault);
        return rotationObj;
    }

    public int getRotation() {
        return rotation;
    }

    public int getRotationDefault() {
        return rotationDefault;
    }

    public void setRotationDefault(int rotationDefault) {
        this.rotationDefault = rotationDefault;
    }
}
