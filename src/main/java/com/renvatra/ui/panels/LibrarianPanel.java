/*
 * Builds the library panel: a filter text field and a filter-method combo above a table of
 * patches, plus a Send Patch button. Typing or changing the method rebuilds a case-insensitive
 * regex row filter over the table's first two model columns. Selecting a row looks up the patch in
 * the shared patch file model and stores it in the select-patch proxy. A double click on the table
 * or a left click on the button later reads that stored selection and sends it through the
 * synchronization controller, so a selection must reach the proxy before a send can find a patch.
 */
package com.renvatra.ui.panels;

import com.renvatra.enums.FilterMethod;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.dialogs.proxy.SelectPatchProxy;
import com.renvatra.ui.library.controllers.SynchronizationController;
import com.renvatra.ui.library.model.PatchFileModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MigLayout swing layout manager is used for this panel
 *
 */
public class LibrarianPanel extends AbstractLibrarianPanel {

	private static Logger LOG = LoggerFactory.getLogger(LibrarianPanel.class);

	public static final long serialVersionUID = 1L;

	private JXTable table;

	private JTextField textFilter;
	private JComboBox filterType;

	/**
	 * (?i) turns on case-insensitive matching for the rest of the pattern; the start variant adds
	 * ^ to anchor the match at the start of the cell text, while the end and contains variants
	 * differ only in what filterList appends after the quoted text.
	 */
	protected static final String STARTS_WITH_REGEX = "^(?i)";
	protected static final String ENDS_WITH_REGEX = "(?i)";
	protected static final String CONTAINS_REGEX = "(?i)";

	public LibrarianPanel() {
		this.setForeground(PluginFacade.getInstance().getPluginProperties().getMainPanelGradientStart());
		this.setBackground(PluginFacade.getInstance().getPluginProperties().getMainPanelGradientEnd());
		// Three columns, the first two growing and the third filling, and eight rows; the tabs
		// later span rows 5 to 7 of the first two columns, while the button sits in column 2, row
		// 6, beside them.
		setLayout(new MigLayout("", "[grow][grow][fill]", "[29.00][][][][][22.00,fill][][grow]"));

		JLabel lblLibrary = new JLabel("Library");
		lblLibrary.setFont(new Font("Tahoma", Font.PLAIN, 18));
		lblLibrary.setForeground(Color.GRAY);
		add(lblLibrary, "cell 0 0 2 1");

		JSeparator separator = new JSeparator();
		add(separator, "cell 0 1 3 1,growx");

		textFilter = new JTextField();
		this.add(textFilter, "cell 0 2,growx");
		textFilter.setColumns(10);
		// All three document events rerun the filter from the full current text, so each insert,
		// delete or attribute change re-filters at once.
		textFilter.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void removeUpdate(DocumentEvent e) {
				filterList();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				filterList();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				filterList();
			}
		});

		filterType = new JComboBox();
		filterType.setModel(new DefaultComboBoxModel(FilterMethod.values()));
		// Index 2 picks the third FilterMethod constant as the starting method, so it depends on
		// the enum's declaration order.
		filterType.setSelectedIndex(2);
		this.add(filterType, "cell 1 2,alignx left");
		filterType.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				filterList();
			}
		});

		JSeparator separator_1 = new JSeparator();
		this.add(separator_1, "cell 0 3 3 1,growx");

		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		this.add(tabbedPane, "cell 0 5 2 3,grow");

		JScrollPane libraryFileScrollPane = new JScrollPane();
		tabbedPane.addTab("File", null, libraryFileScrollPane, null);

		table = new JXTable();
		table.setShowGrid(false, true);
		table.addHighlighter(HighlighterFactory.createSimpleStriping());
		table.setGridColor(Color.LIGHT_GRAY);
		// The table shows the facade's shared patch file model; the cast in the selection listener
		// relies on this model staying a PatchFileModel.
		table.setModel(PluginFacade.getInstance().getPatchFileModel());
		table.setColumnControlVisible(true);
		libraryFileScrollPane.setViewportView(table);

		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				// Ignores events while a drag is still adjusting and ignores a cleared selection,
				// so the proxy is updated once per settled choice and keeps its last patch when
				// the selection is emptied.
				if (!e.getValueIsAdjusting() && !lsm.isSelectionEmpty()) {
					int row = lsm.getMinSelectionIndex();
					// The view row is converted to a model index because filtering can hide rows:
					// if a filter hides model rows 0 to 2, view row 0 is model row 3.
					PatchBO patch = ((PatchFileModel) table.getModel()).getObject(table
							.convertRowIndexToModel(row));
					PluginFacade.getInstance().getProxy(SelectPatchProxy.class).select(patch);
				}
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double click sends whatever the selection listener last stored; the first
				// click of the pair has already selected the row.
				if (e.getClickCount() == 2) {
					sendPatch();
				}
			}
		});
		JButton btnSendPatch = new JButton("Send Patch");
		btnSendPatch.setVerticalAlignment(SwingConstants.TOP);
		this.add(btnSendPatch, "cell 2 6");
		btnSendPatch.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				sendPatch();
			}
		});
	}

	/**
	 * Builds the regex from the chosen method and the quoted text, then installs it as the table's
	 * row filter. Pattern.quote wraps the text in \Q...\E, so characters such as . or * match
	 * literally and typed text cannot form an invalid pattern. For Pad with STARTS_WITH the regex
	 * is ^(?i)\QPad\E, which keeps rows whose column 0 or 1 begins with pad in any case.
	 */
	private void filterList() {
		FilterMethod fm = (FilterMethod) filterType.getSelectedItem();
		StringBuilder sb = new StringBuilder();
		switch (fm) {
		case STARTS_WITH:
			sb.append(STARTS_WITH_REGEX);
			sb.append(Pattern.quote(textFilter.getText()));
			break;

		case ENDS_WITH:
			sb.append(ENDS_WITH_REGEX);
			sb.append(Pattern.quote(textFilter.getText()));
			// Allows trailing spaces before the end, so lead matches a value such as Soft Lead
			// followed by two spaces.
			sb.append(" *$");
			break;

		case CONTAINS:
			sb.append(CONTAINS_REGEX);
			sb.append(Pattern.quote(textFilter.getText()));
			// No anchors are needed here because the regex filter looks for the pattern anywhere
			// in the value.
			break;

		default:
			break;
		}
		// Indices 0 and 1 limit matching to the first two model columns; a row stays visible when
		// either of them matches.
		RowFilter compoundFilter = RowFilter.regexFilter(sb.toString(), 0, 1);
		table.setRowFilter(compoundFilter);
	}

	/**
	 * Sends the patch held by the select-patch proxy, not the table's current row, so it acts on
	 * the last settled selection and does nothing while nothing is stored. The buffer form of the
	 * patch is taken from the controller's sysex twice: once to send it, and once to notify the
	 * receiver's sysex observers with its sysex.
	 */
	private void sendPatch() {
		SynchronizationController controller = PluginFacade.getInstance().getPlugin().getContext()
				.getSynchronizationController();
		PatchBO selectedPatch = (PatchBO) PluginFacade.getInstance().getProxy(SelectPatchProxy.class)
				.getSelection();
		if (selectedPatch != null) {
			LOG.debug(selectedPatch.getSysex());

			controller.sendPatch(controller.getSysex().getPatchForBuffer(selectedPatch));
			PluginFacade
					.getInstance()
					.getPlugin()
					.getContext()
					.getReceiver()
					.notifySysExReceiverObservers(
							controller.getSysex().getPatchForBuffer(selectedPatch).getSysex());
		}
	}

}
