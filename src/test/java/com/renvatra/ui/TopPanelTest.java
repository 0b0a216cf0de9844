/*
 * Drives the editor's save split button end to end. It finds the button whose popup is a
 * SavePopUpMenu, clicks it, answers the file chooser, and checks the written .syx file against the
 * edit patch's sysex. It also checks the prompt shown before an existing file is replaced.
 */
package com.renvatra.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alexandriasoftware.swing.JSplitButton;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.ui.menu.SavePopUpMenu;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.io.File;
import java.nio.file.Files;
import java.util.HexFormat;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TopPanelTest {

	private static JSplitButton save;

	@TempDir
	File dir;

	@BeforeAll
	static void start() throws Exception {
		TopPanel top = Editor.start().getTopPanel();
		for (JSplitButton button : Editor.find(top, JSplitButton.class)) {
			// The last button whose popup is a SavePopUpMenu is kept.
			if (button.getPopupMenu() instanceof SavePopUpMenu) {
				save = button;
			}
		}
	}

	private static void saveAs(File file) throws Exception {
		// Clicked later because the click opens a modal chooser that would block the event thread
		// until it closes; waitFor then picks up the open chooser.
		SwingUtilities.invokeLater(save::doClick);
		JFileChooser chooser = Editor.waitFor(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	private static byte[] editPatch() {
		return HexFormat.of().parseHex(PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex());
	}

	@Test
	void saveButtonSavesTheEditPatchAsSyxFileThatReadsBack() throws Exception {
		saveAs(new File(dir, "My Sound"));
		// An empty task is run and awaited on the event thread, so the events queued by the
		// approval are handled before the file is read.
		SwingUtilities.invokeAndWait(() -> {
		});

		// A name given without an extension is expected to be saved with .syx added.
		File saved = new File(dir, "My Sound.syx");
		assertArrayEquals(editPatch(), Files.readAllBytes(saved.toPath()));
		// The file must read back through the plugin's sysex patch format to the same hex.
		List<PatchBO> read = PluginFacade.getInstance().getSysExPatchFormat().read(saved);
		assertEquals(PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex(), read.get(0).getSysex());
	}

	@Test
	void saveAsksBeforeReplacingAFile() throws Exception {
		File file = new File(dir, "old.syx");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });

		saveAs(file);
		JOptionPane question = Editor.waitFor(JOptionPane.class);
		assertEquals("Replace existing file?", question.getMessage());
		// Answering no must leave the three bytes in place; answering yes below overwrites them
		// with the edit patch.
		SwingUtilities.invokeAndWait(() -> question.setValue(JOptionPane.NO_OPTION));
		SwingUtilities.invokeAndWait(() -> {
		});
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file.toPath()));

		saveAs(file);
		JOptionPane again = Editor.waitFor(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> again.setValue(JOptionPane.YES_OPTION));
		SwingUtilities.invokeAndWait(() -> {
		});
		assertArrayEquals(editPatch(), Files.readAllBytes(file.toPath()));
	}
}
