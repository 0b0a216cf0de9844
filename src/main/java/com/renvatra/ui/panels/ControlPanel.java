/*
 * Builds a single-column Swing form that edits one GuiControlBO and the ParameterBO attached to
 * it, both taken from the ControlPanelProxy selection when the panel is constructed. syncView and
 * syncParameter copy model values into the fields, and syncModel copies field values back.
 * doOnSave runs syncModel first, then saves through the plugin facade's services and updates the
 * GUI builder. Three lookup maps tie type, converter and value set BOs to their combo items, so
 * model values can be shown as combo selections. The parameter field is the working parameter: the
 * select and copy buttons replace it, and syncing an IMAGE control clears it.
 */
package com.renvatra.ui.panels;

import com.renvatra.cache.ValueSetCache;
import com.renvatra.constants.ApplicationConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ControlTypeBO;
import com.renvatra.hibernate.bo.ConverterBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.hibernate.bo.ValueSetBO;
import com.renvatra.service.GuiService;
import com.renvatra.ui.ComboBOItem;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.builder.dialog.SelectParameterDialog;
import com.renvatra.ui.builder.dialog.proxy.SelectParameterProxy;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.panels.proxy.ControlPanelProxy;
import com.renvatra.ui.utils.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel used for editing Control elements.
 */
public class ControlPanel extends AbstractSidePanel<GuiControlBO> {

	public static final long serialVersionUID = 1;

	/**
	 * Shared by all instances; it only logs a failure to build the mask formatters in init.
	 */
	private static Logger LOG = LoggerFactory.getLogger(ControlPanel.class);

	/**
	 * The control being edited, set from the proxy selection in init and read by every sync
	 * method, so setControl after construction changes what later syncs and saves touch.
	 */
	private GuiControlBO control;

	/**
	 * Working parameter that syncModel writes into. It starts as the control's own parameter, is
	 * replaced by the select and copy buttons, and becomes null once an IMAGE control is synced;
	 * setControl does not refresh it.
	 */
	private ParameterBO parameter;
	
	/**
	 * Initial texts for the min, max and default fields. syncParameter overwrites each one only
	 * when the parameter's value is non-null, so a parameter with a null max still shows 127.
	 */
	private static final Long DEFAULT_MIN = 0L;
	private static final Long DEFAULT_MAX = 127L;
	private static final Long DEFAULT_DEFAULT = 64L;

	/**
	 * Type label.
	 */
	private JLabel typeLabel;

	/**
	 * Type combo.
	 */
	private JComboBox typeCombo;

	/**
	 * Value set combo.
	 */
	private JComboBox valueSetCombo;

	/**
	 * Value set for control
	 */
	private JComboBox controlValueSetCombo;

	/**
	 * Converter combo.
	 */
	private JComboBox converterCombo;

	/**
	 * Jcontrol code.
	 */
	private JTextField code;

	/**
	 * Jcontrol name.
	 */
	private JTextField name;

	/**
	 * Jcontrol label.
	 */
	private JTextField label;

	/**
	 * Three digit mask formatter.
	 */
	private MaskFormatter mf;

	/**
	 * Index for parameter. Currently disabled.
	 */
	private JFormattedTextField index;

	/**
	 * CC value.
	 */
	private JFormattedTextField cc;

	/**
	 * Flag for CC input.
	 */
	private JCheckBox ccInput;

	/**
	 * Flag for show value.
	 */
	private JCheckBox showValue;

	/**
	 * Minimum value functionality.
	 */
	private JFormattedTextField minValue;

	/**
	 * Maximum value functionality.
	 */
	private JFormattedTextField maxValue;

	/**
	 * Default value functionality.
	 */
	private JFormattedTextField defaultValue;

	/**
	 * Flag for value driven.
	 */
	private JCheckBox valueDriven;

	/**
	 * Generic mask formatter.
	 */
	private MaskFormatter numberFormatter;

