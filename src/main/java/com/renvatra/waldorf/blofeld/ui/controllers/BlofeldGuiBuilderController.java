/*
 * Builds the Swing panel for a Blofeld arpeggiator control and places it on the builder's main
 * panel. The builder calls buildControl once per stored control. A matching control gets a 16-step
 * Screen wired to the move observer and the builder's pop-up menu listener. The Screen is
 * positioned at the control's saved X and Y, and it is recorded in the shared id-to-panel map.
 */
package com.renvatra.waldorf.blofeld.ui.controllers;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.ui.builder.ControlBuilderPopUpListener;
import com.renvatra.ui.controllers.IGuiBuilderController;
import com.renvatra.ui.enums.ControlTypeEnum;
import com.renvatra.ui.panels.JGroupPanel;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.AccentDescription;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.LengthDescription;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.Screen;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.ScreenBean;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.ScreenDescription;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.TimingDescription;

import java.util.Map;

import javax.swing.JPanel;

public class BlofeldGuiBuilderController implements IGuiBuilderController {

	@Override
	public void buildControl(GuiControlMoveObserver observer, GuiControlBO control,
			Map<Long, JPanel> controls, JGroupPanel mainPanel) {
		// Only controls whose type code equals the BLO_ARP enum name are handled, and any other
		// type returns without adding anything.
		if(control.getControlType().getCode().equals(ControlTypeEnum.BLO_ARP.name())) {
			ScreenBean bean = new ScreenBean();
			// The arpeggiator screen is built with a fixed 16 steps.
			bean.setSteps(16);
			ScreenDescription sDesc = new ScreenDescription();
			bean.setScreenDescription(sDesc);
			
			// The length, accent and timing descriptions are attached before the Screen is
			// constructed from the bean.
			sDesc.setLengthDescription(new LengthDescription());
			sDesc.setAccentDescription(new AccentDescription());
			sDesc.setTimingDescription(new TimingDescription());
			Screen arpScreen = new Screen(bean,control);
			arpScreen.add(observer);
			// Only the position comes from the stored control, while the width and height are kept
			// from the Screen itself.
			arpScreen.setBounds(control.getX().intValue(),control.getY().intValue(),arpScreen.getWidth(),arpScreen.getHeight());
			arpScreen.addMouseListener(new ControlBuilderPopUpListener());
			mainPanel.add(arpScreen);
			// Map.put keys the panel by control id, so a second control with the same id replaces
			// the earlier entry.
			controls.put(control.getId(), arpScreen);
		}
	}
}
