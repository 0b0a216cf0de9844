/*
 * Walks a component's ancestor chain, looking for a parent whose exact class is the given one.
 */
package com.renvatra.ui.utils;

import java.awt.Component;

public class ComponentUtils {
	
	public static final boolean isChild(Component component,Class clazz) {
		
		if (component == null || component.getParent() == null) return false;
		
		if (component != null && component.getParent() != null 
				&& component.getParent().getClass() != null 
				&& component.getParent().getClass().equals(clazz)) {
			return true;
		} 
		// The match uses exact class equality, so subclasses of clazz never match. The component
		// itself is not tested, only its ancestors.
		return isChild(component.getParent(),clazz);
				
	}

}
