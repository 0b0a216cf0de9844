/*
 * Describes where a Blofeld patch name and its category sit among the plugin's parameters. The
 * constructor looks up sixteen name-character parameters in order, plus one category parameter,
 * from the plugin held by the PluginFacade singleton, and creates a BlofeldPatchNameConverter. The
 * getters return these unchanged. The facade's plugin must be set before construction, because the
 * lookups run only once here and are never refreshed.
 */
package com.renvatra.waldorf.blofeld.patch;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.synth.AbstractPatchNameDefinition;
import com.renvatra.synth.converters.IPatchNameConverter;

import java.util.ArrayList;
import java.util.List;

public class BlofeldPatchNameDefinition extends AbstractPatchNameDefinition {

	/**
	 * Codes of the per-character name parameters. The trailing number is the character's position
	 * in the name, counted from 1.
	 */
	private static final String BLO_NAME_CHAR_1 = "BLO_NAME_CHAR_1";
	private static final String BLO_NAME_CHAR_2 = "BLO_NAME_CHAR_2";
	private static final String BLO_NAME_CHAR_3 = "BLO_NAME_CHAR_3";
	private static final String BLO_NAME_CHAR_4 = "BLO_NAME_CHAR_4";
	private static final String BLO_NAME_CHAR_5 = "BLO_NAME_CHAR_5";
	private static final String BLO_NAME_CHAR_6 = "BLO_NAME_CHAR_6";
	private static final String BLO_NAME_CHAR_7 = "BLO_NAME_CHAR_7";
	private static final String BLO_NAME_CHAR_8 = "BLO_NAME_CHAR_8";
	private static final String BLO_NAME_CHAR_9 = "BLO_NAME_CHAR_9";
	private static final String BLO_NAME_CHAR_10 = "BLO_NAME_CHAR_10";
	private static final String BLO_NAME_CHAR_11 = "BLO_NAME_CHAR_11";
	private static final String BLO_NAME_CHAR_12 = "BLO_NAME_CHAR_12";
	private static final String BLO_NAME_CHAR_13 = "BLO_NAME_CHAR_13";
	private static final String BLO_NAME_CHAR_14 = "BLO_NAME_CHAR_14";
	private static final String BLO_NAME_CHAR_15 = "BLO_NAME_CHAR_15";
	private static final String BLO_NAME_CHAR_16 = "BLO_NAME_CHAR_16";
	/**
	 * Code of the parameter that stores the patch category.
	 */
	private static final String BLO_PATCH_CATEGORY = "BLO_PATCH_CATEGORY";
	
	/**
	 * Ordered list: index i holds the parameter for character i+1. For example, index 0 holds
	 * BLO_NAME_CHAR_1 and index 15 holds BLO_NAME_CHAR_16.
	 */
	private List<ParameterBO> parameters = new ArrayList<ParameterBO>();
	private ParameterBO category;
	private IPatchNameConverter converter;
	
	public BlofeldPatchNameDefinition() {
		// The order of these adds sets the character order in the name, so keep them in sequence
		// when editing.
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_1));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_2));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_3));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_4));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_5));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_6));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_7));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_8));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_9));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_10));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_11));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_12));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_13));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_14));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_15));
		parameters.add(PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_NAME_CHAR_16));
		category = PluginFacade.getInstance().getPlugin().getParameterByCode(BLO_PATCH_CATEGORY);
		// One converter is created per definition, and every getConverter call returns that same
		// instance.
		converter = new BlofeldPatchNameConverter();
	}

	@Override
	public List<ParameterBO> getPatchNameParameters() {
		// Returns the live list, not a copy, so a caller that changes it changes this definition
		// as well.
		return parameters;
	}

	@Override
	public IPatchNameConverter getConverter() {
		return converter;
	}

	@Override
	public ParameterBO getCategoryParameter() {
		return category;
	}

}
