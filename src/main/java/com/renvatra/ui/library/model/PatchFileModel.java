/*
 * Read-only two-column table model that lists patches by name and category. update replaces the
 * rows with PatchBO objects stored directly in the data vector. getValueAt and getObject cast each
 * entry back, and getValueAt asks the common service for the text to display.
 */
package com.renvatra.ui.library.model;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.PatchBO;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class PatchFileModel extends DefaultTableModel {
        
	public static final long serialVersionUID = 1L;

	public PatchFileModel() {
		setColumnCount(2);
	}

	@Override
	public String getColumnName(int column) {
		// Columns other than 0 and 1 get an empty header.
		String columnName = "";

		switch (column) {
		case 0:
			columnName = "Patch";
			break;
		case 1:
			columnName = "Category";
			break;
		default:
			break;
		}
		return columnName;
	}

	@Override
	public Object getValueAt(int row, int column) {

		// Each data vector entry is itself a PatchBO, not a row vector, so the whole entry serves
		// as the row object.
		PatchBO patch = (PatchBO) (Object) getDataVector().get(row);

		String name = null;
		switch (column) {
		
		case 0:
			name = PluginFacade.getInstance().getCommonService().getNameFromPatchBO(patch);
			break;
		case 1:
			name = PluginFacade.getInstance().getCommonService().getCategoryFromPatchBO(patch);
			break;
		default:
			break;
		}
		return name;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public void update(List<PatchBO> patches) {
		// Clearing first means the table shows only the given list; the event then makes views
		// redraw.
		getDataVector().clear();
		getDataVector().addAll((List) patches);
		fireTableDataChanged();
	}
	
	public PatchBO getObject(int row) {
		return (PatchBO) (Object) getDataVector().get(row);
		
	}
	

}
