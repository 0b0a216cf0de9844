/*
 * Two-state toggle button for a parameter. The constructor takes the parameter's two defined
 * values as off and on, shows image 1 for on and image 0 for off, and stacks the image above a
 * text label. A plain mouse release flips the state, writes it to the parameter scaled down by
 * VST_TRANSFORM_BASE and notifies the parameter's observers. Incoming parameter changes reach
 * setPosition through processChange or refreshDisplayed, which update only the picture and the
 * stored value. Alt-press and alt-drag move the control instead.
 */
package com.renvatra.ui.controls;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.ui.utils.UIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Button extends MoveableControl<GuiControlMoveObserver, GuiControlBO> implements MouseListener, MouseMotionListener, ParameterObserver {

	private static Logger LOG = LoggerFactory.getLogger(Button.class);
	private static final long serialVersionUID = 1L;
	
	private List<ChangeListener> 		changeListeners 	= new ArrayList<ChangeListener>(); 
	/**
	 * Index 0 is drawn for the off state and index 1 for the on state, so at least two images are
	 * required.
	 */
	private BufferedImage[] 			buttons;
	private JLabel 						image 				= new JLabel();
	protected JLabelAA 					label 				= new JLabelAA();
	private int							value;
	private int 						min 				= 0;
	/**
	 * A single icon whose image is swapped in place by mouseReleased and setPosition, so the label
	 * that shows it never needs a new icon.
	 */
	private ImageIcon					currentImage;
	
	
	protected JLabel getImage() {
		return image;
	}
	protected void setImage(JLabel image) {
		this.image = image;
	}
	protected JLabel getLabel() {
		return label;
	}
	protected void setLabel(JLabelAA label) {
		this.label = label;
	}

	private int 						imageIndex 			= 0;
	private int 						lastIndex 			= 0;
	private int 						lastPosition 		= 0;
	/**
	 * If the parameter does not define exactly two values, both stay 0. The value is then always
	 * 0, it equals onValue and so shows image 1, and flipping changes nothing.
	 */
	private int 						onValue;
	private int 						offValue;

	protected void initMultipleImageControl(BufferedImage[] images, String labelText, final ParameterBO parameter, GuiControlBO control) {
	}
	

	public Button(final BufferedImage[] buttons, String labelText, final ParameterBO parameter, GuiControlBO control) {

		super(buttons, labelText, parameter, control);
		
		this.buttons =  images;
		
		// initialize value mapping
		if (parameter.getValues() != null && !parameter.getValues().isEmpty()) {
			for (ValueBO value : parameter.getValues()) {
				valueLabels.put(value.getValue(), value.getLabel());
			}
		}
		
		// infer on and off values for button when exactly two values are defined
		if (parameter.getValues() != null && parameter.getValues().size() == 2) {
			// The second value is taken as on and the first as off; for example, values [0, 127]
			// give offValue 0 and onValue 127.
			onValue = parameter.getValues().get(1).getValue().intValue();
			offValue = parameter.getValues().get(0).getValue().intValue();
		}
		
        // initialize to starting value... 
		value = parameter.getDecimalValue() == onValue ? onValue : offValue;
		
        currentImage = new ImageIcon(buttons[value == onValue ? 1 :  0]);
        image.setIcon(currentImage);
        
        final BoxLayout boxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(boxLayout);
		this.add(image);
		this.add(label);
        
		this.setComponent(control);

		image.setMaximumSize(new java.awt.Dimension(100, 100));
		image.setHorizontalAlignment(SwingConstants.CENTER);

		label.setText(labelText);
		label.setMaximumSize(new java.awt.Dimension(100, 100));
		label.setHorizontalAlignment(SwingConstants.CENTER);

		final Color bkg = Color.WHITE;
		this.setBackground(bkg);
		this.setVisible(true);
		
		// The layout's preferred size is only the fallback; a width or height stored on the
		// control overrides it.
		double width = getPreferredSize().getWidth();
		double height = getPreferredSize().getHeight(); 
		
		if (control.getWidth()!= null) {
			width = control.getWidth().intValue();
		}
		
		if (control.getHeight() != null) {
			height = control.getHeight().intValue();
		}
		
		
		// Only the width goes through UIUtils.controlSize; the height is used as given.
		int roundedWidth = UIUtils.controlSize((int) width, 50);
		this.setPreferredSize(new Dimension(roundedWidth, (int) height)) ;

		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setToolTipText(UIUtils.getName(control) + ": " + getLabelForValue(parameter.getDecimalValue()));
		
		label.setText(getLabelForValue(parameter.getDecimalValue()));
		this.setToolTipText(UIUtils.getName(control) + ": " + getLabelForValue(parameter.getDecimalValue()));
		
		// Registers this control with the plugin context's receiver.
		PluginFacade.getInstance().getPlugin().getContext().getReceiver().addSysExReceive(this);

	}

	@Override
	public void mouseDragged(MouseEvent event) {
		
		// only handle drag events if alt is down (discriminate from move events)
		if (event.isAltDown()) {
			move(event);
		}
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
		lastPosition = event.getY();
		if (event.isAltDown()) {
			moveMousePressed(event);
		}
	}
	
	
	/**
	 * With onValue 127 and offValue 0, a release at 0 sets 127, shows image 1 and sends 127
	 * divided by VST_TRANSFORM_BASE to the parameter. BigDecimal.divide without a MathContext
	 * throws ArithmeticException if the quotient does not terminate.
	 */
	@Override
	public void mouseReleased(MouseEvent event) {

		// call super to catch released (end move) events
		super.mouseReleased(event);
		
		// a release with alt down ends a move, not a click
		if (event.isAltDown()) {
			return;
		}
		
		// flip on/off value
		value = (value == onValue ? offValue : onValue );    // Button state is flip-flop (onValue, offValue, onValue, offValue, ...)
        
		// set image for new value
        currentImage.setImage(buttons[value == onValue ? 1 : 0]);
        
        // send new value to synth
        getParameter().setValue(new BigDecimal(value).divide(ApplicationConstants.VST_TRANSFORM_BASE));
		
		// notify observers of value change (i.e. automation)
		parameter.notifyObservers(Events.GUI_VALUE_CHANGE);
		
		// update tool tip and label
		this.setToolTipText(UIUtils.getName(control) +": " + getLabelForValue(parameter.getDecimalValue()));
		// The label is reset to the control's text from UIUtils, not to the value label used in
		// the tool tip.
		label.setText(UIUtils.getLabel(control));
	}
	

	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * @return the min
	 */
	public int getMin() {
		return min;
	}

	/**
	 * @param min
	 *            the min to set
	 */
	public void setMin(int min) {
		this.min = min;
	}


	public void addChangeListener(ChangeListener changeListener) {
		changeListeners.add(changeListener);
	}

	/**
	 * Any value other than onValue shows the off image but is stored as given, so the next release
	 * flips it to onValue. Nothing is written to the parameter and no observers are notified, so
	 * synth-driven updates are not echoed back.
	 */
	public void setPosition(int value) {
		currentImage.setImage(buttons[value == onValue ? 1 : 0]);
		image.repaint();
		lastIndex = imageIndex;
		
		this.value = value;
	}
	
	



	/**
	 * Dump changes are ignored here. The parameter value is multiplied by VST_TRANSFORM_BASE and
	 * truncated toward zero by the int cast, so a product of 126.9 becomes 126.
	 */
	@Override
	public void processChange(ParameterBO parameter, int channel, Events event) {
		if (!Events.DUMP_CHANGE.equals(event)) {

			float value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).floatValue();
			setPosition((int) value);	
			
		}
	}

	public void remove(GuiControlMoveObserver observer) {
		observers.remove(observer);
	}
	
	/**
	 * Null entries are skipped; each observer receives the GuiControlBO given to setComponent, not
	 * this Swing panel.
	 */
	@Override
	public void notifyObservers() {
		for (GuiControlMoveObserver observer : getObservers()) {
			if (observer != null)
				observer.processChange(getComponent());
		}
	}
	
	
	/**
	 * label is null if repaint runs before this class's field initializers, as it can during the
	 * superclass constructor, and the check avoids a NullPointerException then. Every repaint
	 * resets the label text from the control.
	 */
	@Override
	public void repaint() {
		if (label != null) {
			label.setText(UIUtils.getLabel(control));
		}
		super.repaint();
	}

	/**
	 * Falls back to the number as text when no label is defined; for example, 64 without a label
	 * gives "64".
	 */
	@Override
	protected String getLabelForValue(Long value) {
		
		String label = valueLabels.get(value);
		
		if (label == null) {
			return String.valueOf(value);
		}
		
		return label;
	}
	
	/**
	 * value must be non-null; it is widened to long to reach the Long overload.
	 */
	@Override
	public String getLabelForValue(Integer value) {
		return getLabelForValue(value.longValue());
	}

	/**
	 * Uses the same scaling and truncation as processChange, but without the dump-event filter.
	 */
	@Override
	protected void refreshDisplayed(ParameterBO parameter) {
		float value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).floatValue();
		setPosition((int) value);
	}
	
}
