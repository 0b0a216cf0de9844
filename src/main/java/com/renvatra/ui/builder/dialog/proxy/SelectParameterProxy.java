/*
 * An empty proxy specialising AbstractProxy for ParameterBO, adding no members.
 */
package com.renvatra.ui.builder.dialog.proxy;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.panels.proxy.AbstractProxy;

public class SelectParameterProxy extends AbstractProxy<ParameterBO> {
	
}
