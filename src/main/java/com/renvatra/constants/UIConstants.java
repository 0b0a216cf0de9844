/*
 * UI color constants. The default knob text is a light blue-grey RGB color.
 */
package com.renvatra.constants;

import java.awt.Color;

public class UIConstants {
	
	public static class Colors {
		public static final Color DEFAULT_KNOB_TEXT_COLOR = new Color(194, 199, 220);
	}
}
