/*
 * Abstract drop-down control that paints a background image and shows the selected item's label,
 * built from the control's values. A click opens a popup holding a filterable list. Clicking a row
 * or turning the mouse wheel commits the selection: the value is written to the parameter divided
 * by VST_TRANSFORM_BASE and observers are notified. Incoming synth changes go the other way,
 * mapping the scaled parameter value through valueToIndexMap to a row selection. A toolkit-wide
 * AWT listener closes the popup on outside presses and repositions it when the application window
 * named by the subclass moves. Alt-press and alt-drag move the control.
 */
package com.renvatra.ui.controls;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.enums.Events;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.ui.ComboItem;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.DropDownPanel;
import com.renvatra.ui.controls.model.ImageComboModel;
import com.renvatra.ui.utils.ComponentUtils;
import com.renvatra.ui.utils.UIUtils;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXList;
import org.jdesktop.swingx.JXTextField;

public abstract class ImageCombo extends MoveableControl<GuiControlMoveObserver, GuiControlBO> implements MouseListener, MouseMotionListener, ParameterObserver, MouseWheelListener {

	
	private BufferedImage comboImage;
	private JLabelAA image = new JLabelAA();
	private JXList list = new JXList();
	private JScrollPane scrollPane;
	private DropDownPanel dropDown = new DropDownPanel();
	private Popup popUp;
	private boolean visiblePopUp = false;
	/**
	 * Maps each value to its row in the list model so synth-side values can be turned into a
	 * selection.
	 */
	private Map<Long, Integer> valueToIndexMap = new HashMap<Long, Integer>();
	private JXTextField filterText = new JXTextField();
	private AWTEventListener popUpListener;
	private long eventMask;

	/**
	 * Lists with more items than this scroll inside the popup instead of growing; 20 items show 15
	 * rows.
	 */
	private static int MAX_VISIBLE_ROWS = 15;
	/**
	 * Prefixed to the quoted filter text so matching ignores case.
	 */
	protected static final String CONTAINS_REGEX = "(?i)"; // make case insensitive
	
	public static final  long 	serialVersionUID 	= 1L;
	
