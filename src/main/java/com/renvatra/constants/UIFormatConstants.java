/*
 * Holds only the lowercase "ui" node name, which differs from the uppercase "UI" in
 * PluginConstants.
 */
package com.renvatra.constants;

public class UIFormatConstants {

	public static final class UI {
		public static final String NODE = "ui";
	}
}
