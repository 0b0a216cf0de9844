/*
 * Builds the Swing window shared by SysEx plugins. The constructor reads the subclass's
 * properties, fetches the "commonService" bean from the Spring context, loads every value set into
 * ValueSetCache, registers this UI with the PluginFacade singleton and, in standalone mode,
 * installs the plugin description and default configuration. It then lays out the top, bottom,
 * main and side panels. Any exception in that sequence is logged and swallowed, so a failure can
 * leave the window only partly built. Subclasses add cards with addPanel, add tab buttons with
 * addTabButton and switch cards with show; buildGui puts the GUI builder and rule controller on
 * the facade and then builds the panels.
 */
package com.renvatra.plugin;

import com.renvatra.cache.ValueSetCache;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.ValueSetBO;
import com.renvatra.midi.DumpReceiver;
import com.renvatra.midi.MidiDispatcher;
import com.renvatra.properties.AbstractPluginProperties;
import com.renvatra.service.CommonService;
import com.renvatra.spring.utils.SpringUtils;
import com.renvatra.ui.GradientColor;
import com.renvatra.ui.GradientPanel;
import com.renvatra.ui.TopPanel;
import com.renvatra.ui.controllers.GuiBuilderController;
import com.renvatra.ui.controllers.IGuiBuilderController;
import com.renvatra.ui.controllers.RuleController;
import com.renvatra.ui.controls.JTabButton;
import com.renvatra.ui.panels.SidePanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

