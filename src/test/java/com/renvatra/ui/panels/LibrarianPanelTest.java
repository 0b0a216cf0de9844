/*
 * Loads .syx and MIDI files into the librarian through the save button's SavePopUpMenu and a file
 * chooser. It then checks the table, the filter, the folder the chooser remembers, and Send Patch.
 * dump builds a named, categorised init sound; syx writes dumps end to end into the per-test
 * folder. open and load drive the menu and the chooser, and rows reads the table as the user sees
 * it. The editor, table, menu and temporary home are set up once and shared by all tests.
 */
package com.renvatra.ui.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alexandriasoftware.swing.JSplitButton;
import com.renvatra.enums.FilterMethod;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.ui.controls.JLabelAA;
import com.renvatra.ui.menu.SavePopUpMenu;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Track;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LibrarianPanelTest {

	private static AbstractSysExPlugin<?> editor;
	private static LibrarianPanel library;
	private static JXTable table;
	private static SavePopUpMenu menu;

	/**
	 * The home folder is shared by every test, while dir is new for each test.
	 */
	@TempDir
	static Path home;

	@TempDir
	File dir;

	@BeforeAll
	static void start() throws Exception {
		// Set before Editor.start, so anything the editor reads or writes under user.home lands in
		// the temporary folder.
		System.setProperty("user.home", home.toString());
		editor = Editor.start();
		library = (LibrarianPanel) editor.getPanels().get("LIBRARIAN_PANEL");
		table = Editor.find(library, JXTable.class).get(0);
		// The save button is the first split button whose popup is a SavePopUpMenu; get() throws
		// if there is none.
		menu = (SavePopUpMenu) Editor.find(editor.getTopPanel(), JSplitButton.class).stream()
				.filter(b -> b.getPopupMenu() instanceof SavePopUpMenu).findFirst().get().getPopupMenu();
	}

	private static byte[] dump(String name, int category, int program) {
		byte[] bytes = HexFormat.of().parseHex(new BlofeldSysex().getInitPatch().replace(" ", ""));
		// Byte 5 becomes 0 and byte 6 the program; for example, dump("Acid Bass", 3, 6) gives 00
		// 06.
		bytes[5] = 0;
		bytes[6] = (byte) program;
		// %-16s pads short names with spaces; a longer name is cut to 16 bytes by the copy length.
		System.arraycopy(String.format("%-16s", name).getBytes(StandardCharsets.US_ASCII), 0, bytes, 7 + 363, 16);
		// The checksum byte is left as it is in the init dump.
		bytes[7 + 379] = (byte) category;
		return bytes;
	}

	private File syx(String name, byte[]... dumps) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (byte[] dump : dumps) {
			// The dumps follow one another with nothing between them.
			bytes.write(dump);
		}
		File file = new File(dir, name);
		Files.write(file.toPath(), bytes.toByteArray());
		return file;
	}

	/** Clicks a menu item of the save button's menu and returns the file dialog it opens. */
	private static JFileChooser open(String item) throws Exception {
		// Shown at the top panel's top-left corner rather than from the button.
		SwingUtilities.invokeAndWait(() -> menu.show(editor.getTopPanel(), 0, 0));
		for (JMenuItem menuItem : Editor.find(menu, JMenuItem.class)) {
			if (item.equals(menuItem.getText())) {
				Editor.click(menuItem);
			}
		}
		return Editor.waitFor(JFileChooser.class);
	}

	private static void load(String item, File file) throws Exception {
		JFileChooser chooser = open(item);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// An empty task run with invokeAndWait returns only after the events queued before it,
		// such as work the load posted, have run.
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	private static List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			// The name column is trimmed of its 16-character padding and joined with the category,
			// as in "Warm Pad/Pad"; getValueAt reads view rows, so rows the filter hides are
			// skipped.
			rows.add(table.getValueAt(row, 0).toString().trim() + "/" + table.getValueAt(row, 1));
		}
		return rows;
	}

	@Test
	void loadsSyxFileIntoTheLibrary() throws Exception {
		// Categories 9 and 3 show as Pad and Bass.
		load("Load SysEx File...", syx("two.syx", dump("Warm Pad", 9, 5), dump("Acid Bass", 3, 6)));

		assertEquals(List.of("Warm Pad/Pad", "Acid Bass/Bass"), rows());
		assertTrue(library.isShowing());
	}

	@Test
	void loadsMidiFileIntoTheLibrary() throws Exception {
		Sequence sequence = new Sequence(Sequence.PPQ, 96);
		Track track = sequence.createTrack();
		for (byte[] dump : new byte[][] { dump("Bright Lead", 7, 1), dump("Deep Drum", 4, 2) }) {
			track.add(new MidiEvent(new SysexMessage(dump, dump.length), 0));
		}
		File file = new File(dir, "dumps.mid");
		// Written as a type 0 file with every event at tick 0.
		MidiSystem.write(sequence, 0, file);

		load("Load Midi File...", file);

		// Categories 7 and 4 show as Lead and Drum.
		assertEquals(List.of("Bright Lead/Lead", "Deep Drum/Drum"), rows());
	}

	@Test
	void malformedFileIsRefusedWithAWarning() throws Exception {
		byte[] second = dump("Cut", 0, 1);
		// The second dump is cut at 300 bytes, short of its full length.
		File file = syx("cut.syx", dump("Whole", 0, 0), Arrays.copyOf(second, 300));
		// Uses the model's row count, not the view's, so a filter cannot hide a change.
		int before = table.getModel().getRowCount();

		JFileChooser chooser = open("Load SysEx File...");
		// Posted with invokeLater, so this thread goes straight on to wait for the warning instead
		// of waiting for this task.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		JOptionPane warning = Editor.waitFor(JOptionPane.class);
		assertEquals("Unexpected file format", warning.getMessage());
		// Setting the pane's value closes the warning.
		SwingUtilities.invokeAndWait(() -> warning.setValue(JOptionPane.OK_OPTION));
		// The refused file adds no rows, not even for its whole first dump.
		assertEquals(before, table.getModel().getRowCount());
	}

	@Test
	void fileDialogOpensInTheFolderUsedLast() throws Exception {
		File folder = new File(dir, "sounds");
		folder.mkdir();
		// syx resolves the name against dir, so the file lands inside sounds.
		File file = syx("sounds/one.syx", dump("One", 0, 0));
		load("Load SysEx File...", file);

		JFileChooser chooser = open("Load SysEx File...");
		File shown = chooser.getCurrentDirectory();
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
		// Compares canonical files, so two different path forms of the same folder still count as
		// equal.
		assertEquals(folder.getCanonicalFile(), shown.getCanonicalFile());
	}

	@Test
	void filterKeepsMatchingRowsWhateverTheCase() throws Exception {
		load("Load SysEx File...", syx("three.syx", dump("Warm Pad", 9, 0), dump("Acid Bass", 3, 1), dump("Bright Lead", 7, 2)));
		JTextField text = Editor.find(library, JTextField.class).get(0);
		JComboBox<?> method = Editor.find(library, JComboBox.class).get(0);
		List<List<String>> kept = new ArrayList<List<String>>();

		// rows() is read on the event thread right after each filter change.
		SwingUtilities.invokeAndWait(() -> {
			// STARTS_WITH "WARM" keeps Warm Pad, ENDS_WITH "id bass" keeps Acid Bass and CONTAINS
			// "IGHT" keeps Bright Lead, so case is ignored every time.
			method.setSelectedItem(FilterMethod.STARTS_WITH);
			text.setText("WARM");
			kept.add(rows());
			method.setSelectedItem(FilterMethod.ENDS_WITH);
			text.setText("id bass");
			kept.add(rows());
			method.setSelectedItem(FilterMethod.CONTAINS);
			text.setText("IGHT");
			kept.add(rows());
			// Clears the filter so that later tests see every row.
			text.setText("");
		});

		assertEquals(List.of(List.of("Warm Pad/Pad"), List.of("Acid Bass/Bass"), List.of("Bright Lead/Lead")), kept);
	}

	@Test
	void sendPatchPutsTheSelectedPatchInTheSynthEditBuffer() throws Exception {
		// Connects StandIn here, because this class's @BeforeAll does not.
		StandIn.connect();
		byte[] acid = dump("Acid Bass", 3, 6);
		load("Load SysEx File...", syx("two.syx", dump("Warm Pad", 9, 5), acid));
		JButton send = Editor.find(library, JButton.class).stream().filter(b -> "Send Patch".equals(b.getText())).findFirst().get();
		// Drains the messages sent so far, so that only Send Patch's output is compared.
		StandIn.received();

		Rectangle cell = table.getCellRect(1, 0, true);
		// Clicks just inside row 1, Acid Bass.
		Editor.click(table, cell.x + 2, cell.y + 2);
		Editor.click(send);
		SwingUtilities.invokeAndWait(() -> {
		});

		// Bytes 5 and 6 are expected as 7F and 00 instead of 00 06, because the patch goes to the
		// edit buffer and not to program 6.
		acid[5] = 0x7F;
		acid[6] = 0;
		assertEquals(List.of(HexFormat.of().withUpperCase().formatHex(acid)), StandIn.received());
		JLabelAA name = Editor.find(editor.getTopPanel().getPatchName(), JLabelAA.class).get(0);
		// The top panel's name label must then show the name of the patch that was sent.
		assertEquals("Acid Bass", name.getText().trim());
	}

	@Test
	void patchChosenWithTheKeyboardIsTheOneSent() throws Exception {
		StandIn.connect();
		byte[] acid = dump("Acid Bass", 3, 6);
		load("Load SysEx File...", syx("keys.syx", dump("Warm Pad", 9, 5), acid));
		JButton send = Editor.find(library, JButton.class).stream().filter(b -> "Send Patch".equals(b.getText())).findFirst().get();
		Rectangle cell = table.getCellRect(0, 0, true);
		Editor.click(table, cell.x + 2, cell.y + 2);
		// The down arrow moves the selection from row 0 to row 1, so Acid Bass must be sent, not
		// the clicked Warm Pad.
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(
				new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED)));
		// Drains the messages sent so far.
		StandIn.received();

		Editor.click(send);
		SwingUtilities.invokeAndWait(() -> {
		});

		acid[5] = 0x7F;
		acid[6] = 0;
		assertEquals(List.of(HexFormat.of().withUpperCase().formatHex(acid)), StandIn.received());
	}
}
