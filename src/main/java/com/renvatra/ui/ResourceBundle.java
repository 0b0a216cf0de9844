/*
 * Singleton that loads images from the classpath, created on the first getInstance call and kept
 * in the static bundle field.
 */
package com.renvatra.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceBundle extends AbstractResourceBundle {
	private static Logger LOG = LoggerFactory.getLogger(ResourceBundle.class);

	protected static AbstractResourceBundle bundle;

	public static String NOVA2_KNOB = "images/down.png";
	
	public static String ALL_SOUND_OFF = "/com/renvatra/ui/images/allSoundOff.png";
	
	private ResourceBundle(){};

	public static ResourceBundle getInstance() {
		if (bundle == null) {
			bundle = new ResourceBundle();
		}
		return (ResourceBundle) bundle;
	}

	@Override
	public Image getImage(String name) {
		BufferedImage img = null;
		try {
			// getResource resolves names relative to this class. A leading slash, as in
			// ALL_SOUND_OFF, means a classpath-root path, while NOVA2_KNOB resolves to
			// com/renvatra/ui/images/down.png. On IOException null is returned.
			img = ImageIO.read(getClass().getResource(name));
		} catch (IOException e) {
			LOG.error("Error getting image", e);
		}
		return img;
	}

}
