/*
 * Maps length values 0–7 to widths: 0 gives 8, 1 gives 0.01, 7 gives 6.965, others unchanged.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

public class LengthDescription {

	public double getWidth(final int value) {
		switch (value) {
		case 0 : return 8;
		case 1 : return 0.01;
		case 7 : return value * 0.995;
		}
		return value;
	}

	public int getCount() {
		return 8;// 0 - 7
	}
	
	
	
}
