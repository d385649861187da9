// Stands in for the car-app library's list template, with the getters the app reads.
package androidx.car.app.model;

import java.util.Collections;
import java.util.List;

public final class ListTemplate {
    private final boolean loading;
    private final Action headerAction;
    private final CarText title;
    private final ItemList singleList;
    private final List sectionedLists;
    private final ActionStrip actionStrip;
    private final List actions;

    public ListTemplate(boolean loading, Action headerAction, CarText title, ItemList singleList,
                        List sectionedLists, ActionStrip actionStrip, List actions) {
        this.loading = loading;
        this.headerAction = headerAction;
        this.title = title;
        this.singleList = singleList;
        this.sectionedLists = sectionedLists == null ? Collections.emptyList() : sectionedLists;
        this.actionStrip = actionStrip;
        this.actions = actions == null ? Collections.emptyList() : actions;
    }

    public boolean isLoading() {
        return loading;
    }

    public Action getHeaderAction() {
        return headerAction;
    }

    public CarText getTitle() {
        return title;
    }

    public ItemList getSingleList() {
        return singleList;
    }

    public List getSectionedLists() {
        return sectionedLists;
    }

    public ActionStrip getActionStrip() {
        return actionStrip;
    }

    public List getActions() {
        return actions;
    }
}
