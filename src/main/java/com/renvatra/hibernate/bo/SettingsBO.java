/*
 * Named settings business object holding a list of DeviceBO, empty by default. SettingsEntity
 * fills that list, and ConfigurationBO refers to one of these as its defaults.
 */
package com.renvatra.hibernate.bo;

import java.util.ArrayList;
import java.util.List;

public class SettingsBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;
	private List<DeviceBO> devices = new ArrayList<DeviceBO>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DeviceBO> getDevices() {
		return devices;
	}

	public void setDevices(List<DeviceBO> devices) {
		this.devices = devices;
	}

}
