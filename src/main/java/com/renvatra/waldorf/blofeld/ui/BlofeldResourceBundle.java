package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.ui.AbstractResourceBundle;
import com.renvatra.ui.GraphicUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton class for image management for the Blofeld.
 * 
 */
public class BlofeldResourceBundle extends AbstractResourceBundle<BlofeldResourceBundle> {

    private static Logger LOG = LoggerFactory.getLogger(BlofeldResourceBundle.class);

    protected static BlofeldResourceBundle bundle;

    /**
     * Paths without a leading slash resolve relative to this class's package through
     * Class.getResource. The paths below that start with a slash resolve from the classpath root.
     */
    public static String BLOFELD_KNOB = "images/whiteKnob32.png";
    public static String BLOFELD_BUTTON = "images/whiteButton16x16.png";
    public static String BLOFELD_SLIDER = "images/whiteSlider.png";
    public static String BLOFELD_COMBO_SMALL = "images/whiteCombo40x16.png";
    public static String BLOFELD_COMBO_MEDIUM = "images/whiteCombo74x16.png";

    public static String RENVATRA_ICO = "/com/renvatra/ui/images/k_16x16.png";
    public static String RENVATRA_LOGO = "/com/renvatra/ui/images/renvatraLogoAloneForVstWhiteBkg.png";

    public static String SETTINGS_ICON = "/com/renvatra/ui/images/settingBlue16.png";
    public static String LIBRARIAN_ICON = "/com/renvatra/ui/images/categoryBlue16.png";
    public static String FRONT_ICON = "/com/renvatra/ui/images/speakerBlue16.png";
    public static String MOD_ICON = "/com/renvatra/ui/images/speakerGreen16.png";
    public static String FX_ICON = "/com/renvatra/ui/images/speakerRed16.png";
    public static String ARP_ICON = "/com/renvatra/ui/images/speakerYellow16.png";

    /**
     * Static caches, filled on the first request and kept for the life of the class. Null means
     * the image has not been loaded yet.
     */
    private static BufferedImage[] knob32;
    private static BufferedImage[] slider;
    private static BufferedImage[] button;
    private static BufferedImage[] comboSmall;
    private static BufferedImage[] comboMedium;

    /**
     * Instantiates a new blofeld resource bundle.
     */
    private BlofeldResourceBundle() {
    }

    /**
     * Gets the single instance of BlofeldResourceBundle.
     * 
     * @return single instance of BlofeldResourceBundle
     */
    public static BlofeldResourceBundle getInstance() {
        // Created on the first call, and every later call returns that same instance.
        if (bundle == null) {
            bundle = new BlofeldResourceBundle();
        }
        return bundle;
    }

    /**
     * Gets the array of images for a knob.
     * 
     * @return the array of images for the knob
     */
    public BufferedImage[] getKnob32() {
        if (knob32 != null) {
            return knob32;
        }
        BufferedImage img = null;
        try {
            // If the resource is absent, getResource returns null and ImageIO.read throws
            // IllegalArgumentException, which this catch does not cover.
            img = ImageIO.read(this.getClass().getResource(BLOFELD_KNOB));
        } catch (IOException e) {
            // On an IOException the error is only logged, and img stays null but is still passed
            // to splitImage.
            LOG.error("Error loading knob", e);
        }
        // Split with 1 and 128. The slider uses the same arguments, the button uses 2 and the
        // combos use 1.
        knob32 = GraphicUtils.splitImage(img, 1, 128);
        return knob32;
    }

    /**
     * Gets the array of images for a slider.
     * 
     * @return the array of images for the slider
     */
    public BufferedImage[] getSlider() {
        if (slider != null) {
            return slider;
        }
        BufferedImage img = null;
        try {
            img = ImageIO.read(this.getClass().getResource(BLOFELD_SLIDER));
        } catch (IOException e) {
            LOG.error("Error loading slider", e);
        }
        slider = GraphicUtils.splitImage(img, 1, 128);
        return slider;
    }

    /**
     * Gets the image for a small combo.
     * 
     * @return the image for the combo
     */
    public BufferedImage getBlofeldComboSmall() {
        if (comboSmall != null) {
            return comboSmall[0];
        }
        BufferedImage img = null;
        try {
            img = ImageIO.read(this.getClass().getResource(BLOFELD_COMBO_SMALL));
        } catch (IOException e) {
            LOG.error("Error loading combo", e);
        }
        // Split into a single piece and only element 0 is returned. Once the array is non-null,
        // later calls skip the load.
        comboSmall = GraphicUtils.splitImage(img, 1, 1);
        return comboSmall[0];
    }

    /**
     * Gets the image for a medium combo.
     * 
     * @return the image for the combo
     */
    public BufferedImage getBlofeldComboMedium() {
        if (comboMedium != null) {
            return comboMedium[0];
        }
        BufferedImage img = null;
        try {
            img = ImageIO.read(this.getClass().getResource(BLOFELD_COMBO_MEDIUM));
        } catch (IOException e) {
            LOG.error("Error loading combo", e);
        }
        comboMedium = GraphicUtils.splitImage(img, 1, 1);
        return comboMedium[0];
    }

    /**
     * Gets the combo image for the given resource path, the medium combo by default.
     * 
     * @param resource the combo resource path
     * @return the image for the combo
     */
    public BufferedImage getBlofeldCombo(String resource) {
        // Any other path, including null, falls back to the medium combo. Null is accepted because
        // equals is called on the constant.
        if (BlofeldResourceBundle.BLOFELD_COMBO_SMALL.equals(resource)) {
            return this.getBlofeldComboSmall();
        } else if (BlofeldResourceBundle.BLOFELD_COMBO_MEDIUM.equals(resource)) {
            return this.getBlofeldComboMedium();
        } else {
            return this.getBlofeldComboMedium();
        }
    }

    /**
     * Gets the array of images for a button.
     * 
     * @return the array of images for the button
     */
    public BufferedImage[] getBlofeldButton() {
        if (button != null) {
            return button;
        }
        BufferedImage img = null;
        try {
            img = ImageIO.read(this.getClass().getResource(BLOFELD_BUTTON));
        } catch (IOException e) {
            LOG.error("Error loading button", e);
        }
        button = GraphicUtils.splitImage(img, 1, 2);
        return button;
    }
}
