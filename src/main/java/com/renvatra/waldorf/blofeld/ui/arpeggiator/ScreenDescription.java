/*
 * Collects the arpeggiator's per-step parameters from the plugin into three ordered lists of
 * sixteen (length, accent, timing), plus a one-entry list for the pattern length, and hands them
 * to a drawing screen. All lookups happen once, in the constructor, so it must run after the
 * plugin facade can resolve these codes. addObserver attaches one observer to every collected
 * parameter, so a change on any step reaches it. getStroke turns a step's timing value into a
 * dotted or solid line. getLength instead reads the pattern length afresh from the plugin on each
 * call.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.ParameterObserver;

import java.awt.BasicStroke;
import java.util.ArrayList;
import java.util.List;

public class ScreenDescription {
    /**
     * The three description objects are stored and returned only through their accessors; the
     * constructor never sets them, so each getter returns null until its setter has been called.
     */
    private LengthDescription lengthDescription;
    private AccentDescription accentDescription;
    private TimingDescription timingDescription;

    /**
     * The numeric suffix is the step position, and the constructor adds steps in ascending order,
     * so list index i holds step i+1. getStroke relies on that mapping when it subtracts one from
     * the position.
     */
    private static final String BLO_ARP_LENGTH_1 = "BLO_ARP_LENGTH_1";
    private static final String BLO_ARP_LENGTH_2 = "BLO_ARP_LENGTH_2";
    private static final String BLO_ARP_LENGTH_3 = "BLO_ARP_LENGTH_3";
    private static final String BLO_ARP_LENGTH_4 = "BLO_ARP_LENGTH_4";
    private static final String BLO_ARP_LENGTH_5 = "BLO_ARP_LENGTH_5";
    private static final String BLO_ARP_LENGTH_6 = "BLO_ARP_LENGTH_6";
    private static final String BLO_ARP_LENGTH_7 = "BLO_ARP_LENGTH_7";
    private static final String BLO_ARP_LENGTH_8 = "BLO_ARP_LENGTH_8";
    private static final String BLO_ARP_LENGTH_9 = "BLO_ARP_LENGTH_9";
    private static final String BLO_ARP_LENGTH_10 = "BLO_ARP_LENGTH_10";
    private static final String BLO_ARP_LENGTH_11 = "BLO_ARP_LENGTH_11";
    private static final String BLO_ARP_LENGTH_12 = "BLO_ARP_LENGTH_12";
    private static final String BLO_ARP_LENGTH_13 = "BLO_ARP_LENGTH_13";
    private static final String BLO_ARP_LENGTH_14 = "BLO_ARP_LENGTH_14";
    private static final String BLO_ARP_LENGTH_15 = "BLO_ARP_LENGTH_15";
    private static final String BLO_ARP_LENGTH_16 = "BLO_ARP_LENGTH_16";

    /**
     * Looked up in the same 1-to-16 order as the length codes, so a given index refers to the same
     * step across the length, accent and timing lists.
     */
    private static final String BLO_ARP_ACCENT_1 = "BLO_ARP_ACCENT_1";
    private static final String BLO_ARP_ACCENT_2 = "BLO_ARP_ACCENT_2";
    private static final String BLO_ARP_ACCENT_3 = "BLO_ARP_ACCENT_3";
    private static final String BLO_ARP_ACCENT_4 = "BLO_ARP_ACCENT_4";
    private static final String BLO_ARP_ACCENT_5 = "BLO_ARP_ACCENT_5";
    private static final String BLO_ARP_ACCENT_6 = "BLO_ARP_ACCENT_6";
    private static final String BLO_ARP_ACCENT_7 = "BLO_ARP_ACCENT_7";
    private static final String BLO_ARP_ACCENT_8 = "BLO_ARP_ACCENT_8";
    private static final String BLO_ARP_ACCENT_9 = "BLO_ARP_ACCENT_9";
    private static final String BLO_ARP_ACCENT_10 = "BLO_ARP_ACCENT_10";
    private static final String BLO_ARP_ACCENT_11 = "BLO_ARP_ACCENT_11";
    private static final String BLO_ARP_ACCENT_12 = "BLO_ARP_ACCENT_12";
    private static final String BLO_ARP_ACCENT_13 = "BLO_ARP_ACCENT_13";
    private static final String BLO_ARP_ACCENT_14 = "BLO_ARP_ACCENT_14";
    private static final String BLO_ARP_ACCENT_15 = "BLO_ARP_ACCENT_15";
    private static final String BLO_ARP_ACCENT_16 = "BLO_ARP_ACCENT_16";

    private static final String BLO_ARP_TIMING_1 = "BLO_ARP_TIMING_1";
    private static final String BLO_ARP_TIMING_2 = "BLO_ARP_TIMING_2";
    private static final String BLO_ARP_TIMING_3 = "BLO_ARP_TIMING_3";
    private static final String BLO_ARP_TIMING_4 = "BLO_ARP_TIMING_4";
    private static final String BLO_ARP_TIMING_5 = "BLO_ARP_TIMING_5";
    private static final String BLO_ARP_TIMING_6 = "BLO_ARP_TIMING_6";
    private static final String BLO_ARP_TIMING_7 = "BLO_ARP_TIMING_7";
    private static final String BLO_ARP_TIMING_8 = "BLO_ARP_TIMING_8";
    private static final String BLO_ARP_TIMING_9 = "BLO_ARP_TIMING_9";
    private static final String BLO_ARP_TIMING_10 = "BLO_ARP_TIMING_10";
    private static final String BLO_ARP_TIMING_11 = "BLO_ARP_TIMING_11";
    private static final String BLO_ARP_TIMING_12 = "BLO_ARP_TIMING_12";
    private static final String BLO_ARP_TIMING_13 = "BLO_ARP_TIMING_13";
    private static final String BLO_ARP_TIMING_14 = "BLO_ARP_TIMING_14";
    private static final String BLO_ARP_TIMING_15 = "BLO_ARP_TIMING_15";
    private static final String BLO_ARP_TIMING_16 = "BLO_ARP_TIMING_16";

    /**
     * This is the only code placed in the parameters list, and getLength looks it up again by this
     * code rather than reading that list.
     */
    private static final String BLO_ARP_PTN_LENGTH = "BLO_ARP_PTN_LENGTH";

    /**
     * Kept as a list, although it holds a single entry after construction, so addObserver can loop
     * over it the same way as over the step lists.
     */
    private List<ParameterBO> parameters = new ArrayList<ParameterBO>();
    /**
     * Each setter below replaces one of these references outright. A replacement should keep the
     * step order and, for timing, enough entries for every position passed to getStroke.
     */
    private List<ParameterBO> lengthParameters = new ArrayList<ParameterBO>();
    private List<ParameterBO> accentParameters = new ArrayList<ParameterBO>();
    private List<ParameterBO> timingParameters = new ArrayList<ParameterBO>();

    /**
     * Solid line, 2 units wide; getStroke returns it for every timing value other than zero.
     */
    private static final BasicStroke BLOCK = new BasicStroke(2.0f);
    /**
     * A dash array with a single entry is used for both the dash and the gap, so the line
     * alternates 2 units drawn with 2 units skipped.
     */
    private static final float[] DOTTED_VALUES = new float[]{2};
    /**
     * Same width as BLOCK. Butt caps keep each dash ending exactly at its length instead of
     * spreading into the gaps. The last argument is the dash phase, 0, so each line starts on a
     * drawn dash.
     */
    private static final BasicStroke DOTTED = new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2, DOTTED_VALUES, 0);

    /**
     * Every lookup goes through the facade singleton at construction time. Whatever
     * getParameterByCode returns is stored as is, so a null result becomes a null list entry, and
     * addObserver would then throw a NullPointerException on it.
     */
    public ScreenDescription() {
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_1));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_2));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_3));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_4));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_5));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_6));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_7));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_8));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_9));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_10));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_11));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_12));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_13));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_14));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_15));
        lengthParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_LENGTH_16));

        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_1));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_2));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_3));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_4));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_5));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_6));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_7));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_8));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_9));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_10));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_11));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_12));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_13));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_14));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_15));
        accentParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_ACCENT_16));

        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_1));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_2));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_3));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_4));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_5));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_6));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_7));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_8));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_9));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_10));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_11));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_12));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_13));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_14));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_15));
        timingParameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_TIMING_16));

        // Added after the three step lists, as the only entry of parameters.
        parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_PTN_LENGTH));

    }

    public LengthDescription getLengthDescription() {
        return lengthDescription;
    }

    public void setLengthDescription(LengthDescription lengthDescription) {
        this.lengthDescription = lengthDescription;
    }

    /**
     * With the lists built by the constructor, this registers the observer on 49 parameters: the
     * pattern length first, then the sixteen length steps, the sixteen accent steps and the
     * sixteen timing steps. Parameters in a list swapped in later by a setter receive the observer
     * only if this method is called again after the swap.
     */
    public void addObserver(ParameterObserver observer) {
        for (ParameterBO parameter : parameters) {
            parameter.add(observer);
        }
        for (ParameterBO parameter : lengthParameters) {
            parameter.add(observer);
        }
        for (ParameterBO parameter : accentParameters) {
            parameter.add(observer);
        }
        for (ParameterBO parameter : timingParameters) {
            parameter.add(observer);
        }
    }

    /**
     * The value comes from a fresh plugin lookup rather than from parameters.get(0), so it still
     * reflects the plugin after setParameters has replaced that list.
     */
    public int getLength() {
        return PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_ARP_PTN_LENGTH).getDecimalValue();
    }

    public List<ParameterBO> getLengthParameters() {
        return lengthParameters;
    }

    /**
     * Replacing the list does not move observers: the ones added by addObserver stay on the old
     * parameters until addObserver runs again.
     */
    public void setLengthParameters(List<ParameterBO> lengthParameters) {
        this.lengthParameters = lengthParameters;
    }

    /**
     * The position is 1-based. getStroke(1) reads index 0 and getStroke(16) reads index 15. With
     * the constructor's sixteen-entry list, position 0 or 17 throws IndexOutOfBoundsException. If
     * step 3 has a timing value of 0, getStroke(3) returns DOTTED; any other value, such as 5,
     * returns BLOCK. The strokes are static and shared by every instance; BasicStroke has no
     * setters, so a caller cannot change them.
     */
    public BasicStroke getStroke(int position) {
        ParameterBO parameter = timingParameters.get(position - 1);
        if (parameter.getDecimalValue() == 0) {
            return DOTTED;
        }
        return BLOCK;
    }

    public List<ParameterBO> getParameters() {
        return parameters;
    }

    /**
     * Changing this list does not affect getLength, which always looks up the pattern length by
     * its code.
     */
    public void setParameters(List<ParameterBO> parameters) {
        this.parameters = parameters;
    }

    public List<ParameterBO> getAccentParameters() {
        return accentParameters;
    }

    /**
     * The new list is not checked for length or order, and observers stay on the parameters of the
     * previous list.
     */
    public void setAccentParameters(List<ParameterBO> accentParameters) {
        this.accentParameters = accentParameters;
    }

    public List<ParameterBO> getTimingParameters() {
        return timingParameters;
    }

    /**
     * getStroke indexes into whatever list is set here, so a list shorter than the highest
     * position drawn makes it throw IndexOutOfBoundsException.
     */
    public void setTimingParameters(List<ParameterBO> timingParameters) {
        this.timingParameters = timingParameters;
    }

    public AccentDescription getAccentDescription() {
        return accentDescription;
    }

    /**
     * Nothing else in this class reads the accent description; it is held only for callers that
     * fetch it.
     */
    public void setAccentDescription(AccentDescription accentDescription) {
        this.accentDescription = accentDescription;
    }

    public TimingDescription getTimingDescription() {
        return timingDescription;
    }

    /**
     * Like the other two descriptions, stored here only; this class never uses it when choosing
     * strokes or lengths.
     */
    public void setTimingDescription(TimingDescription timingDescription) {
        this.timingDescription = timingDescription;
    }

}
