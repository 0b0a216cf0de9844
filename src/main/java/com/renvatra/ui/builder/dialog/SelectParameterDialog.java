/*
 * Modal dialog for picking one parameter. The Search button reloads the ParameterBOModel with the
 * text of the search field. Picking a row in the results table passes that ParameterBO to the
 * SelectParameterProxy obtained from PluginFacade. The choice reaches the proxy as soon as the row
 * is selected, so Select only closes the dialog, while Cancel first passes null to the proxy and
 * then closes it.
 */
package com.renvatra.ui.builder.dialog;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.builder.dialog.proxy.SelectParameterProxy;
import com.renvatra.ui.builder.model.ParameterBOModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The Class SelectParameterDialog.
 */
public class SelectParameterDialog extends JDialog {

	/** The Constant serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/** The search field. */
	private JTextField searchField = new JTextField();

	/** The btn search. */
	private JButton btnSearch = new JButton("Search");

	/** The btn select. */
	private JButton btnSelect = new JButton("Select");

	/** The btn cancel. */
	private JButton btnCancel = new JButton("Cancel");

	/** The results table. */
	private JTable resultsTable = new JTable();

	/** The table scroll. */
	private JScrollPane tableScroll;

	/**
	 * Instantiates a new select parameter dialog.
	 *
	 * @param parent
	 *            the parent
	 */
	public SelectParameterDialog(JFrame parent) {
		// The dialog is modal, so a caller that calls setVisible(true) on the event thread regains
		// control only after the dialog is disposed.
		super(parent, "Select parameter", true);
		setSize(new Dimension(500, 300));
		setLocationRelativeTo(parent);
		init();
	}

	/**
	 * Builds the dialog layout and registers the listeners.
	 */
	private void init() {
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new GridBagLayout());

		// Single selection keeps getMinSelectionIndex in the table listener equal to the one
		// chosen row.
		resultsTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		topPanel.add(searchField, c);
		c.weightx = 0;
		topPanel.add(btnSearch, c);

		JPanel bottomPanel = new JPanel(new GridBagLayout());

		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.LAST_LINE_START;
		c.weightx = 1;
		bottomPanel.add(btnCancel, c);
		c.anchor = GridBagConstraints.LAST_LINE_END;
		bottomPanel.add(btnSelect, c);

		tableScroll = new JScrollPane(resultsTable);
		// The listeners below cast the table model back to ParameterBOModel, so it must not be
		// replaced by a model of another type.
		resultsTable.setModel(new ParameterBOModel());

		getContentPane().add(topPanel, BorderLayout.NORTH);
		getContentPane().add(tableScroll, BorderLayout.CENTER);
		getContentPane().add(bottomPanel, BorderLayout.SOUTH);

		addSelectionListener();
		addCancelListener();
		addSearchListener();
		addTableSelectListener();

	}

	/**
	 * Adds the selection listener.
	 */
	private void addSelectionListener() {
		this.btnSelect.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// No proxy call here, because the table selection listener already passed the
				// picked parameter on. If no row was ever picked, the proxy gets no select call
				// from this button.
				dispose();
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});
	}

	/**
	 * Adds the cancel listener.
	 */
	private void addCancelListener() {
		this.btnCancel.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// Null tells the proxy that no parameter was chosen, and it is sent after any
				// select calls already made by row picks in this dialog.
				PluginFacade.getInstance().getProxy(SelectParameterProxy.class).select(null);
				dispose();
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});
	}

	/**
	 * Adds the search listener.
	 */
	private void addSearchListener() {
		this.btnSearch.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseLeftClick(MouseEvent e) {
				ParameterBOModel model = (ParameterBOModel) resultsTable.getModel();
				// The raw field text is passed on untrimmed, and ParameterBOModel.update decides
				// what an empty query returns.
				model.update(searchField.getText());
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});
	}

	/**
	 * Adds the table select listener.
	 */
	private void addTableSelectListener() {
		resultsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// Only the final event of a selection change is handled, and an emptied selection
				// is ignored, so deselecting sends nothing to the proxy.
				if (e.getValueIsAdjusting() == false) {
					if (!lsm.isSelectionEmpty()) {
						// Find out which indexes are selected.
						int row = lsm.getMinSelectionIndex();
						// The table has no row sorter, so the view row from the selection model is
						// also the model row that getObject reads.
						ParameterBO parameter = ((ParameterBOModel) resultsTable.getModel()).getObject(row);
						PluginFacade.getInstance().getProxy(SelectParameterProxy.class).select(parameter);
					}
				}
			}
		});
	}
}
