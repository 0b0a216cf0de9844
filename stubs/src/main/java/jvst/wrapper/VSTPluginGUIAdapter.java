/*
 * Stand-in for jVSTwRapper's VSTPluginGUIAdapter: the plug-in editor is a
 * JFrame built with the GUI runner and the plug-in the host hands it.
 */
package jvst.wrapper;

import javax.swing.JFrame;

import jvst.wrapper.gui.VSTPluginGUIRunner;

public class VSTPluginGUIAdapter extends JFrame {

	private static final long serialVersionUID = 1L;

	public VSTPluginGUIAdapter(VSTPluginGUIRunner runner, VSTPluginAdapter plugin) {
	}
}
