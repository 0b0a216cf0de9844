/*
 * Loads an image resource relative to the concrete subclass's package, since getClass() is the
 * runtime class; a read failure is logged and null is returned.
 */
package com.renvatra.ui;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractResourceBundle<T> {
	private static Logger LOG = LoggerFactory.getLogger(AbstractResourceBundle.class);

	public Image getImage(String name) {
		Image img = null;
		try {
			img = ImageIO.read(getClass().getResource(name));
		} catch (IOException e) {
			LOG.error("Error loading image " + name, e);
		}
		return img;
	}
}
