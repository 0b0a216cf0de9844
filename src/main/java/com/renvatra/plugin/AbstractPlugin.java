/*
 * Base for VST synth plugins that expose a stored plugin description and its parameters to the
 * host. The constructor configures the VST adapter and fills ValueSetCache from the common
 * service. It then calls initFacade, which loads the description for getPluginCode, installs it
 * and the default configuration in PluginFacade, and wires a MIDI dispatcher and a dump receiver
 * into a new context. Host calls then read and write ParameterBO values through the description,
 * and setParameter notifies the parameter's observers.
 */
package com.renvatra.plugin;

import com.renvatra.cache.ValueSetCache;
import com.renvatra.constants.ApplicationConstants;
import com.renvatra.constants.PluginConstants;
import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.ValueSetBO;
import com.renvatra.midi.DumpReceiver;
import com.renvatra.midi.MidiDispatcher;
import com.renvatra.service.CommonService;
import com.renvatra.spring.utils.SpringUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import jvst.wrapper.VSTPluginAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPlugin extends VSTPluginAdapter {

    private static Logger LOG = LoggerFactory.getLogger(AbstractPlugin.class);

    protected PluginBO pluginDescription;

    /**
     * Field initializers run right after super returns, so this bean is already set when the
     * constructor calls initCache.
     */
    private CommonService commonService = (CommonService) SpringUtils.getContext().getBean("commonService");

    private static final String RENVATRA_VENDOR_NAME = "Acme Audio";

    public void initFacade() {

	LOG.debug("initFacade");
	CommonService commonService = (CommonService) SpringUtils.getContext().getBean("commonService");
	PluginBO pluginBO = commonService.getPluginDescription(getPluginCode());

	this.pluginDescription = pluginBO;

	PluginFacade.getInstance().setPlugin(pluginBO);
	ConfigurationBO config = commonService.getDefaultConfiguration();
	PluginFacade.getInstance().setConfiguration(config);

	PluginContext context = new PluginContext();
	context.setDispatcher(new MidiDispatcher(null));
	pluginBO.setContext(context);
	context.setReceiver(new DumpReceiver(System.out, pluginBO));

	// Each parameter from the facade gets the context's dispatcher added, so the dispatcher must
	// be set on the context before this loop.
	for (ParameterBO parameter : PluginFacade.getInstance().getParameters()) {
	    parameter.add(pluginBO.getContext().getDispatcher());
	}
    }

    private void initCache() {
	Collection<ValueSetBO> valuesSet = commonService.getValueSets();
	for (ValueSetBO valueSet : valuesSet) {
	    ValueSetCache.getInstance().put(valueSet);
	}
    }

    public PluginBO getPluginDescription() {
	return pluginDescription;
    }

    public abstract PluginConstants.PluginCode getPluginCode();

    public void setPluginDescription(PluginBO pluginDescription) {
	this.pluginDescription = pluginDescription;
    }

    /**
     * Order matters here: buildParameters is an overridable hook that does nothing by default, and
     * initFacade runs last because getContext, getNumParams and the parameter getters all
     * dereference pluginDescription, which only initFacade sets.
     */
    public AbstractPlugin(long wrapper) {
	super(wrapper);
	buildParameters();
	setNumOutputs(2);
	canProcessReplacing(false);

	isSynth(true);

	setSampleRate(ApplicationConstants.SAMPLE_RATE_44100);
	initCache();
	initFacade();
    }

    public PluginContext getContext() {
	return pluginDescription.getContext();
    }

    public void setContext(PluginContext context) {
	pluginDescription.setContext(context);
    }

    protected void buildParameters() {
    }

    protected abstract String getConfigFilePath();

    public String getEffectName() {
	return getProductString();
    }

    public int canDo(String str) {
	return 0;
    }

    public int getPlugCategory() {
	// VST synth category
	return 2;
    }

    public String getProductString() {
	return pluginDescription.getName();
    }

    public String getProgramNameIndexed(int category, int index) {
	return "prgnidx";
    }

    public String getVendorString() {
	return RENVATRA_VENDOR_NAME;
    }

    public boolean setBypass(boolean value) {
	return false;
    }

    /**
     * Returns true when the value is null without changing anything, and false when parsing or
     * setParameter throws, logging the exception through log.
     */
    public boolean string2Parameter(int index, String value) {
	boolean ret = false;
	try {
	    if (value != null) {
		setParameter(index, Float.parseFloat(value));
	    }
	    ret = true;
	} catch (Exception e) {
	    log(e.toString());
	}
	return ret;
    }

    /**
     * Counts the description's parameter list, the same list that getParameters returns.
     */
    public int getNumParams() {
	return pluginDescription.getParameters().size();
    }

    public float getParameter(int index) {

	// An index with no parameter reads as 0, while the display, label and name getters return an
	// empty string instead.
	if (pluginDescription.getParameterByIndex((long) index) == null) {
	    return 0;
	}

	LOG.debug("getParameter: " + pluginDescription.getParameterByIndex((long) index).getValue() + " at index: " + index);
	return pluginDescription.getParameterByIndex((long) index).getValue().floatValue();
    }

    public String getParameterDisplay(int index) {
	if (pluginDescription.getParameterByIndex((long) index) == null) {
	    return "";
	}
	return pluginDescription.getParameterByIndex((long) index).getFormattedValue();
    }

    public String getParameterLabel(int index) {
	if (pluginDescription.getParameterByIndex((long) index) == null) {
	    return "";
	}
	return pluginDescription.getParameterByIndex((long) index).getLabel();
    }

    public String getParameterName(int index) {
	if (pluginDescription.getParameterByIndex((long) index) == null) {
	    return "";
	}
	return pluginDescription.getParameterByIndex((long) index).getLabel();
    }

    public void setParameter(int index, float value) {
	ParameterBO parameter = pluginDescription.getParameterByIndex((long) index);

	LOG.debug("setParameter index: " + index + " value: " + value);
	LOG.debug("parameter id: " + System.identityHashCode(parameter));
	if (parameter != null) {
	    // Maps the host's float onto the parameter's integer range: with min 0, max 127 and value
	    // 0.5, valueCount is 127 and Math.round(63.5) gives 64. The sum 0 + 64 is then divided by
	    // VST_TRANSFORM_BASE before being stored.
	    int valueCount = parameter.getMaxValue().intValue() - parameter.getMinValue().intValue();

	    parameter.setValue(new BigDecimal(parameter.getMinValue() + Math.round(value * valueCount))
		    .divide(ApplicationConstants.VST_TRANSFORM_BASE));

	    // Observers are told of the change with GUI_VALUE_CHANGE only after the new value is
	    // stored, and an unknown index triggers no notification.
	    parameter.notifyObservers(Events.GUI_VALUE_CHANGE);
	}
    }

    public void out(String message) {
	System.out.println(message);
    }

    public void out(String method, String message) {
	System.out.println(method + " - " + message);
    }

    public List<ParameterBO> getParameters() {
	return pluginDescription.getParameters();
    }
}
