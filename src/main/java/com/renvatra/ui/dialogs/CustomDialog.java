/*
 * Base for modal dialogs tied to a PatchNameController. The constructor stores the controller,
 * binds Escape to close and Enter to validateForm on the root pane, seeds category from the
 * controller's patch category, then calls the subclass's init before centring on the parent.
 * Escape runs doOnClose and then disposes; Enter runs doOnValidate and then disposes, so a
 * subclass records its result in those hooks.
 */
package com.renvatra.ui.dialogs;

import com.renvatra.controllers.PatchNameController;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.ComboBOItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public abstract class CustomDialog extends JDialog{

	protected PatchNameController controller;


	protected TreeMap<Long,ComboBOItem<ValueBO>> itemByDecimalValue = new TreeMap<Long,ComboBOItem<ValueBO>>();
	protected Long category = 0L;

	public CustomDialog(JFrame parent, String title, PatchNameController controller) {

		super(parent,title,true);

		this.controller = controller;
				addEscapeListener(this);
			addEnterListener(this);
			category = (long) controller.getPatchCategory().getDecimalValue();
			// init runs inside this constructor, before any subclass field initializers, so
			// subclass fields that have initializers are reset after it returns; the controller
			// and category are already set when it runs.
			init();


			// Placed after init so the centring uses the size that init sets.
			setLocationRelativeTo(parent);

	}

	public abstract void init();


	/**
	 * Adds an action listener on escape keystroke
	 * @param dialog
	 */
	public void addEscapeListener(JDialog dialog)   {
		ActionListener escListener = new ActionListener()  {

			public void actionPerformed( ActionEvent e )
			{
				close();
			}
		};

		dialog.getRootPane().registerKeyboardAction(escListener,
      KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ),
			JComponent.WHEN_IN_FOCUSED_WINDOW );
	}


	/**
	 * Adds an action listener on enter keystroke
	 * @param dialog
	 */
	public void addEnterListener(JDialog dialog)   {
		ActionListener enterListener = new ActionListener()  {

			public void actionPerformed( ActionEvent e )
			{
				validateForm();
			}
		};

		dialog.getRootPane().registerKeyboardAction(enterListener,
      KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ),
			JComponent.WHEN_IN_FOCUSED_WINDOW );
	}	/**
		 * on dialog close
		 */
	public void close(){
		this.doOnClose();
		this.dispose();
	}

	public abstract void doOnClose();

	public abstract void doOnValidate();


	public void validateForm(){
		doOnValidate();
		dispose();
	}

	public  Long getCategory() {
		return category;
	}

}
