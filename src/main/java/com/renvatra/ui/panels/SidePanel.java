/*
 * Wraps an editing panel in a side strip with Save and Cancel buttons. Construction builds only
 * the buttons; setupPanel stores an editor, removes every child and rebuilds, placing the editor
 * in an always-scrolling view above the buttons. Save runs the editor's doOnSave and then hides
 * the strip, while Cancel only hides it.
 */
package com.renvatra.ui.panels;

import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.GradientPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

public class SidePanel extends GradientPanel {

	public static final long serialVersionUID = 1L;

	private JComponent parent;
	private AbstractSidePanel panel;
	private int width;

	public SidePanel(JComponent parent, int width) {
		this.parent = parent;
		this.width = width;
		init();
	}

	/**
	 * Runs once per rebuild, so children must be cleared first, as setupPanel does, or the buttons
	 * would be added again. The preferred height is the parent's height at the moment of the call,
	 * so a later resize of the parent is only followed at the next rebuild.
	 */
	private void init() {

		setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));

		JButton ok = new JButton("Save");
		ok.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseLeftClick(MouseEvent e) {
				panel.doOnSave();
				SidePanel.this.setVisible(false);
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});

		JButton cancel = new JButton("Cancel");
		cancel.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseLeftClick(MouseEvent e) {
				SidePanel.this.setVisible(false);
			}

			@Override
			public void mouseRightClick(MouseEvent e) {
			}
		});
		JPanel buttonPanel = new JPanel();
		GridLayout layout = new GridLayout(0, 1);
		buttonPanel.setLayout(layout);
		buttonPanel.setOpaque(false);
		setOpaque(false);

		if (this.panel != null) {
			JScrollPane scroll = new JScrollPane();
			scroll.setOpaque(false);
			scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			scroll.getViewport().add(this.panel);
			add(scroll, BorderLayout.CENTER);
		}
		buttonPanel.add(ok);
		buttonPanel.add(cancel);
		add(buttonPanel, BorderLayout.SOUTH);

		setPreferredSize(new Dimension(width, parent.getHeight()));
		setVisible(true);
		
	}

	public AbstractSidePanel<AbstractBO> getPanel() {
		return panel;
	}

	/**
	 * Order matters: the editor must be stored before init runs, because init adds the scroll view
	 * only when an editor is present.
	 */
	public void setupPanel(AbstractSidePanel panel) {
		this.panel = panel;
		this.removeAll();
		init();
	}
}
