/*
 * Takes a snapshot of a car-app ListTemplate at construction and keeps its loading flag, header
 * action, title, lists, action strip and actions in public final fields. Nothing is read from the
 * template after the constructor.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;

import java.util.ArrayList;

public final class ListTemplateState {
    public final ActionStrip actionStrip;
    public final ArrayList actions;
    public final boolean loading;
    public final ItemList singleList;
    public final ArrayList sectionedLists;
    public final Action headerAction;
    public final CarText title;

    public ListTemplateState(ListTemplate listTemplate) {
        this.loading = listTemplate.isLoading();
        this.headerAction = listTemplate.getHeaderAction();
        this.title = listTemplate.getTitle();
        this.singleList = listTemplate.getSingleList();
        // A new ArrayList is a shallow copy, so later changes to this list do not reach the
        // template's list. The same holds for actions below.
        this.sectionedLists = new ArrayList(listTemplate.getSectionedLists());
        this.actionStrip = listTemplate.getActionStrip();
        this.actions = new ArrayList(listTemplate.getActions());
    }
}