	public ImageCombo(BufferedImage comboImage, String labelText, final ParameterBO parameter, GuiControlBO control) {
		super(comboImage, labelText, parameter, control);
		this.comboImage = comboImage;
		
		// set layout
		image.setHorizontalAlignment(JLabel.LEFT);
		// Both dimensions must be present to use the control's size; the label is given 4 pixels
		// more height than the image.
		if (control.getWidth()!= null && control.getHeight()!= null) {
			
			image.setPreferredSize(new Dimension(control.getWidth().intValue(), control.getHeight().intValue()));
			label.setMaximumSize(new java.awt.Dimension(control.getWidth().intValue(), control.getHeight().intValue() + 4));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setPreferredSize(new Dimension(control.getWidth().intValue(), control.getHeight().intValue() + 4));
			
		} else {
			image.setPreferredSize(new Dimension(74, 16));
			label.setMaximumSize(new java.awt.Dimension(40, 16));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setPreferredSize(new Dimension(40, 16));
		}

		final BoxLayout boxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(boxLayout);
		// A component has only one parent, so adding label again moves it, and the final order is
		// image, then label.
		this.add(label, 0);
		this.add(image);
		this.add(label);
		this.setComponent(control);

		// add values to list
		Vector<ComboItem> items = new Vector<ComboItem>();
		if (control != null && control.getValues() != null) {
			int i = 0;
			// Null entries are skipped without advancing i, so indexes stay contiguous; values
			// [null, 5, 9] map 5 to 0 and 9 to 1.
			for (ValueBO value : control.getValues()) {
				if (value != null) {
					ComboItem item = new ComboItem(value.getValue().toString(), value.getLabel());
					items.add(item);
					valueToIndexMap.put(value.getValue(), i);
					i++;
				}
			}
		}
		
		// calculate visible rows
		if (items.size() <= MAX_VISIBLE_ROWS) {
			list.setVisibleRowCount(items.size());
			
		} else {
			list.setVisibleRowCount(MAX_VISIBLE_ROWS);
		}

		scrollPane = new JScrollPane(list);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setModel(new ImageComboModel(items));
		// The row sorter is what setRowFilter in filterList applies its filter through.
		list.setAutoCreateRowSorter(true);
		
		filterText.setPreferredSize(new Dimension(115, 24));
		
		// add filter controls
		filterText.getDocument().addDocumentListener(new DocumentListener() {

			public void removeUpdate(DocumentEvent e) {
				filterList();
			}

			public void insertUpdate(DocumentEvent e) {
				filterList();
			}

			public void changedUpdate(DocumentEvent e) {
				filterList();
			}
		});
		
		
		dropDown.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		dropDown.add(filterText, BorderLayout.SOUTH);
		dropDown.add(scrollPane, BorderLayout.CENTER);
		// The first item is selected so the control shows a label before any value arrives.
		list.setSelectedIndex(0);
		
		ComboItem item = (ComboItem) list.getSelectedValue();
		if (item != null) {
			image.setText(item.getLabel());
			image.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel() + " [" + getControl().getParameter().getId() + "]");
			this.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel());
		}
		
		// popUp is still null here, so this only marks the popup hidden and clears the filter.
		hidePopUp();
		
		list.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {

			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				
				handleListSelection();
				
			}
		});

		
		// Updates the display only while the popup is closed, which covers programmatic selections
		// from processChange, refreshDisplayed and the wheel; browsing the open list changes
		// nothing until a row is clicked.
		list.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {

				if (!visiblePopUp) {

					ComboItem item = (ComboItem) list.getSelectedValue();
					if (item != null) {
						image.setText(item.getLabel());
						image.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel());
						ImageCombo.this.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel());
					}

				}

			}

		});
		
		// Insets the label text 7 pixels from the left edge of the background image.
		image.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 0));

		image.addMouseListener(new DefaultMouseListener() {

			@Override
			public void mouseRightClick(MouseEvent e) {

			}

			@Override
			public void mouseLeftClick(MouseEvent e) {

				handleMouseClicked();

			}

		});

		this.setVisible(true);
		this.addMouseWheelListener(this);

		eventMask = AWTEvent.COMPONENT_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK
				| AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.WINDOW_EVENT_MASK | AWTEvent.WINDOW_FOCUS_EVENT_MASK;

		// hide the popup on presses outside of it and keep it attached when the application window moves
		popUpListener = new AWTEventListener() {
			@Override
			public void eventDispatched(AWTEvent e) {

				// Chooses the event source's parent when it has one, otherwise the source itself.
				Component sourceComponent = ((Component) e.getSource()).getParent() == null ? (Component) e.getSource() : ((Component) e.getSource()).getParent();

				// A mouse press outside any DropDownPanel, not on an ImageCombo and not on this
				// control's image closes the popup.
				if (!ComponentUtils.isChild((Component) e.getSource(), dropDown.getClass()) && e.getID() == MouseEvent.MOUSE_PRESSED
						&& !(e.getSource() instanceof ImageCombo) && e.getSource() != image) {

					hidePopUp();

				}

				// The popup is a separate window at fixed screen coordinates, so when the
				// application window moves it is closed and reopened at the control's new
				// location.
				if (e.getSource().getClass().getName().equals(getApplicationWindowName()) && e.getID() == ComponentEvent.COMPONENT_MOVED && visiblePopUp) {

					hidePopUp();
					showPopUp();
				}

			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(popUpListener, eventMask);
		
	

	}

	@Override
	public void addNotify() {
		super.addNotify();
		Toolkit.getDefaultToolkit().addAWTEventListener(popUpListener, eventMask);
	}

	/**
	 * Removing the toolkit listener when the control leaves the component hierarchy stops it from
	 * reacting to events for a control that is no longer shown.
	 */
	@Override
	public void removeNotify() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(popUpListener);
		super.removeNotify();
	}

	/**
	 * The background image is drawn first so the child labels paint over it.
	 */
	@Override
	public void paint(Graphics g) {
		g.drawImage(comboImage, 0, 0, this);
		super.paint(g);
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		handleMouseClicked();
	}
	
	
	private void handleMouseClicked() {
		if (visiblePopUp) {
			hidePopUp();
		} else {
			showPopUp();
		}
	}

	/**
	 * A new Popup is created on each open, placed 18 pixels below the control's top-left corner on
	 * screen. getLocationOnScreen throws IllegalComponentStateException unless the control is
	 * showing.
	 */
	private void showPopUp() {
		
		filterText.setText("");
		filterList();
		
		hidePopUp();
		popUp = new PopupFactory().getPopup(ImageCombo.this, dropDown, getLocationOnScreen().x, getLocationOnScreen().y + 18);
		popUp.show();
		visiblePopUp = true;
	}
	
	/**
	 * Clearing the filter on every close leaves all rows visible for the next selection.
	 */
	private void hidePopUp() {
		if (popUp != null) {
			popUp.hide();
		}
		visiblePopUp = false;
		
		filterText.setText("");
		filterList();
	}

	@Override
	public JLabelAA getLabel() {
		return label;
	}


	@Override
	public void setLabel(JLabelAA label) {
		this.label = label;
	}


	public JLabel getImage() {
		return image;
	}


	public void setImage(JLabelAA image) {
		this.image = image;
	}


	/**
	 * Compared with getClass().getName() of event sources, so it must be the window's fully
	 * qualified class name.
	 */
	protected abstract String getApplicationWindowName();
	
	@Override
	public void mousePressed(MouseEvent event) {
		
		// only start moving if alt is down (discriminate from other press events)
		if (event.isAltDown()) {
			this.moveMousePressed(event);
		} 
	}

	
	@Override
	public void notifyObservers() {
		for (GuiControlMoveObserver observer : getObservers()) {
			if (observer != null) {
				observer.processChange(getComponent());
			}
		}
	}
	
	
	/**
	 * Only SYNTH_VALUE_CHANGE is handled, and values with no row are ignored. intValueExact throws
	 * ArithmeticException when the scaled value has a fractional part or does not fit in an int.
	 * The parameter is not written back, so the change is not echoed.
	 */
	public void processChange(ParameterBO parameter, int channel, Events event) {
		
		int value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).intValueExact();
		
		if (Events.SYNTH_VALUE_CHANGE.equals(event) && valueToIndexMap.containsKey(Long.valueOf(value))) {
			int index = valueToIndexMap.get(Long.valueOf(value));
			list.setSelectedIndex(index);
		}
		
	}
	
	
	@Override
	public void mouseDragged(MouseEvent event) {
		
		// only handle drag events if alt is down (discriminate from move events)
		if (event.isAltDown()) {
			this.move(event);
		}
	}
	
	

	protected void updateImage(int inc) {
	}

	
	/**
	 * A negative rotation moves up one row and any other moves down one, clamped at both ends. The
	 * result is always committed, so a wheel-up at row 0 resends row 0's value and closes the
	 * popup.
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		
		int notches = e.getWheelRotation();
		if (notches < 0) {
			if ((list.getSelectedIndex() - 1) >= 0) {
				list.setSelectedIndex(list.getSelectedIndex() - 1);
			}
		} else {
			if ((list.getSelectedIndex() + 1) < list.getModel().getSize()) {
				list.setSelectedIndex(list.getSelectedIndex() + 1);
			}
			
		}
		
		handleListSelection();
		
	}
	
	/**
	 * Same mapping as processChange, but applied regardless of the event type.
	 */
	@Override
	protected void refreshDisplayed(ParameterBO parameter) {

			int value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).intValueExact();
			if (valueToIndexMap.containsKey(Long.valueOf(value))) {
				int index = valueToIndexMap.get(Long.valueOf(value));
				list.setSelectedIndex(index);
			}
	}
	
	/**
	 * RowFilter.regexFilter matches anywhere in the entry, and Pattern.quote makes the typed text
	 * literal, so "ab" matches "Saber" and "." matches only a dot. Empty text keeps every row.
	 */
	private void filterList() {
		StringBuilder sb = new StringBuilder();
		sb.append(CONTAINS_REGEX);
		sb.append(Pattern.quote(filterText.getText()));
		list.setRowFilter(RowFilter.<Object, Object> regexFilter(sb.toString()));
	}
	
	
	/**
	 * Does nothing when no row is selected. The item's value string goes through Float and
	 * BigDecimal before being divided by VST_TRANSFORM_BASE, and BigDecimal.divide throws
	 * ArithmeticException if the quotient does not terminate.
	 */
	private void handleListSelection() {
		
		ComboItem item = (ComboItem) list.getSelectedValue();
		if (item != null) {
			
			image.setText(item.getLabel());
			image.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel());
			ImageCombo.this.setToolTipText(UIUtils.getName(getControl()) + " " + item.getLabel());

			hidePopUp();
		
		// send new value to synth
		getParameter().setValue(new BigDecimal(Float.valueOf(item.getValue())).divide(ApplicationConstants.VST_TRANSFORM_BASE));
		
		// notify observers of value change
		getParameter().notifyObservers(Events.GUI_VALUE_CHANGE);
			
			
		}
		
	}
	

}
