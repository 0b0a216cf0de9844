/*
 * Builds the right-click menu for the builder's GUI area, with one item that adds a new block
 * where the menu was opened. The GuiBO and the event given to the constructor are kept so the
 * item's left-click handler can create the block and pass it to the builder controller.
 */
package com.renvatra.ui.builder;

import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.utils.UIUtils;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuilderContextMenu extends JPopupMenu {

	private static Logger LOG = LoggerFactory.getLogger(BuilderContextMenu.class);
	
	public static final long serialVersionUID = 1L;
	
	private GuiBuilderController builderController;
	private GuiBO panel;
	private MouseEvent event;
	private JMenuItem addBlockMenuItem;
	
	public BuilderContextMenu(GuiBuilderController builderController, GuiBO panel, MouseEvent event) {

		this.builderController = builderController; 
		this.panel = panel;
		this.event = event;
		
		addBlockMenuItem = new JMenuItem("Add Block");
		
		add(addBlockMenuItem);

		addBlockMenuItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}
			@Override
			public void mouseLeftClick(MouseEvent e) {
				addBlock(getEvent());
				LOG.info("add block");
			}
		});
	}
	
	private void addBlock(MouseEvent originalEvent)  {
		
		String title = "Untitled";
		
		// Passes null first, then a code generated from the title "Untitled", the fixed values 200
		// and 100, the original right-click's x and y, and an empty list. A right-click at (300,
		// 150) therefore passes 300 and 150 as its coordinates.
		GuiBlockBO block = new GuiBlockBO(null, 
				UIUtils.uniqueCodeGenerator(title), title, 
				200, 100, 
				originalEvent.getX(), 
				originalEvent.getY(), 
				new ArrayList<>());
		
		builderController.addNewBlock(this.panel, block);
	}
	
	public MouseEvent getEvent() {
		return event;
	}
	
}
