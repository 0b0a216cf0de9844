/*
 * Builds a Swing panel where the user picks the master MIDI input, MIDI input, output and thru
 * devices and the MIDI channel, and passes each choice to a settings controller. The constructor
 * gathers the plugin, context and controller, then init() builds the layout, fills the combos from
 * the MidiUtils device lists, selects the stored defaults and attaches the listeners. Two shared
 * flags shape listener behaviour: init is passed to every controller setter, and isRefreshing
 * makes listeners ignore events while the combos are emptied and refilled. The Refresh button
 * rebuilds the lists, while Auto connect rebuilds them and then runs device detection on a
 * background thread.
 */
package com.renvatra.ui.panels;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SettingsBO;
import com.renvatra.midi.DumpReceiver;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.plugin.PluginContext;
import com.renvatra.ui.DefaultMouseListener;
import com.renvatra.ui.controls.PatchName;
import com.renvatra.ui.library.controllers.SettingsController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXButton;
import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.error.ErrorInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSettingsPanel extends JXPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every instance; used only to report font loading failures.
	 */
	private static Logger LOG = LoggerFactory.getLogger(JSettingsPanel.class);

	private JLabel masterMidiInLabel = new JLabel("Master input ");

	private JLabel midiInLabel = new JLabel("Midi input ");;

	private JLabel midiOutputLabel = new JLabel("Midi output ");

	private JLabel midiThruLabel = new JLabel("Midi thru ");

	private JLabel midiChannelLabel = new JLabel("Channel ");

	private JLabel masterMidiChannelLabel = new JLabel("Master Channel ");

	private JComboBox masterMidiInCombo = new JComboBox();

	private JComboBox midiInCombo = new JComboBox();

	private JComboBox midiOutCombo = new JComboBox();

	private JComboBox midiThruCombo = new JComboBox();

	private JComboBox midiChannelCombo = new JComboBox();

	private JComboBox masterMidiChannelCombo = new JComboBox();

	private JLabel midiSettings = new JLabel("Midi:");

	private JXPanel mainPanel = new JXPanel();

	private PluginContext context;

	/**
	 * Placed first in every device combo so index 0 means no device; the combo passes it on as the
	 * selected name like any device.
	 */
	private String SELECT = "<None>";

	/**
	 * Used only by the master channel combo, where it follows the sixteen channel numbers at index
	 * 16.
	 */
	private String ALL = "<All>";

	private ConfigurationBO configuration;

	private DeviceBO defaultDevice;

	private SettingsBO settings;

	/**
	 * True only while init() runs, so controller calls fired by the initial selections carry true
	 * and later user changes carry false.
	 */
	private boolean init;

	private DumpReceiver receiver;

	private PluginBO plugin;

	private SettingsController controller;

	private final JXButton btnRefreshInputsoutputs = new JXButton();

	private final JXTitledSeparator midiSeparator = new JXTitledSeparator(
			" MIDI ");

	private final JXTitledSeparator globalSeparator = new JXTitledSeparator(
			" GLOBAL ");

	// Suppresses the combo listeners while the combos are being repopulated
	private boolean isRefreshing = false;

	private final JButton btnAutoDetect = new JButton("Auto connect");

	/**
	 * Holds the latest auto-detect worker; each left click on Auto connect replaces it with a new
	 * thread.
	 */
	private Thread autoDetectThread;

	public JButton getBtnAutoDetect() {
		return btnAutoDetect;
	}

	public PluginBO getPlugin() {
		return plugin;
	}

	public void setPlugin(PluginBO plugin) {
		this.plugin = plugin;
	}

	/**
	 * The controller comes from the facade's current plugin context, not from the plugin argument.
	 * init() runs last because it needs both the controller and the configuration.
	 */
	public JSettingsPanel(PluginBO plugin, ConfigurationBO configuration) {
		super();
		this.setOpaque(false);
		this.configuration = configuration;
		this.plugin = plugin;
		this.context = plugin.getContext();
		this.receiver = plugin.getContext().getReceiver();
		this.controller = PluginFacade.getInstance()
				.getPlugin().getContext().getSettingsController();
		init();
	}

	/**
	 * Reads the defaults, loads the font, wires the listeners, lays out the components and fills
	 * the combos, then applies the stored selection before clearing the init flag.
	 */
	private void init() {
		init = true;
		GridBagConstraints c = new GridBagConstraints();

		// defaultDevice must be set before defaultSelection() runs further down, since every
		// selection is read from it.
		settings = controller.getDefaultSettings();
		defaultDevice = controller.getDefaultDevice();

		mainPanel.setOpaque(false);
		c.anchor = GridBagConstraints.EAST;

		// Loads the TinDog TrueType font through the PatchName class using an absolute classpath
		// path, then scales it to 16 points for both separators.
		Font font = null;
		try (InputStream is = PatchName.class
					.getResourceAsStream("/com/renvatra/ui/fonts/TinDog.ttf")) {
			font = Font.createFont(Font.TRUETYPE_FONT, is);
		} catch (FontFormatException e) {
			LOG.error("Font format error", e);
		} catch (IOException e) {
			LOG.error("Font loading error", e);
		}
		font = font.deriveFont(16f);

		midiSeparator.setMinimumSize(new Dimension(24, 14));
		midiSeparator.setForeground(new Color(75, 95, 118));
		midiSeparator.setFont(font);
		midiSeparator.setHorizontalAlignment(SwingConstants.CENTER);
		
		masterMidiInCombo.setPreferredSize(AbstractSysExPlugin.DEFAULT_COMBO_SIZE);
		midiInCombo.setPreferredSize(AbstractSysExPlugin.DEFAULT_COMBO_SIZE);
		midiOutCombo.setPreferredSize(AbstractSysExPlugin.DEFAULT_COMBO_SIZE);
		midiThruCombo.setPreferredSize(AbstractSysExPlugin.DEFAULT_COMBO_SIZE);
		midiChannelCombo.setPreferredSize(AbstractSysExPlugin.SMALL_COMBO_SIZE);
		masterMidiChannelCombo.setPreferredSize(AbstractSysExPlugin.SMALL_COMBO_SIZE);
		
		// The null check and the isRefreshing guard skip the events fired while refreshCombos()
		// empties and refills the list, so only a real selection reaches the controller.
		masterMidiInCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (masterMidiInCombo.getSelectedItem() != null
						&& !isRefreshing) {
					try {
						controller.setMasterMidiInput((String) masterMidiInCombo
								.getSelectedItem(), init);
					} catch (MidiUnavailableException e1) {
						JOptionPane.showMessageDialog(getWindow(),
								"Midi input already in use");
					}
				}
			}
		});

		midiInCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (midiInCombo.getSelectedItem() != null && !isRefreshing) {
					try {
						controller.setMidiInput((String) midiInCombo
								.getSelectedItem(), init);
					} catch (MidiUnavailableException e1) {
						JOptionPane.showMessageDialog(getWindow(),
								"Midi input already in use");
					}
				}
			}
		});

		midiOutCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (midiOutCombo.getSelectedItem() != null && !isRefreshing) {
					try {
						controller.setMidiOutput((String) midiOutCombo
								.getSelectedItem(), init);
					} catch (MidiUnavailableException e1) {
						// When the output cannot be opened, the stored default names are selected
						// again, which fires these listeners once more with those values.
						JOptionPane.showMessageDialog(getWindow(),
								"Midi output already in use");
						defaultSelection();
					}
				}
			}
		});

		midiThruCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (midiThruCombo.getSelectedItem() != null && !isRefreshing) {
					try {
						controller.setMidiThru((String) midiThruCombo
								.getSelectedItem(), init);
					} catch (MidiUnavailableException e1) {
						JOptionPane.showMessageDialog(getWindow(),
								"Midi thru already in use");
					}
				}
			}
		});

		// The combo shows 1 to 16 but the controller takes 0-based channels, so choosing 10 sends
		// 9.
		midiChannelCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (midiChannelCombo.getSelectedItem() != null && !isRefreshing) {
					controller
							.setMidiChannel(
									(Integer) midiChannelCombo
											.getSelectedItem() - 1, init);
				}
			}
		});

		// Three columns and six rows: row 0 holds the two buttons, rows 1 to 4 the device labels
		// with combos spanning columns 1 and 2, and row 5 the channel.
		mainPanel.setLayout(new MigLayout("", "[91px][112.00px][112.00px]",
				"[25px][24px][24px][24px][24px][24px]"));		
		btnAutoDetect.setIcon(new ImageIcon(JSettingsPanel.class.getResource("/com/renvatra/ui/images/USBblue.png")));
		btnAutoDetect.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				// Device lists are rescanned first; if that fails an error dialog is shown and
				// detection does not start.
				try {
					refreshCombos();
				} catch (MidiUnavailableException e1) {
					JXErrorPane.showDialog(getWindow(), new ErrorInfo("Midi",
							"Error while retrieving midi devices", null, null, e1, null, null));
					return;
				}
				// Detection runs off the event thread. The button is disabled and a wait cursor
				// shown until the finally block restores both, on success, on failure and after
				// the in-use error alike.
				autoDetectThread = new Thread() {
					public void run() {
						try {
							getWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
							getBtnAutoDetect().setEnabled(false);
							boolean found = controller.autoDetectDevice();
							if (found) {
								// On success the stored selection from defaultDevice is applied
								// again on the event thread through invokeLater.
								SwingUtilities.invokeLater(() -> defaultSelection());
							} else {
								JOptionPane.showMessageDialog(getWindow(), "Device not detected.\nPlease try selecting the device manually");
							}
						} catch (MidiUnavailableException e1) {
							ErrorInfo info = new ErrorInfo("Midi",
									"Device already in use", null, null, e1, null, null);
							JXErrorPane.showDialog(getWindow(), info);
							return;
						} finally {
							getBtnAutoDetect().setEnabled(true);
							getWindow().setCursor(null);
						}
					}

				};
				autoDetectThread.start();
			}
		});
		mainPanel.add(btnAutoDetect, "cell 1 0,growx,aligny center");
		btnRefreshInputsoutputs.addMouseListener(new DefaultMouseListener() {
			@Override
			public void mouseRightClick(MouseEvent e) {
			}

			@Override
			public void mouseLeftClick(MouseEvent e) {
				try {
					refreshCombos();
				} catch (MidiUnavailableException e1) {
					ErrorInfo info = new ErrorInfo("Midi",
							"Error while retrieving midi devices", null, null,
							e1, null, null);
					JXErrorPane.showDialog(getWindow(), info);
				}
			}
		});

		btnRefreshInputsoutputs.setIcon(new ImageIcon(JSettingsPanel.class
				.getResource("/com/renvatra/ui/images/refreshGreen.png")));
		btnRefreshInputsoutputs.setText("Refresh");
		mainPanel.add(btnRefreshInputsoutputs,
				"flowx,cell 2 0,growx,aligny center");
		mainPanel.add(masterMidiInLabel, "cell 0 1,alignx left,aligny center");
		mainPanel.add(midiInLabel, "cell 0 2,alignx left,aligny center");
		mainPanel.add(midiOutputLabel, "cell 0 3,alignx left,aligny center");
		mainPanel.add(midiThruLabel, "cell 0 4,alignx left,aligny center");
		populateMasterMidiInCombo();

		mainPanel.add(masterMidiInCombo, "cell 1 1 2 1,growx,aligny center");
		populateMidiInCombo();
		mainPanel.add(midiInCombo, "cell 1 2 2 1,growx,aligny center");
		populateMidiOutCombo();
		mainPanel.add(midiOutCombo, "cell 1 3 2 1,growx,aligny center");
		populateMidiThruCombo();
		mainPanel.add(midiThruCombo, "cell 1 4 2 1,growx,aligny center");
		populateMidiChannelCombo();
		mainPanel.add(midiChannelLabel, "cell 0 5,alignx left,aligny center");
		mainPanel.add(midiChannelCombo, "cell 1 5 2 1,alignx left,aligny center");

		defaultSelection();

		// Outer layout: the MIDI separator on top, the main panel in the middle and the hidden
		// global separator at the bottom.
		setLayout(new MigLayout("", "[293px,grow]", "[21.00][228px,top][21]"));
		// Casts the separator's own layout to GridBagLayout and sets zero weights and sizes for
		// its one row and five columns.
		GridBagLayout gridBagLayout = (GridBagLayout) globalSeparator.getLayout();
		gridBagLayout.rowWeights = new double[]{0.0};
		gridBagLayout.rowHeights = new int[]{0};
		gridBagLayout.columnWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0};
		gridBagLayout.columnWidths = new int[]{0, 0, 0, 0, 0};
		this.globalSeparator.setVisible(false);
		
				globalSeparator.setMinimumSize(new Dimension(24, 14));
				globalSeparator.setHorizontalAlignment(SwingConstants.CENTER);
				globalSeparator.setForeground(new Color(75, 95, 118));
				globalSeparator.setFont(font);
		add(globalSeparator, "cell 0 2,grow");
		add(midiSeparator, "cell 0 0,growx,aligny top");
		add(mainPanel, "cell 0 1,alignx left,aligny top");
		
		// From here on, listener calls pass false to the controller.
		init = false;

	}

	/**
	 * Each stored value that is not null is selected, and each change fires that combo's listener.
	 * The stored channel is 0-based and is used directly as the index, so a stored 9 selects the
	 * item 10.
	 */
	private void defaultSelection() {
		if (defaultDevice.getMidiChannel() != null) {
			midiChannelCombo.setSelectedIndex(defaultDevice.getMidiChannel().intValue());
		}
		if (defaultDevice.getMidiInDeviceName() != null) {
			midiInCombo.setSelectedItem(defaultDevice.getMidiInDeviceName());
		}
		if (defaultDevice.getMasterMidiInDeviceName() != null) {
			masterMidiInCombo.setSelectedItem(defaultDevice
					.getMasterMidiInDeviceName());
		}
		if (defaultDevice.getMidiOutDeviceName() != null) {
			midiOutCombo.setSelectedItem(defaultDevice.getMidiOutDeviceName());
		}
		if (defaultDevice.getMidiThruDeviceName() != null) {
			midiThruCombo
					.setSelectedItem(defaultDevice.getMidiThruDeviceName());
		}
	}

	/**
	 * Constraints for a master channel combo at column 1, row 1, anchored west.
	 */
	private GridBagConstraints getMasterMidiChannelComboContraints() {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		return c;
	}

	/**
	 * Constraints for a master channel label at column 0, row 1, anchored west.
	 */
	private GridBagConstraints getMasterMidiChannelLabelContraints() {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		return c;
	}

	/**
	 * SELECT goes first, followed by the input device names in the order MidiUtils returns them.
	 * The master input combo and the ordinary input combo are filled from the same list.
	 */
	private void populateMasterMidiInCombo() {
		masterMidiInCombo.addItem(SELECT);
		for (MidiDevice device : MidiUtils.getMidiInputs()) {
			masterMidiInCombo.addItem(device.getDeviceInfo().getName());
		}
	}

	private void populateMidiInCombo() {

		midiInCombo.addItem(SELECT);
		for (MidiDevice device : MidiUtils.getMidiInputs()) {
			midiInCombo.addItem(device.getDeviceInfo().getName());
		}
	}

	private void populateMidiOutCombo() {

		midiOutCombo.addItem(SELECT);
		for (MidiDevice device : MidiUtils.getMidiOutputs()) {
			midiOutCombo.addItem(device.getDeviceInfo().getName());
		}
	}

	/**
	 * Filled from the output device list, the same source as the output combo.
	 */
	private void populateMidiThruCombo() {

		midiThruCombo.addItem(SELECT);
		for (MidiDevice device : MidiUtils.getMidiOutputs()) {
			midiThruCombo.addItem(device.getDeviceInfo().getName());
		}
	}

	/**
	 * Items are the numbers 1 to 16, so each item's index is its channel number minus one.
	 */
	private void populateMidiChannelCombo() {
		for (int i = 1; i < 17; i++) {
			midiChannelCombo.addItem(i);
		}
	}

	/**
	 * Adds 16 channel numbers and then ALL, 17 items in all.
	 */
	private void populateMasterMidiChannelCombo() {
		for (int i = 1; i < 17; i++) {
			masterMidiChannelCombo.addItem(i);
		}
		masterMidiChannelCombo.addItem(ALL);
	}

	/**
	 * The master channel combo is not cleared here, matching refreshCombos(), which does not
	 * refill it.
	 */
	private void clearCombos() {
		masterMidiInCombo.removeAllItems();
		midiInCombo.removeAllItems();
		midiOutCombo.removeAllItems();
		midiThruCombo.removeAllItems();
		midiChannelCombo.removeAllItems();
	}

	/**
	 * The device rescan comes before the flag is set, so if it throws, the combos are left as they
	 * were. The flag is cleared before defaultSelection() so that reselecting the stored names
	 * reaches the controller again.
	 */
	private void refreshCombos() throws MidiUnavailableException {
		MidiUtils.populateMidiDevices();
		isRefreshing = true;
		clearCombos();
		populateMasterMidiInCombo();
		populateMidiInCombo();
		populateMidiOutCombo();
		populateMidiThruCombo();
		populateMidiChannelCombo();
		isRefreshing = false;
		defaultSelection();
	}

	/**
	 * Returns the panel itself as the parent component for dialogs.
	 */
	private Component getWindow() {
		return this;
	}
}
