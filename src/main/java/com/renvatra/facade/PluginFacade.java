/*
 * Keeps one shared instance, created on the first getInstance call, that holds the state of the
 * running plugin editor: the plugin UI object, controllers, panels, side panels, plugin and
 * configuration records, the parameter list, patch formats, the patch file model and the library
 * file. The MyBatis session factory, GUI service and common service are looked up by bean name in
 * the Spring context when the instance is built, so that context must exist before the first
 * getInstance call. The constructor creates one instance of each proxy class by reflection and
 * files it by class for getProxy. Most members are plain accessors; setParameters also rebuilds an
 * id index that getParameterById reads.
 */
package com.renvatra.facade;

import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.patch.format.MidiDumpPatchFormat;
import com.renvatra.patch.format.SysExPatchFormat;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.properties.AbstractPluginProperties;
import com.renvatra.service.CommonService;
import com.renvatra.service.GuiService;
import com.renvatra.spring.utils.SpringUtils;
import com.renvatra.ui.builder.dialog.proxy.SelectParameterProxy;
import com.renvatra.ui.builder.dialog.proxy.ValuesDialogProxy;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.controllers.RuleController;
import com.renvatra.ui.dialogs.proxy.SelectPatchProxy;
import com.renvatra.ui.library.model.PatchFileModel;
import com.renvatra.ui.panels.SidePanel;
import com.renvatra.ui.panels.proxy.AbstractProxy;
import com.renvatra.ui.panels.proxy.ControlPanelProxy;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import jvst.wrapper.VSTPluginGUIAdapter;

