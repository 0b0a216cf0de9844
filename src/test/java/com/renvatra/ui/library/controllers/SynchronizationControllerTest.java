/*
 * Builds a changed init sound and writes it to a .syx file. The file is named in the
 * blofeld.standin.syx property before the editor starts and StandIn connects. The first test
 * presses Get Patch and checks that the controls, name, category and edit patch show that sound.
 * The second test feeds a parameter change and a control change into the input device's receiver.
 * It checks that the controls move while the edit patch stays a whole dump.
 */
package com.renvatra.ui.library.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alexandriasoftware.swing.JSplitButton;
import com.renvatra.facade.PluginFacade;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.sysex.utils.SysExUtils;
import com.renvatra.ui.controls.Button;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.ui.controls.JLabelAA;
import com.renvatra.ui.controls.MoveableControl;
import com.renvatra.ui.menu.PatchPopUpMenu;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SynchronizationControllerTest {

	@TempDir
	static Path dir;

	/** The sound in the stand-in's edit buffer: the init sound, changed. */
	private static byte[] sound;

	@BeforeAll
	static void start() throws Exception {
		// The indices below are 7 + data number, because seven header bytes come before data 0;
		// the name at 7 + 363 follows the same rule.
		sound = SysExUtils.getSysExAsByteArray(new BlofeldSysex().getInitPatch().replace(" ", ""));
		System.arraycopy("Test Bass       ".getBytes(StandardCharsets.US_ASCII), 0, sound, 7 + 363, 16);
		sound[7 + 379] = 3; // category Bass
		sound[7 + 78] = 40; // cutoff
		sound[7 + 58] = 0x11; // unisono Dual, allocation Mono
		sound[7 + 196] = 0x22; // filter envelope trigger on, mode One Shot
		sound[7 + 327] = 0x3D; // arp step 1: First, glide, accent *2
		sound[7 + 323] = 7; // arp pattern length 8
		// Set before Editor.start and StandIn.connect, so the property is in place when they run.
		Path syx = Files.write(dir.resolve("sound.syx"), sound);
		System.setProperty("blofeld.standin.syx", syx.toString());
		Editor.start();
		StandIn.connect();
	}

	private static String shown(String control) {
		MoveableControl<?, ?> shown = (MoveableControl<?, ?>) Editor.control(control);
		// An ImageCombo shows its value as the text of its image; other controls show it in their
		// first JLabelAA.
		return shown instanceof ImageCombo ? ((ImageCombo) shown).getImage().getText() : Editor.find(shown, JLabelAA.class).get(0).getText();
	}

	private static String patchName() {
		return Editor.find(PluginFacade.getInstance().getPluginUI().getTopPanel().getPatchName(), JLabelAA.class).get(0).getText();
	}

	private static String editPatch() {
		return PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex();
	}

	/** What the synth sends, handed to the receiver the Settings wired to the stand-in's input. */
	private static void synthSends(MidiMessage message) throws Exception {
		// The message is sent on the event thread and waited for, so anything the receiver does
		// synchronously is done before the caller asserts; a timestamp of -1 means no timestamp.
		Receiver receiver = MidiUtils.getInputDeviceByName("Blofeld Stand-in").getTransmitters().get(0).getReceiver();
		SwingUtilities.invokeAndWait(() -> receiver.send(message, -1));
	}

	@Test
	void getPatchBringsTheSynthsSoundOntoTheControlsTheNameAndTheEditPatch() throws Exception {
		// Clicks the main part of each split button whose menu is a PatchPopUpMenu; this sends the
		// request checked below.
		for (JSplitButton button : Editor.find(PluginFacade.getInstance().getPluginUI().getTopPanel(), JSplitButton.class)) {
			if (button.getPopupMenu() instanceof PatchPopUpMenu) {
				SwingUtilities.invokeAndWait(button::doClick);
			}
		}

		assertEquals(List.of("F03E137F007F007FF7"), StandIn.received());
		assertEquals("40", shown("Filter 1 Cutoff"));
		assertEquals("Mono", shown("Allocation"));
		assertEquals("Dual", shown("Unisono"));
		// A Button control reports on as 1 through getValue.
		assertEquals(1, ((Button) Editor.control("Filter Env Trigger")).getValue());
		assertEquals("One Shot", shown("Filter Env Mode"));
		assertEquals(List.of("First", "*2", "8"), List.of(shown("Arp Step 1 Type"), shown("Arp Step 1 Accent"), shown("Arp Pattern Length")));
		assertEquals(1, ((Button) Editor.control("Arp Step 1 Glide")).getValue());
		assertEquals("Test Bass", patchName());
		assertEquals("Bass", shown("Category"));
		// Takes the first 390 bytes, the header plus data 0 to 382, and leaves out the checksum
		// and end byte; only these are compared.
		String data = HexFormat.of().withUpperCase().formatHex(sound, 0, 7 + 383);
		assertEquals(data, editPatch().substring(0, data.length()));
	}

	@Test
	void aParameterChangeOrControlChangeFromTheSynthMovesItsControlAndLeavesTheEditPatchADump() throws Exception {
		// Data 0x4E = 78, the cutoff byte set in start, gets 0x10 = 16, hence "16" below; 10 is
		// the message length.
		synthSends(new SysexMessage(SysExUtils.getSysExAsByteArray("F03E13002000004E10F7"), 10));
		// Control change 90 on channel 1 with value 33, which Amp Volume shows.
		synthSends(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 90, 33));

		assertEquals("16", shown("Filter 1 Cutoff"));
		assertEquals("33", shown("Amp Volume"));
		// still a whole sound dump, not the parameter change
		assertTrue(editPatch().startsWith("F03E1300107F00"));
		// 392 bytes at two hex digits each, the length of a full dump.
		assertEquals(392 * 2, editPatch().length());
	}
}
