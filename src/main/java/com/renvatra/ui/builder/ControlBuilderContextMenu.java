/*
 * Builds the right-click menu for a control in the GUI builder, with items to remove the control,
 * edit it in the side panel or edit its values in a dialog. The constructor keeps the event that
 * opened the menu, and each handler treats that event's source as a MoveablePanel whose component
 * is cast to GuiControlBO. The builder controller is fetched from the PluginFacade when the menu
 * is created and is used only for removal.
 */
package com.renvatra.ui.builder;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.service.GuiService;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.builder.dialog.ValuesDialog;
import com.renvatra.ui.builder.dialog.proxy.ValuesDialogProxy;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.controls.MoveablePanel;
import com.renvatra.ui.enums.Mode;
import com.renvatra.ui.panels.ControlPanel;
import com.renvatra.ui.panels.proxy.ControlPanelProxy;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class ControlBuilderContextMenu extends JPopupMenu {

	private JMenuItem removeControlItem;
	private JMenuItem editControlItem;
	private JMenuItem editValuesItem;

	@SuppressWarnings("unused")
	private GuiService guiService = PluginFacade.getInstance().getGuiService();

	/**
	 * Its source must be a MoveablePanel that holds a GuiControlBO; otherwise the casts in the
	 * handlers throw ClassCastException.
	 */
	private MouseEvent event;
	private GuiBuilderController builderController = PluginFacade.getInstance().getGuiBuilder();

	public ControlBuilderContextMenu(MouseEvent e) {

		removeControlItem = new JMenuItem("Remove control");
		editControlItem = new JMenuItem("Edit control");
		editValuesItem = new JMenuItem("Edit values");

		this.event = e;

		add(removeControlItem);
		add(editControlItem);
		add(editValuesItem);

		addRemoveControlListener();
		addEditControlListener();
		addEditValuesListener();

	}

	private void addRemoveControlListener() {
		
		removeControlItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseLeftClick(MouseEvent e) {
				// Only Yes removes the control, because it returns 0, the same value as OK_OPTION.
				// No, Cancel or closing the dialog does nothing.
				int response = JOptionPane.showConfirmDialog(PluginFacade.getInstance().getPluginUI(), "Delete control?");
				if (response == JOptionPane.OK_OPTION) {
					MoveablePanel panel = (MoveablePanel) getEvent().getSource();
					removeControl((GuiControlBO) panel.getComponent());
				}
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});
	}

	private void addEditControlListener() {
		editControlItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {

				MoveablePanel panelControl = (MoveablePanel) getEvent().getSource();
				GuiControlBO controlToEdit = (GuiControlBO) panelControl.getComponent();

				PluginFacade.getInstance().getSidePanel().setVisible(false);

				ControlPanelProxy proxy = ControlPanelProxy.class.cast(PluginFacade.getInstance().getProxy(ControlPanelProxy.class));
				// The control is selected on the proxy before the ControlPanel is built and
				// synced, and the mode changes to UPDATE only after that sync.
				proxy.select(controlToEdit);

				PluginFacade.getInstance().getSidePanel().setupPanel(new ControlPanel());
				PluginFacade.getInstance().getSidePanel().getPanel().syncView(controlToEdit);

				proxy.setMode(Mode.UPDATE);
				
				// Refreshes the control's own panel on the builder area before the side panel is
				// shown again.
				panelControl.revalidate();
				panelControl.repaint();

				PluginFacade.getInstance().getSidePanel().setVisible(true);
			}
		});
	}

	private void addEditValuesListener() {
		editValuesItem.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent event) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {

				MoveablePanel panelControl = (MoveablePanel) getEvent().getSource();
				GuiControlBO controlToEdit = (GuiControlBO) panelControl.getComponent();

				// Here the side panel is hidden and not reopened. The values dialog is created
				// over the application frame after the control has been selected on its proxy.
				PluginFacade.getInstance().getSidePanel().setVisible(false);
				
				ValuesDialogProxy proxy = ValuesDialogProxy.class.cast(PluginFacade.getInstance().getProxy(ValuesDialogProxy.class));
				
				proxy.select(controlToEdit);

				ValuesDialog valuesWindow = new ValuesDialog(PluginFacade.getInstance().getApplicationFrame());
				valuesWindow.setVisible(true);
			}
		});
	}

	private void removeControl(GuiControlBO control) {
		builderController.removeControl(control);
	}

	public MouseEvent getEvent() {
		return event;
	}

	public void setEvent(MouseEvent event) {
		this.event = event;
	}

}