import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginFacade {

	private static Logger LOG = LoggerFactory.getLogger(PluginFacade.class);

	/**
	 * Set by getInstance and never replaced, so every caller works on the same fields.
	 */
	private static PluginFacade instance;

	private AbstractSysExPlugin<?> pluginUI;
	private GuiBuilderController guiBuilder;
	private RuleController ruleController;
	/**
	 * Held for callers of getPanels and setPanels; getPanel reads the plugin UI's own panel map
	 * instead of this one.
	 */
	private HashMap<String, JPanel> panels;

	/**
	 * Plugin BO associated to this plugin
	 */
	private PluginBO plugin;

	/**
	 * SidePanel associated to this plugin
	 */
	private SidePanel sidePanel;
	private SidePanel bigSidePanel;
	/**
	 * MyBatis session factory bean
	 */
	private SqlSessionFactory sessionFactory = (SqlSessionFactory) SpringUtils.getContext().getBean("sessionFactory");

	/**
	 * Gui service
	 */
	private GuiService guiService = (GuiService) SpringUtils.getContext().getBean("guiService");

	/**
	 * Common service
	 */
	private CommonService commonService = (CommonService) SpringUtils.getContext().getBean("commonService");

	/**
	 * Proxy instances
	 */
	private HashMap<Class, AbstractProxy<AbstractBO>> proxy = new HashMap<Class, AbstractProxy<AbstractBO>>();

	private VSTPluginGUIAdapter applicationFrame;

	private ConfigurationBO configuration;
	private List<ParameterBO> parameters;
	/**
	 * Lookup of the current parameters by id, rebuilt in full by setParameters and empty until
	 * then.
	 */
	private HashMap<Long, ParameterBO> parametersById = new HashMap<Long, ParameterBO>();
	
	private SysExPatchFormat sysExPatchFormat;
	private MidiDumpPatchFormat midiDumpPatchFormat;
	
	private PatchFileModel patchFileModel;
	private File libraryFile;

	
	public File getLibraryFile() {
		return libraryFile;
	}

	public void setLibraryFile(File libraryFile) {
		this.libraryFile = libraryFile;
	}

	/**
	 * Registers the four proxy classes; a class that fails to instantiate is only logged, so
	 * getProxy returns null for it.
	 */
	private PluginFacade() {
		addProxy(ControlPanelProxy.class);
		addProxy(SelectParameterProxy.class);
		addProxy(ValuesDialogProxy.class);
		addProxy(SelectPatchProxy.class);
	}

	public static PluginFacade getInstance() {
		if (instance == null) {
			instance = new PluginFacade();
		}
		return instance;
	}
	
	/**
	 * Reads the panel map of the plugin UI, so setPluginUI must have been called first or this
	 * throws NullPointerException.
	 */
	public JPanel getPanel(String panelName) {
		return pluginUI.getPanels().get(panelName);
	}

	public AbstractSysExPlugin getPluginUI() {
		return pluginUI;
	}

	public void setPluginUI(
			@SuppressWarnings("rawtypes") AbstractSysExPlugin pluginUI) {
		this.pluginUI = pluginUI;
	}

	public GuiBuilderController getGuiBuilder() {
		return guiBuilder;
	}

	public void setGuiBuilder(GuiBuilderController guiBuilder) {
		this.guiBuilder = guiBuilder;
	}

	public PluginBO getPlugin() {
		return plugin;
	}

	public void setPlugin(PluginBO plugin) {
		this.plugin = plugin;
	}

	public SidePanel getSidePanel() {
		return sidePanel;
	}

	public void setSidePanel(SidePanel sidePanel) {
		this.sidePanel = sidePanel;
	}

	public GuiService getGuiService() {
		return guiService;
	}

	/**
	 * Returns null for any class not registered in the constructor or whose creation failed.
	 */
	public AbstractProxy<AbstractBO> getProxy(Class clazz) {
		return proxy.get(clazz);
	}

	/**
	 * Does nothing when the class already has an entry. The class needs an accessible no-argument
	 * constructor and must be an AbstractProxy; InstantiationException and IllegalAccessException
	 * are logged with the class name and no entry is stored.
	 */
	private void addProxy(Class clazz) {
		if (proxy.get(clazz) == null) {
			try {
				proxy.put(clazz,
						(AbstractProxy<AbstractBO>) clazz.newInstance());
			} catch (InstantiationException e) {
				LOG.error(new StringBuilder(
						"Could not instantiate class").append(
						clazz.getCanonicalName()).toString());
			} catch (IllegalAccessException e) {
				LOG.error(new StringBuilder(
						"IllegalAccessException for class").append(
						clazz.getCanonicalName()).toString());
			}
		}
	}

	public VSTPluginGUIAdapter getApplicationFrame() {
		return applicationFrame;
	}

	public void setApplicationFrame(VSTPluginGUIAdapter applicationFrame) {
		this.applicationFrame = applicationFrame;
	}

	public CommonService getCommonService() {
		return commonService;
	}

	public SidePanel getBigSidePanel() {
		return bigSidePanel;
	}

	public void setBigSidePanel(SidePanel bigSidePanel) {
		this.bigSidePanel = bigSidePanel;
	}

	public ConfigurationBO getConfiguration() {
		return configuration;
	}

	public void setConfiguration(ConfigurationBO configuration) {
		this.configuration = configuration;
	}

	/**
	 * Delegates to the plugin UI, so it has the same precondition as getPanel.
	 */
	public AbstractPluginProperties getPluginProperties() {
		return pluginUI.getPluginProperties();
	}

	public List<ParameterBO> getParameters() {
		return parameters;
	}

	/**
	 * Keeps the list as given and re-indexes it by id; a null list is assigned to the field and
	 * then throws NullPointerException during indexing.
	 */
	public void setParameters(List<ParameterBO> parameters) {
		this.parameters = parameters;
		addParameters(parameters);
	}

	private void addParameters(List<ParameterBO> parameters) {
		// Clearing first drops ids left from an earlier list, so the index matches only the latest
		// one.
		parametersById.clear();
		for (ParameterBO parameter : parameters) {
			addParameter(parameter);
		}
		
	}
	
	private void addParameter(ParameterBO parameter) {
		// Two parameters with the same id leave only the later one in the index.
		parametersById.put(parameter.getId(), parameter);
		
	}

	/**
	 * Returns null for an unknown id, and for every id before setParameters has run.
	 */
	public ParameterBO getParameterById(Long id) {
		if (parametersById.containsKey(id)) {
			return parametersById.get(id);
		} else {
			return null;
		}
	}

	public HashMap<String, JPanel> getPanels() {
		return panels;
	}

	public void setPanels(HashMap<String, JPanel> panels) {
		this.panels = panels;
	}

	public SqlSessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Replaces the bean that was looked up when the instance was built.
	 */
	public void setSessionFactory(SqlSessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public RuleController getRuleController() {
		return ruleController;
	}

	public void setRuleController(RuleController ruleController) {
		this.ruleController = ruleController;
	}

	/**
	 * Constant answer; no field or setter in this class changes it.
	 */
	public boolean isBuildMode() {
		return false;
	}

	public SysExPatchFormat getSysExPatchFormat() {
		return sysExPatchFormat;
	}

	public void setSysExPatchFormat(SysExPatchFormat sysExPatchFormat) {
		this.sysExPatchFormat = sysExPatchFormat;
	}

	public PatchFileModel getPatchFileModel() {
		return patchFileModel;
	}

	public void setPatchFileModel(PatchFileModel patchFileModel) {
		this.patchFileModel = patchFileModel;
	}
	
	public MidiDumpPatchFormat getMidiDumpPatchFormat() {
		return midiDumpPatchFormat;
	}

	public void setMidiDumpPatchFormat(MidiDumpPatchFormat midiDumpPatchFormat) {
		this.midiDumpPatchFormat = midiDumpPatchFormat;
	}

	

}
