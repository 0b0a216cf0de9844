/*
 * Builds a popup menu with two entries that let the user pick a SysEx (.syx) or MIDI (.mid) file
 * in a Swing chooser and load it through a PatchFileController. Each left click opens the chooser
 * at the path remembered for that format in a disk-backed cache and writes the new selection back
 * under the same key. On approval it loads the file and switches the plugin UI to the librarian
 * panel. Load errors become warning dialogs.
 */
package com.renvatra.ui.menu;

import com.renvatra.cache.DiskCache;
import com.renvatra.constants.ApplicationConstants;
import com.renvatra.controllers.PatchFileController;
import com.renvatra.facade.PluginFacade;
import com.renvatra.patch.format.BadFormatException;
import com.renvatra.ui.DefaultMouseListener;

import java.awt.FileDialog;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SavePopUpMenu extends JPopupMenu {

	public static final long serialVersionUID = 1L;

	private static Map<String, String> LAST_FILE_PATHS = new HashMap<String, String>();

	/**
	 * Keys under which FILE_PATHS stores the last chosen path for each format, so the two loaders
	 * never share a start location.
	 */
	private static final String MIDI_FORMAT = "MIDI";
	private static final String SYSEX_FORMAT = "SYSEX";

	/**
	 * Static, so every menu instance reads and writes the same remembered paths.
	 */
	private static final DiskCache FILE_PATHS = new DiskCache("FilePaths");

	/**
	 * Items appear in this order: SysEx loader first, then MIDI loader.
	 */
	public SavePopUpMenu() {
		addLoadSysExFile();
		addLoadMidiDumpFile();
	}

	private void addSaveAs() {
		JMenuItem itemSaveAs = new JMenuItem("Save as...");
		add(itemSaveAs);
	}

	private void addSelectLibraryFile() {
		JMenuItem itemSelectLibraryFile = new JMenuItem("Select library file...");
		add(itemSelectLibraryFile);
	}

	private void addLoadSysExFile() {

		JMenuItem itemLoadSysExFile = new JMenuItem("Load SysEx File...");
		add(itemLoadSysExFile);

		itemLoadSysExFile.addMouseListener(new DefaultMouseListener() {

			public void mouseRightClick(MouseEvent e) {
			}

			public void mouseLeftClick(MouseEvent e) {
				FileDialog loadFileSystem = new FileDialog(PluginFacade.getInstance().getApplicationFrame(),
						"Choose a file", FileDialog.LOAD);

				// When no path is stored, the argument is null and the chooser opens at the user's
				// default directory.
				JFileChooser fileChooser = new JFileChooser(getLastPath(SYSEX_FORMAT));

				FileNameExtensionFilter filter = new FileNameExtensionFilter("System Exclusive (*.syx)", "syx");
				fileChooser.setFileFilter(filter);

				// Blocks until the modal dialog closes, so the selection checks below see the
				// final state.
				int result = fileChooser.showOpenDialog(PluginFacade.getInstance().getApplicationFrame());

				// The path is saved whenever the chooser reports a selection, before checking
				// approval, so a file selected and then cancelled still becomes the next start
				// location.
				if (fileChooser.getSelectedFile() != null) {
					FILE_PATHS.put(SYSEX_FORMAT, fileChooser.getSelectedFile().getAbsolutePath());
				}

				// Loading needs both an approve result and a selected file.
				if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
					PatchFileController pfc = new PatchFileController();
					// Load patches from file
					try {
						// The librarian view is shown only if this call returns without throwing.
						pfc.loadSysExPatch(fileChooser.getSelectedFile());

						// Change view to librarian view
						PluginFacade.getInstance().getPluginUI().show(ApplicationConstants.Panels.LIBRARIAN_PANEL);

					} catch (IOException ioe) {
						// I/O failures and format errors get different messages, so the user can
						// tell an unreadable file from one with the wrong content.
						JOptionPane.showMessageDialog(PluginFacade.getInstance().getApplicationFrame(),
								"Could not load file", "File loading", JOptionPane.WARNING_MESSAGE);
					} catch (BadFormatException bfe) {
						JOptionPane.showMessageDialog(PluginFacade.getInstance().getApplicationFrame(),
								"Unexpected file format", "File loading", JOptionPane.WARNING_MESSAGE);
					}

				}
			}
		});
	}

	private void addLoadMidiDumpFile() {

		JMenuItem itemLoadMidiFile = new JMenuItem("Load Midi File...");
		add(itemLoadMidiFile);

		itemLoadMidiFile.addMouseListener(new DefaultMouseListener() {

			public void mouseRightClick(MouseEvent e) {
			}

			public void mouseLeftClick(MouseEvent e) {
				FileDialog loadFileSystem = new FileDialog(PluginFacade.getInstance().getApplicationFrame(),
						"Choose a file", FileDialog.LOAD);
				JFileChooser fileChooser = new JFileChooser(getLastPath(MIDI_FORMAT));

				FileNameExtensionFilter filter = new FileNameExtensionFilter("Midi (Type 0 - One channel) (*.mid)",
						"mid");
				fileChooser.setFileFilter(filter);

				int result = fileChooser.showOpenDialog(PluginFacade.getInstance().getApplicationFrame());

				// Same rule as the SysEx loader: the path is stored even if the dialog was not
				// approved.
				if (fileChooser.getSelectedFile() != null) {
					FILE_PATHS.put(MIDI_FORMAT, fileChooser.getSelectedFile().getAbsolutePath());
				}

				if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
					PatchFileController pfc = new PatchFileController();
					// Load patches from file
					try {
						pfc.loadMidiDumpPatch(fileChooser.getSelectedFile());

						// Change view to librarian view (to show loaded
						// patches)
						PluginFacade.getInstance().getPluginUI().show(ApplicationConstants.Panels.LIBRARIAN_PANEL);

					} catch (IOException ioe) {
						JOptionPane.showMessageDialog(PluginFacade.getInstance().getApplicationFrame(),
								"Could not load file", "File loading", JOptionPane.WARNING_MESSAGE);
					} catch (BadFormatException bfe) {
						JOptionPane.showMessageDialog(PluginFacade.getInstance().getApplicationFrame(),
								"Unexpected file format", "File loading", JOptionPane.WARNING_MESSAGE);
					}

				}
			}
		});
	}

	/**
	 * Returns null when the format has no entry. For example, after "/x/a.syx" is chosen, "SYSEX"
	 * yields "/x/a.syx" while "MIDI" still yields null.
	 */
	private String getLastPath(String format) {
		String path = null;
		if ((FILE_PATHS.get(format)) != null) {
			path = FILE_PATHS.get(format).toString();
		}

		return path;
	}

}
