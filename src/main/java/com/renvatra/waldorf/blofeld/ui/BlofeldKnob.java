package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.SysexReceiveObserver;
import com.renvatra.ui.controls.Knob;
import com.renvatra.waldorf.blofeld.BlofeldConstants;

import java.awt.Font;

/**
 * The Class <b>BlofeldKnob</b> is a {@link Knob} component with the style of the Blofeld
 * machines.
 * 
 */
public class BlofeldKnob extends Knob implements SysexReceiveObserver {

    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new blofeld knob.
     */
    private BlofeldKnob() {
        super(null, null, null, null);
    }

    /**
     * Instantiates a new blofeld knob.
     * 
     * @param labelText the label text
     * @param parameter the parameter
     * @param control The control definition
     */
    public BlofeldKnob(String labelText, ParameterBO parameter, GuiControlBO control) {
        super(BlofeldResourceBundle.getInstance().getKnob32(), labelText, parameter, control);
        this.setOpaque(false);
        getLabel().setForeground(BlofeldConstants.Colors.BLOFELD_KNOB_TEXT);
        Font font = new Font("SansSerif", Font.PLAIN, 9);
        getLabel().setFont(font);
    }

}
