/*
 * Builds the editor's top bar: a patch-name display that opens a rename dialog, a Get Patch split
 * button, a logo, a save button writing the edit patch to a .syx file, a help icon opening the
 * documentation in the browser, and bank and patch combo boxes. Bank and patch choices go to a
 * BankController. Patch requests go through a SynchronizationController that callers must set with
 * setSynchronizationController after construction. Subclasses supply the patch-name definition and
 * may override the logo path.
 */
package com.renvatra.ui;

import com.google.common.io.Files;
import com.renvatra.controllers.PatchFileController;
import com.renvatra.controllers.PatchNameController;
import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.FactoryBankBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.properties.AbstractPluginProperties;
import com.renvatra.synth.IPatchNameDefinition;
import com.renvatra.ui.controls.PatchName;
import com.renvatra.ui.dialogs.PatchNameDialog;
import com.renvatra.ui.library.controllers.BankController;
import com.renvatra.ui.library.controllers.SynchronizationController;
import com.renvatra.ui.menu.PatchPopUpMenu;
import com.renvatra.ui.menu.SavePopUpMenu;
import com.renvatra.ui.menu.SearchPopUpMenu;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.miginfocom.swing.MigLayout;

import com.alexandriasoftware.swing.JSplitButton;
import com.alexandriasoftware.swing.action.SplitButtonActionListener;

public abstract class TopPanel extends GradientPanel {
	public static final long serialVersionUID = 1L;

	private boolean isActive = false;
	
	private JComboBox bank;
	private JComboBox patch;
	private JSplitButton btnRequestPatch;
	private SynthBO synth;
	
	private BankController bankController;
	private PatchNameController patchNameController;
	private SynchronizationController synchronizationController;
	private PatchName patchName; 
	/**
	 * Decides which selectors are shown and the label colors
	 */
	private AbstractPluginProperties pluginProperties = PluginFacade.getInstance().getPluginProperties();
	private PatchPopUpMenu patchPopUpMenu;
	private SavePopUpMenu savePopUpMenu;
	private SearchPopUpMenu searchPopUpMenu;
	private JSplitButton btnSave;
	private JSplitButton btnSearch;
	/**
	 * Last path used for saving a file
	 */
	private String lastSavePath;
	private JLabel btnHelp;
	
	
	/**
	 * Classpath path of the logo image; subclasses override it to show a different logo.
	 */
	public String getLogoURI(){
		return "/com/renvatra/ui/images/renvatraLogoAloneForVst.png";
	}
	
