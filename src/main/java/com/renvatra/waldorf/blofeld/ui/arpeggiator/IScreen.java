/*
 * Declares one method, getLength, returning a list of ParameterBO objects.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

import com.renvatra.hibernate.bo.ParameterBO;

import java.util.List;

public interface IScreen {

    public List<ParameterBO> getLength();

}
