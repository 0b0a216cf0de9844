/*
 * Modal dialog for editing a patch name and, when the controller has one, its category. init
 * builds a masked text field, an optional category combo and Ok/Cancel buttons. Ok and Enter go
 * through validateForm, which copies the text and the selected category into patchName and
 * category. Cancel and Escape go through close, which marks the dialog cancelled. Callers read
 * isCancelled, getPatchName and getCategory once the modal dialog returns.
 */
package com.renvatra.ui.dialogs;

import com.renvatra.controllers.PatchNameController;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.ComboBOItem;
import com.renvatra.ui.DefaultMouseListener;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.text.MaskFormatter;

import net.miginfocom.swing.MigLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog for Patch Name edition
 */
public class PatchNameDialog extends CustomDialog{


    private static Logger LOG = LoggerFactory.getLogger(PatchNameDialog.class);

	private JFormattedTextField textField;
	JComboBox patchCategory;

	private String patchName = "";

	private boolean isCancelled = false;

	public PatchNameDialog(JFrame parent, String patchName, PatchNameController controller) {
		super(parent, "Edit patch name", controller);

		// By now the field initializers have reset patchName to empty and isCancelled to false,
		// because init ran inside the super constructor; textField has no initializer, so the
		// field built in init survives and gets the trimmed argument here.
		textField.setText(patchName.trim());
		textField.requestFocus();
		this.patchName = patchName.trim();


	}

	@Override
	public void init(){

		setSize(new Dimension(190,146));
		getContentPane().setLayout(new MigLayout("", "[81px,grow][81px]", "[14px][29px][23px][]"));

		JLabel lblPatchName = new JLabel("Patch name:");
		getContentPane().add(lblPatchName, "cell 0 0,growx,aligny top");
		MaskFormatter mf = null;
		try {
			// Each asterisk accepts any one character, so the mask caps the name at the mask's
			// length; setValidCharacters then narrows which characters are accepted.
			mf = new MaskFormatter("****************");
			mf.setValidCharacters(" !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~\u00b0");
		} catch (ParseException e) {
			LOG.error("ParseException when parsing mask.",e);

		}


			textField = new JFormattedTextField(mf);

		getContentPane().add(textField, "cell 0 1 2 1,grow");
		textField.setColumns(10);
		textField.setText(patchName);

		 patchCategory = new JComboBox();
		 if(controller.hasCategory()){
			controller.getPatchCategory();
//			 Now the list of all possibilities depending on Plugin, Module and Synth
			for (ValueBO value : controller.getCategoryValues()) {
				ComboBOItem<ValueBO> item = new ComboBOItem<ValueBO>(value,value.getLabel());
				// Keyed by each value's number so the current category can be found without
				// scanning the combo; for example, a patch category with decimal value 3 selects
				// the item whose ValueBO value is 3L.
				itemByDecimalValue.put(value.getValue(),item);
				patchCategory.addItem(item);
			}
			Long decimalValue = (long) controller.getPatchCategory().getDecimalValue();
			// With no match the combo keeps its default selection, the first item added, and that
			// is what Ok would store.
			if(itemByDecimalValue.containsKey(decimalValue)){
				patchCategory.setSelectedItem(itemByDecimalValue.get(decimalValue));
			}
			getContentPane().add(patchCategory, "cell 0 2 2 1,growx");
		 }

		JButton btnOk = new JButton("Ok");
		getContentPane().add(btnOk, "cell 0 3,growx,aligny top");

		JButton btnCancel = new JButton("Cancel");
		getContentPane().add(btnCancel, "cell 1 3,growx,aligny top");



		btnCancel.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {

			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				PatchNameDialog.this.isCancelled = true;
				PatchNameDialog.this.close();
			}
		});

		btnOk.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {

			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				PatchNameDialog.this.validateForm();
			}
		});
	}


	/**
	 * Gets called on jdialog close
	 */
	public void doOnClose() {
		// Also reached from Escape and from the Cancel button; Ok and Enter skip it, so
		// isCancelled stays false only for a validated form.
		isCancelled = true;
	}


	/**
	 * Gets called on form validation
	 */
	public void doOnValidate(){

			patchName = textField.getText();
			// The category combo is empty when the controller has no category
			if(patchCategory.getSelectedItem() != null){
				// Takes the number of the selected ValueBO, replacing the category the constructor
				// copied from the controller.
				category = ((ValueBO)((ComboBOItem)patchCategory.getSelectedItem()).getBo()).getValue();
			}

	}




	/**
	 * @return the patchName
	 */
	public String getPatchName() {
		return patchName;
	}

	/**
	 * @param patchName the patchName to set
	 */
	public void setPatchName(String patchName) {
		this.patchName = patchName;
	}


	/**
	 * @return the isCancelled
	 */
	public boolean isCancelled() {
		return isCancelled;
	}

	/**
	 * @param isCancelled the isCancelled to set
	 */
	public void setCancelled(boolean isCancelled) {
		this.isCancelled = isCancelled;
	}
}
