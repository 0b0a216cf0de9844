/*
 * Stored settings record with a name and a list of DeviceEntity. newBOFromEntity copies the id and
 * name and passes the devices, with the BO's own device list as target, to mapBOCollection. Unlike
 * the GUI entities, it sets no back-reference on the device BOs afterwards.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.SettingsBO;

import java.util.ArrayList;
import java.util.List;

public class SettingsEntity extends AbstractEntity<SettingsBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	private List<DeviceEntity> devices = new ArrayList<DeviceEntity>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DeviceEntity> getDevices() {
		return devices;
	}

	public void setDevices(List<DeviceEntity> devices) {
		this.devices = devices;
	}

	@Override
	public SettingsBO newBOFromEntity() {
		SettingsBO bo = new SettingsBO();
		bo.setId(getId());
		bo.setName(name);
		mapBOCollection(devices, bo.getDevices());
		return bo;
	}

}
