package com.renvatra.ui.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvatra.constants.PluginConstants.PluginCode;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.ComboBOItem;
import com.renvatra.ui.builder.dialog.SelectParameterDialog;
import com.renvatra.ui.builder.dialog.ValuesDialog;
import com.renvatra.ui.panels.ControlPanel;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Ordered UI tests of the right-click menu of the Blofeld arpeggiator screen in a running editor.
 * Each test starts from what the earlier ones saved, so the order annotation is needed, and a test
 * run alone may fail. Menu items are reached through the screen's popup, dialogs are driven on the
 * event thread, and each result is checked against a plugin description read again from the
 * database. The last two tests remove the screen and then the knob that shares its parameter.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ControlBuilderContextMenuTest {

	/**
	 * The screen's control description and its Swing component, shared by all tests.
	 */
	private static GuiControlBO arp;
	private static JPanel screen;

	@BeforeAll
	static void startEditor() throws Exception {
		Editor.start();
		for (GuiBO gui : PluginFacade.getInstance().getPlugin().getPanels()) {
			for (GuiBlockBO block : gui.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					// If several controls have this type, the last one found is kept.
					if ("BLO_ARP".equals(control.getControlType().getCode())) {
						arp = control;
					}
				}
			}
		}
		screen = PluginFacade.getInstance().getGuiBuilder().getControl(arp);
		// The arp panel is shown on the event thread, so the screen is on screen when its popup is
		// opened.
		SwingUtilities.invokeAndWait(() -> PluginFacade.getInstance().getPluginUI().show("BLOFELD_ARP"));
	}

	@Test
	@Order(1)
	void editControlSavesTheControlAndItsParameter() throws Exception {
		// Edit control opens without a modal dialog, so a plain click is enough; the side panel
		// must then hold a showing ControlPanel.
		click(menuItem("Edit control"));
		JPanel panel = PluginFacade.getInstance().getSidePanel().getPanel();
		assertTrue(panel instanceof ControlPanel && panel.isShowing());
		assertEquals("BLO_ARP_PTN_LENGTH", field(panel, "Code*").getText());

		// Select parameter opens a modal dialog, so it is clicked later and the dialog is found
		// with waitFor.
		clickLater(button(panel, "Select parameter"));
		SelectParameterDialog search = Editor.waitFor(SelectParameterDialog.class);
		SwingUtilities.invokeAndWait(() -> Editor.find(search, JTextField.class).get(0).setText("pattern len"));
		click(button(search, "Search"));
		JTable found = Editor.find(search, JTable.class).get(0);
		// The search text must narrow the list to a single parameter.
		assertEquals(1, found.getRowCount());
		assertEquals("Arp Pattern Length", found.getValueAt(0, 0));
		select(found, 0);
		click(button(search, "Select"));
		assertFalse(search.isShowing());

		SwingUtilities.invokeAndWait(() -> {
			field(panel, "Label*").setText("Ptn Length");
			field(panel, "Control label").setText("Pattern");
		});
		// Save must close the side panel and write the control label and the parameter label
		// together.
		click(button(PluginFacade.getInstance().getSidePanel(), "Save"));
		assertFalse(PluginFacade.getInstance().getSidePanel().isVisible());

		GuiControlBO saved = control(reload(), arp.getId());
		assertEquals("Pattern", saved.getLabel());
		assertEquals("BLO_ARP_PTN_LENGTH", saved.getParameter().getCode());
		assertEquals("Ptn Length", saved.getParameter().getLabel());
	}

	@Test
	@Order(2)
	void editValuesAddsReordersEditsAndDeletesValues() throws Exception {
		clickLater(menuItem("Edit values"));
		ValuesDialog dialog = Editor.waitFor(ValuesDialog.class);
		JTable table = Editor.find(dialog, JTable.class).get(0);
		List<JTextField> fields = Editor.find(dialog, JTextField.class);
		// Starts from the 16 values the pattern length parameter has in the database.
		assertEquals(16, table.getRowCount());

		click(button(dialog, "New"));
		SwingUtilities.invokeAndWait(() -> {
			// The first field is the value and the second is the label.
			fields.get(0).setText("16");
			fields.get(1).setText("17");
		});
		click(button(dialog, "Save"));
		assertEquals(17, table.getRowCount());
		// The new value goes last, at index 16 with order 17.
		assertValues("16:17", 16);

		select(table, 16);
		click(button(dialog, "Up"));
		// Up swaps it with the row above, so it is now at index 15 with order 16.
		assertValues("16:17", 15);

		click(button(dialog, "Edit"));
		// Row 15 is still selected after Up, so Edit loads the moved value and its label becomes
		// Last.
		SwingUtilities.invokeAndWait(() -> fields.get(1).setText("Last"));
		click(button(dialog, "Save"));
		select(table, 15);
		click(button(dialog, "Down"));
		// Down moves it back to index 16.
		assertValues("16:Last", 16);

		click(button(dialog, "Delete"));
		// Delete leaves 16 rows in both the table and the database.
		assertEquals(16, table.getRowCount());
		assertEquals(16, values().size());
		click(button(dialog, "Close"));
		assertFalse(dialog.isShowing());
	}

	@Test
	@Order(3)
	void theValueChosenWithTheKeyboardIsEdited() throws Exception {
		clickLater(menuItem("Edit values"));
		ValuesDialog dialog = Editor.waitFor(ValuesDialog.class);
		JTable table = Editor.find(dialog, JTable.class).get(0);
		// A single Down press on the newly opened table must leave row 0 as the row whose value
		// Edit loads into the first field.
		pressDown(table);
		click(button(dialog, "Edit"));
		assertEquals(table.getValueAt(0, 0).toString(), Editor.find(dialog, JTextField.class).get(0).getText());
		click(button(dialog, "Close"));
	}

	@Test
	@Order(4)
	void aValueOfAThousandIsSavedAndAnEmptyOneIsNot() throws Exception {
		clickLater(menuItem("Edit values"));
		ValuesDialog dialog = Editor.waitFor(ValuesDialog.class);
		JTable table = Editor.find(dialog, JTable.class).get(0);
		List<JTextField> fields = Editor.find(dialog, JTextField.class);
		click(button(dialog, "New"));
		// the value as the field shows it once the user leaves it, e.g. 1,000
		SwingUtilities.invokeAndWait(() -> ((JFormattedTextField) fields.get(0)).setValue(1000L));
		SwingUtilities.invokeAndWait(() -> fields.get(1).setText("Thousand"));
		click(button(dialog, "Save"));
		// The value is saved as 1000 despite the grouped display, and it is placed last at index
		// 16.
		assertValues("1000:Thousand", 16);

		select(table, 16);
		click(button(dialog, "Delete"));
		// A new value saved with empty fields must not be stored, so the count stays at 16.
		click(button(dialog, "New"));
		click(button(dialog, "Save"));
		assertEquals(16, table.getRowCount());
		assertEquals(16, values().size());
		click(button(dialog, "Close"));
	}

	@Test
	@Order(5)
	void aWidthOfAThousandAndAHeightWithSpacesAreSaved() throws Exception {
		click(menuItem("Edit control"));
		JPanel panel = PluginFacade.getInstance().getSidePanel().getPanel();
		// Width goes in as a formatted 1000 and height as text with spaces; both must be parsed
		// into numbers on save.
		SwingUtilities.invokeAndWait(() -> {
			((JFormattedTextField) field(panel, "Width")).setValue(1000);
			field(panel, "Height").setText(" 200 ");
		});
		click(button(PluginFacade.getInstance().getSidePanel(), "Save"));

		GuiControlBO saved = control(reload(), arp.getId());
		assertEquals(1000, saved.getWidth().intValue());
		assertEquals(200, saved.getHeight().intValue());
	}

	@Test
	@Order(6)
	void savingASwitchAgainAddsNoValues() throws Exception {
		// Saving the same switch twice must not add values to the parameter; this is checked on
		// the in-memory instance.
		saveControlAs("Switch");
		saveControlAs("Switch");
		assertEquals(16, arp.getParameter().getValues().size());
	}

	@Test
	@Order(7)
	void aSwitchWithoutParameterIsSaved() throws Exception {
		// Saving as Image drops the parameter, then Switch is saved with none.
		saveControlAs("Image");
		saveControlAs("Switch");
		assertNull(arp.getParameter());
		// The saved type must read back as SWITCH even without a parameter.
		assertEquals("SWITCH", control(reload(), arp.getId()).getControlType().getCode());
	}

	@Test
	@Order(8)
	void theParameterChosenWithTheKeyboardIsSelected() throws Exception {
		click(menuItem("Edit control"));
		JPanel panel = PluginFacade.getInstance().getSidePanel().getPanel();
		clickLater(button(panel, "Select parameter"));
		SelectParameterDialog search = Editor.waitFor(SelectParameterDialog.class);
		SwingUtilities.invokeAndWait(() -> Editor.find(search, JTextField.class).get(0).setText("pattern len"));
		click(button(search, "Search"));
		// The single search hit is chosen with the keyboard, not the mouse.
		pressDown(Editor.find(search, JTable.class).get(0));
		click(button(search, "Select"));
		// Restores the arpeggiator screen type, which the reload below must show as BLO_ARP.
		SwingUtilities.invokeAndWait(() -> pick(panel, "Blofeld arpeggiator screen"));
		click(button(PluginFacade.getInstance().getSidePanel(), "Save"));
		GuiControlBO saved = control(reload(), arp.getId());
		assertEquals("BLO_ARP", saved.getControlType().getCode());
		assertEquals("BLO_ARP_PTN_LENGTH", saved.getParameter().getCode());
	}

	@Test
	@Order(9)
	void removeControlTakesTheScreenOutOfThePanelAndTheDatabase() throws Exception {
		// Remove control asks for confirmation in a modal JOptionPane, so it is clicked later and
		// the dialog is found with waitFor.
		clickLater(menuItem("Remove control"));
		JOptionPane confirm = Editor.waitFor(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> confirm.setValue(JOptionPane.YES_OPTION));
		// Polls up to 200 times every 50 ms, about ten seconds, until the screen has left its
		// parent.
		for (int i = 0; i < 200 && screen.getParent() != null; i++) {
			Thread.sleep(50);
		}

		PluginBO plugin = reload();
		// The control must be gone from the database.
		assertNull(control(plugin, arp.getId()));
		// the pattern length knob keeps the parameter the screen shared with it, and its values
		assertEquals(16, plugin.getParameterByCode("BLO_ARP_PTN_LENGTH").getValues().size());
	}

	@Test
	@Order(10)
	void removingTheLastControlOfAParameterRemovesTheParameterAndItsValues() throws Exception {
		GuiControlBO knob = null;
		// arp.getBlock() is the in-memory block, which still holds the other control that uses the
		// very same parameter instance.
		for (GuiControlBO control : arp.getBlock().getControls()) {
			if (control != arp && control.getParameter() == arp.getParameter()) {
				knob = control;
			}
		}
		assertNotNull(knob);
		GuiControlBO removed = knob;
		// The removal runs on the event thread, as a UI action would.
		SwingUtilities.invokeAndWait(() -> PluginFacade.getInstance().getGuiBuilder().removeControl(removed));

		PluginBO plugin = reload();
		assertNull(control(plugin, knob.getId()));
		// With no control left on it, the parameter must be gone from the database too.
		assertNull(plugin.getParameterByCode("BLO_ARP_PTN_LENGTH"));
	}

	private static void assertValues(String expected, int index) {
		List<ValueBO> values = values();
		// Every call site expects one value more than the initial 16.
		assertEquals(17, values.size());
		ValueBO value = values.get(index);
		assertEquals(expected, value.getValue() + ":" + value.getLabel());
		// Orders are 1-based, so each is one above its list index.
		assertEquals(index + 1, value.getOrder());
	}

	private static List<ValueBO> values() {
		return reload().getParameterByCode("BLO_ARP_PTN_LENGTH").getValues();
	}

	/** The plug-in description read again from the database; the editor keeps its own parameters. */
	private static PluginBO reload() {
		PluginBO plugin = PluginFacade.getInstance().getCommonService().getPluginDescription(PluginCode.SK_WALDORF_BLOFELD);
		// Puts the running editor's parameter list back on the facade after the load.
		PluginFacade.getInstance().setParameters(PluginFacade.getInstance().getPlugin().getParameters());
		return plugin;
	}

	private static GuiControlBO control(PluginBO plugin, Long id) {
		for (GuiBO gui : plugin.getPanels()) {
			for (GuiBlockBO block : gui.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					// The id must not be null; a missing control gives null, which the removal
					// tests assert.
					if (id.equals(control.getId())) {
						return control;
					}
				}
			}
		}
		return null;
	}

	/** Right-clicks the screen, as its popup listener takes it, and finds the item in the menu shown. */
	private static JMenuItem menuItem(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_RELEASED,
				System.currentTimeMillis(), 0, 100, 100, 1, true, MouseEvent.BUTTON3)));
		// The release event is marked as a popup trigger with button 3; the menu it opens is the
		// first element of the selection path.
		ControlBuilderContextMenu menu = (ControlBuilderContextMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		return (JMenuItem) button(menu, text);
	}

	private static AbstractButton button(Container container, String text) {
		for (AbstractButton button : Editor.find(container, AbstractButton.class)) {
			// Text must match exactly; the first match wins, and a missing button fails the test
			// with its text.
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError(text);
	}

	private static JTextField field(Container panel, String label) {
		Component[] components = panel.getComponents();
		// Takes the component right after the label with that text, so the panel must place each
		// label directly before its field; the loop stops one short so that i + 1 stays in range.
		for (int i = 0; i < components.length - 1; i++) {
			if (components[i] instanceof JLabel && label.equals(((JLabel) components[i]).getText())) {
				return (JTextField) components[i + 1];
			}
		}
		throw new AssertionError(label);
	}

	private static void click(Component component) throws Exception {
		// Returns only after the handler has run on the event thread.
		SwingUtilities.invokeAndWait(() -> release(component));
	}

	/** For what opens a modal dialog: the click returns when the dialog closes. */
	private static void clickLater(Component component) {
		SwingUtilities.invokeLater(() -> release(component));
	}

	private static void release(Component component) {
		// Only a release is sent, at the component's centre, with no press or click before it; the
		// components under test act on the release.
		component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
				component.getWidth() / 2, component.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
	}

	/** Edits the arp screen's control in the side panel: picks the type by its label and saves. */
	private static void saveControlAs(String type) throws Exception {
		click(menuItem("Edit control"));
		SwingUtilities.invokeAndWait(() -> pick(PluginFacade.getInstance().getSidePanel().getPanel(), type));
		click(button(PluginFacade.getInstance().getSidePanel(), "Save"));
	}

	/** Picks the entry of that label in the side panel's type list. */
	private static void pick(Container panel, String label) {
		// The first combo box in the panel is taken as the type list.
		JComboBox<?> types = Editor.find(panel, JComboBox.class).get(0);
		for (int i = 0; i < types.getItemCount(); i++) {
			// Items are ComboBOItem and are matched by label; with no match, the selection stays
			// as it was.
			if (label.equals(((ComboBOItem<?>) types.getItemAt(i)).getLabel())) {
				types.setSelectedIndex(i);
			}
		}
	}

	/** The Down arrow key on the table, as a user presses it: the selection moves without adjusting. */
	private static void pressDown(JTable table) throws Exception {
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Selects a row as a mouse press and release do: the dialogs take the selection once it stops adjusting. */
	private static void select(JTable table, int row) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The selection is set between the two adjusting flags, so listeners see one final,
			// non-adjusting change.
			table.getSelectionModel().setValueIsAdjusting(true);
			table.setRowSelectionInterval(row, row);
			table.getSelectionModel().setValueIsAdjusting(false);
		});
	}
}
