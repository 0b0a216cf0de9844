/*
 * Modal editor for the list of ValueBO entries of the parameter held by the ValuesDialogProxy
 * selection. The proxy's current value is the shared working object. Picking a table row stores
 * that row's ValueBO in it, Edit copies it into the text fields, and Save writes the fields back
 * into it. Save then stores it through the GuiBuilderController against the selected parameter and
 * swaps in a new empty ValueBO. Delete, Up and Down act on the same current value and then refresh
 * the ValueBOModel. The table is filled by update calls on its model, the first at the end of the
 * constructor.
 */
package com.renvatra.ui.builder.dialog;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.service.CommonService;
import com.renvatra.service.GuiService;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.builder.dialog.proxy.ValuesDialogProxy;
import com.renvatra.ui.builder.model.ValueBOModel;
import com.renvatra.ui.comparators.ValueBOComparator;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.enums.OrderDirection;
import com.renvatra.ui.utils.UIUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ValuesDialog extends AbstractEditDialog {

	public static final long serialVersionUID = 1L;

	private JFormattedTextField txtValue;
	private JTextField txtLabel;
	private JButton btnSave;
	private JButton btnClose;
	private JScrollPane scrollPane;
	private JTable table;
	private JButton btnEdit;
	private JButton btnDelete;
	private JButton btnUp;
	private JButton btnDown;

	/**
	 * Working state shared through the plugin facade: getSelection supplies the parameter being
	 * edited, and getValue/setValue hold the ValueBO that the buttons act on.
	 */
	private ValuesDialogProxy proxy = (ValuesDialogProxy) (Object) PluginFacade.getInstance().getProxy(ValuesDialogProxy.class);
	private JButton btnNew;
	/**
	 * These three services are looked up once from PluginFacade when the dialog is built. Save,
	 * the reorder buttons and Delete go through them.
	 */
	private GuiBuilderController builder = PluginFacade.getInstance().getGuiBuilder();
	private GuiService guiService = PluginFacade.getInstance().getGuiService();
	private CommonService commonService = PluginFacade.getInstance().getCommonService();

	/**
	 * Instantiates a new values dialog.
	 *
	 * @param parent
	 *            the parent
	 */
	public ValuesDialog(JFrame parent) {
		super(parent, "Select parameter", true);
		setSize(new Dimension(500, 338));
		setLocationRelativeTo(parent);

		// The grid has five columns and twelve rows. Rows 3 and 6 and columns 1 and 2 take the
		// spare space, so extra height goes to the table and extra width to the table and the text
		// fields.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[] { 0, 49, 301, 0, 0 };
		gridBagLayout.rowHeights = new int[] { 0, 0, 29, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		gridBagLayout.columnWeights = new double[] { 0.0, 1.0, 1.0, 0.0, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0,
				Double.MIN_VALUE };
		getContentPane().setLayout(gridBagLayout);

		JLabel lblValue = new JLabel("Value");
		GridBagConstraints gbc_lblValue = new GridBagConstraints();
		gbc_lblValue.insets = new Insets(5, 5, 5, 5);
		gbc_lblValue.anchor = GridBagConstraints.EAST;
		gbc_lblValue.gridx = 0;
		gbc_lblValue.gridy = 0;
		getContentPane().add(lblValue, gbc_lblValue);

		// The field uses an integer NumberFormat, but Save reads its raw text rather than
		// getValue, so the text is what gets parsed.
		txtValue = new JFormattedTextField(NumberFormat.getIntegerInstance());
		GridBagConstraints gbc_txtValue = new GridBagConstraints();
		gbc_txtValue.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtValue.gridwidth = 2;
		gbc_txtValue.insets = new Insets(5, 0, 5, 5);
		gbc_txtValue.gridx = 1;
		gbc_txtValue.gridy = 0;
		getContentPane().add(txtValue, gbc_txtValue);
		txtValue.setColumns(10);

		JLabel lblLabel = new JLabel("Label");
		GridBagConstraints gbc_lblLabel = new GridBagConstraints();
		gbc_lblLabel.anchor = GridBagConstraints.EAST;
		gbc_lblLabel.insets = new Insets(5, 5, 5, 5);
		gbc_lblLabel.gridx = 0;
		gbc_lblLabel.gridy = 1;
		getContentPane().add(lblLabel, gbc_lblLabel);

		txtLabel = new JTextField();
		GridBagConstraints gbc_txtLabel = new GridBagConstraints();
		gbc_txtLabel.gridwidth = 2;
		gbc_txtLabel.insets = new Insets(0, 0, 5, 5);
		gbc_txtLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_txtLabel.gridx = 1;
		gbc_txtLabel.gridy = 1;
		getContentPane().add(txtLabel, gbc_txtLabel);
		txtLabel.setColumns(10);

		btnSave = new JButton("Save");
		btnSave.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// Nothing is saved when UIUtils.trim gives null for the value text. The label
				// field has no such check and may be anything, including empty.
				if (UIUtils.trim(txtValue.getText()) == null) {
					return;
				}
				ValueBOModel model = (ValueBOModel) table.getModel();
				ValueBO value = proxy.getValue();
				// Long.parseLong accepts only an optional sign and decimal digits within long
				// range. Any other result of UIUtils.number throws NumberFormatException, and the
				// save stops before builder.saveValue.
				value.setValue(Long.parseLong(UIUtils.number(txtValue.getText())));
				value.setLabel(txtLabel.getText());
				// The value is saved against the selected parameter. Then the table is reloaded
				// and initFields replaces the proxy value, so the next Save works on a new ValueBO
				// rather than the one just stored.
				builder.saveValue(value, proxy.getSelection().getParameter());
				model.update();
				initFields();
			}
		});
		GridBagConstraints gbc_btnSave = new GridBagConstraints();
		gbc_btnSave.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnSave.insets = new Insets(0, 0, 5, 0);
		gbc_btnSave.gridx = 3;
		gbc_btnSave.gridy = 1;
		getContentPane().add(btnSave, gbc_btnSave);

		scrollPane = new JScrollPane();
		GridBagConstraints gbc_scrollPane = new GridBagConstraints();
		// The table spans rows 2 to 9 and columns 0 to 2. Column 3 holds the buttons, from Save in
		// row 1 down to Close in row 10.
		gbc_scrollPane.gridheight = 8;
		gbc_scrollPane.gridwidth = 3;
		gbc_scrollPane.insets = new Insets(5, 5, 5, 5);
		gbc_scrollPane.fill = GridBagConstraints.BOTH;
		gbc_scrollPane.gridx = 0;
		gbc_scrollPane.gridy = 2;
		getContentPane().add(scrollPane, gbc_scrollPane);

		table = new JTable();
		// Both columns are read-only, so values change only through the text fields and Save. The
		// listeners and the constructor cast this model to ValueBOModel.
		table.setModel(new ValueBOModel(new Object[][] {}, new String[] { "Value", "Label" }) {

			boolean[] columnEditables = new boolean[] { false, false };

			public boolean isCellEditable(int row, int column) {
				return columnEditables[column];
			}
		});
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// Only the final event of a non-empty selection is handled. With no row sorter,
				// the view row equals the model row that getObject reads. Selecting a row changes
				// the proxy value but leaves the text fields alone until Edit is pressed.
				if (e.getValueIsAdjusting() == false) {
					if (!lsm.isSelectionEmpty()) {
						// Find out which indexes are selected.
						int row = lsm.getMinSelectionIndex();
						ValueBO value = ((ValueBOModel) table.getModel()).getObject(row);
						proxy.setValue(value);
					}
				}
			}
		});
		table.getColumnModel().getColumn(0).setResizable(false);
		// The Value column is capped at 75 pixels, so the Label column takes the rest of the
		// width.
		table.getColumnModel().getColumn(0).setMaxWidth(75);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane.setViewportView(table);

		btnEdit = new JButton("Edit");
		btnEdit.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// A null numeric value shows as an empty field through the default argument of
				// Objects.toString.
				txtValue.setText(Objects.toString(proxy.getValue().getValue(), ""));
				txtLabel.setText(proxy.getValue().getLabel());
			}
		});
		GridBagConstraints gbc_btnEdit = new GridBagConstraints();
		gbc_btnEdit.anchor = GridBagConstraints.NORTH;
		gbc_btnEdit.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnEdit.insets = new Insets(0, 0, 5, 0);
		gbc_btnEdit.gridx = 3;
		gbc_btnEdit.gridy = 2;
		getContentPane().add(btnEdit, gbc_btnEdit);

		btnNew = new JButton("New");
		btnNew.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				initFields();
			}
		});
		GridBagConstraints gbc_btnNew = new GridBagConstraints();
		gbc_btnNew.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnNew.insets = new Insets(0, 0, 5, 0);
		gbc_btnNew.gridx = 3;
		gbc_btnNew.gridy = 4;
		getContentPane().add(btnNew, gbc_btnNew);

		btnDelete = new JButton("Delete");
		GridBagConstraints gbc_btnDelete = new GridBagConstraints();
		gbc_btnDelete.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnDelete.anchor = GridBagConstraints.NORTH;
		gbc_btnDelete.insets = new Insets(0, 0, 5, 0);
		gbc_btnDelete.gridx = 3;
		gbc_btnDelete.gridy = 5;
		getContentPane().add(btnDelete, gbc_btnDelete);
		btnDelete.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				ValueBOModel model = (ValueBOModel) table.getModel();
				ValueBO value = proxy.getValue();
				// The current value is removed from the parameter's in-memory list first, then
				// deleted through CommonService. The proxy keeps pointing at the deleted ValueBO
				// until a row is picked or New is pressed.
				proxy.getSelection().getParameter().getValues()
						.remove(value);
				commonService.deleteValue(value);
				model.update();
			}
		});

		btnUp = new JButton("Up");
		btnUp.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// reOrderValueBO changes the order numbers. The parameter's list is then re-sorted
				// with ValueBOComparator so the model rows follow the new order.
				guiService.reOrderValueBO(proxy.getSelection(), proxy.getValue(), OrderDirection.UP);
				ValueBOModel model = (ValueBOModel) table.getModel();
				Collections.sort(proxy.getSelection().getParameter()
						.getValues(), new ValueBOComparator());
				model.update();
				// Order numbers are taken to start at 1 and to match list positions after the
				// sort, so a value now at order 3 is reselected at row 2. Setting the selection
				// fires the table listener, which stores that row's ValueBO back in the proxy.
				int valueIndex = proxy.getValue().getOrder().intValue() - 1;
				table.getSelectionModel().setSelectionInterval(valueIndex, valueIndex);
			}
		});
		GridBagConstraints gbc_btnUp = new GridBagConstraints();
		gbc_btnUp.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnUp.insets = new Insets(0, 0, 5, 0);
		gbc_btnUp.gridx = 3;
		gbc_btnUp.gridy = 7;
		getContentPane().add(btnUp, gbc_btnUp);

		btnDown = new JButton("Down");
		btnDown.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				guiService.reOrderValueBO(proxy.getSelection(), proxy.getValue(),
						OrderDirection.DOWN);
				ValueBOModel model = (ValueBOModel) table.getModel();
				Collections.sort(proxy.getSelection().getParameter()
						.getValues(), new ValueBOComparator());
				model.update();
				// Same reselection as Up: the new order minus one gives the row, and the selection
				// listener then resets the proxy value from that row.
				int valueIndex = proxy.getValue().getOrder().intValue() - 1;
				table.getSelectionModel().setSelectionInterval(valueIndex, valueIndex);
			}
		});
		GridBagConstraints gbc_btnDown = new GridBagConstraints();
		gbc_btnDown.fill = GridBagConstraints.HORIZONTAL;
		gbc_btnDown.insets = new Insets(0, 0, 5, 0);
		gbc_btnDown.gridx = 3;
		gbc_btnDown.gridy = 8;
		getContentPane().add(btnDown, gbc_btnDown);

		btnClose = new JButton("Close");
		btnClose.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// This only disposes the dialog. Field text that was not stored with Save is
				// dropped.
				dispose();
			}
		});
		GridBagConstraints gbc_btnClose = new GridBagConstraints();
		gbc_btnClose.anchor = GridBagConstraints.WEST;
		gbc_btnClose.insets = new Insets(0, 5, 0, 0);
		gbc_btnClose.gridx = 3;
		gbc_btnClose.gridy = 10;
		getContentPane().add(btnClose, gbc_btnClose);
		// The first fill of the table happens when the dialog is built, from whatever parameter
		// the proxy selection holds at that moment.
		ValueBOModel model = ((ValueBOModel) table.getModel());
		model.update();
	}

	public void syncUIFromModel() {
		ValueBOModel model = (ValueBOModel) table.getModel();
		// A null number shows as an empty field. The label is copied as it is, and the table is
		// reloaded to reflect the current list.
		if (proxy.getValue().getValue() != null) {
			txtValue.setText(String.valueOf(proxy.getValue().getValue()));
		} else {
			txtValue.setText("");
		}
		txtLabel.setText(proxy.getValue().getLabel());
		model.update();
	}

	public void syncModelFromUI() {

	}
	
	/**
	 * The working value is reset to a new ValueBO, and syncUIFromModel then clears the fields. New
	 * calls this, and so does each successful Save.
	 */
	private void initFields() {
		proxy.setValue(new ValueBO());
		syncUIFromModel();
	}
}
