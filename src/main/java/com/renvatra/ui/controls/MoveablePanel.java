/*
 * Base panel that the user can drag around while the plugin is in build mode, keeping the panel's
 * location and the position stored on its attached business object in step. A press records the
 * pointer offset and whether Alt was down, and each drag picks the snap step. The public move
 * method relocates the panel on the snapped grid. A qualifying release calls the subclass's
 * notifyObservers.
 */
package com.renvatra.ui.controls;

import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.AbstractBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.GuiMoveObserver;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.properties.AbstractPluginProperties;
import com.renvatra.ui.utils.UIUtils;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public abstract class MoveablePanel<T extends GuiMoveObserver, B extends AbstractBO> extends JPanel
		implements MouseListener, MouseMotionListener, ParameterObserver
{

	public static final long serialVersionUID = 1L;

	/**
	 * Being static, this is shared by every instance, so a Control-drag on one panel changes the
	 * step that all panels use until the next drag event.
	 */
	protected static int snap = MoveablePanel.SNAP_GRID;

	protected static final int SNAP_GRID = 5;
	protected static final int SNAP_FINE = 2;
	/**
	 * Pointer offset, taken as the pointer's screen position minus the panel's location; it is set
	 * on press and refreshed after each move.
	 */
	protected int lastX;
	protected int lastY;

	/**
	 * getObservers returns this list itself, so callers can change it directly.
	 */
	protected List<T> observers = new ArrayList<T>();

	protected AbstractPluginProperties pluginProperties = PluginFacade.getInstance().getPluginProperties();
	private B component;
	/**
	 * Alt state captured at press time; a release notifies only when it was true, and every
	 * release clears it.
	 */
	private boolean isAltDownWhenPressed;

	public abstract void notifyObservers();

	public B getComponent()
	{
		return component;
	}

	public void setComponent(B component)
	{
		this.component = component;
	}

	@Override
	public void processChange(ParameterBO parameterBO, int channel, Events events)
	{
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Holding Control selects the fine step of 2 pixels; otherwise the grid step of 5 is used.
		if (e.isControlDown())
		{
			snap = SNAP_FINE;
		} else
		{
			snap = SNAP_GRID;
		}

	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		moveMousePressed(e);
	}

	protected void moveMousePressed(MouseEvent e)
	{
		lastX = e.getLocationOnScreen().x - getX();
		lastY = e.getLocationOnScreen().y - getY();
		isAltDownWhenPressed = e.isAltDown();
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		// Notifies only for a left-button release in build mode after an Alt press, and only when
		// the snapped pointer still matches the stored offset on at least one axis. For example,
		// with snap 5, a screen x of 123 floors to 120, and minus a panel x of 100 this gives 20,
		// which must equal lastX.
		if (MouseEvent.BUTTON1 == e.getButton()
				&& PluginFacade.getInstance().isBuildMode()
				&& isAltDownWhenPressed
				&& (lastX == (e.getLocationOnScreen().x) / this.snap * this.snap - this.getX() || lastY == (e.getLocationOnScreen().y)
						/ this.snap * this.snap - this.getY()))
		{
			notifyObservers();
		}
		isAltDownWhenPressed = false;
	}

	public List<T> getObservers()
	{
		return observers;
	}

	public void add(T observer)
	{
		this.observers.add(observer);
	}

	public void move(MouseEvent e)
	{
		// Outside build mode, move requests are ignored.
		if (PluginFacade.getInstance().isBuildMode())
		{

			// The pointer's screen position is floored to the snap step, offset by lastX, and then
			// passed through roundSnap with the same step.
			int posX = UIUtils.roundSnap((e.getLocationOnScreen().x) / this.snap * this.snap - this.lastX,
					this.snap);
			int posY = UIUtils.roundSnap((e.getLocationOnScreen().y) / this.snap * this.snap - this.lastY,
					this.snap);

			((IAbsolutePosition) getComponent()).setX(posX);

			((IAbsolutePosition) getComponent()).setY(posY);

			// The component must implement IAbsolutePosition, or the casts above throw
			// ClassCastException; the stored position and the panel's location receive the same
			// values.
			this.setLocation(posX, posY);
			// The offset is recomputed against the new location, so the next move starts from
			// where the panel now sits.
			this.lastX = UIUtils.roundSnap(e.getLocationOnScreen().x - this.getX(), this.snap);
			this.lastY = UIUtils.roundSnap(e.getLocationOnScreen().y - this.getY(), this.snap);
		}
	}
}
