/*
 * Holds one shared Spring application context, built from applicationContext.xml on the classpath
 * when the class is first initialized. Every getContext caller sees the same instance until
 * setContext replaces it.
 */
package com.renvatra.spring.utils;

import java.net.URL;
import java.net.URLClassLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringUtils {
	private static Logger log = LoggerFactory.getLogger(SpringUtils.class);
	private static ClassPathXmlApplicationContext context;
    static{
		// Lists the system loader's URLs to the debug log and standard output; a loader that is
		// not a URLClassLoader lists nothing.
		ClassLoader cl = ClassLoader.getSystemClassLoader();
        URL[] urls = cl instanceof URLClassLoader ? ((URLClassLoader)cl).getURLs() : new URL[0];
        for(URL url: urls){
        	log.debug(url.getFile());
        	System.out.println(url.getFile());
        }
		context = new ClassPathXmlApplicationContext(new String[]{"applicationContext.xml"});
	}
	
	public static ClassPathXmlApplicationContext getContext(){
		return context;
	}

	public static void setContext(ClassPathXmlApplicationContext context) {
		SpringUtils.context = context;
	}
}