	/**
	 * Flag for sysex input.
	 */
	private JCheckBox sysExInput;

	/**
	 * SysEx index.
	 */
	private JFormattedTextField sysExIndex;

	/**
	 * SysEx bytes size.
	 */
	private JFormattedTextField sysExBytes;

	/**
	 * Flag for NRPN input.
	 */
	private JCheckBox NRPNInput;

	/**
	 * MSB NRPN
	 */
	private JFormattedTextField MSB;

	/**
	 * LSB NRPN
	 */
	private JFormattedTextField LSB;

	/**
	 * Width
	 */
	private JFormattedTextField width;
	
	/**
	 * Height
	 */
	private JFormattedTextField height;
	
	/**
	 * Resource
	 */
	private JTextField resource;
	
	/**
	 * Rule, expected example : Tempo:32:1
	 */
	private JTextField rule;
	
	/**
	 * Alternative name
	 */
	private JTextField altName;
	
	/**
	 * Alternative label
	 */
	private JTextField altLabel;
	
	/**
	 * Button for selecting parameter.
	 */
	private JButton btnSelectParameter;
	
	/**
	 * Button for copying parameter.
	 */
	private JButton btnCopyParameter;

	/**
	 * Map of control types to their combo items.
	 */
	private Map<ControlTypeBO, ComboBOItem<ControlTypeBO>> controlTypes;

	/**
	 * Map of converters to their combo items.
	 */
	private Map<ConverterBO, ComboBOItem<ConverterBO>> converters;

	/**
	 * Map of value set ids to their combo items.
	 */
	private Map<Long, ComboBOItem<ValueSetBO>> valueSets;

	/**
	 * The components and maps must exist before init, because init reads the proxy selection,
	 * fills the combos and maps, and lays out these exact instances.
	 */
	public ControlPanel() {
		super();
		controlTypes = new HashMap<ControlTypeBO, ComboBOItem<ControlTypeBO>>();
		converters = new HashMap<ConverterBO, ComboBOItem<ConverterBO>>();
		valueSets = new HashMap<Long, ComboBOItem<ValueSetBO>>();
		
		typeLabel = new JLabel("Type"); 
		typeCombo = new JComboBox();
		btnSelectParameter = new JButton("Select parameter");
		btnCopyParameter = new JButton("Copy parameter");		
		valueSetCombo = new JComboBox();
		controlValueSetCombo = new JComboBox();
		converterCombo = new JComboBox();
		code = new JTextField();
		name = new JTextField();
		label = new JTextField();
		ccInput = new JCheckBox();
		showValue = new JCheckBox();
		valueDriven = new JCheckBox();
		sysExInput = new JCheckBox();
		NRPNInput = new JCheckBox();
		resource = new JTextField();
		rule = new JTextField();
		altName = new JTextField();
		altLabel = new JTextField();
		setOpaque(false);
		init();
	}

