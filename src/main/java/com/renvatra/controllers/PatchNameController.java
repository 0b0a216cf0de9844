/*
 * Converts between a patch name and the synth parameters that hold it, one character per
 * parameter, using the converter from the IPatchNameDefinition given at construction. Names are
 * read from the current parameter values or from a patch's sysex dump through the
 * SynchronizationController. They are written back by setting each parameter and notifying its
 * observers. An optional category parameter maps a dump value to a label.
 */
package com.renvatra.controllers;

import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.synth.IPatchNameDefinition;
import com.renvatra.synth.converters.IPatchNameConverter;
import com.renvatra.ui.library.controllers.SynchronizationController;

import java.util.ArrayList;
import java.util.List;

public class PatchNameController {

	private IPatchNameDefinition patchNameDefinition;

	/**
	 * Keeps callers from building an instance without a definition.
	 */
	private PatchNameController() {
	}

	public PatchNameController(IPatchNameDefinition patchNameDefinition) {
		this.patchNameDefinition = patchNameDefinition;
	}

	public String getPatchNameFromParameters() {
		StringBuffer patchName = new StringBuffer();
		IPatchNameConverter converter = patchNameDefinition.getConverter();

		for (ParameterBO parameter : patchNameDefinition.getPatchNameParameters()) {
			patchName.append(converter.getString(parameter));
		}
		return patchName.toString();
	}

	public String getPatchNameFrom(PatchBO patch) {
		SynchronizationController controller = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController();
		IPatchNameConverter converter = patchNameDefinition.getConverter();

		String message = patch.getSysex();
		StringBuffer patchName = new StringBuffer();

		for (ParameterBO parameter : patchNameDefinition.getPatchNameParameters()) {
			// The value of each name parameter is looked up in the dump and then converted to its
			// character.
			Integer decimalValue = controller.getValueFromDump(message, parameter);
			patchName.append(converter.getString(decimalValue.intValue()));
		}
		return patchName.toString();
	}

	public void updatePatchNameParameters(String patchName) {
		IPatchNameConverter converter = patchNameDefinition.getConverter();
		int i = 0;
		String toProcess = patchName;

		if ("".equals(toProcess)) {
			toProcess = " ";
		}

		// Each parameter takes the character at its position. Positions past the end of the name
		// get a space, and extra characters are dropped. For example, "Pad" with 5 parameters
		// writes P, a, d, space, space.
		for (ParameterBO parameter : patchNameDefinition.getPatchNameParameters()) {
			String letter = " ";
			if (toProcess.length() > i) {
				letter = toProcess.substring(i, i + 1);
			}
			parameter.setDecimalValue(converter.getValue(letter).longValue());
			parameter.notifyObservers(Events.GUI_VALUE_CHANGE);
			i++;
		}
	}

	public boolean hasCategory() {
		if (patchNameDefinition.getCategoryParameter() != null) {
			return true;
		}
		return false;
	}

	public List<ValueBO> getCategoryValues() {
		if (hasCategory()) {
			return patchNameDefinition.getCategoryParameter().getValues();
		}
		// With no category parameter, a new empty list is returned.
		return new ArrayList<ValueBO>();
	}

	public ParameterBO getPatchCategory() {
		return patchNameDefinition.getCategoryParameter();
	}

	public String getPatchCategoryName(PatchBO patch) {
		SynchronizationController controller = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController();
		String message = patch.getSysex();
		ParameterBO parameter = patchNameDefinition.getCategoryParameter();
		Integer decimalValue = controller.getValueFromDump(message, parameter);
		// The dump value is used directly as a list index, so a value of 3 gives the label of the
		// fourth ValueBO.
		return getCategoryValues().get(decimalValue).getLabel();
	}
}
