/*
 * Table model that shows the values of the parameter currently selected in the values dialog
 * proxy. Each row entry is the ValueBO itself: column 0 shows its value, column 1 its label, and
 * any other column null. update reloads the rows from that selection.
 */
package com.renvatra.ui.builder.model;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.builder.dialog.proxy.ValuesDialogProxy;

import javax.swing.table.DefaultTableModel;

public class ValueBOModel extends DefaultTableModel {
	
	public static final long serialVersionUID = 1L;
	
	public ValueBOModel(Object[][] data, Object[] columnNames) {
		super(data,columnNames);
	}

	@Override
	public Object getValueAt(int row, int column) {
		ValueBO value = (ValueBO)(Object)getDataVector().get(row);
		switch (column) {
		case 0: return value.getValue();
		case 1: return value.getLabel();
		default: return null;
		}
	}

	public void update() {
		ValuesDialogProxy proxy = ValuesDialogProxy.class.cast(PluginFacade.getInstance().getProxy(ValuesDialogProxy.class));
		this.getDataVector().clear();
		// When the selected parameter has no value list, the model is left with no rows.
		if (proxy.getSelection().getParameter().getValues() != null)
			this.getDataVector().addAll((java.util.List)proxy.getSelection().getParameter().getValues());
		this.fireTableDataChanged();
	}
	
	public ValueBO getObject(int row) {
		return (ValueBO)(Object)getDataVector().get(row);
	}
	
}
