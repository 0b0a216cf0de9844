/*
 * Table model that lists the parameters matching a search text from the common service. It shows
 * each parameter's name in one read-only column. update replaces all rows with the search result
 * and notifies listeners, and getValueAt and getObject cast each row entry back to ParameterBO.
 */
package com.renvatra.ui.builder.model;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class ParameterBOModel extends DefaultTableModel {
	
	public static final long serialVersionUID = 1L;
	
	public ParameterBOModel() {
		this.setColumnCount(1);
	}
	@Override
	public String getColumnName(int column) {
		// Only column 0 has a header; any other index gets an empty name.
		String columnName = "";
		switch (column) {
		case 0: columnName = "Name";
		}
		return columnName;
	}
	@Override
	public Object getValueAt(int row, int column) {
		// Each data-vector entry is the ParameterBO itself rather than a row Vector, so the column
		// index is ignored.
		ParameterBO parameter = (ParameterBO)(Object)getDataVector().get(row);
		return parameter.getName();
	}
	@Override	
    public boolean isCellEditable(int row, int column) {
        return false;
    }
	public void update(String search) {
		List<ParameterBO> parameters = PluginFacade.getInstance().getCommonService().findParameters(search);
		getDataVector().clear();
		getDataVector().addAll((List)parameters);
		fireTableDataChanged();
	}
	public ParameterBO getObject(int row) {
		return (ParameterBO)(Object)this.getDataVector().get(row);
	}
}
