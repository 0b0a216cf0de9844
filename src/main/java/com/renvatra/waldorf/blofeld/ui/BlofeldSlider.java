package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.controls.Slider;
import com.renvatra.waldorf.blofeld.BlofeldConstants;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Slider class for the Waldorf Blofeld UI.
 * 
 */
public class BlofeldSlider extends Slider {

    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new blofeld slider.
     * 
     * @param labelText the label text
     * @param parameter the parameter
     * @param control the control definition
     */
    public BlofeldSlider(String labelText, ParameterBO parameter, GuiControlBO control) {
        super(BlofeldResourceBundle.getInstance().getSlider(), labelText, parameter, control);

        this.setOpaque(false);
        
        getLabel().setForeground(BlofeldConstants.Colors.BLOFELD_KNOB_TEXT);
        if (control.getWidth() != null) {
            this.setPreferredSize(new Dimension(control.getWidth(), (int) this
                    .getPreferredSize().getHeight()));
        } else {
            this.setPreferredSize(new Dimension(24, (int) this.getPreferredSize().getHeight()));
        }
        Font font = new Font("SansSerif", Font.BOLD, 10);
        getLabel().setFont(font);
    }

}
