package com.renvatra.ui.utils;

import com.renvatra.hibernate.bo.GuiControlBO;

import java.util.Date;

import javax.swing.JComponent;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIUtils {
	
	private static Logger LOG = LoggerFactory.getLogger( UIUtils.class );
	
	/**
	 * Counter starts at the current time in milliseconds, so codes from separate runs are unlikely
	 * to repeat.
	 */
	private static Long countId = new Date().getTime() + (long)Math.random();
	
	/**
	 * Divides and multiplies value for snap. Used for round values to multiplier for example for put blocks on grids for Patterns.
	 * @param value original value
	 * @param snap value for rounding
	 * @return rounded value
	 */
	public static int roundSnap(int value, int snap) {
		// Integer division truncates toward zero, e.g. roundSnap(37, 10) = 30. A snap of 0 throws
		// ArithmeticException.
		return value/snap*snap;
	}
	
	/**
	 * Rounds a positive value up to the next multiple of snap, e.g. 37 with 10 gives 40, while 40
	 * stays 40.
	 */
	public static int controlSize(int value, int snap) {
		boolean pozostalo = value % snap != 0 ;
		int dzielenie = value / snap;
		if (pozostalo) {
			dzielenie ++;
		}
		return dzielenie*snap;
	
	}
	
	/**
	 * Static method for generate temporary codes for GUI elements
	 * @param name Name of the component
	 * @return uniquie name (label with number)
	 */
	public static String uniqueCodeGenerator(String name) {
		
		
		// A null name throws. "my box" becomes "MY_BOX_Key:<counter>".
		String element = name.replace(' ', '_').toUpperCase();
		element = element + "_";
		String key = "Key:" + (++countId);
		LOG.debug(key);
		return element + key;
		
	}
	
	public static void refresh(JComponent component) {
		// refresh obszaru rysowania sterowników
		component.revalidate();
		component.repaint();
	}
	
	/**
	 * Returns null for null, empty or whitespace-only text, so callers need only one check.
	 */
	public static String trim(String text) {
		String trim = StringUtils.trim(text);
		if ("".equals(trim)) {
			trim = null;
		}
		return trim;
	}
	
	/**
	 * The digits and sign of a number as an integer field shows it, e.g. "1,000" or " 200 "
	 */
	public static String number(String text) {
		// Minus signs are kept wherever they appear, and text without digits gives "".
		return text.replaceAll("[^0-9-]", "");
	}
	
	/**
	 * Method returns text label for control. If label is not set method return parameter label
	 * @param control {@link GuiControlBO}
	 * @return String label of represented parameter of not
	 */
	public static String getLabel(GuiControlBO control) {		
		String label = "";
		// The control's own label wins. The result is "" only when neither the control nor a
		// parameter supplies one.
		if (control.getLabel() == null) {
			if (control.getParameter() != null) {
				label = control.getParameter().getLabel();
			}
		} else {
			label = control.getLabel();
		}
		return label;
	}
	
	/**
	 * Method returns text name for control. If name is not set method return parameter name
	 * @param control {@link GuiControlBO}
	 * @return String name of represented parameter of not
	 */
	public static String getName(GuiControlBO control) {
		String name = "";
		if (control.getName() == null) {
			if (control.getParameter() != null) {
				name = control.getParameter().getName();
			}
		} else {
			name = control.getName();
		}
		return name;
	}

}
