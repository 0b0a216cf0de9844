/*
 * Wraps a component in a bordered container that, in build mode only, lets the user drag its edges
 * or corners to resize it, or drag it to move it. Steps snap to 5 pixels, or to 1 pixel while
 * Control is held. The listener relies on mousePressed running first: it records the drag mode
 * from the border cursor and the start point, and drags with no start point are ignored. Each
 * accepted change is copied into the GuiBlockBO. On release, every registered observer receives
 * that block.
 */
package com.renvatra.ui.controls.resize;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.notify.GuiBlockMoveObserver;
import com.renvatra.ui.utils.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.MouseInputListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Resizable extends JComponent
{

	private static Logger LOG = LoggerFactory.getLogger(Resizable.class);

	/**
	 * This is the current step size, set again on every drag event from the Control key.
	 */
	protected int snap = SNAP_GRID;

	protected static final int SNAP_GRID = 5;
	protected static final int SNAP_FINE = 1;

	private int dx, dy;
	/**
	 * This is the offset from the component origin to the pointer's screen position, used to place
	 * the component while moving it.
	 */
	private int lastX;
	private int lastY;
	private int lastSnapedX;
	private int lastSnapedY;

	protected List<GuiBlockMoveObserver> observers = new ArrayList<GuiBlockMoveObserver>();
	private GuiBlockBO block;
	private boolean isNewSize = false;

	public Resizable(Component comp, GuiBlockBO block)
	{
		// The border is 8 pixels thick. The block is assigned after the chained constructor has
		// already installed the listeners.
		this(comp, new ResizableBorder(8));
		this.block = block;
	}

	public void add(GuiBlockMoveObserver observer)
	{
		this.observers.add(observer);
	}

	public void remove(GuiBlockMoveObserver gui)
	{
		observers.remove(gui);
	}

	public void notifyObservers()
	{
		for (GuiBlockMoveObserver observer : observers)
		{
			// Null observers are skipped.
			if (observer != null)
			{
				observer.processChange(block);
			}
		}

	}

	public Resizable(Component comp, ResizableBorder border)
	{
		setLayout(new BorderLayout());
		add(comp);
		// Outside build mode, no listeners are added, so the block cannot be resized or moved.
		if (PluginFacade.getInstance().isBuildMode())
		{
			addMouseListener(resizeListener);
			addMouseMotionListener(resizeListener);
		}
		setBorder(border);

	}

	/**
	 * This must run after setBounds. It relays out the parent and then copies the new bounds into
	 * the block.
	 */
	private void resize()
	{
		if (getParent() != null)
		{
			((JComponent) getParent()).revalidate();
		}
		this.block.setWidth(getWidth());
		this.block.setHeight(getHeight());

		this.block.setX(getX());
		this.block.setY(getY());
		isNewSize = true;
	}

	MouseInputListener resizeListener = new MouseInputAdapter()
	{
		@Override
		public void mouseMoved(MouseEvent me)
		{
			if (hasFocus())
			{
				ResizableBorder border = (ResizableBorder) getBorder();
				setCursor(Cursor.getPredefinedCursor(border.getCursor(me)));
			}
		}

		@Override
		public void mouseExited(MouseEvent mouseEvent)
		{
			setCursor(Cursor.getDefaultCursor());
		}

		private int cursor;
		private Point startPos = null;

		public void mousePressed(MouseEvent me)
		{
			ResizableBorder border = (ResizableBorder) getBorder();
			// The border cursor under the press point fixes the drag mode until the button is
			// released.
			cursor = border.getCursor(me);
			startPos = me.getPoint();
			requestFocus();
			repaint();
			// For example, a pointer at screen x 300 over a component at x 120 gives lastX 180.
			lastX = me.getLocationOnScreen().x - getX();
			lastY = me.getLocationOnScreen().y - getY();
			lastSnapedX = me.getLocationOnScreen().x;
			lastSnapedY = me.getLocationOnScreen().y;
		}

		public void mouseDragged(MouseEvent me)
		{
			if (me.isControlDown())
			{
				snap = SNAP_FINE;
			} else
			{
				snap = SNAP_GRID;
			}

			if (startPos != null)
			{
				int x = getX();
				int y = getY();
				int screenX = me.getLocationOnScreen().x;
				int screenY = me.getLocationOnScreen().y;
				int w = getWidth();
				int h = getHeight();

				int xPosOnScreen = me.getLocationOnScreen().x;
				int yPosOnScreen = me.getLocationOnScreen().y;

				// dx and dy are measured in component coordinates from startPos, which each branch
				// resets as its moving edge requires.
				int dx = me.getX() - startPos.x;
				int dy = me.getY() - startPos.y;

				switch (cursor)
				{
					case Cursor.SW_RESIZE_CURSOR:
						// Both dimensions must stay at least 50 pixels. For example, w 100 with dx
						// 60 gives 40, so that step is rejected.
						if (w - dx >= 50 && h + dy >= 50)
						{
							setBounds(x + dx, y, w - dx, h + dy);

							// Only the y value is advanced. The left edge moves with the pointer,
							// so the pointer's local x stays near startPos.x.
							startPos = new Point(startPos.x, me.getY());
							resize();
						}
						break;
					case Cursor.SE_RESIZE_CURSOR:
						if (w + dx >= 50 && h + dy >= 50)
						{
							setBounds(x, y, w + dx, h + dy);
							startPos = me.getPoint();
							resize();
						}
						break;
					case Cursor.NW_RESIZE_CURSOR:
						if (w - dx >= 50 && h - dy >= 50)
						{
							// Width and height are applied separately, and each only when its new
							// size is a multiple of snap. For example, with snap 5 and w 100, dx
							// -3 gives 103 and is skipped, while dx -5 gives 105 and is applied.
							if ((w - dx) % snap == 0)
							{
								setBounds(x + dx, y, w - dx, h);

							}

							if ((h - dy) % snap == 0)
							{
								// getX and getWidth are read again so that the width change just
								// applied is kept.
								setBounds(getX(), y + dy, getWidth(), h - dy);
							}
							resize();
						}
						break;
					case Cursor.NE_RESIZE_CURSOR:
						if (w + dx >= 50 && h - dy >= 50)
						{
							if ((w + dx) % snap == 0)
							{
								setBounds(x, y, w + dx, h);
							}

							if ((h - dy) % snap == 0)
							{
								setBounds(getX(), y + dy, getWidth(), h - dy);
							}
							startPos = new Point(me.getX(), startPos.y);
							resize();
						}
						break;
					case Cursor.N_RESIZE_CURSOR:
						// Edge drags only act when the pointer's screen coordinate is a multiple
						// of snap. All four bounds then pass through UIUtils.roundSnap.
						if (h - dy >= 50 && screenY % snap == 0)
						{
							setBounds(
									UIUtils.roundSnap(x, snap),
									UIUtils.roundSnap(y + dy, snap),
									UIUtils.roundSnap(w, snap),
									UIUtils.roundSnap(h - dy, snap));
							resize();
							lastSnapedY = me.getLocationOnScreen().y;
						}
						break;
					case Cursor.S_RESIZE_CURSOR:
						if (h + dy >= 50 && screenY % snap == 0)
						{
							setBounds(
									UIUtils.roundSnap(x, snap),
									UIUtils.roundSnap(y, snap),
									UIUtils.roundSnap(w, snap),
									UIUtils.roundSnap(h + dy, snap));
							startPos = me.getPoint();
							resize();
							lastSnapedY = me.getLocationOnScreen().y;
						}
						break;
					case Cursor.W_RESIZE_CURSOR:
						if (w - dx >= 50 && screenX % snap == 0)
						{
							setBounds(
									UIUtils.roundSnap(x + dx, snap),
									UIUtils.roundSnap(y, snap),
									UIUtils.roundSnap(w - dx, snap),
									UIUtils.roundSnap(h, snap));
							resize();
							lastSnapedX = me.getLocationOnScreen().x;
						}
						break;
					case Cursor.E_RESIZE_CURSOR:
						if (w + dx >= 50 && screenX % snap == 0)
						{
							setBounds(
									UIUtils.roundSnap(x, snap),
									UIUtils.roundSnap(y, snap),
									UIUtils.roundSnap(w + dx, snap),
									UIUtils.roundSnap(h, snap));
							startPos = me.getPoint();
							resize();
							lastSnapedX = me.getLocationOnScreen().x;
						}
						break;
					case Cursor.MOVE_CURSOR:
						xPosOnScreen = me.getLocationOnScreen().x;
						yPosOnScreen = me.getLocationOnScreen().y;

						// Integer division followed by multiplication floors the pointer to the
						// snap step. For example, with snap 5, screen x 303 and lastX 180, posX
						// becomes 300 - 180 = 120.
						int posX = (me.getLocationOnScreen().x) / Resizable.this.snap * Resizable.this.snap - lastX;
						int posY = (me.getLocationOnScreen().y) / Resizable.this.snap * Resizable.this.snap - lastY;

						// The block receives the unrounded position, while the component is placed
						// at the rounded one.
						block.setX(posX);
						block.setY(posY);

						Resizable.this.setLocation(UIUtils.roundSnap(posX, snap),
								UIUtils.roundSnap(posY, snap));

						// The offset is recomputed from the new location so that the next move
						// continues from it.
						lastX = UIUtils.roundSnap(me.getLocationOnScreen().x - Resizable.this.getX(), snap);
						lastY = UIUtils.roundSnap(me.getLocationOnScreen().y - Resizable.this.getY(), snap);
						break;
					default:
				}

				setCursor(Cursor.getPredefinedCursor(cursor));
			}
		}

		public void mouseReleased(MouseEvent mouseEvent)
		{
			// Clearing startPos ends the drag. Observers are notified on every release, even when
			// nothing changed.
			startPos = null;
			notifyObservers();
			LOG.debug("lastX: " + lastX);
			LOG.debug("lastY: " + lastY);
		}
	};
}
