/*
 * Extends the single-control selection with panel state: the X and Y position and block recorded
 * as added, plus a mode. Every field is a plain getter and setter pair with no checks.
 */
package com.renvatra.ui.panels.proxy;

import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.ui.enums.Mode;

public class ControlPanelProxy extends AbstractProxy<GuiControlBO> {

    /**
     * Boxed Integers stay null until set, so callers must check before unboxing; the inherited
     * clean resets only the selection, not these fields.
     */
    private Integer addedXPos;
    private Integer addedYPos;
    private GuiBlockBO addedBlock;

    private Mode mode;

    public Integer getAddedXPos() {
        return addedXPos;
    }
    public void setAddedXPos(Integer addedXPos) {
        this.addedXPos = addedXPos;
    }
    public Integer getAddedYPos() {
        return addedYPos;
    }
    public void setAddedYPos(Integer addedYPos) {
        this.addedYPos = addedYPos;
    }
    public GuiBlockBO getAddedBlock() {
        return addedBlock;
    }
    public void setAddedBlock(GuiBlockBO addedBlock) {
        this.addedBlock = addedBlock;
    }
    public Mode getMode() {
        return mode;
    }
    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
