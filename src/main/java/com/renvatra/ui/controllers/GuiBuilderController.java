/*
 * Builds the Swing panels, blocks and controls of a plugin GUI from its stored description, and
 * keeps each built component in a map keyed by entity id so later edits can find it. buildPanels
 * walks the GUI panels, then their blocks through addNewBlock and buildBlock, then each control
 * through buildControl, which picks a widget by the control type code. The controller registers
 * itself on every block, widget and resizer it builds, and processChange saves changed blocks and
 * controls through GuiService. Edit operations first update storage and then change the Swing
 * tree. saveValue gives new parameter values an order number.
 */
package com.renvatra.ui.controllers;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.notify.GuiBlockMoveObserver;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.plugin.AbstractPluginUI;
import com.renvatra.properties.AbstractPluginProperties;
import com.renvatra.service.CommonService;
import com.renvatra.service.GuiService;
import com.renvatra.spring.utils.SpringUtils;
import com.renvatra.ui.builder.BlockPopUpListener;
import com.renvatra.ui.builder.BuilderPopUpListener;
import com.renvatra.ui.builder.ControlBuilderPopUpListener;
import com.renvatra.ui.builder.dialog.proxy.ValuesDialogProxy;
import com.renvatra.ui.controls.Button;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.ui.controls.ImageObject;
import com.renvatra.ui.controls.Knob;
import com.renvatra.ui.controls.Slider;
import com.renvatra.ui.controls.resize.Resizable;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.panels.JGroupPanel;
import com.renvatra.ui.utils.UIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GuiBuilderController implements GuiBlockMoveObserver,GuiControlMoveObserver{

	private static Logger LOG = LoggerFactory.getLogger(GuiBuilderController.class);
	
	private AbstractPluginUI pluginUI;
	
	/**
	 * Both services are looked up in the Spring context when the controller is created, so that
	 * context must be ready before any instance is built.
	 */
	private GuiService guiService = (GuiService)SpringUtils.getContext().getBean("guiService");
	private CommonService commonService =(CommonService)SpringUtils.getContext().getBean("commonService");
	
	/**
	 * Built components are keyed by entity id: panels by GuiBO id, blocks by GuiBlockBO id and
	 * controls by GuiControlBO id. The get methods and the remove methods read these maps, so a
	 * component missing from its map cannot be found later.
	 */
	private Map<Long,JPanel> panels = new HashMap<Long,JPanel>();
	private Map<Long,JPanel> blocks = new HashMap<Long,JPanel>();
	private Map<Long,JPanel> controls = new HashMap<Long,JPanel>();
	
	/**
	 * Each block's Resizable wrapper is keyed by block id. removeBlock uses it to take the wrapper
	 * off the GUI panel.
	 */
	private Map<Long,Resizable> blockResizers = new HashMap<Long,Resizable>();
	
	private AbstractPluginProperties pluginProperties = PluginFacade.getInstance().getPluginProperties();
	
	/**
	 * Optional builder for control types that buildControl does not handle. When it is null, such
	 * controls get a detached empty JPanel.
	 */
	private IGuiBuilderController customGuiBuilder;
	
	/**
	 * These lookups return null for any entity whose component was not built by this controller.
	 */
	public JPanel getPanel(GuiBO gui) {
		return panels.get(gui.getId());
	}
	
	public JPanel getBlock(GuiBlockBO block) {
		return blocks.get(block.getId());
	}
	
	public JPanel getControl(GuiControlBO control) {
		return controls.get(control.getId());
	}
	
	public Resizable getBlockResizer(GuiBlockBO block) {
		return blockResizers.get(block.getId());
	}
	
	public GuiBuilderController(AbstractPluginUI pluginUI) {
		this.pluginUI = pluginUI;
	}
	
	@SuppressWarnings("unused")
	private GuiBuilderController() {
		
	}
		
	/**
	 * Only GUI panels whose code matches a host panel registered in the facade are built. Each one
	 * gets a transparent, absolute-layout JPanel of 1010 by 728 and is added to its host panel
	 * once all its blocks are filled. Visibility rules are evaluated once, after every panel is
	 * built.
	 */
	public void buildPanels(PluginBO plugin) {
		Map<TextAttribute,Integer> fontAttributes = new HashMap<TextAttribute,Integer>();
		fontAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		for (GuiBO panel : plugin.getPanels()) {
			if (PluginFacade.getInstance().getPanels().containsKey(panel.getCode())) {
				JPanel jPanel = new JPanel();
				jPanel.setLayout(null);
				jPanel.setBounds(0, 0, 1010, 728);
				if (PluginFacade.getInstance().isBuildMode()) jPanel.addMouseListener(new BuilderPopUpListener(this,panel));		
				// This must come before addNewBlock below, which fetches this panel through
				// getPanel.
				panels.put(panel.getId(),jPanel);
				jPanel.setOpaque(false);
				
				for (GuiBlockBO block : panel.getBlocks()) {
					// persist is false because these blocks are being loaded from storage, not
					// created.
					JGroupPanel blockPanel = addNewBlock(panel, block, false);
					for (GuiControlBO control : block.getControls()) {
						buildControl(control, blockPanel);
						//Link the control to the plugin's parameter instance, keeping its observers
						if (control.getParameter() != null) {
							ParameterBO parameter = plugin.getParameterByIndex(control.getParameter().getId());
							// This must follow buildControl, which registered the new widget on
							// the control's former parameter instance. Copying the observer list
							// carries that widget over to the plugin's instance.
							parameter.setObservers(control.getParameter().getObservers());
							control.setParameter(parameter) ;
						}
					}
				}
				PluginFacade.getInstance().getPanels().get(panel.getCode()).add(jPanel);			
			}
		}
		PluginFacade.getInstance().getRuleController().processAll();
	}
		
	/**
	 * Creates the titled group panel for a block and registers this controller on it. It adds the
	 * panel to the parent with constraints for cell 0,0; addNewBlock then sets its real bounds.
	 */
	public JGroupPanel buildBlock(GuiBlockBO block,JPanel parentPanel) {
		JGroupPanel panel = new JGroupPanel(block);
		panel.add(this);
		Map<TextAttribute,Integer> fontAttributes = new HashMap<TextAttribute,Integer>();
		fontAttributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		panel.setBorder(buildBlockTitle(block));			
        GridBagLayout layout = new GridBagLayout();
		panel.setLayout(layout);
		GridBagConstraints layoutContraints = new GridBagConstraints();
		layoutContraints.gridx = 0;
		layoutContraints.gridy = 0;
		parentPanel.add(panel,layoutContraints);
		return panel;
	}
		
	/**
	 * Dispatches on the control type code. Knob, slider, list and switch widgets use their
	 * preferred size; image uses the stored width and height. Every widget is placed at the
	 * control's stored x,y, stored in controls, and the parent block is returned. An unknown type
	 * goes to customGuiBuilder, or yields a new unattached JPanel when none is set.
	 */
	public JPanel buildControl(GuiControlBO control,JGroupPanel parentPanel) {
		Double width = 0.0;
		Double height = 0.0;
		//Register the control's visibility rule, if any
		if (control.getParameter() != null) PluginFacade.getInstance().getRuleController().addRule(control.getParameter().getCode(),control);
		//Set absolute positioning for parent panel
		parentPanel.setLayout(null);
		if (control.getControlType().getCode().equals(ControlTypeEnum.KNOB.name())) {
			
			// A knob needs a parameter. The plugin's instance is found by the parameter id and
			// passed to the UI factory, while the widget observes the control's own parameter
			// instance.
			ParameterBO parameter = PluginFacade.getInstance().getPlugin().getParameterByIndex(control.getParameter().getId()); 			
			Knob knob = 
				pluginUI.newKnobInstance(UIUtils.getLabel(control),parameter,control);				
			// The controller registers itself on every widget type it builds, as it does on blocks
			// and resizers.
			knob.add(this);
			knob.addChangeListener(pluginUI);
			knob.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
			control.getParameter().add(knob);			
			width = knob.getPreferredSize().getWidth();
			height = knob.getPreferredSize().getHeight();
			java.awt.Insets insets = parentPanel.getInsets();
			// For a control at x=20, y=30 with a preferred size of 60 by 80, the knob gets bounds
			// 20,30,60,80.
			knob.setBounds(control.getX().intValue(),control.getY().intValue(),width.intValue(),height.intValue());
			parentPanel.add(knob);
			if (PluginFacade.getInstance().isBuildMode()) knob.addMouseListener(new ControlBuilderPopUpListener());
			controls.put(control.getId(),knob);
			return parentPanel;
		} else 
			if (control.getControlType().getCode().equals(ControlTypeEnum.SLIDER.name())) {
				// The slider resolves the plugin's parameter by code rather than by id.
				ParameterBO parameter = PluginFacade.getInstance().getPlugin().getParameterByCode(control.getParameter().getCode()); 			
				Slider slider = 
					pluginUI.newSliderInstance(UIUtils.getLabel(control),parameter,control);				
				slider.add(this);
				slider.addChangeListener(pluginUI);
				slider.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
				control.getParameter().add(slider);			
				width = slider.getPreferredSize().getWidth();
				height = slider.getPreferredSize().getHeight();
				java.awt.Insets insets = parentPanel.getInsets();
				slider.setBounds(control.getX().intValue(),control.getY().intValue(),width.intValue(),height.intValue());
				parentPanel.add(slider);
				if (PluginFacade.getInstance().isBuildMode()) slider.addMouseListener(new ControlBuilderPopUpListener());
				controls.put(control.getId(),slider);
				return parentPanel;
			}		
		else if (control.getControlType().getCode().equals(ControlTypeEnum.LIST.name())) {
			// The list uses the control's own parameter instance. Unlike knob, slider and switch,
			// it gets no change listener to pluginUI and has an empty border.
			ImageCombo combo = pluginUI.newComboInstance(UIUtils.getLabel(control),control.getParameter(),control);
			combo.add(this);
			combo.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			control.getParameter().add(combo);
			width = combo.getPreferredSize().getWidth();
			height = combo.getPreferredSize().getHeight();
			combo.setBounds(control.getX().intValue(),control.getY().intValue(),width.intValue(),height.intValue());
			parentPanel.add(combo);
			if (PluginFacade.getInstance().isBuildMode()) combo.addMouseListener(new ControlBuilderPopUpListener());
			controls.put(control.getId(),combo);
				return parentPanel;
		} else if (control.getControlType().getCode().equals(ControlTypeEnum.SWITCH.name())) {
			ParameterBO parameter = PluginFacade.getInstance().getPlugin().getParameterByIndex(control.getParameter().getId()); 			
			Button button = 
				pluginUI.newButtonInstance(UIUtils.getLabel(control),parameter,control);				
			button.add(this);
			button.addChangeListener(pluginUI);
			button.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
			control.getParameter().add(button);			
			width = button.getPreferredSize().getWidth();
			height = button.getPreferredSize().getHeight();
			java.awt.Insets insets = parentPanel.getInsets();
			button.setBounds(control.getX().intValue(),control.getY().intValue(),width.intValue(),height.intValue());
			parentPanel.add(button);
			if (PluginFacade.getInstance().isBuildMode()) button.addMouseListener(new ControlBuilderPopUpListener());
			controls.put(control.getId(),button);
			return parentPanel;
		} else if (control.getControlType().getCode().equals(ControlTypeEnum.IMAGE.name())) {
			// Image controls use no parameter. The picture is loaded from a classpath resource and
			// is null when reading fails.
			ImageObject image = new ImageObject(getImage(control.getResource()),control);			
			image.add(this);
			width = control.getWidth().doubleValue();
			height = control.getHeight().doubleValue();
			image.setBounds(control.getX().intValue(),control.getY().intValue(),width.intValue(),height.intValue());
			if (PluginFacade.getInstance().isBuildMode()) image.addMouseListener(new ControlBuilderPopUpListener());
			parentPanel.add(image);
			controls.put(control.getId(),image);
			return parentPanel;				
		}
		else 
			if (customGuiBuilder != null) {
				// The custom builder receives the controls map so that it can register the
				// components it builds.
				customGuiBuilder.buildControl(this, control, controls, parentPanel);
				return parentPanel;				
			}
		return new JPanel();
	}

	public Color getKnobTextColor() {
		return pluginProperties.getKnobTextColor();
	}
	
	public void processChange(GuiBlockBO block) {
		LOG.debug("Save block start");
		// Persists the block's current state, including position and size, after a change is
		// reported to this controller.
		guiService.saveBlock(block);
		LOG.debug("Save block end");
	};
	
	public void processChange(GuiControlBO control) {
		LOG.debug("Save control");
		// Persists the control's current state after a change is reported to this controller.
		guiService.saveControl(control);
	};
		
	public JGroupPanel addNewBlock(GuiBO gui,GuiBlockBO block) {
		// Used for newly created blocks, so the block is saved before its id becomes a key in
		// blocks and blockResizers.
		return addNewBlock(gui,block,true);
	}
	
	/**
	 * The GUI's panel must already be in panels. The block panel is sized from the stored width
	 * and height and placed at its stored x,y shifted by the GUI panel's insets. A Resizable of
	 * the same size but at the unshifted position is added to the GUI panel. For example, a block
	 * at 10,20 sized 200 by 100 in a panel with insets of 5,5 gets 15,25,200,100 and its resizer
	 * gets 10,20,200,100.
	 */
	public JGroupPanel addNewBlock(GuiBO gui,GuiBlockBO block,boolean persist) {
		JPanel jPanel = getPanel(gui);
		JGroupPanel blockPanel = buildBlock(block, jPanel);
		blockPanel.setPreferredSize(new Dimension(block.getWidth().intValue(),block.getHeight().intValue()));
		Dimension size = blockPanel.getPreferredSize();		
		// The back reference is set before saving so the stored block belongs to this GUI;
		// removeBlock later reads it to find the GUI panel.
		block.setGuiBO(gui);
		if (persist) guiService.saveBlock(block);
		
		Insets insets = jPanel.getInsets();
		blockPanel.setBounds(block.getX().intValue()+insets.left,block.getY().intValue()+insets.top,size.width,size.height);				
		blockPanel.setComponent(block);
	
		if (PluginFacade.getInstance().isBuildMode()) blockPanel.addMouseListener(new BlockPopUpListener(this));
		blocks.put(block.getId(), blockPanel);
		
		Resizable resizer = new Resizable(blockPanel,block);
	    resizer.setBounds(block.getX().intValue(),block.getY().intValue(),size.width,size.height);
	    resizer.add(this);
	    blockResizers.put(block.getId(),resizer);
	    jPanel.add(resizer);

	    // Validation lays out the newly added resizer and block without waiting for a later layout
	    // pass.
	    jPanel.validate();
	    return blockPanel;
	}
	
	public void removeBlock(GuiBlockBO block) {		
		// The block is deleted from storage first; then its resizer and block panel are taken off
		// the GUI panel it refers to.
		guiService.removeBlock(block);
		JPanel guiPanel = getPanel(block.getGuiBO());
		JPanel guiBlock = getBlock(block);
		Resizable guiResizer = getBlockResizer(block);
		guiPanel.remove(guiResizer);
		guiPanel.remove(guiBlock);
		guiPanel.revalidate();
		guiPanel.repaint();
	}
	
	/**
	 * The widget is taken out of controls and, if it observes a parameter, unregistered from it so
	 * parameter changes stop reaching it. It is then removed from the block panel found through
	 * the control's block.
	 */
	public void removeControl(GuiControlBO control) {
		guiService.removeControl(control);
		JPanel guiControl = controls.remove(control.getId());
		if (control.getParameter() != null && guiControl instanceof ParameterObserver) control.getParameter().remove((ParameterObserver) guiControl);
		JPanel guiBlock  = getBlock(control.getBlock());
		guiBlock.remove(guiControl);
		guiBlock.revalidate();
		guiBlock.repaint();
		guiControl.revalidate();
		guiControl.repaint();		
	}
	
	/**
	 * The block must already be built. Its panel is cast to JGroupPanel, which holds for every
	 * panel made by buildBlock.
	 */
	public void addToBlock(GuiBlockBO block,GuiControlBO control) {
		JPanel guiBlock = getBlock(block);
		buildControl(control, (JGroupPanel)guiBlock);
		guiBlock.revalidate();
		guiBlock.repaint();
	}
	
	public void repaintBlock(GuiBlockBO block) {
		JPanel guiBlock = getBlock(block);
		guiBlock.revalidate();
		guiBlock.repaint();		
	}
	
	public void repaintControl(GuiControlBO control) {
		JPanel controlPanel = getControl(control);
		controlPanel.revalidate();
		controlPanel.repaint();
	}

	/**
	 * The line has zero thickness, so only the centered top title in bold 12-point Dialog shows.
	 * Both colors come from the plugin properties.
	 */
	public Border buildBlockTitle(GuiBlockBO block) {
		return BorderFactory.createTitledBorder(new LineBorder(pluginProperties.getBlockTitleColor(),0,true),block.getLabel(), 
		    		TitledBorder.CENTER,
		    		TitledBorder.TOP,
		    		new Font("Dialog", Font.BOLD, 12),
		    		pluginProperties.getBlockTitleTextColor()
		    		);		
	}
	
	/**
	 * Appends the value to the list of the parameter selected in the values dialog, creating that
	 * list when it is missing. The order is set to the list size after appending, so orders start
	 * at 1: the third value added gets order 3. The parameter argument is only passed on to the
	 * save call.
	 */
	private void addValue(ValueBO value,ParameterBO parameter) {
		ValuesDialogProxy proxy = ValuesDialogProxy.class.cast(PluginFacade.getInstance().getProxy(ValuesDialogProxy.class));
		if (proxy.getSelection().getParameter().getValues() == null) proxy.getSelection().getParameter().setValues(new ArrayList<ValueBO>());
		LOG.debug("Before add: " + proxy.getSelection().getParameter().getValues().size());
		proxy.getSelection().getParameter().getValues().add(value);
		LOG.debug("After add: " + proxy.getSelection().getParameter().getValues().size());
		value.setOrder(proxy.getSelection().getParameter().getValues().size());		
		PluginFacade.getInstance().getCommonService().saveValue(value,parameter);
	}
	
	private void updateOrDeleteValue(ValueBO value,ParameterBO parameter) {
		PluginFacade.getInstance().getCommonService().saveValue(value, parameter);
	}
	
	public void saveValue(ValueBO value,ParameterBO parameter) {
		// A value with no id is treated as new and gets an order number; a value with an id is
		// saved as it is.
		if (value.getId() == null) {
			addValue(value,parameter);
		}
		else {
			updateOrDeleteValue(value,parameter);
		}
	}

	/**
	 * The resource is resolved relative to this class. An IOException is logged and null is
	 * returned.
	 */
	public Image getImage(String name) {
		BufferedImage img = null;
		try {
			img = ImageIO.read(this.getClass().getResource(name));
    	} catch (IOException e) {
    		LOG.error("Error loading image",e);
    	}
    	return img;
	}

	public IGuiBuilderController getCustomGuiBuilder() {
		return customGuiBuilder;
	}

	public void setCustomGuiBuilder(IGuiBuilderController customGuiBuilder) {
		this.customGuiBuilder = customGuiBuilder;
	}

}
