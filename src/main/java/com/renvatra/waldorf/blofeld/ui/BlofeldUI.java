/*
 * Builds the main editor window for the Waldorf Blofeld synthesizer, either hosted through the VST
 * wrapper or run standalone from main. The constructor runs init. When the plugin has a context,
 * init installs a synchronization controller, connects it and the top panel's patch-name display
 * to incoming SysEx, and makes it an observer of every parameter. It then sets the Blofeld patch
 * formats on the facade, registers the panels under their keys, fills them through buildGui and
 * adds tab buttons that call show with those keys. The factory overrides return the
 * Blofeld-specific knob, slider, combo, button and top panel classes, and init ends by requesting
 * the current patch.
 */
package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.plugin.AbstractPluginUI;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.plugin.PluginContext;
import com.renvatra.thread.ShutdownHook;
import com.renvatra.ui.TopPanel;
import com.renvatra.ui.controls.Button;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.ui.controls.JTabButton;
import com.renvatra.ui.controls.Knob;
import com.renvatra.ui.controls.Slider;
import com.renvatra.ui.library.controllers.SettingsController;
import com.renvatra.ui.library.model.PatchFileModel;
import com.renvatra.ui.panels.JSettingsPanel;
import com.renvatra.ui.panels.LibrarianPanel;
import com.renvatra.waldorf.blofeld.BlofeldConstants;
import com.renvatra.waldorf.blofeld.BlofeldPluginProperties;
import com.renvatra.waldorf.blofeld.patch.format.BlofeldMidiDumpPatchFormat;
import com.renvatra.waldorf.blofeld.patch.format.BlofeldSysExPatchFormat;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;
import com.renvatra.waldorf.blofeld.ui.controllers.BlofeldGuiBuilderController;
import com.renvatra.waldorf.controllers.BlofeldSynchronizationController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jvst.wrapper.VSTPluginAdapter;
import jvst.wrapper.gui.VSTPluginGUIRunner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlofeldUI extends AbstractSysExPlugin<BlofeldPluginProperties> {

	public static final long serialVersionUID = 1L;
	private static Logger LOG = LoggerFactory.getLogger(BlofeldUI.class);

	protected JPanel settingsPanel;
	/**
	 * The content panels are created with the object and given null layouts in init, so anything
	 * placed on them is positioned absolutely.
	 */
	protected JPanel frontPanel = new JPanel();
	protected JPanel modulationPanel = new JPanel();
	protected JPanel fxPanel = new JPanel();
	protected JPanel arpPanel = new JPanel();
	protected LibrarianPanel librarianPanel;
	protected JPanel synchronizationWizardPanel;
	protected PluginBO pluginDescription;

	static {
		// The Nimbus colour keys go into the UIManager defaults before a look and feel is chosen.
		// If no installed look is named Nimbus, the loop ends and the current look stays. Every
		// failure is only logged, so class loading and window setup continue.
		try {
			UIManager.put("nimbusOrange", new Color(205, 181, 69));
			UIManager.put("nimbusFocus", new Color(216, 217, 218));
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException e) {
			LOG.error("LAF Error", e);
		} catch (InstantiationException e) {
			LOG.error("LAF Error", e);
		} catch (IllegalAccessException e) {
			LOG.error("LAF Error", e);
		} catch (UnsupportedLookAndFeelException e) {
			LOG.error("LAF Error", e);
		}
	}

	/**
	 * Both arguments are null when started from main.
	 */
	public BlofeldUI(final VSTPluginGUIRunner r, final VSTPluginAdapter plugin) {
		super(r, plugin);
		init();
	}

	public void init() {
		LOG.debug("init");
		ConfigurationBO config = PluginFacade.getInstance().getConfiguration();
		PluginBO pluginBO = PluginFacade.getInstance().getPlugin();
		this.setIconImage(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.RENVATRA_ICO));
		this.setTitle("Renvatra Editor for Waldorf Blofeld");
		PluginContext context = PluginFacade.getInstance().getPlugin().getContext();
		// Controller wiring runs only when a context exists. The synchronization controller
		// created here is the one that later receives SysEx, parameter changes and the patch
		// request at the end of init.
		if(context != null) {
			context.setSynchronizationController(new BlofeldSynchronizationController(new BlofeldSysex(), pluginBO));
			topPanel.setSynchronizationController(context.getSynchronizationController());
			// The patch-name display and the controller are both registered on the context's
			// receiver, so each receives incoming SysEx.
			pluginBO.getContext().getReceiver().addSysExReceive(topPanel.getPatchName());
			pluginBO.getContext().getReceiver().addSysExReceive(context.getSynchronizationController());
			context.setSettingsController(new SettingsController(pluginBO, config));
			settingsPanel = new JSettingsPanel(pluginBO, config);
			// This loop must follow setSynchronizationController, because it reads the controller
			// back from the context and attaches that new instance to every parameter.
			for(ParameterBO parameter :  PluginFacade.getInstance().getParameters()) {
				parameter.add(pluginBO.getContext().getSynchronizationController());
			}
		}
		// The SysEx format, MIDI dump format and patch file model are set on the shared facade
		// before the patch request at the end of init.
		PluginFacade.getInstance().setSysExPatchFormat(new BlofeldSysExPatchFormat());
		PluginFacade.getInstance().setMidiDumpPatchFormat(new BlofeldMidiDumpPatchFormat());
		PluginFacade.getInstance().setPatchFileModel(new PatchFileModel());
		// ******* MAIN PANEL ********/
		frontPanel.setOpaque(false);

		FlowLayout mainPanelLayout = new FlowLayout(FlowLayout.LEFT);
		mainPanelLayout.setAlignOnBaseline(true);
		frontPanel.setLayout(null);
		librarianPanel = new LibrarianPanel();
		// Each panel is stored under a key, and the tab button handlers below pass the same key to
		// show.
		addPanel(frontPanel, ApplicationConstants.Panels.FRONT_PANEL);
		addPanel(modulationPanel, BlofeldConstants.Panels.MODULATION_PANEL);

		addPanel(fxPanel, BlofeldConstants.Panels.FX_PANEL);
		addPanel(arpPanel, BlofeldConstants.Panels.ARP_PANEL);
		addPanel(settingsPanel, ApplicationConstants.Panels.SETTINGS_PANEL);
		addPanel(librarianPanel, ApplicationConstants.Panels.LIBRARIAN_PANEL);
		fxPanel.setOpaque(false);
		fxPanel.setLayout(null);

		modulationPanel.setOpaque(false);
		modulationPanel.setLayout(null);

		arpPanel.setOpaque(false);
		arpPanel.setLayout(null);
		LOG.debug("start buildGui");
		// Runs only after every panel has been registered and given its layout.
		buildGui(pluginBO, new BlofeldGuiBuilderController());
		LOG.debug("end buildGui");
		ImageIcon mainIcon = new ImageIcon(
				BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.FRONT_ICON));
		// Each tab button switches panels on mouse press, not on a full click.
		JTabButton btnMain = new JTabButton("Main", mainIcon);
		btnMain.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(ApplicationConstants.Panels.FRONT_PANEL);
			}
		});

		ImageIcon modIcon = new ImageIcon(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.MOD_ICON));
		JTabButton btnMod = new JTabButton("Mod", modIcon);
		btnMod.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(BlofeldConstants.Panels.MODULATION_PANEL);
			}
		});

		ImageIcon fxIcon = new ImageIcon(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.FX_ICON));
		JTabButton btnFX = new JTabButton("FX", fxIcon);
		btnFX.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(BlofeldConstants.Panels.FX_PANEL);
			}
		});

		ImageIcon librarianIcon = new ImageIcon(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.LIBRARIAN_ICON));
		JTabButton btnLibrarian = new JTabButton("Library", librarianIcon);
		btnLibrarian.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(ApplicationConstants.Panels.LIBRARIAN_PANEL);
			}
		});

		ImageIcon settingsIcon = new ImageIcon(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.SETTINGS_ICON));
		JTabButton btnConfig = new JTabButton("Settings", settingsIcon);
		btnConfig.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(ApplicationConstants.Panels.SETTINGS_PANEL);
			}
		});

		ImageIcon arpIcon = new ImageIcon(BlofeldResourceBundle.getInstance().getImage(BlofeldResourceBundle.ARP_ICON));
		JTabButton btnArpPanel = new JTabButton("ARP", arpIcon);
		btnArpPanel.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent evt) {
				show(BlofeldConstants.Panels.ARP_PANEL);
			}
		});
		// The order of these calls sets the tab order (Main, Mod, FX, ARP, Library, Settings),
		// which differs from the order the buttons were created.
		addTabButton(btnMain);
		addTabButton(btnMod);
		addTabButton(btnFX);
		addTabButton(btnArpPanel);
		addTabButton(btnLibrarian);
		addTabButton(btnConfig);
		// Asks the synthesizer for its current patch. If the context then holds no last requested
		// patch, the UI is set to the init patch instead.
		context.getSynchronizationController().requestPatch();
		if (PluginFacade.getInstance().getPlugin().getContext().getLastRequestedPatch() == null) {
			context.getSynchronizationController().syncInitPatchUI();
		}
	}

    @Override
    public Knob newKnobInstance(String label, ParameterBO parameter, GuiControlBO control) {
        return new BlofeldKnob(label, parameter, control);
    }

	public static void main(String[] args) throws Throwable {
        // The standalone flag is set before the window is constructed.
        STANDALONE = true;
		ShutdownHook shutDownHook = new ShutdownHook();
		Runtime.getRuntime().addShutdownHook(shutDownHook);
		// Outside a host there is no VST runner or adapter, so both are passed as null.
		AbstractPluginUI gui = new BlofeldUI(null, null);
		gui.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		// pack sizes the window to the 1010 by 728 preferred size, and a null argument to
		// setLocationRelativeTo centres it on the screen.
		gui.setPreferredSize(new Dimension(1010, 728));
		gui.pack();
		gui.setLocationRelativeTo(null);
		gui.setVisible(true);
	}

    @Override
    public Slider newSliderInstance(String label, ParameterBO parameter, GuiControlBO control) {
        return new BlofeldSlider(label, parameter, control);
    }

    @Override
    public ImageCombo newComboInstance(String label, ParameterBO parameter, GuiControlBO control) {
		// The combo's image set is looked up by the control's resource name, while buttons all
		// share one button image set.
		return new BlofeldCombo(BlofeldResourceBundle.getInstance().getBlofeldCombo(control.getResource()), label, parameter, control);
    }

    @Override
    public Button newButtonInstance(String label, ParameterBO parameter, GuiControlBO control) {
		return new BlofeldButton(BlofeldResourceBundle.getInstance().getBlofeldButton(), label, parameter, control);
    }

    @Override
    public TopPanel newTopPanelInstance() {
        return new BlofeldTopPanel();
    }

    @Override
    public BlofeldPluginProperties getPluginProperties() {
        // When pluginProperties is null, each call returns a new default instance, and that
        // instance is not stored in the field.
        if (pluginProperties == null)
            return new BlofeldPluginProperties();
        else
            return pluginProperties;
    }

    @Override
    public PluginConstants.PluginCode getPluginCode() {
        return PluginConstants.PluginCode.SK_WALDORF_BLOFELD;
    }

}
