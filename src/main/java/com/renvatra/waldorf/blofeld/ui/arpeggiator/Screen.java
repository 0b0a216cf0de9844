/*
 * Draws the arpeggiator step display: a background, a border, dotted rulers between steps, and one
 * outlined block per visible step. Each block's place, size and stroke come from the accent,
 * timing and length parameters in the ScreenBean's screen description. Drawing uses fixed
 * coordinates in a 720.8 by 196.6 area. The constructor registers the control as an observer of
 * the screen description, so both parameter changes and processed SysEx cause a repaint.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

import com.renvatra.enums.Events;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.ui.controls.MoveableControl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class Screen extends MoveableControl<GuiControlMoveObserver, GuiControlBO> implements IScreen, ParameterObserver{

	@Override
	public int getWidth(){
		return 720;
	}

	@Override
	public int getHeight(){
		return 196;
	}
	
	
	
	
	private static final long serialVersionUID = 1L;
	/**
	 * Scales the ruler y values into pixels; for example, 2.4285 × 8.095 gives about 19.66.
	 */
	private static final double SCALE = 8.095f;
	private static final double H_RATIO = 89.045f;
	private static final double V_RATIO = 24.285f;
	private static final double WIDTH = 720.8193225551613;
	private static final double HEIGHT = 196.58708796958945;
	private static final int MAX_STEPS = 16;
	// Width of one step: the screen width split into 18 columns
	private static final double SINGLE_SEPARATION = 40.04551791973118;
	
	private static final Color BORDER = new Color(213,215,216);
	private static final Color BACKGROUND = new Color(235,240,241);
	private static final Color LCD = new Color(35,58,78);
	private static final BasicStroke STROKE = new BasicStroke( 1.0f );
	private static final float dotted_values[] = {2.0f};
	private static final BasicStroke DOTTED = new BasicStroke(2.0f,
	  BasicStroke.CAP_BUTT,
	  BasicStroke.JOIN_MITER, 2.0f,
	  dotted_values,
	  0.0f);
	private ScreenBean bean;
	
	private Screen(GuiControlBO control) {
		super(control);
	}
	
	/**
	 * The bean's screen description must be set before this constructor runs, because it is
	 * dereferenced here to register the observer.
	 */
	public Screen(ScreenBean bean, GuiControlBO control) {
		super(control);
		this.bean = bean;
		this.bean.getScreenDescription().addObserver(this);
	}

	private void drawBorder(Graphics2D g2) {
		g2.setStroke(STROKE);
		g2.setPaint(BORDER);
		g2.draw(new Rectangle2D.Double(0, 0, WIDTH - 1, HEIGHT - 1));
	}
	
	private void drawBackground(Graphics2D g2) {
		g2.setStroke(STROKE);
		g2.setPaint(BACKGROUND);
		g2.fill(new Rectangle2D.Double(0, 0, WIDTH, HEIGHT));
	}	
	
	private void drawEvenRulers(Graphics2D g2) {
		drawEvenRuler(g2, 1);
		// Position 1 is always drawn. After that, every multiple of four below the step count is
		// drawn if it is within the length: with 16 steps and length 16, i = 4, 8 and 12 give
		// positions 2, 3 and 4.
		for(int i = 2; i <= bean.getSteps() - 1; i++) {
			if(i % 4 == 0 && bean.getScreenDescription().getLength() >= i) {
				drawEvenRuler(g2, (i / 4) + 1);
			}
		}
	}
	
	private void drawEvenRuler(Graphics2D g2, int position) {
		double yStart = 2.428500080108643;
		double yEnd = 21.856500720977785;
		double separation = 160.18207167892473;
		// The separation is four step widths, so each ruler marks the start of a group of four
		// steps. Position 1 gives x ≈ 40.05 and position 2 gives x ≈ 200.23.
		double x =  separation * position - separation + SINGLE_SEPARATION;
		g2.setStroke(DOTTED);
		g2.setPaint(LCD);
		g2.draw(new Line2D.Double(x, yStart * SCALE, x, yEnd * SCALE));
	}
	
	private void drawOddRulers(Graphics2D g2) {
		for(int i = 1; i <= bean.getScreenDescription().getLength(); i++) {
			// Multiples of four are skipped because an even ruler already sits at that x. Odd
			// position 4 would give 5 × 40.05 ≈ 200.23, the same x as even ruler 2.
			if(i % 4 != 0) {
				drawOddRuler(g2, i);
			}
		}
	}
	
	private void drawOddRuler(Graphics2D g2, int position) {
		double yStart = 7.285500240325927;
		double yEnd = 16.999500560760495;
		double x = SINGLE_SEPARATION * position + SINGLE_SEPARATION;
		g2.setStroke(DOTTED);
		g2.setPaint(LCD);
		g2.draw(new Line2D.Double(x, yStart * SCALE, x, yEnd * SCALE));
	}
	
	private void drawBlocks(Graphics2D g2) {
		// Draws length + 1 positions. Since each position p reads index p − 1, the accent, timing
		// and length lists must hold at least length + 1 entries.
		for(int i = 1; i <= bean.getScreenDescription().getLength() + 1; i++) {
			drawBlock(g2, i);
		}	
	}
	
	private void drawBlock(Graphics2D g2, int position) {
		if(bean.isVisible(position)) {
			
			int accentValue =  bean.getScreenDescription().getAccentParameters().get(position - 1).getDecimalValue();
			int timingValue =  bean.getScreenDescription().getTimingParameters().get(position - 1).getDecimalValue();
			
			// One step width is split into the length description's count: a count of 4 gives
			// H_GRID ≈ 10.01. V_GRID is HEIGHT / 20 ≈ 9.83.
			double H_GRID = SINGLE_SEPARATION / bean.getScreenDescription().getLengthDescription().getCount();
			double V_GRID = HEIGHT / 20; 
			// A one-row block would be centred at y ≈ 98.29 − 4.91 = 93.38; each unit of the
			// accent's y offset moves it up by one row.
			double y = HEIGHT / 2 - V_GRID / 2 - V_GRID * bean.getScreenDescription().getAccentDescription().getYOffset(accentValue) ;
			double x = SINGLE_SEPARATION * position + H_GRID * bean.getScreenDescription().getTimingDescription().getXOffset(timingValue);
			
			
			
			g2.setStroke(bean.getScreenDescription().getStroke(position));
			g2.setPaint(LCD);
			g2.draw(new Rectangle2D.Double(x, y, H_GRID * bean.getBlockLength(position), V_GRID * bean.getScreenDescription().getAccentDescription().getHeight(accentValue)));
		}
	}
	
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D)g;
		// Drawing order matters: the background fill would cover the border if drawn after it, and
		// the blocks are drawn last so they sit on top of the rulers.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		drawBackground(g2);
		drawBorder(g2);
		drawEvenRulers(g2);
		drawOddRulers(g2);
		drawBlocks(g2);
	}

	public List<ParameterBO> getLength() {
		return null;
	}
	
	public void processChange(final ParameterBO parameter, final int channel, final Events event) {
		repaint();
	}

	@Override
	public void processSysex(String message) {
		super.processSysex(message);
		repaint();
	}	
	
}
