/*
 * Supplies the parameters forming a patch name, the category parameter, and the converter between
 * their values and text.
 */
package com.renvatra.synth;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.synth.converters.IPatchNameConverter;

import java.util.List;

public interface IPatchNameDefinition{
	public List<ParameterBO> getPatchNameParameters();
	public ParameterBO getCategoryParameter();
	public IPatchNameConverter getConverter();
	
}
