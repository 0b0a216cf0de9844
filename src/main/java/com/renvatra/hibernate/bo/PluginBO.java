/*
 * Describes a plugin: its name, version, synthesizer, state, code, parameter list and GUI panels,
 * plus several lookup maps over its parameters and a cache of converter instances. The lookups are
 * filled only by addParameters, which also links each parameter back to this plugin and resolves
 * its converter; setParameters and the full constructor store the list without indexing it, so
 * lookups stay empty until addParameters runs. Converters are created by reflection from a class
 * path and shared by name across parameters. NRPN lookup groups parameters by MSB and LSB and
 * picks among them by value range.
 */
package com.renvatra.hibernate.bo;

import com.renvatra.constants.PluginConstants.PluginCode;
import com.renvatra.converters.AbstractConverter;
import com.renvatra.converters.IConverter;
import com.renvatra.plugin.PluginContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginBO extends AbstractBO {

	private static Logger LOG = LoggerFactory.getLogger(PluginBO.class);
	private static final long serialVersionUID = 1L;
	// attributes
	private String name;
	private String version;
	private SynthBO synthesizer;
	private StateBO state;
	private PluginCode code;
	
	/**
	 * The stored list; the lookup methods never read it and use the maps below instead.
	 */
	private List<ParameterBO> parameters = new ArrayList<ParameterBO>();
	
	private List<GuiBO> panels = new ArrayList<GuiBO>();
	
	/**
	 * Filled by addParameter, one map per lookup key; a later parameter with an equal key replaces
	 * an earlier one.
	 */
	private HashMap<String, ParameterBO> parametersByName = new HashMap<>();
	private HashMap<String, ParameterBO> parametersByCode = new HashMap<>();
	private HashMap<Long, ParameterBO> parametersByIndex = new HashMap<>();
	private HashMap<Integer, ParameterBO> parametersBySysExIndex = new HashMap<>();
	private HashMap<Integer, ParameterBO> parametersCC = new HashMap<>();
	/**
	 * Keyed by MSB:LSB text; unlike the other maps, each key keeps every matching parameter, in
	 * the order added.
	 */
	private HashMap<String, List<ParameterBO>> parametersNRPN = new HashMap<>();
	
	/**
	 * One converter per converter name, shared by every parameter that names it.
	 */
	private HashMap<String, IConverter> convertersByName = new HashMap<>();
	
	private PluginContext context;
	
	
	public PluginBO() {
	}
	
	
	public List<GuiBO> getPanels() {
		return panels;
	}

	public void setPanels(List<GuiBO> panels) {
		this.panels = panels;
	}
	
	public List<ParameterBO> getParameters() {
		return parameters;
	}

	public void setParameters(List<ParameterBO> parameters) {
		this.parameters = parameters;
	}
	
	public PluginCode getCode() {
		return code;
	}

	public void setCode(PluginCode code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	public SynthBO getSynthesizer() {
		return synthesizer;
	}

	public void setSynthesizer(SynthBO synthesizer) {
		this.synthesizer = synthesizer;
	}



	/**
	 * @return the state
	 */
	public StateBO getState() {
		return state;
	}


	/**
	 * @param state the state to set
	 */
	public void setState(StateBO state) {
		this.state = state;
	}


	@Override
	public String toString() {
		return new StringBuilder("PluginBO [name=").append(name).append(", version=").append(version)
				.append(", synthesizer=").append(synthesizer).append(", state=").append(state).append(", code=")
				.append(code).append(", parameters=").append(parameters).append(", panels=").append(panels)
				.append("]").toString();
	}


	/**
	 * Stores the lists as given without filling the lookup maps or linking parameters to this
	 * plugin; addParameters does both.
	 */
	public PluginBO(Long id, String name, String version, SynthBO synthesizer, StateBO state, PluginCode code, List<ParameterBO> parameters, List<GuiBO> panels) {
		super();
		
		this.setId(id);
		this.name = name;
		this.version = version;
		this.synthesizer = synthesizer;
		this.state = state;
		this.code = code;
		this.parameters = parameters;
		this.panels = panels;
	}


	/**
	 * Leaves out the parameter list that equals compares; equal plugins still hash alike because
	 * every field used here is also compared in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((state == null) ? 0 : state.hashCode());
		result = prime * result + ((synthesizer == null) ? 0 : synthesizer.hashCode());
		result = prime * result + ((version == null) ? 0 : version.hashCode());
		return result;
	}


	/**
	 * The code is compared by reference with !=, while name, parameters, state, synthesizer and
	 * version use null-safe equals. Panels, lookup maps, converters and context play no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		PluginBO other = (PluginBO) obj;
		if (code != other.code)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (parameters == null) {
			if (other.parameters != null)
				return false;
		} else if (!parameters.equals(other.parameters))
			return false;
		if (state == null) {
			if (other.state != null)
				return false;
		} else if (!state.equals(other.state))
			return false;
		if (synthesizer == null) {
			if (other.synthesizer != null)
				return false;
		} else if (!synthesizer.equals(other.synthesizer))
			return false;
		if (version == null) {
			if (other.version != null)
				return false;
		} else if (!version.equals(other.version))
			return false;
		return true;
	}
	
	/**
	 * A null property value is stored under a null key, which HashMap accepts. A parameter enters
	 * the NRPN map only when MSB or LSB is set; String.valueOf turns a missing half into the text
	 * null, so MSB 99 with no LSB is filed under 99:null.
	 */
	public void addParameter(ParameterBO parameter) {
		parametersByName.put(parameter.getName(), parameter);
		parametersByCode.put(parameter.getCode(), parameter);
		parametersByIndex.put(parameter.getId(), parameter);
		parametersBySysExIndex.put(parameter.getSysexIndex(), parameter);
		parametersCC.put(parameter.getCc(), parameter);
		if (parameter.getMSB() != null || parameter.getLSB() != null) {
			String key = String.valueOf(parameter.getMSB()) + ":" + String.valueOf(parameter.getLSB());
			if (parametersNRPN.containsKey(key)) {
				parametersNRPN.get(key).add(parameter);
			} else {
				List<ParameterBO> parameters = new ArrayList<>();
				parameters.add(parameter);
				parametersNRPN.put(key, parameters);
			}
		}
		
	}
	
	/**
	 * For each parameter in order, sets the back reference, indexes it, then resolves and caches
	 * its converter. Each parameter needs a non-null converter record, since its name is read; if
	 * a converter class cannot be created, the IllegalStateException leaves earlier parameters
	 * already indexed.
	 */
	public void addParameters(List<ParameterBO> parameters) {
		for(ParameterBO parameter : parameters) {
			parameter.setPlugin(this);
			addParameter(parameter);
			addConverter(getConverterInstance(parameter.getConverter()));
		}
	}
	
	/**
	 * Returns the cached instance when the name is known, so the path of a later record with the
	 * same name is ignored. Otherwise loads the class named by the path, which needs an accessible
	 * no-argument constructor and must be an AbstractConverter; the new instance is not cached
	 * here, addConverter does that. Reflection errors are logged and rethrown as
	 * IllegalStateException.
	 */
	public AbstractConverter getConverterInstance(ConverterBO converter) {

		AbstractConverter resultConverter = null;

		if (convertersByName.containsKey(converter.getName())) {
			// getting the converter instance
			resultConverter = (AbstractConverter) getConverterByName(converter.getName());
		} else {

			try {
				Class c = Class.forName(converter.getPath());
				resultConverter = (AbstractConverter) c.newInstance();
				resultConverter.setName(converter.getName());
				resultConverter.setPath(converter.getPath());
			} catch (ClassNotFoundException e) {
				LOG.error(new StringBuilder("ClassNotFoundException: ").append(converter.getName()).toString(), e);
				throw new IllegalStateException(e);
			} catch (InstantiationException e) {
				LOG.error(new StringBuilder("InstantiationException: ").append(converter.getName()).toString(), e);
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				LOG.error(new StringBuilder("IllegalAccessException: ").append(converter.getName()).toString(), e);
				throw new IllegalStateException(e);
			}
		}
		return resultConverter;
	}
	
	
	public IConverter getConverterByName(String name) {
		return convertersByName.get(name);
	}
	
	/**
	 * Keeps the first converter stored for a name; a later one with the same name is dropped.
	 */
	public void addConverter(AbstractConverter converter) {
		if (!convertersByName.containsKey(converter.getName())) {
			convertersByName.put(converter.getName(), converter);
		}
	}
	
	/**
	 * Returns the live map, so changes made by the caller affect later lookups.
	 */
	public HashMap<Integer, ParameterBO> getParametersCC() {
		return parametersCC;
	}
	
	/**
	 * Builds the same MSB:LSB key as addParameter and returns the first parameter, in insertion
	 * order, whose inclusive min to max range holds the value. With ranges 0 to 63 and 64 to 127
	 * under 1:2, value 70 yields the second; an unknown key or no matching range yields null. The
	 * value must be non-null whenever a list exists, since it is compared numerically.
	 */
	public ParameterBO getNRPNParameter(Integer msb, Integer lsb, Integer value) {
		String key = String.valueOf(msb) + ":" + String.valueOf(lsb);
		List<ParameterBO> parameters = parametersNRPN.get(key);
		if (parameters != null) {
			for (ParameterBO parameter : parameters) {
				if (value >= parameter.getMinValue() && value <= parameter.getMaxValue()) {
					return parameter;
				}
			}
		}
		return null;
	}
	
	public PluginContext getContext() {
		return context;
	}

	public void setContext(PluginContext context) {
		this.context = context;
	}
	
	public ParameterBO getParameterByName(String name) {
		return parametersByName.get(name);
	}
	
	public ParameterBO getParameterByCode(String code) {
		return parametersByCode.get(code);
	}
	
	/**
	 * Looks up by parameter id, the key parametersByIndex was filled with, not by SysEx index.
	 */
	public ParameterBO getParameterByIndex(Long index) {
		return parametersByIndex.get(index);
	}
	
	
	/**
	 * Keyed by getSysexIndex; returns null when no added parameter has that index.
	 */
	public ParameterBO getParameterBySysExIndex(Integer index) {
		return parametersBySysExIndex.get(index);
	}
	
}
