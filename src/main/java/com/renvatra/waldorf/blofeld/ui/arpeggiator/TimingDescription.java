/*
 * Maps each of eight index values, 0 to 7, to a vertical level and a horizontal offset, both
 * symmetric about index 4: for example, 3 and 5 share level 2 and get offsets -1 and 1.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

public class TimingDescription {

    public double getY(int value) {
        switch (value) {
            case 0:
                return 0;
            case 1:
            case 7:
                return 4;
            case 2:
            case 6:
                return 3;
            case 3:
            case 5:
                return 2;
            case 4:
                return 1;
            default:
                // Values outside 0 to 7 are returned unchanged, so 9 gives 9.
                return value;
        }
    }

    public int getCount() {
        return 8;
    }

    /**
     * Equals value minus 4 for 1 to 7, while 0 and any other value give 0.
     */
    public int getXOffset(int value) {
        switch (value) {
            case 1:
                return -3;
            case 2:
                return -2;
            case 3:
                return -1;
            case 5:
                return 1;
            case 6:
                return 2;
            case 7:
                return 3;
            default:
                return 0;
        }
    }
}
