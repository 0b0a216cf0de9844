/*
 * Panel that explains the first synchronization with the synthesizer, offers a button that starts
 * it and shows its progress. A left click on the button calls firstTimeSynchronization, which
 * subclasses supply. Progress arrives through the IProgressBar methods: resetProgression sets the
 * bar's maximum from getProgressionTotal, and setProgression moves its value.
 */
package com.renvatra.ui.library;

import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.GradientPanel;
import com.renvatra.ui.IProgressBar;
import com.renvatra.ui.library.controllers.SynchronizationController;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Displays a wizard to synchronize the local database with the synthesizer
 */
public abstract class AbstractSynchronizationWizard extends GradientPanel implements IProgressBar{



	private static final long serialVersionUID = 1L;


	protected SynchronizationController controller;
	  private JProgressBar progressBar;


	/**
	 * Create the panel.
	 */
	public AbstractSynchronizationWizard(final SynchronizationController controller) {


		// The rows match the cells used below: icon in row 0, text in row 1, button in row 2,
		// label and bar in rows 4 and 5, and the last row grows to take spare height.
		setLayout(new MigLayout("", "[-6.00][533.00px,grow,center]", "[128px][63.00px][43px][16px][][][grow]"));



		this.controller = controller;

		JLabel lblIcon = new JLabel("");
		lblIcon.setHorizontalAlignment(SwingConstants.CENTER);
		lblIcon.setIcon(new ImageIcon(AbstractSynchronizationWizard.class.getResource("/com/renvatra/ui/images/down.png")));
		add(lblIcon, "cell 1 0,alignx center,aligny top");

		JLabel lblExplanation = new JLabel("<html>\r\n<center>\r\nTo start using the librarian, the local database needs to be synchronized with the synthesizer.<br/>\r\nThis operation can take several minutes since all presets will be transfered from the synthesizer.\r\n</center>\r\n</html>");
		lblExplanation.setHorizontalAlignment(SwingConstants.CENTER);
		add(lblExplanation, "cell 1 1,grow");

		setForeground(Color.WHITE);
		setBackground(new Color(213, 220, 235));



		JButton btnFirstTimeSync = new JButton("Transfert presets to local database");

		btnFirstTimeSync.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
					AbstractSynchronizationWizard.this.firstTimeSynchronization();
			}
		});

		add(btnFirstTimeSync, "cell 1 2,alignx center,growy");
		 JLabel lblProgress = new JLabel("Progress:");
		 add(lblProgress, "cell 1 4");

		 // create a progress bar
		    progressBar = new JProgressBar();
		    // Paints the completed percentage on the bar, computed against the maximum set by
		    // resetProgression.
		    progressBar.setStringPainted(true);
		    add(progressBar, "cell 1 5,alignx center,aligny top");



	}


	   // set current progress
	  public void setProgression(final int value) {
		 progressBar.setValue(value);
	  }


	  // progression total
	  public void resetProgression(){
		  // Call before the first setProgression of a run; until then the bar keeps its previous
		  // maximum, which starts at the JProgressBar default of 100.
		  progressBar.setMaximum(getProgressionTotal());
	  }



	protected abstract void firstTimeSynchronization();

}
