/*
 * Maps accent values 0–7 to heights dipping from 4 to 1 and back, offsetting values 5–7 by 1–3.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

public class AccentDescription  {
	
	public double getHeight(final int value) {
		switch (value) {
		case 0 : return 0;
		case 1 : return 4;
		case 2 : return 3;
		case 3 : return 2;
		case 4 : return 1;
		case 5 : return 2;
		case 6 : return 3;
		case 7 : return 4;
	}
		// Values outside 0–7 return themselves as height.
		return value;
	}

	public int getYOffset(int value) {
		switch (value) {
			case 5 : return 1;	
			case 6 : return 2;	
			case 7 : return 3;
		}
		return 0;
	}
	
	public int getCount() {
		return 8;//0 - 7
	}
	
}
