/*
 * Reads parameter definitions from a DOM tree and collects them into one PluginDescription.
 * buildParameters walks every parameter element under root and fills a new ParameterInfo from its
 * attributes. Four helpers add the sysex, input, output and value sub-elements. Each finished
 * parameter is linked back to the shared plugin and added to it, so root must be assigned before
 * buildParameters runs.
 */
package com.renvatra.xml;

import com.renvatra.midi.MidiDispatcher;
import com.renvatra.plugin.description.ParameterInfo;
import com.renvatra.plugin.description.PluginDescription;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PluginDescriptionLoader {

	Element root;

	private static Logger LOG = LoggerFactory
			.getLogger(PluginDescriptionLoader.class);
	
	/**
	 * Built once per loader and shared by every parameter that buildParameters adds.
	 */
	PluginDescription plugin = new PluginDescription();

	MidiDispatcher dispatcher ;
	
	private void buildParameters() {
		// getElementsByTagName matches parameter elements at any depth below root, in document
		// order.
		NodeList nodes = root.getElementsByTagName("parameter");
		for (int i=0;i<nodes.getLength();i++) {
            Element element = (Element) nodes.item(i);
            ParameterInfo parameter = new ParameterInfo();
            parameter.setLabel(element.getAttribute("label"));
            parameter.setName(element.getAttribute("name"));
            // Integer.valueOf throws NumberFormatException for a missing or non-numeric index or
            // cc, which ends the loop at that parameter.
            parameter.setIndex(Integer.valueOf(element.getAttribute("index")));
            parameter.setCc(Integer.valueOf(element.getAttribute("cc")));
            buildParameterSysex(element, parameter);
            buildParameterInput(element, parameter);
            buildParameterOutput(element, parameter);
            buildParameterValue(element, parameter);
            LOG.debug(parameter.toString());
            // The back-reference to the plugin is set before the parameter is added to it.
            parameter.setPlugin(plugin);
            plugin.addParameter(parameter);
		}
	}

	private void buildParameterSysex(Element element, ParameterInfo parameter) {
		// Only the first sysex child is read, and a parameter without one keeps its sysex index
		// and byte count unset.
		Element sysExNode = (Element) element.getElementsByTagName("sysex").item(0);
		if(sysExNode != null) {
            parameter.setSysexIndex(Integer.valueOf(sysExNode.getAttribute("index")));
            parameter.setSysexBytes(Integer.valueOf(sysExNode.getAttribute("bytes")));
		}
	}

	private void buildParameterInput(Element node, ParameterInfo parameter) {
		// No null check is made here, so each parameter element is expected to contain an input
		// element.
		Element inputNode = (Element) node.getElementsByTagName("input").item(0);
		// Boolean.valueOf gives true only for the text "true" in any letter case, and any other
		// value gives false.
		parameter.setCcInput(Boolean.valueOf(inputNode.getAttribute("cc")));
		parameter.setSysExInput(Boolean.valueOf(inputNode.getAttribute("sysex")));
	}

	private void buildParameterOutput(Element element,
			ParameterInfo parameter) {
		Element outputNode = (Element) element.getElementsByTagName("output").item(0);
		// The converter attribute is stored as plain text without being resolved here.
		parameter.setConverter(outputNode.getAttribute("converter"));
	}
	
	private void buildParameterValue(Element element,
			ParameterInfo parameter) {
		Element valueNode = (Element)element.getElementsByTagName("value").item(0);
			// The value element is optional, and when present all three of min, max and default
			// must parse as integers.
			if(valueNode != null) {
				parameter.setMinimumValue(Integer.valueOf(valueNode.getAttribute("min")));
	            parameter.setMaximumValue(Integer.valueOf(valueNode.getAttribute("max")));
	            parameter.setDefaultValue(Integer.valueOf(valueNode.getAttribute("default")));
			}
	}	
	
	
}
