/*
 * Holds one selected business object for a panel; clean drops it by selecting null.
 */
package com.renvatra.ui.panels.proxy;

import com.renvatra.hibernate.bo.AbstractBO;

public class AbstractProxy<T extends AbstractBO> {

    private T selection;

    public T getSelection() {
        return selection;
    }

    public void select(T bo) {
        this.selection = bo;
    }
    public void clean() {
        select(null);
    }
}