	private void init() {
		// The proxy must already hold a selection, since control is dereferenced on the next line
		// and a null selection would throw NullPointerException here.
		control = (GuiControlBO) PluginFacade.getInstance().getProxy(
				ControlPanelProxy.class).getSelection();
		parameter = control.getParameter();

		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		// A malformed mask makes the constructor throw ParseException; it is logged and the
		// formatter is left null, so panel construction still goes on.
		try {
			mf = new MaskFormatter("###");
			numberFormatter = new MaskFormatter("################");
		} catch (ParseException e) {
			LOG.error("ParseException when parsing mask.", e);
		}

		// The fields use integer-only formatters, but syncModel reads their raw getText values and
		// parses them itself.
		index = new JFormattedTextField(NumberFormat.getIntegerInstance());
		cc = new JFormattedTextField(NumberFormat.getIntegerInstance());
		minValue = new JFormattedTextField(NumberFormat.getIntegerInstance());
		maxValue = new JFormattedTextField(NumberFormat.getIntegerInstance());
		defaultValue = new JFormattedTextField(NumberFormat.getIntegerInstance());
		sysExIndex = new JFormattedTextField(NumberFormat.getIntegerInstance());
		sysExBytes = new JFormattedTextField(NumberFormat.getIntegerInstance());
		MSB = new JFormattedTextField(NumberFormat.getIntegerInstance());
		LSB = new JFormattedTextField(NumberFormat.getIntegerInstance());
		width = new JFormattedTextField(NumberFormat.getIntegerInstance());
		height = new JFormattedTextField(NumberFormat.getIntegerInstance());

		// One constraints object is reused for every add. With gridx fixed at 0 and gridy left
		// relative, each component goes into the next row of a single column and stretches
		// horizontally.
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.NORTH;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.weightx = 1;

		// Prepare control types map.
		GuiService guiService = PluginFacade.getInstance().getGuiService();
		// This local shadows the field of the same name, which is why the loop writes through
		// this.controlTypes.
		Collection<ControlTypeBO> controlTypes = guiService
				.getControlTypes();

		// Empty item
		typeCombo.addItem(new ComboBOItem<ControlTypeBO>(null, "<None>"));		

		// Prepare combo control types.
		for (ControlTypeBO controlType : controlTypes) {
			ComboBOItem<ControlTypeBO> item = new ComboBOItem<ControlTypeBO>(
					controlType, controlType.getLabel());
			typeCombo.addItem(item);
			// Keys are ControlTypeBO instances, so syncView finds an item only when the control's
			// type is equal, by equals and hashCode, to one returned by getControlTypes.
			this.controlTypes.put(controlType, item);
		}

		// Prepare value sets map.

		// Empty item
		valueSetCombo.addItem(new ComboBOItem<ValueSetBO>(null, "<None>"));
		// The same item objects go into both value set combos, so a selection in either combo can
		// be matched through the one valueSets map.
		controlValueSetCombo.addItem(new ComboBOItem<ValueSetBO>(null, "<None>"));
		for (ValueSetBO valueSet : ValueSetCache.getInstance().getValueSets()) {
			ComboBOItem<ValueSetBO> valueSetItem = new ComboBOItem<ValueSetBO>(
					valueSet, valueSet.getName());
			valueSetCombo.addItem(valueSetItem);
			controlValueSetCombo.addItem(valueSetItem);
			// Keyed by id rather than by BO, so syncParameter can select the item for any value
			// set with a matching id, whichever instance the model holds.
			valueSets.put(valueSet.getId(), valueSetItem);
		}
		
		/*
		 * Select parameter button
		 */
		btnSelectParameter.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseLeftClick(MouseEvent e) {
				// The selection is read from SelectParameterProxy right after setVisible returns.
				// A null selection leaves the current parameter and the fields unchanged.
				JDialog selectParameter = new SelectParameterDialog(
						PluginFacade.getInstance().getApplicationFrame());
				selectParameter.setVisible(true);
				ParameterBO selectedParameter = ((SelectParameterProxy) (Object) PluginFacade
						.getInstance().getProxy(SelectParameterProxy.class))
						.getSelection();
				if (selectedParameter != null) {
					parameter = selectedParameter;
					// The field, the control and the form are all updated together, so a later
					// syncModel writes into the newly selected parameter.
					getControl().setParameter(parameter);
					syncParameter(selectedParameter);
				}
			}

			@Override
			public void mouseRightClick(MouseEvent e) {				
			}
		});
		
		/*
		 * Copy parameter button
		 */
		btnCopyParameter.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseLeftClick(MouseEvent e) {
				JDialog selectParameter = new SelectParameterDialog(
						PluginFacade.getInstance().getApplicationFrame());
				selectParameter.setVisible(true);
				ParameterBO selectedParameter = ((SelectParameterProxy) (Object) PluginFacade
						.getInstance().getProxy(SelectParameterProxy.class))
						.getSelection();
				if (selectedParameter != null) {
					// Unlike the select button, this clears the ids of the chosen parameter and
					// then of each of its values. Because the id is null when syncParameter runs,
					// the index field keeps its previous text.
					selectedParameter.setId(null);
					parameter = selectedParameter;
					getControl().setParameter(parameter);
					syncParameter(selectedParameter);
					// The values are cleared after syncParameter, which does not display them; a
					// null values collection is skipped.
					if(parameter.getValues() != null) {
						for(ValueBO value : parameter.getValues()) {
							value.setId(null);
						}
					}					
				}					
			}

			@Override
			public void mouseRightClick(MouseEvent e) {				
			}
		});		

		// Components are added in display order, so the form reads top to bottom in exactly this
		// sequence.
		add(typeLabel, c);
		add(typeCombo, c);
		add(btnSelectParameter, c);
		add(btnCopyParameter, c);
		
		add(new JLabel("Resource"), c);
		add(resource, c);
		
		add(new JLabel("Width"), c);
		add(width, c);
		
		add(new JLabel("Height"), c);
		add(height, c);		

		add(new JLabel("Code*"), c);
		add(code, c);

		add(new JLabel("Name*"), c);
		add(name, c);

		add(new JLabel("Label*"), c);
		add(label, c);

		ccInput.setText("CC Input");
		add(ccInput, c);

		add(new JLabel("CC Number"), c);
		add(cc, c);
		
		add(new JLabel("Minimum value*"), c);
		// The pre-filled defaults 0, 127 and 64 stay visible unless syncParameter finds non-null
		// values.
		minValue.setText(String.valueOf(DEFAULT_MIN));
		add(minValue, c);

		add(new JLabel("Maximum value*"), c);
		maxValue.setText(String.valueOf(DEFAULT_MAX));
		add(maxValue, c);

		add(new JLabel("Default value*"), c);
		defaultValue.setText(String.valueOf(DEFAULT_DEFAULT));
		add(defaultValue, c);

		valueDriven.setText("Value driven");
		add(valueDriven, c);
		
		sysExInput.setText("SysEx Input");
		add(sysExInput, c);
		
		add(new JLabel("SysEx index"), c);
		add(sysExIndex, c);
		
		add(new JLabel("SysEx Bytes size"), c);
		add(sysExBytes, c);
		// setValue rather than setText, so the field's integer formatter renders the constant.
		sysExBytes.setValue(ApplicationConstants.DEFAULT_BYTES_SIZE);
		
		NRPNInput.setText("NRPN Input");
		add(NRPNInput, c);
		
		add(new JLabel("MSB"), c);
		add(MSB, c);
		add(new JLabel("LSB"), c);		
		add(LSB, c);

		// Prepare combo converters.

		Collection<ConverterBO> converters = guiService
				.getConverters();
		// The "<None>" item carries a null BO, so choosing it makes syncModel set the converter to
		// null.
		ComboBOItem<ConverterBO> emptyItem = new ComboBOItem<ConverterBO>(
				null, "<None>");
		converterCombo.addItem(emptyItem);
		for (ConverterBO converter : converters) {
			ComboBOItem<ConverterBO> item = new ComboBOItem<ConverterBO>(
					converter, converter.getCode());
			converterCombo.addItem(item);
			this.converters.put(converter, item);
		}

		add(new JLabel("Converter"), c);
		add(converterCombo, c);
		
		add(new JLabel("Value set"), c);
		add(valueSetCombo, c);

		add(new JLabel("Rule (<Par>:<Value>:<Act>"), c);
		add(rule, c);

		/*
		 * Alternative name and label
		 */
		add(new JLabel("Control name"), c);
		add(altName, c);
		
		add(new JLabel("Control label"), c);
		add(altLabel, c);

		add(new JLabel("Control value set"), c);
		add(controlValueSetCombo, c);

		add(new JLabel("Show value"), c);		
		add(showValue, c);
		
		// Only the trailing empty label gets vertical weight, so it absorbs spare height and keeps
		// the form packed at the top.
		c.weighty = 1;
		add(new JLabel(), c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void syncView(GuiControlBO bo) {
		// A type that is missing from the map, including null, gives a null lookup. This reads the
		// working parameter field, not bo's parameter, so after a select or copy the form shows
		// the replacement.
		typeCombo.setSelectedItem(controlTypes.get(bo.getControlType()));
		syncParameter(parameter);
	}

	/**
	 * Synchronize view stored in panel with model. Use parameter as source.
	 * 
	 * @param parameter
	 *            Source parameter.
	 */
	public void syncParameter(ParameterBO parameter) {
		// Fields whose source value is null keep their previous text, default or otherwise. The
		// control's value set and show value flag are refreshed only when a parameter is present.
		if (parameter != null) {
			code.setText(parameter.getCode());
			name.setText(parameter.getName());
			label.setText(parameter.getLabel());
			// The index field is filled from the parameter's id, and syncModel passes its text to
			// setIndex.
			if (parameter.getId() != null) {
				index.setText(parameter.getId().toString());
			}
			ccInput.setSelected(parameter.isCcInput());
			valueDriven.setSelected(parameter.isValueDriven());
			if (parameter.getCc() != null) {
				cc.setText(parameter.getCc().toString());
			}

			if (parameter.getMinValue() != null) {
				minValue.setText(parameter.getMinValue().toString());
			}

			if (parameter.getMaxValue() != null) {
				maxValue.setText(parameter.getMaxValue().toString());
			}

			if (parameter.getDefaultValue() != null) {
				defaultValue.setText(parameter.getDefaultValue().toString());
			}

			sysExInput.setSelected(parameter.isSysexInput());
			if (parameter.getSysexBytes() != null) {
				sysExBytes.setText(parameter.getSysexBytes().toString());
			}

			if (parameter.getSysexIndex() != null) {
				sysExIndex.setText(parameter.getSysexIndex().toString());
			}

			NRPNInput.setSelected(parameter.isNRPNInput());
			if (parameter.getMSB() != null) {
				MSB.setText(parameter.getMSB().toString());
			}
			if (parameter.getLSB() != null) {
				LSB.setText(parameter.getLSB().toString());
			}

			if (parameter.getConverter() != null) {
				// The converter lookup uses ConverterBO equality, and a missing entry gives a null
				// lookup.
				converterCombo.setSelectedItem(converters.get(parameter
						.getConverter()));
			}

			if (parameter.getValueSet() != null) {
				valueSetCombo.setSelectedItem(valueSets.get(parameter
					.getValueSet().getId()));
			}
			// value set of control
			if(control.getValueSet() != null) {
				controlValueSetCombo.setSelectedItem(valueSets.get(control.getValueSet().getId()));
			}
			if(control.getShowValue() != null) {
				showValue.setSelected(control.getShowValue());
			}
		}
		
		// These control-level fields are refreshed with or without a parameter, so a control whose
		// parameter was cleared still shows its size, resource, rule and alternative texts.
		if(getControl().getWidth() != null) {
			width.setText(getControl().getWidth().toString());
		}
		if(getControl().getHeight() != null) {
			height.setText(getControl().getHeight().toString());
		}
		if(getControl().getResource() != null) {
			resource.setText(getControl().getResource());
		}
		if(getControl().getRule() != null) {
			rule.setText(getControl().getRule());
		}
		if(getControl().getName() != null) {
			altName.setText(getControl().getName());
		}
		if(getControl().getLabel() != null) {
			altLabel.setText(getControl().getLabel());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void syncModel() {
		// Sync type
		ComboBOItem<ControlTypeBO> typeItem = (ComboBOItem<ControlTypeBO>) ComboBOItem.class
				.cast(typeCombo.getSelectedItem());
		// typeItem is non-null as long as the combo holds its "<None>" entry. Selecting that entry
		// sets the control type to null, which sends doOnSave down the parameter-only save path.
		if (typeItem != null) {
			control.setControlType(typeItem.getBo());
		}
		
		// Non-numeric text makes Integer.valueOf throw NumberFormatException, which escapes
		// syncModel and therefore doOnSave.
		if(parameter != null && UIUtils.trim(cc.getText()) != null) {
			parameter.setCc(Integer.valueOf(UIUtils.trim(cc.getText())));
		}

		if (parameter != null) {
			parameter.setCcInput(ccInput.isSelected());
			parameter.setValueDriven(valueDriven.isSelected());

			// Sync converter
			ComboBOItem<ConverterBO> converterItem = (ComboBOItem<ConverterBO>) ComboBOItem.class
					.cast(converterCombo.getSelectedItem());
			// As with every combo here, the "<None>" item sets a null BO and so clears the
			// reference.
			if (converterItem != null) {
				parameter.setConverter(converterItem.getBo());
			}

			// Sync value set
			ComboBOItem<ValueSetBO> valueSetItem = (ComboBOItem<ValueSetBO>) ComboBOItem.class
					.cast(valueSetCombo.getSelectedItem());
			if (valueSetItem != null) {
				parameter.setValueSet(valueSetItem.getBo());
			}
			
			/*
			 * Sync value set of control
			 */
			ComboBOItem<ValueSetBO> controlValueSetItem = (ComboBOItem<ValueSetBO>) ComboBOItem.class
					.cast(controlValueSetCombo.getSelectedItem());
			// The control's own value set is synced only when a parameter exists, matching
			// syncParameter.
			if (controlValueSetItem != null) {
				control.setValueSet(controlValueSetItem.getBo());
			}

			if(UIUtils.trim(defaultValue.getText()) != null) {
				parameter.setDefaultValue(Long.valueOf(UIUtils.number(defaultValue.getText())));
			}

			// Index
			if(UIUtils.trim(index.getText()) != null) {
				parameter.setIndex(Integer.valueOf(UIUtils.trim(index.getText())));
			}
			
			parameter.setLabel(label.getText());

			// Blank LSB text clears the stored LSB to null. The other numeric fields are written
			// only when UIUtils.trim returns non-null, and otherwise keep their previous value.
			if(UIUtils.trim(LSB.getText()) != null && !"".equals(LSB.getText().trim())) {
				parameter.setLSB(Integer.valueOf(UIUtils.trim(LSB.getText())));
			}
			else {
				parameter.setLSB(null);
			}

			if(UIUtils.trim(maxValue.getText()) != null) {
				parameter.setMaxValue(Integer.valueOf(UIUtils.number(maxValue.getText())));
			}

			if(UIUtils.trim(minValue.getText()) != null) {
				parameter.setMinValue(Integer.valueOf(UIUtils.number(minValue.getText())));
			}

			if(UIUtils.trim(MSB.getText()) != null) {
				parameter.setMSB(Integer.valueOf(UIUtils.trim(MSB.getText())));
			}

			parameter.setCode(code.getText());
			parameter.setName(name.getText());
			parameter.setNRPNInput(NRPNInput.isSelected());
			// The synthesizer always comes from the current plugin and replaces whatever the
			// parameter held, including a copied one.
			parameter.setSynthesizer(PluginFacade.getInstance().getPlugin()
					.getSynthesizer());

			if(UIUtils.trim(sysExBytes.getText()) != null) {
				parameter.setSysexBytes(Integer.valueOf(UIUtils.trim(sysExBytes.getText())));
			}

			if(UIUtils.trim(sysExIndex.getText()) != null) {
				parameter.setSysexIndex(Integer.valueOf(UIUtils.trim(sysExIndex.getText())));
			}

			parameter.setSysexInput(sysExInput.isSelected());
		}
		
		if(UIUtils.trim(width.getText()) != null) {
			control.setWidth(Integer.valueOf(UIUtils.number(width.getText())));
		}
		
		if(UIUtils.trim(height.getText()) != null) {
			control.setHeight(Integer.valueOf(UIUtils.number(height.getText())));
		}
		
		// Resource is stored exactly as typed, so blank text stays an empty string rather than
		// null, unlike the rule and the alternative name and label below.
		control.setResource(resource.getText());
		
		// Blank or whitespace-only text maps to null; anything else is stored untrimmed. Example:
		// " " becomes null, while " x " is stored as " x ".
		if("".equals(rule.getText().trim())) {
			control.setRule(null);
		} 
		else {
			control.setRule(rule.getText());
		}
		if("".equals(altName.getText().trim())) {
			control.setName(null);
		} 
		else {
			control.setName(altName.getText());
		}
		if("".equals(altLabel.getText().trim())) {
			control.setLabel(null);
		} 
		else {
			control.setLabel(altLabel.getText());
		}
		
		// An IMAGE control keeps no parameter. Both the control's reference and the working field
		// are cleared after all the parameter writes above, so doOnSave's NEW branch skips
		// parameter registration.
		if(typeItem.getBo() != null && 
				ControlTypeEnum.IMAGE.name().equals(typeItem.getBo().getCode())) {
			control.setParameter(null);
			parameter = null;
		}
		// Written on every sync, with or without a parameter, whereas syncParameter reads it back
		// only when a parameter exists.
		control.setShowValue(showValue.isSelected());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void doOnSave() {
		// The model is synced first because the branches below read the control type, parameter
		// and values that syncModel writes.
		syncModel();
		if(control.getControlType() != null) {
			// If it is switch, then it should have two values created by default
			if (control.getControlType() != null
					&& ControlTypeEnum.SWITCH.name().equals(control.getControlType().getCode())
					&& control.getParameter() != null && control.getParameter().getValues() != null
					&& control.getParameter().getValues().isEmpty()) { 
				control.getParameter().getValues()
						.add(new ValueBO(null, 0L, "Off", 1));
				control.getParameter().getValues()
						.add(new ValueBO(null, 1L, "On", 2));
			}
			// The control is saved before any of the mode-specific GUI builder calls.
			PluginFacade.getInstance().getGuiService().saveControl(control);
			ControlPanelProxy proxy = ControlPanelProxy.class
					.cast(PluginFacade.getInstance().getProxy(
							ControlPanelProxy.class));
			// Modes other than NEW and UPDATE only save. NEW registers the parameter with the
			// plugin and with the rule controller under the parameter's code, then adds the
			// control to its block; UPDATE only repaints.
			switch (proxy.getMode()) {
			case NEW: {
				if (control.getParameter() != null) {
					PluginFacade.getInstance().getPlugin()
							.addParameter(control.getParameter());
					PluginFacade.getInstance().getRuleController()
							.addRule(control.getParameter().getCode(), control);
				}
				PluginFacade.getInstance().getGuiBuilder()
						.addToBlock(control.getBlock(), control);
				break;
			}
			case UPDATE: {
				PluginFacade.getInstance().getGuiBuilder()
						.repaintBlock(control.getBlock());
				PluginFacade.getInstance().getGuiBuilder()
						.repaintControl(control);
				break;
			}
			}
		}
		else {
			// Without a control type, only the control's parameter is saved, not the control
			// itself, and no GUI update happens.
			PluginFacade.getInstance().getCommonService()
					.saveParameter(control.getParameter());
		}
		// Runs on both paths, so the select-parameter proxy is cleaned after every save.
		PluginFacade.getInstance().getProxy(SelectParameterProxy.class).clean();
	}

	/**
	 * Returns the same object as the control field; the anonymous button listeners go through this
	 * accessor.
	 */
	public GuiControlBO getControl() {
		return control;
	}

	public void setControl(GuiControlBO control) {
		this.control = control;
	}	
}
