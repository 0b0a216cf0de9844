/*
 * Holds the string keys that name the Blofeld panels and the fixed colours used to paint them,
 * grouped in two nested holder classes.
 */
package com.renvatra.waldorf.blofeld;

import java.awt.Color;

public class BlofeldConstants {
	
	
	/**
	 * Panel keys: the side panel key has no Blofeld prefix, while the other three do.
	 */
	public static class Panels {
		
		public static final String SIDE_PANEL = "SIDE_PANEL";
		public static final String MODULATION_PANEL = "BLOFELD_MOD";
		public static final String FX_PANEL = "BLOFELD_FX";
		public static final String ARP_PANEL = "BLOFELD_ARP";
		
	}
	
	/**
	 * Colours are built from RGB components; several of them are paired as gradient start and end.
	 */
	public static class Colors {
		
		public static final Color BLOFELD_KNOB_TEXT = new Color(108,108,108);
		
		public static final Color BLOFELD_TOP_PANEL_START = Color.WHITE;
		public static final Color BLOFELD_TOP_PANEL_END = new Color(238,238,238);
		
		public static final Color BLOFELD_MAIN_PANEL_START = Color.WHITE;
		/**
		 * Start and end are both white, so the main panel gradient draws flat.
		 */
		public static final Color BLOFELD_MAIN_PANEL_END = Color.WHITE;
		
		/**
		 * Runs from grey to white, the opposite way to the top panel, which fades from white to
		 * light grey.
		 */
		public static final Color BLOFELD_BOTTOM_PANEL_START = new Color(218,218,218);
		public static final Color BLOFELD_BOTTOM_PANEL_END = new Color(255,255,255);
		
		public static final Color BLOFELD_BLOCK_GRADIENT_START = Color.WHITE;
		public static final Color BLOFELD_BLOCK_GRADIENT_END = new Color(248,248,248);
		public static final Color BLOFELD_BLOCK_BORDER = new Color(198,198,198);
		public static final Color BLOFELD_BLOCK_TITLE = new Color(238,238,238);
		public static final Color BLOFELD_BLOCK_TITLE_TEXT = new Color(178,178,178);
		
	}

}
