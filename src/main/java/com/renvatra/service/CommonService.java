/*
 * Serves as the service layer for configuration, synth, device, bank, patch, parameter and value
 * data, mostly by handing each call to the matching DAO; the DAOs and a Dozer Mapper are injected
 * through setters before use. Most save methods pass a business object to a DAO's mapAndSave and
 * cast the result back to the same type. Plugin loading and parameter lookup also use the
 * PluginFacade singleton. getPluginDescription registers the plugin's parameters on the facade and
 * fetches GUI panels through the facade's GUI service. findParameters reads the current
 * synthesizer from the facade, so the facade must already hold a plugin with a synthesizer.
 */
package com.renvatra.service;

import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.BankBO;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SettingsBO;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;
import com.renvatra.hibernate.dao.BankDao;
import com.renvatra.hibernate.dao.ConfigurationDao;
import com.renvatra.hibernate.dao.DeviceDao;
import com.renvatra.hibernate.dao.ParameterDao;
import com.renvatra.hibernate.dao.PatchDao;
import com.renvatra.hibernate.dao.SettingsDao;
import com.renvatra.hibernate.dao.SynthDao;
import com.renvatra.hibernate.dao.ValueDao;
import com.renvatra.hibernate.entity.ParameterEntity;
import com.renvatra.hibernate.entity.SynthEntity;

import java.util.ArrayList;
import java.util.List;

import org.dozer.Mapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonService implements ICommonService {

	private static Logger LOG = LoggerFactory.getLogger(CommonService.class);
	/**
	 * Code that getDefaultConfiguration looks up to pick the default configuration row.
	 */
	private static final String MAIN_CONFIG_CODE = "MAIN";

	private Mapper mapper;
	private SettingsDao settingsDao;
	private ConfigurationDao configurationDao;
	private SynthDao synthDao;
	private DeviceDao deviceDao;
	private ParameterDao parameterDao;
	private BankDao bankDao;
	private PatchDao patchDao;
	private ValueDao valueDao;

	public Mapper getMapper() {
		return mapper;
	}

	public void setMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	public SynthDao getSynthDao() {
		return synthDao;
	}

	public void setSynthDao(SynthDao synthDao) {
		this.synthDao = synthDao;
	}

	public ConfigurationDao getConfigurationDao() {
		return configurationDao;
	}

	public void setConfigurationDao(ConfigurationDao configurationDao) {
		this.configurationDao = configurationDao;
	}

	public SettingsDao getSettingsDao() {
		return settingsDao;
	}

	public void setSettingsDao(SettingsDao settingsDao) {
		this.settingsDao = settingsDao;
	}

	@Override
	public ConfigurationBO getDefaultConfiguration() {
		return configurationDao
				.findConfigurationByCode(MAIN_CONFIG_CODE);
	}

	@Override
	public void saveConfiguration(ConfigurationBO configuration) {

	}

	@Override
	public SettingsBO saveSettings(SettingsBO settings) {
		// The cast assumes mapAndSave returns a SettingsBO; any other type fails here with
		// ClassCastException, and the same holds for the bank, patch and parameter saves below.
		return (SettingsBO) settingsDao.mapAndSave(settings);
	}

	@Override
	public PluginBO getPluginDescription(PluginConstants.PluginCode code) {
		PluginBO plugin = null;
		LOG.debug("start");
		plugin = configurationDao.findPluginDescription(code);
		LOG.debug("end");
		// A missing plugin stops loading here, because every later step dereferences it.
		if (plugin == null)
			throw new IllegalStateException(
					"Cannot proceed without plugin code");
		plugin.addParameters(plugin.getParameters());
		// The parameters are registered on the facade before the GUI panels are fetched by the
		// plugin's id and attached to the plugin.
		PluginFacade.getInstance().setParameters(plugin.getParameters());
		List<GuiBO> panels = PluginFacade.getInstance().getGuiService()
				.findGuiById(plugin.getId());
		plugin.setPanels(panels);
		return plugin;
	}

	@Override
	public SynthBO findSynthByCode(PluginConstants.SynthCode code) {
		return synthDao.findSynthByCode(code);
	}

	@Override
	public void saveDevice(DeviceBO device) {
		deviceDao.mapAndSave(device);
	}

	public DeviceDao getDeviceDao() {
		return deviceDao;
	}

	public void setDeviceDao(DeviceDao deviceDao) {
		this.deviceDao = deviceDao;
	}

	public ParameterDao getParameterDao() {
		return parameterDao;
	}

	public void setParameterDao(ParameterDao parameterDao) {
		this.parameterDao = parameterDao;
	}

	@Override
	public List<ParameterBO> findParameters(String name) {
		// Only the name and the synthesizer id are set on the criteria; the id comes from the
		// facade's current plugin, which throws NullPointerException if no plugin or synthesizer
		// is set.
		ParameterEntity criteria = new ParameterEntity();
		criteria.setName(name);
		SynthEntity synthCriteria = new SynthEntity();
		synthCriteria.setId(PluginFacade.getInstance().getPlugin()
				.getSynthesizer().getId());
		criteria.setSynthesizer(synthCriteria);

		List<ParameterEntity> parameters = null;
		List<ParameterBO> results = new ArrayList<>();
		parameters = parameterDao.findParameters(criteria);
		// Each match is resolved to the facade's ParameterBO with the same id instead of being
		// mapped from the entity; no matches give an empty list.
		for (ParameterEntity entity : parameters) {
			results.add(PluginFacade.getInstance().getParameterById(
					entity.getId()));
		}
		return results;
	}

	public BankDao getBankDao() {
		return bankDao;
	}

	public void setBankDao(BankDao bankDao) {
		this.bankDao = bankDao;
	}

	public PatchDao getPatchDao() {
		return patchDao;
	}

	public void setPatchDao(PatchDao patchDao) {
		this.patchDao = patchDao;
	}

	@Override
	public BankBO saveBank(BankBO bank) {
		return (BankBO) bankDao.mapAndSave(bank);
	}

	@Override
	public PatchBO savePatch(PatchBO patch) {
		return (PatchBO) patchDao.mapAndSave(patch);
	}

	@Override
	public ParameterBO saveParameter(ParameterBO parameter) {
		return (ParameterBO) parameterDao.mapAndSave(parameter);
	}

	@Override
	public void deleteParameter(ParameterBO parameter) {
		parameterDao.delete(parameter);
	}

	public ValueDao getValueDao() {
		return valueDao;
	}

	public void setValueDao(ValueDao valueDao) {
		this.valueDao = valueDao;
	}

	@Override
	public void saveValue(ValueBO value, ParameterBO parameter) {
		valueDao.saveValue(value, parameter);
	}

	@Override
	public void deleteValue(ValueBO value) {
		valueDao.deleteValue(value);
	}

	@Override
	public List<ValueSetBO> getValueSets() {
		return valueDao.getValueSets();
	}

	@Override
	public String getNameFromPatchBO(PatchBO patch) {
		// Reaches the patch name controller through the facade's plugin UI, so the UI and its top
		// panel must already exist; the category lookup below works the same way.
		return PluginFacade.getInstance().getPluginUI().getTopPanel()
				.getPatchNameController().getPatchNameFrom(patch);
	}

	@Override
	public String getCategoryFromPatchBO(PatchBO patch) {
		return PluginFacade.getInstance().getPluginUI().getTopPanel()
				.getPatchNameController().getPatchCategoryName(patch);
	}

}
