/*
 * Shows a synthesizer parameter as one frame of an image strip indexed 0 to 127, plus a label, and
 * keeps the frame, the label and the value in step. A vertical drag moves a running image
 * position. That position is snapped to whole value steps and turned into a parameter value, which
 * is stored and announced to the parameter's observers. Changes from the synth, the host or a
 * SysEx message go the other way: they set the value and then pick the frame. valueCount and
 * snapOffset, set in initMultipleImageControl, drive all of the index math.
 */
package com.renvatra.ui.controls;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.constants.SysExConstants;
import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.notify.GuiMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.notify.SysexReceiveObserver;
import com.renvatra.sysex.utils.SysExUtils;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.library.controllers.SynchronizationController;
import com.renvatra.ui.threads.LabelThreadPool;
import com.renvatra.ui.utils.UIUtils;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the observer type that notifyObservers tells of changes; B is the component type, set from
 * the GuiControlBO by an unchecked cast in each constructor.
 */
public abstract class MoveableControl<T extends GuiMoveObserver, B extends GuiControlBO> extends MoveablePanel<T, B> 
	implements ParameterObserver, SysexReceiveObserver {
	
	private static Logger LOG = LoggerFactory.getLogger(MoveableControl.class);
	
	public static final long serialVersionUID = 1L;

	private BufferedImage singleImage;
	
	protected BufferedImage[] images;
	protected ParameterBO parameter;
	protected GuiControlBO control;
	protected boolean isDraggable;
	
	/**
	 * Highest frame index; every clamp goes to 0..127, so images must hold at least 128 frames.
	 */
	protected static final int MAX_IMAGES = 127;

	protected JLabel image = new JLabel();
	protected JLabelAA label = new JLabelAA();
	
	protected ImageIcon currentImage;

	protected int imageIndex = 0;
	
	/**
	 * Mouse Y from the last press or drag event; drag() measures each step from it.
	 */
	private int lastScreenPos;
	/**
	 * Running, unsnapped drag position that keeps sub-step movement between events; it is clamped
	 * only when it leaves 0..127.
	 */
	private int newImageIndex;
	/**
	 * Snapped index of the frame on screen; updateValue derives the parameter value from it.
	 */
	private int currentImageIndex;
	/**
	 * Number of value steps above the lowest: the value-list size minus one, or max minus min.
	 */
	private int valueCount;
	// number of image steps per parameter value
	private int snapOffset = 1;
	
	private boolean isValuesDriven = false;
	
	/**
	 * Maps a raw value to its display text, filled from the control's ValueBO entries.
	 */
	protected Map<Long, String> valueLabels = new HashMap<Long, String>();
	/**
	 * Maps a raw value to its zero-based frame step.
	 */
	private Map<Long, Integer> valuesIndex = new HashMap<Long, Integer>();

	/**
	 * Single-image form: stores the image, registers the listeners and the SysEx receiver, builds
	 * no layout and leaves images null.
	 */
	public MoveableControl(BufferedImage image, String labelText, ParameterBO parameter, GuiControlBO control) {
		
		this.singleImage = image;
		this.parameter = parameter;
		this.control = control;
		label.setText(labelText);
		this.setComponent((B)control);
		addMouseListener(this);
		addMouseMotionListener(this);
		PluginFacade.getInstance().getPlugin().getContext().getReceiver().addSysExReceive(this);
	}

	public MoveableControl(GuiControlBO control) {
		this.parameter = parameter;
		this.control = control;
		this.setComponent((B)control);
		addMouseListener(this);
		addMouseMotionListener(this);
		PluginFacade.getInstance().getPlugin().getContext().getReceiver().addSysExReceive(this);
	}

	
	/**
	 * Lays out frame 0 above the label, then fixes the step geometry; snapOffset must be set
	 * before any drag or value change, because every index calculation divides or multiplies by
	 * it.
	 */
	protected void initMultipleImageControl(BufferedImage[] images, String labelText, ParameterBO parameter, GuiControlBO control) {
		currentImage = new ImageIcon(images[0]);
		imageIndex = 0;
		image.setIcon(currentImage);
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(image);
		this.add(label);
		this.setComponent((B)control); ;
		image.setMaximumSize(new Dimension(100,100));
		image.setHorizontalAlignment(SwingConstants.CENTER);
		label.setText(getLabelForValue(parameter.getDecimalValue()));
		label.setMaximumSize(new Dimension(100,100));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		if (parameter.isValueDriven() && parameter.getValues() != null) {
			valueCount = parameter.getValues().size() - 1;
			isValuesDriven = true;
		} else {
			valueCount = parameter.getMaxValue() - parameter.getMinValue();
		}
		// Frames per value step, at least 1. Example: min 0 and max 15 give valueCount 15 and 127
		// / 15 = 8; a five-entry value list gives 4 and 31; a single value gives 0, treated as 1,
		// so 127.
		snapOffset = Math.max(1, MAX_IMAGES / Math.max(1, valueCount));
		this.setVisible(true);
		if (this.getPreferredSize() != null) {
			int roundedWidth = UIUtils.controlSize((int)this.getPreferredSize().getWidth(), 50);
			this.setPreferredSize(new Dimension(roundedWidth, (int)this.getPreferredSize().getHeight()));
		}
		addMouseListener(this);
		addMouseMotionListener(this);
		if (control.getValues() != null && !control.getValues().isEmpty()) {
			for (ValueBO value : control.getValues()) {
				valueLabels.put(value.getValue(), value.getLabel());
				// getOrder is one-based, so subtracting 1 gives the step that
				// setControlChangeImage expects.
				valuesIndex.put(value.getValue(), value.getOrder() - 1);
			}
		}
		this.setToolTipText(UIUtils.getName(control) + " " + getLabelForValue(parameter.getDecimalValue()));
		// Set again because the earlier label was computed before valueLabels was filled, so it
		// showed the raw number.
		label.setText(getLabelForValue(parameter.getDecimalValue()));
		PluginFacade.getInstance().getPlugin().getContext().getReceiver().addSysExReceive(this);
	}

	public MoveableControl(BufferedImage[] images, String labelText, ParameterBO parameter, GuiControlBO control) {
		this.images = images;
		this.parameter = parameter;
		this.control = control;
		initMultipleImageControl(images, labelText, parameter, control);
		
	}
	
	/**
	 * Example: with no entry for 64 the text is "64"; a null value gives "null".
	 */
	protected String getLabelForValue(Long value) {
		String label = valueLabels.get(value);
		if (label == null) {
			return String.valueOf(value);
		}
		return label;
	}
	
	public String getLabelForValue(Integer value) {
		return getLabelForValue(value.longValue());
	}

	@Override
	public void notifyObservers() {
		for (T observer : getObservers()) {
			if (observer != null) {
				observer.processChange(this.getComponent());
			}
		}
	}
	
	/**
	 * Before painting, the label gets the value text when a parameter is set and showValue is
	 * true, otherwise the control's label from UIUtils. The null check covers calls made before
	 * field initializers have run.
	 */
	@Override
	public void repaint() {
		if (label != null) {
			if (parameter != null && control.getShowValue() != null && control.getShowValue()) {
				label.setText(getLabelForValue(parameter.getDecimalValue()));
			} else { 
				label.setText(UIUtils.getLabel(control));
			}
		}
		super.repaint();
	}
	
	/**
	 * Turns vertical movement into an image step. Screen Y grows downward, so moving up raises the
	 * value; for example, last Y 100 and new Y 90 give +10. With Ctrl held, the step is only ±1
	 * per event, whatever the distance.
	 */
	protected void drag(MouseEvent event) {
		int newYPos = event.getY();
		int inc = 0;
		if (newYPos > lastScreenPos) {
			if (event.isControlDown()) {
				inc--;
			} else {
				inc -= newYPos - lastScreenPos;
			}
		} else {
			if (event.isControlDown()) {
				inc++;
			} else {
				inc += lastScreenPos - newYPos;
			}
		}
		lastScreenPos = event.getY();
		updateImage(inc);
		updateValue(Events.DRAG_VALUE_CHANGE);
	}
	
	
	/**
	 * Maps the displayed frame back to a value. snapValue is the step number, and since the
	 * division is already integer, the floor changes nothing. A value-list parameter takes that
	 * list entry; any other parameter takes min plus the step, clamped to min..max. Example: min
	 * 0, snapOffset 8 and frame 40 give step 5 and value 5. Only GUI and drag events notify
	 * observers.
	 */
	private void updateValue(Events event) {
		int snapValue = (int)Math.floor(currentImageIndex / snapOffset);
		if (parameter.isValueDriven()) {
			if (snapValue < parameter.getValues().size()) {
				int value = parameter.getValues().get(snapValue).getValue().intValue();
				if (Events.GUI_VALUE_CHANGE.equals(event) || Events.DRAG_VALUE_CHANGE.equals(event)) {
					parameter.setValue(new BigDecimal(value).divide(ApplicationConstants.VST_TRANSFORM_BASE));
					parameter.notifyObservers(event);
				}
			}
			
		} else {
			// intValueExact throws ArithmeticException if the scaled value has a fractional part.
			int value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).intValueExact();
			int newValue = parameter.getMinValue() + snapValue;
			if (newValue < parameter.getMinValue()) {
				newValue = parameter.getMinValue();
			} else if (newValue > parameter.getMaxValue()) {
				newValue = parameter.getMaxValue();
			}
			// A value that has not changed is neither written nor announced, so a small drag
			// inside one step stays quiet.
			if (value!=newValue) {
				parameter.setValue(new BigDecimal(newValue).divide(ApplicationConstants.VST_TRANSFORM_BASE));
				if (Events.GUI_VALUE_CHANGE.equals(event) || Events.DRAG_VALUE_CHANGE.equals(event)) {
					parameter.notifyObservers(event);						
				}
			}
		}
	}


	/**
	 * Adds a relative step and shows the frame at the start of its snap step. Example: snapOffset
	 * 8, position 37 plus 5 is 42, which is step 5 and frame 40; the 2 left over stays in
	 * newImageIndex for the next event. Positions past either end are clamped, so dragging back
	 * reacts at once; an in-range 127 with snapOffset 8 still shows frame 120.
	 */
	protected void updateImage(int inc) {
		newImageIndex += inc;
		int snapValue = (int)Math.floor(newImageIndex / snapOffset);
		int index = snapOffset * snapValue;
		if (newImageIndex > MAX_IMAGES) {
			newImageIndex = MAX_IMAGES;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else if (newImageIndex < 0) {
			newImageIndex = 0;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else {
			currentImage.setImage(images[index]);
			currentImageIndex = index;
		}
		currentImage.setImage(images[index]);
		image.repaint();
	}
	
	/**
	 * Same snapping and clamping as updateImage, but for an absolute position.
	 */
	private void setImage(int value) {
		newImageIndex = value;
		int snapValue = (int)Math.floor(newImageIndex / snapOffset);
		int index = snapOffset * snapValue;
		if (newImageIndex > MAX_IMAGES) {
			newImageIndex = MAX_IMAGES;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else if (newImageIndex < 0) {
			newImageIndex = 0;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else {
			currentImage.setImage(images[index]);
			currentImageIndex = index;
		}
		currentImage.setImage(images[index]); 
		image.repaint();
	}
	
	/**
	 * Picks the frame for a value from outside. The value becomes a step through valuesIndex for
	 * value lists, where an unknown value logs a warning and uses step 0, or as value minus min
	 * otherwise; steps above valueCount are cut to it. The top step shows frame 127 and step 0
	 * shows frame 0, even when snapOffset does not divide 127. Example: snapOffset 8, valueCount
	 * 15, value 7 shows frame 56.
	 */
	private void setControlChangeImage(int value) {
		int relValue = 0;
		if (isValuesDriven) {
			if (valuesIndex.containsKey((long)value)) {
				relValue = valuesIndex.get((long)value);
			} else {
				LOG.warn("setControlChange: Value key not found for " + parameter.getCode() + " - value: " + value);
			}
		} else {
			relValue = value - parameter.getMinValue();
		}
		int relMin = 0;
		int relMax = valueCount;
		if (relValue > relMax) {
			relValue = relMax;
		}
		int index = Math.min(relValue * snapOffset, MAX_IMAGES);
		if (relValue == relMax) {
			newImageIndex = MAX_IMAGES;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else if (relValue == relMin) {
			newImageIndex = 0;
			currentImage.setImage(images[newImageIndex]);
			currentImageIndex = newImageIndex;
			index = newImageIndex;
		} else {
			currentImage.setImage(images[index]);
			currentImageIndex = index;
		}
		currentImage.setImage(images[index]);
		image.repaint();
	}
	
	/**
	 * Shows the frame for an absolute position, then derives and stores the value; the event
	 * decides whether observers hear of it.
	 */
	public void setPosition(int value, Events event) {
		setImage(value);
		updateValue(event);
	}

	/**
	 * Synth and host changes move only the frame, the label and the tooltip, and never reach
	 * updateValue, so nothing is announced from here. Drag events are skipped because drag()
	 * already moved the frame before announcing them. Any other event uses the scaled value as an
	 * absolute frame position.
	 */
	@Override
	public void processChange(ParameterBO parameter, int channel, Events event) {
		float value = parameter.getValue().multiply(ApplicationConstants.VST_TRANSFORM_BASE).floatValue();
		LOG.debug("parameter: " + parameter);
		LOG.debug("parameter id: " + System.identityHashCode(parameter));
		if (Events.SYNTH_VALUE_CHANGE.equals(event) || (Events.HOST_VALUE_CHANGE.equals(event))) {
			LOG.debug("synth/host change");
			setControlChangeImage(parameter.getDecimalValue());
			updateLabel();
			this.setToolTipText(UIUtils.getName(control) + " " + getLabelForValue(parameter.getDecimalValue()));
		} else if (!Events.DRAG_VALUE_CHANGE.equals(event)) {
			setPosition((int)value, event);
		}

	}

	@Override
	public void mouseDragged(MouseEvent event) {
		super.mouseDragged(event);
		// An Alt-drag moves the panel itself through move(); a plain drag changes the value.
		if (event.isAltDown()) {
			move(event);
		} else {
			if (parameter != null) {
				drag(event);
				label.setText(getLabelForValue(parameter.getDecimalValue()));
			}
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		super.mouseReleased(event);
		if (parameter != null && control.getShowValue()!= null && control.getShowValue()) {
			label.setText(getLabelForValue(parameter.getDecimalValue()));
		} else { 
			label.setText(UIUtils.getLabel(control));
		}
		if (parameter != null) {
			this.setToolTipText(UIUtils.getName(control) + " " + getLabelForValue(parameter.getDecimalValue()));
		}
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
		// Records the press point so the first drag step is measured from it and not from an older
		// position.
		lastScreenPos = event.getY();
		if (parameter != null) {
			label.setText(getLabelForValue(parameter.getDecimalValue()));
		}
	}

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

	public ParameterBO getParameter() {
		return parameter;
	}

	public void setLabelText(String text) {
		this.label.setText(text);
	}
	

	/**
	 * Handles two message kinds. For a patch dump, as judged by the SynchronizationController,
	 * this parameter's value is read directly. Any message is then checked as a single-parameter
	 * change: it must start with the header built below, name this parameter at the model's
	 * parameter index, and carry an acceptable value at its value index. Each accepted value is
	 * stored scaled by VST_TRANSFORM_BASE, redrawn and passed to the rule controller.
	 */
	@Override
	public void processSysex(String message) {
		SynchronizationController controller = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController();
		if (controller.isPatchDump(message) && parameter != null) {
			Integer decimalValue = controller.getValueFromDump(message, parameter);
			if (parameter.isValueDriven()) {
				newImageIndex = parameter.getValues().get(decimalValue / snapOffset).getValue().intValue();
			} else {
				newImageIndex = ((decimalValue) - parameter.getMinValue()) * snapOffset;				
			}
			parameter.setValue(new BigDecimal(decimalValue.intValue()).divide(ApplicationConstants.VST_TRANSFORM_BASE));
			refreshDisplayed(parameter);
			updateShownLabel();
			this.setToolTipText(UIUtils.getName(control) + " " + getLabelForValue(parameter.getDecimalValue()));
			PluginFacade.getInstance().getRuleController().processRulesForParameter(parameter);
		}
		// Expected header: SysEx start, manufacturer id, model id, the default device's synth id
		// and the model's parameter command, each as a SysEx string; it is upper-cased before the
		// comparison.
		StringBuilder sb = new StringBuilder();
        sb.append(SysExConstants.SYSEX_START);
        sb.append(SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()));
        sb.append(SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getModel().getModelId()));
        sb.append(SysExUtils.toSysExString(MidiUtils.getDefaultDevice(PluginFacade.getInstance().getConfiguration().getDefaultSettings()).getSynthId().intValue()));
        sb.append(SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getModel().getSysexParameterCommand()));
		if (message != null && message.startsWith(sb.toString().toUpperCase())) {
			if (parameter != null && parameter.getSysexIndex() != null) {
				String parameterNumber = parameter.getValueConverter().getHexParameter(parameter.getSysexIndex()).toUpperCase();
				int parameterIndexStart = PluginFacade.getInstance().getPlugin().getSynthesizer().getModel().getSysexParameterValueIndex();
				int valueIndexStart = PluginFacade.getInstance().getPlugin().getSynthesizer().getModel().getSysexValueIndex();
				String extractedMessage = message.substring(parameterIndexStart-1);
				if (extractedMessage.startsWith(parameterNumber)) {
					// The model's indexes are one-based, hence the minus one; getSysexBytes() hex
					// characters are taken. Example: index 15 and 2 bytes give substring(14, 16).
					String hexValue = message.substring(valueIndexStart-1, (valueIndexStart) + (parameter.getSysexBytes()-1));
					Integer decimalValue = Integer.parseInt(hexValue, 16);
					decimalValue = parameter.getValueConverter().getValue(decimalValue, parameter);
					// && binds tighter than ||, so a value inside min..max, or any value in the
					// parameter's list, is accepted.
					if (decimalValue <= parameter.getMaxValue() && decimalValue >= parameter.getMinValue() || isInValues(decimalValue)) {
						parameter.setValue(new BigDecimal(decimalValue.intValue()).divide(ApplicationConstants.VST_TRANSFORM_BASE));
						refreshDisplayed(parameter);
						updateLabel();
						if (parameter.isValueDriven()) {
							newImageIndex = parameter.getValues().get(decimalValue / snapOffset).getValue().intValue();
						} else {
							newImageIndex = ((decimalValue) - parameter.getMinValue()) * snapOffset;				
						}
						PluginFacade.getInstance().getRuleController().processRulesForParameter(parameter);
						this.setToolTipText(UIUtils.getName(control) + " " + getLabelForValue(parameter.getDecimalValue()));
					}
				}
			}
		}
		
	}
	
	private boolean isInValues(Integer value) {
		for (ValueBO valueBO : parameter.getValues()) {
			if (valueBO.getValue().intValue() == value) {
				return true;
			}
		}
		return false;
	}


	/**
	 * With showValue true, the label gets the value text. Otherwise, and only for knob and slider
	 * types, the control is handed to LabelThreadPool.showLabel; other types keep their label.
	 */
	private void updateLabel() {
		if (control.getShowValue() != null && control.getShowValue()) {
			this.setLabelText(getLabelForValue(parameter.getDecimalValue()));
		} else if (ControlTypeEnum.KNOB.name().equals(getComponent().getControlType().getCode()) 
				|| ControlTypeEnum.SLIDER.name().equals(getComponent().getControlType().getCode())) {
			LabelThreadPool.getInstance().showLabel(this);
		}
	}
	
	private void updateShownLabel() {
		if (control.getShowValue() != null && control.getShowValue()) {
			this.setLabelText(getLabelForValue(parameter.getDecimalValue()));
		}
	}

	/**
	 * Overridable hook run after SysEx updates; by default it picks the frame with
	 * setControlChangeImage.
	 */
	protected void refreshDisplayed(ParameterBO parameter) {
		setControlChangeImage(parameter.getDecimalValue());
	}
	

	public GuiControlBO getControl() {
		return control;
	}

	public void setControl(GuiControlBO control) {
		this.control = control;
	}

	public boolean isDraggable() {
		return isDraggable;
	}

	public void setDraggable(boolean isDraggable) {
		this.isDraggable = isDraggable;
	}
	

}
