/*
 * Color theme contract for the plugin UI. An implementation supplies the knob text color, start
 * and end colors for the top, main and bottom panel gradients, those gradients as GradientColor
 * objects, and the fill, border and title colors of block panels.
 */
package com.renvatra.constants;

import com.renvatra.ui.GradientColor;

import java.awt.Color;

public interface IPluginColors {
	
	public Color getKnobTextColor();
	
	//Top Panel
	public Color getTopPanelGradientStart();
	public Color getTopPanelGradientEnd();
	
	//Main Panel
	public Color getMainPanelGradientStart();
	public Color getMainPanelGradientEnd();
	
	//Bottom Panel
	public Color getBottomPanelGradientStart();
	public Color getBottomPanelGradientEnd();
	
	public GradientColor getTopPanelGradient();
	public GradientColor getMainPanelGradient();
	public GradientColor getBottomPanelGradient();	
	
	//Block Panel
	public Color getBlockGradientStart();
	public Color getBlockGradientEnd();
	public Color getBlockBorderColor();
	public Color getBlockTitleColor();
	public Color getBlockTitleTextColor();		
}
