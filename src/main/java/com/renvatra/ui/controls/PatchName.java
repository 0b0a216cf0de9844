/*
 * Shows a patch name as centred text over an image in a bundled TrueType font, and rebuilds that
 * text from incoming sysex data. When a message is a patch dump, each name parameter from the
 * patch-name definition is decoded from the dump, stored on the parameter and turned into text by
 * the definition's converter. The pieces are joined into the label text, and the dump's category
 * value is written to the definition's category parameter.
 */
package com.renvatra.ui.controls;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.SysexReceiveObserver;
import com.renvatra.synth.IPatchNameDefinition;
import com.renvatra.ui.library.controllers.SynchronizationController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class PatchName extends JPanel implements SysexReceiveObserver
{

	private ImageIcon icon;
	private JLabelAA label;
	private IPatchNameDefinition patchNameDefinition;

	public PatchName(String text, ImageIcon image, IPatchNameDefinition patchNameDefinition)
	{
		this.icon = image;
		setPreferredSize(new Dimension(150, 32));
		this.patchNameDefinition = patchNameDefinition;

		label = new JLabelAA(image);
		// The text is trimmed here and in setText, so a null text throws a NullPointerException.
		label.setText(text.trim());

		Font font = null;
		try (InputStream is = PatchName.class.getResourceAsStream("/com/renvatra/ui/fonts/TinDog.ttf"))
		{
			font = Font.createFont(Font.TRUETYPE_FONT, is);

		} catch (FontFormatException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		// The loaded font comes at a default size, so it is resized to 13 points before use.
		font = font.deriveFont(13f);
		label.setFont(font);
		label.setForeground(new Color(75, 95, 118));

		label.setHorizontalTextPosition(JLabelAA.CENTER);
		label.setVerticalTextPosition(JLabelAA.CENTER);

		add(label);

		setOpaque(false);
	}

	public void setText(String text)
	{
		label.setText(text.trim());
		// Revalidating makes the layout measure the label again for the new text length.
		label.revalidate();
	}

	@Override
	public void processSysex(String dataString)
	{
		SynchronizationController sc = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController();

		StringBuilder sb = new StringBuilder();
		Integer decimalValue;
		// Any message that is not a patch dump is ignored, and the name and category stay as they
		// were.
		if (sc.isPatchDump(dataString))
		{
			for (ParameterBO patchNameParam : patchNameDefinition.getPatchNameParameters())
			{
				decimalValue = sc.getValueFromDump(dataString, patchNameParam);
				// The raw dump integer is divided by the transform base from ApplicationConstants
				// and stored on the parameter before the parameter is passed to the converter.
				patchNameParam.setValue(new BigDecimal(decimalValue).divide(ApplicationConstants.VST_TRANSFORM_BASE));
				sb.append(patchNameDefinition.getConverter().getString(patchNameParam));
			}
			setText(sb.toString());
			Long categoryValue = (long) sc.getValueFromDump(dataString, patchNameDefinition.getCategoryParameter());
			patchNameDefinition.getCategoryParameter().setDecimalValue(categoryValue);
		}
	}
}
