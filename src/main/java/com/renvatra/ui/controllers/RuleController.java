/*
 * Stores GUI controls under the parameter their show rule depends on, and applies those rules on
 * request. addRule parses a control's rule string and files the control under the rule's parameter
 * code. processRulesForParameter or processAll later re-parse each stored rule and, for SHOW, make
 * the control's panel visible or hidden by comparing the parameter's current decimal value. The
 * parameter and panel are looked up through the PluginFacade singleton each time a rule runs, so
 * controls must be registered with addRule before processing.
 */
package com.renvatra.ui.controllers;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

public class RuleController {

	private static String RULE_SEPARATOR = ":";
	
	private class Actions {
		private static final String SHOW = "SHOW";
	}
	
	private class Operations {
		private static final String EQ = "EQ";
		private static final String GT = "GT";
	}
	
	private class RuleBean {
		private String parameterCode;
		private String operation;
		private Integer value;
		private String action;
		
		public RuleBean(String parameterCode,Integer value,String action,String operation) {
			super();
			this.parameterCode = parameterCode;
			this.value = value;
			this.action = action;
			this.operation = operation;
		}

		public String getParameterCode() {
			return parameterCode;
		}
		public void setParameterCode(String parameterCode) {
			this.parameterCode = parameterCode;
		}
		public Integer getValue() {
			return value;
		}
		public void setValue(Integer value) {
			this.value = value;
		}
		public String getAction() {
			return action;
		}
		public void setAction(String action) {
			this.action = action;
		}
		public String getOperation() {
			return operation;
		}
		public void setOperation(String operation) {
			this.operation = operation;
		}		
	}
	
	/**
	 * Parameter code to every control whose rule names it; each addRule call appends, so
	 * registering a control twice lists it twice.
	 */
	private HashMap<String,List<GuiControlBO>> controlsWithRules = new HashMap<String,List<GuiControlBO>>(); 
	
	public void addRule(String masterParameterCode,GuiControlBO guiControl) {
		// Controls without a rule are never stored and so never evaluated.
		if (guiControl.getRule() != null) {
			RuleBean rule = splitRule(guiControl.getRule());
			List<GuiControlBO> guiControls;
			if (controlsWithRules.containsKey(rule.getParameterCode())) {
				guiControls = controlsWithRules.get(rule.getParameterCode());
			}
			else {
				guiControls = new ArrayList<GuiControlBO>();
				controlsWithRules.put(rule.getParameterCode(), guiControls);
			}
			guiControls.add(guiControl);
		}
	}
	
	public void processRulesForParameter(ParameterBO parameter) {
		processRulesForParameter(parameter.getCode());
	}
	
	public void processRulesForParameter(String parameterCode) {
		// Codes with no registered controls do nothing.
		if (controlsWithRules.containsKey(parameterCode)) {
			List<GuiControlBO> controls = controlsWithRules.get(parameterCode);
			for (GuiControlBO control : controls) {
				processRule(control);
			}
		}
		else return;
		
	}
	
	private void processRule(GuiControlBO control) {
		// The rule string is parsed again on every evaluation rather than cached.
		RuleBean rule = splitRule(control.getRule());
		executeAction(rule.getAction(),control,rule);
	}
	
	private RuleBean splitRule(String rule) {
		String[] ruleElements = rule.split(RULE_SEPARATOR);
		// Expects code:value:action:operation, e.g. "P1:3:SHOW:EQ" gives code P1, value 3, action
		// SHOW, operation EQ; fewer than four parts throws ArrayIndexOutOfBoundsException and a
		// non-integer value throws NumberFormatException.
		return new RuleBean(ruleElements[0],Integer.valueOf(ruleElements[1]),ruleElements[2],ruleElements[3]);
	}
	
	private void executeAction(String action,GuiControlBO control,RuleBean rule) {
		GuiBuilderController guiBuilder = PluginFacade.getInstance().getGuiBuilder();
		ParameterBO parameter = PluginFacade.getInstance().getPlugin().getParameterByCode(rule.getParameterCode());
		// Only SHOW is acted on; other actions, and operations other than EQ or GT, leave
		// visibility unchanged.
		if (Actions.SHOW.equals(action)) {
    		JPanel uiControl = guiBuilder.getControl(control);
    		if (Operations.EQ.equals(rule.getOperation())) {
    			if (rule.getValue().equals(parameter.getDecimalValue())) {
    				uiControl.setVisible(true);
    			}
    			else {
    				uiControl.setVisible(false);
    			}
    		}		
    		if (Operations.GT.equals(rule.getOperation())) {
    			// GT with rule value 3: a decimal value of 4 shows the control, while 3 or less
    			// hides it.
    			if (parameter.getDecimalValue() > rule.getValue().intValue()) {
    				uiControl.setVisible(true);
    			}
    			else {
    				uiControl.setVisible(false);
    			}
    		}		
		}
	}

	/**
	 * Re-evaluates the rules under every parameter code that has registered controls.
	 */
	public void processAll() {
		for (String key : controlsWithRules.keySet()) {
			processRulesForParameter(key);
		}
	}
	
}
