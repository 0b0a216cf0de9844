/*
 * Drives the patch-name dialog end to end. @BeforeAll starts the editor, connects StandIn and
 * keeps the top panel's PatchName. rename clicks that control, fills the dialog's text field and
 * category combo on the event thread, and presses a button chosen by its label. The tests then
 * compare what StandIn received and the label the control shows.
 */
package com.renvatra.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.facade.PluginFacade;
import com.renvatra.ui.ComboBOItem;
import com.renvatra.ui.controls.JLabelAA;
import com.renvatra.ui.controls.PatchName;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PatchNameDialogTest {

	private static PatchName patchName;

	@BeforeAll
	static void start() throws Exception {
		Editor.start();
		StandIn.connect();
		patchName = PluginFacade.getInstance().getPluginUI().getTopPanel().getPatchName();
	}

	/** Clicks the patch name, fills in the dialog it opens and closes it with that button. */
	private static void rename(String name, String category, String button) throws Exception {
		Editor.click(patchName);
		PatchNameDialog dialog = Editor.waitFor(PatchNameDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			Editor.find(dialog, JFormattedTextField.class).get(0).setText(name);
			JComboBox<?> categories = Editor.find(dialog, JComboBox.class).get(0);
			// Selects the entry whose ComboBOItem label equals category; if no label matches, the
			// selection stays as it was.
			for (int i = 0; i < categories.getItemCount(); i++) {
				if (category.equals(((ComboBOItem<?>) categories.getItemAt(i)).getLabel())) {
					categories.setSelectedIndex(i);
				}
			}
		});
		// The buttons are clicked after invokeAndWait has returned, so the text and combo changes
		// have already run on the event thread.
		for (JButton close : Editor.find(dialog, JButton.class)) {
			if (button.equals(close.getText())) {
				Editor.click(close);
			}
		}
	}

	private static String shownName() {
		return Editor.find(patchName, JLabelAA.class).get(0).getText();
	}

	@Test
	void okSendsTheSixteenNameCharactersAndTheCategoryAndShowsTheName() throws Exception {
		rename("My Pad", "Pad", "Ok");

		List<String> sent = new ArrayList<String>();
		// Padded with spaces to 16 characters, because every one of the 16 name slots is sent, the
		// spaces included.
		String name = "My Pad          ";
		// Worked: data 363 = 2*128 + 107, so the high byte is 02 and the low byte is 0x6B + i,
		// which reaches 0x7A at i = 15 with no carry; the last byte is the character code, for
		// example 'M' = 4D.
		for (int i = 0; i < 16; i++) {
			// name character i is data 363 + i: 02 6B ...
			sent.add(String.format("F03E1300200002%02X%02XF7", 0x6B + i, (int) name.charAt(i)));
		}
		// The category comes last: data 379 = 2*128 + 0x7B, with value 09, the code that shows as
		// Pad.
		sent.add("F03E13002000027B09F7");
		// The whole list is compared, so any extra, missing or reordered message fails the test.
		assertEquals(sent, StandIn.received());
		assertEquals("My Pad", shownName());
	}

	@Test
	void cancelSendsAndChangesNothing() throws Exception {
		String shown = shownName();

		rename("Other", "Lead", "Cancel");

		// Cancel must leave StandIn's list empty and the label unchanged.
		assertEquals(List.of(), StandIn.received());
		assertEquals(shown, shownName());
	}
}
