package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.waldorf.blofeld.BlofeldConstants;

import java.awt.Font;
import java.awt.image.BufferedImage;

/**
 * The Combo class for the Waldorf Blofeld UI
 * 
 */
public class BlofeldCombo extends ImageCombo {

    public static final long serialVersionUID = 1L;

    /**
     * Build a {@link ImageCombo} with the given combo image, a optional label and the specified
     * parameter.
     * 
     * @param comboImage The image of the combo
     * @param labelText The (optional) label to display
     * @param parameter The parameter linked to the combo
     * @param control The control definition
     */
    public BlofeldCombo(BufferedImage comboImage, String labelText, ParameterBO parameter,
        GuiControlBO control) {
        super(comboImage, labelText, parameter, control);
        this.setOpaque(false);
        getLabel().setForeground(BlofeldConstants.Colors.BLOFELD_KNOB_TEXT);
        Font font = new Font("SansSerif", Font.BOLD, 10);
        getLabel().setFont(font);

        font = new Font("SansSerif", Font.BOLD, 10);
        getImage().setForeground(BlofeldConstants.Colors.BLOFELD_KNOB_TEXT);
        getImage().setFont(font);
    }

    /*
     * (non-Javadoc)
     * @see com.renvatra.ui.controls.ImageCombo#getApplicationWindowName()
     */
    @Override
    protected String getApplicationWindowName() {
        return "com.renvatra.waldorf.blofeld.ui.BlofeldUI";
    }

}
