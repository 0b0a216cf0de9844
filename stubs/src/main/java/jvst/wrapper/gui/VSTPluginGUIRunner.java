/*
 * Stand-in for jVSTwRapper's VSTPluginGUIRunner, the handle a host gives to a
 * plug-in editor. The project only passes it on.
 */
package jvst.wrapper.gui;

public class VSTPluginGUIRunner {
}
