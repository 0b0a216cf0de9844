/*
 * Base Swing editor frame for a plugin that runs its setup in the constructor. It sets the default
 * locale, installs a process-wide error dialog, registers the frame with the PluginFacade
 * singleton and binds a local port so that only one editor runs. Subclasses supply the panel
 * colours, the control factories and the named panels.
 */
package com.renvatra.plugin;

import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.GradientColor;
import com.renvatra.ui.TopPanel;
import com.renvatra.ui.controls.Button;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.ui.controls.Knob;
import com.renvatra.ui.controls.Slider;

import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jvst.wrapper.VSTPluginAdapter;
import jvst.wrapper.VSTPluginGUIAdapter;
import jvst.wrapper.gui.VSTPluginGUIRunner;

import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.error.ErrorInfo;

public abstract class AbstractPluginUI extends VSTPluginGUIAdapter implements ChangeListener {

    protected static boolean STANDALONE = false;

    protected static AbstractPlugin vstPlugin;

    /**
     * Stays bound while the editor lives, so a second editor fails to bind the same port; closing
     * it through the accessor frees the port.
     */
    private ServerSocket oneInstanceLock;

    public ServerSocket getOneInstanceLock() {
	return oneInstanceLock;
    }

    public void setOneInstanceLock(ServerSocket oneInstanceLock) {
	this.oneInstanceLock = oneInstanceLock;
    }

    public AbstractPluginUI(VSTPluginGUIRunner runner, VSTPluginAdapter plugin) {
	super(runner, plugin);
	// This sets the JVM-wide default, so number and date formatting follow UK rules for all code
	// in the process.
	Locale.setDefault(Locale.UK);
	// The handler is installed before the later steps, so an uncaught failure from them reaches
	// the dialog.
	exceptionHandling();
	setResizable(false);

	// The frame is registered before the lock check, so the facade already holds it if the process
	// exits below.
	PluginFacade.getInstance().setApplicationFrame(this);

	System.gc();
	try {
	    // a bound port ensures only one editor instance runs at a time
	    oneInstanceLock = new ServerSocket(60000);
	} catch (BindException e) {
	    // A BindException means another process holds the port; the user is told and the JVM exits
	    // with status -1.
	    JOptionPane.showMessageDialog(this, "Acme Audio editor is already open");
	    System.exit(-1);
	} catch (IOException e) {
	    // Other I/O failures are only printed, and construction goes on with oneInstanceLock left
	    // null.
	    e.printStackTrace();
	}
    }

    /**
     * Change events are ignored here unless a subclass overrides this.
     */
    @Override
    public void stateChanged(ChangeEvent e) {

    }

    public abstract PluginConstants.PluginCode getPluginCode();

    private void exceptionHandling() {
	// This replaces any earlier default handler and applies to every thread that has no handler of
	// its own.
	Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

	    public void uncaughtException(Thread t, Throwable e) {
		String message;

		if (e instanceof ConnectException) {
		    message = "Could not connect to database";
		} else {
		    message = "An error occured. Application will be closed.";
		}

		// The dialog gets no detail text, no state map and a null parent, with the throwable
		// attached for display.
		ErrorInfo info = new ErrorInfo("Error", message, null, "category", e, Level.ALL, null);
		JXErrorPane.showDialog(null, info);
	    }
	});
    }

    public abstract void initFacade();

    protected abstract GradientColor getTopPanelColor();

    protected abstract GradientColor getBottomPanelColor();

    protected abstract GradientColor getMainPanelColor();

    /**
     * Each factory builds one control from a label, its parameter and its GUI control record.
     */
    public abstract Knob newKnobInstance(String label, ParameterBO parameter, GuiControlBO component);

    public abstract Slider newSliderInstance(String label, ParameterBO parameter, GuiControlBO component);

    public abstract ImageCombo newComboInstance(String label, ParameterBO parameter, GuiControlBO component);

    public abstract Button newButtonInstance(String label, ParameterBO parameter, GuiControlBO component);

    public abstract TopPanel newTopPanelInstance();

    public abstract HashMap<String, JPanel> getPanels();

    private static final long serialVersionUID = 1L;

}
