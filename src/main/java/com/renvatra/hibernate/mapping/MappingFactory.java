/*
 * Converts device business objects into persistence entities through one Dozer mapper shared by
 * all callers, configured once from the entityMapping.xml mapping file in the static initializer.
 * mapDevices builds a new set by passing each element to mapDevice with no destination, so every
 * element gets a fresh entity.
 */
package com.renvatra.hibernate.mapping;

import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.entity.DeviceEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dozer.DozerBeanMapper;

public class MappingFactory {
	private static MappingFactory factory;
	private static DozerBeanMapper mapper;

	static {
		List myMappingFiles = new ArrayList();
		myMappingFiles.add("entityMapping.xml");
		mapper = new DozerBeanMapper();
		mapper.setMappingFiles(myMappingFiles);

	}

	private MappingFactory() {

	}

	public static MappingFactory getInstance() {
		if (factory == null) {
			factory = new MappingFactory();
		}
		return factory;
	}

	public Set<DeviceEntity> mapDevices(Set<DeviceBO> devicesBOs) {
		Set<DeviceEntity> devicesEntities = new HashSet<DeviceEntity>();
		for (DeviceBO device : devicesBOs) {
			if (device.getId() == null) {
				DeviceEntity entity = mapDevice(device, null);
				devicesEntities.add(entity);
			} else {
				DeviceEntity entity = mapDevice(device, null);
				devicesEntities.add(entity);
			}

		}

		return devicesEntities;
	}

	/**
	 * When an entity is passed, Dozer writes the mapped fields into it in place and returns that
	 * same instance; with null, a new entity is created, filled and returned.
	 */
	public DeviceEntity mapDevice(DeviceBO device, DeviceEntity deviceEntity) {
		if (deviceEntity == null) {
			deviceEntity = new DeviceEntity();
		}
		mapper.map(device, deviceEntity);

		return deviceEntity;
	}

}
