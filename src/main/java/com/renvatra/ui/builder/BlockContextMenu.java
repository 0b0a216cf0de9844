/*
 * Builds the right-click menu for a block panel in the GUI builder, with items to add a control,
 * edit the block or delete it. The constructor keeps the right-click event that opened the menu.
 * Each item's left-click handler reads that event through getEvent() to reach the JGroupPanel it
 * came from and the GuiBlockBO that panel holds. Adding and editing rebuild the shared side panel
 * and sync it with a business object, while deleting asks for confirmation and passes the block to
 * the builder controller.
 */
package com.renvatra.ui.builder;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.service.GuiService;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.enums.Mode;
import com.renvatra.ui.panels.BlockPanel;
import com.renvatra.ui.panels.ControlPanel;
import com.renvatra.ui.panels.JGroupPanel;
import com.renvatra.ui.panels.proxy.ControlPanelProxy;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockContextMenu extends JPopupMenu {

	private static Logger LOG = LoggerFactory.getLogger(BlockContextMenu.class);
	
	public static final long serialVersionUID = 1L;
	
	private JMenuItem removeBlockItem;
	private JMenuItem editBlockItem;
	private JMenuItem addControlItem;
	private GuiBuilderController builderController;
	/**
	 * The right-click that opened this menu: its source must be a JGroupPanel, and its x and y set
	 * where an added control goes. Calling setEvent redirects all three items.
	 */
	private MouseEvent event;

	public BlockContextMenu(GuiBuilderController builderController, MouseEvent event) {

		this.builderController = builderController; 
		this.event = event;
		
		addControlItem = new JMenuItem("Add control ...");
		editBlockItem = new JMenuItem("Edit block ...");
		removeBlockItem = new JMenuItem("Delete block");
		
		add(addControlItem );
		add(editBlockItem);
		add(removeBlockItem);
		
		addControlItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}
			@Override
			public void mouseLeftClick(MouseEvent e) {
				
				// The side panel stays hidden while its content is replaced and is shown again
				// only after it has been synced with the new control.
				PluginFacade.getInstance().getSidePanel().setVisible(false);
				
				GuiService guiService = PluginFacade.getInstance().getGuiService();
				
				GuiControlBO control = new GuiControlBO();
				
				control.setParameter(new ParameterBO());
				control.getParameter().setPlugin(
					PluginFacade.getInstance().getPlugin());
				
				// A new control starts as a knob, with a fresh parameter bound to the current
				// plugin.
				control.setControlType(guiService.getControlType(ControlTypeEnum.KNOB));
				
				ControlPanelProxy controlProxy = ControlPanelProxy.class.cast(PluginFacade.getInstance().getProxy(ControlPanelProxy.class));
				
				// getEvent() is the stored right-click on the block, not e, which is the click on
				// the menu item. A source that is not a JGroupPanel throws ClassCastException
				// here.
				JGroupPanel panel = (JGroupPanel) getEvent().getSource();
				GuiBlockBO block = panel.getComponent();
				
				controlProxy.setAddedBlock(block);
				// These are the original right-click's coordinates relative to its source, so a
				// click at (40, 25) inside the block gives x=40, y=25 to both the proxy and the
				// control.
				controlProxy.setAddedXPos(getEvent().getX());
				controlProxy.setAddedYPos(getEvent().getY());
				
				control.setBlock(block);
				control.setX(getEvent().getX());
				control.setY(getEvent().getY());
				
				ControlPanelProxy proxy = ControlPanelProxy.class.cast(PluginFacade.getInstance().getProxy(ControlPanelProxy.class));
				
				// Mode.NEW is set and the unsaved control is selected on the proxy before the
				// ControlPanel is built and synced with that control.
				proxy.setMode(Mode.NEW);
				PluginFacade.getInstance().getProxy(ControlPanelProxy.class).select(control);

				PluginFacade.getInstance().getSidePanel().setupPanel(new ControlPanel());
				PluginFacade.getInstance().getSidePanel().getPanel().syncView(control);
				PluginFacade.getInstance().getSidePanel().setVisible(true);
			}
		});
		
		editBlockItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}
			@Override
			public void mouseLeftClick(MouseEvent e) {
				PluginFacade.getInstance().getSidePanel().setVisible(false);
				LOG.debug("Source: " + e.getSource());
				JGroupPanel panel = (JGroupPanel) getEvent().getSource();
				
				PluginFacade.getInstance().getSidePanel().setupPanel(new BlockPanel());
				PluginFacade.getInstance().getSidePanel().getPanel().syncView(panel.getComponent());
				PluginFacade.getInstance().getSidePanel().setVisible(true);
			}
		});
		
		removeBlockItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}
			@Override
			public void mouseLeftClick(MouseEvent e) {
				LOG.debug("Source: " + e.getSource());
				// The default dialog offers Yes, No and Cancel. Yes returns 0, the same value as
				// OK_OPTION, so only Yes deletes the block; No, Cancel or closing the dialog
				// leaves it in place.
				int response = JOptionPane.showConfirmDialog(
					PluginFacade.getInstance().getPluginUI(), "Delete block?");
				if (response == JOptionPane.OK_OPTION) {
					JGroupPanel panel = (JGroupPanel) getEvent().getSource();
					removeBlock(panel.getComponent());
				}
			}
		});
		
	}
	
	private void removeBlock(GuiBlockBO block)  {
		
		LOG.debug("Remove block");
		
		builderController.removeBlock(block);
	}
	
	public MouseEvent getEvent() {
		return event;
	}
	
	public void setEvent(MouseEvent event) {
		this.event = event;
	}

	public GuiBuilderController getBuilderController() {
		return builderController;
	}
	
}
