/*
 * Side panel that edits the label of a GuiBlockBO through one text field. syncView must be called
 * first to bind the block. syncModel copies the field back into the block, and doOnSave does that,
 * then asks the GUI builder to process the change and gives the block's panel a freshly built
 * title border.
 */
package com.renvatra.ui.panels;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBlockBO;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BlockPanel extends AbstractSidePanel<GuiBlockBO> {

	public static final long serialVersionUID = 1L;

	private GuiBlockBO block;

	private JTextField name;

	public BlockPanel() {
		init();
		setOpaque(false);
	}

	public void syncView(GuiBlockBO passedBlock) {
		block = passedBlock;
		// Also binds the block that syncModel and doOnSave later write to.
		name.setText(block.getLabel());
	}

	public void syncModel() {
		block.setLabel(name.getText());
	}

	private void init() {

		JLabel label = new JLabel("Name: ");
		label.setAlignmentX(Component.LEFT_ALIGNMENT);
		name = new JTextField();
		name.setAlignmentX(Component.LEFT_ALIGNMENT);

		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);

		// One constraints object is reused, so only gridx and weighty differ; the field's weighty
		// of 1 gives the row the spare height, and NORTH keeps both components at its top.
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.NORTH;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;

		c.gridx = 0;
		add(label, c);

		c.gridx = 1;
		c.weighty = 1;
		add(name, c);

	}

	public void doOnSave() {
		// The label is copied into the block before the builder sees it, so the rebuilt title
		// shows the new text.
		syncModel();
		PluginFacade.getInstance().getGuiBuilder().processChange(getBlock());
		JPanel panel = PluginFacade.getInstance().getGuiBuilder().getBlock(getBlock());
		panel.setBorder(PluginFacade.getInstance().getGuiBuilder().buildBlockTitle(block));
	}

	public GuiBlockBO getBlock() {
		return block;
	}

}