import jvst.wrapper.VSTPluginAdapter;
import jvst.wrapper.gui.VSTPluginGUIRunner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSysExPlugin<P extends AbstractPluginProperties>
        extends AbstractPluginUI {
    
    // ---------------------------------------------------------------------
    // SLF4J Logger
    // ---------------------------------------------------------------------
    private static Logger LOG = LoggerFactory
            .getLogger(AbstractSysExPlugin.class);
    
    // ---------------------------------------------------------------------
    // STANDARD COMBO DIMENSIONS
    // ---------------------------------------------------------------------
    public static final Dimension DEFAULT_BUTTON_SIZE = new Dimension(90, 16);
    /**
     * Every combo size shares a height of 24 and differs only in width.
     */
    public static final Dimension DEFAULT_COMBO_SIZE = new Dimension(225, 24);
    public static final Dimension MEDIUM_COMBO_SIZE = new Dimension(100, 24);
    public static final Dimension SMALL_COMBO_SIZE = new Dimension(75, 24);
    public static final Dimension TINY_COMBO_SIZE = new Dimension(50, 24);
    
    // ---------------------------------------------------------------------
    // GUI MAIN PANEL
    // ---------------------------------------------------------------------
    protected JPanel frontPanel = new JPanel();
    /**
     * Assigned in initGui from newTopPanelInstance, so it is null until the constructor reaches
     * that step.
     */
    protected TopPanel topPanel;
    protected JPanel synchronizationWizardPanel;
    protected JPanel settingsPanel;
    
    /**
     * Buttons are only ever appended here, in the same order they are added to bottomPanel.
     */
    private List<JTabButton> bottomBarButtons = new ArrayList<JTabButton>();
    private JPanel bottomPanel = new GradientPanel();
    private JPanel mainPanel = new GradientPanel();
    private SidePanel sidePanel = new SidePanel(mainPanel, 400);
    private CardLayout cardLayout = new CardLayout();
    /**
     * Maps each card id to the panel registered under it in mainPanel's CardLayout.
     */
    private HashMap<String, JPanel> panelsMap = new HashMap<String, JPanel>();
    
    private PluginBO pluginBO;
    
    protected P pluginProperties;
    
    private static final long serialVersionUID = 1L;
    
    private CommonService commonService;
    
    public AbstractSysExPlugin(VSTPluginGUIRunner vstGUI,
            VSTPluginAdapter vstPlugin) {
        super(vstGUI, vstPlugin);
        
        // Called from the superclass-side constructor before subclass field initialisers have run,
        // so implementations must not depend on their own instance fields. It must be set before
        // initGui, because the three colour getters read it.
        this.pluginProperties = getPluginProperties();
        this.commonService = (CommonService) SpringUtils.getContext().getBean(
                "commonService");
        
        try {
            
            // The value-set cache is filled first, before the facade or the standalone plugin
            // setup.
            initCache();
            initFacade();
            init();
            
            // The facade receives this plugin's own map instance, which addPanel later fills.
            PluginFacade.getInstance().setPanels(panelsMap);
            
            initGui();
            
        } catch (Exception e) {
            // The exception is only logged; construction finishes and leaves any later steps
            // undone.
            LOG.error(e.getMessage(), e);
        }
        
    }
    
    // In standalone mode, loads the plugin description and wires every
    // parameter to a dispatcher without an output device.
    private void init() {
        if (STANDALONE) {
            PluginBO pluginBO = commonService.getPluginDescription(getPluginCode());
            
            PluginFacade.getInstance().setPlugin(pluginBO);
            
            ConfigurationBO config = commonService.getDefaultConfiguration();
            PluginFacade.getInstance().setConfiguration(config);
            
            // Builds a context with a receiver that dumps to standard output and a dispatcher
            // given a null device. The context is attached to the plugin before the parameters are
            // wired.
            PluginContext context = new PluginContext();
            pluginBO.setContext(context);
            context.setReceiver(new DumpReceiver(System.out, pluginBO));
            // The dispatcher must exist before any call to PluginContext.setOutputDevice, which
            // forwards the device to it.
            context.setDispatcher(new MidiDispatcher(null));
            // Iterates the parameters of the plugin that setPlugin has just installed, and adds
            // the shared dispatcher to each one.
            for (ParameterBO parameter : PluginFacade.getInstance().getParameters())
            {
                parameter.add(pluginBO.getContext().getDispatcher());
            }
        }
    }
    
    @Override
    public void initFacade() {
        LOG.debug("initFacade");
        PluginFacade.getInstance().setPluginUI(this);
    }
    
    private void initCache() {
        Collection<ValueSetBO> valuesSet = commonService.getValueSets();
        for (ValueSetBO valueSet : valuesSet) {
            ValueSetCache.getInstance().put(valueSet);
        }
    }
    
    private void initGui() {
        topPanel = newTopPanelInstance();
        bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        // The CardLayout is what lets show(panelId) switch between the panels registered through
        // addPanel.
        mainPanel.setLayout(cardLayout);
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.SOUTH);
        add(mainPanel, BorderLayout.CENTER);
        
        // Each gradient pair comes from pluginProperties, so a null gradient there causes an
        // exception here, which the constructor then logs.
        topPanel.setForeground(getTopPanelColor().getForegroundColor());
        topPanel.setBackground(getTopPanelColor().getBackgroundColor());
        bottomPanel.setForeground(getBottomPanelColor().getForegroundColor());
        bottomPanel.setBackground(getBottomPanelColor().getBackgroundColor());
        mainPanel.setForeground(getMainPanelColor().getForegroundColor());
        mainPanel.setBackground(getMainPanelColor().getBackgroundColor());
        
        initSidePanel();
        
        // Passing null centres the window on the screen.
        setLocationRelativeTo(null);
    }
    
    private void initSidePanel()
    {
        add(sidePanel, BorderLayout.EAST);
        // Starts hidden; the facade receives the reference so other code can show it.
        sidePanel.setVisible(false);
        sidePanel.setForeground(Color.WHITE);
        // The side panel's background is taken from the top panel's foreground colour, not its
        // background.
        sidePanel.setBackground(getTopPanelColor().getForegroundColor());
        
        PluginFacade.getInstance().setSidePanel(sidePanel);
    }
    
    protected void buildGui(PluginBO plugin, IGuiBuilderController customBuilder)
    {
        // The builder and rule controller are placed on the facade before buildPanels runs,
        // replacing any that were set earlier.
        GuiBuilderController builder = new GuiBuilderController(this);
        builder.setCustomGuiBuilder(customBuilder);
        RuleController ruleController = new RuleController();
        
        PluginFacade facade = PluginFacade.getInstance();
        facade.setGuiBuilder(builder);
        facade.setRuleController(ruleController);
        
        builder.buildPanels(plugin);
    }
    
    protected void addTabButton(JTabButton button) {
        bottomBarButtons.add(button);
        bottomPanel.add(button);
    }
    
    /**
     * A repeated id replaces the map entry, but the earlier panel stays added to mainPanel.
     */
    protected void addPanel(JPanel panel, String id) {
        panelsMap.put(id, panel);
        mainPanel.add(panel, id);
    }
    
    /**
     * An id that was never passed to addPanel leaves the current card shown.
     */
    public void show(String panelId) {
        cardLayout.show(mainPanel, panelId);
    }
    
    @Override
    public HashMap<String, JPanel> getPanels() {
        // Returns the live map, so callers see and affect later additions.
        return panelsMap;
    }
    
    public SidePanel getSidePanel() {
        return sidePanel;
    }
    
    public void setSidePanel(SidePanel sidePanel) {
        this.sidePanel = sidePanel;
    }
    
    // ---------------------------------------------------------------------
    // VISUAL SETTINGS
    // ---------------------------------------------------------------------
    public abstract P getPluginProperties();
    
    @Override
    protected GradientColor getTopPanelColor() {
        return pluginProperties.getTopPanelGradient();
    }
    
    @Override
    protected GradientColor getBottomPanelColor() {
        return pluginProperties.getBottomPanelGradient();
    }
    
    @Override
    protected GradientColor getMainPanelColor() {
        return pluginProperties.getMainPanelGradient();
    }
    
    public TopPanel getTopPanel() {
        return topPanel;
    }
}
