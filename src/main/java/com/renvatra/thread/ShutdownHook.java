/*
 * Thread that releases resources in a fixed order when run. On Windows it closes the plugin
 * context's input, output and master input MIDI devices, then the single-instance lock, then the
 * Spring "dataSource" pool.
 */
package com.renvatra.thread;

import com.renvatra.facade.PluginFacade;
import com.renvatra.spring.utils.SpringUtils;

import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShutdownHook extends Thread{
	private static Logger LOG = LoggerFactory.getLogger(ShutdownHook.class);

	@Override
	public void run() {
		// Any failure, including one from SpringUtils context creation or the BasicDataSource
		// cast, is logged rather than propagated out of run.
		try{
			LOG.debug("Shutdown hook start");
			if(SystemUtils.IS_OS_WINDOWS && PluginFacade.getInstance().getPlugin()!=null
					&& PluginFacade.getInstance().getPlugin().getContext()!=null){
				if(PluginFacade.getInstance().getPlugin().getContext().getInputDevice()!=null){
					PluginFacade.getInstance().getPlugin().getContext().getInputDevice().close();
				}
				if(PluginFacade.getInstance().getPlugin().getContext().getOutputDevice()!=null){
					PluginFacade.getInstance().getPlugin().getContext().getOutputDevice().close();
				}
				if(PluginFacade.getInstance().getPlugin().getContext().getMasterInputDevice()!=null){
					PluginFacade.getInstance().getPlugin().getContext().getMasterInputDevice().close();
				}
			}
			if(PluginFacade.getInstance().getPluginUI()!=null && PluginFacade.getInstance().getPluginUI().getOneInstanceLock()!=null){
				PluginFacade.getInstance().getPluginUI().getOneInstanceLock().close();
			}

			// Touching SpringUtils here creates its context if nothing has yet; a SQLException
			// from close is logged without ending the hook.
			BasicDataSource ds = (BasicDataSource) SpringUtils.getContext().getBean("dataSource");
			if(ds!=null && !ds.isClosed()){
				try {
					ds.close();
				} catch (SQLException e) {
					LOG.error("Error while trying to close connection", e);
				}
			}
			LOG.debug("Shutdown hook end");
		}catch (Throwable e) {
			LOG.error("Error while shuting down", e);
		}
	}
}