	/**
	 * Field initializers, including pluginProperties, have run before this body.
	 * getPatchNameDefinition is called from here, so a subclass implementation runs before that
	 * subclass's own fields are initialized.
	 */
	public TopPanel() {
		
		// Seven MigLayout columns in one 32-pixel row: cell 0 holds the name and the Get Patch
		// button, 1 the logo, 3 save, 4 help, and 5 the bank and patch selectors, which flow there
		// in the order they are added.
		setLayout(new MigLayout("", "[171px][50.00px,grow,center][137.00][][][][]", "[32px]"));
		synth = PluginFacade.getInstance().getPlugin().getSynthesizer();
		bankController = new BankController();
		// The controller gives the initial name text, so it must exist before patchName is
		// created.
		patchNameController = new PatchNameController(getPatchNameDefinition());
		
		patchPopUpMenu = new PatchPopUpMenu();
		
		patchName = new PatchName(patchNameController.getPatchNameFromParameters(), new ImageIcon(TopPanel.class.getResource("/com/renvatra/ui/images/BlueScreen.png")), getPatchNameDefinition());
		patchName.addMouseListener(new DefaultMouseListener() {
			
			@Override
			public void mouseRightClick(MouseEvent e) {
			}
			
			@Override
			public void mouseLeftClick(MouseEvent e) {
				// The dialog is read right after setVisible returns. Only a confirmed edit writes
				// the name parameters, sets the category value, notifies its observers with
				// GUI_VALUE_CHANGE and refreshes the shown text.
				PatchNameDialog editName = new PatchNameDialog(PluginFacade.getInstance().getApplicationFrame(), getPatchNameController().getPatchNameFromParameters(), getPatchNameController());
				editName.setVisible(true);
				if(!editName.isCancelled()){
					TopPanel.this.getPatchNameController().updatePatchNameParameters(editName.getPatchName());
					TopPanel.this.getPatchNameController().getPatchCategory().setDecimalValue(editName.getCategory());
					TopPanel.this.getPatchNameController().getPatchCategory().notifyObservers(Events.GUI_VALUE_CHANGE);
					TopPanel.this.getPatchName().setText(editName.getPatchName());
				}
			}
		});
		patchName.setBorder(null);
		patchName.setPreferredSize(new Dimension(150, 32));
		
		add(patchName, "flowx,cell 0 0");
		patchName.setLayout(new GridLayout(1, 0, 0, 0));
		
		btnRequestPatch = new JSplitButton("Get Patch     ");
		btnRequestPatch.setPopupMenu(patchPopUpMenu);
	    add(btnRequestPatch, "cell 0 0");
		// Must follow creation of btnRequestPatch, which initRequestPatch sizes and wires.
		initRequestPatch();
		
		
		JLabel lblLogo = new JLabel("");
		lblLogo.setIcon(new ImageIcon(TopPanel.class.getResource(getLogoURI())));
		add(lblLogo, "cell 1 0,alignx center,aligny center");
		
		savePopUpMenu = new SavePopUpMenu();
		searchPopUpMenu = new SearchPopUpMenu();
		
		btnSave = new JSplitButton("   ");
		btnSave.setSelectedIcon(new ImageIcon(TopPanel.class.getResource("/com/renvatra/ui/images/saveBlue16.png")));
		btnSave.setPreferredSize(new Dimension(34, 30));
		btnSave.setIcon(new ImageIcon(TopPanel.class.getResource("/com/renvatra/ui/images/saveGrey.png")));
		btnSave.setPopupMenu(savePopUpMenu);
		// The main part of the save button runs saveAs; splitButtonClicked adds no action.
		btnSave.addSplitButtonActionListener(new SplitButtonActionListener() {
			public void splitButtonClicked(ActionEvent e) {
			}
			
			public void buttonClicked(ActionEvent e) {
				saveAs();
			}
		});
		add(btnSave, "cell 3 0");
		

		btnHelp = new JLabel("");
		btnHelp.setIcon(new ImageIcon(TopPanel.class.getResource("/com/renvatra/ui/images/infoBlue32.png")));
		btnHelp.addMouseListener(new DefaultMouseListener() {
			
			@Override
			public void mouseRightClick(MouseEvent e) {
			}
			
			@Override
			public void mouseLeftClick(MouseEvent e) {
				try {
					// Opens the documentation page in the system browser; URI or browser failures
					// are printed, not shown to the user.
					URI uri = new URI("http://www.editor-docs.example:8000/wiki/Editor%20Documentation");
					Desktop dt = Desktop.getDesktop(); 
					dt.browse(uri); 
				} catch (URISyntaxException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		add(btnHelp, "cell 4 0");
		
		
		//##### Combo Boxes
		
		//Bank
		JLabel lblBank = new JLabel("Bank");
		lblBank.setForeground(pluginProperties.getKnobTextColor());
		// The bank label and combo are added only when the plugin properties allow bank selection;
		// the combo is still created and wired either way.
		if(pluginProperties.isBankSelectionAvailable()){			
			add(lblBank, "cell 5 0,alignx right,aligny center");
		}
		bank = new JComboBox();
		initBankCombo();
		
		//Patch
		JLabel lblPatch = new JLabel("Patch");
		lblPatch.setForeground(pluginProperties.getKnobTextColor());
		if(pluginProperties.isPatchSelectionAvailable()){
			add(lblPatch, "cell 5 0,alignx right,aligny center");
		}
		patch = new JComboBox();
		// initPatchCombo reads the bank combo's selected item, so initBankCombo must run first and
		// its model must have a selection.
		initPatchCombo();
	}
	
	
	/**
	 * Save as program
	 */
	private void saveAs() {
		new FileDialog(PluginFacade.getInstance().getApplicationFrame(), "Choose a file", FileDialog.LOAD);
		
		// Starts at the last saved file's location; with no path yet, the chooser uses its default
		// directory.
		JFileChooser fileChooser = new JFileChooser(getLastSavePath());
		fileChooser.setFileFilter(new FileNameExtensionFilter("System Exclusive (*.syx)", "syx"));
		int result = fileChooser.showSaveDialog(PluginFacade.getInstance().getApplicationFrame());
		PatchFileController pfc = new PatchFileController();
		// The chosen path is remembered even if the dialog was then cancelled.
		if(fileChooser.getSelectedFile() != null){
			setLastSavePath(fileChooser.getSelectedFile().getAbsolutePath());
		}
		if (result == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
		    String filename = fileChooser.getSelectedFile().getAbsolutePath();
		    File saveFile = fileChooser.getSelectedFile();
		    // Guava returns an empty extension when there is none, so "/music/lead" becomes
		    // "/music/lead.syx" while "lead.bin" is kept.
		    if("".equals(Files.getFileExtension(saveFile.getAbsolutePath()))){
		    	saveFile = new File(fileChooser.getSelectedFile()+".syx");
		    }
		    System.out.println("You chose " + filename);
		    // The list written is built from the plugin context's edit patch.
		    List<PatchBO> patches = Arrays.asList(PluginFacade.getInstance().getPlugin().getContext().getEditPatch());
		    try {
		    	// 0 equals JOptionPane.YES_OPTION, so a new file is written without asking and an
		    	// existing one only after Yes.
		    	int confirm = 0;
		    	if(saveFile.exists()){
		    		confirm = JOptionPane.showConfirmDialog(PluginFacade.getInstance().getApplicationFrame(), "Replace existing file?");
		    	}
		    	if(confirm==JOptionPane.YES_OPTION){
		    		pfc.savePatch(patches, saveFile);
		    	}
			} catch (IOException e) {
				// A write failure shows a warning dialog instead of propagating.
				JOptionPane.showMessageDialog(PluginFacade.getInstance().getApplicationFrame(), "Problem while saving file", "File saving", JOptionPane.WARNING_MESSAGE);
			}
		} else {
		    System.out.println("You cancelled the choice");
		}
	}
	
	/**
	 * Clicking the main part asks the synchronization controller for the current patch, so that
	 * controller must already be set.
	 */
	private void initRequestPatch() {
		btnRequestPatch.setPreferredSize(new Dimension(72, 30));
		btnRequestPatch.addSplitButtonActionListener(new SplitButtonActionListener() {
			
			@Override
			public void splitButtonClicked(ActionEvent e) {
			}
			
			@Override
			public void buttonClicked(ActionEvent e) {
				synchronizationController.requestPatch();
			}
		});
	}
	
	private void initBankCombo() {
		bank.setModel(bankController.getBankComboBoxModel());
		if(pluginProperties.isBankSelectionAvailable()){
			add(bank, "cell 5 0,alignx right,aligny center");
		}
		bank.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent event) {
				// Only SELECTED events act, so the deselect event for the old bank is ignored. The
				// patch combo gets the new bank's patch list first, then the bank and the patch
				// that new model has selected are passed to the controller.
				if(event.getStateChange()==ItemEvent.SELECTED){
					// Bank items are ComboBOItem wrappers of FactoryBankBO, while patch items are
					// Integers.
					FactoryBankBO factoryBank = 
							((ComboBOItem<FactoryBankBO>) bank.getSelectedItem()).getBo();
					patch.setModel(bankController.getPatchComboBoxModel(factoryBank));
					bankController.selectBank(((ComboBOItem<FactoryBankBO>)event.getItem()).getBo());
					bankController.selectPatch((Integer)patch.getSelectedItem());
				}
			}
		});
	}
	
	private void initPatchCombo() {
		FactoryBankBO factoryBank = 
				((ComboBOItem<FactoryBankBO>) bank.getSelectedItem()).getBo();
		patch.setModel(bankController.getPatchComboBoxModel(factoryBank));
		if(pluginProperties.isPatchSelectionAvailable()){
			add(patch, "cell 5 0,alignx right,aligny center");
		}
		patch.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent event) {
				// On selection, the bank and patch are both sent to the controller, the event
				// thread pauses 100 ms, and then the patch is requested through the
				// synchronization controller.
				if(event.getStateChange()==ItemEvent.SELECTED){
					bankController.selectBank(((ComboBOItem<FactoryBankBO>)bank.getSelectedItem()).getBo());
					bankController.selectPatch((Integer)event.getItem());
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					synchronizationController.requestPatch();
				}
			}
		});
	}
	
	/**
	 * @return Definition for patch name (must be defined for a specific synth, used to edit
	 * patch name)
	 */
	public abstract IPatchNameDefinition getPatchNameDefinition();
	public PatchNameController getPatchNameController() {
		return patchNameController;
	}
	/**
	 * Replacing the controller does not rebuild patchName, which keeps the definition and text it
	 * was built with.
	 */
	public void setPatchNameController(PatchNameController patchNameController) {
		this.patchNameController = patchNameController;
	}
	public PatchName getPatchName() {
		return patchName;
	}
	public SynchronizationController getSynchronizationController() {
		return synchronizationController;
	}
	public void setSynchronizationController(SynchronizationController synchronizationController) {
		// Also hands the controller to the patch popup menu, so the button and the menu use the
		// same one.
		this.synchronizationController = synchronizationController;
		patchPopUpMenu.setSynchronizationController(synchronizationController);
	}
	/**
	 * Get the last path used when saving
	 * a file
	 * @return last path used for saving
	 */
	public String getLastSavePath() {
		// Holds the full path of the last file chosen in saveAs, not just its folder.
		return lastSavePath;
	}
	/**
	 * Set last path used for saving a file
	 * @param lastSavePath Path to save
	 */
	public void setLastSavePath(String lastSavePath) {
		this.lastSavePath = lastSavePath;
	}
	
}
