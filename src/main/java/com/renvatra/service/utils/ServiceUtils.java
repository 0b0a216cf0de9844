/*
 * Declares an empty public class; it has no fields or methods, only the default constructor.
 */
package com.renvatra.service.utils;

public class ServiceUtils {
	
}
