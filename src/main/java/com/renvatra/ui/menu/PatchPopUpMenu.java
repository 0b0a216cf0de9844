/*
 * Context menu for the current patch with Send Patch, Init Patch and, when plugin properties allow
 * it, All sound off, divided by separators. Each item reacts to a left click through
 * DefaultMouseListener and forwards the action to the SynchronizationController. That controller
 * must be set with the setter before any click, because the handlers read the field only when
 * clicked.
 */
package com.renvatra.ui.menu;

import com.renvatra.facade.PluginFacade;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.library.controllers.SynchronizationController;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

public class PatchPopUpMenu extends JPopupMenu {

	public static final long serialVersionUID = 1L;

	/**
	 * Stays null until setSynchronizationController is called; the click handlers dereference it.
	 */
	private SynchronizationController synchronizationController;

	public PatchPopUpMenu() {
		addSendPatch();
		add(new JSeparator());
		addInitiPatch();
		add(new JSeparator());
		addAllSoundOff();
	}

	private void addSendPatch() {

		JMenuItem sendPatch = new JMenuItem("Send Patch");
		sendPatch.addMouseListener(new DefaultMouseListener() {

			public void mouseRightClick(MouseEvent e) {
			}

			public void mouseLeftClick(MouseEvent e) {
				synchronizationController.sendPatchToEditBuffer();
			}

		});
		add(sendPatch);
	}

	private void addAllSoundOff() {

		// Availability is read once at construction, so a later change to the property neither
		// adds nor removes the item.
		if (PluginFacade.getInstance().getPluginProperties().isAllSoundOffAvailable()) {
			JMenuItem allSoundOff = new JMenuItem("All sound off");
			allSoundOff.addMouseListener(new DefaultMouseListener() {

				public void mouseRightClick(MouseEvent e) {
				}

				public void mouseLeftClick(MouseEvent e) {
					synchronizationController.sendAllSoundOff();
				}

			});

			add(allSoundOff);
		}

	}

	private void addInitiPatch() {

		JMenuItem initPatch = new JMenuItem("Init Patch");
		initPatch.addMouseListener(new DefaultMouseListener() {

			public void mouseRightClick(MouseEvent e) {
			}

			public void mouseLeftClick(MouseEvent e) {
				int response = JOptionPane.showConfirmDialog(PluginFacade.getInstance().getPluginUI(),
						"Send init patch? Current patch will be lost");
				// Only a Yes answer applies the init patch; No, Cancel or closing the dialog keeps
				// the current patch.
				if (response == JOptionPane.YES_OPTION) {
					synchronizationController.applyInitPatch();
				}
			}

		});

		add(initPatch);
	}

	public SynchronizationController getSynchronizationController() {
		return synchronizationController;
	}

	public void setSynchronizationController(SynchronizationController synchronizationController) {
		this.synchronizationController = synchronizationController;
	}

}
